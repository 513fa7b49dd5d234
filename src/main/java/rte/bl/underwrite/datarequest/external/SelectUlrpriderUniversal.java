/*
 * Fetches rows of table ulrprider in schema universal whose rpNo matches, using a one-field ByKey
 * and Where handed to a new SelectorOneTable, and returns its XTempList unchanged.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUlrpriderUniversal
{
  private final String TABLE = "ulrprider";
  private final String SCHEMA = "universal";
  
  public XTempList selectByRpNo(String rpNo)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("rpNo", rpNo);
    Where w = new Where(bKey);
    SelectorOneTable s = new SelectorOneTable("ulrprider", "universal", w);
    return s.select();
  }
}
