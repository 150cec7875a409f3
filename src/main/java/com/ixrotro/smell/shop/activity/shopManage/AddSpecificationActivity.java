/*
 * Lets the user build a good's specification list from two lists. typeList holds the spec names,
 * each with its selected values. shopSpecSets holds the detail entries that
 * SetSpecifacationDetailActivity returns. Both lists arrive as intent extras and are shown through
 * the nested SpecAdapter. They are edited by starting child activities for results, told apart by
 * the three request codes. Any change to names or values clears shopSpecSets and resets the detail
 * row, so details must be set again once names and values are final. Confirm returns both lists
 * only when each name has values and the detail list is non-empty.
 */
package com.ixrotro.smell.shop.activity.shopManage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.ShopSpec;
import com.ixrotro.smell.shop.bean.ShopSpecSet;
import com.ixrotro.smell.shop.ui.IconView;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class AddSpecificationActivity extends BaseActivity {


    @BindView(R.id.tv_titlie)
    TextView tvTitlie;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.rv_specifications)
    RecyclerView rvSpecifications;
    @BindView(R.id.ll_specification_set)
    LinearLayout llSpecificationSet;
    @BindView(R.id.tv_specification_set)
    TextView tvSpecificationSet;
    @BindView(R.id.tv_add_specification)
    TextView tvAddSpecification;

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to tell
     * which child screen has returned.
     */
    private final int REQ_CHOOSE_SPECIFICATION = 1;
    private final int REQ_CHOOSE_SPECIFICATION_VALUE = 2;
    private final int REQ_SET_SPEC = 3;
    /**
     * Detail entries returned by SetSpecifacationDetailActivity. An empty list means details are
     * not set, which confirm rejects.
     */
    private ArrayList<ShopSpecSet> shopSpecSets;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_specification);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The store-spec request starts before typeList is read from the intent; its callback
        // later writes key ids into the typeList entries by matching names.
        getData();
        tvTitlie.setText("商品规格");
        // Either extra may be absent, so both lists fall back to new empty lists and the size
        // checks below need no null guard.
        typeList = getIntent().getParcelableArrayListExtra("topSpecs");
        shopSpecSets = getIntent().getParcelableArrayListExtra("specs");
        if (typeList == null) {
            typeList = new ArrayList<>();
        }
        if (shopSpecSets == null) {
            shopSpecSets = new ArrayList<>();
        }
        if (typeList != null && typeList.size() > 0) {
            llSpecificationSet.setVisibility(View.VISIBLE);
        }else{
            llSpecificationSet.setVisibility(View.GONE);
        }

        // Three names is the cap here: the add entry is hidden, and only a delete in the adapter
        // shows it again.
        if (typeList != null && typeList.size() == 3) {
            tvAddSpecification.setVisibility(View.GONE);
        }
        // A non-empty detail list from the intent means details were already set, so the row shows
        // its set text in dark grey and the preview entry appears.
        if (shopSpecSets.size() > 0) {
            tvPreview.setVisibility(View.VISIBLE);
            tvSpecificationSet.setText("已设置");
            tvSpecificationSet.setTextColor(Color.parseColor("#333333"));
        }

        rvSpecifications.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        SpecAdapter specAdapter = new SpecAdapter();
        rvSpecifications.setAdapter(specAdapter);
    }

    /**
     * One handler for all five bound click targets, dispatched on the view id.
     */
    @OnClick({R.id.back, R.id.tv_add_specification, R.id.tv_specification_set, R.id.tv_confirm, R.id.tv_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add_specification:
                // Sends the names already chosen to the chooser; the picked ShopSpec comes back
                // under REQ_CHOOSE_SPECIFICATION.
                Intent intent = new Intent(this, ChooseSpecificationNameActivity.class);
                ArrayList<String> names = new ArrayList<>();
                if (typeList != null) {
                    for (ShopSpec shopSpec : typeList) {
                        names.add(shopSpec.getAttributeName());
                    }
                }
                intent.putStringArrayListExtra("select_specs", names);
                startActivityForResult(intent, REQ_CHOOSE_SPECIFICATION);
                break;
            case R.id.tv_confirm:
                // Confirm checks three things in order: at least one name, then values for each
                // name, then a non-empty detail list. The first check that fails shows a toast and
                // returns without setting a result.
                if (typeList == null || typeList.size() == 0) {
                    ToastUtil.toastShortMessage("尚未选择规格");
                    return;
                }
                // every spec name needs at least one selected value
                boolean result = true;
                for (ShopSpec shopSpec : typeList) {
                    if (shopSpec.getSelectValues() == null || shopSpec.getSelectValues().size() == 0) {
                        result = false;
                        break;
                    }
                }
                if (!result) {
                    ToastUtil.toastShortMessage("尚有规格名未选择任何规格值");
                    return;
                }
                if (shopSpecSets == null || shopSpecSets.size() == 0) {
                    ToastUtil.toastShortMessage("尚有规格未设置属性");
                    return;
                }
                // Returns both lists under the same keys that initView reads, so the caller can
                // reopen this screen in the same state.
                Intent data = new Intent();
                data.putParcelableArrayListExtra("specs", shopSpecSets);
                data.putParcelableArrayListExtra("topSpecs", typeList);
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.tv_specification_set:
                // Same values check as confirm, without the empty-list check. The detail row is
                // hidden while typeList is empty, so this branch is reached with at least one
                // name.
                boolean result2 = true;
                for (ShopSpec shopSpec : typeList) {
                    if (shopSpec.getSelectValues() == null || shopSpec.getSelectValues().size() == 0) {
                        result2 = false;
                        break;
                    }
                }
                if (result2) {
                    Intent intent1 = new Intent(this, SetSpecifacationDetailActivity.class);
                    intent1.putParcelableArrayListExtra("shop_specs", typeList);
                    intent1.putParcelableArrayListExtra("shop_spec_sets", shopSpecSets);
                    // Passes the current names and details; the edited details come back under
                    // REQ_SET_SPEC.
                    startActivityForResult(intent1, REQ_SET_SPEC);
                } else {
                    ToastUtil.toastShortMessage("尚有规格名未选择任何规格值");
                }
                break;
            case R.id.tv_preview:
                // Preview only displays the lists, so it is started without a request code.
                Intent intent1 = new Intent(this, SpecificationPreviewActivity.class);
                intent1.putParcelableArrayListExtra("specs", shopSpecSets);
                intent1.putParcelableArrayListExtra("topSpecs", typeList);
                startActivity(intent1);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled child screen leaves names, values and details untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_CHOOSE_SPECIFICATION:
                // Appends the name returned by ChooseSpecificationNameActivity to the end of
                // typeList.
                ShopSpec shopSpec = data.getParcelableExtra("name");
                if (typeList == null) {
                    typeList = new ArrayList<>();
                }
                typeList.add(shopSpec);
                // Reaching three names hides the add entry, matching the cap applied in initView.
                if (typeList.size() == 3) {
                    tvAddSpecification.setVisibility(View.GONE);
                }
                llSpecificationSet.setVisibility(View.VISIBLE);
                rvSpecifications.getAdapter().notifyDataSetChanged();
                // Any change to names invalidates existing details. They are cleared, the preview
                // entry is hidden, and the detail row goes back to its unset text in light grey.
                if (shopSpecSets != null) {
                    shopSpecSets.clear();
                }
                tvPreview.setVisibility(View.GONE);
                tvSpecificationSet.setText("设置规格明细");
                tvSpecificationSet.setTextColor(Color.parseColor("#999999"));
                break;
            case REQ_CHOOSE_SPECIFICATION_VALUE:
                // The returned id is compared with getAttributeKeyId on each entry. If no entry
                // has that id, no values change, yet the details below are still cleared.
                String id = data.getStringExtra("id");
                ArrayList<String> valueList = data.getStringArrayListExtra("select_list");
                for (ShopSpec spec : typeList) {
                    if (id != null && id.equals(spec.getAttributeKeyId())) {
                        spec.setSelectValues(valueList);
                        rvSpecifications.getAdapter().notifyDataSetChanged();
                        break;
                    }
                }
                if (shopSpecSets != null) {
                    shopSpecSets.clear();
                }
                tvPreview.setVisibility(View.GONE);
                tvSpecificationSet.setText("设置规格明细");
                tvSpecificationSet.setTextColor(Color.parseColor("#999999"));
                break;
            case REQ_SET_SPEC:
                // Replaces the detail list with the one the detail screen returns and marks the
                // row as set.
                shopSpecSets = data.getParcelableArrayListExtra("specs");
                tvPreview.setVisibility(View.VISIBLE);
                tvSpecificationSet.setText("已设置");
                tvSpecificationSet.setTextColor(Color.parseColor("#333333"));
                break;
        }
    }


    /**
     * Shows one row per typeList entry. Tapping the value text or the down arrow opens the value
     * chooser, and the delete icon removes the entry after a confirmation dialog.
     */
    class SpecAdapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(AddSpecificationActivity.this).inflate(R.layout.list_item_specification, null));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            final ShopSpec shopSpec = typeList.get(position);
            holder.tvName.setText(shopSpec.getAttributeName());
            // Example: values ["S", "M", "L"] render as "S/M/L". A single value renders alone, and
            // null or no values render as empty text.
            if (shopSpec.getSelectValues() == null || shopSpec.getSelectValues().size() == 0) {
                holder.tvValue.setText("");
            } else if (shopSpec.getSelectValues().size() == 1) {
                holder.tvValue.setText(shopSpec.getSelectValues().get(0));
            } else {
                String value = shopSpec.getSelectValues().get(0);
                for (int i = 1; i < shopSpec.getSelectValues().size(); i++) {
                    value = value + "/" + shopSpec.getSelectValues().get(i);
                }
                holder.tvValue.setText(value);
            }
            // Sends this entry's key id and current selection; the result comes back under
            // REQ_CHOOSE_SPECIFICATION_VALUE, which finds the entry again by that id.
            holder.tvValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddSpecificationActivity.this, ChooseSpecificationValueActivity.class);
                    intent.putExtra("id", shopSpec.getAttributeKeyId());
                    intent.putStringArrayListExtra("select_list", shopSpec.getSelectValues());
                    startActivityForResult(intent, REQ_CHOOSE_SPECIFICATION_VALUE);
                }
            });
            // Same launch as tapping the value text, so either view opens the chooser.
            holder.downArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddSpecificationActivity.this, ChooseSpecificationValueActivity.class);
                    intent.putExtra("id", shopSpec.getAttributeKeyId());
                    intent.putStringArrayListExtra("select_list", shopSpec.getSelectValues());
                    startActivityForResult(intent, REQ_CHOOSE_SPECIFICATION_VALUE);
                }
            });
            // The entry is removed only in the dialog's sure callback; cancel does nothing.
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopWindowUtil.buildEnsureDialog(AddSpecificationActivity.this, "删除规格", "删除规格后将重新设置规格明细", "取消", "确认", new PopWindowUtil.EnsureListener() {
                        @Override
                        public void sure(Object o) {
                            // Removes by the position captured when this row was bound. The
                            // notifyDataSetChanged call below rebinds every row, so each listener
                            // is rebuilt with the new positions.
                            typeList.remove(position);
                            // Any delete leaves fewer than three names, so the add entry is shown
                            // again; with none left, the detail row is hidden.
                            tvAddSpecification.setVisibility(View.VISIBLE);
                            if (typeList.size() == 0) {
                                llSpecificationSet.setVisibility(View.GONE);
                            }
                            if (shopSpecSets != null) {
                                shopSpecSets.clear();
                            }
                            tvPreview.setVisibility(View.GONE);
                            tvSpecificationSet.setText("设置规格明细");
                            tvSpecificationSet.setTextColor(Color.parseColor("#999999"));
                            rvSpecifications.getAdapter().notifyDataSetChanged();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            });

        }

        @Override
        public int getItemCount() {
            return typeList == null ? 0 : typeList.size();
        }
    }


    /**
     * Holds one spec row's views; upArrow is looked up but gets no listener in this class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvValue;
        IconView upArrow;
        IconView downArrow;
        ImageView imgDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgDelete = itemView.findViewById(R.id.img_delete);
            upArrow = itemView.findViewById(R.id.up_arrow);
            downArrow = itemView.findViewById(R.id.down_arrow);
            tvName = itemView.findViewById(R.id.tv_specification_name);
            tvValue = itemView.findViewById(R.id.tv_specification_value);
        }
    }

    /**
     * Spec names chosen for the good, with their selected values. The adapter, the click handler
     * and the result handler all read and modify this list.
     */
    private ArrayList<ShopSpec> typeList;

    /**
     * The rows shown come from the intent extras read in initView; the store's specs give each row
     * its key id by name (a good's saved specs carry names only).
     */
    private void getData() {
        HttpUtil.queryAllSpec(this, new OnHttpCallBack(new HttpHelper(this, "获取规格...")) {
            @Override
            public void success(Call call, Response response, JSONObject jsonObject, String resultJson) {
                super.success(call, response, jsonObject, resultJson);
                Log.d("SpecLog", resultJson);
                // Parses the response's data array and copies key ids onto typeList entries whose
                // names are equal. Entries with no matching store name keep the key id they
                // already had.
                for (ShopSpec storeSpec : JSON.parseArray(jsonObject.getString("data"), ShopSpec.class)) {
                    for (ShopSpec shopSpec : typeList) {
                        if (storeSpec.getAttributeName().equals(shopSpec.getAttributeName())) {
                            shopSpec.setAttributeKeyId(storeSpec.getAttributeKeyId());
                        }
                    }
                }
            }
        });
    }
}
