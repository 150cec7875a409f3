/*
 * Stand-in for the Tencent IM UI kit's InputLayout: the input area under a chat, built in code. A row
 * [语音/键盘][text box or 按住 说话][+ or 发送] and a "more" panel with 图片 (pick from the gallery),
 * 拍照 (camera) and 文件 (pick any file; removed by disableSendFileAction(true)). Text, pictures, files
 * and recorded voice go to the chat's peer through the in-memory IM core stand-in (IMStandIn); picked
 * content is copied into files/tim/ first, since messages carry a file path. Results of the gallery,
 * camera and file pickers come back through a headless support Fragment added to the hosting
 * FragmentActivity. The camera writes through the app's FileProvider (authority <package>.fileprovider).
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.IMStandIn;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike the kit's InputLayout, this stub has no emoji panel and no video recording, and it sends
 * each message itself through IMStandIn instead of handing it to the chat layout, which in the kit
 * sends it through the IM SDK.
 */
public class InputLayout extends LinearLayout {

    private static final String PICK_FRAGMENT_TAG = "tim_input_pick";
    private static final int REQUEST_IMAGE = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_FILE = 3;

    private TextView voiceSwitch;
    private EditText input;
    private TextView holdToTalk;
    private TextView moreButton;
    private TextView sendButton;
    private LinearLayout morePanel;

    private ChatInfo chatInfo = null;
    private boolean sendFileDisabled = false;

    private MediaRecorder recorder = null;
    private String recordPath = null;
    private long recordStart = 0;

