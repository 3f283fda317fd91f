// Stands in for the index backfiller: where it reads and how many documents a pass may index.
package local;

public final class Backfiller {

    public final IndexSource indexSource;
    public final ViewSource viewSource;
    public final int maxDocuments;

    public Backfiller(IndexSource indexSource, ViewSource viewSource, int maxDocuments) {
        this.indexSource = indexSource;
        this.viewSource = viewSource;
        this.maxDocuments = maxDocuments;
    }

    public static final class IndexSource {

        public final LocalStore store;

        public IndexSource(LocalStore store) {
            this.store = store;
        }
    }

    public static final class ViewSource {

        public final LocalStore localStore;

        public ViewSource(LocalStore localStore) {
            this.localStore = localStore;
        }
    }
}
