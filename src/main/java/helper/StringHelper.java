/*
 * Treats null and the zero-length string alike as empty, while whitespace counts as content.
 */
package helper;

public class StringHelper {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
