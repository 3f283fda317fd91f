// Stands in for the app instance: its name and app id.
package platform;

public final class AppInstance {

    public final String name;
    public final String appId;

    public AppInstance(String name, String appId) {
        this.name = name;
        this.appId = appId;
    }

    /**
     * Raw parts; the library Base64-encodes each.
     */
    public String persistenceKey() {
        return this.name + "+" + this.appId;
    }
}
