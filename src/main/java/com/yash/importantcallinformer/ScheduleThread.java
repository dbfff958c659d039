/*
 * Polls the clock once a second on its own thread, and on each enabled weekday does two things at
 * fixed times. At the service's start hour and minute it switches the phone to vibrate, posts an
 * ongoing notification and enables the IncomingCallBroadcast receiver. At the stop hour and minute
 * it restores the saved ringer mode, disables that receiver and removes the notification. The
 * schedule times, the weekday constants, the audio managers and the saved ringer mode all live on
 * the DailyService passed in; only the seven day flags are kept here. run drives monitorSchedule
 * until the thread is interrupted.
 */
package com.yash.importantcallinformer;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import java.util.Calendar;

class ScheduleThread extends Thread {
	
	/**
	 * The start and stop times, weekday constants, both audio managers, saved ringer mode and
	 * notification id are read from this object on every pass rather than copied. A change to
	 * those service fields is therefore seen on a later pass, and the current hour and minute are
	 * written back to it.
	 */
	final DailyService service;	
	/**
	 * These are fixed when the thread is built, so changing which weekdays are active takes a new
	 * ScheduleThread.
	 */
	private final String sundayEnabled, mondayEnabled, tuesdayEnabled, wednesdayEnabled, thursdayEnabled, fridayEnabled, saturdayEnabled;
	
	/**
	 * The per-day flags run Sunday first through Saturday; a day is active only when its flag is
	 * exactly the string "true", and a null flag throws on that day's check.
	 */
	ScheduleThread(DailyService dailyService, String sundayEnabled, String mondayEnabled, String tuesdayEnabled,
			String wednesdayEnabled, String thursdayEnabled, String fridayEnabled, String saturdayEnabled) {
		service = dailyService;
		this.sundayEnabled = sundayEnabled;
		this.mondayEnabled = mondayEnabled;
		this.tuesdayEnabled = tuesdayEnabled;
		this.wednesdayEnabled = wednesdayEnabled;
		this.thursdayEnabled = thursdayEnabled;
		this.fridayEnabled = fridayEnabled;
		this.saturdayEnabled = saturdayEnabled;
	}
	
