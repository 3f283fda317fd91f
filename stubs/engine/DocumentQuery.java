// Stands in for the query over one collection.
package engine;

import model.Document;

public final class DocumentQuery {

    public final String collection;

    public DocumentQuery(String collection) {
        this.collection = collection;
    }

    // A found document directly in the collection.
    public boolean matches(Document doc) {
        return doc != null && doc.isFoundDocument() && doc.key.substring(0, doc.key.lastIndexOf('/')).equals(this.collection);
    }
}
