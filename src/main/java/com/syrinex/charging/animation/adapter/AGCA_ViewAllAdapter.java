/*
 * A RecyclerView adapter that lists charging animations as thumbnails, marks each row as applied,
 * downloaded, free to download or locked, and acts on taps. Rows arrive through caUpdate, and the
 * names of downloaded bundle folders arrive through the constructor or caSetDownloadList; both
 * feed the icon choice in onBindViewHolder. A tap is routed three ways: callBack.previewClick when
 * the permission flag is unset, a reward bottom sheet that records an unlock for a locked premium
 * row, or caSetDownloadAnimation otherwise. caSetDownloadAnimation either scans an already cached
 * bundle folder and opens AGCA_PreviewActivity, or downloads the bundle through ZipService and
 * then rescans the cache. The adapter reads the shared static prefConfig, counterConfig and
 * dataBase held on AGCA_PrivacyActivity.
 */
package com.syrinex.charging.animation.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.activity.AGCA_PreviewActivity;
import com.syrinex.charging.animation.activity.AGCA_PrivacyActivity;
import com.syrinex.charging.animation.databinding.ItemAnimationBinding;
import com.syrinex.charging.animation.model.AGCA_CategoryDataModel;
import com.syrinex.charging.animation.model.AGCA_ChargingDataItemModel;
import com.syrinex.charging.animation.utils.AGCA_ApiManager;
import com.syrinex.charging.animation.utils.AGCA_BottomSheetReward;
import com.syrinex.charging.animation.utils.AGCA_CounterConfig;
import com.syrinex.charging.animation.utils.AGCA_PrefConfig;
import com.syrinex.charging.animation.utils.AGCA_SharedPreference;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.lib.master.Utils;
import com.lib.master.ZipService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AGCA_ViewAllAdapter extends RecyclerView.Adapter<AGCA_ViewAllAdapter.viewHolder> {

    private final static String TAG = "AGCA_ViewAllAdapter";
    private final Activity context;
    private final ArrayList<AGCA_CategoryDataModel> subCategoryList;
    private final CallBack callBack;
    /**
     * Scratch values overwritten on every bind and every tap: the bundle URL split on "/" and the
     * last segment's text before its first dot, e.g. "a/b/fire.zip" gives "fire".
     */
    private String[] cacheFolderName;
    private String folderName;
    /**
     * Folder names of bundles already present in the cache, matched against folderName to pick the
     * row icon and to decide between opening and downloading.
     */
    private List<String> downloadFileName;
    /**
     * Paths found in the most recently scanned bundle folder, passed to the preview activity as
     * extras.
     */
    private String video, music, animationJson;
    /**
     * Result of the most recent caParseChargingData call, sent to the preview as a Serializable
     * extra.
     */
    private List<AGCA_ChargingDataItemModel> chargingDataList;
    /**
     * Replaced by caSetUnlock and reloaded from dataBase.caGetUnlock inside caPremiumCheck.
     */
    private ArrayList<Integer> unlockList;
    //bottom sheet dialog
    private AGCA_BottomSheetReward bottomSheetDialogsReward;

    /**
     * Rows start empty and are filled by caUpdate. The shared configs are created here if absent
     * because binding and the click handler read them without null checks.
     */
    public AGCA_ViewAllAdapter(Activity context, List<String> downloadFileName, CallBack callBack) {
        this.context = context;
        this.downloadFileName = downloadFileName;
        subCategoryList = new ArrayList<>();
        this.callBack = callBack;
        if (AGCA_PrivacyActivity.counterConfig == null) {
            AGCA_PrivacyActivity.counterConfig = new AGCA_CounterConfig(context);
        }
        if (AGCA_PrivacyActivity.prefConfig == null) {
            AGCA_PrivacyActivity.prefConfig = new AGCA_PrefConfig(context);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void caSetDownloadList(List<String> downloadFileName) {
        this.downloadFileName = downloadFileName;
        notifyDataSetChanged();
    }

    // Charging data
    private List<AGCA_ChargingDataItemModel> caParseChargingData(File dataFile, File cacheFolder, AGCA_CategoryDataModel modelChargingData, int pos) {
        List<AGCA_ChargingDataItemModel> dataItemModels = new ArrayList<>();

        try {
            if (dataFile.exists()) {
                FileInputStream fileInputStream = new FileInputStream(dataFile);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                bufferedReader.close();
                fileInputStream.close();

                JSONObject jsonObject = new JSONObject(stringBuilder.toString());

                String clockFontSize = jsonObject.getString("clock_font_size");
                String clockFontColor = jsonObject.getString("clock_font_color");
                String clockFontFamily = jsonObject.getString("clock_font_family");
                String dateFontSize = jsonObject.getString("date_font_size");
                String dateFontColor = jsonObject.getString("date_font_color");
                String dateFontFamily = jsonObject.getString("date_font_family");
                String batteryFontSize = jsonObject.getString("battery_font_size");
                String batteryFontColor = jsonObject.getString("battery_font_color");
                String batteryFontFamily = jsonObject.getString("battery_font_family");
                String batteryStateFontSize = jsonObject.getString("battery_state_font_size");
                String batteryStateFontColor = jsonObject.getString("battery_state_font_color");
                String batteryStateFontFamily = jsonObject.getString("battery_state_font_family");

                // A second object parsed from the same text receives the extra keys, leaving the
                // fields already read untouched.
                JSONObject updatedJsonObject = new JSONObject(stringBuilder.toString());

                // Add is_music, charging_id and charging_name
                updatedJsonObject.put("is_music", subCategoryList.get(pos).is_music());
                updatedJsonObject.put("charging_id", modelChargingData.getCharging_id());
                updatedJsonObject.put("charging_name", modelChargingData.getCharging_name());

                // The id 0 and the literal "chargingName" are fixed here and do not come from the
                // file.
                dataItemModels.add(new AGCA_ChargingDataItemModel(
                        0,
                        "chargingName",
                        clockFontSize,
                        clockFontColor,
                        cacheFolder + "/font/" + clockFontFamily,
                        dateFontSize,
                        dateFontColor,
                        cacheFolder + "/font/" + dateFontFamily,
                        batteryFontSize,
                        batteryFontColor,
                        cacheFolder + "/font/" + batteryFontFamily,
                        batteryStateFontSize,
                        batteryStateFontColor,
                        cacheFolder + "/font/" + batteryStateFontFamily
                ));

                // Write the updated JSON object back to the dataFile
                FileWriter fileWriter = new FileWriter(dataFile);
                fileWriter.write(updatedJsonObject.toString());
                fileWriter.close();
            }
        } catch (IOException | JSONException e) {
            // The model is added before the write, so an IOException while writing still returns a
            // one-element list.
            Log.e(TAG, "caParseChargingData: " + e.getMessage());
        }
        return dataItemModels;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return new viewHolder(ItemAnimationBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @SuppressLint({"RecyclerView", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // When the last row binds, the current count is reported. For example, with 20 items,
        // binding position 19 calls onLastItemBound(20). This fires on every bind of that row, not
        // only once.
        if (subCategoryList.size() != 0 && position == subCategoryList.size() - 1) {
            callBack.onLastItemBound(subCategoryList.size());
        }

        // A thumbnail URL containing ".png" is loaded by Glide into the image view; any other URL
        // is played as a Lottie animation from the URL. Both visibilities are set because recycled
        // rows may carry the other state.
        if (subCategoryList.get(position).getCharging_thumbnail().contains(".png")) {
            holder.binding.imageView.setVisibility(View.VISIBLE);
            holder.binding.animationView.setVisibility(View.GONE);
            Glide
                    .with(context)
                    .load(subCategoryList.get(position).getCharging_thumbnail())
                    .into(holder.binding.imageView);
        } else {
            holder.binding.imageView.setVisibility(View.GONE);
            holder.binding.animationView.setVisibility(View.VISIBLE);
            holder.binding.animationView.setAnimationFromUrl(subCategoryList.get(position).getCharging_thumbnail());
        }

        // The listener captures the position from this bind, so it acts on the item that occupied
        // that slot when the row was last bound.
        holder.binding.getRoot().setOnClickListener(view -> {
            // Until the permission flag is true, a tap only calls previewClick.
            if (Boolean.TRUE.equals(AGCA_PrivacyActivity.prefConfig.getCheckedPermission())) {
                // A row is locked when is_premium is "true" (trimmed, case-insensitive), ads are
                // on, no purchase is active and the id is not in the unlock list; this matches the
                // case at the icon choice below that shows premiumLottie.
                if (subCategoryList.get(position).is_premium().trim().equalsIgnoreCase("true")
                        && AGCA_PrivacyActivity.prefConfig.isAppAds() && !AGCA_PrivacyActivity.counterConfig.isPurchasing() && !caPremiumCheck(subCategoryList.get(position).getCharging_id())) {
                    bottomSheetDialogsReward = AGCA_BottomSheetReward.newInstance(context, "bottomSheetDialogs");
                    bottomSheetDialogsReward = new AGCA_BottomSheetReward();
                    if (!bottomSheetDialogsReward.isAdded()) {
                        bottomSheetDialogsReward.show(((AppCompatActivity) context).getSupportFragmentManager(), bottomSheetDialogsReward.getTag());
                    }

                    // isAppAds is already true on this path, so getRewardAds alone picks the
                    // reward-ad strings over the subscription strings.
                    String title = AGCA_PrivacyActivity.prefConfig.isAppAds() && AGCA_PrivacyActivity.prefConfig.getRewardAds() ? context.getResources().getString(R.string.rewardAds_title) : context.getResources().getString(R.string.rewardAds_subscription_title);
                    String description = AGCA_PrivacyActivity.prefConfig.isAppAds() && AGCA_PrivacyActivity.prefConfig.getRewardAds() ? context.getResources().getString(R.string.rewardAds_description) : context.getResources().getString(R.string.rewardAds_subscription_description);
                    // Runs when the sheet reports success: stores the id as unlocked, swaps the
                    // lock for a download icon, or for the filled circle if this item is the
                    // applied one. It does not start the download; a further tap does.
                    bottomSheetDialogsReward.setData(title, description, () -> {
                        AGCA_PrivacyActivity.dataBase.caAddPurchasing(subCategoryList.get(position).getCharging_id());
                        if (caPremiumCheck(subCategoryList.get(position).getCharging_id())) {
                            holder.binding.premiumLottie.setVisibility(View.GONE);
                            holder.binding.imageDownload.setVisibility(View.VISIBLE);
                            holder.binding.imageDownload.setImageResource(R.drawable.ic_download);
                        }
                        // Same name derivation as folderName: the bundle file name up to its first
                        // dot.
                        if (Objects.equals(AGCA_SharedPreference.getApplyAnimationName(context), new File(subCategoryList.get(position).getCharging_bundle()).getName().split("\\.")[0])) {
                            holder.binding.premiumLottie.setVisibility(View.GONE);
                            holder.binding.imageDownload.setVisibility(View.VISIBLE);
                            holder.binding.imageDownload.setImageResource(R.drawable.ic_filled_circle);
                        }
                        Toast.makeText(context, context.getString(R.string.str_unlock_toast), Toast.LENGTH_SHORT).show();
                    });
                } else {
                    // Free, unlocked or purchasing users go straight to download or preview.
                    caSetDownloadAnimation(holder, position);
                }
            } else {
                callBack.previewClick();
            }
        });

        // Icon priority: applied gives ic_filled_circle, downloaded gives ic_right, free or
        // unlocked gives ic_download, otherwise the premium Lottie shows.
        cacheFolderName = subCategoryList.get(position).getCharging_bundle().split("/");
        folderName = cacheFolderName[cacheFolderName.length - 1].split("\\.")[0];

        if (Objects.equals(AGCA_SharedPreference.getApplyAnimationName(context), folderName)) {
            holder.binding.premiumLottie.setVisibility(View.GONE);
            holder.binding.imageDownload.setVisibility(View.VISIBLE);
            holder.binding.imageDownload.setImageResource(R.drawable.ic_filled_circle);
        } else {
            if (downloadFileName.contains(folderName)) {
                holder.binding.premiumLottie.setVisibility(View.GONE);
                holder.binding.imageDownload.setVisibility(View.VISIBLE);
                holder.binding.imageDownload.setImageResource(R.drawable.ic_right);
            } else {
                if (AGCA_PrivacyActivity.counterConfig.isPurchasing() || !subCategoryList.get(position).is_premium().trim().equalsIgnoreCase("true") || !AGCA_PrivacyActivity.prefConfig.isAppAds() || caPremiumCheck(subCategoryList.get(position).getCharging_id())) {
                    holder.binding.premiumLottie.setVisibility(View.GONE);
                    holder.binding.imageDownload.setVisibility(View.VISIBLE);
                    holder.binding.imageDownload.setImageResource(R.drawable.ic_download);
                } else {
                    holder.binding.premiumLottie.setVisibility(View.VISIBLE);
                    holder.binding.imageDownload.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return subCategoryList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void caUpdate(ArrayList<AGCA_CategoryDataModel> list) {
        // Appends to the existing rows rather than replacing them, so pages can be added one call
        // at a time.
        subCategoryList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Shows the download indicator first; it is hidden again only when the bundle is found cached
     * or a download succeeds.
     */
    private void caSetDownloadAnimation(@NonNull viewHolder holder, int pos) {
        holder.binding.download.setVisibility(View.VISIBLE);
        cacheFolderName = subCategoryList.get(pos).getCharging_bundle().split("/");
        folderName = cacheFolderName[cacheFolderName.length - 1].split("\\.")[0];

        // Cached branch: no network, the preview opens immediately.
        if (downloadFileName.contains(folderName)) {
            holder.binding.download.setVisibility(View.GONE);
            holder.binding.premiumLottie.setVisibility(View.GONE);
            holder.binding.imageDownload.setVisibility(View.VISIBLE);

            // The folder Utils maps this bundle URL to; its children are matched by name below.
            String path = new Utils().getCacheFolderPath(context, subCategoryList.get(pos).getCharging_bundle());
            File[] files = new File(path).listFiles();
            // Cleared so paths from a previously tapped item are not sent with this one.
            animationJson = video = music = null;
            // For "animation" the json folder supplies data.json, music supplies data.mp3 and
            // data.txt is parsed; a type that is neither "animation" nor "video" opens nothing.
            if (subCategoryList.get(pos).getCharging_type().trim().equalsIgnoreCase("animation")) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].getName().trim().equalsIgnoreCase("json"))
                        animationJson = new File(files[i].getAbsolutePath(), "data.json").getPath();
                    if (files[i].getName().trim().equalsIgnoreCase("music"))
                        music = new File(files[i].getAbsolutePath(), "data.mp3").getPath();
                    if (files[i].getName().trim().equalsIgnoreCase("data.txt")) {
                        chargingDataList = caParseChargingData(files[i], new File(path), subCategoryList.get(pos), pos);
                    }
                }

                // AGCA_PreviewActivity receives the item, media paths, font data and a type tag
                // that tells it which media extra to read.
                Intent intent = new Intent(context, AGCA_PreviewActivity.class);
                intent.putExtra("subCategoryList", subCategoryList.get(pos));
                intent.putExtra("animationJson", animationJson);
                intent.putExtra("music", music);
                intent.putExtra("chargingDataList", (Serializable) chargingDataList);
                intent.putExtra("type", "animationType");
                context.startActivity(intent);
            } else if (subCategoryList.get(pos).getCharging_type().trim().equalsIgnoreCase("video")) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].getName().trim().equalsIgnoreCase("video"))
                        video = new File(files[i].getAbsolutePath(), "data.mp4").getPath();
                    if (files[i].getName().trim().equalsIgnoreCase("music"))
                        music = new File(files[i].getAbsolutePath(), "data.mp3").getPath();
                    if (files[i].getName().trim().equalsIgnoreCase("data.txt")) {
                        chargingDataList = caParseChargingData(files[i], new File(path), subCategoryList.get(pos), pos);
                    }
                }

                Intent intent = new Intent(context, AGCA_PreviewActivity.class);
                intent.putExtra("subCategoryList", subCategoryList.get(pos));
                intent.putExtra("video", video);
                intent.putExtra("music", music);
                intent.putExtra("chargingDataList", (Serializable) chargingDataList);
                intent.putExtra("type", "videoType");
                context.startActivity(intent);
            }
        } else {
            // Not cached: both icons are hidden while the download indicator stays visible.
            holder.binding.imageDownload.setVisibility(View.GONE);
            holder.binding.premiumLottie.setVisibility(View.GONE);

            // Both strings from the API manager are handed to ZipService along with the bundle
            // URL.
            String rsaString = AGCA_ApiManager.apiManager.getRsaString();
            String zipString = AGCA_ApiManager.apiManager.getZipString();
            String bundleUrl = subCategoryList.get(pos).getCharging_bundle();

            new ZipService().startDownloadService(context, bundleUrl, zipString, rsaString, new ZipService.Callback() {
                @Override
                public void onSuccess() {
                    // Reports the download to the server; the response and failure handlers do
                    // nothing.
                    AGCA_ApiManager.apiManager.chargingAnimationDownload(context, subCategoryList.get(pos).getCharging_id(), new AGCA_ApiManager.ResponseHandler() {
                        @Override
                        public void response(@Nullable String stringResponse) {
                        }

                        @Override
                        public void failure(@Nullable VolleyError error) {
                        }
                    });

                    // Rescans the freshly extracted folder with the same rules as the cached
                    // branch, but no preview starts; the user taps again to open it.
                    String path = new Utils().getCacheFolderPath(context, bundleUrl);
                    File[] files = new File(path).listFiles();
                    if (subCategoryList.get(pos).getCharging_type().trim().equalsIgnoreCase("animation")) {
                        for (int i = 0; i < files.length; i++) {
                            if (files[i].getName().trim().equalsIgnoreCase("json"))
                                animationJson = new File(files[i].getAbsolutePath(), "data.json").getPath();
                            if (files[i].getName().trim().equalsIgnoreCase("music"))
                                music = new File(files[i].getAbsolutePath(), "data.mp3").getPath();
                            if (files[i].getName().trim().equalsIgnoreCase("data.txt")) {
                                chargingDataList = caParseChargingData(files[i], new File(path), subCategoryList.get(pos), pos);
                            }
                        }
                    } else if (subCategoryList.get(pos).getCharging_type().trim().equalsIgnoreCase("video")) {
                        for (int i = 0; i < files.length; i++) {
                            if (files[i].getName().trim().equalsIgnoreCase("video"))
                                video = new File(files[i].getAbsolutePath(), "data.mp4").getPath();
                            if (files[i].getName().trim().equalsIgnoreCase("music"))
                                music = new File(files[i].getAbsolutePath(), "data.mp3").getPath();
                            if (files[i].getName().trim().equalsIgnoreCase("data.txt")) {
                                chargingDataList = caParseChargingData(files[i], new File(path), subCategoryList.get(pos), pos);
                            }
                        }
                    }

                    holder.binding.download.setVisibility(View.GONE);
                    holder.binding.premiumLottie.setVisibility(View.GONE);
                    holder.binding.imageDownload.setVisibility(View.VISIBLE);

                    // Rebuilds the downloaded-name list from the cache's .new_data folder,
                    // mutating the same list object the adapter was given, so the caller holding
                    // it sees the change too.
                    downloadFileName.clear();
                    File[] downloadedFolders = new File(context.getCacheDir(), ".new_data").listFiles();

                    for (File listFile : downloadedFolders)
                        downloadFileName.add(listFile.getName());
                    // Rebinding this row lets onBindViewHolder replace the download icon with
                    // ic_right or ic_filled_circle.
                    notifyItemChanged(pos);
                }

                @Override
                public void onError() {
                    // Only logged; the download indicator remains visible and nothing is retried.
                    Log.e(TAG, "onError: ");
                }
            });
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void caSetUnlock(ArrayList<Integer> list) {
        this.unlockList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns whether the id is in the stored unlock list; while purchasing it returns false, but
     * callers test isPurchasing first, so purchasing users still reach the unlocked path.
     */
    private boolean caPremiumCheck(int id) {
        if (!AGCA_PrivacyActivity.counterConfig.isPurchasing()) {
            unlockList = AGCA_PrivacyActivity.dataBase.caGetUnlock();
            return unlockList.contains(id);
        } else {
            return false;
        }
    }

    /**
     * onLastItemBound receives the item count when the last row binds. previewClick is called when
     * a row is tapped before the permission flag is set.
     */
    public interface CallBack {
        void onLastItemBound(int itemCount);

        void previewClick();
    }

    /**
     * Keeps the generated binding so bind code reaches the row's views without lookups.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {
        ItemAnimationBinding binding;

        public viewHolder(ItemAnimationBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
