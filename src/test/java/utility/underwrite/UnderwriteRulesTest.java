/*
 * Pins the outputs of the underwriting utilities for fixed inputs: code conversions, stamp duty,
 * parameter checks, job statuses, reinsurance periods, letter dates and tags, occupation lookup,
 * and held-policy conditions. Each test calls static helpers or small objects directly, with no
 * state shared between tests.
 */
package utility.underwrite;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Rules of the underwriting utilities that the jobs rest on. */
public class UnderwriteRulesTest
{
  @Test
  public void divisionAndSectionCodesGoBothWays()
  {
    // The last-but-one digit of the four-character code picks the division, so "1110", "1112" and
    // "1180" give "1", "1" and "6", and "1100" gives "0".
    assertEquals("1", MiscFnc.toUnderwrite("1110"));
    assertEquals("1", MiscFnc.toUnderwrite("1112"));
    assertEquals("6", MiscFnc.toUnderwrite("1180"));
    assertEquals("0", MiscFnc.toUnderwrite("1100"));
    assertEquals("1120", MiscFnc.toSectionCode("2"));
    // Building a section code from a division and a letter agrees with toSectionCode: division "1"
    // gives "111x" and "2" gives "112x".
    assertEquals("1111", Structure.unwSectionCode("1", "M"));
    assertEquals("1122", Structure.unwSectionCode("2", "N"));
  }

  @Test
  public void stampDutyIsOneBahtPerTwoThousand()
  {
    assertEquals("50", MiscFnc.calculateTax("O", "100000", "01", "A001"));
    // Any part of a further 2000 counts whole: 100000 gives 50, while 100001.00 gives 50.0005,
    // which rounds up to 51.
    assertEquals("51", MiscFnc.calculateTax("O", "100001.00", "01", "A001"));
    assertEquals("0", MiscFnc.calculateTax("O", "0", "01", "A001"));
  }

  @Test
  public void taskParameterChecks()
  {
    assertTrue(MiscFnc.checkStringArray(new String[] {"a", "b"}, 2));
    assertFalse(MiscFnc.checkStringArray(new String[] {"a"}, 2));
    // A plain String is not an array, so it fails even for length 1.
    assertFalse(MiscFnc.checkStringArray("a", 1));
    assertTrue(MiscFnc.checkObjectArray(new Object[3], 3));
    assertTrue(MiscFnc.search('E', "DEFGHJKLMPQR"));
    assertFalse(MiscFnc.search('A', "DEFGHJKLMPQR"));
  }

  @Test
  public void postStatusesThatCloseAJob()
  {
    assertTrue(UnderwrtJob.isConclude(StatusID.UPDATE_FACESHEET_POLICY));
    assertTrue(UnderwrtJob.isConclude(StatusID.REJECT));
    assertFalse(UnderwrtJob.isConclude(StatusID.PROPOSAL));
    // Time code "11" maps to "99".
    assertEquals("99", UnderwrtJob.getTime("11"));
  }

  @Test
  public void reinsurancePeriods()
  {
    // A term of under a year from its start is period "01", and a full year is "02".
    assertEquals("01", ReinsFunction.findPeriod("25600315", "25601010"));
    assertEquals("02", ReinsFunction.findPeriod("25600315", "25610315"));
    // The second argument is the start: the end is one year after it, 25601010 lying inside that
    // year.
    assertEquals("25610315", ReinsFunction.findEndDate("25601010", "25600315"));
    assertEquals("03", ReinsFunction.getQuarter("256009"));
    // Year 2560 is not a leap year, so February ends on the 28th.
    assertArrayEquals(new String[] {"25600201", "25600228"}, ReinsFunction.startEndDate("256002"));
    // The day count is zero-filled to three digits: 1 Jan to 1 Feb is "031".
    assertEquals("031", ReinsFunction.findDays("25600101", "25600201"));
    assertTrue(ReinsFunction.altCodeOK("CNRI", "RI"));
    assertFalse(ReinsFunction.altCodeOK("CNRI", "NR"));
  }

