/*
 * Shows a purchase screen built around an AdFragment placed in container R.id.sq, forwarding back
 * presses to it and finishing the activity when it closes. The caller's entry-point string travels
 * as an intent extra set in start, is read back in onCreate with a fallback when absent, and is
 * handed to the fragment. When that string equals GUIDE_TYPE, a guide animation fragment is added
 * to the same container after the main fragment is attached, so it sits on top.
 */
package com.bramerel.edit.free.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.minomex.userguide.NewGuideAnimationFragment;

import com.mmxjandroid.txcameracts.R;

import app.common.core.StatusBarHelper;
import app.ads.ui.AdFragment;
import app.ads.camera.module.StringDecryptor;
import app.ui.immersive.BaseImmersiveActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class VipBuyActivity extends BaseImmersiveActivity {
    private static final String KEY_SOURCE = StringDecryptor.decode("BwVLODISBUwnDgQ=");
    private static final String SOURCE_UNKNOWN = StringDecryptor.decode("FgVdMDIRC14w");
    public static final String GUIDE_TYPE = StringDecryptor.decode("Dw9OCgoUA10w");

    public AdFragment adFragment;
    public NewGuideAnimationFragment guideFragment;

    /**
     * Opens the purchase page; {@code source} names the entry point and is reported with the
     * purchase.
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, VipBuyActivity.class);
        intent.putExtra(KEY_SOURCE, source);
        // A context that is not an Activity has no task to launch into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bp;
    }

    @Override
    public void setupStatusBar() {
        StatusBarHelper helper = StatusBarHelper.create(this);
        helper.setLightIcons(true);
        helper.apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to SOURCE_UNKNOWN when there are no extras or the key is missing, so the
        // GUIDE_TYPE checks below never compare against null.
        Bundle extras = getIntent().getExtras();
        String source = SOURCE_UNKNOWN;
        if (extras != null) {
            String s = extras.getString(KEY_SOURCE);
            if (s != null) source = s;
        }

        // The fragment is built once per activity instance; the source is read again from the same
        // intent, giving the same value as above.
        if (adFragment == null) {
            adFragment = new AdFragment();
            AdFragment f = adFragment;

            Bundle extras2 = getIntent().getExtras();
            String s2 = SOURCE_UNKNOWN;
            if (extras2 != null) {
                String s3 = extras2.getString(KEY_SOURCE);
                if (s3 != null) s2 = s3;
            }
            f.setSource(s2);

            AdFragment f2 = adFragment;
            if (f2 != null) {
                // Closing the fragment finishes the activity
                final class OnCloseCallback extends Lambda implements Function0 {
                    OnCloseCallback() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        VipBuyActivity.this.finish();
                        return Unit.INSTANCE;
                    }
                }
                f2.setOnClose(new OnCloseCallback());
            }
        }

        // The guide fragment exists only for the guide entry point, so guideFragment stays null
        // otherwise.
        if (Intrinsics.areEqual(source, GUIDE_TYPE)) {
            if (guideFragment == null) {
                guideFragment = new NewGuideAnimationFragment();
            }
        }

        // Must run before the guide is added: replace clears the container, so the reverse order
        // would remove the guide.
        attachContentFragment();

        if (Intrinsics.areEqual(source, GUIDE_TYPE)) {
            NewGuideAnimationFragment gf = guideFragment;
            if (gf != null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.sq, gf)
                        .show(gf)
                        .setTransition(4097)
                        .commit();
            }
        }
    }

    public final void attachContentFragment() {
        AdFragment f = adFragment;
        if (f != null) {
            // commitAllowingStateLoss lets this go through even after state is saved, accepting
            // that the change may not survive a restore; the tag is the activity's simple class
            // name.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.sq, f, Reflection.getOrCreateKotlinClass(VipBuyActivity.class).getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        AdFragment f = adFragment;
        if (f != null) {
            f.handleBackPress();
        }
    }
}
