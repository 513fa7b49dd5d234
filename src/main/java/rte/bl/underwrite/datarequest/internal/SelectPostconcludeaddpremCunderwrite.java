/*
 * Reads postconcludeaddprem rows in cunderwrite either by policyNo or by policyNo, concludeDate
 * and concludeType together. Both methods match the given fields exactly and then set the list key
 * to those same fields, so a list from selectByPolicyNo is keyed on policyNo only.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPostconcludeaddpremCunderwrite {
  /**
   * Both constants are passed to each SelectorOneTable built in this class.
   */
  private final String TABLE  = "postconcludeaddprem";
  private final String SCHEMA = "cunderwrite";

  public SelectPostconcludeaddpremCunderwrite() {
  }

  public XTempList selectByPolicyNo(String policyNo)throws Exception{
    ByKey key = new ByKey();
    key.addKey("policyNo",policyNo);
    Where w        = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
    XTempList out = sel.select();
    out.addKey(new String[] {"policyNo"});
    return out;
  }
  public XTempList selectByConcludeType(String policyNo,String concludeDate,String concludeType)throws Exception{
    ByKey key = new ByKey();
    key.addKey("policyNo",policyNo);
    key.addKey("concludeDate",concludeDate);
    key.addKey("concludeType",concludeType);
    Where w        = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
    XTempList out = sel.select();
    out.addKey(new String[] {"policyNo","concludeDate","concludeType"});
    return out;
  }

}
