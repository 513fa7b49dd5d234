package utility.underwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.lang.reflect.Method;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The reinsurance rules (amounts at risk, rates, shares, paid-up, minimum cession, GIO retention)
 * as the renewal and GIO jobs use them, each job run from its main on the data here.
 */
public class ReinsRulesTest
{
  /**
   * Static so that writeData can fill it once for all tests.
   */
  @TempDir
  static File data;

  /**
   * Writes the lines as schema/table.dat, replacing any file already there.
   */
  static void dat(String schema, String table, String lines) throws Exception
  {
    File d = new File(data, schema);
    d.mkdirs();
    FileOutputStream o = new FileOutputStream(new File(d, table + ".dat"));
    o.write(lines.getBytes("UTF-8"));
    o.close();
  }

  /** Runs the main of a (possibly package-private) batch class, keeping this test's output streams. */
  static void main(String cls, String[] args) throws Exception
  {
    PrintStream out = System.out, err = System.err;
    try {
      // setAccessible is needed because invoking main of a class that is not public, from this
      // package, would otherwise throw IllegalAccessException.
      Method m = Class.forName(cls).getMethod("main", String[].class);
      m.setAccessible(true);
      // The cast passes args as the single String[] argument instead of spreading it as varargs.
      m.invoke(null, (Object) args);
    } finally {
      // The batch mains may replace the standard streams, so they are restored even when main
      // throws.
      System.setOut(out);
      System.setErr(err);
    }
  }

  @BeforeAll
  static void writeData() throws Exception
  {
    System.setProperty("masic.data", data.getPath());
    // Sets a minimum cession of 100000 from 20000101 onward, which the terminated MU000003 case
    // relies on. It is cleared in clear.
    System.setProperty("reins.minRate", "20000101=100000");
    // MRTA: a certificate in its 4th year (40% ceded) and one whose payments are over
    dat("cunderwrite", "mrtareinsure", "ML01|00000001|20210315|T|SR||35||M|20210315|50|||N|03|N1|I|10|1000000|500000|400000|0|0|0|0|200000\n"
      + "ML01|00000002|20140320|T|SR||40||F|20140320|0|||N|10|N2|I|10|800000|0|300000|0|0|0|0|0\n");
    dat("cunderwrite", "mrtaprocess", "|||202403\n");
    dat("mortgage", "clamountrisk", "ML01|10|M|35|04|800\n");
    dat("mortgage", "mortpolicy", "ML01|S\n");
    dat("mortgage", "reinrate", "S|38|M|2.5|0.75\n");
    dat("headtable", "cl_repmaddratetlp", "ML01|20200101|20251231|1.2\n");
    // ordinary life: in force (SR keeps the extra on psReLife), paid up, and below the minimum
    dat("cunderwrite", "reinsure", "000001||I|N|A01|20200310|20200310|M|20|0|0|0|0|0|0|35|1000000|1000000|03|0|0|SR|T|001|10000001|X1||0|0|50\n"
      + "000002||U|N|A01|20150305|20150305|F|20|0|0|0|0|0|0|40|500000|500000|05|0|0|SR|T|001|10000002|X2||0|0|0\n"
      + "000003||I|N|A01|20100320|20100320|M|20|0|0|0|0|0|0|30|60000|60000|13|0|0|MU|T|001|10000003|X3||0|0|0\n");
    dat("cunderwrite", "rextended", "000002|PU|00|00000000|20200305\n");
    dat("cunderwrite", "process", "202403||||\n");
    dat("headtable", "repaidup", "45|15|400\n");
    dat("headtable", "amountrisk", "A01|M|35|04|900\nA01|M|30|14|500\nA01|M|35|05|900\nA01|M|37|03|950\n");
    dat("headtable", "commonreinsrate", "A01|38|M|2.5\nA01|39|M|2.5\n");
    // GIO: two policies of the one ID number FindReinsGIO reads
    dat("cunderwrite", "giopolicy", "1234567890123|910000001|A00000001|01|SR|A01|20080415|T|P|2000000||M|35||||05\n"
      + "1234567890123|910000002|A00000002|01|SR|A01|20100601|T|P|2000000||M|37||||03\n");
  }

