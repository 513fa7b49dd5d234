/*
 * Reads postconclude rows in cunderwrite by policyNo alone, by policyNo and concludeDate, or by
 * policyNo, receiveDate and jobNo. Each method sets the result's list key to exactly the fields it
 * matched on, so lists from different methods are keyed differently.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPostconcludeCunderwrite {
  private final String TABLE  = "postconclude";
  private final String SCHEMA = "cunderwrite";


  public SelectPostconcludeCunderwrite() {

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
  public XTempList selectByConcludeDate(String policyNo,String concludeDate)throws Exception{
    ByKey key = new ByKey();
    key.addKey("policyNo",policyNo);
    key.addKey("concludeDate",concludeDate);
    Where w        = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
    XTempList out = sel.select();
    out.addKey(new String[] {"policyNo","concludeDate"});
    return out;
  }
  public XTempList selectByJobNo(String policyNo,String receiveDate,String jobNo)throws Exception{
    ByKey key = new ByKey();
    key.addKey("policyNo",policyNo);
    key.addKey("receiveDate",receiveDate);
    key.addKey("jobNo",jobNo);
    // Key number 1 is set only for this receiveDate and jobNo lookup, and the other two methods
    // leave it unset.
    key.setKeyNumber(1);
    Where w        = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
    XTempList out = sel.select();
    out.addKey(new String[] {"policyNo","receiveDate","jobNo"});
    return out;
  }

}
