package app.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import app.core.share.ShareRequest;
import app.ads.camera.module.StringDecryptor;

public class FacebookShareHandler implements ShareHandler {

    public ShareRequest.ShareParams params;
    public Activity activity;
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
        public void onError(FacebookException e) {
        }
    };


    public FacebookShareHandler(Activity activity, ShareRequest.ShareParams params) {
        this.params = params;
        this.activity = activity;
    }

    @Override
    public void share() throws Exception {
        if (activity == null) {
            throw new Exception(StringDecryptor.decrypt(""));
        }
        callbackManager = CallbackManager.Factory.create();
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        builder.setContentTitle(params.title);

        builder.setContentDescription(params.description);
        builder.setContentUrl(Uri.parse(params.url));
        ShareDialog shareDialog = new ShareDialog(activity);
        ShareLinkContent shareLinkContent = builder.build();
        if (!shareDialog.canShow(shareLinkContent)) {
            throw new Exception(StringDecryptor.decrypt(""));
        }
        shareDialog.registerCallback(callbackManager, callback, 101);
        shareDialog.show(shareLinkContent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
