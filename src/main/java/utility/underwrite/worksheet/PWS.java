package utility.underwrite.worksheet;

import java.util.Vector;
import manit.Mrecord;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class PWS
{
  public static String[] ALL_TYPE;

  public static Vector getRecordVector(Mrecord p0, String p1, String p2)
  {
    return null;
  }

  public static String[] getPlanCL()
  {
    return null;
  }

  public static String getClaimInfoType(char p0)
  {
    return "";
  }
}
