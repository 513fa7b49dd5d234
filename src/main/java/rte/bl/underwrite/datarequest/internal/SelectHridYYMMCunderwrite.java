/*
 * Reads an hrid table in cunderwrite named TABLE plus a yymm suffix. It searches by applicationNo
 * alone, by applicationNo and exact riderType, or by applicationNo and a riderType prefix. The
 * prefix search builds a lower and an upper ByKey that share applicationNo and passes both to
 * Where. Both riderType queries call addKey on the result with applicationNo and riderType.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHridYYMMCunderwrite {

	private final String TABLE = "hrid";

	private final String SCHEMA = "cunderwrite";

	public XTempList selectByApplicationNo(String yymm, String applicationNo) throws Exception {

		ByKey k = new ByKey();
		k.addKey("applicationNo", applicationNo);
		Where wh = new Where(k);
		SelectorOneTable s = new SelectorOneTable(TABLE + yymm, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}

	public XTempList selectStartWithRiderType(String yymm, String applicationNo, String riderType) throws Exception {
		ByKey k1 = new ByKey();
		// Lower value: the same applicationNo, with riderType as given.
		k1.addKey("applicationNo", applicationNo);
		k1.addKey("riderType", riderType);

		// upper bound: riderType followed by the highest char, so all rider types with this prefix match
		ByKey k2 = new ByKey();
		k2.addKey("applicationNo", applicationNo);
		k2.addKey("riderType", riderType + (char) 65535);

		SelectorOneTable s = new SelectorOneTable(TABLE + yymm, SCHEMA, new Where(k1, k2));
		XTempList out = s.select();
		String[] t = { "applicationNo", "riderType" };
		out.addKey(t);
		return out;
	}

	/**
	 * Uses the same columns as the lower value of the prefix search, but a single ByKey, so the
	 * Where holds one key.
	 */
	public XTempList selectByRiderType(String yymm, String applicationNo, String riderType) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("applicationNo", applicationNo);
		k1.addKey("riderType", riderType);

		SelectorOneTable s = new SelectorOneTable(TABLE + yymm, SCHEMA, new Where(k1));
		XTempList out = s.select();
		String[] t = { "applicationNo", "riderType" };
		out.addKey(t);
		return out;
	}

}
