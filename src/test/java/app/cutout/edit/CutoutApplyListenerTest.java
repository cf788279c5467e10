package app.cutout.edit;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.cutout.edit.panel.CutoutListPage;
import app.ui.data.AppContext2;

/** Confirming the cutout dialog applies the saved item everywhere, the cutout target too. */
@RunWith(RobolectricTestRunner.class)
public class CutoutApplyListenerTest {

    @Test
    public void confirmingWithoutAPendingChangeGivesTheTargetTheSavedItem() {
        StickerEditor editor = new StickerEditor();
        editor.activity = Robolectric.buildActivity(Activity.class).setup().get();
        editor.bottomContainer = new FrameLayout(editor.activity);
        CutoutListPage target = new CutoutListPage();
        editor.cutoutTarget = target;
        CutoutApplier applier = new CutoutApplier(editor);
        applier.currentItem = new AppContext2(0);
        applier.savedItem = new AppContext2(0);

        applier.applyListener.onApply();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(applier.savedItem, target.getSelectedItem());
    }
}
