/*
 * Drives RteGetWorksheet through the host for one ordinary policy whose claim files are written as
 * pipe-separated rows. It checks the last two Vectors of the result: the claim rows and their
 * texts. A second test checks that a claim from the run date's own month is read. A third test
 * runs SearchClaimOrwk and decodes its byte result through the RgClaimOrwk layout. The run date is
 * pinned to 25670315 and cleared after each test.
 */
package rte.bl.underwrite.postunderwrite.worksheet;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Vector;

import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import manit.TestData;
import utility.underwrite.tempfile.RgClaimOrwk;

/** The claims of the post-underwriting worksheet (RteGetWorksheet) and the checkers' weekly-claim search. */
public class ClaimWorksheetTest
{
  @TempDir
  File dir;

  @AfterEach
  public void today()
  {
    System.clearProperty("rundate");
  }

  /**
   * Writes the given text to a path under the temporary directory, which seeds a table the run
   * reads.
   */
  void write(String file, String text) throws Exception
  {
    TestData.write(new File(dir, file), text);
  }

  @Test
  public void worksheetListsTheWeeklyAndTheDeathClaimWithTheirTexts() throws Exception
  {
    System.setProperty("masic.data", dir.getPath());
    System.setProperty("rundate", "25670315");
    write("mstpolicy/ordmast.dat", "P0000001|AB||||25600101|N1\n");
    write("mstperson/name.dat", "N1||SOMCHAI|DEE|PS000001\n");
    write("mstperson/person.dat", "PS000001|3100000000001\n");
    // The orwk row is joined to claim S1 000123 through the oacm row that has the same policy,
    // accident date and receive date.
    write("cclaim/orwk6701.dat", "P0000001|25661220|25670105|RP|2|500|HB|3|1|0|1500|300|0|200\n");
    write("cclaim/oacm6701.dat", "P0000001|25661220|25670105|25670110|S1|000123\n");
    write("cclaim/eclm6701.dat", "S1|000123|A|C1|H001|A09||cause one\n");
    write("cclaim/eclm6702.dat", "S2|000456|D|C1||||heart\n");
    write("cclaim/hordowk6702.dat", "P0000001|25661220|25670105|05\n");
    // A death claim of 100000, 5000 and 250 is expected as one Death row totalling 105250.00.
    write("cclaim/dthordo6702.dat", "P0000001|001|25670220|25670201|25670125|S2|000456|100000|5000|250\n");
    write("claimtable/hospital.dat", "H001|Hospital X\n");
    write("claimtable/icd10.dat", "A09|Diarrhoea\n");
    // The arguments are a flag, the policy number, the from date 25670101 and job 0001. With run
    // date 25670315, files of months 6701 and 6702 are read.
    Result r = RteHost.run("rte.bl.underwrite.postunderwrite.worksheet.RteGetWorksheet",
      new Object[] {Boolean.FALSE, "P0000001", "25670101", "0001"});
    assertEquals(0, r.status(), String.valueOf(r.value()));
    Vector v = (Vector) r.value();
    String rows = "";
    // The claim rows are the second-to-last element. Columns 5, 6, 8, 9 and 10 hold claim number,
    // type, date, days and amount.
    for (Object o : (Vector) v.get(v.size() - 2)) {
      String[] c = (String[]) o;
      rows += c[5].replaceAll(" +", "") + " " + c[6].trim() + " " + c[8] + " " + c[9] + " " + c[10] + "|";
    }
    // The weekly row yields RP with 2 days and 500.00, and HB with 0004 days and 2000.00. These
    // match 3 + 1 days and 1500 + 300 + 0 + 200.
    assertEquals("S1000123 RP 25661220 0002 000000500.00|S1000123 HB 25661220 0004 000002000.00|"
      + "S2000456 Death 25670125 0000 000105250.00|", rows);
    String texts = "";
    for (Object o : (Vector) v.get(v.size() - 1))
      texts += ((String[]) o)[4].trim() + "|";
    // The texts come from the last element: the icd10 name and the eclm cause for each S1 row, the
    // hordowk code 05, and heart for the death claim.
    assertEquals("Diarrhoea|Diarrhoea|cause one|cause one|05|05|heart|", texts);
  }

  // a claim received in the month of the run date is listed too (ClaimSearch:39-49)
  @Test
  public void worksheetListsAClaimOfTheCurrentMonth() throws Exception
  {
    System.setProperty("masic.data", dir.getPath());
    System.setProperty("rundate", "25670315");
    write("mstpolicy/ordmast.dat", "P0000001|AB||||25600101|N1\n");
    write("mstperson/name.dat", "N1||SOMCHAI|DEE|PS000001\n");
    write("mstperson/person.dat", "PS000001|3100000000001\n");
    // These files are named 6703, the month of the run date itself.
    write("cclaim/orwk6703.dat", "P0000001|25670301|25670305|RP|2|500|HB|3|1|0|1500|300|0|200\n");
    write("cclaim/oacm6703.dat", "P0000001|25670301|25670305|25670310|S1|000123\n");
    Result r = RteHost.run("rte.bl.underwrite.postunderwrite.worksheet.RteGetWorksheet",
      new Object[] {Boolean.FALSE, "P0000001", "25670101", "0001"});
    assertEquals(0, r.status(), String.valueOf(r.value()));
    Vector v = (Vector) r.value();
    String rows = "";
    for (Object o : (Vector) v.get(v.size() - 2))
      rows += ((String[]) o)[5].replaceAll(" +", "") + " " + ((String[]) o)[8] + "|";
    // Both claim types of the single orwk row appear, each dated by the accident date 25670301.
    assertEquals("S1000123 25670301|S1000123 25670301|", rows);
  }

  @Test
  public void weeklyClaimSearchKeepsTheClaimsDatesDaysAndPay() throws Exception
  {
    System.setProperty("masic.data", dir.getPath());
    System.setProperty("rundate", "25670315");
    write("claim/orwk6703.dat", "P0000001|25661220|25670105|RP|2|500|HB|3|1|0|1500|300|0|200\n");
    Vector p = new Vector();
    p.add("P0000001");
    // The arguments are Integer 1 and a Vector of policy numbers. This search reads its file from
    // the claim directory rather than cclaim.
    Result r = RteHost.run("rte.search.underwrite.checker.SearchClaimOrwk", new Object[] {Integer.valueOf(1), p});
    Vector v = (Vector) r.value();
    assertEquals(1, v.size());
    Record c = new RgClaimOrwk();
    // Each element is a byte image, which putBytes loads into the RgClaimOrwk layout.
    c.putBytes((byte[]) v.get(0));
    // Days 003 and pay 1500.00 of the first weekly slot come from the 3 and 1500 of the row, and
    // rpPay 500.00 comes from its 500.
    assertEquals("6703 25661220 25670105 003 000001500.00 000000500.00", c.get("yymm") + " " + c.get("accidentDate") + " "
      + c.get("receiveDate") + " " + c.get("wDay1") + " " + c.get("paywDay1") + " " + c.get("rpPay"));
  }
}
