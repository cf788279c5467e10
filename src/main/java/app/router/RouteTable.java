/*
 * Builds, once at class load, the fixed table that maps route path keys to the screen classes they
 * open. The table's insertion order matters, because the router numbers routes by their position
 * when it registers them with its matcher.
 */
package app.router;

import android.app.Activity;

import com.bramerel.edit.free.template.RecommendPlayListActivity;
import com.bramerel.edit.free.vip.VipBuyActivity;
import com.bramerel.edit.free.wallpaper.WallPaperActivity;

import java.util.Map;

import app.widget.CameraActivity;
import app.widget.MediaSelectActivity;
import app.widget.TemplateLaunchActivity;
import app.widget.UnlockGuideActivity;
import app.widget.SettingsActivity;
import app.widget.AgreementActivity;
import app.widget.WebViewActivity;
import app.widget.CutoutEditActivity;
import app.widget.TemplateDetailActivity;
import app.widget.CameraActivity2;
import app.widget.FilterCategoryActivity;
import app.widget.VipLotteryActivity;

import app.config.loader.model.EditorLauncher;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class RouteTable {

    public static final Map<String, Class<? extends Activity>> ROUTES;

    /**
     * Returns the shared map itself. The router reads it only once, during its own class
     * initialization, so later changes to the map never reach its matcher.
     */
    public static final Map getRoutes() {
        return ROUTES;
    }

    public static final Map<String, Class<? extends Activity>> createRoutes() {
        // mutableMapOf keeps insertion order, so these 22 pairs take positions 0 to 21, and the
        // two keys put after them take 22 and 23. Several keys share a screen; for example, five
        // keys resolve to the class EditorLauncher supplies, which is asked for again for each of
        // them.
        Map routes = MapsKt.mutableMapOf(TuplesKt.to("home", EditorLauncher.INSTANCE.activityClass()), TuplesKt.to("takephoto", CameraActivity.class), TuplesKt.to("takephoto_v2", CameraActivity2.class), TuplesKt.to("select_photo", MediaSelectActivity.class), TuplesKt.to("store", EditorLauncher.INSTANCE.activityClass()), TuplesKt.to("store_topic", EditorLauncher.INSTANCE.activityClass()), TuplesKt.to("store_res", EditorLauncher.INSTANCE.activityClass()), TuplesKt.to("contract_us_setting_page", AgreementActivity.class), TuplesKt.to("activities", WebViewActivity.class), TuplesKt.to("gallery_page", MediaSelectActivity.class), TuplesKt.to("collage", MediaSelectActivity.class), TuplesKt.to("material_detail", EditorLauncher.INSTANCE.activityClass()), TuplesKt.to("cut_edit", CutoutEditActivity.class), TuplesKt.to("details_routes", TemplateLaunchActivity.class), TuplesKt.to("grow_old", UnlockGuideActivity.class), TuplesKt.to("function_play", UnlockGuideActivity.class), TuplesKt.to("template_detail", TemplateDetailActivity.class), TuplesKt.to("filter_category_list", FilterCategoryActivity.class), TuplesKt.to("setting", SettingsActivity.class), TuplesKt.to("music_album", MediaSelectActivity.class), TuplesKt.to("all_play_page", RecommendPlayListActivity.class), TuplesKt.to("wallpaper", WallPaperActivity.class));
        routes.put("vip_buy", VipBuyActivity.class);
        routes.put("vip_lottery", VipLotteryActivity.class);
        return routes;
    }

    static {
        // Runs when the class is first loaded, so ROUTES is filled before any reader, including
        // the router's static block, can see it.
        ROUTES = createRoutes();
    }
}
