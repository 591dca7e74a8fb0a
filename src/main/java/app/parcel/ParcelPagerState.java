package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class ParcelPagerState extends SectionedState {

    public final Parcel parcel;
    public final String prefix;

    public final int startOffset, endOffset;
    public final SparseIntArray offsets;
    public int sectionTag;

    public int readOffset;

    /** The tag id being read, or -1 if the parcel hasn't been read yet. */
    public int readTag;

    public ParcelPagerState(Parcel source) {
        this(source, source.dataPosition(), source.dataSize(), "",
                new ArrayMap<String, Method>(), new ArrayMap<String, Method>(),
                new ArrayMap<String, Class>());
    }

    /**
     * The three method maps are handed unchanged to the base class and reused by nested states
     * created in createSubParcel().
     */
    public ParcelPagerState(Parcel p, int start, int end, String prefix,
                     ArrayMap<String, Method> getMethods,
                     ArrayMap<String, Method> setMethods,
                     ArrayMap<String, Class> classes) {
        super(getMethods, setMethods, classes);
        offsets = new SparseIntArray();
        sectionTag = -1;
        readOffset = 0;
        readTag = -1;
        parcel = p;
        startOffset = start;
        endOffset = end;
        readOffset = start;
        this.prefix = prefix;
    }

    /**
     * Opens a new section and closes any open one first. The header is an int length, written as 0
     * for now, followed by the tag id.
     */
    @Override
    public void setOutputField(int id) {
        closeField();
        sectionTag = id;
        offsets.put(id, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(id);
    }

    @Override
    public void closeField() {
        // If there was an open section, denote its length while we have a chance.
        if (sectionTag >= 0) {
            // The length counts from the start of the length field. A section opened at 100 and
            // closed at 140 gets 40.
            int oldPos = offsets.get(sectionTag), pos = parcel.dataPosition();
            parcel.setDataPosition(oldPos);
            parcel.writeInt(pos - oldPos);
            parcel.setDataPosition(pos);
        }
    }

    @Override
    public boolean readField(int id) {
        // Tags are compared as decimal strings, so the order is lexical: tag 10 sorts before tag
        // 9. The scan gives up once it has passed the wanted tag.
        while (readOffset < endOffset) {
            if (readTag == id)
                return true;
            else if (("" + readTag).compareTo("" + id) > 0)
                return false;

            // Skip ahead to the next tag.
            parcel.setDataPosition(readOffset);
            final int secLen = parcel.readInt();
            readTag = parcel.readInt();
            readOffset += secLen;
        }

        return readTag == id;
    }

    @Override
    public SectionedState createSubParcel() {
        // The child reads from the current position to the end of this section. If nothing has
        // been read yet, it reads to this state's end instead.
        return new ParcelPagerState(parcel,
                parcel.dataPosition(), // this depends on where we are now
                readOffset == startOffset ? endOffset : readOffset,
                prefix + "  ", getMethods, setMethods, classes);
    }
}
