package app.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.camera.databinding.NcCameraxActivityVideoPreviewBinding;
import app.media.model.Video;

/**
 * Plays one video of the lite gallery with the player's own controls.
 */
public final class VideoActivity extends AppCompatActivity {
    public static final String EXTRA_VIDEO = "Video";

    private SimpleExoPlayer player;

    public static void start(Context context, Video video) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(EXTRA_VIDEO, video);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NcCameraxActivityVideoPreviewBinding binding = NcCameraxActivityVideoPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Video video = getIntent().getParcelableExtra(EXTRA_VIDEO);
        if (video == null) {
            finish();
            return;
        }
        player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(video.getUri()));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
