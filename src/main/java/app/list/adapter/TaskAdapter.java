/*
 * Binds TaskItem rows into item_task views and passes button taps to an optional
 * TaskClickListener. Each bind loads the icon with Glide, fills title, coins and description, and
 * paints the button from the item's colour string when one is given. clickListener is a public
 * field set after construction; while it is null, taps do nothing.
 */
package app.list.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.talvinex.bumanman.R;

import dataclass.TaskItemOuterClass.TaskItem;

import java.util.List;

/**
 * Task rows: icon, title, coins, description and a button with the server's text and colour. A tap
 * on the button passes the item and the button text to clickListener.
 */
public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskViewHolder> {

    public Context context;
    public List<TaskItem> items;
    public TaskClickListener clickListener;

    public TaskAdapter(Context context, List<TaskItem> items) {
        this.context = context;
        this.items = items;
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView gold;
        public final TextView describe;
        public final TextView button;

        public TaskViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.task_image);
            title = itemView.findViewById(R.id.task_title);
            gold = itemView.findViewById(R.id.task_gold);
            describe = itemView.findViewById(R.id.task_describe);
            button = itemView.findViewById(R.id.task_button);
        }
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskViewHolder(LayoutInflater.from(context).inflate(R.layout.item_task, parent, false));
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        final TaskItem item = items.get(position);
        Glide.with(context).load(item.getImage()).into(holder.image);
        holder.title.setText(item.getTitle());
        holder.gold.setText("+" + item.getGoldNumber());
        holder.describe.setText(item.getDescribe());
        holder.button.setText(item.getButtonText());
        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
        // IllegalArgumentException on other strings.
        if (!TextUtils.isEmpty(item.getButtonColour())) {
            holder.button.setBackgroundColor(Color.parseColor(item.getButtonColour()));
        }
        // The listener is read at tap time, so a clickListener set after binding still receives
        // taps; the item and text passed are those of the bound row.
        holder.button.setOnClickListener(v -> {
            if (clickListener != null) clickListener.callItem(item, item.getButtonText());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives the tapped item together with its button text.
     */
    public interface TaskClickListener {
        void callItem(TaskItem item, String msgBtn);
    }
}
