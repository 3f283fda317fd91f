// Stands in for a constant the scroll frame reads.
package B;

public final class t_2 {

    public static int a;
}
