/*
 * Reads the dmrenewpa tables of the cunderwrite schema, where each method appends the caller's
 * yyyy string to dmrenewpa to pick the table. The policyNo lookup uses key number 0, while the
 * lookups by flag and policyDate, single or as a start and end pair, use key number 1.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//===============================================
//             Connect Table
//    Table          : dmrenewpa
//===============================================
public class SelectDmrenewpaCunderwrite
{

	public SelectDmrenewpaCunderwrite()
	{}

	public XTempList selectByPolicyNo(String yyyy, String policyNo) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		key.setKeyNumber(0);
		Where wh = new Where(key);
		// Concatenation does not check yyyy, so a null yields the table name dmrenewpanull.
		SelectorOneTable s = new SelectorOneTable("dmrenewpa" + yyyy, "cunderwrite", wh);
		XTempList out = s.select();
		return out;
	}

	public XTempList selectAllByKey1(String yyyy) throws Exception
	{
		ByKey k = new ByKey();
		// Only the key number is set, with no column values, so neither a flag nor a policyDate is
		// supplied to the lookup on key 1.
		k.setKeyNumber(1);
		Where where = new Where(k);
		SelectorOneTable s = new SelectorOneTable("dmrenewpa" + yyyy, "cunderwrite", where);
		XTempList tempList = s.select();
		return tempList;
	}

	public XTempList selectBetweenPolicyDate(String yyyy, String flag, String policyDate1, String policyDate2)
					throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("flag", flag);
		k1.addKey("policyDate", policyDate1);
		k1.setKeyNumber(1);
		ByKey k2 = new ByKey();
		// Both bounds carry the same flag, so only policyDate differs between the start and end
		// keys.
		k2.addKey("flag", flag);
		k2.addKey("policyDate", policyDate2);
		k2.setKeyNumber(1);
		Where w = new Where(k1, k2);
		SelectorOneTable s = new SelectorOneTable("dmrenewpa" + yyyy, "cunderwrite", w);
		XTempList out = s.select();
		return out;
	}

	public XTempList selectByPolicyDate(String yyyy, String flag, String policyDate) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("flag", flag);
		k.addKey("policyDate", policyDate);
		k.setKeyNumber(1);
		Where w = new Where(k);
		SelectorOneTable s = new SelectorOneTable("dmrenewpa" + yyyy, "cunderwrite", w);
		XTempList out = s.select();
		return out;
	}
}
