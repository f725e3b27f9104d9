/*
 * Starts the plugin. It keeps a static handle to itself, binds the two data-deletion commands to
 * their executors, makes sure the config names a primary world, and registers the kick listener
 * that does the file deletions. The commands and the listener read the world name through that
 * static handle.
 */
package org.dalnerel.datdeleter;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.dalnerel.datdeleter.commands.DeleteDataCommand;
import org.dalnerel.datdeleter.commands.DeleteMyDataCommand;
import org.dalnerel.datdeleter.listeners.DATListener;

/**
 * DATDeleter is a simple data deletion tool (with added permissions) for Minecraft servers.
 *
 */
public class DATDeleter extends JavaPlugin {
	/**
	 * Set in onEnable and read by the commands and the listener to reach the configuration.
	 */
	public static DATDeleter plugin;

	@Override
	public void onEnable() {
		plugin = this;
		
		System.out.println("[DATDeleter] DatDeleter has been enabled.");
		registerCommands();
		System.out.println("[DATDeleter] Commands have been registered.");
		loadConfigValues();
		System.out.println("[DATDeleter] Configuration has been loaded.");
		regEvents();
		System.out.println("[DatDeleter] Events have been loaded.");
	}

	@Override
	public void onDisable() {
		System.out.println("[DATDeleter] DatDeleter has been disabled.");
		System.out.println("[DATDeleter] Commands have been unloaded.");
	}
	
	public void registerCommands() {
		// Both names must be declared in the plugin descriptor, or getPluginCommand finds no
		// command to bind.
		getServer().getPluginCommand("deletemydata").setExecutor(new DeleteMyDataCommand());
		getServer().getPluginCommand("deletedata").setExecutor(new DeleteDataCommand());
	}
	
	/**
	 * Stores a default primary world in the configuration file if none is set.
	 */
	public void loadConfigValues() {
		if(getConfig().get("settings.primary-world") == null) {
			getConfig().set("settings.primary-world", "your world name here");
			saveConfig();
		}
	}
	
	/**
	 * Simply registers listeners.
	 */
	public void regEvents() {
		Bukkit.getServer().getPluginManager().registerEvents(new DATListener(), this);
	}
}
