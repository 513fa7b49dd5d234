package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class Privilege
{
  /** The name of a sales status (Sale prints it in its messages: A, C, N, Q). */
  public String saleStatus(String status)
  {
    return text("status", status);
  }

  /**
   * The text of a code of a privilege_sales field (status, position): privilege_code@cunderwrite
   * (fieldName, code, description); the code itself when it has no row.
   */
  static String text(String fieldName, String code)
  {
    String c = code == null ? "" : code.trim();
    manit.Mrecord t = manit.Masic.opens("privilege_code@cunderwrite");
    // The key is the field name padded to 10 characters, then the code; a blank code skips the
    // lookup and returns "".
    if (t.lastError() == 0 && c.length() > 0 && t.equal(ReinsFunction.pad(fieldName, 10) + c))
      c = t.get("description").trim();
    t.close();
    return c;
  }

  public static final String PV_MATURE_SUM = "PV_MATURE_SUM";

  public static final String PV_CUSTOMER = "PV_CUSTOMER";

  /**
   * The STRAN_ codes of this group are instance fields, so they are read through a Privilege
   * object; INS_ALIAS and INS_PARENT are static.
   */
  public String STRAN_TMC = "01";

  public String STRAN_MAN = "02";

  public String STRAN_APV = "06";

  /**
   * Sales transaction (privilege_salestrans transTypeID) of an alias linked to its parent
   * (RteInsertAlias): "10", the type SaleTrans.tmcDate reads for a sale of status "A", the
   * status Sale.insertAlias gives. The codes of the other STRAN_ kinds are not shown: importing
   * and approving take "01" and "06" (tmcDate of status "Q", SearchFileTMC; which is which the
   * code does not give), the others distinct two-digit codes of their own ("09" is read by
   * SearchSalesTrans and left to its writer): transTypeID holds 2 characters.
   */
  public static final String STRAN_INS_ALIAS = "10";

  public String STRAN_MIL = "03";

  public String STRAN_G = "04";

  public String STRAN_BLK = "05";

  public String STRAN_REF = "07";

  /** The name of a sales position (Sale prints it in its messages). */
  public String position(String position)
  {
    return text("position", position);
  }

  public static final String PV_MAX_NONMED = "PV_MAX_NONMED";

  public static final String STRAN_INS_PARENT = "08";

  /**
   * Whether the privileges are open on a date (TempLoadApplication, activePrivilege): the date
   * falls in a period of privilege_period@cunderwrite (startDate to endDate, both included).
   */
  public static boolean validDate(String date)
  {
    boolean open = false;
    manit.Mrecord p = manit.Masic.opens("privilege_period@cunderwrite");
    // When the table fails to open, no period is read and the date counts as closed.
    for (boolean more = p.lastError() == 0 && p.first(); more && !open; more = p.next())
      open = manit.M.cmps(p.get("startDate"), date) <= 0 && manit.M.cmps(date, p.get("endDate")) <= 0;
    p.close();
    return open;
  }
  /** The privileges open on a date: mature sum, old customer and no-medical maximum. */
  public static String[] activePrivilege(String date)
  {
    // Returns null, not an empty array, for a date outside every period.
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
    // The history and new medical sums are added first. The mature sum is tried before the
    // customer sum, so it wins when both cover: old 500000 plus new 300000 is 800000, within a
    // mature sum of 1000000, so PV_MATURE_SUM.
    if (manit.M.cmps(matureSum, "0") > 0 && manit.M.cmps(med, matureSum) <= 0)
      return new String[] { PV_MATURE_SUM, matureSum };
    // A sum of zero or less is never offered.
    if (manit.M.cmps(prvSum, "0") > 0 && manit.M.cmps(med, prvSum) <= 0)
      return new String[] { PV_CUSTOMER, prvSum };
    return null;
  }
}
