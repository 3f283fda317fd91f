// Stands in for the action menu view: its presenter y.
package androidx.appcompat.widget;

public final class ActionMenuView {

    public final j.i_2 y;

    public ActionMenuView(j.i_2 y) {
        this.y = y;
    }
}
