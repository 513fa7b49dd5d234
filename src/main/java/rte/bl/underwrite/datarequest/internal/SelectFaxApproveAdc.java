/*
 * Queries the faxApprove table in the adc schema with two approveDate values.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectFaxApproveAdc {
	private final String TABLE = "faxApprove";
	private final String SCHEMA = "adc";

	public SelectFaxApproveAdc() {
	}

	/**
	 * Each of the two ByKey objects holds one approveDate value and key number 1. Both go to a
	 * two-argument Where, first approveDate1 and then approveDate2, and the SelectorOneTable
	 * result is returned directly.
	 */
	public XTempList selectBetweenApproveDate(String approveDate1,String approveDate2) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("approveDate",approveDate1);
		k1.setKeyNumber(1);
		ByKey k2 = new ByKey();
		k2.addKey("approveDate",approveDate2);
		k2.setKeyNumber(1);
		Where w = new Where(k1,k2);
		return new SelectorOneTable(TABLE, SCHEMA,w).select();
	}

}
