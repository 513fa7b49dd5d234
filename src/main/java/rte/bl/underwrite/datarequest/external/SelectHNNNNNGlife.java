/*
 * Reads glife tables whose names are "H" followed by a caller-supplied yyMM string. It filters on
 * person id and person type, and the second method also takes two date values. Both methods choose
 * the table per call from that suffix. Both key the returned list on personid, person_type, date
 * and seq.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHNNNNNGlife {
		
	private final String TABLE = "H";
	private final String SCHEMA = "glife";

	public SelectHNNNNNGlife() {
	}
		
	public XTempList selectByPerson_type(String yyMM,String personid,String person_type) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("personid", personid);
		k1.addKey("person_type", person_type);
		
		Where wh = new Where(k1);

		// The suffix is appended with no separator or check, so it must match the end of the table
		// name exactly. A null argument yields "Hnull" through Java string concatenation.
		SelectorOneTable s = new SelectorOneTable( TABLE+yyMM,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		out.addKey(new String[]{"personid","person_type","date","seq"});
		return out;
	}

	public XTempList selectBetweenDate(String yyMM,String personid,String person_type,String startDate,String endDate) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("personid", personid);
		k1.addKey("person_type", person_type);
		k1.addKey("date", startDate);
		
		ByKey k2 = new ByKey();
		k2.addKey("personid", personid);
		k2.addKey("person_type", person_type);
		k2.addKey("date", endDate);
		
		// k1 carries startDate and k2 carries endDate, with the same personid and person_type in
		// both, so only the date differs between the two keys.
		Where wh = new Where(k1,k2);

		SelectorOneTable s = new SelectorOneTable( TABLE+yyMM,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		out.addKey(new String[]{"personid","person_type","date","seq"});
		return out;
	}
}//end of class
