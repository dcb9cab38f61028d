/*
 * Exercises the animation preview screens opened from Home and from the downloaded tab, the music
 * chooser, and the review prompt, by tapping real views under Robolectric. start() gives every
 * media source a fixed length, grants the media and notification permissions, and sends a sticky
 * battery broadcast at 50 of 100, so previews show "50%". Helpers open the first Home item,
 * collect every media player created, and read the private threadPreview field so tests can check
 * that the preview's clock thread ends. Each preview opened through the helpers is recorded, so
 * leave() can back out of it and let its thread stop before the next test.
 */
package com.syrinex.charging.animation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syrinex.charging.animation.activity.AGCA_MainActivity;
import com.syrinex.charging.animation.activity.AGCA_MusicActivity;
import com.syrinex.charging.animation.activity.AGCA_PreviewActivity;
import com.syrinex.charging.animation.activity.AGCA_PreviewDownloadActivity;
import com.syrinex.charging.animation.database.AGCA_DataBase;
import com.syrinex.charging.animation.utils.AGCA_SharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J8 preview and apply, J9 preview a downloaded bundle, J11 choose music, J23 review prompt. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    private Application app;
    /**
     * Filled by previewNeonRing and the downloaded-tab test; screens built with ActivityController
     * are left out, since the shared music check destroys them itself.
     */
    private final List<Activity> previews = new ArrayList<>();

    @Before
    public void start() {
        TestHost.server();
        app = RuntimeEnvironment.getApplication();
        // MediaInfo takes a duration of 1000 ms and a preparation delay of 0, so each player is
        // prepared without waiting.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS);
        // Sticky, so any receiver registered later still gets level 50 of scale 100, which the
        // previews show as "50%".
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /** Leaves the previews with back, which stops their clock thread. */
    @After
    public void leave() throws InterruptedException {
        // Back ends each preview's clock thread; the short sleep gives that thread, which runs off
        // the looper, time to see it before TestHost.pass.
        for (Activity preview : previews) preview.onBackPressed();
        Thread.sleep(50);
        TestHost.pass(Duration.ofMillis(200));
    }

    /** Taps the first item of Home's first category (Neon Ring) and opens the preview it asks for. */
    private AGCA_PreviewActivity previewNeonRing() {
        RecyclerView rows = TestHost.home().findViewById(R.id.categoryRecyclerView);
        // Row 0, item 0 relies on the adapters having laid out their children.
        RecyclerView items = rows.getChildAt(0).findViewById(R.id.subCategoryRecyclerView);
        items.getChildAt(0).performClick();
        AGCA_PreviewActivity preview = (AGCA_PreviewActivity) TestHost.follow();
        previews.add(preview);
        // An empty percentage means the screen has not read the battery yet, so the helper waits
        // for text before returning.
        TestHost.idleUntil(() -> TestHost.text(preview, R.id.txtPercentagePreview).length() > 0);
        return preview;
    }

    /** Every media player made from now on, with calls in a state that does not allow them failing. */
    private static List<MediaPlayer> players() {
        List<MediaPlayer> players = new ArrayList<>();
        // The listener applies only to players created after this call; ASSERT turns any call made
        // in a state that forbids it into an assertion failure instead of letting it pass
        // unnoticed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
            players.add(player);
        });
        // Empty when returned and filled as players are made; callers take the last element as the
        // screen's current player.
        return players;
    }

    private static Thread clock(Activity preview) throws ReflectiveOperationException {
        // getDeclaredField looks only at the runtime class itself, so each preview activity must
        // declare threadPreview directly.
        Field field = preview.getClass().getDeclaredField("threadPreview");
        field.setAccessible(true);
        return (Thread) field.get(preview);
    }

    /** Issue 16: with the music playing, Apply keeps it playing; muted, it stays off across leaving and returning; on
     *  again, the old player is released; destroying the screen releases the player and ends the clock thread. */
    private static void musicFollowsTheSoundChoiceAndGoesWithTheScreen(ActivityController<? extends Activity> screen, List<MediaPlayer> players) throws Exception {
        // The screen must come from an ActivityController so the test can drive pause, resume and
        // destroy; its player must already exist, as the last one in players.
        Activity preview = screen.get();
        MediaPlayer first = players.get(players.size() - 1);
        preview.findViewById(R.id.btnApplied).performClick();
        assertTrue(first.isPlaying());
        preview.findViewById(R.id.btnSound).performClick();
        // Pausing and resuming stands for leaving and coming back; the muted player must not
        // restart.
        screen.pause().resume();
        assertFalse(first.isPlaying());
        preview.findViewById(R.id.btnSound).performClick();
        // Turning sound back on makes a new player, and the old one must be in END, meaning it was
        // released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        Thread clock = clock(preview);
        screen.pause().stop().destroy();
        // After destroy, the newest player must also be released, and the clock thread is given up
        // to one second to finish.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(players.size() - 1)).getState());
        clock.join(1000);
        assertFalse(clock.isAlive());
    }

    // J8: Home item -> preview in the bundle's colours and fonts; Apply stores the keys and is reported.
    @Test
    public void downloadedItemPreviewsInBundleStyleAndApplies() throws Exception {
        File folder = TestHost.bundle("neon_ring");
        // The counts of earlier events for item 101 are taken first, so the final wait checks that
        // each grew by exactly one.
        int applied = TestHost.server.count("applied", 101), viewed = TestHost.server.count("viewed", 101);
        AGCA_PreviewActivity preview = previewNeonRing();
        TextView clock = preview.findViewById(R.id.textClockPreview);
        // Cyan clock text, white date text and the clock.ttf font all come from the neon_ring
        // bundle and not from the app's defaults.
        assertEquals(Color.parseColor("#00E5FF"), clock.getCurrentTextColor());
        assertEquals(Color.parseColor("#FFFFFF"), ((TextView) preview.findViewById(R.id.textDatePreview)).getCurrentTextColor());
        assertEquals("50%", TestHost.text(preview, R.id.txtPercentagePreview));
        assertEquals("clock.ttf", shadowOf(clock.getTypeface()).getFontDescription().getFamilyName());
        preview.findViewById(R.id.btnApplied).performClick();
        assertEquals("Applied Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("neon_ring", AGCA_SharedPreference.getApplyAnimationName(app));
        assertEquals(new File(folder, "json/data.json").getPath(), AGCA_SharedPreference.getStringPreference(app, "charging_animations_apply", ""));
        assertEquals(-1, AGCA_SharedPreference.getIntegerPreference(app, "charging_type", 0));
        assertEquals("Applied", TestHost.text(preview, R.id.txtApply));
        // The reports are sent asynchronously, so this waits instead of asserting at once.
        TestHost.idleUntil(() -> TestHost.server.count("applied", 101) == applied + 1 && TestHost.server.count("viewed", 101) == viewed + 1);
    }

    // J8 sound toggle: the item's sound goes off and the applied choice keeps it off.
    @Test
    public void soundButtonMutesTheItemAndApplyKeepsItMuted() throws Exception {
        TestHost.bundle("neon_ring");
        AGCA_PreviewActivity preview = previewNeonRing();
        preview.findViewById(R.id.btnSound).performClick();
        assertFalse(new AGCA_DataBase(app).caGetSound(101).isSoundBoolean());
        preview.findViewById(R.id.btnApplied).performClick();
        // The default passed is true, so false proves that the muted choice was stored.
        assertFalse(AGCA_SharedPreference.getBooleanPreference(app, "charging_apply_soundOn", true));
    }

    // J8 (issue 16): the preview's music through Apply, mute, leaving and returning, and the screen's end.
    @Test
    public void previewMusicFollowsTheSoundChoiceAndGoesWithTheScreen() throws Exception {
        TestHost.bundle("neon_ring");
        List<MediaPlayer> players = players();
        RecyclerView rows = TestHost.home().findViewById(R.id.categoryRecyclerView);
        ((RecyclerView) rows.getChildAt(0).findViewById(R.id.subCategoryRecyclerView)).getChildAt(0).performClick();
        // Built from the intent the tap started, instead of through TestHost.follow, so the shared
        // check can drive this screen's lifecycle.
        musicFollowsTheSoundChoiceAndGoesWithTheScreen(Robolectric.buildActivity(AGCA_PreviewActivity.class, shadowOf(app).getNextStartedActivity()).setup(), players);
    }

    // J8 with sound off in settings: the button offers the switch; once on, it toggles the item instead.
    @Test
    public void withSoundOffTheSoundButtonOffersTheSwitch() throws Exception {
        TestHost.bundle("neon_ring");
        // With the global sound setting off, the sound button shows a dialog instead of toggling
        // the item.
        AGCA_SharedPreference.setBooleanPreference(app, "charging_sound", false);
        AGCA_PreviewActivity preview = previewNeonRing();
        preview.findViewById(R.id.btnSound).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CompoundButton) dialog.findViewById(R.id.switchSound)).performClick();
        assertTrue(AGCA_SharedPreference.getBooleanPreference(app, "charging_sound", false));
        Thread clock = clock(preview);
        // Closing the dialog after turning sound on must also end the preview's clock thread, as
        // the join and isAlive check show.
        dialog.findViewById(R.id.cancel).performClick();
        clock.join(1000);
        assertFalse(clock.isAlive());
        preview.findViewById(R.id.btnSound).performClick();
        // With the setting on, the second tap opens no new dialog; item 101 being in the database
        // shows the tap reached the item.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(new AGCA_DataBase(app).caCheckDatabaseID(101));
    }

    // J11: 34 tracks, play/pause, select writes the track over the bundle's data.mp3.
    @Test
    public void musicScreenPlaysAndWritesTheChosenTrackIntoTheBundle() throws Exception {
        File folder = TestHost.bundle("neon_ring");
        AGCA_PreviewActivity preview = previewNeonRing();
        preview.findViewById(R.id.btnMusic).performClick();
        AGCA_MusicActivity music = (AGCA_MusicActivity) TestHost.follow();
        RecyclerView list = music.findViewById(R.id.downloadedAnimationRecyclerView);
        assertEquals(34, list.getAdapter().getItemCount());
        // Row 2 is the third track; after 100 ms its button shows the pause icon, and a second tap
        // brings back the play icon.
        list.getChildAt(2).findViewById(R.id.btnPlay).performClick();
        TestHost.pass(Duration.ofMillis(100));
        ImageView play = list.getChildAt(2).findViewById(R.id.btnPlay);
        assertEquals(R.drawable.ic_music_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        TestHost.pass(Duration.ofMillis(100));
        assertEquals(R.drawable.ic_music_play, shadowOf(((ImageView) list.getChildAt(2).findViewById(R.id.btnPlay)).getDrawable()).getCreatedFromResId());
        // Selecting row 2 copies raw resource data_3 byte for byte over music/data.mp3 and records
        // 2 as item 101's soundChangeNumber.
        list.getChildAt(2).findViewById(R.id.btnSelectMusic).performClick();
        byte[] track;
        try (InputStream in = app.getResources().openRawResource(R.raw.data_3)) {
            track = in.readAllBytes();
        }
        assertArrayEquals(track, Files.readAllBytes(new File(folder, "music/data.mp3").toPath()));
        assertEquals(2, new AGCA_DataBase(app).caGetSound(101).soundChangeNumber);
    }

    // J9 (issue 9): downloaded tab -> preview; an applied video shows as applied when opened again.
    @Test
    public void downloadedTabPreviewsAndShowsAnAppliedVideoAsApplied() throws Exception {
        File folder = TestHost.bundle("neon_flow");
        AGCA_MainActivity main = TestHost.home();
        ((TabLayout) main.findViewById(R.id.bottomLayout)).getTabAt(1).view.performClick();
        TestHost.pass(Duration.ofMillis(100));
        RecyclerView downloaded = main.findViewById(R.id.downloadedAnimationRecyclerView);
        downloaded.getChildAt(0).findViewById(R.id.relativeLayout).performClick();
        AGCA_PreviewDownloadActivity preview = (AGCA_PreviewDownloadActivity) TestHost.follow();
        previews.add(preview);
        assertEquals(Color.parseColor("#76FF03"), ((TextView) preview.findViewById(R.id.textClockPreview)).getCurrentTextColor());
        // Before Apply, the applied label is hidden; after Apply, opening the same row again must
        // show it as "Applied".
        assertEquals(View.GONE, preview.findViewById(R.id.txtApply).getVisibility());
        preview.findViewById(R.id.btnApplied).performClick();
        assertEquals(new File(folder, "video/data.mp4").getPath(), AGCA_SharedPreference.getStringPreference(app, "charging_video_apply", ""));
        downloaded.getChildAt(0).findViewById(R.id.relativeLayout).performClick();
        AGCA_PreviewDownloadActivity again = (AGCA_PreviewDownloadActivity) TestHost.follow();
        previews.add(again);
        assertEquals(View.VISIBLE, again.findViewById(R.id.txtApply).getVisibility());
        assertEquals("Applied", TestHost.text(again, R.id.txtApply));
    }

    // J9 (issue 16): the same for a downloaded bundle's preview, once its sound is turned on.
    @Test
    public void downloadedPreviewMusicFollowsTheSoundChoiceAndGoesWithTheScreen() throws Exception {
        TestHost.bundle("neon_ring");
        List<MediaPlayer> players = players();
        AGCA_MainActivity main = TestHost.home();
        ((TabLayout) main.findViewById(R.id.bottomLayout)).getTabAt(1).view.performClick();
        TestHost.pass(Duration.ofMillis(100));
        ((RecyclerView) main.findViewById(R.id.downloadedAnimationRecyclerView)).getChildAt(0).findViewById(R.id.relativeLayout).performClick();
        ActivityController<AGCA_PreviewDownloadActivity> screen = Robolectric.buildActivity(AGCA_PreviewDownloadActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Sound is turned on first, because the shared check expects the player to keep playing
        // after Apply.
        screen.get().findViewById(R.id.btnSound).performClick();
        musicFollowsTheSoundChoiceAndGoesWithTheScreen(screen, players);
    }

    // J23: the prompt comes at review_count, again after review_count + 1 more applies, never once reviewed.
    @Test
    public void reviewPromptShowsAtTheConfiguredCountAndNotOnceReviewed() throws Exception {
        TestHost.bundle("neon_ring");
        AGCA_PreviewActivity preview = previewNeonRing();
        View apply = preview.findViewById(R.id.btnApplied);
        // Traced: the prompt shows after apply 1; Rate later, then applies 2 to 4 show nothing
        // new; apply 5 shows a second prompt; Rate now opens a view intent; applies 6 to 10 show
        // nothing new.
        apply.performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.review_dialog_title), ((TextView) review.findViewById(com.lib.master.R.id.dialogTitle)).getText().toString());
        review.findViewById(com.lib.master.R.id.rateLater).performClick();
        for (int i = 0; i < 3; i++) apply.performClick();
        assertSame(review, ShadowDialog.getLatestDialog());
        apply.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(review, again);
        again.findViewById(com.lib.master.R.id.rateNow).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        for (int i = 0; i < 5; i++) apply.performClick();
        assertSame(again, ShadowDialog.getLatestDialog());
    }
}
