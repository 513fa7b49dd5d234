/*
 * Reads payinapproveloan rows in the adc schema that match a branchTL, bankCode and loanID
 * together. The three fields are added in that order to one ByKey with key number 1, and the
 * XTempList from SelectorOneTable.select is returned.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPayinapproveloanAdc {

    private final String TABLE = "payinapproveloan";
    private final String SCHEMA = "adc";

    public XTempList selectByLoanID(String branchTL, String bankCode, String loanID) throws Exception {
        //Branch Code, Bank Code, Loan ID
        ByKey k1 = new ByKey();
        k1.addKey("branchTL", branchTL);
        k1.addKey("bankCode", bankCode);
        k1.addKey("loanID", loanID);
        k1.setKeyNumber(1);

        Where where = new Where(k1);
        SelectorOneTable selector = new SelectorOneTable(TABLE, SCHEMA, where);
        return selector.select();
    }
}
