// Stands in for the outside substream of a retriable stream.
package I2;

public final class R1_2 {
}