	/**
	 * Loops until the thread is interrupted. An interrupt noticed between passes ends the loop and
	 * returns normally, while one that arrives during the sleep leaves as InterruptedException.
	 */
	public void monitorSchedule() throws InterruptedException {
		// Thread.interrupted clears the interrupt flag as it reads it, so once this loop exits the
		// flag is no longer set.
		while (!Thread.interrupted()) {
			Calendar calendar = Calendar.getInstance();
			// The current hour and minute are stored on the service, and every comparison below
			// reads them from there.
			service.currentHour = calendar.get(Calendar.HOUR_OF_DAY);
			// The minute is read from the same Calendar snapshot as the hour, so the two always
			// describe one moment even if the wall clock ticks over mid-pass.
			service.currentMinute = calendar.get(Calendar.MINUTE);
			// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each day block
			// below compares it with one of the service's day fields.
			int day = calendar.get(Calendar.DAY_OF_WEEK);
			
			// Sunday scheduling  
			if (service.sundayDay == day && sundayEnabled.equals("true")) {		//Check the day of current time is equal to the day of the week 
				// Start and stop are matched on exact hour and minute, never as a range. If the
				// thread first runs at 09:31 with a 09:30 start, nothing happens until that start
				// minute comes round on another enabled day.
				if (service.startHour == service.currentHour) { 										// Check whether you have reached the start hour
					if (service.startMinute == service.currentMinute) { // Check whether you have reached start minute
						// Because the loop polls once a second, everything in this block repeats
						// on each pass during the matching minute: a 09:30 start runs it about
						// sixty times between 09:30:00 and 09:30:59.
						service.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE); // Set the ringer mode to vibrate
						// Each repeat posts again under the same NOTIFICATION_ID, which replaces
						// the earlier notification instead of adding a second one.
						NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
						int icon1 = R.drawable.about_icon;
						CharSequence tickerText1 = "Daily Service Started"; // ticker-text
						long when = System.currentTimeMillis();
						Notification notification = new Notification(icon1, tickerText1, when);
						// Open DailyActivity when the notification is tapped
						Context context = service.getApplicationContext();
						CharSequence contentTitle1 = "Important Call Informer";
						CharSequence contentText = "Daily Service Started";
						Intent notificationIntent = new Intent(service,DailyActivity.class);
						// Request code 0 and flags 0 are used in every day's block, so each call
						// asks the system for the same PendingIntent to DailyActivity.
						PendingIntent contentIntent = PendingIntent.getActivity(service, 0, notificationIntent, 0);
						// Plain assignment replaces any flags already on the notification.
						// FLAG_ONGOING_EVENT keeps the user from clearing it while the schedule is
						// active.
						notification.flags = Notification.FLAG_ONGOING_EVENT;
						notification.setLatestEventInfo(context, contentTitle1,contentText, contentIntent);
						notificationManager.notify(service.NOTIFICATION_ID, notification);
						
						// The receiver component is enabled only here and disabled only at the
						// stop minute, so incoming calls are handled by it just inside the
						// scheduled window. DONT_KILL_APP keeps the app process alive through the
						// change.
						service.getPackageManager().setComponentEnabledSetting(
								new ComponentName(service,IncomingCallBroadcast.class),
								PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
								PackageManager.DONT_KILL_APP);
					}

					// This check matches only when stop shares the start hour, for example start
					// 13:00 and stop 13:45. This Sunday copy restores through
					// secondaryAudioManager, while every other day uses audioManager here.
					if (service.stopHour == service.currentHour && service.stopMinute == service.currentMinute) { // Check whether you have reached stop minute
						// This puts back whatever mode the service saved rather than a fixed mode,
						// so the service has to have stored previousRingerMode before the stop
						// minute arrives.
						service.secondaryAudioManager.setRingerMode(service.previousRingerMode); // Restore the phone to previous state when the service was started
						// Once the receiver is disabled, the system stops delivering its
						// broadcasts until a later start minute enables it again.
						service.getPackageManager().setComponentEnabledSetting(new ComponentName(service,IncomingCallBroadcast.class),
								PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
								PackageManager.DONT_KILL_APP); // Disable the IncomingCallBroadcast class
						NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
						// Cancelling removes the ongoing notification posted at start. On the
						// later passes of the stop minute the cancel repeats with nothing left to
						// remove.
						notificationManager.cancel(service.NOTIFICATION_ID);
					}
				}
				// This check handles a stop hour that differs from the start hour. When the two
				// hours are equal, both this check and the one inside the start-hour block match
				// the stop minute, and the restore runs twice in one pass with the same values.
				if (service.stopHour == service.currentHour) {
					if (service.stopMinute == service.currentMinute) {
						service.audioManager.setRingerMode(service.previousRingerMode);
						service.getPackageManager().setComponentEnabledSetting(new ComponentName(service,IncomingCallBroadcast.class),
								PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
								PackageManager.DONT_KILL_APP);
						NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
						notificationManager.cancel(service.NOTIFICATION_ID);
					}
				}
			}
			
			
			//Monday scheduling  
			if (service.mondayDay == day && mondayEnabled.equals("true")) {
				// Monday repeats Sunday's logic step for step, so a change to the start or stop
				// actions has to be made in all seven day blocks to keep the days consistent.
				if (service.startHour == service.currentHour) {
					if (service.startMinute == service.currentMinute) {
						// Entering vibrate does not save the current ringer mode; the mode
						// restored at stop comes only from service.previousRingerMode.
						service.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);

                        NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

                        int icon1 = R.drawable.about_icon;
                        CharSequence tickerText1 = "Daily Service Started";
                        long when = System.currentTimeMillis();
                        Notification notification = new Notification(icon1, tickerText1, when);

                        Context context = service.getApplicationContext();
                        CharSequence contentTitle1 = "Important Call Informer";
                        CharSequence contentText = "Daily Service Started";
                        Intent notificationIntent = new Intent(service,DailyActivity.class);
                        PendingIntent contentIntent = PendingIntent.getActivity(service, 0, notificationIntent, 0);
                        notification.flags = Notification.FLAG_ONGOING_EVENT;


                        notification.setLatestEventInfo(context, contentTitle1,contentText, contentIntent);

                        notificationManager.notify(service.NOTIFICATION_ID, notification);

                        service.getPackageManager().setComponentEnabledSetting(
                                new ComponentName(service,IncomingCallBroadcast.class),
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP);
					}

					// Monday restores through audioManager in this same-hour case, the same
					// manager its separate stop check below uses.
					if (service.stopHour == service.currentHour && service.stopMinute == service.currentMinute) {
						service.audioManager.setRingerMode(service.previousRingerMode);
						service.getPackageManager().setComponentEnabledSetting(new ComponentName(service,IncomingCallBroadcast.class),
								PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
								PackageManager.DONT_KILL_APP);
						NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
						notificationManager.cancel(service.NOTIFICATION_ID);
					}
				}
				// Stop is checked only inside the block of the day it falls on. A Monday 22:00
				// start with a 06:00 stop is restored on Tuesday only when tuesdayEnabled is
				// "true" and the service's Tuesday field matches that day.
				if (service.stopHour == service.currentHour) {
					if (service.stopMinute == service.currentMinute) {
						service.audioManager.setRingerMode(service.previousRingerMode);
						service.getPackageManager().setComponentEnabledSetting(new ComponentName(service,IncomingCallBroadcast.class),
								PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
								PackageManager.DONT_KILL_APP);
						NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
						notificationManager.cancel(service.NOTIFICATION_ID);
					}
				}
			}
			
