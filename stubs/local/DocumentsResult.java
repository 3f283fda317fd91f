// Stands in for the result of a documents view pass: its batch id and documents.
package local;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import model.Document;

public final class DocumentsResult {

    public final int batchId;
    public final Documents documents;

    private DocumentsResult(int batchId, Documents documents) {
        this.batchId = batchId;
        this.documents = documents;
    }

    public static DocumentsResult of(int batchId, Documents documents) {
        return new DocumentsResult(batchId, documents);
    }

    // Documents by key; not a java.util.Map, so that Kotlin can call size().
    public static final class Documents {

        public final SortedMap<String, Document> map;

        public Documents(SortedMap<String, Document> map) {
            this.map = map;
        }

        public int size() {
            return this.map.size();
        }

        public Iterator<Map.Entry<String, Document>> iterator() {
            return this.map.entrySet().iterator();
        }
    }
}
