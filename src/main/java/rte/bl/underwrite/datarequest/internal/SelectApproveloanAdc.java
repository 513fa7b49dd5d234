/*
 * Queries the approveloan table of the adc schema, with every method taking a bankCode. Lookups on
 * an indexed column put bankCode and that column into one ByKey with a key number: 1 for idNo, 2
 * for firstName, 3 for lastName, 4 for lotID, 5 for tempPolicyNo, 6 for loanContractNo, 7 for
 * status and 9 for applicationNo. Filters that do not fit a key go into a Condition array passed
 * to SelectorOneTable next to the Where. Instances hold only the two static constants, so methods
 * can be called in any order.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.ConditionBetween;
import rte.bl.dataaccess.search.ConditionEqual;
import rte.bl.dataaccess.search.ConditionNotEqual;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectApproveloanAdc {
  private static final String TABLE = "approveloan";
  private static final String SCHEMA = "adc";

  /**
   * Static, so it runs without an instance; it uses the static TABLE and SCHEMA and sets no key
   * number.
   */
  public static XTempList selectByBankCode(String bankCode) throws Exception{
     ByKey k = new ByKey();
     k.addKey("bankCode",bankCode);
     Where w = new Where(k);
     return new SelectorOneTable(TABLE,SCHEMA,w).select();
  }

  public XTempList selectFirstName(String bankCode, String firstName) throws Exception {
    ByKey k1 = new ByKey();
    k1.addKey("bankCode",bankCode);
    k1.addKey("firstName",firstName);
    k1.setKeyNumber(2);
     Where w = new Where(k1);
     return new SelectorOneTable(TABLE,SCHEMA,w).select();
  }

  public XTempList selectStartWithFirstName(String bankCode, String firstName) throws Exception {
    ByKey k1 = new ByKey();
    k1.addKey("bankCode",bankCode);
    k1.addKey("firstName",firstName);
    k1.setKeyNumber(2);
    ByKey k2 = new ByKey();
    k2.addKey("bankCode",bankCode);
    // Both bounds repeat bankCode so the range stays inside one bank. Appending char 65535 places
    // every name that starts with firstName between the bounds, so "Ann" matches "Anna".
    k2.addKey("firstName",firstName+(char)65535);
    k2.setKeyNumber(2);
    Where w = new Where(k1,k2);
    return new SelectorOneTable(TABLE,SCHEMA,w).select();
 }

 public XTempList selectStartWithLastName(String bankCode, String lastName) throws Exception {
    ByKey k1 = new ByKey();
    k1.addKey("bankCode",bankCode);
    k1.addKey("lastName",lastName);
    k1.setKeyNumber(3);
    ByKey k2 = new ByKey();
    k2.addKey("bankCode",bankCode);
    // Same bounding scheme as selectStartWithFirstName, applied to lastName under key number 3.
    k2.addKey("lastName",lastName+(char)65535);
    k2.setKeyNumber(3);
    Where w = new Where(k1,k2);
    return new SelectorOneTable(TABLE,SCHEMA,w).select();
 }

  public XTempList selectByIdNo(String bankCode, String idNo) throws Exception{
    ByKey k1 = new ByKey();
    k1.addKey("bankCode",bankCode);
    k1.addKey("idNo",idNo);
    k1.setKeyNumber(1);
     Where w = new Where(k1);
     return new SelectorOneTable(TABLE,SCHEMA,w).select();
  }

  public XTempList selectByLoanContractNo(String bankCode,String loanContractNo) throws Exception{
    ByKey k1 = new ByKey();
    k1.addKey("bankCode",bankCode);
    k1.addKey("loanContractNo",loanContractNo);
    k1.setKeyNumber(6);
     Where w = new Where(k1);
     return new SelectorOneTable(TABLE,SCHEMA,w).select();
  }

  public XTempList selectByLotID(String bankCode, String lotID)throws Exception{
    ByKey k1 = new ByKey();
    k1.addKey("bankCode",bankCode);
    k1.addKey("lotID",lotID);
    k1.setKeyNumber(4);
    Where w = new Where(k1);
    return new SelectorOneTable(TABLE,SCHEMA,w).select();
  }

  public XTempList selectByApproveDate(String bankCode, String status, String approveStartDate, String approveEndDate)throws Exception{
    Where w = null;
    // null is tested first, so trim() is never called on null. A blank or null bankCode widens the
    // search to codes "000" through "999"; otherwise only the exact code is used.
    if(bankCode==null || bankCode.trim().length()==0){
        w = new Where(new ByKey("bankCode","000"),new ByKey("bankCode","999"));
    }
    else{ w = new Where(new ByKey("bankCode",bankCode));}

    Condition[] c = null;
    // A whitespace-only status counts as absent, leaving only the date range. With a status, an
    // equality condition on it is added. The column read is approvedDate, although the parameters
    // say approve.
    if(status==null || status.trim().length()==0)
        c = new Condition[]{new ConditionBetween(new String[]{"approvedDate",approveStartDate,approveEndDate})};
    else
        c = new Condition[]{new ConditionBetween(new String[]{"approvedDate",approveStartDate,approveEndDate}),
                            new ConditionEqual(new ByKey("status",status))};
    // The only caller of the private selectOneTable helper.
    return selectOneTable(w,c);
  }

  public XTempList selectByStatus(String bankCode, String status)throws Exception{
    ByKey k1 = new ByKey();
    k1.addKey("bankCode",bankCode);
    k1.addKey("status",status);
    k1.setKeyNumber(7);
    Where w = new Where(k1);
    return new SelectorOneTable(TABLE,SCHEMA,w).select();
  }

  public XTempList selectByStatusBetweenApprovedDate(String bankCode, String status, String approvedDate1, String approvedDate2)throws Exception{
    ByKey k = new ByKey();
    k.addKey("bankCode",bankCode);
    k.addKey("status",status);
    k.setKeyNumber(7);
    // The bankCode and status key under number 7 picks the rows, and this between condition
    // further limits approvedDate to approvedDate1 through approvedDate2.
    ConditionBetween c1 = new ConditionBetween(new String[]{"approvedDate",approvedDate1,approvedDate2});
    Condition[] c = {c1};
    return new SelectorOneTable(TABLE,SCHEMA,new Where(k),c).select();
  }

  public XTempList selectByBankCodeNotEqualStatus(String bankCode,String status)throws Exception{
    ByKey k = new ByKey();
    k.addKey("bankCode",bankCode);
    // The bankCode key has no key number; ConditionNotEqual drops rows whose status equals the
    // given value.
    ConditionNotEqual c1 = new ConditionNotEqual(new ByKey("status",status));
    Condition[] c = {c1};
    return new SelectorOneTable(TABLE,SCHEMA,new Where(k),c).select();
  }

  public XTempList selectByApplicationNo(String bankCode,String applicationNo)throws Exception{
    ByKey k = new ByKey();
    k.addKey("bankCode",bankCode);
    k.addKey("applicationNo",applicationNo);
    k.setKeyNumber(9);
    return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
  }

  /**
   * Builds a selector that takes both a Where and conditions; only selectByApproveDate reaches it.
   */
  private XTempList selectOneTable(Where w,Condition[] c) throws Exception{
    SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,w,c);
    XTempList out = s.select();
    return out;
  }

  public  XTempList selectByBankCodeTempPolicyNo(String bankCode,String tempPolicyNo) throws Exception{
    ByKey k = new ByKey();
    k.addKey("bankCode",bankCode);
    k.addKey("tempPolicyNo",tempPolicyNo);
    k.setKeyNumber(5);
    return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
  }
}
