/*
 * Hosts the camera flow in one container, swapping between a camera page fragment and a
 * photo-complete preview fragment. onCreate reads the launch extras into the source, id, type and
 * from-type fields, then shows the camera page, which receives them as arguments. A finished
 * capture switches to the preview through showCameraPreview. isDefaultPage records which page is
 * on screen and steers back presses: the shown fragment must return true before the activity acts,
 * and from the preview a back press returns to the camera page instead of closing. The companion
 * builds the launching intents, and onDestroy clears the shared session picture store.
 */
package app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentTransaction;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.render.core.core.core.gl.GlInfo;
import app.render.core.core.core.state.FlagHolder;
import app.common.lib.model.photo.PhotoItem;
import app.camera.core.module.page.camera.SessionPictures;
import app.camera.page.PhotoCompleteFragment;
import app.main.core.feature.camera.page.CameraPageFragment;
import app.camera.permission.PermissionRequestHelper;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.ui.immersive.BaseImmersiveActivity;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

/*
 * Activity 容器
 */
public final class CameraActivity2 extends BaseImmersiveActivity {
    public static final Companion Companion = new Companion(null);
    public CameraPageFragment defaultFragment;
    public PhotoCompleteFragment photoFragment;
    public PermissionRequestHelper permissionHelper;
    /**
     * True only when form_source is "album_media"; passed to the camera page as extra_arg1.
     */
    public boolean isAlbumMedia;
    /**
     * Stays -1 until onCreate derives it: 1 for an image-capture intent, 2 for album media, 3 for
     * the publish edit page, otherwise the from_type extra; it is forwarded to each new preview
     * fragment.
     */
    public int fromType = -1;
    public String formSource;
    public int extraId = -1;
    /**
     * The initial 1 is replaced in onCreate by the extra_type extra, which defaults to -1 there.
     */
    public int extraType = 1;
    /**
     * Set by showDefaultFragment and showCameraPreview and read by onBackPressed to pick which
     * fragment handles back.
     */
    public boolean isDefaultPage = true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to the preview fragment; with no preview yet they are dropped
        // after the super call.
        PhotoCompleteFragment photoCompleteFragment = this.photoFragment;
        if (photoCompleteFragment == null) {
            return;
        }
        photoCompleteFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (isDefaultPage) {
            CameraPageFragment defaultFragment = this.defaultFragment;
            // A null fragment or a false answer keeps the back press here: areEqual(null, true) is
            // false, so only an explicit true lets the activity continue.
            if (!Intrinsics.areEqual(defaultFragment == null ? null : Boolean.valueOf(defaultFragment.onBackPressed()), true)) {
                return;
            }
        }
        if (!isDefaultPage) {
            PhotoCompleteFragment photoCompleteFragment = this.photoFragment;
            if (!Intrinsics.areEqual(photoCompleteFragment == null ? null : Boolean.valueOf(photoCompleteFragment.onBackPressed()), true)) {
                return;
            }
        }
        // From the preview, back returns to the reused camera page instead of finishing.
        if (!isDefaultPage) {
            showDefaultFragment();
            return;
        }
        // Sets the exit animation before the super call finishes the activity.
        overridePendingTransition(R.anim.o, R.anim.p);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String stringExtra;
        // A missing intent or a missing extra both fall back to "outside".
        if (intent == null || (stringExtra = intent.getStringExtra("form_source")) == null) {
            stringExtra = "outside";
        }
        this.formSource = stringExtra;
        Intent intent2 = getIntent();
        this.extraId = intent2 == null ? -1 : intent2.getIntExtra("extra_id", -1);
        Intent intent3 = getIntent();
        this.fromType = intent3 == null ? -1 : intent3.getIntExtra("from_type", -1);
        Intent intent4 = getIntent();
        // Unlike the field's initial value of 1, a missing extra gives -1 here.
        this.extraType = intent4 == null ? -1 : intent4.getIntExtra("extra_type", -1);
        this.isAlbumMedia = Intrinsics.areEqual(this.formSource, "album_media");
        // For example, form_source "album_media" sets isAlbumMedia and fromType 2 whatever the
        // from_type extra held, and "publish_edit_page" gives 3.
        if (this.isAlbumMedia) {
            this.fromType = 2;
        } else if (Intrinsics.areEqual(this.formSource, "publish_edit_page")) {
            this.fromType = 3;
        }
        Intent intent5 = getIntent();
        // An image-capture action overrides the mapping above, forcing fromType 1 and source
        // "outside", so this check must stay after it.
        if (Intrinsics.areEqual(intent5 == null ? null : intent5.getAction(), "android.media.action.IMAGE_CAPTURE")) {
            this.fromType = 1;
            this.formSource = "outside";
        }
        // The arguments bundle is built from the fields during this call, so the reset below must
        // come after it.
        showDefaultFragment();
        // the id and type are only handed to the first fragment
        this.extraId = -1;
        this.extraType = -1;
        FlagHolder.INSTANCE.setFlags(16);
        logOpenGlVersion();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the session's captured pictures when the activity goes away.
        SessionPictures.Companion.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The helper is created once, but the camera and storage request runs on every resume.
        if (this.permissionHelper == null) {
            this.permissionHelper = new PermissionRequestHelper();
        }
        PermissionRequestHelper permissionHelper = this.permissionHelper;
        if (permissionHelper != null) {
            permissionHelper.requestCameraAndStorage(this, "camera");
        }
    }

    public final void logOpenGlVersion() {
        StringCompanionObject counterLock = StringCompanionObject.INSTANCE;
        // Formats the version int as eight lowercase hex digits, zero-padded; an int of 0x1F
        // becomes "0000001f".
        String glVersion = String.format("%08x",
                Arrays.copyOf(new Object[]{Integer.valueOf(GlInfo.getGlVersion(this))}, 1));
        Intrinsics.checkNotNullExpressionValue(glVersion, "format(format, *args)");
        // The hex string goes in the tenth argument slot; the other detail slots are left null.
        EventTrackerKt.logPositionDetailDefaults("opengl_version", null, null, null, null, null, null, null,
                null, glVersion, null, null, null, null, null, 32254, null);
    }

    /**
     * Called by the camera page when a shot or a burst is done: the pictures go to the preview,
     * which keeps the ratio mode they were taken in.
     */
    public final void onCaptureFinished(ArrayList<PhotoItem> list, int ratioMode) {
        showCameraPreview(list, ratioMode);
    }

    /**
     * Each call builds a new preview fragment from the list, start index and fromType, and sets
     * the source to "camera_preview_page", which a later return to the camera page passes on in
     * its arguments.
     */
    public final void showCameraPreview(ArrayList<PhotoItem> list, int selectIndex) {
        Intrinsics.checkNotNullParameter(list, "picList");
        this.formSource = "camera_preview_page";
        this.isDefaultPage = false;
        this.photoFragment = PhotoCompleteFragment.Companion.newInstance(list, selectIndex, this.fromType);
        PhotoCompleteFragment photoCompleteFragment = this.photoFragment;
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(org.lorvaria.mediation.ssp.R.id.container, photoCompleteFragment);
        // A plain commit throws IllegalStateException if the activity's state is already saved,
        // unlike the commitAllowingStateLoss used for the camera page.
        beginTransaction.commit();
    }

    public final void showDefaultFragment() {
        this.isDefaultPage = true;
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "fragmentManager.beginTransaction()");
        // The camera page is created once and then reused; its arguments are rewritten on each
        // show, so after onCreate it receives extra_id and extra_type of -1.
        if (this.defaultFragment == null) {
            this.defaultFragment = new CameraPageFragment();
        }
        CameraPageFragment defaultFragment = this.defaultFragment;
        if (defaultFragment != null) {
            defaultFragment.setArguments(BundleKt.bundleOf(
                            TuplesKt.to("form_source", this.formSource),
                            TuplesKt.to("extra_arg1", Boolean.valueOf(this.isAlbumMedia)),
                            TuplesKt.to("extra_id", Integer.valueOf(this.extraId)),
                            TuplesKt.to("extra_type", Integer.valueOf(this.extraType))));
            beginTransaction.replace(org.lorvaria.mediation.ssp.R.id.container, defaultFragment);
        }
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.a8;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Bit 4 of the mask marks requestCode as omitted; it then becomes -1, so launch uses
         * startActivity.
         */
        public static void launch$default(Companion companion, Context context, String str, int i, int i2, Object obj) {
            if ((i2 & 4) != 0) {
                i = -1;
            }
            companion.launch(context, str, i);
        }

        /**
         * Puts the id, type and from-type extras that onCreate reads; there, the source mapping or
         * an image-capture action can still override fromType.
         */
        public final void startActivity(Context context, String from, int requestCode, int extraId, int extraType, int fromType) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(from, "from");
            Intent intent = new Intent(context, CameraActivity2.class);
            intent.putExtra("form_source", from);
            intent.putExtra("extra_id", extraId);
            intent.putExtra("extra_type", extraType);
            intent.putExtra("from_type", fromType);
            // A requestCode of -1 or lower, or a non-Activity context, starts without a result;
            // requestCode 0 from an Activity uses startActivityForResult.
            if (requestCode <= -1 || !(context instanceof Activity)) {
                context.startActivity(intent);
            } else {
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
        }

        public final void launch(Context context, String from, int requestCode) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(from, "from");
            Intent intent = new Intent(context, CameraActivity2.class);
            intent.putExtra("form_source", from);
            // Only the source extra is set, so onCreate falls back to -1 for id, type and
            // from-type unless the source mapping sets fromType.
            intent.addFlags(335544320);
            if (requestCode <= -1 || !(context instanceof Activity)) {
                context.startActivity(intent);
            } else {
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
        }
    }
}
