/*
 * Checks rows of RteGetWorksheet for one ordinary policy that is seeded before each test. One test
 * lists every claim file type in a single run. The other checks the payment's submit number and
 * the job history. The worksheet helper runs the program with the job number as the only varying
 * argument and fails at once on a non-zero status.
 */
package rte.bl.underwrite.postunderwrite.worksheet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.TestData;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Rows of the post-underwriting worksheet (RteGetWorksheet): claims of every claim file, payments, job history. */
public class WorksheetRowsTest
{
  @TempDir
  File dir;

  @AfterEach
  public void today()
  {
    System.clearProperty("rundate");
  }

  /**
   * Passes the same flag, policy and from date as the other worksheet tests; only jobNo changes.
   */
  Vector worksheet(String jobNo) throws Exception
  {
    Result r = RteHost.run("rte.bl.underwrite.postunderwrite.worksheet.RteGetWorksheet",
      new Object[] {Boolean.FALSE, "P0000001", "25670101", jobNo});
    assertEquals(0, r.status(), String.valueOf(r.value()));
    return (Vector) r.value();
  }

  @BeforeEach
  public void policy() throws Exception
  {
    System.setProperty("masic.data", dir.getPath());
    System.setProperty("rundate", "25670315");
    TestData.write(new File(dir, "mstpolicy/ordmast.dat"), "P0000001|AB||||25600101|N1\n");
    TestData.write(new File(dir, "mstperson/name.dat"), "N1||SOMCHAI|DEE|PS000001\n");
    TestData.write(new File(dir, "mstperson/person.dat"), "PS000001\n");
  }

  @Test
  public void worksheetListsTheClaimsOfEveryClaimFile() throws Exception
  {
    // The array holds pairs of a file prefix and the tail appended after policy, accident date and
    // receive date; oacm gets an empty tail.
    String[] f = {"oacm", "", "orwk", "|RP|2|500", "oewk", "|700|WK|4", "odis", "|DI|3000",
      "orsp", "|5|HS|100|200|0|0|0|0|0|1", "oesp", "||7|50", "ovsp", "|2|VP|10|20|30",
      "orbb", "|BB||40", "osdu", "|SD|2|0|0|10|20|0|0|0|0|0|0|5"};
    for (int i = 0; i < f.length; i += 2)
      TestData.write(new File(dir, "cclaim/" + f[i] + "6701.dat"), "P0000001|25661220|25670105" + f[i + 1] + "\n");
    // orpa and orsr place the receive date in a different column, so they are written outside the
    // loop.
    TestData.write(new File(dir, "cclaim/orpa6701.dat"), "P0000001|25661220|PA|25670105|900|6\n");
    TestData.write(new File(dir, "cclaim/orsr6701.dat"), "P0000001|25661220|0|0|0|25670105|SR|3|600\n");
    Vector v = worksheet("0001");
    String rows = "";
    for (Object o : (Vector) v.get(v.size() - 2)) {
      String[] c = (String[]) o;
      rows += c[6].trim() + " " + c[9] + " " + c[10] + "|";
    }
    // VP 60.00 matches 10 + 20 + 30, and SD 35.00 matches 10 + 20 + 5. DI and BB carry 0000 days.
    assertEquals("RP 0002 000000500.00|WK 0004 000000700.00|DI 0000 000003000.00|HS 0007 000000351.00|"
      + "VP 0002 000000060.00|PA 0006 000000900.00|BB 0000 000000040.00|SR 0003 000000600.00|SD 0002 000000035.00|", rows);
  }

  @Test
  public void worksheetKeepsTheSubmitNumberAndLeavesTheCurrentJobOutOfTheHistory() throws Exception
  {
    TestData.write(new File(dir, "receipt/orctrl.dat"), "R00000000001|P0000001|25600101|0|1200|P|1|P|Y|000000000011\n");
    TestData.write(new File(dir, "cunderwrite/postunderwrt.dat"), "E0001|P0000001|25670101|01|A\nE0001|P0000001|25660101|02|A\n");
    Vector v = worksheet("01");
    // Element 15 holds the payments. The last column of the first payment is the submit number
    // 000000000011 from orctrl.
    String[] payment = (String[]) ((Vector) v.get(15)).get(0);
    assertEquals("000000000011", payment[payment.length - 1]);
    Vector jobs = (Vector) v.get(16);
    // postunderwrt has jobs 01 and 02. Only 02 remains in the history, because the run was for job
    // 01.
    assertEquals(1, jobs.size());
    assertEquals("02", ((String[]) jobs.get(0))[1]);
  }
}
