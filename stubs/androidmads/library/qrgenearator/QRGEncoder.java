/*
 * Replacement for the QR encoder library (served by no registry): builds each type's content as
 * the result screen reads it back, and hands the drawing to zxing.
 */
package androidmads.library.qrgenearator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

public class QRGEncoder {

    private final String contents;
    private final int dimension;
    private int colorBlack = Color.BLACK;
    private int colorWhite = Color.WHITE;

    public QRGEncoder(String data, Bundle bundle, String type, int dimension) {
        this.contents = contentsOf(data, bundle, type);
        this.dimension = dimension;
    }

    private static String contentsOf(String data, Bundle bundle, String type) {
        switch (type) {
            case "EMAIL_TYPE":
                return "mailto:" + data;
            case "PHONE_TYPE":
                return "tel:" + data;
            case "SMS_TYPE":
                return "sms:" + data;
            case "LOCATION_TYPE":
                return "geo:" + bundle.getFloat("LAT") + "," + bundle.getFloat("LONG");
            case "CONTACT_TYPE":
                StringBuilder card = new StringBuilder("MECARD:N:").append(bundle.getString("name")).append(';');
                String[][] fields = {{"TEL:", "phone"}, {"EMAIL:", "email"}, {"URL:", "URL_KEY"},
                        {"ADR:", "postal"}, {"NOTE:", "NOTE_KEY"}};
                for (String[] field : fields) {
                    String value = bundle.getString(field[1]);
                    // Empty optional fields are left out of the card.
                    if (value != null && !value.isEmpty()) {
                        card.append(field[0]).append(value).append(';');
                    }
                }
                return card.append(';').toString();
            default:
                return data;
        }
    }

    public void setColorBlack(int color) {
        this.colorBlack = color;
    }

    public void setColorWhite(int color) {
        this.colorWhite = color;
    }

    public Bitmap encodeAsBitmap() throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, dimension, dimension,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
