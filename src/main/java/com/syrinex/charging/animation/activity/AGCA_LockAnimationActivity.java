/*
 * Shows a full-screen charging screen over the lock screen. It displays a live clock, date and
 * battery percentage, an estimate of the time to full charge, and a background that is either a
 * looping video or a Lottie animation, sometimes with sound. onCreate reads every setting into
 * fields in caSetData, then registers a battery receiver and window flags, then a power-disconnect
 * receiver, and finally builds the animation, sound, close timer and tap handling in
 * caSetAnimation, which depends on the fields caSetData filled. A ".new_data" marker file in the
 * cache directory plus a non-empty applied animation name switches text styling and background to
 * the applied settings; otherwise built-in defaults are used.
 */
package com.syrinex.charging.animation.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.databinding.ActivityLockScreenAnimationBinding;
import com.syrinex.charging.animation.interfaces.AGCA_AnimationDoubleTapCallback;
import com.syrinex.charging.animation.interfaces.AGCA_AnimationDoubleTapListener;
import com.syrinex.charging.animation.interfaces.AGCA_AnimationTripleTapListener;
import com.syrinex.charging.animation.model.AGCA_ChargingDataItemModel;
import com.syrinex.charging.animation.utils.AGCA_SharedPreference;
import com.syrinex.charging.animation.utils.Const;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.lib.master.Utils;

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
 * Implements the double-tap callback so the tap listeners built in caSetAnimation, which receive
 * this activity, can call back into onSingleClick and onDoubleClick.
 */
public class AGCA_LockAnimationActivity extends BaseActivity implements AGCA_AnimationDoubleTapCallback {
    private static final String TAG = "LockAnimationActivity";

    ActivityLockScreenAnimationBinding binding;
    private BroadcastReceiver batteryReceiver;
    private BroadcastReceiver powerDisconnectReceiver;

    /**
     * This is a public static reference to the percentage view, reassigned each time caSetData
     * runs and cleared when the screen is destroyed.
     */
    @SuppressLint("StaticFieldLeak")
    public static TextView txtPercentage;

    /**
     * Background ticker that refreshes the clock, date and percentage. It is interrupted by the
     * close timer, by the single-tap close handler and in onDestroy.
     */
    private Thread thread;
    private String applyAnimationUri;
    private String applyAudioUri;
    private String selectedRingtone;
    private boolean isSound, applySoundOn;
    private int duration;
    private int closing;
    private int custom;
    private String applyCustomUri;
    private String applyVideoUri;
    /**
     * A single player field shared by every sound path. The ringtone completion listeners
     * overwrite it with a fresh player, and each close path releases whatever it currently holds.
     */
    private MediaPlayer mediaPlayer;
    private File jsonFile;
    /**
     * Loaded from preferences in caSetData. Only item 0 is read; it supplies the font file paths,
     * colors and sizes used whenever custom is not 0 on the applied-settings branch.
     */
    private List<AGCA_ChargingDataItemModel> chargingDataItemList = new ArrayList<>();
    /**
     * Default size for the charging-time text, passed through Utils.pxToSdp like every other size
     * on this screen.
     */
    private final int batteryStateFontSize = 40;

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLockScreenAnimationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Const.INSTANCE.caEventCall(this, "agca_charging_animation_plugin", "success");

