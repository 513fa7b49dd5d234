/*
 * Queries reinsurance.glife_reins by month, month range, reinsure number, the policy-person-type
 * triple, endorse number, card code with month, and start-date range. Each method builds its own
 * ByKey objects and Where and runs one SelectorOneTable, so nothing is shared between calls.
 * Numbered lookups set a key number one below their inline key note. The two lookups on month
 * alone set none.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Table Name  : glife_reins
 * Schema Name : reinsurance
 */
public class SelectGlife_reinsReinsurance {
	private final String TABLE  = "glife_reins";
	private final String SCHEMA = "reinsurance";

	/**
	 * SGlife_Reins
	 */
	public XTempList selectByYyyymm(String yyyymm)
			throws Exception
			{
		// key 1
		ByKey byKey = new ByKey();
		byKey.addKey("yyyymm", yyyymm);
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable( TABLE ,SCHEMA
				,where);
		return selecter.select();
			}

	/**
	 * SGlife_Reins
	 */
	public XTempList selectBetweenYyyymm( String fromYyyymm, String toYyyymm )
			throws Exception
			{
		ByKey byKey1 = new ByKey();
		byKey1.addKey("yyyymm", fromYyyymm);
		ByKey byKey2 = new ByKey();
		byKey2.addKey("yyyymm", toYyyymm);
		// Two ByKeys on yyyymm reach Where as from then to. Neither sets a key number, whereas the
		// start-date range sets 6 on both.
		Where where = new Where(byKey1, byKey2);
		SelectorOneTable selecter = new SelectorOneTable(
				TABLE, SCHEMA, where);
		return selecter.select();
			}

	/**
	 * SGlife_Reins
	 */
	public XTempList selectByReinsure_no(String reinsure_no)
			throws Exception
			{
		// key 3
		ByKey byKey = new ByKey();
		byKey.addKey("reinsure_no", reinsure_no);
		// Key number 2 goes with the key 3 note.
		byKey.setKeyNumber(2);
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable( TABLE ,SCHEMA
				,where);
		return selecter.select();
			}

	/**
	 * <code>SGlife_reins</code>
	 */
	public XTempList selectByPerson_type(String policy_no
			, String person_id, String person_type)
					throws Exception
					{
		// key 4
		ByKey byKey = new ByKey();
		byKey.addKey("policy_no", policy_no);
		byKey.addKey("person_id", person_id);
		byKey.addKey("person_type", person_type);
		// Key number 3 goes with the key 4 note, while the claim, history and payment tables use
		// key number 1 for the same triple.
		byKey.setKeyNumber(3);
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable( TABLE ,SCHEMA
				,where);
		return selecter.select();
					}

	/**
	 * SGlife_Reins
	 */
	public XTempList selectByEndorse_no(String endorse_no)
			throws Exception
			{
		// key 5
		ByKey byKey = new ByKey();
		byKey.addKey("endorse_no", endorse_no);
		// Key number 4 goes with the key 5 note.
		byKey.setKeyNumber(4);
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable( TABLE ,SCHEMA
				,where);
		return selecter.select();
			}

	/**
	 *<code>SGlife_reins</code>
	 */
	public XTempList selectByYyyymm( String card_code, String yyyymm )
			throws Exception
			{
		// key 6
		ByKey byKey = new ByKey();
		// This overload of selectByYyyymm is told apart from the other by its two String
		// parameters. card_code is added before yyyymm, and key number 5 goes with the key 6 note.
		byKey.addKey("card_code", card_code);
		byKey.addKey("yyyymm", yyyymm);
		byKey.setKeyNumber(5);
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable( TABLE ,SCHEMA
				,where);
		return selecter.select();
			}

	/**
	 * SGlife_Reins
	 */
	public XTempList selectBetweenStart_date( String fromStart_date
			, String toStart_date)
	throws Exception
	{
		// key 7
		ByKey byKey1 = new ByKey();
		byKey1.addKey("start_date", fromStart_date);
		// Both start-date bounds carry key number 6, which goes with the key 7 note.
		// fromStart_date is handed to Where first and toStart_date second.
		byKey1.setKeyNumber(6);
		ByKey byKey2 = new ByKey();
		byKey2.addKey("start_date", toStart_date);
		byKey2.setKeyNumber(6);
		Where where = new Where(byKey1, byKey2);
		SelectorOneTable selecter = new SelectorOneTable(
				TABLE, SCHEMA, where);
		return selecter.select();
	}
}
