package org.dalnerel.datdeleter;

import java.io.File;

/**
 * A simple utility class for the DATDeleter.
 *
 */
public class Utils {
	
	/**
	 * The result of delete is ignored, so a missing file passes silently.
	 */
	public static void deleteFile(String file) {
		File f1 = new File(file);
		f1.delete();
	}
}
