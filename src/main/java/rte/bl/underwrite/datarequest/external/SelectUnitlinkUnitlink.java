/*
 * Reads table unitlink in schema unitlink either whole or by nameID, adding a key to each returned
 * XTempList before returning it. selectAll uses an empty ByKey and keys the result by policyNo,
 * while selectByNameID searches nameID under key number 1 and keys the result by nameID.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUnitlinkUnitlink
{
  private final String TABLE = "unitlink";
  private final String SCHEMA = "unitlink";
  
  public XTempList selectAll()
    throws Exception
  {
    ByKey bKey = new ByKey();
    Where w = new Where(bKey);
    SelectorOneTable selector = new SelectorOneTable("unitlink", "unitlink", w);
    XTempList outputList = selector.select();
    outputList.addKey(new String[] { "policyNo" });
    return outputList;
  }
  
  public XTempList selectByNameID(String nameID)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("nameID", nameID);
    bKey.setKeyNumber(1);
    Where w = new Where(bKey);
    SelectorOneTable selector = new SelectorOneTable("unitlink", "unitlink", w);
    XTempList outputList = selector.select();
    outputList.addKey(new String[] { "nameID" });
    return outputList;
  }
}
