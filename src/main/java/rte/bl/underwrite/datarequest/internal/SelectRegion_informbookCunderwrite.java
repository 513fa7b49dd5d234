/*
 * Reads region_informbook rows of the cunderwrite schema that match a branch and tempPolicyNo
 * pair, passing both fields in one ByKey through Where to SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRegion_informbookCunderwrite {

    private final String TABLE = "region_informbook";
    private final String SCHEMA = "cunderwrite";
    public SelectRegion_informbookCunderwrite(){
        
    }

    public XTempList selectByKey1(String branch, String tempPolicyNo) throws Exception{
        ByKey k = new ByKey();
        // Key number 1 is set before the fields are added, the reverse of the order most classes
        // in this package use.
        k.setKeyNumber(1);
        k.addKey("branch",branch);
        k.addKey("tempPolicyNo",tempPolicyNo);
        Where where = new Where(k);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,where);
        XTempList tempList = s.select();
        return tempList;
    }

}
