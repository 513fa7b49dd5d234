package utility.underwrite.newcase;

import java.util.Vector;

import manit.Record;
import utility.cfile.TempFile;

/**
 * A list of records (rows of one kind gathered for a new case), built empty or from all rows of
 * a temp file; array() gives them as an array, byteArray() their bytes joined as text lines.
 */
public class VRecord
{
  private Vector rows = new Vector();

  public VRecord()
  {
  }

  public VRecord(TempFile t)
  {
    // A null temp file leaves the list empty rather than failing.
    if (t != null)
      rows.addAll(t.allData());
  }

  public void add(Record r)
  {
    // r must not be null.
    rows.addElement(r.copy());
  }

  public Record[] array()
  {
    Record[] r = new Record[rows.size()];
    rows.copyInto(r);
    return r;
  }

  public void printRecord()
  {
    for (int i = 0; i < rows.size(); i++)
      System.out.println(rows.elementAt(i));
  }

  /** Each record's values in layout order, one row per record. */
  public String[][] arrayString()
  {
    String[][] s = new String[rows.size()][];
    for (int i = 0; i < s.length; i++)
      s[i] = utility.cfile.CFile.toString((Record) rows.elementAt(i));
    return s;
  }

  public String byteArray()
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < rows.size(); i++)
      sb.append(new String(((Record) rows.elementAt(i)).getBytes())).append('\n');
    return sb.toString();
  }
}
