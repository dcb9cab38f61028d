/*
 * Collects two permissions before the app continues: drawing over other apps and exemption from
 * battery optimization. caSetData pre-checks and locks each toggle already granted, and switching
 * a toggle on opens a confirmation dialog that sends the user to the matching system settings
 * screen with request code 1 (overlay) or 2 (battery). onActivityResult re-reads the real
 * permission state and syncs the toggle. The Next button proceeds only when both toggles are
 * checked, either finishing or opening the main activity depending on the "showBack" extra.
 */
package com.syrinex.charging.animation.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.databinding.ActivityPermissionBinding;
import com.syrinex.charging.animation.utils.Const;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Objects;

public class AGCA_PermissionActivity extends BaseActivity {
    ActivityPermissionBinding binding;
    /**
     * Fetched in caSetData and reused by the battery listener and by onActivityResult for request
     * code 2.
     */
    private PowerManager powerManager;
    /**
     * Starts at 1; caSetData reads it to decide whether layout1 shows and moves it to 2
     * afterwards.
     */
    private int count = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        caSetData();
    }


    private void caSetData() {

        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A permission that is already granted is shown checked and disabled so it cannot be
        // switched off from here.
        if (Settings.canDrawOverlays(this)) {
            binding.toggleOverlay.setChecked(true);
            binding.toggleOverlay.setEnabled(false);
        }
        if (powerManager.isIgnoringBatteryOptimizations(this.getPackageName())) {
            binding.toggleBattery.setChecked(true);
            binding.toggleBattery.setEnabled(false);
        }
        // Only a change to checked is handled. The Cancel buttons and onActivityResult set the
        // toggle back to false, which re-enters this listener but does nothing. Setting it to true
        // after a grant also does nothing, because the permission check then passes.
        binding.toggleOverlay.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                if (!Settings.canDrawOverlays(AGCA_PermissionActivity.this))
                    caOverlayPermissionPopup();
            }
        });
        binding.toggleBattery.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                if (!powerManager.isIgnoringBatteryOptimizations(getPackageName()))
                    caBatteryOptimizationDialog();
            }
        });
        // The first layout is only visible on the first call
        if (count == 1) {
            binding.layout1.setVisibility(View.VISIBLE);
            // After the first pass count is 2, so any later call hides layout1 and keeps count at
            // 2.
            count++;

        } else {
            binding.layout1.setVisibility(View.GONE);
            count = 2;
        }


        binding.btnNext.setOnClickListener(view -> {
            // The toggles track the real permission state because onActivityResult resets them
            // after each settings visit.
            if (binding.toggleOverlay.isChecked() && binding.toggleBattery.isChecked()) {
                // requireNonNull throws if the "showBack" extra is missing; the comparison trims
                // and ignores case, so " YES " finishes this screen while any other value opens
                // the main activity.
                if (Objects.requireNonNull(getIntent().getStringExtra("showBack")).trim().equalsIgnoreCase("yes")) {
                    finish();
                } else {
                    Const.INSTANCE.caEventCall(this, "agca_permission_granted", "success");
                    Intent intent = new Intent(AGCA_PermissionActivity.this, AGCA_MainActivity.class);
                    // This screen is not finished here, so it stays on the back stack under the
                    // main activity.
                    startActivity(intent);
                }
            } else {
                Toast.makeText(AGCA_PermissionActivity.this, "Please Permission Allow", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    public void caBatteryOptimizationDialog() {
        // The dialog cannot be dismissed by tapping outside, so the user must choose OK or Cancel,
        // and Cancel unchecks the toggle to match the ungranted state.
        new MaterialAlertDialogBuilder(this).setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.permission_activity_battery) + "</font>")).setBackground(getDrawable(R.drawable.card_shape)).setMessage(Html.fromHtml("<font color='#000000'>" + getString(R.string.permission_allow) + "</font>")).setCancelable(false).setPositiveButton(Html.fromHtml("<font color='#000000'> OK </font>"), (dialogInterface, i) -> {
            dialogInterface.dismiss();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            // The package: URI targets this app in the system exemption request; request code 2
            // routes the result to the battery branch of onActivityResult.
            intent.setData(Uri.parse("package:" + this.getPackageName()));
            startActivityForResult(intent, 2);
        }).setNegativeButton(Html.fromHtml("<font color='#000000'> Cancel </font>"), (dialogInterface, i) -> {
            dialogInterface.dismiss();
            binding.toggleBattery.setChecked(false);
        }).show();
    }

    @SuppressLint({"ObsoleteSdkInt", "UseCompatLoadingForDrawables"})
    public void caOverlayPermissionPopup() {
        new MaterialAlertDialogBuilder(this).setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.permission_required) + "</font>")).setBackground(getDrawable(R.drawable.card_shape)).setCancelable(false).setMessage(Html.fromHtml("<font color='#000000'>" + getResources().getString(R.string.overlay) + "</font>")).setPositiveButton(Html.fromHtml("<font color='#000000'> OK </font>"), (dialogInterface, i) -> {
            // Newer versions show the hint as an activity, others as a toast
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && Build.VERSION.SDK_INT != Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Settings is launched first so the hint activity started next sits above it;
                // request code 1 routes the result to the overlay branch.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.getPackageName())), 1);
                startActivity(new Intent(getApplicationContext(), AGCA_OverlayPermissionActivity.class));
            } else {
                caSetLayout();
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.getPackageName())), 1);
            }
        }).setNegativeButton(Html.fromHtml("<font color='#000000'> Cancel </font>"), (dialogInterface, i) -> {
            dialogInterface.dismiss();
            binding.toggleOverlay.setChecked(false);
        }).show();
    }

    /**
     * Inflates the same hint layout the hint activity uses and shows it as a centered short toast
     * through setView.
     */
    void caSetLayout() {
        View layout = getLayoutInflater().inflate(R.layout.activity_overlay_permission, null);
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes match those passed to startActivityForResult in the two dialogs, and other codes
        // fall through untouched. resultCode is not read; the permission state is queried directly
        // instead.
        switch (requestCode) {
            case 1:
                if (Settings.canDrawOverlays(this)) {
                    binding.toggleOverlay.setEnabled(false);
                    binding.toggleOverlay.setChecked(true);
                } else {
                    binding.toggleOverlay.setChecked(false);
                }
                break;
            case 2:
                if (powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                    binding.toggleBattery.setEnabled(false);
                    binding.toggleBattery.setChecked(true);
                } else {
                    binding.toggleBattery.setChecked(false);
                }
                break;
        }
    }


}
