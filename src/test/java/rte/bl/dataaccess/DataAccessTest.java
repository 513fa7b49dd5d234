/*
 * Exercises the dataaccess layer on two small flat tables written into a temporary schema folder.
 * It covers TableDAO key lookups, insert, update and delete through a bean and a DAO,
 * SelectorOneTable with key ranges and conditions, SelectorUNW joins, and DBFactory existence
 * checks. The before hook writes fresh data for each test and redirects masic.data to it. The
 * after hook puts the property back as it was, or clears it when it had been unset. People have a
 * unique key 0 on id and a duplicate-allowing key 1 on status then id, and phone allows several
 * rows per id.
 */
package rte.bl.dataaccess;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.ConditionBetween;
import rte.bl.dataaccess.search.ConditionIndexOf;
import rte.bl.dataaccess.search.DTable;
import rte.bl.dataaccess.search.Joint;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;
import rte.bl.dataaccess.selector.SelectorUNW;
import manit.TestData;
import utility.cfile.XTempList;

/** TableDAO round trip, selectors and DBFactory on a small data directory. */
public class DataAccessTest
{
  @TempDir
  File dir;
  /**
   * Value of masic.data before the test, or null if it was unset; restore needs it to undo the
   * redirect.
   */
  private String old;

  /**
   * Row type for the people table, with one property per layout field; the empty-string defaults
   * keep unset fields non-null.
   */
  public static class PeopleBean
  {
    private String id = "";
    private String name = "";
    private String status = "";
    public String getId() { return id; }
    public void setId(String v) { id = v; }
    public String getName() { return name; }
    public void setName(String v) { name = v; }
    public String getStatus() { return status; }
    public void setStatus(String v) { status = v; }
  }

  static class PeopleDAO extends TableDAO
  {
    PeopleDAO()
    {
      // Binds the DAO to table people in folder testschema with PeopleBean as its row type; the
      // first argument is passed as null.
      super(null, "people", "testschema", PeopleBean.class);
    }
  }

  @BeforeEach
  public void data() throws Exception
  {
    old = System.getProperty("masic.data");
    System.setProperty("masic.data", dir.getPath());
    // Each field line gives a name, a type letter and a width; key 1 is marked dup so several
    // people may share a status.
    TestData.write(new File(dir, "testschema/people.layout"),
        "id T 4\nname T 10\nstatus T 1\nkey 0 id\nkey 1 dup status id\n");
    // Rows are stored out of id order, so a selector that returns 0001 first is reading in key 0
    // order, not file order.
    TestData.write(new File(dir, "testschema/people.dat"),
        "0003|Carol|B\n0001|Ann|A\n0002|Bob|B\n");
    TestData.write(new File(dir, "testschema/phone.layout"),
        "id T 4\nphone T 6\nkey 0 dup id\n");
    // Id 0001 has two phones and 0002 none; this gives the left join its four rows.
    TestData.write(new File(dir, "testschema/phone.dat"),
        "0001|111\n0001|112\n0003|333\n");
  }

  @AfterEach
  public void restore()
  {
    // Clears rather than sets when there was no earlier value, since System.setProperty throws on
    // a null value.
    if (old == null)
      System.clearProperty("masic.data");
    else
      System.setProperty("masic.data", old);
  }

