package app.config.loader.model.holder.viewholder.viewholder.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mmxjandroid.txcameracts.R;

import app.core.common.data.model.util.HomeCardTopLink;
import app.cache.storage.Throttle;
import app.ads.camera.module.StringDecryptor;
import app.ui.immersive.module.link.DeepLinkHelper;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.ui.immersive.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class TopLinkAdapter extends app.ui.immersive.BaseAdapter<HomeCardTopLink> {

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, StringDecryptor.decrypt(""));
         View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.u1,
                parent,
                false
        );
         return new TopLinkViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(
            BaseAdapter.ViewHolder holder,
            int position
    ) {
        Intrinsics.checkNotNullParameter(holder, StringDecryptor.decrypt(""));
         HomeCardTopLink top3Links = getData(position);

         if (top3Links == null) {
            return;
        }

         TopLinkViewHolder dynamicStickerViewHolder = holder instanceof TopLinkViewHolder
                ? (TopLinkViewHolder) holder
                : null;
        if (dynamicStickerViewHolder != null) {
            holder.itemView.setOnClickListener(v -> {
                TopLinkAdapter.onItemClick(top3Links, position, v);
            });
            dynamicStickerViewHolder.bind(top3Links);
        }
    }

    public static final void onItemClick(final HomeCardTopLink item, final int position, View view) {
        Intrinsics.checkNotNullParameter(item, StringDecryptor.decrypt(""));
        //防抖节流
        if (!Throttle.allow(1000)) {
            return;
        }

        EventTrackerKt.track$default(
                StringDecryptor.decrypt(""),
                null,
                null,
                null,
                item.getId(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                131054,
                null
        );

         String targetUrl = item.getUrl();
         if (targetUrl == null) {
            targetUrl = "";
         }
         String destType = !DeepLinkHelper.Companion.isValid(targetUrl) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
         String dest = !DeepLinkHelper.Companion.isValid(targetUrl)? item.getUrl(): DeepLinkHelper.Companion.buildUrl(targetUrl);
         DeepLinkHelper.Companion.navigate(targetUrl, view.getContext(), null);

        EventTrackerKt.track$default(
                StringDecryptor.decrypt(""),
                null,
                null,
                StringDecryptor.decrypt(""),
                dest,
                null,
                destType,
                null,
                null,
                null,
                String.valueOf(position + 1),
                null,
                null,
                null,
                null,
                null,
                null,
                129958,
                null
        );
    }
}
