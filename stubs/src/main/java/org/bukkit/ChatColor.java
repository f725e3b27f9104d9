// Stand-in for the Bukkit server API, written from the plug-in's calls.
package org.bukkit;

public enum ChatColor {
	RED('c'), GREEN('a'), YELLOW('e'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
