/*
 * Reads the cunderwrite dmbenefitphone table, whose name is the base name followed directly by the
 * caller's yymm text. Each call runs a single select through a fresh ByKey, Where and
 * SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmbenefitphoneYYMMCunderwrite{
    private final String TABLE="dmbenefitphone";
    private final String SCHEMA="cunderwrite";
    public SelectDmbenefitphoneYYMMCunderwrite(){}
    public XTempList selectByApplicationNo(String yymm,String applicationNo)throws Exception{
        ByKey k = new ByKey();
        k.addKey("applicationNo", applicationNo);
        k.setKeyNumber(0);
        Where wh = new Where(k);
        SelectorOneTable s = new SelectorOneTable(TABLE+yymm,SCHEMA,wh);
        XTempList out = s.select();
        return out;
    }
    /**
     * Uses key number 1 for the applicationNo and seq pair, while selectByApplicationNo uses key
     * number 0. Changing either number changes which key the search is built on.
     */
    public XTempList selectBykey1(String yymm,String applicationNo,String seq)throws Exception{
        ByKey k = new ByKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("seq", seq);
        k.setKeyNumber(1);
        Where wh = new Where(k);
        SelectorOneTable s = new SelectorOneTable(TABLE+yymm,SCHEMA,wh);
        XTempList out = s.select();
        return out;
    }
}
