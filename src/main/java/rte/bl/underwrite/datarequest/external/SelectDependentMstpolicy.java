/*
 * Reads the dependent table of the mstpolicy schema by policyNo or by nameID, each time wrapping a
 * one-column key in a Where and returning SelectorOneTable's list without addKey.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDependentMstpolicy {

  private final String TABLE = "dependent";
  private final String SCHEMA = "mstpolicy";

  public utility.cfile.XTempList selectByPolicyNo(String policyNo) throws Exception {
       ByKey key = new ByKey();

       // No key number is set for policyNo, whereas the nameID lookup below sets key number 1.
       key.addKey("policyNo",policyNo);

       Where where = new Where(key);

       SelectorOneTable selectorOneTable =
         new SelectorOneTable(TABLE,SCHEMA,where);

       XTempList xObjList = selectorOneTable.select();

       return xObjList;
    }

  public utility.cfile.XTempList selectByNameID(String nameID) throws Exception {
       ByKey key = new ByKey();

       key.addKey("nameID",nameID);
       key.setKeyNumber(1);
       Where where = new Where(key);

       SelectorOneTable selectorOneTable =
         new SelectorOneTable(TABLE,SCHEMA,where);

       XTempList xObjList = selectorOneTable.select();

       return xObjList;
    }
}
