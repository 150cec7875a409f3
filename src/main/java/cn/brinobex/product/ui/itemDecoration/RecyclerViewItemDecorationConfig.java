/*
 * Holds app-wide default decoration settings in a lazily created singleton that each new
 * RecyclerViewItemDecoration copies in its constructor. Setters change the defaults only for
 * decorations built afterwards.
 */
package cn.brinobex.product.ui.itemDecoration;

public class RecyclerViewItemDecorationConfig {
    /**
     * Created on the first getInstance call and shared by the whole process.
     */
    private static RecyclerViewItemDecorationConfig configInstance = null;
    /**
     * Fallback thickness of 1 pixel; color 0 is fully transparent in Android's ARGB int format.
     */
    private int decorationSize = 1;
    private int decorationColor = 0;
    private boolean isDrawAll = false;
    private boolean isDrawHead = false;
    private boolean isDrawFoot = false;
    private boolean isDrawLeft = false;
    private boolean isDrawRight = false;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from each creating an
     * instance.
     */
    public static RecyclerViewItemDecorationConfig getInstance() {
        if (configInstance == null){
            synchronized (RecyclerViewItemDecorationConfig.class){
                if (configInstance == null){
                    configInstance = new RecyclerViewItemDecorationConfig();
                }
            }
        }
        return configInstance;
    }

    public int getDecorationColor() {
        return decorationColor;
    }

    public int getDecorationSize() {
        return decorationSize;
    }

    public boolean isDrawAll() {
        return isDrawAll;
    }

    public boolean isDrawFoot() {
        return isDrawFoot;
    }

    public boolean isDrawHead() {
        return isDrawHead;
    }

    public boolean isDrawLeft() {
        return isDrawLeft;
    }

    public boolean isDrawRight() {
        return isDrawRight;
    }

    public void setDecorationColor(int decorationColor) {
        this.decorationColor = decorationColor;
    }

    public void setDecorationSize(int decorationSize) {
        this.decorationSize = decorationSize;
    }

    public void setDrawAll(boolean isDrawAll) {
        this.isDrawAll = isDrawAll;
    }

    public void setDrawFoot(boolean isDrawFoot) {
        this.isDrawFoot = isDrawFoot;
    }

    public void setDrawHead(boolean isDrawHead) {
        this.isDrawHead = isDrawHead;
    }

    public void setDrawLeft(boolean isDrawLeft) {
        this.isDrawLeft = isDrawLeft;
    }

    public void setDrawRight(boolean isDrawRight) {
        this.isDrawRight = isDrawRight;
    }
}
