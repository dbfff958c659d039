/*
 * Handles a click on the about preference by finishing the Home activity, starting AboutActivity
 * with a slide-in-from-right transition, and returning false so the click is reported as not
 * handled.
 */
package com.yash.importantcallinformer;

import android.content.Intent;
import android.preference.Preference;

/* To handle the about preference */
class OpenAboutListener implements Preference.OnPreferenceClickListener {
    final Home home;

       OpenAboutListener(Home home) {
    	   this.home = home;
       }

       public boolean onPreferenceClick(Preference p) {
    	   home.finish();
           
           Intent in = new Intent(home, AboutActivity.class);
           home.startActivity(in);
           // Activity switch animation
   		   home.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
           return false;
   	}
    }
