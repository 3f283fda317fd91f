// Stands in for the documents view: remote documents with their overlays applied.
package local;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import model.Document;
import mutation.Overlay;

public final class DocumentsView {

    public final RemoteCache remoteCache;
    public final OverlayCache overlayCache;

    public DocumentsView(RemoteCache remoteCache, OverlayCache overlayCache) {
        this.remoteCache = remoteCache;
        this.overlayCache = overlayCache;
    }

    // Adds the cached overlay of each key that has none yet.
    public void populateOverlays(Map overlays, Set keys) {
        for (Overlay overlay : this.overlayCache.overlays) {
            if (keys.contains(overlay.mutation.key)) {
                overlays.putIfAbsent(overlay.mutation.key, overlay);
            }
        }
    }

    public DocumentsResult.Documents computeViews(Map docs, Map overlays, Set existenceChanged) {
        TreeMap<String, Document> views = new TreeMap<>();
        for (Object value : docs.values()) {
            Document doc = (Document) value;
            Overlay overlay = (Overlay) overlays.get(doc.key);
            views.put(doc.key, overlay == null ? doc : overlay.mutation.applyTo(doc));
        }
        return new DocumentsResult.Documents(views);
    }
}