    public InputLayout(Context context) {
        super(context);
        init(context);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F1F1F1"));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(8), dp(6), dp(8), dp(6));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        voiceSwitch = button(context, "语音");
        bar.addView(voiceSwitch);

        input = new EditText(context);
        input.setMaxLines(4);
        input.setHint("输入消息");
        input.setMinHeight(dp(38));
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        input.setPadding(dp(8), dp(6), dp(8), dp(6));
        input.setBackground(rounded(Color.WHITE));
        LayoutParams inputParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        inputParams.leftMargin = dp(6);
        inputParams.rightMargin = dp(6);
        bar.addView(input, inputParams);

        holdToTalk = new TextView(context);
        holdToTalk.setText("按住 说话");
        holdToTalk.setGravity(Gravity.CENTER);
        holdToTalk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        holdToTalk.setTextColor(Color.parseColor("#333333"));
        holdToTalk.setBackground(rounded(Color.WHITE));
        holdToTalk.setVisibility(GONE);
        LayoutParams talkParams = new LayoutParams(0, dp(38), 1);
        talkParams.leftMargin = dp(6);
        talkParams.rightMargin = dp(6);
        bar.addView(holdToTalk, talkParams);

        moreButton = button(context, "+");
        bar.addView(moreButton);

        sendButton = button(context, "发送");
        sendButton.setTextColor(Color.WHITE);
        sendButton.setBackground(rounded(Color.parseColor("#3CB371")));
        sendButton.setVisibility(GONE);
        bar.addView(sendButton);

        morePanel = new LinearLayout(context);
        morePanel.setOrientation(HORIZONTAL);
        morePanel.setPadding(dp(8), dp(8), dp(8), dp(12));
        morePanel.setVisibility(GONE);
        addView(morePanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        buildMoreActions();

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                boolean hasText = editable.length() > 0;
                sendButton.setVisibility(hasText ? VISIBLE : GONE);
                moreButton.setVisibility(hasText ? GONE : VISIBLE);
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendText();
            }
        });
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                morePanel.setVisibility(morePanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        voiceSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean toVoice = holdToTalk.getVisibility() != VISIBLE;
                holdToTalk.setVisibility(toVoice ? VISIBLE : GONE);
                input.setVisibility(toVoice ? GONE : VISIBLE);
                voiceSwitch.setText(toVoice ? "键盘" : "语音");
            }
        });
        holdToTalk.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        holdToTalk.setText("松开 发送");
                        startRecord();
                        return true;
                    case MotionEvent.ACTION_UP:
                        holdToTalk.setText("按住 说话");
                        stopRecord(true);
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        holdToTalk.setText("按住 说话");
                        stopRecord(false);
                        return true;
                    default:
                        return true;
                }
            }
        });
    }

    /**
     * 是否去掉“文件”发送项
     */
    public void disableSendFileAction(boolean disable) {
        sendFileDisabled = disable;
        buildMoreActions();
    }

    /**
     * 设置聊天对象，发出的消息都给它
     */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    private void buildMoreActions() {
        morePanel.removeAllViews();
        addMoreAction("图片", new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startPick(intent, REQUEST_IMAGE, null);
            }
        });
        addMoreAction("拍照", new OnClickListener() {
            @Override
            public void onClick(View view) {
                startCamera();
            }
        });
        if (!sendFileDisabled) {
            addMoreAction("文件", new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startPick(intent, REQUEST_FILE, null);
                }
            });
        }
    }

    private void addMoreAction(String name, OnClickListener listener) {
        TextView action = new TextView(getContext());
        action.setText(name);
        action.setGravity(Gravity.CENTER);
        action.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        action.setTextColor(Color.parseColor("#333333"));
        action.setBackground(rounded(Color.WHITE));
        action.setOnClickListener(listener);
        LayoutParams params = new LayoutParams(dp(60), dp(60));
        params.rightMargin = dp(12);
        morePanel.addView(action, params);
    }

    private void sendText() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        if (chatInfo == null || IMStandIn.sendText(chatInfo.getId(), text) == null) {
            ToastUtil.toastShortMessage("发送失败");
            return;
        }
        input.setText("");
    }

    private void startCamera() {
        Context context = getContext();
        File dir = new File(context.getFilesDir(), "tim/camera");
        dir.mkdirs();
        File photo = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photo);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (IllegalArgumentException e) {
            ToastUtil.toastShortMessage("无法拍照");
            return;
        }
        startPick(intent, REQUEST_CAMERA, photo.getAbsolutePath());
    }

    private void startPick(Intent intent, int requestCode, String cameraPath) {
        if (chatInfo == null) {
            return;
        }
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        Fragment found = manager.findFragmentByTag(PICK_FRAGMENT_TAG);
        PickFragment fragment;
        if (found instanceof PickFragment) {
            fragment = (PickFragment) found;
        } else {
            fragment = new PickFragment();
            manager.beginTransaction().add(fragment, PICK_FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        fragment.peerId = chatInfo.getId();
        fragment.cameraPath = cameraPath;
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toastShortMessage("没有可用的应用");
        }
    }

    private void startRecord() {
        if (chatInfo == null) {
            return;
        }
        File dir = new File(getContext().getFilesDir(), "tim/voice");
        dir.mkdirs();
        recordPath = new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
            recordStart = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            releaseRecorder();
            ToastUtil.toastShortMessage("录音失败，请检查录音权限");
        }
    }

    private void stopRecord(boolean send) {
        if (recorder == null) {
            return;
        }
        boolean recorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            recorded = false;
        }
        releaseRecorder();
        int duration = (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000);
        File file = new File(recordPath);
        if (!send || !recorded) {
            file.delete();
            return;
        }
        if (duration < 1) {
            file.delete();
            ToastUtil.toastShortMessage("说话时间太短");
            return;
        }
        if (IMStandIn.sendVoice(chatInfo.getId(), recordPath, duration) == null) {
            ToastUtil.toastShortMessage("发送失败");
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRecord(false);
    }

    private TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(Color.parseColor("#333333"));
        button.setMinWidth(dp(38));
        button.setPadding(dp(8), 0, dp(8), 0);
        button.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, dp(38)));
        return button;
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(4));
        return drawable;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * 接收图片、拍照、文件选择结果并发出消息（无界面）
     */
    public static class PickFragment extends Fragment {
        private String peerId = null;
        private String cameraPath = null;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Context context = getContext();
            if (resultCode != Activity.RESULT_OK || peerId == null || context == null) {
                return;
            }
            MessageInfo sent = null;
            switch (requestCode) {
                case REQUEST_CAMERA:
                    if (cameraPath != null && new File(cameraPath).length() > 0) {
                        sent = IMStandIn.sendImage(peerId, cameraPath);
                    }
                    break;
                case REQUEST_IMAGE:
                    if (data != null && data.getData() != null) {
                        String path = copyToFile(context, data.getData(), "image");
                        sent = path == null ? null : IMStandIn.sendImage(peerId, path);
                    }
                    break;
                case REQUEST_FILE:
                    if (data != null && data.getData() != null) {
                        String path = copyToFile(context, data.getData(), "file");
                        sent = path == null ? null : IMStandIn.sendFile(peerId, path);
                    }
                    break;
                default:
                    return;
            }
            if (sent == null) {
                ToastUtil.toastShortMessage("发送失败");
            }
        }

        private static String copyToFile(Context context, Uri uri, String dirName) {
            String name = uri.getLastPathSegment();
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                        null, null, null);
                if (cursor != null && cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(0))) {
                    name = cursor.getString(0);
                }
            } catch (RuntimeException ignored) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (TextUtils.isEmpty(name)) {
                name = "content";
            }
            File dir = new File(context.getFilesDir(), "tim/" + dirName);
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + "_" + name.replace('/', '_'));
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new IOException("no content: " + uri);
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException | RuntimeException e) {
                file.delete();
                return null;
            }
            return file.getAbsolutePath();
        }
    }
}
