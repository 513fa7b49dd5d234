/*
 * Reads the name table of the sales schema by salesID or by a first-name or last-name prefix. The
 * prefix searches build a start key and an end key under the same key number and pass only the
 * Where, with no extra Condition. No result gets an addKey call. Key numbers are 1 for salesID, 2
 * for firstName and 3 for lastName.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

// Name_Sales
public class SelectNameSales 
{
  private final String TABLE = "name"; // Name
  private final String SCHEMA = "sales"; // Sales

  public SelectNameSales()
  {
  }

  public XTempList selectStartWithFirstName(String firstName) throws Exception
  {
    ByKey k1 = new ByKey();  // Begin FirstName
    k1.addKey("firstName", firstName); // Begin Key
    k1.setKeyNumber(2);   // Begin KeyNumber
    ByKey k2 = new ByKey(); // End FirstName
    k2.addKey("firstName", firstName + '\uFFFF'); // End Key 
    k2.setKeyNumber(2);                         // End KeyNumber
    Where w = new Where(k1, k2);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w); // Read name@sales
    XTempList out = sel.select(); // Call Selector
    return out;
  }

  /**
   * This uses the same range construction on lastName, with key number 3 on both bounds so they
   * match.
   */
  public XTempList selectStartWithLastName(String lastName) throws Exception
  {
    ByKey k1 = new ByKey();  // Begin LastName
    k1.addKey("lastName", lastName);   // Begin LastName
    k1.setKeyNumber(3);
    ByKey k2 = new ByKey();
    k2.addKey("lastName", lastName + '\uFFFF');
    k2.setKeyNumber(3);
    Where w = new Where(k1, k2);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
    XTempList out = sel.select();
    return out;
  }

  /**
   * The key holds a single field under number 1, with no upper bound.
   */
  public XTempList selectBySalesID(String salesID) throws Exception
  {
    ByKey k1 = new ByKey();
    k1.addKey("salesID", salesID);        //Start key
    k1.setKeyNumber(1);
    Where w = new Where(k1);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
    XTempList out = sel.select();
    return out;
  }
}
