/*
 * Reads the groupreinsmainpol table of the groupreinsurance schema in one of two ways: through a
 * Where built from two empty keys, or filtered on one cpolno value. Each call builds a new ByKey,
 * Where and SelectorOneTable, and returns the selector's list without adding key columns.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectGroupreinsmainpolGroupreinsurance {
	private final String TABLE = "groupreinsmainpol";
	private final String SCHEMA = "groupreinsurance";

	public SelectGroupreinsmainpolGroupreinsurance() {
	}

	public XTempList selectAll() throws Exception {
		ByKey k1 = new ByKey();
		ByKey k2 = new ByKey();		 
		// Both keys stay empty and are handed to the two-key form of Where.
		Where wh = new Where(k1,k2);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		
		return out;
	}

	public XTempList selectByCpolno(String cpolno) throws Exception {
		 //cpolno: Key

		ByKey k1 = new ByKey();
		k1.addKey("cpolno", cpolno);
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		
		return out;
	}
	
}//end of class
