/*
 * Fetches refundrush rows of the cunderwrite schema by bookNo. A one-field ByKey with key number 2
 * is wrapped in a Where and run through a SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRefundrushCunderwrite {

    private final String TABLE = "refundrush";
    private final String SCHEMA = "cunderwrite";
    public SelectRefundrushCunderwrite(){
        
    }

    public XTempList selectByBookNo(String bookNo) throws Exception{
        ByKey k = new ByKey();
        k.addKey("bookNo",bookNo);
        k.setKeyNumber(2);
        Where where = new Where(k);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,where);
        XTempList tempList = s.select();
        // The selector's result is returned as is, with no addKey call on it.
        return tempList;
    }

}
