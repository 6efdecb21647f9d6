/*
 * Writes the picture an ImageView shows to a new timestamped PNG file and reports the outcome with
 * a toast. The constructor does all the work: it finds or creates the folder, turns the drawable
 * into a bitmap with toBitmap, and compresses it. saved stays false on every path that fails.
 */
package com.talretix.android.saveimage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the image a view shows as a PNG file in the named folder of the app's pictures directory
 * (getExternalFilesDir(DIRECTORY_PICTURES), which needs no storage permission on any API level) and shows the
 * success or the failure message.
 */
public class SaveImage {
    public SaveImage(ImageView imageView, String folderName, String successMessage, String failureMessage, Activity activity) {
        boolean saved = false;
        // getExternalFilesDir returns null when shared storage is unavailable, and the check below
        // then skips the write.
        File pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File folder = new File(pictures, folderName);
        if (pictures != null && (folder.isDirectory() || folder.mkdirs())) {
            File file = new File(folder, "image_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // compress returns false when it cannot write. PNG is lossless, so the quality
                // value of 100 is ignored.
                saved = toBitmap(imageView.getDrawable()).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                saved = false;
            }
        }
        Toast.makeText(activity, saved ? successMessage : failureMessage, Toast.LENGTH_SHORT).show();
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so a plain color drawable becomes a 1 by
        // 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
