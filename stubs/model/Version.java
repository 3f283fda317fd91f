// Stands in for the document store's snapshot version.
package model;

public final class Version implements Comparable<Version> {

    public static final Version NONE = new Version(0);

    public final long time;

    public Version(long time) {
        this.time = time;
    }

    @Override
    public int compareTo(Version other) {
        return Long.compare(this.time, other.time);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Version && ((Version) other).time == this.time;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.time);
    }
}
