package app.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.camera.databinding.NcCameraxActivityVideoEditorBinding;
import app.media.model.Video;

/**
 * The lite gallery's video editor: hosts a {@link VideoEnhanceFragment} on the chosen video.
 */
public final class VideoEditActivity extends AppCompatActivity {
    public static final String EXTRA_VIDEO = "Video";

    public static void start(Context context, Video video) {
        Intent intent = new Intent(context, VideoEditActivity.class);
        intent.putExtra(EXTRA_VIDEO, video);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NcCameraxActivityVideoEditorBinding binding = NcCameraxActivityVideoEditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Video video = getIntent().getParcelableExtra(EXTRA_VIDEO);
        if (video == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(binding.container.getId(), VideoEnhanceFragment.newInstance(video), "EditFragment")
                    .commit();
        }
    }
}
