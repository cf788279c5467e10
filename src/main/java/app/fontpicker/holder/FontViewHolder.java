/*
 * Binds a font row: the selection highlight, a badge for flagged items, a name, a preview icon
 * and, when one can be resolved, the font itself applied to the name text. The key is looked up
 * twice in ScreenLayout: once for a display name, and once for an index into a string array
 * resource whose entry is handed to FontResolver.
 */
package app.fontpicker.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import app.shadow.ui.adapter.WatermarkBean;
import app.shadow.ui.adapter.ScreenLayout;

import app.ui.immersive.BaseAdapter;

import fontpicker.FontResolver;

import kotlin.jvm.internal.Intrinsics;
import support.text.StringUtils;

public final class FontViewHolder extends BaseAdapter.ViewHolder {
    public final TextView tvName;
    public final ImageView ivIcon;
    public final LinearLayout layoutItem;
    public final ImageView ivVip;

    public FontViewHolder(View itemView) {
        super(itemView);
        this.ivVip = (ImageView)itemView.findViewById(R.id.a27);
        this.layoutItem = (LinearLayout)itemView.findViewById(R.id.a4g);
        this.tvName = (TextView)itemView.findViewById(R.id.b0b);
        this.ivIcon = (ImageView)itemView.findViewById(R.id.a21);
    }

    public final void bind(WatermarkBean data, String selected) {
        if (data != null) {
            this.layoutItem.setSelected(Intrinsics.areEqual(data.getKey(), selected));
            byte visibility;
            // A positive flag shows the badge (0 is View.VISIBLE); any other value hides it (8 is
            // View.GONE).
            if (data.getFlag() > 0) {
                visibility = 0;
            } else {
                visibility = 8;
            }

            this.ivVip.setVisibility(visibility);
            String fontName = ScreenLayout.Companion.getFontName(data.getKey());
            String displayName;
            // An empty or missing name from the key lookup falls back to the default font name.
            if (!StringUtils.isEmpty(fontName)) {
                displayName = fontName;
            } else {
                displayName = ScreenLayout.Companion.getDefaultFontName();
            }

            this.tvName.setText(displayName);
            this.ivIcon.setImageResource(data.getIconPreviewResId());
            int fontId = ScreenLayout.Companion.getFontId(data.getKey());
            View view = this.itemView;
            Context context = view.getContext();
            // The font id indexes this array directly, so an id outside its range throws
            // ArrayIndexOutOfBoundsException.
            String[] stringArray = context.getResources().getStringArray(R.array.e);
            Typeface typeface = FontResolver.INSTANCE.resolve(context, stringArray[fontId]);
            // A null typeface leaves the name view's current typeface as it is.
            if (typeface != null) {
                this.tvName.setTypeface(typeface);
            }
        }
    }
}
