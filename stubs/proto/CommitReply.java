// Stands in for the commit reply: the commit time and each write's update time (0 for none).
package proto;

public final class CommitReply {

    public final long time;
    public final long[] updateTimes;

    public CommitReply(long time, long... updateTimes) {
        this.time = time;
        this.updateTimes = updateTimes;
    }

    public long commitTime() {
        return this.time;
    }

    public int writeResultsCount() {
        return this.updateTimes.length;
    }

    public long writeResult(int index) {
        return this.updateTimes[index];
    }
}
