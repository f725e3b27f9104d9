// Stand-in for the Bukkit server API, written from the plug-in's calls.
// Run in a server folder, it loads the plug-in that plugin.yml names and reads console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CommandSender console = System.out::println;

	public Server() {
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			server.console(line);
		}
		plugin.onDisable();
	}

	/** Creates the main class that plugin.yml names, with its commands, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load() throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> commands.put(name, new PluginCommand(command.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		plugin.onEnable();
		return plugin;
	}

	/** Takes "join NAME [NODE...]", "NAME /LABEL [ARGS...]" or the console's "LABEL [ARGS...]". */
	public void console(String line) {
		String[] words = line.trim().split("\\s+");
		if(words[0].equals("join") && words.length > 1) {
			players.put(words[1].toLowerCase(), new Player(words[1], Arrays.asList(words).subList(2, words.length)));
		} else if(words.length > 1 && words[1].startsWith("/")) {
			Player player = getPlayer(words[0]);
			if(player == null) {
				System.out.println(words[0] + " is not online");
			} else {
				dispatch(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			}
		} else if(!words[0].isEmpty()) {
			dispatch(console, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void dispatch(CommandSender sender, String label, String[] args) {
		PluginCommand command = commands.get(label.toLowerCase());
		if(command == null) {
			sender.sendMessage("Unknown command");
		} else {
			command.execute(sender, label, args);
		}
	}

	/** Fires the kick to the listeners, then the player goes offline. */
	public void kick(Player player, String reason) {
		pluginManager.callEvent(new PlayerKickEvent(player));
		players.remove(player.getName().toLowerCase());
		System.out.println(player.getName() + " was kicked: " + reason);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/** An online player, the name matched ignoring case. */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	/** A world exists where a folder of its name stands in the server folder. */
	public World getWorld(String name) {
		return new File(name).isDirectory() ? new World() : null;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
