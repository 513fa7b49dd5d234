/*
 * Reads the histrpctrl table of the receipt schema either by policy number or by rpNo. The policy
 * lookup sets key number 3 and registers policyNo as the result key. The rpNo lookup does neither
 * and returns the selector's list directly.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHistrpctrlReceipt {
	
	private final String TABLE = "histrpctrl";
	private final String SCHEMA = "receipt";

	public SelectHistrpctrlReceipt() {

	}
	
	public XTempList selectByPolicyNo(String policyNo	) throws Exception {
		
		XTempList out=null;;
		
		ByKey k1 = new ByKey();
		k1.addKey("policyNo", policyNo);
		// Key number 3 is set for the policy lookup only.
		k1.setKeyNumber(3);
		
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		out = s.select();
		out.addKey(new String[]{"policyNo"});
		return out;
	}
	public XTempList selectByRpNo(String rpNo) throws Exception {
		
		ByKey k = new ByKey();  
		// No key number is set and no key columns are added to the returned list.
		k.addKey("rpNo",rpNo); 
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable( TABLE,SCHEMA, w );
		return sel.select();
	}
}
