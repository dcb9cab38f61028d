/*
 * Checks the settings menu, the theme sheet, the battery info screen, the premium screen and data
 * push messages by tapping real views under Robolectric and reading the stored preferences.
 * start() restarts the app and sends a sticky battery broadcast with level, voltage, health,
 * technology and temperature, which the battery screen turns into text. tap() clicks a view and
 * returns the activity TestHost.follow gives. choose() picks a row in the latest dialog's list and
 * closes the dialog. Tests that restart mid-way check that the values come back from storage and
 * not from screen state.
 */
package com.syrinex.charging.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.syrinex.charging.animation.activity.AGCA_AlarmActivity;
import com.syrinex.charging.animation.activity.AGCA_MainActivity;
import com.syrinex.charging.animation.activity.AGCA_PrivacyActivity;
import com.syrinex.charging.animation.utils.AGCA_PrefConfig;
import com.syrinex.charging.animation.utils.AGCA_SharedPreference;
import com.syrinex.charging.animation.utils.FirebaseService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** J13 settings, J14 theme, J17 battery info, J18 premium, J19 push notification. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        TestHost.server();
        TestHost.restart();
        // Voltage is in millivolts and temperature in tenths of a degree, so 4200 shows as "4.2 V"
        // and 315 as "31.5°C".
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200).putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion").putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
    }

    @After
    public void end() throws Exception {
        TestHost.restart();
    }

    /**
     * May return null when the tap starts no activity, as the premium test expects for Continue.
     */
    static Activity tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return TestHost.follow();
    }

    /** Taps a row of the list in the latest dialog, then the dialog's close button. */
    static void choose(int list, int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The short pass lets the dialog lay out its list before the row is reached by index.
        TestHost.pass(Duration.ofMillis(10));
        ((RecyclerView) dialog.findViewById(list)).getChildAt(row).performClick();
        dialog.findViewById(R.id.cancel).performClick();
    }

    @Test
    public void settingsAreStoredAndReadBackAfterARestart() throws Exception {
        Activity menu = tap(TestHost.home(), R.id.btnMenu);
        menu.findViewById(R.id.switchSound).performClick();
        menu.findViewById(R.id.switchLock).performClick();
        menu.findViewById(R.id.btnDuration).performClick();
        // Row 1 of the duration list shows "10 Second" and stores 10; row 2 of the closing list
        // shows "Triple" and stores 2.
        choose(R.id.playDurationRecyclerView, 1);
        menu.findViewById(R.id.btnClosingMethod).performClick();
        choose(R.id.closingMethodRecyclerView, 2);
        assertEquals("10 Second", TestHost.text(menu, R.id.playDuration));
        assertEquals("Triple", TestHost.text(menu, R.id.closingMethod));
        assertEquals(AGCA_AlarmActivity.class, tap(menu, R.id.btnSetAlarm).getClass());
        menu.findViewById(R.id.btnLayoutThemeMode).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.selectLightMode).performClick();
        // Choosing Light Mode sets the default night mode at once, not only after a restart.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        // After the restart the screen reads back stored values: sound, toggled from on, reads
        // "Off", and the lock screen reads "On".
        TestHost.restart();
        Activity again = tap(TestHost.home(), R.id.btnMenu);
        assertEquals("Off", TestHost.text(again, R.id.layoutSoundText));
        assertEquals("On", TestHost.text(again, R.id.showLockScreenText));
        assertEquals("10 Second", TestHost.text(again, R.id.playDuration));
        assertEquals("Triple", TestHost.text(again, R.id.closingMethod));
        assertEquals("Light Mode", TestHost.text(again, R.id.txtThemeMode));
        assertEquals(10, AGCA_SharedPreference.getIntegerPreference(app, "charging_duration", 0));
        assertEquals(2, AGCA_SharedPreference.getIntegerPreference(app, "charging_closing_method", 0));
    }

    @Test
    public void themeSheetStoresTheModeAndEveryScreenReappliesIt() throws Exception {
        AGCA_MainActivity home = TestHost.home();
        home.findViewById(R.id.btnTheme).performClick();
        TestHost.pass(Duration.ofMillis(100));
        TypedValue sheetStyle = new TypedValue();
        // The sheet's context must resolve bottomSheetStyle to the app's CustomBottomSheetStyle.
        ShadowDialog.getLatestDialog().getContext().getTheme().resolveAttribute(com.google.android.material.R.attr.bottomSheetStyle, sheetStyle, true);
        assertEquals(R.style.CustomBottomSheetStyle, sheetStyle.resourceId);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLayoutOfDark).performClick();
        TestHost.pass(Duration.ofMillis(100));
        assertEquals("Dark Mode", new AGCA_PrefConfig(app).getThemeMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Picking a mode stores it, applies it and ends the Home screen it was picked from.
        assertTrue(home.isDestroyed());

        TestHost.restart();
        TestHost.home();
        // A fresh start must apply the stored dark mode again.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void batteryInfoShowsTheBatteryBroadcast() {
        Activity info = tap(TestHost.home(), R.id.btnBatteryInfo);
        // The screen fills in after reading the broadcast, so this waits for "50%" before reading
        // the other fields.
        TestHost.idleUntil(() -> TestHost.text(info, R.id.txtPercentage).equals("50%"));
        assertEquals("4.2 V", TestHost.text(info, R.id.voltageTextView));
        assertEquals("Good", TestHost.text(info, R.id.healthTextView));
        assertEquals("Li-ion", TestHost.text(info, R.id.batteryTechTextView));
        assertEquals("31.5°C", TestHost.text(info, R.id.tempTextView));
        assertEquals("500.0 mAh", TestHost.text(info, R.id.currentCapacity));
    }

    @Test
    public void premiumShowsTheConfigsSubscriptionAndBillingAnswersUnpaid() {
        Activity premium = tap(TestHost.home(), R.id.btnPremium);
        assertEquals("Unlock every animation", TestHost.text(premium, R.id.featureNameOne));
        // Continue starts no activity, since billing reports no purchase in progress.
        assertNull(tap(premium, R.id.btnContinue));
        premium.findViewById(R.id.btnTxtRestore).performClick();
        // Three seconds let the restore finish, so its progress dialog is closed and no purchase
        // is pending.
        TestHost.pass(Duration.ofSeconds(3));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(AGCA_PrivacyActivity.counterConfig.isPurchasing());
        premium.findViewById(R.id.privacyText).performClick();
        assertEquals(Uri.parse(AGCA_PrivacyActivity.prefConfig.getAppPrivacy()), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void dataMessagePostsANotificationThatOpensItsUrlOrTheApp() {
        FirebaseService service = Robolectric.buildService(FirebaseService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("title", "New animations")
                .addData("message", "Ten new <b>neon</b> rings").addData("url", "https://example.org/new").build());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(FirebaseService.NOTIFICATION_ID);
        assertEquals("New animations", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // HTML tags in the message are dropped, so "<b>neon</b>" shows as plain "neon".
        assertEquals("Ten new neon rings", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Uri.parse("https://example.org/new"), shadowOf(notification.contentIntent).getSavedIntent().getData());

        // This message has no url, so the notification posted under the same id opens
        // AGCA_PrivacyActivity instead.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("title", "Hello").addData("message", "Open the app").build());
        Intent open = shadowOf(shadowOf(manager).getNotification(FirebaseService.NOTIFICATION_ID).contentIntent).getSavedIntent();
        assertEquals(AGCA_PrivacyActivity.class.getName(), open.getComponent().getClassName());
    }
}
