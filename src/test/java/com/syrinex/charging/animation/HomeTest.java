/*
 * Robolectric tests drive the home screen through its views and check what it starts, shows and
 * stores. Each test gets the content server from the @Before step and builds the home activity
 * with TestHost.home(). It then clicks views, idles the main looper, and reads started intents,
 * dialogs and toasts from Robolectric shadows. The row helpers find cards by adapter position, so
 * a card must be laid out before it is looked up. Two tests replace the shared AGCA_DataManager
 * interface and restore it in finally, so later tests see the working one. The ZipService tests
 * call the downloader and decoder directly and check the files they write under the cache folder.
 */
package com.syrinex.charging.animation;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lib.master.ZipService;
import com.syrinex.charging.animation.activity.AGCA_AnimationActivity;
import com.syrinex.charging.animation.activity.AGCA_MainActivity;
import com.syrinex.charging.animation.activity.AGCA_PremiumActivity;
import com.syrinex.charging.animation.activity.AGCA_PreviewActivity;
import com.syrinex.charging.animation.activity.AGCA_PrivacyActivity;
import com.syrinex.charging.animation.data.AGCA_DataInterface;
import com.syrinex.charging.animation.data.AGCA_DataManager;
import com.syrinex.charging.animation.adapter.AGCA_SubCategoryAdapter;
import com.syrinex.charging.animation.model.AGCA_CategoryDataModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.io.FilesKt;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Robolectric's application; its shadow collects activities started from any context, which
     * tap reads back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() {
        // Runs before every test so the base URLs used below point at a live server.
        TestHost.server();
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static View category(AGCA_MainActivity home, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // only visible categories can be passed here without scrolling first.
        return list(home, R.id.categoryRecyclerView).findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView row(AGCA_MainActivity home, int position) {
        // Each category card holds its own horizontal list of items, looked up inside the card's
        // view.
        return category(home, position).findViewById(R.id.subCategoryRecyclerView);
    }

    private static void search(AGCA_MainActivity home, String query) {
        ((EditText) home.findViewById(R.id.editSearch)).setText(query);
        // The test takes the progress bar going away as the sign that the filtered lists are in
        // place.
        TestHost.idleUntil(() -> !home.findViewById(R.id.progressbar).isShown());
    }

    private static void tab(AGCA_MainActivity home, int position) {
        ((TabLayout) home.findViewById(R.id.bottomLayout)).getTabAt(position).select();
        // Lets 100 ms of looper time pass so the tab change and its layout switch settle before
        // visibility is checked.
        TestHost.pass(Duration.ofMillis(100));
    }

    private Intent tap(View view) {
        // The click only queues some of its work; idling the main looper runs it before the
        // started activity is read.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Removes and returns the next started intent, or null if the click started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The first tap on an item asks for the storage permissions; the user answers. */
    private static void answerPermission(AGCA_MainActivity home, int result) {
        // Clicks the first item of the first row, which is what triggers the permission request on
        // first use.
        row(home, 0).getChildAt(0).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Feeds the answer back as the system would, using the request code and permissions the
        // activity asked for.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    /**
     * Records which ZipService callback fired; end stays null until one does, so it doubles as a
     * completion flag.
     */
    private static class Outcome implements ZipService.Callback {
        String end;

        @Override
        public void onSuccess() {
            end = "success";
        }

        @Override
        public void onError() {
            end = "error";
        }
    }

    private String download(String name) {
        Outcome outcome = new Outcome();
        // Builds the URL as server base plus bundles/<name>.zip, so a name the server does not
        // hold leads to the error path.
        new ZipService().startDownloadService(app, TestHost.server.baseUrl() + "bundles/" + name + ".zip", outcome);
        // Blocks until either callback has set end.
        TestHost.idleUntil(() -> outcome.end != null);
        return outcome.end;
    }

    // J4
    @Test
    public void homeShowsCategoryRowsTabsAndSearchMatches() {
        AGCA_MainActivity home = TestHost.home();
        // Two category titles, each followed by the Explore more tile that ends its row.
        assertEquals(List.of("Neon", "Explore more", "Nature", "Explore more"), TestHost.texts(list(home, R.id.categoryRecyclerView)));
        // Six entries: five items plus the Explore more tile, matching the five items the Neon
        // grid loads below.
        assertEquals(6, row(home, 0).getAdapter().getItemCount());
        search(home, "ring");
        // Only one category has an item matching the query, so the other category card is dropped.
        assertEquals(1, list(home, R.id.categoryRecyclerView).getAdapter().getItemCount());
        assertEquals(2, row(home, 0).getAdapter().getItemCount());
        tab(home, 1);
        assertTrue(home.findViewById(R.id.downloadLayout).isShown());
        assertTrue(home.findViewById(R.id.noDownload).isShown());
        tab(home, 2);
        assertTrue(home.findViewById(R.id.settingLayout).isShown());
        assertFalse(home.findViewById(R.id.animationLayout).isShown());
    }

    @Test
    public void searchWithoutMatchShowsNotFoundAndCloseBringsCategoriesBack() {
        AGCA_MainActivity home = TestHost.home();
        search(home, "zzz");
        assertTrue(home.findViewById(R.id.notDataFoundLayout).isShown());
        // An empty search result hides the list instead of showing an empty one.
        assertFalse(home.findViewById(R.id.categoryRecyclerView).isShown());
        home.findViewById(R.id.btnClose).performClick();
        assertFalse(home.findViewById(R.id.notDataFoundLayout).isShown());
        // Closing the search restores both categories, not just the last filtered set.
        assertEquals(2, list(home, R.id.categoryRecyclerView).getAdapter().getItemCount());
    }

    // J5
    @Test
    public void viewAllAndExploreOpenTheCategoryGridWhosePagingStopsAtItsEnd() {
        AGCA_MainActivity home = TestHost.home();
        // Position 3 of the second row is off screen at first; scrolling and idling lay it out so
        // its holder exists.
        row(home, 1).scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        Intent explore = tap(row(home, 1).findViewHolderForAdapterPosition(3).itemView);
        // The Explore tile carries the category id and name; the 0 default makes a missing id
        // extra fail the check.
        assertEquals(2, explore.getIntExtra("id", 0));
        assertEquals("Nature", explore.getStringExtra("category_name"));
        category(home, 0).findViewById(R.id.btnViewAll).performClick();
        Activity grid = TestHost.follow();
        assertTrue(grid instanceof AGCA_AnimationActivity);
        assertEquals("Neon", ((TextView) grid.findViewById(R.id.title)).getText().toString());
        RecyclerView.Adapter<?> items = list(grid, R.id.animationRecyclerView).getAdapter();
        // Waits for the grid to reach five items, the full Neon category.
        TestHost.idleUntil(() -> items.getItemCount() == 5);
        TestHost.pass(Duration.ofSeconds(1));
        // Another second of paging must not add or repeat items, so the count must stay at five
        // once the end is reached.
        assertEquals(5, items.getItemCount());
    }

    // J5: no answer
    @Test
    public void categoryGridOffersRetryWhenTheServerCannotBeReached() throws Exception {
        AGCA_MainActivity home = TestHost.home();
        AGCA_DataInterface online = AGCA_DataManager.INSTANCE.getNewInterface();
        // Binding port 0 gets a free port; closing the socket right away leaves a port that
        // refuses connections.
        try (ServerSocket closed = new ServerSocket(0)) {
            AGCA_DataManager.INSTANCE.setNewInterface(new Retrofit.Builder().baseUrl("http://127.0.0.1:" + closed.getLocalPort() + "/json/")
                    .addConverterFactory(GsonConverterFactory.create()).build().create(AGCA_DataInterface.class));
        }
        // The data manager is a shared singleton, so the finally block always puts the working
        // interface back.
        try {
            category(home, 0).findViewById(R.id.btnViewAll).performClick();
            Activity grid = TestHost.follow();
            TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertTrue(TestHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.getString(R.string.no_response_title)));
            // Switched back before the retry click so that the retry reaches the server and loads
            // the grid.
            AGCA_DataManager.INSTANCE.setNewInterface(online);
            ShadowDialog.getLatestDialog().findViewById(com.lib.master.R.id.responseNow).performClick();
            RecyclerView.Adapter<?> items = list(grid, R.id.animationRecyclerView).getAdapter();
            TestHost.idleUntil(() -> items.getItemCount() == 5);
            // After a successful retry the grid list is shown again, not left hidden behind the
            // error state.
            assertTrue(grid.findViewById(R.id.animationRecyclerView).isShown());
        } finally {
            AGCA_DataManager.INSTANCE.setNewInterface(online);
        }
    }

    // J4 (issue 16): each downloaded item opens with its own media only; items appended to a row show as items.
    @Test
    public void rowItemsOpenWithTheirOwnMediaAndAppendedItemsShowAsItems() throws Exception {
        // Prepares the neon_ring bundle as already downloaded.
        TestHost.bundle("neon_ring");
        // Removing neon_flow's music folder makes that item open without music, which shows each
        // item opens only its own files.
        FilesKt.deleteRecursively(new File(TestHost.bundle("neon_flow"), "music"));
        AGCA_MainActivity home = TestHost.home();
        // Granted first, because the first item tap asks for storage access instead of opening the
        // item.
        answerPermission(home, PackageManager.PERMISSION_GRANTED);
        assertNotNull(tap(row(home, 0).findViewHolderForAdapterPosition(0).itemView).getStringExtra("music"));
        // Position 2 is the item whose music was deleted, so no music extra is passed.
        assertNull(tap(row(home, 0).findViewHolderForAdapterPosition(2).itemView).getStringExtra("music"));
        // Lays out the tail of the row so the appended item and the Explore tile are bound when
        // checked.
        row(home, 0).scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        ((AGCA_SubCategoryAdapter) row(home, 0).getAdapter()).caUpdate(new ArrayList<>(List.of(new AGCA_CategoryDataModel(106, "Neon Extra",
                TestHost.server.baseUrl() + "thumbs/neon_ring.png", TestHost.server.baseUrl() + "bundles/neon_extra.zip", "animation", "false", false))));
        // Lets the adapter's change notifications rebind the row before its children are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < row(home, 0).getChildCount(); i++) {
            View item = row(home, 0).getChildAt(i);
            // Before the append, positions 0 to 4 were items and 5 was Explore; with one item
            // added, only position 6 may show the Explore layout.
            assertEquals(row(home, 0).getChildAdapterPosition(item) == 6, item.findViewById(R.id.layoutOfExplore).isShown());
        }
    }

    // J6
    @Test
    public void lockedItemOffersPremiumAndTheRewardPathUnlocksIt() {
        AGCA_MainActivity home = TestHost.home();
        answerPermission(home, PackageManager.PERMISSION_GRANTED);
        // The second child of the first row is locked, as the premium animation over it shows.
        View pulse = row(home, 0).getChildAt(1);
        assertTrue(pulse.findViewById(R.id.premiumLottie).isShown());
        pulse.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The lock dialog's premium button opens the premium screen.
        Intent premium = tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPremium));
        assertEquals(AGCA_PremiumActivity.class.getName(), premium.getComponent().getClassName());
        // Clicked again because the first dialog ended in the premium screen; this opens a fresh
        // lock dialog for the reward path.
        pulse.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRewarded).performClick();
        // The reward finishes after some delay; the toast marks the unlock.
        TestHost.idleUntil(() -> "Animation unlocked".equals(ShadowToast.getTextOfLatestToast()));
        // The unlocked id is saved in the database; only this one item is unlocked.
        assertEquals(List.of(102), AGCA_PrivacyActivity.dataBase.caGetUnlock());
        // Once unlocked, the item shows the download icon instead of the premium mark.
        assertTrue(pulse.findViewById(R.id.imageDownload).isShown());
    }

    @Test
    public void refusedStoragePermissionIsNotRecorded() {
        AGCA_MainActivity home = TestHost.home();
        answerPermission(home, PackageManager.PERMISSION_DENIED);
        // A refusal shows this toast and leaves the permission flag unset, so the request can be
        // made again.
        assertEquals("Storage Permission Denied", ShadowToast.getTextOfLatestToast());
        assertFalse(AGCA_PrivacyActivity.prefConfig.getCheckedPermission());
    }

    // J7's downloader and issue 5 (the adapters' own call stops before it, in ZipService's key decoder)
    @Test
    public void zipServiceUnpacksAServedBundleAndAMissingOneEndsInError() {
        // A served bundle ends in success and is unpacked under cache/.new_data/<name>.
        assertEquals("success", download("neon_ring"));
        File bundle = new File(app.getCacheDir(), ".new_data/neon_ring");
        // The unpacked folder holds the data file, the json file and the music file from the
        // archive.
        assertTrue(new File(bundle, "data.txt").exists() && new File(bundle, "json/data.json").exists() && new File(bundle, "music/data.mp3").exists());
        // A bundle the server does not have ends in onError, not in a thrown exception.
        assertEquals("error", download("no_such_bundle"));
    }

    // J7's downloader (issue 14): the bundle is unpacked while the main thread is busy, not on it
    @Test
    public void zipServiceUnpacksOffTheMainThread() throws Exception {
        // The archive is saved under .zip_data before it is unpacked into .new_data.
        File zip = new File(app.getCacheDir(), ".zip_data/neon_ring.zip");
        File data = new File(app.getCacheDir(), ".new_data/neon_ring/data.txt");
        Outcome outcome = new Outcome();
        new ZipService().startDownloadService(app, TestHost.server.baseUrl() + "bundles/neon_ring.zip", outcome);
        // Polls for up to 500 × 20 ms = 10 s until the downloaded archive appears.
        for (int i = 0; i < 500 && !zip.isFile(); i++) Thread.sleep(20);
        // Gives the download time to queue its own main-thread work before the blocking task below
        // is posted.
        Thread.sleep(200);
        // A one-element array lets the lambda write a result the test can read afterwards.
        boolean[] unpackedMeanwhile = {false};
        // Queued after the download's end: holds the main thread for up to 5 s or until the data file is there.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                // Up to 250 × 20 ms = 5 s. If unpacking ran on the main thread, it would wait
                // behind this task and the file could not appear.
                for (int i = 0; i < 250 && !data.exists(); i++) Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // True only if the data file appeared while the main thread was held here.
            unpackedMeanwhile[0] = data.exists();
        });
        TestHost.idleUntil(() -> outcome.end != null);
        assertTrue(unpackedMeanwhile[0]);
        assertEquals("success", outcome.end);
    }

    // issue 5: the bundle data file's format
    @Test
    public void decodeDataFileTurnsALockMadeWithTheKeyIntoDataTxtAndAWrongKeyFails() throws Exception {
        // Builds a data.lock file in the format the decoder reads: Base64 of a 12-byte IV followed
        // by the AES-GCM ciphertext with its 128-bit tag.
        File folder = new File(app.getCacheDir(), "locked");
        folder.mkdirs();
        byte[] iv = new byte[12];
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The AES key is the SHA-256 digest of the passphrase, so the passphrase given to
        // decodeDataFile must hash to the same key.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest("key".getBytes(UTF_8)), "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal("{\"clock_font_size\":\"40\"}".getBytes(UTF_8));
        // copyOf pads the IV to its final length; the ciphertext is then copied in after the first
        // 12 bytes.
        byte[] lock = Arrays.copyOf(iv, 12 + sealed.length);
        System.arraycopy(sealed, 0, lock, 12, sealed.length);
        Files.writeString(new File(folder, "data.lock").toPath(), Base64.getEncoder().encodeToString(lock));
        Outcome wrong = new Outcome();
        // With the wrong passphrase the GCM tag check fails, so the callback reports an error and
        // no data.txt is written.
        new ZipService().decodeDataFile("other", folder.getPath(), wrong);
        assertEquals("error", wrong.end);
        assertFalse(new File(folder, "data.txt").exists());
        Outcome right = new Outcome();
        // The right passphrase decrypts the lock, writes the plain text to data.txt and deletes
        // data.lock.
        new ZipService().decodeDataFile("key", folder.getPath(), right);
        assertEquals("success", right.end);
        assertEquals("{\"clock_font_size\":\"40\"}", Files.readString(new File(folder, "data.txt").toPath()));
        assertFalse(new File(folder, "data.lock").exists());
    }

    // J10
    @Test
    public void deletingADownloadedBundleRemovesItsFolderAndUpdatesTheList() {
        // Downloaded before the home screen is built so the downloads tab lists the bundle.
        download("neon_ring");
        AGCA_MainActivity home = TestHost.home();
        tab(home, 1);
        RecyclerView downloaded = list(home, R.id.downloadedAnimationRecyclerView);
        assertEquals(1, downloaded.getAdapter().getItemCount());
        // The icon on a downloaded entry opens the delete dialog.
        downloaded.getChildAt(0).findViewById(R.id.imageDownload).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        // Deleting removes the unpacked folder from disk as well as the entry from the list.
        assertFalse(new File(app.getCacheDir(), ".new_data/neon_ring").exists());
        assertEquals(0, downloaded.getAdapter().getItemCount());
        // With the list empty, the no-downloads view is shown.
        assertTrue(home.findViewById(R.id.noDownload).isShown());
    }

    // J12
    @Test
    public void aPickedGalleryVideoOpensThePreviewAsGalleryVideo() {
        AGCA_MainActivity home = TestHost.home();
        tab(home, 2);
        home.findViewById(R.id.btnGallery).performClick();
        // The gallery button starts a document picker for result instead of a plain activity.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        Uri video = Uri.parse("content://media/external/video/media/7");
        // Delivers the picked video's URI, with read permission, as the picker's result.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(video).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(AGCA_PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview is told the source type and gets the URI as a string, not as intent data.
        assertEquals("GalleryVideo", preview.getStringExtra("type"));
        assertEquals(video.toString(), preview.getStringExtra("URI"));
    }

    // J20
    @Test
    public void settingsLinksOpenShareFeedbackRatePrivacyTermsAndMoreApps() {
        AGCA_MainActivity home = TestHost.home();
        tab(home, 2);
        // Share opens a chooser; the share intent itself is inside its EXTRA_INTENT.
        Intent share = tap(home.findViewById(R.id.btnShare)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.syrinex.charging.animation"));
        // Feedback is also wrapped in a chooser; its inner intent holds the support address.
        Intent feedback = tap(home.findViewById(R.id.btnFeedback)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"support@example.com"}, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("https://example.com/privacy", tap(home.findViewById(R.id.btnPrivacy)).getDataString());
        assertEquals("https://example.com/terms", tap(home.findViewById(R.id.btnTerms)).getDataString());
        assertEquals("https://example.com/store", tap(home.findViewById(R.id.btnApps)).getDataString());
        // Rate opens the library's rating dialog; its rate button then opens the store page.
        home.findViewById(R.id.btnRate).performClick();
        Intent rate = tap(ShadowDialog.getLatestDialog().findViewById(com.lib.master.R.id.rateNow));
        assertEquals("http://play.google.com/store/apps/details?id=com.syrinex.charging.animation", rate.getDataString());
        // Opening the store page from the dialog also saves that the user has reviewed.
        assertTrue(AGCA_PrivacyActivity.prefConfig.getReviewed());
    }

    // J21
    @Test
    public void backOffersTheExitDialogAndExitCloses() {
        AGCA_MainActivity home = TestHost.home();
        // Back does not finish right away; it opens the exit dialog.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(com.lib.master.R.id.continueNow).performClick();
        // Choosing continue closes the dialog and leaves the activity running.
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(com.lib.master.R.id.exitNow).performClick();
        // Choosing exit finishes the activity.
        assertTrue(home.isFinishing());
    }
}
