/*
 * Holds one photo album: its bucket id, name, cover image, an image count, its loaded photos, and
 * which kind of album it is. The count reported by getSum prefers the loaded photos and falls back
 * to the stored count.
 */
package com.ixrotro.smell.shop.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个相册：id（bucketId）、名称、封面图片和图片列表。
 * Passed between PhotoAlbumActivity and PhotoActivity as JSON, with the photo list set to null.
 */
public class PhotoPathBean {

    /**
     * ALL_PHOTO 相机胶卷（全部图片），NEARBY_PHOTO 最近添加，PHOTO 一个系统相册
     */
    public enum PathType {
        /**
         * Only PHOTO has a real bucket id; the other two group images across albums.
         */
        ALL_PHOTO, NEARBY_PHOTO, PHOTO
    }

    /**
     * -1 means the id has not been set.
     */
    private long id = -1;
    private String name = "";
    private String imagePath = "";//封面图片
    /**
     * Image count given when only the album is read, before its photos are loaded.
     */
    private int sum = 0;
    /**
     * Starts empty; after the JSON round trip between the two album screens it arrives as null.
     */
    private List<PhotoBean> photoList = new ArrayList<>();
    /**
     * A new album counts as a single system album unless setPathType changes it.
     */
    private PathType pathType = PathType.PHOTO;

    public PhotoPathBean() {
    }

    public PhotoPathBean(long id, String name, String imagePath) {
        this.id = id;
        this.name = name;
        this.imagePath = imagePath;
    }

    /**
     * Used when the album is read before its photos; sum gives the count to show until they load.
     */
    public PhotoPathBean(long id, String name, String imagePath, int sum) {
        this.id = id;
        this.name = name;
        this.imagePath = imagePath;
        this.sum = sum;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * 图片数量：已载入图片时为图片列表的大小，否则为读取相册时给出的数量。
     */
    public int getSum() {
        // With sum 12 and no photos loaded, or a null list, this returns 12; after 10 photos are
        // loaded, it returns 10.
        if (photoList != null && photoList.size() > 0) {
            return photoList.size();
        }
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public List<PhotoBean> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<PhotoBean> photoList) {
        this.photoList = photoList;
    }

    public PathType getPathType() {
        return pathType;
    }

    public void setPathType(PathType pathType) {
        this.pathType = pathType;
    }
}
