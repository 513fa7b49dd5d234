package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Reads undelegate in the srvservice schema.
 */
public class SelectUndelegateSrvservice
{
  private final String TABLE = "undelegate";
  private final String SCHEMA = "srvservice";
  
  public XTempList selectByPolicyType(String policyType, String policyNo)
    throws Exception
  {
    ByKey bKey1 = new ByKey();
    bKey1.addKey("policyType", policyType);
    bKey1.addKey("policyNo", policyNo);
    
    ByKey bKey2 = new ByKey();
    bKey2.addKey("policyType", policyType);
    bKey2.addKey("policyNo", policyNo);
    
    // The Where takes a start key and an end key, each holding policyType then policyNo, so the
    // range covers exactly the rows matching both fields.
    Where w = new Where(bKey1, bKey2);
    SelectorOneTable s = new SelectorOneTable("undelegate", "srvservice", w);
    XTempList out = s.select();
    // The result is keyed by policyType, policyNo and inputDate.
    out.addKey(new String[] { "policyType", "policyNo", "inputDate" });
    return out;
  }
}
