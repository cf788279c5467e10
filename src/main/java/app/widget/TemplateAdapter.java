package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.bridge.PageEvents;
import app.ads.camera.module.template.list.TemplateNavigator;
import app.cutout.core.ui.page.SyncState;
import app.material.model.MaterialBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Pages of templates, two to a row; tapping one opens its detail page, after which
 * {@code onOpened} runs when {@code closeOnOpen} is set.
 */
public final class TemplateAdapter extends PagerAdapter {
    public static final int COLUMNS = 2;

    private final boolean closeOnOpen;
    private final List<SyncState> pages = new ArrayList<>();
    private final Function0<Unit> onOpened;

    public TemplateAdapter(boolean closeOnOpen, List<SyncState> pages, Function0<Unit> onOpened) {
        this.closeOnOpen = closeOnOpen;
        if (pages != null) {
            this.pages.addAll(pages);
        }
        this.onOpened = onOpened;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    public SyncState getPage(int position) {
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        List<MaterialBean> items = pages.get(position).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            row.addView(itemView(context, items.get(i)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        container.addView(page);
        return page;
    }

    private View itemView(Context context, MaterialBean item) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (6 * density);
        view.setPadding(pad, pad, pad, pad);
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.setBackgroundColor(Color.DKGRAY);
        view.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (120 * density)));
        TextView title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setText(item.getTitle());
        view.addView(title);
        if (!TextUtils.isEmpty(item.getPreviewUrl())) {
            Glide.with(context.getApplicationContext()).load(item.getPreviewUrl()).into(cover);
        }
        view.setTag(item);
        view.setOnClickListener(v -> open(v.getContext(), item));
        return view;
    }

    private void open(Context context, MaterialBean item) {
        PageEvents.logClick("unload_page", null, null, "template");
        TemplateNavigator.launchDetail(context, item.getTitle(), String.valueOf(item.getId()), item.getPreviewUrl());
        if (closeOnOpen && onOpened != null) {
            onOpened.invoke();
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
