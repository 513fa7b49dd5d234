/*
 * Reads month-suffixed comment tables in the cunderwrite schema. The yymm text is appended to the
 * base name, and the conditions go through ByKey and Where to SelectorOneTable. Before the
 * returned list goes back to the caller, its key columns are set with addKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCommentYYMMCunderwrite{

    private final String TABLE = "comment";
    private final String SCHEMA = "cunderwrite";

    public SelectCommentYYMMCunderwrite(){        
    }

    public XTempList selectByApplicationNo(String yymm,String applicationNo) throws Exception{

        // No separator is added, so a yymm of "XXXX" selects from commentXXXX, and a null yymm
        // selects from commentnull.
        String TABLE_YYMM = TABLE+yymm;
        ByKey key = new ByKey();
        key.addKey("applicationNo",applicationNo);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE_YYMM,SCHEMA,w);
        
        XTempList out = sel.select();
        // The key registered on the result is the single search column.
        out.addKey(new String[] {"applicationNo"});

        return out;
    }

    public XTempList selectBySeqNo(String yymm,String applicationNo,String seqNo) throws Exception{
        String TABLE_YYMM = TABLE + yymm;
        ByKey key = new ByKey();
        key.addKey("applicationNo",applicationNo);
        key.addKey("seqNo",seqNo);
        Where w = new Where(key);
        SelectorOneTable s = new SelectorOneTable(TABLE_YYMM,SCHEMA,w);
        
        XTempList out = s.select();
        // The key columns passed to addKey mirror the two search columns, in the same order.
        out.addKey(new String[] {"applicationNo","seqNo"});

        return out;
    }


}
