/*
 * Shows the specification names fetched from the server in a swipeable list and lets the user pick
 * one, add one or delete one. Names passed in the "select_specs" extra are marked as used: tapping
 * them does nothing, and a swipe delete on them is refused with a toast. Picking any other name
 * returns its ShopSpec as the "name" extra with RESULT_OK and finishes. Adding launches
 * AddSpecificationNameActivity for a result and refetches the whole list when it reports
 * RESULT_OK. A confirmed delete removes the row locally only after the server call succeeds.
 */
package com.ixrotro.smell.shop.activity.shopManage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.ShopSpec;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ChooseSpecificationNameActivity extends BaseActivity {

    @BindView(R.id.rv_specifications)
    SwipeRecyclerView rvSpecifications;
    /**
     * Null until the first fetch succeeds, and replaced as a whole on every fetch. The adapter
     * reports zero rows while it is null.
     */
    private List<ShopSpec> specificationNames;
    /**
     * Names the caller already uses. This is null when the extra is absent, and every check treats
     * null as nothing selected.
     */
    private List<String> selectSpecs;
    /**
     * Request code for the add screen, matched in onActivityResult.
     */
    private final int REQ_ADD_NAME = 1;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_specification_name);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvConfirm.setVisibility(View.GONE);
        // Every row gets exactly one right-side menu item, so the item at menu position 0 on the
        // right is the delete action.
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int width = getResources().getDimensionPixelSize(R.dimen.swipe_recycler_view_menu_width);
                SwipeMenuItem mDeleteItem = new SwipeMenuItem(ChooseSpecificationNameActivity.this);
                mDeleteItem.setBackgroundColor(Color.parseColor("#8000cccc"));
                mDeleteItem.setText("删除");
                mDeleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                mDeleteItem.setWidth(width);
                mDeleteItem.setTextSize(14);
                mDeleteItem.setTextColor(Color.WHITE);
                rightMenu.addMenuItem(mDeleteItem);
            }
        };
        rvSpecifications.setSwipeMenuCreator(swipeMenuCreator);
        rvSpecifications.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The menu is closed first, so it does not stay open whether the delete is
                // refused, cancelled or confirmed.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                int menuPosition = menuBridge.getPosition();
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION && menuPosition == 0) {
                    // Names in use cannot be deleted. specificationNames is non-null here because
                    // a row exists to swipe.
                    if (selectSpecs != null && selectSpecs.contains(specificationNames.get(position).getAttributeName())) {
                        ToastUtil.toastShortMessage("当前规格名已被选中");
                    } else {
                        PopWindowUtil.buildEnsureDialog(ChooseSpecificationNameActivity.this, "删除规格名", "是否删除该规格名", "取消", "确定", new PopWindowUtil.EnsureListener() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void sure(Object obj) {
                                // The row is removed and the list redrawn only in success, so a
                                // failed delete leaves the row in place.
                                HttpUtil.deleteSpecificationName(ChooseSpecificationNameActivity.this,
                                        specificationNames.get(position).getAttributeKeyId(), new OnHttpCallBack(new HttpHelper(ChooseSpecificationNameActivity.this, "删除规格名")) {
                                            @Override
                                            public void success(Call call, Response response, JSONObject jsonObject, String successStr) {
                                                super.success(call, response, jsonObject, successStr);
                                                // The entry is removed by index and the list redrawn
                                                // as a whole, so all rows below shift up by one.
                                                specificationNames.remove(position);
                                                rvSpecifications.getAdapter().notifyDataSetChanged();
                                            }
                                        });
                            }
                        });
                    }
                }
            }
        });
        rvSpecifications.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSpecifications.setAdapter(new NameAdapter());
        // This only starts the fetch. Rows appear when its success callback notifies the adapter.
        getSpecValues();
        selectSpecs = getIntent().getStringArrayListExtra("select_specs");
    }

    private void getSpecValues() {
        HttpUtil.queryAllSpec(this, new OnHttpCallBack(new HttpHelper(this, "获取规格名")) {
            @Override
            public void success(Call call, Response response, JSONObject jsonObject, String successStr) {
                super.success(call, response, jsonObject, successStr);
                Log.d("shopdev", "successStr");
                // If the response has no "data" key, the current list is kept unchanged.
                if (jsonObject.containsKey("data")) {
                    specificationNames = JSON.parseArray(jsonObject.getString("data"), ShopSpec.class);
                    rvSpecifications.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.img_delete, R.id.back, R.id.tv_add_specification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                finish();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_add_specification:
                // The outcome is handled in onActivityResult under REQ_ADD_NAME.
                startActivityForResult(new Intent(this, AddSpecificationNameActivity.class), REQ_ADD_NAME);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any other result or request code is ignored. On success the list is refetched from the
        // server instead of the returned name being inserted.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_ADD_NAME) {
                getSpecValues();
            }
        }
    }

    class NameAdapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(ChooseSpecificationNameActivity.this).inflate(R.layout.list_item_specification_name, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            String name = specificationNames.get(position).getAttributeName();
            viewHolder.tvName.setText(name);
            // The listener is set on every bind, and it returns the spec at this row's position.
            // Taps on names already in selectSpecs are ignored.
            viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectSpecs == null || !selectSpecs.contains(name)) {
                        Intent intent = new Intent();
                        // The whole ShopSpec goes back to the caller as a Parcelable extra, not
                        // just its name.
                        intent.putExtra("name", (Parcelable) specificationNames.get(position));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            });
            // The row layout's delete and edit controls are hidden because deletion goes through
            // the swipe menu. INVISIBLE keeps their space, so rows line up.
            viewHolder.tvDelete.setVisibility(View.INVISIBLE);
            viewHolder.tvEdit.setVisibility(View.INVISIBLE);
            // Both branches set the visibility because holders are recycled, and a marker left
            // over from an earlier row would otherwise stay visible.
            if (selectSpecs != null && selectSpecs.contains(name)) {
                viewHolder.tvUsed.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvUsed.setVisibility(View.INVISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            return specificationNames == null ? 0 : specificationNames.size();
        }
    }

    /**
     * Caches the four text views of one row, so binding avoids repeated lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvUsed;
        TextView tvDelete;
        TextView tvEdit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvUsed = itemView.findViewById(R.id.tv_name_used);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvEdit = itemView.findViewById(R.id.tv_edit);
        }
    }
}
