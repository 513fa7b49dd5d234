/*
 * Builds a four-row list keyed by branch with policyNo and by status, and checks key-prefix
 * searches, navigation and writes through update and delete. It also checks that a clone stays
 * separate and that rows copy into an outside record layout. Each test gets its own list from
 * list().
 */
package utility.cfile;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import manit.Layout;
import manit.Record;

/** The XTempList rules the tasks rest on: keys by number, navigation, buffer, copies. */
public class XTempListTest
{
  private XTempList list()
  {
    // Widths 3, 8 and 1; shorter values are blank-padded, so P1 reads back with six trailing
    // blanks.
    XTempList x = new XTempList(new String[] { "branch", "policyNo", "status" }, new int[] { 3, 8, 1 });
    String[][] rows = { { "002", "P2", "A" }, { "001", "P9", "B" }, { "001", "P1", "A" }, { "002", "P1", "B" } };
    for (int i = 0; i < rows.length; i++)
    {
      x.newRecord();
      x.set("branch", rows[i][0]);
      x.set("policyNo", rows[i][1]);
      x.set("status", rows[i][2]);
      // Rows go in before any key exists; adding key 0 then orders them 001P1, 001P9, 002P1,
      // 002P2.
      x.insert();
    }
    x.addKey(new String[] { "branch", "policyNo" });
    // The first key added is key 0 and is in use after list() returns, as first() gives 001P1.
    x.addKey(new String[] { "status" });
    return x;
  }

  @Test
  public void keysAndNavigation()
  {
    XTempList x = list();
    assertEquals(4, x.recordSize());
    assertTrue(x.first());
    assertEquals("P1      ", x.get("policyNo"));          // padded value
    assertEquals("001", x.get("branch"));
    assertTrue(x.next());
    assertEquals("P9", x.get("policyNo").trim());
    assertTrue(x.equal("002"));                           // key prefix
    assertEquals("P1", x.get("policyNo").trim());
    // 002 followed by P1 and six blanks is the whole key of the third row, so great moves on to
    // 002P2.
    assertTrue(x.great("002P1      "));                   // a key above the whole key
    assertEquals("P2", x.get("policyNo").trim());
    assertFalse(x.next());
    assertTrue(x.equalLess("001"));                       // last key under or starting with 001
    assertEquals("P9", x.get("policyNo").trim());
    // No key lies below 001, so less fails; less 002 lands on the last 001 key, P9.
    assertFalse(x.less("001"));
    assertTrue(x.less("002"));
    assertEquals("P9", x.get("policyNo").trim());
    assertTrue(x.last());
    assertTrue(x.previous());
    assertEquals("002P1      ", x.get("branch") + x.get("policyNo"));
    assertFalse(x.equal("003"));

    x.start(1);                                           // key 1: status; equal keys keep insertion order
    assertTrue(x.equal("B"));
    assertEquals("P9", x.get("policyNo").trim());
    assertTrue(x.next());
    // Of the status B rows in insertion order, 001P9 comes first and 002P1 second.
    assertEquals("002", x.get("branch"));
    assertEquals(2, x.getAllKey().size());
  }

  @Test
  public void writesStayInTheList()
  {
    XTempList x = list();
    assertTrue(x.equal("001P9"));
    x.set("status", "C");
    assertEquals("C", x.get("status"));
    // Moving away and back rereads the row from the list, dropping the unsaved C.
    assertTrue(x.first() && x.next());
    assertEquals("B", x.get("status"));                   // set alone changes only the buffer
    x.set("status", "C");
    assertTrue(x.update());
    XTempList c = x.cloneList();
    assertTrue(x.equal("001P9") && x.delete());
    assertEquals(3, x.recordSize());
    // After delete the position stays put, so next gives the row that followed the deleted one.
    assertTrue(x.next());                                  // the row after the deleted one
    assertEquals("002P1      ", x.get("branch") + x.get("policyNo"));
    // The clone taken before the delete still has four rows and the updated status C.
    assertEquals(4, c.recordSize());                       // the clone is separate
    assertTrue(c.equal("001P9"));
    assertEquals("C", c.get("status"));
  }

  @Test
  public void recordsAndFields()
  {
    XTempList x = list();
    assertEquals("[branch, policyNo, status]", x.getDefaultFields().toString());
    assertArrayEquals(new int[] { 3, 8, 1 }, x.getDefaultLengths());
    Layout l = new Layout();
    l.field("policyNo", 'T', 8);
    l.field("sum", 'N', 5);
    Record r = new Record(l);
    assertTrue(x.first());
    // getRecord fills the given record and returns it; sum, which the list lacks, stays zero.
    assertSame(r, x.getRecord(r));
    assertEquals("P1      ", r.get("policyNo"));
    assertEquals("00000", r.get("sum"));
    // copy takes the current row, so it keeps 001P1 even after the list moves on.
    Record c = x.copy();
    x.next();
    assertEquals("P1", c.get("policyNo").trim());
    assertEquals("001", c.get("branch"));
  }
}
