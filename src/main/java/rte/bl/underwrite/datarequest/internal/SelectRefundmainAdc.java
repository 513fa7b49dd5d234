/*
 * Queries the refundmain table of the adc schema in several ways: by refund ID, by bank code with
 * status, by complete or approve date, by a complete or approve date range, by first-name prefix,
 * and by refund type with reference. Key fields go into ByKey objects with a key number. Branch
 * and bank filters go into ConditionEqual entries, which are passed as a separate Condition array
 * to SelectorOneTable. In the date methods, a blank branch drops the condition array.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.ConditionEqual;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRefundmainAdc {
  private final String TABLE = "refundmain";
  private final String SCHEMA = "adc";
    public SelectRefundmainAdc() {
    }
  /**
   * Uses the one-argument ByKey with no key number, so refundID alone selects the rows.
   */
  public XTempList selectByRefundID(String refundID) throws Exception{
     return  new SelectorOneTable(TABLE,SCHEMA,new Where(new ByKey("refundID",refundID))).select();
  }
  /**
   * Key number 2 pairs bankCode with refundStatus, while the refund table uses key number 1 for
   * the same pair.
   */
  public XTempList selectByRefundStatus(String bankCode,String refundStatus) throws Exception {
     ByKey k = new ByKey();
     k.addKey("bankCode",bankCode);k.addKey("refundStatus",refundStatus);k.setKeyNumber(2);
     return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
  }
  public XTempList selectStartWithFirstName(String branchTL, String bankCode, String firstName) throws Exception{
    // branchTL and bankCode are equality conditions rather than key fields, so only firstName goes
    // into the key bounds.
    Condition[] con = {new ConditionEqual(new ByKey("branchTL",branchTL)),
                     new ConditionEqual(new ByKey("bankCode",bankCode))};
    ByKey wk1 = new ByKey("firstName",firstName);
    // upper bound of the prefix range
    ByKey wk2 = new ByKey("firstName",firstName + String.valueOf('\uFFFF'));
    // Both bounds get key number 5 after they are built, so they refer to the same key.
    wk1.setKeyNumber(5);
    wk2.setKeyNumber(5);
    return new SelectorOneTable(TABLE,SCHEMA,new Where(wk1,wk2),con).select();

  }

  public XTempList selectByCompleteDate(String tlBranch,String bankCode,String completeDate) throws Exception{
          // A null, empty or blank tlBranch (three spaces, for example, trim to length 0) gives a
          // null condition array, and the select then runs without a branch condition. Any other
          // value adds an equality test on branchTL.
          Condition[] c = (tlBranch == null || tlBranch.trim().length()==0)? null :
                          new Condition[]{new ConditionEqual(new ByKey("branchTL",tlBranch))};

      ByKey wk = new ByKey();
      // Key number 4 pairs bankCode with completeDate, the same key that selectBetweenCompleteDate
      // uses.
      wk.addKey("bankCode",bankCode);wk.addKey("completeDate",completeDate);wk.setKeyNumber(4);
      Where w = new Where(wk);
      return new SelectorOneTable(TABLE,SCHEMA,w,c).select();
  }

  public XTempList selectByApproveDate(String tlBranch,String bankCode,String approveDate) throws Exception{
    // The blank-branch rule here is the same as in selectByCompleteDate.
    Condition[] c = (tlBranch == null || tlBranch.trim().length()==0)? null :
                          new Condition[]{new ConditionEqual(new ByKey("branchTL",tlBranch))};


      ByKey wk = new ByKey();
      wk.addKey("bankCode",bankCode);
      wk.addKey("approveDate",approveDate);
      // Key number 3 pairs bankCode with approveDate, which matches selectBetweenApproveDate.
      wk.setKeyNumber(3);
     Where w = new  Where(wk);
      return new SelectorOneTable(TABLE,SCHEMA,w,c).select();

  }
  public XTempList selectBetweenCompleteDate(String tlBranch,String bankCode,String completeDate1,String completeDate2) throws Exception{
      // A null or blank tlBranch again leaves the condition array null.
      Condition[] c = (tlBranch == null || tlBranch.trim().length()==0)? null :
                    new Condition[]{new ConditionEqual(new ByKey("branchTL",tlBranch))};

      ByKey wk1 = new ByKey();
      wk1.addKey("bankCode",bankCode);wk1.addKey("completeDate",completeDate1);wk1.setKeyNumber(4);
      ByKey wk2 = new ByKey();
      wk2.addKey("bankCode",bankCode);wk2.addKey("completeDate",completeDate2);wk2.setKeyNumber(4);
      // Both bounds repeat bankCode on key number 4 and differ only in completeDate, with
      // completeDate1 in the first bound and completeDate2 in the second.
      Where w = new Where(wk1,wk2);
      return new SelectorOneTable(TABLE,SCHEMA,w,c).select();

  }

  /**
   * Works like selectBetweenCompleteDate, but on approveDate with key number 3 and the same branch
   * rule.
   */
  public XTempList selectBetweenApproveDate(String tlBranch,String bankCode,String approveDate1,String approveDate2)  throws Exception{
      Condition[] c = (tlBranch == null || tlBranch.trim().length()==0)? null :
            new Condition[]{new ConditionEqual(new ByKey("branchTL",tlBranch))};

      ByKey wk1 = new ByKey();
      wk1.addKey("bankCode",bankCode);wk1.addKey("approveDate",approveDate1);wk1.setKeyNumber(3);
      ByKey wk2 = new ByKey();
      wk2.addKey("bankCode",bankCode);wk2.addKey("approveDate",approveDate2);wk2.setKeyNumber(3);
      Where w = new Where(wk1,wk2);
      return new SelectorOneTable(TABLE,SCHEMA,w,c).select();

  }

  public XTempList selectByRefundType_RefundReference(String refundType,String refundReference) throws Exception{
    ByKey key = new ByKey();
    key.addKey("refundType",refundType);
    key.addKey("refundReference",refundReference);
    // Key number 1 pairs refundType with refundReference, and the result is returned as fetched.
    key.setKeyNumber(1);
    Where wh = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
    XTempList out = sel.select();
    return out;
  }
}
