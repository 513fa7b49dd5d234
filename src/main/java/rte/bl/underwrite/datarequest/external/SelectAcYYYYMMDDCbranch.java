/*
 * Reads rows from the dated "ac" table in the cbranch schema, naming the table as the prefix plus
 * the caller's yyyymmdd suffix. Searches go by submission number or by branch and pay date, with
 * an optional policy number.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAcYYYYMMDDCbranch {
    private final String TABLE = "ac";
    private final String SCHEMA = "cbranch";
    
    public XTempList selectBySubmitNo(String yyyymmdd,String submitNo)throws Exception{
    	ByKey k1 = new ByKey();
    	k1.addKey("submitNo", submitNo);
    	// Key number 3 is selected for this search on submitNo; the other two methods leave the
    	// key number unset.
    	k1.setKeyNumber(3);
    		
    	SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymmdd, SCHEMA, new Where(k1));
    	XTempList out = sel.select();
    		
    	// This list is keyed by submitNo alone, unlike the six-column key used by the other two
    	// methods.
    	out.addKey(new String[] {"submitNo"});
    	return out;
    }
    
    /**
     * Adds policyNo to the branch and pay-date search of selectByPayDate and attaches the same
     * six-column key, so both results can be handled the same way.
     */
    public XTempList selectByPolicy(String yyyymmdd,String branch,String payDate,String policyNo)throws Exception{
    	ByKey k1 = new ByKey();
    	k1.addKey("branch", branch);
    	k1.addKey("payDate", payDate);
    	k1.addKey("policyNo", policyNo);		
			
    	SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymmdd, SCHEMA, new Where(k1));
    	XTempList out = sel.select();
    		
    	out.addKey(new String[] {"branch","payDate","policyNo","paySeq","acType","dcFlag"});
    	return out;
    }
	
	public XTempList selectByPayDate(String yyyymmdd,String branch,String payDate)throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("branch", branch);
		k1.addKey("payDate", payDate);
			
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymmdd, SCHEMA, new Where(k1));
		XTempList out = sel.select();
 		
		out.addKey(new String[] {"branch","payDate","policyNo","paySeq","acType","dcFlag"});
		return out;
	}
}
