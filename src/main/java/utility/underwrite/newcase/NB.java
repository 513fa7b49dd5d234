package utility.underwrite.newcase;

import manit.Record;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class NB
{
  public static final String TOP_FIX = "TOP_FIX";

  public static final String TOP_ONE = "TOP_ONE";

  public static Record initRecord(int p0)
  {
    return null;
  }

  public static int RIDER;

  public static char planType(String p0)
  {
    return ' ';
  }

  public static final String APP = "APP";

  public static final String INSURED = "INSURED";

  public static final String KB = "KB";

  public static final String FAMILY = "FAMILY";

  public static final String POLICY = "POLICY";

  public static final String SALE = "SALE";

  public static final String NAME = "NAME";

  public static final String ADDRESS = "ADDRESS";

  public static final String PHONE = "PHONE";

  public static final String DPD = "DPD";

  public static final String BNF = "BNF";

  public static final String PAYER = "PAYER";

  public static final String PERSON = "PERSON";

  public static final String ORG = "ORG";
}
