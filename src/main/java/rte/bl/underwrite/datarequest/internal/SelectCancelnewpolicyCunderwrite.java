/*
 * Reads rows of the cancelnewpolicy table in the cunderwrite schema through SelectorOneTable,
 * either by exact key fields or by two values of one field. Each method builds a fresh ByKey,
 * wraps it in a Where, runs one select and tags the returned XTempList with field names through
 * addKey. The only state shared between calls is the two constant table and schema names.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCancelnewpolicyCunderwrite
{
	private final String TABLE = "cancelnewpolicy";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByYymmApplicationNo(String yymm,String applicationNo) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("yymm",yymm);
		key.addKey("applicationNo",applicationNo);
		// Key number 1 goes with the yymm and applicationNo pair, and selectByTempPolicyNo uses 3
		// for status and tempPolicyNo; the two Between methods set no key number.
		key.setKeyNumber(1);

		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(key));
		XTempList out = sel.select();
		// The result is tagged with the same two field names that formed the search key.
		out.addKey(new String[] {"yymm","applicationNo"});
		return out;
	}

	public XTempList selectBetweenPolicyNo(String sPolicyNo,String ePolicyNo) throws Exception
	{
		// The start and end policy numbers go into separate keys over the same field, and the
		// two-key Where form receives them start first.
		ByKey key1 = new ByKey();
		key1.addKey("policyNo",sPolicyNo);

		ByKey key2 = new ByKey();
		key2.addKey("policyNo",ePolicyNo);

		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(key1,key2));
		XTempList out = sel.select();
		out.addKey(new String[] {"policyNo"});
		return out;
	}

	public XTempList selectByBetweenCancelDate(String cancelDate1,String cancelDate2) throws Exception
	{
		ByKey key1 = new ByKey();
		key1.addKey("cancelDate",cancelDate1);

		// As in selectBetweenPolicyNo, the two keys differ only in the cancelDate value, and the
		// result is tagged with cancelDate alone.
		ByKey key2 = new ByKey();
		key2.addKey("cancelDate",cancelDate2);

		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(key1,key2));
		XTempList out = sel.select();
		out.addKey(new String[] {"cancelDate"});
		return out;
	}

	public XTempList selectByTempPolicyNo(String status,String tempPolicyNo) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("status",status);
		key.addKey("tempPolicyNo",tempPolicyNo);
		key.setKeyNumber(3);

		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(key));
		XTempList out = sel.select();
		out.addKey(new String[] {"status","tempPolicyNo"});
		return out;
	}
}
