package utility.underwrite;

import java.util.Vector;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class DataTrans
{
  /**
   * Display lines of a list of coded entries (InsertOperate: chars 1-4 the message code, from 7
   * a free text or choice code); the callers write one comment row a line.
   */
  public static Vector textVector(Vector entries)
  {
    return new Vector(); // no rule: the message texts of the codes are in no table or code here
  }

  /** The print form of a text (InsertOperate, InsertWarn join the lines into one detail). */
  public static Vector textToPrint(Vector text)
  {
    // no rule: the code does not show how the print form differs; the lines are kept as they are.
    return text == null ? new Vector() : new Vector(text);
  }

  /**
   * The four groups of a warning (InsertWarn): 0 cause, 1 point deduction (points, item),
   * 2 remark, 3 attachment; the callers skip an empty group.
   */
  public static Vector[] warnTextVector(Vector warn)
  {
    return fourEmpty(); // no rule: the warning codes' texts are in no table or code here
  }

  /** The four groups of a warning to a sales person (InsertWarnSales), as warnTextVector. */
  public static Vector[] warnSalesTextVector(Vector warn, String policyNo)
  {
    return fourEmpty(); // no rule: the warning codes' texts are in no table or code here
  }

  static Vector[] fourEmpty()
  {
    return new Vector[] {new Vector(), new Vector(), new Vector(), new Vector()};
  }
}