			//Tuesday scheduling  
			if (service.tuesdayDay == day && tuesdayEnabled.equals("true")) {
				// As with every day, a start time equal to the stop time runs the start actions
				// and then the stop actions on the same pass. The pass therefore ends back in the
				// saved ringer mode with the receiver disabled.
				if (service.startHour == service.currentHour) {
					if (service.startMinute == service.currentMinute) {
						service.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
						NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
						int icon1 = R.drawable.about_icon;
						CharSequence tickerText1 = "Daily Service Started";
						long when = System.currentTimeMillis();
						Notification notification = new Notification(icon1, tickerText1, when);
						Context context = service.getApplicationContext();
						CharSequence contentTitle1 = "Important Call Informer";
						CharSequence contentText = "Daily Service Started";
						Intent notificationIntent = new Intent(service,DailyActivity.class);
						PendingIntent contentIntent = PendingIntent.getActivity(service, 0, notificationIntent, 0);
						notification.flags = Notification.FLAG_ONGOING_EVENT;
						notification.setLatestEventInfo(context, contentTitle1,contentText, contentIntent);
						notificationManager.notify(service.NOTIFICATION_ID, notification);
						// The receiver is enabled after the notification is posted, so an
						// exception while building the notification would leave the receiver in
						// whatever state it had before.
						service.getPackageManager().setComponentEnabledSetting(
								new ComponentName(service,IncomingCallBroadcast.class),
								PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
								PackageManager.DONT_KILL_APP);
					}

					if (service.stopHour == service.currentHour && service.stopMinute == service.currentMinute) {
						service.audioManager.setRingerMode(service.previousRingerMode);
						service.getPackageManager().setComponentEnabledSetting(new ComponentName(service,IncomingCallBroadcast.class),
								PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
								PackageManager.DONT_KILL_APP);
						NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
						notificationManager.cancel(service.NOTIFICATION_ID);
					}
				}
				// Tuesday's separate stop check mirrors Monday's: the same restore, disable and
				// cancel calls.
				if (service.stopHour == service.currentHour) {
					if (service.stopMinute == service.currentMinute) {
						service.audioManager.setRingerMode(service.previousRingerMode);
						service.getPackageManager().setComponentEnabledSetting(new ComponentName(service,IncomingCallBroadcast.class),
								PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
								PackageManager.DONT_KILL_APP);
						NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
						notificationManager.cancel(service.NOTIFICATION_ID);
					}
				}
			}
			
