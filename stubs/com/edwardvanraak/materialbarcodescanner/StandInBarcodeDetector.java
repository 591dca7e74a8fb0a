/*
 * Stand-in for Play services' barcode decoder (a native service, not here): decodes the Frame's
 * bitmap with zxing into a vision Barcode (rawValue, displayValue, cornerPoints, format).
 */
package com.edwardvanraak.materialbarcodescanner;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

public class StandInBarcodeDetector extends Detector<Barcode> {

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> barcodes = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            Barcode barcode = new Barcode();
            barcode.rawValue = result.getText();
            barcode.displayValue = result.getText();
            barcode.format = formatOf(result.getBarcodeFormat().name());
            ResultPoint[] points = result.getResultPoints();
            barcode.cornerPoints = new Point[points.length];
            for (int i = 0; i < points.length; i++) {
                barcode.cornerPoints[i] = new Point((int) points[i].getX(), (int) points[i].getY());
            }
            // At most one code is reported per frame here, unlike the Play services detector,
            // which returns every code it finds.
            barcodes.append(0, barcode);
        } catch (NotFoundException e) {
            // No code in the picture: no detections.
        }
        return barcodes;
    }

    /** zxing and vision name their formats alike (PDF_417 is PDF417); 0 for one vision lacks. */
    private static int formatOf(String zxingName) {
        try {
            return Barcode.class.getField(zxingName.replace("PDF_417", "PDF417")).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
