package org.dalnerel.datdeleter.listeners;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.dalnerel.datdeleter.DATDeleter;
import org.dalnerel.datdeleter.Utils;
import org.dalnerel.datdeleter.commands.DeleteMyDataCommand;

/**
 * Simple event listener. If a player who has initiated a player.dat delete is kicked,
 * we delete the data.
 *
 */
public class DATListener implements Listener {
		@SuppressWarnings("deprecation")
		@EventHandler(priority = EventPriority.NORMAL)
		public void onPlayerKick(final PlayerKickEvent e) {
			// Only players queued by either command are affected. Any other kick is ignored.
			if(DeleteMyDataCommand.playersToDelete.contains(e.getPlayer().getName())) {
				Bukkit.getServer().getScheduler().scheduleAsyncDelayedTask(DATDeleter.plugin, new Runnable() {
					@Override
					public void run() {
						// With primary-world "world" and player Steve, this deletes
						// "world/players/Steve.dat".
						Utils.deleteFile(DATDeleter.plugin.getConfig().getString("settings.primary-world") + "/players/" + e.getPlayer().getName() + ".dat");
					}
				}, 4L); // Delete a few ticks after the kick.
				// Removed at once, so a later kick of the same player schedules nothing.
				DeleteMyDataCommand.playersToDelete.remove(e.getPlayer().getName());
			}
		}
	}
