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
  /** The old-style medical codes of the medical entries (GetPreBook, GetPreLetter loop them). */
  public Vector toOldCode(boolean p0)
  {
    return new Vector(); // no rule: the old medical codes are in no table or code here
  }

  public void close()
  {
    
  }

  /**
   * The persons of a medical-inform person file (Rmedperson: one record a person type, keyed by
   * personType), copied in key order; MdUpdate writes one inform summary per person.
   */
  public static Record[] getPerson(Mrecord person)
  {
    java.util.Vector v = new java.util.Vector();
    for (boolean ok = person.first(); ok; ok = person.next())
      v.addElement(person.copy());
    Record[] r = new Record[v.size()];
    v.copyInto(r);
    return r;
  }

  public Imed(Vector p0)
  {
  }
}
