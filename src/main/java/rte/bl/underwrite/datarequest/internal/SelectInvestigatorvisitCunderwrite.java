/*
 * Reads investigatorvisit rows in cunderwrite by case type and reference number, optionally
 * narrowed further by request date. Both methods put every filter column into a single ByKey and
 * register the same four key columns on the result, so their outputs share one key layout.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//-- table list -------------------------------
// investigatorvisit : RT
// ---------------------------------------------
public class SelectInvestigatorvisitCunderwrite {
    private final String TABLE = "investigatorvisit";
    private final String SCHEMA = "cunderwrite";

    // ----------------------------------------------
    // t = 01, 02, 03
    // n = applicationNoFull, claimNo, policyNo
    // ----------------------------------------------
    public XTempList selectByReferenceNo(String caseType
        , String referenceNo) throws Exception {
        
        ByKey k1 = new ByKey();
        k1.addKey("caseType",caseType); 
        k1.addKey("referenceNo",referenceNo);
        Where wh = new Where(k1);
        
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        
        XTempList out = s.select();
        // visitDate is registered on the result although neither method filters on it.
        out.addKey(new String[] {"caseType","referenceNo","requestDate","visitDate"});
        return out;
        
    }
    
    public XTempList selectByRequestDate(String caseType
        , String referenceNo
        , String requestDate) throws Exception {
        
        // The filter is that of selectByReferenceNo plus requestDate, with all three values in one
        // ByKey.
        ByKey k1 = new ByKey();
        k1.addKey("caseType",caseType); 
        k1.addKey("referenceNo",referenceNo);
        k1.addKey("requestDate",requestDate);
        Where wh = new Where(k1);
        
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        
        XTempList out = s.select();
        out.addKey(new String[] {"caseType","referenceNo","requestDate","visitDate"});
        return out;
        
    } 
 
}
