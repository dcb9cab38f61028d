/*
 * Shows battery details: voltage, health, technology, temperature, current and total capacity in
 * mAh, and a live charge percentage. On creation it logs an analytics event and may show a review
 * dialog and a native ad. It then reads the total capacity through reflection on the hidden
 * PowerProfile class and starts a background thread that refreshes the percentage every 100 ms. A
 * battery-changed receiver, registered in onResume and removed in onPause, fills in the other
 * fields on each broadcast and uses the batteryCapacity read earlier. The thread is interrupted
 * both when back is pressed and in onDestroy.
 */
package com.syrinex.charging.animation.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.databinding.ActivityBatteryStatusBinding;
import com.syrinex.charging.animation.utils.Const;
import com.lib.master.LibDialog;
import com.lib.master.ads.NativeAds;

import java.text.DecimalFormat;
import java.util.Objects;

public class AGCA_BatteryStatusActivity extends BaseActivity {

    ActivityBatteryStatusBinding binding;
    private BatteryManager batteryManager;
    private static final String TAG = "AGCA_BatterySaverActivity";
    /**
     * Total capacity in mAh read from PowerProfile. If reflection fails it stays 0, and the
     * current capacity then always shows 0.0 mAh.
     */
    private double batteryCapacity = 0;
    /**
     * Created only when reflection succeeds, so it can be null; both interrupt sites check for
     * that.
     */
    private Thread thread;

