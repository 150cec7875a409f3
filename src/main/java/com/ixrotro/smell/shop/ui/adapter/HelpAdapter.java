/*
 * Lists HelpBean titles, rendering each title as HTML and drawing a separator line above every row
 * except the first. A tap anywhere on a row goes through the binding to the holder, which reports
 * the row view and its adapter position to the item listener. That listener is handed to each
 * holder when it is created, so it has to be set before holders exist. The list is held by
 * reference and is replaced wholesale through updateList.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.HelpBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolder> {
  private Context context;
  private List<HelpBean> list = new ArrayList<>();
  private OnAdapterItemClickListener onClickItemListener = null;

  public HelpAdapter(Context context, List<HelpBean> list) {
    this.context = context;
    this.list = list;
  }

  public OnAdapterItemClickListener getOnClickItemListener() {
    return onClickItemListener;
  }

  public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
    this.onClickItemListener = onClickItemListener;
  }

  public List<HelpBean> getList() {
    return list;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.help_list_item, parent, false);
    // The listener is captured here; changing it later does not reach holders already created.
    return new ViewHolder(view, onClickItemListener);
  }

  @Override
  public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
    HelpBean bean = list.get(position);
    if (bean != null && holder != null) {
      // The first row has no separator, so the list starts without a line above it; recycled
      // holders need the explicit visible call in the other branch.
      if (position == 0) {
        UiUtil.gone(holder.showLine);
      } else {
        UiUtil.visible(holder.showLine);
      }
      // Html.fromHtml turns markup in the title into styled text instead of showing the tags.
      holder.showTitle.setText(Html.fromHtml(bean.getTitle()));
    }
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return list != null ? list.size() : 0;
  }

  public void updateList(List<HelpBean> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    private OnAdapterItemClickListener onClickItemListener = null;

    @BindView(R.id.help_list_item_show_line)
    public View showLine;
    @BindView(R.id.help_list_item_show_title)
    public TextView showTitle;

    public ViewHolder(View itemView, OnAdapterItemClickListener onClickItemListener) {
      super(itemView);
      this.onClickItemListener = onClickItemListener;
      ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.help_list_item_parent_layout)
    public void clickParentLayout() {
      if (onClickItemListener != null) {
        // The position is -1 if the data changed and the row has not been laid out again, so the
        // listener must handle it.
        onClickItemListener.onItemClick(itemView, getAdapterPosition());
      }
    }
  }

}
