/*
 * Reads table ulip_mast in schema reinsurance by yyyymm alone, building a ByKey with key number 3,
 * wrapping it in a Where and returning the XTempList that SelectorOneTable.select yields.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUlip_mastReinsurance
{
  private final String TABLE = "ulip_mast";
  private final String SCHEMA = "reinsurance";
  
  public XTempList selectByYyyymm(String yyyymm)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("yyyymm", yyyymm);
    bKey.setKeyNumber(3);
    Where w = new Where(bKey);
    SelectorOneTable s = new SelectorOneTable("ulip_mast", "reinsurance", w);
    return s.select();
  }
}
