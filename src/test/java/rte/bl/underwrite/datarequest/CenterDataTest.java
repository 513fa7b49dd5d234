/*
 * Tests the data-request centers against a temporary data directory, going in through their
 * bean-based insert, get, update and delete methods. Some tables are also read straight through
 * Masic to check the raw stored row. Each test saves the previous masic.data value before it runs
 * and restores or clears it afterwards, so later tests see their own setting. Period tables are
 * picked by a yymm argument, and keys are built from several fields.
 */
package rte.bl.underwrite.datarequest;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import layout.bean.adc.DsateamBean;
import layout.bean.cimb.StaffmoveBean;
import layout.bean.cunderwrite.AppmedicalYYMMBean;
import layout.bean.cunderwrite.DiseaseBean;
import layout.bean.salesco.ScdsaBean;

import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.UserInfo;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The data-request centers reach the tables through their DAOs. */
public class CenterDataTest
{
  @TempDir
  File dir;
  /**
   * Holds the masic.data value from before the test, or null when the property was unset.
   */
  private String old;
  /**
   * The single UserInfo from getInstance is passed to every center call.
   */
  private UserInfo user = UserInfo.getInstance();

  @BeforeEach
  public void data()
  {
    old = System.getProperty("masic.data");
    System.setProperty("masic.data", dir.getPath());
  }

  @AfterEach
  public void restore()
  {
    // The property is cleared rather than set when it was absent before, because
    // System.setProperty throws NullPointerException on a null value.
    if (old == null)
      System.clearProperty("masic.data");
    else
      System.setProperty("masic.data", old);
  }

  /**
   * Builds a bean for application A00000123 and year 2567. Only the book number and the expense
   * vary between calls.
   */
  private static AppmedicalYYMMBean medical(String bookNo, String expense)
  {
    AppmedicalYYMMBean b = AppmedicalYYMMBean.newInstance();
    b.setApplicationNo("A00000123");
    b.setYyyy("2567");
    b.setBookNo(bookNo);
    b.setTotalExpense(expense);
    return b;
  }

  @Test
  public void equalInsertUpdateDeleteThroughCunderwriteCenter() throws Exception
  {
    CunderwriteCenter c = new CunderwriteCenter();
    c.insertAppmedicalYYMMRecord(user, "6701", medical("B1", "1500"));
    c.insertAppmedicalYYMMRecord(user, "6701", medical("B2", "700"));
    // the row is in the period table the yymm names, under its three-field key
    Mrecord f = Masic.opens("appmedical6701@cunderwrite");
    // The key joins applicationNo, yyyy and bookNo: "A00000123" + "2567" + "B1" gives
    // "A000001232567B1".
    assertTrue(f.equal("A000001232567B1"));
    // The expense "1500" is stored zero-padded to 12 digits.
    assertEquals("000000001500", f.get("totalExpense"));

    Record r = c.getAppmedicalYYMMRecord(user, "6701", "A00000123", "2567", "B2");
    assertEquals("000000000700", r.get("totalExpense"));
    // The update takes both the old bean and the new one. The B1 check after it shows that only
    // the B2 row changed.
    c.updateAppmedicalYYMMRecord(user, "6701", medical("B2", "700"), medical("B2", "900"));
    assertEquals("000000000900", c.getAppmedicalYYMMRecord(user, "6701", "A00000123", "2567", "B2").get("totalExpense"));
    assertEquals("000000001500", c.getAppmedicalYYMMRecord(user, "6701", "A00000123", "2567", "B1").get("totalExpense"));

    // Deleting B2 must leave B1 in place, which the next two asserts check.
    c.deleteAppmedicalYYMMRecord(user, "6701", "A00000123", "2567", "B2");
    assertNull(c.getAppmedicalYYMMRecord(user, "6701", "A00000123", "2567", "B2"));
    assertNotNull(c.getAppmedicalYYMMRecord(user, "6701", "A00000123", "2567", "B1"));
    // another period is another table
    assertNull(c.getAppmedicalYYMMRecord(user, "6702", "A00000123", "2567", "B1"));
  }

