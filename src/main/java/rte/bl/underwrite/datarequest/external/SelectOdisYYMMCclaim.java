/*
 * Reads a per-period odis table of the cclaim schema, named "odis" plus yymm. It reads either by
 * policy number and accident date, or over a range whose start and end keys each combine policyNo,
 * accidentDate and receiveDate.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

// Odis_Cclaim
public class SelectOdisYYMMCclaim 
{
  private final String TABLE = "odis";   // Odis
  private final String SCHEMA = "cclaim"; // Cclaim

  public SelectOdisYYMMCclaim()
  {
  }
  
  /**
   * The key holds policyNo then accidentDate, and the result is keyed on those two fields plus
   * receiveDate.
   */
  public XTempList selectByPolicyNo(String yymm, String policyNo, String accidentDate) throws Exception
  {
    ByKey k1 = new ByKey();
    k1.addKey("policyNo", policyNo);        //Start key
    k1.addKey("accidentDate", accidentDate); 
    Where wh = new Where(k1);
    SelectorOneTable sel = new SelectorOneTable(TABLE + yymm, SCHEMA, wh);
    XTempList out = sel.select();
    out.addKey(new String[] {"policyNo", "accidentDate", "receiveDate"});
    
    return out;
  }
  
  public XTempList selectByPolicyNoBetweenAccidentDateBetweenReceiveDate(String yymm, String policyNo, 
   String stAccidentDate, String edAccidentDate, String stReceiveDate, String edReceiveDate) 
   throws Exception
  {
    // for yymm, policyNo, stAccident, edAccident, stReceive, edReceive
    ByKey k1 = new ByKey();
    // The start key holds policyNo with both start dates; the end key below holds the same
    // policyNo with both end dates, so both bounds share one policy number.
    k1.addKey("policyNo", policyNo);        //Start key
    k1.addKey("accidentDate", stAccidentDate);      // key 1 by Date
    k1.addKey("receiveDate", stReceiveDate);      // key 2 by receive 
    
    ByKey k2 = new ByKey();                   // End key
    k2.addKey("policyNo", policyNo);
    k2.addKey("accidentDate", edAccidentDate);      // key 1 by Date
    k2.addKey("receiveDate", edReceiveDate);
        
    // Both keys use the same field order and no key number. Unlike selectByPolicyNo, the result
    // here gets no addKey call.
    Where w = new Where(k1, k2);
    SelectorOneTable sel = new SelectorOneTable(TABLE + yymm, SCHEMA, w);
    XTempList out = sel.select();
    return out;
  }
}
