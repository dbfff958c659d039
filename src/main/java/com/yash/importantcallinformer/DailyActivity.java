/*
 * Preference screen for a daily schedule: a start time, a stop time, the days of the week and a
 * service toggle. onCreate reads saved state from several SharedPreferences files and uses it to
 * set entry titles and seven day flags. It then attaches a listener object to each entry, and each
 * listener gets this activity. onCreateDialog builds the two time pickers and the day chooser for
 * the three request ids, using the time and day fields as their starting values.
 */
package com.yash.importantcallinformer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class DailyActivity extends com.actionbarsherlock.app.SherlockPreferenceActivity 
{
	SharedPreferences.Editor dailyPrefsEditor;
	SharedPreferences.Editor startPrefsEditor;
	SharedPreferences.Editor hourMinutePrefsEditor;
	SharedPreferences.Editor serviceStatePrefsEditor;
	SharedPreferences dailyPrefs;
	SharedPreferences startPrefs;
	SharedPreferences hourMinutePrefs;
	SharedPreferences serviceStatePrefs;
	String startText;
	String stopText;
	
    /**
     * Day flags in Monday-to-Sunday order. They default to false, are set from the stored values
     * in onCreate, and become the initial checks of the day chooser.
     */
    boolean mondaySelected=false;
    boolean tuesdaySelected=false;
    boolean wednesdaySelected=false;
    boolean thursdaySelected=false;
    boolean fridaySelected=false;
    boolean saturdaySelected=false;
    boolean sundaySelected=false;
    
    /**
     * Dialog ids that onCreateDialog handles: 1 start-time picker, 2 stop-time picker, 3 day
     * chooser.
     */
    static final int REQUEST_START_TIME=1;
    static final int REQUEST_STOP_TIME=2;
    static final int REQUEST_DAYS=3;
    
    /**
     * Starting hour and minute for the pickers; as int fields they begin at 0. Android caches a
     * dialog made by onCreateDialog, so they are read only when each picker is first built.
     */
    int startHour,startMinute;
    int stopHour,stopMinute;
    
	/**
	 * Created in field initializers, before onCreate; a listener receives the hour and minute the
	 * user sets in its picker.
	 */
	private TimePickerDialog.OnTimeSetListener startTimeListener=new StartTimeListener(DailyActivity.this);
	private TimePickerDialog.OnTimeSetListener  stopTimeListener=new StopTimeListener(DailyActivity.this);
	
	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item)
	{
		// Any item routes to onBackPressed, which closes this screen and returns to Home.
		onBackPressed();
		return super.onOptionsItemSelected(item);		
	}
	
	@Override
	public void onBackPressed()
	{
		// The screen finishes before Home is started, so back from Home does not return here.
		finish();
		super.onBackPressed();
		Intent manualIntent=new Intent(DailyActivity.this,Home.class);
		startActivity(manualIntent);
		overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);		
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        final Preference startTimePreference,stopTimePreference;
        final Preference daysSelectPreference;
        final Preference dailyServicePreference;
        
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.daily);
        setContentView(R.layout.ad_layout);
        LinearLayout l=(LinearLayout)findViewById(R.id.line);
        
        AdView adView = new AdView(this, AdSize.g, "YOUR_AD_UNIT_ID");
        l.addView(adView);
        AdRequest req=new AdRequest();
        // An ad is requested with an empty AdRequest each time this screen is created.
        adView.loadAd(req);
        
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        // These keys must match the daily XML; findPreference returns null for an unknown key, and
        // the setTitle calls below would then throw.
        startTimePreference=findPreference("start_time");
        stopTimePreference=findPreference("stop_time");
        daysSelectPreference=findPreference("select_days");        
        
        // dailyval holds the day flags, startval holds the title text, and hrnmin holds the hour
        // and minute strings that DailyService parses.
        dailyPrefs=getSharedPreferences("dailyval",MODE_PRIVATE);
        startPrefs=getSharedPreferences("startval",MODE_PRIVATE);
        hourMinutePrefs=getSharedPreferences("hrnmin",MODE_PRIVATE);
       
        String startTime=startPrefs.getString("startval","");
        // An empty string means nothing was saved, so a default title is shown; otherwise the
        // stored text becomes the whole title.
        if(startTime.equals(""))
        {
        	startTimePreference.setTitle("Start time: 00:00 AM");
        }
        else
        {
        	startTimePreference.setTitle(startTime);
        }
        
        // The stop title comes from the same startval file, under the key stopval.
        String stopTime=startPrefs.getString("stopval","");
        if(stopTime.equals(""))
        {
        	stopTimePreference.setTitle("Stop time: 00:00 AM");
        }
        else
        {
        	stopTimePreference.setTitle(stopTime);
        }
        
        // Days are stored as strings under vald1 (Monday) to vald7 (Sunday). Only the exact text
        // "true" selects a day, so a missing key, "True" or "false" all leave the flag false.
        String mondaySel=dailyPrefs.getString("vald1","");
        String tuesdaySel=dailyPrefs.getString("vald2","");
        String wednesdaySel=dailyPrefs.getString("vald3","");
        String thursdaySel=dailyPrefs.getString("vald4","");
        String fridaySel=dailyPrefs.getString("vald5","");
        String saturdaySel=dailyPrefs.getString("vald6","");
        String sundaySel=dailyPrefs.getString("vald7","");
        
        if(mondaySel.equals("true"))
        {
        	mondaySelected=true;
        }
        if(tuesdaySel.equals("true"))
        {
        	tuesdaySelected=true;
        }
        if(wednesdaySel.equals("true"))
        {
        	wednesdaySelected=true;
        }
        if(thursdaySel.equals("true"))
        {
        	thursdaySelected=true;
        }
        if(fridaySel.equals("true"))
        {
        	fridaySelected=true;
        }
        if(saturdaySel.equals("true"))
        {
        	saturdaySelected=true;
        }
        if(sundaySel.equals("true"))
        {
        	sundaySelected=true;
        }
                 
        // Each listener gets this activity, so it can reach this screen's fields and dialogs.
        startTimePreference.setOnPreferenceClickListener(new ShowStartTimeDialogListener(DailyActivity.this));
        stopTimePreference.setOnPreferenceClickListener(new ShowStopTimeDialogListener(DailyActivity.this));        
        daysSelectPreference.setOnPreferenceClickListener(new ShowDaysDialogListener(DailyActivity.this)); 
    
        // The file and the key are both named dailyserval. Home reads the same pair to title its
        // daily service entry.
        serviceStatePrefs=getSharedPreferences("dailyserval",MODE_PRIVATE);
        dailyServicePreference=findPreference("dailservice");
        
        String serviceStarted=serviceStatePrefs.getString("dailyserval","");
        // Only "true" changes the title; any other value keeps the title from the XML.
        if(serviceStarted.equals("true"))
        {
        	dailyServicePreference.setTitle("Service Started");
        }
        
        // This listener also gets the preference itself, so it can act on that entry.
        dailyServicePreference.setOnPreferenceClickListener(new ServiceToggleListener(DailyActivity.this,dailyServicePreference));
    }
    
    @Override
    protected Dialog onCreateDialog(int id)
    {
    	// Stays null for an id not listed below, and that null is returned.
    	Dialog dialog=null;
    	
    	switch(id)
    	{
    		case REQUEST_START_TIME:
    			
    			// The final false chooses the 12-hour display with AM/PM.
    			dialog=new TimePickerDialog(DailyActivity.this,startTimeListener,startHour,startMinute,false);
    			break;
    		
    		case REQUEST_STOP_TIME:
    			dialog=new TimePickerDialog(DailyActivity.this,stopTimeListener,stopHour,stopMinute,false);
    			break;
    		
    		case REQUEST_DAYS:
    			// The item order matches the flag order, with Monday at index 0 and Sunday at 6.
    			// The checked array is a new array, so as items are toggled the dialog updates
    			// that array and not the seven fields.
    			dialog=new AlertDialog.Builder(this).setTitle("Select Days")
    					.setMultiChoiceItems(new String[]{"Monday","Tuesday","Wednesday","Thursday","Friday","Saturday","Sunday"},
    							new boolean[]{mondaySelected,tuesdaySelected,wednesdaySelected,thursdaySelected,
    											fridaySelected,saturdaySelected,sundaySelected},
    											new DaySelectionListener(DailyActivity.this))
    					.setPositiveButton("Save", new SaveDaysListener(DailyActivity.this))
    					.setNegativeButton("Cancel", new DialogCloseListener(DailyActivity.this))
    					.create();
    			break;
    	}
    		
    	return dialog;
    }    
}
