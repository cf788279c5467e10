/*
 * Binds one font item to a list row. It sets the selection state and the count badge, then the
 * display name from ScreenLayout, falling back to the default name. It also sets the preview icon
 * and applies a typeface resolved by FontAdapter from the string-array entry at the item's font
 * id.
 */
package app.shadow.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import java.util.Objects;

import fontpicker.FontAdapter;
import app.ui.immersive.BaseAdapter;
import android.text.TextUtils;

public final class DefaultViewHolder extends BaseAdapter.ViewHolder {

    public final ImageView ivImage;
    public final LinearLayout rootLayout;
    public final TextView tvName;
    public final ImageView ivIcon;

    public DefaultViewHolder(View itemView) {
        super(itemView);
        this.ivImage = (ImageView) itemView.findViewById(R.id.a27);
        this.rootLayout = (LinearLayout) itemView.findViewById(R.id.a4g);
        this.tvName = (TextView) itemView.findViewById(R.id.b0b);
        this.ivIcon = (ImageView) itemView.findViewById(R.id.a21);
    }

    public final void bind(WatermarkBean watermarkBean, String selectId) {
        // A null bean leaves the row showing its previous item.
        if (watermarkBean != null) {
            this.rootLayout.setSelected(Objects.equals(watermarkBean.getId(), selectId));
            this.ivImage.setVisibility(watermarkBean.getCount() > 0 ? View.VISIBLE : View.GONE);
            String fontName = ScreenLayout.Companion.getFontName(watermarkBean.getId());
            // TextUtils.isEmpty covers both null and "", so either case shows the default font
            // name.
            this.tvName.setText(TextUtils.isEmpty(fontName) ? ScreenLayout.Companion.getDefaultFontName() : fontName);
            this.ivIcon.setImageResource(watermarkBean.getIconPreviewResId());

            int fontId = ScreenLayout.Companion.getFontId(watermarkBean.getId());
            Context context = this.itemView.getContext();
            String[] stringArray = context.getResources().getStringArray(R.array.e);

            FontAdapter.FontDefaultResolver resolver = FontAdapter.Companion;
            // fontId indexes the array directly, so an id outside 0 to length-1 throws
            // ArrayIndexOutOfBoundsException.
            String str = stringArray[fontId];
            Typeface resolve = resolver.resolve(context, str);
            // When no typeface resolves, the text keeps its current typeface, which in a recycled
            // row may be the previous item's.
            if (resolve != null) {
                this.tvName.setTypeface(resolve);
            }
        }
    }
}
