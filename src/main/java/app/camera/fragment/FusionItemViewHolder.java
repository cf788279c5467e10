/*
 * Binds one fusion option (a Grade) into a list row with a background, an icon and a label, and
 * forwards row clicks to a FusionItemClickListener. bind uses the views cached by the constructor
 * and highlights the row when its id matches the passed current item. It shows either a remote
 * icon through Glide or a bundled drawable that getIconRes picks from funcType, the item type and
 * its selected flag.
 */
package app.camera.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mmxjandroid.txcameracts.R;

import app.ui.immersive.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FusionItemViewHolder extends BaseAdapter.ViewHolder {
    /**
     * Views come from findViewById and may be null if the layout lacks an id; bind checks each one
     * before use.
     */
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final TextView textView;
    public final View divider;
    /**
     * Selects which icon table getIconRes consults: old_fusion, younger_fusion, or the single
     * fallback icon.
     */
    public final String funcType;
    /**
     * May be null; clicks are then ignored.
     */
    public final FusionItemClickListener listener;

    public FusionItemViewHolder(View view, String str, FusionItemClickListener fusionListener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(str, "funcType");
        this.funcType = str;
        this.listener = fusionListener;
        this.frameLayout = (FrameLayout) view.findViewById(R.id.rg);
        this.imageView = (ImageView) view.findViewById(R.id.zr);
        this.textView = (TextView) view.findViewById(R.id.b3c);
        this.divider = view.findViewById(R.id.a8a);
    }

    public final String getFuncType() {
        return this.funcType;
    }

    public final FusionItemClickListener getListener() {
        return this.listener;
    }

    /**
     * Switches on hashCode and then confirms with equals, since distinct strings can share a hash.
     * A hash match whose equals fails falls to that table's default icon. For old_fusion, "-2"
     * hashes to 45*31+50 = 1445, "-4" to 1447 and "-6" to 1449. For younger_fusion, the
     * one-character "2", "4" and "6" hash to 50, 52 and 54. z picks the selected or unselected
     * variant of each icon.
     */
    public final int getIconRes(String str, String str2, boolean z) {
        int i;
        if (Intrinsics.areEqual(str, "old_fusion")) {
            switch (str2.hashCode()) {
                case 1445:
                    if (str2.equals("-2")) {
                        if (z) {
                            i = R.drawable.ait;
                            break;
                        } else {
                            i = R.drawable.ah0;
                            break;
                        }
                    }
                    i = z ? R.drawable.aiw : R.drawable.ah4;
                    return i;
                case 1447:
                    if (str2.equals("-4")) {
                        if (z) {
                            i = R.drawable.aiu;
                            break;
                        } else {
                            i = R.drawable.ah1;
                            break;
                        }
                    }
                    i = z ? R.drawable.aiw : R.drawable.ah4;
                    return i;
                case 1449:
                    if (str2.equals("-6")) {
                        if (z) {
                            i = R.drawable.aiv;
                            break;
                        } else {
                            i = R.drawable.ah2;
                            break;
                        }
                    }
                    i = z ? R.drawable.aiw : R.drawable.ah4;
                    return i;
                default:
                    i = z ? R.drawable.aiw : R.drawable.ah4;
                    return i;
            }
            // Reached only after a matching case breaks out of the switch with i set.
            return i;
        }
        if (Intrinsics.areEqual(str, "younger_fusion")) {
            switch (str2.hashCode()) {
                case 50:
                    if (str2.equals("2")) {
                        if (z) {
                            i = R.drawable.amz;
                            break;
                        } else {
                            i = R.drawable.amc;
                            break;
                        }
                    }
                    i = z ? R.drawable.an2 : R.drawable.amy;
                    return i;
                case 52:
                    if (str2.equals("4")) {
                        if (z) {
                            i = R.drawable.an0;
                            break;
                        } else {
                            i = R.drawable.amd;
                            break;
                        }
                    }
                    i = z ? R.drawable.an2 : R.drawable.amy;
                    return i;
                case 54:
                    if (str2.equals("6")) {
                        if (z) {
                            i = R.drawable.an1;
                            break;
                        } else {
                            i = R.drawable.ame;
                            break;
                        }
                    }
                    i = z ? R.drawable.an2 : R.drawable.amy;
                    return i;
                default:
                    i = z ? R.drawable.an2 : R.drawable.amy;
                    return i;
            }
            return i;
        }
        // Any other funcType gets one icon regardless of type or selection.
        i = R.drawable.amy;
        return i;
    }

    /**
     * Static target of the click listener made in bind. Position and item are the values captured
     * at bind time, so a recycled row must be rebound to report its new position.
     */
    public static final void onItemClicked(FusionItemViewHolder fusionItemViewHolder, int i, Grade grade, View view) {
        Intrinsics.checkNotNullParameter(fusionItemViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(grade, "$bean");
        FusionItemClickListener fusionListener = fusionItemViewHolder.listener;
        if (fusionListener != null) {
            fusionListener.onItemClick(i, grade);
        }
    }

    public final void bind(Grade grade, Grade grade2, int i) {
        Intrinsics.checkNotNullParameter(grade, "bean");
        View view = this.divider;
        if (view != null) {
            // 8 is View.GONE, so the divider is hidden for every position.
            view.setVisibility(8);
        }
        // The highlight compares ids case-sensitively against grade2, the current item, and a null
        // grade2 means no row is highlighted. This is separate from grade.isSelected(), which only
        // chooses the icon variant.
        boolean z = grade2 != null && StringsKt.equals(grade.getId(), grade2.getId(), false);
        // Either a drawable or a color resource; setBackgroundResource accepts both.
        int i2 = z ? R.drawable.n5 : R.color.sh;
        FrameLayout frameLayout = this.frameLayout;
        if (frameLayout != null) {
            frameLayout.setBackgroundResource(i2);
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    FusionItemViewHolder.onItemClicked(FusionItemViewHolder.this, i, grade, view);
                }
            });
        }
        ImageView imageView = this.imageView;
        if (imageView != null) {
            // A non-blank icon string is loaded by Glide, resized to 400x400 pixels; otherwise the
            // bundled icon from getIconRes is used.
            if (!StringsKt.isBlank(grade.getIcon())) {

                Intrinsics.checkNotNullExpressionValue(
                        Glide.with(this.itemView)
                                .load(grade.getIcon())
                                .override(400, 400)
                                .into(imageView),
                        "{\n                Glide.with(itemView)\n                    .load(bean.icon)\n                    .override(400, 400)\n                    .into(it)\n\n            }");
            } else {
                imageView.setImageResource(getIconRes(getFuncType(), grade.getType(), grade.isSelected()));
            }
        }
        TextView textView = this.textView;
        if (textView != null) {
            textView.setText(grade.getName());
        }
    }
}
