package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Layout;
import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** AddBillDetail run by its main: it makes the bill detail store (a CFile.record) keyed on policy and receipt. */
public class AddBillDetailTest
{
  @TempDir
  static File data;

  @Test
  void mainMakesTheBillDetailStore()
  {
    // main writes under masic.data, so the property must be set before main runs.
    System.setProperty("masic.data", data.getPath());
    AddBillDetail.main(new String[0]);
    // the path's last part names a file of the temp folder, its layout kept beside it
    assertTrue(new File(data, "temp/billdet.layout").isFile());
    assertTrue(new File(data, "temp/billdet.dat").isFile());
    Layout l = Masic.layout("billdet");
    // Field indices start at 0, so the 37th field is name(36).
    assertEquals(37, l.fieldCount());
    assertEquals(15, l.length("receiptNo"));
    assertEquals("reserve1910", l.name(36));
    // Key 0 holds the two fields policyNo and receiptNo, in that order.
    assertEquals("policyNo receiptNo", l.keyFields(0)[0] + " " + l.keyFields(0)[1]);
    // its loop writes only a line it has, and it reads none: the store stays empty
    Mrecord r = Masic.opens("billdet");
    assertFalse(r.first());
    // one bill per policy and receipt
    r.set(' ');
    r.set("policyNo", "71000001");
    r.set("receiptNo", "R1");
    // A duplicate key makes insert return false; it does not throw.
    assertTrue(r.insert());
    assertFalse(r.insert());
  }
}
