/*
 * Reads rows of table insured in schema glife by policy number, optionally narrowed to one policy
 * year, on the default key number. Both methods add polno and polyear as keys on the result, so
 * lists from either call carry the same key columns.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectInsuredGlife {

	private final String TABLE = "insured";
	private final String SCHEMA = "glife";
	
	public XTempList selectByPolno(String polno) throws Exception {
		ByKey key = new ByKey();
		key.addKey("polno", polno);
		Where where = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA, where);
		XTempList l = sel.select();			
		l.addKey(new String[] {"polno","polyear"});
		return l;
	}
	
	public XTempList selectByPolyear(String polno, String polyear) throws Exception{
		ByKey key = new ByKey();
		key.addKey("polno", polno);
		key.addKey("polyear", polyear);
		Where where = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,where);
		XTempList l= sel.select();
		l.addKey(new String[] {"polno","polyear"});
		return l;
	}
	
}
