package com.yash.importantcallinformer;

import android.content.Intent;
import android.preference.Preference;

 /* To handle the important contacts preference */
class OpenImportantContactsListener implements Preference.OnPreferenceClickListener {
    final Home home;
    
       OpenImportantContactsListener(Home home) {
    	   this.home = home;
       }
       
       public boolean onPreferenceClick(Preference p) {
    	   // Home is closed so back from the important contacts screen does not return here.
    	   home.finish();
           // Open the important contacts activity
           Intent in = new Intent(home, ImportantContactsActivity.class);
           home.startActivity(in);
           // Activity switch animation
   		   home.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
           return false;
   	}
    }
