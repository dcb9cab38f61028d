/*
 * Lists closing-method options, taking each row's text and icon from its model, and marks the
 * chosen index by replacing that row's icon with a filled circle. A row tap only reports its
 * position through Callback.Click and does not move the mark. The highlight moves only when
 * caUpdate is called with a new index, which rebinds every row.
 */
package com.syrinex.charging.animation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.databinding.ItemClosingMethodBinding;
import com.syrinex.charging.animation.model.AGCA_ClosingMethodModel;

import java.util.ArrayList;

public class AGCA_ClosingMethodAdapter extends RecyclerView.Adapter<AGCA_ClosingMethodAdapter.viewHolder> {
    private final Context context;
    private final ArrayList<AGCA_ClosingMethodModel> closingMethodList;
    private final Callback callback;
    /**
     * Index of the highlighted row; a value outside 0 to size-1, such as -1, highlights no row.
     */
    private int selectClosingMethod;

    public interface Callback {
        void Click(int position);
    }

    public AGCA_ClosingMethodAdapter(Context context, ArrayList<AGCA_ClosingMethodModel> closingMethodList, int selectClosingMethod, Callback callback) {
        this.context = context;
        this.closingMethodList = closingMethodList;
        this.selectClosingMethod = selectClosingMethod;
        this.callback = callback;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void caUpdate(int selectClosingMethod) {
        this.selectClosingMethod = selectClosingMethod;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return closingMethodList != null ? closingMethodList.size() : 0;
    }

    @SuppressLint({"NotifyDataSetChanged", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.binding.closingMethodTextView.setText(closingMethodList.get(position).closingMethodText);
        // Every bind first restores the model's own icon, so a recycled view that showed the
        // filled circle for another row is reset before the check below.
        holder.binding.closingMethodImageView.setImageResource(closingMethodList.get(position).closingMethodImage);

        holder.binding.getRoot().setOnClickListener(view -> callback.Click(position));

        // Example: with selectClosingMethod 2, row 2 shows the filled circle while rows 0, 1 and 3
        // keep their model icons.
        if (selectClosingMethod == position) {
            holder.binding.closingMethodImageView.setImageResource(R.drawable.ic_filled_circle_theme);
        }
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(ItemClosingMethodBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        ItemClosingMethodBinding binding;

        public viewHolder(ItemClosingMethodBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
