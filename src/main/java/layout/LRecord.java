package layout;

import java.util.Vector;

import manit.Record;

import utility.cfile.RRecord;

/**
 * Base of the record layouts of the layout package: an RRecord that also loads itself from the
 * forms other tasks hand it: the fixed-width bytes of a record, or a Vector of them.
 */
public abstract class LRecord extends RRecord
{
  /**
   * Defines the fields as the catalog layout of a table ("table@schema"), for records that
   * another task hands over as that table's bytes.
   */
  protected void fieldsOf(String tableAtSchema)
  {
    // Fields are added in catalog order, so byte positions follow the catalog layout of that
    // table.
    manit.Layout l = manit.Masic.layout(tableAtSchema);
    for (int i = 0; i < l.fieldCount(); i++)
      field(l.name(i), l.type(i), l.length(i), l.decimal(i));
  }

  /** Reads the fields from a record's fixed-width TIS-620 bytes. */
  public void setRecord(byte[] b)
  {
    putBytes(b);
  }

  /** Reads the fields from bytes, or from a record of the same field names; null blanks it. */
  public void setRecord(Object o)
  {
    // Anything that is neither bytes nor a Record, null included, blanks the record.
    if (o instanceof byte[])
      putBytes((byte[]) o);
    else if (o instanceof Record)
      set((Record) o);
    else
      initRecord();
  }

  /**
   * One new record of this layout per element of v (bytes or records), in the same order.
   */
  public Vector setRecord(Vector v)
  {
    Vector out = new Vector();
    // A null vector gives an empty result.
    for (int i = 0; v != null && i < v.size(); i++)
    {
      LRecord r;
      try
      {
        // Each element gets a new instance of the runtime subclass, so that subclass needs an
        // accessible no-argument constructor. Failure surfaces as a RuntimeException holding only
        // the message text.
        r = (LRecord) getClass().newInstance();
      }
      catch (Exception e)
      {
        throw new RuntimeException(e.toString());
      }
      r.setRecord(v.elementAt(i));
      out.addElement(r);
    }
    return out;
  }
}
