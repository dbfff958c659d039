package com.yash.importantcallinformer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.widget.SearchView;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.HashMap;

/**
 * The contact picker for choosing important contacts. It waits, behind a progress dialog, while
 * ImportantCallInformer is still initializing.
 */
public class SelectContactsActivity extends com.actionbarsherlock.app.SherlockActivity implements
		Handler.Callback, View.OnClickListener, SearchView.OnQueryTextListener {

	// Some instance of the array which stores name and corresponding number
	public static HashMap<String, String> selectedContacts;

	ListView contactList;
	SelectContactCursorAdapter adapter;
	ContactDatabase database;
	Context context;
	Button saveButton, cancelButton;
	ProgressDialog progressDialog;
	private SearchView searchView;

	String tag = "SelectContacts";

	// Method call to show the progress dialog while waiting
	private void showProgress() {
		progressDialog = ProgressDialog.show(this, "", "Please wait...", true,
				false);
	}

	// method for updating the progress
	private void updateProgress() {
		if (ImportantCallInformer.initialized) {
			if (progressDialog == null) {
				showProgress();
			}
		} else {
			// otherwise dismiss a shown dialog and load the contacts
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
				loadContacts();
			}
		}
	}

	private void loadContacts() {
		// A reload replaces the adapter, so the old adapter's cursor is closed.
		if (adapter != null) {
			adapter.getCursor().close();
		}
		// Get a cursor pointing to the contacts in database
		Cursor cursor = database.getContacts();
		adapter = new SelectContactCursorAdapter(
				context, cursor);
		// attach the adapter to list
		contactList.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		getSupportMenuInflater().inflate(R.menu.actionoption, menu);
		searchView = (SearchView) menu.findItem(R.id.search).getActionView();
		searchView.setOnQueryTextListener(this);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(final com.actionbarsherlock.view.MenuItem item) {

		if (item.getItemId() == android.R.id.home) {
			finish();
			startActivity(new Intent(this, Home.class));
			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_out_right);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String searchString) {
		// Get the cursor pointing to the contacts with the matched search string
		Cursor cursor = database.searchContactsByName(searchString);

		adapter.changeCursor(cursor);

		if (contactList.getCount() == 0) {
			Toast toast = Toast.makeText(this, "No contacts found",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

		}

		return true;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// handle messages
		if (msg.what == 1) {
			updateProgress();
		}
		return true;
	}

	// override the phone back button to start home activity
	@Override
	public void onBackPressed() {
		finish();
		startActivity(new Intent(this, Home.class));
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public void onClick(View v) {
		// listen for button click
		switch (v.getId()) {
		case R.id.cancel_btn:
			onBackPressed();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_contact_list);
		LinearLayout layout = (LinearLayout) findViewById(R.id.ads_select);
		AdView adView = new AdView(this, AdSize.g, "YOUR_AD_UNIT_ID");
		layout.addView(adView);
		adView.loadAd(new AdRequest());
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		context = this;
		selectedContacts = new HashMap();
		database = ContactDatabase.getInstance(getApplicationContext());

		saveButton = (Button) findViewById(R.id.save_btn);
		saveButton.setOnClickListener(new SelectDoneClickListener(this));

		cancelButton = (Button) findViewById(R.id.cancel_btn);
		cancelButton.setOnClickListener(new BackClickListener(this));

		// Get a handle to the list view context
		contactList = (ListView) findViewById(R.id.select_contacts_listview);
		contactList.setTextFilterEnabled(true);
		contactList.setOnItemClickListener(new ContactItemClickListener(this));

		// Load the contacts and show it in list view
		loadContacts();

	}

	/**
	 * The callback is cleared while paused so the application does not post to an activity that is
	 * not visible.
	 */
	@Override
	public void onPause() {
		super.onPause();
		((ImportantCallInformer) getApplicationContext()).setCallback(null);
	}

	@Override
	protected void onDestroy() {
		adapter.getCursor().close();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		((ImportantCallInformer) getApplicationContext()).setCallback(this);
		// This check catches an initialization that ended while the activity was paused.
		updateProgress();
	}
}
