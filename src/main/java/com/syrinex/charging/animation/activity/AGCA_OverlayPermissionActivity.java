/*
 * Displays the overlay permission hint layout and closes itself when the user taps anywhere on its
 * root view; AGCA_PermissionActivity starts it on top of the system overlay settings screen.
 */
package com.syrinex.charging.animation.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syrinex.charging.animation.databinding.ActivityOverlayPermissionBinding;

public class AGCA_OverlayPermissionActivity extends AppCompatActivity {
    ActivityOverlayPermissionBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOverlayPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.layoutRoot.setOnClickListener(v -> finish());
    }
}
