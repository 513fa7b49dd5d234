package utility.underwrite;

import java.util.Vector;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class ClientYC
{
  public static Vector getYCInDetail(boolean p0, String p1, String p2, String p3, String p4)
  {
    return null;
  }

  public static boolean haveYC(boolean p0, String p1, String p2, String p3, String p4)
  {
    return false;
  }

  public static boolean haveYC(String p0)
  {
    return false;
  }

  public static boolean haveYC(String p0, String p1, String p2, String p3)
  {
    return false;
  }

  public static boolean haveYC(String p0, String p1)
  {
    return false;
  }

  public static Vector getYCInDetail(boolean p0, String p1)
  {
    return null;
  }

  public static boolean haveYC(boolean p0, String p1, String p2, String p3)
  {
    return false;
  }

  public static boolean checkBankruptcy(boolean p0, String p1, String p2)
  {
    return false;
  }

  public static boolean haveYC(boolean p0, String p1)
  {
    return false;
  }

  public static Vector getYCInDetail(String p0, String p1, String p2, String p3)
  {
    return null;
  }
}
