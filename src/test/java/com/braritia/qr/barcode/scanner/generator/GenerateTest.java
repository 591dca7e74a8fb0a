/*
 * Robolectric tests for the code generator screen. The helpers open GenerateActivity with the NAME
 * and ICON extras that the Generate list sends, type into the numbered fields and press generate.
 * They then decode the resulting bitmap with ZXing, so each kind is checked by the text it
 * encodes. Other tests cover validation errors, a picked code colour reaching both the dark
 * modules and MainActivity.colorBlack, the storage permission path for saving a JPEG, and sharing
 * through a content URI.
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
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.InputFilter;
import android.text.SpannedString;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GenerateTest {

    /**
     * generate puts inputs[i] into FIELDS[i], so the order must follow the form's field numbering,
     * and more than six inputs run past the array.
     */
    private static final int[] FIELDS = {R.id.textInputEdit0, R.id.textInputEdit1, R.id.textInputEdit2,
            R.id.textInputEdit3, R.id.textInputEdit4, R.id.textInputEdit5};

    @After
    public void resetColours() {
        // The colours are statics on MainActivity, so a colour picked in one test would otherwise
        // carry over into later tests.
        MainActivity.colorBlack = Color.BLACK;
        MainActivity.colorWhite = Color.WHITE;
    }

    private static GenerateActivity open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenerateActivity.class)
                .putExtra("NAME", name).putExtra("ICON", R.drawable.ic_text_fields_black_24dp);
        // setup() takes the activity through creation, start and resume, so views are inflated and
        // listeners attached before a test clicks anything.
        return Robolectric.buildActivity(GenerateActivity.class, intent).setup().get();
    }

    private static GenerateActivity generate(String name, String... inputs) {
        GenerateActivity activity = open(name);
        for (int i = 0; i < inputs.length; i++) {
            ((EditText) activity.findViewById(FIELDS[i])).setText(inputs[i]);
        }
        activity.findViewById(R.id.btnGenerate).performClick();
        return activity;
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // The pixels are copied as ARGB ints, HybridBinarizer turns them into black and white, and
        // MultiFormatReader tries its formats. If no code is found it throws, and the test fails.
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
    }

    private static CharSequence error(GenerateActivity activity, int layout) {
        return ((TextInputLayout) activity.findViewById(layout)).getError();
    }

    @Test
    public void aGenerateRowOpensTheFormForItsKind() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        // Position 2 of the Generate list is the Location kind, as the assertions below show. Its
        // holder exists only because setup has already laid the list out.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GenerateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Location", intent.getStringExtra("NAME"));
        assertEquals(R.drawable.ic_location_on_black_24dp, intent.getIntExtra("ICON", 0));
    }

    @Test
    public void eachKindMakesACodeOfTheContentTheResultScreenReads() throws Exception {
        assertEquals("hello there", decode(generate("Text", "hello there").bitmap));
        // The blank fourth and fifth inputs are left out, so the payload holds N, TEL, EMAIL and
        // NOTE in that order and ends with ";;".
        assertEquals("MECARD:N:Ann Lee;TEL:555 123;EMAIL:ann@example.org;NOTE:hi;;",
                decode(generate("Contact", "Ann Lee", "555 123", "ann@example.org", "", "", "hi").bitmap));
        GenerateActivity location = generate("Location", "12.5", "-3.25");
        assertEquals("geo:12.5,-3.25", decode(location.bitmap));
        // South and west take a minus sign, typed into either field.
        for (int field : new int[]{R.id.textInputEdit0, R.id.textInputEdit1}) {
            // The key listener also acts as an InputFilter, and a null result from filter means
            // the typed text is accepted unchanged.
            InputFilter keys = (InputFilter) ((EditText) location.findViewById(field)).getKeyListener();
            assertNull(keys.filter("-", 0, 1, new SpannedString(""), 0, 0));
        }
        assertEquals("mailto:ann@example.org", decode(generate("Email", "ann@example.org").bitmap));
        assertEquals("tel:555123", decode(generate("Phone", "555123").bitmap));
        assertEquals("sms:555123", decode(generate("SMS", "555123").bitmap));
    }

    @Test
    public void missingAndMalformedInputIsFlaggedAndMakesNoCode() {
        // Each failing case leaves bitmap null and sets the error on the TextInputLayout of the
        // offending field: an empty text, a contact with no phone number in the second field, an
        // address without "@", and "." as a longitude.
        GenerateActivity empty = generate("Text", "");
        assertEquals("Required!", error(empty, R.id.textInput0).toString());
        assertNull(empty.bitmap);

        GenerateActivity noPhone = generate("Contact", "Ann");
        assertEquals("Required!", error(noPhone, R.id.textInput1).toString());
        assertNull(noPhone.bitmap);

        GenerateActivity badEmail = generate("Email", "ann.example.org");
        assertEquals("Invalid Email", error(badEmail, R.id.textInput0).toString());
        assertNull(badEmail.bitmap);

        GenerateActivity badLongitude = generate("Location", "12.5", ".");
        assertEquals("Invalid Number", error(badLongitude, R.id.textInput1).toString());
        assertNull(badLongitude.bitmap);
    }

    @Test
    public void aPickedCodeColourColoursTheDarkModules() {
        GenerateActivity activity = open("Text");
        activity.findViewById(R.id.linearCodeColor).performClick();
        // Idling the main looper commits the dialog fragment transaction before it is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("color-picker-dialog") != null);

        // Calls the colour callback directly with the code colour dialog's id, as a pick in that
        // dialog would.
        activity.onColorSelected(GenerateActivity.COLOR_DIALOG_ID1, Color.RED);
        ((EditText) activity.findViewById(R.id.textInputEdit0)).setText("red");
        activity.findViewById(R.id.btnGenerate).performClick();

        Bitmap code = activity.bitmap;
        int red = 0;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                int pixel = code.getPixel(x, y);
                // Every pixel must be exactly red or white, so no grey edge pixels are allowed,
                // and white is the untouched default background.
                assertTrue(pixel == Color.RED || pixel == Color.WHITE);
                if (pixel == Color.RED) red++;
            }
        }
        assertTrue(red > 0);
        assertEquals(Color.RED, MainActivity.colorBlack);
    }

    @Test
    public void saveAsksForStorageThenWritesTheJpeg() {
        GenerateActivity activity = generate("Text", "keep me");
        File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.folder_name));

        activity.findViewById(R.id.btnSave).performClick();
        // The first press only asks for the storage permission and writes nothing, so the folder
        // does not exist yet.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(folder.exists());

        // The permission is granted on the shadow first, so any recheck passes, and then the
        // result arrives with request code 1, which triggers the write.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // The file name is the kind's name, an eight-digit date, a six-digit time and ".jpg".
        assertTrue(saved[0].getName().matches("Text_\\d{8}_\\d{6}\\.jpg"));
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void shareOffersTheImageThroughTheFileProvider() {
        GenerateActivity activity = generate("Text", "share me");
        activity.findViewById(R.id.btnShare).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        // The authority must match the one the app's FileProvider is declared with, or the
        // receiving app cannot open the URI.
        assertEquals("com.braritia.qr.barcode.scanner.generator.provider", image.getAuthority());
        // Without the read grant flag, the app that receives the share could not open the content
        // URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
