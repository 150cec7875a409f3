/*
 * Lets the user type a new value for one specification name and submit it to the server. The name
 * is identified by the "id" extra. After a successful request it returns the trimmed value to the
 * caller as the "name" extra with RESULT_OK and closes. The close and back controls finish without
 * setting a result, so the caller gets the default canceled result.
 */
package com.ixrotro.smell.shop.activity.shopManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.ui.IconView;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class AddSpecificationValueActivity extends BaseActivity {

    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.back)
    IconView back;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Id of the specification name the new value belongs to, read from the launching intent's "id"
     * extra. It is null if the caller did not supply it, and it is passed to the request
     * unchanged.
     */
    private String specNameId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_specification_name);
        // Binding has to follow setContentView because it looks views up in the inflated layout,
        // and initView needs tvTitle bound before it sets the title.
        ButterKnife.bind(this);
        specNameId = getIntent().getStringExtra("id");
        initView();
    }

    private void initView(){
        tvTitle.setText("新建规格值");
    }

    @OnClick({R.id.img_delete, R.id.back,R.id.tv_add_specification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                finish();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_add_specification:
                // Trimming makes whitespace-only input count as empty, so "   " becomes "" and is
                // rejected with a toast before any request is sent.
                String name = edtName.getEditableText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "请输入规格值名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The result is set and the screen finished only inside success, so a failed
                // request leaves the screen open with the input still in place; the base success
                // handler runs first.
                HttpUtil.addSpecValue(this, specNameId, name, new OnHttpCallBack(new HttpHelper(this, "添加规格值")) {
                    @Override
                    public void success(Call call, Response response, JSONObject jsonObject, String successStr) {
                        super.success(call, response, jsonObject, successStr);
                        Intent intent = new Intent();
                        intent.putExtra("name",name);
                        AddSpecificationValueActivity.this.setResult(Activity.RESULT_OK,intent);
                        AddSpecificationValueActivity.this.finish();
                    }
                });
                break;
        }
    }
}
