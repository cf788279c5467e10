package app.core.module.camera.photo.tricks.ui.config;

import android.content.Context;
import android.os.Bundle;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.cache.util.AppFacade;
import app.core.module.camera.photo.tricks.ui.contract.TricksListView;
import photo.watermark.magic.module.feature.function.record.RecordItem;

/**
 * Presenter of the tricks list page: the tricks of the page's menu (its "extra_type": cartoon,
 * age, gender or face value), with their titles, given to the page to choose from.
 */
public final class TricksListPresenter {
    public TricksListView view;
    public String type = "";
    public String menuId = "";
    public String gender = "";
    public final List<RecordItem> items = new ArrayList<>();

    public void attach(TricksListView view) {
        this.view = view;
    }

    public void init(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        type = value(arguments.getString("extra_type"));
        menuId = value(arguments.getString("extra_menu_id"));
        gender = value(arguments.getString("extra_gender"));
    }

    private static String value(String s) {
        return s == null ? "" : s;
    }

    /** The menu of the page: its type, else the menu it was opened on. */
    public String menu() {
        return type.isEmpty() ? menuId : type;
    }

    /** Builds the menu's tricks and hands them to the page. */
    public void load() {
        TricksListView page = view;
        if (page == null) {
            return;
        }
        Context context = AppFacade.getContext();
        int[] texts = buildItems(context);
        page.setTitleTexts(context.getString(texts[0]), context.getString(texts[1]));
        page.onPlayTypesLoaded(new ArrayList<>(items));
    }

    /** Fills the tricks of the menu; gives the title and tips text of the menu. */
    public int[] buildItems(Context context) {
        items.clear();
        String menu = menu();
        int title;
        int tips;
        switch (menu) {
            case "magic_age":
            case "grow_old":
            case "younger":
            case "photo_age":
                title = R.string.fun_trick_age_title;
                tips = R.string.fun_trick_age_tips;
                items.add(item(context, "grow_old", "grow_old", R.string.fun_trick_older));
                items.add(item(context, "younger", "younger", R.string.fun_trick_younger));
                items.add(item(context, "photo_age", "photo_age", R.string.fun_trick_photo_age));
                break;
            case "magic_gender":
            case "change_gender":
                title = R.string.fun_trick_gender_title;
                tips = R.string.fun_trick_gender_tips;
                items.add(item(context, "change_gender", "change_gender", R.string.fun_trick_gender));
                items.add(item(context, "cartoon_face", "1", R.string.fun_trick_cartoon));
                break;
            case "magic_face_value":
            case "face_value":
                title = R.string.fun_trick_face_value_title;
                tips = R.string.fun_trick_face_value_tips;
                items.add(item(context, "magic_face_value", "face_value", R.string.fun_trick_face_value));
                items.add(item(context, "fortune", "fortune", R.string.fun_trick_fortune_name));
                break;
            default:
                title = R.string.fun_trick_cartoon_title;
                tips = R.string.fun_trick_cartoon_tips;
                items.add(item(context, "cartoon_face", "1", R.string.fun_trick_cartoon));
                items.add(item(context, "cartoon_face_3d", "2", R.string.fun_trick_cartoon_3d));
                items.add(item(context, "portrait_magicface", "3", R.string.fun_trick_portrait));
                break;
        }
        return new int[]{title, tips};
    }

    private RecordItem item(Context context, String type, String id, int name) {
        RecordItem item = new RecordItem();
        item.type = type;
        item.id = id;
        item.name = context.getString(name);
        item.label = item.name;
        item.tag = gender;
        item.description = menu();
        return item;
    }

    /** The list layout for the number of tricks: 3 for two, 2 for more than three, else 1. */
    public int getMode() {
        if (items.isEmpty()) {
            buildItems(AppFacade.getContext());
        }
        int count = items.size();
        return count == 2 ? 3 : count > 3 ? 2 : 1;
    }
}
