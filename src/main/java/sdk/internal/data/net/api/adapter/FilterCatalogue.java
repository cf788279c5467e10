package sdk.internal.data.net.api.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import sdk.ads.camera.module.adapter.Drawables;
import sdk.ads.camera.module.adapter.ArtFilterLabels;
import sdk.internal.data.net.api.picture.FilterEntry;

/**
 * Builds and caches the fixed filter catalogue. Titles are resolved through the given Context.
 */
public class FilterCatalogue {
    /**
     * Filled on the first call to getFilters and never rebuilt. Titles keep the language of the
     * Context used on that first call.
     */
    public static List<FilterEntry> filters = null;

    /**
     * Builds one catalogue entry for filterId. Unknown ids return null. Entries marked adjustable
     * allow a strength setting; the rest keep the FilterEntry default.
     */
    public static FilterEntry createFilter(Context context, int filterId) {
        FilterEntry item = null;
        switch (filterId) {
            case 1013:
                item = new FilterEntry();
                item.id = 1013;
                item.iconRes = Drawables.icon_rich;
                item.title = context.getString(ArtFilterLabels.filter_label_rich);
                break;
            case 1006:
                item = new FilterEntry();
                item.id = 1006;
                item.iconRes = Drawables.icon_frappa;
                item.title = context.getString(ArtFilterLabels.filter_label_frappa);
                item.adjustable = true;
                break;
            case 1014:
                item = new FilterEntry();
                item.id = 1014;
                item.iconRes = Drawables.icon_ringo;
                item.title = context.getString(ArtFilterLabels.filter_label_ringo);
                break;
            case 1010:
                item = new FilterEntry();
                item.id = 1010;
                item.iconRes = Drawables.icon_oil;
                item.title = context.getString(ArtFilterLabels.filter_label_oil);
                break;
            case 1005:
                item = new FilterEntry();
                item.id = 1005;
                item.iconRes = Drawables.icon_flow;
                item.title = context.getString(ArtFilterLabels.filter_label_flow);
                item.adjustable = true;
                break;
            case 1001:
                item = new FilterEntry();
                item.id = 1001;
                item.iconRes = Drawables.icon_canvas;
                item.title = context.getString(ArtFilterLabels.filter_label_canvas);
                break;
            case 1003:
                item = new FilterEntry();
                item.id = 1003;
                item.iconRes = Drawables.icon_colorpencil;
                item.title = context.getString(ArtFilterLabels.filter_label_color_pencil);
                item.adjustable = true;
                break;
            case 1002:
                item = new FilterEntry();
                item.id = 1002;
                item.iconRes = Drawables.icon_coal;
                item.title = context.getString(ArtFilterLabels.filter_label_coal);
                break;
            case 1011:
                item = new FilterEntry();
                item.id = 1011;
                item.iconRes = Drawables.icon_pencil;
                item.title = context.getString(ArtFilterLabels.filter_label_pencil);
                break;
            case 1007:
                item = new FilterEntry();
                item.id = 1007;
                item.iconRes = Drawables.icon_gradient;
                item.title = context.getString(ArtFilterLabels.filter_label_gradient);
                item.adjustable = true;
                break;
            case 1015:
                item = new FilterEntry();
                item.id = 1015;
                item.iconRes = Drawables.icon_sketch;
                item.title = context.getString(ArtFilterLabels.filter_label_sketch);
                item.adjustable = true;
                break;
            case 1012:
                item = new FilterEntry();
                item.id = 1012;
                item.iconRes = Drawables.icon_pixy;
                item.title = context.getString(ArtFilterLabels.filter_label_pixy);
                item.adjustable = true;
                break;
            case 1009:
                item = new FilterEntry();
                item.id = 1009;
                item.iconRes = Drawables.icon_hatch;
                item.title = context.getString(ArtFilterLabels.filter_label_hatch);
                break;
            case 1008:
                item = new FilterEntry();
                item.id = 1008;
                item.iconRes = Drawables.icon_group;
                item.title = context.getString(ArtFilterLabels.filter_label_group);
                break;
            case 1016:
                item = new FilterEntry();
                item.id = 1016;
                item.iconRes = Drawables.icon_stamp;
                item.title = context.getString(ArtFilterLabels.filter_label_stamp);
                item.adjustable = true;
                break;
            case 1017:
                item = new FilterEntry();
                item.id = 1017;
                item.iconRes = Drawables.icon_watercolor;
                item.title = context.getString(ArtFilterLabels.filter_label_watercolor);
                item.adjustable = true;
                break;
        }
        return item;
    }

    public static List<FilterEntry> getFilters(Context context) {
        // Lazy, unsynchronized initialisation. Two threads calling at the same time could each
        // build a list, so this should be called from one thread.
        if (filters == null) {
            filters = new ArrayList<>();
            // Entry 1000 is the unfiltered original. It is built here rather than in createFilter
            // and is the only entry marked not selectable.
            FilterEntry original = new FilterEntry();
            original.id = 1000;
            original.iconRes = Drawables.res_original_bg;
            original.title = context.getString(ArtFilterLabels.origin);
            original.selectable = false;
            // List order is display order, and the original always comes first. Each id passed
            // below must have a case in createFilter, or a null entry is added.
            filters.add(original);
            filters.add(createFilter(context, 1013));
            filters.add(createFilter(context, 1006));
            filters.add(createFilter(context, 1010));
            filters.add(createFilter(context, 1005));
            filters.add(createFilter(context, 1012));
            filters.add(createFilter(context, 1007));
            filters.add(createFilter(context, 1016));
            filters.add(createFilter(context, 1011));
            filters.add(createFilter(context, 1002));
            filters.add(createFilter(context, 1015));
            filters.add(createFilter(context, 1014));
            filters.add(createFilter(context, 1001));
            filters.add(createFilter(context, 1003));
            filters.add(createFilter(context, 1009));
            filters.add(createFilter(context, 1008));
            // Every id from createFilter is used except 1003's position, which is listed; all
            // seventeen cases appear once, so the list holds eighteen entries including the
            // original.
            filters.add(createFilter(context, 1017));
        }
        return filters;
    }

}
