// Stand-in for the Bukkit server API, written from the plug-in's calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	/** Runs the task on a thread of its own after the given ticks of 50 ms. */
	public int scheduleAsyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) {
		Thread thread = new Thread(() -> {
			try {
				Thread.sleep(ticks * 50);
			} catch(InterruptedException e) {
				return;
			}
			task.run();
		});
		thread.start();
		return (int) thread.getId();
	}
}
