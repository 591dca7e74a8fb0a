/*
 * Stand-in for the device camera (there is none here): its one picture is the image file named by
 * the system property scanner.image, handed to the detector as a Frame. With none set it sees
 * nothing.
 */
package com.edwardvanraak.materialbarcodescanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;

public class StandInCamera implements Runnable {

    private final Detector<Barcode> detector;

    public StandInCamera(Detector<Barcode> detector) {
        this.detector = detector;
    }

    @Override
    public void run() {
        String path = System.getProperty("scanner.image");
        Bitmap picture = path == null ? null : BitmapFactory.decodeFile(path);
        if (picture != null) {
            detector.receiveFrame(new Frame.Builder().setBitmap(picture).build());
        }
    }
}
