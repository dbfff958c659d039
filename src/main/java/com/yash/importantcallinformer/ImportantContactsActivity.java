/*
 * Lists the important contacts from ContactDatabase in a ListView, or shows a no-contacts text
 * when there are none. loadContacts fetches a fresh cursor, lets the activity manage it and binds
 * it through ContactCursorAdapter; it runs at creation and after each removal. The action bar
 * offers clearing the list and adding a contact through SelectContactsActivity. A long press on a
 * row opens a context menu to dial, message or remove that contact.
 */
package com.yash.importantcallinformer;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class ImportantContactsActivity extends com.actionbarsherlock.app.SherlockActivity
{
	ContactDatabase database;
	Cursor contactsCursor;
	ListView contactsList;
	TextView emptyView;
	 
	final void loadContacts()
	{
		contactsCursor=database.getImportantContacts();
		// startManagingCursor ties the cursor to this activity's lifecycle.
		startManagingCursor(contactsCursor);
        
		if(contactsCursor.getCount()>0)
		{
			// The hint toast shows on every load that finds rows, including the reload after each
			// removal.
			Toast.makeText(ImportantContactsActivity.this, "Long press on contact for options", Toast.LENGTH_LONG).show();
			emptyView.setVisibility(View.GONE);
			contactsList.setVisibility(View.VISIBLE);
			ContactCursorAdapter adapter=new ContactCursorAdapter(this,contactsCursor);
	        contactsList.setAdapter(adapter);
		}
		else
		{
			emptyView.setVisibility(View.VISIBLE);
			contactsList.setVisibility(View.GONE);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu)
	{
		// Depends on contactsCursor having been set by loadContacts in onCreate. Clear List (id 0)
		// is added only when there are rows, and removeItem(0) drops it otherwise.
		if(contactsCursor.getCount()>0)
		{
			// SHOW_AS_ACTION_ALWAYS keeps the item shown in the bar with its icon.
			menu.add(0,0,0,"Clear List").setIcon(R.drawable.ic_action_discard).setShowAsAction(com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
		else
		{
			menu.removeItem(0);
		}
		menu.add(0,1,1,"Add Contact").setIcon(R.drawable.ic_action_add_person).setShowAsAction(com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_ALWAYS); 
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item)
	{
		switch(item.getItemId())
		{
			// Item ids here must match those given in onCreateOptionsMenu: 0 clear, 1 add.
			case 0:			
				new AlertDialog.Builder(this).setTitle("Clear List")
				.setMessage("This will clear the list of important contacts")
				.setPositiveButton("Ok", new ClearContactsConfirmListener(ImportantContactsActivity.this))
				.setNegativeButton("Cancel",new CancelDialogListener(ImportantContactsActivity.this))
				.show();
				break;
					
			case 1:
					// This screen finishes before the select screen starts, so it does not stay on
					// the back stack.
					finish();
					overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
					Intent selectIntent=new Intent(ImportantContactsActivity.this,SelectContactsActivity.class);
					startActivity(selectIntent);
					break;
					
			// android.R.id.home is the id of the home affordance enabled in onCreate.
			case android.R.id.home:
					onBackPressed();
					break;			
		}
		
		// Returns true for every id, including unknown ones, so the superclass never handles them.
		return true;
	}
	
	@Override
	public void onBackPressed()
	{
		finish();
		// Home is started before the inherited back handling, and the slide animation is applied
		// last.
		Intent homeIntent=new Intent(ImportantContactsActivity.this,Home.class);
		startActivity(homeIntent);
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		// Each case fills only the fields it uses: number for call and message, name and number
		// for removal.
		ContactInfo contactInfo=new ContactInfo();
		
		switch(item.getItemId())
		{
			case 0:				
				int phoneNoColumnIndex=contactsCursor.getColumnIndex("number");
				contactInfo.number=contactsCursor.getString(phoneNoColumnIndex);
				// ACTION_DIAL opens the dialer with the number filled in and does not place the
				// call itself.
				Intent callIntent=new Intent(Intent.ACTION_DIAL);
				callIntent.setData(Uri.parse("tel:"+contactInfo.number));
				startActivity(callIntent);
				break;
			
			case 1:			
				int phoneColumnIndex=contactsCursor.getColumnIndex("number");
				contactInfo.number=contactsCursor.getString(phoneColumnIndex);
				// An smsto: URI with an sms_body extra opens a messaging app with this text
				// already filled in.
				Intent smsIntent=new Intent(Intent.ACTION_VIEW);
				smsIntent.setData(Uri.parse("smsto:"+contactInfo.number));
				smsIntent.putExtra("sms_body","It's important.Call me");
				startActivity(smsIntent);
				break;
				
			case 2:				
				int nameIndex=contactsCursor.getColumnIndex("name");
				contactInfo.name=contactsCursor.getString(nameIndex);
				int numIndex=contactsCursor.getColumnIndex("number");
				contactInfo.number=contactsCursor.getString(numIndex);
				// The contact is first inserted through insertContact and then deleted from the
				// important list by its _id. loadContacts then queries again, so the row
				// disappears or the empty text shows.
				database.insertContact(contactInfo);
				int idIndex=contactsCursor.getColumnIndex("_id");
				long id=contactsCursor.getLong(idIndex);
				database.deleteImportantContact(id);
				loadContacts();
				break;			
		}		
		return true;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.important_contact_list);	
		
		LinearLayout imp=(LinearLayout)findViewById(R.id.imp_id);
		AdView adView = new AdView(this, AdSize.g, "YOUR_PUBLISHER_ID");
		imp.addView(adView);
		AdRequest req=new AdRequest();
		adView.loadAd(req);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
		contactsList=(ListView)findViewById(R.id.important_contacts_listview);
		emptyView=(TextView)findViewById(R.id.no_contacts);
		
		// Uses the same getInstance call with the application context as the Application class.
		database=ContactDatabase.getInstance(getApplicationContext());
		loadContacts();
		
		// A long press on a row now calls onCreateContextMenu; onDestroy unregisters the list.
		registerForContextMenu(contactsList);
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu,View view, ContextMenu.ContextMenuInfo menuInfo)
	{
		// Ids 0, 1 and 2 are the cases handled in onContextItemSelected.
		menu.add(0,0,0,"Call");
		menu.add(0,1,1,"Message");
		menu.add(0,2,2,"Remove from list");
		int nameColumnIndex=contactsCursor.getColumnIndex("name");
		// The header shows the name column at the cursor's current position.
		menu.setHeaderTitle(contactsCursor.getString(nameColumnIndex));
	}
	
	@Override
	public void onDestroy()
	{
		unregisterForContextMenu(contactsList);
		// The cursor is closed here even though the activity also manages it.
		if(contactsCursor!=null)
		{
			contactsCursor.close();
		}
		super.onDestroy();
	}	
}
