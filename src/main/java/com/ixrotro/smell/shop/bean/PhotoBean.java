package com.ixrotro.smell.shop.bean;

/**
 * 相册中的一张图片和它的选中状态。
 */
public class PhotoBean {

    private String imagePath = "";
    private boolean isSelect = false;
    /**
     * 1-based place in the current selection, shown on the tile.
     */
    private int selectPosition = 0;

    public PhotoBean(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Giving a place in the selection (1 or more) also marks the photo selected; PhotoActivity
     * picks a photo only through this call.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        isSelect = selectPosition > 0;
    }
}
