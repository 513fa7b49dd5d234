/*
 * Queries reinsurance.glife_claim by month, month range, the policy-person-type triple or
 * event-date range. Each method builds its own ByKey and Where and runs one SelectorOneTable, so
 * nothing is shared between calls. Range lookups pass two ByKeys on the same column, from first
 * and to second. The event-date range sets key number 4 on each bound; the month range sets none.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Table Name  : glife_claim
 * Schema Name : reinsurance
 */
public class SelectGlife_claimReinsurance {
    private final String TABLE  = "glife_claim";
    private final String SCHEMA = "reinsurance";

	/**
	 *SGlife_Claim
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
	 * SGlife_Claim
	 */
	public XTempList selectBetweenYyyymm( String fromYyyymm, String toYyyymm ) 
						throws Exception
	{
		ByKey fromByKey = new ByKey();
		fromByKey.addKey("yyyymm", fromYyyymm);
		ByKey toByKey = new ByKey();
		toByKey.addKey("yyyymm", toYyyymm);
		Where where = new Where(fromByKey, toByKey);
		SelectorOneTable selecter = new SelectorOneTable(
				TABLE, SCHEMA, where);
		return selecter.select();
	}

	/**
	 * SGlife_Claim
	 */
	public XTempList selectByPerson_type(String policy_no
			, String person_id, String person_type)
					throws Exception
					{
		// key 2
		ByKey byKey = new ByKey();
		byKey.addKey("policy_no", policy_no);
		byKey.addKey("person_id", person_id);
		byKey.addKey("person_type", person_type);
		// Key number 1 goes with the key 2 note. The three columns are added as policy, then
		// person, then type.
		byKey.setKeyNumber(1);
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable( TABLE ,SCHEMA
				,where);
		return selecter.select();
					}

	/**
	 *SGlife_Claim
	 */
	public XTempList selectBetweenEvent_date( String fromEvent_date
			, String toEvent_date )
	throws Exception
	{
		// key 5
		ByKey fromByKey = new ByKey();
		// Key number 4 goes with the key 5 note, and it is set on both fromByKey and toByKey so
		// the two bounds carry the same key number when they reach Where.
		fromByKey.addKey("event_date", fromEvent_date);
		fromByKey.setKeyNumber(4);
		ByKey toByKey = new ByKey();
		toByKey.addKey("event_date", toEvent_date);
		toByKey.setKeyNumber(4);
		Where where = new Where(fromByKey, toByKey);
		SelectorOneTable selecter = new SelectorOneTable(
				TABLE, SCHEMA, where);
		return selecter.select();
	}
}
