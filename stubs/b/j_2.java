// Stands in for the activity: l() runs its back action.
package b;

public final class j_2 {

    public final Runnable back;

    public j_2(Runnable back) {
        this.back = back;
    }

    public static void l(j_2 activity) {
        activity.back.run();
    }
}
