// Stands in for the document store's index offset: read time, then key, then batch id.
package model;

public final class IndexOffset implements Comparable<IndexOffset> {

    public final Version readTime;
    public final String documentKey;
    public final int batchId;

    public IndexOffset(Version readTime, String documentKey, int batchId) {
        this.readTime = readTime;
        this.documentKey = documentKey;
        this.batchId = batchId;
    }

    public static IndexOffset fromDocument(Document doc) {
        return new IndexOffset(doc.version, doc.key, -1);
    }

    @Override
    public int compareTo(IndexOffset other) {
        int order = this.readTime.compareTo(other.readTime);
        if (order == 0) {
            order = this.documentKey.compareTo(other.documentKey);
        }
        return order != 0 ? order : Integer.compare(this.batchId, other.batchId);
    }
}
