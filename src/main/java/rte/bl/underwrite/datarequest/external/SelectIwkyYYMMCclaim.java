/*
 * Selects rows matching policyNo and accidentDate on the default key number from schema cclaim, in
 * a table named iwky followed by the open argument. Five key columns are added to the result: the
 * two searched ones first, then receiveDate, riderType and payType.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectIwkyYYMMCclaim {
	private final String TABLE = "iwky";
	private final String SCHEMA = "cclaim";

	public XTempList selectByPolicyNo(String open, String policyNo, String accidentDate) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("policyNo", policyNo);
		k1.addKey("accidentDate", accidentDate);
		Where wh = new Where(k1);

		SelectorOneTable sel = new SelectorOneTable((TABLE + open), SCHEMA, wh);
		XTempList l = sel.select();
		l.addKey(new String[] { "policyNo", "accidentDate", "receiveDate", "riderType", "payType" });
		return l;
	}

}
