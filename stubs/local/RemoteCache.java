// Stands in for the remote document cache.
package local;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import model.Document;
import model.IndexOffset;

public final class RemoteCache {

    public final Document[] documents;

    public RemoteCache(Document... documents) {
        this.documents = documents;
    }

    // The group's documents past the offset, in offset order, at most limit of them.
    public HashMap getAll(String group, IndexOffset offset, int limit) {
        LinkedHashMap<String, Document> result = new LinkedHashMap<>();
        Arrays.stream(this.documents)
                .filter(doc -> doc.key.substring(0, doc.key.lastIndexOf('/')).equals(group) && IndexOffset.fromDocument(doc).compareTo(offset) > 0)
                .sorted(Comparator.comparing(IndexOffset::fromDocument))
                .limit(limit)
                .forEach(doc -> result.put(doc.key, doc));
        return result;
    }

    public Document get(String key) {
        for (Document doc : this.documents) {
            if (doc.key.equals(key)) {
                return doc;
            }
        }
        return Document.newInvalidDocument(key);
    }
}
