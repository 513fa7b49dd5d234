/*
 * Fetches rows of table unitlink_risk_strategy in schema unitlink by referenceID, then adds
 * referenceID as a key on the returned XTempList, so the searched field and the added key are the
 * same.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUnitlink_risk_strategyUnitlink
{
  private final String TABLE = "unitlink_risk_strategy";
  private final String SCHEMA = "unitlink";
  
  public XTempList selectByReferenceID(String referenceID)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("referenceID", referenceID);
    Where w = new Where(bKey);
    SelectorOneTable s = new SelectorOneTable("unitlink_risk_strategy", "unitlink", w);
    XTempList out = s.select();
    out.addKey(new String[] { "referenceID" });
    return out;
  }
}
