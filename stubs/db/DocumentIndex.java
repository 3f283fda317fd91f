// Stands in for the field index over a set of documents.
package db;

import java.util.Arrays;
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
        return Arrays.stream(this.documents)
                .filter(doc -> doc.isFoundDocument() && doc.data.containsKey(this.field) && Objects.equals(doc.data.get(this.field), values.get(this.field)))
                .map(doc -> doc.key)
                .toList();
    }
}
