/*
 * Shows a chat conversation in a RecyclerView, one ChatMessagesBean per row. init reads item
 * dimensions once, when the adapter is built, and derives the pixel width budget for speech rows
 * from the display width. onBindViewHolder places a message on the right when isSend is true and
 * on the left otherwise, and shows the time label only on the first row. It also reveals exactly
 * one of the text, speech or image views to match the message type. The three listeners are copied
 * into each ViewHolder when it is created, and the holder reports clicks and long presses back to
 * them with the row's adapter position.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.brinobex.product.ui.RadiusClipLinearLayout;
import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.ChatMessagesBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.OnAdapterItemLongClickListener;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天对话消息的Adapter
 */
public class ChatMessagesAdapter extends RecyclerView.Adapter<ChatMessagesAdapter.ViewHolder> {
    /**
     * Context
     */
    private Context context;
    /**
     * 语音内容最大长度 60s
     */
    private final int SPEECH_MAX_LENGTH = 60;
    /**
     * 数据集合
     */
    private List<ChatMessagesBean> list = new ArrayList<>();
    /**
     * item弧度
     */
    private int contentItemRadius = 0;
    /**
     * 语音输入长度最短宽度
     */
    private int speechLengthMinWidth = 0;
    /**
     * 语音输入最长宽度
     */
    private int speechShowWidth = 0;

    /**
     * 语音输入点击事件
     */
    private OnAdapterItemClickListener onSpeedClickListener = null;

    /**
     * Item长按事件
     */
    private OnAdapterItemLongClickListener onAdapterItemLongClickListener = null;

    /**
     * 对方头像的点击事件
     */
    private OnAdapterItemClickListener onClickTargetUserListener = null;

    /**
     * init must run after context is stored, because it reads resources through context. The list
     * is kept by reference and may be null. As an example of what init derives: a display width of
     * 1080 px, avatars of 120, a margin of 20, a speech icon of 40 and a minimum speech width of
     * 100 give speechShowWidth = 1080 − (240 + 140 + 40 + 100) = 560.
     */
    public ChatMessagesAdapter(Context context, List<ChatMessagesBean> list) {
        this.context = context;
        this.list = list;
        //初始化
        init();
    }

    /**
     * 返回数据
     *
     * @return List
     */
    public List<ChatMessagesBean> getList() {
        return list;
    }

    /**
     * 初始化
     */
    private void init() {
        //获取资源
        Resources resources = context.getResources();
        //获取Item的圆角
        contentItemRadius = resources.getDimensionPixelOffset(R.dimen.chat_message_list_item_radius);
        //获取边框外边
        int margin = resources.getDimensionPixelOffset(R.dimen.chat_message_list_item_margin);
        //获取用户头像大小
        int userImageSize = resources.getDimensionPixelOffset(R.dimen.chat_message_list_item_image_size);
        //获取语音Item的图标宽度
        int speechContentIconSize = resources.getDimensionPixelOffset(R.dimen.chat_message_list_item_speech_icon_width);
        //获取语音输入长度的最短宽度
        speechLengthMinWidth = resources.getDimensionPixelOffset(R.dimen.chat_message_list_item_speech_min_width);
        //获取语音输入长度开始显示最长宽度
        int speechLengthMaxWidth = ProductUtil.getDisplayWidth(context);
        //减去前后回话的头像以及Margin
        speechLengthMaxWidth -= (userImageSize * 2 + margin * 4 + speechContentIconSize + margin * 3 + speechLengthMinWidth);
        //计算显示界面的长度
        speechShowWidth = speechLengthMaxWidth;
    }

    /**
     * 创建ViewHolder
     *
     * @param parent   RecyclerView
     * @param viewType type
     * @return RecyclerView.ViewHolder
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_message_list_item, parent, false);
        // The three listener fields are read now. Changing a listener through a setter later does
        // not reach holders that already exist.
        return new ViewHolder(view, onSpeedClickListener, onAdapterItemLongClickListener, onClickTargetUserListener);
    }

    /**
     * 获取对方头像的点击事件
     */
    public OnAdapterItemClickListener getOnClickTargetUserListener() {
        return onClickTargetUserListener;
    }

    /**
     * 目标用户点击选择
     */
    public void setOnClickTargetUserListener(OnAdapterItemClickListener onClickTargetUserListener) {
        this.onClickTargetUserListener = onClickTargetUserListener;
    }

    /**
     * 语音输入点击事件的处理
     */
    public void setOnSpeedClickListener(OnAdapterItemClickListener onSpeedClickListener) {
        // Like the other setters, this only affects holders created afterwards, since each holder
        // keeps its own copy.
        this.onSpeedClickListener = onSpeedClickListener;
    }

