/*
 * Previews one charging-screen item: a video picked from the gallery (intent type "GalleryVideo"
 * with a "URI" extra), or a catalog item whose charging type is "animation" (a Lottie JSON file)
 * or "video". onCreate reads intent extras and helper objects, loads the last applied state from
 * shared preferences, then caSetData sets the applied badge and the sound button behaviour before
 * handing off to setNormalData. setNormalData shows the visual, starts a thread that refreshes the
 * battery, clock and date texts, styles those texts and wires the apply button. Applying writes
 * preferences that caGetData later reads back, so the "applied" badge always comes from comparing
 * this item's values with the stored ones. Sound depends on a global "charging_sound" preference,
 * a per-item flag kept in AGCA_DataBase, the static soundOn and one MediaPlayer that the lifecycle
 * callbacks pause, resume and release.
 */
package com.syrinex.charging.animation.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.database.AGCA_DataBase;
import com.syrinex.charging.animation.databinding.ActivityPreviewBinding;
import com.syrinex.charging.animation.databinding.DialogPermissionBinding;
import com.syrinex.charging.animation.model.AGCA_CategoryDataModel;
import com.syrinex.charging.animation.model.AGCA_ChargingDataItemModel;
import com.syrinex.charging.animation.utils.AGCA_ApiManager;
import com.syrinex.charging.animation.utils.AGCA_CounterConfig;
import com.syrinex.charging.animation.utils.AGCA_PrefConfig;
import com.syrinex.charging.animation.utils.AGCA_SharedPreference;
import com.syrinex.charging.animation.utils.Const;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieResult;
import com.android.volley.VolleyError;
import com.lib.master.LibDialog;
import com.lib.master.Utils;
import com.lib.master.ads.InterstitialAds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Its fields are shared state between lifecycle callbacks and click listeners; the refresh thread
 * touches views only through runOnUiThread.
 */
public class AGCA_PreviewActivity extends AppCompatActivity {
    private static final String TAG = "PreviewActivity";
    private AGCA_DataBase dataBase;
    /**
     * isSound mirrors the global "charging_sound" preference and stays false until caGetData runs.
     * soundNew starts true and is the baseline the sound toggle compares against to decide whether
     * the applied badge should show.
     */
    private boolean isSound, soundNew = true;
    /**
     * Static, so one value is shared by every instance of this activity; it holds whether the
     * current item's music is on.
     */
    public static boolean soundOn;
    /**
     * folderName is the last path segment of the charging bundle up to its first dot; for a bundle
     * "a/b/fire.zip" the split gives ["a","b","fire.zip"] and folderName becomes "fire".
     */
    private String folderName;
    private String[] cacheFolderName;
    private File jsonFile;
    /**
     * Holds the stored "charging_type": 0 after a gallery video is applied, -1 after a catalog
     * item is applied, and -1 by default.
     */
    private int custom;
    /**
     * music, animationJson and video come from the intent for this item; animation, uriCustom and
     * videoPreference are loaded by caGetData and hold what was last applied.
     */
    private String music, animationJson, video, animation, uriCustom, videoPreference;
    private AGCA_PrefConfig prefConfig;
    private AGCA_CounterConfig counterConfig;
    private Dialog dialog;
    /**
     * Comes from the intent; element 0 supplies the fonts, colours and sizes for catalog previews
     * and the whole list is stored when the item is applied.
     */
    private List<AGCA_ChargingDataItemModel> chargingDataItemList = new ArrayList<>();
    /**
     * The current refresh thread; it is interrupted before a new one starts and when the activity
     * goes back or is destroyed.
     */
    private Thread threadPreview;
    private AGCA_CategoryDataModel subCategory;
    private MediaPlayer mediaPlayer;
    /**
     * Set only on the gallery path, from the "URI" extra; setNormalData uses a non-null value to
     * choose the gallery video view.
     */
    private Uri uri;
    ActivityPreviewBinding binding;
    DialogPermissionBinding dialogPermissionBinding;

