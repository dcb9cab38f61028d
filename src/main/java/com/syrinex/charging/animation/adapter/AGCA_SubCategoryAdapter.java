/*
 * Shows charging-animation entries, each backed by a bundle URL, followed by one trailing
 * "explore" cell, and handles taps on them. A tap first checks the stored permission flag. A
 * locked premium entry opens a reward bottom sheet whose callback records an unlock in the shared
 * database. Any other entry goes to setDownloadAnimation, which either opens the preview activity
 * from the already extracted cache folder or downloads and extracts the bundle through ZipService
 * and then rebinds the row. parseChargingData reads each bundle's data.txt into the font model
 * passed to the preview. Items arrive only through caUpdate, and the static configs and database
 * on AGCA_PrivacyActivity are read throughout.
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
import com.syrinex.charging.animation.databinding.ItemSubCategoryBinding;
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

public class AGCA_SubCategoryAdapter extends RecyclerView.Adapter<AGCA_SubCategoryAdapter.viewHolder> {
    private static final String TAG = "AGCA_SubCategoryAdapter";
    private final Activity context;
    /**
     * Ids of unlocked entries, replaced by a fresh database read whenever caPremiumCheck runs
     * while the purchasing flag is false.
     */
    private ArrayList<Integer> unlockList;
    /**
     * Scratch paths found in the most recently scanned bundle folder. Only the already-downloaded
     * branch resets them to null; the download callback fills them without resetting.
     */
    private String animationJson;
    private String video;
    private String music;
    /**
     * Derived from the bundle URL: its last "/" segment cut at the first dot, so
     * ".../zips/fire_01.zip" gives "fire_01". This name is matched against downloadFileName and
     * the applied animation name.
     */
    private String[] cacheFolderName;
    private String folderName;
    /**
     * Holds the names of entries in the cache's ".new_data" folder. Because the caller passes in
     * this list, the clear-and-refill after a download also changes the caller's list.
     */
    private final List<String> downloadFileName;
    private final CallBack callBack;
    private AGCA_BottomSheetReward bottomSheetDialogsReward;
    /**
     * Result of the last parseChargingData call, sent to the preview as a Serializable extra. If a
     * folder has no data.txt, it keeps the previous item's value.
     */
    private List<AGCA_ChargingDataItemModel> chargingDataList;
    /**
     * The adapter's own list, only appended to by caUpdate. Index size() is the explore cell, not
     * an item.
     */
    private final ArrayList<AGCA_CategoryDataModel> subCategoryList;

    /**
     * OnItemExplore fires for the trailing explore cell; itemClick fires when the permission flag
     * is not true.
     */
    public interface CallBack {
        void OnItemExplore();

        void itemClick();
    }

    /**
     * Creates the static counterConfig and prefConfig on AGCA_PrivacyActivity if they are still
     * null, because binding and click handling read them without null checks.
     * AGCA_PrivacyActivity.dataBase is not created here and must already exist before
     * caPremiumCheck or the reward callback runs.
     */
    public AGCA_SubCategoryAdapter(Activity context, List<String> downloadFileName, ArrayList<Integer> unlockArray, CallBack callBack) {
        this.context = context;
        this.downloadFileName = downloadFileName;
        unlockList = unlockArray;
        this.callBack = callBack;
        subCategoryList = new ArrayList<>();
        if (AGCA_PrivacyActivity.counterConfig == null)
            AGCA_PrivacyActivity.counterConfig = new AGCA_CounterConfig(this.context);
        if (AGCA_PrivacyActivity.prefConfig == null)
            AGCA_PrivacyActivity.prefConfig = new AGCA_PrefConfig(this.context);
    }

    /**
     * Returns false whenever isPurchasing() is true, so in that mode no entry counts as
     * individually unlocked; callers test isPurchasing separately. Otherwise it reloads unlockList
     * from the database and tests the id.
     */
    private boolean caPremiumCheck(int id) {
        if (!AGCA_PrivacyActivity.counterConfig.isPurchasing()) {
            unlockList = AGCA_PrivacyActivity.dataBase.caGetUnlock();
            return unlockList.contains(id);
        }
        return false;
    }

    /**
     * Returns an empty list if the file is missing or any IO or JSON error occurs; the error is
     * only logged. getString throws on an absent key, so one missing font key also yields an empty
     * list and leaves the file unchanged. The position picks is_music from subCategoryList, while
     * id and name come from the model argument; callers pass the same item for both.
     */
    private List<AGCA_ChargingDataItemModel> parseChargingData(File dataFile, File cacheFolderPath, AGCA_CategoryDataModel modelChargingData, int position) {
        List<AGCA_ChargingDataItemModel> chargingData = new ArrayList<>();
        try {
            if (dataFile.exists()) {
                FileInputStream fis = new FileInputStream(dataFile);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                StringBuilder jsonBuilder = new StringBuilder();
                String line;
                // Lines are joined with no separator. This keeps JSON valid because line breaks
                // between tokens are only whitespace.
                while ((line = reader.readLine()) != null) {
                    jsonBuilder.append(line);
                }
                // Both streams are closed before the same file is rewritten further down.
                reader.close();
                fis.close();
                JSONObject parsedData = new JSONObject(jsonBuilder.toString());

                String clockTextSize = parsedData.getString("clock_font_size");
                String clockTextColor = parsedData.getString("clock_font_color");
                String clockFontFamily = parsedData.getString("clock_font_family");

                String dateTextSize = parsedData.getString("date_font_size");
                String dateTextColor = parsedData.getString("date_font_color");
                String dateFontFamily = parsedData.getString("date_font_family");

                String batteryTextSize = parsedData.getString("battery_font_size");
                String batteryTextColor = parsedData.getString("battery_font_color");
                String batteryFontFamily = parsedData.getString("battery_font_family");

                String batteryStateSize = parsedData.getString("battery_state_font_size");
                String batteryStateColor = parsedData.getString("battery_state_font_color");
                String batteryStateFontFamily = parsedData.getString("battery_state_font_family");

                // A second parse of the same text gives a separate object to extend, so the
                // rewritten file holds the original keys plus is_music, charging_id and
                // charging_name. put replaces these keys on later opens rather than adding
                // duplicates.
                JSONObject jsonData = new JSONObject(jsonBuilder.toString());
                jsonData.put("is_music", subCategoryList.get(position).is_music());
                jsonData.put("charging_id", modelChargingData.getCharging_id());
                jsonData.put("charging_name", modelChargingData.getCharging_name());

                // Each font path is the folder plus "/font/" plus the family value, so folder
                // "/cache/x" and family "a.ttf" give "/cache/x/font/a.ttf". The id 0 and name
                // "chargingName" are fixed.
                chargingData.add(new AGCA_ChargingDataItemModel(0, "chargingName", clockTextSize, clockTextColor, cacheFolderPath + "/font/" + clockFontFamily,
                        dateTextSize, dateTextColor, cacheFolderPath + "/font/" + dateFontFamily,
                        batteryTextSize, batteryTextColor, cacheFolderPath + "/font/" + batteryFontFamily,
                        batteryStateSize, batteryStateColor, cacheFolderPath + "/font/" + batteryStateFontFamily
                ));

                // Overwrites data.txt only after every key above was read successfully.
                FileWriter fileWriter = new FileWriter(dataFile);
                fileWriter.write(jsonData.toString());
                fileWriter.close();
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "parseChargingData: " + e.getMessage());
        }
        return chargingData;
    }

    /**
     * Shows the download indicator, then branches on whether the bundle's folder name is already
     * listed in downloadFileName.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setDownloadAnimation(viewHolder holder, int position) {
        holder.binding.download.setVisibility(View.VISIBLE);
        cacheFolderName = subCategoryList.get(position).getCharging_bundle().split("/");
        folderName = cacheFolderName[cacheFolderName.length - 1].split("\\.")[0];

        if (downloadFileName.contains(folderName)) {
            holder.binding.download.setVisibility(View.GONE);
            holder.binding.premiumLottie.setVisibility(View.GONE);
            holder.binding.imageDownload.setVisibility(View.VISIBLE);

            // The folder path comes from Utils for the bundle URL. listFiles returns null if it is
            // missing or not a directory, and requireNonNull below then throws.
            String cacheFolderPath = new Utils().getCacheFolderPath(context, subCategoryList.get(position).getCharging_bundle());
            File[] cacheFolderFiles = new File(cacheFolderPath).listFiles();
            // Cleared so paths from a previously opened item do not reach this item's intent.
            animationJson = video = music = null;

            // The charging type decides which subfolders count: "animation" looks for json/ and
            // music/, "video" for video/ and music/. Any other type launches nothing and only
            // changes visibility.
            if (subCategoryList.get(position).getCharging_type().trim().equalsIgnoreCase("animation")) {
                for (int k = 0; k < Objects.requireNonNull(cacheFolderFiles).length; k++) {
                    if (cacheFolderFiles[k].getName().trim().equalsIgnoreCase("json"))
                        animationJson = new File(cacheFolderFiles[k].getAbsolutePath(), "data.json").getPath();
                    if (cacheFolderFiles[k].getName().trim().equalsIgnoreCase("music"))
                        music = new File(cacheFolderFiles[k].getAbsolutePath(), "data.mp3").getPath();
                    // data.txt is parsed in whichever loop step meets it, and the folder is passed
                    // so font paths resolve inside this bundle.
                    if (cacheFolderFiles[k].getName().trim().equalsIgnoreCase("data.txt")) {
                        chargingDataList = parseChargingData(cacheFolderFiles[k], new File(cacheFolderPath), subCategoryList.get(position), position);
                    }
                }
                // An extra stays null when its subfolder was not found, so the preview receives
                // null for that path.
                Intent i = new Intent(context, AGCA_PreviewActivity.class);
                i.putExtra("subCategoryList", subCategoryList.get(position));
                i.putExtra("type", "animationType");
                i.putExtra("animationJson", animationJson);
                i.putExtra("music", music);
                // parseChargingData builds an ArrayList, which is Serializable, so the cast holds
                // for every value this field can take.
                i.putExtra("chargingDataList", (Serializable) chargingDataList);
                context.startActivity(i);

            } else if (subCategoryList.get(position).getCharging_type().trim().equalsIgnoreCase("video")) {
                for (int m = 0; m < Objects.requireNonNull(cacheFolderFiles).length; m++) {
                    if (cacheFolderFiles[m].getName().trim().equalsIgnoreCase("video"))
                        video = new File(cacheFolderFiles[m].getAbsolutePath(), "data.mp4").getPath();
                    if (cacheFolderFiles[m].getName().trim().equalsIgnoreCase("music"))
                        music = new File(cacheFolderFiles[m].getAbsolutePath(), "data.mp3").getPath();
                    if (cacheFolderFiles[m].getName().trim().equalsIgnoreCase("data.txt"))
                        chargingDataList = parseChargingData(cacheFolderFiles[m], new File(cacheFolderPath), subCategoryList.get(position), position);
                }
                Intent i = new Intent(context, AGCA_PreviewActivity.class);
                i.putExtra("subCategoryList", subCategoryList.get(position));
                i.putExtra("type", "videoType");
                i.putExtra("video", video);
                i.putExtra("music", music);
                i.putExtra("chargingDataList", (Serializable) chargingDataList);
                context.startActivity(i);
            }
        } else {
            // Not yet downloaded: both status icons are hidden while the download indicator stays
            // visible.
            holder.binding.imageDownload.setVisibility(View.GONE);
            holder.binding.premiumLottie.setVisibility(View.GONE);
            // The zip and RSA strings from the API manager are passed to ZipService unchanged,
            // together with the bundle URL.
            String zipString = AGCA_ApiManager.apiManager.getZipString();
            String rsaString = AGCA_ApiManager.apiManager.getRsaString();
            String bundleUrl = subCategoryList.get(position).getCharging_bundle();
            ZipService service = new ZipService();
            service.startDownloadService(context, bundleUrl, zipString, rsaString, new ZipService.Callback() {
                @Override
                public void onError() {
                    // On failure the download indicator is left showing and downloadFileName is
                    // unchanged, so the next tap tries the download again.
                    Log.e(TAG, "onError: ");
                }

                @Override
                public void onSuccess() {
                    // Reports the download to the server without waiting. The response is ignored,
                    // a failure is only logged, and the local steps below run either way.
                    AGCA_ApiManager.apiManager.chargingAnimationDownload(context, subCategoryList.get(position).getCharging_id(), new AGCA_ApiManager.ResponseHandler() {
                        @Override
                        public void response(@Nullable String response) {
                        }

                        @Override
                        public void failure(@Nullable VolleyError error) {
                            Log.e(TAG, "failure: " + (error != null ? error.getMessage() : null));
                        }
                    });
                    // Scans the new folder the same way as the cached branch and fills the path
                    // fields, but starts no activity. The next tap takes the downloaded branch,
                    // which scans the folder again and opens the preview.
                    String downloadedFolderPath = new Utils().getCacheFolderPath(context, bundleUrl);
                    File[] downloadedFiles = new File(downloadedFolderPath).listFiles();

                    if (subCategoryList.get(position).getCharging_type().trim().equalsIgnoreCase("animation")) {
                        for (int k = 0; k < Objects.requireNonNull(downloadedFiles).length; k++) {
                            if (downloadedFiles[k].getName().trim().equalsIgnoreCase("json"))
                                animationJson = new File(downloadedFiles[k].getAbsolutePath(), "data.json").getPath();
                            if (downloadedFiles[k].getName().trim().equalsIgnoreCase("music"))
                                music = new File(downloadedFiles[k].getAbsolutePath(), "data.mp3").getPath();
                            if (downloadedFiles[k].getName().trim().equalsIgnoreCase("data.txt")) {
                                chargingDataList = parseChargingData(downloadedFiles[k], new File(downloadedFolderPath), subCategoryList.get(position), position);
                            }
                        }
                    } else if (subCategoryList.get(position).getCharging_type().trim().equalsIgnoreCase("video")) {
                        for (int k = 0; k < Objects.requireNonNull(downloadedFiles).length; k++) {
                            if (downloadedFiles[k].getName().trim().equalsIgnoreCase("video"))
                                video = new File(downloadedFiles[k].getAbsolutePath(), "data.mp4").getPath();
                            if (downloadedFiles[k].getName().trim().equalsIgnoreCase("music"))
                                music = new File(downloadedFiles[k].getAbsolutePath(), "data.mp3").getPath();
                            if (downloadedFiles[k].getName().trim().equalsIgnoreCase("data.txt"))
                                chargingDataList = parseChargingData(downloadedFiles[k], new File(downloadedFolderPath), subCategoryList.get(position), position);
                        }
                    }

                    holder.binding.download.setVisibility(View.GONE);
                    holder.binding.premiumLottie.setVisibility(View.GONE);
                    holder.binding.imageDownload.setVisibility(View.VISIBLE);
                    // Rebuilding the list from ".new_data" makes contains(folderName) true for
                    // this bundle, so the rebind shows the tick icon instead of the download icon.
                    downloadFileName.clear();
                    File[] cacheDownloadFolder = new File(context.getCacheDir(), ".new_data").listFiles();
                    for (File file : cacheDownloadFolder) {
                        downloadFileName.add(file.getName());
                    }
                    // Rebinds just this row, so onBindViewHolder recomputes its status icon from
                    // the refreshed list.
                    notifyItemChanged(position);
                }
            });
        }
    }

    /**
     * Appends rather than replaces, so passing the same data twice shows each entry twice.
     * notifyDataSetChanged also moves the explore cell to the new end.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void caUpdate(ArrayList<AGCA_CategoryDataModel> categoryChargingData) {
        subCategoryList.addAll(categoryChargingData);
        notifyDataSetChanged();
    }

    /**
     * The extra slot is the explore cell, so an empty list still shows one cell.
     */
    @Override
    public int getItemCount() {
        return subCategoryList.size() + 1;
    }

    @SuppressLint({"RecyclerView", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // Only the index equal to the item count is the explore cell; it reuses the item layout
        // with the item parts hidden.
        if (subCategoryList.size() == position) {
            holder.binding.layoutOfExplore.setVisibility(View.VISIBLE);
            holder.binding.relativeLayout.setVisibility(View.GONE);
            holder.binding.download.setVisibility(View.GONE);
            holder.binding.getRoot().setOnClickListener(view -> callBack.OnItemExplore());
        } else {
            holder.binding.layoutOfExplore.setVisibility(View.GONE);
            holder.binding.relativeLayout.setVisibility(View.VISIBLE);
            // A thumbnail URL containing ".png" anywhere is loaded as an image through Glide. Any
            // other URL is given to the animation view as an animation source.
            if (subCategoryList.get(position).getCharging_thumbnail().contains(".png")) {
                holder.binding.imageView.setVisibility(View.VISIBLE);
                holder.binding.animationView.setVisibility(View.GONE);
                Glide.with(context)
                        .load(subCategoryList.get(position).getCharging_thumbnail())
                        .into(holder.binding.imageView);
            } else {
                holder.binding.imageView.setVisibility(View.GONE);
                holder.binding.animationView.setVisibility(View.VISIBLE);
                holder.binding.animationView.setAnimationFromUrl(subCategoryList.get(position).getCharging_thumbnail());
            }

            holder.binding.getRoot().setOnClickListener(view -> {
                // Boolean.TRUE.equals treats a null flag as false, so an unset permission goes to
                // itemClick.
                if (Boolean.TRUE.equals(AGCA_PrivacyActivity.prefConfig.getCheckedPermission())) {
                    // An entry is locked only when all four hold: marked premium, app ads on, not
                    // purchasing, and not in the unlock table.
                    if (subCategoryList.get(position).is_premium().trim().equalsIgnoreCase("true") &&
                            AGCA_PrivacyActivity.prefConfig.isAppAds() &&
                            !AGCA_PrivacyActivity.counterConfig.isPurchasing() &&
                            !caPremiumCheck(subCategoryList.get(position).getCharging_id())) {

                        bottomSheetDialogsReward = AGCA_BottomSheetReward.newInstance(context, "bottomSheetDialogsReward");
                        bottomSheetDialogsReward = new AGCA_BottomSheetReward();
                        if (!bottomSheetDialogsReward.isAdded()) {
                            bottomSheetDialogsReward.show(((AppCompatActivity) context).getSupportFragmentManager(), bottomSheetDialogsReward.getTag());
                        }
                        String title;
                        String description;
                        // Reward-ad wording is used when ads and reward ads are both on; otherwise
                        // the subscription wording is shown.
                        if (AGCA_PrivacyActivity.prefConfig.isAppAds() && AGCA_PrivacyActivity.prefConfig.getRewardAds()) {
                            title = context.getResources().getString(R.string.rewardAds_title);
                            description = context.getResources().getString(R.string.rewardAds_description);
                        } else {
                            title = context.getResources().getString(R.string.rewardAds_subscription_title);
                            description = context.getResources().getString(R.string.rewardAds_subscription_description);
                        }

                        // When the reward completes, the id is stored and the unlock table is read
                        // again to switch the badge to the download icon. If the entry is also the
                        // applied animation, the filled-circle icon replaces it. The toast always
                        // shows.
                        bottomSheetDialogsReward.setData(title, description, () -> {
                            AGCA_PrivacyActivity.dataBase.caAddPurchasing(subCategoryList.get(position).getCharging_id());
                            if (caPremiumCheck(subCategoryList.get(position).getCharging_id())) {
                                holder.binding.premiumLottie.setVisibility(View.GONE);
                                holder.binding.imageDownload.setVisibility(View.VISIBLE);
                                holder.binding.imageDownload.setImageResource(R.drawable.ic_download);
                            }
                            // File.getName takes the last path segment of the bundle URL, so this
                            // matches the folderName rule used elsewhere.
                            if (Objects.equals(AGCA_SharedPreference.getApplyAnimationName(context), new File(subCategoryList.get(position).getCharging_bundle()).getName().split("\\.")[0])) {
                                holder.binding.premiumLottie.setVisibility(View.GONE);
                                holder.binding.imageDownload.setVisibility(View.VISIBLE);
                                holder.binding.imageDownload.setImageResource(R.drawable.ic_filled_circle);
                            }
                            Toast.makeText(context, context.getString(R.string.str_unlock_toast), Toast.LENGTH_SHORT).show();
                        });
                    } else {
                        setDownloadAnimation(holder, position);
                    }

                } else {
                    callBack.itemClick();
                }
            });

            // Status icon order: the applied animation gets a filled circle, a downloaded bundle
            // gets a tick, and otherwise the download icon is shown unless the entry is locked,
            // which shows the premium animation instead.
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
                    holder.binding.premiumLottie.setVisibility(View.GONE);
                    holder.binding.imageDownload.setVisibility(View.VISIBLE);
                    holder.binding.imageDownload.setImageResource(R.drawable.ic_download);
                    // While purchasing, every bundle that is not downloaded shows the plain
                    // download icon and no premium badge.
                    if (!AGCA_PrivacyActivity.counterConfig.isPurchasing()) {
                        // The same premium and unlock test as the click handler, without the
                        // isPurchasing term already checked above.
                        if (subCategoryList.get(position).is_premium().trim().equalsIgnoreCase("true") &&
                                AGCA_PrivacyActivity.prefConfig.isAppAds() &&
                                !caPremiumCheck(subCategoryList.get(position).getCharging_id())) {
                            holder.binding.premiumLottie.setVisibility(View.VISIBLE);
                            holder.binding.imageDownload.setVisibility(View.GONE);
                        } else {
                            holder.binding.premiumLottie.setVisibility(View.GONE);
                            holder.binding.imageDownload.setVisibility(View.VISIBLE);
                            holder.binding.imageDownload.setImageResource(R.drawable.ic_download);
                        }
                    } else {
                        holder.binding.premiumLottie.setVisibility(View.GONE);
                        holder.binding.imageDownload.setVisibility(View.VISIBLE);
                        holder.binding.imageDownload.setImageResource(R.drawable.ic_download);
                    }
                }
            }
        }
    }

    /**
     * Every position, including the explore cell, uses the same item layout; viewType is not used.
     */
    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(ItemSubCategoryBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * Keeps the generated binding so bind and click code reach the row's views without lookups.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {
        ItemSubCategoryBinding binding;

        public viewHolder(ItemSubCategoryBinding itemSubCategoryBinding) {
            super(itemSubCategoryBinding.getRoot());
            binding = itemSubCategoryBinding;
        }
    }
}
