/*
 * Builds the home screen in onCreate. It fills the shared config objects kept on
 * AGCA_PrivacyActivity, prepares the service notification, starts AGCA_AnimationService, then
 * wires the tabs, the remote category list with search, the downloaded list and the settings
 * buttons. Category data arrives asynchronously through Retrofit callbacks on AGCA_DataManager's
 * interface. Downloaded bundles are read from folders under cacheDir/.new_data on every onResume,
 * which needs categoryAdapter and downloadedAdapter from onCreate. Picked gallery videos and
 * permission results come back through onActivityResult and onRequestPermissionsResult.
 */
package com.syrinex.charging.animation.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.adapter.AGCA_CategoryAdapter;
import com.syrinex.charging.animation.adapter.AGCA_DownloadedAdapter;
import com.syrinex.charging.animation.data.AGCA_DataManager;
import com.syrinex.charging.animation.database.AGCA_DataBase;
import com.syrinex.charging.animation.databinding.ActivityMainBinding;
import com.syrinex.charging.animation.databinding.DialogDeleteAnimationBinding;
import com.syrinex.charging.animation.model.AGCA_ChargingDataItemModel;
import com.syrinex.charging.animation.model.AGCA_DataModel;
import com.syrinex.charging.animation.model.AGCA_DownloadModel;
import com.syrinex.charging.animation.model.AGCA_MainModel;
import com.syrinex.charging.animation.service.AGCA_AnimationService;
import com.syrinex.charging.animation.utils.AGCA_BottomSheetTheme;
import com.syrinex.charging.animation.utils.AGCA_CounterConfig;
import com.syrinex.charging.animation.utils.AGCA_PrefConfig;
import com.syrinex.charging.animation.utils.AGCA_SharedPreference;
import com.syrinex.charging.animation.utils.Const;
import com.google.android.material.tabs.TabLayout;
import com.lib.master.LibDialog;
import com.lib.master.Utils;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.io.FilesKt;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen with three tabs: animations (category rows and search), downloaded bundles and
 * settings. It also owns the power receiver and the notification that AGCA_AnimationService uses.
 */
public class AGCA_MainActivity extends BaseActivity {
    private static final String TAG = "AGCA_MainActivity";
    /**
     * Request code that onActivityResult matches to tell a gallery pick apart from other results.
     */
    private static final int PICK_VIDEO = 1;

