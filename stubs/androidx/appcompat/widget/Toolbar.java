// Stands in for the toolbar: its menu view a.
package androidx.appcompat.widget;

public final class Toolbar {

    public final ActionMenuView a;

    public Toolbar(ActionMenuView a) {
        this.a = a;
    }
}
