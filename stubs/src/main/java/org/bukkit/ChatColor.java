// Stand-in for the Bukkit API: only what the plugin calls, written from its calls.
package org.bukkit;

public enum ChatColor {
    YELLOW('e'), DARK_RED('4');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
