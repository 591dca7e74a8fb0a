/*
 * Drives the scan flow end to end under Robolectric. Each scan writes a picture to the app cache
 * as PNG, puts its path in the system property scanner.image and clicks MainActivity's scan
 * button. It then builds the scanner screen from the Intent that the click started, idles the main
 * looper, and treats whatever MainActivity starts next as the outcome. The fields main and
 * scanner, and the system property, carry state between scan and the assertions, and closeScanner
 * resets them after every test. The last two tests skip the camera: one answers the permission
 * request with a refusal, and one draws BarcodeBoxGraphic straight onto a bitmap.
 */
package com.braritia.qr.barcode.scanner.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;
import android.widget.TextView;

import com.edwardvanraak.materialbarcodescanner.GraphicOverlay;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerActivity;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.barcode.overlay.BarcodeBoxGraphic;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    private MainActivity main;
    /**
     * Left null by tests that never open the scanner screen, which is why closeScanner checks it.
     */
    private ActivityController<MaterialBarcodeScannerActivity> scanner;

    @After
    public void closeScanner() {
        // The scanner screen's picture source reads this property, so a value left here would feed
        // the next test's scan.
        System.clearProperty("scanner.image");
        // Destroying runs the activity's onDestroy, which unregisters a scanner still waiting on
        // EventBus and releases its SoundPool.
        if (scanner != null) scanner.destroy();
    }

    /** Points the stand-in camera at the picture, presses scan and runs the scanner screen. */
    private Intent scan(Bitmap picture) throws Exception {
        // The name is fixed, so each scan overwrites the previous picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scan.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument, so every module stays exactly
            // black or white for the decoder.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("scanner.image", file.getPath());
        // With CAMERA already granted, the click starts the scanner at once instead of asking for
        // permission, unlike aRefusedCameraOpensNothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnScan).performClick();
        // This removes the scanner Intent from the queue, so the call at the end sees only
        // activities started afterwards.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MaterialBarcodeScannerActivity.class.getName(), started.getComponent().getClassName());
        scanner = Robolectric.buildActivity(MaterialBarcodeScannerActivity.class, started).setup();
        // Idling runs the posted picture handoff, the main-thread EventBus delivery and the result
        // listener; if no code was found nothing is started, and the method returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadowOf(main).getNextStartedActivity();
    }

    private static Bitmap qr(String text) throws Exception {
        // Asking for 300x300 makes zxing pad the code with quiet zone to exactly that size,
        // matching the loops below.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // A set bit is a dark module.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Test
    public void aCodeInViewOpensTheResultScreenWithABleep() throws Exception {
        Intent result = scan(qr("hello scan"));

        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        // The result screen shows the decoded text followed by a newline.
        assertEquals("hello scan\n", ((TextView) activity.findViewById(R.id.textInputEdit)).getText().toString());
        // The shadow SoundPool records which resource ids were played.
        assertTrue(shadowOf(scanner.get().mSoundPoolPlayer.soundPool).wasResourcePlayed(R.raw.bleep));
        assertTrue(scanner.get().isFinishing());
    }

    @Test
    public void aPictureWithNoCodeOpensNothing() throws Exception {
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);

        // No code means no Barcode reaches the listener, so the screen stays open and still waits.
        assertNull(scan(blank));
        assertFalse(scanner.get().isFinishing());
    }

    @Test
    public void aRefusedCameraOpensNothing() {
        // No permission is granted here, so the click requests CAMERA instead of starting the
        // scanner.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnScan).performClick();

        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Drops one queued start, so the null check after the refusal sees only what the denial
        // itself starts.
        shadowOf(main).getNextStartedActivity();
        main.onRequestPermissionsResult(2, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theBoxIsUprightAroundATiltedCode() {
        GraphicOverlay<BarcodeBoxGraphic> overlay = new GraphicOverlay<>(RuntimeEnvironment.getApplication());
        BarcodeBoxGraphic graphic = new BarcodeBoxGraphic(overlay, Color.GREEN);
        // The Barcode's fields are set by hand; the corners run clockwise from the top, tilted so
        // that no edge is axis-aligned.
        graphic.barcode = new Barcode();
        graphic.barcode.displayValue = "tilted";
        graphic.barcode.cornerPoints = new Point[]{new Point(100, 60), new Point(200, 100),
                new Point(160, 200), new Point(60, 160)};
        // A new ARGB_8888 bitmap is all zero (transparent), so any nonzero pixel was drawn by the
        // graphic.
        Bitmap bitmap = Bitmap.createBitmap(300, 360, Bitmap.Config.ARGB_8888);

        graphic.draw(new Canvas(bitmap));

        // The arms sit on the bounding box 60..200, not on the tilted edges.
        assertEquals(Color.GREEN, bitmap.getPixel(60, 90));
        assertEquals(Color.GREEN, bitmap.getPixel(90, 60));
        assertEquals(Color.GREEN, bitmap.getPixel(200, 180));
        assertEquals(Color.GREEN, bitmap.getPixel(180, 200));
        // The centre stays transparent, so the box is only outlined, not filled.
        assertEquals(0, bitmap.getPixel(130, 130));
        // The point 20 pixels above the topmost corner is left untouched as well.
        assertEquals(0, bitmap.getPixel(100, 60 - 20));
    }
}
