/*
 * Looks up nbdependent rows in the cbranch schema by temp policy number, by temp policy number and
 * type, or by id number. Each method builds a ByKey and runs SelectorOneTable once. It then calls
 * addKey on the returned list with field names before handing the list back.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbdependentCbranch {
	private final String TABLE = "nbdependent";
	private final String SCHEMA = "cbranch";

	public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception {
		ByKey k = new ByKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		// The same three-field list (tempPolicyNo, type, sequence) is set here and in
		// selectByType, so results from both methods carry matching keys.
		out.addKey(new String[] { "tempPolicyNo", "type", "sequence" });
		return out;
	}

	public XTempList selectByType(String tempPolicyNo, String type) throws Exception {
		ByKey k = new ByKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		k.addKey("type", type);
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[] { "tempPolicyNo", "type", "sequence" });
		return out;
	}
	
	public XTempList selectByIdNo(String idNo) throws Exception {
		ByKey k = new ByKey();
		k.addKey("idNo", idNo);
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		// Unlike the other two methods, this one passes only idNo to addKey on the result.
		out.addKey(new String[] { "idNo"});
		return out;
	}
}
