/*
 * Robolectric tests follow the first-run path from the privacy screen through the splash and
 * permission screens to the home screen. They also check library pieces used on the way: the retry
 * dialog and the interstitial ad loader. Before each test the static pref and counter configs on
 * AGCA_PrivacyActivity are cleared, so state from an earlier test is not reused. After each test
 * the scheduler is shut down and the content.server property is set back, since some tests point
 * it at a closed port or at a second server. Screens are built with Robolectric.buildActivity, and
 * navigation is checked through the next started intent on each activity's shadow.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.lib.master.LibDialog;
import com.lib.master.ads.InterstitialAds;
import com.syrinex.charging.animation.activity.AGCA_MainActivity;
import com.syrinex.charging.animation.activity.AGCA_OverlayPermissionActivity;
import com.syrinex.charging.animation.activity.AGCA_PermissionActivity;
import com.syrinex.charging.animation.activity.AGCA_PrivacyActivity;
import com.syrinex.charging.animation.activity.AGCA_SplashActivity;
import com.syrinex.charging.animation.utils.AGCA_CounterConfig;
import com.syrinex.charging.animation.utils.AGCA_PrefConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void fresh() {
        TestHost.server();
        // Cleared so that the privacy screen builds fresh config objects instead of using an
        // earlier test's.
        AGCA_PrivacyActivity.prefConfig = null;
        AGCA_PrivacyActivity.counterConfig = null;
    }

    @After
    public void backToServer() {
        // Stops scheduled work so that it cannot run during the next test.
        if (AGCA_PrivacyActivity.scheduler != null) AGCA_PrivacyActivity.scheduler.shutdownNow();
        // Resets the server property, which some tests point at a closed port or another server.
        System.setProperty("content.server", TestHost.server.baseUrl());
    }

    private Activity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Built from the package's launch intent, the way the launcher would start it; setup takes
        // the activity through create, start and resume.
        return Robolectric.buildActivity(AGCA_PrivacyActivity.class, launch).setup().get();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test // J1
    public void acceptingBothOpensSplashAndLaterLaunchesSkipPrivacy() {
        Activity privacy = launch();
        privacy.findViewById(R.id.privacyText).performClick();
        assertEquals("https://example.com/privacy", next(privacy).getDataString());
        privacy.findViewById(R.id.termText).performClick();
        Intent terms = next(privacy);
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://example.com/terms", terms.getDataString());
        // Accepting only the policy, not the terms, must not move on.
        privacy.findViewById(R.id.btnPolicy).performClick();
        privacy.findViewById(R.id.btnPrivacy).performClick();
        assertEquals(app.getString(R.string.privacy_accept), ShadowToast.getTextOfLatestToast());
        // With one box unticked, the accept button shows a toast and starts nothing.
        assertNull(next(privacy));
        privacy.findViewById(R.id.btnTerm).performClick();
        privacy.findViewById(R.id.btnPrivacy).performClick();
        // Both ticked: the splash opens and the privacy screen finishes.
        assertEquals(AGCA_SplashActivity.class.getName(), next(privacy).getComponent().getClassName());
        assertTrue(privacy.isFinishing());
        Activity again = launch();
        // Acceptance is stored, so a second launch goes straight to the splash.
        assertEquals(AGCA_SplashActivity.class.getName(), next(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test // J2, J22
    public void splashStoresConfigAnswersUnpaidAndOpensPermissionOnFirstRun() {
        // Purchasing is set true first, so the false read later shows that the splash overwrote it
        // from the server answer.
        new AGCA_CounterConfig(app).setPurchasing(true);
        Activity splash = Robolectric.buildActivity(AGCA_SplashActivity.class).setup().get();
        AGCA_PrefConfig pref = new AGCA_PrefConfig(app);
        // The stored privacy URL marks that the config answer has been saved.
        TestHost.idleUntil(() -> pref.getAppPrivacy().equals("https://example.com/privacy"));
        AGCA_CounterConfig counter = new AGCA_CounterConfig(app);
        // The ad setting is stored as received: entries joined by @, each a network, a unit code
        // and an on/off flag split by #.
        assertEquals("google#UNIT#true@facebook#ID#false", pref.getInterstitialAdsOne());
        assertEquals("https://example.com/terms", pref.getAppTerms());
        assertEquals(3, counter.getReviewCounter());
        assertEquals("weekly_premium", counter.getSubscriptionList().get(0).getSubscriptionCode());
        assertFalse(counter.isPurchasing());
        // Nothing starts before the splash delay is over.
        assertNull(next(splash));
        // Four seconds pass. The ad load fails in the test environment, and the splash logs the
        // failure before moving on.
        TestHost.pass(Duration.ofSeconds(4));
        assertTrue(ShadowLog.getLogsForTag("#####SplashActivity").stream().anyMatch(l -> l.msg.startsWith("onAdFailed")));
        Intent permission = next(splash);
        assertEquals(AGCA_PermissionActivity.class.getName(), permission.getComponent().getClassName());
        // The splash tells the permission screen on first run that there is nothing to go back to.
        assertEquals("no", permission.getStringExtra("showBack"));
        assertTrue(splash.isFinishing());
    }

    @Test // J2
    public void splashOpensMainOnceFirstRunIsDone() {
        // Marks the first run as done, so the splash goes to the home screen instead of the
        // permission screen.
        new AGCA_PrefConfig(app).setFirst(true);
        Activity splash = Robolectric.buildActivity(AGCA_SplashActivity.class).setup().get();
        // Waits until the config answer has stored a privacy URL.
        TestHost.idleUntil(() -> !new AGCA_PrefConfig(app).getAppPrivacy().isEmpty());
        TestHost.pass(Duration.ofSeconds(4));
        Intent main = next(splash);
        assertEquals(AGCA_MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("open", main.getStringExtra("SplashScreen"));
    }

    @Test // J2: no answer
    public void failedConfigAnswerOffersRetryThatRestartsAtPrivacy() throws Exception {
        // A free port whose socket is closed at once, so the config request is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("content.server", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        Activity splash = Robolectric.buildActivity(AGCA_SplashActivity.class).setup().get();
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(TestHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.getString(R.string.no_response_title)));
        // Retrying restarts the flow at the privacy screen, and the splash finishes.
        ShadowDialog.getLatestDialog().findViewById(com.lib.master.R.id.responseNow).performClick();
        assertEquals(AGCA_PrivacyActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test // J2's retry dialog (issue 14): a dialog that its callback opens stays, the retry dialog closes
    public void aDialogOpenedByTheRetryCallbackStaysOpen() {
        Activity screen = launch();
        LibDialog dialogs = new LibDialog();
        // The retry callback itself opens a second retry dialog.
        dialogs.showRetryDialog(screen, "No answer", "Try again", "Retry", () -> dialogs.showRetryDialog(screen, "Still no answer", "Try again", "Retry", () -> { }));
        Dialog retry = ShadowDialog.getLatestDialog();
        retry.findViewById(com.lib.master.R.id.responseNow).performClick();
        // The first dialog is closed even though its callback opened another dialog.
        assertFalse(retry.isShowing());
        // The dialog opened from inside the callback is still showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test // J2: app_update "true"
    public void pendingUpdateShowsUpdateDialogAndStays() throws Exception {
        Path dir = Files.createTempDirectory("catalogue");
        String catalogue = Files.readString(Path.of("stubs/server/catalogue.json"));
        // Copies the catalogue with the update flag turned on into a temporary folder.
        Files.writeString(dir.resolve("catalogue.json"), catalogue.replace("\"app_update\": \"false\"", "\"app_update\": \"true\""));
        System.setProperty("content.server.dir", dir.toString());
        // Starts a second server on a free port that reads from that folder.
        ContentServer updating = ContentServer.start(0);
        // Cleared right after start, so servers started later read the default catalogue again.
        System.clearProperty("content.server.dir");
        System.setProperty("content.server", updating.baseUrl());
        try {
            Activity splash = Robolectric.buildActivity(AGCA_SplashActivity.class).setup().get();
            TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            // Even after the splash delay, a pending update keeps the dialog up and starts no
            // other screen.
            TestHost.pass(Duration.ofSeconds(4));
            assertTrue(TestHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Update available"));
            assertNull(next(splash));
        } finally {
            // Stops the extra server even when an assertion fails.
            updating.stop();
        }
    }

    @Test // J3
    public void grantedPermissionsLockTheirTogglesAndNextOpensMain() {
        Activity screen = permissionScreen();
        CompoundButton overlay = screen.findViewById(R.id.toggleOverlay);
        CompoundButton battery = screen.findViewById(R.id.toggleBattery);
        // Tapping the toggle asks for confirmation; ok() accepts it, which opens the overlay help
        // screen.
        overlay.performClick();
        ok();
        assertEquals(AGCA_OverlayPermissionActivity.class.getName(), next(screen).getComponent().getClassName());
        // Grants the permission before the result arrives, as if the user had allowed it in
        // settings.
        ShadowSettings.setCanDrawOverlays(true);
        // The result code is cancelled, yet the toggle is checked, so the screen checks the real
        // permission state rather than the result code.
        shadowOf(screen).receiveResult(settings(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), Activity.RESULT_CANCELED, null);
        assertTrue(overlay.isChecked());
        // A granted permission locks its toggle so that it cannot be turned off.
        assertFalse(overlay.isEnabled());
        battery.performClick();
        ok();
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        shadowOf(screen).receiveResult(settings(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS), Activity.RESULT_CANCELED, null);
        assertTrue(battery.isChecked());
        assertFalse(battery.isEnabled());
        // With both permissions granted, Next opens the home screen.
        screen.findViewById(R.id.btnNext).performClick();
        assertEquals(AGCA_MainActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test // J3: permission refused
    public void refusedOverlayUnchecksItsToggleAndNextStays() {
        Activity screen = permissionScreen();
        CompoundButton overlay = screen.findViewById(R.id.toggleOverlay);
        overlay.performClick();
        ok();
        // No grant was set, so the returned result leaves the permission missing.
        shadowOf(screen).receiveResult(settings(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), Activity.RESULT_CANCELED, null);
        assertFalse(overlay.isChecked());
        // A refused toggle stays enabled so the user can try again.
        assertTrue(overlay.isEnabled());
        // Drops the overlay screen's intent so that the next check sees only what Next starts.
        shadowOf(screen).clearNextStartedActivities();
        screen.findViewById(R.id.btnNext).performClick();
        // Next shows a toast and starts nothing while a permission is missing.
        assertEquals("Please Permission Allow", ShadowToast.getTextOfLatestToast());
        assertNull(next(screen));
    }

    @Test // J22: ad codes switched off, invalid, or failing on both networks each report no ad once
    public void adCodesThatCannotLoadReportNoAdOnce() {
        List<String> failures = new ArrayList<>();
        InterstitialAds.LoadCallback callback = new InterstitialAds.LoadCallback() {
            @Override
            public void onAdLoaded(String message) {
                failures.add("loaded");
            }

            @Override
            public void onAdFailed(String message) {
                failures.add(message);
            }
        };
        // Three ad strings: one whose first entry is switched off, one without the # and @
        // separators, and one where both entries are on.
        new InterstitialAds().loadInterstitialAds(app, "google#UNIT#false@facebook#ID#true", callback);
        new InterstitialAds().loadInterstitialAds(app, "google-UNIT", callback);
        new InterstitialAds().loadInterstitialAds(app, "facebook#ID#true@google#UNIT#true", callback);
        // Gives the loads five seconds to fail.
        TestHost.pass(Duration.ofSeconds(5));
        // Exactly three reports, one per call, in call order, and none of them a load.
        assertEquals(List.of("Interstitial ads status false.", "Interstitial ads code invalid.", "Interstitial Not Loaded: No fill."), failures);
    }

    private Activity permissionScreen() {
        return Robolectric.buildActivity(AGCA_PermissionActivity.class,
                new Intent(app, AGCA_PermissionActivity.class).putExtra("showBack", "no")).setup().get();
    }

    private Intent settings(String action) {
        // Matches the settings intent the screen starts for result, so receiveResult can deliver
        // the result to it.
        return new Intent(action, Uri.parse("package:" + app.getPackageName()));
    }

    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, such as starting the settings screen, before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
