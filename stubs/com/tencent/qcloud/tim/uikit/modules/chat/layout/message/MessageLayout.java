/*
 * Stand-in for the Tencent IM UI kit's MessageLayout: the RecyclerView of a chat's messages, built in
 * code. Row 0 is a spacer header, so message i is at adapter position i + 1 (callers subtract 1 again,
 * as with the kit). A row shows the sender's initial as a rounded avatar and a bubble: text, an image
 * decoded from its file, a voice message that plays on tap, or a file name. Own messages sit on the right.
 * A long press on a bubble and a tap on an avatar go to the OnItemClickListener; showItemPopMenu offers
 * copy (text) and delete through the IM core stand-in.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.IMStandIn;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MESSAGE = 1;

    private final List<MessageInfo> dataSource = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private ChatInfo chatInfo = null;
    /** 头像圆角，dp */
    private int avatarRadius = 4;
    private OnItemClickListener onItemClickListener = null;
    private PopupWindow popupWindow = null;
    private MediaPlayer mediaPlayer = null;

    public MessageLayout(Context context) {
        super(context);
        init(context);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    /**
     * 头像圆角，dp；大于头像一半时为圆形
     */
    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * 消息的长按菜单：文字消息可复制，所有消息可删除
     *
     * @param index       消息在列表中的下标
     * @param messageInfo 消息
     * @param view        被长按的气泡
     */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        if (messageInfo == null) {
            return;
        }
        // Only copy (for text) and delete are offered here; the kit's own menu also lets the
        // sender revoke their own messages.
        final List<PopMenuAction> actions = new ArrayList<>();
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            PopMenuAction copy = new PopMenuAction();
            copy.setActionName("复制");
            copy.setActionClickListener(new PopActionClickListener() {
                @Override
                public void onActionClick(int position, Object data) {
                    ClipboardManager clipboard = (ClipboardManager) getContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText("message", ((MessageInfo) data).getText()));
                        ToastUtil.toastShortMessage("已复制");
                    }
                }
            });
            actions.add(copy);
        }
        PopMenuAction delete = new PopMenuAction();
        delete.setActionName("删除");
        delete.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                if (chatInfo != null) {
                    IMStandIn.deleteMessage(chatInfo.getId(), ((MessageInfo) data).getId());
                }
            }
        });
        actions.add(delete);

        ListView listView = new ListView(getContext());
        PopDialogAdapter popAdapter = new PopDialogAdapter();
        listView.setAdapter(popAdapter);
        popAdapter.setDataSource(actions);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int i, long l) {
                PopMenuAction action = actions.get(i);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(index, messageInfo);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        popupWindow = PopWindowUtil.popupWindow(listView, this, location[0], location[1] + view.getHeight() / 2);
    }

    /**
     * 设置聊天对象（显示对方名字用）
     */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        adapter.notifyDataSetChanged();
    }

    /**
     * 替换消息并滚到最新一条
     */
    public void setDataSource(List<MessageInfo> messages) {
        dataSource.clear();
        dataSource.addAll(messages);
        adapter.notifyDataSetChanged();
        scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        releasePlayer();
    }

    private void playVoice(MessageInfo messageInfo) {
        releasePlayer();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(messageInfo.getDataPath());
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    releasePlayer();
                }
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            releasePlayer();
            ToastUtil.toastShortMessage("语音播放失败");
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    private static Bitmap decodeImage(String path, int maxSize) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (bounds.outWidth / sample > maxSize * 2 || bounds.outHeight / sample > maxSize * 2) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : TYPE_MESSAGE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View header = new View(parent.getContext());
                header.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, dp(8)));
                return new RecyclerView.ViewHolder(header) {
                };
            }
            return new MessageHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MessageHolder) {
                ((MessageHolder) holder).bind(dataSource.get(position - 1));
            }
        }

        @Override
        public int getItemCount() {
            return dataSource.size() + 1;
        }
    }

    private class MessageHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final TextView avatar;
        final LinearLayout bubble;

        MessageHolder(Context context) {
            super(new LinearLayout(context));
            row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(dp(12), dp(6), dp(12), dp(6));

            avatar = new TextView(context);
            avatar.setGravity(Gravity.CENTER);
            avatar.setTextColor(Color.WHITE);
            avatar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            avatar.setLayoutParams(new LinearLayout.LayoutParams(dp(40), dp(40)));
            avatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (onItemClickListener != null && position > 0) {
                        onItemClickListener.onUserIconClick(view, position, dataSource.get(position - 1));
                    }
                }
            });

            bubble = new LinearLayout(context);
            bubble.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            bubbleParams.leftMargin = dp(8);
            bubbleParams.rightMargin = dp(8);
            bubble.setLayoutParams(bubbleParams);
            bubble.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = getAdapterPosition();
                    if (onItemClickListener != null && position > 0) {
                        onItemClickListener.onMessageLongClick(view, position, dataSource.get(position - 1));
                        return true;
                    }
                    return false;
                }
            });
        }

        void bind(final MessageInfo messageInfo) {
            boolean self = messageInfo.isSelf();
            row.removeAllViews();
            row.setGravity(self ? Gravity.END : Gravity.START);
            if (self) {
                row.addView(bubble);
                row.addView(avatar);
            } else {
                row.addView(avatar);
                row.addView(bubble);
            }

            String name;
            if (self) {
                name = "我";
            } else if (chatInfo != null && !TextUtils.isEmpty(chatInfo.getChatName())) {
                name = chatInfo.getChatName();
            } else {
                name = messageInfo.getFromUser();
            }
            avatar.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1));
            GradientDrawable avatarBackground = new GradientDrawable();
            avatarBackground.setColor(Color.parseColor(self ? "#6FA86F" : "#8FA9C6"));
            avatarBackground.setCornerRadius(Math.min(dp(avatarRadius), dp(20)));
            avatar.setBackground(avatarBackground);

            GradientDrawable bubbleBackground = new GradientDrawable();
            bubbleBackground.setColor(Color.parseColor(self ? "#A0E759" : "#FFFFFF"));
            bubbleBackground.setCornerRadius(dp(6));
            bubble.setBackground(bubbleBackground);
            bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
            bubble.removeAllViews();
            bubble.setOnClickListener(null);

            Context context = itemView.getContext();
            switch (messageInfo.getMsgType()) {
                case MessageInfo.MSG_TYPE_IMAGE: {
                    // The picture is decoded from its file synchronously on every bind; the kit
                    // loads message images asynchronously.
                    Bitmap bitmap = decodeImage(messageInfo.getDataPath(), dp(160));
                    if (bitmap != null) {
                        ImageView image = new ImageView(context);
                        image.setAdjustViewBounds(true);
                        image.setMaxWidth(dp(160));
                        image.setMaxHeight(dp(160));
                        image.setImageBitmap(bitmap);
                        bubble.addView(image);
                    } else {
                        bubble.addView(textView(context, messageInfo.getSummary()));
                    }
                    break;
                }
                case MessageInfo.MSG_TYPE_AUDIO: {
                    bubble.addView(textView(context, "语音 " + messageInfo.getDuration() + "″"));
                    bubble.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            playVoice(messageInfo);
                        }
                    });
                    break;
                }
                case MessageInfo.MSG_TYPE_FILE:
                    bubble.addView(textView(context, "[文件] " + new File(messageInfo.getDataPath()).getName()));
                    break;
                default:
                    bubble.addView(textView(context, messageInfo.getText()));
                    break;
            }
        }

        private TextView textView(Context context, String text) {
            TextView textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setMaxWidth(dp(230));
            textView.setText(text);
            return textView;
        }
    }
}
