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

  public static boolean hqPolicyNo(String p0)
  {
    return false; // no rule: nothing in the callers implies a rule
  }

  public static String getJobNo(String p0)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public static char whichPlanType(String p0)
  {
    // Policy type of the plan ('O' ordinary, 'I' industrial, ...), from the plan catalog.
    return insure.PlanType.planType(p0);
  }

  public static String whichType(String p0)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public static String getIndApp(String p0)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }
}
