package app.parcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * State written in tagged sections. The method and class maps are shared with nested states.
 */
public abstract class SectionedState {

    public final ArrayMap<String, Method> getMethods;
    public final ArrayMap<String, Method> setMethods;
    public final ArrayMap<String, Class> classes;

    /**
     * The maps are kept by reference, not copied, so a change made through any state that shares
     * them is seen by all of them.
     */
    public SectionedState(ArrayMap<String, Method> getMethods, ArrayMap<String, Method> setMethods,
                          ArrayMap<String, Class> classes) {
        this.getMethods = getMethods;
        this.setMethods = setMethods;
        this.classes = classes;
    }

    /** Opens the section with this tag. */
    public abstract void setOutputField(int id);

    /** Closes the open section. */
    public abstract void closeField();

    /** Finds the section with this tag. */
    public abstract boolean readField(int id);

    /** A state that reads within the current section. */
    public abstract SectionedState createSubParcel();
}
