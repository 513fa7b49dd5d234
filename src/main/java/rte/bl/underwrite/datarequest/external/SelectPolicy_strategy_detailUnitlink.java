/*
 * Reads the rows of unitlink.policy_strategy_detail for one policyNo. It puts that one value in a
 * ByKey, wraps the key in a Where and runs it through SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPolicy_strategy_detailUnitlink {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "policy_strategy_detail";
	private final String SCHEMA = "unitlink";

	/**
	 * SelectPolicy_strategy_detailUnitlink constructor.
	 */
	public SelectPolicy_strategy_detailUnitlink() {
		super();
	}
	/**
	 * select rows from table unitlink.policy_strategy_detail.
	 * @param policyNo java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByPolicyNo(String policyNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("policyNo",policyNo);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("policy_strategy_detail","unitlink",w);
		// The list is returned as select gives it. Unlike most selectors here, it makes no addKey
		// call to name key columns on the result.
		XTempList out = sel.select();
		return out;
	}
}
