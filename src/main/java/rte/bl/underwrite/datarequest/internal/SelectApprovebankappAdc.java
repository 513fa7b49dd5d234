/*
 * Looks up approvebankapp rows in the adc schema, either by tempPolicyNo with key number 1 or by
 * approveDate with no key number set. Each call builds its own ByKey, Where and SelectorOneTable
 * and returns the select() output unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectApprovebankappAdc {
  private final String TABLE = "approvebankapp";
  private final String SCHEMA = "adc";

  public XTempList selectByTemppolicyNo(String tempPolicyNo) throws Exception {
    ByKey k = new ByKey();
    k.addKey("tempPolicyNo",tempPolicyNo);
    k.setKeyNumber(1);
    Where w = new Where(k);

    // Literal table and schema names repeat the fields, so both must be edited together.
    SelectorOneTable sel = new SelectorOneTable("approvebankapp","adc",w);
    return sel.select();
}

public XTempList selectByApproveDate(String approveDate) throws Exception {
  ByKey k = new ByKey();
  k.addKey("approveDate",approveDate);
  Where w = new Where(k);

  SelectorOneTable sel = new SelectorOneTable("approvebankapp","adc",w);
  return sel.select();
}
}