    /**
     * Item的长按事件处理
     */
    public void setOnAdapterItemLongClickListener(OnAdapterItemLongClickListener onAdapterItemLongClickListener) {
        this.onAdapterItemLongClickListener = onAdapterItemLongClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position must lie inside the list for get to succeed. A null element then leaves the row
        // unbound.
        ChatMessagesBean bean = list.get(position);
        // Only the row at position 0 shows its time. Every other row hides the time view with
        // gone, which also removes the space it takes.
        if (bean != null && holder != null) {
            //根据条目得到时间设置
            if (position == 0) {
                //显示
                UiUtil.visible(holder.time);
                //设置时间
                holder.time.setText(bean.getTime());
            } else {
                //隐藏
                UiUtil.gone(holder.time);
            }
            //显示用户头像
            if (bean.isSend()) {
                // Both branches set both avatars, the avatar image and the gravity, because a
                // recycled holder may have shown a message from the other side. invisible, unlike
                // gone, keeps the unused avatar's space.
                UiUtil.invisible(holder.leftUserImage);
                UiUtil.visible(holder.reightUserImage);
                //显示头像
                GlideUtil.show(context, holder.reightUserImage, bean.getThisUserImage());
                //设置显示位置
                holder.contentLayout.setGravity(Gravity.RIGHT);
            } else {
                UiUtil.visible(holder.leftUserImage);
                UiUtil.invisible(holder.reightUserImage);
                //显示头像
                GlideUtil.show(context, holder.leftUserImage, bean.getTargetUserImage());
                //设置显示位置
                holder.contentLayout.setGravity(Gravity.LEFT);
            }
            //设置条目内容
            switch (bean.getChatMessageType()) {
                // showContentView shows the text layout and hides the speech and image layouts, so
                // a recycled holder never shows two kinds of content.
                case TEXT:
                    //显示文字条目
                    showContentView(holder, holder.textContentLayout);
                    //设置内容
                    holder.textContent.setText(bean.getTextContent());
                    //设置背景
                    if (bean.isSend()) {
                        holder.textContentLayout.setBackgroundResource(R.drawable.chat_message_list_item_text_content_right_background);
                    } else {
                        holder.textContentLayout.setBackgroundResource(R.drawable.chat_message_list_item_text_content_left_background);
                    }
                    break;
                case SPEECH:
                    //显示语音条目
                    showContentView(holder, holder.speechContentLayout);
                    //设置背景
                    if (bean.isSend()) {
                        //设置Item指定方位的圆角
                        holder.speechContentLayout.setRightTopRadius(0);
                        // A sent speech bubble has a square right-top corner and a rounded
                        // left-top corner. A received one mirrors this, and the visible icon and
                        // the length text's gravity swap sides with it.
                        holder.speechContentLayout.setLeftTopRadius(contentItemRadius);
                        UiUtil.visible(holder.speechContentRightIcon);
                        UiUtil.gone(holder.speechContentLeftIcon);
                        holder.speechContentLength.setGravity(Gravity.LEFT);
                    } else {
                        //设置Item指定方位的圆角
                        holder.speechContentLayout.setRightTopRadius(contentItemRadius);
                        holder.speechContentLayout.setLeftTopRadius(0);
                        UiUtil.gone(holder.speechContentRightIcon);
                        UiUtil.visible(holder.speechContentLeftIcon);
                        holder.speechContentLength.setGravity(Gravity.RIGHT);
                    }
                    //设置语音输入时间
                    holder.speechContentLength.setText("" + bean.getSpeechConttentLength() + "＂");
                    //设置ItemLayout的宽度
                    holder.setSpeechWidth(bean.getSpeechConttentLength());
                    // The raw length is passed on. setSpeechWidth clamps it to SPEECH_MAX_LENGTH
                    // and maps it to a pixel width for the length label.
                    break;
                // Image rows only switch the visible view and show the bean's image. The avatar
                // and side set above still apply.
                case IMAGE:
                    //显示图片条目
                    showContentView(holder, holder.imageContentLayout);
                    //显示图片
                    GlideUtil.show(context, holder.imageContentLayout, bean.getImageContent());
                    break;
            }
        }
    }

