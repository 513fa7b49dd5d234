/*
 * Reads dmbeneficiary rows from the monthly table named dmbeneficiary followed by yymm, in the
 * cunderwrite schema. It returns either every row for an applicationNo or the rows for one
 * sequence within it. Both lookups use key number 0; the second adds sequence to the key.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmbeneficiaryYYMMCunderwrite {
	private final String TABLE = "dmbeneficiary";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByApplicationNo(String yymm, String applicationNo)
			throws Exception {
		ByKey k = new ByKey();
		k.addKey("applicationNo", applicationNo);
		k.setKeyNumber(0);
		Where wh = new Where(k);
		SelectorOneTable s = new SelectorOneTable(TABLE + yymm, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}

	/**
	 * sequence is passed as a String and matched together with applicationNo in one ByKey.
	 */
	public XTempList selectBySequence(String yymm, String applicationNo,
			String sequence) throws Exception {
		ByKey k = new ByKey();
		k.addKey("applicationNo", applicationNo);
		k.addKey("sequence", sequence);
		k.setKeyNumber(0);
		Where wh = new Where(k);
		SelectorOneTable s = new SelectorOneTable(TABLE + yymm, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}

}
