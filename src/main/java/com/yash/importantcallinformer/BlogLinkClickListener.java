/*
 * When its preference is clicked, opens a fixed web page through an ACTION_VIEW intent started
 * from the Home activity, then returns false so the click counts as unhandled.
 */
package com.yash.importantcallinformer;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

class BlogLinkClickListener implements Preference.OnPreferenceClickListener{
	final Home activity;
	
	BlogLinkClickListener(final Home activity) {
		this.activity = activity;
	}
	@Override
	public boolean onPreferenceClick(Preference preference) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://blog.example/2014/02/important-call-informer.html")));
		return false;
	}
}
