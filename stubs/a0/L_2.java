// Stands in for the fragment manager: z() runs its pending actions.
package a0;

import java.util.ArrayList;
import java.util.List;

public final class L_2 {

    public final List<Runnable> pending = new ArrayList<>();

    public void z(boolean allowStateLoss) {
        for (Runnable action : this.pending) {
            action.run();
        }
        this.pending.clear();
    }
}
