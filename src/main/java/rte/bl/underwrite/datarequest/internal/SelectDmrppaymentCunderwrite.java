/*
 * Reads the dmrppayment table in the cunderwrite schema by policyNo, by policyNo with payPeriod,
 * or by payDate. The policy lookups leave the key number unset, the payDate lookup picks key
 * number 3, and every result is returned without an added list key.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

//===============================================
//             Connect Table
//    Table          : dmrppayment
//===============================================
public class SelectDmrppaymentCunderwrite
{
	private final String TABLE;
	private final String SCHEMA;

	public SelectDmrppaymentCunderwrite()
	{
		TABLE = "dmrppayment";
		SCHEMA = "cunderwrite";
	}

	public XTempList selectByPayPeriod(String policyNo, String payPeriod) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("policyNo", policyNo);
		k1.addKey("payPeriod", payPeriod);
		Where wh = new Where(k1);
		return new SelectorOneTable("dmrppayment", "cunderwrite", wh).select();
	}

	public XTempList selectByPolicyNo(String policyNo) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("policyNo", policyNo);
		Where wh = new Where(k1);
		return new SelectorOneTable("dmrppayment", "cunderwrite", wh).select();
	}

	public XTempList selectByPayDate(String payDate) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("payDate", payDate);
		// Unlike the two policy lookups, this query sets key number 3 for the payDate value.
		k1.setKeyNumber(3);
		Where wh = new Where(k1);
		return new SelectorOneTable("dmrppayment", "cunderwrite", wh).select();
	}
}
