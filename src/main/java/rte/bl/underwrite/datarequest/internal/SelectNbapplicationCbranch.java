/*
 * Builds queries on the nbapplication table in the cbranch schema, each keyed by a different
 * column set. Each method builds a ByKey, sometimes with an explicit key number: 1 for tempRpNo, 2
 * for salesID, 3 for policyNo and 4 for caseOwnerBranch. It wraps the key in a Where, runs a
 * one-table select and, in most methods, calls addKey on the list with column names before
 * returning it. Range lookups pass two keys to Where that differ only in payDate.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbapplicationCbranch 
{
	private final String TABLE = "nbapplication";
	private final String SCHEMA = "cbranch";

	public SelectNbapplicationCbranch() {}

	/**
	 * No key number is set, unlike the other single-column lookups in this class.
	 */
	public XTempList selectByTempPolicyNo(String tempPolicyNo) 
		throws Exception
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
	 * The rpNo argument is stored under the column name tempRpNo.
	 */
	public XTempList selectByRpNo(String rpNo) 
		throws Exception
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

	public XTempList selectBySalesID(String salesID) 
		throws Exception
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

	public XTempList selectByTempRPNO(String tempRpNo) 
		throws Exception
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
	 * A null payDate throws NullPointerException at the first length check, before any query runs.
	 */
	public XTempList selectBySalesID(String salesID, String tabianLapseFlag, String payDate) 
		throws Exception 
	{	
		ByKey k1 = new ByKey();
		k1.addKey("salesID", salesID);
		k1.addKey("tabianLapseFlag",tabianLapseFlag);
		
		// A value that is not eight characters long is treated as a month: "202401" becomes
		// "20240101" here and "20240199" in the second key. An eight-character date is used as is
		// in both keys.
		if(payDate.length()!=8)
		{
			k1.addKey("payDate", payDate + "01");
		}else 
		{
			k1.addKey("payDate", payDate);
		}
		// Both keys use key number 2, the same value the single-argument salesID lookup sets.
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

		// The first key holds the low payDate and the second the high one, with salesID and
		// tabianLapseFlag the same in both.
		Where w = new Where(k1, k2);

		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"salesID","tabianLapseFlag","payDate"});
		return out;
	}

	/**
	 * Works like the three-argument salesID lookup, but the low and high payDate come from
	 * separate arguments, so a span of months can be asked for.
	 */
	public XTempList selectBySalesIDBetweenPayDate 
		(String salesID, String tabianLapseFlag, String sPayDate, String ePayDate)
		throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("salesID", salesID);
		k1.addKey("tabianLapseFlag",tabianLapseFlag);
		
		
		// For example, sPayDate "202401" gives "20240101", and ePayDate "202403" gives "20240399"
		// below. Either date is left alone when it is already eight characters.
		if(sPayDate.length() != 8)
		{
			k1.addKey("payDate", sPayDate + "01");
		}
		else
		{
			k1.addKey("payDate", sPayDate);
		}
		k1.setKeyNumber(2);

		ByKey k2 = new ByKey();
		k2.addKey("salesID", salesID);
		k2.addKey("tabianLapseFlag",tabianLapseFlag);
		
		if(ePayDate.length() != 8)
		{
			k2.addKey("payDate", ePayDate + "99");
		}
		else
		{
			k2.addKey("payDate", ePayDate);
		}
		k2.setKeyNumber(2);

		Where w = new Where(k1, k2);

		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"salesID","tabianLapseFlag","payDate"});
		return out;
	}

	
	/**
	 * Keyed by policyNo under key number 3.
	 */
	public XTempList selectByPolicyNo(String policyNo) 
	throws Exception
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
	 * Returns the list straight from the selector, without calling addKey as the other lookups do.
	 */
	public XTempList selectByCaseOwnerBranch(String caseOwnerBranch) 
		throws Exception
	{
	
		ByKey key = new ByKey();
		key.addKey("caseOwnerBranch", caseOwnerBranch);
		key.setKeyNumber(4);
		
		Where w = new Where(key);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
	
		XTempList tmp = sel.select();
		return tmp;
	}
	
	
	/**
	 * payDate goes into the key unchanged, unlike the salesID variants, which pad a short date
	 * with "01" or "99".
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
	 * The start and end dates are used as given, with no padding, so a month-only value gives
	 * bounds with the same text in both keys.
	 */
	public XTempList selectByCaseOwnerBranchBetweenPayDate 
		(String caseOwnerBranch, String startPayDate, String endPayDate)
		throws Exception
	{
		ByKey key1 = new ByKey();
		key1.addKey("caseOwnerBranch", caseOwnerBranch);
		key1.addKey("payDate",startPayDate);
		key1.setKeyNumber(4);

		ByKey key2 = new ByKey();
		key2.addKey("caseOwnerBranch", caseOwnerBranch);
		key2.addKey("payDate",endPayDate);
		key2.setKeyNumber(4);

		Where w = new Where(key1, key2);
			
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
	
		XTempList tmp = sel.select();
		return tmp;
	}
}
