// Stands in for the host's user-agent source.
package useragent;

public interface UserAgentSource {
}
