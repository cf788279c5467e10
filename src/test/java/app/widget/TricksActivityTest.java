package app.widget;

import static app.camera.core.fragment.GrowOldPreviewFragmentTest.facePhoto;
import static app.camera.core.fragment.GrowOldPreviewFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.camera.module.photo.ui.ViewIds;
import app.camera.module.photo.ui.tricks.feature.preview.TricksPreviewHostFragment;
import app.camera.module.photo.ui.tricks.feature.preview.FaceValuePreviewFragment;
import app.core.module.camera.photo.tricks.ui.preview.TrickListFragment;
import app.tricks.camera.module.ui.preview.result.delegate.TricksResultView;
import app.tricks.camera.module.ui.preview.result.impl.ResultDelegate;
import app.tricks.preview.TricksResultPage;
import photo.watermark.UploadPrivacyDialog;
import standin.server.FunEndpoints;
import start.StandIns;

/**
 * The tricks page: the magic effects open it from the unlock guide. The list shows the effect's
 * tricks; a chosen trick is applied to a picked photo by the face server and its picture shown.
 * The face value preview scores a picked photo and shows the score and the fortune reading.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TricksActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start(RuntimeEnvironment.getApplication());
        FunEndpoints.reset();
    }

    private static TricksActivity open(String function) {
        UnlockGuideActivity.setLastClickTime(0L);
        Application app = RuntimeEnvironment.getApplication();
        Intent guide = new Intent(app, UnlockGuideActivity.class).putExtra("function", function);
        UnlockGuideActivity unlockGuide = Robolectric.buildActivity(UnlockGuideActivity.class, guide).setup().get();
        Intent tricks = shadowOf(unlockGuide).getNextStartedActivity();
        assertEquals(TricksActivity.class.getName(), tricks.getComponent().getClassName());
        TricksActivity page = Robolectric.buildActivity(TricksActivity.class, tricks).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** Answers the photo picker the page opened with the photo; agrees to the upload when asked. */
    private static TricksResultPage pickAndAgree(TricksActivity page, TricksPreviewHostFragment host, File photo, boolean asked) throws Exception {
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(60001, pick.requestCode);
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.previewFragment instanceof TricksResultPage);
        TricksResultPage result = (TricksResultPage) host.previewFragment;
        if (!asked) {
            assertEquals(null, page.getSupportFragmentManager().findFragmentByTag("UploadPrivacyDialog"));
            return result;
        }
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("UploadPrivacyDialog") != null);
        UploadPrivacyDialog privacy = (UploadPrivacyDialog) page.getSupportFragmentManager().findFragmentByTag("UploadPrivacyDialog");
        privacy.getView().findViewById(com.mmxjandroid.txcameracts.R.id.tv_continue).performClick();
        return result;
    }

    @Test
    public void aTrickIsAppliedAndTheFaceValueIsRead() throws Exception {
        File photo = facePhoto(RuntimeEnvironment.getApplication());

        // Gender tricks: the list, the second (cartoon) chosen, then the first (gender) applied.
        TricksActivity tricks = open("magic_gender");
        TricksPreviewHostFragment host = (TricksPreviewHostFragment) tricks.currentFragment;
        TrickListFragment list = (TrickListFragment) host.previewFragment;
        RecyclerView rv = list.getView().findViewById(com.mmxjandroid.txcameracts.R.id.rvComicType);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 400);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("change_gender", host.menuId);
        list.getView().findViewById(ViewIds.tvTransformation).performClick();
        TricksResultPage result = pickAndAgree(tricks, host, photo, true);
        waitFor(() -> FunEndpoints.calls("record/result") == 1 && result.networkView.shown.size() > 1);
        assertEquals(1, FunEndpoints.calls("gender"));
        String made = result.networkView.shown.get(result.networkView.shown.size() - 1);
        BufferedImage picture = FunEndpoints.madePicture(made);
        assertNotNull(picture);
        assertEquals(240, picture.getWidth());

        // Face value: its preview page, then the score and fortune of the picked photo.
        TricksActivity faceValue = open("magic_face_value");
        TricksPreviewHostFragment valueHost = (TricksPreviewHostFragment) faceValue.currentFragment;
        assertTrue(valueHost.previewFragment instanceof FaceValuePreviewFragment);
        valueHost.previewFragment.getView().findViewById(ViewIds.tvTransformation).performClick();
        // The upload was agreed to once; it isn't asked again.
        TricksResultPage valueResult = pickAndAgree(faceValue, valueHost, photo, false);
        waitFor(() -> FunEndpoints.calls("appearance/score") == 1 && valueResult.networkView.shown.size() >= 3);
        String score = valueResult.networkView.shown.get(1);
        String fortune = valueResult.networkView.shown.get(2);
        assertTrue(score, score.matches(".*\\d+.*"));
        assertTrue(fortune, fortune.contains("day"));
        assertEquals(fortune, valueResult.networkView.textView.getText().toString());
    }

    /** Without the user's agreement, a retry on the result page asks again and uploads nothing. */
    @Test
    public void aRetryWithoutConsentAsksAgainAndUploadsNothing() throws Exception {
        File photo = facePhoto(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        ResultDelegate delegate = new ResultDelegate();
        delegate.attach(new TricksResultView() {
            @Override public void showLoading() { calls.add("loading"); }
            @Override public void hideLoading() { }
            @Override public void onProgress(String progress) { }
            @Override public void onFailed(String reason) { }
            @Override public void showShareDialog() { calls.add("consent"); }
            @Override public void loadAd() { }
            @Override public void onAdFailed(String reason) { }
            @Override public void closeAd() { }
        });
        delegate.imagePath = photo.getAbsolutePath();
        delegate.menuId = "change_gender";
        delegate.onRetry();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Collections.singletonList("consent"), calls);
        assertEquals(0, FunEndpoints.calls("gender"));
    }
}