  @Test
  public void getAndInsertOnPlainTableWithOneFieldKey() throws Exception
  {
    CunderwriteCenter c = new CunderwriteCenter();
    // D010 is inserted before D002, so the lookups by code do not depend on insert order. The
    // unknown code D999 gives null.
    String[][] rows = { { "D010", "Diabetes" }, { "D002", "Asthma" } };
    for (int i = 0; i < rows.length; i++)
    {
      DiseaseBean b = DiseaseBean.newInstance();
      b.setDiseaseCode(rows[i][0]);
      b.setDiseaseName(rows[i][1]);
      c.insertDisease(user, b);
    }
    // Names come back padded, so they are trimmed before comparing.
    assertEquals("Asthma", c.getDiseaseByDiseaseCode(user, "D002").getDiseaseName().trim());
    assertEquals("Diabetes", c.getDiseaseByDiseaseCode(user, "D010").getDiseaseName().trim());
    assertNull(c.getDiseaseByDiseaseCode(user, "D999"));
  }

  @Test
  public void periodTablesOfAdcAndSalescoGiveTheirPlainBeans() throws Exception
  {
    DsateamBean team = DsateamBean.newInstance();
    team.setBankCode("014");
    team.setTeamCode("T01");
    AdcCenter adc = new AdcCenter();
    // Period 6701 picks the table, and the lookup takes bank code 014 with the team code, so T02
    // is not found.
    adc.insertDsateamYYMM(user, "6701", team);
    assertEquals("T01", adc.getDsateamYYMMByTeamCode(user, "6701", "014", "T01").getTeamCode().trim());
    assertNull(adc.getDsateamYYMMByTeamCode(user, "6701", "014", "T02"));

    ScdsaBean dsa = ScdsaBean.newInstance();
    dsa.setBankFlag("B");
    dsa.setTeamCode("T09");
    SalesStructureData sales = new SalesStructureData();
    // SalesStructureData follows the same pattern, keyed on bank flag and team code, and a delete
    // makes the get return null.
    sales.insertScdsaYYMM(user, "6701", dsa);
    assertEquals("T09", sales.getScdsaYYMMByTeamCode(user, "6701", "B", "T09").getTeamCode().trim());
    sales.deleteScdsaYYMM(user, "6701", "B", "T09");
    assertNull(sales.getScdsaYYMMByTeamCode(user, "6701", "B", "T09"));
  }

  /**
   * Builds a staffmove bean for employee E0000001 with the given update and move sequences.
   */
  private static StaffmoveBean move(String updateSequence, String moveSequence)
  {
    StaffmoveBean b = StaffmoveBean.newInstance();
    b.setEmployeeID("E0000001");
    b.setUpdateSequence(updateSequence);
    b.setMoveSequence(moveSequence);
    return b;
  }

  @Test
  public void staffmoveUpdatedUnderTheKeyItIsReadBy() throws Exception
  {
    CimbCenter c = new CimbCenter();
    // Two rows for the same employee, with update sequences 1 and 2, both start with move sequence
    // M1.
    c.insertStaffmove(user, move("1", "M1"));
    c.insertStaffmove(user, move("2", "M1"));
    StaffmoveBean old = c.getStaffmoveByUpdateSequence(user, "E0000001", "2");
    // After row 2 is updated to M2, row 1 must still read M1, so the update hits only the row it
    // was read by.
    c.updateStaffmove(user, old, move("2", "M2"));
    assertEquals("M1", c.getStaffmoveByUpdateSequence(user, "E0000001", "1").getMoveSequence().trim());
    assertEquals("M2", c.getStaffmoveByUpdateSequence(user, "E0000001", "2").getMoveSequence().trim());
  }
}
