/*
 * Reads commentclosebranch rows in the adc schema through two lookups that share the bankCode and
 * branchCodeClose conditions; one of them also narrows on seq. Unlike several cunderwrite readers,
 * neither sets a key number nor calls addKey on its result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCommentclosebranchAdc {

    private final String TABLE = "commentclosebranch";
    private final String SCHEMA = "adc";

    public XTempList selectByBankCode(String bankCode
                                     ,String branchCodeClose
                                     ,String seq) throws Exception {
            // All three arguments become conditions on one ByKey, added in the order bankCode,
            // branchCodeClose, seq.
            ByKey k = new ByKey();
            k.addKey("bankCode", bankCode);
            k.addKey("branchCodeClose", branchCodeClose);
            k.addKey("seq", seq);
            Where wh = new Where(k);
            SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
            XTempList out = s.select();
            return out;
    }
    public XTempList selectByBranchCodeClose(String bankCode,String branchCodeClose) throws Exception {
            // The same two conditions as above, without seq.
            ByKey k = new ByKey();
            k.addKey("bankCode", bankCode);
            k.addKey("branchCodeClose", branchCodeClose);
            Where wh = new Where(k);
            SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
            XTempList out = s.select();
            return out;
    }
}
