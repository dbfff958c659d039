/*
 * Handles a preference click by finishing Home, opening SelectContactsActivity with a
 * slide-in-from-right transition, and returning false, which reports the click to the preference
 * framework as not handled.
 */
package com.yash.importantcallinformer;

import android.content.Intent;
import android.preference.Preference;

class OpenSelectContactsListener implements Preference.OnPreferenceClickListener {
    final Home home;
	
       OpenSelectContactsListener(Home home) {
    	   this.home = home;
       }
       
       public boolean onPreferenceClick(Preference p) {
           home.finish();
           
           Intent in = new Intent(home, SelectContactsActivity.class);
           home.startActivity(in);
           // Activity switch animation
   		   home.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
           return false;
   	}
    }
