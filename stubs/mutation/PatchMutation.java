// Stands in for the document store's patch: merges its data into a found document.
package mutation;

import java.util.HashMap;
import java.util.Map;
import model.Document;

public final class PatchMutation extends Mutation {

    public PatchMutation(String key, Map data) {
        super(key, data);
    }

    @Override
    public Document applyTo(Document doc) {
        if (!doc.isFoundDocument()) {
            return doc;
        }
        Map merged = new HashMap(doc.data);
        merged.putAll(this.data);
        return new Document(doc.key, doc.version, merged);
    }
}
