/*
 * Shows downloaded animations as rows whose thumbnail is drawn in one of two ways, chosen by the
 * thumbnail type string. It is either an image loaded by Glide or a Lottie animation parsed from a
 * local JSON file. Each row also compares its animation file name with the applied name stored in
 * AGCA_SharedPreference. The applied one gets a disabled filled-circle marker and the others get
 * an enabled delete icon. Taps on the row and on that icon go to the CallBack with the whole list
 * and the position. After an apply or delete, a new list is shown only once the owner passes it
 * through caAddAll.
 */
package com.syrinex.charging.animation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.databinding.ItemDownloadedAnimationBinding;
import com.syrinex.charging.animation.model.AGCA_DownloadModel;
import com.syrinex.charging.animation.utils.AGCA_SharedPreference;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieResult;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AGCA_DownloadedAdapter extends RecyclerView.Adapter<AGCA_DownloadedAdapter.viewHolder> {
    private final Context context;
    private final CallBack callBack;
    private List<AGCA_DownloadModel> downloadFile;
    private static final String TAG = "AGCA_DownloadedAnimation";
    /**
     * Used only as a scratch value inside onBindViewHolder, where each JSON bind overwrites it
     * with the current row's file.
     */
    private File jsonFile;

    public interface CallBack {
        void animationViewClick(List<AGCA_DownloadModel> downloadFile, int position, String animationType);

        void imageDownloadClick(List<AGCA_DownloadModel> downloadFile, int position);
    }

    public AGCA_DownloadedAdapter(Context context, CallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        downloadFile = new ArrayList<>();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void caAddAll(List<AGCA_DownloadModel> downloadFile) {
        this.downloadFile = downloadFile;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return downloadFile != null ? downloadFile.size() : 0;
    }

    @SuppressLint({"RecyclerView", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // Any type string containing "image" is loaded as a picture, and every other value,
        // including an empty one, is read as a path to Lottie JSON. A null type throws
        // NullPointerException here.
        if (downloadFile.get(position).animationThumbnailType.contains("image")) {
            holder.binding.imageView.setVisibility(View.VISIBLE);
            holder.binding.animationView.setVisibility(View.GONE);

            Glide.with(context).load(downloadFile.get(position).animationThumbnail).into(holder.binding.imageView);

        } else {
            try {
                holder.binding.animationView.setVisibility(View.VISIBLE);
                holder.binding.imageView.setVisibility(View.GONE);

                jsonFile = new File(downloadFile.get(position).animationThumbnail);

                // The file is parsed synchronously on the thread running the bind; the second
                // argument is the cache key Lottie stores the composition under.
                LottieResult<LottieComposition> result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(jsonFile.getPath()), "1.0");
                // If parsing fails, the result carries no value and the view keeps whatever
                // composition it already had, which on a recycled view may belong to another row.
                if (result != null && result.getValue() != null) {
                    holder.binding.animationView.setComposition(result.getValue());
                    holder.binding.animationView.setRepeatCount(LottieDrawable.INFINITE);
                    // Clearing listeners before adding one stops a recycled view from collecting
                    // one more invalidate listener on each bind.
                    holder.binding.animationView.removeAllUpdateListeners();
                    holder.binding.animationView.addAnimatorUpdateListener(valueAnimator -> holder.binding.animationView.invalidate());
                    holder.binding.animationView.playAnimation();
                }

            } catch (FileNotFoundException e) {
                // A missing file is only logged, and the row stays with the animation view visible
                // but not updated.
                Log.e(TAG, "caSetData: " + e.getMessage());
            }
        }

        holder.binding.relativeLayout.setOnClickListener(view -> callBack.animationViewClick(downloadFile, position, downloadFile.get(position).animationType));

        String applyAnimationName = AGCA_SharedPreference.getApplyAnimationName(context);
        // Only the last path segment of animationName is compared, ignoring case and trimming the
        // stored name. For example, a stored "Fire.json " matches animationName "/anim/fire.json".
        // requireNonNull throws if the preference returns null.
        if (Objects.requireNonNull(applyAnimationName).trim().equalsIgnoreCase(new File(downloadFile.get(position).animationName).getName())) {
            holder.binding.imageDownload.setImageResource(R.drawable.ic_filled_circle);
            // Disabling the icon means the applied animation cannot be sent to imageDownloadClick
            // from its own row.
            holder.binding.imageDownload.setEnabled(false);
        } else {
            holder.binding.imageDownload.setEnabled(true);
            holder.binding.imageDownload.setImageResource(R.drawable.ic_delete);
        }

        holder.binding.imageDownload.setOnClickListener(view -> callBack.imageDownloadClick(downloadFile, position));
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(ItemDownloadedAnimationBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        ItemDownloadedAnimationBinding binding;

        public viewHolder(ItemDownloadedAnimationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
