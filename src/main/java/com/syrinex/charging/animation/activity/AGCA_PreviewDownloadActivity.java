/*
 * Shows a full-screen preview of a downloaded charging animation or video, with a live battery
 * level, clock and date drawn in the item's own fonts, and lets the user toggle its music and
 * apply it. onCreate reads the intent extras and builds the helpers, reads the applied settings
 * from shared preferences, builds the preview and its refresh thread, wires the sound, music and
 * apply buttons, and may then show an interstitial ad. The sound choice is held in the static
 * soundOn flag and, per charging ID, in AGCA_DataBase. Applying writes the item's paths and sound
 * choice to shared preferences, and caGetData reads them back to decide whether the Applied badge
 * shows. The back and lifecycle callbacks pause, interrupt or release the MediaPlayer and the
 * refresh thread.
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
import androidx.annotation.RequiresApi;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.database.AGCA_DataBase;
import com.syrinex.charging.animation.databinding.ActivityPreviewBinding;
import com.syrinex.charging.animation.databinding.DialogPermissionBinding;
import com.syrinex.charging.animation.model.AGCA_ChargingDataItemModel;
import com.syrinex.charging.animation.utils.AGCA_CounterConfig;
import com.syrinex.charging.animation.utils.AGCA_PrefConfig;
import com.syrinex.charging.animation.utils.AGCA_SharedPreference;
import com.syrinex.charging.animation.utils.Const;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieResult;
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

public class AGCA_PreviewDownloadActivity extends BaseActivity {

    private static final String TAG = "PreviewActivity";
    private AGCA_PrefConfig prefConfig;
    /**
     * type selects the preview mode ("animation" or "video", compared ignoring case).
     * animationJson, video and music are file paths taken from the intent. animation holds the
     * animation path that was last applied, as read back from shared preferences.
     */
    private String type, video, music, animationJson, animation;
    /**
     * The applied charging type read from shared preferences, with -1 as its default. The Applied
     * badge can only show when it is -1, and caApplyAnimation writes -1.
     */
    private int custom;
    private boolean isMusic, isSound;
    private AGCA_DataBase dataBase;
    /**
     * Starts true and flips on each toggle of the sound button. The Applied badge shows only when
     * this item is the applied folder and soundOn equals this value.
     */
    private boolean soundNew = true;
    ActivityPreviewBinding binding;
    /**
     * Static, so the value is shared by every instance of this activity. It holds whether the
     * preview music should be playing, and onResume restarts the player only when it is true.
     */
    public static boolean soundOn;
    private MediaPlayer mediaPlayer;
    private File jsonFile;
    private Thread threadPreview;
    private AGCA_CounterConfig counterConfig;
    DialogPermissionBinding dialogPermissionBinding;
    private Dialog dialog;
    private String videoPreference, folderName;
    /**
     * Each read in this class uses only element 0. The list is replaced by the intent extra in
     * caSetToolbar, so the intent must carry a non-empty list.
     */
    private List<AGCA_ChargingDataItemModel> chargingDataItemList = new ArrayList<>();

    @Override
    @SuppressLint({"ObsoleteSdkInt", "SetTextI18n"})
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onCreate(Bundle savedInstanceState) {
        // The calls below must keep this order. caSetToolbar creates dataBase, prefConfig and
        // counterConfig and reads type and the item list. caGetData fills isSound, custom and the
        // applied paths. Only after both can setNormalData and caSetData use them.
        super.onCreate(savedInstanceState);
        binding = ActivityPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        caSetToolbar();
        caGetData();
        setNormalData();
        caSetData();
        caSetAds();
    }

    /**
     * An ad is shown only when the shared interstitial flag is set, ads are enabled in prefConfig,
     * and the counter config reports no purchase.
     */
    private void caSetAds() {
        if (AGCA_PrivacyActivity.isInterstitialTime && prefConfig.isAppAds() && !counterConfig.isPurchasing()) {
            AGCA_PrivacyActivity.interstitialAds.showInterstitialAd(this, R.raw.icon_box, new InterstitialAds.ShowCallBack() {
                @Override
                public void onAdFailedToShow(@NonNull String message) {
                    Log.e(TAG, "onAdFailedToShow: " + message);

                }

                @Override
                public void onAdShowed(@NonNull String message) {
                    // Once an ad has shown, the flag and the counter are reset and the next
                    // interstitial is preloaded. When the ad fails to show, the failure is only
                    // logged and the flag stays set.
                    AGCA_PrivacyActivity.isInterstitialTime = false;
                    AGCA_PrivacyActivity.adCounter = 0;
                    Log.e(TAG, "onAdShowed: ");
                    AGCA_PrivacyActivity.interstitialAds.loadInterstitialAds(AGCA_PreviewDownloadActivity.this, prefConfig.getInterstitialAdsOne(), new InterstitialAds.LoadCallback() {
                        @Override
                        public void onAdFailed(@NonNull String message) {
                            Log.e(TAG, "onAdFailed: " + message);

                        }

                        @Override
                        public void onAdLoaded(@NonNull String message) {
                            Log.e(TAG, "onAdLoaded: ");
                        }
                    });
                }
            });
        }
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat", "UseCompatLoadingForDrawables"})
    private void caSetData() {

        // When the database already has a record for this charging ID, the stored sound choice
        // wins. Otherwise the isMusic extra decides. On the first run mediaPlayer is still null,
        // so the pause branches only matter when caSetData is run again from the dialog.
        if (dataBase.caCheckDatabaseID(chargingDataItemList.get(0).chargingID)) {
            soundOn = dataBase.caGetSound(chargingDataItemList.get(0).chargingID).isSoundBoolean();
            if (soundOn) {
                binding.imageSound.setImageResource(R.drawable.ic_with_sound);
                caSetMediaPlayer();
                soundOn = true;
            } else {
                binding.imageSound.setImageResource(R.drawable.ic_with_out_sound);
                dataBase.caGetSound(chargingDataItemList.get(0).chargingID);
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    soundOn = false;
                }
            }
        } else {
            if (isMusic) {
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


        // The listener is chosen by the "charging_sound" preference at the moment caSetData runs.
        // When that preference is off, the button opens a settings dialog instead of toggling the
        // sound.
        if (AGCA_SharedPreference.getBooleanPreference(AGCA_PreviewDownloadActivity.this, "charging_sound", true)) {
            binding.btnSound.setOnClickListener(v -> {
                // The toggle keeps two stores in step. Items that already have a database record
                // are updated through caUpdateSoundBoolean, and new items get a record from
                // caAddSound at the end of the else branch.
                if (dataBase.caCheckDatabaseID(chargingDataItemList.get(0).chargingID)) {
                    soundOn = dataBase.caGetSound(chargingDataItemList.get(0).chargingID).isSoundBoolean();
                    if (soundOn) {
                        soundOn = dataBase.caGetSound(chargingDataItemList.get(0).chargingID).isSoundBoolean();
                        binding.imageSound.setImageResource(R.drawable.ic_with_out_sound);
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                        }
                        soundOn = false;
                        dataBase.caUpdateSoundBoolean(chargingDataItemList.get(0).chargingID, soundOn);
                        // Worked case: soundNew starts true, so turning the sound off gives false
                        // == true, which shows the plain Apply icon and sets soundNew to false.
                        // Turning it back on then reaches the else branch below, where the badge
                        // returns to Applied only if this folder is the applied one.
                        if (soundOn == soundNew && Objects.equals(AGCA_SharedPreference.getApplyAnimationName(AGCA_PreviewDownloadActivity.this), folderName)) {
                            binding.imgApply.setImageResource(R.drawable.ic_applied);
                            binding.txtApply.setText(R.string.preview_applied);
                            binding.txtApply.setVisibility(View.VISIBLE);
                            soundNew = true;
                        } else {
                            binding.imgApply.setImageResource(R.drawable.ic_apply);
                            binding.txtApply.setVisibility(View.GONE);
                            soundNew = false;
                        }
                        soundOn = dataBase.caGetSound(chargingDataItemList.get(0).chargingID).isSoundBoolean();
                    } else {
                        soundOn = dataBase.caGetSound(chargingDataItemList.get(0).chargingID).isSoundBoolean();
                        binding.imageSound.setImageResource(R.drawable.ic_with_sound);
                        caSetMediaPlayer();
                        soundOn = true;
                        dataBase.caUpdateSoundBoolean(chargingDataItemList.get(0).chargingID, soundOn);
                        if (soundOn == soundNew) {
                            binding.imgApply.setImageResource(R.drawable.ic_apply);
                            binding.txtApply.setVisibility(View.GONE);
                            soundNew = false;
                        } else {
                            if (Objects.requireNonNull(AGCA_SharedPreference.getApplyAnimationName(AGCA_PreviewDownloadActivity.this))
                                    .equals(folderName)) {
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
                        soundOn = dataBase.caGetSound(chargingDataItemList.get(0).chargingID).isSoundBoolean();
                    }
                } else {
                    // This item has no record yet, so the in-memory soundOn is flipped directly.
                    if (soundOn) {
                        binding.imageSound.setImageResource(R.drawable.ic_with_out_sound);
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                        }
                        soundOn = false;
                    } else {
                        binding.imageSound.setImageResource(R.drawable.ic_with_sound);
                        caSetMediaPlayer();
                        soundOn = true;
                    }
                    // Here the folder check comes before the soundOn comparison, unlike the branch
                    // above.
                    if (Objects.requireNonNull(AGCA_SharedPreference.getApplyAnimationName(AGCA_PreviewDownloadActivity.this)).equals(folderName) &&
                            soundOn == soundNew) {
                        binding.imgApply.setImageResource(R.drawable.ic_applied);
                        binding.txtApply.setText(R.string.preview_applied);
                        binding.txtApply.setVisibility(View.VISIBLE);
                        soundNew = true;
                    } else {
                        binding.imgApply.setImageResource(R.drawable.ic_apply);
                        binding.txtApply.setVisibility(View.GONE);
                        soundNew = false;
                    }

                    dataBase.caAddSound(chargingDataItemList.get(0).chargingID, chargingDataItemList.get(0).chargingName, soundOn);
                }
            });

        } else {
            // The dialog switch writes "charging_sound" straight to shared preferences. Cancel
            // runs caSetData again, which reinstalls the btnSound listener for the new preference
            // value and calls caSetMediaPlayer again, so music can start once sound is enabled.
            binding.btnSound.setOnClickListener(v -> {
                dialogPermissionBinding = DialogPermissionBinding.inflate(getLayoutInflater());
                dialog = new Dialog(AGCA_PreviewDownloadActivity.this);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(dialogPermissionBinding.getRoot());
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                dialog.setCanceledOnTouchOutside(false);
                dialogPermissionBinding.switchSound.setChecked(isSound);
                dialogPermissionBinding.switchSound.setOnCheckedChangeListener((buttonView, isChecked) -> {

                    AGCA_SharedPreference.setBooleanPreference(AGCA_PreviewDownloadActivity.this, "charging_sound", isChecked);
                    dialogPermissionBinding.showPlaySoundText.setText(isChecked ? getResources().getString(R.string.on) : getResources().getString(R.string.off));
                });

                dialogPermissionBinding.cancel.setOnClickListener(view -> {
                    caSetData();
                    dialog.dismiss();
                });
                dialog.show();
            });
        }

        // Before the music picker opens, the player is released and the current soundOn is saved
        // for this charging ID, so the database record that AGCA_MusicActivity receives as
        // "soundModel" is up to date.
        binding.btnMusic.setOnClickListener(v -> {
            binding.imageSound.setImageResource(R.drawable.ic_with_out_sound);
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
                soundOn = false;
            }
            if (dataBase.caCheckDatabaseID(chargingDataItemList.get(0).chargingID)) {
                dataBase.caUpdateSoundBoolean(chargingDataItemList.get(0).chargingID, soundOn);
            } else {
                dataBase.caAddSound(chargingDataItemList.get(0).chargingID, chargingDataItemList.get(0).chargingName, soundOn);
            }
            Intent intent = new Intent(AGCA_PreviewDownloadActivity.this, AGCA_MusicActivity.class);
            intent.putExtra("soundModel", dataBase.caGetSound(chargingDataItemList.get(0).chargingID));
            intent.putExtra("musicPath", music);
            startActivity(intent);
        });

        // The badge is first reset to Apply. It switches to Applied only for the mode in type,
        // when the applied type is -1 and this item's path equals the applied path, trimmed and
        // ignoring case.
        binding.imgApply.setImageResource(R.drawable.ic_apply);
        binding.txtApply.setVisibility(View.GONE);

        if (type.equalsIgnoreCase("animation")) {
            if (custom == -1) {
                if (animationJson != null && animationJson.trim().equalsIgnoreCase(animation)) {
                    binding.imgApply.setImageResource(R.drawable.ic_applied);
                    binding.txtApply.setText(R.string.preview_applied);
                    binding.txtApply.setVisibility(View.VISIBLE);
                }
            }
        } else if (type.equalsIgnoreCase("video")) {
            if (custom == -1) {
                if (video != null && video.trim().equalsIgnoreCase(videoPreference)) {
                    binding.imgApply.setImageResource(R.drawable.ic_applied);
                    binding.txtApply.setText(R.string.preview_applied);
                    binding.txtApply.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void caSetToolbar() {

        // These helpers and intent fields are needed by every later step of onCreate. The item
        // list comes from an unchecked cast of the serialized "chargingDataList" extra.
        dataBase = new AGCA_DataBase(this);
        counterConfig = new AGCA_CounterConfig(this);
        prefConfig = new AGCA_PrefConfig(this);

        animationJson = getIntent().getStringExtra("animationJson");

        folderName = getIntent().getStringExtra("folderName");
        video = getIntent().getStringExtra("video");
        music = getIntent().getStringExtra("music");
        isMusic = getIntent().getBooleanExtra("isMusic", false);
        type = getIntent().getStringExtra("type");
        chargingDataItemList = (List<AGCA_ChargingDataItemModel>) getIntent().getSerializableExtra("chargingDataList");

        binding.backArrow.setOnClickListener(v -> onBackPressed());
    }

    private void caSetReview() {
        // The review prompt is counted only while reviews are active and not yet given. Example:
        // if AGCA_SplashActivity.reviewCount were 3, a counter starting at 0 becomes 1, 2 and then
        // 3 on the first three applies, and the fourth apply resets it to 0 and shows the dialog.
        if (prefConfig.isActiveReview() && Boolean.FALSE.equals(prefConfig.getReviewed())) {
            int reviewCount = counterConfig.getReviewCounter();

            if (reviewCount != AGCA_SplashActivity.reviewCount) {
                counterConfig.setReviewCounter(reviewCount + 1);
            } else {
                counterConfig.setReviewCounter(0);
                // Only the success callback of the dialog marks the app as reviewed. Closing the
                // dialog any other way leaves the counter cycle running.
                new LibDialog().showReviewDialog(AGCA_PreviewDownloadActivity.this, getPackageName(), getString(R.string.review_dialog_title), getString(R.string.review_dialog_description), () -> {
                    Const.INSTANCE.caEventCall(AGCA_PreviewDownloadActivity.this, "agca_dialog_review", "review_success");
                    prefConfig.setReviewed(Boolean.TRUE);
                });
            }
        }
    }

    private void setNormalData() {
        // In "animation" mode the Lottie file is parsed synchronously. A missing file is only
        // logged and the preview stays blank. In "video" mode the video restarts on each
        // completion, so it loops. Any other type shows neither preview but still runs the clock.
        binding.hidePreviewLayout.setVisibility(View.VISIBLE);
        if (type.equalsIgnoreCase("animation")) {
            binding.layoutVideoPreview.setVisibility(View.GONE);
            try {
                jsonFile = new File(animationJson);
                caLoadAnimationPreview();
            } catch (FileNotFoundException e) {
                Log.e(TAG, "caSetData: " + e.getMessage());
            }
        } else if (type.equalsIgnoreCase("video")) {
            binding.layoutVideoPreview.setVisibility(View.VISIBLE);
            binding.videoViewPreview.setVideoURI(Uri.parse(video));
            binding.videoViewPreview.start();
            binding.videoViewPreview.setOnCompletionListener(mp -> binding.videoViewPreview.start());
        }

        // Refreshes the battery level, clock and date of the preview until interrupted
        threadPreview = new Thread() {
            @Override
            @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
            public void run() {
                try {
                    // The loop ends only when the thread is interrupted. onBackPressed and onDestroy
                    // interrupt it, and an interrupt during sleep ends the loop through the catch.
                    while (!isInterrupted()) {
                        Thread.sleep(100);
                        runOnUiThread(() -> {
                            String timeFormat = "hh:mm a";
                            // The 24-hour pattern is used only when the system setting is exactly
                            // "24". Otherwise the 12-hour pattern with AM/PM is used, upper-cased
                            // below.
                            if ("24".equals(Settings.System.getString(getContentResolver(), Settings.System.TIME_12_24))) {
                                timeFormat = "HH:mm";
                            }
                            final SimpleDateFormat sdf = new SimpleDateFormat(timeFormat, Locale.getDefault());
                            binding.txtPercentagePreview.setText(AGCA_MainActivity.caGetBatteryPercentage(AGCA_PreviewDownloadActivity.this) + "%");
                            binding.textClockPreview.setText(sdf.format(new Date()).toUpperCase());
                            binding.textDatePreview.setText(new SimpleDateFormat("MMMM d, yyyy")
                                    .format(Calendar.getInstance().getTime()));
                        });
                    }
                } catch (InterruptedException e) {
                    Log.e(TAG, "run: " + e.getMessage());
                }
            }
        };
        threadPreview.start();

        // Font file paths, colours and sizes all come from element 0. Color.parseColor throws
        // IllegalArgumentException on a malformed colour, and Integer.valueOf throws
        // NumberFormatException on a non-numeric size.
        binding.txtPercentagePreview.setTypeface(Typeface.createFromFile(chargingDataItemList.get(0).batteryFontFamily));
        binding.txtPercentagePreview.setTextColor(Color.parseColor(chargingDataItemList.get(0).batteryFontColor));
        binding.txtPercentagePreview.setTextSize(new Utils().pxToSdp(this, Integer.valueOf(chargingDataItemList.get(0).batteryFontSize)));

        binding.textClockPreview.setTypeface(Typeface.createFromFile(chargingDataItemList.get(0).clockFontFamily));
        binding.textClockPreview.setTextColor(Color.parseColor(chargingDataItemList.get(0).clockFontColor));
        binding.textClockPreview.setTextSize(new Utils().pxToSdp(this, Integer.valueOf(chargingDataItemList.get(0).clockFontSize)));

        binding.textDatePreview.setTypeface(Typeface.createFromFile(chargingDataItemList.get(0).dateFontFamily));
        binding.textDatePreview.setTextColor(Color.parseColor(chargingDataItemList.get(0).dateFontColor));
        binding.textDatePreview.setTextSize(new Utils().pxToSdp(this, Integer.valueOf(chargingDataItemList.get(0).dateFontSize)));

        // The toast is shown before caApplyAnimation writes anything.
        binding.btnApplied.setOnClickListener(v -> {
            Toast.makeText(this, "Applied Successfully", Toast.LENGTH_SHORT).show();
            caApplyAnimation();
        });
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    public void caApplyAnimation() {
        binding.imgApply.setImageResource(R.drawable.ic_applied);
        binding.txtApply.setText(R.string.preview_applied);
        binding.txtApply.setVisibility(View.VISIBLE);
        // Every path and the sound choice is persisted before caGetData runs, so the cached
        // animation, custom and videoPreference fields match what was just applied.
        AGCA_SplashActivity.downloadAnimationJson = false;
        AGCA_SharedPreference.setStringList(AGCA_PreviewDownloadActivity.this, "charging_data_item_list", chargingDataItemList);
        AGCA_SharedPreference.setApplyAnimationName(this, folderName);
        AGCA_SharedPreference.setIntegerPreference(AGCA_PreviewDownloadActivity.this, "charging_type", -1);
        AGCA_SharedPreference.setStringPreference(AGCA_PreviewDownloadActivity.this, "charging_animations_apply", animationJson);
        AGCA_SharedPreference.setStringPreference(AGCA_PreviewDownloadActivity.this, "charging_video_apply", video);
        AGCA_SharedPreference.setStringPreference(AGCA_PreviewDownloadActivity.this, "charging_audio_apply", music);
        AGCA_SharedPreference.setBooleanPreference(AGCA_PreviewDownloadActivity.this, "charging_apply_soundOn", soundOn);
        caGetData();
        // The preview player follows the soundOn value that was just saved. The else branch leaves
        // soundOn unchanged when there is no player.
        if (soundOn) {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
            soundOn = true;
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                soundOn = false;
            }
        }

        // The analytics event is sent and the review counter advanced only after the preferences
        // have been written.
        Const.INSTANCE.caEventCall(this, "agca_animation_applied", "success");
        caSetReview();
    }

    public void caGetData() {
        // The defaults are an empty string for the applied animation and video paths, true for
        // "charging_sound", and -1 for the charging type.
        animation = AGCA_SharedPreference.getStringPreference(AGCA_PreviewDownloadActivity.this, "charging_animations_apply", "");
        isSound = AGCA_SharedPreference.getBooleanPreference(AGCA_PreviewDownloadActivity.this, "charging_sound", true);
        custom = AGCA_SharedPreference.getIntegerPreference(AGCA_PreviewDownloadActivity.this, "charging_type", -1);
        videoPreference = AGCA_SharedPreference.getStringPreference(AGCA_PreviewDownloadActivity.this, "charging_video_apply", "");
    }

    public void caSetMediaPlayer() {
        // Preferences are reloaded first, so a change made in the sound dialog is seen through
        // isSound. Nothing plays when sound is disabled or no music path was passed.
        caGetData();
        if (mediaPlayer != null) {
            // The old player is released before being replaced, so two players never play at once.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (isSound && music != null) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(music);
                mediaPlayer.setLooping(true);
                // prepare() is synchronous and throws IOException for an unreadable path. That is
                // logged, the player is dropped, and the preview stays silent.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                Log.e(TAG, "setMediaPlayer: " + e.getMessage());
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    @Override
    public void onBackPressed() {

        // The refresh loop is stopped and the music paused before the back navigation goes ahead.
        // Clearing the static soundOn keeps a later onResume from restarting the music.
        if (threadPreview != null) {
            threadPreview.interrupt();
        }
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            soundOn = false;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // soundOn keeps the item's sound choice, so onResume restarts only music that was on.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The VideoView is restarted on every resume, including in animation mode, where its
        // layout is hidden.
        if (mediaPlayer != null && soundOn) {
            mediaPlayer.start();
        }
        binding.videoViewPreview.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The thread is interrupted here as well as in onBackPressed, so a finish that skips the
        // back button still ends the refresh loop.
        if (threadPreview != null) {
            threadPreview.interrupt();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            soundOn = false;
        }
    }

    /**
     * The FileInputStream constructor throws FileNotFoundException to setNormalData. A file that
     * opens but fails to parse gives a null value, and nothing is shown. Parsing runs on the
     * calling thread under the fixed cache key "1.0".
     */
    private void caLoadAnimationPreview() throws FileNotFoundException {
        LottieResult<LottieComposition> result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(jsonFile.getPath()), "1.0");

        try {
            if (result.getValue() != null) {
                binding.animationViewPreview.setComposition(result.getValue());
                // The animation repeats without end, and each frame update invalidates the view so
                // it redraws.
                binding.animationViewPreview.setRepeatCount(LottieDrawable.INFINITE);
                binding.animationViewPreview.addAnimatorUpdateListener(animation -> binding.animationViewPreview.invalidate());
                binding.animationViewPreview.playAnimation();
            }
        } catch (Exception e) {
            Log.e(TAG, "caLoadAnimation: " + e.getMessage());
        }
    }
}
