/*
 * Shows a list of links, each with an image and a name, from a list supplied at construction.
 * Binding loads the image with Glide and sets the name. It hides the divider on the last row and
 * attaches a LinkClickListener to the row frame, which forwards the link to OnLinkClickListener.
 */
package app.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.talvinex.bumanman.R;

import dataclass.LinkItemOuterClass.LinkItem;

import java.util.List;

public class LinkListAdapter extends RecyclerView.Adapter<LinkListAdapter.LinkViewHolder>{

    public List<LinkItem> links;
    public Context context;
    /**
     * LinkClickListener calls this without a null check, so it must be set before any row is
     * tapped.
     */
    public OnLinkClickListener listener;

    public LinkListAdapter(Context context, List<LinkItem> links) {
        this.context = context;
        this.links = links;
    }

    public class LinkViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout frame;
        public final ImageView image;
        public final TextView name;
        public final View divider;

        public LinkViewHolder(View itemView) {
            super(itemView);
            frame = itemView.findViewById(R.id.frame);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.linkName);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    @Override
    public int getItemCount() {
        return this.links.size();
    }

    @Override
    public void onBindViewHolder(LinkViewHolder holder, int position) {
        // Only the last position hides its divider; with 4 links, position 3 is 4 - 1 and takes
        // this branch.
        if(links.size() - 1 == position){
            holder.divider.setVisibility(View.GONE);
        }

        Glide.with(context)
                .load(links.get(position).getImage())
                .into(holder.image);

        holder.name.setText(links.get(position).getName());
        // The listener stores the position rather than the item, so the link is looked up again in
        // links when the tap happens.
        holder.frame.setOnClickListener(new LinkClickListener(this, position));
    }

    @Override
    public LinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LinkViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_link, parent, false));
    }

    /**
     * 回调接口
     */
    public interface OnLinkClickListener {
        public void callClickItem(LinkItem item);
    }
}
