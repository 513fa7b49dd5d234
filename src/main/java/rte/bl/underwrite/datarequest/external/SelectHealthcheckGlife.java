/*
 * Reads the healthcheck table of the glife schema for one person on one policy. It sets key number
 * 1 on the ByKey and registers policyNo and personid as the result's key columns.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHealthcheckGlife {
		
	private final String TABLE = "healthcheck";
	private final String SCHEMA = "glife";

	public SelectHealthcheckGlife() {
	}
	
	public XTempList selectByPersonid(String policyNo,String personid) throws Exception {
		//policyNo: Key
		//personid: Key
		ByKey k1 = new ByKey();
		k1.addKey("policyNo", policyNo);
		k1.addKey("personid", personid);
		// Key number 1 is set after both column values have been added and before the Where is
		// built.
		k1.setKeyNumber(1);
		
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		out.addKey(new String[]{"policyNo","personid"});
		
		return out;
	}

}//end of class
