package utility.underwrite;

import java.util.Vector;

/** The extra premiums of a policy's covers, as ExtraPrm works them (ExtraRetrieve2). */
public class ExtraPrm2
{
  private RmainExtra main;

  public ExtraPrm2(RmainExtra main)
  {
    this.main = main;
  }

  /** Extra premium of each rider row of the vector; the same rule as ExtraPrm.calExtra(Vector). */
  public Vector calExtra(Vector riders)
  {
    // The rows get their EMPrm and EUPrm in place and the total is dropped; the caller reads the
    // same vector back.
    new ExtraPrm(main).calExtra(riders);
    return riders;
  }
}
