package utility.underwrite.worksheet;

import rte.bl.underwrite.postunderwrite.worksheet.DataRec;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class PostApp
{
  public String getVector()
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public PostApp(DataRec p0)
  {
  }
}
