package app.menu.items;

import com.mmxjandroid.txcameracts.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.camera.edit.FilterPanel;
import app.editor.layers.loader.NavigationHistory;
import app.ui.screen.ScreenMarker;
import app.ui.data.FilterPresenter.ChildFinder;
import app.ui.data.FilterPresenter.ScreenNode;
import app.ui.progress.edit.FilterEditView;

/**
 * Keeps screen markers keyed by node id and a navigation history; both maps start empty and are
 * replaced by nothing but the public fields.
 */
public class CameraEditMenuItems implements ChildFinder {

	public Map<Integer, ScreenMarker> markers;
	public NavigationHistory history;

	public CameraEditMenuItems() {
		markers = new HashMap<>();
		history = new NavigationHistory();
	}

	public ScreenMarker getMarker(ScreenNode node) {

		// Returns null when no marker was stored for this node's id; callers must handle that.
		return markers.get(node.id);
	}

	public void putMarker(int node, ScreenMarker marker) {
		// A second put for the same id replaces the earlier marker.
		markers.put(node, marker);
	}

	public void clearMarkers() {
		markers.clear();
	}

	@Override
	public List<ScreenNode> findChildren(int parentId) {
		// Always returns null rather than an empty list, so callers iterating the result must
		// null-check it.
		return null;
	}

	public NavigationHistory getHistory() {
		return history;
	}

	// Adds one view per entry to the panel; each entry has a title and a normal and a selected icon.
	public void populate(FilterPanel panel) {
		// Ids run 41001 to 41008 with no repeats; a new entry needs an unused id.
		ScreenNode item0 = new ScreenNode(41001);
		item0.titleResId = R.string.d5;

		item0.iconResId = R.drawable.aps;
		item0.selectedIconResId = R.drawable.apt;
		// Each entry gets its own view instance; sharing one would attach a single view to the
		// panel several times.
		FilterEditView item1 = new FilterEditView();
		item1.setNode(item0);
		panel.addItem(item1);

		ScreenNode item2 = new ScreenNode(41002);
		item2.titleResId = R.string.on;
		item2.iconResId = R.drawable.apu;
		item2.selectedIconResId = R.drawable.apv;
		FilterEditView item3 = new FilterEditView();
		item3.setNode(item2);
		panel.addItem(item3);

		ScreenNode node3 = new ScreenNode(41003);
		node3.titleResId = R.string.aho;
		node3.iconResId = R.drawable.aq1;
		node3.selectedIconResId = R.drawable.aq2;
		FilterEditView item4 = new FilterEditView();
		item4.setNode(node3);
		panel.addItem(item4);

		ScreenNode node4 = new ScreenNode(41004);
		node4.titleResId = R.string.ak1;
		node4.iconResId = R.drawable.aq3;
		node4.selectedIconResId = R.drawable.aq4;
		FilterEditView item5 = new FilterEditView();
		item5.setNode(node4);
		panel.addItem(item5);

		ScreenNode node5 = new ScreenNode(41006);
		node5.titleResId = R.string.zj;
		node5.iconResId = R.drawable.apy;
		node5.selectedIconResId = R.drawable.apz;
		FilterEditView item6 = new FilterEditView();
		item6.setNode(node5);
		panel.addItem(item6);

		ScreenNode node6 = new ScreenNode(41007);
		node6.titleResId = R.string.z2;
		node6.iconResId = R.drawable.apw;
		node6.selectedIconResId = R.drawable.apx;
		FilterEditView item7 = new FilterEditView();
		item7.setNode(node6);
		panel.addItem(item7);

		ScreenNode node7 = new ScreenNode(41008);
		node7.titleResId = R.string.ajs;
		node7.iconResId = R.drawable.a9s;
		node7.selectedIconResId = R.drawable.a9t;
		FilterEditView item8 = new FilterEditView();
		item8.setNode(node7);
		panel.addItem(item8);

		// Id 41005 is added last, after 41008, so panel order is not id order; reordering these
		// blocks changes the displayed order.
		ScreenNode node8 = new ScreenNode(41005);
		node8.titleResId = R.string.anl;
		node8.iconResId = R.drawable.aq5;
		node8.selectedIconResId = R.drawable.aq6;
		FilterEditView item9 = new FilterEditView();
		item9.setNode(node8);
		panel.addItem(item9);
	}
}
