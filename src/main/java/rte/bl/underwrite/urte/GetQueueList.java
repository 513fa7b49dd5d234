/*
 * Writes queue rows for one region, taking them from receipt usage for types "O" and "P" or from
 * the individual number ranges for type "I". Numbers that could not be queued come back in the
 * list, each prefixed "***". result sets the region and type fields and must call openFiles first,
 * because getApp reads the two files it opens. Each path asks getApp for the month and application
 * record behind a number and inserts one row per success.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class GetQueueList extends Mrte
{
	public static void main(String[] args)
	{
		new GetQueueList().execute(new Object[]
		{
			"P02",
			"I",
			"41114192",
			null
		});
	}

	public boolean paramOK(Object p)
	{
		return CheckParam.checkStringArray(p, 4);
	}

	public Object result(Object p) throws Exception
	{
		Object[] pp = (Object[]) p;
		regionCode = pp[0].toString();
		policyType = pp[1].toString();

		String policyNo = pp[2].toString();
		
		openFiles();
		
		if(policyType.compareTo("O")==0||policyType.compareTo("P")==0)
		{
			getPAorOrdinary(policyNo, null);
		}
		else if(policyType.compareTo("I")==0)
		{
			getInd(policyNo, null);
		}
		else if(policyType.compareTo("R")==0)
		{

		}

		return vList;
	}

	/**
	 * This list is only appended to and lives as long as the object, so repeated calls on one
	 * instance share it.
	 */
	private Vector vList = new Vector();

	private Mrecord fcan;
	private Mrecord fns;

	private String policyType;
	private String regionCode;
	
	private void openFiles() throws Exception
	{
		fcan = CFile.opens("cunderwrite", "cancelnewpolicy");
		fns = CFile.opens("cunderwrite", "ns101");
	}
	
	/**
	 * Returns {yymm, application record} or null. A cancelled policy is traced through ns101 by
	 * branch plus its temporary number. It keeps its own month when both application numbers
	 * agree; otherwise the month is searched by application number. Any other policy goes through
	 * SearchTransByPolicy.
	 */
	private Object[] getApp(String branch,String policyNo) throws Exception
	{
		// get trans
		String yymm=null;
		String appNo=null;
		
		if(fcan.equal(policyNo))
		{
			if(fns.equal(branch+fcan.get("tempPolicyNo")))
			{
				if(M.itis(fns.get("applicationNo"),'0'))
				{
					return null;
				}
				if (M.cmps(fcan.get("applicationNo"), fns.get("applicationNo")) == 0)
				{
					yymm = fcan.get("yymm");
					appNo = fcan.get("applicationNo");
				}
				else
				{
					yymm = URTE.searchTransByApp(fns.get("applicationNo"));
					appNo = fns.get("applicationNo");
				}
			}
		}
		else
		{
			String[] param = new SearchTransByPolicy().searchTransaction(15, policyNo);
			yymm = param[0];
			appNo = param[1];
		}
		Mrecord fa = CFile.opens("cunderwrite", "appln" + yymm);
		try
		{
			if(fa.equal(appNo))
			{
				return new Object[]{yymm,fa.copy()};
			}
			else
			{
				return null;
			}
		}
		finally
		{
			fa.close();
		}
	}
	private String[] field = {"cardFlag","policyFlag","cashFlag","endorseFlag","insuredFlag","taxFlag"};
	private void getInd(String policyNo,String[] where) throws Exception
	{
		Vector ps = new Vector();
		Mrecord fq = CFile.opens("cunderwrite", "polqueuei");
					
// extract from range
		
		String fp = policyNo;
		Mrecord fr = CFile.opens("cunderwrite", "ipolrange");
		// Reads range records from the region code onward and stops at the first whose portBranch
		// differs. Ranges flagged "R" and ranges whose max is below policyNo are skipped.
		for(boolean t=fr.equalGreat(regionCode);t&&fr.get("portBranch").compareTo(regionCode)==0;t=fr.next())
		{
			if(fr.get("useFlag").compareTo("R")==0) continue;
						
			if(M.cmps(fr.get("max"),policyNo)<0) continue;
						
			String sta = fr.get("start");
			String cur = M.dec(fr.get("current"));

			// Raising the start to policyNo means only numbers from policyNo onward are collected.
			if(M.cmps(fr.get("start"),policyNo)<0) sta=policyNo;
			for(;M.cmps(sta,cur)<=0;sta = M.inc(sta))
			{
				ps.addElement(sta);
			}
		}
						
		for(int i=0;i<ps.size();i++)
		{
			String polNo = ps.elementAt(i).toString();
			try
			{
				// A null from getApp makes res[0] throw, so a missed application, like any other
				// failure, is listed with "***" instead of stopping the loop.
				Object[] res = getApp("XXX",polNo);
				String yymm = res[0].toString();
				Record fa = (Record) res[1];
				fq.set('0');
				fq.set("regionCode",regionCode);
				fq.set("rpNo",polNo);
				fq.set("policyNo",polNo);
				fq.set("appNo",fa.get("applicationNo"));
				fq.set("yymm",yymm);
				fq.set("cancelFlag","N");
				fq.insert();
			}
			catch(Exception e)
			{
				vList.addElement("***"+polNo);
			}
			System.out.println(ps.elementAt(i).toString());
		}
	}

	private void getPAorOrdinary(String branch, String[] where) throws Exception
	{
		System.out.println("ordinary "+branch);
		// get from receipt

		boolean t;
		Mrecord fr = CFile.opens("cunderwrite", "receiptusage");
		// The queue file is chosen by the first letter of this argument, which result passes as
		// the policy number, not by policyType.
		Mrecord fq = CFile.opens("cunderwrite", branch.startsWith("A")?"polqueuep":"polqueueo");
		fr.start(2);
		for(t=fr.equal(branch);t&&fr.get("regionCode").compareTo(regionCode)==0;t=fr.next())
		{
			System.out.println(fr.get("receiptNo"));
			try
			{
				Object[] res = getApp(fr.get("branch"), fr.get("policyNo"));
				String yymm = res[0].toString();

				Record fa = (Record) res[1];
				fq.set('0');
				fq.set("regionCode", regionCode);
				fq.set("rpNo", fr.get("receiptNo"));
				fq.set("policyNo", fr.get("policyNo"));
				fq.set("appNo", fa.get("applicationNo"));
				fq.set("yymm", yymm);
				fq.set("cancelFlag","N");
				fq.insert();
			}
			catch(Exception e)
			{
				vList.addElement("***"+fr.get("receiptNo"));
				continue;
			}

		}
	}
}
