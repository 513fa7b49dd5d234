/*
 * Runs reinsurance batch programs from their main or constructor against table files written into
 * a temporary data folder, one pipe-separated row per line. The tests cover DeletePayG, and
 * ReadSubmit over one month copying a payment, keeping amount-at-risk figures and following a name
 * change. The masic.data property is process-wide and every test class here sets it, so its
 * earlier value is saved before each test and restored after.
 */
package rte.bl.underwrite.reinsurance;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import manit.TestData;

/** A batch program of the area run from its main: it deletes the payments of one submit date. */
public class DeletePayGTest
{
  @TempDir
  File dir;
  /**
   * Value of masic.data before the test, or null when it was unset.
   */
  private String old;

  @BeforeEach
  public void data()
  {
    old = System.getProperty("masic.data");
    System.setProperty("masic.data", dir.getPath());
  }

  @AfterEach
  public void restore()
  {
    // System.setProperty rejects a null value, so a property that was unset is cleared instead.
    if (old == null)
      System.clearProperty("masic.data");
    else
      System.setProperty("masic.data", old);
  }

  @Test
  public void mainDeletesEveryPaymentOfTheDateAndKeepsTheRest() throws Exception
  {
    // Three of the five rows share one submit date; C2 also has a row on an earlier date and C4
    // one on a later date. main takes no arguments, and only the two rows off the shared date are
    // expected to survive.
    TestData.write(new File(dir, "cunderwrite/payment.dat"),
      "C1|20130220|01\nC2|20130219|01\nC2|20130220|01\nC3|20130220|02\nC4|20130221|01\n");
    DeletePayG.main(new String[0]);
    Mrecord p = Masic.opens("payment@cunderwrite");
    String left = "";
    for (boolean ok = p.first(); ok; ok = p.next())
      left += p.get("cession").trim() + p.get("submitDate") + " ";
    // Rows are read in table order and joined with trailing spaces, so both the surviving rows and
    // their order are checked.
    assertEquals("C220130219 C420130221 ", left);
  }

  @Test
  public void submitCopiesTheNewBusinessOfTheMonthToPaymentOnce() throws Exception
  {
    // One reinsure cession, one new-business transaction of the month for it, one acclist row and
    // a process row for the period, which the run is expected to mark with submit 1.
    TestData.write(new File(dir, "cunderwrite/reinsure.dat"),
      "C00001||I|N|AB01|20230115|20230115|M\n");
    TestData.write(new File(dir, "cunderwrite/nbtrans202401.dat"),
      "20240115|35|1000000|0|0|0|1200.50|0|0|0|P0000001|C00001\n");
    TestData.write(new File(dir, "cunderwrite/acclist2024.dat"), "01|01|01|NB0001\n");
    TestData.write(new File(dir, "cunderwrite/process.dat"), "202401||0\n");
    new ReadSubmit("202401", "1");
    new ReadSubmit("202401", "1");	// the period is submitted: nothing is copied again
    Mrecord p = Masic.opens("payment@cunderwrite");
    assertTrue(p.first());
    // The end date is one year after the due date. The regex strips leading zeros only while a
    // digit follows, so a padded 0001200.50 compares as 1200.50 and 000000.50 would keep its 0 as
    // 0.50.
    assertEquals("C00001 01 01 20240115 20250115 1200.50",
      p.get("cession") + " " + p.get("sequence") + " " + p.get("period") + " " + p.get("dueDate") + " "
      + p.get("endDate") + " " + p.get("premiumLife").replaceFirst("^0+(?=\\d)", ""));
    // The absence of a second row is what shows the second ReadSubmit copied nothing.
    assertFalse(p.next());
    assertTrue(Masic.opens("acpayment@cunderwrite").equal("202401"));
    Mrecord pc = Masic.opens("process@cunderwrite");
    assertTrue(pc.equal("202401"));
    assertEquals("1", pc.get("submit"));
  }
  @Test
  public void submitKeepsTheTermAmountAtRiskOfAnAccListRow() throws Exception
  {
    // This acclist row alone is expected to produce a payment; its values 12345 and 678 should
    // come back as the term and accident amounts at risk.
    TestData.write(new File(dir, "cunderwrite/acclist2024.dat"),
      "01|01|01|AL0001|1|T10|20240101|P0000001|001||||||||||||0|12345|678|20250101|A|02|20231215\n");
    new ReadSubmit("202401", "1");
    Mrecord p = Masic.opens("payment@cunderwrite");
    assertTrue(p.first());
    // Here every leading zero is stripped, so these compares rely on the fields holding non-zero
    // amounts.
    assertEquals("AL0001 12345 678", p.get("cession").trim() + " "
      + p.get("narTermRe").replaceFirst("^0+", "") + " " + p.get("narAccRe").replaceFirst("^0+", ""));
  }

  @Test
  public void nameChangeTakesTheRenameRowThatHoldsTheName() throws Exception
  {
    // The cession's current name index N0000001 points at the SOMCHAI rename row, while the
    // month's CN alteration names MALEE DEE, which matches the N0000007 row.
    TestData.row("reinsure@cunderwrite", new String[] { "cession", "C00001", "policyNo", "P0000001", "idxName", "N0000001" });
    TestData.row("ordmast@mstpolicy", new String[] { "policyNo", "P0000001", "planCode", "AB01" });
    TestData.row("rename@cunderwrite", new String[] { "idxName", "N0000001", "firstName", "SOMCHAI", "lastName", "DEE" });
    TestData.row("rename@cunderwrite", new String[] { "idxName", "N0000007", "firstName", "MALEE", "lastName", "DEE" });
    TestData.row("alter202401@cunderwrite", new String[] { "cession", "C00001", "altCode", "CN", "name", "MALEE DEE" });
    TestData.write(new File(dir, "cunderwrite/acclist2024.dat"), "01|01|01|AL0001\n");
    new ReadSubmit("202401", "1");
    Mrecord r = Masic.opens("reinsure@cunderwrite");
    assertTrue(r.equal("C00001"));
    // The cession is expected to point at the existing rename row whose name matches the
    // alteration.
    assertEquals("N0000007", r.get("idxName"));
    // There are still two rename rows, so the name was matched to an existing row and no new one
    // was added.
    assertEquals(2, Masic.opens("rename@cunderwrite").fileSize());
  }
}
