package layout.branch;

import layout.LRecord;

import utility.cfile.TempFile;

/**
 * A sales person with the sales structure he belongs to (SelectSales.getSalesStruct gives its
 * bytes): branch and department, the B, D and G level codes and names, whether the structure was
 * found, and status N (current person) or R (read from the old tables). Lengths not found in the
 * code are 30.
 */
public class Nsale extends LRecord
{
  public void defineLayout()
  {
    field("branch", 'T', 3);
    field("depNo", 'T', 30);
    field("depName", 'T', 30);
    field("salesID", 'T', 10);
    field("structOK", 'T', 30);
    field("codeB", 'T', 30);
    field("nameB", 'T', 30);
    field("codeD", 'T', 30);
    field("nameD", 'T', 30);
    field("codeG", 'T', 30);
    field("nameG", 'T', 30);
    field("status", 'T', 1);
  }

  /** An empty temp file of Nsale rows with one key per field list of keys (key 0 first). */
  public TempFile genTempFile(String[][] keys)
  {
    // The file is always built from a new Nsale, never from this instance.
    TempFile t = new TempFile(new Nsale());
    // keys.length sets the number of keys and keys[i] becomes key i; an empty array gives no keys,
    // and a null array throws.
    t.setNoOfKey(keys.length);
    for (int i = 0; i < keys.length; i++)
      t.setKey(i, keys[i]);
    return t;
  }
}
