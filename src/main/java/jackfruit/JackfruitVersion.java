/*
 * Holds fixed build metadata strings: the version, package name and build timestamp.
 */
package jackfruit;

public class JackfruitVersion {
    public static final String version = "1.1.1";
    public static final String packageName = "jackfruit";
    public static final String dateString = "2025-Jan-23 14:05:43 UTC";
}
