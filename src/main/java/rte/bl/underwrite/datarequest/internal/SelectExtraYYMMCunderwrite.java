/*
 * Reads cunderwrite tables named extra followed by a yymm value, by application number, by
 * application number and rider type, or by rider type alone. Every method appends yymm to the
 * table name with no separator and registers the searched columns on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectExtraYYMMCunderwrite {

	private final String TABLE = "extra";
	private final String SCHEMA = "cunderwrite";

	public SelectExtraYYMMCunderwrite() {
	}

	/**
	 *
	 * @param applicationNo String
	 * @return XTempList
	 */
	public XTempList selectByApplicationNo(String yymm, String applicationNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("applicationNo", applicationNo);
		Where wh = new Where(key);
		// The table name is TABLE plus yymm, so a wrong or null yymm names a different table, such
		// as extranull.
		SelectorOneTable s = new SelectorOneTable(TABLE + yymm, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[] {"applicationNo"});
		return out;
	}

	/**
	 *
	 * @param applicationNo String
	 * @return XTempList
	 */
	public XTempList selectByKey0(String yymm, String applicationNo, String riderType) throws Exception {
		ByKey key = new ByKey();
		key.addKey("applicationNo", applicationNo);
		key.addKey("riderType", riderType);
		// Both applicationNo and riderType go into one key with no key number set.
		Where wh = new Where(key);
		SelectorOneTable s = new SelectorOneTable(TABLE + yymm, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[] {"applicationNo", "riderType"});
		return out;
	}

	/**
	 * Matches on riderType alone, so it can return rows for many applications.
	 */
	public XTempList selectAllByRiderType(String yymm, String riderType) throws Exception {
		ByKey key = new ByKey();
		key.addKey("riderType", riderType);
		Where wh = new Where(key);
		SelectorOneTable s = new SelectorOneTable(TABLE + yymm, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[] {"riderType"});
		return out;
	}
}
