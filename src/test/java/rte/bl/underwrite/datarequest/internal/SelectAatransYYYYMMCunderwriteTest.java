/*
 * Builds an aatrans table for 202401 from a layout file and a pipe-separated data file, then
 * checks the rows SelectAatransYYYYMMCunderwrite returns by policy and by policy and card code,
 * their order and their zero-padded values.
 */
package rte.bl.underwrite.datarequest.internal;

import static org.junit.jupiter.api.Assertions.*;
import static manit.TestData.write;

import java.io.File;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.XTempList;

/** A Select* on a small data directory returns an XTempList keyed as it says. */
public class SelectAatransYYYYMMCunderwriteTest
{
  @TempDir
  File dir;
  private String old;

  @BeforeEach
  public void data() throws Exception
  {
    // The earlier masic.data value is kept so restore can put it back, or clear the property if
    // there was none.
    old = System.getProperty("masic.data");
    System.setProperty("masic.data", dir.getPath());
    // Each field line gives name, type T or N, and width; the key line lets key 0 on policyNo hold
    // duplicates, which the three P0000001 rows need.
    write(new File(dir, "cunderwrite/aatrans202401.layout"),
        "policyNo T 8\ncardCode T 2\nsequence N 3\namount N 9\nkey 0 dup policyNo\n");
    write(new File(dir, "cunderwrite/aatrans202401.dat"),
        "P0000001|02|1|300\nP0000002|01|1|900\nP0000001|01|2|200\nP0000001|01|1|100\n");
  }

  @AfterEach
  public void restore()
  {
    if (old == null)
      System.clearProperty("masic.data");
    else
      System.setProperty("masic.data", old);
  }

  @Test
  public void selectByPolicyNo() throws Exception
  {
    XTempList out = new SelectAatransYYYYMMCunderwrite().selectByPolicyNo("202401", "P0000001");
    // Three of the four data rows belong to P0000001; the P0000002 row is left out.
    assertEquals(3, out.recordSize());
    // keyed policyNo + cardCode + sequence
    assertTrue(out.first());
    assertEquals("01", out.get("cardCode"));
    assertEquals("001", out.get("sequence"));
    // N fields come back padded to their layout width: sequence 1 as 001 and amount 100 as nine
    // digits.
    assertEquals("000000100", out.get("amount"));
    assertTrue(out.next());
    assertEquals("002", out.get("sequence"));
    // equal jumps to policy P0000001 with card 02, the row of amount 300, which is last in key
    // order, so the next call after it fails.
    assertTrue(out.equal("P000000102"));
    assertEquals("000000300", out.get("amount"));
    assertFalse(out.next());

    out = new SelectAatransYYYYMMCunderwrite().selectByPolicyNoCardCode("202401", "P0000001", "02");
    assertEquals(1, out.recordSize());
    assertEquals(0, new SelectAatransYYYYMMCunderwrite().selectByPolicyNo("202401", "P9").recordSize());
  }
}
