package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Reads unitlink.rider rows with the same lookups as the mstpolicy rider reader.
 */
public class SelectRiderUnitlink {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "rider";
	private final String SCHEMA = "unitlink";

	/**
	 * SelectRiderUnitlink constructor.
	 */
	public SelectRiderUnitlink() {
		super();
	}
	/**
	 * select rows from table unitlink.rider.
	 * @param policyNo java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByPolicyNo(String policyNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("policyNo",policyNo);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("rider","unitlink",w);
		XTempList out = sel.select();
		out.addKey(new String[]{"policyNo"});
		return out;
	}
	/**
	 * select rows from table unitlink.rider.
	 * @param policyNo java.lang.String
	 * @param riderType java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByRiderType(String policyNo, String riderType) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("policyNo",policyNo);
		k1.addKey("riderType",riderType);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable("rider","unitlink",w);
		XTempList out = sel.select();
		// Rows are keyed by policyNo and riderType, the same columns used as the filter.
		out.addKey(new String[]{"policyNo","riderType"});
		return out;
	}
}
