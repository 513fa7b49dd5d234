/*
 * Looks up rows in a per-date payrecordind table of the cunderwrite schema by policy number and
 * pay period.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPayrecordindYYYYMMDDCunderwrite {
	private final String TABLE = "payrecordind";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByKey0(String yyyymmdd,String policyNo, String payPeriod) throws Exception {
		ByKey key0 = new ByKey();
		key0.addKey("policyNo", policyNo);
		key0.addKey("payPeriod", payPeriod);
		key0.setKeyNumber(0);
		Where w = new Where(key0);
		SelectorOneTable sel =
		    new SelectorOneTable(TABLE + yyyymmdd, SCHEMA, w);

		XTempList out = sel.select();
		return out;
	}
}
