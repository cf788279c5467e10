package app.ui.camera.immersive.privacy;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.StringDecryptor;
import app.ads.camera.module.bridge.Analytics;
import app.widget.WebViewActivity;

public class PrivacyTextHelper {
    public static String prefsName = StringDecryptor.decrypt("");
    public static String prefsKey = StringDecryptor.decrypt("");

    public static boolean disabled;

    static {
        // Decoded values are not kept
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        disabled = false;
    }

    public static void setupPrivacyText(Context context, TextView agreementText) {
        if (context == null || agreementText == null) {
            return;
        }

        String text = context.getString(R.string.au);
        String ToS = context.getString(R.string.aqz);
        String privacyUrl = StringDecryptor.decrypt("");
        String TosUrl = StringDecryptor.decrypt("");
        SpannableStringBuilder privacyText = new SpannableStringBuilder(text);
        final String privacy = context.getString(R.string.ad2);
        setClickSpan(privacyText, text, privacy, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openWebView(context, privacy, privacyUrl);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
                ds.setColor(ContextCompat.getColor(context, org.lorvaria.mediation.ssp.R.color.white));
            }
        });
        setClickSpan(privacyText, text, ToS, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openWebView(context, ToS, TosUrl);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
                ds.setColor(ContextCompat.getColor(context, org.lorvaria.mediation.ssp.R.color.white));
            }
        });

        agreementText.setText(privacyText);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static boolean shouldShow(Context context) {
        if (disabled) {
            return false;
        }
        return CommonSharedPrefs.getBoolean(prefsName, context, prefsKey, true);
    }
    public static void setClickSpan(SpannableStringBuilder privacyText, String allText, String privacy, ClickableSpan clickableSpan) {
        int index = allText.indexOf(privacy);
        privacyText.setSpan(clickableSpan,
                index,
                index + privacy.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void setupAgreementText(Context context, TextView agreementText) {
        String text = context.getString(R.string.ara);
        String privacyUrl = StringDecryptor.decrypt("");
        SpannableStringBuilder agreementSpan = new SpannableStringBuilder(text);
        final String privacy = context.getString(R.string.ad1);
        setClickSpan(agreementSpan, text, privacy, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Analytics.trackEvent(StringDecryptor.decrypt(""), null, StringDecryptor.decrypt(""));
                openWebView(context, privacy, privacyUrl);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.c5));
            }
        });
        agreementText.setText(agreementSpan);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void openWebView(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(StringDecryptor.decrypt(""), title);
        intent.putExtra(StringDecryptor.decrypt(""), url);
        intent.putExtra(StringDecryptor.decrypt(""), false);
        context.startActivity(intent);
    }
}
