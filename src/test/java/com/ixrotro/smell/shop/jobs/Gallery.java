package com.ixrotro.smell.shop.jobs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The phone's gallery under Robolectric: PNG files of our own making in the external pictures
 * folder, listed by a media provider (authority "media") that answers MediaStore.Images queries
 * the way the platform's does (selection in parentheses, so PhoneFileUtil's "group by" works).
 * Call {@link #install()} once per test (Robolectric resets providers), then {@link #add}.
 */
public final class Gallery {

    private static SQLiteDatabase db;
    private static long clock;

    private Gallery() {
    }

    /** Registers the media provider and starts an empty gallery. */
    public static void install() {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        if (db != null) {
            db.close();
        }
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, bucket_id INTEGER,"
                + " bucket_display_name TEXT, date_added INTEGER, width INTEGER, height INTEGER)");
        clock = System.currentTimeMillis() / 1000 - 3600;
    }

    /** A gallery of three photos in two albums (Camera and Shop), for the start and by hand. */
    public static void sample() {
        install();
        add("Camera", "IMG_0001", 120, 90, 0xc62828);
        add("Camera", "IMG_0002", 90, 120, 0x2e7d32);
        add("Shop", "IMG_0003", 100, 100, 0x1565c0);
    }

    /** A width×height picture of one colour (0xRRGGBB) in ALBUM, added after the ones before; its path. */
    public static String add(String album, String name, int width, int height, int rgb) {
        return add(album, name, width, height, rgb, null);
    }

    /**
     * The same, carrying TEXT (e.g. "label：value" lines of a licence or ID card, for whoever reads
     * the photo) in the PNG's iTXt chunk (keyword "Description"); null for none.
     */
    public static String add(String album, String name, int width, int height, int rgb, String text) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), album);
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, rgb);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png(width, height, pixels, text));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.BUCKET_ID, album.hashCode());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
        values.put(MediaStore.Images.Media.DATE_ADDED, ++clock);
        values.put(MediaStore.Images.Media.WIDTH, width);
        values.put(MediaStore.Images.Media.HEIGHT, height);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getAbsolutePath();
    }

    /** The media provider the app's ContentResolver reaches for MediaStore.Images. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            builder.setTables("images");
            return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return "vnd.android.cursor.dir/image";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("images", null, values)));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return db.delete("images", selection, selectionArgs);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return db.update("images", values, selection, selectionArgs);
        }
    }

    /** 8-bit RGB PNG, with TEXT in an uncompressed iTXt chunk unless null. */
    static byte[] png(int width, int height, int[] pixels, String text) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + width * 3];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int p = pixels[y * width + x];
                    row[1 + x * 3] = (byte) (p >> 16);
                    row[2 + x * 3] = (byte) (p >> 8);
                    row[3 + x * 3] = (byte) p;
                }
                z.write(row);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        int32(ihdr, width);
        int32(ihdr, height);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        if (text != null) {
            ByteArrayOutputStream itxt = new ByteArrayOutputStream();
            itxt.write("Description".getBytes(StandardCharsets.ISO_8859_1));
            itxt.write(new byte[]{0, 0, 0, 0, 0});
            itxt.write(text.getBytes(StandardCharsets.UTF_8));
            chunk(out, "iTXt", itxt.toByteArray());
        }
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int32(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int32(out, (int) crc.getValue());
    }

    private static void int32(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
