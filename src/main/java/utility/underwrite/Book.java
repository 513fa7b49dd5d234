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
    return null; // no rule: nothing in the callers implies a rule
  }

  public static boolean isBODBook(String p0)
  {
    String t = p0 == null ? "" : p0.trim();
    return t.equals(BookID.BOD_REJECT_FLP) || t.equals(BookID.BOD_APPROVE_FLP);
  }

  public static boolean isPreBook(String p0)
  {
    // The BookID kinds named PRE_.
    return idName(p0).startsWith("PRE_");
  }

  public static boolean isInformSale(String p0)
  {
    // Inform message codes meant for the sales person: code group inform.Sale.
    return utility.support.CodeGroups.in("inform.Sale", p0);
  }

  public static boolean isInformBank(String p0)
  {
    // Inform message codes meant for the bank: code group inform.Bank.
    return utility.support.CodeGroups.in("inform.Bank", p0);
  }

  public static String getBookType(String p0)
  {
    // Text of a book kind: the BookText field named as the BookID constant of that code.
    String n = idName(p0);
    if (n.length() == 0)
      return "";
    try {
      return (String) BookText.class.getField(n).get(null);
    } catch (Exception e) {
      return n;
    }
  }

  public static Vector[] dividePreInform(Vector p0)
  {
    return null; // no rule: nothing in the callers implies a rule
  }

  public static String translateInformText(char p0, char p1, String p2)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public static boolean haveBookProcess(String p0)
  {
    // Jobs that produce a book (letter): the inform jobs.
    return Letter.isInformProcess(p0);
  }

  public static String[] getBookParam(String p0, String p1, String p2)
  {
    return null; // no rule: nothing in the callers implies a rule
  }

  /** Name of the BookID constant whose value is code; "" when none. */
  static String idName(String code)
  {
    String c = code == null ? "" : code.trim();
    java.lang.reflect.Field[] f = BookID.class.getFields();
    for (int i = 0; i < f.length; i++) {
      try {
        if (c.equals(f[i].get(null)))
          return f[i].getName();
      } catch (Exception e) {
      }
    }
    return "";
  }
}
