package app.template.select;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.config.loader.model.TemplateListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The template list's row: one cell a template, the selected one marked; a tap hands its position on. */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.Holder> {
    public final Context context;
    public final Function1<Integer, Unit> onClick;
    public final List<TemplateListItem> data = new ArrayList<>();
    public int selected = -1;
    public boolean simplePlay;
    public boolean playing;

    public TemplateAdapter(Context context, Function1<Integer, Unit> onClick) {
        this.context = context;
        this.onClick = onClick;
    }

    public void setData(List<TemplateListItem> templates) {
        data.clear();
        if (templates != null) {
            data.addAll(templates);
        }
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    /** The cells' previews play from now on. */
    public void play() {
        playing = true;
        notifyDataSetChanged();
    }

    public void setSimplePlay(boolean simplePlay) {
        this.simplePlay = simplePlay;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int size = Math.round(72 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(data.get(position).getName());
        holder.text.setSelected(position == selected);
        holder.text.setActivated(playing);
        holder.text.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                onClick.invoke(at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(TextView view) {
            super(view);
            text = view;
        }
    }
}
