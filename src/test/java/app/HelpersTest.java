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
import d.a.a.z.f_2;
import d.b.a.a.StringUtils;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /** Sections 1, 12 (holding section 5) and 3: lexical order of their tags. */
    private static Parcel written() {
        Parcel parcel = Parcel.obtain();
        ParcelPagerState writer = new ParcelPagerState(parcel);
        writer.b(1);
        parcel.writeString("one");
        writer.b(12);
        SectionedState inner = writer.b();
        inner.b(5);
        parcel.writeString("inner");
        inner.a();
        writer.b(3);
        parcel.writeString("three");
        writer.a();
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void parcelSectionsAreFoundByTagWithinTheirParent() {
        Parcel parcel = written();
        ParcelPagerState reader = new ParcelPagerState(parcel);
        assertTrue(reader.a(12));
        SectionedState child = reader.b();
        assertTrue(child.a(5));
        assertEquals("inner", parcel.readString());
        // Section 3 lies past the end of section 12, so the child does not reach it.
        assertFalse(child.a(3));
        assertTrue(reader.a(3));
        assertEquals("three", parcel.readString());

        parcel.setDataPosition(0);
        // "3" sorts after "2": the scan stops there instead of reading on.
        assertFalse(new ParcelPagerState(parcel).a(2));
        parcel.recycle();
    }

    @Test
    public void numberHelpersFloorClampAndTruncate() {
        assertEquals(2, f_2.a(-7f, 3f));
        assertEquals(-2, f_2.a(7f, -3f));
        assertEquals(0, f_2.a(-6f, 3f));
        assertEquals(10f, f_2.a(5f, 10f, 1f), 0f);
        assertEquals(2, f_2.a(0, 10, 0.25f));
        assertEquals(-2, f_2.a(0, -10, 0.25f));
    }

    @Test
    public void stringHelpersCountNullAndMultiplyBeforeDividing() {
        assertEquals(5, StringUtils.lengthPlusInt(null, 1));
        assertEquals(11, StringUtils.scaleIntWithOffset(7, 3, 2, 1));
        assertEquals(4, StringUtils.scaleIntWithOffset(3, 3, 2, 0));
    }
}