  @Test
  public void daoRoundTrip() throws Exception
  {
    PeopleDAO dao = new PeopleDAO();
    PrimaryKey k = new PrimaryKey();
    k.addKey("id", "0002");
    PeopleBean b = (PeopleBean)dao.equal(k);
    // Fields come back padded to their layout width (name is 10 wide), hence the trim.
    assertEquals("Bob", b.getName().trim());

    PeopleBean n = new PeopleBean();
    n.setId("0009");
    n.setName("Dan");
    n.setStatus("A");
    assertTrue(dao.insert(n));
    try
    {
      dao.insert(n);                                        // key 0 allows no duplicate
      fail("duplicate inserted");
    }
    catch (Exception e)
    {
    }

    PrimaryKey k9 = new PrimaryKey();
    k9.addKey("id", "0009");
    PeopleBean o = (PeopleBean)dao.equal(k9);
    PeopleBean u = new PeopleBean();
    u.setId("0009");
    u.setName("Daniel");
    u.setStatus("B");
    // update takes the stored row, the new values and the key of the row to change.
    assertTrue(dao.update(o, u, k9));
    assertEquals("Daniel", ((PeopleBean)dao.equal(k9)).getName().trim());

    PrimaryKey ks = new PrimaryKey();                       // by key number 1
    ks.addKey("status", "B");
    ks.setKeyNumber(1);
    // With key 1 and only status B given, equal finds the first B in status-then-id order: 0002
    // comes before 0003.
    assertEquals("0002", ((PeopleBean)dao.equal(ks)).getId());
    PrimaryKey byName = new PrimaryKey();                   // not a leading key field
    byName.addKey("name", "Carol");
    assertEquals("0003", ((PeopleBean)dao.equal(byName)).getId());

    ForeignKey f = new ForeignKey();
    f.addKey("id", "0002");
    // next and previous step away from the row matching 0002 in key 0 order, giving 0003 and 0001;
    // equalGreat returns 0002 itself because it matches exactly.
    assertEquals("0003", ((PeopleBean)dao.next(f)).getId());
    assertEquals("0001", ((PeopleBean)dao.previous(f)).getId());
    assertEquals("0002", ((PeopleBean)dao.equalGreat(f)).getId());

    assertTrue(dao.delete(k9));
    assertNull(dao.equal(k9));
    // A second delete of the same key returns false instead of throwing.
    assertFalse(dao.delete(k9));
  }

  @Test
  public void selectors() throws Exception
  {
    // An empty ByKey inside Where selects every row.
    XTempList all = new SelectorOneTable("people", "testschema", new Where(new ByKey())).select();
    assertEquals(3, all.recordSize());
    assertTrue(all.first());
    assertEquals("0001", all.get("id"));                    // read in key 0 order

    ByKey k = new ByKey("status", "B");
    k.setKeyNumber(1);
    XTempList b = new SelectorOneTable("people", "testschema", new Where(k)).select();
    // Key number 1 with status B matches both 0002 and 0003.
    assertEquals(2, b.recordSize());

    // Two ByKeys form a from-to range that includes both ends, so ids 0002 and 0003 are counted.
    Where range = new Where(new ByKey("id", "0002"), new ByKey("id", "0003"));
    assertEquals(2, new SelectorOneTable("people", "testschema", range).select().recordSize());

    Where prefix = new Where(new ByKey("name", "Ann"), new ByKey("name", "Bo"));
    // 0002's name sorts above the upper bound Bo yet is counted, while 0003's name falls outside,
    // so the upper bound acts as a prefix.
    assertEquals(2, new SelectorOneTable("people", "testschema", prefix).select().recordSize());

    // ConditionBetween takes field, low and high in one array; only one stored name lies between B
    // and Bz.
    Condition[] c = { new ConditionBetween(new String[] { "name", "B", "Bz" }) };
    XTempList bob = new SelectorOneTable("people", "testschema", new Where(), c).select();
    assertEquals(1, bob.recordSize());
    Condition[] c2 = { new ConditionIndexOf(new ByKey("status", "AC")) };
    // The condition passes when the status occurs in AC, so only the row with status A matches; B
    // does not occur in AC.
    assertEquals(1, new SelectorOneTable("people", "testschema", new Where(), c2).select().recordSize());

    ArrayList<DTable> t = new ArrayList<DTable>();
    t.add(new DTable("people", "testschema", new String[] { "id", "name" }));
    t.add(new DTable("phone", "testschema", new String[] { "phone" }));
    ArrayList<Joint> j = new ArrayList<Joint>();
    ByKey jk = new ByKey("id", "");
    // One ByKey on id with an empty value serves as both sides of the join, pairing people.id with
    // phone.id.
    j.add(new Joint(jk, jk));
    XTempList joined = SelectorUNW.leftJoint(t, new Where(), j);
    assertEquals(4, joined.recordSize());                  // Ann twice, Bob with no phone, Carol
    assertEquals(2, SelectorUNW.oneToOneJoint(t, new Where(), j).recordSize());

    assertTrue(DBFactory.isExist("people", "testschema"));
    assertTrue(DBFactory.haveData("people", "testschema"));
    // No people2401 files were written, so isExist is false for that name.
    assertFalse(DBFactory.isExist("people2401", "testschema"));
  }
}
