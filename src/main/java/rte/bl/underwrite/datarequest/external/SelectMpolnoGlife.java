/*
 * Looks up the mpolno table of the glife schema by mpolno or by cpolno. Each method builds a
 * one-field key, selects through SelectorOneTable and registers key fields on the result.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

// Mpolno_Glife
public class SelectMpolnoGlife 
{
  private final String TABLE = "mpolno"; // Mpolno
  private final String SCHEMA = "glife";  // Glife

  public SelectMpolnoGlife()
  {
  }
  
  /**
   * No key number is set here, while selectByCpolno sets 1. The result gets both mpolno and cpolno
   * as key fields, even though only mpolno was searched on.
   */
  public XTempList selectByMpolno(String mpolno) throws Exception
  {
    ByKey k = new ByKey();
    k.addKey("mpolno", mpolno);
    Where where = new Where(k);
    SelectorOneTable selector = new SelectorOneTable(TABLE, SCHEMA, where);
    XTempList list = selector.select();
    list.addKey(new String[]{"mpolno", "cpolno"});
    return list;
  }
  
  public XTempList selectByCpolno(String cpolno) throws Exception
  {
    ByKey k = new ByKey();
    k.addKey("cpolno", cpolno);
    // Key number 1 goes with the cpolno search; selectByMpolno leaves the key number unset.
    k.setKeyNumber(1);
    Where where = new Where(k);
    SelectorOneTable selector = new SelectorOneTable(TABLE, SCHEMA, where);
    XTempList list = selector.select();
    list.addKey(new String[]{"cpolno"});
    return list;
  }
}
