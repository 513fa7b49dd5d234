/*
 * Looks up rows of the cancelrefuse table in the cunderwrite schema by referenceNo, by refuseId,
 * or by the flag, refuseId and policyType triple. Each call builds a new ByKey and Where, runs one
 * SelectorOneTable select and names key fields on the returned XTempList.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCancelrefuseCunderwrite
{
	private final String TABLE = "cancelrefuse";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByReferenceNo(String referenceNo) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("referenceNo",referenceNo);
		key.setKeyNumber(1);

		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		out.addKey(new String[] {"referenceNo"});
		return out;
	}

	public XTempList selectByRefuseId(String refuseId) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("refuseId",refuseId);
		key.setKeyNumber(3);

		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(key));
		XTempList out = sel.select();
		// The result is tagged with referenceNo, not refuseId, so it carries the same key name as
		// selectByReferenceNo.
		out.addKey(new String[] {"referenceNo"});
		return out;
	}

	public XTempList selectByFlag(String flag,String refuseId,String policyType) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("flag",flag);
		key.addKey("refuseId",refuseId);
		// No key number is set here, unlike the two single-field lookups, which set 1 and 3.
		key.addKey("policyType",policyType);

		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(key));
		XTempList out = sel.select();
		out.addKey(new String[] {"flag","refuseId","policyType"});
		return out;
	}
}
