/*
 * Reads the cunderwrite dmconsultfile table by application number, with no key number set, or by
 * transaction date on key number 2. Each method returns the select result directly.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmconsultfileCunderwrite {
    private final String TABLE="dmconsultfile";
    private final String SCHEMA="cunderwrite";
    public SelectDmconsultfileCunderwrite(){}
    /**
     * No setKeyNumber call, so applicationNo is matched under ByKey's default key number.
     */
    public XTempList selectByApplicationNo(String applicationNo)throws Exception{
        ByKey key = new ByKey();
        key.addKey("applicationNo",applicationNo);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
        return sel.select();
    }
    /**
     * transDate is matched on key number 2.
     */
    public XTempList selectByTransDate(String transDate)throws Exception{
        ByKey key = new ByKey();
        key.addKey("transDate",transDate);
        key.setKeyNumber(2);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
        return sel.select();
    }
}
