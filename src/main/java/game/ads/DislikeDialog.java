/*
 * Presents an ad's dislike reasons as a single-level list inside the ad SDK's dislike dialog. The
 * constructor flattens nested filter words once, and the inner adapter renders one text row for
 * each flattened word. Tapping a row closes the dialog. When a callback is set, it also clears and
 * collapses the list row behind the ad and reports the chosen reason. The callback must be a
 * FeedAdViewHolder.HolderDislikeCallback, because the click handler casts it to reach the holder.
 */
package game.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.talvinex.bumanman.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {

  public final List<FilterWord> filterWords;

  public DislikeCallback callback;

  public DislikeDialog(Context context, List<FilterWord> filterWords) {
    super(context);
    // Flattening here means the adapter and the click handler index a plain list rather than
    // nested options.
    this.filterWords = flattenWords(filterWords);
  }

  // 把很多层级的过滤词，扁平化到第一层里，达到只需要展示一层就行
  public final List<FilterWord> flattenWords(List<FilterWord> options) {
    // A word that has second-level options is replaced by its leaf words, depth-first and in
    // order, so [A, B{B1, B2}, C] becomes [A, B1, B2, C]. A null input yields an empty list rather
    // than null.
    final List<FilterWord> result = new ArrayList<>();
    if (options != null) {
      for (FilterWord filterWord : options) {
        if (filterWord.hasSecondOptions()) {
          result.addAll(flattenWords(filterWord.getOptions()));
        } else {
          result.add(filterWord);
        }
      }
    }
    return result;
  }

  @Override
  public int getLayoutId() {
    return R.layout.cmgame_sdk_dialog_dislike_custom;
  }

  @Override
  public int[] getTTDislikeListViewIds() {
    // This is the same list view ID that onCreate looks up and gives the adapter.
    return new int[]{ R.id.cmgame_sdk_lv_dislike_custom };
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // 获取DislikeDialog内部展示的ListView
    TTDislikeListView dislikeListView = (TTDislikeListView) findViewById(R.id.cmgame_sdk_lv_dislike_custom);

    // 定义一个ListView.Adapter
    BaseAdapter adapter = new FilterWordAdapter();

    // 给ListView绑定Adapter
    dislikeListView.setAdapter(adapter);

    // 给ListView的Item设置点击事件
    dislikeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击完成后关闭对话框
        dismiss();

        if (callback != null) {
          FilterWord filterWord = null;
          try {
            // Any failure while fetching the item is ignored and leaves filterWord null, which is
            // then reported with an empty reason.
            filterWord = (FilterWord) parent.getAdapter().getItem(position);
          } catch (Throwable e) {
          }

          // This requires the callback to be the one created in FeedAdViewHolder.bindDislike; any
          // other DislikeCallback implementation fails this cast.
          FeedAdViewHolder holder = ((FeedAdViewHolder.HolderDislikeCallback) callback).holder;
          if (holder.adContainer != null) {
            holder.adContainer.removeAllViews();
          }

          String extra = "";
          if (filterWord != null) {
            extra = filterWord.getName();
          }
          // Event 10 is reported with the chosen word's name as the extra, and then the row
          // shrinks to zero size.
          holder.reportExpressEvent((byte) 10, extra);
          holder.collapseContent();
        }
      }
    });
  }

  @Override
  public ViewGroup.LayoutParams getLayoutParams() {
    return null;
  }

  public interface DislikeCallback {
  }

  class FilterWordAdapter extends BaseAdapter {

    @Override
    public int getCount() {
      return filterWords == null ? 0 : filterWords.size();
    }

    @Override
    public Object getItem(int position) {
      return filterWords == null ? null : filterWords.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // A new TextView is built on every call and convertView is not reused; each row is black,
      // centred text with 40 px padding on all sides.
      TextView holder = new TextView(getContext());
      holder.setPadding(40, 40, 40, 40);
      holder.setTextColor(Color.BLACK);
      holder.setGravity(Gravity.CENTER);
      FilterWord filterword = filterWords == null ? null : filterWords.get(position);
      // A null entry falls back to a fixed label.
      holder.setText(filterword != null ? filterword.getName() : "不喜欢");
      return holder;
    }
  }
}
