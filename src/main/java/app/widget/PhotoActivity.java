package app.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.media.model.Photo;

/**
 * Shows one photo of the lite gallery full screen; a tap closes it.
 */
public final class PhotoActivity extends AppCompatActivity {
    public static final String EXTRA_PHOTO = "Photo";

    public static void start(Context context, Photo photo) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra(EXTRA_PHOTO, photo);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.mmxjandroid.txcameracts.R.layout.nc_camerax_activity_photo);
        Photo photo = getIntent().getParcelableExtra(EXTRA_PHOTO);
        if (photo == null) {
            finish();
            return;
        }
        ImageView image = findViewById(com.mmxjandroid.txcameracts.R.id.nc_camerax_photo);
        Glide.with(this).load(photo.getUri()).into(image);
        image.setOnClickListener(v -> finish());
    }
}
