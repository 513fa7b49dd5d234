/*
 * Reads the diffapprove table in the cunderwrite schema using a single key built from policyDate
 * and codeL, with policyNo added in the narrower lookup.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDiffapproveCunderwrite {
	private final String TABLE = "diffapprove";
	private final String SCHEMA = "cunderwrite";
	public SelectDiffapproveCunderwrite() {
	}
	/**
	 * Adds policyNo after policyDate and codeL in the same key; no key number is set, and the list
	 * is returned without addKey.
	 */
	public XTempList selectByPolicyDate(String policyDate,String codeL,String policyNo) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("policyDate", policyDate);
		key.addKey("codeL", codeL);
		key.addKey("policyNo", policyNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		return out;
	}
	/**
	 * Same key as the lookup above but without policyNo, so only policyDate and codeL are
	 * supplied.
	 */
	public XTempList selectByPolicyDateCodeL(String policyDate,String codeL) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("policyDate", policyDate);
		key.addKey("codeL", codeL);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		return out;
	}
}
