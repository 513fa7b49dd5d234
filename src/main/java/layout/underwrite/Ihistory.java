package layout.underwrite;

import manit.M;
import utility.cfile.RRecord;

/**
 * The insurance history of one person, as the checkers read it: totals of sums (sm*), rider sums
 * (rd*), premiums (pm*), counts of policies per plan (plan*), the date of the last SN policy
 * (snDate) and flags set to Y (atHQ, claimCondition, vipDeduct, benefitDeduct; rdSPJ is 1).
 * The search tasks (master, application, branch) give their history as a String[] of the values in
 * layout order (fromStrings); joinRecord adds one source into a combined history.
 */
public class Ihistory extends RRecord
{
  /** Whether income and phone are shown by showHistory. */
  public boolean showIncomeAndPhone;
  public char planType;
  public char bookType;

  public Ihistory(boolean showIncomeAndPhone, char planType, char bookType)
  {
    super();
    this.showIncomeAndPhone = showIncomeAndPhone;
    this.planType = planType;
    this.bookType = bookType;
    // initRecord runs after the three fields are set, so whatever it calls already sees them.
    initRecord();
  }

  /**
   * fromStrings and toStrings map values by position in this list, so the arrays the search tasks
   * send must follow this order; inserting or moving a field shifts every later value.
   */
  public void defineLayout()
  {
    field("atHQ", 'T', 1);
    field("benefitDeduct", 'T', 1);
    field("claimCondition", 'T', 1);
    field("matureSum", 'N', 13);
    field("maxCV", 'N', 13);
    field("otherApp", 'N', 13);
    field("planDC2", 'N', 13);
    field("planGT01", 'N', 13);
    field("planGT02", 'N', 13);
    field("planGT03", 'N', 13);
    field("planGT05", 'N', 13);
    field("planGT06", 'N', 13);
    field("planGT07", 'N', 13);
    field("planGT08", 'N', 13);
    field("planGT09", 'N', 13);
    field("planGW01", 'N', 13);
    field("planGW02", 'N', 13);
    field("planGW16", 'N', 13);
    field("planME", 'N', 13);
    field("planMF", 'N', 13);
    field("planMG", 'N', 13);
    field("planMH", 'N', 13);
    field("planPT01", 'N', 13);
    field("planPT02", 'N', 13);
    field("planPT03", 'N', 13);
    field("planPT04", 'N', 13);
    field("planSN", 'N', 13);
    field("planTN", 'N', 13);
    field("planTN1", 'N', 13);
    field("planTP", 'N', 13);
    field("planTR", 'N', 13);
    field("planTU", 'N', 13);
    field("planTW", 'N', 13);
    field("planTX", 'N', 13);
    field("planTX2", 'N', 13);
    field("planTY", 'N', 13);
    field("planTZ", 'N', 13);
    field("planWZ", 'N', 13);
    // The pm fields carry two decimal places; the other numbers are whole.
    field("pmGIOAll", 'N', 13, 2);
    field("pmGIOChannel", 'N', 13, 2);
    field("pmGIOChannelSameYear", 'N', 13, 2);
    field("pmGIOEcommerce", 'N', 13, 2);
    field("pmGIOGroupA", 'N', 13, 2);
    field("pmGIOGroupB", 'N', 13, 2);
    field("pmGIOPensionG", 'N', 13, 2);
    field("pmInd", 'N', 13, 2);
    field("pmSamePlan", 'N', 13, 2);
    field("prvSum", 'N', 13);
    field("rdADB", 'N', 13);
    field("rdAcc1", 'N', 13);
    field("rdAcc2", 'N', 13);
    field("rdAcc3", 'N', 13);
    field("rdAp", 'N', 13);
    field("rdAp4", 'N', 13);
    field("rdAp5", 'N', 13);
    field("rdAp7", 'N', 13);
    field("rdAp9", 'N', 13);
    field("rdBB", 'N', 13);
    field("rdD08", 'N', 13);
    field("rdD08ForTE08", 'N', 13);
    field("rdDDA", 'N', 13);
    field("rdDDS", 'N', 13);
    field("rdGrp", 'N', 13);
    field("rdGsp", 'N', 13);
    field("rdHB", 'N', 13);
    field("rdKj1", 'N', 13);
    field("rdKj2", 'N', 13);
    field("rdMA", 'N', 13);
    field("rdMA1", 'N', 13);
    field("rdMA2", 'N', 13);
    field("rdMA3", 'N', 13);
    field("rdRp", 'N', 13);
    field("rdRpG", 'N', 13);
    field("rdRpL", 'N', 13);
    field("rdSPG", 'N', 13);
    // rdSPJ is text, so joinRecord keeps the greater of the two values instead of adding them.
    field("rdSPJ", 'T', 1);
    field("rdSp", 'N', 13);
    field("rdSpg", 'N', 13);
    field("rdSplus", 'N', 13);
    field("rdSr", 'N', 13);
    field("rdSr4", 'N', 13);
    field("rdTr2", 'N', 13);
    field("rdTr3", 'N', 13);
    field("rdTr48", 'N', 13);
    field("rdTrWCI", 'N', 13);
    field("rdVip", 'N', 13);
    field("savingPlan1", 'N', 13);
    field("savingPlan2", 'N', 13);
    field("smAHI", 'N', 13);
    field("smCancer", 'N', 13);
    field("smDDwithBB", 'N', 13);
    field("smEN41", 'N', 13);
    field("smEasySenior", 'N', 13);
    field("smForHC", 'N', 13);
    field("smForRider", 'N', 13);
    field("smForVIP", 'N', 13);
    field("smGE03", 'N', 13);
    field("smGE04", 'N', 13);
    field("smGI05", 'N', 13);
    field("smGI32", 'N', 13);
    field("smGIO", 'N', 13);
    field("smGIOIslam", 'N', 13);
    field("smHC", 'N', 13);
    field("smInd", 'N', 13);
    field("smInsured", 'N', 13);
    field("smIslam", 'N', 13);
    field("smLife", 'N', 13);
    field("smMed", 'N', 13);
    field("smMedEx", 'N', 13);
    field("smNE", 'N', 13);
    field("smNM", 'N', 13);
    field("smParent", 'N', 13);
    field("smRpInd", 'N', 13);
    field("smSN", 'N', 13);
    field("smSoldier", 'N', 13);
    field("smTE07", 'N', 13);
    field("smTS", 'N', 13);
    field("smUA01", 'N', 13);
    field("smUA02", 'N', 13);
    field("smValuePlus", 'N', 13);
    field("smWST", 'N', 13);
    field("smWhl", 'N', 13);
    field("smZQ", 'N', 13);
    // snDate is numeric but never summed: joinRecord keeps the later one. Two 8-digit values
    // compare as strings in numeric order, which is why this works.
    field("snDate", 'N', 8);
    field("snHaveSp", 'N', 13);
    field("sum", 'N', 13);
    field("vipDeduct", 'T', 1);
  }

