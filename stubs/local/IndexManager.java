// Stands in for the index manager: each collection group's offset, in update order.
package local;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import model.IndexOffset;
import model.Version;

public final class IndexManager {

    // The group updated longest ago comes first.
    public final LinkedHashMap<String, IndexOffset> offsets = new LinkedHashMap<>();
    public final List<Object> indexed = new ArrayList<>();

    public IndexManager(String... collectionGroups) {
        for (String group : collectionGroups) {
            this.offsets.put(group, new IndexOffset(Version.NONE, "", -1));
        }
    }

    public String nextCollectionGroup() {
        return this.offsets.isEmpty() ? null : this.offsets.keySet().iterator().next();
    }

    public IndexOffset minOffset(String group) {
        return this.offsets.get(group);
    }

    public void updateCollectionGroup(String group, IndexOffset offset) {
        this.offsets.remove(group);
        this.offsets.put(group, offset);
    }

    public void updateIndexEntries(DocumentsResult.Documents documents) {
        this.indexed.addAll(documents.map.values());
    }
}
