/*
 * Bottom sheet that offers a premium screen and a rewarded ad, then reports back through CallBack.
 * The caller gets an instance from newInstance, which stores the activity in a static field used
 * to start activities and load ads. The caller then supplies the title, description and callback
 * through setData, before or after the view exists. The sheet is fully expanded when shown, and
 * which buttons appear depends on the subscription and ad flags in
 * AGCA_PrivacyActivity.prefConfig. The rewarded button calls itemClick whether the ad shows, fails
 * to show or fails to load.
 */
package com.syrinex.charging.animation.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.activity.AGCA_PremiumActivity;
import com.syrinex.charging.animation.activity.AGCA_PrivacyActivity;
import com.syrinex.charging.animation.databinding.BottomSheetDialogRewardBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lib.master.ads.RewardAds;

import java.util.Objects;

public class AGCA_BottomSheetReward extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Static and shared by every instance: each newInstance call replaces it, and onClick uses the
     * latest value.
     */
    @SuppressLint("StaticFieldLeak")
    public static Activity context;
    private final static String TAG = "AGCA_BottomSheet";
    BottomSheetDialogRewardBinding binding;
    /**
     * Assigned only in the show listener from onCreateDialog, so onClick relies on the dialog
     * having been shown.
     */
    private BottomSheetDialog bottomSheetDialog;
    private String strDialogTitle;
    private String strDialogDescription;
    private CallBack callBack;


    public static AGCA_BottomSheetReward newInstance(Activity activity, String param1) {
        AGCA_BottomSheetReward fragment = new AGCA_BottomSheetReward();
        Bundle args = new Bundle();
        args.putString("frag", param1);
        context = activity;

        return fragment;

    }

    private void skSetOnClickListener() {
        binding.btnPremium.setOnClickListener(this);
        binding.btnRewarded.setOnClickListener(this);

    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPremium:
                startActivity(new Intent(context, AGCA_PremiumActivity.class));
                bottomSheetDialog.dismiss();
                break;

            case R.id.btnRewarded:
                // The sheet is dismissed before the ad loads; getOwnerActivity must be non-null or
                // requireNonNull throws, and no ad is requested when the owner is finishing or
                // destroyed.
                bottomSheetDialog.dismiss();
                if (!Objects.requireNonNull(bottomSheetDialog.getOwnerActivity()).isFinishing() && !Objects.requireNonNull(bottomSheetDialog.getOwnerActivity()).isDestroyed()) {

                    // rewardAds is shared through AGCA_PrivacyActivity and created in onCreateView
                    // if missing, so it exists by the time this button can be tapped.
                    AGCA_PrivacyActivity.rewardAds.loadRewardAd(context, R.raw.icon_box, AGCA_PrivacyActivity.prefConfig.getRewardsAdsOne(), new RewardAds.LoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull String s) {
                            AGCA_PrivacyActivity.rewardAds.showRewardedAd(context, new RewardAds.ShowCallBack() {
                                @Override
                                public void onAdShowed(@NonNull String s) {
                                    // callBack must have been set through setData before this
                                    // point, or the call throws.
                                    callBack.itemClick();
                                }

                                @Override
                                public void onAdFailedToShow(@NonNull String errorMessage) {
                                    callBack.itemClick();
                                    Log.e(TAG, "onAdFailedToShow: " + errorMessage);
                                }
                            });

                        }


                        @Override
                        public void onAdFailed(@NonNull String errorMessage) {
                            callBack.itemClick();
                            Log.e(TAG, "onAdFailed: " + errorMessage);
                        }

                    });
                }
                break;

        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(shownDialog -> {
            bottomSheetDialog = (BottomSheetDialog) shownDialog;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            // requireNonNull throws if the Material sheet container is absent; forcing
            // STATE_EXPANDED shows the whole sheet instead of a peeked part.
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(Objects.requireNonNull(bottomSheet));
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomSheetDialogRewardBinding.inflate(getLayoutInflater());
        skSetOnClickListener();
        // These fields are null until setData runs; a later setData call fills the texts directly.
        binding.txtTitle.setText(strDialogTitle);
        binding.txtDescription.setText(strDialogDescription);

        if (AGCA_PrivacyActivity.rewardAds == null) AGCA_PrivacyActivity.rewardAds = new RewardAds();

        // Boolean.TRUE.equals treats a null subscription flag as false, which hides the premium
        // button.
        if (Boolean.TRUE.equals(AGCA_PrivacyActivity.prefConfig.getAppSubscription())) {
            binding.btnPremium.setVisibility(View.VISIBLE);
        } else {
            binding.btnPremium.setVisibility(View.GONE);
        }
        // The rewarded button needs both the general ads flag and the reward ads flag.
        if (AGCA_PrivacyActivity.prefConfig.isAppAds() && AGCA_PrivacyActivity.prefConfig.getRewardAds()) {
            binding.btnRewarded.setVisibility(View.VISIBLE);
        } else {
            binding.btnRewarded.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the style in onCreate puts it in place before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme_Info);
    }

    public void setData(String strTitle, String strDescription, CallBack callBack) {
        this.strDialogTitle = strTitle;
        this.strDialogDescription = strDescription;
        this.callBack = callBack;


        try {
            // binding is null before onCreateView; in that case only the fields are stored, and
            // onCreateView reads them later.
            if (binding != null) {
                binding.txtTitle.setText(strTitle);
                binding.txtDescription.setText(strDescription);
            }
        } catch (Exception e) {
            Log.e(TAG, "setData: " + e.getMessage());
            // Any failure while updating the texts is logged and rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    public interface CallBack {
        void itemClick();
    }
}
