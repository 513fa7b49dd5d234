/*
 * Reads the dmrefundrun table in the cunderwrite schema by referenceNo1, once plainly and once
 * with an added payCode filter. Both methods key the lookup on referenceNo1 only and return an
 * XTempList keyed on referenceNo1 and referenceNo2.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.ConditionEqual;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//===============================================
//             Connect Table
//    Table          : dmrefundrun
//===============================================
public class SelectDmrefundrunCunderwrite
{

	public SelectDmrefundrunCunderwrite()
	{}

	public XTempList selectByReferenceNo(String referenceNo) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("referenceNo1", referenceNo);
		Where wh = new Where(key);
		SelectorOneTable s = new SelectorOneTable("dmrefundrun", "cunderwrite", wh);
		XTempList out = s.select();
		out.addKey(new String[] { "referenceNo1", "referenceNo2" });
		return out;
	}

	public XTempList selectByReferenceNo_ConditonPayCode(String referenceNo, String payCode) throws Exception
	{
		// payCode is not added to the ByKey of the Where; it goes to the selector as a separate
		// ConditionEqual passed beside the referenceNo1 key.
		Condition[] con = { new ConditionEqual(new ByKey("payCode", payCode)) };
		ByKey key = new ByKey();
		key.addKey("referenceNo1", referenceNo);
		Where wh = new Where(key);
		SelectorOneTable s = new SelectorOneTable("dmrefundrun", "cunderwrite", wh, con);
		XTempList out = s.select();
		out.addKey(new String[] { "referenceNo1", "referenceNo2" });
		return out;
	}
}
