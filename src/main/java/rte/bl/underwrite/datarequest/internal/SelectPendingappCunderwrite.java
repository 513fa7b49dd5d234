/*
 * Looks up pendingapp rows in the cunderwrite schema by temporary policy number and process
 * number, or by section, process number and last date on key 1.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPendingappCunderwrite 
{
	private final String TABLE = "pendingapp";
	private final String SCHEMA = "cunderwrite";
	public XTempList searchByKey0(String tempPolicyNo, String processNo) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		k.addKey("processNo", processNo);
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		// Both lookup columns are registered as the result's key here. searchByKey1 returns its
		// list without this step.
		out.addKey(new String[]{"tempPolicyNo","processNo"});
		return out;
	}
	public XTempList searchByKey1(String toSection, String processNo, String lastDate) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("toSection", toSection);
		k.addKey("processNo", processNo);
		k.addKey("lastDate", lastDate);
		// Three values go on key 1, which is set explicitly, while searchByKey0 leaves the key
		// number unset.
		k.setKeyNumber(1);
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}
	
}
