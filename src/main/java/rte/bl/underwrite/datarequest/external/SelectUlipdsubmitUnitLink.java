/*
 * Looks up rows of table ulipdsubmit in schema unitlink by submitNo, then calls addKey with
 * submitNo on the returned XTempList before giving it to the caller; each call builds its own
 * ByKey, Where and selector.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUlipdsubmitUnitLink
{
  private final String TABLE = "ulipdsubmit";
  private final String SCHEMA = "unitlink";
  
  public XTempList selectBySubmitNo(String submitNo)
    throws Exception
  {
    ByKey bkey = new ByKey();
    bkey.addKey("submitNo", submitNo);
    Where w = new Where(bkey);
    SelectorOneTable s = new SelectorOneTable("ulipdsubmit", "unitlink", w);
    XTempList out = s.select();
    out.addKey(new String[] { "submitNo" });
    return out;
  }
}
