package utility.underwrite.newcase;

import utility.cfile.TempFile;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class NBCal
{
  public TempFile getCalTemp()
  {
    return null; // no rule: nothing in the callers implies a rule
  }

  public NBCal(Rcalnb p0, NBrider p1, boolean p2)
  {
  }
}
