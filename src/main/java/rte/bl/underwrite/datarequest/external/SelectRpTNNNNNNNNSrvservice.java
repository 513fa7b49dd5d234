package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Queries the receipt-service tables of a policy type: the suffix is the type letter and the
 * period ("o25670315" gives orp25670315, "opermit" gives orppermit, as irp of type I).
 */
public class SelectRpTNNNNNNNNSrvservice {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "rp";
	private final String SCHEMA = "srvservice";

	/**
	 * SelectRpTNNNNNNNNSrvservice constructor.
	 */
	public SelectRpTNNNNNNNNSrvservice() {
		super();
	}
	/**
	 * select rows from table srvservice.<type>rp<period>.
	 * @param open policy type letter followed by the period
	 * @param policyNo java.lang.String
	 * @param transactionDate java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByPolicyNo(String open,String policyNo, String transactionDate) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("policyNo",policyNo);
		k1.addKey("transactionDate",transactionDate);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(open.substring(0,1)+TABLE+open.substring(1),"srvservice",w);
		XTempList out = sel.select();
		return out;
	}	
}
