/*
 * Queries a table named irctrl plus a caller-given suffix in schema receipt, by policy number on
 * key 1 or by receipt number on key 0. These are the same key numbers SelectIrctrlReceipt uses for
 * the same columns.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectIrctrlYYYYReceipt {
	private final String TABLE = "irctrl";
	private final String SCHEMA = "receipt";
	
	public XTempList selectByPolicyNo (String policyYYYY,String policyNo) throws Exception{
		ByKey key = new ByKey();
		key.addKey("policyNo",policyNo);
		key.setKeyNumber(1);
		Where where = new Where(key);
		// An empty suffix reads the base irctrl table, giving the same query as
		// SelectIrctrlReceipt.selectByPolicyNo.
		SelectorOneTable sel = new SelectorOneTable(TABLE+policyYYYY,SCHEMA,where);
		XTempList l = sel.select();
		return l;
	}
	
	
	public XTempList selectByRpNo(String yyyy,String rpno) throws Exception {
		ByKey k0 = new ByKey();
		k0.addKey("rpNo", rpno);
		k0.setKeyNumber(0);
		Where w = new Where(k0);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyy, SCHEMA, w);
		XTempList l = sel.select();
		return l;
	}

}
