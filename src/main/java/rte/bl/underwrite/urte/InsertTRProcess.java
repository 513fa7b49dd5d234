/*
 * Records a TR approval for one application. It finds the application in the monthly appln file,
 * logs an APPROVE_TR job with the caller's comments attached, and removes the application from
 * preunderwrt. result stores the month, the application number and the comment Vector in fields,
 * and doProcess, insertJob and deleteFromPreunderwrt then read those fields, so result must run
 * first.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.application.InsertComment;
import rte.bl.underwrite.preunderwrite.InsertJob;

import utility.cfile.CFile;
import utility.underwrite.ProcessID;

public class InsertTRProcess extends Mrte
{
	String applicationNo;
	String yymm;
	
	public boolean paramOK(Object obj)
	{
		return CheckParam.checkObjectArray(obj,3);
	}
	public static void main(String arg[]){
		try{
			new InsertTRProcess().result(new String[]{arg[0],arg[1],arg[2]});
		}	catch(Exception e){
			System.out.println("e = " + e.getMessage());
		}
	}

	Vector comment = null;	

	public Object result(Object obj) throws Exception
	{
		Object array[] = (Object[])(Object[])obj;
		yymm = (String)array[0];
		this.applicationNo = (String) array[1];
		this.comment = (Vector) array[2];
	
		doProcess();
		return null;
	}

	boolean isBUW = false;
	String jSeqNo;
	void doProcess() throws Exception
	{
		System.out.println("InsertTRProcess = "+applicationNo+" "+yymm);
		Mrecord appln = CFile.opens("appln"+yymm+"@unwmainapplication");
		if(appln.equal(applicationNo))
		{
			if(appln.get("attachment").trim().length() == 0)
				isBUW = true;
				
			Record portbook = appln.copy();
			insertJob(portbook);
			deleteFromPreunderwrt(appln.get("branch"));
		}
		else
			throw new Exception(M.stou("UpdateWhenIssued : ApplicationNo not found !!"));
	}
	
	void insertJob(Record n) throws Exception
	{
		String remark = M.stou("กรมธรรม์ TR : ");
		remark += n.get("policyNo");
		// InsertJob returns the new job's sequence number, and InsertComment needs it to attach
		// the comments to that job; policyDate fills both date slots.
		jSeqNo = (String)new InsertJob().result(new String[]{yymm,n.get("applicationNo"),ProcessID.APPROVE_TR,n.get("policyDate"),n.get("policyDate"),M.clears('0',8),remark});
		(new InsertComment()).insertComment(yymm,n.get("applicationNo"),jSeqNo,comment);	
	}
	
	void deleteFromPreunderwrt(String branch) throws Exception
	{
		Mrecord m = CFile.opens("preunderwrt@unwpreunderwrite");
		
		// Key 1 finds the row by application number, and key 0 is restored afterwards.
		m.start(1);
		if (m.equal(applicationNo))
			m.delete();
	
		m.start(0);	
	}
}
