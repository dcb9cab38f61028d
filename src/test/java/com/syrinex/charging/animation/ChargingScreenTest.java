/*
 * Drives the charging features end to end in Robolectric: battery and power broadcasts are sent to
 * the app, started services are built by hand, and TestHost.follow picks up each activity the app
 * launches. Setup starts the content server, resets app state, grants video and notification
 * permissions, gives every media file a 1 s duration and sets the battery to 40 percent; teardown
 * resets again. The tests cover the full-battery alarm and its write-settings permission, and when
 * the charging screen opens, what it shows, and how it closes.
 */
package com.syrinex.charging.animation;

import static com.syrinex.charging.animation.SettingsTest.choose;
import static com.syrinex.charging.animation.TestHost.home;
import static com.syrinex.charging.animation.SettingsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.syrinex.charging.animation.activity.AGCA_LockAnimationActivity;
import com.syrinex.charging.animation.service.AGCA_AnimationService;
import com.syrinex.charging.animation.service.AGCA_BatteryService;
import com.syrinex.charging.animation.utils.AGCA_SharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J15 full-battery alarm, J16 charging screen. */
@RunWith(RobolectricTestRunner.class)
public class ChargingScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        TestHost.server();
        TestHost.restart();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS);
        // Gives every media source a 1000 ms duration and no preparation delay, so playback can be
        // prepared without real files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        battery(40);
    }

    @After
    public void end() throws Exception {
        TestHost.restart();
    }

    private void battery(int level) {
        // Sticky, so receivers registered later still get the latest level; scale 100 makes the
        // level a plain percent, so 40 means 40%. The 10 ms pass lets queued receivers run.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
        TestHost.pass(Duration.ofMillis(10));
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        TestHost.pass(Duration.ofMillis(10));
    }

    /** Starts the service of the given class that the app asked to start, as Android would. */
    private <T extends Service> void service(Class<T> type) {
        // Pulls started-service requests in order, dropping others, until one for the given class;
        // that one is created and given a start command as the system would.
        for (Intent asked; (asked = shadowOf(app).getNextStartedService()) != null; ) {
            if (asked.getComponent().getClassName().equals(type.getName())) {
                Robolectric.buildService(type, asked).create().startCommand(0, 1);
                return;
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** The user's answer on the system's "modify system settings" screen. */
    private void writeSettings(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    private Activity alarm() {
        // Denied first, so turning the alarm on must ask for the permission.
        writeSettings(AppOpsManager.MODE_ERRORED);
        // Opens the menu from home, then the alarm screen from the menu.
        return tap(tap(home(), R.id.btnMenu), R.id.btnSetAlarm);
    }

    @Test
    public void alarmWithWriteSettingsOpensTheChargingScreenOncePerFullCharge() {
        Activity alarm = alarm();
        alarm.findViewById(R.id.enableAlarmToggleButton).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(alarm).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.intent.getAction());
        // Grants the permission before returning the result, as if the user allowed it on the
        // settings screen.
        writeSettings(AppOpsManager.MODE_ALLOWED);
        shadowOf(alarm).receiveResult(ask.intent, Activity.RESULT_OK, null);
        assertEquals("On", TestHost.text(alarm, R.id.enableAlarmText));
        alarm.findViewById(R.id.btnRingtone).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(alarm).getNextStartedActivityForResult();
        // The grant flags let the app persist read access to the picked ringtone, which is
        // asserted after the stored preference.
        shadowOf(alarm).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/audio/7"))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        assertEquals("content://media/audio/7", AGCA_SharedPreference.getStringPreference(app, "alarm_ringtone_apply", null));
        assertEquals(Uri.parse("content://media/audio/7"), app.getContentResolver().getPersistedUriPermissions().get(0).getUri());

        service(AGCA_BatteryService.class);
        // At 40% the battery service opens nothing.
        assertNull(TestHost.follow());
        battery(100);
        Activity screen = TestHost.follow();
        assertEquals(AGCA_LockAnimationActivity.class, screen.getClass());
        assertEquals("BatteryService", screen.getIntent().getStringExtra("type"));
        TestHost.pass(Duration.ofSeconds(3));
        battery(100);
        // A second full reading within the same charge opens nothing; dropping to 99 and back to
        // 100 counts as a new full charge and opens the screen again.
        assertNull(TestHost.follow());
        battery(99);
        battery(100);
        assertNotNull(TestHost.follow());
    }

    @Test
    public void refusedWriteSettingsLeavesTheAlarmOff() {
        Activity alarm = alarm();
        CompoundButton toggle = alarm.findViewById(R.id.enableAlarmToggleButton);
        toggle.performClick();
        shadowOf(alarm).receiveResult(shadowOf(alarm).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Write Settings Permission Not Granted.", ShadowToast.getTextOfLatestToast());
        assertFalse(toggle.isChecked());
        // The default passed is true, so this fails unless false was actually stored.
        assertFalse(AGCA_SharedPreference.getBooleanPreference(app, "enable_alarm", true));
        alarm.findViewById(R.id.btnRingtone).performClick();
        assertEquals("Please Write Settings Permission Allow", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void powerConnectedShowsTheAppliedAnimationThatClosesByTheChosenTaps() throws Exception {
        TestHost.bundle("neon_ring");
        Activity home = home();
        RecyclerView rows = home.findViewById(R.id.categoryRecyclerView);
        // Waits for the category rows to appear; the first sub-category item is then clicked to
        // open its preview.
        TestHost.idleUntil(() -> rows.getChildCount() > 0);
        ((RecyclerView) rows.getChildAt(0).findViewById(R.id.subCategoryRecyclerView)).getChildAt(0).performClick();
        Activity preview = TestHost.follow();
        TestHost.pass(Duration.ofMillis(300));
        preview.findViewById(R.id.btnApplied).performClick();
        tap(home, R.id.btnMenu).findViewById(R.id.btnClosingMethod).performClick();
        // Chooses the closing method at list position 2; the taps at the end show it closes the
        // screen on the third quick tap.
        choose(R.id.closingMethodRecyclerView, 2);

        // Restarting before opening home means the charging screen below gets the applied
        // animation and closing method from stored state.
        TestHost.restart();
        home();
        service(AGCA_AnimationService.class);
        broadcast(Intent.ACTION_POWER_CONNECTED);
        Activity screen = TestHost.follow();
        // 40% comes from the battery level set in setup.
        TestHost.idleUntil(() -> TestHost.text(screen, R.id.txtPercentage).equals("40%"));
        assertEquals("1 Hour 30 Minutes Full Charge", TestHost.text(screen, R.id.chargingTiming));
        assertEquals(Color.parseColor("#00E5FF"), ((TextView) screen.findViewById(R.id.textClock)).getCurrentTextColor());
        assertFalse(TestHost.text(screen, R.id.textClock).isEmpty());
        LottieAnimationView animation = screen.findViewById(R.id.animationView);
        // An end frame of 60, within 0.1, shows the applied animation is the one loaded.
        assertEquals(60, animation.getComposition().getEndFrame(), 0.1);

        animation.performClick();
        // A 400 ms pause with no further tap; after it the imgClick view must be visible. The next
        // three taps start a fresh count: two leave the screen open and the third closes it.
        TestHost.pass(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgClick).getVisibility());
        animation.performClick();
        animation.performClick();
        assertFalse(screen.isFinishing());
        animation.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void chargingScreenClosesOnUnplugAndAfterThePlayDuration() {
        home();
        service(AGCA_AnimationService.class);
        broadcast(Intent.ACTION_POWER_CONNECTED);
        Activity first = TestHost.follow();
        assertNull(TestHost.follow());
        broadcast(Intent.ACTION_POWER_DISCONNECTED);
        // The null from the second follow shows one connect opens only one screen; unplugging then
        // finishes it.
        assertTrue(first.isFinishing());

        broadcast(Intent.ACTION_POWER_CONNECTED);
        Activity second = TestHost.follow();
        // With no play duration chosen in this test, the screen stays open at 59 s and is
        // finishing one second later, at 60 s.
        TestHost.pass(Duration.ofSeconds(59));
        assertFalse(second.isFinishing());
        TestHost.pass(Duration.ofSeconds(1));
        assertTrue(second.isFinishing());
    }

    @Test
    public void closedChargingScreenStopsItsClock() throws Exception {
        ActivityController<AGCA_LockAnimationActivity> screen = Robolectric.buildActivity(AGCA_LockAnimationActivity.class,
                new Intent(app, AGCA_LockAnimationActivity.class).putExtra("type", "MainActivity")).setup();
        // Finds the screen's clock thread by a class name starting with the activity's, which
        // matches a thread subclass declared inside the activity; get throws if none is running.
        Thread clock = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getClass().getName().startsWith(AGCA_LockAnimationActivity.class.getName())).findFirst().get();
        screen.destroy();
        // Waits up to 2 s for the thread to end after destroy; it must be dead by then.
        clock.join(2000);
        assertFalse(clock.isAlive());
    }
}
