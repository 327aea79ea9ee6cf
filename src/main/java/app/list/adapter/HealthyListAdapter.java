/*
 * Lists health articles in a RecyclerView. Callers fill the public items list and set listener.
 * Each bound row shows the title, a view count with a suffix and a rounded 58dp thumbnail. Its
 * container gets a HealthyItemClickListener that reports the item at that position back through
 * OnHealthyItemListener.
 */
package app.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvinex.bumanman.R;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import com.talvinex.bumanman.util.MiscUtil;

import dataclass.HealthyItemOuterClass.HealthyItem;

import java.util.ArrayList;

public class HealthyListAdapter extends RecyclerView.Adapter<HealthyListAdapter.HealthyViewHolder>{

    /**
     * HealthyItemClickListener also reads this list by position, so indexes must stay valid
     * between binding and the click.
     */
    public ArrayList<HealthyItem> items = new ArrayList<>();
    public OnHealthyItemListener listener;
    public Context context;

    public HealthyListAdapter(Context context) {
        this.context = context;
    }

    public class HealthyViewHolder extends RecyclerView.ViewHolder {
        public final TextView viewCount;
        public final ImageView image;
        public final TextView title;
        public final RelativeLayout container;

        public HealthyViewHolder(View itemView) {
            super(itemView);
            // In the item_healthy layout, the view-count label has the createTime id and the
            // thumbnail has the avatar id.
            viewCount = itemView.findViewById(R.id.createTime);
            image = itemView.findViewById(R.id.avatar);
            title = itemView.findViewById(R.id.title);
            container = itemView.findViewById(R.id.container);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(HealthyViewHolder holder, int position) {

        holder.title.setText(items.get(position).getTitle());
        holder.viewCount.setText(items.get(position).getViews()+"人围观");

        // Both the 5dp corner radius and the 58dp size go through dipToPx so they scale with
        // screen density; override asks Glide for a square of width by width pixels.
        RoundedCorners transform = new RoundedCorners(MiscUtil.dipToPx(context, 5));
        int width = MiscUtil.dipToPx(context, 58);//widthPx
        RequestOptions options = RequestOptions.bitmapTransform(transform).override(width, width);
        Glide.with(context)
                .load(items.get(position).getImage())
                .centerCrop()
                .apply(options)
                .into(holder.image);

        // Each bind creates a new listener that records the position, so a recycled holder's
        // container points at the row it now shows.
        holder.container.setOnClickListener(new HealthyItemClickListener(this, position));
    }

    @Override
    public HealthyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HealthyViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_healthy, parent, false));
    }

    /**
     * HealthyItemClickListener calls callItem with the tapped item.
     */
    public interface OnHealthyItemListener{
        public void callItem(HealthyItem item);
    }
}
