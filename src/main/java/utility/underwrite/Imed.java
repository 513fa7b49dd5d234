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
  Vector med;

  /**
   * The old-style inform codes of the medical entries (GetPreBook, GetPreLetter put them before
   * the book's inform codes), in entry order: the oldCode of each medical code in
   * medoldcode@cunderwrite; a code without a row gives none. Both callers take inform codes, so
   * the flag changes nothing.
   */
  public Vector toOldCode(boolean p0)
  {
    Vector v = new Vector();
    Mrecord r = manit.Masic.opens("medoldcode@cunderwrite");
    // A null list of medical entries gives an empty vector.
    for (int i = 0; med != null && i < med.size(); i++) {
      String c = med.elementAt(i).toString().trim();
      // A row is taken only when its medicalCode is the entry's code itself; any other entry adds
      // nothing.
      if (r.equal(c) && r.get("medicalCode").trim().equals(c))
        v.addElement(r.get("oldCode").trim());
    }
    r.close();
    return v;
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
    // Each record is taken with copy() as the file is walked from first to last. An empty file
    // gives an empty array.
    for (boolean ok = person.first(); ok; ok = person.next())
      v.addElement(person.copy());
    Record[] r = new Record[v.size()];
    v.copyInto(r);
    return r;
  }

  public Imed(Vector med)
  {
    this.med = med;
  }
}
