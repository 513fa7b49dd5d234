/*
 * Queries reinsurance.glife_history by month, by the policy-person-type triple or by reinsure
 * number. Each call builds a fresh ByKey, sets a key number in some cases, wraps it in a Where and
 * returns the XTempList from a one-table select.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Table Name  : glife_history
 * Schema Name : reinsurance
 */
public class SelectGlife_historyReinsurance {
	private final String TABLE  = "glife_history";
	private final String SCHEMA = "reinsurance"; 

	/**
	 * SGlife_History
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
	 * SGlife_History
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
		// Key number 1 goes with the key 2 note; the month lookup sets none.
		byKey.setKeyNumber(1);
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable( TABLE ,SCHEMA
				,where);
		return selecter.select();
					}

	/**
	 * SGlife_History
	 * 
	 */
	public XTempList selectByReinsure_no(String reinsure_no) 
			throws Exception
			{
		// key 3
		ByKey byKey = new ByKey();
		byKey.addKey("reinsure_no", reinsure_no);
		// Key number 2 goes with the key 3 note, keeping this class's pattern of a key number one
		// below the note.
		byKey.setKeyNumber(2);
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable( TABLE ,SCHEMA
				,where);
		return selecter.select();
			}
}
