/*
 * Binds each Grade item to a FusionItemViewHolder. The function type and listener are handed to
 * each holder when it is created, while the current grade and the row position are passed at bind
 * time. update swaps in a new grade and unlocked-id list, then asks rows to rebind.
 */
package app.camera.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import app.camera.fragment.FusionItemViewHolder;
import app.camera.fragment.Grade;
import app.ui.immersive.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class GradeAdapter extends BaseAdapter<Grade> {
	public GradeListener listener;
	public final ArrayList<String> unlockIdList;
	public Grade grade;
	public final String funcType;

	public GradeAdapter(String funcType) {
		Intrinsics.checkNotNullParameter(funcType, "funcType");
		this.funcType = funcType;
		// The adapter owns this list, and update clears and refills it, so it never keeps a
		// reference to the caller's list.
		this.unlockIdList = new ArrayList<>();
	}

	public final void update(Grade grade, List<String> unlockIds) {
		Intrinsics.checkNotNullParameter(unlockIds, "unlockIds");
		this.grade = grade;
		unlockIdList.clear();
		unlockIdList.addAll(unlockIds);
		// Marks rows 0 up to the current item count as changed so they rebind against the new
		// grade; with no items the range is empty.
		notifyItemRangeChanged(0, getItems().size(), false);
	}

	public final void setListener(GradeListener listener) {
		this.listener = listener;
	}

	@Override
	public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		Context context = parent.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "parent.context");
		View view = getLayoutInflater(context).inflate(R.layout.tw, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "getLayoutInflater(parent.context).inflate(\n"
					+ "            R.layout.item_grade_layout,\n            parent,\n            false\n"
					+ "        )");
		// The listener is read here, so a listener set later reaches only holders created after
		// that call.
		return new FusionItemViewHolder(view, funcType, listener);
	}

	@Override
	public BaseAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		// Delegates so both creation entry points build the same holder type.
		return onCreateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(BaseAdapter.ViewHolder viewHolder, int i) {
		Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
		Grade data = getData(i);
		// getData may return null for a position, and such a row keeps whatever it showed before.
		if (data == null) {
			return;
		}
		// Holders of any other type are left unbound.
		if ((viewHolder instanceof FusionItemViewHolder)) {
			((FusionItemViewHolder)viewHolder).bind(data, grade, i);
		}
	}
}
