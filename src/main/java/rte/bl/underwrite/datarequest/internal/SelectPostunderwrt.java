/*
 * Reads postunderwrt rows in cunderwrite by policyNo, by policyNo with receiveDate and jobNo, or
 * by postStatusDate. The policy lookups set key number 2 and the postStatusDate lookup uses key
 * number 1. Only the three-field lookup sets a list key on its result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPostunderwrt {
  private final String TABLE  = "postunderwrt";
  private final String SCHEMA = "cunderwrite";

  public SelectPostunderwrt() {
  }


  public XTempList searchBypolicyNo(String policyNo)throws Exception{
    // The key is seeded through the two-argument constructor instead of addKey, and no list key is
    // set on the result.
    ByKey k1 = new ByKey("policyNo",policyNo);
    k1.setKeyNumber(2);
    Where wh            = new Where(k1);
    SelectorOneTable s  = new SelectorOneTable(TABLE,SCHEMA,wh);
    XTempList out = s.select();
    return out;

  }
  public XTempList searchByPolicyNo_ReceiveDate_JobNo(String policyNo, String receiveDate,String jobNo)throws Exception{
      ByKey key =new ByKey();
      key.addKey("policyNo",policyNo);
      key.addKey("receiveDate",receiveDate);
      key.addKey("jobNo",jobNo);
      key.setKeyNumber(2);
      Where wh            = new Where(key);
      SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
      XTempList out       = sel.select();
      // The list key starts with postStatus and employeeID, fields the query leaves open, and then
      // has the three matched fields.
      out.addKey(
        new String[] {"postStatus","employeeID","policyNo","receiveDate","jobNo"});
      return out;
  }



  public XTempList searchByPostStatusDate(String postStatusDate)throws Exception{
    // Key number 1 is used only here, and the returned list has no list key set.
    ByKey k2 = new ByKey("postStatusDate",postStatusDate);
    k2.setKeyNumber(1);
    Where wh            = new Where(k2);
    SelectorOneTable  s = new SelectorOneTable(TABLE,SCHEMA,wh);
    XTempList out = s.select();
    return out;
  }

}
