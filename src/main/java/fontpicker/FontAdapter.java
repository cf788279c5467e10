/*
 * Shows a list of font file names in a RecyclerView, with each row labeled by the name up to its
 * first dot and drawn in that font. Rows are bound from the fonts list, and the row at
 * selectedPosition is marked selected. Tapping a row stores its position, rebinds every row so the
 * highlight moves, and passes the resolved Typeface and position to the registered listener.
 * Typefaces come from FontDefaultResolver, which maps the default_font string resource to the
 * system bold face and hands all other names to FontCache.
 */
package fontpicker;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A stateless resolver shared by row binding and click reporting; instance refers to this same
     * object.
     */
    public static final FontDefaultResolver Companion = new FontDefaultResolver(null);
    public static final FontDefaultResolver instance = Companion;

    public static final class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public FontViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.font_view);
        }

        public final TextView getTextView() {
            return textView;
        }
    }

    public interface FontSelectListener {
        // 字体选择回调
        void onFontSelected(Typeface font, int position);
    }

    public ArrayList<String> fonts;
    /**
     * Adapter position of the highlighted row. It starts at 0, so the first row is highlighted
     * until another one is chosen.
     */
    public int selectedPosition;
    public FontSelectListener selectListener;

    @Override
    public int getItemCount() {
        return fonts == null || fonts.isEmpty() ? 0 : fonts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof FontViewHolder) {
            FontViewHolder fontViewHolder = (FontViewHolder) holder;
            if (fontViewHolder.getTextView() != null) {
                fontViewHolder.getTextView()
                        .setSelected(selectedPosition == position);
            }
            final String font = fonts == null ? null : fonts.get(position);
            if (font != null) {
                // The label is the text before the first dot, so "Roboto.Bold.ttf" shows "Roboto";
                // a name with no dot is shown whole.
                int index = StringsKt.indexOf(font, ".", 0, false);
                if (index != -1) {
                    if (fontViewHolder.getTextView() != null) {
                        fontViewHolder.getTextView().setText(font.substring(0, index));
                    }
                } else if (fontViewHolder.getTextView() != null) {
                    fontViewHolder.getTextView().setText(font);
                }
                if (fontViewHolder.getTextView() != null) {
                    fontViewHolder.getTextView()
                            .setTypeface(
                                    Companion.resolve(
                                            fontViewHolder.getTextView().getContext(),
                                            font
                                    )
                            );
                }
            }
            // The listener captures the position and font of this bind; binding the row again
            // replaces it.
            holder.itemView.setOnClickListener(v -> {
                selectedPosition = position;
                // Rebinds every row so the old row loses the selected state and the new row gains
                // it.
                notifyDataSetChanged();
                if (font != null) {
                    // 通知回调
                    if (selectListener != null) {
                        TextView textView = ((FontViewHolder) holder).getTextView();
                        Context context = textView == null ? null : textView.getContext();
                        // The context comes from the row's text view, so a row without
                        // R.id.font_view throws here before the callback runs.
                        Intrinsics.checkNotNull(context);
                        selectListener.onFontSelected(
                                Companion.resolve(context, font), position
                        );
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.font_item_view, parent, false);
        return new FontViewHolder(itemView);
    }

    /**
     * Negative positions are ignored. The new value shows only on the next bind, because nothing
     * is notified here.
     */
    public final void setSelectedPosition(int position) {
        if (position >= 0) {
            selectedPosition = position;
        }
    }

    /**
     * Clears the previous list before replacing it, so a list still held by the caller is emptied.
     * Passing the same list again keeps its contents.
     */
    public final void setFonts(ArrayList<String> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (fonts != null && fonts != data) {
            fonts.clear();
        }
        fonts = data;
    }

    public final void setFontSelectListener(FontSelectListener fontTypeFaceSelectListener) {
        Intrinsics.checkNotNullParameter(fontTypeFaceSelectListener, "fontTypeFaceSelectListener");
        selectListener = fontTypeFaceSelectListener;
    }

    public static final class FontDefaultResolver {
        public FontDefaultResolver() {}

        // 默认字体使用系统粗体, 其他字体从缓存加载
        public final Typeface resolve(Context context, String name) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(name, "name");
            // For names other than the default font, this may return null when FontCache cannot
            // load the file.
            return TextUtils.equals(name, context.getString(R.string.default_font))
                    ? Typeface.DEFAULT_BOLD
                    : FontCache.Companion.loadTypeface(context, name);
        }

        public FontDefaultResolver(DefaultConstructorMarker marker) {
            this();
        }
    }
}
