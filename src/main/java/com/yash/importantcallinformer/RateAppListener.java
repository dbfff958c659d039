package com.yash.importantcallinformer;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/* This class handles clicks on the rating item and opens the app's page in the market */
class RateAppListener implements Preference.OnPreferenceClickListener {
    final Home home;

       RateAppListener(Home home) {
    	   this.home = home;
       }

       public boolean onPreferenceClick(Preference p) {
    	   // The market: scheme needs an installed app store to handle it; with none,
    	   // startActivity throws ActivityNotFoundException.
    	   Intent i = new Intent(Intent.ACTION_VIEW,
    			   Uri.parse("market://details?id=" + home.getPackageName()));
    	   home.startActivity(i);
           return false;
   	}
    }
