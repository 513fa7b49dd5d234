/*
 * Reads replacebenefit rows of the cunderwrite schema for one refuseID. A single-field ByKey with
 * no key number goes through Where to SelectorOneTable, and the result is returned unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectReplacebenefitCunderwrite {

    private final String TABLE = "replacebenefit";
    private final String SCHEMA = "cunderwrite";
    public SelectReplacebenefitCunderwrite(){
        
    }

    public XTempList selectByRefuseID(String refuseID) throws Exception{
        ByKey k = new ByKey();
        k.addKey("refuseID",refuseID);
        XTempList tempList = new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
        return tempList;
    }

}
