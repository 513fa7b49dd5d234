package utility.underwrite;

import java.util.Vector;
import manit.Record;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class CalAppPremium
{
  /**
   * Premium of each installment (index installment - 1), as InsertLostRP and UpdateLossData write
   * them into orctrl; the callers print "Cannot find premium" on null.
   */
  public String[] getPeriodPremium()
  {
    return null; // no rule: the premium rates and modal factors are in no table or code here
  }

  /** Extra premium of each installment (index installment - 1); null as getPeriodPremium. */
  public String[] getPeriodExtra()
  {
    return null; // no rule: the extra-premium rates are in no table or code here
  }

  /** The receipt rows UpdateRP writes (one a receipt); the callers loop over it. */
  public Vector getForRp()
  {
    return new Vector(); // no rule: depends on the premium rates, which are missing
  }

  /**
   * The premiums RefuseRecord keeps for a refused application: 1 total, 2 next year, 3 sp,
   * 4 vip (slot 0 unread), numbers the callers store.
   */
  public String[] getForRefuse()
  {
    return new String[] {"0", "0", "0", "0", "0"}; // no rule: depends on the missing premium rates
  }

  /** application (or policy) record, its guardian/kbn record, the TmpRider rows, the extras. */
  public CalAppPremium(Record application, Record guardian, Vector riders, Vector extras)
  {
  }
}
