/*
 * Reads the cunderwrite dmbenefitaddress table, whose real name is built on each call by appending
 * the caller's yymm text to the base name. Each method builds a ByKey on key number 0, wraps it in
 * a Where and runs one SelectorOneTable select, so calls share no state.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmbenefitaddressYYMMCunderwrite {
    private final String TABLE="dmbenefitaddress";
    private final String SCHEMA="cunderwrite";
    public SelectDmbenefitaddressYYMMCunderwrite(){}
    public XTempList selectByApplicationNo(String yymm,String applicationNo) throws Exception{
        ByKey k = new ByKey();
        k.addKey("applicationNo", applicationNo);
        k.setKeyNumber(0);
        Where wh = new Where(k);
        // TABLE and yymm are joined with no separator or check, so a null yymm puts the text null
        // into the table name.
        SelectorOneTable s = new SelectorOneTable(TABLE+yymm,SCHEMA,wh);
        XTempList out = s.select();
        return out;
    }
    /**
     * Uses the same key number 0 as selectByApplicationNo, with seq added after applicationNo.
     */
    public XTempList selectByKey0(String yymm,String applicationNo ,String seq) throws Exception{
        ByKey k = new ByKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("seq", seq);
        k.setKeyNumber(0);
        Where wh = new Where(k);
        SelectorOneTable s = new SelectorOneTable(TABLE+yymm,SCHEMA,wh);
        XTempList out = s.select();
        return out;
    }
}
