/*
 * Lists sounds, each row having a preview play/pause button and a select button, and drives one
 * MediaPlayer owned by the adapter. Tapping play on another row releases the current player and
 * creates one for that row's resource; tapping the same row again toggles pause and start.
 * Selecting a sound reports the index through CallBack, releases any preview and moves the
 * filled-circle marker. Both taps end in notifyDataSetChanged, so every row's icons are redrawn
 * from the shared fields. Nothing here frees the player when the list goes away, so the owner has
 * to call releaseMediaPlayer itself.
 */
package com.syrinex.charging.animation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.databinding.ItemMusicBinding;
import com.syrinex.charging.animation.model.AGCA_MusicModel;

import java.util.List;

/**
 * Tracks two separate states. soundSelect is the chosen sound, shown with a filled circle.
 * playingPosition is the row whose preview is loaded in the one shared MediaPlayer, or -1 for none.
 */
public class AGCA_MusicAdapter extends RecyclerView.Adapter<AGCA_MusicAdapter.viewHolder> {
    private final Context context;
    private final List<AGCA_MusicModel> musicList;
    private final CallBack callBack;
    private MediaPlayer mediaPlayer;
    private int soundSelect;
    private int playingPosition = -1;

    public AGCA_MusicAdapter(Context context, List<AGCA_MusicModel> musicList, int soundSelect, CallBack callBack) {
        this.context = context;
        this.musicList = musicList;
        this.soundSelect = soundSelect;
        this.callBack = callBack;
    }

    public interface CallBack {
        void selectMusic(int position);
    }

    /**
     * Calling it twice does nothing the second time because the field is nulled after release.
     */
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public int getItemCount() {
        return musicList != null ? musicList.size() : 0;
    }

    @SuppressLint({"RecyclerView", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.binding.txtMusicName.setText(musicList.get(position).musicName);
        // The row that owns the preview shows the pause icon while playing and also when the
        // player is null. A loaded but paused player shows the play icon.
        if (playingPosition == position) {
            if (mediaPlayer == null || mediaPlayer.isPlaying()) {
                holder.binding.btnPlay.setImageResource(R.drawable.ic_music_pause);
            } else {
                holder.binding.btnPlay.setImageResource(R.drawable.ic_music_play);
            }
        } else {
            holder.binding.btnPlay.setImageResource(R.drawable.ic_music_play);
        }
        if (soundSelect == position) {
            holder.binding.btnSelectMusic.setImageResource(R.drawable.ic_filled_circle_theme);
        } else {
            holder.binding.btnSelectMusic.setImageResource(R.drawable.circle);
        }
        holder.binding.btnPlay.setOnClickListener(view -> {
            // Same row: toggles the existing player. If the player has been released, the row
            // gives up its claim and shows play.
            if (position == playingPosition) {
                if (mediaPlayer != null) {
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                        holder.binding.btnPlay.setImageResource(R.drawable.ic_music_pause);
                    } else {
                        mediaPlayer.pause();
                        holder.binding.btnPlay.setImageResource(R.drawable.ic_music_play);
                    }
                } else {
                    playingPosition = -1;
                    holder.binding.btnPlay.setImageResource(R.drawable.ic_music_play);
                }
            } else {
                // Switching rows releases the old player before creating the new one, so only one
                // preview plays. Example: with row 1 playing, tapping row 3 sets playingPosition
                // to 3, frees row 1's player and starts row 3's. The rebind then shows play on row
                // 1 and pause on row 3.
                playingPosition = position;
                releaseMediaPlayer();
                mediaPlayer = MediaPlayer.create(context, musicList.get(position).musicPath);
                mediaPlayer.start();
                holder.binding.btnPlay.setImageResource(R.drawable.ic_music_pause);
            }
            notifyDataSetChanged();
        });
        holder.binding.btnSelectMusic.setOnClickListener(view -> {
            // This row's icon changes at once, and the rebind that follows clears the marker from
            // the previously selected row.
            holder.binding.btnSelectMusic.setImageResource(R.drawable.ic_filled_circle_theme);
            callBack.selectMusic(position);
            soundSelect = position;
            notifyDataSetChanged();
            // a stopped player cannot be started again, so drop it and let the next play recreate it
            if (mediaPlayer != null) {
                releaseMediaPlayer();
                playingPosition = -1;
            }
        });
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewHolder(ItemMusicBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        ItemMusicBinding binding;

        public viewHolder(ItemMusicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
