package utility.underwrite;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

/**
 * The micro-insurance (OIC) plan of a policy, as RteForOIC.planByPolicy finds it: the renewal
 * chain of reinsoic@cunderwrite (policyNo -> oldPolicyNo) is followed back to the first policy,
 * and the oicplan@cunderwrite row of that policy's plan code (key 3) whose startDate..endDate holds
 * the first policy's effective date (ordmast@mstpolicy) is the plan; a blank oicplan record when
 * nothing matches (callers read seasonCode and planName of it).
 */
public class OICFnc
{
  public static Record planByPolicy(String policyNo)
  {
    Record ret = new Record(Masic.layout("oicplan@cunderwrite"));
    // The record is filled with spaces, so callers reading fields of an unmatched plan get blanks
    // after trimming.
    ret.set(' ');
    policyNo = policyNo == null ? "" : policyNo.trim();
    // If reinsoic cannot be opened, the given policy counts as the first. The step cap stops a
    // chain that loops back on itself.
    Mrecord re = Masic.opens("reinsoic@cunderwrite");
    // a chain of renewals ends at a policy with no reinsoic row (at most 100 steps)
    for (int i = 0; i < 100 && re.lastError() == 0 && policyNo.length() > 0 && re.equal(policyNo)
        && re.get("policyNo").trim().equals(policyNo); i++)
      policyNo = re.get("oldPolicyNo").trim();
    re.close();
    Mrecord ord = Masic.opens("ordmast@mstpolicy");
    if (ord.lastError() != 0 || policyNo.length() == 0 || !ord.equal(policyNo))
    {
      ord.close();
      return ret;
    }
    Mrecord plan = Masic.opens("oicplan@cunderwrite");
    if (plan.lastError() != 0)
    {
      plan.close();
      ord.close();
      return ret;
    }
    plan.start(3);
    String planCode = ord.get("planCode"), eff = ord.get("effectiveDate");
    ord.close();
    // Plan rows of the code are tried in key order. The first whose range holds the effective date
    // wins, with both bounds inclusive.
    for (boolean more = plan.equal(planCode); more && plan.get("planCode").equals(planCode); more = plan.next())
      if (M.cmps(eff, plan.get("startDate")) >= 0 && M.cmps(eff, plan.get("endDate")) <= 0)
      {
        ret = plan.copy();
        break;
      }
    plan.close();
    return ret;
  }

  /** The plan name of the policy's OIC plan ("" when it has none). */
  public static String planNameByPolicy(String policyNo)
  {
    return planByPolicy(policyNo).get("planName").trim();
  }
}
