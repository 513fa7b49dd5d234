/*
 * Reads postconcludecause rows in cunderwrite by a prefix of the key policyNo, concludeDate,
 * concludeType, causeNo. selectByCauseNo matches all four fields. selectByConcludeType drops
 * causeNo and returns every cause for one conclusion. Each method sets the list key to the fields
 * it matched.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPostconcludecauseCunderwrite {
  private final String TABLE  = "postconcludecause";
  private final String SCHEMA = "cunderwrite";

  public SelectPostconcludecauseCunderwrite() {
  }

  public XTempList selectByCauseNo(String policyNo,String concludeDate,String concludeType,String causeNo)throws Exception{
    ByKey key = new ByKey();
    key.addKey("policyNo",policyNo);
    key.addKey("concludeDate",concludeDate);
    key.addKey("concludeType",concludeType);
    key.addKey("causeNo",causeNo);
    Where w        = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
    XTempList out = sel.select();
    out.addKey(new String[] {"policyNo","concludeDate","concludeType","causeNo"});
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
    // The key here has three fields, so rows that differ only by causeNo share one list key,
    // unlike the four-field key from selectByCauseNo.
    out.addKey(new String[] {"policyNo","concludeDate","concludeType"});
    return out;
  }
}
