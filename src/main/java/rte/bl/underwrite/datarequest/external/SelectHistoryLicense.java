/*
 * Reads the history table of the license schema for one linkNo. It keys the returned list on
 * linkNo, issueDate and expireDate.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHistoryLicense {
	
	private final String TABLE = "history";
	private final String SCHEMA = "license";

	public SelectHistoryLicense() {

	}
	
	public XTempList selectByLinkNo(String linkNo	) throws Exception {
		
		XTempList out=null;
		ByKey k1 = new ByKey();
		k1.addKey("linkNo", linkNo);
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		out = s.select();
		// The result key adds the two date columns to linkNo, which is the only filter column.
		out.addKey(new String[]{"linkNo","issueDate","expireDate"});
		return out;
	}
	
}
