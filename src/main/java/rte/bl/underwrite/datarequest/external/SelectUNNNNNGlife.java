/*
 * Reads person rows from a glife table named "U" plus a caller-given suffix. The query filters on
 * personid, person_type and seq, then calls addKey on the result with those same three names.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUNNNNNGlife {
    
    private final String TABLE = "U";
    private final String SCHEMA = "glife";
    
    public SelectUNNNNNGlife() {
    }
    
    public XTempList selectBySeq(String suffixTable,String personid,
                                                  String person_type,String seq)throws Exception{
        ByKey key = new ByKey();
        key.addKey("personid", personid);
        key.addKey("person_type",person_type);
        key.addKey("seq", seq);

        Where where = new Where(key);
        // The suffix is appended with no separator, so suffix "00001" gives table "U00001".
        SelectorOneTable sel = 
            new SelectorOneTable(TABLE+suffixTable, SCHEMA, where);
        XTempList out = sel.select();
        out.addKey(new String[]{"personid","person_type","seq"});
        return out;
    } 
}