			//Wednesday scheduling  
			if (service.wednesdayDay == day && wednesdayEnabled.equals("true")) {
				// Wednesday's block follows the same order as Sunday's: ringer, notification, then
				// receiver enable, with the same notification texts.
				if (service.startHour == service.currentHour) {
					if (service.startMinute == service.currentMinute) {
						service.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
						NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
						int icon1 = R.drawable.about_icon;
						CharSequence tickerText1 = "Daily Service Started";
						long when = System.currentTimeMillis();
						Notification notification = new Notification(icon1, tickerText1, when);
						Context context = service.getApplicationContext();
						CharSequence contentTitle1 = "Important Call Informer";
						CharSequence contentText = "Daily Service Started";
						Intent notificationIntent = new Intent(service,DailyActivity.class);
						PendingIntent contentIntent = PendingIntent.getActivity(service, 0, notificationIntent, 0);
						notification.flags = Notification.FLAG_ONGOING_EVENT;
						notification.setLatestEventInfo(context, contentTitle1, contentText, contentIntent);
						notificationManager.notify(service.NOTIFICATION_ID, notification);
						service.getPackageManager().setComponentEnabledSetting(
								new ComponentName(service,IncomingCallBroadcast.class),
								PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
								PackageManager.DONT_KILL_APP);
					}

					if (service.stopHour == service.currentHour && service.stopMinute == service.currentMinute) {
						service.audioManager.setRingerMode(service.previousRingerMode);
						service.getPackageManager().setComponentEnabledSetting(new ComponentName(service,IncomingCallBroadcast.class),
								PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
								PackageManager.DONT_KILL_APP);
						NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
						notificationManager.cancel(service.NOTIFICATION_ID);
					}
				}
				// When the stop minute falls on a day whose flag is not "true", none of these
				// restore steps run, and the phone stays in vibrate with the receiver enabled.
				if (service.stopHour == service.currentHour) {
					if (service.stopMinute == service.currentMinute) {
						service.audioManager.setRingerMode(service.previousRingerMode);      
						service.getPackageManager().setComponentEnabledSetting(new ComponentName(service,IncomingCallBroadcast.class),
								PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
								PackageManager.DONT_KILL_APP);
						NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
						notificationManager.cancel(service.NOTIFICATION_ID);
					}
				}
			}
			
