/*
 * Binds one font entry into a list row: the row is marked selected when its id equals the selected
 * font id, the icon shows only for a positive count, and the name and label take a typeface looked
 * up through ScreenLayout and FontAdapter. The ids "yourname1" and "yourname2" rearrange label,
 * line and name with new RelativeLayout rules; every other id hides line and label and gives the
 * name back the params captured in the constructor.
 */
package app.fontpicker.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import fontpicker.FontAdapter;
import app.core.text.StringUtils;
import app.ui.immersive.BaseAdapter;
import app.core.ui.base.DipConverter;
import app.shadow.ui.adapter.ScreenLayout;
import app.shadow.ui.adapter.WatermarkBean;
import app.core.util.common.EqualityUtils;

public final class FontViewHolder2 extends BaseAdapter.ViewHolder {

    public final ImageView icon;
    public final RelativeLayout container;
    public final TextView nameText;
    public final TextView label;
    public final View line;
    /**
     * Captured once, before any bind replaces it, so the else branch can restore the layout the
     * name had when the view was inflated.
     */
    public final ViewGroup.LayoutParams nameDefaultParams;

    public FontViewHolder2(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.a27);
        container = itemView.findViewById(R.id.a4g);
        nameText = itemView.findViewById(R.id.b0b);
        label = itemView.findViewById(R.id.awq);
        line = itemView.findViewById(com.bytedance.sdk.openadsdk.R.id.line);
        nameDefaultParams = nameText.getLayoutParams();
    }

    public final void bind(WatermarkBean watermark, String selectedFontId) {
        // A null bean leaves the row showing whatever an earlier bind set.
        if (null == watermark) return;

        container.setSelected(EqualityUtils.isEqual(watermark.getId(), selectedFontId));

        icon.setImageResource(R.drawable.al8);
        // A count of 0 or less uses GONE, so the icon takes no space.
        icon.setVisibility(watermark.getCount() > 0 ? View.VISIBLE : View.GONE);

        // This index selects an entry of R.array.e, so it must lie inside that array's bounds or
        // the lookup throws ArrayIndexOutOfBoundsException.
        final int fontId = ScreenLayout.instance.getFontIndex(watermark.getId());
        final Context context = itemView.getContext();
        final String[] fontNames = context.getResources().getStringArray(R.array.e);
        final Typeface typeface = FontAdapter.instance.resolve(context, fontNames[fontId]);
        // If no typeface resolves, both views keep the typeface they already had, which in a
        // reused row may come from another entry.
        if (null != typeface) {
            nameText.setTypeface(typeface);
            label.setTypeface(typeface);
        }

        final String selectedFontText = ScreenLayout.instance.getFontName(watermark.getId());
        nameText.setText(StringUtils.isEmpty(selectedFontText) ? ScreenLayout.instance.getDefaultName() : selectedFontText);

        final String id = watermark.getId();
        if (EqualityUtils.isEqual(id, "yourname1")) {
            // label at the bottom, line and name stacked above it
            label.setVisibility(View.VISIBLE);
            // Each bind builds new params objects, so rules from one special layout never carry
            // over into the other.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            label.setLayoutParams(layoutParams);

            line.setVisibility(View.VISIBLE);
            // A horizontal rule 50 dp wide and 1 dp tall with 4 dp above and below, each value
            // from DipConverter.dp truncated to int; its ABOVE rule anchors to the label, so the
            // stack depends on the label staying at the parent bottom.
            layoutParams = new RelativeLayout.LayoutParams((int) DipConverter.dp(line.getContext(), 50), (int) DipConverter.dp(line.getContext(), 1));
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.awq);
            layoutParams.topMargin = (int) DipConverter.dp(line.getContext(), 4);
            layoutParams.bottomMargin = (int) DipConverter.dp(line.getContext(), 4);
            line.setLayoutParams(layoutParams);

            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Anchoring the name to the line's id gives name, line, label from top to bottom.
            layoutParams.addRule(RelativeLayout.ABOVE, com.bytedance.sdk.openadsdk.R.id.line);
            nameText.setLayoutParams(layoutParams);
        } else if (EqualityUtils.isEqual(id, "yourname2")) {
            // label at the end, line and name placed before it
            label.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams;
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            label.setLayoutParams(layoutParams);

            line.setVisibility(View.VISIBLE);
            // Here the line is a vertical tick 1 dp wide and 6 dp tall, with 5 dp left and right
            // margins, on the start side of the label.
            layoutParams = new RelativeLayout.LayoutParams((int) DipConverter.dp(line.getContext(), 1), (int) DipConverter.dp(line.getContext(), 6));
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.START_OF, R.id.awq);
            layoutParams.leftMargin = (int) DipConverter.dp(line.getContext(), 5);
            layoutParams.rightMargin = (int) DipConverter.dp(line.getContext(), 5);
            line.setLayoutParams(layoutParams);

            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.START_OF, com.bytedance.sdk.openadsdk.R.id.line);
            nameText.setLayoutParams(layoutParams);
        } else {
            // Other ids hide line and label; the name gets back its own layout params, so rules
            // set by an earlier variant do not stay on it.
            line.setVisibility(View.GONE);
            // Label and line keep their special params, but while GONE they take no space.
            label.setVisibility(View.GONE);
            nameText.setLayoutParams(nameDefaultParams);
        }
    }

}
