// Stands in for an outside reply payload type.
package E2;

public final class c {
}
