// Stands in for the transaction: the version of each document it read.
package engine;

import java.util.HashMap;

public final class ReadTransaction {

    public final HashMap readVersions = new HashMap();
}
