// Stands in for the field index over a set of documents.
package db;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import model.Document;

public final class DocumentIndex {

    public final String field;
    public final Document[] documents;

    public DocumentIndex(String field, Document... documents) {
        this.field = field;
        this.documents = documents;
    }

    // Keys of the indexed documents whose field has the same value.
    public List<String> lookup(Map values) {
        List<String> keys = new ArrayList<>();
        for (Document doc : this.documents) {
            if (doc.isFoundDocument() && doc.data.containsKey(this.field) && Objects.equals(doc.data.get(this.field), values.get(this.field))) {
                keys.add(doc.key);
            }
        }
        return keys;
    }
}
