/*
 * Builds the settings screen for the charging animation and keeps every control in step with
 * stored preferences. On creation it loads four on/off flags through AGCA_SharedPreference and
 * builds two fixed option lists. It then binds the switches, summary labels and three pop-up
 * dialogs (theme mode, play duration, closing method). List picks are written to two stores: the
 * list position goes to AGCA_PrivacyActivity.prefConfig, which drives the ticks and labels, and
 * the option's own number goes to AGCA_SharedPreference. Switches write their flag the moment they
 * change.
 */
package com.syrinex.charging.animation.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.adapter.AGCA_ClosingMethodAdapter;
import com.syrinex.charging.animation.adapter.AGCA_PlayDurationAdapter;
import com.syrinex.charging.animation.databinding.ActivityMenuBinding;
import com.syrinex.charging.animation.databinding.DialogClosingMethodBinding;
import com.syrinex.charging.animation.databinding.DialogSelectDurationBinding;
import com.syrinex.charging.animation.databinding.DialogThemeModeBinding;
import com.syrinex.charging.animation.model.AGCA_ClosingMethodModel;
import com.syrinex.charging.animation.model.AGCA_PlayDurationModel;
import com.syrinex.charging.animation.utils.AGCA_SharedPreference;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Holds the toggle flags loaded by caGetData and the lists, adapters and dialogs rebuilt each time
 * a picker is opened.
 */
public class AGCA_MenuActivity extends BaseActivity {
    ActivityMenuBinding binding;
    DialogSelectDurationBinding dialogSelectDurationBinding;
    private ArrayList<AGCA_PlayDurationModel> playDurationList;
    private Dialog selectDurationDialog;
    /**
     * Stays -1 until the duration dialog first opens; it then holds the saved list position and is
     * handed to the adapter as the initially marked row.
     */
    private int selectPlayDuration = -1;
    private AGCA_PlayDurationAdapter playDurationAdapter;
    /**
     * Same role as selectPlayDuration, but for the closing-method dialog.
     */
    private int selectClosingMethod = -1;

    DialogClosingMethodBinding closingMethodBinding;
    private ArrayList<AGCA_ClosingMethodModel> closingMethodList;
    private AGCA_ClosingMethodAdapter closingMethodAdapter;
    private Dialog closingDialog;

