/*
 * Runs the FATCA report task against an empty temporary data folder. Each test saves masic.data
 * before it runs and puts the old value back afterwards, so the folder setting does not leak into
 * other tests in the same JVM.
 */
package rte.bl.underwrite.fatca;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The FATCA report task writes its XML message (JAXB) into the rptcunw store. */
public class FatcaReportTest
{
  @TempDir
  File dir;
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
    // A property that was not set before has to be cleared, because System.setProperty rejects a
    // null value.
    if (old == null)
      System.clearProperty("masic.data");
    else
      System.setProperty("masic.data", old);
  }

  @Test
  public void writesTheMessageOfARunWithNoReportablePerson() throws Exception
  {
    // The run number is passed as a bare String; the answer is a Vector holding the file name and
    // a Vector of reported persons.
    Result r = RteHost.run("rte.bl.underwrite.fatca.FatcaReport", "2571");
    assertEquals(0, r.status(), String.valueOf(r.value()));
    Vector v = (Vector) r.value();
    assertEquals("fatca2571", v.get(0));
    // With no data, no person is found, yet the XML file is still written, with an empty
    // ReportingGroup element.
    assertEquals(0, ((Vector) v.get(1)).size());

    String xml = new String(Files.readAllBytes(new File(dir, "rptcunw/fatca2571.xml").toPath()), "UTF-8");
    assertTrue(xml.contains("FATCA_OECD xmlns=\"urn:oecd:ties:stffatcatypes:v1\""), xml);
    assertTrue(xml.contains("<MessageRefId>TL2571</MessageRefId>"), xml);
    assertTrue(xml.contains("<ReportingPeriod>2014-12-31"), xml);
    assertTrue(xml.contains("<TransmittingCountry>TH</TransmittingCountry>"), xml);
    assertTrue(xml.contains("<AddressFree>1 Sample Street, Sample District,/ Sample City 00000, Sample Land</AddressFree>"), xml);
    assertTrue(xml.contains("ReportingGroup/>"), xml);

    // a parameter that is not a run number is refused
    assertEquals(-1, RteHost.run("rte.bl.underwrite.fatca.FatcaReport", new String[] { "2571" }).status());
  }

  // a run of 2571 writes fatca2571 alone (not also run 2557's file), its reporting FI with its DocSpec
  @Test
  public void aRunWritesOnlyItsOwnFileAndTheReportingFIsDocSpec() throws Exception
  {
    assertEquals(0, RteHost.run("rte.bl.underwrite.fatca.FatcaReport", "2571").status());
    assertFalse(new File(dir, "rptcunw/fatca2557.xml").exists());
    String xml = new String(Files.readAllBytes(new File(dir, "rptcunw/fatca2571.xml").toPath()), "UTF-8");
    assertTrue(xml.contains("DocRefId>XXXXXX.00000.LE.764<"), xml);
  }
}
