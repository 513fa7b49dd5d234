package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class Privilege
{
  public String saleStatus(String p0)
  {
    return "";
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
    return "";
  }

  public static final String PV_MAX_NONMED = "PV_MAX_NONMED";

  public static final String STRAN_INS_PARENT = "STRAN_INS_PARENT";

  public static boolean validDate(String p0)
  {
    return false;
  }
}
