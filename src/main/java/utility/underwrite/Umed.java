package utility.underwrite;

import insure.MedicalCondition;
import manit.M;
import manit.Masic;
import manit.Mrecord;

/**
 * Medical examinations of underwriting. The examination list is testpcs0550@commontable (testNo,
 * testName, rate); the examination groups are MedicalCondition.allGroups(), each made of the
 * examinations MedicalCondition.getGroupDetail names. As MdInform lists them: a group test is one
 * of the group codes, its rate the sum of its members' rates; the members themselves (detail
 * types) are not listed alone but come in as detail rows of their group.
 */
public class Umed
{
  /** True when the code is an examination group. */
  public static boolean isGroupTest(String medicalCode)
  {
    String c = medicalCode == null ? "" : medicalCode.trim();
    String[][] g = MedicalCondition.allGroups();
    // A blank code matches no group and is not scanned.
    for (int i = 0; c.length() > 0 && i < g.length; i++)
      if (g[i][0].trim().equals(c))
        return true;
    return false;
  }

  /** True when the examination is a member of a group (shown as a detail row of the group). */
  public static boolean isDetailType(String testNo)
  {
    String c = testNo == null ? "" : testNo.trim();
    String[][] g = MedicalCondition.allGroups();
    for (int i = 0; c.length() > 0 && i < g.length; i++) {
      // Membership is read as of today's date, so the same test can be a member on one day and not
      // on another.
      String[] d = MedicalCondition.getGroupDetail(utility.support.DateInfo.sysDate(), g[i][0]);
      for (int j = 0; j < d.length; j++)
        if (d[j].trim().equals(c))
          return true;
    }
    return false;
  }

  /** The fee of an examination (testpcs0550 rate); of a group, the sum of its members' fees. */
  public static String getTestRate(String medicalCode)
  {
    String c = medicalCode == null ? "" : medicalCode.trim();
    Mrecord pcs = Masic.opens("testpcs0550@commontable");
    // A blank code, or a table that did not open, gives "0" before any lookup.
    if (pcs.lastError() != 0 || c.length() == 0)
      return "0";
    if (isGroupTest(c)) {
      String rt = "0";
      String[] d = MedicalCondition.getGroupDetail(utility.support.DateInfo.sysDate(), c);
      for (int j = 0; j < d.length; j++)
        if (pcs.equal(d[j]))
          rt = M.addnum(rt, pcs.get("rate"));
      return rt;
    }
    // The row found must carry exactly this testNo; otherwise the rate is "0".
    return pcs.equal(c) && pcs.get("testNo").trim().equals(c) ? pcs.get("rate") : "0";
  }
}
