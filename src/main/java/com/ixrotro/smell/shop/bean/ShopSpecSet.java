/*
 * Holds one attribute set: a spec name and id, lists of spec values and detail names, price,
 * stock, code, image URL and an index. It moves between Android components as a Parcelable. Price
 * and stock are kept as strings, so no numeric parsing or checking happens here.
 */
package com.ixrotro.smell.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 *  属性集合
 *
 */

public class ShopSpecSet implements Parcelable{

    private String specName;
    private String specNameId;
    private ArrayList<String> specValue;
    private ArrayList<String> specDetailName;//例如 冬枣250g的冬枣
    /**
     * Kept as text rather than a number, and the same is true of stock.
     */
    private String price;
    private String stock;
    private String code;
    private String imageUrl;
    /**
     * Starts at 0 on a new instance, and it is the last value written to and read from the Parcel.
     */
    private int index;

    public ShopSpecSet() {

    }

    /**
     * Reads nine fields in exactly the order writeToParcel writes them: two strings, two string
     * lists, four strings, then one int.
     */
    protected ShopSpecSet(Parcel in) {
        specName = in.readString();
        specNameId = in.readString();
        specValue = in.createStringArrayList();
        specDetailName = in.createStringArrayList();
        price = in.readString();
        stock = in.readString();
        code = in.readString();
        imageUrl = in.readString();
        index = in.readInt();
    }

    /**
     * The Parcelable factory that Android uses to rebuild a ShopSpecSet, or an array of them, from
     * a Parcel.
     */
    public static final Creator<ShopSpecSet> CREATOR = new Creator<ShopSpecSet>() {
        @Override
        public ShopSpecSet createFromParcel(Parcel in) {
            return new ShopSpecSet(in);
        }

        @Override
        public ShopSpecSet[] newArray(int size) {
            return new ShopSpecSet[size];
        }
    };

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecNameId() {
        return specNameId;
    }

    public void setSpecNameId(String specNameId) {
        this.specNameId = specNameId;
    }

    public ArrayList<String> getSpecValue() {
        return specValue;
    }

    public void setSpecValue(ArrayList<String> specValue) {
        this.specValue = specValue;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added to the class must be written here and read in the Parcel constructor at the
     * same position; otherwise every field after it is read wrongly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(specName);
        dest.writeString(specNameId);
        dest.writeStringList(specValue);
        dest.writeStringList(specDetailName);
        dest.writeString(price);
        dest.writeString(stock);
        dest.writeString(code);
        dest.writeString(imageUrl);
        dest.writeInt(index);
    }
}
