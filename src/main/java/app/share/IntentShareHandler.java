package app.share;

import android.content.Intent;
import android.text.TextUtils;

import app.core.share.ShareRequest;
import app.core.share.ShareResources;
import app.ads.camera.module.StringDecryptor;

public class IntentShareHandler implements ShareHandler {

    public ShareRequest.ShareParams params;

    public IntentShareHandler(ShareRequest.ShareParams params) {
        this.params = params;
    }

    @Override
    public void share() throws Exception {
        try {
            String text = params.getText();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            Intent intent = new Intent(StringDecryptor.decrypt(""));
            if (TextUtils.isEmpty(params.mimeType)) {
                intent.setType(StringDecryptor.decrypt(""));
            } else {
                intent.setType(params.mimeType);
            }
            intent.putExtra(StringDecryptor.decrypt(""), params.title);
            intent.putExtra(StringDecryptor.decrypt(""), text);
            if (params.imageUri != null) {
                intent.putExtra(StringDecryptor.decrypt(""), params.imageUri);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (TextUtils.isEmpty(params.packageName)) {
                // No target app given: let the user pick one
                String title = params.context.getString(ShareResources.share);
                params.context.startActivity(Intent.createChooser(intent, title));
            } else {
                intent.setPackage(params.packageName);
                params.context.startActivity(intent);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
