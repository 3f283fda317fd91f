// Stands in for the conversion of a document to its field values.
package proto;

import java.util.Map;
import model.Document;

public final class DocumentValues {

    public static Map fromDocument(Document doc) {
        return doc.data;
    }
}
