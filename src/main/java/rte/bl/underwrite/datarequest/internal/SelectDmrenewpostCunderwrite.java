/*
 * Reads the dmrenewpost table in the cunderwrite schema by policy, by policy with payPeriod and
 * type, or by type and sendDate. The two policy lookups leave the key number unset and return
 * lists keyed on policyNo, payPeriod, type and seqNo; the sendDate lookup uses key number 1 and
 * keys its result on type and sendDate.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//===============================================
//             Connect Table
//    Table          : dmrenewpost
//===============================================
public class SelectDmrenewpostCunderwrite
{

	public SelectDmrenewpostCunderwrite()
	{}

	public XTempList selectByPolicyNo(String policyNo) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("policyNo", policyNo);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable("dmrenewpost", "cunderwrite", wh);
		XTempList out = s.select();
		out.addKey(new String[] { "policyNo", "payPeriod", "type", "seqNo" });
		return out;
	}

	/**
	 * Supplies the first three of the four columns the result is keyed on, in the same order.
	 */
	public XTempList selectByPolicyNo(String policyNo, String payPeriod, String type) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("policyNo", policyNo);
		k1.addKey("payPeriod", payPeriod);
		k1.addKey("type", type);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable("dmrenewpost", "cunderwrite", wh);
		XTempList out = s.select();
		out.addKey(new String[] { "policyNo", "payPeriod", "type", "seqNo" });
		return out;
	}

	public XTempList selectByTypeSendDate(String type, String sendDate) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("type", type);
		k1.addKey("sendDate", sendDate);
		k1.setKeyNumber(1);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable("dmrenewpost", "cunderwrite", wh);
		XTempList out = s.select();
		out.addKey(new String[] { "type", "sendDate" });
		return out;
	}
}
