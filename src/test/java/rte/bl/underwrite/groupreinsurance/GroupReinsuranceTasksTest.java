/*
 * Runs group reinsurance tasks through RteHost on pipe-separated rows written into a temporary
 * data folder, then opens the files or temporary tables the tasks leave and checks their fields.
 * Each test points masic.data at the folder before it runs and restores the old value afterwards,
 * clearing it when there was none. The write helper puts rows under groupreinsurance; glife and
 * reinsurance rows are written by path or through TestData.row.
 */
package rte.bl.underwrite.groupreinsurance;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import manit.TestData;
import utility.cfile.XTempList;

/** Group reinsurance tasks (a Task and a TaskUsr) run through the host on data written here. */
public class GroupReinsuranceTasksTest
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
    if (old == null)
      System.clearProperty("masic.data");
    else
      System.setProperty("masic.data", old);
  }

  private void write(String table, String rows) throws Exception
  {
    // Rows go into groupreinsurance/<table>.dat, one line per row, with fields separated by a
    // pipe.
    TestData.write(new File(dir, "groupreinsurance/" + table + ".dat"), rows);
  }

  @Test
  public void taskListsReinsurersByCodeOrSaysNoData() throws Exception
  {
    // With no reinsurer file, the task answers status 1 and a message instead of a table.
    Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteSearchReinsurer", new String[0]);
    assertEquals(1, r.status());
    assertEquals("No Data!!!", r.value());

    write("reinsurer", "SC|Sample Re\nMU|Other Re\n");
    r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteSearchReinsurer", new String[0]);
    assertEquals(0, r.status(), String.valueOf(r.value()));
    Object[] v = (Object[]) r.value();
    // The first entry of the answer is the name of a table that Masic.opens can read.
    Mrecord t = Masic.opens((String) v[0]);
    assertTrue(t.first());
    // MU was written second but comes first, so the table is in code order.
    assertEquals("MU", t.get("reinsurerCode"));
    assertTrue(t.next());
    // The second row is SC; its name is padded, so it is trimmed before the compare.
    assertEquals("Sample Re", t.get("name").trim());
    assertFalse(t.next());
  }

  @Test
  public void taskUsrGathersPersonRemarksOfTheCardsOfTheStatus() throws Exception
  {
    // The month has three cards: E1 is NB for member 0000000001, E2 is RN for 0000000002, and E3
    // is EN for 0000000003 of type 002.
    write("endorsetrans202401", "E1|T1|NB|20240101|20241231|P0001|01|BP1\n"
      + "E2|T2|RN|20240101|20241231|P0002|02|BP1\nE3|T3|EN|20240115|20241231|P0001|01|BP1\n");
    write("transaction202401", "T1|001|P0001|0000000001|Mr|Somchai|Jaidee\n"
      + "T2|001|P0002|0000000002|Ms|Suda|Deemak\nT3|002|P0001|0000000003|Ms|Mali|Jaidee\n");
    // Remarks are keyed by policy, person id and type: two for 0000000001 under type 001, one for
    // 0000000002, and for 0000000003 one under type 002 and one under type 001.
    write("groupreinspersonremark", "P0001|0000000001|001|1||first\nP0001|0000000001|001|2||second\n"
      + "P0002|0000000002|001|1||renewed\nP0001|0000000003|002|1||spouse\nP0001|0000000003|001|1||other type\n");

    // status NB takes the NB, NE and EN cards of the month
    Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteSearchPersonRemark", new Object[] { "202401", "NB" });
    assertEquals(0, r.status(), String.valueOf(r.value()));
    XTempList t = (XTempList) ((Object[]) r.value())[0];
    // NB takes E1 and E3. The two remarks of 0000000001 and the type-002 remark of 0000000003 make
    // 3; his type-001 remark does not match the type on his card and is left out.
    assertEquals(3, t.recordSize());
    assertTrue(t.first());
    // The name is the title and first name run together, a space, then the last name.
    assertEquals("MrSomchai Jaidee", t.get("name").trim());
    assertEquals("first", t.get("remark").trim());
    // The key is policy, person id and type run together: P0001, 0000000003 and 002.
    assertTrue(t.equal("P00010000000003002"));
    assertEquals("spouse", t.get("remark").trim());

    // any other status takes the PP, RC, RN and ER cards
    r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteSearchPersonRemark", new Object[] { "202401", "RN" });
    t = (XTempList) ((Object[]) r.value())[0];
    // RN takes only E2, so the one remark of 0000000002 remains.
    assertEquals(1, t.recordSize());
    assertTrue(t.first());
    assertEquals("renewed", t.get("remark").trim());
  }

  @Test
  public void newCaseTakesTheSalaryOfTheMembersAndMarksTheMonth() throws Exception
  {
    // The reinsurance side is a contract with reinsurer SC at quota share 50, a retention row for
    // SC, and a month row with zero counts.
    write("groupreinsure", "00123|00123|01|20240101|20240101|01|\n");
    write("groupreinscontract", "00123|01|SC|SC99|50||||20230101|20251231||20230101\n");
    write("groupretention", "SC|20200101|20301231|1000000\n");
    write("groupprocess", "202403|0|0\n");
    // The glife files give the group's endorsement, name, insured and member rows; the member row
    // carries the 1500000 salary sum.
    File g = new File(dir, "glife");
    TestData.write(new File(g, "endorse67.dat"), "00123|01|0|25670315||E0001|20240301|1\n");
    TestData.write(new File(g, "gname.dat"), "00123|01|G01|1|0|0|\n");
    TestData.write(new File(g, "insured.dat"), "00123|01|25670101|25671231|12|2000000|Y\n");
    TestData.write(new File(g, "G00123.dat"),
      "G01|1234567890|E|25670101|25670101|25671231|00000000|I|Mr|Somchai|Jaidee|M|25000101|24|0|0|0|1500000|Y|N\n");

    Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteNewCaseCreate", new String[] { "202403" });
    assertEquals(0, r.status(), String.valueOf(r.value()));
    assertEquals("ok", r.value());
    Mrecord p = Masic.opens("groupreinsperson@groupreinsurance");
    assertTrue(p.first());
    // half of the 1,500,000 salary sum is retained (quota share 50)
    assertEquals("000000750000", p.get("retentionAmount"));
    // The rate of 50 is stored with three integer digits and four decimal digits.
    assertEquals("050.0000", p.get("retentionRate"));
    Mrecord process = Masic.opens("groupprocess@groupreinsurance");
    assertTrue(process.equal("202403"));
    // The month's process row, written with a 0 count, now counts one new-business transaction.
    assertEquals("1", process.get("nbTrans").trim());
  }

  @Test
  public void submissionBooksOnePaymentForEachBenefitOfTheAlteration() throws Exception
  {
    write("endorsetrans202401", "0000000|0001|CC|20240115|00000000|10001|01|001\n");
    write("transaction202401", "0001|000|10001|0000000001|Mr|Somchai|Jaidee|19770101|46|M\n");
    // There are two alteration rows of transaction 0001, benefits 01 and 02, each with 500000 at
    // share 50 and amounts of 250000.
    write("alter202401", "0001|01|01|0000000|500000|50|250000|250000\n0001|01|02|0000000|500000|50|250000|250000\n");

    Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteSubmission", new String[] { "202401" });
    assertEquals(0, r.status(), String.valueOf(r.value()));
    // payment key: month, transaction, card, sequence and benefit type
    Mrecord p = Masic.opens("payment@groupreinsurance");
    // Worked key: the month, transaction 0001, card CC, sequence 01 and benefit 01 run together;
    // the second lookup changes only the benefit, to 02.
    assertTrue(p.equal("2024010001CC0101"));
    assertEquals("000000250000", p.get("reinsureAmountOld").trim());	// a cancellation books the old amounts
    assertTrue(p.equal("2024010001CC0102"));
    // The policy number, 10001, comes from the card row.
    assertEquals("10001", p.get("polno"));
  }

  // the glife P file gives member 0000000001 the new id 0000000099: submission moves him to it
  @Test
  public void submissionMovesAMemberToHisNewPersonid() throws Exception
  {
    write("endorsetrans202401", "0000000|0001|CC|20240115|00000000|10001|01|001\n");
    write("transaction202401", "0001|000|10001|0000000001|Mr|Somchai|Jaidee|19770101|46|M\n");
    // The member starts under his old id, 0000000001, on policy 10001.
    write("groupreinsperson", "10001|0000000001|000|01\n");
    // The glife file is named P plus the policy number, and its row links the old id to the new
    // one.
    TestData.write(new File(dir, "glife/P10001.dat"), "0000000099|000|25670101|1|02|0000000001|0000000099\n");
    RteHost.run("rte.bl.underwrite.groupreinsurance.RteSubmission", new String[] { "202401" });
    Mrecord p = Masic.opens("groupreinsperson@groupreinsurance");
    // Person keys are the policy and person id run together: 10001, then 0000000099.
    assertTrue(p.equal("100010000000099"));
    // The row under the old id is gone, so the member was moved rather than copied.
    assertFalse(p.equal("100010000000001"));
  }

  @Test
  public void checkProcessGivesTheFlagsOfTheMonthAndItsSubmitDate() throws Exception
  {
    // The row's five flags read 1,1,1,0,1, but the answer is 11011, so the flags do not come back
    // in file order.
    write("transactionprocess", "202401|1|1|1|0|1|20240215\n");
    // The second parameter picks the answer: viewer gives the flags, and submitDate gives the
    // date.
    Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteCheckProcess", new String[] { "202401", "viewer" });
    assertEquals(0, r.status(), String.valueOf(r.value()));
    assertEquals("11011", r.value());	// newBusiness, alteration, renewal, accounting, submission
    r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteCheckProcess", new String[] { "202401", "submitDate" });
    // The stored yyyymmdd date comes back as dd/mm/yyyy.
    assertEquals("15/02/2024", r.value());
  }

  @Test
  public void policyDetailOfAContractWithoutAnInsuredRowKeepsItsSlots() throws Exception
  {
    write("groupreinscontract", "00123|01|SC|SC99|50|1000000\n");
    write("reinsurer", "SC|Sample Re\n");
    Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteGetPolDetail", new String[] { "00123", "01" });
    assertEquals(0, r.status(), String.valueOf(r.value()));
    Vector v = (Vector) r.value();
    // The answer has ten entries. Entry 0 is the 1000000 amount padded to 12 digits, and entry 2
    // is SC99 from the contract row. Entries 4 and 9 keep zero defaults of 8 and 5 digits because
    // no insured row exists.
    assertEquals("10 000001000000 SC99 00000000 00000", v.size() + " " + v.get(0) + " " + v.get(2) + " " + v.get(4) + " " + v.get(9));
  }

  // RteSearchStateReport: both benefits of a policy with no contract add up in its one row
  @Test
  public void stateReportSumsAPolicyWithoutAContract() throws Exception
  {
    write("endorsetrans202401", "E000001|T001|NB|20240101|20241231|00001|01\n");
    write("nbrn202401", "E000001|T001|01|0|0||0|0|700\nE000001|T001|02|0|0||0|0|300\n");
    // ALL with a from-to pair of one month reports that single month.
    Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteSearchStateReport", new Object[] { "ALL", new String[] { "202401", "202401" } });
    assertEquals(0, r.status(), String.valueOf(r.value()));
    Mrecord t = Masic.opens((String) ((Object[]) r.value())[0]);
    assertTrue(t.first());
    // The 700 of benefit 01 and the 300 of benefit 02 add up to 1000 in the policy's single row.
    assertEquals(0, M.cmps("1000", t.get("newBusiness")), t.get("newBusiness"));
  }

  // RteGroupEBSubmit: a new cession's premium of 100 is paid as 100 (glife_payment holds 11 digits)
  @Test
  public void submitPaysTheCessionsPremium()
  {
    TestData.row("glife_reins@reinsurance", new String[] { "yyyymm", "256701", "endorse_no", "0000001", "policy_no", "G0001",
      "person_id", "0000000001", "person_type", "E", "benefit_type", "01", "reinsure_no", "R000001", "basic_premium1", "100" });
    Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteGroupEBSubmit", "256701");
    assertEquals(0, r.status(), String.valueOf(r.value()));
    Mrecord p = Masic.opens("glife_payment@reinsurance");
    assertTrue(p.first());
    // The stored premium is trimmed and parsed as a number, so its zero padding does not matter;
    // 100 must come out as 100.
    assertEquals(100, Integer.parseInt(p.get("basic_premium1").trim()));
  }

  @Test
  public void ebSubmitGivesTheLastAlteredGroupItsStatus() throws Exception
  {
    // The master starts with status T, and an alteration of the same reinsure number falls in the
    // month.
    TestData.row("glife_mast@reinsurance", new String[] { "reinsure_no", "R000002", "reinsure_status", "T" });
    TestData.row("glife_alter@reinsurance", new String[] { "yyyymm", "202401", "reinsure_no", "R000002", "new_reinsure_amt", "500000" });
    Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteGroupEBSubmit", "202401");
    assertEquals(0, r.status(), String.valueOf(r.value()));
    Mrecord m = Masic.opens("glife_mast@reinsurance");
    assertTrue(m.equal("R000002"));
    // After the submit, the altered group's status is N.
    assertEquals("N", m.get("reinsure_status").trim());
  }

  // an alteration whose reinsure number has no master row is submitted without aborting the period
  @Test
  public void ebSubmitOfAnAlterationWithoutMaster()
  {
    TestData.row("glife_alter@reinsurance", new String[] { "yyyymm", "202402", "reinsure_no", "R000003", "new_reinsure_amt", "500000" });
    Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteGroupEBSubmit", "202402");
    // Status 0 means the missing master did not stop the month's run.
    assertEquals(0, r.status(), String.valueOf(r.value()));
  }

  // a person's remarks under a bare id are replaced, first by the new-case edit, then by the renewal edit
  @Test
  public void editsReplaceThePersonRemarks() throws Exception
  {
    // One old remark, 01, for person P1 of type EMP and person sequence 01.
    TestData.row("groupreinspersonremark@groupreinsurance", new String[] { "polno", "P0001", "personid", "P1", "personType", "EMP", "seq", "01",
      "personSequence", "01", "remark", "old" });
    String[] task = { "RteSaveEditNewCase", "RteSaveEditRenewal" };
    for (int i = 0; i < 2; i++) {
      Vector rem = new Vector();
      rem.add(new String[] { "01", task[i] });
      Vector v = new Vector();
      // Eleven strings go first, then the Vector of remarks as sequence and text pairs; each edit
      // gives its task's own name as the text.
      String[] a = { "256701", "P0001", "P1", "EMP", "01", "01", "0", "0", "0", "0", "0" };
      for (int j = 0; j < a.length; j++)
        v.add(a[j]);
      v.add(rem);
      RteHost.run("rte.bl.underwrite.groupreinsurance." + task[i], v);
      Mrecord r = Masic.opens("groupreinspersonremark@groupreinsurance");
      assertTrue(r.first());
      assertEquals(task[i], r.get("remark").trim());
      // Exactly one remark row is left after each edit, and it holds that edit's text.
      assertFalse(r.next());
    }
  }

  // a child (one-letter type C) of sequence 02: its person row is sought with the type padded to 3, its remarks without the
  // sequence, so each edit saves the person row and replaces the old remark 01, not keeping it beside a refused one
  @Test
  public void editsReplaceTheRemarkOfAMemberOfSequence02() throws Exception
  {
    TestData.row("groupreinspersonremark@groupreinsurance", new String[] { "polno", "P0001", "personid", "P1", "personType", "C", "seq", "01",
      "personSequence", "02", "remark", "old" });
    // The same key row is written to the person file and to the month's new-business and renewal
    // benefit files.
    String[] k = { "polno", "P0001", "personid", "P1", "personType", "C", "personSequence", "02", "benefitType", "02" };
    TestData.row("groupreinsperson@groupreinsurance", k);
    TestData.row("nbbenefit256701@groupreinsurance", k);
    TestData.row("renewbenefit256701@groupreinsurance", k);
    String[] task = { "RteSaveEditNewCase", "RteSaveEditRenewal" };
    for (int i = 0; i < 2; i++) {
      Vector rem = new Vector();
      rem.add(new String[] { "01", task[i] });
      rem.add(new String[] { "02", "more" });
      Vector v = new Vector();
      String[] a = { "256701", "P0001", "P1", "C", "02", "02", "0", "0", "0", "0", "0" };
      for (int j = 0; j < a.length; j++)
        v.add(a[j]);
      v.add(rem);
      assertEquals("t", RteHost.run("rte.bl.underwrite.groupreinsurance." + task[i], v).value());
      Mrecord r = Masic.opens("groupreinspersonremark@groupreinsurance");
      assertTrue(r.first());
      assertEquals(task[i], r.get("remark").trim());
      assertTrue(r.next());
      assertEquals("02", r.get("seq"));
      // There are two rows in all: 01 with the edit's text and 02 with more, and the old text is
      // gone.
      assertFalse(r.next());
    }
  }

  // a policy with a contract but no reinsurer or insured row keeps the defaults at their positions
  @Test
  public void policyDetailKeepsDefaultsInPlace() throws Exception
  {
    write("groupreinscontract", "00001|01|SC|A001|30|5000000\n");
    // The first parameter, polDetail, picks the detail answer; policy 00001 and 01 follow.
    Result r = RteHost.run("rte.bl.underwrite.groupreinsurance.RteClaimReins", new Object[] { "polDetail", "00001", "01" });
    Vector v = (Vector) r.value();
    // Entry 1 carries the contract's 30, entry 3 stays empty, and entry 4 keeps its eight zeros,
    // since no reinsurer or insured row exists.
    assertEquals("30", v.get(1));
    assertEquals("", v.get(3));
    assertEquals("00000000", v.get(4));
  }

  // a member with remarks under two sequences: editing sequence 02 replaces its remark and keeps sequence 01's
  @Test
  public void editsOfSequence02PassTheRemarkOfSequence01() throws Exception
  {
    // One member has two remarks: first under sequence 01 and old under sequence 02.
    TestData.row("groupreinspersonremark@groupreinsurance", new String[] { "polno", "P0001", "personid", "P1", "personType", "C", "seq", "01",
      "personSequence", "01", "remark", "first" });
    TestData.row("groupreinspersonremark@groupreinsurance", new String[] { "polno", "P0001", "personid", "P1", "personType", "C", "seq", "02",
      "personSequence", "02", "remark", "old" });
    String[] task = { "RteSaveEditNewCase", "RteSaveEditRenewal" };
    for (int i = 0; i < 2; i++) {
      Vector rem = new Vector();
      rem.add(new String[] { "02", task[i] });
      Vector v = new Vector();
      String[] a = { "256701", "P0001", "P1", "C", "02", "02", "0", "0", "0", "0", "0" };
      for (int j = 0; j < a.length; j++)
        v.add(a[j]);
      v.add(rem);
      RteHost.run("rte.bl.underwrite.groupreinsurance." + task[i], v);
      Mrecord r = Masic.opens("groupreinspersonremark@groupreinsurance");
      assertTrue(r.first());
      // Sequence 01's remark is untouched and sorts first, while sequence 02's now holds the
      // edit's text.
      assertEquals("first", r.get("remark").trim());
      assertTrue(r.next());
      assertEquals(task[i], r.get("remark").trim());
    }
  }

  // a renewal finds the member's person rows by their key (type padded to 3, no sequence): life is updated, ADB dropped
  @Test
  public void renewalUpdatesAndDropsThePersonRowsOfTheMember() throws Exception
  {
    write("groupreinsure", "00123|00123|01|20240101|20240101|01|\n");
    write("groupreinscontract", "00123|01|SC|SC99|50||||20230101|20251231||20230101\n");
    write("groupretention", "SC|20200101|20301231|1000000\n");
    // Two person rows for member 1234567890 of type E, with benefits 01 and 02.
    write("groupreinsperson", "00123|1234567890|E|01\n00123|1234567890|E|02\n");
    File g = new File(dir, "glife");
    TestData.write(new File(g, "endorse67.dat"), "00123|01|0|25670315||E0001|20240301|1\n");
    TestData.write(new File(g, "gname.dat"), "00123|01|G01|1|0|0|\n");
    TestData.write(new File(g, "insured.dat"), "00123|01|25670101|25671231|12|2000000|Y\n");
    TestData.write(new File(g, "G00123.dat"),
      "G01|1234567890|E|25670101|25670101|25671231|00000000|I|Mr|Somchai|Jaidee|M|25000101|24|0|0|0|1500000|Y|N\n");

    RteHost.run("rte.bl.underwrite.groupreinsurance.RteRenewalCreate", new String[] { "202403" });
    Mrecord p = Masic.opens("groupreinsperson@groupreinsurance");
    // Worked key: policy 00123, id 1234567890, type E padded with two spaces to three characters,
    // and benefit 01.
    assertTrue(p.equal("001231234567890E  01"));
    // Half of 1500000 at quota share 50 gives the 750000 retained amount, padded to 12 digits.
    assertEquals("000000750000", p.get("retentionAmount"));
    // The benefit 02 row is gone after the renewal.
    assertFalse(p.equal("001231234567890E  02"));
  }
}
