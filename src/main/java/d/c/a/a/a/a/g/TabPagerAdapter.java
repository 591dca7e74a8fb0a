package d.c.a.a.a.a.g;

import c.l.a.j;
import c.l.a.r;

import d.c.a.a.a.a.ActionMarker;

public class TabPagerAdapter extends r {

    public int position;

    /**
     * Static, so every instance of this adapter shares one listener.
     */
    public static ActionMarker listener;

    public TabPagerAdapter(j fm, int i) {
        super(fm);
        this.position=i;
    }


}
