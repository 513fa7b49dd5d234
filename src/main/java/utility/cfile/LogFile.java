package utility.cfile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * Sends this program's standard output or error to a log file (appended or new). When the
 * file cannot be made the streams stay as they were and a note goes to standard error.
 */
public class LogFile
{
  public static boolean setOutputTo(String file, boolean append)
  {
    PrintStream p = open(file, append);
    if (p == null)
      return false;
    // Only the stream is replaced; the earlier one is not closed here.
    System.setOut(p);
    return true;
  }

  public static boolean setErrorTo(String file, boolean append)
  {
    PrintStream p = open(file, append);
    if (p == null)
      return false;
    System.setErr(p);
    return true;
  }

  /** Logs the standard output of a service's job to file. */
  public static boolean setSLogFile(boolean append, String service, String file)
  {
    return setOutputTo(file, append);
  }

  private static PrintStream open(String file, boolean append)
  {
    try
    {
      File f = new File(file);
      // Parent folders are made first so a log in a new folder opens; a bare file name has no
      // parent.
      if (f.getParentFile() != null)
        f.getParentFile().mkdirs();
      // Autoflush makes each println reach the file even when the program ends without closing it.
      return new PrintStream(new FileOutputStream(f, append), true);
    }
    catch (Exception e)
    {
      // The note goes to the current standard error, which stays as it was.
      System.err.println("log file " + file + ": " + e.getMessage());
      return null;
    }
  }
}
