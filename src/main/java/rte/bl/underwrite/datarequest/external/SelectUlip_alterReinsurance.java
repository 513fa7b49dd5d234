/*
 * Reads rows of table ulip_alter in schema reinsurance through the shared selector layer. Every
 * method builds a ByKey of field/value pairs, wraps it in a Where and hands that to a new
 * SelectorOneTable, then returns its XTempList as is, so no state is kept between calls. The first
 * four methods narrow by a growing set of fields: yyyymm, then policy_no, then card_code, then a
 * from/to pair on event_date. The last two match policy_no, and card_code for the second, with key
 * number 1 and no yyyymm.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUlip_alterReinsurance
{
  private final String TABLE = "ulip_alter";
  private final String SCHEMA = "reinsurance";
  
  public XTempList selectByYyyymm(String yyyymm)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("yyyymm", yyyymm);
    Where w = new Where(bKey);
    SelectorOneTable s = new SelectorOneTable("ulip_alter", "reinsurance", w);
    return s.select();
  }
  
  public XTempList selectByPolicy_no(String yyyymm, String policy_no)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("yyyymm", yyyymm);
    bKey.addKey("policy_no", policy_no);
    
    Where w = new Where(bKey);
    SelectorOneTable s = new SelectorOneTable("ulip_alter", "reinsurance", w);
    return s.select();
  }
  
  public XTempList selectByCard_code(String yyyymm, String policy_no, String card_code)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("yyyymm", yyyymm);
    bKey.addKey("policy_no", policy_no);
    bKey.addKey("card_code", card_code);
    Where w = new Where(bKey);
    SelectorOneTable s = new SelectorOneTable("ulip_alter", "reinsurance", w);
    return s.select();
  }
  
  /**
   * Both keys carry the same yyyymm, policy_no and card_code and differ only in event_date, so the
   * from/to pair passed to Where varies in event_date alone.
   */
  public XTempList selectBetweenEvent_date(String yyyymm, String policy_no, String card_code, String event_date_from, String event_date_to)
    throws Exception
  {
    ByKey bKeyFrom = new ByKey();
    bKeyFrom.addKey("yyyymm", yyyymm);
    bKeyFrom.addKey("policy_no", policy_no);
    bKeyFrom.addKey("card_code", card_code);
    bKeyFrom.addKey("event_date", event_date_from);
    
    ByKey bKeyTo = new ByKey();
    bKeyTo.addKey("yyyymm", yyyymm);
    bKeyTo.addKey("policy_no", policy_no);
    bKeyTo.addKey("card_code", card_code);
    bKeyTo.addKey("event_date", event_date_to);
    
    Where w = new Where(bKeyFrom, bKeyTo);
    SelectorOneTable s = new SelectorOneTable("ulip_alter", "reinsurance", w);
    return s.select();
  }
  
  public XTempList selectByPolicy_no(String maskPolicyStr)
    throws Exception
  {
    ByKey myKey = new ByKey();
    myKey.addKey("policy_no", maskPolicyStr);
    // Unlike the yyyymm-led lookups above, this one has no yyyymm value and sets key number 1
    // before building the Where.
    myKey.setKeyNumber(1);
    Where myWhere = new Where(myKey);
    SelectorOneTable selector = new SelectorOneTable("ulip_alter", "reinsurance", myWhere);
    return selector.select();
  }
  
  /**
   * Matches the same policy_no as the one-argument selectByPolicy_no, adds a card_code match taken
   * from ALLSTR, and also uses key number 1.
   */
  public XTempList selectByCard_code(String maskPolicyStr, String ALLSTR)
    throws Exception
  {
    ByKey myKey = new ByKey();
    myKey.addKey("policy_no", maskPolicyStr);
    myKey.addKey("card_code", ALLSTR);
    myKey.setKeyNumber(1);
    Where myWhere = new Where(myKey);
    SelectorOneTable selector = new SelectorOneTable("ulip_alter", "reinsurance", myWhere);
    return selector.select();
  }
}
