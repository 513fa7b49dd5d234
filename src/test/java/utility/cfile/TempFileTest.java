/*
 * Drives a hand-built TempFile with two keys over three rows through add, search, update, key
 * change and delete. It then checks the TempFile from CKguardian.getTempFile and the TotalInd
 * record's zero-filled numeric fields.
 */
package utility.cfile;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import rte.bl.underwrite.bunderwrite.CKguardian;
import rte.bl.underwrite.bunderwrite.TotalInd;

/** The TempFile and RRecord rules: keyed temp rows built through a buffer. */
public class TempFileTest
{
  @Test
  public void buildAndRead()
  {
    TempFile t = new TempFile(new String[] { "code", "amount" }, new int[] { 2, 5 });
    t.setNoOfKey(2);
    t.setKey(0, new String[] { "code" });
    t.setKey(1, new String[] { "amount" });
    String[][] rows = { { "B", "00030" }, { "A", "00020" }, { "B", "00010" } };
    for (int i = 0; i < rows.length; i++)
    {
      t.newRecord();
      // initRecord('0') fills every field with 0, so code reads 00 before it is set.
      t.initRecord('0');
      assertEquals("00", t.get("code"));
      t.set("code", rows[i][0]);
      t.set("amount", rows[i][1]);
      t.add();
    }
    assertEquals(3, t.fileSize());
    assertTrue(t.first());
    // Values are blank-padded to the field width, so code A of width 2 reads as "A ".
    assertEquals("A ", t.get("code"));
    assertTrue(t.equal("B"));
    assertEquals("00030", t.get("amount"));             // equal keys keep the order added
    t.set("amount", "00040");
    assertTrue(t.update());
    // Key 1 orders by amount, so the row updated to 00040 is last and 00010 is first.
    t.changeKey(1);
    assertTrue(t.last());
    assertEquals("00040", t.get("amount"));
    assertTrue(t.first());
    assertEquals("00010", t.get("amount"));
    // Deleting the 00010 row leaves 00020 first and two rows in all.
    assertTrue(t.delCurrent());
    assertTrue(t.first());
    assertEquals("00020", t.get("amount"));
    assertEquals(2, t.allData().size());
    t.removeAllData();
    assertFalse(t.first());
  }

  @Test
  public void fromRRecord()
  {
    TempFile t = CKguardian.getTempFile();
    t.newRecord();
    t.set("referenceNo", "A1");
    t.set("riderStatus", "K");
    t.add();
    assertTrue(t.equal("A1"));
    // referenceNo is blank-padded to nine characters.
    assertEquals("A1       ", t.get("referenceNo"));
    assertEquals("K", t.get("riderStatus"));

    TotalInd r = new TotalInd();
    // Numeric fields start as zeros and right-align what is set, so premium 12 reads 00012.
    assertEquals("000000", r.get("sum"));
    r.set("premium", "12");
    assertEquals("00012", r.get("premium"));
    r.initRecord();
    assertEquals("00000", r.get("premium"));
    assertEquals(2, r.layout().fieldName().length);
  }
}
