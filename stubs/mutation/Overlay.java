// Stands in for the document store's overlay: a pending mutation and its batch id.
package mutation;

public final class Overlay {

    public final Mutation mutation;
    public final int largestBatchId;

    public Overlay(Mutation mutation, int largestBatchId) {
        this.mutation = mutation;
        this.largestBatchId = largestBatchId;
    }
}
