// Stands in for the dialog fragment: its dismiss listener and dialog.
package a0;

import android.content.DialogInterface;

public final class p_2 {

    public final DialogInterface.OnDismissListener Z;
    public final DialogInterface h0;

    public p_2(DialogInterface.OnDismissListener Z, DialogInterface h0) {
        this.Z = Z;
        this.h0 = h0;
    }
}
