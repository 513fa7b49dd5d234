/*
 * Reads table ulip_name in schema reinsurance with a ByKey that has no fields added, so the Where
 * carries no field condition and selectAll returns whatever select yields for it.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUlip_nameReinsurance
{
  private final String TABLE = "ulip_name";
  private final String SCHEMA = "reinsurance";
  
  public XTempList selectAll()
    throws Exception
  {
    ByKey bKey = new ByKey();
    Where w = new Where(bKey);
    SelectorOneTable s = new SelectorOneTable("ulip_name", "reinsurance", w);
    return s.select();
  }
}
