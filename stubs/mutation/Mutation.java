// Stands in for the document store's mutation: sets a document's data.
package mutation;

import java.util.Map;
import model.Document;

public class Mutation {

    public final String key;
    public final Map data;

    public Mutation(String key, Map data) {
        this.key = key;
        this.data = data;
    }

    public Document applyTo(Document doc) {
        return new Document(doc.key, doc.version, this.data);
    }
}
