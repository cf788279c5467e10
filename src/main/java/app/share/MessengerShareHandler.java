package app.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;

import app.core.share.ShareRequest;
import app.ads.camera.module.StringDecryptor;

public class MessengerShareHandler implements ShareHandler {

    public ShareRequest.ShareParams params;
    public Activity context;
    public CallbackManager callbackManager;

    // Share results are not acted upon
    public FacebookCallback<Sharer.Result> callback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
        }
    };

    public MessengerShareHandler(Activity context, ShareRequest.ShareParams params) {
        this.params = params;
        this.context = context;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void share() throws Exception {

        if (context == null) {
            throw new Exception(StringDecryptor.decrypt(""));
        }
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        builder.setContentTitle(params.title);
        builder.setContentDescription(params.description);
        builder.setContentUrl(Uri.parse(params.url));
        MessageDialog messageDialog = new MessageDialog(context);
        ShareLinkContent shareLinkContent = builder.build();
        if (!messageDialog.canShow(shareLinkContent)) {
            throw new Exception(StringDecryptor.decrypt(""));
        }
        messageDialog.registerCallback(callbackManager, callback, 102);
        messageDialog.show(shareLinkContent);
    }
}
