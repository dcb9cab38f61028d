/*
 * Watches battery broadcasts and opens the charging animation screen once each time the battery
 * reaches full. A receiver registered in onCreate re-reads the lock-screen and alarm_status
 * preferences on every broadcast. alarm_status works as a latch: it is cleared after the screen
 * launches and set again only when a later broadcast reports less than 100%. onDestroy unregisters
 * the receiver.
 */
package com.syrinex.charging.animation.service;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.IBinder;
import android.os.SystemClock;

import com.syrinex.charging.animation.activity.AGCA_LockAnimationActivity;
import com.syrinex.charging.animation.utils.AGCA_SharedPreference;

import java.util.Objects;

/**
 * Class use for check battery percentage. if percentage is 100% then show charging animation.
 * InnerClass use for if value set false .
 * when the charging animation close.
 */
public class AGCA_BatteryService extends Service {
    private BroadcastReceiver batteryReceiver;
    private boolean isLockScreen;
    private boolean alarmStatus;
    /**
     * Time of the last launch on the elapsedRealtime clock; broadcasts within 2000 ms of it are
     * ignored, so a burst of updates opens the screen once.
     */
    private long lastLaunchTime = 0;

    public void caGetData() {
        isLockScreen = AGCA_SharedPreference.getBooleanPreference(this, "charging_animation_show_lock_screen", false);
        alarmStatus = AGCA_SharedPreference.getBooleanPreference(this, "alarm_status", true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        caGetData();
        batteryReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                caGetData();
                // Percentage from level and scale; for example, level 85 with scale 100 gives
                // 85.0.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                float batteryPct = 100 * (level / (float) scale);

                if (alarmStatus) {
                    if (batteryPct >= 100) {
                        // The filter registers only ACTION_BATTERY_CHANGED, so that is the sole
                        // case; requireNonNull throws if an intent has no action.
                        switch (Objects.requireNonNull(intent.getAction())) {
                            case Intent.ACTION_BATTERY_CHANGED:
                                if (SystemClock.elapsedRealtime() - lastLaunchTime < 2000) {
                                    return;
                                }
                                if (AGCA_SharedPreference.getBooleanPreference(context, "charging_animation_show", true)) {
                                    lastLaunchTime = SystemClock.elapsedRealtime();
                                    isLockScreen = AGCA_SharedPreference.getBooleanPreference(context, "charging_animation_show_lock_screen", false);
                                    // The overlay shown by AGCA_AnimationService is removed before
                                    // the animation screen starts.
                                    AGCA_AnimationService.removeScreenFilter();

                                    // With the lock-screen option off, the screen opens every
                                    // time; with it on, it opens only while the keyguard is
                                    // showing. FLAG_ACTIVITY_NEW_TASK is needed to start an
                                    // activity from a service.
                                    if (!isLockScreen) {
                                        startActivity(new Intent(getApplicationContext(), AGCA_LockAnimationActivity.class).putExtra("type", "BatteryService").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                    } else {
                                        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(KEYGUARD_SERVICE);
                                        if (keyguardManager.inKeyguardRestrictedInputMode()) {
                                            startActivity(new Intent(getApplicationContext(), AGCA_LockAnimationActivity.class).putExtra("type", "BatteryService").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                        }
                                    }
                                    // Clears the latch; if the show preference is off, this line
                                    // is not reached, so each full-charge broadcast is checked
                                    // again.
                                    AGCA_SharedPreference.setBooleanPreference(context, "alarm_status", false);
                                }
                        }
                    }
                } else {
                    // Rearms the latch once charge drops below full, for example a reading of 99.0
                    // after a launch at 100.0.
                    if (batteryPct < 100) {
                        AGCA_SharedPreference.setBooleanPreference(context, "alarm_status", true);
                    }
                }

            }
        };
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, batteryFilter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(batteryReceiver);
    }
}
