/*
 * Exercises the manual, silent-profile and daily services through their preferences and through
 * the services themselves. The tests share app-wide state: the AudioManager ringer mode, which
 * each test sets first; the enabled state of the IncomingCallBroadcast component; and
 * notifications by id, 9 for the manual and daily services and 7 for the silent one. A preference
 * click only records a start or stop intent on the shadow application, so the tests build the
 * service from that intent with Robolectric.buildService and drive create, startCommand and
 * destroy themselves. Work the services do in the background is polled with Helpers.waitFor, not
 * asserted at once.
 */
package com.yash.importantcallinformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The manual, silent profile and daily services. */
@RunWith(AppTestRunner.class)
public class ServicesTest {

    private static AudioManager audio() {
        return (AudioManager) Helpers.app().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * True only for the explicit ENABLED state; the DEFAULT state counts as not enabled here, even
     * if the manifest enables the receiver.
     */
    private static boolean receiverEnabled() {
        return Helpers.app().getPackageManager().getComponentEnabledSetting(
                new ComponentName(Helpers.app(), IncomingCallBroadcast.class))
                == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }

    /** The text of the notification with this id, or null when there is none. */
    private static String notification(int id) {
        NotificationManager manager = (NotificationManager) Helpers.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(id);
        // Reads EXTRA_TEXT from the posted notification's extras; a missing notification gives
        // null rather than an empty string.
        return notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private static Home home() {
        return Robolectric.buildActivity(Home.class).setup().get();
    }

    @Test
    public void theManualServiceTogglesTheReceiverInVibrateOrSilentMode() {
        // In normal ringer mode the manual service refuses to start: a "Service Request" dialog
        // appears, the title stays Stopped and the receiver stays off.
        audio().setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        Home home = home();
        Helpers.clickPreference(home, "manualservice");
        assertEquals("Service Request", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals("Manual Service Stopped", home.findPreference("manualservice").getTitle());
        assertTrue(!receiverEnabled());

        // Vibrate mode, like silent, lets the same click start the service.
        audio().setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        Helpers.clickPreference(home, "manualservice");
        assertTrue(receiverEnabled());
        assertEquals("Manual Service Started", notification(9));
        // A fresh Home reads the title from kept state, which shows it was saved and not only set
        // on the live preference.
        assertEquals("Manual Service Started", home().findPreference("manualservice").getTitle());

        // A third click toggles the service off again.
        Helpers.clickPreference(home, "manualservice");
        assertTrue(!receiverEnabled());
        assertEquals("Manual Service Stopped", home.findPreference("manualservice").getTitle());
    }

    @Test
    public void theSilentProfileServiceFollowsTheRinger() {
        audio().setRingerMode(AudioManager.RINGER_MODE_SILENT);
        Home home = home();
        Helpers.clickPreference(home, "silentservice");
        assertEquals("Silent Profile Service Started", home.findPreference("silentservice").getTitle());
        Intent start = shadowOf(Helpers.app()).getNextStartedService();
        assertEquals(SilentService.class.getName(), start.getComponent().getClassName());
        // Delivers two start commands, with start ids 1 and 2, to the same instance before any
        // check.
        ServiceController<SilentService> service =
                Robolectric.buildService(SilentService.class, start).create().startCommand(0, 1).startCommand(0, 2);

        // The ringer is watched off the main thread, so each step waits: silent mode shows
        // notification 7, normal mode removes it, and vibrate brings it back.
        Helpers.waitFor(() -> receiverEnabled() && "Silent Service Started".equals(notification(7)));
        audio().setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        Helpers.waitFor(() -> notification(7) == null);

        audio().setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        Helpers.waitFor(() -> notification(7) != null);
        // Clicking again only records a stop intent; destroy() then runs onDestroy, which must
        // disable the receiver and clear notification 7.
        Helpers.clickPreference(home, "silentservice");
        assertEquals(SilentService.class.getName(), shadowOf(Helpers.app()).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertTrue(!receiverEnabled());
        assertNull(notification(7));
        // The watching thread must end once the service is destroyed.
        Helpers.waitFor(() -> !Helpers.running(SilentModeThread.class));
    }

    /** Picks a time in the picker that the preference opens. */
    private static void pickTime(DailyActivity activity, String key, int hour, int minute) {
        Helpers.clickPreference(activity, key);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime takes the 24-hour hour, so 17 means 5 PM.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Helpers.idle();
    }

    /** Ticks days (0 Monday to 6 Sunday) in the day dialog and saves them. */
    private static void pickDays(DailyActivity activity, int... days) {
        Helpers.clickPreference(activity, "select_days");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int day : days) {
            // clickOnItem toggles, so a day that is already ticked would be unticked.
            shadowOf(dialog).clickOnItem(day);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Helpers.idle();
    }

    private static DailyActivity daily() {
        return Robolectric.buildActivity(DailyActivity.class).setup().get();
    }

    @Test
    public void dailyScreenKeepsTimesAndDaysAndStartsTheService() {
        Helpers.clickPreference(home(), "dailyservice");
        assertEquals(DailyActivity.class.getName(), shadowOf(Helpers.app()).getNextStartedActivity().getComponent().getClassName());

        DailyActivity activity = daily();
        // The start check asks for days first: with no day ticked it shows the days message, and
        // once days are ticked but the times are still unset it shows the times message.
        Helpers.clickPreference(activity, "dailservice");
        assertEquals("Please select alteast one day", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        pickDays(activity, 0, 4);
        Helpers.clickPreference(activity, "dailservice");
        assertEquals("Please select proper start and stop time", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        pickTime(activity, "start_time", 9, 5);
        // Hour 0 is shown as 12 on the 12-hour title, so 0:30 reads "12:30 AM"; picking 17:45 then
        // replaces it with "5:45 PM", and with that stop time the start at 210 succeeds.
        pickTime(activity, "stop_time", 0, 30);
        assertEquals("Start time : 9:05 AM", activity.findPreference("start_time").getTitle());
        assertEquals("Stop time : 12:30 AM", activity.findPreference("stop_time").getTitle());
        pickTime(activity, "stop_time", 17, 45);
        assertEquals("Stop time : 5:45 PM", activity.findPreference("stop_time").getTitle());

        Helpers.clickPreference(activity, "dailservice");
        assertEquals("Service Started", activity.findPreference("dailservice").getTitle());
        assertEquals(DailyService.class.getName(), shadowOf(Helpers.app()).getNextStartedService().getComponent().getClassName());
        // Home's daily item title follows the service state, read again from a fresh Home.
        assertEquals("Daily Service Started", home().findPreference("dailyservice").getTitle());

        // A new screen must show the kept times and tick the kept days in the day dialog.
        DailyActivity again = daily();
        assertEquals("Start time : 9:05 AM", again.findPreference("start_time").getTitle());
        assertEquals("Stop time : 5:45 PM", again.findPreference("stop_time").getTitle());
        Helpers.clickPreference(again, "select_days");
        boolean[] checked = new boolean[7];
        for (int day = 0; day < 7; day++) {
            checked[day] = ShadowAlertDialog.getLatestAlertDialog().getListView().isItemChecked(day);
        }
        // Days 0 and 4, Monday and Friday, as picked at 199.
        assertEquals("[true, false, false, false, true, false, false]", java.util.Arrays.toString(checked));

        // A second click stops the service and records the stop intent.
        Helpers.clickPreference(again, "dailservice");
        assertEquals("Service Stopped", again.findPreference("dailservice").getTitle());
        assertEquals(DailyService.class.getName(), shadowOf(Helpers.app()).getNextStoppedService().getComponent().getClassName());
        assertEquals("Daily Service Stopped", home().findPreference("dailyservice").getTitle());
    }

    @Test
    public void dailyBackAndHomeReturnToHome() {
        Helpers.backAndHomeReturnToHome(DailyActivity.class);
    }

    /** Sets up the daily service for today from the screen, and starts it as the platform does. */
    private static ServiceController<DailyService> dailyToday(Calendar start, Calendar stop) {
        DailyActivity activity = daily();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; adding 5 mod 7 maps Monday 2 to 0,
        // Saturday 7 to 5 and Sunday 1 to 6, the dialog's order.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        pickDays(activity, today);
        pickTime(activity, "start_time", start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE));
        pickTime(activity, "stop_time", stop.get(Calendar.HOUR_OF_DAY), stop.get(Calendar.MINUTE));
        Helpers.clickPreference(activity, "dailservice");
        Intent intent = shadowOf(Helpers.app()).getNextStartedService();
        // Only one start command here, as the platform would deliver it.
        return Robolectric.buildService(DailyService.class, intent).create().startCommand(0, 1);
    }

    /** Now, at least five seconds before the minute ends, and a time two hours away. */
    private static Calendar[] nowAndLater() throws InterruptedException {
        // The pickers keep only hours and minutes, so the test waits until at least five seconds
        // remain in the minute; the "now" it picks then still names the current minute while the
        // service starts.
        while (Calendar.getInstance().get(Calendar.SECOND) > 54) {
            Thread.sleep(500);
        }
        Calendar later = Calendar.getInstance();
        later.add(Calendar.HOUR_OF_DAY, 2);
        return new Calendar[] {Calendar.getInstance(), later};
    }

    @Test
    public void dailyServiceSwitchesToVibrateAtTheStartTime() throws InterruptedException {
        audio().setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        Calendar[] times = nowAndLater();
        // Start now and stop two hours later puts the service inside its window, so it must switch
        // to vibrate, enable the receiver and post notification 9.
        ServiceController<DailyService> service = dailyToday(times[0], times[1]);
        Helpers.waitFor(() -> audio().getRingerMode() == AudioManager.RINGER_MODE_VIBRATE
                && receiverEnabled() && "Daily Service Started".equals(notification(9)));
        service.destroy();
        assertTrue(!receiverEnabled());
    }

    @Test
    public void dailyServiceRestoresTheRingerAtTheStopTime() throws InterruptedException {
        audio().setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        Calendar[] times = nowAndLater();
        // Start and stop are swapped: the stop time is now, so the service must end its window at
        // once.
        ServiceController<DailyService> service = dailyToday(times[1], times[0]);
        // Sets the state the start time would have left, a vibrate ringer and Helpers.serviceOn
        // with that mode, so that the stop has something to restore.
        audio().setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        Helpers.serviceOn(AudioManager.RINGER_MODE_VIBRATE);
        // Restoring means back to normal with the receiver off and notification 9 gone.
        Helpers.waitFor(() -> audio().getRingerMode() == AudioManager.RINGER_MODE_NORMAL && !receiverEnabled());
        assertNull(notification(9));
        service.destroy();
    }

    @Test
    public void anAfternoonStopTimeReachesTheServiceOnThe24HourClock() {
        // Only the hours are set; the minutes keep the current time.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 8);
        Calendar stop = Calendar.getInstance();
        stop.set(Calendar.HOUR_OF_DAY, 15);
        ServiceController<DailyService> service = dailyToday(start, stop);
        // The service must hold 15, not 3, for the afternoon stop hour, so the 24-hour value
        // reaches it unchanged.
        assertEquals(8, service.get().startHour);
        assertEquals(15, service.get().stopHour);
        service.destroy();
    }
}
