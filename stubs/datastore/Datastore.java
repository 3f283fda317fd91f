// Stands in for the datastore: its channel holds the cached token.
package datastore;

public final class Datastore {

    public final Channel channel;

    public Datastore(Channel channel) {
        this.channel = channel;
    }

    public static final class Channel {

        public String token;

        public Channel(String token) {
            this.token = token;
        }

        // The next request fetches a new token.
        public void invalidateToken() {
            this.token = null;
        }
    }
}
