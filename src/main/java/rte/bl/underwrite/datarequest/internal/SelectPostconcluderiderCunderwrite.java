/*
 * Reads postconcluderider rows in cunderwrite in one of three ways: through an empty key, by one
 * rider using policyNo, concludeDate, concludeType and riderType, or by all riders of one
 * conclusion. The two keyed lookups set the same four-field list key, so their results can be
 * handled alike.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPostconcluderiderCunderwrite {
  private final String TABLE  = "postconcluderider";
  private final String SCHEMA = "cunderwrite";

  public SelectPostconcluderiderCunderwrite() {
  }

  public XTempList selectAll()throws Exception{
    // No fields are added, so the Where gives no column value, and the result gets no list key.
    ByKey key =new ByKey();
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(key));
    XTempList out = sel.select();
    return out;
  }

  public XTempList selectByRiderType(String policyNo,String concludeDate,String concludeType,String riderType)throws Exception{
    ByKey key = new ByKey();
    key.addKey("policyNo",policyNo);
    key.addKey("concludeDate",concludeDate);
    key.addKey("concludeType",concludeType);
    key.addKey("riderType",riderType);
    Where w        = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
    XTempList out = sel.select();
    out.addKey(new String[] {"policyNo","concludeDate","concludeType","riderType"});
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
    // riderType is in the list key even though it is not in the query, which matches the list key
    // set by selectByRiderType.
    out.addKey(new String[] {"policyNo","concludeDate","concludeType","riderType"});
    return out;
  }

}
