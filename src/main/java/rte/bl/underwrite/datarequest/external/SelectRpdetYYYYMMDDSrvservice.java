package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Queries srvservice tables named rpdet followed by the caller's suffix.
 */
public class SelectRpdetYYYYMMDDSrvservice {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "rpdet";
	private final String SCHEMA = "srvservice";

	/**
	 * SelectRpdetYYYYMMDDSrvservice constructor.
	 */
	public SelectRpdetYYYYMMDDSrvservice() {
		super();
	}
	/**
	 * select rows from table srvservice.rpdet.
	 * @param open suffix appended to the table name
	 * @param policyType java.lang.String
	 * @param policyNo java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByPolicyType(String open,String policyType, String policyNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("policyType",policyType);
		k1.addKey("policyNo",policyNo);
		Where w = new Where(k1);
		// open is appended to TABLE unchecked to form the table name; rows come back without a
		// list key.
		SelectorOneTable sel = new SelectorOneTable(TABLE+open,"srvservice",w);
		XTempList out = sel.select();
		return out;
	}
}
