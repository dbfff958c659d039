/*
 * Checks the contacts side of the app under Robolectric. Phone contacts added through Helpers load
 * into SelectContactsActivity's list, where they can be searched and saved as important.
 * ImportantContactsActivity shows and edits that list, and ContactDatabase.matchesImportantContact
 * compares numbers. Rows are read back through each adapter's own getView, so a check sees the
 * text and visibility a user would see. Important contacts are left out of the select list, so
 * several tests open a new select screen after a change to see who has returned.
 */
package com.yash.importantcallinformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.internal.widget.CollapsibleActionViewWrapper;
import com.actionbarsherlock.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Contacts: load, reload on change, select, search, save, the important list, matching. */
@RunWith(AppTestRunner.class)
public class ContactsTest {

    /**
     * The database the tests seed and query, taken from getInstance on the test application.
     */
    private static ContactDatabase database() {
        return ContactDatabase.getInstance(Helpers.app());
    }

    /**
     * Marks a contact important directly in the database, without adding it on the phone.
     */
    private static void important(String name, String number) {
        database().insertImportantContact(new ContactInfo(name, number));
    }

    /** What each row of the list shows: the name line, then the number line where it is shown. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position, so no
            // row's state carries over to the next.
            View row = list.getAdapter().getView(i, null, list);
            TextView number = row.findViewById(R.id.person_number);
            String name = ((TextView) row.findViewById(R.id.person_name)).getText().toString();
            // A shown number gives e.g. "Alice 5550101"; a hidden one leaves only the name text.
            rows.add(number.getVisibility() == View.VISIBLE ? name + " " + number.getText() : name);
        }
        return rows;
    }

    /** The options menu as the action bar builds it. */
    private static Menu optionsMenu(android.app.Activity activity) {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /**
     * Clicks a row the way the list does, with a freshly built view and id 0.
     */
    private static void tapRow(SelectContactsActivity activity, int position) {
        ListView list = activity.contactList;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    private static SelectContactsActivity openSelect() {
        return Robolectric.buildActivity(SelectContactsActivity.class).setup().get();
    }

    /**
     * With the flag set, opening the select screen shows a Please wait progress dialog. Running
     * BackgroundLoadRunnable then dismisses it and fills the list from the phone. Nophone, which
     * has no number, and Dana, already important, are left out, and spaces and dashes are dropped
     * from numbers. The nameless contact shows as its number alone, and the rows come in the order
     * 5550105, Alice, bob.
     */
    @Test
    public void loadRebuildsTheListFromThePhoneWhileSelectShowsPleaseWait() {
        Helpers.addContact("bob", "555 0102");
        Helpers.addContact("Alice", "555-0101");
        Helpers.addContact("Nophone");
        Helpers.addContact("Dana", "555-0104");
        Helpers.addContact(null, "555-0105");
        important("Dana", "5550104");

        // Helpers treats this flag as a load in progress; set by hand, it makes the screen open
        // with the wait dialog.
        ImportantCallInformer.initialized = true;
        SelectContactsActivity activity = openSelect();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog && wait.isShowing());
        assertEquals("Please wait...", shadowOf((ProgressDialog) wait).getMessage());

        // Runs the load on the test thread; idle then handles what it posted to the main looper.
        new BackgroundLoadRunnable(Helpers.app()).run();
        Helpers.idle();
        assertFalse(wait.isShowing());
        assertEquals(List.of("5550105", "Alice 5550101", "bob 5550102"), rows(activity.contactList));
    }

    /**
     * A contact added on the phone after startup reaches a newly opened select list, with the dash
     * removed from its number.
     */
    @Test
    public void aContactAddedOnThePhoneAppearsInTheSelectList() {
        Helpers.addContact("Erin", "555-0106");
        assertEquals(List.of("Erin 5550106"), rows(openSelect().contactList));
    }

    /**
     * Searching Zed shows the No contacts found toast, and searching Al narrows the list to Albert
     * then Alice. Tapping row 0 once and row 1 twice leaves only Albert selected. Saving then
     * makes 5550102 important, finishes the screen and opens the important list, and the reloaded
     * select list omits Albert.
     */
    @Test
    public void selectSearchAndSaveMakeContactsImportant() {
        Helpers.addContact("Alice", "5550101");
        Helpers.addContact("Albert", "5550102");
        Helpers.addContact("Bob", "5550103");
        ActivityController<SelectContactsActivity> controller =
                Robolectric.buildActivity(SelectContactsActivity.class).setup();
        SelectContactsActivity activity = controller.get();

        // The menu item's action view is a wrapper, so unwrap returns the SearchView that takes
        // the query.
        SearchView search = (SearchView) ((CollapsibleActionViewWrapper)
                optionsMenu(activity).findItem(R.id.search).getActionView()).unwrap();
        search.setQuery("Zed", true);
        assertEquals("No contacts found", ShadowToast.getTextOfLatestToast());
        search.setQuery("Al", true);
        assertEquals(List.of("Albert 5550102", "Alice 5550101"), rows(activity.contactList));

        // Row 1 is tapped twice, so its second tap undoes the selection the first made.
        tapRow(activity, 0);
        tapRow(activity, 1);
        tapRow(activity, 1);
        activity.findViewById(R.id.save_btn).performClick();

        assertTrue(activity.isFinishing());
        Intent next = shadowOf(Helpers.app()).getNextStartedActivity();
        assertEquals(ImportantContactsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(database().matchesImportantContact("5550102"));
        assertFalse(database().matchesImportantContact("5550101"));
        // Saving starts a reload; waiting for it keeps the next select list from showing rows from
        // before the save.
        Helpers.waitForContactsLoad();
        assertEquals(List.of("Alice 5550101", "Bob 5550103"), rows(openSelect().contactList));
    }

    /**
     * Cancel finishes the select screen and starts Home; back and the action bar's home do the
     * same.
     */
    @Test
    public void cancelBackAndHomeLeaveSelectForHome() {
        SelectContactsActivity activity = openSelect();
        activity.findViewById(R.id.cancel_btn).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Helpers.backAndHomeReturnToHome(SelectContactsActivity.class);
    }

    private static ImportantContactsActivity openImportant() {
        return Robolectric.buildActivity(ImportantContactsActivity.class).setup().get();
    }

    /** Long-presses Grace's row, the first, after the adapter last bound another row. */
    private static void longPressAndChoose(ImportantContactsActivity activity, String item) {
        // getChildAt(0) is the first row attached to the ListView, which is Grace's in the test
        // that calls this.
        activity.contactsList.getChildAt(0).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Grace", shadowOf(menu).getTitle());
        Adapter items = shadowOf(menu).getAdapter();
        assertEquals("Call Message Remove from list",
                items.getItem(0) + " " + items.getItem(1) + " " + items.getItem(2));
        // Clicks every item whose text equals the one asked for; text not in the menu clicks
        // nothing.
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i).toString().equals(item)) {
                shadowOf(menu).clickOnItem(i);
            }
        }
        // Runs what the chosen item posted before the caller checks the result.
        Helpers.idle();
    }

    /**
     * With no important contacts, only the empty view shows and the menu has no item with id 0.
     * With Grace and Zoe stored, both are listed and item 0 appears. The long-press menu then
     * dials Grace, opens an smsto: message with a preset body, or removes her, after which the
     * select list shows her beside Frank.
     */
    @Test
    public void importantListOffersCallMessageAndRemove() {
        ImportantContactsActivity empty = openImportant();
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        assertEquals(View.GONE, empty.contactsList.getVisibility());
        // Item id 0 is the clear-list entry used in the next test; it is absent while the list is
        // empty.
        assertNull(optionsMenu(empty).findItem(0));

        Helpers.addContact("Frank", "5550107");
        important("Grace", "5550108");
        important("Zoe", "5550100");
        ImportantContactsActivity activity = openImportant();
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals(List.of("Grace 5550108", "Zoe 5550100"), rows(activity.contactsList));
        assertNotNull(optionsMenu(activity).findItem(0));

        longPressAndChoose(activity, "Call");
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:5550108"), call.getData());

        longPressAndChoose(activity, "Message");
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("smsto:5550108"), sms.getData());
        assertEquals("It's important.Call me", sms.getStringExtra("sms_body"));

        longPressAndChoose(activity, "Remove from list");
        assertEquals(List.of("Zoe 5550100"), rows(activity.contactsList));
        assertFalse(database().matchesImportantContact("5550108"));
        assertEquals(List.of("Frank 5550107", "Grace 5550108"), rows(openSelect().contactList));
    }

    /**
     * Accepting item 0's confirmation empties the database and the screen; unlike a single
     * removal, Ivan and Judy do not join the select list, which holds only the phone contact
     * Heidi.
     */
    @Test
    public void clearListEmptiesTheImportantListAfterConfirmation() {
        Helpers.addContact("Heidi", "5550109");
        important("Ivan", "5550110");
        important("Judy", "5550111");
        ImportantContactsActivity activity = openImportant();

        shadowOf(activity).clickMenuItem(0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This will clear the list of important contacts", shadowOf(confirm).getMessage());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The clear starts a contacts reload; waiting lets it and its main-thread message finish
        // before the views are checked.
        Helpers.waitForContactsLoad();

        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(0, database().getImportantContacts().getCount());
        assertEquals(List.of("Heidi 5550109"), rows(openSelect().contactList));
    }

    /**
     * Menu item 1 finishes the important list and opens the select screen; back and home lead to
     * Home.
     */
    @Test
    public void addContactBackAndHomeLeaveTheImportantList() {
        ImportantContactsActivity activity = openImportant();
        shadowOf(activity).clickMenuItem(1);
        assertTrue(activity.isFinishing());
        assertEquals(SelectContactsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Helpers.backAndHomeReturnToHome(ImportantContactsActivity.class);
    }

    /**
     * Nothing matches before Kim is stored. For the stored +442079460958, matching ignores spacing
     * and accepts the national form with its leading 0. An empty number, or one differing in the
     * last digit, does not match.
     */
    @Test
    public void anyLibphonenumberMatchWithAnImportantNumberCounts() {
        assertFalse(database().matchesImportantContact("+44 20 7946 0958"));
        important("Kim", "+442079460958");
        assertFalse(database().matchesImportantContact(""));
        assertTrue(database().matchesImportantContact("020 7946 0958"));
        assertTrue(database().matchesImportantContact("+44 20 7946 0958"));
        assertFalse(database().matchesImportantContact("+44 20 7946 0959"));
    }
}
