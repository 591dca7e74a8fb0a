/*
 * Robolectric tests for small helpers: tagged Parcel sections through ParcelPagerState, plus the
 * number helpers in MiscUtils and the string helpers in StringUtils. The parcel test checks that a
 * child state sees only its parent's section.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.parcel.ParcelPagerState;
import app.parcel.SectionedState;
import d.a.a.z.MiscUtils;
import d.b.a.a.StringUtils;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /** Sections 1, 12 (holding section 5) and 3: lexical order of their tags. */
    private static Parcel written() {
        Parcel parcel = Parcel.obtain();
        ParcelPagerState writer = new ParcelPagerState(parcel);
        writer.setOutputField(1);
        parcel.writeString("one");
        writer.setOutputField(12);
        // The sub-state writes into the same parcel, so section 5 and its string land inside
        // section 12.
        SectionedState inner = writer.createSubParcel();
        inner.setOutputField(5);
        parcel.writeString("inner");
        inner.closeField();
        writer.setOutputField(3);
        parcel.writeString("three");
        writer.closeField();
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void parcelSectionsAreFoundByTagWithinTheirParent() {
        Parcel parcel = written();
        ParcelPagerState reader = new ParcelPagerState(parcel);
        assertTrue(reader.readField(12));
        SectionedState child = reader.createSubParcel();
        assertTrue(child.readField(5));
        assertEquals("inner", parcel.readString());
        // Section 3 lies past the end of section 12, so the child does not reach it.
        assertFalse(child.readField(3));
        assertTrue(reader.readField(3));
        assertEquals("three", parcel.readString());

        parcel.setDataPosition(0);
        // "3" sorts after "2": the scan stops there instead of reading on.
        assertFalse(new ParcelPagerState(parcel).readField(2));
        parcel.recycle();
    }

    @Test
    public void numberHelpersFloorClampAndTruncate() {
        // The sign follows the divisor: -7 = 3*(-3) + 2 gives 2, 7 = (-3)*(-3) - 2 gives -2, and
        // an exact multiple gives 0.
        assertEquals(2, MiscUtils.floorMod(-7f, 3f));
        assertEquals(-2, MiscUtils.floorMod(7f, -3f));
        assertEquals(0, MiscUtils.floorMod(-6f, 3f));
        assertEquals(10f, MiscUtils.clamp(5f, 10f, 1f), 0f);
        // 0 + 10*0.25 is 2.5 and comes out as 2, and -2.5 comes out as -2, not -3, so the result
        // is truncated toward zero rather than floored.
        assertEquals(2, MiscUtils.lerp(0, 10, 0.25f));
        assertEquals(-2, MiscUtils.lerp(0, -10, 0.25f));
    }

    @Test
    public void stringHelpersCountNullAndMultiplyBeforeDividing() {
        assertEquals(5, StringUtils.lengthPlusInt(null, 1));
        // 7*3 = 21, 21/2 = 10, plus 1 gives 11, while dividing first would give (7/2)*3 + 1 = 10.
        // Likewise 3*3/2 = 4 here, where 3/2*3 would be 3.
        assertEquals(11, StringUtils.scaleIntWithOffset(7, 3, 2, 1));
        assertEquals(4, StringUtils.scaleIntWithOffset(3, 3, 2, 0));
    }
}
