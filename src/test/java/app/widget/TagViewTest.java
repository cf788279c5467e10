package app.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.camera.config6.TagResources;
import app.ads.camera.module.tag.model.TagData;

/** A comment tag inflated from a layout: its children come after its constructor. */
@RunWith(RobolectricTestRunner.class)
public class TagViewTest {

    @Test
    public void anInflatedTagShowsItsCommentOnTheRightSide() {
        TagView tag = new TagView(RuntimeEnvironment.getApplication(), null);
        TextView leftText = child(tag, new TextView(tag.getContext()), TagResources.left_tag_text);
        TextView rightText = child(tag, new TextView(tag.getContext()), TagResources.right_tag_text);
        View leftLayout = child(tag, new FrameLayout(tag.getContext()), TagResources.left_layout);
        View rightLayout = child(tag, new FrameLayout(tag.getContext()), TagResources.right_layout);
        // The inflater adds the children, then calls onFinishInflate.
        tag.onFinishInflate();

        tag.setData(new TagData("nice", false));

        assertEquals("nice", leftText.getText().toString());
        assertEquals("nice", rightText.getText().toString());
        assertEquals(View.GONE, leftLayout.getVisibility());
        assertEquals(View.VISIBLE, rightLayout.getVisibility());
    }

    private static <V extends View> V child(TagView tag, V view, int id) {
        view.setId(id);
        tag.addView(view);
        return view;
    }
}
