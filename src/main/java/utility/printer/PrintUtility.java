package utility.printer;

import java.io.File;

/**
 * The printer of this work place: the setting (system property) printer.name; by default the
 * file branchprint.prn under the temp directory, so that nothing goes to a real device unless
 * the setting names one.
 */
public class PrintUtility {

	public static String getPrinterName()
	{
		// printer.name overrides the default, which is rebuilt from java.io.tmpdir on each call.
		return System.getProperty("printer.name", new File(System.getProperty("java.io.tmpdir"), "branchprint.prn").getPath());
	}
}
