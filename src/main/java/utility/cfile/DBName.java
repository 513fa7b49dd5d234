package utility.cfile;

/** Names of the schemas the code names through constants. */
public class DBName
{
  /**
   * Used as the schema part of "table@schema".
   */
  public static final String thailife = "thailife";
  public static final String underwrite = "cunderwrite";
}
