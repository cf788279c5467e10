package app.sticker.background.config.edit.template.operation.edit;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.core.face.resource.material.entity.EventTracker.sticker.AppContext2;

/** The edit mode strip of the template operation screen: one entry a template material, its title shown; a tap hands it on. */
public class TemplateEditModeAdapter extends RecyclerView.Adapter<TemplateEditModeAdapter.Holder> {
    public final Context context;
    public final List<AppContext2> list;
    public final Function1<AppContext2, kotlin.Unit> listener;

    public TemplateEditModeAdapter(Context context, List<AppContext2> list, Function1<AppContext2, kotlin.Unit> listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AppContext2 item = list.get(position);
        ((TextView) holder.itemView).setText(item.getTitle());
        holder.itemView.setOnClickListener(v -> listener.invoke(item));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
