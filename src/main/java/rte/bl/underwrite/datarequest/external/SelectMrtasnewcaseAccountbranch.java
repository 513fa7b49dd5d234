/*
 * Reads the mrtasnewcase table of the accountbranch schema by policyType and xPolicyNo under key
 * number 1, and returns the selector's list without an addKey call.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

// Mrtasnewcase_Accountbranch
public class SelectMrtasnewcaseAccountbranch 
{
  private final String TABLE = "mrtasnewcase";  // Mrtasnewcase
  private final String SCHEMA = "accountbranch"; // Accountbranch

  public SelectMrtasnewcaseAccountbranch()
  {
  }
  
  public XTempList selectByTempPolicyNo(String policyType, String xPolicyNo) throws Exception
  {
    ByKey k1 = new ByKey();   
    // The key number is set before the fields are added, and both fields go into one ByKey, so the
    // search is given them together in this order.
    k1.setKeyNumber(1);       
    k1.addKey("policyType", policyType);   
    k1.addKey("xPolicyNo", xPolicyNo); 
    Where where = new Where(k1);
    SelectorOneTable selector = new SelectorOneTable(TABLE, SCHEMA, where);
    XTempList list = selector.select();
    return list;
  }
}
