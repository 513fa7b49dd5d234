/*
 * Reads the groupreinsureremark table of the groupreinsurance schema for one policy number, then
 * registers polno and seq as the key columns of the returned list.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectGroupreinsureremarkGroupreinsurance {
	private final String TABLE = "groupreinsureremark";
	private final String SCHEMA = "groupreinsurance";

	public SelectGroupreinsureremarkGroupreinsurance() {
	}

	public XTempList selectByPolno(String polno) throws Exception {

		ByKey k1 = new ByKey();
		k1.addKey("polno", polno);
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		// The result key adds seq, a column that is not part of the filter.
		out.addKey(new String[]{"polno","seq"});
		
		return out;
	}
}//end of class
