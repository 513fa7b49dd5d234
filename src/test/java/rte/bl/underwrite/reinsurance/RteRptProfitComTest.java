/*
 * Seeds a year's account list and reinsurance shares, runs the profit-commission report through
 * RteHost, and checks the rows it answers and the profcommission@cunderwrite rows it writes. The
 * rerun, the MRTA report and the RteFrmProfitCom search that follow all read the rows stored by
 * that first run, so they must come after it.
 */
package rte.bl.underwrite.reinsurance;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import manit.TestData;

/** The profit-commission report of a year through the host, and the screen task reading its rows. */
public class RteRptProfitComTest
{
  @TempDir
  File dir;

  @Test
  public void reportSharesEachAccountAndWritesItsRows() throws Exception
  {
    // The store location must be set before any data is written, so every file lands in this
    // test's temporary directory.
    System.setProperty("masic.data", dir.getPath());
    String z = "|0|0|0|0|0|0|0|0|0|0|0|00000000|N|00|00000000\n";
    TestData.write(new File(dir, "cunderwrite/acclist2024.dat"),
      "01|01|SR|NB0001|O|A01|20240101|00000000|A01|1000.50|0|0|0|0|0|100.25|0|0" + z
      + "01|01|UN|NB0001|O|B02|20240101|00000000|B02|2000|0|0|0|0|0|200|0|0" + z
      + "01|01|SR|CL0001|O|A01|20240101|00000000|A02|0|0|0|0|0|0|0|0|300|0|0|0|0|0|00000000|N|00|00000000\n"
      + "01|01|SR|NB0001|F|A01|20240101|00000000|A03|999|0|0|0|0|0|0|0|0" + z);
    // A01 is shared 50 percent with SR, while B02 is split 60/40 between UN and MG, so MG gets a
    // row of its own.
    TestData.write(new File(dir, "cunderwrite/percentreins.dat"),
      "O|A01|SR|SR|20230101|Y|50\nO|B02|UN|UN|20230101|Y|60\nO|B02|UN|MG|20230101|Y|40\n");
    Result r = RteHost.run("rte.bl.underwrite.reinsurance.RteRptProfitCom", new Object[] {"getData", "0", "2024", "SR"});
    Vector v = (Vector) r.value();
    assertEquals(3, v.size());	// MG's share of the UN account, SR, UN; the F row is left out
    String[] sr = (String[]) v.get(1);
    assertEquals("A01 (050.00%)", sr[0]);	// the label shows the share percent
    // 500.25 is 1000.50 at A01's 50 percent share and 150.00 is half of the 300 claim; 50.13 and
    // 250.13 are halves of 100.25 and 500.25, rounded up at the third decimal.
    assertEquals("500.25 150.00 50.13 50.03 250.13", sr[1] + " " + sr[5] + " " + sr[4] + " " + sr[6] + " " + sr[7]);
    // The first row is MG's 40 percent of B02's 2000 premium.
    assertEquals("800.00", ((String[]) v.get(0))[1]);
    Mrecord p = Masic.opens("profcommission@cunderwrite");
    // The key is the year followed by the company and account codes, each padded to four
    // characters.
    assertTrue(p.equal("2024SR  A01 "));
    assertEquals("3000.50 300.00 500.29", n(p.get("initPrems")) + " " + n(p.get("totalClaim")) + " " + n(p.get("outgo")));
    RteHost.run("rte.bl.underwrite.reinsurance.RteRptProfitCom", new Object[] {"getData", "0", "2024", "SR"});
    int rows = 0;
    for (boolean ok = p.first(); ok; ok = p.next())
      rows++;
    assertEquals(3, rows);	// a rerun updates the year's rows
    // The MRTA report is given the company code already padded to four characters.
    r = RteHost.run("rte.bl.underwrite.mrtareinsurance.RteRptProfitCom", new Object[] {"getData", "0", "2024", "SR  "});
    assertEquals(1, ((Vector) r.value()).size(), String.valueOf(r.value()));	// MRTA's report reads it as profCommission
    // Searching year 2025 answers the stored 2024 row, so this call depends on the runs above.
    r = RteHost.run("rte.bl.underwrite.reinsurance.RteFrmProfitCom", new Object[] {"search", "2025", "SR", "A01"});
    assertEquals("2024", ((Vector) r.value()).get(0));
  }

  @Test
  public void accountWithoutLastYearRowHasNoProfitCommission() throws Exception
  {
    System.setProperty("masic.data", dir.getPath());
    TestData.row("acclist2024@cunderwrite", new String[] {"quarter", "01", "month", "01", "companyCode", "SR", "cession", "NB0001",
      "reType", "O", "accountCode", "A01", "startDate", "20240101", "sequence", "001", "premiumLife", "1000"});
    TestData.row("acclist2024@cunderwrite", new String[] {"quarter", "01", "month", "01", "companyCode", "SR", "cession", "NB0001",
      "reType", "O", "accountCode", "A02", "startDate", "20240101", "sequence", "002", "premiumLife", "1000"});
    TestData.row("percentreins@cunderwrite", new String[] {"reinsType", "O", "accountCode", "A01", "companyCode", "SR", "companyShare", "SR",
      "effectiveDate", "20230101", "calculate", "Y", "percentShare", "50"});
    TestData.row("percentreins@cunderwrite", new String[] {"reinsType", "O", "accountCode", "A02", "companyCode", "SR", "companyShare", "SR",
      "effectiveDate", "20230101", "calculate", "Y", "percentShare", "50"});
    // A01 closed 2023 with a loss of 150.00; A02 has no 2023 row
    TestData.row("profcommission@cunderwrite", new String[] {"yyyy", "2023", "companyCode", "SR", "accountCode", "A01", "income", "100",
      "outgo", "250"});
    Result r = RteHost.run("rte.bl.underwrite.reinsurance.RteRptProfitCom", new Object[] {"getData", "0", "2024", "SR"});
    Vector v = (Vector) r.value();
    assertEquals(2, v.size(), String.valueOf(r.value()));
    // 150.00 is A01's 2023 outgo of 250 less its income of 100; A02, with no 2023 row, gets 0.00.
    assertEquals("150.00", n(((String[]) v.get(0))[9]));
    assertEquals("0.00", n(((String[]) v.get(1))[9]));
  }

  /**
   * Strips leading zeros but keeps one digit before the point, so 00050.03 gives 50.03 and 0.00
   * stays 0.00.
   */
  static String n(String s)
  {
    return s.replaceFirst("^0+(?=\\d)", "");
  }
}
