/*
 * Lets the user pick, and put in order, the values of one specification. onCreate reads the
 * specification id and any earlier selection from the launching Intent. initView sets up the list,
 * and getData fills specValues over HTTP. A tap on a row's name or checkbox toggles that value's
 * name in selectValues, and the order of that list gives the number shown beside each selected
 * row. Adding a value opens AddSpecificationValueActivity and appends the returned name. Confirm
 * and the back key both hand back the id and the selection as RESULT_OK.
 */
package com.ixrotro.smell.shop.activity.shopManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.ShopSpecValue;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ChooseSpecificationValueActivity extends BaseActivity {
    @BindView(R.id.rv_specifications)
    RecyclerView rvSpecifications;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_add_specification)
    TextView tvAddSpecification;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.line)
    View line;
    /**
     * Values of the specification, null until the query returns or a value is added. getItemCount
     * treats null as an empty list.
     */
    private List<ShopSpecValue> specValues;
    /**
     * Names the user chose, in tap order. A value's position here plus one is the number drawn on
     * its row. Values are matched to rows by their name string, not by object.
     */
    private ArrayList<String> selectValues;
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_specification_name);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        // A missing extra becomes a fresh empty list, because the click handlers call size() on it
        // without a null check.
        selectValues=getIntent().getStringArrayListExtra("select_list");
        if (selectValues==null){
            selectValues=new ArrayList<>();
        }
        initView();
    }

    private void initView() {
        // The layout is shared with the name chooser, so its add-specification button is hidden
        // and the divider and add-value button are shown instead.
        tvAddSpecification.setVisibility(View.GONE);
        line.setVisibility(View.VISIBLE);
        tvAdd.setVisibility(View.VISIBLE);
        rvSpecifications.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is attached before the data arrives. It shows no rows until getData fills
        // specValues.
        rvSpecifications.setAdapter(new ValueAdapter());
        tvTitle.setText("选择规格值");
        getData();
    }

    private void getData() {
        HttpUtil.querySpecValueById(this, id, new OnHttpCallBack(new HttpHelper(this, "获取规格值")) {
            @Override
            public void success(Call call, Response response, JSONObject data, String ret) {
                super.success(call, response, data, ret);
                // Replaces the whole list with the response's "data" field, parsed as
                // ShopSpecValue. The full refresh then redraws every row's index and checkbox
                // against selectValues.
                specValues = JSONArray.parseArray(data.getString("data"), ShopSpecValue.class);
                rvSpecifications.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.back, R.id.img_delete, R.id.tv_add, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // These two finish without calling setResult, so the caller receives RESULT_CANCELED
            // and keeps its old selection.
            case R.id.back:
            case R.id.img_delete:
                finish();
                break;
            case R.id.tv_add:
                Intent intent = new Intent(this, AddSpecificationValueActivity.class);
                intent.putExtra("id", id);
                // onActivityResult acts on any RESULT_OK and reads the "name" extra, whatever the
                // request code.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_confirm:
                // The id goes back with the list so the caller can tell which specification the
                // selection belongs to.
                Intent intent1 = new Intent();
                intent1.putExtra("id", id);
                intent1.putStringArrayListExtra("select_list", selectValues);
                setResult(RESULT_OK, intent1);
                finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back sends the same result as confirm, so the selection is kept whichever of the two
        // ends the screen.
        Intent intent1 = new Intent();
        intent1.putExtra("id", id);
        intent1.putStringArrayListExtra("select_list", selectValues);
        setResult(RESULT_OK, intent1);
        finish();
    }

    class ValueAdapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(ChooseSpecificationValueActivity.this).inflate(R.layout.list_item_specification_value, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ShopSpecValue value = specValues.get(position);
            holder.tvName.setText(value.getAttributeValue());
            // With nothing selected, every row is unchecked and its index is GONE. Otherwise an
            // unmatched row uses INVISIBLE.
            if (selectValues == null || selectValues.size() == 0) {
                holder.tvIndex.setVisibility(View.GONE);
                holder.imgSelect.setImageResource(R.drawable.bg_spec_unselect);
            } else {
                boolean isSelect = false;
                // Linear search by name. The first match at position i shows i + 1; for example,
                // with selectValues ["S", "L"], row L shows "2".
                for (int i = 0; i < selectValues.size(); i++) {
                    if (value.getAttributeValue().equals(selectValues.get(i))) {
                        holder.tvIndex.setVisibility(View.VISIBLE);
                        holder.tvIndex.setText((i + 1) + "");
                        holder.imgSelect.setImageResource(R.drawable.ic_specification_value_select);
                        isSelect = true;
                        break;
                    }
                }
                // The reset is needed because ViewHolders are recycled and may still show the
                // checked state of an earlier row.
                if (!isSelect) {
                    holder.tvIndex.setVisibility(View.INVISIBLE);
                    holder.imgSelect.setImageResource(R.drawable.bg_spec_unselect);
                }
            }
            // Toggle: add the name if it is absent, else remove its first occurrence, which moves
            // every later selection's number down by one. That shift is why all rows are redrawn
            // rather than just this one.
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectValues.size() == 0) {
                        selectValues.add(value.getAttributeValue());
                    } else {
                        if (selectValues.contains(value.getAttributeValue())){
                            selectValues.remove(selectValues.indexOf(value.getAttributeValue()));
                        }else {
                            selectValues.add(value.getAttributeValue());
                        }
                    }
                    ValueAdapter.this.notifyDataSetChanged();
                }
            });
            // The checkbox toggles exactly as the name text does, so either target works.
            holder.imgSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectValues.size() == 0) {
                        selectValues.add(value.getAttributeValue());
                    } else {
                        if (selectValues.contains(value.getAttributeValue())){
                            selectValues.remove(selectValues.indexOf(value.getAttributeValue()));
                        }else {
                            selectValues.add(value.getAttributeValue());
                        }
                    }
                    ValueAdapter.this.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return specValues == null ? 0 : specValues.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgSelect;
        TextView tvName;
        TextView tvIndex;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgSelect = itemView.findViewById(R.id.img_select);
            tvName = itemView.findViewById(R.id.tv_value);
            tvIndex = itemView.findViewById(R.id.tv_value_index);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK) {
            ShopSpecValue value = new ShopSpecValue();
            value.setAttributeValue(data.getStringExtra("name"));
            // the list is still empty when the query has not returned yet
            if (specValues == null) {
                specValues = new ArrayList<>();
            }
            specValues.add(value);
            rvSpecifications.getAdapter().notifyDataSetChanged();
        }
    }
}
