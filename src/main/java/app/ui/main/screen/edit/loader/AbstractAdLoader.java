package app.ui.main.screen.edit.loader;

import android.content.Context;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.base2.ScreenContract;
import app.ui.data.ChildFinder;
import app.ui.data.ScreenNode;
import app.ui.screen.impl.ScreenContractImpl;

/**
 * The adjust menu: gives node 10002 (adjust) its entries 10201 to 10206 (brightness, contrast,
 * saturation, warmth, tint, white balance), makes the listed entry for each, and names them.
 */
public class AbstractAdLoader implements ChildFinder {
    public final Context context;

    public AbstractAdLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public List<ScreenNode> findChildren(int nodeId) {
        if (nodeId != 10002) {
            return null;
        }
        List<ScreenNode> result = new ArrayList<>();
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
                return new ScreenContractImpl(node);
        }
        return null;
    }

    public String getTitle(ScreenNode node) {
        if (node.title != null) {
            return node.title;
        }
        return node.titleRes != 0 ? context.getString(node.titleRes) : null;
    }
}
