/*
 * Collects feedback text, an optional name and phone number, and up to three images, then posts
 * them to the server. Typing in the content field refreshes the length counter and switches the
 * submit button on or off. The grid's add tile opens PhotoActivity with the number of free slots.
 * Paths it returns are uploaded, and the server paths that come back are appended to
 * selectImageList. The grid adapter is built once and refreshed through updateList afterwards.
 * Submitting re-checks the button state, validates the input, gathers the uploaded paths and
 * closes the screen when the server reports success.
 */
package com.ixrotro.smell.shop.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.photo.PhotoActivity;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.SelectImageBean;
import com.ixrotro.smell.shop.ui.LengthEditText;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.ShowGridLayoutManager;
import com.ixrotro.smell.shop.ui.adapter.FeedbackSelectImageAdapter;
import com.ixrotro.smell.shop.util.PatternUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;
import com.ixrotro.smell.shop.util.http.OnUploadSuccessListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

// 意见反馈
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.feedback_act_feedback_content_edit) public LengthEditText feedbackContentEdit;
    @BindView(R.id.feedback_act_feedback_content_edit_length) public TextView feedbackContentEditLength;
    @BindView(R.id.feedback_act_name_edit) public TextView nameEdit;
    @BindView(R.id.feedback_act_phone_number_edit) public TextView phoneNumberEdit;
    @BindView(R.id.feedback_act_click_next_step) public TextView nextStep;
    @BindView(R.id.feedback_act_show_image_recycler_view) public RecyclerView recyclerView;

    /**
     * Cap on images, shared by the adapter and by clickAdd's free-slot count; for example, with
     * two already selected, PhotoActivity may return at most one more.
     */
    private final int MAX_IMAGE_SUM = 3;
    /**
     * Holds the server paths returned by the upload callback, not the local picks. It is filled
     * only there and read by submitFeedback.
     */
    private List<SelectImageBean> selectImageList = new ArrayList<>();
    private FeedbackSelectImageAdapter selectImageAdapter = null;

    /**
     * Fires on every edit, including paste and clear, so the counter and the button state always
     * follow the current text.
     */
    @OnTextChanged(R.id.feedback_act_feedback_content_edit)
    public void editOnTextChanged(CharSequence s, int start, int before, int count) {
        updateEditLength();
        updateNextUI();
    }

    @OnClick({R.id.feedback_act_back, R.id.feedback_act_title})
    public void actBack() {
        finish();
    }

    @OnClick(R.id.feedback_act_click_next_step)
    public void clickNextStep() {
        // Recomputes the state from the current text so the decision rests on the latest content,
        // not on the last watcher call.
        updateNextUI();
        if (!nextStep.isEnabled()) {
            return;
        }
        submitFeedback();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 262: photo selection request, 260: photo selection returned
        if (requestCode != AppStr.REPORT_ACTIVITY_SELECT_IMAGE_BACK) return;
        // A result with no intent, such as the picker closing without a selection, carries nothing
        // to read.
        if (data == null) return;

        if (resultCode != AppStr.PHOTO_ACTIVITY_SELECT_SUCCESS_BACK) return;
        // The extra is a JSON array of paths; for example, ["a.jpg","b.jpg"] yields two entries
        // that go out in a single upload call.
        String backStr = data.getStringExtra("PHOTO_ACTIVITY_SELECT_BACK_STR");
        if (ProductUtil.isNull(backStr)) return;
        List<String> backList = JSON.parseArray(backStr, String.class);
        if (ProductUtil.isNull(backList)) return;
        uploadFeedbackImage(backList);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must come before init, which touches recyclerView and the length views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        updateRecyclerView();
        updateEditLength();
    }

    private void updateEditLength() {
        // Shown as "current/max字"; for example, 12 characters with a maximum of 200 gives
        // "12/200字".
        String temp = feedbackContentEdit.getRealLength() + "/" + feedbackContentEdit.getMaxLength() + "字";
        feedbackContentEditLength.setText(temp);
    }

    private void updateNextUI() {
        // The button is enabled only when the content has text; the null check covers calls made
        // after the binding has cleared the field.
        boolean isEnable = feedbackContentEdit != null && !ProductUtil.isNull(feedbackContentEdit.getText().toString());
        // setEnabled is called only when the state actually changes.
        if (nextStep.isEnabled() != isEnable) {
            nextStep.setEnabled(isEnable);
        }
    }

    private void updateRecyclerView() {
        // The first call builds the adapter, a 4-column grid and the delete and add listeners.
        // Later calls only pass the current list to updateList.
        if (selectImageAdapter == null) {
            selectImageAdapter = new FeedbackSelectImageAdapter(this, selectImageList, MAX_IMAGE_SUM);
            recyclerView.setAdapter(selectImageAdapter);
            recyclerView.setLayoutManager(new ShowGridLayoutManager(this, 4));
            selectImageAdapter.setOnClickDeleteItemListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickDeleteImage(position);
                }
            });
            selectImageAdapter.setOnClickAddListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickAdd();
                }
            });
        } else {
            selectImageAdapter.updateList(selectImageList);
        }
    }

    private void clickAdd() {
        if (selectImageList == null) selectImageList = new ArrayList<>();

        // For example, with MAX_IMAGE_SUM 3 and one image chosen, maxSum is 2; at 3 images it is 0
        // and the picker is not opened.
        int maxSum = MAX_IMAGE_SUM - selectImageList.size();
        if (maxSum <= 0) return;

        Intent intent = new Intent(this, PhotoActivity.class);
        intent.putExtra("PHOTO_ACTIVITY_SELECT_MAX_SUM", maxSum);
        startActivityForResult(intent, AppStr.REPORT_ACTIVITY_SELECT_IMAGE_BACK);
    }

    private void clickDeleteImage(int index) {
        // Ignores positions that no longer match the list, for example a stale tap after a
        // deletion.
        if (index < 0 || index >= selectImageList.size()) return;

        selectImageList.remove(index);
        updateRecyclerView();
    }

    private void uploadFeedbackImage(List<String> imageList) {
        if (ProductUtil.isNull(imageList)) return;

        // filePath in the callback is parsed as a JSON array of server paths. Each non-empty entry
        // becomes a SelectImageBean, and then the grid is refreshed.
        HttpUtil.uploadImage(this, imageList, "上传反馈图片", 8, new OnUploadSuccessListener() {
            @Override
            public void uploadSuccess(String filePath, JSONObject resultObj, String msg) {
                List<String> list = JSONArray.parseArray(filePath, String.class);
                if (ProductUtil.isNull(list)) return;
                for (String image : list) {
                    if (ProductUtil.isNull(image)) continue;
                    selectImageList.add(new SelectImageBean(image));
                }
                updateRecyclerView();
            }
        });
    }

    private void submitFeedback() {
        String content = feedbackContentEdit.getText().toString();
        String name = nameEdit.getText().toString();
        String phone = phoneNumberEdit.getText().toString();

        // Re-checked here even though the button state already depends on it, so an empty
        // submission never reaches the server.
        if (ProductUtil.isNull(content)) {
            UiUtil.toast(this, "请输入反馈内容");
            return;
        }

        // The phone number is optional and is checked against PatternUtil only when something was
        // typed.
        if (!ProductUtil.isNull(phone)) {
            if (!PatternUtil.isPhoneNum(phone)) {
                UiUtil.toast(this, "请输入正确手机号码");
                return;
            }
        }

        // Sends only beans that are non-null, not marked null by isNull, and carry a non-empty
        // image path.
        List<String> imageList = new ArrayList<>();
        for (SelectImageBean imageBean : selectImageList) {
            if (imageBean == null) continue;
            if (imageBean.isNull()) continue;
            if (ProductUtil.isNull(imageBean.getSelectImage())) continue;
            imageList.add(imageBean.getSelectImage());
        }

        // On success, shows a toast and closes the screen; other outcomes are left to
        // OnHttpCallBack's own handling.
        HttpUtil.merchantsFeedback(this, content, imageList, name, phone,
                new OnHttpCallBack(new HttpHelper(this, "提交反馈")) {
                    @Override
                    public void success(Call call, Response response, JSONObject resultObj, String msg) {
                        super.success(call, response, resultObj, msg);
                        UiUtil.toast(FeedbackActivity.this, "提交反馈成功");
                        FeedbackActivity.this.finish();
                    }
                });
    }
}
