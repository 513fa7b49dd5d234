/*
 * Reads rows from a claim table in the groupreinsurance schema whose name is the fixed prefix
 * followed by the caller's year-month string, so each call picks its table by concatenation. Both
 * methods build a key, wrap it in a Where and return the list from SelectorOneTable.select
 * unchanged.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClaimYYYYMMGroupreinsurance {

  private final String TABLE = "claim";
  private final String SCHEMA = "groupreinsurance";

  public utility.cfile.XTempList selectAll( String yyyymm )
        throws Exception {

       // No column is added to this key, so the Where carries no column values, unlike
       // selectByTransactionID.
       ByKey key = new ByKey();

       Where where =
         new Where(key);

       SelectorOneTable selectorOneTable =
         new SelectorOneTable((TABLE + yyyymm),SCHEMA,where);

       XTempList xObjList = selectorOneTable.select();

       return xObjList;
  }

  public utility.cfile.XTempList selectByTransactionID( String yyyymm, 
                                                        String transactionID )
        throws Exception {

       ByKey key = new ByKey();
       key.addKey("transactionID",transactionID);

       Where where =
         new Where(key);

       // The suffix is appended with no separator, and a null yyyymm becomes the text null through
       // Java string concatenation.
       SelectorOneTable selectorOneTable =
         new SelectorOneTable((TABLE + yyyymm),SCHEMA,where);

       XTempList xObjList = selectorOneTable.select();

       return xObjList;
  }

}
