/*
 * Queries reinsurance.glife_alter by month, month range, reinsure number, endorse number or
 * start-date range. Single-value lookups put one column into a ByKey. Range lookups build two
 * ByKeys on the same column, the from value first and the to value second, and give both to Where.
 * Each method builds its own objects and returns SelectorOneTable's XTempList.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Table Name  : glife_alter
 * Schema Name : reinsurance
 */
public class SelectGlife_alterReinsurance {
	private final String TABLE = "glife_alter";
	private final String SCHEMA = "reinsurance"; 

	/**
	 * SGlife_Alter
	 */
	public XTempList selectByYyyymm(String yyyymm) throws Exception {
		// key 1
		ByKey byKey = new ByKey();
		byKey.addKey("yyyymm", yyyymm); /* SGlife_Alter */
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable(TABLE, SCHEMA, where);
		return selecter.select();
	}

	/**
	 * SGlife_Alter
	 */
	public XTempList selectBetweenYyyymm(String fromYyyymm, String toYyyymm)
	throws Exception {
		ByKey byKey1 = new ByKey();
		byKey1.addKey("yyyymm", fromYyyymm); /* SGlife_Alter */
		ByKey byKey2 = new ByKey();
		byKey2.addKey("yyyymm", toYyyymm); /* SGlife_Alter */
		// Neither bound sets a key number here, whereas selectBetweenStart_date sets 6 on both.
		Where where = new Where(byKey1, byKey2);
		SelectorOneTable selecter = new SelectorOneTable(TABLE, SCHEMA, where);
		return selecter.select();
	}

	/**
	 * SGlife_Alter
	 *
	 */
	public XTempList selectByReinsure_no(String reinsure_no) throws Exception {
		// key 3
		ByKey byKey = new ByKey();
		byKey.addKey("reinsure_no", reinsure_no); /* SGlife_Alter */
		// Key number 2 goes with the key 3 note. This one-below offset holds for every key number
		// set in this class: key 5 uses 4 and key 7 uses 6.
		byKey.setKeyNumber(2);

		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable(TABLE, SCHEMA, where);
		return selecter.select();
	}

	/**
	 * SGlife_Alter
	 */
	public XTempList selectByEndorse_no(String endorse_no) throws Exception {
		// key 5
		ByKey byKey = new ByKey();
		byKey.addKey("endorse_no", endorse_no); /* SGlife_Alter */
		byKey.setKeyNumber(4);
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable(TABLE, SCHEMA, where);
		return selecter.select();
	}

	/**
	 * SGlife_Alter
	 */
	public XTempList selectBetweenStart_date(String fromStart_date,
			String toStart_date)
	throws Exception {
		// key 7
		ByKey byKey1 = new ByKey();
		byKey1.addKey("start_date", fromStart_date); /* SGlife_Alter */
		// Both bounds get key number 6, which goes with the key 7 note.
		byKey1.setKeyNumber(6);
		ByKey byKey2 = new ByKey();
		byKey2.addKey("start_date", toStart_date);
		byKey2.setKeyNumber(6);
		Where where = new Where(byKey1, byKey2);
		SelectorOneTable selecter = new SelectorOneTable(TABLE, SCHEMA, where);
		return selecter.select();
	}
}
