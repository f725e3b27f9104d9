/*
 * Drives the plug-in end to end by feeding console lines to a Server. Each test joins players with
 * chosen permission nodes, sends commands as them or as the console, and then checks the captured
 * output, who is still online and which .dat files under world/players remain. Before each test, a
 * config naming world as the primary world is written, and the server loads and enables the
 * plug-in. File checks come after a half-second wait, which leaves time for a deletion that may
 * finish after the command returns.
 */
package org.dalnerel.datdeleter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the plug-in's jobs as the stand-in server loads it, in target/server.
 *
 */
public class DATDeleterTest {
	/**
	 * Relative paths resolve against the working directory, and nothing here removes them, so
	 * files persist from test to test.
	 */
	private static final File CONFIG = new File("plugins/DATDeleter/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// Written before load so that the plug-in reads a valid primary world when it is enabled.
		write(CONFIG, "settings:\n  primary-world: world\n");
		server = new Server();
		server.load();
		// Redirected only after loading, so output from enabling is not captured.
		System.setOut(new PrintStream(out, true));
	}

	private static File write(File file, String text) throws Exception {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes());
		return file;
	}

	private static File dat(String name) throws Exception {
		return write(new File("world/players/" + name + ".dat"), "");
	}

	private String run(String line) {
		// Cleared first so the result holds only what this one line printed.
		out.reset();
		server.console(line);
		return out.toString();
	}

	@Test
	public void enablingWritesThePlaceholderOnlyWhenTheKeyIsAbsent() throws Exception {
		// The key written in start is kept when the plug-in is enabled.
		assertTrue(new String(Files.readAllBytes(CONFIG.toPath())).contains("primary-world: world\n"));
		CONFIG.delete();
		// Without a config file, a fresh load must write the placeholder value.
		new Server().load();
		assertTrue(new String(Files.readAllBytes(CONFIG.toPath())).contains("primary-world: your world name here"));
	}

	@Test
	public void deleteMyDataWarnsFirstThenKicksAndDeletes() throws Exception {
		File file = dat("Alex");
		run("join Alex datdeleter.my");
		// The first use only warns, so Alex must still be online afterwards.
		assertTrue(run("Alex /deletemydata").contains("Please type /deletemydata again!"));
		assertNotNull(server.getPlayer("Alex"));
		run("Alex /deletemydata");
		assertNull(server.getPlayer("Alex"));
		Thread.sleep(500);
		assertFalse(file.exists());
		// After a rejoin the first use warns again, so no confirmation carries over.
		run("join Alex datdeleter.my");
		assertTrue(run("Alex /deletemydata").contains("again!"));
	}

	@Test
	public void deleteDataKicksTheNamedPlayerAndDeletesOnlyHisFile() throws Exception {
		File own = dat("Op"), other = dat("Bob");
		run("join Op datdeleter.others");
		run("join Bob");
		// Lower-case bob still finds Bob, because getPlayer ignores case.
		run("Op /deletedata bob");
		assertNull(server.getPlayer("Bob"));
		Thread.sleep(500);
		assertFalse(other.exists());
		assertTrue(own.exists());
	}

	@Test
	public void refusalsAndErrorsDeleteNothing() throws Exception {
		File file = dat("Eve");
		run("join Eve datdeleter.my datdeleter.others");
		run("join Mal");
		assertTrue(run("deletemydata").contains("You cannot delete console data!"));
		assertTrue(run("deletedata Eve").contains("You cannot delete console data!"));
		assertTrue(run("Mal /deletemydata").contains("You have no permission"));
		assertTrue(run("Mal /deletedata Eve").contains("You have no permission"));
		// A missing argument gives the usage, sent to Eve with her name prefixed.
		assertTrue(run("Eve /deletedata").contains("[Eve] /deletedata <player>"));
		assertTrue(run("Eve /deletedata Nobody").contains("That player is currently offline."));
		// Changed in memory only; no folder named nowhere exists, so getWorld returns null.
		DATDeleter.plugin.getConfig().set("settings.primary-world", "nowhere");
		// The first call is the warning, and the second reaches the world check.
		run("Eve /deletemydata");
		assertTrue(run("Eve /deletemydata").contains("is not the proper primary world"));
		assertTrue(run("Eve /deletedata Mal").contains("is not the proper primary world"));
		assertNotNull(server.getPlayer("Eve"));
		assertNotNull(server.getPlayer("Mal"));
		// Restored before the kick, so a deletion on kick would find a valid world and the file
		// check would fail.
		DATDeleter.plugin.getConfig().set("settings.primary-world", "world");
		server.getPlayer("Eve").kickPlayer("Bye");
		Thread.sleep(500);
		assertTrue(file.exists());
	}
}
