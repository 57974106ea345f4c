/*
 * Stand-in for io.michaelrocks.paranoid.Deobfuscator, which Paranoid's Gradle plugin generates in a
 * release build from the app's string literals. Those strings are not in these sources and stay
 * hidden: this class decodes nothing and holds none of them. It answers from the plain data file
 * Deobfuscator.properties beside it, which lists only the values that the visible code fixes, and
 * gives "string N" for any other id, so that each id stays distinct.
 */
package io.michaelrocks.paranoid;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public final class Deobfuscator {
    private static final Properties VALUES = new Properties();

    static {
        try (InputStream in = Deobfuscator.class.getResourceAsStream("Deobfuscator.properties")) {
            VALUES.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Deobfuscator() {
    }

    public static String getString(int id) {
        return VALUES.getProperty(Integer.toString(id), "string " + id);
    }
}
