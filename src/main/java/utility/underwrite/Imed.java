package utility.underwrite;

import java.util.Vector;
import manit.Mrecord;
import manit.Record;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class Imed
{
  public Vector toOldCode(boolean p0)
  {
    return null; // no rule: nothing in the callers implies a rule
  }

  public void close()
  {
    
  }

  public static Record[] getPerson(Mrecord p0)
  {
    return null; // no rule: nothing in the callers implies a rule
  }

  public Imed(Vector p0)
  {
  }
}
