/*
 * Lets a permitted player reset another online player's data in one step. The target's name goes
 * into the pending-deletion set that the self-deletion command also uses, and then the target is
 * kicked. The kick listener then deletes that player's .dat file under the configured world
 * folder.
 */
package org.dalnerel.datdeleter.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.dalnerel.datdeleter.DATDeleter;

/**
 * Deletedata player command. You need datdeleter.others in order to perform this command.
 *
 */
public class DeleteDataCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender s, Command c, String l, String[]args) {
		if(l.equalsIgnoreCase("deletedata")) {
			if(!(s instanceof Player)) {
				System.out.println("[DATDeleter] You cannot delete console data! (Do you have any idea how bad that would be?");
				return true;
			}
			// Returning false makes Bukkit show the command's usage text.
			if(args.length < 1) {
				return false;
			}
			Player player = (Player) s;
			Player otherPlayer = Bukkit.getServer().getPlayer(args[0]);
			if(!player.hasPermission("datdeleter.others")) {
				player.sendMessage(DeleteMyDataCommand.noPermission);
				return true;
			}
			// Only online players resolve, so a null target means the named player is offline.
			if(otherPlayer != null) {
				// This lookup only checks that the configured world name matches a loaded world;
				// the file path is built from the configured string itself.
				if(Bukkit.getServer().getWorld(DATDeleter.plugin.getConfig().getString("settings.primary-world")) != null) {
					System.out.println("[DATDeleter] Player " + player.getName() + " has deleted " + otherPlayer.getName() + "'s account.");
					// The name is queued before the kick, because the kick event is where the
					// listener checks this set.
					DeleteMyDataCommand.playersToDelete.add(otherPlayer.getName());
					player.sendMessage(ChatColor.GREEN + otherPlayer.getName() + "'s player.dat has been deleted from this world.");
					otherPlayer.kickPlayer("Please connect again. Your player profile has been reset by " + player.getName());
				} else {
					player.sendMessage(ChatColor.RED + "Error: Please contact the server owner. The world set in the configuration file is not the proper primary world.");
				}
			} else {
				player.sendMessage(ChatColor.RED + "Error: That player is currently offline.");
			}
		}
		return true;
	}
	
}
