package app.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Target of the "details_routes" link: opens the template detail page for the template and
 * category the link names ("templateId", "cateId" or "categoryId", "title"), then closes.
 */
public final class TemplateLaunchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent source = getIntent();
        String templateId = source.getStringExtra("templateId");
        String cateId = source.getStringExtra("cateId");
        if (cateId == null) {
            cateId = source.getStringExtra("categoryId");
        }
        Intent intent = new Intent(this, TemplateDetailActivity.class);
        intent.putExtra("key_routes", true);
        intent.putExtra("key_template", cateId);
        intent.putExtra("key_select_position", templateId);
        intent.putExtra("key_title", source.getStringExtra("title"));
        startActivity(intent);
        finish();
    }
}
