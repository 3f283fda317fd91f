// Stands in for the outside watch stream states.
package K1;

public enum A_2 {
    Initial
}
