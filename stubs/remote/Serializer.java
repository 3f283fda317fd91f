// Stands in for the wire serializer of versions and write results.
package remote;

import model.Version;

public final class Serializer {

    public static Version decodeVersion(long time) {
        return new Version(time);
    }

    // A write without an update time of its own took effect at the commit.
    public static Version decodeMutationResult(long updateTime, Version commitVersion) {
        return updateTime == 0 ? commitVersion : decodeVersion(updateTime);
    }
}
