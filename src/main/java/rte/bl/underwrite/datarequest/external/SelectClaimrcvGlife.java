/*
 * Queries the claimrcv table of the glife schema by recvno or by polno, and each method calls
 * addKey on the returned list with column names before handing it back. Only selectByPolno sets a
 * key number, 2.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClaimrcvGlife {

  private final String TABLE = "claimrcv";
  private final String SCHEMA = "glife";

  public utility.cfile.XTempList selectByRecvno( String recvno )throws Exception{

    ByKey key = new ByKey();
    key.addKey("recvno",recvno);

    Where where = new Where(key);

    SelectorOneTable selectorOneTable = new SelectorOneTable(TABLE,SCHEMA,where);

    XTempList xObjList = selectorOneTable.select();
    // addKey runs after select on the result list, so it labels the list and does not change the
    // query that already ran.
    xObjList.addKey(new String[]{"recvno"});

    return xObjList;
  }

  public utility.cfile.XTempList selectByPolno( String polno )throws Exception{
    
    ByKey key = new ByKey();
    key.addKey("polno",polno);
    key.setKeyNumber(2);

    Where where = new Where(key);

    SelectorOneTable selectorOneTable = new SelectorOneTable(TABLE,SCHEMA,where);

    XTempList xObjList = selectorOneTable.select();
    // Only polno is matched, yet five column names are registered, so the list is keyed by more
    // columns than the lookup used.
    xObjList.addKey(new String[]{"polno",
                                 "claim_type",
                                 "health_type",
                                 "idno",
                                 "person_type"});

    return xObjList;
  }
}
