package app.banner.main.home.ui.main.main.app;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import app.banner.main.home.data.CategoryTag;
import app.core.common.feature.deeplink.SharedDeepLinkHandler;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** The home header's category tag pager: a page a tag, its name; a tap opens the tag's link. */
public final class CategoryTagPagerAdapter extends PagerAdapter {
    public final boolean roundRect;
    public final List<CategoryTag> tags;
    public final String source;

    public CategoryTagPagerAdapter(boolean roundRect, List<CategoryTag> tags, String source) {
        this.roundRect = roundRect;
        this.tags = tags;
        this.source = source;
    }

    /** Default-arguments constructor: bit 4 leaves the source at "home_tag". */
    public CategoryTagPagerAdapter(boolean roundRect, List<CategoryTag> tags, String source, int mask, DefaultConstructorMarker marker) {
        this(roundRect, tags, (mask & 4) != 0 ? "home_tag" : source);
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CategoryTag tag = tags.get(position);
        TextView page = new TextView(container.getContext());
        page.setGravity(Gravity.CENTER);
        page.setText(tag.name);
        page.setOnClickListener(v -> {
            if (tag.link != null && !tag.link.isEmpty()) {
                SharedDeepLinkHandler.INSTANCE.openDeepLink(tag.link, v.getContext(), source);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
