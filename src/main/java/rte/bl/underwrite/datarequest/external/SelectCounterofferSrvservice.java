/*
 * Reads the counteroffer table in the srvservice schema for a policyType and policyNo pair, using
 * the same two-column key shape as SelectControlmasterlogMstlogfile but a different table and
 * schema, and returns the selected list unchanged.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCounterofferSrvservice {

  private final String SCHEMA = "srvservice";
  private final String TABLE = "counteroffer";

  public utility.cfile.XTempList selectByPolicyType(
        String policyType,
        String policyNo )
        throws Exception {
       ByKey key = new ByKey();

       key.addKey("policyType",policyType);
       key.addKey("policyNo",policyNo);

       Where where = new Where(key);

       SelectorOneTable selectorOneTable =
         new SelectorOneTable(TABLE,SCHEMA,where);

       XTempList xObjList = selectorOneTable.select();

       return xObjList;
    }
}
