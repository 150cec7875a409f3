/*
 * Shows an ordered list of GraphicDescriptionBean items, each an image or an editable text block,
 * and reports delete, insert, move-up and move-down taps to listeners set by the owner. Listeners
 * are copied into each ViewHolder when it is created, so they must be set before the RecyclerView
 * first asks for holders; later setters do not reach existing holders. Text typed into a row is
 * written straight back into that row's bean together with the view's width-to-height ratio, and
 * binding also records that ratio once the view has been laid out. The list is shared with the
 * caller by reference, so outside changes show only after notifyDataSetChanged or updateList.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.GraphicDescriptionBean;
import com.ixrotro.smell.shop.bean.GraphicDescriptionType;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class GraphicDescriptionAdapter extends RecyclerView.Adapter<GraphicDescriptionAdapter.ViewHolder> {
  private Context context;
  /**
   * Replaced by the constructor argument, which may be null; getItemCount tolerates that.
   */
  private List<GraphicDescriptionBean> list = new ArrayList<>();
  private OnAdapterItemClickListener onClickItemListener = null;
  private OnAdapterItemClickListener onClickDeleteListener = null;
  private OnAdapterItemClickListener onClickInsetListener = null;
  private OnAdapterItemClickListener onClickMoveUpListener = null;
  private OnAdapterItemClickListener onClickMoveDownListener = null;

  public GraphicDescriptionAdapter(Context context, List<GraphicDescriptionBean> list) {
    this.context = context;
    this.list = list;
  }

  public OnAdapterItemClickListener getOnClickItemListener() {
    return onClickItemListener;
  }

  public void setOnClickItemListener(OnAdapterItemClickListener onClickItemListener) {
    this.onClickItemListener = onClickItemListener;
  }

  public void setOnClickDeleteListener(OnAdapterItemClickListener onClickDeleteListener) {
    this.onClickDeleteListener = onClickDeleteListener;
  }

  public void setOnClickInsetListener(OnAdapterItemClickListener onClickInsetListener) {
    this.onClickInsetListener = onClickInsetListener;
  }

  public void setOnClickMoveUpListener(OnAdapterItemClickListener onClickMoveUpListener) {
    this.onClickMoveUpListener = onClickMoveUpListener;
  }

  public void setOnClickMoveDownListener(OnAdapterItemClickListener onClickMoveDownListener) {
    this.onClickMoveDownListener = onClickMoveDownListener;
  }

  public List<GraphicDescriptionBean> getList() {
    return list;
  }

  @Override
  @NonNull
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView adds the row itself.
    View view = LayoutInflater.from(context).inflate(R.layout.graphic_description_layout_item, parent, false);
    // Passes the listeners as they are now; each holder keeps these references for its whole life.
    return new ViewHolder(view, onClickItemListener, onClickDeleteListener, onClickInsetListener, onClickMoveUpListener, onClickMoveDownListener);
  }

  @Override
  public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
    // position comes from the RecyclerView and is within 0..getItemCount()-1.
    final GraphicDescriptionBean bean = list.get(position);
    if (bean != null && holder != null) {
      switch (bean.getType()) {
        case GraphicDescriptionType.IMAGE:
          holder.show(holder.showImage);
          // The image row hides the edit text through show, but the text below is still applied to
          // the hidden EditText.
          GlideUtil.show(context, holder.showImage, bean.getImagePath());
          // Record the aspect ratio once the image view has been laid out
          if (bean.getAspectRatio() <= 0) {
            // Waits for a layout with real sizes, then removes itself so it fires only once; for
            // example a 600x400 view stores 1.5.
            holder.showImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public void onGlobalLayout() {
                int width = holder.showImage.getWidth();
                int height = holder.showImage.getHeight();
                if (width > 0 && height > 0) {
                  holder.showImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                  bean.setAspectRatio(width * 1f / height);
                }
              }
            });
          }
          break;
        case GraphicDescriptionType.TEXT:
          holder.show(holder.showEditText);
          // Text rows re-measure on every bind, whatever ratio is stored, since the height follows
          // the text.
          holder.showEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
              int width = holder.showEditText.getWidth();
              int height = holder.showEditText.getHeight();
              if (width > 0 && height > 0) {
                holder.showEditText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                bean.setAspectRatio(width * 1f / height);
              }
            }
          });
          break;
        default:
      }
      // Setting text on the EditText also fires editOnTextChanged through the binding's watcher,
      // which writes the text back into the bean at the holder's adapter position.
      if (bean.getText() != null) {
        holder.showEditText.setText(bean.getText());
      } else if (bean.getType() == GraphicDescriptionType.TEXT) {
        // A text row with no text yet still clears what this holder showed for an earlier row.
        holder.showEditText.setText(null);
        bean.setText(null);
      }
    }
    // Arrow rule: one row hides both arrows, the first row hides up, the last row hides down, and
    // any other row shows both. With three rows: row 0 shows down only, row 1 both, row 2 up only.
    if (list.size() == 1 && position == 0) {
      UiUtil.gone(holder.moveDown);
      UiUtil.gone(holder.moveUp);
    } else if (position == 0) {
      UiUtil.visible(holder.moveDown);
      UiUtil.gone(holder.moveUp);
    } else if (position == (list.size() - 1)) {
      UiUtil.gone(holder.moveDown);
      UiUtil.visible(holder.moveUp);
    } else {
      UiUtil.visible(holder.moveDown);
      UiUtil.visible(holder.moveUp);
    }
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return list != null ? list.size() : 0;
  }

  /**
   * Swaps the shared reference and rebinds every row.
   */
  public void updateList(List<GraphicDescriptionBean> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  @Override
  public long getItemId(int position) {
    // Ids follow position, so a moved item takes the id of the slot it lands in.
    return position;
  }

  /**
   * An inner, non-static class, so editOnTextChanged can read the adapter's current list.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    private OnAdapterItemClickListener onClickItemListener = null;
    private OnAdapterItemClickListener onClickDeleteListener = null;
    private OnAdapterItemClickListener onClickInsetListener = null;
    private OnAdapterItemClickListener onClickMoveUpListener = null;
    private OnAdapterItemClickListener onClickMoveDownListener = null;
    @BindView(R.id.graphic_description_layout_item_show_image)
    public ImageView showImage;
    @BindView(R.id.graphic_description_layout_item_show_edit_text)
    public EditText showEditText;
    @BindView(R.id.graphic_description_layout_item_delete)
    public View delete;
    @BindView(R.id.graphic_description_layout_item_insert)
    public View insert;
    @BindView(R.id.graphic_description_layout_item_move_up)
    public View moveUp;
    @BindView(R.id.graphic_description_layout_item_move_down)
    public View moveDown;

    public ViewHolder(View itemView, OnAdapterItemClickListener onClickItemListener, OnAdapterItemClickListener onClickDeleteListener, OnAdapterItemClickListener onClickInsetListener, OnAdapterItemClickListener onClickMoveUpListener, OnAdapterItemClickListener onClickMoveDownListener) {
      super(itemView);
      this.onClickItemListener = onClickItemListener;
      this.onClickDeleteListener = onClickDeleteListener;
      this.onClickInsetListener = onClickInsetListener;
      this.onClickMoveUpListener = onClickMoveUpListener;
      this.onClickMoveDownListener = onClickMoveDownListener;

      ButterKnife.bind(this, itemView);
      UiUtil.visibleListener(showImage, new UiUtil.OnViewVisibleListener() {
        @Override
        public void visible(View view) {

        }
      });
    }

    @OnTextChanged(R.id.graphic_description_layout_item_show_edit_text)
    public void editOnTextChanged(CharSequence s, int start, int before, int count) {
      // getAdapterPosition is -1 while an update is pending, and the list may have shrunk since
      // binding, so both ends are checked before indexing.
      int position = getAdapterPosition();
      if (position < 0 || position >= list.size()) {
        return;
      }
      GraphicDescriptionBean bean = list.get(position);
      if (bean != null) {
        // The text is copied out as a String, so the bean does not hold the EditText's live
        // buffer.
        bean.setText(s.toString());
        int width = showEditText.getWidth();
        int height = showEditText.getHeight();
        // Before first layout both sizes are 0, so the ratio is skipped rather than dividing by a
        // zero height.
        if (width > 0 && height > 0) {
          bean.setAspectRatio(width * 1f / height);
        }
      }
    }

    @OnClick(R.id.graphic_description_layout_item_delete)
    public void clickItemDelete(View view) {
      if (onClickDeleteListener != null) {
        // Reports the whole row view and its adapter position, which can be -1 if the data changed
        // and has not been laid out again.
        onClickDeleteListener.onItemClick(itemView, getAdapterPosition());
      }
    }

    @OnClick(R.id.graphic_description_layout_item_insert)
    public void clickItemInsert(View view) {
      if (onClickInsetListener != null) {
        onClickInsetListener.onItemClick(itemView, getAdapterPosition());
      }
    }

    @OnClick(R.id.graphic_description_layout_item_move_up)
    public void clickItemMoveUp(View view) {
      if (onClickMoveUpListener != null) {
        onClickMoveUpListener.onItemClick(itemView, getAdapterPosition());
      }
    }

    @OnClick(R.id.graphic_description_layout_item_move_down)
    public void clickItemMoveDown(View view) {
      if (onClickMoveDownListener != null) {
        onClickMoveDownListener.onItemClick(itemView, getAdapterPosition());
      }
    }

    /**
     * Shows exactly one of the image and the edit text; passing any other view hides both.
     */
    public void show(View view) {
      if (view == showImage) {
        UiUtil.visible(showImage);
      } else {
        UiUtil.gone(showImage);
      }
      if (view == showEditText) {
        UiUtil.visible(showEditText);
      } else {
        UiUtil.gone(showEditText);
      }
    }

  }

}
