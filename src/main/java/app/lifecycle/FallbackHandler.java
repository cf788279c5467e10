package app.lifecycle;

import android.content.Context;
import android.widget.Toast;

import com.mmxjandroid.txcameracts.R;

import app.install.model.InstallInfo;
import app.update.BaseUpdateHandler;

/** The default update handler: downloads the app's own new release and tells the user it started. */
public class FallbackHandler extends BaseUpdateHandler {
    public FallbackHandler(Context context) {
        super(context.getApplicationContext(), context.getPackageName());
    }

    @Override
    public void onReady(InstallInfo installInfo) {
        if (UpdateReceiver.getInstance().getConfig().isReady(context, installInfo)) {
            return;
        }
        Toast.makeText(context, context.getString(R.string.web_update_downloading, installInfo.versionName), Toast.LENGTH_LONG).show();
    }
}