    @SuppressLint({"PrivateApi", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBatteryStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Const.INSTANCE.caEventCall(this, "agca_battery_saver_activity_opened", "success");
        caSetAds();
        caSetToolbar();
        caSetData();
    }

    private void caSetAds() {
        // The review dialog and the native ad are only considered when app ads are on and
        // isPurchasing is false.
        if (AGCA_PrivacyActivity.prefConfig.isAppAds() && !AGCA_PrivacyActivity.counterConfig.isPurchasing()) {
            if (AGCA_PrivacyActivity.prefConfig.isActiveReview() && Boolean.FALSE.equals(AGCA_PrivacyActivity.prefConfig.getReviewed())) {
                // The counter grows by one on each opening and is saved back. When the stored
                // value equals reviewCount, the dialog shows and the counter resets to 0. With
                // reviewCount 3 and a start of 0, the dialog appears on the fourth opening.
                int counter = AGCA_PrivacyActivity.counterConfig.getReviewCounter();
                if (counter == AGCA_SplashActivity.reviewCount) {
                    counter = 0;
                    LibDialog libDialog = new LibDialog();
                    libDialog.showReviewDialog(this, getPackageName(), getString(R.string.review_dialog_title), getString(R.string.review_dialog_description), () -> {
                        Const.INSTANCE.caEventCall(this, "agca_dialog_review", "review_success");
                        AGCA_PrivacyActivity.prefConfig.setReviewed(Boolean.TRUE);
                    });
                } else {
                    counter++;
                }
                AGCA_PrivacyActivity.counterConfig.setReviewCounter(counter);
            }

            // The ad is shown only from the load callback, so nothing is drawn into adNative when
            // loading fails.
            AGCA_PrivacyActivity.nativeAds.loadNativeAds(this, AGCA_PrivacyActivity.prefConfig.getNativeAdsOne(), new NativeAds.LoadCallback() {
                @Override
                public void onAdLoaded(@NonNull String message) {
                    AGCA_PrivacyActivity.nativeAds.showNativeAd(AGCA_BatteryStatusActivity.this, binding.adNative, new NativeAds.ShowCallBack() {
                        @Override
                        public void onAdShowed(@NonNull String message) {
                            Log.e(TAG, "onAdShowed: ");
                        }

                        @Override
                        public void onAdFailedToShow(@NonNull String message) {
                            Log.e(TAG, "onAdFailedToShow: " + message);
                        }
                    });
                }

                @Override
                public void onAdFailed(@NonNull String message) {
                    Log.e(TAG, "onAdFailed: " + message);
                }
            });
        }
    }

    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            // The level is treated as a value out of 100 in the capacity calculation below; a
            // missing extra gives 0.
            int level = intent.getIntExtra("level", 0);
            int health = intent.getIntExtra("health", 0);
            String technology = intent.getStringExtra("technology");
            // The extra is in millivolts, so dividing by 1000 gives volts, e.g. 4200 → 4.2 V. A
            // missing extra gives -0.001 V.
            float voltage = intent.getIntExtra("voltage", -1) / 1000f;

            binding.voltageTextView.setText(voltage + " V");
            String healthState;
            // BATTERY_HEALTH_UNKNOWN and BATTERY_HEALTH_COLD fall to the default.
            switch (health) {
                case BatteryManager.BATTERY_HEALTH_GOOD:
                    healthState = "Good";
                    break;
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    healthState = "Overheat";
                    break;
                case BatteryManager.BATTERY_HEALTH_DEAD:
                    healthState = "Dead";
                    break;
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    healthState = "Voltage";
                    break;
                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                    healthState = "Unspecified Failure";
                    break;
                default:
                    healthState = "unknown";
                    break;
            }
            binding.healthTextView.setText(healthState);

            // With level 50 and batteryCapacity 4000.0: 50 / 100 = 0.5, and 0.5 × 4000.0 = 2000.0
            // mAh.
            binding.currentCapacity.setText(((double) level / 100 * batteryCapacity) + " mAh");

            binding.batteryTechTextView.setText(technology);

            // The pattern shows one decimal place. For example, 315 tenths becomes 31.5, shown as
            // "31.5°C"; a missing extra (-1) becomes -0.1, shown as "-.1°C".
            DecimalFormat df = new DecimalFormat("#.0");
            // Temperature is reported in tenths of a degree
            double temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10f;

            binding.tempTextView.setText(df.format(temp) + "°C");
        }
    };

    @SuppressLint("SetTextI18n")
    private void caSetToolbar() {
        binding.toolbar.backArrow.setOnClickListener(view -> onBackPressed());
        binding.toolbar.title.setText(getResources().getText(R.string.battery_saver_activity));
    }

    @SuppressLint({"PrivateApi", "SetTextI18n"})
    private void caSetData() {
        batteryManager = (BatteryManager) getSystemService(BATTERY_SERVICE);

        registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        caGetBatteryRemainingMinutes();
        try {
            // Any exception in this block skips both the total capacity text and the percentage
            // thread; it is only logged.
            @SuppressLint("PrivateApi") Class<?> powerProfileClass = Class.forName("com.android.internal.os.PowerProfile");

            Object powerProfile = powerProfileClass.getConstructor(Context.class).newInstance(this);

            Object capacity = powerProfileClass.getMethod("getBatteryCapacity").invoke(powerProfile);
            // The cast unboxes a Double. A null result throws here, and any other result type
            // throws ClassCastException; both are caught below.
            batteryCapacity = (double) Objects.requireNonNull(capacity);

            binding.totalCapacity.setText(batteryCapacity + " mAh");

            thread = new Thread() {
                @Override
                public void run() {
                    // Sleep clears the interrupted flag when it throws. The catch sets the flag
                    // again so this loop condition sees it and the thread ends.
                    while (!isInterrupted()) {
                        try {
                            Thread.sleep(100);
                            // The update is posted to the main thread because views must not be
                            // changed from this worker thread.
                            runOnUiThread(() -> binding.txtPercentage.setText(AGCA_MainActivity.caGetBatteryPercentage(AGCA_BatteryStatusActivity.this) + "%"));
                        } catch (InterruptedException e) {
                            Log.e(TAG, "run: " + e.getMessage());
                            Thread.currentThread().interrupt();
                        } catch (Exception e) {
                            Log.e(TAG, "run: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            };

            thread.start();

        } catch (Exception e) {
            Log.e(TAG, "caSetData: " + e.getMessage());
        }
    }

    @SuppressLint("SetTextI18n")
    public void caGetBatteryRemainingMinutes() {
        batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
        batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
        batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);
        binding.voltageTextView.setText("voltage");
    }

    @Override
    public void onBackPressed() {
        // The thread is interrupted here and again in onDestroy; interrupting a thread twice does
        // no harm.
        if (thread != null) {
            thread.interrupt();
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current state
        // straight away. Pairing this with onPause limits updates to while the screen is visible.
        registerReceiver(mBroadcastReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (thread != null) {
            thread.interrupt();
        }
    }
}
