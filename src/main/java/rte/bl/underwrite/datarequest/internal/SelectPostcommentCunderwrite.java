/*
 * Reads postcomment rows in cunderwrite by growing prefixes of the key policyNo, recordDate,
 * sequenceNo. Each method adds one more leading field to the ByKey and runs the select. Each then
 * sets the same three-field list key, so callers can look up rows the same way whichever query
 * produced the list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPostcommentCunderwrite {
  private final String TABLE  = "postcomment";
  private final String SCHEMA = "cunderwrite";

  public SelectPostcommentCunderwrite() {
  }

  /**
   * Only policyNo is matched, so the list can hold rows for every recordDate and sequenceNo of
   * that policy.
   */
  public XTempList selectByPolicyNo(String policyNo)throws Exception{
    ByKey key = new ByKey();
    key.addKey("policyNo",policyNo);
    Where w        = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
    XTempList out = sel.select();
    out.addKey(new String[] {"policyNo","recordDate","sequenceNo"});
    return out;
  }
  /**
   * This adds recordDate to the match, so the list holds only that day's comments for the policy,
   * and sequenceNo still varies.
   */
  public XTempList selectByRecordDate(String policyNo,String recordDate)throws Exception{
    ByKey key = new ByKey();
    key.addKey("policyNo",policyNo);
    key.addKey("recordDate",recordDate);
    Where w        = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
    XTempList out = sel.select();
    out.addKey(new String[] {"policyNo","recordDate","sequenceNo"});
    return out;
  }
  /**
   * With all three fields matched, the list holds only rows that are equal on the whole key the
   * list is keyed by.
   */
  public XTempList selectBySequenceNo(String policyNo,String recordDate,String sequenceNo)throws Exception{
    ByKey key = new ByKey();
    key.addKey("policyNo",policyNo);
    key.addKey("recordDate",recordDate);
    key.addKey("sequenceNo",sequenceNo);
    Where w        = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
    XTempList out = sel.select();
    out.addKey(new String[] {"policyNo","recordDate","sequenceNo"});
    return out;
  }

}
