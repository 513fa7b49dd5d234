package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//===============================================
//             Connect Table
//    Table          : dmrenewhistory
//===============================================
public class SelectDmrenewhistoryCunderwrite
{

	public SelectDmrenewhistoryCunderwrite()
	{}

	/**
	 * ค้นหาข้อมูลด้วยเลขที่กรมธรรม์ <br><br>
	 * PARAMETER: <br>
	 * 0. policyNo = (String) เลขที่กรมธรรม์ <br><br>
	 * find by : <br>
	 * 0. policyNo <br>
	 */
	public XTempList selectByPolicyNo(String policyNo) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		// Index 0 is the primary key. Passing only policyNo matches every seq under that policy.
		key.setKeyNumber(0);
		Where wh = new Where(key);
		SelectorOneTable s = new SelectorOneTable("dmrenewhistory", "cunderwrite", wh);
		XTempList out = s.select();
		out.addKey(new String[] { "policyNo" });
		return out;
	}

	/**
	 * ค้นหาข้อมูลด้วยเลขที่กรมธรรม์ + ลำดับ<br><br>
	 * PARAMETER: <br>
	 * 0. policyNo = (String) เลขที่กรมธรรม์ <br>
	 * 1. seq = (String) ลำดับ <br><br>
	 * find by : <br>
	 * 0. policyNo <br>
	 * 1. seq <br>
	 */
	public XTempList selectByKey0(String policyNo, String seq) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		key.addKey("seq", seq);
		key.setKeyNumber(0);
		Where wh = new Where(key);
		SelectorOneTable s = new SelectorOneTable("dmrenewhistory", "cunderwrite", wh);
		XTempList out = s.select();
		// The result is keyed on policy and seq together, since policyNo alone is not unique here.
		out.addKey(new String[] { "policyNo", "seq" });
		return out;
	}
}
