/*
 * Fetches rows from the month-suffixed appothertext tables in cunderwrite, either by bookNo alone
 * or by bookNo and messageType together. Both methods append yymm to the table name and return the
 * select() output unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAppothertextYYMMCunderwrite {
        private final String TABLE = "appothertext";
        private final String SCHEMA = "cunderwrite";

        public XTempList selectByBookNo(String yymm,String bookNo) throws Exception {
            ByKey k = new ByKey();
            k.addKey("bookNo",bookNo);
            Where w = new Where(k);

            return new SelectorOneTable(TABLE+yymm,SCHEMA,w).select();
          }

          public XTempList selectByBookNoMessageType(String yymm,String bookNo,String messageType) throws Exception {
            ByKey k = new ByKey();
            k.addKey("bookNo",bookNo);
            // Both columns go into the same key with no key number set, the same as in
            // selectByBookNo.
            k.addKey("messageType",messageType);
            Where w = new Where(k);

            return new SelectorOneTable(TABLE+yymm,SCHEMA,w).select();
        }
}
