/*
 * Stand-in for the Tencent IM UI kit's ConversationListLayout: the RecyclerView of conversations, built
 * in code. A row shows the peer's initial as its icon with the unread badge on it, the title, the last
 * message and its time; pinned rows have a grey background. The badge takes its look from
 * TIMBadgeConfig; dragged farther than the configured distance it disappears and the
 * OnTIMBadgeHideListener is told. ConversationLayout fills it from the IM core stand-in.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.ui.badge.OnTIMBadgeHideListener;
import com.tencent.qcloud.tim.uikit.ui.badge.TIMBadgeConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo conversationInfo);
    }

    private final List<ConversationInfo> dataSource = new ArrayList<>();
    private final ListAdapter adapter = new ListAdapter();

    /** 标题、最后一条消息、时间的文字大小，sp */
    private int itemTopTextSize = 16;
    private int itemBottomTextSize = 13;
    private int itemDateTextSize = 12;
    private boolean itemRoundIcon = false;
    private boolean itemUnreadDotDisabled = false;

    private OnItemClickListener onItemClickListener = null;
    private OnItemLongClickListener onItemLongClickListener = null;
    private OnTIMBadgeHideListener onTIMBadgeHideListener = null;

    public ConversationListLayout(Context context) {
        super(context);
        init(context);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConversationListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    public void setItemTopTextSize(int size) {
        itemTopTextSize = size;
        adapter.notifyDataSetChanged();
    }

    public void setItemBottomTextSize(int size) {
        itemBottomTextSize = size;
        adapter.notifyDataSetChanged();
    }

    public void setItemDateTextSize(int size) {
        itemDateTextSize = size;
        adapter.notifyDataSetChanged();
    }

    /**
     * 头像是否为圆形（否则为圆角方形）
     */
    public void enableItemRoundIcon(boolean round) {
        itemRoundIcon = round;
        adapter.notifyDataSetChanged();
    }

    /**
     * 是否不显示未读角标
     */
    public void disableItemUnreadDot(boolean disable) {
        itemUnreadDotDisabled = disable;
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    void setOnTIMBadgeHideListener(OnTIMBadgeHideListener listener) {
        onTIMBadgeHideListener = listener;
    }

    /**
     * 替换列表内容
     */
    void setDataSource(List<ConversationInfo> conversations) {
        dataSource.clear();
        dataSource.addAll(conversations);
        adapter.notifyDataSetChanged();
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    private static String formatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return DateFormat.format("yyyy/MM/dd", time).toString();
        }
        if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            return DateFormat.format("MM/dd", time).toString();
        }
        return DateFormat.format("HH:mm", time).toString();
    }

    private class ListAdapter extends RecyclerView.Adapter<ItemHolder> {

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            holder.bind(dataSource.get(position));
        }

        @Override
        public int getItemCount() {
            return dataSource.size();
        }
    }

    private class ItemHolder extends RecyclerView.ViewHolder implements UnreadBadge.OnHideListener {
        final TextView icon;
        final UnreadBadge badge;
        final TextView title;
        final TextView lastMessage;
        final TextView time;

        ItemHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), dp(10), dp(16), dp(10));
            row.setClipChildren(false);

            FrameLayout iconFrame = new FrameLayout(context);
            iconFrame.setClipChildren(false);
            row.addView(iconFrame, new LinearLayout.LayoutParams(dp(52), dp(52)));

            icon = new TextView(context);
            icon.setGravity(Gravity.CENTER);
            icon.setTextColor(Color.WHITE);
            icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            iconFrame.addView(icon, new FrameLayout.LayoutParams(dp(46), dp(46), Gravity.BOTTOM | Gravity.START));

            badge = new UnreadBadge(context);
            badge.setOnHideListener(this);
            iconFrame.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams textsParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            textsParams.leftMargin = dp(12);
            row.addView(texts, textsParams);

            LinearLayout topRow = new LinearLayout(context);
            topRow.setOrientation(LinearLayout.HORIZONTAL);
            topRow.setGravity(Gravity.CENTER_VERTICAL);
            texts.addView(topRow, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            title = new TextView(context);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            title.setTextColor(Color.parseColor("#333333"));
            topRow.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

            time = new TextView(context);
            time.setTextColor(Color.parseColor("#999999"));
            LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            timeParams.leftMargin = dp(8);
            topRow.addView(time, timeParams);

            lastMessage = new TextView(context);
            lastMessage.setSingleLine(true);
            lastMessage.setEllipsize(TextUtils.TruncateAt.END);
            lastMessage.setTextColor(Color.parseColor("#999999"));
            LinearLayout.LayoutParams lastParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            lastParams.topMargin = dp(4);
            texts.addView(lastMessage, lastParams);

            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (onItemClickListener != null && position >= 0 && position < dataSource.size()) {
                        onItemClickListener.onItemClick(view, position, dataSource.get(position));
                    }
                }
            });
            row.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = getAdapterPosition();
                    if (onItemLongClickListener != null && position >= 0 && position < dataSource.size()) {
                        onItemLongClickListener.OnItemLongClick(view, position, dataSource.get(position));
                        return true;
                    }
                    return false;
                }
            });
        }

        void bind(ConversationInfo info) {
            itemView.setBackgroundColor(info.isTop() ? Color.parseColor("#F2F2F2") : Color.WHITE);

            String name = info.getTitle() == null ? "" : info.getTitle();
            icon.setText(name.isEmpty() ? "" : name.substring(0, 1));
            GradientDrawable iconBackground = new GradientDrawable();
            iconBackground.setColor(Color.parseColor("#8FA9C6"));
            if (itemRoundIcon) {
                iconBackground.setShape(GradientDrawable.OVAL);
            } else {
                iconBackground.setCornerRadius(dp(6));
            }
            icon.setBackground(iconBackground);

            title.setText(name);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTopTextSize);

            MessageInfo last = info.getLastMessage();
            lastMessage.setText(last == null ? "" : last.getSummary());
            lastMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemBottomTextSize);
            time.setText(last == null ? "" : formatTime(last.getMsgTime()));
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemDateTextSize);

            int unread = info.getUnRead();
            badge.applyConfig();
            if (unread > 0 && !itemUnreadDotDisabled) {
                badge.setText(unread > 99 ? "99+" : String.valueOf(unread));
                badge.setVisibility(VISIBLE);
            } else {
                badge.setVisibility(GONE);
            }
        }

        @Override
        public void onHide(View badgeView) {
            int position = getAdapterPosition();
            if (onTIMBadgeHideListener != null && position >= 0 && position < dataSource.size()) {
                onTIMBadgeHideListener.hide(badgeView, position, dataSource.get(position));
            }
        }
    }

    /**
     * 未读角标：按 TIMBadgeConfig 绘制，可拖拽，拖出最大距离后消失
     */
    static class UnreadBadge extends TextView {

        interface OnHideListener {
            void onHide(View badgeView);
        }

        private OnHideListener onHideListener = null;
        private float downX = 0;
        private float downY = 0;

        UnreadBadge(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setSingleLine(true);
            applyConfig();
        }

        void setOnHideListener(OnHideListener listener) {
            onHideListener = listener;
        }

        void applyConfig() {
            TIMBadgeConfig config = TIMBadgeConfig.getInstance(getContext());
            int padding = config.getPadding();
            setTextSize(TypedValue.COMPLEX_UNIT_PX, config.getTextSize());
            setTextColor(config.getTextColor());
            setPadding(padding, padding / 2, padding, padding / 2);
            setMinWidth(config.getTextSize() + padding);
            GradientDrawable panel = new GradientDrawable();
            panel.setColor(config.getPanelColor());
            panel.setCornerRadius(config.getTextSize() + padding);
            setBackground(panel);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            TIMBadgeConfig config = TIMBadgeConfig.getInstance(getContext());
            if (!config.isAllowDrag()) {
                return super.onTouchEvent(event);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    setTranslationX(event.getRawX() - downX);
                    setTranslationY(event.getRawY() - downY);
                    return true;
                case MotionEvent.ACTION_UP:
                    double distance = Math.hypot(event.getRawX() - downX, event.getRawY() - downY);
                    setTranslationX(0);
                    setTranslationY(0);
                    if (distance > config.getTouchMoveMax()) {
                        setVisibility(GONE);
                        if (onHideListener != null) {
                            onHideListener.onHide(this);
                        }
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    setTranslationX(0);
                    setTranslationY(0);
                    return true;
                default:
                    return true;
            }
        }
    }
}
