package utility.underwrite;

import java.util.Vector;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class Book
{
  public static Vector decodeInformVector(String p0, char p1, char p2, Vector p3)
  {
    return null;
  }

  public static boolean isBODBook(String p0)
  {
    return false;
  }

  public static boolean isPreBook(String p0)
  {
    return false;
  }

  public static boolean isInformSale(String p0)
  {
    return false;
  }

  public static boolean isInformBank(String p0)
  {
    return false;
  }

  public static String getBookType(String p0)
  {
    return "";
  }

  public static Vector[] dividePreInform(Vector p0)
  {
    return null;
  }

  public static String translateInformText(char p0, char p1, String p2)
  {
    return "";
  }

  public static boolean haveBookProcess(String p0)
  {
    return false;
  }

  public static String[] getBookParam(String p0, String p1, String p2)
  {
    return null;
  }
}
