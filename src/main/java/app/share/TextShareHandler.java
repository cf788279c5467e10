package app.share;

import android.content.Intent;
import android.text.TextUtils;

import app.core.share.ShareRequest;
import app.sms.contacts.SmsContactUtils;

public class TextShareHandler implements ShareHandler {

    public ShareRequest.ShareParams params;

    public TextShareHandler(ShareRequest.ShareParams params) {
        this.params = params;
    }

    @Override
    public void share() throws Exception {
        String text = params.getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SmsContactUtils.sendSms(params.context, text, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
