/*
 * Queries the history table of the groupreinsurance schema by month string, by policy number, or
 * by policy number with person id and person type. The yyyymm lookup leaves the ByKey's key number
 * unset, while the two policy-based lookups set it to 1. None of the three adds key columns to the
 * returned list.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHistoryGroupreinsurance {
	
	private final String TABLE = "history";
	private final String SCHEMA = "groupreinsurance";

	public SelectHistoryGroupreinsurance() {
	}

	public XTempList selectByYyyymm(String yyyymm) throws Exception {
		 //yyyymm: Key

		ByKey k1 = new ByKey();
		// The month value is passed through as a plain column value; it does not choose the table
		// name.
		k1.addKey("yyyymm", yyyymm);
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		
		return out;
	}

	public XTempList selectByPolno(String polno) throws Exception {
		 //polno: Key

		ByKey k1 = new ByKey();
		k1.addKey("polno", polno);
		// Key number 1 is used here and in the three-column lookup below.
		k1.setKeyNumber(1);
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
		k1.addKey("personType", personType);
		// The three column values share one ByKey, and its key number is set after all of them are
		// added.
		k1.setKeyNumber(1);
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		
		return out;
	}
}//end of class
