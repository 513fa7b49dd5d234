/*
 * Queries the investigation table of cunderwrite in five ways: all rows, by case type and
 * reference number, by a request-date pair, by a single request date, and by status with order
 * number. Each method assembles ByKey filters, wraps them in a Where, runs one
 * SelectorOneTable.select and then names key columns on the result with addKey. The methods share
 * only the constant table and schema names, so they can be called in any order.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//-- table list -------------------------------
// investigation : RT
// ---------------------------------------------
public class SelectInvestigationCunderwrite {
    private final String TABLE = "investigation";
    private final String SCHEMA = "cunderwrite";
   
    public XTempList selectAll() throws Exception {
        
        // An empty ByKey means no column values reach the Where; requestDate is the single column
        // named on the result.
        ByKey k1 = new ByKey();
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        
        XTempList out = s.select();
        out.addKey(new String[] {"requestDate"});
        return out;
        
    }
    
    // ----------------------------------------------
    // t = 01, 02, 03
    // n = applicationNoFull, claimNo, policyNo
    // ----------------------------------------------
    public XTempList selectByReferenceNo(String caseType
        , String referenceNo) throws Exception {
        // caseType and referenceNo go into one ByKey, so a single Where holds the pair.
        ByKey k1 = new ByKey();
        k1.addKey("caseType",caseType); 
        k1.addKey("referenceNo",referenceNo);
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = s.select();
        // requestDate is registered after caseType and referenceNo even though it is not a filter
        // here.
        out.addKey(new String[] {"caseType","referenceNo","requestDate"});
        return out;
        
    }
    
    // ---------------------------------------------
    // start_date = "00:00:00"
    // end_date =   "23:59:59"
    //----------------------------------------------
    public XTempList selectBetweenRequestDate(String startDate
        , String endDate) throws Exception {
        ByKey k1 = new ByKey();
         // Both bounds set key number 3, the same number selectByRequestDate uses for its single
         // requestDate value.
         k1.addKey("requestDate",startDate); k1.setKeyNumber(3);
        ByKey k2 = new ByKey();
         k2.addKey("requestDate",endDate); k2.setKeyNumber(3);
       
        // k1 with startDate goes first and k2 with endDate second; passing the dates in the other
        // order hands Where its bounds reversed.
        Where w = new Where(k1,k2);
        
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,w);
        XTempList out = s.select();
        out.addKey(new String[]{"requestDate"});
        return out;
        
    }
 
    // ----------------------------------------------
    // d = "%20081027%"
    //----------------------------------------------
    public XTempList selectByRequestDate(String requestDate) throws Exception {
        ByKey k1 = new ByKey();
        // The value goes in unmodified, so any pattern characters such as the percent signs in the
        // example above must come from the caller.
        k1.addKey("requestDate",requestDate); k1.setKeyNumber(3);

        Where w = new Where(k1);

        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,w);
        XTempList out = s.select();
        out.addKey(new String[]{"requestDate"});
        return out;
    }
    
    // ---------------------------------------------
    // s = 00
    // m = 200811000001
    //----------------------------------------------
    public XTempList selectByOrderNo(String status,String orderNo) throws Exception {
        
        ByKey k1 = new ByKey();
        k1.addKey("status",status);
        // setKeyNumber(1) is called after both columns are added, and status and orderNo sit in
        // the same ByKey.
        k1.addKey("orderNo",orderNo); k1.setKeyNumber(1);
        Where w = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,w);
        
        XTempList out = s.select();
        out.addKey(new String[]{"status","orderNo"});
        return out;
    }
 
}
