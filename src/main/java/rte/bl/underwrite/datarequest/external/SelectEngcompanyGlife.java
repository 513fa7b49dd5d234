/*
 * Looks up the glife engcompany table by polno alone. It indexes the returned list on polno, the
 * same field that selected the rows.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
* <p>Description: Select data from engcompany</p>
*/

public class SelectEngcompanyGlife {
  private final String TABLE  =  "engcompany";
  private final String SCHEMA = "glife";

  /**
   * Select by polno
   */
  public XTempList selectByPolno(String polno)
      throws Exception {
    ByKey key01 = new ByKey();
    key01.addKey("polno", polno);
    Where wh01 = new Where(key01);
    XTempList list =
        new SelectorOneTable(TABLE, SCHEMA, wh01).select();
    
    /**
     * Add Index to XTempList
     */
    list.addKey(new String[] {"polno"});
    return list;
  }


}
