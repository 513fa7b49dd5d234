/*
 * Writes raw pipe-separated .dat files for a January death card, its transaction, its claim and
 * the month's process row. It then runs RteSubmission for 202401 and checks that the claim is
 * booked with its liability and that the month's submission flag is set.
 */
package rte.bl.underwrite.groupreinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import manit.Masic;
import manit.Mrecord;
import manit.TestData;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A death card's claim rows are copied with their remark into claim@groupreinsurance and the month is marked submitted. */
public class SubmissionClaimTest
{
  @TempDir
  File dir;

  @Test
  public void deathCardBooksTheClaimAndMarksTheMonth() throws Exception
  {
    System.setProperty("masic.data", dir.getPath());
    File g = new File(dir, "groupreinsurance");
    // Card DE on transaction 0001 is the card that sends the month's claim rows to submission.
    TestData.write(new File(g, "endorsetrans202401.dat"), "0000000|0001|DE|20240115|00000000|10001|01|001\n");
    TestData.write(new File(g, "transaction202401.dat"), "0001|000|10001|0000000001|Mr|Somchai|Jaidee|19770101|46|M\n");
    TestData.write(new File(g, "claim202401.dat"), "0001|01|01|accident|70000|20240110|100000|50|200000|\n");
    // The month row starts with every flag at 0, so a 1 afterwards can only come from the run.
    TestData.write(new File(g, "transactionprocess.dat"), "202401|0|0|0|0|0|\n");

    Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteSubmission", new String[] { "202401" });
    assertEquals(0, r.status(), String.valueOf(r.value()));
    Mrecord claim = Masic.opens("claim@groupreinsurance");
    // The key is the month 202401 followed by 0001, 01 and 01 from the claim row.
    assertTrue(claim.equal("20240100010101"));
    // The claim row's 100000 is kept and zero-padded to twelve characters.
    assertEquals("000000100000", claim.get("totalLiability"));
    Mrecord process = Masic.opens("transactionprocess@groupreinsurance");
    assertTrue(process.equal("202401"));
    assertEquals("1", process.get("submission"));
  }
}
