/*
 * Shows a list of bundled charging tracks and, when one is picked, overwrites the file at the
 * "musicPath" intent extra with that track and records the choice in the database. onCreate
 * inflates the view binding, logs an open event, wires the toolbar and builds the adapter. The
 * adapter gets the list from getMusicList, the incoming sound model's soundChangeNumber and a
 * click callback. The callback writes to the shared AGCA_PrivacyActivity.dataBase and then streams
 * the chosen raw resource to disk, and the adapter's media player is released when leaving through
 * the back path.
 */
package com.syrinex.charging.animation.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.adapter.AGCA_MusicAdapter;
import com.syrinex.charging.animation.databinding.ActivityMusicBinding;
import com.syrinex.charging.animation.model.AGCA_MusicModel;
import com.syrinex.charging.animation.model.AGCA_SoundModel;
import com.syrinex.charging.animation.utils.Const;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AGCA_MusicActivity extends BaseActivity {
    /**
     * Set in onCreate before caSetToolbar and caSetAdapter run, since both reach their views
     * through it.
     */
    ActivityMusicBinding binding;
    private static final String TAG = "AGCA_MusicActivity";
    /**
     * Read from the "soundModel" intent extra; its soundID, soundName and soundChangeNumber feed
     * the adapter and the database update.
     */
    public AGCA_SoundModel soundModel;
    /**
     * Kept as a field so onBackPressed can release its media player.
     */
    private AGCA_MusicAdapter musicAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before the helper calls below, which
        // look up toolbar and list views on it.
        binding = ActivityMusicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Const.INSTANCE.caEventCall(this,"agca_music_activity_opened","success");
        caSetToolbar();
        caSetAdapter();
    }

    private void caSetAdapter() {
        // The cast expects an AGCA_SoundModel extra; if it is absent, reading soundChangeNumber a
        // few lines below throws a NullPointerException.
        soundModel = (AGCA_SoundModel) getIntent().getSerializableExtra("soundModel");
        binding.downloadedAnimationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The click callback receives the adapter position, stores it for this sound together with
        // the boolean false, then copies the matching track. The position indexes a freshly built
        // list, so position 0 maps to id 1 and R.raw.data_1, and position 33 maps to id 34 and
        // R.raw.data_34.
        musicAdapter = new AGCA_MusicAdapter(this, getMusicList(), soundModel.soundChangeNumber, position -> {
            AGCA_PrivacyActivity.dataBase.caUpdateSoundChangeBoolean(soundModel.soundID, soundModel.soundName, false, position);
            copyFileToExternalStorage(getMusicList().get(position).musicPath);
        });
        binding.downloadedAnimationRecyclerView.setAdapter(musicAdapter);
    }

    @SuppressLint("SetTextI18n")
    private void caSetToolbar() {
        // Routing the back arrow through onBackPressed means the adapter's media player is
        // released on this path too.
        binding.toolbarInclude.backArrow.setOnClickListener(view -> onBackPressed());
        binding.toolbarInclude.title.setText(getResources().getText(R.string.music_select));
    }

    /**
     * Copies a raw resource to the path in the "musicPath" extra, replacing whatever that file
     * held, since a FileOutputStream opened this way truncates it.
     */
    private void copyFileToExternalStorage(int sourceMusicResId) {
        try {
            InputStream inputStream = getResources().openRawResource(sourceMusicResId);
            FileOutputStream fileOutputStream = new FileOutputStream(getIntent().getStringExtra("musicPath"));
            // Reads in 1024-byte chunks; read returns -1 at end of stream, which ends the loop,
            // and only bytesRead bytes of each chunk are written, so a final partial chunk of 300
            // bytes writes 300, not 1024.
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, bytesRead);
            }
            inputStream.close();
            fileOutputStream.close();
            // Shown only after both streams close without an IOException; on failure the error is
            // logged and no message appears.
            Toast.makeText(this, "Replace this music successfully", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "copyFiletoExternalStorage: " + e.getMessage());
        }
    }


    /**
     * Builds a new list of the 34 bundled tracks on each call, ids 1 to 34 in order, each paired
     * with its R.raw.data_N resource, so a list position equals the id minus one.
     */
    private List<AGCA_MusicModel> getMusicList() {
        List<AGCA_MusicModel> musicModelList = new ArrayList<>();
        musicModelList.add(new AGCA_MusicModel(1, "charging music 1", R.raw.data_1));
        musicModelList.add(new AGCA_MusicModel(2, "charging music 2", R.raw.data_2));
        musicModelList.add(new AGCA_MusicModel(3, "charging music 3", R.raw.data_3));
        musicModelList.add(new AGCA_MusicModel(4, "charging music 4", R.raw.data_4));
        musicModelList.add(new AGCA_MusicModel(5, "charging music 5", R.raw.data_5));
        musicModelList.add(new AGCA_MusicModel(6, "charging music 6", R.raw.data_6));
        musicModelList.add(new AGCA_MusicModel(7, "charging music 7", R.raw.data_7));
        musicModelList.add(new AGCA_MusicModel(8, "charging music 8", R.raw.data_8));
        musicModelList.add(new AGCA_MusicModel(9, "charging music 9", R.raw.data_9));
        musicModelList.add(new AGCA_MusicModel(10, "charging music 10", R.raw.data_10));
        musicModelList.add(new AGCA_MusicModel(11, "charging music 11", R.raw.data_11));
        musicModelList.add(new AGCA_MusicModel(12, "charging music 12", R.raw.data_12));
        musicModelList.add(new AGCA_MusicModel(13, "charging music 13", R.raw.data_13));
        musicModelList.add(new AGCA_MusicModel(14, "charging music 14", R.raw.data_14));
        musicModelList.add(new AGCA_MusicModel(15, "charging music 15", R.raw.data_15));
        musicModelList.add(new AGCA_MusicModel(16, "charging music 16", R.raw.data_16));
        musicModelList.add(new AGCA_MusicModel(17, "charging music 17", R.raw.data_17));
        musicModelList.add(new AGCA_MusicModel(18, "charging music 18", R.raw.data_18));
        musicModelList.add(new AGCA_MusicModel(19, "charging music 19", R.raw.data_19));
        musicModelList.add(new AGCA_MusicModel(20, "charging music 20", R.raw.data_20));
        musicModelList.add(new AGCA_MusicModel(21, "charging music 21", R.raw.data_21));
        musicModelList.add(new AGCA_MusicModel(22, "charging music 22", R.raw.data_22));
        musicModelList.add(new AGCA_MusicModel(23, "charging music 23", R.raw.data_23));
        musicModelList.add(new AGCA_MusicModel(24, "charging music 24", R.raw.data_24));
        musicModelList.add(new AGCA_MusicModel(25, "charging music 25", R.raw.data_25));
        musicModelList.add(new AGCA_MusicModel(26, "charging music 26", R.raw.data_26));
        musicModelList.add(new AGCA_MusicModel(27, "charging music 27", R.raw.data_27));
        musicModelList.add(new AGCA_MusicModel(28, "charging music 28", R.raw.data_28));
        musicModelList.add(new AGCA_MusicModel(29, "charging music 29", R.raw.data_29));
        musicModelList.add(new AGCA_MusicModel(30, "charging music 30", R.raw.data_30));
        musicModelList.add(new AGCA_MusicModel(31, "charging music 31", R.raw.data_31));
        musicModelList.add(new AGCA_MusicModel(32, "charging music 32", R.raw.data_32));
        musicModelList.add(new AGCA_MusicModel(33, "charging music 33", R.raw.data_33));
        musicModelList.add(new AGCA_MusicModel(34, "charging music 34", R.raw.data_34));
        return musicModelList;
    }


    @Override
    public void onBackPressed() {
        // The superclass call runs first, then the adapter's player is released.
        super.onBackPressed();
        musicAdapter.releaseMediaPlayer();
    }
}
