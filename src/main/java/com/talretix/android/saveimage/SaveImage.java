package com.talretix.android.saveimage;

import android.app.Activity;
import android.widget.ImageView;

public class SaveImage {
    public SaveImage(ImageView imageView, String folderName, String successMessage, String failureMessage, Activity activity) {
    }
}
