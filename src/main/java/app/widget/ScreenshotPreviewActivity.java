package app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.mmxjandroid.txcameracts.R;

import java.io.File;

import app.config.loader.model.EditorLauncher;

/** The small window offered right after a screenshot: edit it in the editor or share it. */
public class ScreenshotPreviewActivity extends Activity {
    public static final String EXTRA_PATH = "screenshot_path";

    public String path;

    /** Opens the window on the screenshot at {@code path} (a file path or a content URI). */
    public static void shareScreenshot(Context context, String path) {
        Intent intent = new Intent(context, ScreenshotPreviewActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra(EXTRA_PATH);
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText(R.string.screenshot_preview_title);
        title.setTextSize(18);
        root.addView(title);

        ImageView image = new ImageView(this);
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Bitmap thumb = path.startsWith("content:") ? null : BitmapFactory.decodeFile(path);
        if (thumb != null) {
            image.setImageBitmap(thumb);
        } else {
            image.setImageURI(uri());
        }
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (240 * getResources().getDisplayMetrics().density)));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button edit = new Button(this);
        edit.setText(R.string.screenshot_preview_edit);
        edit.setOnClickListener(v -> edit());
        buttons.addView(edit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button share = new Button(this);
        share.setText(R.string.screenshot_preview_share);
        share.setOnClickListener(v -> share());
        buttons.addView(share, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
    }

    public final void edit() {
        EditorLauncher.INSTANCE.launch(this, path, path, 0);
        finish();
    }

    public final void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, uri());
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, getString(R.string.screenshot_preview_share)));
        finish();
    }

    private Uri uri() {
        if (path.startsWith("content:")) {
            return Uri.parse(path);
        }
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
    }
}
