package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Reads receipt.rprider rows for a given rpNo.
 */
public class SelectRpriderReceipt {

	/** Definition TABLE and SCHEMA */
	private final String TABLE  = "rprider";
	private final String SCHEMA = "receipt";

	/**
	 * SelectRpriderReceipt constructor.
	 */
	public SelectRpriderReceipt() {
		super();
	}
	/**
	 * select rows from table receipt.rprider.
	 * @param rpNo java.lang.String
	 * @return XTempList
	 */
	public XTempList selectByRpNo(String rpNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("rpNo",rpNo);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable("rprider", "receipt", wh);
		// The returned list is left without a key.
		XTempList out = s.select();
		return out;
	}
}
