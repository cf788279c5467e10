/*
 * Binds one ScreenContract into a list row and passes its clicks on to a ScreenListener. The row
 * shows a selected or unselected icon and label, an optional lock badge and dimming for disabled
 * items. bind stores the contract as the row's tag, and onClick reads that tag back, so a row must
 * be bound before its clicks are handled. Clicks are dropped when the throttle refuses them or the
 * item is disabled.
 */
package app.ui.watermark.list.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mmxjandroid.txcameracts.R;

import app.ui.base2.ScreenContract;
import app.ui.base2.ScreenListener;
import app.ui.screen.ScreenMarker;
import app.ui.core.feature.config.core.core.FeatureGate;
import app.ui.core.feature.edit.support.ApiResult;
import app.cache.storage.Throttle;

public class WatermarkItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView iconView;
    public ImageView lockView;
    public TextView titleView;
    /**
     * May be null, and then clicks are accepted but go nowhere.
     */
    public ScreenListener listener;

    public WatermarkItemHolder(View itemView, ScreenListener listener) {
        super(itemView);

        iconView = itemView.findViewById(R.id.zr);
        lockView = itemView.findViewById(R.id.a27);
        titleView = itemView.findViewById(R.id.b0b);
        this.listener = listener;

        // The holder handles clicks on its whole row, not on a single child view.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click the throttle refuses ends here, before the tag is read.
        if (!Throttle.isAllowed()) {
            return;
        }

        // The tag is the contract that bind stored on this row.
        ScreenContract data = (ScreenContract) v.getTag();
        // Disabled rows still take clicks, but those clicks never reach the listener.
        if (data.getItem().isDisabled) {
            return;
        }

        if (listener != null) {
            listener.onItemClick(data);
        }
    }

    public void bind(ScreenContract screen) {
        // The text colour is set again on each bind, because a recycled row may carry state from
        // its previous item.
        int color = itemView.getContext().getResources().getColor(R.color.gn);
        titleView.setTextColor(color);

        // A selected item shows its title, and an unselected one shows its subtitle.
        if (screen.isSelected()) {
            iconView.setImageResource(screen.getItem().selectedIconResId);
            titleView.setText(screen.getItem().title);
        } else {
            iconView.setImageResource(screen.getItem().unselectedIconResId);
            titleView.setText(screen.getItem().subtitle);
        }

        // The badge is shown only for ids found by ApiResult; otherwise it is hidden with GONE, so
        // a recycled row does not keep an old badge.
        if (ApiResult.contains(screen.getItem().id)) {
            lockView.setVisibility(View.VISIBLE);

            // The marker check comes before the feature gate, so a marked id gets this image
            // whatever the gate says.
            if (ScreenMarker.Screen.contains(String.valueOf(screen.getItem().id))) {
                lockView.setImageResource(R.drawable.aho);
            } else if (FeatureGate.isEnabled()) {
                lockView.setImageResource(R.drawable.ald);
            } else {
                lockView.setImageResource(R.drawable.al8);
            }
        } else {
            lockView.setVisibility(View.GONE);
        }

        itemView.setTag(screen);

        // Disabled rows draw text at 0.3 opacity and the icon at 128 of 255; enabled rows are
        // reset to full, again because rows are recycled.
        if (screen.getItem().isDisabled) {
            titleView.setAlpha(0.3f);
            iconView.setImageAlpha(128);
        } else {
            titleView.setAlpha(1f);
            iconView.setImageAlpha(255);
        }

        // Item 22020 uses a state-dependent label instead of its title
        if (screen.getItem().id == 22020) {
            if (screen.getItem().isFree) {
                titleView.setText(R.string.a0x);
            } else {
                titleView.setText(R.string.aqm);
            }
        }
    }
}
