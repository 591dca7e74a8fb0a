/*
 * Static math helpers for modulo, interpolation, clamping, inclusive range checks and point
 * addition, plus one key path step used when resolving animation content. The float lerp hands its
 * arithmetic to StringUtils.scaleAndOffset, while the other methods stand alone.
 */
package d.a.a.z;

import android.graphics.PointF;

import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.KeyPath;
import d.b.a.a.StringUtils;

import java.util.List;

public class MiscUtils {
    public static PointF a = new PointF();

    // Modulo that follows the sign of the modulus; both arguments are truncated to int first.
    public static int floorMod(float value, float modulus) {
        int dividend = (int) value;
        int divisor = (int) modulus;
        // A divisor that truncates to 0, such as modulus 0.5, makes this int division throw
        // ArithmeticException.
        int quotient = dividend / divisor;
        // The XOR is non-negative when both signs match. Otherwise a truncated quotient with a
        // remainder is one too high. For value -7 and modulus 3, the quotient -2 becomes -3, and
        // the result is -7 - 3*(-3) = 2.
        int floorQuotient = (dividend ^ divisor) >= 0 || dividend % divisor == 0 ? quotient : quotient - 1;
        return dividend - divisor * floorQuotient;
    }

    public static double lerp(double start, double end, double fraction) {
        return start + (fraction * (end - start));
    }

    public static float clamp(float value, float min, float max) {
        // If min is greater than max, min wins. For value 4, min 5 and max 3, min(3,4)=3 and then
        // max(5,3)=5.
        return Math.max(min, Math.min(max, value));
    }

    public static int lerp(int start, int end, float fraction) {
        // The cast truncates toward zero: 0 to 10 at 0.25 gives 2.5, which becomes 2, and 0 to -10
        // gives -2.
        return (int) ((fraction * (end - start)) + start);
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static PointF addPoints(PointF first, PointF second) {
        return new PointF(first.x + second.x, first.y + second.y);
    }

    public static void resolveKeyPath(KeyPath path, int index, List<KeyPath> results, KeyPath currentPath, KeyPathElementContent content) {
        if (path.fullyResolvesTo(content.getName(), index)) {
            // Results gets an entry only when the name fully matches at this index; otherwise the
            // list is left unchanged.
            results.add(currentPath.addKey(content.getName()).resolve(content));
        }
    }

    public static boolean contains(float value, float min, float max) {
        return value >= min && value <= max;
    }

    public static float lerp(float start, float end, float fraction) {
        return StringUtils.scaleAndOffset(end, start, fraction, start);
    }

}
