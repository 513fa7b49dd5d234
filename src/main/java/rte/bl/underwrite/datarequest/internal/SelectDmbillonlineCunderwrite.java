/*
 * Fetches rows from the cunderwrite dmbillonline table in two ways. Policy number alone or with a
 * pay period uses key number 0, and bank code with pay date uses key number 1. Each method is one
 * select built from new ByKey, Where and SelectorOneTable objects.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmbillonlineCunderwrite{
    private final String TABLE="dmbillonline";
    private final String SCHEMA="cunderwrite";

    public SelectDmbillonlineCunderwrite(){}

    public XTempList selectByPolicyNo(String policyNo)throws Exception{
        ByKey key = new ByKey();
        key.addKey("policyNo", policyNo);
        key.setKeyNumber(0);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }

    /**
     * This overload of selectByPolicyNo keeps key number 0 and adds payPeriod after policyNo. The
     * two overloads differ only by that extra field.
     */
    public XTempList selectByPolicyNo(String policyNo,String payPeriod)throws Exception{
        ByKey key = new ByKey();
        key.addKey("policyNo", policyNo);
        key.addKey("payPeriod", payPeriod);
        key.setKeyNumber(0);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }

    /**
     * Uses key number 1, separate from the policyNo lookups, with bankCode placed before payDate.
     */
    public XTempList selectByBankCode(String bankCode,String payDate)throws Exception{
        ByKey key = new ByKey();
        key.addKey("bankCode", bankCode);
        key.addKey("payDate", payDate);
        key.setKeyNumber(1);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }
    

}
