/*
 * Fixes the run date, writes one line to claim file orpa6703.dat and runs SearchClaimOrpa for
 * P0000001 with first argument 1. It decodes the single returned byte row through RgClaimOrpa and
 * checks every field in one joined string.
 */
package rte.search.underwrite.checker;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.Record;
import manit.TestData;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.underwrite.tempfile.RgClaimOrpa;

/** The checkers' PA claim search hands back the claim's own fields after its month and flag. */
public class SearchClaimOrpaRowTest
{
  @TempDir
  File dir;

  /**
   * Clears the fixed run date so later tests go back to the real date.
   */
  @AfterEach
  public void today()
  {
    System.clearProperty("rundate");
  }

  @Test
  public void paClaimRowKeepsItsDatesRiderAndPayment() throws Exception
  {
    System.setProperty("masic.data", dir.getPath());
    // Run date 25670315 gives month 6703, which picks the orpa6703 file and becomes the row's
    // yymm.
    System.setProperty("rundate", "25670315");
    // Pipe-separated fields in order: policy, accident date, rider type, receive date, payment,
    // days.
    TestData.write(new File(dir, "claim/orpa6703.dat"), "P0000001|25661223|PA|25670105|900|6\n");
    Vector p = new Vector();
    p.add("P0000001");
    Result r = RteHost.run("rte.search.underwrite.checker.SearchClaimOrpa", new Object[] {Integer.valueOf(1), p});
    Vector v = (Vector) r.value();
    assertEquals(1, v.size());
    Record c = new RgClaimOrpa();
    // putBytes loads the raw row into the record layout so fields can be read by name.
    c.putBytes((byte[]) v.get(0));
    // The payment is zero-padded to twelve digits and the days to three.
    assertEquals("6703 25661223 PA 25670105 000000000900 006", c.get("yymm") + " " + c.get("accidentDate") + " "
      + c.get("riderType").trim() + " " + c.get("receiveDate") + " " + c.get("payment") + " " + c.get("days"));
  }
}
