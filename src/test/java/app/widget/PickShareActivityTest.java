package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridLayout;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.ads.camera.module.config3.bean.PickShareLauncher;
import app.cache.storage.Throttle;
import app.config3.ConfigHolder;

/**
 * The share picker lists the installed apps that take an image and shares the picture to the one
 * tapped: a SEND intent aimed at that app's activity, carrying the picture's content uri; the picker
 * then closes with its result.
 */
@RunWith(RobolectricTestRunner.class)
public class PickShareActivityTest {

    @Test
    public void sharesThePictureToTheChosenApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName target = new ComponentName("com.example.gallery", "com.example.gallery.ShareActivity");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        pm.addIntentFilterForActivity(target, filter);
        // the share library is set up with the app's context (its host does this once)
        ConfigHolder.config = null; // a fresh process: the share apps are read once, at start-up
        ConfigHolder.getInstance(app);

        File picture = new File(app.getFilesDir(), "share.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        PickShareLauncher.start(host, paths, true, null, 7);
        ShadowActivity.IntentForResult sent = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PickShareActivity.class.getName(), sent.intent.getComponent().getClassName());
        assertEquals(7, sent.requestCode);

        PickShareActivity picker = Robolectric.buildActivity(PickShareActivity.class, sent.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridLayout grid = picker.findViewById(R.id.gridLayout);
        assertEquals(1, grid.getChildCount());
        assertEquals("com.example.gallery", picker.apps.get(0).getPackageName());
        assertNotNull(((TextView) grid.getChildAt(0).findViewById(R.id.appName)).getText());

        Throttle.lastShort = 0;
        grid.getChildAt(0).findViewById(R.id.item_root).performClick();
        Intent share = shadowOf(picker).getNextStartedActivity();
        assertNotNull(share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(target, share.getComponent());
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.toString(), stream.getPath().endsWith("share.jpg"));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }
}