  @Test
  public void lettersOfThePreUnderwriting()
  {
    assertTrue(Book.isPreBook(BookID.PRE_REFUSE));
    assertFalse(Book.isPreBook(BookID.BOD_REJECT_FLP));
    assertTrue(Book.isBODBook(BookID.BOD_REJECT_FLP));
    assertTrue(Letter.isInformProcess(ProcessID.INFORM));
    assertFalse(Letter.isInformProcess(ProcessID.CANCEL_INFORM));
    // Week 1 of January 2560 starts on 25600106.
    assertEquals("25600106", Arthorn.startDate("2560011"));
    assertEquals("25600205", Arthorn.lastDate("2560013"));
    assertEquals("2560012", Arthorn.getYMT("25600120"));
    // A date before that month's first week, such as 3 Jan, belongs to the last week of the
    // previous December.
    assertEquals("2559123", Arthorn.getYMT("25600103"));
  }

  @Test
  public void occupationNamesAndPrintIndexes()
  {
    // As SearchDetailPolicySoldier and EncodeOccupation pair the classes.
    UnderwrtMsg occ = new UnderwrtMsg("utility.text.OccupationText", "utility.text.OccupationID");
    assertEquals("\u0e17\u0e2b\u0e32\u0e23", occ.getTextByID(utility.text.OccupationID.SOLDIER));
    assertEquals(utility.text.OccupationID.HOUSEWIFE, occ.getIDByText("\u0e41\u0e21\u0e48\u0e1a\u0e49\u0e32\u0e19"));
    utility.underwrite.policy.DocumentType dt = new utility.underwrite.policy.DocumentType();
    assertEquals(0, dt.getPlanIndex(utility.underwrite.policy.DocumentType.PLAN_DESC[0]));
    assertEquals(2, dt.getDocIndex(utility.underwrite.policy.DocumentType.DOC_DESC[2]));
    assertEquals(-1, dt.getDocIndex("no such document"));
    assertTrue(SMC.isSmartApp("TLF00001"));
    assertFalse(SMC.isSmartApp("001000001"));
  }

  @Test
  public void starTagOfAPreLetterAndSectionNames()
  {
    // LetterStar's rule: 22-27 days from payment to the inform letter "*", 28 or more "**".
    assertEquals("*", Letter.getStarTag("25600101", "25591230", "25600125"));
    // The third date is the letter date: 25591230 to 25600201 is past 27 days, giving "**".
    assertEquals("**", Letter.getStarTag("25600101", "25591230", "25600201"));
    // A zero letter date gives no tag.
    assertEquals("", Letter.getStarTag("25600101", "25591230", "00000000"));
    // With a zero first date the second still counts: 1 Jan to 23 Jan is 22 days, giving "*".
    assertEquals("*", Letter.getStarTag("00000000", "25600101", "25600123"));
    assertEquals(rte.bl.underwrite.contentreport.UnderwrtSection.getSectionName("1120"), UnderwrtSection.getSectionName("1120"));
    // An unknown section code gives an empty name, not an exception.
    assertEquals("", UnderwrtSection.getSectionName("9999"));
  }

  @Test
  public void heldPolicyConditionsOfANewCase()
  {
    // As History.searchMaster asks them of an ordmast record.
    manit.Record r = new manit.Record(manit.Masic.layout("ordmast@mstpolicy"));
    // Blanks every field first, so only the fields set below carry values.
    r.set(' ');
    r.set("policyStatus1", "I");
    r.set("sum", "100000");
    utility.underwrite.newcase.MasterCondition w =
      new utility.underwrite.newcase.MasterCondition('O', 'I', "25600101", r, null, (manit.Record[]) null);
    // Status "I" gives "N" for the process check, and status "N" gives "Y", as shown further down.
    assertEquals("N", w.checkProcess('I'));
    assertTrue(w.includeRider);
    // The real sum comes back padded, so it is trimmed before parsing.
    assertEquals(100000, Integer.parseInt(w.getRealSum(null, "").trim()));
    r.set("policyStatus1", "N");
    w = new utility.underwrite.newcase.MasterCondition('O', 'I', "25600101", r, null, (manit.Record[]) null);
    assertEquals("Y", w.checkProcess('I'));
    utility.underwrite.newcase.ConditionText ct = new utility.underwrite.newcase.ConditionText();
    assertEquals(MessageID.PLAN_NOT_SALE_IN_BRANCH, ct.getID("PLAN_NOT_SALE_IN_BRANCH"));
    assertEquals(MessageText.PLAN_NOT_SALE_IN_BRANCH, ct.getText(MessageID.PLAN_NOT_SALE_IN_BRANCH));
  }
}
