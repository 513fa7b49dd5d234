/*
 * Queries reinsurance.glife_facultative using longer and longer column lists: policy number; then
 * policy number and year; then those two plus benefit type. No method sets a key number. The
 * lookups differ only in how many columns are added, always in the order policy_no, policy_year,
 * benefit_type.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Table Name  : glife_facultative
 * Schema Name : reinsurance
 */
public class SelectGlife_facultativeReinsurance {
	private final String TABLE  = "glife_facultative";
	private final String SCHEMA = "reinsurance"; 

	/**
	 * SGlife_facultative
	 */
	public XTempList selectByPolicy_no(String policy_no) 
			throws Exception 
	{
		// key 1
		ByKey byKey = new ByKey();
		byKey.addKey("policy_no", policy_no);
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable(TABLE, SCHEMA, where);
		return selecter.select();
	}

	/**
	 * SGlife_facultative
	 */
	public XTempList selectByPolicy_year(String policy_no, String policy_year) 
			throws Exception 
	{
		ByKey byKey = new ByKey();
		byKey.addKey("policy_no"  , policy_no);
		byKey.addKey("policy_year", policy_year);
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable(TABLE, SCHEMA, where);
		return selecter.select();
	}

	/**
	 * SGlife_facultative
	 */
	public XTempList selectByBenefitType(String policy_no, String policy_year, String benefit_type) 
			throws Exception 
	{
		ByKey byKey = new ByKey();
		// Each value goes to ByKey exactly as given. This class does no trimming or null check, so
		// an empty benefit_type still adds the column.
		byKey.addKey("policy_no"   , policy_no);
		byKey.addKey("policy_year" , policy_year);
		byKey.addKey("benefit_type", benefit_type);
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable(TABLE, SCHEMA, where);
		return selecter.select();
	}
}
