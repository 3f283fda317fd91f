// Stands in for the remote document cache.
package local;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import model.Document;
import model.IndexOffset;

public final class RemoteCache {

    public final Document[] documents;

    public RemoteCache(Document... documents) {
        this.documents = documents;
    }

    // The group's documents past the offset, in offset order, at most limit of them.
    public HashMap getAll(String group, IndexOffset offset, int limit) {
        List<Document> found = new ArrayList<>();
        for (Document doc : this.documents) {
            if (doc.key.substring(0, doc.key.lastIndexOf('/')).equals(group) && IndexOffset.fromDocument(doc).compareTo(offset) > 0) {
                found.add(doc);
            }
        }
        found.sort(Comparator.comparing(IndexOffset::fromDocument));
        LinkedHashMap<String, Document> result = new LinkedHashMap<>();
        for (Document doc : found.subList(0, Math.min(limit, found.size()))) {
            result.put(doc.key, doc);
        }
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
