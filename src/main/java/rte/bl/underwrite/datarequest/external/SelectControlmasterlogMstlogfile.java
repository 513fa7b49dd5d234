/*
 * Reads the controlmasterlog table of the mstlogfile schema for a policy type and policy number
 * pair. The key takes policyType first and policyNo second with no key number set, and the
 * selected list is returned without addKey.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectControlmasterlogMstlogfile {

  private final String TABLE = "controlmasterlog";
  private final String SCHEMA = "mstlogfile";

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