    /**
     * Registered by AGCA_AnimationService. On power connected it opens the charging screen, the
     * same way AGCA_BatteryService does at full battery.
     */
    public static BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only to power being connected, and only while the charging_animation_show
            // setting is on; that setting defaults to true.
            if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction()) && AGCA_SharedPreference.getBooleanPreference(context, "charging_animation_show", true)) {
                boolean isLockScreen = AGCA_SharedPreference.getBooleanPreference(context, "charging_animation_show_lock_screen", false);
                KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                // With the lock-screen-only setting off, it shows on every plug-in. With it on, it
                // shows only while the keyguard is up; for example, plugging in an unlocked phone
                // then does nothing.
                if (!isLockScreen || keyguardManager.inKeyguardRestrictedInputMode()) {
                    // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
                    // activity; the type extra passes "MainActivity" to the charging screen.
                    context.startActivity(new Intent(context.getApplicationContext(), AGCA_LockAnimationActivity.class).putExtra("type", "MainActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        }
    };
    /**
     * Null until the main screen has been created once; caInitialize sets it before starting the
     * service.
     */
    public static AnimNotification animNotification;

    ActivityMainBinding binding;
    private AGCA_CategoryAdapter categoryAdapter;
    private AGCA_DownloadedAdapter downloadedAdapter;
    /**
     * The last list from getMainData, kept so an emptied search can restore it. It starts empty,
     * so clearing the search before the first response shows no categories.
     */
    private ArrayList<AGCA_DataModel> mainList = new ArrayList<>();

    /**
     * The foreground notification of AGCA_AnimationService, built on its own channel.
     */
    public static class AnimNotification {
        /**
         * Handed out unbuilt, so the holder can set more fields before calling build.
         */
        public final NotificationCompat.Builder builder;

        AnimNotification(Context context) {
            String channelId = "charging_animation";
            // Channels exist only from API 26; on older versions NotificationCompat ignores the
            // channel id. Creating a channel with an existing id does not add a second one, so
            // doing this on every onCreate is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            }
            // setOngoing keeps the notification from being swiped away while the service runs.
            builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.notification)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setOngoing(true);
        }
    }

    /**
     * Battery level from the sticky ACTION_BATTERY_CHANGED broadcast, as 0 to 100.
     */
    public static int caGetBatteryPercentage(Context context) {
        // Registering a null receiver returns the last sticky battery intent without keeping any
        // registration.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Integer math truncates; for example, level 45 of scale 100 gives 45, and level 3 of
        // scale 5 gives 60.
        return level * 100 / scale;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The order matters: caSetAnimations creates categoryAdapter and caSetDownloaded creates
        // downloadedAdapter, and onResume uses both once onCreate returns.
        caInitialize();
        caSetTabs();
        caSetAnimations();
        caSetDownloaded();
        caSetSettings();
    }

    private void caInitialize() {
        // These shared objects are normally created on an earlier screen. They are rebuilt here
        // when the app opens directly to this screen, because caSetSettings reads prefConfig and
        // onResume reads dataBase.
        if (AGCA_PrivacyActivity.prefConfig == null) {
            AGCA_PrivacyActivity.prefConfig = new AGCA_PrefConfig(this);
        }
        if (AGCA_PrivacyActivity.counterConfig == null) {
            AGCA_PrivacyActivity.counterConfig = new AGCA_CounterConfig(this);
        }
        if (AGCA_PrivacyActivity.dataBase == null) {
            AGCA_PrivacyActivity.dataBase = new AGCA_DataBase(getApplicationContext());
        }
        // From now on the splash comes straight here instead of the permission screen.
        AGCA_PrivacyActivity.prefConfig.setFirst(true);
        // Built with the application context, so the static builder keeps no reference to this
        // activity after it is destroyed.
        animNotification = new AnimNotification(getApplicationContext());
        // Runs on every onCreate; starting a service that is already running only delivers another
        // start command to it.
        startService(new Intent(this, AGCA_AnimationService.class));

        binding.btnMenu.setOnClickListener(v -> startActivity(new Intent(this, AGCA_MenuActivity.class)));
        binding.btnPremium.setOnClickListener(v -> startActivity(new Intent(this, AGCA_PremiumActivity.class)));
    }

    private void caSetTabs() {
        TabLayout tabs = binding.bottomLayout;
        // The order of these tabs sets positions 0, 1 and 2, which caShowTab maps to the
        // animation, download and setting layouts.
        tabs.addTab(tabs.newTab().setText(R.string.main_select_animation).setIcon(R.drawable.ic_main_animation));
        tabs.addTab(tabs.newTab().setText(R.string.main_download).setIcon(R.drawable.ic_main_download));
        tabs.addTab(tabs.newTab().setText(R.string.main_setting).setIcon(R.drawable.ic_main_setting));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                caShowTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first added tab is selected before the listener exists, so no callback fires for it;
        // this call shows the animations tab explicitly.
        caShowTab(0);
    }

    private void caShowTab(int position) {
        binding.animationLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The search bar appears only with the animations tab.
        binding.searchLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        binding.downloadLayout.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        binding.settingLayout.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    private void caSetAnimations() {
        binding.categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        categoryAdapter = new AGCA_CategoryAdapter(this, new AGCA_CategoryAdapter.CallBack() {
            @Override
            public void viewAllClick(int position, AGCA_DataModel categoryModel) {
                Intent intent = new Intent(AGCA_MainActivity.this, AGCA_AnimationActivity.class);
                intent.putExtra("id", categoryModel.getCategory_id());
                intent.putExtra("category_name", categoryModel.getCategory_name());
                startActivity(intent);
            }

            @Override
            public void previewClick() {
                // Request code 100. The answer arrives in onRequestPermissionsResult, which looks
                // only at the first result.
                ActivityCompat.requestPermissions(AGCA_MainActivity.this, AGCA_SplashActivity.permissions, 100);
            }
        });
        binding.categoryRecyclerView.setAdapter(categoryAdapter);

        // The shimmer placeholder hides the empty list until getMainData answers.
        binding.layoutShimmer.setVisibility(View.VISIBLE);
        binding.shimmerFrameLayout.startShimmer();
        binding.categoryRecyclerView.setVisibility(View.GONE);
        AGCA_DataManager dataManager = AGCA_DataManager.INSTANCE;
        dataManager.getNewInterface().getMainData(dataManager.getDataAuString()).enqueue(new Callback<AGCA_MainModel>() {
            @Override
            public void onResponse(@NonNull Call<AGCA_MainModel> call, @NonNull Response<AGCA_MainModel> response) {
                AGCA_MainModel mainModel = response.body();
                // A null body leaves the shimmer showing, as in AGCA_AnimationActivity.
                if (mainModel != null) {
                    // Stored in mainList so caSearch can restore this list when the query is
                    // cleared.
                    mainList = (ArrayList<AGCA_DataModel>) mainModel.getData();
                    categoryAdapter.caAddAll(mainList);
                    binding.shimmerFrameLayout.stopShimmer();
                    binding.layoutShimmer.setVisibility(View.GONE);
                    binding.categoryRecyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<AGCA_MainModel> call, @NonNull Throwable t) {
                // A failed load only logs, so the shimmer keeps showing.
                Log.e(TAG, "onFailure: " + t.getMessage());
            }
        });

        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit and sends one request per change. Trimming makes a query of
                // spaces count as empty, which restores mainList.
                caSearch(s.toString().trim());
            }
        });
        // Clearing the text fires afterTextChanged with an empty string, which brings the
        // categories back through caSearch.
        binding.btnClose.setOnClickListener(v -> binding.editSearch.setText(""));
    }

    /**
     * An empty query brings back the categories from getMainData; any other asks the server.
     */
    private void caSearch(String query) {
        binding.notDataFoundLayout.setVisibility(View.GONE);
        // An empty query needs no request: it hides the spinner and puts mainList back.
        if (query.isEmpty()) {
            binding.progressbar.setVisibility(View.GONE);
            categoryAdapter.caAddAll(mainList);
            binding.categoryRecyclerView.setVisibility(View.VISIBLE);
            return;
        }
        binding.progressbar.setVisibility(View.VISIBLE);
        AGCA_DataManager dataManager = AGCA_DataManager.INSTANCE;
        dataManager.getNewInterface().getSearchData(dataManager.getDataAuString(), query).enqueue(new Callback<AGCA_MainModel>() {
            @Override
            public void onResponse(@NonNull Call<AGCA_MainModel> call, @NonNull Response<AGCA_MainModel> response) {
                // An answer to an older query is dropped once the text has changed.
                if (!query.equals(binding.editSearch.getText().toString().trim())) return;
                binding.progressbar.setVisibility(View.GONE);
                AGCA_MainModel mainModel = response.body();
                // A null body or an empty result shows the not-found layout in place of the list.
                if (mainModel == null || mainModel.getData().isEmpty()) {
                    binding.categoryRecyclerView.setVisibility(View.GONE);
                    binding.notDataFoundLayout.setVisibility(View.VISIBLE);
                } else {
                    categoryAdapter.caAddAll((ArrayList<AGCA_DataModel>) mainModel.getData());
                    binding.categoryRecyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<AGCA_MainModel> call, @NonNull Throwable t) {
                // On failure the spinner is hidden and whatever list was showing stays.
                binding.progressbar.setVisibility(View.GONE);
                Log.e(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    private void caSetDownloaded() {
        binding.downloadedAnimationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        downloadedAdapter = new AGCA_DownloadedAdapter(this, new AGCA_DownloadedAdapter.CallBack() {
            @Override
            public void animationViewClick(List<AGCA_DownloadModel> downloadFile, int position, String animationType) {
                // The model's animationName holds the bundle folder's path, as set in
                // caSetDownloadData.
                caOpenDownloaded(new File(downloadFile.get(position).animationName), animationType);
            }

            @Override
            public void imageDownloadClick(List<AGCA_DownloadModel> downloadFile, int position) {
                // This click deletes the bundle, after the confirmation in caDeleteDialog.
                caDeleteDialog(new File(downloadFile.get(position).animationName));
            }
        });
        binding.downloadedAnimationRecyclerView.setAdapter(downloadedAdapter);
    }

    /**
     * Lists the bundle folders in cacheDir/.new_data for the downloaded tab and hands their names
     * to the category rows. A folder with json/data.json is an animation, any other a video.
     */
    private void caSetDownloadData() {
        List<AGCA_DownloadModel> downloadList = new ArrayList<>();
        List<String> downloadFileName = new ArrayList<>();
        // listFiles returns null when .new_data does not exist yet, which leaves both lists empty.
        File[] folders = new File(getCacheDir(), ".new_data").listFiles();
        if (folders != null) {
            for (File folder : folders) {
                File json = new File(folder, "json/data.json");
                if (json.exists()) {
                    downloadList.add(new AGCA_DownloadModel(folder.getPath(), "json", json.getPath(), "animation"));
                } else {
                    // The video path is built without checking that video/data.mp4 exists.
                    downloadList.add(new AGCA_DownloadModel(folder.getPath(), "image", new File(folder, "video/data.mp4").getPath(), "video"));
                }
                downloadFileName.add(folder.getName());
            }
        }
        downloadedAdapter.caAddAll(downloadList);
        binding.noDownload.setVisibility(downloadList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.downloadedAnimationRecyclerView.setVisibility(downloadList.isEmpty() ? View.GONE : View.VISIBLE);
        categoryAdapter.caSetDownloadList(downloadFileName);
    }

    /**
     * Opens a downloaded bundle with the text styles of its data.txt, read the way
     * AGCA_SubCategoryAdapter reads it (font families are file names in the font folder).
     */
    private void caOpenDownloaded(File folder, String animationType) {
        try {
            // A missing data.txt, bad JSON or a missing font field throws here, and the catch
            // below logs an event without opening anything.
            JSONObject data = new JSONObject(FilesKt.readText(new File(folder, "data.txt"), StandardCharsets.UTF_8));
            // Font paths are the folder plus the font name; for example, folder .../.new_data/x
            // with clock_font_family "a.ttf" gives .../.new_data/x/font/a.ttf.
            String font = folder.getPath() + "/font/";
            List<AGCA_ChargingDataItemModel> chargingDataList = new ArrayList<>();
            // charging_id and charging_name fall back to 0 and the empty string when absent, while
            // each font field is required by getString.
            chargingDataList.add(new AGCA_ChargingDataItemModel(data.optInt("charging_id"), data.optString("charging_name"),
                    data.getString("clock_font_size"), data.getString("clock_font_color"), font + data.getString("clock_font_family"),
                    data.getString("date_font_size"), data.getString("date_font_color"), font + data.getString("date_font_family"),
                    data.getString("battery_font_size"), data.getString("battery_font_color"), font + data.getString("battery_font_family"),
                    data.getString("battery_state_font_size"), data.getString("battery_state_font_color"), font + data.getString("battery_state_font_family")));
            File music = new File(folder, "music/data.mp3");

            Intent intent = new Intent(this, AGCA_PreviewDownloadActivity.class);
            intent.putExtra("type", animationType);
            if (animationType.equals("animation")) {
                intent.putExtra("animationJson", new File(folder, "json/data.json").getPath());
            } else {
                intent.putExtra("video", new File(folder, "video/data.mp4").getPath());
            }
            // A null music extra tells the preview that the bundle has no music file.
            intent.putExtra("music", music.exists() ? music.getPath() : null);
            intent.putExtra("folderName", folder.getName());
            intent.putExtra("isMusic", data.optBoolean("is_music"));
            // The list is an ArrayList, which is Serializable; the items must be Serializable as
            // well for the extra to be written.
            intent.putExtra("chargingDataList", (Serializable) chargingDataList);
            startActivity(intent);
        } catch (Exception e) {
            // String.valueOf turns a null exception message into "null", so the event always gets
            // a value.
            Const.INSTANCE.caEventCall(this, "agca_main_error_open_downloaded", String.valueOf(e.getMessage()));
            Log.e(TAG, "caOpenDownloaded: " + e.getMessage());
        }
    }

    private void caDeleteDialog(File folder) {
        DialogDeleteAnimationBinding deleteBinding = DialogDeleteAnimationBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this);
        // The transparent window background lets the dialog layout's own shape show without the
        // default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(deleteBinding.getRoot());
        deleteBinding.btnNotSure.setOnClickListener(v -> dialog.dismiss());
        deleteBinding.btnDelete.setOnClickListener(v -> {
            // After the folder is deleted, caSetDownloadData rebuilds both the downloaded list and
            // the category rows' name list.
            FilesKt.deleteRecursively(folder);
            dialog.dismiss();
            caSetDownloadData();
        });
        dialog.show();
    }

    private void caSetSettings() {
        AGCA_PrefConfig prefConfig = AGCA_PrivacyActivity.prefConfig;
        Utils utils = new Utils();
        binding.btnBatteryInfo.setOnClickListener(v -> startActivity(new Intent(this, AGCA_BatteryStatusActivity.class)));
        binding.btnTheme.setOnClickListener(v -> {
            AGCA_BottomSheetTheme bottomSheetTheme = AGCA_BottomSheetTheme.newInstance(this, "bottomSheetTheme");
            bottomSheetTheme.show(getSupportFragmentManager(), bottomSheetTheme.getTag());
        });
        // The share text links to the store page built from the package name in prefConfig.
        binding.btnShare.setOnClickListener(v -> utils.shareApp(this, getString(R.string.share_title), getString(R.string.share_description), "http://play.google.com/store/apps/details?id=" + prefConfig.getAppPackage()));
        binding.btnFeedback.setOnClickListener(v -> utils.sendFeedback(this, prefConfig.getAppEmail(), getString(R.string.app_name)));
        // The callback logs an event and marks the app as reviewed in prefConfig.
        binding.btnRate.setOnClickListener(v -> new LibDialog().showReviewDialog(this, prefConfig.getAppPackage(), getString(R.string.review_dialog_title), getString(R.string.review_dialog_description), () -> {
            Const.INSTANCE.caEventCall(this, "agca_dialog_review", "review_success");
            prefConfig.setReviewed(Boolean.TRUE);
        }));
        binding.btnPrivacy.setOnClickListener(v -> utils.openUrl(this, prefConfig.getAppPrivacy()));
        binding.btnTerms.setOnClickListener(v -> utils.openUrl(this, prefConfig.getAppTerms()));
        binding.btnApps.setOnClickListener(v -> utils.openUrl(this, prefConfig.getAppStore()));
        binding.btnGallery.setOnClickListener(v -> {
            // ACTION_OPEN_DOCUMENT is used because only document URIs can take the persistable
            // permission requested in onActivityResult.
            Intent chooseFile = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            chooseFile.setType("video/*");
            startActivityForResult(chooseFile, PICK_VIDEO);
        });
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a URI are ignored.
        if (requestCode == PICK_VIDEO && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri selectedVideoUri = data.getData();
            // Keeps read access to the picked video for the charging screen after restarts.
            getContentResolver().takePersistableUriPermission(selectedVideoUri, data.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The preview gets the URI as a string with type GalleryVideo.
            Intent intent = new Intent(this, AGCA_PreviewActivity.class);
            intent.putExtra("type", "GalleryVideo");
            intent.putExtra("URI", selectedVideoUri.toString());
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantedResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantedResults);
        // Only the first result is checked. The granted toast shows once, because
        // checkedPermission is set to true right after it.
        if (grantedResults.length > 0 && grantedResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (Boolean.FALSE.equals(AGCA_PrivacyActivity.prefConfig.getCheckedPermission())) {
                Toast.makeText(this, "Storage Permission Granted", Toast.LENGTH_SHORT).show();
                AGCA_PrivacyActivity.prefConfig.setCheckedPermission(Boolean.TRUE);
            }
        } else {
            // A denial shows its toast every time.
            Toast.makeText(this, "Storage Permission Denied", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Downloads, deletions and unlocks made on other screens show up on return.
        caSetDownloadData();
        // Unlock records are read from the database each time so that the category rows match it.
        categoryAdapter.caSetUnlock(AGCA_PrivacyActivity.dataBase.caGetUnlock());
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit dialog instead of leaving; its exit action calls finishAffinity,
        // which closes every activity of this task.
        new LibDialog().showExitDialog(this, R.mipmap.ic_launcher_round, getString(R.string.exit_dialog_title), getString(R.string.exit_dialog_description),
                getString(R.string.exit_dialog_exit_btn), getString(R.string.exit_dialog_continue_btn), this::finishAffinity);
    }
}
