/*
 * Calls GetExistSaliva through the host with a branch, tempPolicyNo, relation and action, and
 * decodes its byte answer into the Rgetsaliva layout. Before each test, an application, its
 * insured person and a saliva row are inserted under T0000001, and the old masic.data value is put
 * back after each test. The tests check the joined fields returned for action V, that D still
 * returns the entry and then removes it, and the errors for an unknown case or too few parameters.
 */
package rte.bl.underwrite.saliva;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import layout.underwrite.Rgetsaliva;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An MrteUsr task joining new-business (cbranch) and underwriting (cunderwrite) files. */
public class GetExistSalivaTest
{
  @TempDir
  File dir;
  /**
   * Holds masic.data from before the test, or null if it was unset, so restore can clear the
   * property or put the old value back.
   */
  private String old;

  @BeforeEach
  public void data()
  {
    old = System.getProperty("masic.data");
    System.setProperty("masic.data", dir.getPath());
    Mrecord ap = Masic.opens("nbapplication@cbranch");
    ap.set(' ');
    ap.set("tempPolicyNo", "T0000001");
    // The application's caseOwnerBranch 012 differs from the saliva row's branch 001; the answer's
    // branch is expected to be 012.
    ap.set("caseOwnerBranch", "012");
    ap.set("applicationNo", "A00000001");
    ap.set("yymm", "0000");
    assertTrue(ap.insert());
    Mrecord ins = Masic.opens("nbinsured@cbranch");
    ins.set(' ');
    ins.set("tempPolicyNo", "T0000001");
    ins.set("firstName", "Somchai");
    ins.set("idNo", "3100000000001");
    assertTrue(ins.insert());
    Mrecord sv = Masic.opens("saliva@cunderwrite");
    sv.set(' ');
    sv.set("branch", "001");
    sv.set("tempPolicyNo", "T0000001");
    sv.set("relation", "I");
    sv.set("getTubeDate", "25670105");
    sv.set("fromLabDate", "25670110");
    sv.set("result", "NEG");
    assertTrue(sv.insert());
  }

  @AfterEach
  public void restore()
  {
    if (old == null)
      System.clearProperty("masic.data");
    else
      System.setProperty("masic.data", old);
  }

  /**
   * A non-zero status fails here and shows the value as the message; only then is the value cast
   * to byte[] and loaded into a new layout.
   */
  private static Rgetsaliva record(Result r)
  {
    assertEquals(0, r.status(), String.valueOf(r.value()));
    Rgetsaliva g = new Rgetsaliva();
    g.putBytes((byte[]) r.value());
    return g;
  }

  @Test
  public void readsTheSalivaOfTheCaseAndDeletesItOnActionD()
  {
    Rgetsaliva g = record(RteHost.run("rte.bl.underwrite.saliva.GetExistSaliva", new String[] { "001", "T0000001", "I", "V" }));
    assertEquals("012", g.get("branch"));
    assertEquals("Somchai", g.get("firstName").trim());
    assertEquals("A00000001", g.get("applicationNo"));
    // No policy date was written for the case, so the field is expected as all zeros.
    assertEquals("00000000", g.get("policyDate"));
    assertEquals("25670105", g.get("getTubeDate"));
    assertEquals("NEG", g.get("result").trim());

    // D still answers the entry, then removes it
    g = record(RteHost.run("rte.bl.underwrite.saliva.GetExistSaliva", new String[] { "001", "T0000001", "I", "D" }));
    assertEquals("NEG", g.get("result").trim());
    // A V after the D finds no saliva data: result is blank and getTubeDate is all zeros, yet the
    // status is still 0.
    g = record(RteHost.run("rte.bl.underwrite.saliva.GetExistSaliva", new String[] { "001", "T0000001", "I", "V" }));
    assertEquals("", g.get("result").trim());
    assertEquals("00000000", g.get("getTubeDate"));
  }

  @Test
  public void refusesAnUnknownCaseAndAShortParameter()
  {
    // T0000009 has no application row; the message is expected to contain "ns101 not found".
    Result r = RteHost.run("rte.bl.underwrite.saliva.GetExistSaliva", new String[] { "001", "T0000009", "I", "V" });
    assertNotEquals(0, r.status());
    assertTrue(String.valueOf(r.value()).contains("ns101 not found"), String.valueOf(r.value()));
    // With only two of the four parameters, the status is -1.
    assertEquals(-1, RteHost.run("rte.bl.underwrite.saliva.GetExistSaliva", new String[] { "001", "T0000001" }).status());
  }
}
