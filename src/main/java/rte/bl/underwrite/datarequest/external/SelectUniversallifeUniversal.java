/*
 * Reads table universallife in schema universal by salesID or by nameID, each time through a ByKey
 * wrapped in a Where and a new SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUniversallifeUniversal
{
  private final String TABLE = "universallife";
  private final String SCHEMA = "universal";
  
  /**
   * The saleID argument is stored under the field salesID and searched with key number 3, and the
   * result gets salesID added as a key. selectByNameID instead uses key number 1 and returns the
   * list as select gives it.
   */
  public XTempList selectBySaleID(String saleID)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("salesID", saleID);
    bKey.setKeyNumber(3);
    Where whereFrom = new Where(bKey);
    SelectorOneTable selector = new SelectorOneTable("universallife", "universal", whereFrom);
    XTempList outputList = selector.select();
    outputList.addKey(new String[] { "salesID" });
    return outputList;
  }
  
  public XTempList selectByNameID(String nameID)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("nameID", nameID);
    bKey.setKeyNumber(1);
    Where w = new Where(bKey);
    SelectorOneTable selector = new SelectorOneTable("universallife", "universal", w);
    return selector.select();
  }
}
