/*
 * Drives the Home preference screen and the About screen, checking where each click leads. Each
 * test builds a fresh activity, clicks through Helpers.clickPreference or a view's performClick,
 * then reads the intent that the shadow recorded as the next started activity. Home's screen items
 * must start the named screen, finish Home and set the slide-in enter animation. The link items
 * must carry the expected data URI, and Share must wrap a plain-text send intent in a chooser
 * whose text ends with the store page.
 */
package com.yash.importantcallinformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Home's items and links, and the About screen. */
@RunWith(AppTestRunner.class)
public class LinksTest {
    /**
     * The store page that the Share text must end with, and that the About share links carry in
     * URL-encoded form.
     */
    private static final String MARKET_PAGE = "https://play.google.com/store/apps/details?id=com.yash.importantcallinformer";

    private static Home home() {
        return Robolectric.buildActivity(Home.class).setup().get();
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so each call returns the
     * activity this click started, or null if it started none.
     */
    private static Intent click(Home home, String key) {
        Helpers.clickPreference(home, key);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeItemsOpenTheirScreensWithTheSlide() {
        // Each pair is a preference key and the short class name of the screen it must open; a
        // short name within the app's package starts with a dot, hence the "." added on the
        // assert.
        String[][] items = {{"select", "SelectContactsActivity"}, {"important", "ImportantContactsActivity"},
                {"setting", "SettingActivity"}, {"dailyservice", "DailyActivity"}, {"About", "AboutActivity"}};
        for (String[] item : items) {
            // A new Home for each item, because every click finishes the activity and the pending
            // transition belongs to that activity.
            Home home = home();
            assertEquals(item[0], "." + item[1], click(home, item[0]).getComponent().getShortClassName());
            assertTrue(item[0], home.isFinishing());
            assertEquals(R.anim.slide_in_right, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
        }
    }

    @Test
    public void homeLinksOpenTheBlogTheMarketAndTheShareChooser() {
        // One Home serves all four clicks; their intents come off the queue in click order.
        Home home = home();
        assertEquals(Uri.parse("http://blog.example/2014/02/important-call-informer.html"), click(home, "help").getData());
        assertEquals(Uri.parse("market://details?id=com.yash.importantcallinformer"), click(home, "Rating").getData());
        assertEquals(Uri.parse("market://search?q=Sample%20Developer"), click(home, "moreapps").getData());

        Intent chooser = click(home, "Share");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser holds the real share intent in its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(MARKET_PAGE));
    }

    @Test
    public void aboutSharesTheAppAndReturnsToHome() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.google).performClick();
        // Uri.encode escapes the page's ":", "/", "?" and "=", so the whole page travels as one
        // query value.
        assertEquals(Uri.parse("https://plus.google.com/share?url=" + Uri.encode(MARKET_PAGE)),
                shadowOf(about).getNextStartedActivity().getData());
        about.findViewById(R.id.fb).performClick();
        assertEquals(Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(MARKET_PAGE)),
                shadowOf(about).getNextStartedActivity().getData());

        Helpers.backAndHomeReturnToHome(AboutActivity.class);
    }
}
