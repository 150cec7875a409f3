package com.ixrotro.smell.shop.jobs;

import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.ixrotro.smell.shop.start.AppDriver;
import com.ixrotro.smell.shop.start.JobTest;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;

/** Helpers of the store profile and open-shop job tests: own merchants, alerts, waiting, the phone's gallery. */
abstract class StoreJobTest extends JobTest {

    private static int nextPhone = 0;

    /** A phone number no account of the stand-in has yet (prefix of 7 digits). */
    static String freshPhone(String prefix) {
        while (true) {
            String phone = String.format("%s%04d", prefix, nextPhone++);
            if (AppDriver.backend().lastSmsCode(phone) == null && AppDriver.backend().stores(phone).isEmpty()) {
                return phone;
            }
        }
    }

    static long storeOf(String phone) {
        List<com.alibaba.fastjson.JSONObject> stores = AppDriver.backend().stores(phone);
        return stores.get(stores.size() - 1).getLongValue("storeId");
    }

    /** Ends the app and starts it again from its launcher screen (the stored token is kept). */
    void relaunch() {
        app.finish();
        app = new AppDriver().launch();
    }

    /** The alert in front (ToastDialog): its text, after tapping it away. */
    String alert() {
        String text = app.text("toast_dialog_layout_show_title");
        app.tap("toast_dialog_layout_click_know");
        return text;
    }

    /** Waits, settling the app, for work on other threads (RxJava, Glide, the photo query), up to 10 s. */
    void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            app.settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** Puts PNG photos of our own making, newest last, into the phone's gallery (MediaStore) for the photo picker. */
    static List<File> gallery(Color... colours) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        Gallery.photos.clear();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < colours.length; i++) {
            BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(colours[i]);
            g.fillRect(0, 0, 120, 90);
            g.setColor(Color.WHITE);
            g.fillOval(30, 15, 60, 60);
            g.dispose();
            File file = new File(dir, "IMG_" + (i + 1) + ".png");
            ImageIO.write(image, "png", file);
            files.add(file);
            Gallery.photos.add(file);
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        return files;
    }

    /** The phone's MediaStore images, as the picker queries them (oldest first by DATE_ADDED). */
    public static class Gallery extends ContentProvider {
        static final List<File> photos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            long now = System.currentTimeMillis() / 1000;
            for (int i = 0; i < photos.size(); i++) {
                cursor.addRow(new Object[]{i + 1, photos.get(i).getAbsolutePath(), now - photos.size() + i, 1, "Camera"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
