// Stands in for the local store: its index manager and documents view.
package local;

public final class LocalStore {

    public final IndexManager indexManager;
    public final DocumentsView documentsView;

    public LocalStore(IndexManager indexManager, DocumentsView documentsView) {
        this.indexManager = indexManager;
        this.documentsView = documentsView;
    }
}
