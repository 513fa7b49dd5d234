package utility.cfile;

import java.util.Vector;

import manit.Layout;
import manit.Masic;
import manit.MasicSpec;
import manit.Mrecord;

/**
 * A Masic temp file of text fields given by name and width: set its keys, buildTemp(service)
 * makes the file under the store's temp folder, then set/insert go to it and name() tells
 * its name (for the client to open).
 */
public class TempMasic
{
  protected Layout layout;
  protected Vector keys = new Vector();
  protected Mrecord file;

  public TempMasic(String[] fields, int[] lengths)
  {
    layout = TempFile.textLayout(fields, lengths);
  }

  /**
   * Only grows the list: a smaller n leaves it as is, and each new slot is an empty field list.
   */
  public void setNoOfKey(int n)
  {
    while (keys.size() < n)
      keys.addElement(new String[0]);
  }

  public void setKey(int no, String[] fields)
  {
    // setKey(2, f) on an empty list first fills keys 0 and 1 with empty field lists, so
    // setElementAt has a slot to replace.
    setNoOfKey(no + 1);
    keys.setElementAt(fields, no);
  }

  /** Makes the temp file (keys allow duplicates). */
  public Mrecord buildTemp(String service)
  {
    MasicSpec spec = new MasicSpec(layout);
    for (int i = 0; i < keys.size(); i++)
      spec.addKey(true, (String[])keys.elementAt(i));
    // Each call makes a new file. Until the first call, file is null and every accessor below
    // throws NullPointerException.
    file = Masic.makeTemp(service, spec);
    return file;
  }

  public Mrecord file()
  {
    return file;
  }

  public String name()
  {
    return file.name();
  }

  public int fileSize()
  {
    return file.fileSize();
  }

  public String get(String field)
  {
    return file.get(field);
  }

  public void set(String field, String value)
  {
    file.set(field, value);
  }

  public boolean insert()
  {
    return file.insert();
  }
}
