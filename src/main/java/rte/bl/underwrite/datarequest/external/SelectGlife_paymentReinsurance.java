/*
 * Queries reinsurance.glife_payment by month, by a five-column payment key, by the
 * policy-person-type triple, by reinsure number or by endorse number. Each method creates its own
 * ByKey, sets a key number in some cases, wraps it in a Where and runs one SelectorOneTable. Calls
 * share nothing and can run in any order.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Table Name  : glife_payment
 * Schema Name : reinsurance
 */
public class SelectGlife_paymentReinsurance {
	private final String TABLE  = "glife_payment";
	private final String SCHEMA = "reinsurance";


	/**
	 * <code>SGlife_Payment</code>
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
	 * <code>SGlife_Payment</code>
	 */
	public XTempList selectByCard_code(String yyyymm, String policy_no
			, String person_id, String person_type, String card_code)
					throws Exception
					{
		// key 1
		ByKey byKey = new ByKey();
		// Like selectByYyyymm, this method sets no key number. Here yyyymm leads the five columns,
		// followed by policy, person, type and card code.
		byKey.addKey("yyyymm", yyyymm);  /* SGlife_Payment */
		byKey.addKey("policy_no", policy_no);  /* SGlife_Payment */
		byKey.addKey("person_id", person_id);  /* SGlife_Payment */
		byKey.addKey("person_type", person_type);  /* SGlife_Payment */
		byKey.addKey("card_code", card_code);  /* SGlife_Payment */
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable( TABLE ,SCHEMA
				,where);
		return selecter.select();
					}

	/**
	 * <code>SGlife_Payment</code>
	 */
	public XTempList selectByPerson_type(String policy_no, String person_id
			, String person_type)
					throws Exception
					{
		// key 2
		ByKey byKey = new ByKey();
		byKey.addKey("policy_no", policy_no);
		byKey.addKey("person_id", person_id);
		byKey.addKey("person_type", person_type);
		// Key number 1 goes with the key 2 note. The columns are the middle three of the
		// five-column lookup, without month and card code.
		byKey.setKeyNumber(1);
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable( TABLE ,SCHEMA
				,where);
		return selecter.select();
					}

	/**
	 * <code>SGlife_Payment</code>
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
	 * <code>SGlife_Payment</code>
	 */
	public XTempList selectByEndorse_no(String endorse_no)
			throws Exception
			{
		// Key 4
		ByKey byKey = new ByKey();
		byKey.addKey("endorse_no", endorse_no);
		// Key number 3 goes with the Key 4 note, continuing the one-below pattern.
		byKey.setKeyNumber(3);
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable( TABLE ,SCHEMA
				,where);
		return selecter.select();
			}


}
