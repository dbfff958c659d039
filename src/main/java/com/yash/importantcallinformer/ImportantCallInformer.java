/*
 * Application object that, when the process starts, gets the ContactDatabase instance, creates a
 * ForwardingHandler, registers a ContactsChangeObserver on the device contacts, and runs
 * BackgroundLoadRunnable on a new thread. setCallback stores a Handler.Callback for other code to
 * use.
 */
package com.yash.importantcallinformer;

import android.app.Application;
import android.os.Handler;
import android.provider.ContactsContract;

public class ImportantCallInformer extends Application 
{
	ContactDatabase database;
	
	String appTag="importantcallinformer";
	public static final int DEFAULT_FLAG=0x01;
	public static boolean initialized=false;
	ForwardingHandler loadHandler;
	
	Handler.Callback callback;
	
	Runnable workerTask=new BackgroundLoadRunnable(this);
	
	@Override
	public void onCreate() 
	{
		database=ContactDatabase.getInstance(getApplicationContext());
		loadHandler=new ForwardingHandler(this);
		// A change to the phone's contacts re-runs the background load.
		getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI,true,new ContactsChangeObserver(this));
		 
		startWork();
	}
	
	public void startWork()
	{
		// The static flag is set before the thread starts, so it reads true once any load has
		// begun; nothing here resets it.
		initialized=true;
		new Thread(workerTask).start();		
	}
	
	public void setCallback(Handler.Callback callback)
	{
		this.callback=callback;		
	}
	
	@Override
	public void onLowMemory() 
	{
	}
	
	@Override
	public void onTerminate() 
	{	
	}
}
