/*
 * Preference whose row view gets an ad banner. onCreateView builds the standard preference view,
 * casts it to a RelativeLayout and adds an AdView to it. It then starts loading a request and
 * registers an AdLogListener bound to this preference. The hosting context must be an Activity,
 * because the AdView constructor takes one.
 */
package com.yash.importantcallinformer;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * This preference adds an ad to the preference list.
 */
public class AdPreference extends Preference {
    public AdPreference(Context context) {
        super(context);
    }

    public AdPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        // The superclass view must be a RelativeLayout, as the cast below assumes; a layout of any
        // other type throws ClassCastException.
        final View view = super.onCreateView(parent);
        // Add the ad to the view
        final Activity activity = (Activity) getContext();
        // Each call to onCreateView makes a new AdView and a new request, so a recreated row loads
        // its own ad.
        AdView adView = new AdView(activity, AdSize.g, "ca-app-pub-0000000000000000/0000000000");
        ((RelativeLayout) view).addView(adView);
        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdLogListener(this));
        return view;
    }
}
