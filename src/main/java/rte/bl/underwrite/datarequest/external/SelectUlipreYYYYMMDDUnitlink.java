/*
 * Reads from a table in schema unitlink named ulipre plus the yyyymmdd argument, matching policyNo
 * only, then adds policyNo, transactionDate and sequence as keys on the result.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUlipreYYYYMMDDUnitlink
{
  private final String TABLE = "ulipre";
  private final String SCHEMA = "unitlink";
  
  public XTempList selectByPolicyNo(String yyyymmdd, String policyNo)
    throws Exception
  {
    ByKey bkey = new ByKey();
    bkey.addKey("policyNo", policyNo);
    Where where = new Where(bkey);
    // yyyymmdd only picks the table; it is not a search field.
    SelectorOneTable s = new SelectorOneTable("ulipre" + yyyymmdd, "unitlink", where);
    
    XTempList outXTempList = s.select();
    outXTempList.addKey(new String[] { "policyNo", "transactionDate", "sequence" });
    return outXTempList;
  }
}
