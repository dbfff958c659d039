package com.yash.importantcallinformer;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/* This class handles clicks on the market item and opens a market search for the developer's apps  */
class OpenMarketListener implements Preference.OnPreferenceClickListener {
    final Home home;
    
       OpenMarketListener(Home home) {
    	   this.home = home;
       }

       public boolean onPreferenceClick(Preference p) {
    	   Intent i = new Intent(Intent.ACTION_VIEW,
    			   Uri.parse("market://search?q=Sample%20Developer"));
    	   home.startActivity(i);
           return false;
   	}
    }
