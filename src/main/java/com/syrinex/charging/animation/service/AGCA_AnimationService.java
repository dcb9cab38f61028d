/*
 * Shows a full-screen overlay from a started service and keeps a battery and power receiver
 * registered while the service runs. onCreate logs an analytics event, prepares the window
 * parameters and inflates the overlay, then registers the receiver held in AGCA_MainActivity.
 * onStartCommand registers that receiver only if it is not registered yet, and moves the service
 * to the foreground when that activity's notification exists. The overlay view and window manager
 * are static so removeScreenFilter works without an instance, as AGCA_BatteryService uses it, and
 * a double tap on the overlay calls it as well.
 */
package com.syrinex.charging.animation.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.activity.AGCA_MainActivity;
import com.syrinex.charging.animation.interfaces.AGCA_AnimationDoubleTapCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AGCA_AnimationService extends Service implements AGCA_AnimationDoubleTapCallback {
    private static final String TAG = "AGCA_AnimationService";
    /**
     * Never reset, so after the first registration later onStartCommand calls skip it.
     */
    private boolean receiverRegistered;
    public static MediaPlayer mediaPlayer;
    WindowManager.LayoutParams layoutParams;

    /**
     * Static so the static removeScreenFilter can reach it; it holds the view from the latest
     * caCreateScreenFilter call.
     */
    @SuppressLint("StaticFieldLeak")
    static
    RelativeLayout relativeLayout;
    /**
     * Set before the overlay view in caCreateScreenFilter, so a non-null view in
     * removeScreenFilter means this is set too.
     */
    static WindowManager windowManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        caSetEvent();
        caCreateScreenFilter();
        caAddBroadcastReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws IllegalArgumentException; the
        // catch logs it instead of letting the destroy fail.
        try {
            if (AGCA_MainActivity.broadcastReceiver != null)
                unregisterReceiver(AGCA_MainActivity.broadcastReceiver);

        } catch (Exception e) {
            Log.e(TAG, "onDestroy: " + e.getMessage());
        }
    }

    private void caAddBroadcastReceiver() {
        // onCreate and each onStartCommand call this; a receiver already registered here is not
        // registered again, so each broadcast arrives once.
        if (receiverRegistered) return;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_BATTERY_LOW);
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        intentFilter.addAction(Intent.ACTION_BOOT_COMPLETED);
        registerReceiver(AGCA_MainActivity.broadcastReceiver, intentFilter);
        receiverRegistered = true;
    }

    private void caSetEvent() {
        @SuppressLint("HardwareIds") FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("agca_charging_animation_plugin", "success_app_out");
        mFirebaseAnalytics.logEvent("agca_charging_animation_plugin", bundle);
    }

    public static void removeScreenFilter() {
        // removeViewImmediate throws for a view that is not attached to a window, so a non-null
        // parent is required before removing; playback is stopped only on this path.
        if (relativeLayout != null && relativeLayout.getParent() != null) {
            if (mediaPlayer != null) mediaPlayer.stop();
            windowManager.removeViewImmediate(relativeLayout);
        }
    }

    @SuppressLint({"WrongConstant", "SetTextI18n", "InflateParams"})
    public void caCreateScreenFilter() {
        layoutParams = new WindowManager.LayoutParams();

        windowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);

        // From Android O, windows drawn over other apps must use TYPE_APPLICATION_OVERLAY; older
        // releases fall back to the system error window type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
        layoutParams.format = PixelFormat.TRANSLUCENT;
        getNavigationBarHeight(getApplicationContext());

        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        // A null parent means the layout's root params are ignored; the window params above size
        // it instead.
        relativeLayout = (RelativeLayout) LayoutInflater.from(getApplication()).inflate(R.layout.item_filter, null);
    }

    @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
    public void getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform has no such resource, and the method then
        // stops before looking up the navigation bar height.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id == 0) {
            return;
        }
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        resources.getDimensionPixelSize(resourceId);
    }

    @Override
    @SuppressLint("ForegroundServiceType")
    public int onStartCommand(Intent intent, int flags, int startId) {
        caAddBroadcastReceiver();
        try {
            if (AGCA_MainActivity.animNotification != null) {
                // Uses notification id 1 and is skipped when AGCA_MainActivity has no notification
                // yet; any exception from building it or going to the foreground is logged rather
                // than thrown.
                startForeground(1, AGCA_MainActivity.animNotification.builder.build());
            }
        } catch (Exception e) {
            Log.e(TAG, "onStartCommand:===========" + e.getMessage());
        }
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }

    @Override
    public void onDoubleClick(View v) {
        removeScreenFilter();
    }

    @Override
    public void onSingleClick(View v) {

    }
}
