/*
 * Lists play-duration choices, taking each row's text and icon from its model, and marks the
 * chosen index by swapping that row's icon for a filled circle. A row tap only reports its
 * position through Callback.Click. The highlight moves when the new index is passed to caUpdate,
 * which rebinds every row from the stored selection.
 */
package com.syrinex.charging.animation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.databinding.ItemPlayDurationBinding;
import com.syrinex.charging.animation.model.AGCA_PlayDurationModel;

import java.util.ArrayList;

public class AGCA_PlayDurationAdapter extends RecyclerView.Adapter<AGCA_PlayDurationAdapter.viewHolder> {
    private final Context context;
    private final ArrayList<AGCA_PlayDurationModel> playDurationList;
    private final Callback callback;
    /**
     * Position of the highlighted row; -1 or any index past the end leaves every row with its
     * model icon.
     */
    private int selectPlayDuration;

    public interface Callback {
        void Click(int position);
    }

    public AGCA_PlayDurationAdapter(Context context, ArrayList<AGCA_PlayDurationModel> playDurationList, int selectPlayDuration, Callback callback) {
        this.context = context;
        this.playDurationList = playDurationList;
        this.selectPlayDuration = selectPlayDuration;
        this.callback = callback;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void caUpdate(int selectPlayDuration) {
        this.selectPlayDuration = selectPlayDuration;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return playDurationList != null ? playDurationList.size() : 0;
    }

    @SuppressLint({"NotifyDataSetChanged", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.binding.playDurationTextView.setText(playDurationList.get(position).playDurationText);
        // Setting the model icon first on each bind clears a filled circle left on a recycled view
        // by a former selection.
        holder.binding.playDurationImageView.setImageResource(playDurationList.get(position).playDurationImage);

        // Reports the position from this bind rather than asking the holder, hence the
        // RecyclerView lint suppression.
        holder.binding.getRoot().setOnClickListener(view -> callback.Click(position));

        // Example: with selectPlayDuration 0, only the first row shows the filled circle, and
        // after caUpdate(3) only row 3 does.
        if (selectPlayDuration == position) {
            holder.binding.playDurationImageView.setImageResource(R.drawable.ic_filled_circle_theme);
        }
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(ItemPlayDurationBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        ItemPlayDurationBinding binding;

        public viewHolder(ItemPlayDurationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
