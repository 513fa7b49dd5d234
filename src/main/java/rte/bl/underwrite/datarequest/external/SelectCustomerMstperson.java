/*
 * Fetches customer rows from the mstperson schema for one referenceID with key number 1, the same
 * key shape as SelectCompensateidMstperson, and returns the selected list without registering key
 * columns.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCustomerMstperson {

  private final String TABLE = "customer";
  private final String SCHEMA = "mstperson";

  public utility.cfile.XTempList selectByreRerenceID(String referenceID) throws Exception {
       ByKey key = new ByKey();

       key.addKey("referenceID",referenceID);
       key.setKeyNumber(1);
       Where where = new Where(key);

       SelectorOneTable selectorOneTable =
         new SelectorOneTable(TABLE,SCHEMA,where);

       XTempList xObjList = selectorOneTable.select();

       return xObjList;
    }
}
