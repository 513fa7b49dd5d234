package utility.underwrite;

import java.util.Vector;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class ExtraPrm
{
  /**
   * Puts the EU part of a rider's extra premium in its EUPrm (PolicyToClient08 subtracts it from
   * the extra); the callers do not read the result.
   */
  public String calExtra(RriderExtra rider, String p1, String lifeSum)
  {
    return "0"; // no rule: the EU extra-premium rates are in no table or code here
  }

  public String calExtra(Vector riders)
  {
    return "0"; // no rule: the EU extra-premium rates are in no table or code here
  }

  public ExtraPrm(RmainExtra p0)
  {
  }
}
