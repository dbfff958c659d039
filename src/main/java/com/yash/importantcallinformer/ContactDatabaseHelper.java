package com.yash.importantcallinformer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/* This class creates the database and its tables, separated from the 
 * database manager class which serves as the abstract layer
 */
class ContactDatabaseHelper extends SQLiteOpenHelper {
	//Constructor with the context
	ContactDatabaseHelper(Context context) {
		// Changing DATABASE_VERSION calls onUpgrade, which changes nothing, so schema changes need
		// code there.
		super(context, ContactDatabase.DATABASE_NAME, null, ContactDatabase.DATABASE_VERSION);
	}
	/**
	 * Both tables share the same layout: autoincrement _id, name, number, in that order.
	 */
	public void onCreate(SQLiteDatabase db) {
		//Create database queries
		db.execSQL("create table " + ContactDatabase.CONTACT_TABLE 
				+" (" + ContactDatabase.COLUMN_ID + " integer primary key autoincrement,"
				+ ContactDatabase.COLUMN_NAME+" text,"
				+ ContactDatabase.COLUMN_NUMBER+" text" + ");");
		
		db.execSQL("create table " + ContactDatabase.IMPORTANT_CONTACT_TABLE 
				+" (" + ContactDatabase.COLUMN_ID + " integer primary key autoincrement,"
				+ ContactDatabase.COLUMN_NAME+" text,"
				+ ContactDatabase.COLUMN_NUMBER+" text" + ");");
	}
	
	//When Upgrading the database this method is called; nothing to do
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
}
