package utility.underwrite;

import java.util.Vector;

/**
 * Display lines of the coded entries of an operate book and of a warning: each entry is a group
 * letter (A to D), a four-digit message code (chars 1-4) and, from char 7, its free text or
 * choice code. The text of a code is data: its lines of kind 'B' in informtext@cunderwrite (as
 * Book.decodeInformVector reads them), followed by the entry's own text.
 */
public class DataTrans
{
  /**
   * Display lines of a list of coded entries (InsertOperate: chars 1-4 the message code, from 7
   * a free text or choice code); the callers write one comment row a line.
   */
  public static Vector textVector(Vector entries)
  {
    Vector v = new Vector();
    for (int i = 0; i < entries.size(); i++)
      add(v, (String) entries.elementAt(i), true);
    return v;
  }

  /** The print form of a text (InsertOperate, InsertWarn join the lines into one detail). */
  public static Vector textToPrint(Vector text)
  {
    // no rule: the code does not show how the print form differs; the lines are kept as they are.
    return text == null ? new Vector() : new Vector(text);
  }

  /**
   * The four groups of a warning (InsertWarn): 0 cause (A), 1 point deduction (points, item: the
   * texts of B2 and B3), 2 remark (C), 3 attachment (D and any other letter); the callers skip an
   * empty group. The entries that carry their own text are those InsertWarn keeps: A12, B2, B3,
   * every C and D8.
   */
  public static Vector[] warnTextVector(Vector warn)
  {
    Vector[] v = fourEmpty();
    for (int i = 0; i < warn.size(); i++) {
      String e = (String) warn.elementAt(i);
      char tp = e.charAt(0);
      // The entry must be at least five characters: the letter, then a four-digit code read from
      // chars 1-4.
      int code = manit.M.ctoi(e.substring(1, 5));
      if (tp == 'B') {
        // Only B2 and B3 go into group 1, and only their own text from char 7, without the code's
        // text; any other B entry is dropped.
        if (code == 2 || code == 3)
          v[1].addElement(e.substring(7).trim());
      }
      else
        add(v[tp == 'A' ? 0 : tp == 'C' ? 2 : 3], e, tp == 'A' && code == 12 || tp == 'C' || tp == 'D' && code == 8);
    }
    return v;
  }

  /**
   * The three groups of a warning to a sales person (InsertWarnSales): 0 cause (A), 1 remark (B),
   * 2 attachment (C, D and any other letter). The entries that carry their own text are those
   * InsertWarnSales keeps: A but code 1, every B and C5.
   */
  public static Vector[] warnSalesTextVector(Vector warn, String policyNo)
  {
    Vector[] v = fourEmpty();
    for (int i = 0; i < warn.size(); i++) {
      String e = (String) warn.elementAt(i);
      char tp = e.charAt(0);
      int code = manit.M.ctoi(e.substring(1, 5));
      add(v[tp == 'A' ? 0 : tp == 'B' ? 1 : 2], e, tp == 'A' && code != 1 || tp == 'B' || tp == 'C' && code == 5);
    }
    // The letters map only to slots 0-2, so the fourth group of fourEmpty is never filled and is
    // left out.
    return new Vector[] {v[0], v[1], v[2]};
  }

  /** Adds the line of an entry: its code's text, then its own text when it carries one. */
  static void add(Vector v, String entry, boolean ownText)
  {
    // The text key is the letter and the four digits, for example "A0012".
    Vector t = Book.textLines('B', entry.substring(0, 5));
    String line = "";
    for (int i = 0; i < t.size(); i++)
      line += t.elementAt(i);
    // An entry of seven characters or fewer has no own text, so only the code's text is shown.
    String own = ownText && entry.length() > 7 ? entry.substring(7).trim() : "";
    // The trim drops the joining space when either part is empty; when both are empty, no line is
    // added.
    line = (line + " " + own).trim();
    if (line.length() > 0)
      v.addElement(line);
  }

  static Vector[] fourEmpty()
  {
    return new Vector[] {new Vector(), new Vector(), new Vector(), new Vector()};
  }
}
