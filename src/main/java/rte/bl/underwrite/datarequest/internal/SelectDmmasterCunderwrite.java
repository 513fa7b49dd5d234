/*
 * Queries the dmmaster table in the cunderwrite schema by policyNo, between two policyNo values,
 * or by referenceNo, idNo, lastName or approveDate. Each method fills a ByKey and sets a key
 * number where it uses one: none for the two policyNo lookups, and 1, 2, 3 and 7 for the others.
 * It then wraps the ByKey in a Where and runs a SelectorOneTable. Three of the methods also
 * register a field name on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmmasterCunderwrite {
	
	private final String TABLE = "dmmaster";
	private final String SCHEMA = "cunderwrite";
	
	public XTempList selectByPolicyNo(String policyNo)throws Exception{
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(
				TABLE,SCHEMA, w);
		XTempList out = sel.select();
		// The single-policy lookup sets no key number but registers policyNo on the result.
		out.addKey(new String[]{"policyNo"});
		return out;
	}
	
	public XTempList selectBetweenPolicyNo(
			String policyNo1,
			String policyNo2)
	throws Exception{
		ByKey key1 = new ByKey();
		key1.addKey("policyNo",policyNo1);
		ByKey key2 = new ByKey();
		key2.addKey("policyNo", policyNo2);
		// The first policyNo is passed first and the second one second. Neither ByKey has a key
		// number, and no key is registered on the result.
		Where w = new Where(key1,key2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}

	public XTempList selectByReferenceNo(String referenceNo)throws Exception{
		ByKey k = new ByKey();
		k.addKey("referenceNo", referenceNo);
		k.setKeyNumber(1);
		Where wh = new Where(k);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		// The search is by referenceNo, but the key registered on the result is policyNo.
		out.addKey(new String[]{"policyNo"});
		return out;
	}

	public XTempList selectByIdNo(String idNo)throws Exception{
		ByKey k = new ByKey();
		k.addKey("idNo", idNo);
		k.setKeyNumber(2);
		Where wh = new Where(k);
		
		// idNo and approveDate results are returned without registered keys.
		return new SelectorOneTable(TABLE, SCHEMA, wh).select();
	}
	
	public XTempList selectByLastName(String lastName)throws Exception{
		ByKey k = new ByKey();
		k.addKey("lastName",lastName);
		k.setKeyNumber(3);
		Where wh = new Where(k);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		// Here the registered key matches the searched field, lastName.
		out.addKey(new String[]{"lastName"});
		return out;
	}
	
	public XTempList selectByApproveDate(String approveDate)throws Exception{
		ByKey k = new ByKey();
		k.addKey("approveDate", approveDate);
		k.setKeyNumber(7);
		Where wh = new Where(k);
		
		return new SelectorOneTable(TABLE, SCHEMA, wh).select();
	}
}
