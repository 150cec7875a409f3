/*
 * Reads image rows from the device's external MediaStore and turns them into PhotoPathBean and
 * PhotoBean objects for a photo picker: one bucket of every image, one of images added in the last
 * seven days, and per-album lists or counts. A single instance, made from the first non-null
 * Activity, keeps only the application context, and each query method returns null, or 0 for the
 * count, if that context is missing. Each query sorts by DATE_ADDED ascending and is read from the
 * last row backwards, so lists come out newest first and element 0 serves as the cover image.
 * Album names pass through getShowName(), which swaps a few English folder names for Chinese
 * labels.
 */
package com.ixrotro.smell.shop.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ixrotro.smell.shop.bean.PhotoBean;
import com.ixrotro.smell.shop.bean.PhotoPathBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取手机文件
 */
public class PhoneFileUtil {

    /**
     * Keeps only the application context of the first non-null Activity it receives. Later calls
     * get that first instance.
     */
    private static PhoneFileUtil mInstance;
    /**
     * Application context rather than the Activity, so the singleton does not keep a finished
     * Activity alive.
     */
    private Context context = null;

    /**
     * Folder name to display label pairs used by getShowName(); the constructor fills it through
     * updateNameList().
     */
    private List<ShowNameBean> showNameList = null;

    private PhoneFileUtil(Activity _activity) {
        context = _activity.getApplicationContext();
        updateNameList();
    }

    /**
     * Returns null while no non-null Activity has been passed; after the first creation, later
     * Activities are ignored and the first application context stays in use.
     */
    public static PhoneFileUtil getInstance(Activity _activity) {
        if (mInstance == null && _activity != null) {
            mInstance = new PhoneFileUtil(_activity);
        }
        return mInstance;
    }

