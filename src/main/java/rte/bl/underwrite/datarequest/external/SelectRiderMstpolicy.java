package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Reads mstpolicy.rider rows by policy and, optionally, rider type.
 */
public class SelectRiderMstpolicy {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "rider";
	private final String SCHEMA = "mstpolicy";

	/**
	 * SelectRiderMstpolicy constructor.
	 */
	public SelectRiderMstpolicy() {
		super();
	}
	/**
	 * select rows from table rider.
	 * @param policyNo java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByPolicyNo(String policyNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("policyNo",policyNo);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("rider","mstpolicy",w);
		XTempList out = sel.select();
		// The list key follows the columns filtered on, so it differs between the two lookups.
		out.addKey(new String[]{"policyNo"});
		return out;
	}
	/**
	 * select rows from table rider.
	 * @param policyNo java.lang.String
	 * @param riderType java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByRiderType(String policyNo, String riderType) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("policyNo",policyNo);
		k1.addKey("riderType",riderType);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("rider","mstpolicy",w);
		XTempList out = sel.select();
		out.addKey(new String[]{"policyNo","riderType"});
		return out;
	}
}