			//Thursday scheduling  
			if (service.thursdayDay == day && thursdayEnabled.equals("true")) {
				// Thursday's start steps are the same as Sunday's, including the application
				// context passed to setLatestEventInfo.
				if (service.startHour == service.currentHour) {
					if (service.startMinute == service.currentMinute) {
						service.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);

						NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

						int icon1 = R.drawable.about_icon;
						CharSequence tickerText1 = "Daily Service Started";
						long when = System.currentTimeMillis();
						Notification notification = new Notification(icon1,tickerText1, when);

						Context context = service.getApplicationContext();
						CharSequence contentTitle1 = "Important Call Informer";
						CharSequence contentText = "Daily Service Started";
						Intent notificationIntent = new Intent(service,DailyActivity.class);
						PendingIntent contentIntent = PendingIntent	.getActivity(service, 0, notificationIntent, 0);
						notification.flags = Notification.FLAG_ONGOING_EVENT;

						notification.setLatestEventInfo(context, contentTitle1,contentText, contentIntent);

						notificationManager.notify(service.NOTIFICATION_ID, notification);

						service.getPackageManager().setComponentEnabledSetting(
								new ComponentName(service,IncomingCallBroadcast.class),
								PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
							PackageManager.DONT_KILL_APP);
					}

					// This is the same-hour stop path for Thursday, identical to Monday's.
					if (service.stopHour == service.currentHour && service.stopMinute == service.currentMinute) {
						service.audioManager.setRingerMode(service.previousRingerMode);
						service.getPackageManager().setComponentEnabledSetting(new ComponentName(service,IncomingCallBroadcast.class),
								PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
								PackageManager.DONT_KILL_APP);
						NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
						notificationManager.cancel(service.NOTIFICATION_ID);
					}
				}
				// The separate stop check runs even on passes where the start minute matched
				// earlier in the hour, so a stop one minute after start still restores correctly.
				if (service.stopHour == service.currentHour) {
					if (service.stopMinute == service.currentMinute) {
						service.audioManager.setRingerMode(service.previousRingerMode);
						service.getPackageManager().setComponentEnabledSetting(new ComponentName(service,IncomingCallBroadcast.class),
								PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
								PackageManager.DONT_KILL_APP);

						NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
						notificationManager.cancel(service.NOTIFICATION_ID);
					}
				}
			}

			//Friday scheduling  
			if (service.fridayDay == day && fridayEnabled.equals("true")) {
				if (service.startHour == service.currentHour) {
					if (service.startMinute == service.currentMinute) {
						// From Friday on, the notification is built with inline values instead of
						// named locals, but the icon, ticker, title, text and target activity
						// match the earlier days.
						service.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
						NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
						Intent intent = new Intent(service, DailyActivity.class);
						PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, intent, 0);
						Notification notification = new Notification(R.drawable.about_icon, "Daily Service Started",System.currentTimeMillis());
						// Here the service itself is passed as the context, where the Sunday to
						// Thursday blocks pass its application context.
						notification.setLatestEventInfo(service,"Important Call Informer", "Daily Service Started", pendingIntent);
						// Flags are set after setLatestEventInfo here, the reverse of the earlier
						// days. Both are on the notification before notify posts it.
						notification.flags = Notification.FLAG_ONGOING_EVENT;
						notificationManager.notify(service.NOTIFICATION_ID, notification);

						service.getPackageManager().setComponentEnabledSetting(
								new ComponentName(service,IncomingCallBroadcast.class),
								PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
								PackageManager.DONT_KILL_APP);
					}

					// Friday's same-hour stop restores through audioManager, like every day except
					// Sunday.
					if (service.stopHour == service.currentHour && service.stopMinute == service.currentMinute) {
						service.audioManager.setRingerMode(service.previousRingerMode);   
						service.getPackageManager().setComponentEnabledSetting(new ComponentName(service,IncomingCallBroadcast.class),
								PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
								PackageManager.DONT_KILL_APP);
						NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
						notificationManager.cancel(service.NOTIFICATION_ID);
					}
				}
				// Friday's separate stop check mirrors the other days' restore, disable and cancel
				// sequence.
				if (service.stopHour == service.currentHour) {
					if (service.stopMinute == service.currentMinute) {
						service.audioManager.setRingerMode(service.previousRingerMode);    
						service.getPackageManager().setComponentEnabledSetting(new ComponentName(service,IncomingCallBroadcast.class),
								PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
								PackageManager.DONT_KILL_APP);
						NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
						notificationManager.cancel(service.NOTIFICATION_ID);
					}
				}
			}

			//Saturday scheduling  
			if (service.saturdayDay == day && saturdayEnabled.equals("true")) {

				// Saturday is the last block checked on each pass. With distinct day fields at
				// most one block matches a given day, since all compare against the same
				// DAY_OF_WEEK value.
				if (service.startHour == service.currentHour) {
					if (service.startMinute == service.currentMinute) {
						service.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
						NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
						Intent intent = new Intent(service, DailyActivity.class);
						PendingIntent pendingIntent = PendingIntent	.getActivity(service, 0, intent, 0);
						// This is the same notification as Friday's, split across lines, with the
						// ticker and posting time set in the constructor.
						Notification notification = new Notification(
								R.drawable.about_icon, "Daily Service Started",
								System.currentTimeMillis());
						notification.setLatestEventInfo(service,
								"Important Call Informer",
								"Daily Service Started", pendingIntent);
						notification.flags = Notification.FLAG_ONGOING_EVENT;

						notificationManager.notify(service.NOTIFICATION_ID, notification);

						service.getPackageManager().setComponentEnabledSetting(
								new ComponentName(service,IncomingCallBroadcast.class),
								PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
								PackageManager.DONT_KILL_APP);
					}

					// Saturday's same-hour stop matches only when stop shares the start hour, and
					// restores the saved mode through audioManager.
					if (service.stopHour == service.currentHour && service.stopMinute == service.currentMinute) {
						service.audioManager.setRingerMode(service.previousRingerMode);
						service.getPackageManager().setComponentEnabledSetting(new ComponentName(service,IncomingCallBroadcast.class),
								PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
								PackageManager.DONT_KILL_APP);
						NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
						notificationManager.cancel(service.NOTIFICATION_ID);
					}
				}
				// A Saturday night schedule that stops after midnight is restored in the Sunday
				// block, so it depends on sundayEnabled being "true".
				if (service.stopHour == service.currentHour) {
					if (service.stopMinute == service.currentMinute) { 
						service.audioManager.setRingerMode(service.previousRingerMode);    
						service.getPackageManager().setComponentEnabledSetting(new ComponentName(service,IncomingCallBroadcast.class),
								PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
								PackageManager.DONT_KILL_APP);
						NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
						notificationManager.cancel(service.NOTIFICATION_ID);
					}
				}
			}
			// With one-second sleeps, each minute is seen on roughly sixty passes, so an
			// exact-minute match is reached unless the thread is held up for the whole minute.
			sleep(1000);		
		}
	}
	
	@Override
	public void run() {
		try {
			// monitorSchedule only returns, or throws, once the thread has been interrupted.
			monitorSchedule();
		} catch (InterruptedException e) {
			// An interrupt during the sleep lands here: the trace is printed and run finishes, so
			// interrupting the thread is how the schedule is stopped.
			e.printStackTrace();
		}
		// Thread.run only calls a Runnable target, and this class is built without one, so this
		// call has no effect.
		super.run();
	}
    }