  @AfterAll
  static void clear()
  {
    System.clearProperty("reins.minRate");
  }

  static String n(Mrecord r, String field)
  {
    // Leading zeros go but one digit stays, so "000320000" reads "320000" and "000" reads "0".
    return M.undot(r.get(field)).replaceFirst("^0+(?=.)", "");
  }

  @Test
  public void mrtaRenewalCedesTheShareOfTheNarAndEndsPaidUpCertificates() throws Exception
  {
    main("rte.bl.underwrite.mrtareinsurance.MrtaCreateRWTrans", new String[] {"202403"});
    Mrecord rn = Masic.opens("mrtarntrans202403@cunderwrite");
    assertEquals(true, rn.equal("SR  ML0100000001"));
    // NAR 1000000 x 800 / 1000 at 40% ceded; accident 500000 x 40%
    assertEquals("320000", n(rn, "amtRiskLife"));
    assertEquals("200000", n(rn, "amtRiskAcc"));
    // rates per 1000: life 2.5, TPD 0.75, accident 1.2; extra life 50% of the premium, extra TPD 0.105 of it
    assertEquals("80000", n(rn, "premiumLife"));
    assertEquals("24000", n(rn, "premiumTPD"));
    assertEquals("24000", n(rn, "premiumAcc"));
    assertEquals("40000", n(rn, "extraPmLife"));
    // 0.105 x 400 = 42, shown as 4200.
    assertEquals("4200", n(rn, "extraPmTPD"));
    assertFalse(rn.next());
    Mrecord tm = Masic.opens("mrtatmtrans202403@cunderwrite");
    // Certificate 2 has a payment term of 10 and started in 2014, so it ends with alteration code
    // TM.
    assertEquals(true, tm.equal("SR  ML0100000002"));
    assertEquals("TM", tm.get("altCode"));
  }

  @Test
  public void ordinaryRenewalUsesNarPaidUpTableAndMinimumCession() throws Exception
  {
    main("rte.bl.underwrite.reinsurance.ReadRenewal", new String[] {"202403", "9999999"});
    Mrecord rn = Masic.opens("rntrans202403@cunderwrite");
    assertEquals(true, rn.equal("SR000001"));
    // Row A01/M/35/04 of amountrisk: 1000000 x 900 / 1000 = 900000. Then 900000 x 2.5 / 1000 =
    // 2250, shown as 225000.
    assertEquals("900000", n(rn, "amtRiskLife"));
    assertEquals("225000", n(rn, "premiumLife"));
    // 50% of the premium (SR: on the cession's psReLife, no epLife)
    assertEquals("112500", n(rn, "extraPmLife"));
    // paid up at 45 with 15 years left: 500000 x 400 / 1000
    assertEquals(true, rn.equal("SR000002"));
    assertEquals("200000", n(rn, "amtRiskLife"));
    // 60000 x 500 / 1000 is under the minimum of 100000: terminated
    Mrecord tm = Masic.opens("tmtrans202403@cunderwrite");
    assertEquals(true, tm.equal("MU000003"));
  }

  @Test
  public void gioRetentionKeepsThreeMillionAndCedesTheRest() throws Exception
  {
    // FindReinsGIO writes giore.txt in the working directory. The finally block removes it.
    File out = new File("giore.txt");
    try {
      main("rte.bl.underwrite.reinsurance.FindReinsGIO", new String[0]);
      BufferedReader r = new BufferedReader(new FileReader(out));
      String[] f = r.readLine().split(":");
      r.close();
      // NARs 1800000 (year 5) and 1900000 (year 3): 1200000 of the second is retained, 700000 ceded
      assertEquals("10000002", f[0]);
      // 2000000 x 900 / 1000 = 1800000 and 2000000 x 950 / 1000 = 1900000. The retention of
      // 3000000 less 1800000 leaves 1200000 of the second.
      assertEquals("01200000", f[4].trim());
      assertEquals("0000700000", f[5]);
      // 700000 x 2.5 / 1000 for the 243 days from 1 October to the anniversary
      assertEquals("0000116507", f[7].trim());
    } finally {
      out.delete();
    }
  }
}
