/*
 * Looks up rows by policyNo alone in a cclaim table named "dth" followed directly by typepol and
 * then yymm. For example, typepol "T" with yymm "M" reads table "dthTM".
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDthCclaim {
	private final String TABLE  = "dth";
	private final String SCHEMA = "cclaim";
	
	public XTempList selectByPolicyNo (String typepol
										,String yymm
										,String policyNo)
		throws Exception {

		ByKey key01 = new ByKey();
		key01.addKey("policyNo", policyNo);
		Where wh01 = new Where(key01);
		SelectorOneTable sel01 =
			new SelectorOneTable(TABLE+typepol+yymm, SCHEMA, wh01);
		XTempList out01 = sel01.select();
		
		return out01;
	}
	
}
