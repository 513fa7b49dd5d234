package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class CareSpec
{
  /** The spec of a care plan code (callers use it without a null test). */
  public static CarePlan getPlan(String planCode)
  {
    return new CarePlan(); // no rule: no care plan table exists; a spec of zero amounts
  }

  /** The care plan codes sold in a period ymt (yyyymm + 1..3); callers loop over them. */
  public static String[] validForYmt(String ymt)
  {
    return new String[0]; // no rule: no table or code lists the care plans of a period
  }
}
