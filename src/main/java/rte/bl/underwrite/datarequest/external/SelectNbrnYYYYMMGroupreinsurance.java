/*
 * Reads a per-period nbrn table of the groupreinsurance schema, whose name is "nbrn" followed by
 * the yyyymm argument. The three methods narrow the key step by step: no field, then endorseNo,
 * then endorseNo and transactionID. None of them sets a key number or calls addKey on the result.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

// Nbrn_Groupreinsurance
public class SelectNbrnYYYYMMGroupreinsurance
{
  private final String TABLE = "nbrn"; // Nbrn
  private final String SCHEMA = "groupreinsurance"; // Groupreinsurance

  public SelectNbrnYYYYMMGroupreinsurance()
  {
  }

  /**
   * An empty ByKey is passed, so no field value constrains the Where.
   */
  public XTempList selectAll(String yyyymm) throws Exception
  {
    ByKey k = new ByKey();
    Where where = new Where(k);
    SelectorOneTable selector = new SelectorOneTable(TABLE + yyyymm, SCHEMA, where);
    XTempList list = selector.select();
    return list;
  }

  public XTempList selectByEndorseNo(String yyyymm, String endorseNo) throws Exception
  {
    ByKey k = new ByKey();
    k.addKey("endorseNo", endorseNo);
    Where where = new Where(k);
    SelectorOneTable selector = new SelectorOneTable(TABLE + yyyymm, SCHEMA, where);
    XTempList list = selector.select();
    return list;
  }
  
  /**
   * endorseNo is added before transactionID, and that is the order the fields take within the one
   * key.
   */
  public XTempList selectByTransactionID(String yyyymm, String endorseNo, String transactionID) throws Exception
  {
    ByKey k = new ByKey();
    k.addKey("endorseNo", endorseNo);
    k.addKey("transactionID", transactionID);
    Where where = new Where(k);
    SelectorOneTable selector = new SelectorOneTable(TABLE + yyyymm, SCHEMA, where);
    XTempList list = selector.select();
    return list;
  }

}
