package com.yash.importantcallinformer;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.ContactsContract;
import android.util.Log;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * Wraps one shared SQLite database holding the full contact list and the important contact list.
 */
public class ContactDatabase {
	
	public static final String DATABASE_NAME = "My_Database";
	public static final int DATABASE_VERSION = 1;
	public static final String CONTACT_TABLE = "ContactList";
	public static final String IMPORTANT_CONTACT_TABLE = "ImpContactList";
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_NAME = "name";
	public static final String COLUMN_NUMBER = "number";
	
	private String LOG_TAG = "DatabaseManager";
	private Context context;							// The Context within which to work, used to create the DB
	private ContactDatabaseHelper helper;		//Database Helper class object
	String matchedNumber;
	private static ContactDatabase instance;
	/**
	 * Static so every ContactDatabase instance shares the first writable handle opened; methods
	 * below assume getDatabase has already been called.
	 */
	private static SQLiteDatabase database;
	
	public ContactDatabase(Context context) {
		this.context = context;
		helper = new ContactDatabaseHelper(this.context);
	}
	
	/**
	 * Synchronized so concurrent callers create only one instance and open the database once.
	 */
	public static synchronized ContactDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new ContactDatabase(context);
			instance.getDatabase();
		}
		
		return instance;
	}

	public SQLiteDatabase getDatabase() {
		if (database == null) {
			database = helper.getWritableDatabase();
		}
		
		return database;
	}
	
	//Delete the important contact
	public void deleteImportantContact(long id) {
        // The id is a long concatenated into the clause, so no quoting is needed.
        database.delete(IMPORTANT_CONTACT_TABLE,COLUMN_ID + " = " + id,null);
	}

	//Insert a contact into the contact list
	public void insertContact(ContactInfo contactInfo){
		ContentValues initialValues = new ContentValues();
        initialValues.put(COLUMN_NAME, contactInfo.name);
        initialValues.put(COLUMN_NUMBER, contactInfo.number);
        try{
        database.insert(CONTACT_TABLE, null, initialValues);
        }catch(Exception e){
        	e.printStackTrace();
        }
	}
	
	//Check whether the number is important or not 
	public boolean matchesImportantContact(String sourceNumber) {
		// Scans every important contact and stops at the first one the phone number library
		// reports as any kind of match; a number it can't parse matches none.
		String selectQuery = "SELECT  * FROM " + IMPORTANT_CONTACT_TABLE;
        Cursor cur = database.rawQuery(selectQuery, null);
       
        
        boolean yes = false;

        PhoneNumberUtil matcher = PhoneNumberUtil.getInstance();
        
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and false is returned.
        cur.moveToFirst();
        while ( !cur.isAfterLast() && yes == false ) {
        	// Column 2 is number, per the column order of the create statement.
        	matchedNumber = cur.getString(2);
        	PhoneNumberUtil.MatchType matchResult = matcher.isNumberMatch(sourceNumber, matchedNumber);
        	
        	if (matchResult != PhoneNumberUtil.MatchType.NO_MATCH
        			&& matchResult != PhoneNumberUtil.MatchType.NOT_A_NUMBER) {
        		yes = true;
        		
        		break;
        	} else {
        		cur.moveToNext();
        	}
        }
        cur.close();
        
        return yes;
	}
	
	//Close this database
	public void close() {
		try {
			helper.close();
		} catch (Throwable t) {
			Log.e(LOG_TAG, "Error is ::: " + t);
			
			t.printStackTrace();
		}
	}

	//Insert an important contact
	public void insertImportantContact(ContactInfo contactInfo) {
		ContentValues initialValues = new ContentValues();
        initialValues.put(COLUMN_NAME, contactInfo.name);
        initialValues.put(COLUMN_NUMBER, contactInfo.number);
        try{
        database.insert(IMPORTANT_CONTACT_TABLE, null, initialValues);
        }catch(Exception e){
        	e.printStackTrace();
        }
	}

	//Check whether the number is stored in the important contact list
	public boolean isImportantNumber(String number) {
		// LIKE with the raw number as pattern: '%' or '_' inside it act as wildcards, and the
		// match is case-insensitive for ASCII.
		Cursor cursor = database.query(IMPORTANT_CONTACT_TABLE,null,COLUMN_NUMBER + " LIKE ?",
				new String[]{number},null,null,null);
		boolean yes;
		if (cursor.getCount() > 0) {
			cursor.close();
			yes = true;
		} else {
			cursor.close();
			yes = false;
		}
		return yes;
	}

	public Cursor getContacts() {
		// Sorting by UPPER(name) orders the list without regard to case.
		return database.query(CONTACT_TABLE,null,null,null,null,null,"UPPER(" + COLUMN_NAME + ") ASC");
		
	}
	
	/* Not implemented; always returns null */
	public Cursor searchContactsStub(String arg) {
		return null;
	}
	
	/* This method empties the contact list*/
	public void clearContacts() {
		database.delete(CONTACT_TABLE,null,null);
	}

	/**
	 * Renames each important contact from the contact list entry with the same number, and deletes
	 * it when no such entry exists; the argument is not used.
	 */
	public void syncImportantContactNames(String arg) {
		Cursor cursor = database.query(IMPORTANT_CONTACT_TABLE,null,null,null,null,null,null);
        
		while(cursor.moveToNext()) {
			long id = cursor.getLong(cursor.getColumnIndex(COLUMN_ID));
			// Look up the contact name in the contact list by number
			String number = cursor.getString(cursor.getColumnIndex(COLUMN_NUMBER));
			
			Cursor cursorNormal = database.query(CONTACT_TABLE,null,"number = ?",new String[]{number},null,null,null);
			
			if(cursorNormal.getCount() > 0) {
				// When several contacts share the number, the first row returned supplies the
				// name.
				cursorNormal.moveToNext();
				String name = cursorNormal.getString(cursorNormal.getColumnIndex(COLUMN_NAME));
				ContentValues initialValues = new ContentValues();
		        initialValues.put(COLUMN_NAME, name);
		        try{
		        database.update(IMPORTANT_CONTACT_TABLE, initialValues,COLUMN_ID + " = " + id,null);
		        }catch(Exception e){
		        	e.printStackTrace();
		        }
			} else {
				// This contact has been deleted from normal contacts, so remove this from the important contacts
				
				deleteImportantContact(id);
			}
			
			cursorNormal.close();
		}
		
		cursor.close();
	}

	/* This method empties all the important contact lists*/
	public void clearImportantContacts() {
		database.delete(IMPORTANT_CONTACT_TABLE,null,null);
	}

	//Retrieve important contacts
	public Cursor getImportantContacts() {
		return database.query(IMPORTANT_CONTACT_TABLE,
				null,null,null,null,null,
				"UPPER(" + COLUMN_NAME + ") ASC");
	}

	/* This method searches the contact by name*/
	public Cursor searchContactsByName(String string) {
		Cursor _cursor = database.query(CONTACT_TABLE,
				null,COLUMN_NAME +" like ?", new String[]{string + "%"}, null, null, "UPPER(" + COLUMN_NAME + ") ASC");
		return _cursor;
	}

	public void importPhoneContacts() {

		ContentResolver cr = context.getContentResolver();
		Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
		        null, null, null, null);
		while (cur.moveToNext()) {
			String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
		    String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
		    
		    // HAS_PHONE_NUMBER is stored as text, so it is parsed before comparison; a contact
		    // without phones is skipped.
		    if (Integer.parseInt(cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
		        // get the phone number
		        Cursor pCur = cr.query(
		                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
		                    null,
		                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = ?",
		                    new String[]{id}, null);
		        while (pCur.moveToNext()) {
		              String phone = pCur.getString(
		                           pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
		              // Dashes and spaces are removed so the stored number has the same form used
		              // by the important list lookup.
		              phone = phone.replace("-", "").replace(" ", "");
		              // Insert this contact in the database unless it is already important
		              if (!this.isImportantNumber(phone)) {
		            	  ContactInfo ci = new ContactInfo();
		            	  ci.name = name;
		            	  ci.number = phone;
		            	  this.insertContact(ci);
		              } else {
		            	  Log.e(LOG_TAG, "It is an important contact");
		              }
		        }
		        pCur.close();
		    }
		}
		cur.close();
		
	}

}
