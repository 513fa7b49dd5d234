/*
 * Reads exprefund rows from the cunderwrite schema for a span of years given as two yyyy values,
 * then registers yyyy and companyCode on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectExprefundCunderwrite {

	private final String TABLE = "exprefund";
	private final String SCHEMA = "cunderwrite";
	public SelectExprefundCunderwrite() {
	}
	public XTempList selectBetweenYear(String sYear,String eYear)throws Exception{
		// The first key holds sYear and the second eYear, and neither sets a key number.
		ByKey k1=new ByKey();
		k1.addKey("yyyy",sYear);
		ByKey k2=new ByKey();
		k2.addKey("yyyy",eYear);
		Where w=new Where(k1,k2);
		SelectorOneTable sel=new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		out.addKey(new String[]{"yyyy","companyCode"});
		return out;
	}
}
