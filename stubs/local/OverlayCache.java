// Stands in for the overlay cache.
package local;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import mutation.Overlay;

public final class OverlayCache {

    public final Overlay[] overlays;

    public OverlayCache(Overlay... overlays) {
        this.overlays = overlays;
    }

    // The group's overlays newer than the batch id, by document key, in batch order, at most count.
    public Map getOverlays(int sinceBatchId, int count, String group) {
        Map<String, Overlay> result = new LinkedHashMap<>();
        // Cuts exactly at count; the library keeps whole batches.
        Arrays.stream(this.overlays)
                .filter(overlay -> overlay.largestBatchId > sinceBatchId && overlay.mutation.key.substring(0, overlay.mutation.key.lastIndexOf('/')).equals(group))
                .sorted(Comparator.comparingInt(overlay -> overlay.largestBatchId))
                .limit(count)
                .forEach(overlay -> result.put(overlay.mutation.key, overlay));
        return result;
    }
}
