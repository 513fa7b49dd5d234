/*
 * Reads the rows of the glife_remark table in the reinsurance schema that match one reinsure_no.
 * The number becomes the only column value of a ByKey, the ByKey is wrapped in a Where, and a
 * SelectorOneTable runs the query and returns its list unchanged.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectGlife_remarkReinsurance {
	private final String TABLE = "glife_remark";
	private final String SCHEMA = "reinsurance";

	public SelectGlife_remarkReinsurance() {
	}

	public XTempList selectByReinsure_no(String reinsure_no) throws Exception {
		 //reinsure_no: Key

		ByKey k1 = new ByKey();
		k1.addKey("reinsure_no", reinsure_no);
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		
		return out;
	}
	
}//end of class
