/*
 * Base activity that applies the stored theme mode each time an activity resumes, creating the
 * shared prefConfig first if it does not exist yet.
 */
package com.syrinex.charging.animation.activity;

import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.syrinex.charging.animation.utils.AGCA_PrefConfig;
import com.syrinex.charging.animation.utils.Const;
import com.lib.master.MasterActivity;

import java.util.Objects;

public class BaseActivity extends MasterActivity {
    private static final String TAG = "AGCA_AppMasterActivity";

    @Override
    protected void onResume() {
        super.onResume();
        caApplyThemeMode();
    }

    private void caApplyThemeMode() {
        try {
            if (AGCA_PrivacyActivity.prefConfig == null) {
                AGCA_PrivacyActivity.prefConfig = new AGCA_PrefConfig(this);
            }
            // The names must match "Light Mode" or "Dark Mode" exactly; any other value follows
            // the system. A null mode throws from requireNonNull and ends up in the catch below.
            switch (Objects.requireNonNull(AGCA_PrivacyActivity.prefConfig.getThemeMode())) {
                case "Light Mode":
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    break;
                case "Dark Mode":
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    break;
                default:
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    break;
            }
        } catch (Exception e) {
            Const.INSTANCE.caEventCall(this, "sm_base_error_set_first_time_mode", String.valueOf(e.getMessage()));
            Log.e(TAG, "caApplyThemeMode: " + e.getMessage());
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

}
