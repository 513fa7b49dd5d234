/*
 * Reads the groupreinsperson table of the groupreinsurance schema, either by policy number alone
 * or by policy number, person id and person type. Both methods build one ByKey, wrap it in a
 * Where, run a SelectorOneTable on this table and return its list as is.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectGroupreinspersonGroupreinsurance {
		
	private final String TABLE = "groupreinsperson";
	private final String SCHEMA = "groupreinsurance";

	public SelectGroupreinspersonGroupreinsurance() {
	}
		
	public XTempList selectByPolno(String polno) throws Exception {
		//polno: Key

		ByKey k1 = new ByKey();
		k1.addKey("polno", polno);
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		
		return out;
	}

	public XTempList selectByPersonType(String polno,String personid,String personType) throws Exception {
		//polno: Key

		ByKey k1 = new ByKey();
		k1.addKey("polno", polno);
		k1.addKey("personid", personid);
		// The filter uses polno, personid and personType together in one ByKey, so all three
		// values narrow the query.
		k1.addKey("personType", personType);
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		
		return out;
	}
}//end of class
