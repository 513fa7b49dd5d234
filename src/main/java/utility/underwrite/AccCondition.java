package utility.underwrite;

import insure.UnwCondition;
import manit.M;

/**
 * The accident-rider limits of one application: eight rider slots, each with the sum the insured
 * already holds (old) and the sum bought now (new). The rule maximum of a slot is the limit
 * "maxAcc<slot>" of the plan in the limit table; checkAccCondition marks each slot valid when
 * old plus new stays within it.
 */
public class AccCondition
{
  public static final int SLOTS = 8;

  String planCode, age, payDate, lifeSum, occupation, newLifeSum;
  int project;
  /**
   * Slots are indexed 0 to 7. getRiderName names them ACC1 to ACC8.
   */
  String[] oldSum = new String[SLOTS], newSum = new String[SLOTS];
  boolean[] valid = new boolean[SLOTS];

  public AccCondition(String planCode, String age, String payDate, String lifeSum, int project,
      String occupation, String newLifeSum)
  {
    this.planCode = planCode;
    this.age = age;
    this.payDate = payDate;
    this.lifeSum = lifeSum;
    this.project = project;
    this.occupation = occupation;
    this.newLifeSum = newLifeSum;
    // Every slot starts at "0" held, "0" bought and valid, until setSum and checkAccCondition
    // change it.
    for (int i = 0; i < SLOTS; i++) {
      oldSum[i] = "0";
      newSum[i] = "0";
      valid[i] = true;
    }
  }

  /** The older form, without the occupation and the life sum bought now. */
  public AccCondition(String planCode, String age, String payDate, String lifeSum, int project)
  {
    this(planCode, age, payDate, lifeSum, project, "", "0");
  }

  /** Sets slot k: the sum already held and the sum bought now. */
  public void setSum(int k, String old, String now)
  {
    // Blank or null is stored as "0", so M.addnum always gets a number. A k outside 0 to 7 throws.
    oldSum[k] = old == null || old.trim().length() == 0 ? "0" : old.trim();
    newSum[k] = now == null || now.trim().length() == 0 ? "0" : now.trim();
  }

  public String getNewSum(int k)
  {
    return newSum[k];
  }

  public String getOldSum(int k)
  {
    return oldSum[k];
  }

  public String getMaxByRule(int k)
  {
    return UnwCondition.accidentLimit(k, planCode);
  }

  /**
   * Equals the rule maximum: project, age, occupation and the life sums do not change the limit
   * here.
   */
  public String getMaxAdjusted(int k)
  {
    return getMaxByRule(k);
  }

  /** Marks each slot valid or not; returns the slots over their limit, e.g. "26" (1-based). */
  public String checkAccCondition()
  {
    StringBuffer over = new StringBuffer();
    for (int k = 0; k < SLOTS; k++) {
      // A total equal to the limit is valid. For example, old 300000 plus new 200000 against a
      // limit of 500000 passes.
      valid[k] = M.cmps(M.addnum(oldSum[k], newSum[k]), getMaxAdjusted(k)) <= 0;
      if (!valid[k])
        over.append(k + 1);
    }
    return over.toString();
  }

  public boolean isValidRider(int k)
  {
    return valid[k];
  }

  public String getRiderName(int k)
  {
    return "ACC" + (k + 1);
  }
}