        // The order matters: caSetData must run after setContentView so findViewById finds the
        // percentage view, and before caSetAnimation, which reads custom, duration, closing, the
        // URIs and the item list.
        caRemoveSystemNavigation();
        caSetData();
        caBroadcastReceiver();
        caSetAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts or resumes the background video each time the screen returns to the foreground,
        // since the video view is also used on the path where a Lottie animation is the
        // background.
        binding.videoView.start();
    }

    private void caBroadcastReceiver() {
        // Unplugging the charger ends the screen. The player is released here before finish(); the
        // ticker thread and receivers are handled later by onDestroy.
        powerDisconnectReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (mediaPlayer != null)
                    mediaPlayer.release();
                finish();
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // Registered for the lifetime of the activity and unregistered in onDestroy.
        registerReceiver(powerDisconnectReceiver, filter);
    }

    private void caLoadAnimation() throws FileNotFoundException {
        // Parses the Lottie JSON synchronously on the calling thread, using "1.0" as the cache
        // key. A missing or empty path makes the FileInputStream constructor throw
        // FileNotFoundException, which is propagated to caSetAnimation, where it is logged.
        LottieResult<LottieComposition> result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(jsonFile.getPath()), "1.0");

        try {
            // A parse failure leaves the value null and the view untouched; in that case no
            // animation plays.
            if (result.getValue() != null) {
                binding.animationView.setComposition(result.getValue());
                binding.animationView.setRepeatCount(ValueAnimator.INFINITE);
                // Invalidates the view on every animation frame so it redraws while the
                // composition repeats without end.
                binding.animationView.addAnimatorUpdateListener(animation -> binding.animationView.invalidate());
                binding.animationView.playAnimation();
            }
        } catch (Exception e) {
            Log.e(TAG, "loadAnimation: " + e.getMessage());
        }

    }

    private void caPlayCustomRingtone(Context context, String ringtoneUri) {
        try {
            // MediaPlayer.create returns null when the URI cannot be prepared, so nothing plays
            // and the field stays null.
            mediaPlayer = MediaPlayer.create(context, Uri.parse(ringtoneUri));
            if (mediaPlayer != null) {
                mediaPlayer.start();
                // On completion the player is released and a new one is created for the same URI and
                // started, so the sound plays once more. The new player has no listener of its own.
                mediaPlayer.setOnCompletionListener(mp -> {
                    mp.release();
                    mediaPlayer = MediaPlayer.create(context, Uri.parse(ringtoneUri));
                    mediaPlayer.start();
                });
            }
        } catch (Exception e) {
            Log.e(TAG, "playCustomRingtone: " + e.getMessage());
        }
    }

    private void caPlayDefaultRingtone(Context context) {
        // Same replay scheme as caPlayCustomRingtone, using the device's default ringtone URI.
        // Only IllegalStateException is caught here.
        try {
            mediaPlayer = MediaPlayer.create(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            if (mediaPlayer != null) {
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(mp -> {
                    mp.release();
                    mediaPlayer = MediaPlayer.create(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
                    mediaPlayer.start();
                });
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "playDefaultRingtone: " + e.getMessage());
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private void caRemoveSystemNavigation() {
        batteryReceiver = new BroadcastReceiver() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onReceive(Context context, Intent intent) {
                // EXTRA_SCALE is the divisor, so the level is turned into a fraction of full
                // charge before the remaining percentage is derived.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                float batteryPct = level / (float) scale;
                // percentage is the share still missing, and each missing percent counts as 1.5
                // minutes. Example: level 40 of scale 100 gives 0.4, so 60 is missing, which gives
                // 90 minutes, that is 1 hour and 30 minutes, and the text "1 Hour 30 Minutes Full
                // Charge". If both extras are absent, -1/-1 gives 1.0 and the text reads "0 Hour 0
                // Minutes".
                float percentage = 100.0f - batteryPct * 100.0f;

                int mins = (int) (percentage * 1.5);
                int hours = mins / 60;
                int remainingMins = mins % 60;

                // State Text
                if (new File(getCacheDir(), ".new_data").exists()) {
                    // Applied-settings branch: it runs only when the cache marker file exists and
                    // the applied animation name is non-empty; a null name throws through
                    // requireNonNull.
                    String appliedName = AGCA_SharedPreference.getApplyAnimationName(AGCA_LockAnimationActivity.this);
                    if (!Objects.requireNonNull(appliedName).isEmpty()) {
                        // custom 0 keeps the default poppins font, white color and size 40. Any
                        // other value takes the battery-state font, color and size from item 0 of
                        // the list.
                        if (custom == 0) {
                            // The full-charge check uses AGCA_MainActivity.caGetBatteryPercentage
                            // rather than the level in this intent; "Full Charge" shows only when
                            // that value prints as 100.
                            if ((AGCA_MainActivity.caGetBatteryPercentage(AGCA_LockAnimationActivity.this) + "%").equals("100%")) {
                                binding.chargingTiming.setText("Full Charge");
                            } else {
                                binding.chargingTiming.setText(hours + " Hour " + remainingMins + " Minutes Full Charge");
                            }
                            binding.chargingTiming.setTypeface(ResourcesCompat.getFont(AGCA_LockAnimationActivity.this, R.font.poppins_regular));
                            binding.chargingTiming.setTextColor(getColor(R.color.white_properly));
                            binding.chargingTiming.setTextSize(new Utils().pxToSdp(AGCA_LockAnimationActivity.this, batteryStateFontSize));
                        } else {
                            if ((AGCA_MainActivity.caGetBatteryPercentage(AGCA_LockAnimationActivity.this) + "%").equals("100%")) {
                                binding.chargingTiming.setText("Full Charge");
                            } else {
                                binding.chargingTiming.setText(hours + " Hour " + remainingMins + " Minutes Full Charge");
                            }
                            // Expects the list to have at least one item. The font path is opened
                            // as a file, the color must be a string Color.parseColor accepts such
                            // as "#FFFFFF", and the size must parse with Integer.valueOf.
                            binding.chargingTiming.setTypeface(Typeface.createFromFile(chargingDataItemList.get(0).batteryStateFontFamily));
                            binding.chargingTiming.setTextColor(Color.parseColor(chargingDataItemList.get(0).batteryStateFontColor));
                            binding.chargingTiming.setTextSize(new Utils().pxToSdp(AGCA_LockAnimationActivity.this, Integer.valueOf(chargingDataItemList.get(0).batteryStateFontSize)));
                        }
                        // Returning here skips the default styling below, which would otherwise
                        // override the applied style.
                        return;
                    }
                }

                // Default path when the marker is absent or the name is empty: same text rule,
                // poppins font, white, size 40.
                if ((AGCA_MainActivity.caGetBatteryPercentage(AGCA_LockAnimationActivity.this) + "%").equals("100%")) {
                    binding.chargingTiming.setText("Full Charge");
                } else {
                    binding.chargingTiming.setText(hours + " Hour " + remainingMins + " Minutes Full Charge");
                }
                binding.chargingTiming.setTypeface(ResourcesCompat.getFont(AGCA_LockAnimationActivity.this, R.font.poppins_regular));
                binding.chargingTiming.setTextColor(getColor(R.color.white_properly));
                binding.chargingTiming.setTextSize(new Utils().pxToSdp(AGCA_LockAnimationActivity.this, batteryStateFontSize));
            }
        };

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current battery state is delivered
        // on registration as well as on each later change.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Hides the navigation bar; the sticky immersive flag lets it reappear briefly on a swipe
        // and hide again on its own.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Lets the window show above the keyguard and turns the screen on when the activity
        // starts.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    private void caSetAnimation() {
        // Polls every 100 ms and posts each update to the UI thread, because the views may only be
        // touched there.
        thread = new Thread() {
            @Override
            public void run() {
                try {
                    while (!isInterrupted()) {
                        Thread.sleep(100);
                        runOnUiThread(() -> {
                            SimpleDateFormat sdf;
                            // Reads the system 12/24-hour setting on each tick. Only the exact
                            // value "24" selects "HH:mm"; a null or any other value gives "hh:mm
                            // a".
                            String strTimeFormat = Settings.System.getString(getContentResolver(), Settings.System.TIME_12_24);
                            if ("24".equals(strTimeFormat)) {
                                sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                            } else {
                                sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                            }
                            // Upper-casing turns the am/pm marker to capitals; for example 14:05
                            // in 12-hour mode shows "02:05 PM".
                            String currentTime = sdf.format(new Date()).toUpperCase();
                            binding.textClock.setText(currentTime);

                            // Formats the date with the full month name, the day without padding
                            // and a four-digit year, in the default locale.
                            String currentDate = new SimpleDateFormat("MMMM d, yyyy").format(Calendar.getInstance().getTime());
                            binding.textDate.setText(currentDate);
                            String percentage = AGCA_MainActivity.caGetBatteryPercentage(AGCA_LockAnimationActivity.this) + "%";
                            binding.txtPercentage.setText(percentage);
                        });
                    }
                } catch (InterruptedException e) {
                    // Interrupting the thread during sleep lands here and ends the loop; an
                    // interrupt between sleeps ends it at the isInterrupted check.
                    Log.e(TAG, "run:" + e.getMessage());
                }
            }
        };
        thread.start();

        // apply font Family, Size and Color
        boolean fontApplied = false;
        // Styles the clock, date and percentage. This uses the same marker-and-name test as the
        // battery receiver: custom 0 or a missing marker gives poppins, white and sizes 112, 50
        // and 60; otherwise the values come from item 0 of the list.
        if (new File(getCacheDir(), ".new_data").exists()) {
            String appliedName = AGCA_SharedPreference.getApplyAnimationName(AGCA_LockAnimationActivity.this);
            if (!Objects.requireNonNull(appliedName).isEmpty()) {
                if (custom == 0) {
                    binding.textClock.setTypeface(ResourcesCompat.getFont(AGCA_LockAnimationActivity.this, R.font.poppins_regular));
                    binding.textClock.setTextColor(getColor(R.color.white_properly));
                    binding.textClock.setTextSize(new Utils().pxToSdp(AGCA_LockAnimationActivity.this, 112));
                    binding.textDate.setTypeface(ResourcesCompat.getFont(AGCA_LockAnimationActivity.this, R.font.poppins_regular));
                    binding.textDate.setTextColor(getColor(R.color.white_properly));
                    binding.textDate.setTextSize(new Utils().pxToSdp(AGCA_LockAnimationActivity.this, 50));
                    binding.txtPercentage.setTypeface(ResourcesCompat.getFont(AGCA_LockAnimationActivity.this, R.font.poppins_regular));
                    binding.txtPercentage.setTextColor(getColor(R.color.white_properly));
                    binding.txtPercentage.setTextSize(new Utils().pxToSdp(AGCA_LockAnimationActivity.this, 60));
                } else {
                    // Each of the three views takes its own font path, color and size field from
                    // item 0, with the same parsing rules as the battery-state text.
                    binding.textClock.setTypeface(Typeface.createFromFile(chargingDataItemList.get(0).clockFontFamily));
                    binding.textClock.setTextColor(Color.parseColor(chargingDataItemList.get(0).clockFontColor));
                    binding.textClock.setTextSize(new Utils().pxToSdp(AGCA_LockAnimationActivity.this, Integer.valueOf(chargingDataItemList.get(0).clockFontSize)));
                    binding.textDate.setTypeface(Typeface.createFromFile(chargingDataItemList.get(0).dateFontFamily));
                    binding.textDate.setTextColor(Color.parseColor(chargingDataItemList.get(0).dateFontColor));
                    binding.textDate.setTextSize(new Utils().pxToSdp(AGCA_LockAnimationActivity.this, Integer.valueOf(chargingDataItemList.get(0).dateFontSize)));
                    binding.txtPercentage.setTypeface(Typeface.createFromFile(chargingDataItemList.get(0).batteryFontFamily));
                    binding.txtPercentage.setTextColor(Color.parseColor(chargingDataItemList.get(0).batteryFontColor));
                    binding.txtPercentage.setTextSize(new Utils().pxToSdp(AGCA_LockAnimationActivity.this, Integer.valueOf(chargingDataItemList.get(0).batteryFontSize)));
                }
                fontApplied = true;
            }
        }

        // Runs when the applied-settings branch was not taken, so the views always end up styled.
        if (!fontApplied) {
            binding.textClock.setTypeface(ResourcesCompat.getFont(AGCA_LockAnimationActivity.this, R.font.poppins_regular));
            binding.textClock.setTextColor(getColor(R.color.white_properly));
            binding.textClock.setTextSize(new Utils().pxToSdp(AGCA_LockAnimationActivity.this, 112));
            binding.textDate.setTypeface(ResourcesCompat.getFont(AGCA_LockAnimationActivity.this, R.font.poppins_regular));
            binding.textDate.setTextColor(getColor(R.color.white_properly));
            binding.textDate.setTextSize(new Utils().pxToSdp(AGCA_LockAnimationActivity.this, 50));
            binding.txtPercentage.setTypeface(ResourcesCompat.getFont(AGCA_LockAnimationActivity.this, R.font.poppins_regular));
            binding.txtPercentage.setTextColor(getColor(R.color.white_properly));
            binding.txtPercentage.setTextSize(new Utils().pxToSdp(AGCA_LockAnimationActivity.this, 60));
        }

        // set sound on animation
        if (Objects.equals(getIntent().getStringExtra("type"), "BatteryService")) {
            // When started with type "BatteryService", a ringtone always plays: the saved ringtone
            // URI if one is stored, else the device default.
            if (selectedRingtone != null) {
                caPlayCustomRingtone(this, selectedRingtone);
            } else {
                caPlayDefaultRingtone(this);
            }
        } else if (Objects.equals(getIntent().getStringExtra("type"), "MainActivity")) {
            // When started with type "MainActivity", music plays only if sound is switched on,
            // isSound is true and custom is still -1.
            if (applySoundOn) {
                if (isSound && custom == -1) {
                    // This flag from AGCA_SplashActivity selects the bundled main_music track;
                    // otherwise the applied audio URI is prepared synchronously, and any failure
                    // is logged.
                    if (AGCA_SplashActivity.downloadAnimationJson) {
                        mediaPlayer = MediaPlayer.create(this, R.raw.main_music);
                        mediaPlayer.setLooping(true);
                        mediaPlayer.start();
                        mediaPlayer.setOnCompletionListener(mp -> {
                            MediaPlayer mp1 = MediaPlayer.create(this, R.raw.main_music);
                            mp1.start();
                        });
                    } else {
                        try {
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setDataSource(applyAudioUri);
                            mediaPlayer.setLooping(true);
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                            mediaPlayer.setOnCompletionListener(mp -> {
                                try {
                                    mp.setDataSource(applyAudioUri);
                                    mp.start();
                                } catch (IOException e) {
                                    Log.e(TAG, "caSetAnimation: " + e.getMessage());
                                }
                            });
                        } catch (IOException e) {
                            Log.e(TAG, "setAnimation: " + e.getMessage());
                        }
                    }
                }
                // Clears the shared preview flag after sound has been handled. caSetData uses that
                // flag as the default for applySoundOn.
                AGCA_PreviewActivity.soundOn = false;
            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
            }
        }

        // set video in background
        boolean backgroundApplied = false;
        // Background selection with the same marker-and-name test. custom 0 plays the custom video
        // URI in a loop and mutes it when isSound is false. Other values load the applied Lottie
        // file and also play the applied video if that URI is not empty.
        if (new File(getCacheDir(), ".new_data").exists()) {
            String appliedName = AGCA_SharedPreference.getApplyAnimationName(AGCA_LockAnimationActivity.this);
            if (!Objects.requireNonNull(appliedName).isEmpty()) {
                if (custom == 0) {
                    binding.layoutVideo.setVisibility(View.VISIBLE);
                    binding.videoView.setVideoURI(Uri.parse(applyCustomUri));
                    binding.videoView.setOnPreparedListener(mp -> {
                        binding.videoView.start();
                        mp.setLooping(true);
                        if (!isSound)
                            mp.setVolume(0, 0);
                        if (duration == -1) {
                            mp.setLooping(true);
                        }
                    });
                } else {
                    // The preference default is "", so this check passes with an empty path;
                    // loading then fails with FileNotFoundException, which is logged.
                    if (applyAnimationUri != null) {
                        binding.layoutVideo.setVisibility(View.GONE);
                        binding.animationView.setVisibility(View.VISIBLE);
                        try {
                            jsonFile = new File(applyAnimationUri);
                            caLoadAnimation();
                        } catch (FileNotFoundException e) {
                            Log.e(TAG, "caSetAnimation: " + e.getMessage());
                        }
                    }
                    if (!TextUtils.isEmpty(applyVideoUri)) {
                        Uri videoUri = Uri.parse(applyVideoUri);
                        if (videoUri != null) {
                            binding.layoutVideo.setVisibility(View.VISIBLE);
                            binding.videoView.setVisibility(View.VISIBLE);
                            binding.videoView.setVideoURI(videoUri);
                            binding.videoView.start();
                            // Restarts the video on each completion so it plays in a loop.
                            binding.videoView.setOnCompletionListener(mp -> binding.videoView.start());
                        }
                    }
                }
                backgroundApplied = true;
            }
        }
        // Fallback background: any custom value other than 0 uses the bundled main_animation in an
        // endless loop, while 0 plays the custom video URI as above.
        if (!backgroundApplied) {
            if (custom != 0) {
                binding.layoutVideo.setVisibility(View.GONE);
                binding.animationView.setAnimation(R.raw.main_animation);
                binding.animationView.setRepeatCount(ValueAnimator.INFINITE);
                binding.animationView.playAnimation();
            } else {
                binding.layoutVideo.setVisibility(View.VISIBLE);
                binding.videoView.setVideoURI(Uri.parse(applyCustomUri));
                binding.videoView.setOnPreparedListener(mp -> {
                    binding.videoView.start();
                    mp.setLooping(true);
                    if (!isSound)
                        mp.setVolume(0, 0);
                    if (duration == -1) {
                        mp.setLooping(true);
                    }
                });
            }
        }

        // Timer Used For close screen
        if (duration != -1) {
            // A duration of -1 means the screen stays until unplug or tap; otherwise it closes
            // after duration seconds. For example, the default 60 posts a close after 60000 ms on
            // the main thread.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                if (this.thread != null) {
                    this.thread.interrupt();
                }
                finish();
            }, duration * 1000L);
        }

        // closing picks the tap gesture: 0 closes on a single tap, 1 uses the double-tap listener,
        // 2 uses the triple-tap listener, and any other value attaches no click handler.
        if (closing == 1) {
            binding.animationView.setOnClickListener(new AGCA_AnimationDoubleTapListener(this));
        } else if (closing == 0) {
            binding.animationView.setOnClickListener(v -> {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                if (this.thread != null) {
                    this.thread.interrupt();
                }
                finish();
            });
        } else if (closing == 2) {
            binding.animationView.setOnClickListener(new AGCA_AnimationTripleTapListener(this));
        }
    }

    private void caSetData() {
        // Looked up from the layout that setContentView installed, so this method must run after
        // it.
        txtPercentage = findViewById(R.id.txtPercentage);

        applyAnimationUri = AGCA_SharedPreference.getStringPreference(AGCA_LockAnimationActivity.this, "charging_animations_apply", "");
        applyAudioUri = AGCA_SharedPreference.getStringPreference(AGCA_LockAnimationActivity.this, "charging_audio_apply", "");
        // The fallback is the current value of AGCA_PreviewActivity.soundOn, which caSetAnimation
        // later sets to false.
        applySoundOn = AGCA_SharedPreference.getBooleanPreference(AGCA_LockAnimationActivity.this, "charging_apply_soundOn", AGCA_PreviewActivity.soundOn);
        isSound = AGCA_SharedPreference.getBooleanPreference(AGCA_LockAnimationActivity.this, "charging_sound", true);
        duration = AGCA_SharedPreference.getIntegerPreference(AGCA_LockAnimationActivity.this, "charging_duration", 60);
        closing = AGCA_SharedPreference.getIntegerPreference(AGCA_LockAnimationActivity.this, "charging_closing_method", 0);
        // Defaults to -1 when nothing has been applied; -1 is the only value that enables the
        // MainActivity music path.
        custom = AGCA_SharedPreference.getIntegerPreference(AGCA_LockAnimationActivity.this, "charging_type", -1);
        applyCustomUri = AGCA_SharedPreference.getStringPreference(AGCA_LockAnimationActivity.this, "charging_custom_apply", "");
        chargingDataItemList = AGCA_SharedPreference.getStringList(AGCA_LockAnimationActivity.this, "charging_data_item_list");
        // Falls back to the ringtone currently held statically in AGCA_AlarmActivity when no
        // ringtone has been saved.
        selectedRingtone = AGCA_SharedPreference.getStringPreference(AGCA_LockAnimationActivity.this, "alarm_ringtone_apply", AGCA_AlarmActivity.selectRingtone);
        applyVideoUri = AGCA_SharedPreference.getStringPreference(AGCA_LockAnimationActivity.this, "charging_video_apply", "");
    }

    @Override
    public void onDestroy() {
        // The receivers are unregistered and the clock ticker stopped before the player is released
        // and the activity torn down.
        unregisterReceiver(batteryReceiver);
        unregisterReceiver(powerDisconnectReceiver);
        if (thread != null)
            thread.interrupt();
        // Clears the static view reference so it no longer points at this destroyed activity's
        // view.
        txtPercentage = null;
        if (mediaPlayer != null)
            mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onDoubleClick(View v) {
        // Closes the screen on a double tap, releasing the player first; the ticker and receivers
        // are stopped in onDestroy.
        if (mediaPlayer != null)
            mediaPlayer.release();
        finish();
    }

    @Override
    public void onSingleClick(View v) {
        // On a single tap, shows the click image and hides it again one second later.
        binding.imgClick.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        handler.postDelayed(() -> binding.imgClick.setVisibility(View.GONE), 1000);
    }
}
