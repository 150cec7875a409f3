/*
 * Holds one possible value of an attribute: its own id, a key id of the same kind as ShopSpec's
 * attributeKeyId, the value text and two time strings. It is Parcelable, so ShopSpec can carry a
 * list of these inside its own Parcel.
 */
package com.ixrotro.smell.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopSpecValue implements Parcelable {

    private String attributeValueId;
    private String attributeKeyId;
    private String attributeValue;
    private String createTime;
    private String updateTime;

    public ShopSpecValue() {

    }

    /**
     * Reads the five strings in the order writeToParcel writes them. ShopSpec's Parcel constructor
     * reaches this through CREATOR once for each list element.
     */
    protected ShopSpecValue(Parcel in) {
        attributeValueId = in.readString();
        attributeKeyId = in.readString();
        attributeValue = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
    }

    public static final Creator<ShopSpecValue> CREATOR = new Creator<ShopSpecValue>() {
        @Override
        public ShopSpecValue createFromParcel(Parcel in) {
            return new ShopSpecValue(in);
        }

        @Override
        public ShopSpecValue[] newArray(int size) {
            return new ShopSpecValue[size];
        }
    };

    public String getAttributeValueId() {
        return attributeValueId;
    }

    public void setAttributeValueId(String attributeValueId) {
        this.attributeValueId = attributeValueId;
    }

    public String getAttributeKeyId() {
        return attributeKeyId;
    }

    public void setAttributeKeyId(String attributeKeyId) {
        this.attributeKeyId = attributeKeyId;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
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

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All five fields are strings, so null values are written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attributeValueId);
        dest.writeString(attributeKeyId);
        dest.writeString(attributeValue);
        dest.writeString(createTime);
        dest.writeString(updateTime);
    }
}
