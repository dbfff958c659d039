/*
 * Holds the AboutActivity so a click can start an ACTION_VIEW intent from it, with the store
 * address built from the package name as the sharer's u value.
 */
package com.yash.importantcallinformer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the Facebook share page for the app's market page.
 */
class FacebookClickListener implements View.OnClickListener {
	final AboutActivity activity;

	FacebookClickListener(final AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Encoding keeps the inner address's ? and = inside the u value.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sharer/sharer.php?u="
				+ Uri.encode("https://play.google.com/store/apps/details?id=" + activity.getPackageName()))));
	}
}