  /** Sets the fields in layout order from values; a null value is left as it is. */
  public void fromStrings(String[] values)
  {
    String[] f = fieldName();
    // Stops at the shorter of the two arrays: extra values are ignored and missing ones leave
    // their fields as they are. A null array changes nothing.
    for (int i = 0; values != null && i < f.length && i < values.length; i++)
      if (values[i] != null)
        set(f[i], values[i]);
  }

  /** The values in layout order, as fromStrings reads them. */
  public String[] toStrings()
  {
    String[] f = fieldName();
    String[] v = new String[f.length];
    for (int i = 0; i < f.length; i++)
      v[i] = get(f[i]);
    return v;
  }

  /**
   * Adds another history into this one: numbers are summed, except snDate which keeps the later
   * date; a flag is kept when either history has it.
   */
  public void joinRecord(Ihistory h)
  {
    // A null history adds nothing.
    if (h == null)
      return;
    String[] f = fieldName();
    for (int i = 0; i < f.length; i++) {
      String a = get(f[i]), b = h.get(f[i]);
      // Text fields and snDate keep the greater trimmed value: blank against Y keeps Y, and of two
      // 8-digit snDate values the larger wins.
      if (f[i].compareTo("snDate") == 0 || layout().type(i) != 'N') {
        // Trimming makes trailing blanks irrelevant, but values of unequal length compare as text,
        // so 9 beats 10.
        if (b.trim().compareTo(a.trim()) > 0)
          set(f[i], b);
      } else
        set(f[i], M.addnum(a, b));
    }
  }

  /** Prints each field that is set (non-zero, non-blank). */
  public void showHistory()
  {
    String[] f = fieldName();
    for (int i = 0; i < f.length; i++) {
      String v = get(f[i]).trim();
      if (v.length() > 0 && !M.itis(v, '0') && !(layout().type(i) == 'N' && M.cmps(v, "0") == 0))
        System.out.println(f[i] + " = " + v);
    }
  }
}
