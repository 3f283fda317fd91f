// Stands in for the substream of a retriable stream.
package I2;

public final class R1_2 {
}