    /**
     * Snapshot of the four stored toggles, read by caGetData and used only to set up the switches
     * and labels in caSetData.
     */
    private boolean isSound,isLockScreen,isPercentage,isAnimationShow;
    DialogThemeModeBinding dialogThemeModeBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the binding must exist before the toolbar is wired, and both lists
        // must be built before caSetData, which indexes them straight away to fill the summary
        // labels.
        super.onCreate(savedInstanceState);
        binding = ActivityMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        caSetToolbar();
        caGetData();
        caCreateDurationList();
        caCreateClosingMethodList();
        caSetData();
    }

    /**
     * Index order must match the positions saved by prefConfig, because labels are looked up with
     * list.get(savedPosition). For example, a saved position of 1 shows "Double".
     */
    private void caCreateClosingMethodList() {
        closingMethodList = new ArrayList<>();
        closingMethodList.add(new AGCA_ClosingMethodModel(0,"Single",R.drawable.circle));
        closingMethodList.add(new AGCA_ClosingMethodModel(1,"Double",R.drawable.circle));
        closingMethodList.add(new AGCA_ClosingMethodModel(2,"Triple",R.drawable.circle));
    }

    /**
     * The summary label is found by list position, not by seconds. A saved position of 3 shows "1
     * Minute", while 60 is the number written under "charging_duration".
     */
    private void caCreateDurationList() {
        playDurationList = new ArrayList<>();
        playDurationList.add(new AGCA_PlayDurationModel(5,"5 Second",R.drawable.circle));
        playDurationList.add(new AGCA_PlayDurationModel(10,"10 Second",R.drawable.circle));
        playDurationList.add(new AGCA_PlayDurationModel(30,"30 Second",R.drawable.circle));
        playDurationList.add(new AGCA_PlayDurationModel(60,"1 Minute",R.drawable.circle));
        playDurationList.add(new AGCA_PlayDurationModel(300,"5 Minute",R.drawable.circle));
        // one day in seconds stands for endless playback
        playDurationList.add(new AGCA_PlayDurationModel(86400,"Loop",R.drawable.circle));
    }
    /**
     * Runs once from onCreate. It re-reads the toggles, then registers every click and change
     * listener and fills the labels from stored state.
     */
    @SuppressLint({"ResourceType", "SetTextI18n"})
    private void caSetData() {
        caGetData();
        binding.toolbarInclude.title.setText(R.string.setting);
        binding.btnSetAlarm.setOnClickListener(v -> {
            startActivity(new Intent(AGCA_MenuActivity.this, AGCA_AlarmActivity.class));
        });
        // Each click inflates a new binding and builds a new Dialog, so the ticks always start
        // from the stored theme string and not from an earlier dialog.
        binding.btnLayoutThemeMode.setOnClickListener(v -> {
            dialogThemeModeBinding = DialogThemeModeBinding.inflate(getLayoutInflater());
            // The theme dialog is stored in the same field as the duration dialog. Its cancel
            // button dismisses whatever that field holds when it is tapped.
            selectDurationDialog = new Dialog(this);
            Window window = Objects.requireNonNull(selectDurationDialog.getWindow());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            selectDurationDialog.setContentView(dialogThemeModeBinding.getRoot());
            selectPlayDuration = AGCA_PrivacyActivity.prefConfig.getPlayDurationPosition();
            selectDurationDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            selectDurationDialog.setCanceledOnTouchOutside(false);

            // Update UI based on current theme mode
            switch (AGCA_PrivacyActivity.prefConfig.getThemeMode()) {
                // Only these three exact strings set the ticks; any other stored value leaves all
                // three icons as the layout defines them.
                case "Default":
                    dialogThemeModeBinding.selectSystem.setImageResource(R.drawable.ic_filled_circle_theme);
                    dialogThemeModeBinding.selectLightMode.setImageResource(R.drawable.circle);
                    dialogThemeModeBinding.selectDarkMode.setImageResource(R.drawable.circle);
                    break;

                case "Light Mode":
                    dialogThemeModeBinding.selectSystem.setImageResource(R.drawable.circle);
                    dialogThemeModeBinding.selectLightMode.setImageResource(R.drawable.ic_filled_circle_theme);
                    dialogThemeModeBinding.selectDarkMode.setImageResource(R.drawable.circle);
                    break;

                case "Dark Mode":
                    dialogThemeModeBinding.selectSystem.setImageResource(R.drawable.circle);
                    dialogThemeModeBinding.selectLightMode.setImageResource(R.drawable.circle);
                    dialogThemeModeBinding.selectDarkMode.setImageResource(R.drawable.ic_filled_circle_theme);
                    break;
            }

            // Handle selection clicks
            dialogThemeModeBinding.selectSystem.setOnClickListener(view -> {
                // Applies the mode app-wide through AppCompat, then saves the matching string so
                // the switch above and the summary label can find it on the next read.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                AGCA_PrivacyActivity.prefConfig.setThemeMode("Default");
                dialogThemeModeBinding.selectSystem.setImageResource(R.drawable.ic_filled_circle_theme);
                dialogThemeModeBinding.selectLightMode.setImageResource(R.drawable.circle);
                dialogThemeModeBinding.selectDarkMode.setImageResource(R.drawable.circle);
                // The label is filled by reading the value back from prefConfig, so it shows what
                // was actually stored. The dialog stays open until cancel is tapped.
                binding.txtThemeMode.setText(AGCA_PrivacyActivity.prefConfig.getThemeMode());
            });

            dialogThemeModeBinding.selectLightMode.setOnClickListener(view -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                AGCA_PrivacyActivity.prefConfig.setThemeMode("Light Mode");
                dialogThemeModeBinding.selectSystem.setImageResource(R.drawable.circle);
                dialogThemeModeBinding.selectLightMode.setImageResource(R.drawable.ic_filled_circle_theme);
                dialogThemeModeBinding.selectDarkMode.setImageResource(R.drawable.circle);
                binding.txtThemeMode.setText(AGCA_PrivacyActivity.prefConfig.getThemeMode());
            });

            dialogThemeModeBinding.selectDarkMode.setOnClickListener(view -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                AGCA_PrivacyActivity.prefConfig.setThemeMode("Dark Mode");
                dialogThemeModeBinding.selectSystem.setImageResource(R.drawable.circle);
                dialogThemeModeBinding.selectLightMode.setImageResource(R.drawable.circle);
                dialogThemeModeBinding.selectDarkMode.setImageResource(R.drawable.ic_filled_circle_theme);
                binding.txtThemeMode.setText(AGCA_PrivacyActivity.prefConfig.getThemeMode());
            });

            dialogThemeModeBinding.cancel.setOnClickListener(view -> selectDurationDialog.dismiss());
            selectDurationDialog.show();
        });

        // Rebuilds the duration picker on every tap so the adapter starts from the currently saved
        // position.
        binding.btnDuration.setOnClickListener(v -> {
            dialogSelectDurationBinding = DialogSelectDurationBinding.inflate(getLayoutInflater());
            selectDurationDialog = new Dialog(AGCA_MenuActivity.this);
            Window window = Objects.requireNonNull(selectDurationDialog.getWindow());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            selectDurationDialog.setContentView(dialogSelectDurationBinding.getRoot());
            selectPlayDuration = AGCA_PrivacyActivity.prefConfig.getPlayDurationPosition();
            selectDurationDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            selectDurationDialog.setCanceledOnTouchOutside(false);
            dialogSelectDurationBinding.playDurationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // On a pick, the seconds value goes under "charging_duration" and the row index goes
            // to prefConfig. The adapter is then told the re-read index so its marked row moves.
            playDurationAdapter = new AGCA_PlayDurationAdapter(AGCA_MenuActivity.this, playDurationList, selectPlayDuration, pos -> {
                AGCA_SharedPreference.setIntegerPreference(this,"charging_duration",playDurationList.get(pos).playDurationTime);
                AGCA_PrivacyActivity.prefConfig.setPlayDurationPosition(pos);
                playDurationAdapter.caUpdate(AGCA_PrivacyActivity.prefConfig.getPlayDurationPosition());
            });
            dialogSelectDurationBinding.playDurationRecyclerView.setAdapter(playDurationAdapter);
            // The summary below the button is refreshed only here. A new pick shows on the main
            // screen once the dialog is closed with cancel.
            dialogSelectDurationBinding.cancel.setOnClickListener(view -> {
                selectDurationDialog.dismiss();
                binding.playDuration.setText(playDurationList.get(AGCA_PrivacyActivity.prefConfig.getPlayDurationPosition()).playDurationText);
            });
            selectDurationDialog.show();
        });

        // Sets the initial duration summary. The saved position must lie within 0..5, the size of
        // playDurationList, or get throws IndexOutOfBoundsException.
        binding.playDuration.setText(playDurationList.get(AGCA_PrivacyActivity.prefConfig.getPlayDurationPosition()).playDurationText);

        // Mirrors the duration picker: a fresh dialog and adapter each time, marked from the
        // stored closing-method position.
        binding.btnClosingMethod.setOnClickListener(v -> {
            closingMethodBinding = DialogClosingMethodBinding.inflate(getLayoutInflater());
            closingDialog = new Dialog(AGCA_MenuActivity.this);
            Window window = Objects.requireNonNull(closingDialog.getWindow());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            closingDialog.setContentView(closingMethodBinding.getRoot());
            selectClosingMethod = AGCA_PrivacyActivity.prefConfig.getClosingMethodPosition();
            closingDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            closingDialog.setCanceledOnTouchOutside(false);
            closingMethodBinding.closingMethodRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            closingMethodAdapter = new AGCA_ClosingMethodAdapter(AGCA_MenuActivity.this, closingMethodList, selectClosingMethod, pos -> {
                // Saves the option's own number under "charging_closing_method" and the row index
                // in prefConfig, then moves the adapter's mark to the re-read index.
                AGCA_SharedPreference.setIntegerPreference(this,"charging_closing_method",closingMethodList.get(pos).closingMethodTap);
                AGCA_PrivacyActivity.prefConfig.setClosingMethodPosition(pos);
                closingMethodAdapter.caUpdate(AGCA_PrivacyActivity.prefConfig.getClosingMethodPosition());
            });
            closingMethodBinding.closingMethodRecyclerView.setAdapter(closingMethodAdapter);
            // As with duration, the main-screen label only changes when the dialog is dismissed
            // through this button.
            closingMethodBinding.cancel.setOnClickListener(view -> {
                closingDialog.dismiss();
                binding.closingMethod.setText(
                        closingMethodList.get(AGCA_PrivacyActivity.prefConfig.getClosingMethodPosition()).closingMethodText);
            });
            closingDialog.show();
        });

        // The stored closing-method position must lie within 0..2, matching the three entries, or
        // this lookup throws.
        binding.closingMethod.setText(
                closingMethodList.get(AGCA_PrivacyActivity.prefConfig.getClosingMethodPosition()).closingMethodText);

        // Switch states are set before any change listeners are attached, so this restore does not
        // write back to preferences.
        binding.switchSound.setChecked(isSound);
        binding.switchLock.setChecked(isLockScreen);
        binding.switchPer.setChecked(isPercentage);
        binding.switchShow.setChecked(isAnimationShow);
        binding.txtThemeMode.setText(AGCA_PrivacyActivity.prefConfig.getThemeMode());
        // Each label shows the on string in black or the off string in dark_grey; the listeners
        // below repeat this same rule when a switch flips.
        if (isSound){
            binding.layoutSoundText.setText(R.string.on);
            binding.layoutSoundText.setTextColor(getColor(R.color.black));
        }
        else {
            binding.layoutSoundText.setText(R.string.off);
            binding.layoutSoundText.setTextColor(getColor(R.color.dark_grey));
        }

        if (isLockScreen){
            binding.showLockScreenText.setText(R.string.on);
            binding.showLockScreenText.setTextColor(getColor(R.color.black));
        }
        else {
            binding.showLockScreenText.setText(R.string.off);
            binding.showLockScreenText.setTextColor(getColor(R.color.dark_grey));
        }

        if (isPercentage){
            binding.batteryPercentageText.setText(R.string.on);
            binding.batteryPercentageText.setTextColor(getColor(R.color.black));
        }
        else {
            binding.batteryPercentageText.setText(R.string.off);
            binding.batteryPercentageText.setTextColor(getColor(R.color.dark_grey));
        }

        if (isAnimationShow){
            binding.showAnimationText.setText(R.string.on);
            binding.showAnimationText.setTextColor(getColor(R.color.black));
        }
        else {
            binding.showAnimationText.setText(R.string.off);
            binding.showAnimationText.setTextColor(getColor(R.color.dark_grey));
        }

        // Each toggle writes its new value at once under the same key caGetData reads, then
        // restyles its label the same way as the initial setup.
        binding.switchSound.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            AGCA_SharedPreference.setBooleanPreference(this,"charging_sound",isChecked);
            if (isChecked){
                binding.layoutSoundText.setText(R.string.on);
                binding.layoutSoundText.setTextColor(getColor(R.color.black));
            }else {
                binding.layoutSoundText.setText(R.string.off);
                binding.layoutSoundText.setTextColor(getColor(R.color.dark_grey));
            }
        });

        binding.switchLock.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            AGCA_SharedPreference.setBooleanPreference(this,"charging_animation_show_lock_screen",isChecked);
            if (isChecked){
                binding.showLockScreenText.setText(R.string.on);
                binding.showLockScreenText.setTextColor(getColor(R.color.black));
            }else {
                binding.showLockScreenText.setText(R.string.off);
                binding.showLockScreenText.setTextColor(getColor(R.color.dark_grey));
            }
        });

        binding.switchPer.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            AGCA_SharedPreference.setBooleanPreference(this,"charging_percentage",isChecked);
            if (isChecked){
                binding.batteryPercentageText.setText(R.string.on);
                binding.batteryPercentageText.setTextColor(getColor(R.color.black));
            }else {
                binding.batteryPercentageText.setText(R.string.off);
                binding.batteryPercentageText.setTextColor(getColor(R.color.dark_grey));
            }
        });

        binding.switchShow.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            AGCA_SharedPreference.setBooleanPreference(this,"charging_animation_show",isChecked);
            if (isChecked){
                binding.showAnimationText.setText(R.string.on);
                binding.showAnimationText.setTextColor(getColor(R.color.black));
            }else {
                binding.showAnimationText.setText(R.string.off);
                binding.showAnimationText.setTextColor(getColor(R.color.dark_grey));
            }
        });
    }

    private void caSetToolbar() {
        // The toolbar back arrow behaves exactly like the system back action.
        binding.toolbarInclude.backArrow.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Defaults apply when a key has never been written: sound, percentage and animation show start
     * on, and lock-screen display starts off.
     */
    public void caGetData() {
        isSound = AGCA_SharedPreference.getBooleanPreference(this, "charging_sound", true);
        isLockScreen = AGCA_SharedPreference.getBooleanPreference(this, "charging_animation_show_lock_screen", false);
        isPercentage = AGCA_SharedPreference.getBooleanPreference(this, "charging_percentage", true);
        isAnimationShow = AGCA_SharedPreference.getBooleanPreference(this, "charging_animation_show", true);
    }
}
