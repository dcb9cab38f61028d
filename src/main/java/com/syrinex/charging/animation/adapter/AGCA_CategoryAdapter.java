/*
 * Shows a vertical list of categories in which each row holds its own horizontal RecyclerView,
 * filled by an AGCA_SubCategoryAdapter with that category's charging data. The download names and
 * unlock IDs stored here are handed to each nested adapter when its row binds. Replacing them
 * through caSetDownloadList or caSetUnlock therefore rebinds every row, which is how the nested
 * lists pick up the change. The row's view-all button and the nested adapter's explore callback
 * both reach viewAllClick with that row's position and model. Item taps inside a nested list
 * surface as previewClick.
 */
package com.syrinex.charging.animation.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrinex.charging.animation.activity.AGCA_PrivacyActivity;
import com.syrinex.charging.animation.database.AGCA_DataBase;
import com.syrinex.charging.animation.databinding.ItemCategoryBinding;
import com.syrinex.charging.animation.model.AGCA_DataModel;

import java.util.ArrayList;
import java.util.List;

public class AGCA_CategoryAdapter extends RecyclerView.Adapter<AGCA_CategoryAdapter.viewHolder> {

    private final Activity context;
    private ArrayList<AGCA_DataModel> categoryList;
    private final CallBack callBack;
    private AGCA_SubCategoryAdapter subCategoryAdapter;
    private List<String> downloadFileName = new ArrayList<>();
    private ArrayList<Integer> unlockList = new ArrayList<>();

    public interface CallBack {
        void viewAllClick(int position, AGCA_DataModel categoryModel);

        void previewClick();
    }

    public AGCA_CategoryAdapter(Activity context, CallBack callBack) {
        this.context = context;
        this.categoryList = new ArrayList<>();
        this.callBack = callBack;
        // The unlock list is read once from the static database on AGCA_PrivacyActivity. If that
        // database is still null at construction, the list stays empty until caSetUnlock supplies
        // one.
        AGCA_DataBase dataBase = AGCA_PrivacyActivity.dataBase;
        if (dataBase != null) {
            unlockList = dataBase.caGetUnlock();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void caAddAll(ArrayList<AGCA_DataModel> categoryList) {
        // Keeps the caller's list reference, so later edits to that list appear only after another
        // notify.
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void caSetDownloadList(List<String> downloadFileName) {
        this.downloadFileName = downloadFileName;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void caSetUnlock(ArrayList<Integer> unlockList) {
        this.unlockList = unlockList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categoryList != null ? categoryList.size() : 0;
    }

    @SuppressLint({"RecyclerView", "SetTextI18n"})
    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        holder.binding.categoryName.setText(categoryList.get(position).getCategory_name());

        // The handler captures the position from this bind instead of asking the holder, which is
        // why the RecyclerView lint check is suppressed above.
        holder.binding.btnViewAll.setOnClickListener(view -> callBack.viewAllClick(position, categoryList.get(position)));

        holder.binding.subCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        // A new nested adapter is built on every bind, so the field holds only the one from the
        // most recent bind, whichever row that was.
        subCategoryAdapter = new AGCA_SubCategoryAdapter(context, downloadFileName, unlockList, new AGCA_SubCategoryAdapter.CallBack() {
            @Override
            public void OnItemExplore() {
                callBack.viewAllClick(position, categoryList.get(position));
            }

            @Override
            public void itemClick() {
                callBack.previewClick();
            }
        });
        // The cast requires getChargingData to return an ArrayList at runtime; any other List type
        // throws ClassCastException here.
        subCategoryAdapter.caUpdate((ArrayList) categoryList.get(position).getChargingData());

        holder.binding.subCategoryRecyclerView.setAdapter(subCategoryAdapter);
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(ItemCategoryBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        ItemCategoryBinding binding;

        public viewHolder(ItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
