package utility.underwrite;

import java.util.Vector;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class Book
{
  /**
   * The letter lines of a group of coded inform entries (GetPreBook: date, text kind 'B', 'X' or
   * 'D', 'N', the entries); the callers take its size and loop over it.
   */
  public static Vector decodeInformVector(String date, char kind, char lang, Vector codes)
  {
    return new Vector(); // no rule: the texts of the inform codes are in no table or code here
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

  /**
   * The inform entries of a pre-underwriting letter divided into groups (GetPreBook reads groups
   * 0 to 2, decoding group 2 as 'X'); the callers loop over each group.
   */
  public static Vector[] dividePreInform(Vector codes)
  {
    // no rule: the code does not show which entry goes to which group; all stay in group 0.
    return new Vector[] {codes == null ? new Vector() : new Vector(codes), new Vector(), new Vector()};
  }

  /** The letter text of one inform code (GetPreBook: 'B', 'N', "I0010I"). */
  public static String translateInformText(char kind, char lang, String code)
  {
    return ""; // no rule: the texts of the inform codes are in no table or code here
  }

  public static boolean haveBookProcess(String p0)
  {
    // Jobs that produce a book (letter): the inform jobs.
    return Letter.isInformProcess(p0);
  }

  /** The ForBookDisplay parameter of a book job (GetProcessDesc: yymm, sendDate, remark). */
  public static String[] getBookParam(String yymm, String sendDate, String remark)
  {
    // no rule: the job's remark does not show the application number ForBookDisplay needs;
    // GetProcessDesc then shows no book lines.
    return null;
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
