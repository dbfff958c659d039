/*
 * Starts the app from the splash screen with two contacts in the contacts provider, follows the
 * intent it starts to Home, and flattens Home's preference tree into its leaf titles. The titles
 * are printed, then checked: eleven items, with the manual, silent-profile and daily service items
 * in their Stopped state at positions 3 to 5.
 */
package com.yash.importantcallinformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The start: the splash screen, then Home with its items. Run alone, it prints those items. */
@RunWith(AppTestRunner.class)
public class StartTest {

    /**
     * Walks depth first; a group adds its children's titles in place of its own, so categories add
     * no entry.
     */
    static List<String> titles(PreferenceGroup group) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            if (preference instanceof PreferenceGroup) {
                titles.addAll(titles((PreferenceGroup) preference));
            } else {
                titles.add(preference.getTitle().toString());
            }
        }
        return titles;
    }

    @Test
    public void splashOpensHomeWithItsItems() {
        // The two numbers use a dash and a space as separators.
        Helpers.addContact("Alice Smith", "555-0100");
        Helpers.addContact("Bob Jones", "555 0101");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        // The splash must start Home and finish itself.
        Intent next = Helpers.nextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        Home home = Robolectric.buildActivity(Home.class, next).setup().get();
        List<String> items = titles(home.getPreferenceScreen());
        System.out.println("Home's items:");
        for (String item : items) {
            System.out.println("  " + item);
        }
        assertEquals(11, items.size());
        assertEquals("Manual Service Stopped", items.get(3));
        assertEquals("Silent Profile Service Stopped", items.get(4));
        assertEquals("Daily Service Stopped", items.get(5));
    }
}
