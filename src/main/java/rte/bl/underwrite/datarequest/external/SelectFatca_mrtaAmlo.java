/*
 * Reads the amlo fatca_mrta table either by policyNo with no key number or by idNo on key number
 * 1. Both methods return the selector's list without an index.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectFatca_mrtaAmlo {
	private final String TABLE = "fatca_mrta";
	private final String SCHEMA = "amlo";
	
	public XTempList selectByPolicyNo (String policyNo)   
		throws Exception {
										  
		ByKey key01 = new ByKey();			
		key01.addKey("policyNo", policyNo);
	
		  
		Where wh01 = new Where(key01);		  
		SelectorOneTable sel01 =
			new SelectorOneTable(TABLE, SCHEMA, wh01);
		XTempList out01 = sel01.select();
		return out01;
	}
	
	public XTempList selectByIdNo (String idNo) 
		throws Exception {

		// idNo is set on key number 1, the same setup as the idNo lookup on the fatca table.
		ByKey key01 = new ByKey();
		key01.addKey("idNo", idNo);
		key01.setKeyNumber(1);
		Where wh01 = new Where(key01);
		SelectorOneTable sel01 =
				new SelectorOneTable(TABLE, SCHEMA, wh01);
		XTempList out01 = sel01.select();
		return out01;
	}

}
