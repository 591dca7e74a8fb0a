/*
 * Small static helpers for arithmetic, string building, error logging and reading a binder from a
 * Parcel, sharing no state. Several append into a caller's StringBuilder and return its whole
 * content, so earlier text in that builder stays in front.
 */
package d.b.a.a;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {

    public static float scaleAndOffset(float f, float f2, float f3, float f4) {
        // MiscUtils.lerp(float) passes (end, start, fraction, start), so for 2 to 6 at 0.5 this
        // gives (6-2)*0.5+2 = 4.
        return ((f - f2) * f3) + f4;
    }

    public static int sumOfFour(int i, int i2, int i3, int i4) {
        // Int overflow wraps silently, so sums past Integer.MAX_VALUE come out negative.
        return i + i2 + i3 + i4;
    }

    public static int lengthPlusInt(String str, int i) {
        // A null str is turned into "null" by String.valueOf, so it counts as length 4.
        return String.valueOf(str).length() + i;
    }

    public static RemoteException logAndCreateRemoteException(String str, Throwable throwable) {
        // The exception is returned, not thrown, so the caller must throw it.
        Log.e("StringUtils", str, throwable);
        return new RemoteException();
    }

    public static IObjectWrapper readBinderInterface(Parcel parcel) {
        // The binder must be read before the recycle below, and the caller must not touch the
        // parcel after this returns.
        IObjectWrapper binderInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return binderInterface;
    }

    public static StringBuilder newBuilderWith(String str) {
        return new StringBuilder().append(str);
    }

    public static String concatStringInt(String str, int i) {
        // For example, "a" and 5 give "a5".
        return str + i;
    }

    /**
     * capacity only sets the builder's initial capacity; it does not limit the length of the result.
     */
    public static String concatWithCapacity(int capacity, String str, int i2) {
        // A negative capacity makes the StringBuilder constructor throw
        // NegativeArraySizeException.
        return new StringBuilder(capacity).append(str).append(i2).toString();
    }

    public static String concatFiveWithCapacity(int capacity, String str, int i2, String str2, int i3) {
        // Parts join in argument order: "w", 3, "h", 4 gives "w3h4".
        return new StringBuilder(capacity).append(str).append(i2).append(str2).append(i3).toString();
    }

    public static String appendViewText(RecyclerView recyclerView, StringBuilder   str) {
        // The leading space keeps this text apart from whatever the caller already put in the
        // builder.
        str.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return str.toString();
    }

    public static String concatWithFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    public static String concatTwo(String str, String str2) {
        return str + str2;
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String appendTwo(StringBuilder   str, String str2, String str3) {
        // This changes the caller's builder in place before the text is returned.
        str.append(str2);
        str.append(str3);
        return str.toString();
    }

    public static String appendThree(StringBuilder   str, String str2, String str3, String str4) {
        str.append(str2);
        str.append(str3);
        str.append(str4);
        return str.toString();
    }

    public static String appendFour(StringBuilder   str, String str2, String str3, String str4, String str5) {
        str.append(str2);
        str.append(str3);
        str.append(str4);
        str.append(str5);
        return str.toString();
    }

    /**
     * Same appends as appendFour, but the caller reads the result from its own builder.
     */
    public static void appendFourVoid(StringBuilder   str, String str2, String str3, String str4, String str5) {
        str.append(str2);
        str.append(str3);
        str.append(str4);
        str.append(str5);
    }

    public static int scaleIntWithOffset(int i, int i2, int i3, int i4) {
        // The multiply happens before the int division, so (5*3)/2+1 gives 7+1 = 8. An i3 of 0
        // throws ArithmeticException.
        return (i * i2) / i3 + i4;
    }

    public static String appendPositionDescription(XmlPullParser xmlPullParser, StringBuilder   str, String str2) {
        // The parser's position comes first and the caller's text follows it.
        str.append(xmlPullParser.getPositionDescription());
        str.append(str2);
        return str.toString();
    }
}
