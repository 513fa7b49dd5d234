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
   * 'D', 'N', the entries); the callers take its size and loop over it. The texts are data:
   * informtext@cunderwrite, the lines of a kind and an entry (its letter, four-digit code and
   * option character), in line order; an entry with no lines adds none.
   */
  public static Vector decodeInformVector(String date, char kind, char lang, Vector codes)
  {
    Vector v = new Vector();
    // A null vector of entries gives an empty vector; the lines of each entry follow those of the
    // entry before it.
    for (int i = 0; codes != null && i < codes.size(); i++)
      v.addAll(textLines(kind, codes.elementAt(i).toString()));
    return v;
  }

  /** The text lines of a kind and an entry in informtext@cunderwrite. */
  static Vector textLines(char kind, String entry)
  {
    Vector v = new Vector();
    // Only the first six characters (letter, four-digit code, option character) form the key, so
    // "I0010I" and "I0010Ixyz" read the same lines.
    String code = entry.length() > 6 ? entry.substring(0, 6) : entry;
    manit.Mrecord r = manit.Masic.opens("informtext@cunderwrite");
    manit.Record k = new manit.Record(r.layout());
    k.set("kind", String.valueOf(kind));
    k.set("code", code);
    // The key is read back from the record so it carries the padding the layout gives both fields,
    // and it matches the stored rows.
    String key = k.get("kind") + k.get("code");
    // The loop stops at the first row whose kind and code differ from the key, so only the lines
    // of this entry are taken, in line order.
    for (boolean ok = r.equal(key); ok && (r.get("kind") + r.get("code")).equals(key); ok = r.next())
      v.addElement(r.get("text").trim());
    r.close();
    return v;
  }

  public static boolean isBODBook(String bookType)
  {
    // A null or blank type is never a BOD book.
    String t = bookType == null ? "" : bookType.trim();
    return t.equals(BookID.BOD_REJECT_FLP) || t.equals(BookID.BOD_APPROVE_FLP);
  }

  public static boolean isPreBook(String bookType)
  {
    // The BookID kinds named PRE_.
    return idName(bookType).startsWith("PRE_");
  }

  public static boolean isInformSale(String code)
  {
    // Inform message codes meant for the sales person: code group inform.Sale.
    return utility.support.CodeGroups.in("inform.Sale", code);
  }

  public static boolean isInformBank(String code)
  {
    // Inform message codes meant for the bank: code group inform.Bank.
    return utility.support.CodeGroups.in("inform.Bank", code);
  }

  public static String getBookType(String bookType)
  {
    // Text of a book kind: the BookText field named as the BookID constant of that code.
    String n = idName(bookType);
    // A code that is no BookID value has no text.
    if (n.length() == 0)
      return "";
    try {
      return (String) BookText.class.getField(n).get(null);
    } catch (Exception e) {
      // When BookText has no field of that name, the constant's name itself is the text.
      return n;
    }
  }

  /**
   * The inform entries of a pre-underwriting letter divided into groups (GetPreBook reads groups
   * 0 to 2, decoding group 2 as 'X'); the callers loop over each group.
   */
  public static Vector[] dividePreInform(Vector codes)
  {
    // The codes meant for the sales person (isInformSale) go to group 2, which GetPreBook decodes
    // in the sales form 'X'; the code shows no rule for group 1, so the others stay in group 0.
    Vector[] g = new Vector[] {new Vector(), new Vector(), new Vector()};
    for (int i = 0; codes != null && i < codes.size(); i++)
      g[isInformSale(codes.elementAt(i).toString()) ? 2 : 0].addElement(codes.elementAt(i));
    return g;
  }

  /** The letter text of one inform code (GetPreBook: 'B', 'N', "I0010I"). */
  public static String translateInformText(char kind, char lang, String code)
  {
    Vector v = textLines(kind, code);
    String t = "";
    // The lines are joined with no separator between them.
    for (int i = 0; i < v.size(); i++)
      t += v.elementAt(i);
    return t;
  }

  public static boolean haveBookProcess(String processNo)
  {
    // Jobs that produce a book (letter): the inform jobs.
    return Letter.isInformProcess(processNo);
  }

  /**
   * The ForBookDisplay parameter {yymm, applicationNo, yyyy, bookNo} of a book job (GetProcessDesc:
   * yymm, sendDate, remark). ConfirmTempBook sends the job on the day the book is written in
   * bookdetail/othertext of that year and puts the book number first in its remark
   * ("outBookNo/letterNo"); the application number is not passed (the book number finds the book).
   */
  public static String[] getBookParam(String yymm, String sendDate, String remark)
  {
    String r = remark == null ? "" : remark.trim();
    // No parameter when the send date has fewer than four characters or the remark is empty.
    if (sendDate == null || sendDate.trim().length() < 4 || r.length() == 0)
      return null;
    int k = r.indexOf('/');
    // The year is the first four characters of the send date. The book number is the remark before
    // its first '/': "123/45" gives "123", and a remark with no '/' is used whole.
    return new String[] { yymm, "", sendDate.trim().substring(0, 4), (k < 0 ? r : r.substring(0, k)).trim() };
  }

  /** Name of the BookID constant whose value is code; "" when none. */
  static String idName(String code)
  {
    String c = code == null ? "" : code.trim();
    java.lang.reflect.Field[] f = BookID.class.getFields();
    for (int i = 0; i < f.length; i++) {
      try {
        // A field that cannot be read is skipped. If two constants share a value, the name
        // returned follows getFields order, which Java does not fix.
        if (c.equals(f[i].get(null)))
          return f[i].getName();
      } catch (Exception e) {
      }
    }
    return "";
  }
}
