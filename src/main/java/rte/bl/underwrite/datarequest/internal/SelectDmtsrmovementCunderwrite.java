/*
 * Reads dmtsrmovement in schema cunderwrite by idNo alone or by idNo with statusDate, and both
 * methods key the returned list on idNo, statusDate and seq.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmtsrmovementCunderwrite {

	private final String TABLE = "dmtsrmovement";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByIdNo(String idNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("idNo", idNo);

		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[] { "idNo", "statusDate", "seq" });

		return out;
	}

	/**
	 * idNo and statusDate share one ByKey, so the single Where filters on both; no key number is
	 * set.
	 */
	public XTempList selectByStatusDate(String idNo, String statusDate) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("idNo", idNo);
		k1.addKey("statusDate", statusDate);

		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[] { "idNo", "statusDate", "seq" });

		return out;
	}


}
