/*
 * Reads table ulip_payment in schema reinsurance in four ways: by policy_no, by a four-field
 * match, by one payment_yyyymm value, or by a from/to pair of them. Each call builds fresh ByKey
 * and Where objects and a new SelectorOneTable, then returns its XTempList unchanged, so the class
 * holds no state.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUlip_paymentReinsurance
{
  private final String TABLE = "ulip_payment";
  private final String SCHEMA = "reinsurance";
  
  public XTempList selectByPolicy_no(String policy_no)
    throws Exception
  {
    ByKey bKey2 = new ByKey();
    bKey2.addKey("policy_no", policy_no);
    Where w2 = new Where(bKey2);
    SelectorOneTable s2 = new SelectorOneTable("ulip_payment", "reinsurance", w2);
    return s2.select();
  }
  
  /**
   * userId is matched against card_code, motherId against payment_status, and yyyymm fills
   * payment_yyyymm, so callers must pass values in the form each of those columns holds.
   */
  public XTempList selectByPayment_status(String policy_no, String yyyymm, String userId, String motherId)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("policy_no", policy_no);
    bKey.addKey("payment_yyyymm", yyyymm);
    bKey.addKey("card_code", userId);
    bKey.addKey("payment_status", motherId);
    Where w = new Where(bKey);
    SelectorOneTable s = new SelectorOneTable("ulip_payment", "reinsurance", w);
    return s.select();
  }
  
  /**
   * Both keys set key number 1 and hold only payment_yyyymm, with yyyymm1 as the from key and
   * yyyymm2 as the to key.
   */
  public XTempList selectBetweenPayment_yyyymm(String yyyymm1, String yyyymm2)
    throws Exception
  {
    ByKey bKeyF = new ByKey();
    bKeyF.addKey("payment_yyyymm", yyyymm1);
    bKeyF.setKeyNumber(1);
    
    ByKey bKeyT = new ByKey();
    bKeyT.addKey("payment_yyyymm", yyyymm2);
    bKeyT.setKeyNumber(1);
    
    Where w = new Where(bKeyF, bKeyT);
    SelectorOneTable s = new SelectorOneTable("ulip_payment", "reinsurance", w);
    return s.select();
  }
  
  public XTempList selectByPayment_yyyymm(String yyyymm)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("payment_yyyymm", yyyymm);
    bKey.setKeyNumber(1);
    Where w = new Where(bKey);
    SelectorOneTable s = new SelectorOneTable("ulip_payment", "reinsurance", w);
    return s.select();
  }
}
