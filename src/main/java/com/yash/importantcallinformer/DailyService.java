/*
 * Started service that reads the day flags and start and stop times saved by the app, records the
 * current ringer mode, and starts a ScheduleThread worker that receives this service and the raw
 * day strings. Destroying the service disables the IncomingCallBroadcast receiver component,
 * cancels notification 9 and interrupts the worker.
 */
package com.yash.importantcallinformer;

import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.IBinder;

import java.util.Calendar;

public class DailyService extends Service 
{
	int currentHour;
	int currentMinute;
	Thread workerThread;
	SharedPreferences hourMinutePrefs;
	SharedPreferences dayPrefs;
	AudioManager audioManager,secondaryAudioManager;
	int previousRingerMode;
	/**
	 * Each holds its Calendar day constant once that day is found selected; otherwise it keeps its
	 * earlier value, 0 at first.
	 */
	int sundayDay,mondayDay,tuesdayDay,wednesdayDay,thursdayDay,fridayDay,saturdayDay;
	String startHourText,startMinuteText;
	String stopHourText,stopMinuteText;
	int startHour,startMinute;
	int stopHour,stopMinute;	
	/**
	 * Home uses the same id, 9, so both refer to the same notification.
	 */
	int NOTIFICATION_ID=9;
	
	@Override
	public IBinder onBind(Intent intent) 
	{
		// Returning null means clients cannot bind; the service runs only by being started.
		return null;
	}
	
	@Override
	public void onCreate() 
	{
		super.onCreate();
	}
	
	@Override
	public void onDestroy() 
	{
		PackageManager packageManager=getPackageManager();     //stop the broadcast receiver
		// DONT_KILL_APP keeps the app process running while the receiver component is disabled.
		packageManager.setComponentEnabledSetting(new ComponentName(this,IncomingCallBroadcast.class),
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				PackageManager.DONT_KILL_APP);
		
		NotificationManager notificationManager=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		notificationManager.cancel(NOTIFICATION_ID);  
		
		// workerThread is assigned in onStart, so this needs onStart to have run.
		workerThread.interrupt();
		super.onDestroy();
	}
	
	@Override
	public void onStart(Intent intent, int startId) 
	{		
		// Settings are read again on every start request, and each request starts a new worker.
		hourMinutePrefs=getSharedPreferences("hrnmin",MODE_PRIVATE);
    	dayPrefs=getSharedPreferences("dailyval",MODE_PRIVATE);
		String mondaySelected=dayPrefs.getString("vald1","");
        String tuesdaySelected=dayPrefs.getString("vald2","");
        String wednesdaySelected=dayPrefs.getString("vald3","");
        String thursdaySelected=dayPrefs.getString("vald4","");
        String fridaySelected=dayPrefs.getString("vald5","");
        String saturdaySelected=dayPrefs.getString("vald6","");
        String sundaySelected=dayPrefs.getString("vald7","");
        
        if(mondaySelected.equals("true"))
        {
        	mondayDay=Calendar.MONDAY;
        }
        if(tuesdaySelected.equals("true"))
        {
        	tuesdayDay=Calendar.TUESDAY;
        }
        if(wednesdaySelected.equals("true"))
        {
        	wednesdayDay=Calendar.WEDNESDAY;
        }
        if(thursdaySelected.equals("true"))
        {
        	thursdayDay=Calendar.THURSDAY;
        }
        if(fridaySelected.equals("true"))
        {
        	fridayDay=Calendar.FRIDAY;
        }
        if(saturdaySelected.equals("true"))
        {
        	saturdayDay=Calendar.SATURDAY;
        }
        if(sundaySelected.equals("true"))
        {
        	sundayDay=Calendar.SUNDAY;
        }
    	
        // All four hrnmin values must be present and numeric. Integer.parseInt throws
        // NumberFormatException on the "" default, while "07" parses to 7.
        startHourText=hourMinutePrefs.getString("hr","");
        startHour=Integer.parseInt(startHourText);
        startMinuteText=hourMinutePrefs.getString("min","");
        startMinute=Integer.parseInt(startMinuteText);
        stopHourText=hourMinutePrefs.getString("hr2","");
        stopHour=Integer.parseInt(stopHourText);
        stopMinuteText=hourMinutePrefs.getString("min2","");
        stopMinute=Integer.parseInt(stopMinuteText);
                       
        audioManager=(AudioManager)getSystemService(AUDIO_SERVICE);
        secondaryAudioManager=(AudioManager)getSystemService(AUDIO_SERVICE); 
        // The ringer mode is captured before the worker starts, so it is the mode in effect before
        // the schedule runs.
        previousRingerMode=secondaryAudioManager.getRingerMode();
        
        // The worker gets the day strings in Sunday-first order, not the Calendar ints, along with
        // this service and its parsed times and audio managers.
        workerThread=new ScheduleThread(DailyService.this,sundaySelected,mondaySelected,tuesdaySelected,wednesdaySelected,thursdaySelected,
        		fridaySelected,saturdaySelected);
        
        workerThread.start();
	}	
}
