package app.dispatch2;

import android.widget.ListView;

import j.B_2;

/**
 * Auto-scroll helper of a list, run a frame at a time by EventDispatchTask kind 0.
 */
public final class AutoScrollHelper {

    public final B_2 list;
    // The same list, as the ListView it scrolls.
    public final ListView listView;
    public final ScrollRamp scroller = new ScrollRamp();
    public boolean running;
    public boolean firstFrame;
    public boolean needsCancel;

    public AutoScrollHelper(B_2 list) {
        this.list = list;
        // B_2 is a ListView, so both fields hold the same object.
        this.listView = list;
    }

    /**
     * Kind 0 stops the helper once this is false, that is, once velocity is 0.
     */
    public boolean canScroll() {
        return this.scroller.velocity != 0;
    }
}
