package app.version;

/**
 * A source of a version string that AppInfoComponent reads, for kind 0, from the app's Context.
 */
public interface VersionSource {
}
