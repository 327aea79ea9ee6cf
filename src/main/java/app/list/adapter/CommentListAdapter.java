/*
 * Displays forum comments in a RecyclerView. Callers fill the public comments list, and
 * getItemCount reports its size. onCreateViewHolder inflates one row layout per item, and
 * onBindViewHolder copies the nickname, time and text into the holder and loads the avatar with
 * Glide as a circle.
 */
package app.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvinex.bumanman.R;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import dataclass.BBSCommentItemOuterClass.BBSCommentItem;

import java.util.ArrayList;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.CommentViewHolder>{

    /**
     * Callers fill this list directly, and nothing in this adapter calls a notify method, so
     * callers must signal changes for new rows to appear.
     */
    public ArrayList<BBSCommentItem> comments = new ArrayList<>();
    public Context context;

    public CommentListAdapter(Context context) {
        this.context = context;
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public final TextView createTime;
        public final ImageView avatar;
        public final TextView nickname;
        public final TextView content;

        /**
         * Looks up the row's child views once so that binding only sets values; the nickname is
         * shown in the view with id title.
         */
        public CommentViewHolder(View itemView) {
            super(itemView);
            createTime = itemView.findViewById(R.id.createTime);
            avatar = itemView.findViewById(R.id.avatar);
            nickname = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.commentContent);
        }
    }

    @Override
    public int getItemCount() {
        return this.comments.size();
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {

        holder.nickname.setText(comments.get(position).getNickname());
        holder.createTime.setText(comments.get(position).getCreateTime());
        holder.content.setText(comments.get(position).getContent());

        // Glide is tied to the adapter's context, and circleCropTransform crops the avatar into a
        // circle before it goes into the holder's ImageView.
        Glide.with(context)
                .load(comments.get(position).getAvatar())
                .apply(RequestOptions.circleCropTransform())
                .into(holder.avatar);
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent still supplies the layout params.
        return new CommentViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false));
    }
}
