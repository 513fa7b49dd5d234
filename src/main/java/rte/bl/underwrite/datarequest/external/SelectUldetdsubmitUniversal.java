/*
 * Fetches uldetdsubmit rows from the universal schema for one rpNo. It builds a one-field ByKey,
 * wraps it in a Where and returns the SelectorOneTable result with no addKey call and no key
 * number set.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUldetdsubmitUniversal {
    private final String TABLE_NAME = "uldetdsubmit";
    private final String SCHEMA_NAME = "universal";

    public SelectUldetdsubmitUniversal() {
    }
    
    public XTempList selectByrpNo(String rpNo)throws Exception{
       ByKey key = new ByKey();
      key.addKey("rpNo",rpNo);
      
      Where where = new Where(key);
      SelectorOneTable sel = new SelectorOneTable(TABLE_NAME,SCHEMA_NAME,where);
      XTempList out = sel.select();
      return out;
    }
}
