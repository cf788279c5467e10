/*
 * A tag chip with a left and a right variant, each a layout with its own text view. setData writes
 * the tag's comment into both texts and then shows only the side named by the tag's isLeft flag.
 * The child views are looked up in onFinishInflate, so the view must be inflated from XML
 * containing those ids before setData or updateLayout run. getTag is overridden to return the
 * bound TagData rather than the ordinary View tag.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.camera.config6.TagResources;
import app.ads.camera.module.tag.model.TagData;

public class TagView extends LinearLayout {
    public interface TagInfo {}

    /**
     * true shows the left layout; it defaults to left until setData or setIsLeft changes it.
     */
    public boolean isLeft = true;
    public TagData tagData = null;
    public TextView leftTagText;
    public TextView rightTagText;
    public View leftLayout;
    public View rightLayout;

    public boolean selected = false;


    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();


    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public void setData( TagData tagData) {
        this.tagData = tagData;
        this.leftTagText.setText(tagData.getComment());
        this.rightTagText.setText(tagData.getComment());
        this.isLeft = tagData.isLeft();
        updateLayout(selected);
        invalidate();
    }

    /**
     * Only stores the side; the layouts change on the next updateLayout, for example through
     * setData.
     */
    public void setIsLeft(boolean isLeft) {
        this.isLeft = isLeft;
    }

    public void setListener(TagInfo listener) {
    }


    @Override
    public TagData getTag() {
        return tagData;
    }

    /**
     * These lookups run once inflation has added the children.
     */
    public void initViews() {
        leftTagText = (TextView) findViewById(TagResources.left_tag_text);
        rightTagText = (TextView) findViewById(TagResources.right_tag_text);
        leftLayout = findViewById(TagResources.left_layout);
        rightLayout = findViewById(TagResources.right_layout);

    }


    public final void updateLayout(boolean selected) {
        // Exactly one of the two layouts stays visible, chosen by isLeft.
        if (isLeft) {
            leftLayout.setVisibility(VISIBLE);
            rightLayout.setVisibility(GONE);
        } else {
            leftLayout.setVisibility(GONE);
            rightLayout.setVisibility(VISIBLE);

        }
    }


}