    /**
     * 获取数量
     *
     * @return int
     */
    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked for a position.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than messages.
        return position;
    }

    /**
     * 更新数据
     *
     * @param list List<ChatMessagesBean>
     */
    public void updateList(List<ChatMessagesBean> list) {
        // The list is kept by reference and every visible row is rebound. Because only position 0
        // shows a time, the first message of the new list is the one that gets it.
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * 显示ContentView
     *
     * @param holder   ViewHolder
     * @param showView View
     */
    private void showContentView(ViewHolder holder, View showView) {
        // Returns without changes when either argument is null. Otherwise each of the three
        // content views is compared by identity with showView, so a view that is none of them
        // hides all three.
        if (holder == null || showView == null) {
            return;
        }
        if (showView == holder.textContentLayout) {
            UiUtil.visible(holder.textContentLayout);
        } else {
            UiUtil.gone(holder.textContentLayout);
        }
        if (showView == holder.speechContentLayout) {
            UiUtil.visible(holder.speechContentLayout);
        } else {
            UiUtil.gone(holder.speechContentLayout);
        }
        if (showView == holder.imageContentLayout) {
            UiUtil.visible(holder.imageContentLayout);
        } else {
            UiUtil.gone(holder.imageContentLayout);
        }
    }

    /**
     * Non-static inner class, so setSpeechWidth reads the adapter's speechShowWidth,
     * speechLengthMinWidth and SPEECH_MAX_LENGTH directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Copies of the adapter's listeners as they were when this holder was made.
         */
        private OnAdapterItemClickListener onSpeedClickListener = null;
        private OnAdapterItemLongClickListener onAdapterItemLongClickListener = null;
        private OnAdapterItemClickListener onClickTargetUserListener = null;
        /**
         * 创建UI空间ButterKnife
         */
        @BindView(R.id.chat_message_list_item_left_user_image)
        public ImageView leftUserImage;//左边的用户头像
        @BindView(R.id.chat_message_list_item_right_user_image)
        public ImageView reightUserImage;//右边的用户头像
        @BindView(R.id.chat_message_list_item_content_layout)
        public LinearLayout contentLayout;//回话内容的布局
        @BindView(R.id.chat_message_list_item_text_content_layout)
        public FrameLayout textContentLayout;//文字回话
        @BindView(R.id.chat_message_list_item_text_content)
        public TextView textContent;
        @BindView(R.id.chat_message_list_item_speech_content_layout)
        public RadiusClipLinearLayout speechContentLayout;//语音回话
        @BindView(R.id.chat_message_list_item_speech_content_left_icon)
        public View speechContentLeftIcon;
        @BindView(R.id.chat_message_list_item_speech_content_right_icon)
        public View speechContentRightIcon;
        @BindView(R.id.chat_message_list_item_speech_content_length)
        public TextView speechContentLength;
        @BindView(R.id.chat_message_list_item_image_content_layout)
        public ImageView imageContentLayout;
        @BindView(R.id.chat_message_list_item_time)
        public TextView time;

        public ViewHolder(View itemView, OnAdapterItemClickListener speedListener, OnAdapterItemLongClickListener longClickListener, OnAdapterItemClickListener targetUserListener) {
            super(itemView);
            onSpeedClickListener = speedListener;
            onAdapterItemLongClickListener = longClickListener;
            onClickTargetUserListener = targetUserListener;
            // bind fills the annotated fields and attaches the click and long-click methods below.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.chat_message_list_item_left_user_image)
        public void clickTargetUserHead() {
            // 根据绑定的点击事件，来设置ItemView的点击事件
            if (onClickTargetUserListener != null) {
                // Only the left avatar triggers this. The listener receives the whole item view,
                // not the avatar.
                onClickTargetUserListener.onItemClick(itemView, getAdapterPosition());
            }
        }

        @OnClick(R.id.chat_message_list_item_speech_content_layout)
        public void clickSpeech() {
            // 根据绑定的点击事件，来设置ItemView的点击事件
            if (onSpeedClickListener != null) {
                // The listener receives the item view and position; what a speech click does is
                // left to the listener.
                onSpeedClickListener.onItemClick(itemView, getAdapterPosition());
            }
        }

        @OnLongClick(R.id.chat_message_list_item_text_content_layout)
        public boolean longClickItemText() {
            if (onAdapterItemLongClickListener != null) {
                // The long-press methods pass the pressed content view rather than itemView. The
                // listener's result decides whether the press is consumed, and false is returned
                // when no listener is set.
                return onAdapterItemLongClickListener.onLongClick(textContentLayout, getAdapterPosition());
            }
            return false;
        }

        @OnLongClick(R.id.chat_message_list_item_speech_content_layout)
        public boolean longClickItemContent() {
            if (onAdapterItemLongClickListener != null) {
                return onAdapterItemLongClickListener.onLongClick(speechContentLayout, getAdapterPosition());
            }
            return false;
        }

        @OnLongClick(R.id.chat_message_list_item_image_content_layout)
        public boolean longClickItemImage() {
            if (onAdapterItemLongClickListener != null) {
                return onAdapterItemLongClickListener.onLongClick(imageContentLayout, getAdapterPosition());
            } else {
                return false;
            }
        }

        /**
         * 设置语音Item的宽度
         */
        public void setSpeechWidth(int length) {
            // A negative length skips scaling and lets the label wrap its text.
            if (length < 0) {
                UiUtil.setViewWidth(speechContentLength, LinearLayout.LayoutParams.WRAP_CONTENT);
                return;
            }
            //获取最长宽度
            if (length > SPEECH_MAX_LENGTH) {
                // Lengths above SPEECH_MAX_LENGTH are clamped, so a 90 s message is as wide as a
                // 60 s one.
                length = SPEECH_MAX_LENGTH;
            }
            //每秒的宽度比例
            double lengthPx = (speechShowWidth * 1.0) / (SPEECH_MAX_LENGTH - 1);
            //计算新的宽度
            int newWidth = ((int) (lengthPx * (length - 1)) + speechLengthMinWidth);
            //设置长度
            if (newWidth >= speechLengthMinWidth) {
                UiUtil.setViewWidth(speechContentLength, newWidth);
            } else {
                UiUtil.setViewWidth(speechContentLength, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
