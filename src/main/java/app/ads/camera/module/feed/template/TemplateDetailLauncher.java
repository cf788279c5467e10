package app.ads.camera.module.feed.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.widget.TemplateDetailActivity;

import app.ads.camera.module.context.FeedTemplateCategory;

public final class TemplateDetailLauncher {
    public static FeedTemplateCategory appContext;

    public static final FeedTemplateCategory getAppContext() {
        return appContext;
    }

    public static final void openTemplate(Context context, String templateId, String cateId, String title) {
        // Clears the shared context before the detail screen opens, so any value read later was
        // set after this call.
        appContext = null;
        Intent intent = new Intent(context, TemplateDetailActivity.class);
        intent.putExtra("key_routes", true);
        // The category id travels under "key_template" and the template id under
        // "key_select_position"; the receiving screen reads these keys.
        intent.putExtra("key_template", cateId);
        intent.putExtra("key_select_position", templateId);
        intent.putExtra("key_title", title);
        if (!(context instanceof Activity)) {
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the context is
            // not an Activity.
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }
}
