/*
 * Bottom sheet for choosing between default, light and dark themes. onCreateView marks the saved
 * choice from AGCA_PrivacyActivity.prefConfig by swapping three icons. A tap marks the new choice,
 * saves its label, sets AppCompat's default night mode, dismisses the sheet and recreates the
 * activity stored by newInstance. The labels "Default", "Light Mode" and "Dark Mode" are written
 * by onClick and compared in onCreateView, so both places must use the same strings. The static
 * activity reference is cleared in onDestroy.
 */
package com.syrinex.charging.animation.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.activity.AGCA_PrivacyActivity;
import com.syrinex.charging.animation.databinding.BottomSheetDialogThemeBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class AGCA_BottomSheetTheme extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Static: newInstance overwrites it on each call, and onDestroy of any instance sets it to
     * null, so all instances share one reference.
     */
    @SuppressLint("StaticFieldLeak")
    public static Activity context;
    BottomSheetDialogThemeBinding binding;
    /**
     * Set in the show listener, so onClick expects the sheet to have been shown.
     */
    private BottomSheetDialog bottomSheetDialog;


    public static AGCA_BottomSheetTheme newInstance(Activity activity, String param1) {
        AGCA_BottomSheetTheme fragment = new AGCA_BottomSheetTheme();
        Bundle args = new Bundle();
        args.putString("frag", param1);
        context = activity;

        return fragment;

    }

    private void skSetOnClickListener() {
        // All three option rows share this class's onClick, which tells them apart by view id.
        binding.btnLayoutOfDefault.setOnClickListener(this);
        binding.btnLayoutOfLight.setOnClickListener(this);
        binding.btnLayoutOfDark.setOnClickListener(this);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each case updates the icons, stores the label, then sets the night mode;
            // MODE_NIGHT_YES forces dark, MODE_NIGHT_NO forces light and MODE_NIGHT_FOLLOW_SYSTEM
            // follows the device setting.
            case R.id.btnLayoutOfDark:
                binding.DefaultMode.setImageResource(R.drawable.ic_bot_mod_default_unselected);
                binding.darkMode.setImageResource(R.drawable.ic_bot_mod_dark_selected);
                binding.lightMode.setImageResource(R.drawable.ic_bot_mod_light_unselected);
                AGCA_PrivacyActivity.prefConfig.setThemeMode("Dark Mode");
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                bottomSheetDialog.dismiss();
                // recreate rebuilds the host activity so its views are inflated again under the
                // new night mode.
                context.recreate();
                break;
            case R.id.btnLayoutOfDefault:
                binding.DefaultMode.setImageResource(R.drawable.ic_bot_mod_default_selected);
                binding.lightMode.setImageResource(R.drawable.ic_bot_mod_light_unselected);
                binding.darkMode.setImageResource(R.drawable.ic_bot_mod_dark_unselected);
                AGCA_PrivacyActivity.prefConfig.setThemeMode("Default");
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                bottomSheetDialog.dismiss();
                context.recreate();
                break;
            case R.id.btnLayoutOfLight:
                binding.DefaultMode.setImageResource(R.drawable.ic_bot_mod_default_unselected);
                binding.lightMode.setImageResource(R.drawable.ic_bot_mod_light_selected);
                binding.darkMode.setImageResource(R.drawable.ic_bot_mod_dark_unselected);
                AGCA_PrivacyActivity.prefConfig.setThemeMode("Light Mode");
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                bottomSheetDialog.dismiss();
                context.recreate();
                break;

        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(shownDialog -> {
            bottomSheetDialog = (BottomSheetDialog) shownDialog;
            // requireNonNull throws if the Material sheet container is missing; STATE_EXPANDED
            // opens the sheet to full height.
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(Objects.requireNonNull(bottomSheet));
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomSheetDialogThemeBinding.inflate(getLayoutInflater());
        skSetOnClickListener();
        // Stored labels are trimmed and compared ignoring case; for example, " dark mode " still
        // matches "Dark Mode".
        if (AGCA_PrivacyActivity.prefConfig.getThemeMode().trim().equalsIgnoreCase("Default")) {
            binding.DefaultMode.setImageResource(R.drawable.ic_bot_mod_default_selected);
            binding.lightMode.setImageResource(R.drawable.ic_bot_mod_light_unselected);
            binding.darkMode.setImageResource(R.drawable.ic_bot_mod_dark_unselected);
        } else if (AGCA_PrivacyActivity.prefConfig.getThemeMode().trim().equalsIgnoreCase("Light Mode")) {
            binding.DefaultMode.setImageResource(R.drawable.ic_bot_mod_default_unselected);
            binding.lightMode.setImageResource(R.drawable.ic_bot_mod_light_selected);
            binding.darkMode.setImageResource(R.drawable.ic_bot_mod_dark_unselected);

        } else if (AGCA_PrivacyActivity.prefConfig.getThemeMode().trim().equalsIgnoreCase("Dark Mode")) {
            binding.DefaultMode.setImageResource(R.drawable.ic_bot_mod_default_unselected);
            binding.darkMode.setImageResource(R.drawable.ic_bot_mod_dark_selected);
            binding.lightMode.setImageResource(R.drawable.ic_bot_mod_light_unselected);
        } else {
            // Any unrecognized stored value shows Default as selected, the same icons as the first
            // branch.
            binding.DefaultMode.setImageResource(R.drawable.ic_bot_mod_default_selected);
            binding.lightMode.setImageResource(R.drawable.ic_bot_mod_light_unselected);
            binding.darkMode.setImageResource(R.drawable.ic_bot_mod_dark_unselected);
        }
        return binding.getRoot();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme_Info);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the static activity reference when the sheet is destroyed; newInstance must set
        // it again before the next use.
        context = null;
    }
}
