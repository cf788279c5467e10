package app.tricks.camera.module.ui.preview.result.component;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import photo.watermark.magic.module.feature.function.record.RecordItem;

/**
 * The result of a trick: the picture it made (or the photo until then), a line of text (a score,
 * a message), a retry button, and the styles of the trick to choose from.
 */
public class TrickResultView extends LinearLayout {
    public final String type;
    public final String menuId;
    public final String gender;
    public final ImageView imageView;
    public final TextView textView;
    public final TextView retryView;
    public final LinearLayout stylesView;
    public final List<String> shown = new ArrayList<>();
    public ResultViewListener listener;
    public List<RecordItem> data = new ArrayList<>();
    public RecordItem selected;

    public TrickResultView(Context context, String type, String menuId, String gender) {
        super(context);
        this.type = type;
        this.menuId = menuId;
        this.gender = gender;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        imageView = new ImageView(context);
        imageView.setId(R.id.fun_trick_result_image);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int size = context.getResources().getDisplayMetrics().widthPixels - 2 * pad;
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(size, pad)));
        textView = new TextView(context);
        textView.setId(R.id.fun_trick_result_text);
        textView.setTextColor(0xFF202124);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(pad, pad, pad, pad);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        retryView = new TextView(context);
        retryView.setId(R.id.fun_trick_result_retry);
        retryView.setText(R.string.fun_exception_retry);
        retryView.setTextColor(0xFFFFFFFF);
        retryView.setBackgroundResource(R.drawable.fun_primary_button);
        retryView.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        retryView.setVisibility(GONE);
        retryView.setOnClickListener(v -> {
            retryView.setVisibility(GONE);
            if (listener != null) {
                listener.onRetry();
            }
        });
        addView(retryView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        stylesView = new LinearLayout(context);
        stylesView.setOrientation(HORIZONTAL);
        scroll.addView(stylesView);
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setListener(ResultViewListener listener) {
        this.listener = listener;
    }

    /** The styles of the trick, one button each. */
    public void setData(List<RecordItem> items) {
        data = items == null ? new ArrayList<>() : new ArrayList<>(items);
        stylesView.removeAllViews();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (RecordItem item : data) {
            TextView chip = new TextView(getContext());
            chip.setText(item.getName() == null || item.getName().isEmpty() ? item.getLabel() : item.getName());
            chip.setPadding(pad * 2, pad, pad * 2, pad);
            chip.setBackgroundResource(R.drawable.fun_button_bg);
            chip.setOnClickListener(v -> select(item));
            stylesView.addView(chip);
        }
    }

    public void select(RecordItem item) {
        selected = item;
        for (int i = 0; i < stylesView.getChildCount(); i++) {
            stylesView.getChildAt(i).setSelected(data.get(i) == item);
        }
        if (listener != null) {
            listener.onItemSelected(item);
        }
    }

    /**
     * Shows what the trick made: a picture (an address or a file path) in the picture area,
     * anything else as the text line (with retry offered when no picture came).
     */
    public void updateProgress(String progress) {
        if (progress == null) {
            return;
        }
        shown.add(progress);
        if (isPicture(progress)) {
            retryView.setVisibility(GONE);
            Glide.with(imageView).load(progress.startsWith("/") ? Uri.fromFile(new java.io.File(progress)) : Uri.parse(progress))
                    .into(imageView);
        } else {
            textView.setText(progress);
            boolean picture = false;
            for (String s : shown) {
                picture |= isPicture(s);
            }
            retryView.setVisibility(picture ? GONE : VISIBLE);
        }
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    /** Offers to try again, with the message. */
    public void showRetry(String message) {
        textView.setText(message);
        retryView.setVisibility(VISIBLE);
    }

    public static boolean isPicture(String text) {
        return text.startsWith("http://") || text.startsWith("https://") || text.startsWith("file:")
                || text.startsWith("content:") || text.startsWith("/");
    }

    public void release() {
        Glide.with(imageView).clear(imageView);
        listener = null;
    }

    public void detach() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public View getImageView() {
        return imageView;
    }
}
