package app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ads.feed.adapter.AdListAdapter;
import ads.feed.adapter.BannerAdLoader;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.config.loader.model.EditorLauncher;
import app.gallery.guide.item.model.GuideConfig;
import app.gallery.guide.item.model.PickResultOperation;
import app.camera.core.feature.material.data.remote.model.TemplateItem;
import app.codec.ApiClient;
import app.config2.HostConfig;
import app.home.template.presenter.factory.TemplateZipLoader;
import app.ui.immersive.BaseImmersiveActivity;
import bolts.Task;

import kotlin.Unit;

/**
 * Detail of one template (route template_detail): its cover and title (read again from the
 * template server, {@code cut/v3/template/detail}), and "use", which downloads the template's zip,
 * checks its md5 and unpacks it into the app's template folder, then picks a photo and opens it
 * in the editor for the template. Opened with the category under "key_template", the template id
 * under "key_select_position", the title under "key_title" and, from the template list, the cover
 * under "key_cover"; "key_routes" marks a deep link.
 */
public final class TemplateDetailActivity extends BaseImmersiveActivity {

    public String categoryId;
    public String templateId;
    public String title;
    public String cover;
    public boolean fromRoutes;
    public TemplateItem item;
    public String templateDir;
    public TemplateZipLoader zipLoader;

    public static void start(Context context, String title, String templateId, String cover) {
        Intent intent = new Intent(context, TemplateDetailActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_select_position", templateId);
        intent.putExtra("key_cover", cover);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fun_template_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        categoryId = intent.getStringExtra("key_template");
        templateId = intent.getStringExtra("key_select_position");
        title = intent.getStringExtra("key_title");
        cover = intent.getStringExtra("key_cover");
        fromRoutes = intent.getBooleanExtra("key_routes", false);

        TextView titleView = findViewById(R.id.fun_template_title);
        titleView.setText(TextUtils.isEmpty(title) ? getString(R.string.fun_template_title) : title);
        ImageView coverView = findViewById(R.id.fun_template_cover);
        if (!TextUtils.isEmpty(cover)) {
            Glide.with(this).load(cover).placeholder(R.drawable.a4l).into(coverView);
        }
        findViewById(R.id.fun_template_back).setOnClickListener(v -> finish());
        findViewById(R.id.fun_template_use).setOnClickListener(this::onUseClick);
        EventTrackerKt.logEventMinimal("template_detail_page", fromRoutes ? "deeplink" : "template_list", templateId);
        zipLoader = new TemplateZipLoader(new File(getFilesDir(), "template"));
        loadDetail();
    }

    /** Reads the template (title, cover, zip and md5) from the template server. */
    public void loadDetail() {
        if (TextUtils.isEmpty(templateId)) {
            return;
        }
        String id = templateId;
        Task.callInBackground(() -> fetchDetail(id)).continueWith(task -> {
            if (isFinishing() || task.isFaulted() || task.getResult() == null) {
                return null;
            }
            item = task.getResult();
            TextView titleView = findViewById(R.id.fun_template_title);
            if (!TextUtils.isEmpty(item.getTitle())) {
                titleView.setText(item.getTitle());
            }
            if (TextUtils.isEmpty(cover) && !TextUtils.isEmpty(item.getCover())) {
                cover = item.getCover();
                Glide.with(this).load(cover).placeholder(R.drawable.a4l).into((ImageView) findViewById(R.id.fun_template_cover));
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** Runs on the calling thread (not the main thread). */
    public static TemplateItem fetchDetail(String id) {
        return ApiClient.request(HostConfig.getTemplateHost() + "cut/v3/template/detail", params -> {
            try {
                params.put("id", id);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return Unit.INSTANCE;
        }, data -> data instanceof JSONObject ? TemplateItem.fromJson((JSONObject) data) : null);
    }

    @Override
    public void onDestroy() {
        if (zipLoader != null) {
            zipLoader.release();
        }
        super.onDestroy();
    }

    /**
     * Gets the template ready (downloaded, checked and unpacked) and then picks the photo it is
     * used on; the editor opens once it is picked.
     */
    public void onUseClick(View view) {
        if (templateDir != null) {
            pickPhoto();
            return;
        }
        if (item == null || TextUtils.isEmpty(item.getZipUrl())) {
            Toast.makeText(this, R.string.fun_template_not_ready, Toast.LENGTH_SHORT).show();
            loadDetail();
            return;
        }
        TextView useView = findViewById(R.id.fun_template_use);
        useView.setEnabled(false);
        zipLoader.load(String.valueOf(item.getId()), item.getZipUrl(), item.getMd5(), new TemplateZipLoader.Listener() {
            @Override
            public void onProgress(int percent) {
                useView.setText(getString(R.string.fun_template_downloading, percent));
            }

            @Override
            public void onReady(String dir) {
                useView.setEnabled(true);
                useView.setText(R.string.fun_template_use);
                templateDir = dir;
                pickPhoto();
            }

            @Override
            public void onFailed(String reason) {
                useView.setEnabled(true);
                useView.setText(R.string.fun_template_use);
                Toast.makeText(TemplateDetailActivity.this, R.string.fun_template_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Picks the photo the template is used on; the editor opens once it is picked. */
    public void pickPhoto() {
        GuideConfig.Factory factory = new GuideConfig.Factory();
        factory.setRequestCode(3001);
        factory.setShowCamera(true);
        factory.setMultiResult(false);
        factory.setFromSource("template_detail");
        factory.setResultCallback(new UseTemplate(templateId == null ? "" : templateId));
        factory.setListener(new AdListAdapter());
        factory.setBannerLoader(new BannerAdLoader());
        factory.setMode(1);
        app.widget.MediaSelectActivity.Companion.start(this, factory.build());
        EventTrackerKt.logEventMinimal("template_detail_page", "use", templateId);
    }

    /** Opens the picked photo in the editor for the template. */
    public static final class UseTemplate implements PickResultOperation {
        public static final Creator<UseTemplate> CREATOR = new Creator<UseTemplate>() {
            @Override
            public UseTemplate createFromParcel(Parcel parcel) {
                return new UseTemplate(parcel.readString());
            }

            @Override
            public UseTemplate[] newArray(int size) {
                return new UseTemplate[size];
            }
        };

        public final String templateId;

        public UseTemplate(String templateId) {
            this.templateId = templateId;
        }

        @Override
        public void onResult(Context context, List<String> list, int requestCode, boolean async) {
            String photo = list == null || list.isEmpty() ? null : list.get(0);
            if (photo == null || !(context instanceof Activity)) {
                return;
            }
            EditorLauncher.INSTANCE.openEditor((Activity) context, false, photo, photo, "template_" + templateId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(templateId);
        }
    }
}
