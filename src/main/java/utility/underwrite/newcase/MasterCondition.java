package utility.underwrite.newcase;

import manit.Mrecord;
import manit.Record;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class MasterCondition
{
  public String checkProcess(char p0)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public String sendToHQ;

  public String deductBenefit;

  public String noRiderBenefit;

  public String getRealSum(Mrecord p0, String p1)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public boolean includeRider;

  public MasterCondition(char p0, char p1, String p2, Record p3, Object p4, Record[] p5)
  {
  }

  public MasterCondition(char p0, char p1, String p2, Record p3, Object p4, Object p5)
  {
  }
}
