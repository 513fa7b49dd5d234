package utility.underwrite;

import utility.rteutility.PublicRte;
import utility.support.DateInfo;

/**
 * The pending step of a new case, written to pendingapp@cunderwrite through PendingInsert (which
 * clears the steps the new one supersedes) with today as its send and last date. The process
 * numbers are those PendingInsert, PendingQuery and TestPendingQuery read: B01 premium submitted
 * (reference the submit number, from the branch), B05 branch book "H" to head office, R01 region
 * inform book "B" to the branch, R02 region received the reply (clears R01), R03 region book "H"
 * to head office, H01 head office inform (reference the book type and number as a book key ends).
 */
public class NBPending
{
  public static String regionToHQ(String tempPolicyNo, String mainBranch, String section, String bookNo)
  {
    return pend(tempPolicyNo, "R03", mainBranch, section, bookNo);
  }

  public static String hqInform(String tempPolicyNo, String section, String branch, String bookType, String bookNo)
  {
    // Both parts are trimmed and joined with one space, so "H " and " 0012" give the key "H 0012".
    // The section is the sender and the branch the receiver.
    return pend(tempPolicyNo, "H01", section, branch, bookType.trim() + " " + bookNo.trim());
  }

  public static String regionInform(String tempPolicyNo, String bookNo, String mainBranch, String branch)
  {
    return pend(tempPolicyNo, "R01", mainBranch, branch, bookNo);
  }

  public static String regionReceiveDoc(String tempPolicyNo, String bookNo, String mainBranch)
  {
    // R02 has the main branch as both sender and receiver, so the region records the receipt to
    // itself.
    return pend(tempPolicyNo, "R02", mainBranch, mainBranch, bookNo);
  }

  public static String submitPremium(String tempPolicyNo, String submitNo, String branch)
  {
    return pend(tempPolicyNo, "B01", branch, branch, submitNo);
  }

  public static String branchToHQ(String tempPolicyNo, String branch, String owner, String bookNo)
  {
    return pend(tempPolicyNo, "B05", branch, owner, bookNo);
  }

  static String pend(String tempPolicyNo, String processNo, String fromSection, String toSection, String referenceKey)
  {
    // One date fills both the send date and the last date, so a new step starts with the two
    // equal.
    String today = DateInfo.sysDate();
    PublicRte.getResult("blcunderwrite", "rte.bl.underwrite.application.PendingInsert",
      new String[] { tempPolicyNo, processNo, fromSection, toSection, referenceKey, today, today });
    // Callers get back the process number written, such as "B01"; what getResult returns is not
    // looked at.
    return processNo;
  }
}
