/*
 * Queries the freelooklot table in the adc schema, either by lotID or by a three-column key.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectFreelooklotAdc {
	private final String TABLE = "freelooklot";
	private final String SCHEMA = "adc";

	public SelectFreelooklotAdc() {
	}

	/**
	 * Uses the two-argument ByKey constructor and sets no key number.
	 */
	public XTempList selectByLotID(String lotID) throws Exception {
		return new SelectorOneTable(TABLE,SCHEMA,new Where(new ByKey("lotID",lotID))).select();
	}
	
	/**
	 * Key number 2 is set before any columns are added. The columns follow in the order tlbranch,
	 * bankCode, then approveStatus, and the status argument is matched against approveStatus.
	 */
	public XTempList selectByStatus(String tlbranch, String bankCode,String status) throws Exception {
		ByKey k1 = new ByKey();
		k1.setKeyNumber(2);
		k1.addKey("tlbranch",tlbranch);
		k1.addKey("bankCode", bankCode);
		k1.addKey("approveStatus",status);
		Where w = new Where(k1);
		return new SelectorOneTable(TABLE,SCHEMA,w).select();
	}
}
