/*
 * Fetches rows from the yearly approvepolicy table of cunderwrite whose month column equals the
 * given value. It appends yyyy to the table name and returns the select() output unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectApprovepolicyYYYYCunderwrite {
        private final String TABLE = "approvepolicy";
        private final String SCHEMA = "cunderwrite";
        public XTempList selectByMonth(String yyyy,String month) throws Exception {
          ByKey k = new ByKey();
          k.addKey("month",month);
          Where w = new Where(k);

          SelectorOneTable sel = new SelectorOneTable(TABLE+yyyy,SCHEMA,w);
          return sel.select();
       }
}
