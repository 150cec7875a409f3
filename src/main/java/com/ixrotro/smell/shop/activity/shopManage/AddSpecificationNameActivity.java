/*
 * Screen for typing a new spec name and sending it to the server. Back and the delete icon both
 * close it without a result. The add button trims the text and rejects an empty name with a toast.
 * On a successful request it sets RESULT_OK and closes.
 */
package com.ixrotro.smell.shop.activity.shopManage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class AddSpecificationNameActivity extends BaseActivity {


    @BindView(R.id.back)
    IconView back;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.img_delete)
    ImageView imgDelete;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_specification_name);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.img_delete, R.id.tv_add_specification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The delete icon closes the screen like back does; it does not clear the text field.
            case R.id.img_delete:
                finish();
                break;
            case R.id.tv_add_specification:
                // Trimming means a name of only spaces counts as empty and gets the toast.
                String name = edtName.getEditableText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "请输入规格名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // RESULT_OK and finish happen only inside the success callback, so no result is
                // set before the request returns.
                HttpUtil.addSpecificationName(this, name, new OnHttpCallBack(new HttpHelper(this, "添加规格名")) {
                    @Override
                    public void success(Call call, Response response, JSONObject jsonObject, String resultJson) {
                        super.success(call, response, jsonObject, resultJson);
                        // No data intent is attached, so the caller learns only that a name was
                        // added.
                        AddSpecificationNameActivity.this.setResult(RESULT_OK);
                        AddSpecificationNameActivity.this.finish();
                    }
                });
                break;
        }
    }
}
