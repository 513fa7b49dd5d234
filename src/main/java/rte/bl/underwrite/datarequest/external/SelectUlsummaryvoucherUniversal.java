/*
 * Fetches rows of table ulsummaryvoucher in schema universal by submitNo. Unlike the unitlink
 * submit lookup, it adds no key to the returned XTempList, and each call builds its own ByKey,
 * Where and selector.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUlsummaryvoucherUniversal
{
  private final String TABLE_NAME = "ulsummaryvoucher";
  private final String SCHEMA_NAME = "universal";
  
  public XTempList selectBySubmitNo(String submitNo)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("submitNo", submitNo);
    Where w = new Where(bKey);
    SelectorOneTable selector = new SelectorOneTable("ulsummaryvoucher", "universal", w);
    return selector.select();
  }
}
