package utility.underwrite.newcase;

import manit.Record;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class NBrider
{
  public static String get()
  {
    return "";
  }

  public void insertRider(Record p0)
  {
    
  }

  public NBrider(Record p0)
  {
  }

  public NBrider(boolean p0, Record p1, Record p2)
  {
  }
}
