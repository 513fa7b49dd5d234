package utility.underwrite.checkview;

import java.util.Vector;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class CheckPaper
{
  public Vector vCond;

  public int getPageCount()
  {
    return 0;
  }

  public CheckPaper(boolean p0, String p1, String p2)
  {
  }

  public CheckPaper(String p0, String p1)
  {
  }
}
