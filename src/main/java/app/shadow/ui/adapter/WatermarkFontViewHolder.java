package app.shadow.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import java.util.Objects;

import fontpicker.FontAdapter;
import app.ui.immersive.BaseAdapter;
import app.ui.immersive.DataSource2;
import android.text.TextUtils;

/**
 * View holder for an item whose name, and for two fixed ids a watermark label and divider, are
 * drawn in the item's own font.
 */
public final class WatermarkFontViewHolder extends BaseAdapter.ViewHolder {

    public final ImageView ivImage;
    public final RelativeLayout rootLayout;
    public final TextView tvName;
    public final TextView tvWatermark;
    public final View line;
    private final ViewGroup.LayoutParams nameDefaultParams;

    public WatermarkFontViewHolder(View itemView) {
        super(itemView);
        this.ivImage = (ImageView) itemView.findViewById(R.id.a27);
        this.rootLayout = (RelativeLayout) itemView.findViewById(R.id.a4g);
        this.tvName = (TextView) itemView.findViewById(R.id.b0b);
        this.tvWatermark = (TextView) itemView.findViewById(R.id.awq);
        this.line = itemView.findViewById(R.id.line);
        this.nameDefaultParams = this.tvName.getLayoutParams();
    }

    /**
     * A null bean leaves the holder unchanged, so a recycled view keeps whatever it showed before.
     */
    public final void bind(WatermarkBean watermarkBean, String selectId) {
        if (watermarkBean != null) {
            this.rootLayout.setSelected(Objects.equals(watermarkBean.getId(), selectId));

            this.ivImage.setImageResource(R.drawable.al8);
            // Visibility is set on every bind because holders are recycled between items with and
            // without a count.
            this.ivImage.setVisibility(watermarkBean.getCount() > 0 ? View.VISIBLE : View.GONE);

            // The font id indexes the R.array.e string array, so it must lie within that array's
            // bounds or the lookup throws.
            int fontId = ScreenLayout.Companion.getFontId(watermarkBean.getId());
            Context context = this.itemView.getContext();
            String[] stringArray = context.getResources().getStringArray(R.array.e);

            FontAdapter.FontDefaultResolver resolver = FontAdapter.Companion;
            String str = stringArray[fontId];
            Typeface resolve = resolver.resolve(context, str);
            // When no typeface resolves, the text views keep the typeface they already had.
            if (resolve != null) {
                this.tvName.setTypeface(resolve);
                this.tvWatermark.setTypeface(resolve);
            }

            String fontName = ScreenLayout.Companion.getFontName(watermarkBean.getId());
            // An empty font name falls back to the default name, so the label is never left blank.
            this.tvName.setText(TextUtils.isEmpty(fontName) ? ScreenLayout.Companion.getDefaultFontName() : fontName);

            String id = watermarkBean.getId();
            if (Objects.equals(id, "yourname1")) {
                // Watermark text at the bottom, a horizontal divider above it and the name above that
                this.tvWatermark.setVisibility(View.VISIBLE);
                // -2 is WRAP_CONTENT; rule 12 pins the label to the parent bottom and rule 14
                // centres it horizontally.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                layoutParams.addRule(12);
                layoutParams.addRule(14);
                this.tvWatermark.setLayoutParams(layoutParams);

                this.line.setVisibility(View.VISIBLE);
                Context context2 = this.line.getContext();
                int dp5 = (int) DataSource2.dp(context2, 50.0f);
                Context context3 = this.line.getContext();
                int dp6 = (int) DataSource2.dp(context3, 1.0f);
                // The divider is 50dp wide and 1dp tall, centred (14) and placed above the
                // watermark label (rule 2, ABOVE).
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(dp5, dp6);
                layoutParams2.addRule(14);
                layoutParams2.addRule(2, R.id.awq);
                Context context4 = this.line.getContext();
                layoutParams2.topMargin = (int) DataSource2.dp(context4, 4.0f);
                Context context5 = this.line.getContext();
                layoutParams2.bottomMargin = (int) DataSource2.dp(context5, 4.0f);
                this.line.setLayoutParams(layoutParams2);

                // The name sits above the divider, so the order from the bottom up is label,
                // divider, name.
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-2, -2);
                layoutParams3.addRule(14);
                layoutParams3.addRule(2, R.id.line);
                this.tvName.setLayoutParams(layoutParams3);
            } else if (Objects.equals(id, "yourname2")) {
                // Name, a vertical divider and the watermark text in one row
                this.tvWatermark.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-2, -2);
                // Rule 21 aligns the label to the parent end and rule 15 centres it vertically.
                layoutParams4.addRule(21);
                layoutParams4.addRule(15);
                this.tvWatermark.setLayoutParams(layoutParams4);

                this.line.setVisibility(View.VISIBLE);
                Context context6 = this.line.getContext();
                int dp7 = (int) DataSource2.dp(context6, 1.0f);
                Context context7 = this.line.getContext();
                int dp8 = (int) DataSource2.dp(context7, 6.0f);
                // The divider is 1dp wide and 6dp tall, placed just before the label (rule 16,
                // START_OF), with 5dp on each side.
                RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(dp7, dp8);
                layoutParams5.addRule(15);
                layoutParams5.addRule(16, R.id.awq);
                Context context8 = this.line.getContext();
                layoutParams5.leftMargin = (int) DataSource2.dp(context8, 5.0f);
                Context context9 = this.line.getContext();
                layoutParams5.rightMargin = (int) DataSource2.dp(context9, 5.0f);
                this.line.setLayoutParams(layoutParams5);

                // The name sits before the divider, giving the row order name, divider, label.
                RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(-2, -2);
                layoutParams6.addRule(15);
                layoutParams6.addRule(16, R.id.line);
                this.tvName.setLayoutParams(layoutParams6);
            } else {
                this.line.setVisibility(View.GONE);
                this.tvWatermark.setVisibility(View.GONE);
                this.tvName.setLayoutParams(this.nameDefaultParams);
            }
        }
    }
}
