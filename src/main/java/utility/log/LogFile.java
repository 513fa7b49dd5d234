package utility.log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * Sends a batch job's standard output or error to a log file (append or overwrite). A path that
 * cannot be opened (e.g. a missing /logfile folder) leaves the stream as it was.
 */
public class LogFile {

	static PrintStream open(String path, boolean append)
	{
		try {
			File f = new File(path);
			// Missing folders are made first; null comes back only when that or the open fails.
			if (f.getParentFile() != null)
				f.getParentFile().mkdirs();
			// Autoflush is on, so each println reaches the file at once, even if the job stops
			// abruptly.
			return new PrintStream(new FileOutputStream(f, append), true);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * append true adds to an existing file; false truncates it.
	 */
	public static void setOutputTo(String path, boolean append)
	{
		PrintStream p = open(path, append);
		if (p != null)
			System.setOut(p);
	}

	public static void setErrorTo(String path, boolean append)
	{
		PrintStream p = open(path, append);
		if (p != null)
			System.setErr(p);
	}

	/** Output to a log file named path (on the server of the schema: this machine). */
	public static void setSLogFile(boolean append, String schema, String path)
	{
		setOutputTo(path, append);
	}
}
