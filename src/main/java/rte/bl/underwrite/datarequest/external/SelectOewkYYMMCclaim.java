/*
 * Reads a per-period oewk table of the cclaim schema, named "oewk" plus yymm, by policy number,
 * accident date and receive date. The result is keyed on those three fields plus riderType.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

// oewk_Cclaim
public class SelectOewkYYMMCclaim 
{
  private final String TABLE = "oewk";   // oewk
  private final String SCHEMA = "cclaim"; // Cclaim

  public SelectOewkYYMMCclaim()
  {
  }
  
  public XTempList selectByPolicyNo(String yymm, String policyNo, String accidentDate, String receiveDate) throws Exception
  {
    ByKey k1 = new ByKey();
    k1.addKey("policyNo", policyNo);        //Start key
    k1.addKey("accidentDate", accidentDate); 
    k1.addKey("receiveDate", receiveDate);
    Where wh = new Where(k1);
    SelectorOneTable sel = new SelectorOneTable(TABLE + yymm, SCHEMA, wh);
    XTempList out = sel.select();
    // riderType is added as a result key field even though the search does not fix it, so it is
    // the one key field left open.
    out.addKey(new String[] {"policyNo", "accidentDate", "receiveDate", "riderType"});
    
    return out;
  }
}
