package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class CareSpec
{
  /**
   * The spec of a care plan code: its row of careplan@cunderwrite (key planCode), a spec of zero
   * amounts when the plan has none (callers use it without a null test).
   */
  public static CarePlan getPlan(String planCode)
  {
    // When the file fails to open or has no such plan, the zero-amount spec made below is
    // returned.
    manit.Mrecord plan = manit.Masic.opens("careplan@cunderwrite");
    CarePlan spec = new CarePlan();
    // The plan code is padded to 2 to form the key.
    if (plan.lastError() == 0 && plan.equal(ReinsFunction.pad(planCode, 2)))
      spec = new CarePlan(plan);
    plan.close();
    return spec;
  }

  /**
   * The care plan codes sold in a period ymt (yyyymm + 1..3); callers loop over them and name a
   * counter "plan" + code for each (RptSummary, RptPayin, ThaiRe). No table lists the plans of a
   * period, so they are the codes of the period's receipts in carepolicy, in code order.
   */
  public static String[] validForYmt(String ymt)
  {
    String start = Arthorn.startDate(ymt);
    String last = Arthorn.lastDate(ymt);
    java.util.Vector codes = new java.util.Vector();
    manit.Mrecord policy = manit.Masic.opens("carepolicy@cunderwrite");
    policy.start(1);
    // The loop starts at the period's first date on key 1 and stops at the first receipt dated
    // after its last day, so key 1 must run in payDate order.
    for (boolean more = policy.equalGreat(start); more && manit.M.cmps(policy.get("payDate"), last) <= 0; more = policy.next())
    {
      String code = policy.get("planCode").trim();
      int i = 0;
      // Finds where the code sorts and inserts it only if it is not already there, so the list
      // stays sorted with no duplicates. Blank codes are skipped.
      while (i < codes.size() && ((String) codes.elementAt(i)).compareTo(code) < 0)
        i++;
      if (code.length() > 0 && (i == codes.size() || !codes.elementAt(i).equals(code)))
        codes.insertElementAt(code, i);
    }
    String[] plans = new String[codes.size()];
    codes.copyInto(plans);
    return plans;
  }
}
