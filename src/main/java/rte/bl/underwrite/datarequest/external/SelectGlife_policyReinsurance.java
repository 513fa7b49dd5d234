/*
 * Queries reinsurance.glife_policy by policy number, by the policy-person-type triple or by
 * reinsure number. Each method puts its column values into a fresh ByKey in argument order, wraps
 * it in a Where and returns a one-table select. Only the reinsure lookup sets a key number.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Table Name  : glife_policy
 * Schema Name : reinsurance
 */
public class SelectGlife_policyReinsurance {
	private final String TABLE  = "glife_policy";
	private final String SCHEMA = "reinsurance";

	/**
	 * SGlife_Policy
	 */
	public XTempList selectByPolicy_no( String policy_no)
			throws Exception
			{
		// key 1
		ByKey byKey = new ByKey();
		byKey.addKey("policy_no", policy_no);
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable( TABLE ,SCHEMA
				,where);
		return selecter.select();
			}

	/**
	 * SGlife_Policy
	 */
	public XTempList selectByPerson_type( String policy_no
			, String person_id, String person_type)
	throws Exception
	{
		ByKey byKey = new ByKey();
		// No key number is set, the same as selectByPolicy_no, and policy_no leads the columns as
		// it does there.
		byKey.addKey("policy_no", policy_no);
		byKey.addKey("person_id", person_id);
		byKey.addKey("person_type", person_type);
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable( TABLE ,SCHEMA
				,where);
		return selecter.select();
	}

	/**
	 * SGlife_Policy
	 */
	public XTempList selectByReinsure_no(String reinsure_no)
			throws Exception
			{
		// key 2
		ByKey byKey = new ByKey();
		byKey.addKey("reinsure_no", reinsure_no);
		// Key number 1 goes with the key 2 note.
		byKey.setKeyNumber(1);
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable( TABLE ,SCHEMA
				,where);
		return selecter.select();
			}
}
