package org.dalnerel.datdeleter;

import java.io.File;

/**
 * A simple utility class for the DATDeleter.
 *
 */
public class Utils {
	
	/**
	 * A file that cannot be deleted is reported on the console.
	 */
	public static void deleteFile(String file) {
		if(!new File(file).delete()) {
			System.out.println("[DATDeleter] Could not delete " + file + ".");
		}
	}
}
