package app.ui.main.screen.edit.loader;

import android.content.Context;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.base2.ScreenContract;
import app.ui.data.ChildFinder;
import app.ui.data.ScreenNode;
import app.ui.model.EffectParams;
import app.ui.screen.impl.ScreenContractImpl;

/**
 * The editor's sub-menus: gives node 10002 (adjust) its entries 10201 to 10206 (brightness,
 * contrast, saturation, warmth, tint, white balance), node 10013 (portrait and blur) its tabs 10210
 * (portrait) and 10211 (blur), and tab 10210 its tools 10207 (auto) and 10201 (brightness); makes
 * the listed entry for each tool and names them.
 */
public class EditorSubMenuFinder implements ChildFinder {
    public final Context context;

    public EditorSubMenuFinder(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * For the panels that the editor menu's second-generation loader makes: its sub-menus are the
     * same as these, named through the application's context.
     */
    public EditorSubMenuFinder(app.feature.editor.main.menu.blur.EditorMenuItems menu) {
        this(app.cache.util.AppFacade.getContext());
    }

    @Override
    public List<ScreenNode> findChildren(int nodeId) {
        List<ScreenNode> result = new ArrayList<>();
        if (nodeId == 10013) {
            result.add(entry(10210, R.string.abp, 0));
            result.add(entry(10211, R.string.d0, 0));
            return result;
        }
        if (nodeId == 10210) {
            result.add(entry(10207, R.string.ce, R.drawable.a9o));
            result.add(entry(10201, R.string.d5, R.drawable.a91));
            return result;
        }
        if (nodeId != 10002) {
            return null;
        }
        result.add(entry(10201, R.string.d5, R.drawable.a91));
        result.add(entry(10202, R.string.on, R.drawable.a93));
        result.add(entry(10203, R.string.ak1, R.drawable.a9u));
        result.add(entry(10204, R.string.aho, R.drawable.a9q));
        result.add(entry(10205, R.string.arm, R.drawable.a_2));
        result.add(entry(10206, R.string.anl, R.drawable.a_0));
        return result;
    }

    public final ScreenNode entry(int id, int titleRes, int iconRes) {
        ScreenNode node = new ScreenNode(id);
        node.titleRes = titleRes;
        node.iconRes = iconRes;
        node.title = context.getString(titleRes);
        node.label = node.title;
        return node;
    }

    /** The listed entry for an adjust node; null for nodes that are not adjust entries. */
    public ScreenContract createContract(ScreenNode node) {
        if (node == null) {
            return null;
        }
        switch (node.id) {
            case 10201:
            case 10202:
            case 10203:
            case 10204:
            case 10205:
            case 10206:
            case 10207:
            case 10208:
                return new ScreenContractImpl(node);
        }
        return null;
    }

    /** The values a portrait tool starts from: brightness in the middle (50), no edge softening. */
    public EffectParams getDefaultParams(ScreenNode node) {
        EffectParams params = new EffectParams();
        params.brightness = 50f;
        params.edge = 0f;
        return params;
    }

    public String getTitle(ScreenNode node) {
        if (node.title != null) {
            return node.title;
        }
        return node.titleRes != 0 ? context.getString(node.titleRes) : null;
    }
}
