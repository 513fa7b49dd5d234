package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** AddBillDetail run by its main: it makes the bill detail store (a CFile.record) keyed on policy and receipt. */
public class AddBillDetailTest
{
  /**
   * Static, so both tests share one temp folder. The second test uses its own "load" subfolder.
   */
  @TempDir
  static File data;

  @Test
  void mainMakesTheBillDetailStore()
  {
    System.setProperty("masic.data", data.getPath());
    AddBillDetail.main(new String[0]);
    // the path's last part names a file of the temp folder, its layout kept beside it
    assertTrue(new File(data, "temp/billdet.layout").isFile());
    assertTrue(new File(data, "temp/billdet.dat").isFile());
    Layout l = Masic.layout("billdet");
    // 37 fields, the last at index 36 being reserve1910. receiptNo is 15 wide.
    assertEquals(37, l.fieldCount());
    assertEquals(15, l.length("receiptNo"));
    assertEquals("reserve1910", l.name(36));
    assertEquals("policyNo receiptNo", l.keyFields(0)[0] + " " + l.keyFields(0)[1]);
    // its loop writes only a line it has, and it reads none: the store stays empty
    Mrecord r = Masic.opens("billdet");
    assertFalse(r.first());
    // one bill per policy and receipt
    r.set(' ');
    r.set("policyNo", "71000001");
    r.set("receiptNo", "R1");
    assertTrue(r.insert());
    // A second insert with the same policy and receipt fails: key 0 allows no duplicates.
    assertFalse(r.insert());
  }

  // the day's input file is read line by line into the store (receiptNo,policyNo,period) and kept
  @Test
  void mainLoadsTheDaysInputFile() throws Exception
  {
    // the job reads this fixed path: write it only where there is none, and take away the file
    // and every folder made for it
    File in = new File("/logfile/boi" + M.getDate0(), "temp.txt");
    // Skipped rather than overwriting an input file that already sits at the fixed path.
    assumeFalse(in.exists());
    Vector made = new Vector();
    // Every missing parent folder is listed before mkdirs, innermost first, so finally removes
    // only the folders this test made and in an order that empties them.
    for (File d = in.getParentFile(); !d.exists(); d = d.getParentFile())
      made.addElement(d);
    // A fresh data subfolder, so the empty store made by the other test does not mix in.
    System.setProperty("masic.data", new File(data, "load").getPath());
    try {
      assumeTrue(in.getParentFile().mkdirs() || in.getParentFile().isDirectory());
      Files.write(in.toPath(), "RC0000000001,71000001,1\nRC0000000002,71000002,3\n".getBytes("UTF-8"));
      AddBillDetail.main(new String[0]);
      // Both lines are still in the input file after the run, so it is not consumed.
      assertEquals(2, Files.readAllLines(in.toPath()).size());
    } finally {
      in.delete();
      for (int i = 0; i < made.size(); i++)
        ((File) made.elementAt(i)).delete();
    }
    Mrecord r = Masic.opens("billdet");
    // The key is policyNo + receiptNo, the reverse of the input's column order.
    assertTrue(r.equal("71000002RC0000000002"));
    assertEquals("3", r.get("sequenceNo").trim());
    assertEquals("2", r.get("periodNo"));
    assertTrue(r.equal("71000001RC0000000001"));
  }
}
