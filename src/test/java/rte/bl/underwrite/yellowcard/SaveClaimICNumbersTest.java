/*
 * Seeds the two counter files and builds one yellowindex and one yellowinfo record as byte arrays.
 * It runs SaveClaimIC through RteHost with "0000001", a Vector of each record's bytes and null.
 * After the run it reads the stored yellowinfo row back to check the numbers taken from the
 * counters.
 */
package rte.bl.underwrite.yellowcard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import layout.underwrite.Ryellowindex;
import layout.underwrite.Ryellowinfo;

import manit.Masic;
import manit.Mrecord;
import manit.TestData;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A claim's yellow card for a new person: pointer and health code drawn from their counters. */
public class SaveClaimICNumbersTest
{
  @TempDir
  File dir;

  @Test
  public void newPersonGetsTheNextPointerAndCardNumber() throws Exception
  {
    System.setProperty("masic.data", dir.getPath());
    // indexno.dat holds 99000123; the yptr expected below is that value followed by 01, giving
    // 9900012301.
    TestData.write(new File(dir, "cunderwrite/indexno.dat"), "99000123\n");
    TestData.write(new File(dir, "cunderwrite/yellowsequence.dat"), "E|000000123\n");
    Ryellowindex x = new Ryellowindex();
    // initRecord runs before set, so fields left unset start from the record's initial values.
    x.initRecord();
    x.set("firstName", "SOMCHAI");
    x.set("lastName", "DEE");
    Ryellowinfo y = new Ryellowinfo();
    y.initRecord();
    y.set("claimNo", "C0001");
    Vector vx = new Vector();
    vx.add(x.getBytes());
    Vector vy = new Vector();
    vy.add(y.getBytes());
    Result r = RteHost.run("rte.bl.underwrite.yellowcard.SaveClaimIC", new Object[] {"0000001", vx, vy, null});
    assertEquals(Boolean.TRUE, r.value());
    Mrecord info = Masic.opens("yellowinfo@cunderwrite");
    info.first();
    assertEquals("9900012301 EM.000000123CL", info.get("yptr").trim() + " " + info.get("healthCode").trim());
  }
}
