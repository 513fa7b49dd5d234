/*
 * Runs lookups on the nbapplication table of the cimb schema. It builds keys the same way as the
 * cbranch selector: key number 1 for tempRpNo, 2 for salesID, 3 for policyNo and 4 for
 * caseOwnerBranch. Range queries pass a pair of keys to Where that differ only in payDate. Most
 * methods call addKey on the result before returning it, while the caseOwnerBranch lookups return
 * the list untouched.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbapplicationCimb 
{
	private final String TABLE = "nbapplication";
	private final String SCHEMA = "cimb";

	public SelectNbapplicationCimb() {}
	
	/**
	 * No key number is set, so the ByKey is built from only the tempPolicyNo column.
	 */
	public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception
	{
		ByKey k = new ByKey();       
		k.addKey("tempPolicyNo", tempPolicyNo);       
		
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		
		XTempList out = sel.select();
		out.addKey(new String[]{"tempPolicyNo"});
		return out;
	}
	
	
	/**
	 * The parameter name rpNo maps to the column name tempRpNo.
	 */
	public XTempList selectByRpNo(String rpNo) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("tempRpNo", rpNo);
		k.setKeyNumber(1);
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		
		XTempList out = sel.select();
		out.addKey(new String[]{"tempRpNo"});
		return out;
	}

	public XTempList selectBySalesID(String salesID) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("salesID",salesID);
		k.setKeyNumber(2);
		Where w = new Where(k);

		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);

		XTempList out = sel.select();
		out.addKey(new String[]{"salesID"});
		return out;
	}

	
	public XTempList selectByTempRpNo(String tempRpNo) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("tempRpNo", tempRpNo);
		k.setKeyNumber(1);
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		
		XTempList out = sel.select();
		out.addKey(new String[]{"salesID"});
		return out;
	}
	
	/**
	 * Pads a short payDate into low and high values, for example "202405" becomes "20240501" and
	 * "20240599". An eight-character date is used for both keys, and a null payDate throws at
	 * length().
	 */
	public XTempList selectBySalesID(String salesID, String tabianLapseFlag, String payDate) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("salesID", salesID);
		k1.addKey("tabianLapseFlag",tabianLapseFlag);
		
		if(payDate.length()!=8)
		{
			k1.addKey("payDate", payDate + "01");
		}else 
		{
			k1.addKey("payDate", payDate);
		}
		k1.setKeyNumber(2);

		ByKey k2 = new ByKey();
		k2.addKey("salesID", salesID);
		k2.addKey("tabianLapseFlag",tabianLapseFlag);
		if(payDate.length()!=8)
		{
			k2.addKey("payDate", payDate + "99");
		}
		else 
		{
			k2.addKey("payDate", payDate);
		}
		k2.setKeyNumber(2);

		// k1 carries the low payDate and k2 the high one, while the other two columns are the same
		// in both keys.
		Where w = new Where(k1, k2);

		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"salesID","tabianLapseFlag","payDate"});
		return out;
	}
	
	public XTempList selectByPolicyNo(String policyNo) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("policyNo", policyNo);
		k.setKeyNumber(3);
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		
		XTempList out = sel.select();
		out.addKey(new String[]{"policyNo"});
		return out;
	}

	/**
	 * Both columns are matched under key number 4, and payDate is used exactly as given.
	 */
	public XTempList selectByCaseOwnerBranch(String caseOwnerBranch, String payDate) 
	throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("caseOwnerBranch", caseOwnerBranch);
		key.addKey("payDate",payDate);
		key.setKeyNumber(4);
		
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList tmp = sel.select();
		return tmp;
	}
	
	/**
	 * The branch is repeated in both keys so that only payDate differs between the start and end
	 * key.
	 */
	public XTempList selectBetweenPayDate 
		(String caseOwnerBranch, String startPayDate, String endPayDate)
		throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("caseOwnerBranch", caseOwnerBranch);
		k1.addKey("payDate",startPayDate);
		k1.setKeyNumber(4);

		ByKey k2 = new ByKey();
		k2.addKey("caseOwnerBranch", caseOwnerBranch);
		k2.addKey("payDate",endPayDate);
		k2.setKeyNumber(4);
		
		Where w = new Where(k1, k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		return out;
	}
}
