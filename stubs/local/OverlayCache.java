// Stands in for the overlay cache.
package local;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mutation.Overlay;

public final class OverlayCache {

    public final Overlay[] overlays;

    public OverlayCache(Overlay... overlays) {
        this.overlays = overlays;
    }

    // The group's overlays newer than the batch id, by document key, in batch order, at most count.
    public Map getOverlays(int sinceBatchId, int count, String group) {
        List<Overlay> found = new ArrayList<>();
        for (Overlay overlay : this.overlays) {
            String key = overlay.mutation.key;
            if (overlay.largestBatchId > sinceBatchId && key.substring(0, key.lastIndexOf('/')).equals(group)) {
                found.add(overlay);
            }
        }
        found.sort(Comparator.comparingInt(overlay -> overlay.largestBatchId));
        Map<String, Overlay> result = new LinkedHashMap<>();
        for (Overlay overlay : found.subList(0, Math.min(count, found.size()))) {
            result.put(overlay.mutation.key, overlay);
        }
        return result;
    }
}
