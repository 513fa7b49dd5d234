/*
 * Looks up rows in the yearly appmedical table of the cunderwrite schema by exact applicationNo.
 * It builds a one-column ByKey and a SelectorOneTable on the table name with the caller's yyyy
 * appended, and returns select() as is.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAppmedicalYYYYCunderwrite {
     private final String TABLE = "appmedical";
     private final String SCHEMA = "cunderwrite";

     public XTempList selectByApplicationNo(String yyyy,String applicationNo) throws Exception {
        ByKey k = new ByKey();
        k.addKey("applicationNo",applicationNo);
         Where w = new Where(k);

        SelectorOneTable sel = new SelectorOneTable(TABLE+yyyy,SCHEMA,w);
        return sel.select();
    }
}
