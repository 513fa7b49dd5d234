/*
 * Reads nbinform rows in the cbranch schema by temp policy number, by branch plus inform number,
 * or by branch plus receive date. Each method adds its ByKey fields in a fixed order and then runs
 * a single SelectorOneTable query.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbinformCbranch {
	private final String TABLE = "nbinform";
	private final String SCHEMA = "cbranch";

	public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception {
		ByKey k = new ByKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		// Only this method calls addKey on its result. The two branch-based lookups return the
		// list as the selector produced it.
		out.addKey(new String[] { "tempPolicyNo" });
		return out;
	}

	public XTempList selectByBranch_InformNo(String branch, String informNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("branch", branch);
		key.addKey("informNo", informNo);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();

		return out;
	}

	public XTempList selectByBranch_ReceiveDate(String branch, String receiveDate) throws Exception {
		ByKey key = new ByKey();
		key.addKey("branch", branch);
		key.addKey("receiveDate", receiveDate);
		// Key number 3 is set only for the branch and receive date pair. The other two methods
		// leave the ByKey's key number untouched.
		key.setKeyNumber(3);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();

		return out;
	}
}
