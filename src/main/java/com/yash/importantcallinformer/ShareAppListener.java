package com.yash.importantcallinformer;

import android.content.Intent;
import android.preference.Preference;

/* This class handles clicks on the share item and sends a text about the app through the chooser */
class ShareAppListener implements Preference.OnPreferenceClickListener {
    final Home home;

       ShareAppListener(Home home) {
    	   this.home = home;
       }

       public boolean onPreferenceClick(Preference p) {
    	   Intent i = new Intent(Intent.ACTION_SEND);
    	   // The text/plain type decides which apps the chooser lists.
    	   i.setType("text/plain");
    	   i.putExtra(Intent.EXTRA_SUBJECT, "Important Call Informer");
    	   i.putExtra(Intent.EXTRA_TEXT, "Never miss an important call in silent mode: "
    			   + "https://play.google.com/store/apps/details?id=" + home.getPackageName());
    	   // The chooser is shown on every click, even when a default app for text/plain is set.
    	   home.startActivity(Intent.createChooser(i, "Share via"));
           return false;
   	}
    }
