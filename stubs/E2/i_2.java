// Stands in for a reply payload type.
package E2;

public final class i_2 {
}
