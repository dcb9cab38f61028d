/*
 * Lets the user switch a charging alarm on or off and choose its ringtone. The toggle's saved
 * state is the "enable_alarm" boolean preference: onCreate loads it with caGetData, and caSetData
 * draws it and attaches the listeners. Turning the toggle on needs the system write-settings
 * permission. If that permission is missing, the app's settings page opens, and onActivityResult
 * picks up the flow under request code 1001. Once the permission is granted, caStartBatteryService
 * starts AGCA_BatteryService and stores true. Turning the toggle off stops the service and stores
 * false.
 */
package com.syrinex.charging.animation.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.databinding.ActivityAlarmBinding;
import com.syrinex.charging.animation.service.AGCA_BatteryService;
import com.syrinex.charging.animation.utils.AGCA_SharedPreference;
import com.syrinex.charging.animation.utils.Const;

public class AGCA_AlarmActivity extends BaseActivity {

    ActivityAlarmBinding binding;
    /**
     * Holds the "enable_alarm" preference as loaded by caGetData; caSetData reads it only to set
     * the toggle's starting state.
     */
    private boolean enableAlarm;
    /**
     * Request code 1 keeps the audio chooser result apart from the write-settings result (1001) in
     * onActivityResult.
     */
    private final int PICK_AUDIO = 1;
    /**
     * Static, so every instance of this activity sees the last picked audio URI string; only
     * onActivityResult sets it.
     */
    public static String selectRingtone;
    private static final int WRITE_SETTINGS_PERMISSION_REQUEST_CODE = 1001;

    @SuppressLint("ObsoleteSdkInt")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlarmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        caSetToolbar();
        // caGetData must run before caSetData, which reads enableAlarm to set the toggle.
        caGetData();
        caSetData();
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == WRITE_SETTINGS_PERMISSION_REQUEST_CODE) {
            // resultCode is not checked here; only canWrite decides whether the permission now
            // holds.
            if (Settings.System.canWrite(this)) {
                Const.INSTANCE.caEventCall(this, "agca_alarm_permission_granted", "success");
                Const.INSTANCE.caEventCall(this, "agca_alarm_set", "success");
                caStartBatteryService();
            } else {
                Toast.makeText(this, "Write Settings Permission Not Granted.", Toast.LENGTH_SHORT).show();
                // Unchecking the toggle fires its checked-change listener, which calls
                // caStopBatteryService, so the service is stopped and the preference is set to
                // false as well.
                binding.enableAlarmToggleButton.setChecked(false);
            }
        }
        if (requestCode == PICK_AUDIO) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The picked document URI is stored as a string under "alarm_ringtone_apply",
                    // with a read grant that lasts across restarts.
                    getContentResolver().takePersistableUriPermission(data.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    selectRingtone = String.valueOf(data.getData());
                    AGCA_SharedPreference.setStringPreference(this, "alarm_ringtone_apply", selectRingtone);
                    // This only reloads enableAlarm; the stored ringtone is not read back here.
                    caGetData();
                    Const.INSTANCE.caEventCall(this, "agca_pick_ringtone", "success");
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void caSetToolbar() {
        binding.toolbarInclude.backArrow.setOnClickListener(view -> onBackPressed());
        binding.toolbarInclude.title.setText(getResources().getText(R.string.alarm_activity));
    }

    public void caGetData() {
        enableAlarm = AGCA_SharedPreference.getBooleanPreference(this, "enable_alarm", false);
    }

    private void caSetData() {
        // The checked state is set before the listener is attached, so this first setChecked
        // neither requests the permission nor starts the service.
        binding.enableAlarmToggleButton.setChecked(enableAlarm);
        if (enableAlarm) {
            binding.enableAlarmText.setText(R.string.on);
            binding.enableAlarmText.setTextColor(getColor(R.color.black));
        } else {
            binding.enableAlarmText.setText(R.string.off);
            binding.enableAlarmText.setTextColor(getColor(R.color.dark_grey));
        }


        // Checking the toggle asks for the permission, and the service starts only once that
        // permission holds. Unchecking stops the service at once.
        binding.enableAlarmToggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                caRequestWriteSettingsPermission();
            } else {
                caStopBatteryService();
            }
        });

        binding.btnRingtone.setOnClickListener(view -> {
            // The audio chooser opens only while the toggle is on; otherwise a toast is shown.
            if (binding.enableAlarmToggleButton.isChecked()) {
                Intent chooseFile = new Intent();
                chooseFile.setType("audio/*");
                // ACTION_OPEN_DOCUMENT returns a URI on which takePersistableUriPermission can be
                // called in onActivityResult.
                chooseFile.setAction(Intent.ACTION_OPEN_DOCUMENT);
                startActivityForResult(Intent.createChooser(chooseFile, "Select Audio"), PICK_AUDIO);

            } else {
                Toast.makeText(AGCA_AlarmActivity.this, "Please Write Settings Permission Allow", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Updates the label, starts the service and saves true. When reached from the listener the
     * toggle is already checked, so setChecked(true) changes nothing and does not fire the
     * listener again.
     */
    private void caStartBatteryService() {
        binding.enableAlarmText.setText(R.string.on);
        binding.enableAlarmText.setTextColor(getColor(R.color.black));
        startService(new Intent(this, AGCA_BatteryService.class));
        AGCA_SharedPreference.setBooleanPreference(this, "enable_alarm", true);
        binding.enableAlarmToggleButton.setChecked(true);
    }

    /**
     * Does the reverse of caStartBatteryService. When reached from the listener, setChecked(false)
     * changes nothing and does not fire the listener again.
     */
    private void caStopBatteryService() {
        binding.enableAlarmText.setText(R.string.off);
        binding.enableAlarmText.setTextColor(getColor(R.color.dark_grey));
        stopService(new Intent(this, AGCA_BatteryService.class));
        AGCA_SharedPreference.setBooleanPreference(this, "enable_alarm", false);
        binding.enableAlarmToggleButton.setChecked(false);
    }

    /**
     * Starts the service at once if the permission is already held; otherwise it defers the start
     * to onActivityResult.
     */
    @SuppressLint("ObsoleteSdkInt")
    private void caRequestWriteSettingsPermission() {
        // Check if the app has permission to write settings
        if (!Settings.System.canWrite(this)) {
            // Permission is not granted, request it.
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            // The "package:" URI opens the write-settings page for this app itself instead of the
            // list of all apps.
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, WRITE_SETTINGS_PERMISSION_REQUEST_CODE);
        } else {
            // Permission already granted
            Const.INSTANCE.caEventCall(this, "agca_alarm_set", "success");
            caStartBatteryService();
        }
    }
}
