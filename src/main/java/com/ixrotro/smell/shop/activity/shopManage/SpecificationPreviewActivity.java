/*
 * Shows a product's specification picker: up to three attribute rows of selectable value chips, a
 * preview image, price, stock and a quantity stepper. onCreate reads the combination list
 * ("specs"), the attribute list ("topSpecs") and a fallback image URL from the launching intent,
 * hides unused rows and preselects the first combination. Each row's NameAdapter shares the
 * selectIndex fields with the activity. A chip click updates one of them, recomputes
 * choosePosition into the combination list, and refreshes the image, price, stock and quantity
 * cap. onViewClicked then steps the quantity within that cap, and the delete and confirm buttons
 * both just call finish.
 */
package com.ixrotro.smell.shop.activity.shopManage;

import android.graphics.Color;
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

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.ShopSpec;
import com.ixrotro.smell.shop.bean.ShopSpecSet;
import com.ixrotro.smell.shop.util.GlideUtil;

import java.util.ArrayList;

public class SpecificationPreviewActivity extends BaseActivity {

    @BindView(R.id.img_specification)
    ImageView imgSpecification;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_stock_num)
    TextView tvStockNum;
    @BindView(R.id.tv_choose_name)
    TextView tvChooseName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_specification)
    RecyclerView rvSpecification;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.rv_specification2)
    RecyclerView rvSpecification2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.rv_specification3)
    RecyclerView rvSpecification3;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Purchasable combinations, indexed by choosePosition; each entry has its own image URL,
     * price, stock string and spec values. onCreate reads entry 0 even when there are no attribute
     * rows, so the list must hold at least one item.
     */
    private ArrayList<ShopSpecSet> shopSpecSets;
    /**
     * Attribute rows, one per RecyclerView, and only sizes 0 to 3 get a layout branch. Each
     * entry's select values are the chips shown in its row.
     */
    private ArrayList<ShopSpec> shopSpecs;

    /**
     * Chosen quantity, kept at least 1 by the stepper and reset to 1 whenever a different
     * combination is picked.
     */
    private int num = 1;
    /**
     * Stock of the current combination, parsed from its string; it is the plus button's cap when
     * attribute rows exist.
     */
    private int maxNum;
    /**
     * Selected chip position in rows one, two and three; all start at 0 so they agree with
     * combination 0, which onCreate shows first.
     */
    private int selectIndex = 0;
    private int selectIndex2 = 0;
    private int selectIndex3 = 0;
    /**
     * Index into shopSpecSets of the combination matching the selected positions; 0 until a chip
     * is clicked.
     */
    private int choosePosition;
    private String singleUrl;
    /**
     * Stock and price of the only combination, used only when there are no attribute rows.
     */
    private int singleNum;
    private String singlePrice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specification_preview);
        ButterKnife.bind(this);

        shopSpecSets = getIntent().getParcelableArrayListExtra("specs");
        shopSpecs = getIntent().getParcelableArrayListExtra("topSpecs");
        singleUrl = getIntent().getStringExtra("singleUrl");

        // Picks the layout by the number of attribute rows. With none, every row is hidden and
        // only a quantity label is shown. Otherwise each used row gets a horizontal list whose
        // adapter is told which row it serves, and the unused rows are hidden.
        if(shopSpecs == null || shopSpecs.size() == 0) {
            tvName.setVisibility(View.GONE);
            rvSpecification.setVisibility(View.GONE);
            tvName2.setVisibility(View.GONE);
            tvName3.setVisibility(View.GONE);
            rvSpecification2.setVisibility(View.GONE);
            rvSpecification3.setVisibility(View.GONE);
            tvChooseName.setText("已选:\"" + num +"件\"");
            // Stock arrives as a string; Integer.valueOf throws NumberFormatException here if it
            // is not a plain integer.
            singleNum = Integer.valueOf(shopSpecSets.get(0).getStock());
            singlePrice = shopSpecSets.get(0).getPrice();
        } else if(shopSpecs.size() == 1) {
            tvName.setText(shopSpecs.get(0).getAttributeName());
            rvSpecification.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvSpecification.setAdapter(new NameAdapter(0));

            tvName2.setVisibility(View.GONE);
            tvName3.setVisibility(View.GONE);
            rvSpecification2.setVisibility(View.GONE);
            rvSpecification3.setVisibility(View.GONE);
        } else if(shopSpecs.size() == 2) {
            tvName.setText(shopSpecs.get(0).getAttributeName());
            tvName2.setText(shopSpecs.get(1).getAttributeName());
            rvSpecification.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvSpecification.setAdapter(new NameAdapter(0));
            rvSpecification2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvSpecification2.setAdapter(new NameAdapter(1));

            tvName3.setVisibility(View.GONE);
            rvSpecification3.setVisibility(View.GONE);
        } else if(shopSpecs.size() == 3) {
            tvName.setText(shopSpecs.get(0).getAttributeName());
            tvName2.setText(shopSpecs.get(1).getAttributeName());
            tvName3.setText(shopSpecs.get(2).getAttributeName());
            rvSpecification.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvSpecification.setAdapter(new NameAdapter(0));
            rvSpecification2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvSpecification2.setAdapter(new NameAdapter(1));
            rvSpecification3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvSpecification3.setAdapter(new NameAdapter(2));
        }

        // Fills the header from combination 0 when rows exist, else from the single-item values
        // read above; singleUrl is used only in that second case.
        if(shopSpecs != null && shopSpecs.size() > 0) {
            GlideUtil.show(this, imgSpecification, shopSpecSets.get(0).getImageUrl());
            tvPrice.setText(shopSpecSets.get(0).getPrice());
            tvStockNum.setText("库存" + shopSpecSets.get(0).getStock());
            // The first combination is preselected, so its stock caps the quantity
            maxNum = Integer.valueOf(shopSpecSets.get(0).getStock());
            String str = "已选:";
            for (String s : shopSpecSets.get(0).getSpecValue()) {
                str += s + ",";
            }
            // Drops the trailing comma, so spec values [Red, L] give the prefix followed by Red,L.
            // This first label has no quantity, while later updates join with slashes, add a quote
            // and append the count.
            str = str.substring(0, str.length() - 1);
            tvChooseName.setText(str);
        } else {
            GlideUtil.show(this, imgSpecification, singleUrl);
            tvPrice.setText(singlePrice);
            tvStockNum.setText("库存" + singleNum);
            tvChooseName.setText("已选:\"1件\"");
        }

    }

    @OnClick({R.id.img_delete, R.id.tv_confirm, R.id.tv_minus, R.id.tv_plus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                finish();
                break;
            case R.id.tv_confirm:
                finish();
                break;
            case R.id.tv_minus:

                if (num <= 1) {
                    num = 1;
                } else {
                    num--;
                }
                tvNum.setText("" + num);
                // Rebuilds the label from the current combination: its spec values joined by
                // slashes, then the quantity and unit suffix. For example, values [Red, L] with
                // num 2 give Red/L/2 between the quotes.
                if(shopSpecs == null || shopSpecs.size() == 0) {
                    tvChooseName.setText("已选:\"" + num + "件\"");
                } else {
                    String str = "已选:\"";
                    for (String s : shopSpecSets.get(choosePosition).getSpecValue()) {
                        str += s + "/";
                    }
                    tvChooseName.setText(str + num + "件\"");
                }
                break;
            case R.id.tv_plus:
                if(shopSpecs == null || shopSpecs.size() == 0) {
                    // Capped at the single item's stock, but never below 1, the same floor as the
                    // minus button.
                    if (num >= singleNum) {
                        num = Math.max(singleNum, 1);
                    } else {
                        num++;
                    }
                    tvNum.setText("" + num);
                    tvChooseName.setText("已选:\"" + num +"件\"");
                } else {
                    // Same cap as the single-item branch, but against the chosen combination's
                    // stock. With maxNum 3, num climbs 1, 2, 3 and then stays; with maxNum 0 it
                    // stays at 1.
                    if (num >= maxNum) {
                        num = Math.max(maxNum, 1);
                    } else {
                        num++;
                    }
                    tvNum.setText("" + num);
                    String str = "已选:\"";
                    for (String s : shopSpecSets.get(choosePosition).getSpecValue()) {
                        str += s + "/";
                    }
                    tvChooseName.setText(str + num + "件\"");
                }
                break;
        }
    }

    /**
     * Adapter for one attribute row. index picks both the shopSpecs entry whose values are listed
     * and which selectIndex field marks the highlighted chip. It reads and writes activity fields
     * directly, so it depends on being an inner class of this activity.
     */
    class NameAdapter extends RecyclerView.Adapter<NameHolder> {

        private int index;

        NameAdapter(int index) {
            this.index = index;
        }

        @NonNull
        @Override
        public NameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NameHolder(LayoutInflater.from(SpecificationPreviewActivity.this).inflate(R.layout.list_item_spec_preview, null));
        }

        @Override
        public void onBindViewHolder(@NonNull NameHolder holder, int position) {
            // The chip text is this row's select value at the given position; the selected chip
            // gets teal text and the select background, and every other chip gets black text on
            // gray.
            holder.tvName.setText(shopSpecs.get(index).getSelectValues().get(position));
            if (index == 0) {
                if (position == selectIndex) {
                    holder.tvName.setTextColor(Color.parseColor("#00cccc"));
                    holder.tvName.setBackgroundResource(R.drawable.bg_preview_select);
                } else {
                    holder.tvName.setTextColor(Color.BLACK);
                    holder.tvName.setBackgroundResource(R.drawable.bg_edit_round_gray);
                }
            } else if (index == 1) {
                if (position == selectIndex2) {
                    holder.tvName.setTextColor(Color.parseColor("#00cccc"));
                    holder.tvName.setBackgroundResource(R.drawable.bg_preview_select);
                } else {
                    holder.tvName.setTextColor(Color.BLACK);
                    holder.tvName.setBackgroundResource(R.drawable.bg_edit_round_gray);
                }
            } else if (index == 2) {
                if (position == selectIndex3) {
                    holder.tvName.setTextColor(Color.parseColor("#00cccc"));
                    holder.tvName.setBackgroundResource(R.drawable.bg_preview_select);
                } else {
                    holder.tvName.setTextColor(Color.BLACK);
                    holder.tvName.setBackgroundResource(R.drawable.bg_edit_round_gray);
                }
            }
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the already highlighted chip does nothing, so the quantity is not
                    // reset when the choice is unchanged.
                    if ((index == 0 && position == selectIndex) || (index == 1 && position == selectIndex2)
                            || (index == 2 && position == selectIndex3)) {
                        return;
                    }
                    // Combinations are ordered row-major over the spec value lists
                    choosePosition = 0;
                    if (index == 0) {
                        selectIndex = position;
                        // Rebinding the whole row is what moves the highlight off the previous
                        // chip.
                        rvSpecification.getAdapter().notifyDataSetChanged();
                        if (shopSpecs.size() == 1) {
                            choosePosition = selectIndex;
                        } else if (shopSpecs.size() == 2) {
                            // For example, with 3 values in row two, positions 1 and 2 give
                            // combination 1*3+2 = 5.
                            choosePosition = selectIndex * shopSpecs.get(1).getSelectValues().size() + selectIndex2;
                        } else {
                            // For example, rows of 2, 3 and 4 values with positions 1, 2 and 3
                            // give 1*3*4 + 2*4 + 3 = 23, the last of 24 combinations, so
                            // shopSpecSets must list them in this order.
                            choosePosition = selectIndex * shopSpecs.get(1).getSelectValues().size() * shopSpecs.get(2).getSelectValues().size() +
                                    selectIndex2 * shopSpecs.get(2).getSelectValues().size() + selectIndex3;
                        }
                    } else if (index == 1) {
                        selectIndex2 = position;
                        rvSpecification2.getAdapter().notifyDataSetChanged();
                        if (shopSpecs.size() == 2) {
                            choosePosition = selectIndex * shopSpecs.get(1).getSelectValues().size() + selectIndex2;
                        } else {
                            choosePosition = selectIndex * shopSpecs.get(1).getSelectValues().size() * shopSpecs.get(2).getSelectValues().size() +
                                    selectIndex2 * shopSpecs.get(2).getSelectValues().size() + selectIndex3;
                        }
                    } else if (index == 2) {
                        selectIndex3 = position;
                        rvSpecification3.getAdapter().notifyDataSetChanged();
                        choosePosition = selectIndex * shopSpecs.get(1).getSelectValues().size() * shopSpecs.get(2).getSelectValues().size() +
                                selectIndex2 * shopSpecs.get(2).getSelectValues().size() + selectIndex3;
                    }
                    GlideUtil.show(SpecificationPreviewActivity.this, imgSpecification, shopSpecSets.get(choosePosition).getImageUrl());
                    tvPrice.setText(shopSpecSets.get(choosePosition).getPrice());
                    tvStockNum.setText("库存" + shopSpecSets.get(choosePosition).getStock());
                    String str = "已选:\"";
                    for (String s : shopSpecSets.get(choosePosition).getSpecValue()) {
                        str += s + "/";
                    }
                    maxNum = Integer.valueOf(shopSpecSets.get(choosePosition).getStock());
                    // Quantity restarts at 1 because the previous amount may exceed the new
                    // combination's stock.
                    num = 1;
                    tvNum.setText("" + num);
                    tvChooseName.setText(str + num + "件\"");
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null row entry shows no chips.
            return shopSpecs.get(index) == null ? 0 : shopSpecs.get(index).getSelectValues().size();
        }

    }

    /**
     * Holds a chip's text view. The lookup is scoped to the item view, so it finds the item's
     * tv_name and not the activity's view with the same id.
     */
    class NameHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public NameHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

}
