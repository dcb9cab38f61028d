/*
 * Gates entry to the app on accepting both the privacy policy and the terms. On creation it builds
 * the shared helpers (ads, preferences, counters, API, database) into public static fields, shows
 * a consent message, and starts a once-per-second tick that raises an interstitial flag after a
 * random 45 to 50 seconds. If acceptance was stored earlier it forwards straight to the splash
 * screen. Otherwise it waits until both checkboxes are ticked, records acceptance and then
 * forwards.
 */
package com.syrinex.charging.animation.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.database.AGCA_DataBase;
import com.syrinex.charging.animation.databinding.ActivityPrivacyBinding;
import com.syrinex.charging.animation.utils.AGCA_ApiManager;
import com.syrinex.charging.animation.utils.AGCA_CounterConfig;
import com.syrinex.charging.animation.utils.AGCA_PrefConfig;
import com.bumptech.glide.Glide;
import com.lib.master.GDPRMessage;
import com.lib.master.ads.InterstitialAds;
import com.lib.master.ads.NativeAds;
import com.lib.master.ads.RewardAds;

import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AGCA_PrivacyActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "AGCA_PrivacyActivity";
    /**
     * Kept static so a later creation of this screen can shut down the earlier ticker before
     * starting a new one.
     */
    public static ScheduledExecutorService scheduler;
    public static InterstitialAds interstitialAds;
    public static NativeAds nativeAds;
    public static RewardAds rewardAds;

    @SuppressLint("StaticFieldLeak")
    public static AGCA_CounterConfig counterConfig;

    @SuppressLint("StaticFieldLeak")
    public static AGCA_PrefConfig prefConfig;

    public static AGCA_ApiManager apiManager;
    public static AGCA_DataBase dataBase;

    public static int adCounter = 0;
    /**
     * Only ever set to true in this class, by the scheduler tick.
     */
    public static boolean isInterstitialTime = false;
    ActivityPrivacyBinding binding;

    /**
     * Mirror the checkbox states only to restyle the button; onClick reads the checkboxes directly
     * instead.
     */
    private Boolean isPolicyChecked = false, isTermChecked = false;

    @SuppressLint("UseCompatLoadingForDrawables")
    private void caSetData() {

        // Boolean.TRUE.equals treats a null result as not yet accepted.
        if (Boolean.TRUE.equals(prefConfig.getCheckedIn())) {
            Intent intent = new Intent(this, AGCA_SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        }

        binding.btnPolicy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isPolicyChecked = isChecked;
            updatePrivacyButtonAppearance();
        });

        binding.btnTerm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isTermChecked = isChecked;
            updatePrivacyButtonAppearance();
        });

    }

    private void updatePrivacyButtonAppearance() {
        int textColor;
        int backgroundResId;
        // The enabled look needs both boxes ticked; ticking only one keeps the dark-text apply
        // style.
        if (isPolicyChecked && isTermChecked) {
            textColor = ContextCompat.getColor(this, R.color.white_properly);
            backgroundResId = R.drawable.card_shape_btn;
        } else {
            textColor = ContextCompat.getColor(this, R.color.black_properly);
            backgroundResId = R.drawable.card_shape_btn_apply;
        }

        binding.btnPrivacy.setTextColor(textColor);
        binding.btnPrivacy.setBackgroundResource(backgroundResId);
    }


    public void caSetOnClickListener() {
        binding.btnPrivacy.setOnClickListener(this);
        binding.privacyText.setOnClickListener(this);
        binding.termText.setOnClickListener(this);
    }

    public void caSetScheduler() {

        interstitialAds = new InterstitialAds();
        nativeAds = new NativeAds();
        rewardAds = new RewardAds();

        counterConfig = new AGCA_CounterConfig(this);
        prefConfig = new AGCA_PrefConfig(this);

        apiManager = new AGCA_ApiManager();
        dataBase = new AGCA_DataBase(getApplicationContext());

        // Counter preferences are wiped every time this screen is created.
        counterConfig.clearPreferences();

        try {
            Glide.with(this)
                    .asGif()
                    .load(R.raw.ic_gif)
                    .into(binding.bgScreen);

            new GDPRMessage().showConsent(this, true, "YOUR_TEST_DEVICE_ID");

            Random random = new Random();
            // nextInt(6) yields 0 to 5, so the limit is 45 to 50 seconds, fixed for this
            // scheduler's lifetime.
            int adTimeLimit = 45 + random.nextInt(6);

            // Without this, a recreated activity would leave two tickers each incrementing the
            // same static counter.
            if (scheduler != null) {
                scheduler.shutdown();
            }
            // Counts seconds and flags interstitial time once the random limit is reached
            scheduler = Executors.newSingleThreadScheduledExecutor();
            // Each tick is posted to the main looper, so adCounter and the flag change only on the
            // UI thread; the first tick comes after one second.
            scheduler.scheduleWithFixedDelay(() -> new Handler(Looper.getMainLooper()).post(() -> {

                adCounter++;

                // With a limit of 47, the 47th tick resets the counter to 0 and sets the flag, and
                // counting restarts toward the same limit.
                if (adCounter >= adTimeLimit) {
                    adCounter = 0;
                    isInterstitialTime = true;
                }

            }), 1, 1, TimeUnit.SECONDS);

        } catch (Exception e) {
            // Any failure in loading the GIF, the consent message or scheduling skips the rest of
            // this block and is only logged.
            Log.e(TAG, "Scheduler: " + e.getMessage());
        }

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btnPrivacy) {
            // Reads the live checkbox state rather than the mirrored fields.
            if (binding.btnPolicy.isChecked() && binding.btnTerm.isChecked()) {
                Intent intent = new Intent(this, AGCA_SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Stored so that on the next launch caSetData forwards to splash at once.
                prefConfig.setCheckedIn(true);
                finish();
            } else {
                Toast.makeText(this, R.string.privacy_accept, Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.termText) {
            // The terms address comes from a string resource and is opened by whatever app handles
            // ACTION_VIEW.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_main_terms)));
            startActivity(intent);
        } else if (id == R.id.privacyText) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_main_privacy)));
            startActivity(intent);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before caSetData, which reads prefConfig created here; reversed order would
        // fail on a null field.
        caSetScheduler();
        caSetOnClickListener();
        caSetData();
    }
}
