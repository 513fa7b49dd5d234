/*
 * Queries a delegate table in the srvservice schema whose name appends the caller's type string,
 * either by referenceID with key number 1 or by delegate first and last name with key number 2.
 * Neither method calls addKey on the result.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDelegateTTTTSrvservice {

  private final String SCHEMA = "srvservice";
  private final String TABLE = "delegate";

  /**
   * type is never a key column; it is used only to build the table name.
   */
  public utility.cfile.XTempList selectByreferenceID( String type ,String referenceID ) throws Exception {
       ByKey key = new ByKey();

       key.addKey("referenceID",referenceID);
       key.setKeyNumber(1);
       Where where = new Where(key);

       SelectorOneTable selectorOneTable =
         new SelectorOneTable(TABLE+type,SCHEMA,where);

       XTempList xObjList = selectorOneTable.select();

       return xObjList;
    }


  public utility.cfile.XTempList selectByDelegateName(
            String type,
            String delegateFirstName, String delegateLastName ) throws Exception {
       ByKey key = new ByKey();

       key.addKey("delegateFirstName",delegateFirstName);
       key.addKey("delegateLastName",delegateLastName);
       // Both name parts go into one key, first name before last name, under key number 2.
       key.setKeyNumber(2);

       Where where = new Where(key);

       SelectorOneTable selectorOneTable =
         new SelectorOneTable(TABLE+type,SCHEMA,where);

       XTempList xObjList = selectorOneTable.select();

       return xObjList;
    }


}
