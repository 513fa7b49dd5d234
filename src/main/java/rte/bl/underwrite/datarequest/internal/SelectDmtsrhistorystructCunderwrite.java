/*
 * Reads dmtsrhistorystruct in schema cunderwrite by idNo alone or by idNo plus changeDate. Both
 * methods key the returned list on idNo, changeDate and seq, so callers see the same key layout
 * whichever filter they use.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmtsrhistorystructCunderwrite {

	private final String TABLE = "dmtsrhistorystruct";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByIdNo(String idNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("idNo", idNo);

		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[] { "idNo", "changeDate", "seq" });

		return out;
	}

	/**
	 * changeDate goes into the same ByKey as idNo, so one Where filters on both columns.
	 */
	public XTempList selectByChangeDate(String idNo, String changeDate) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("idNo", idNo);
		k1.addKey("changeDate", changeDate);

		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[] { "idNo", "changeDate", "seq" });

		return out;
	}

}
