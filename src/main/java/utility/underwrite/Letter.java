package utility.underwrite;

import manit.MasicSpec;
import manit.Layout;
import manit.M;
import utility.support.DateInfo;


/**
 * Letter helpers of the underwriting jobs: which letters print at the centre or go with an AR,
 * the star tag of a pre-letter, and the layout of the letter print list.
 */
public class Letter
{
  public static boolean isPrintAtCenter(char p0, String letterType)
  {
    // Letter types printed at the centre for a print mode: code group letter.printAtCenter.MODE.
    return utility.support.CodeGroups.in("letter.printAtCenter." + p0, letterType);
  }

  public static boolean isPreLetter(String letterType)
  {
    return Book.isPreBook(letterType);
  }

  public static boolean isPrintAR(String letterType)
  {
    // Letters sent with an acknowledgement of receipt (AR): the refusal letter kinds.
    String t = letterType == null ? "" : letterType.trim();
    // A null or blank type never goes with an AR.
    return t.equals(BookID.PRE_REFUSE) || t.equals(BookID.BOD_REJECT_FLP) || t.equals(BookID.POS_REJECT_FLP);
  }

  /**
   * The star tag of a letter: how long the case waited from payment to the last inform letter,
   * the rule of LetterStar: 22 to 27 days "*", 28 days or more "**", else "".
   * The wait starts at the pay date, or at the application's system date when nothing is paid yet
   * (pay date all zeros); no inform letter (date all zeros) means no wait, so no star.
   */
  public static String getStarTag(String payDate, String sysDate, String informDate)
  {
    // The pay date counts only when it has at least 8 characters and is not all zeros; otherwise
    // the system date is used.
    String from = payDate == null || M.itis(payDate, '0') || payDate.trim().length() < 8 ? sysDate : payDate;
    if (from == null || from.trim().length() < 8 || M.itis(from, '0'))
      return "";
    if (informDate == null || informDate.trim().length() < 8 || M.itis(informDate, '0'))
      return "";
    // Example: 22 days gives "*", 28 days gives "**", and 21 days or a negative count gives "".
    int day = DateInfo.calDay(from.trim(), informDate.trim());
    return day >= 22 && day <= 27 ? "*" : day >= 28 ? "**" : "";
  }

  public static MasicSpec getSpecForPrint()
  {
    MasicSpec spec = new MasicSpec(getLayoutForPrint());
    spec.addKey(false, new String[] {"letterNo", "referenceNo"});
    return spec;
  }

  public static boolean isInformProcess(String processNo)
  {
    // Jobs that send an inform letter (ProcessID INFORM kinds; a cancelled inform is not one).
    String p = processNo == null ? "" : processNo.trim();
    return p.equals(ProcessID.INFORM) || p.equals(ProcessID.UCC_INFORM) || p.equals(ProcessID.INFORM_INVESTIGATION)
      || p.equals(ProcessID.INFORM_EXTRA_PREMIUM) || p.equals(ProcessID.PRE_FATCA_INFORM) || p.equals(ProcessID.INFORM_OTHER);
  }

  public static Layout getLayoutForPrint()
  {
    // The letter print list as SearchLetter fills it (lengths as the same fields of cunderwrite).
    Layout l = new Layout();
    // Field order and lengths form the print list record, and SearchLetter fills it by these
    // names. Keep them in step with the cunderwrite fields.
    l.field("letterNo", 'T', 6);
    l.field("letterType", 'T', 2);
    l.field("referenceNo", 'T', 9);
    l.field("bookNo", 'T', 20);
    l.field("preName", 'T', 20);
    l.field("firstName", 'T', 30);
    l.field("lastName", 'T', 30);
    l.field("address1", 'T', 100);
    l.field("address2", 'T', 100);
    l.field("forAr", 'T', 1);
    l.field("printCounter", 'T', 1);
    l.field("referenceName", 'T', 100);
    l.field("refuseId", 'T', 20);
    l.field("sendToInsuredDate", 'T', 8);
    l.field("star", 'T', 2);
    l.field("underwriter", 'T', 61);
    // The same key as getSpecForPrint: letter number, then reference number.
    l.addKey(false, new String[] {"letterNo", "referenceNo"});
    return l;
  }
}
