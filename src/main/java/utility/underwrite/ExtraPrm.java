package utility.underwrite;

import java.util.Vector;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class ExtraPrm
{
  public String calExtra(RriderExtra p0, String p1, String p2)
  {
    return "";
  }

  public String calExtra(Vector p0)
  {
    return "";
  }

  public ExtraPrm(RmainExtra p0)
  {
  }
}
