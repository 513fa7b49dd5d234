/*
 * Fetches dmunlockpayment rows in the receipt schema for one policyNo, with no key number set and
 * no addKey call, returning the XTempList from SelectorOneTable.select unchanged.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmunlockpaymentReceipt {

  private final String TABLE = "dmunlockpayment";
  private final String SCHEMA = "receipt";

   public utility.cfile.XTempList selectByPolicyNo(String policyNo)
            throws Exception {
       ByKey key = new ByKey();

       key.addKey("policyNo",policyNo);

       Where wh = new Where(key);

       SelectorOneTable selectorOneTable =
         new SelectorOneTable(TABLE,SCHEMA,wh);

       XTempList xObjList = selectorOneTable.select();

       return xObjList;
    }
}
