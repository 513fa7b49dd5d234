/*
 * Reads payin rows in the adc schema by temporary policy number, by branch, bank and matched date,
 * by two pay dates or two matched dates, or by teller. Each method fills one or two ByKey objects,
 * sets a key number, wraps them in a Where and returns the XTempList from SelectorOneTable.select.
 * The two-key methods give both keys the same fields and key number and differ only in the date
 * value. Only the pay-date pair can add a separate branch Condition.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.ConditionEqual;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPayinAdc {

    private final String TABLE = "payin";
    private final String SCHEMA = "adc";

    public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception {
        ByKey k1 = new ByKey();
        k1.setKeyNumber(1);
        k1.addKey("tempPolicyNo", tempPolicyNo);
        k1.setKeyNumber(1);
        Where where = new Where(k1);

        SelectorOneTable selector = new SelectorOneTable(TABLE, SCHEMA, where);
        return selector.select();
    }

    public XTempList selectByMatchedDate(String branchTL, String bankCode, String matchedDate) throws Exception {
        //Branch Code, Bank Code, Matched Date
        ByKey k = new ByKey();
        k.addKey("branchTL", branchTL);
        k.addKey("bankCode", bankCode);
        k.addKey("matchedDate", matchedDate);
        // Key number 4 is shared with selectBetweenMatchedDate, which builds both of its keys from
        // these same three fields.
        k.setKeyNumber(4);
        Where w = new Where(k);

        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        return sel.select();
    }

    public XTempList selectBetweenPayDate(String branchTL, String bankCode, String payDate1, String payDate2) throws Exception {
        // c stays null unless branchTL holds non-blank text. For example, "  " trims to length 0,
        // so a blank branch adds no filter.
        Condition[] c = null;
        if (branchTL != null && branchTL.trim().length() > 0) {
            c = new Condition[1];
            c[0] = new ConditionEqual(new ByKey("branchTL", branchTL));
        }
        // branchTL is left out of both keys here, unlike in the matched-date pair, and reaches the
        // query only through c.
        ByKey k1 = new ByKey();
        k1.addKey("bankCode", bankCode);
        k1.addKey("payDate", payDate1);
        k1.setKeyNumber(3);

        ByKey k2 = new ByKey();
        k2.addKey("bankCode", bankCode);
        k2.addKey("payDate", payDate2);
        k2.setKeyNumber(3);
        // With no condition the three-argument SelectorOneTable constructor is used; otherwise the
        // array with its single ConditionEqual is passed as a fourth argument.
        if (c == null) {
            SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, new Where(k1, k2));
            return sel.select();
        } else {
            SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, new Where(k1, k2), c);
            return sel.select();
        }

    }

    public XTempList selectBetweenMatchedDate(String branchTL, String bankCode, String matchedDate1, String matchedDate2) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("branchTL", branchTL);
        k1.addKey("bankCode", bankCode);
        k1.addKey("matchedDate", matchedDate1);
        k1.setKeyNumber(4);

        ByKey k2 = new ByKey();
        k2.addKey("branchTL", branchTL);
        k2.addKey("bankCode", bankCode);
        k2.addKey("matchedDate", matchedDate2);
        k2.setKeyNumber(4);

        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, new Where(k1, k2));
        return sel.select();
    }

    public XTempList selectByTellerNo(String bankCode, String payDate, String tellerNo) throws Exception {
        ByKey k = new ByKey();

        k.addKey("bankCode", bankCode);
        k.addKey("payDate", payDate);
        k.addKey("tellerNo", tellerNo);
        // Key number 3 is also used by the pay-date keys, here with tellerNo added after bankCode
        // and payDate.
        k.setKeyNumber(3);

        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, new Where(k));
        return sel.select();
    }
}
