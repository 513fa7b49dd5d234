package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class Privilege
{
  public String saleStatus(String p0)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public static final String PV_MATURE_SUM = "PV_MATURE_SUM";

  public static final String PV_CUSTOMER = "PV_CUSTOMER";

  public String STRAN_TMC;

  public String STRAN_MAN;

  public String STRAN_APV;

  public static final String STRAN_INS_ALIAS = "STRAN_INS_ALIAS";

  public String STRAN_MIL;

  public String STRAN_G;

  public String STRAN_BLK;

  public String STRAN_REF;

  public String position(String p0)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public static final String PV_MAX_NONMED = "PV_MAX_NONMED";

  public static final String STRAN_INS_PARENT = "STRAN_INS_PARENT";

  public static boolean validDate(String p0)
  {
    return false; // no rule: nothing in the callers implies a rule
  }
  /** The privileges open on a date: mature sum, old customer and no-medical maximum. */
  public static String[] activePrivilege(String date)
  {
    return validDate(date) ? new String[] { PV_MATURE_SUM, PV_CUSTOMER, PV_MAX_NONMED } : null;
  }
  /**
   * The privilege that waives the medical exam, as {privilege, sum}: the mature sum of old
   * policies when it covers the medical sums (history plus new), else the customer privilege sum;
   * null when neither covers them or the plan is unusual.
   */
  public static String[] bestMedOffer(String age, String prvSum, String planCode, String matureSum,
      String oldMedSum, String newMedSum, java.util.Vector vPrv, boolean unusualPlan)
  {
    if (unusualPlan)
      return null;
    String med = manit.M.addnum(oldMedSum, newMedSum);
    if (manit.M.cmps(matureSum, "0") > 0 && manit.M.cmps(med, matureSum) <= 0)
      return new String[] { PV_MATURE_SUM, matureSum };
    if (manit.M.cmps(prvSum, "0") > 0 && manit.M.cmps(med, prvSum) <= 0)
      return new String[] { PV_CUSTOMER, prvSum };
    return null;
  }
}
