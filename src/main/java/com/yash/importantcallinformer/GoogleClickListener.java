/*
 * Holds the AboutActivity so a click can start an ACTION_VIEW intent from it, with the store
 * address built from the package name as the url value.
 */
package com.yash.importantcallinformer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the Google+ share page for the app's market page.
 */
class GoogleClickListener implements View.OnClickListener {
	final AboutActivity activity;

	GoogleClickListener(final AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Encoding keeps the inner query inside the url value.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/share?url="
				+ Uri.encode("https://play.google.com/store/apps/details?id=" + activity.getPackageName()))));
	}
}
