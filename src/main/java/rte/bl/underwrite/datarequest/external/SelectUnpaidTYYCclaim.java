/*
 * Reads from tables in schema cclaim whose name is unpaid followed by tableType and then
 * tableYYYY, so each call picks its table from those two arguments. The lookups match period
 * alone, period with branch and policyNo, or policyNo alone, and return select's XTempList
 * unchanged.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUnpaidTYYCclaim
{
  private final String TABLE = "unpaid";
  private final String SCHEMA = "cclaim";
  
  public XTempList selectByPeriod(String tableType, String tableYYYY, String period)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("period", period);
    Where w = new Where(bKey);
    // The name is built by plain concatenation with no separator: tableType T and tableYYYY Y give
    // table unpaidTY, and a null argument becomes the text null inside the name.
    SelectorOneTable selector = new SelectorOneTable("unpaid" + tableType + tableYYYY, "cclaim", w);
    return selector.select();
  }
  
  public XTempList selectByPeriod(String tableType, String tableYYYY, String period, String branch, String policyNo)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("period", period);
    bKey.addKey("branch", branch);
    bKey.addKey("policyNo", policyNo);
    Where w = new Where(bKey);
    SelectorOneTable selector = new SelectorOneTable("unpaid" + tableType + tableYYYY, "cclaim", w);
    return selector.select();
  }
  
  public XTempList selectByPolicyNo(String tableType, String tableYYYY, String policyNo)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("policyNo", policyNo);
    Where w = new Where(bKey);
    SelectorOneTable selector = new SelectorOneTable("unpaid" + tableType + tableYYYY, "cclaim", w);
    return selector.select();
  }
}
