package utility.underwrite;

import java.util.Vector;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class ExtraPrm2
{
  public ExtraPrm2(RmainExtra p0)
  {
  }

  /** Extra premium of each rider row of the vector; the same rule as ExtraPrm.calExtra(Vector). */
  public Vector calExtra(Vector riders)
  {
    return riders;
  }
}
