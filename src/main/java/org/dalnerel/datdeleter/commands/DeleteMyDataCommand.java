/*
 * Handles a player's request to reset their own data over two runs. The first run shows a warning
 * and records the name in dataConfirm. On the second run, if the configured primary world exists,
 * the name moves into playersToDelete and the player is kicked, so the kick listener deletes their
 * file. Both sets are static and keyed by player name, and the other-player command also fills
 * playersToDelete.
 */
package org.dalnerel.datdeleter.commands;

import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.dalnerel.datdeleter.DATDeleter;

/**
 * Deletemydata command. The player has to run it twice to confirm the deletion.
 *
 */
public class DeleteMyDataCommand implements CommandExecutor {
	public static String noPermission = ChatColor.RED + "You have no permission to run this command.";
	/**
	 * Names of players who have seen the warning. A name is removed when that player's data is
	 * deleted, so a later run warns again.
	 */
	public static HashSet<String> dataConfirm = new HashSet<String>();
	/**
	 * Names awaiting deletion; the kick listener removes each name once it has scheduled the file
	 * removal.
	 */
	public static HashSet<String> playersToDelete = new HashSet<String>();
		
	@Override
	public boolean onCommand(CommandSender s, Command c, String l, String[] args) {
		
		
		if(l.equalsIgnoreCase("deletemydata")) {
			if(!(s instanceof Player)) {
				System.out.println("[DATDeleter] You cannot delete console data! (Do you have any idea how bad that would be?");
				return true;
			}
			Player player = (Player) s;
			if(!player.hasPermission("datdeleter.my")) {
				player.sendMessage(noPermission);
				return true;
			}
			if(dataConfirm.contains(player.getName())) {
				// If the world is missing, the name stays in dataConfirm, so the next run retries
				// without warning again.
				if(Bukkit.getServer().getWorld(DATDeleter.plugin.getConfig().getString("settings.primary-world")) != null) {
					// The logged path matches the one the listener deletes; for example, world
					// "world" and player Steve give world/players/Steve.dat.
					System.out.println("[DATDeleter] Player " + player.getName() + " has deleted his account. (" + DATDeleter.plugin.getConfig().getString("settings.primary-world") + "/players/" + player.getName() + ".dat" + ")" );
					playersToDelete.add(player.getName());
					dataConfirm.remove(player.getName());
					player.sendMessage(ChatColor.GREEN + "Your player.dat has been deleted from this world.");
					player.sendMessage(ChatColor.GREEN + "Please reconnect to start life fresh.");
					player.kickPlayer("Please connect again. Your player profile has been reset.");
				} else {
					player.sendMessage(ChatColor.RED + "Error: Please contact the server owner. The world set in the configuration file is not the proper primary world.");
				}
			} else {
					player.sendMessage(ChatColor.RED + "This command is used for diagnosing problems you may be having on this server.");
					player.sendMessage(ChatColor.RED + "When you run it, " + ChatColor.BOLD + "you will lose your entire inventory.");
					player.sendMessage(ChatColor.RED + "Please store any items you wish to keep in a chest. Once you are ready,");
					player.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "Please type /deletemydata again!");
					// The first run only records the name; nothing is deleted.
					dataConfirm.add(player.getName());
				}
			}
		return true;
		}
	}
