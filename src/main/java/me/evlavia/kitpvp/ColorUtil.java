/*
 * Replaces each '&' with '§' so config-style colour codes show in chat.
 */
package me.evlavia.kitpvp;

public final class ColorUtil {
    public static String colorize(final String message) {
        return message.replace('&', '§');
    }
}
