// Stands in for the watch stream states.
package K1;

public enum A_2 {
    Initial
}
