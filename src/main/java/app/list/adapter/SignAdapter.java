/*
 * Binds SignItem rows into item_sign views for the sign-in grid and, when the adapter was built
 * clickable, turns a day with a goldId into a launcher for GetCoinActivity. context inflates the
 * views and builds the intent, while activity starts the screen and applies the transition. Every
 * visual and click setting is written on each bind, so recycled rows carry nothing over.
 */
package app.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvinex.bumanman.R;
import com.talvinex.bumanman.ui.GetCoinActivity;

import dataclass.SignItemOuterClass.SignItem;

import java.util.List;

/**
 * The 7-day sign-in grid: day title and coins, green once signed (state 1). When clickable, a day
 * with an unclaimed sign-in ticket (goldId) opens GetCoinActivity as a sign-in claim.
 */
public class SignAdapter extends RecyclerView.Adapter<SignAdapter.SignViewHolder> {

    public Context context;
    public List<SignItem> items;
    public boolean clickable;
    public Activity activity;

    public SignAdapter(Context context, List<SignItem> items, boolean clickable, Activity activity) {
        this.context = context;
        this.items = items;
        this.clickable = clickable;
        this.activity = activity;
    }

    public class SignViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView gold;

        public SignViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.sign_title);
            gold = itemView.findViewById(R.id.sign_gold);
        }
    }

    @Override
    public SignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SignViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(SignViewHolder holder, int position) {
        final SignItem item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.gold.setText("+" + item.getGold());
        // Only state 1 counts as signed; every other value gets the open look.
        boolean signed = item.getState() == 1;
        // Background and text colour are both set on every bind, since a recycled view would
        // otherwise keep another day's look.
        holder.gold.setBackgroundResource(signed ? R.drawable.sign_day_signed : R.drawable.sign_day_open);
        holder.gold.setTextColor(signed ? 0xFFFFFFFF : 0xFF333333);
        // The listener is set on every bind, to null when not clickable or without a goldId, so a
        // recycled row never keeps another day's click.
        holder.itemView.setOnClickListener(!clickable || TextUtils.isEmpty(item.getGoldId()) ? null : v -> {
            // The ticket id goes along as goldId, and signAlert is sent as the string 1.
            activity.startActivity(new Intent(context, GetCoinActivity.class)
                    .putExtra("goldId", item.getGoldId())
                    .putExtra("signAlert", "1"));
            // Must come right after startActivity for this transition to apply to the screen just
            // started.
            activity.overridePendingTransition(R.anim.in_from_bottom, R.anim.not_out);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
