/*
 * Builds the main menu screen from XML preferences, adds an ad view, and attaches a click listener
 * object to each entry, passing this activity to every one. Before the listeners are attached, the
 * three service entries get their titles from saved state. The manual and silent states come from
 * the homevalues file. The daily state comes from the dailyserval file that DailyActivity also
 * reads.
 */
package com.yash.importantcallinformer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Home extends com.actionbarsherlock.app.SherlockPreferenceActivity 
{
	SharedPreferences.Editor homePrefsEditor;
	SharedPreferences homePrefs;	
	/**
	 * Same value as DailyService's notification id.
	 */
	int NOTIFICATION_ID=9;	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
     
        addPreferencesFromResource(R.xml.homescreen);
        // The content view is replaced by the ad layout, and the ad view goes into its
        // LinearLayout with id line.
        setContentView(R.layout.ad_layout);
        LinearLayout l=(LinearLayout)findViewById(R.id.line);        
        AdView adView = new AdView(this, AdSize.g, "YOUR_AD_UNIT_ID");
        l.addView(adView);
        AdRequest req=new AdRequest();
        adView.loadAd(req);
        
        Preference selectPreference,importantPreference,settingPreference;
        Preference helpPreference;
        Preference rateAppPreference,sharePreference;
        Preference moreAppsPreference;
        Preference aboutPreference;
        Preference manualServicePreference,silentServicePreference,dailyServicePreference;
        
        // These keys must match the homescreen XML. findPreference returns null for an unknown
        // key, and the setter call that follows would then throw.
        selectPreference=this.findPreference("select");
        importantPreference=this.findPreference("important");
        settingPreference=this.findPreference("setting");
                
        selectPreference.setOnPreferenceClickListener(new OpenSelectContactsListener(Home.this));
        importantPreference.setOnPreferenceClickListener(new OpenImportantContactsListener(Home.this));
        settingPreference.setOnPreferenceClickListener(new OpenSettingsListener(Home.this)); 
        
        homePrefs=getSharedPreferences("homevalues",MODE_PRIVATE);
        
        manualServicePreference=this.findPreference("manualservice");
        String serviceState=homePrefs.getString("manualserval","");        
        // Only the exact string "true" changes the title; a missing key reads as "", and the XML
        // title stays.
        if(serviceState.equals("true"))
        {
        	manualServicePreference.setTitle("Manual Service Started");        	
        }
        
        manualServicePreference.setOnPreferenceClickListener(new ManualServiceClickListener(Home.this,manualServicePreference));
        
        silentServicePreference=this.findPreference("silentservice");
        String silentServiceState=homePrefs.getString("silentserval","");
        if(silentServiceState.equals("true"))
        {
        	silentServicePreference.setTitle("Silent Profile Service Started");        	
        }
        
        silentServicePreference.setOnPreferenceClickListener(new SilentServiceClickListener(Home.this,silentServicePreference));
        
        dailyServicePreference=this.findPreference("dailyservice");
        SharedPreferences dailyPrefs=getSharedPreferences("dailyserval",MODE_PRIVATE);
        String dailyServiceState=dailyPrefs.getString("dailyserval","");
        // Unlike the other two service entries, this one gets a title in both cases, so any value
        // other than "true" shows Stopped.
        if(dailyServiceState.equals("true"))
        {
        	dailyServicePreference.setTitle("Daily Service Started");
        }
        else
        {
        	dailyServicePreference.setTitle("Daily Service Stopped");		 	
        }
        // Unlike the manual and silent entries, this listener is not given the preference.
        dailyServicePreference.setOnPreferenceClickListener(new DailyActivityClickListener(Home.this));
        
        helpPreference=this.findPreference("help");
        helpPreference.setOnPreferenceClickListener(new BlogLinkClickListener(Home.this));
        
        // Keys are case-sensitive, so Rating, Share and About must be spelled the same way in the
        // XML.
        rateAppPreference=this.findPreference("Rating");
        rateAppPreference.setOnPreferenceClickListener(new RateAppListener(Home.this));
        
        sharePreference=this.findPreference("Share");
        sharePreference.setOnPreferenceClickListener(new ShareAppListener(Home.this));
        
        moreAppsPreference=this.findPreference("moreapps");
        moreAppsPreference.setOnPreferenceClickListener(new OpenMarketListener(Home.this));
        
        aboutPreference=this.findPreference("About");
        aboutPreference.setOnPreferenceClickListener(new OpenAboutListener(Home.this));        
    }
    
}
