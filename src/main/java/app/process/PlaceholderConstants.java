/*
 * Defines UNSET as zero; class loading also compiles a placeholder pattern.
 */
package app.process;

import java.util.regex.Pattern;

public final class PlaceholderConstants {

    public static final int UNSET = 0;

    static {
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
