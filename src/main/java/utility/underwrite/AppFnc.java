package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class AppFnc
{
  public static String currentYM()
  {
    // Year-month of today as the monthly files are named (appln5601): yymm of the Buddhist-era date.
    return utility.support.DateInfo.sysDate().substring(2, 6);
  }

  /**
   * True for a policy number of the head office's (region "001") ranges, as GetNextPolicyNo hands
   * them out from polrange, ipolrange and papolrange@cunderwrite (start to max of each range).
   */
  public static boolean hqPolicyNo(String policyNo)
  {
    String[] file = { "polrange", "ipolrange", "papolrange" };
    for (int i = 0; i < file.length; i++) {
      manit.Mrecord r = manit.Masic.opens(file[i] + "@cunderwrite");
      // Starts at the first key at or after "001" and stops at the first row of another
      // portBranch, so only head-office ranges are tried.
      for (boolean ok = r.equalGreat("001"); ok && r.get("portBranch").equals("001"); ok = r.next())
        if (manit.M.cmps(policyNo, r.get("start")) >= 0 && manit.M.cmps(policyNo, r.get("max")) <= 0) {
          // Each range file is closed before returning or moving to the next.
          r.close();
          return true;
        }
      r.close();
    }
    return false;
  }

  /**
   * The process of an application's first job (seqNo "01"), as InsertJob numbers them: PHO and WAP
   * applications start with the document received, the others with the premium to get.
   */
  public static String getJobNo(String applicationNo)
  {
    // Only the prefix decides: every other number, an empty one too, gets GET_PREMIUM.
    return applicationNo.startsWith("PHO") || applicationNo.startsWith("WAP") ? ProcessID.GOT_DOCUMENT : ProcessID.GET_PREMIUM;
  }

  public static char whichPlanType(String planCode)
  {
    // Policy type of the plan ('O' ordinary, 'I' industrial, ...), from the plan catalog.
    return insure.PlanType.planType(planCode);
  }

  public static String whichType(String key)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  /** The prefix of a branch's individual application numbers, as GetAppNo gives them. */
  public static String getIndApp(String branch)
  {
    // Head office "001" always gets "IND"; every other branch comes from UnwCondition.
    return branch.compareTo("001") == 0 ? "IND" : insure.UnwCondition.indAppPrefix(branch);
  }
}
