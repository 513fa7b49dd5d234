package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Queries srvservice tables named irppermit followed by the caller's suffix, for example irppermit
 * plus "_x" gives irppermit_x.
 */
public class SelectRpTNNNNNNNNSrvservice {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "irppermit";
	private final String SCHEMA = "srvservice";

	/**
	 * SelectRpTNNNNNNNNSrvservice constructor.
	 */
	public SelectRpTNNNNNNNNSrvservice() {
		super();
	}
	/**
	 * select rows from table srvservice.irppermit.
	 * @param open suffix appended to the table name
	 * @param policyNo java.lang.String
	 * @param transactionDate java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByPolicyNo(String open,String policyNo, String transactionDate) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("policyNo",policyNo);
		k1.addKey("transactionDate",transactionDate);
		Where w = new Where(k1);
		// open is concatenated into the table name unchecked, so an empty suffix addresses plain
		// irppermit.
		SelectorOneTable sel = new SelectorOneTable(TABLE+open,"srvservice",w);
		XTempList out = sel.select();
		return out;
	}	
}
