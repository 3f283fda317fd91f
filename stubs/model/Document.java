// Stands in for the document store's document: a "coll/id" key, a version, data when found.
package model;

import java.util.Map;

public final class Document {

    public final String key;
    public final Version version;
    public final Map data;

    public Document(String key, Version version, Map data) {
        this.key = key;
        this.version = version;
        this.data = data;
    }

    public static Document newInvalidDocument(String key) {
        return new Document(key, Version.NONE, null);
    }

    public boolean isFoundDocument() {
        return this.data != null;
    }

    // Known to be missing at a version, unlike an invalid document.
    public boolean isNoDocument() {
        return this.data == null && !this.version.equals(Version.NONE);
    }
}
