package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Lookups on the rekpfile table in the cunderwrite schema.
 */
public class SelectRekpfileCunderwrite {

    private final String TABLE = "rekpfile";
    private final String SCHEMA = "cunderwrite";
    public SelectRekpfileCunderwrite(){
        
    }

    public XTempList selectByBranch(String branch) throws Exception{
        ByKey k = new ByKey();
        k.addKey("branch",branch);
        k.setKeyNumber(2);
        Where wh = new Where(k);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = sel.select();
        return out;
    }

    /**
     * Both lookups use key number 2; here reserve narrows the branch match further.
     */
    public XTempList selectByBranchReserve(String branch, String reserve) throws Exception{
        ByKey k = new ByKey();
        k.addKey("branch",branch);
        k.addKey("reserve",reserve);
        k.setKeyNumber(2);
        Where wh = new Where(k);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = sel.select();
        return out;
    }

}
