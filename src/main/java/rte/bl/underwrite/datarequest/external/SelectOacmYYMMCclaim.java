/*
 * Reads a per-period oacm table of the cclaim schema, named "oacm" plus the yymm argument, either
 * by policy number alone or by policy number and accident date. Both overloads key the result on
 * policyNo, accidentDate and receiveDate.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

// Oacm_Cclaim
public class SelectOacmYYMMCclaim 
{
  private final String TABLE = "oacm";   // Oacm
  private final String SCHEMA = "cclaim"; // Cclaim

  public SelectOacmYYMMCclaim()
  {
  }
  
  /**
   * Only policyNo goes into the search key, yet the result is keyed on all three fields.
   */
  public XTempList selectByPolicyNo(String yymm, String policyNo) throws Exception
  {
    ByKey k1 = new ByKey();
    k1.addKey("policyNo", policyNo);        //Start key
    Where wh = new Where(k1);
    SelectorOneTable sel = new SelectorOneTable(TABLE + yymm, SCHEMA, wh);
    XTempList out = sel.select();
    out.addKey(new String[] {"policyNo", "accidentDate", "receiveDate"});
    
    return out;
  }

  /**
   * accidentDate is added after policyNo. Callers choose between the overloads by passing two or
   * three strings.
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
}
