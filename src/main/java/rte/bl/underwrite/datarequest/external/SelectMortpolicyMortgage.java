/*
 * Reads the mortpolicy table of the mortgage schema, either by policy number or in full. Each
 * method builds a ByKey, wraps it in a Where and returns the list that SelectorOneTable.select
 * yields.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

// Mortpolicy_Mortgage
public class SelectMortpolicyMortgage 
{
  private final String TABLE = "mortpolicy"; // Mortpolicy
  private final String SCHEMA = "mortgage";  // Mortgage

  public SelectMortpolicyMortgage()
  {
  }
  
  /**
   * The key holds one field, policyNo, with no key number set, and the result gets no addKey call.
   */
  public XTempList selectByPolicyNo(String policyNo) throws Exception
  {
    ByKey k = new ByKey();
    k.addKey("policyNo", policyNo);
    Where where = new Where(k);
    SelectorOneTable selector = new SelectorOneTable(TABLE, SCHEMA, where);
    XTempList list = selector.select();
    return list;
  }
  
  /**
   * An empty ByKey is passed, so no field value is put into the Where; this is the same pattern
   * the other selectAll methods use.
   */
  public XTempList selectAll() throws Exception
  {
    ByKey k = new ByKey();
    Where where = new Where(k);
    SelectorOneTable selector = new SelectorOneTable(TABLE, SCHEMA, where);
    XTempList list = selector.select();
    return list;
  }
}