    /**
     * Parses jsonFile synchronously on the calling thread, so jsonFile must be set first;
     * setNormalData sets it just before calling. A missing file throws FileNotFoundException to
     * the caller.
     */
    private void caLoadAnimationPreview() throws FileNotFoundException {
        LottieResult<LottieComposition> lottieResult = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(jsonFile.getPath()), "1.0");
        if (lottieResult != null) {
            try {
                // A composition that failed to parse has a null value, in which case nothing is
                // shown.
                if (lottieResult.getValue() != null) {
                    binding.animationViewPreview.setComposition(lottieResult.getValue());
                    binding.animationViewPreview.setRepeatCount(LottieDrawable.INFINITE);
                    // The listener invalidates the view on every animation frame, and the infinite
                    // repeat count keeps the preview looping.
                    binding.animationViewPreview.addAnimatorUpdateListener(animation -> binding.animationViewPreview.invalidate());
                    binding.animationViewPreview.playAnimation();
                }
            } catch (Exception e) {
                // Any exception while applying the composition or starting playback is logged, and
                // the preview is left without an animation.
                Log.e(TAG, "caLoadAnimation: " + e.getMessage());
            }
        }
    }
    /**
     * Shows an interstitial only when the shared interval flag on AGCA_PrivacyActivity is set, ads
     * are enabled in prefConfig and counterConfig reports no purchase. The ad object and its flags
     * are static, so other screens share them.
     */
    private void caSetAds() {
        if (AGCA_PrivacyActivity.isInterstitialTime && prefConfig.isAppAds() && !counterConfig.isPurchasing()) {
            AGCA_PrivacyActivity.interstitialAds.showInterstitialAd(AGCA_PreviewActivity.this, R.raw.icon_box, new InterstitialAds.ShowCallBack() {
                @Override
                public void onAdShowed(@NonNull String msg) {
                    // Clearing the flag and counter restarts the interval before the next
                    // interstitial can be shown.
                    AGCA_PrivacyActivity.isInterstitialTime = false;
                    AGCA_PrivacyActivity.adCounter = 0;
                    Log.e(TAG, "onAdShowed: ");
                    // Preloads the next interstitial straight after this one is shown, using the
                    // ad unit from prefConfig.
                    AGCA_PrivacyActivity.interstitialAds.loadInterstitialAds(AGCA_PreviewActivity.this, prefConfig.getInterstitialAdsOne(), new InterstitialAds.LoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull String msg) {
                            Log.e(TAG, "onAdLoaded: ");
                        }

                        @Override
                        public void onAdFailed(@NonNull String msg) {
                            Log.e(TAG, "onAdFailed: " + msg);
                        }
                    });
                }

                @Override
                public void onAdFailedToShow(@NonNull String msg) {
                    Log.e(TAG, "onAdFailedToShow: " + msg);
                }
            });
        }
    }

    /**
     * Decides the applied badge and the sound icon, and wires the sound and music buttons, from
     * intent values compared with the applied state loaded by caGetData. The permission dialog's
     * cancel calls it again, which rebuilds the listeners and reruns setNormalData.
     */
    @SuppressLint({"SetTextI18n", "SimpleDateFormat", "UseCompatLoadingForDrawables"})
    private void caSetData() {
        binding.imgApply.setImageResource(R.drawable.ic_apply);
        // The "type" extra is required; requireNonNull throws if it is absent. The match ignores
        // case and surrounding spaces.
        if (Objects.requireNonNull(getIntent().getStringExtra("type")).trim().equalsIgnoreCase("GalleryVideo")) {
            uri = Uri.parse(getIntent().getStringExtra("URI"));
            if (uri != null) {
                binding.btnSound.setVisibility(View.GONE);
                binding.btnMusic.setVisibility(View.GONE);
            }
            // custom == 0 means the last applied item was a gallery video, so the badge shows only
            // when its stored URI string equals this one, ignoring case.
            if (custom == 0) {
                if (uri != null && uri.toString().trim().equalsIgnoreCase(uriCustom)) {
                    binding.imgApply.setImageResource(R.drawable.ic_applied);
                    binding.txtApply.setText(R.string.preview_applied);
                    binding.txtApply.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Only "animation" and "video" types get a badge check; any other type falls through
            // with the default apply icon.
            if (subCategory.getCharging_type().trim().equalsIgnoreCase("animation")) {
                jsonFile = new File(animationJson);
                if (custom == -1) {
                    if (animationJson != null && animationJson.trim().equalsIgnoreCase(animation)) {
                        binding.imgApply.setImageResource(R.drawable.ic_applied);
                        binding.txtApply.setText(R.string.preview_applied);
                        binding.txtApply.setVisibility(View.VISIBLE);
                    }
                }
            } else if (subCategory.getCharging_type().trim().equalsIgnoreCase("video")) {
                if (custom == -1) {
                    if (video != null && video.trim().equalsIgnoreCase(videoPreference)) {
                        binding.imgApply.setImageResource(R.drawable.ic_applied);
                        binding.txtApply.setText(R.string.preview_applied);
                        binding.txtApply.setVisibility(View.VISIBLE);
                    }
                }
            }
            binding.animationViewPreview.setOnClickListener(view -> binding.animationViewPreview.pauseAnimation());
            // The initial sound icon follows the global switch (default on). With the switch on,
            // an existing database row for this item decides; without a row, the item's is_music
            // flag decides.
            if (AGCA_SharedPreference.getBooleanPreference(this, "charging_sound", true)) {
                if (dataBase.caCheckDatabaseID(subCategory.getCharging_id())) {
                    soundOn = dataBase.caGetSound(subCategory.getCharging_id()).isSoundBoolean();
                    if (!soundOn) {
                        dataBase.caGetSound(subCategory.getCharging_id());
                        binding.imageSound.setImageResource(R.drawable.ic_with_out_sound);
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            soundOn = false;
                        }
                    } else {
                        binding.imageSound.setImageResource(R.drawable.ic_with_sound);
                        binding.txtApply.setVisibility(View.VISIBLE);
                        caSetMediaPlayer();
                        soundOn = true;
                    }
                } else {
                    if (subCategory.is_music()) {
                        binding.imageSound.setImageResource(R.drawable.ic_with_sound);
                        caSetMediaPlayer();
                        soundOn = true;
                    } else {
                        binding.imageSound.setImageResource(R.drawable.ic_with_out_sound);
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            soundOn = false;
                        }
                    }
                }
            } else {
                binding.imageSound.setImageResource(R.drawable.ic_with_out_sound);
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    soundOn = false;
                }
            }
            // Which listener the sound button gets is fixed when this method runs. With the global
            // switch off, the button opens the sound permission dialog instead of toggling.
            if (AGCA_SharedPreference.getBooleanPreference(this, "charging_sound", true)) {
                binding.btnSound.setOnClickListener(view -> {
                    cacheFolderName = subCategory.getCharging_bundle().split("/");
                    folderName = cacheFolderName[cacheFolderName.length - 1].split("\\.")[0];

                    // When the item has a row, the stored flag is flipped and written back. In
                    // both branches the badge shows only when the applied name matches and
                    // soundNew was false, and then soundNew turns true; otherwise the badge clears
                    // and soundNew turns false. Right after applying, soundNew is true, so the
                    // first press clears the badge and a second press, which restores the applied
                    // sound state, shows it again.
                    if (dataBase.caCheckDatabaseID(subCategory.getCharging_id())) {
                        soundOn = dataBase.caGetSound(subCategory.getCharging_id()).isSoundBoolean();
                        if (soundOn) {
                            soundOn = dataBase.caGetSound(subCategory.getCharging_id()).isSoundBoolean();
                            binding.imageSound.setImageResource(R.drawable.ic_with_out_sound);
                            if (mediaPlayer != null) {
                                mediaPlayer.pause();
                            }
                            soundOn = false;
                            dataBase.caUpdateSoundBoolean(subCategory.getCharging_id(), soundOn);
                            if (soundOn == soundNew && Objects.equals(AGCA_SharedPreference.getApplyAnimationName(this), folderName)) {
                                binding.imgApply.setImageResource(R.drawable.ic_applied);
                                binding.txtApply.setText(R.string.preview_applied);
                                binding.txtApply.setVisibility(View.VISIBLE);
                                soundNew = true;
                            } else {
                                binding.imgApply.setImageResource(R.drawable.ic_apply);
                                binding.txtApply.setVisibility(View.GONE);
                                soundNew = false;
                            }
                        } else {
                            soundOn = dataBase.caGetSound(subCategory.getCharging_id()).isSoundBoolean();
                            binding.imageSound.setImageResource(R.drawable.ic_with_sound);
                            binding.txtApply.setVisibility(View.VISIBLE);
                            caSetMediaPlayer();
                            soundOn = true;
                            dataBase.caUpdateSoundBoolean(subCategory.getCharging_id(), soundOn);
                            if (soundOn != soundNew && Objects.equals(AGCA_SharedPreference.getApplyAnimationName(this), folderName)) {
                                binding.imgApply.setImageResource(R.drawable.ic_applied);
                                binding.txtApply.setText(R.string.preview_applied);
                                binding.txtApply.setVisibility(View.VISIBLE);
                                soundNew = true;
                            } else {
                                binding.imgApply.setImageResource(R.drawable.ic_apply);
                                binding.txtApply.setVisibility(View.GONE);
                                soundNew = false;
                            }
                        }
                        // Reads the flag again after the update, so soundOn ends equal to the
                        // stored value.
                        soundOn = dataBase.caGetSound(subCategory.getCharging_id()).isSoundBoolean();
                    } else {
                        // With no row yet, the toggle works on the in-memory soundOn instead of a
                        // stored flag.
                        if (soundOn) {
                            binding.imageSound.setImageResource(R.drawable.ic_with_out_sound);
                            binding.txtApply.setVisibility(View.GONE);
                            if (mediaPlayer != null) {
                                mediaPlayer.pause();
                            }
                            soundOn = false;
                        } else {
                            binding.imageSound.setImageResource(R.drawable.ic_with_sound);
                            binding.txtApply.setVisibility(View.VISIBLE);
                            caSetMediaPlayer();
                            soundOn = true;
                        }
                        // Unlike the branch with a row, the badge shows here when the new sound
                        // state equals soundNew.
                        if (Objects.equals(AGCA_SharedPreference.getApplyAnimationName(this), folderName) && soundOn == soundNew) {
                            binding.imgApply.setImageResource(R.drawable.ic_applied);
                            binding.txtApply.setText(R.string.preview_applied);
                            binding.txtApply.setVisibility(View.VISIBLE);
                            soundNew = true;
                        } else {
                            binding.imgApply.setImageResource(R.drawable.ic_apply);
                            binding.txtApply.setVisibility(View.GONE);
                            soundNew = false;
                        }
                        // Adds the row, so every later press on this item takes the database
                        // branch above.
                        dataBase.caAddSound(subCategory.getCharging_id(), subCategory.getCharging_name(), soundOn);
                    }
                });
            } else {
                // The dialog's switch writes the global "charging_sound" preference at once and
                // updates the On/Off label.
                binding.btnSound.setOnClickListener(view -> {
                    dialogPermissionBinding = DialogPermissionBinding.inflate(getLayoutInflater());
                    dialog = new Dialog(AGCA_PreviewActivity.this);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(dialogPermissionBinding.getRoot());
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    dialog.setCanceledOnTouchOutside(false);
                    // isSound holds the preference value from the last caGetData call.
                    dialogPermissionBinding.switchSound.setChecked(isSound);
                    dialogPermissionBinding.switchSound.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        AGCA_SharedPreference.setBooleanPreference(AGCA_PreviewActivity.this, "charging_sound", isChecked);
                        dialogPermissionBinding.showPlaySoundText.setText(isChecked ? getResources().getString(R.string.on) : getResources().getString(R.string.off));
                    });
                    dialogPermissionBinding.cancel.setOnClickListener(v -> {
                        dialog.dismiss();
                        // Running caSetData again re-evaluates the icons and the sound button
                        // listener against the preference the switch may have just changed.
                        caSetData();
                    });
                    dialog.show();
                });
            }
            // Before opening the music screen, any player is released and, if one existed, soundOn
            // is set to false; the current soundOn is then stored by updating or adding the item's
            // row.
            binding.btnMusic.setOnClickListener(view -> {
                binding.imageSound.setImageResource(R.drawable.ic_with_out_sound);
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                    soundOn = false;
                }
                if (dataBase.caCheckDatabaseID(subCategory.getCharging_id())) {
                    dataBase.caUpdateSoundBoolean(subCategory.getCharging_id(), soundOn);
                } else {
                    dataBase.caAddSound(subCategory.getCharging_id(), subCategory.getCharging_name(), soundOn);
                }

                Intent intent = new Intent(AGCA_PreviewActivity.this, AGCA_MusicActivity.class);
                // The sound model is read after that update or add, and the current music path
                // goes along with it.
                intent.putExtra("soundModel", dataBase.caGetSound(subCategory.getCharging_id()));

                intent.putExtra("musicPath", music);
                startActivity(intent);
            });
        }
        // Runs on both the gallery and the catalog path.
        setNormalData();
    }

    /**
     * Builds the database, counter and preference helpers and reads the intent extras. onCreate
     * calls it before caGetData and caSetData because both use these fields.
     */
    @SuppressLint("SimpleDateFormat")
    private void caSetToolbar() {
        dataBase = new AGCA_DataBase(this);
        counterConfig = new AGCA_CounterConfig(this);
        prefConfig = new AGCA_PrefConfig(this);
        subCategory = getIntent().getParcelableExtra("subCategoryList");
        animationJson = getIntent().getStringExtra("animationJson");
        video = getIntent().getStringExtra("video");
        music = getIntent().getStringExtra("music");
        // The list is taken from the intent with an unchecked cast. Catalog previews need at least
        // one element, since setNormalData reads element 0.
        chargingDataItemList = (List<AGCA_ChargingDataItemModel>) getIntent().getSerializableExtra("chargingDataList");
        // Going through onBackPressed makes sure the refresh thread and player are stopped.
        binding.backArrow.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Plays the gallery video muted and looping. Once the video is prepared it also reloads the
     * applied state through caGetData.
     */
    private void caSetVideoPlayerPreview() {
        if (uri != null) {
            binding.videoViewPreview.setVideoURI(uri);
            binding.videoViewPreview.setOnPreparedListener(mp -> {
                mp.setVolume(0, 0);
                binding.videoViewPreview.start();
                caGetData();
                if (!isSound) {
                    mp.setVolume(0, 0);
                }
                mp.setLooping(true);
            });
        }
    }

    /**
     * Runs only while reviews are active in prefConfig and getReviewed is exactly FALSE; a null
     * value skips it. The stored counter climbs by one per apply and, on reaching
     * AGCA_SplashActivity.reviewCount, shows the dialog and resets to 0. With reviewCount 3, the
     * stored values go 0→1→2→3, and the fourth call shows the dialog.
     */
    private void caSetReview() {
        if (prefConfig.isActiveReview() && Boolean.FALSE.equals(prefConfig.getReviewed())) {
            int reviewCounter = counterConfig.getReviewCounter();
            if (reviewCounter == AGCA_SplashActivity.reviewCount) {
                reviewCounter = 0;
                LibDialog libDialog = new LibDialog();
                libDialog.showReviewDialog(AGCA_PreviewActivity.this, getPackageName(), getString(R.string.review_dialog_title),
                        getString(R.string.review_dialog_description), () -> {
                            Const.INSTANCE.caEventCall(AGCA_PreviewActivity.this, "agca_dialog_review", "review_success");
                            // Marking the review done makes the check above fail, so the dialog is
                            // not offered again.
                            prefConfig.setReviewed(true);
                        });
            } else {
                reviewCounter++;
            }
            counterConfig.setReviewCounter(reviewCounter);
        }
    }

    /**
     * Reports a view for catalog items (both callbacks ignore the result), shows the video or
     * animation, starts the refresh thread, styles the texts and wires the apply button. It can
     * run more than once per activity through caSetData.
     */
    private void setNormalData() {
        if (!Objects.requireNonNull(getIntent().getStringExtra("type")).trim().equalsIgnoreCase("GalleryVideo")) {
            AGCA_ApiManager.apiManager.chargingAnimationView(this, subCategory.getCharging_id(), new AGCA_ApiManager.ResponseHandler() {
                @Override
                public void response(@Nullable String response) {
                }

                @Override
                public void failure(@Nullable VolleyError volleyError) {

                }
            });
        }
        // uri is non-null only for gallery previews, so only they reach the muted player setup.
        if (uri != null) {
            binding.videoViewPreview.setVisibility(View.VISIBLE);
            caSetVideoPlayerPreview();
        }
        if (Objects.requireNonNull(getIntent().getStringExtra("type")).trim().equalsIgnoreCase("GalleryVideo")) {
            if (uri != null) {
                binding.layoutVideoPreview.setVisibility(View.VISIBLE);
                binding.btnSound.setVisibility(View.GONE);
            }
        } else {
            if (subCategory.getCharging_type().trim().equalsIgnoreCase("animation")) {
                binding.layoutVideoPreview.setVisibility(View.GONE);
                try {
                    // jsonFile is rebuilt from animationJson right before loading, because
                    // caLoadAnimationPreview reads it.
                    jsonFile = new File(animationJson);
                    caLoadAnimationPreview();
                } catch (FileNotFoundException e) {
                    Log.e(TAG, "caSetData: " + e.getMessage());
                }
            } else if (subCategory.getCharging_type().trim().equalsIgnoreCase("video")) {
                binding.layoutVideoPreview.setVisibility(View.VISIBLE);
                // The "video" extra must be present for video items; the completion listener
                // starts the view again, so the preview loops.
                binding.videoViewPreview.setVideoURI(Uri.parse(video));
                binding.videoViewPreview.start();
                binding.videoViewPreview.setOnCompletionListener(mp -> binding.videoViewPreview.start());
            }
        }
        // Refreshes the battery, clock and date texts every 100 ms until interrupted; a rebuild
        // ends the previous one.
        if (threadPreview != null) {
            // Interrupting the previous thread keeps a single updater running when this method
            // runs again.
            threadPreview.interrupt();
        }
        threadPreview = new Thread() {
            @Override
            @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
            public void run() {
                try {
                    // An interrupt that arrives during sleep throws InterruptedException and ends
                    // the loop through the catch. An interrupt that arrives between sleeps is
                    // caught by the isInterrupted check.
                    while (!isInterrupted()) {
                        Thread.sleep(100);
                        // The view updates are posted to the main thread because views may only be
                        // changed there.
                        runOnUiThread(() -> {
                            SimpleDateFormat simpleDateFormat;
                            // Only a system value of "24" selects the 24-hour pattern; any other
                            // value, including null, gives 12-hour time with an AM/PM marker, so
                            // 13:05 shows as "13:05" or "01:05 PM".
                            if ("24".equals(Settings.System.getString(getContentResolver(), Settings.System.TIME_12_24))) {
                                simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                            } else {
                                simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                            }
                            String formattedTime = simpleDateFormat.format(new Date());
                            binding.txtPercentagePreview.setText(AGCA_MainActivity.caGetBatteryPercentage(AGCA_PreviewActivity.this) + "%");
                            // Uppercasing makes any lowercase AM/PM marker from the default locale
                            // appear in capitals.
                            binding.textClockPreview.setText(formattedTime.toUpperCase());
                            // The full month name and the year come from the default locale; the
                            // day has no leading zero.
                            binding.textDatePreview.setText(new SimpleDateFormat("MMMM d, yyyy").format(Calendar.getInstance().getTime()));
                        });
                    }
                } catch (InterruptedException e) {
                    Log.e(TAG, "run: " + e.getMessage());
                }
            }
        };
        threadPreview.start();
        // Gallery previews use a fixed font, white text and sizes 60, 112 and 50. Catalog previews
        // take the font file paths, colour strings and size strings from element 0.
        // Color.parseColor throws on an unknown colour and Integer.valueOf throws on a size that
        // is not an integer.
        if (Objects.requireNonNull(getIntent().getStringExtra("type")).trim().equalsIgnoreCase("GalleryVideo")) {
            binding.txtPercentagePreview.setTypeface(ResourcesCompat.getFont(this, R.font.notosans_regular));
            binding.txtPercentagePreview.setTextColor(getColor(R.color.white));
            binding.txtPercentagePreview.setTextSize(new Utils().pxToSdp(this, 60));
            binding.textClockPreview.setTypeface(ResourcesCompat.getFont(this, R.font.notosans_regular));
            binding.textClockPreview.setTextColor(getColor(R.color.white));
            binding.textClockPreview.setTextSize(new Utils().pxToSdp(this, 112));
            binding.textDatePreview.setTypeface(ResourcesCompat.getFont(this, R.font.notosans_regular));
            binding.textDatePreview.setTextColor(getColor(R.color.white));
            binding.textDatePreview.setTextSize(new Utils().pxToSdp(this, 50));
        } else {
            binding.txtPercentagePreview.setTypeface(Typeface.createFromFile(chargingDataItemList.get(0).batteryFontFamily));
            binding.txtPercentagePreview.setTextColor(Color.parseColor(chargingDataItemList.get(0).batteryFontColor));
            binding.txtPercentagePreview.setTextSize(new Utils().pxToSdp(this, Integer.valueOf(chargingDataItemList.get(0).batteryFontSize)));
            binding.textClockPreview.setTypeface(Typeface.createFromFile(chargingDataItemList.get(0).clockFontFamily));
            binding.textClockPreview.setTextColor(Color.parseColor(chargingDataItemList.get(0).clockFontColor));
            binding.textClockPreview.setTextSize(new Utils().pxToSdp(this, Integer.valueOf(chargingDataItemList.get(0).clockFontSize)));
            binding.textDatePreview.setTypeface(Typeface.createFromFile(chargingDataItemList.get(0).dateFontFamily));
            binding.textDatePreview.setTextColor(Color.parseColor(chargingDataItemList.get(0).dateFontColor));
            binding.textDatePreview.setTextSize(new Utils().pxToSdp(this, Integer.valueOf(chargingDataItemList.get(0).dateFontSize)));
        }
        // Reports the apply for catalog items only, then stores the item through caApplyAnimation
        // and shows the applied badge at once.
        binding.btnApplied.setOnClickListener(v -> {
            if (!Objects.requireNonNull(getIntent().getStringExtra("type")).trim().equalsIgnoreCase("GalleryVideo")) {
                AGCA_ApiManager.apiManager.chargingAnimationAppliedData(this, subCategory.getCharging_id(), new AGCA_ApiManager.ResponseHandler() {
                    @Override
                    public void response(@Nullable String response) {

                    }

                    @Override
                    public void failure(@Nullable VolleyError volleyError) {
                        Log.e(TAG, "failure: " + (volleyError != null ? volleyError.getMessage() : null));
                    }
                });
            }
            Toast.makeText(AGCA_PreviewActivity.this, "Applied Successfully", Toast.LENGTH_SHORT).show();
            caApplyAnimation();
            binding.imgApply.setImageResource(R.drawable.ic_applied);
            binding.txtApply.setText(R.string.preview_applied);
            binding.txtApply.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Stores this item as the applied one. For a gallery video, type 0 and the URI are stored,
     * which is what caSetData's custom == 0 check compares against. For a catalog item, the data
     * list, folder name, type -1, the three paths and the current soundOn are stored, then
     * caGetData reloads them.
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    public void caApplyAnimation() {
        // Clears a static flag on AGCA_SplashActivity before the new apply is stored.
        AGCA_SplashActivity.downloadAnimationJson = false;
        if (Objects.requireNonNull(getIntent().getStringExtra("type")).trim().equalsIgnoreCase("GalleryVideo")) {
            if (uri != null) {
                AGCA_SharedPreference.setApplyAnimationName(this, "");
                AGCA_SharedPreference.setIntegerPreference(this, "charging_type", 0);
                AGCA_SharedPreference.setStringPreference(this, "charging_custom_apply", uri.toString());
                AGCA_SharedPreference.setStringPreference(this, "charging_animations_apply", "");
            }
        } else {
            cacheFolderName = subCategory.getCharging_bundle().split("/");
            folderName = cacheFolderName[cacheFolderName.length - 1].split("\\.")[0];
            AGCA_SharedPreference.setStringList(this, "charging_data_item_list", chargingDataItemList);
            AGCA_SharedPreference.setApplyAnimationName(this, folderName);
            AGCA_SharedPreference.setIntegerPreference(this, "charging_type", -1);
            AGCA_SharedPreference.setStringPreference(this, "charging_animations_apply", animationJson);
            AGCA_SharedPreference.setStringPreference(this, "charging_video_apply", video);
            AGCA_SharedPreference.setStringPreference(this, "charging_audio_apply", music);
            AGCA_SharedPreference.setBooleanPreference(this, "charging_apply_soundOn", soundOn);
            // The reload makes animation, custom and videoPreference match what was just written.
            caGetData();
        }
        // Setting soundNew to the applied sound state gives the sound toggle its baseline. In the
        // off branch, soundOn and soundNew change only when a player exists.
        if (soundOn) {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
            soundOn = true;
            soundNew = true;
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                soundOn = false;
                soundNew = false;
            }
        }
        // Logs the apply event, then may offer the review dialog.
        Const.INSTANCE.caEventCall(AGCA_PreviewActivity.this, "agca_animation_applied", "success");
        caSetReview();
    }

    /**
     * Loads the applied state and the global sound switch from shared preferences. The defaults
     * are an empty string for each path, true for sound and -1 for the charging type.
     */
    public void caGetData() {
        animation = AGCA_SharedPreference.getStringPreference(this, "charging_animations_apply", "");
        isSound = AGCA_SharedPreference.getBooleanPreference(this, "charging_sound", true);
        custom = AGCA_SharedPreference.getIntegerPreference(this, "charging_type", -1);
        uriCustom = AGCA_SharedPreference.getStringPreference(this, "charging_custom_apply", "");
        videoPreference = AGCA_SharedPreference.getStringPreference(this, "charging_video_apply", "");
    }


    /**
     * Releases any current player and, only when the global sound switch is on and a path exists,
     * starts a new looping one for the music path. prepare() blocks the calling thread.
     */
    public void caSetMediaPlayer() {
        // Reloading first makes the isSound check below use the current global switch.
        caGetData();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (isSound) {
            if (music != null) {
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(music);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.prepare();
                    mediaPlayer.start();

                } catch (IOException e) {
                    // On failure the new, unprepared player is released and dropped.
                    Log.e(TAG, "setMediaPlayer: " + e.getMessage());
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }

    }

    /**
     * Stops the refresh thread and pauses the music before leaving; soundOn is cleared only when a
     * player exists.
     */
    @Override
    public void onBackPressed() {
        if (threadPreview != null) {
            threadPreview.interrupt();
        }
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            soundOn = false;
        }
        super.onBackPressed();
    }

    /**
     * The order matters: the binding must exist before any view access, caSetToolbar fills the
     * fields that caGetData and caSetData use, and ads are tried last.
     */
    @Override
    @SuppressLint({"ObsoleteSdkInt", "SetTextI18n"})
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        caSetToolbar();
        caGetData();
        caSetData();
        caSetAds();
    }

    /**
     * Interrupting the thread stops it from posting updates to a destroyed activity. The player is
     * released here, and soundOn is cleared only when a player exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (threadPreview != null) {
            threadPreview.interrupt();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            soundOn = false;
        }
    }

    /**
     * soundOn keeps the item's sound choice here, so onResume restarts only music that was on.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Resumes the player when the item's sound is on. It also restarts the video view.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Music restarts only if a player exists and soundOn is still true; onBackPressed and
        // onDestroy set it false.
        if (mediaPlayer != null && soundOn) {
            mediaPlayer.start();
        }
        binding.videoViewPreview.start();
    }
}
