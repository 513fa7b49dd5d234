/*
 * Looks up rows of the gname table in the glife schema, either by policy number and year or by
 * those two plus a group number. Each method fills one ByKey, wraps it in a Where and runs a
 * SelectorOneTable. Each then registers polno, polyear and groupno as key columns on the returned
 * list.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectGnameGlife {
		
	private final String TABLE = "gname";
	private final String SCHEMA = "glife";

	public SelectGnameGlife() {
	}
	
	public XTempList selectByPolyear(String polno,String polyear) throws Exception {
		//polno: Key
		//polyear: Key
		ByKey k1 = new ByKey();
		k1.addKey("polno", polno);
		k1.addKey("polyear", polyear);
		
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		// The result key has three columns: groupno is added to the two columns used in the
		// filter.
		out.addKey(new String[]{"polno","polyear","groupno"});
		
		return out;
	}
	public XTempList selectByGroupno(String polno,String polyear,String groupno) throws Exception {
		//polno: Key
		//polyear: Key
		ByKey k1 = new ByKey();
		k1.addKey("polno", polno);
		k1.addKey("polyear", polyear);
		k1.addKey("groupno", groupno);
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		out.addKey(new String[]{"polno","polyear","groupno"});
		
		return out;
	}

}//end of class
