package app.dispatch2;

import android.widget.ListView;

import j.B_2;

/**
 * Auto-scroll helper of a list, run a frame at a time by EventDispatchTask kind 0.
 */
public final class e {

    public final B_2 c;
    // The same list, as the ListView it scrolls.
    public final ListView w;
    public final a_2 a = new a_2();
    // Running.
    public boolean u;
    // The next frame is the first.
    public boolean s;
    // A cancel touch event is pending.
    public boolean t;

    public e(B_2 list) {
        this.c = list;
        this.w = list;
    }

    /**
     * True while there is something to scroll.
     */
    public boolean e() {
        return this.a.d != 0;
    }
}