    /**
     * （属于人为添加）
     * 获取所有图片
     * @return
     */
    public PhotoPathBean getAllPhoto() {
        if (context == null) {
            return null;
        }
        PhotoPathBean allPhotoBean = new PhotoPathBean();
        //获得所有图片按时间顺序的路径，并转化为时间倒序
        String[] projImage = {MediaStore.Images.Media.DATA};
        // The query sorts by DATE_ADDED ascending and the loop starts from moveToLast(), so rows
        // are read newest to oldest. Example: images added at times 10, 20 and 30 give a list
        // ordered 30, 20, 10.
        Cursor mCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projImage, null, null, MediaStore.Images.Media.DATE_ADDED);
        // With an empty gallery no list, name or cover is set, yet the empty bean is still
        // returned rather than null.
        if ((null != mCursor) && (mCursor.getCount() > 0) && (mCursor.moveToLast())) {
            List<PhotoBean> photoList = new ArrayList<>();
            //循环读取动态变更的list集合
            int _date = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            do {
                PhotoBean item = new PhotoBean(mCursor.getString(_date));
                photoList.add(item);
            } while (mCursor.moveToPrevious());

            allPhotoBean.setPhotoList(photoList);
            allPhotoBean.setName(getShowName("相机胶卷"));
            // -1 is the id for both synthetic buckets (all photos and recent photos), which are
            // not built from a MediaStore bucket id.
            allPhotoBean.setId(-1L);
            allPhotoBean.setPathType(PhotoPathBean.PathType.ALL_PHOTO);
            // Index 0 is the newest image and becomes the cover; the list cannot be empty here
            // because the do-while body runs at least once.
            allPhotoBean.setImagePath(photoList.get(0).getImagePath());
        }
        // The cursor is closed whenever the query returned one, including the empty case.
        if ((null != mCursor) && (!mCursor.isClosed())) {
            mCursor.close();
        }
        return allPhotoBean;

    }

    /**
     * （属于人为添加）
     * 获取近期所有图片
     * @return
     */
    public PhotoPathBean getNearbyPhoto() {
        if (context == null) {
            return null;
        }
        PhotoPathBean nearbyPhotoBean = new PhotoPathBean();
        String[] projImage = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        // DATE_ADDED is kept in seconds, so the millisecond clock is divided by 1000 before
        // subtracting 604800 seconds (7 days). Example: a clock of 1700000000000 ms gives
        // 1700000000 - 604800 = 1699395200, and only rows with DATE_ADDED at or after that are
        // returned.
        long timeLong = System.currentTimeMillis() / 1000 - 7 * 24 * 60 * 60;//最近时间范围，7天前
        Cursor mCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projImage, MediaStore.Images.Media.DATE_ADDED + " >= " + timeLong, null, MediaStore.Images.Media.DATE_ADDED);
        if ((null != mCursor) && (mCursor.getCount() > 0) && (mCursor.moveToLast())) {
            List<PhotoBean> photoList = new ArrayList<>();
            //循环读取动态变更的list集合
            int _date = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            do {
                PhotoBean item = new PhotoBean(mCursor.getString(_date));
                photoList.add(item);
            } while (mCursor.moveToPrevious());
            nearbyPhotoBean.setPhotoList(photoList);
            nearbyPhotoBean.setName(getShowName("最近添加"));
            nearbyPhotoBean.setId(-1L);
            nearbyPhotoBean.setPathType(PhotoPathBean.PathType.NEARBY_PHOTO);
            nearbyPhotoBean.setImagePath(photoList.get(0).getImagePath());
        }
        if ((null != mCursor) && (!mCursor.isClosed())) {
            mCursor.close();
        }
        return nearbyPhotoBean;
    }

    /**
     * 通过图片分组，获取存储图片的对应的相册路径，且相册里含有图片
     * @return
     */
    public List<PhotoPathBean> getAllPhotoAlbumPhoto() {
        if (context == null) {
            return null;
        }
        List<PhotoPathBean> pathList = new ArrayList<>();
        String[] projImage = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
        // The selection relies on the provider wrapping it in parentheses inside WHERE: "0=0"
        // matches every row, the ")" closes that wrapper, and "group by (bucket_id" is closed by
        // the provider's own ")", so one row comes back per album.
        Cursor mCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projImage, "0" + "=" + "0" + ") group by (" + MediaStore.Images.Media.BUCKET_ID, null, MediaStore.Images.Media.DATE_ADDED);
        if ((null != mCursor) && (mCursor.getCount() > 0) && (mCursor.moveToLast())) {
            //循环读取动态变更的list集合
            int _BUCKET_ID = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            int BUCKET_DISPLAY_NAME = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int _DATA = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            do {
                long bucketId = mCursor.getLong(_BUCKET_ID);
                String _data = mCursor.getString(_DATA);
                String albumName = mCursor.getString(BUCKET_DISPLAY_NAME);
                // Each album triggers one further count query through getPathPhotoSum(), so n
                // albums cost n + 1 queries; the DATA path of the row becomes the album cover.
                PhotoPathBean photoPath = new PhotoPathBean(bucketId, getShowName(albumName), _data, getPathPhotoSum(bucketId));
                pathList.add(photoPath);
            } while (mCursor.moveToPrevious());

        }
        if ((null != mCursor) && (!mCursor.isClosed())) {
            mCursor.close();
        }
        return pathList;
    }

    /**
     * 获取所有相册路径-包含相册中全部图片
     * @return
     */
    public List<PhotoPathBean> getAllPathPhoto() {
        if (context == null) {
            return null;
        }
        List<PhotoPathBean> pathList = new ArrayList<>();
        String[] projImage = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
        Cursor mCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projImage, "0" + "=" + "0" + ") group by (" + MediaStore.Images.Media.BUCKET_ID, null, MediaStore.Images.Media.DATE_ADDED);
        if ((null != mCursor) && (mCursor.getCount() > 0) && (mCursor.moveToLast())) {
            //循环读取动态变更的list集合
            int _BUCKET_ID = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            int BUCKET_DISPLAY_NAME = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int _DATA = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            do {
                String _data = mCursor.getString(_DATA);
                // Unlike getAllPhotoAlbumPhoto(), this loads every image of each album through
                // getPathPhoto(); a null result from that call goes into the list as it is.
                PhotoPathBean photoPath = getPathPhoto(mCursor.getLong(_BUCKET_ID), _data, mCursor.getString(BUCKET_DISPLAY_NAME));
                pathList.add(photoPath);
            } while (mCursor.moveToPrevious());

        }
        if ((null != mCursor) && (!mCursor.isClosed())) {
            mCursor.close();
        }
        return pathList;
    }

    /**
     * 通过路径id，获取相应路径下的所有图片
     * @return
     */
    public PhotoPathBean getPathPhoto(long bucketId, String path, String albumName) {
        if (context == null) {
            return null;
        }
        PhotoPathBean photoPath = null;
        String[] projImage = {MediaStore.Images.Media.DATA};
        // The bucket id is a long joined straight into the selection, so it needs no quoting.
        Cursor mCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projImage, MediaStore.Images.Media.BUCKET_ID + " = " + bucketId, null, MediaStore.Images.Media.DATE_ADDED);
        // An album with no matching rows leaves photoPath null, and that null is what the method
        // returns.
        if ((null != mCursor) && (mCursor.getCount() > 0) && (mCursor.moveToLast())) {
            // path and albumName come from the caller, not from this query; only the image list is
            // read here.
            photoPath = new PhotoPathBean(bucketId, getShowName(albumName), path);
            List<PhotoBean> photoList = new ArrayList<>();
            //循环读取动态变更的list集合
            int _date = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            do {
                PhotoBean item = new PhotoBean(mCursor.getString(_date));
                photoList.add(item);
            } while (mCursor.moveToPrevious());
            photoPath.setPhotoList(photoList);
        }
        if ((null != mCursor) && (!mCursor.isClosed())) {
            mCursor.close();
        }
        return photoPath;
    }

    /**
     * 通过路径id，获取相应路径下的图片数量
     * @return
     */
    public int getPathPhotoSum(long bucketId) {
        // Returns 0 when the context is null or the query returns no cursor.
        if (context == null) {
            return 0;
        }
        int pathSum = 0;
        String[] projImage = {MediaStore.Images.Media.DATA};
        Cursor mCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projImage, MediaStore.Images.Media.BUCKET_ID + " = " + bucketId, null, MediaStore.Images.Media.DATE_ADDED);
        if (null != mCursor) {
            // The row count equals the number of images in the bucket and is read without moving
            // the cursor.
            pathSum = mCursor.getCount();
        }
        if ((null != mCursor) && (!mCursor.isClosed())) {
            mCursor.close();
        }
        return pathSum;
    }

    /**
     * Appends the pairs without clearing, so a second call adds duplicates; getShowName() still
     * gives the same result because it stops at the first match.
     */
    private void updateNameList() {
        if (showNameList == null) {
            showNameList = new ArrayList<>();
        }
        showNameList.add(new ShowNameBean("Camera", "相机"));
        showNameList.add(new ShowNameBean("Screenshots", "屏幕快照"));
    }

    /**
     * Returns the label for an exact, case-sensitive match on the folder name, and otherwise the
     * name unchanged; for example "Camera" becomes "相机" while "相机胶卷" comes back as is. A null name
     * also comes back as null, since equals on a stored name is false for null.
     */
    private String getShowName(String name) {
        if (showNameList == null) {
            showNameList = new ArrayList<>();
            updateNameList();
        }
        String showName = name;
        for (int i = 0; i < showNameList.size(); i++) {
            if (showNameList.get(i).getOldStr().equals(name)) {
                showName = showNameList.get(i).getNewStr();
                break;
            }
        }
        return showName;
    }

    /**
     * Holds one folder-name-to-label pair; as a non-static inner class, each instance also holds a
     * reference to the enclosing PhoneFileUtil.
     */
    private class ShowNameBean {
        private String oldStr = "";
        private String newStr = "";

        public ShowNameBean(String oldStr, String newStr) {
            this.oldStr = oldStr;
            this.newStr = newStr;
        }

        public String getOldStr() {
            return oldStr;
        }

        public void setOldStr(String oldStr) {
            this.oldStr = oldStr;
        }

        public String getNewStr() {
            return newStr;
        }

        public void setNewStr(String newStr) {
            this.newStr = newStr;
        }
    }

}
