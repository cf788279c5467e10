package com.ext.core.lib.ad.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.mmxjandroid.txcameracts.R;

import app.ad.mediation.flow.nativead.view.NativeCardView;

/**
 * A compact native ad card for the shot and scene pages.
 */
public class ShotAdView extends NativeCardView {

    public ShotAdView(Context context) {
        this(context, null);
    }

    public ShotAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, R.layout.ad_view_card_small);
    }
}
