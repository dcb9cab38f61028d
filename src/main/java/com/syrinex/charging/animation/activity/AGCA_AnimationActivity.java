/*
 * Shows one category of charging animations in a two-column grid and loads them from a remote API
 * page by page. The category id and title come from the launching intent. caSetApi asks
 * AGCA_DataManager's interface for a page and hands the result list to AGCA_ViewAllAdapter. The
 * adapter calls back when its last item is bound, which requests the next page using that
 * position. It also calls back when a preview is tapped, which requests the permissions chosen by
 * caPermissions. onResume scans the cache folder ".new_data" for downloaded animations and passes
 * the adapter their names and the current unlock state.
 */
package com.syrinex.charging.animation.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.adapter.AGCA_ViewAllAdapter;
import com.syrinex.charging.animation.data.AGCA_DataManager;
import com.syrinex.charging.animation.data.AGCA_DataModel;
import com.syrinex.charging.animation.databinding.ActivityAnimationBinding;
import com.lib.master.LibDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AGCA_AnimationActivity extends BaseActivity {

    ActivityAnimationBinding binding;
    private AGCA_ViewAllAdapter viewAllAdapter;
    /**
     * This activity never adds to this list itself; onResume builds a separate list and passes
     * that one to the adapter.
     */
    private final List<String> downloadFileName = new ArrayList<>();
    /**
     * Taken from the "id" extra (default 0) and sent as a string with every page request.
     */
    private int categoryId;
    /**
     * Filled by caPermissions and used when a preview is tapped.
     */
    private String[] permissions;
    private static final String TAG = "AGCA_AnimationActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAnimationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // caPermissions runs first so the array exists before any tap. caSetToolbar must run
        // before caSetApi(0), because it sets the categoryId that the request sends.
        caPermissions();
        caSetToolbar();
        caSetAdapter();
        // The first page is requested with 0.
        caSetApi(0);
    }

    @SuppressLint("SetTextI18n")
    private void caSetToolbar() {
        categoryId = getIntent().getIntExtra("id", 0);
        binding.title.setText(getIntent().getStringExtra("category_name"));
        binding.backArrow.setOnClickListener(view -> onBackPressed());
    }

    protected void caPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and later use the video-media and notification permissions; older
            // versions use storage read/write.
            permissions = new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    private void caSetAdapter() {
        binding.animationRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        viewAllAdapter = new AGCA_ViewAllAdapter(this, downloadFileName, new AGCA_ViewAllAdapter.CallBack() {
            @Override
            public void onLastItemBound(int position) {
                // The bound position is passed straight through as the API's first argument. For
                // example, when the last of 20 items binds at position 19, the request is sent
                // with 19.
                caSetApi(position);
            }

            @Override
            public void previewClick() {
                caSetPermission();
            }
        });
        binding.animationRecyclerView.setAdapter(viewAllAdapter);
    }

    private void caSetApi(int id) {
        AGCA_DataManager dataManager = AGCA_DataManager.INSTANCE;
        // The call is asynchronous. Retrofit on Android delivers its callbacks on the main thread,
        // so the callbacks touch views directly.
        dataManager.getNewInterface().getChargingViewData(id, dataManager.getDataAuString(), String.valueOf(categoryId)).enqueue(new Callback<AGCA_DataModel>() {
            @Override
            public void onResponse(@NonNull Call<AGCA_DataModel> call, @NonNull Response<AGCA_DataModel> response) {
                AGCA_DataModel dataModel = response.body();
                // A null body leaves the shimmer visible and the grid hidden. A network failure
                // offers the retry dialog, which asks for the same page again.
                if (dataModel != null) {
                    // Each successful page goes to caUpdate; the adapter decides whether the page
                    // is appended or replaces the current list.
                    viewAllAdapter.caUpdate((ArrayList) dataModel.getData());
                    binding.layoutShimmer.setVisibility(View.GONE);
                    binding.animationRecyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<AGCA_DataModel> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                // Retry sends the same id again, so the page that failed is the one requested
                // again.
                new LibDialog().showRetryDialog(AGCA_AnimationActivity.this, getString(R.string.no_response_title), getString(R.string.no_response_description), getString(R.string.no_response_btn), () -> caSetApi(id));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantedResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantedResults);
        // Only the first permission's result counts. For example, on Android 13 a granted
        // READ_MEDIA_VIDEO with a denied POST_NOTIFICATIONS is still treated as granted.
        if (grantedResults.length > 0 && grantedResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The toast and the flag run only once; after setCheckedPermission(TRUE), later grants
            // stay silent.
            if (Boolean.FALSE.equals(AGCA_PrivacyActivity.prefConfig.getCheckedPermission())) {
                Toast.makeText(this, "Storage Permission Granted", Toast.LENGTH_SHORT).show();
                AGCA_PrivacyActivity.prefConfig.setCheckedPermission(Boolean.TRUE);
            }
        } else {
            Toast.makeText(this, "Storage Permission Denied", Toast.LENGTH_SHORT).show();
        }
    }

    private void caSetPermission() {
        // Request code 100 is not checked in onRequestPermissionsResult, so every permission
        // result goes through the same handling.
        ActivityCompat.requestPermissions(this, permissions, 100);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with request code 1 and RESULT_OK is expected to carry a picked video URI.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Uri selectedVideoUri = data.getData();
            if (selectedVideoUri != null) {
                // The mask keeps only the read-grant bit from the returned flags before the
                // permission is persisted.
                getContentResolver().takePersistableUriPermission(data.getData(), data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION));
                Intent intent = new Intent(this, AGCA_PreviewActivity.class);
                intent.putExtra("type", "GalleryVideo");
                intent.putExtra("uri", selectedVideoUri.toString());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each subfolder of ".new_data" stands for one downloaded animation, and its folder name
        // is what goes to the adapter.
        if (new File(getCacheDir(), ".new_data").exists()) {
            File[] folders = new File(getCacheDir(), ".new_data").listFiles();
            List<String> downloadFileName = new ArrayList<>();
            for (File folder : folders) {
                File[] files = folder.listFiles();
                Objects.requireNonNull(files);
                // A folder with at least one file counts as downloaded. An empty folder is
                // deleted, and the log records whether the delete worked.
                if (files.length > 0) {
                    downloadFileName.add(folder.getName());
                } else {
                    // Delete empty folders
                    String message = folder.exists() ? (folder.delete() ? "onResume: File is Deleted. " : "onResume: File is not Deleted. ") : "onResume: File is not Exited. ";
                    Log.e(TAG, message + folder);
                }
            }
            // The list is replaced only when ".new_data" exists; otherwise the adapter keeps the
            // list it already had.
            viewAllAdapter.caSetDownloadList(downloadFileName);
        }
        // The unlock state is refreshed on every resume, so the grid shows the latest state after
        // returning from another screen.
        viewAllAdapter.caSetUnlock(AGCA_PrivacyActivity.dataBase.caGetUnlock());
    }
}
