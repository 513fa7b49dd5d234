/*
 * Fetches rows of the train table in the license schema for one citizenID.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTrainLicense {
    private final String TABLE = "train";
    private final String SCHEMA = "license";

    
    public SelectTrainLicense() {
    }
    
    public XTempList selectByCitizenID(String citizenid) throws Exception{
        XTempList out = null;
        ByKey k1 = new ByKey();
        k1.addKey("citizenID", citizenid);
        
        Where wh = new Where(k1);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
        out = sel.select();
        // After the select, addKey is called on the result with citizenID and course_id, and
        // course_id was not part of the filter.
        out.addKey(new String[]{"citizenID","course_id"});
        return out ;
        
    }
}
