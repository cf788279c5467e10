package app.config.loader.model.holder.viewholder.viewholder.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.StringDecryptor;
import app.ui.immersive.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class IconLabelViewHolder extends BaseAdapter.ViewHolder {

    public final ImageView getIvIcon() {
        return ivIcon;
    }

    public final TextView getTvLabel() {
        return tvLabel;
    }

    public final ImageView getIvBadge() {
        return ivBadge;
    }

    public final ImageView ivIcon;

    public final TextView tvLabel;

    public final ImageView ivBadge;

    public IconLabelViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, StringDecryptor.decrypt("Fw=="));
        ivIcon = itemView.findViewById(R.id.acf);
        tvLabel = itemView.findViewById(R.id.acg);
        ivBadge = itemView.findViewById(R.id.x_);
    }
}
