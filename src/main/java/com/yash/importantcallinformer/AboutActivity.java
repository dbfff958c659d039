/*
 * Shows the about screen and sets click listeners on its two image views. The action bar home tap
 * and the back key both go to one exit path, which closes this screen and opens Home with a slide
 * transition.
 */
package com.yash.importantcallinformer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

public class AboutActivity extends com.actionbarsherlock.app.SherlockActivity
{
	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item)
	{
		// Every item, not only the home affordance, leads back to Home.
		onBackPressed();
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onBackPressed()
	{
		// finish and the inherited back handling run first, so this screen is closed before Home
		// starts.
		finish();
		super.onBackPressed();
		Intent settingIntent=new Intent(AboutActivity.this,Home.class);
		startActivity(settingIntent);
		overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		ImageView googleShareImage=(ImageView)findViewById(R.id.google);
		ImageView fbShareImage=(ImageView)findViewById(R.id.fb);
		
		googleShareImage.setOnClickListener(new GoogleClickListener(this));
		fbShareImage.setOnClickListener(new FacebookClickListener(this));
		
		// Turns on the action bar home affordance; its taps arrive in onOptionsItemSelected and
		// route to onBackPressed.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
}
