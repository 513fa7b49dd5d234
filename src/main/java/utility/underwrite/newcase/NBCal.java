package utility.underwrite.newcase;

import utility.cfile.TempFile;

/**
 * The premium calculation of a new-business application (plan and riders, from Rcalnb and
 * NBrider) into a temp file of one row per rider: riderType, premium, payPeriod, the fields
 * RteSmRequest reads. The premium-rate tables and the rules that pick a rider's rate and pay
 * period are not in the project (no table of rider rates in the catalog, no code computing
 * them), so the calculation gives an empty file: no rider adds to the change totals.
 */
public class NBCal
{
  Rcalnb cal;
  NBrider riders;
  boolean withMain;

  /** Rows riderType (2), premium (13), payPeriod (2); empty (see above). */
  public TempFile getCalTemp()
  {
    TempFile t = new TempFile(new String[] {"riderType", "premium", "payPeriod"}, new int[] {2, 13, 2});
    t.setNoOfKey(1);
    t.setKey(0, new String[] {"riderType"});
    return t; // no rule: no rate table or code gives a rider's premium and pay period
  }

  public NBCal(Rcalnb cal, NBrider riders, boolean withMain)
  {
    this.cal = cal;
    this.riders = riders;
    this.withMain = withMain;
  }
}
