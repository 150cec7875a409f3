/*
 * Describes one attribute key with its ids, name, timestamps, a list of possible ShopSpecValue
 * entries and the values chosen from them. It can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order, because a Parcel is read back in sequence.
 */
package com.ixrotro.smell.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShopSpec implements Parcelable {

    private String attributeKeyId;
    private String storeId;
    private String attributeName;
    private String createTime;
    private String updateTime;
    private List<ShopSpecValue> zyAttributeValues;
    private ArrayList<String> selectValues;

    public ShopSpec() {

    }

    /**
     * Reads the fields in the order writeToParcel wrote them: five strings, then the
     * selected-value list, then the typed value list rebuilt through ShopSpecValue.CREATOR. Adding
     * or reordering a field here without the same change in writeToParcel shifts every later read.
     */
    protected ShopSpec(Parcel in) {
        attributeKeyId = in.readString();
        storeId = in.readString();
        attributeName = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        selectValues = in.createStringArrayList();
        zyAttributeValues = in.createTypedArrayList(ShopSpecValue.CREATOR);

    }

    /**
     * Parcelable requires this factory, which Android calls to rebuild one instance or an array of
     * them from a Parcel.
     */
    public static final Creator<ShopSpec> CREATOR = new Creator<ShopSpec>() {
        @Override
        public ShopSpec createFromParcel(Parcel in) {
            return new ShopSpec(in);
        }

        @Override
        public ShopSpec[] newArray(int size) {
            return new ShopSpec[size];
        }
    };

    public ArrayList<String> getSelectValues() {
        return selectValues;
    }

    public void setSelectValues(ArrayList<String> selectValues) {
        this.selectValues = selectValues;
    }

    public List<ShopSpecValue> getZyAttributeValues() {
        return zyAttributeValues;
    }

    public void setZyAttributeValues(List<ShopSpecValue> zyAttributeValues) {
        this.zyAttributeValues = zyAttributeValues;
    }

    public String getAttributeKeyId() {
        return attributeKeyId;
    }

    public void setAttributeKeyId(String attributeKeyId) {
        this.attributeKeyId = attributeKeyId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attributeKeyId);
        dest.writeString(storeId);
        dest.writeString(attributeName);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        // Written before zyAttributeValues to match the read order in the Parcel constructor. A
        // null list is written as a marker, so it reads back as null.
        dest.writeStringList(selectValues);
        dest.writeTypedList(zyAttributeValues);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
