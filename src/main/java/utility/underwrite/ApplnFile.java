package utility.underwrite;

import manit.Mrecord;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class ApplnFile
{
  public Mrecord getFile(String p0)
  {
    return null; // no rule: nothing in the callers implies a rule
  }

  public Mrecord getJobFile(String p0)
  {
    return null; // no rule: nothing in the callers implies a rule
  }
}
