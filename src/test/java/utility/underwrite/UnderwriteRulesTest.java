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
    assertEquals("1", MiscFnc.toUnderwrite("1110"));
    assertEquals("1", MiscFnc.toUnderwrite("1112"));
    assertEquals("6", MiscFnc.toUnderwrite("1180"));
    assertEquals("0", MiscFnc.toUnderwrite("1100"));
    assertEquals("1120", MiscFnc.toSectionCode("2"));
    assertEquals("1111", Structure.unwSectionCode("1", "M"));
    assertEquals("1122", Structure.unwSectionCode("2", "N"));
  }

  @Test
  public void stampDutyIsOneBahtPerTwoThousand()
  {
    assertEquals("50", MiscFnc.calculateTax("O", "100000", "01", "A001"));
    assertEquals("51", MiscFnc.calculateTax("O", "100001.00", "01", "A001"));
    assertEquals("0", MiscFnc.calculateTax("O", "0", "01", "A001"));
  }

  @Test
  public void taskParameterChecks()
  {
    assertTrue(MiscFnc.checkStringArray(new String[] {"a", "b"}, 2));
    assertFalse(MiscFnc.checkStringArray(new String[] {"a"}, 2));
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
    assertEquals("99", UnderwrtJob.getTime("11"));
  }

  @Test
  public void reinsurancePeriods()
  {
    assertEquals("01", ReinsFunction.findPeriod("25600315", "25601010"));
    assertEquals("02", ReinsFunction.findPeriod("25600315", "25610315"));
    assertEquals("25610315", ReinsFunction.findEndDate("25601010", "25600315"));
    assertEquals("3", ReinsFunction.getQuarter("256009"));
    assertArrayEquals(new String[] {"25600201", "25600228"}, ReinsFunction.startEndDate("256002"));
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
    assertEquals("25600106", Arthorn.startDate("2560011"));
    assertEquals("25600205", Arthorn.lastDate("2560013"));
    assertEquals("2560012", Arthorn.getYMT("25600120"));
    assertEquals("2559123", Arthorn.getYMT("25600103"));
  }
}
