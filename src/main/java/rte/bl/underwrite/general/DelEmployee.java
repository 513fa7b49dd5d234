/*
 * Removes an employee and the rows tied to that employee number across the whowork,
 * responsibility, permission, structure, employee and password tables of cunderwrite. execute
 * stores the caller's UserInfo in the user field and passes the employee number to deleteRecord.
 * deleteRecord checks that five of those tables exist, then deletes matching rows table by table
 * through CunderwriteCenter, acting for that user. Any thrown exception becomes a -1 Result with
 * its message, and a normal return gives "true" with code 1.
 */
package rte.bl.underwrite.general;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectResponsibilityCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.UnderwrtJob;

//*******************************************************************************
//	FILE NAME				: DelEmployee.java
//=================================================================
public class DelEmployee implements TaskUsr 
{
	/**
	 * Starts as the shared UserInfo instance and is overwritten with the caller's user on each
	 * execute, so every CunderwriteCenter call in deleteRecord acts for that caller.
	 */
	UserInfo user = UserInfo.getInstance();

	public Result execute(UserInfo up,Object ob)
	{
		if(!(ob instanceof String))
			return new Result(M.stou("\u0e1e\u0e32\u0e23\u0e32\u0e21\u0e34\u0e40\u0e15\u0e2d\u0e23\u0e4c\u0e17\u0e35\u0e48\u0e2a\u0e48\u0e07\u0e21\u0e32\u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07"),-1);

		Result result = null;
		boolean isDeleted = false;
		String employeeNo = (String)ob;
		System.out.println(employeeNo);
		try
		{
			user = up;
			isDeleted = deleteRecord(employeeNo);
		}
		catch(Exception e)
		{
			// The Result is kept rather than returned here; isDeleted stays false, so the null
			// check below leaves this -1 Result in place.
			result = new Result(e.getMessage(),-1);
		}
		
		if(isDeleted)
			result = new Result("true",1);
		else if(result == null)
			result = new Result("false",0);

		return result;
	}
	
	boolean deleteRecord(String param) throws Exception
	{
		boolean isDel = false;
		
		// The password table is not among these existence checks, although its record is still
		// looked up and deleted at the end.
		if(!DBFactory.isExist("employee", "cunderwrite"))
			throw new Exception(M.stou("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e1b\u0e34\u0e14\u0e44\u0e1f\u0e25\u0e4c Employee \u0e44\u0e14\u0e49\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08"));
		if(!DBFactory.isExist("whowork", "cunderwrite"))
			throw new Exception(M.stou("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e1b\u0e34\u0e14\u0e44\u0e1f\u0e25\u0e4c Whowork \u0e44\u0e14\u0e49\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08"));
		if(!DBFactory.isExist("responsibility", "cunderwrite"))
			throw new Exception(M.stou("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e1b\u0e34\u0e14\u0e44\u0e1f\u0e25\u0e4c Responsibility \u0e44\u0e14\u0e49\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08"));
		if(!DBFactory.isExist("permission", "cunderwrite"))
			throw new Exception(M.stou("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e1b\u0e34\u0e14\u0e44\u0e1f\u0e25\u0e4c Permission \u0e44\u0e14\u0e49\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08"));
		if(!DBFactory.isExist("structure", "cunderwrite"))
			throw new Exception(M.stou("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e1b\u0e34\u0e14\u0e44\u0e1f\u0e25\u0e4c Structure \u0e44\u0e14\u0e49\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08"));
		Record rec;
		CunderwriteCenter cunCenter = new CunderwriteCenter();	
		SelectResponsibilityCunderwrite selRespon = new SelectResponsibilityCunderwrite();
		// Whowork
		boolean bsuccess;
		// One whowork lookup is made per job id, and the delete keys come from the found record's
		// jobNo and employeeNo fields.
		for(int i = 0 ; i < UnderwrtJob.jobId.length ; i++)
		{
			rec = cunCenter.getWhoworkRecord(user,UnderwrtJob.jobId[i], param);
			if(rec != null)
			{
				try
				{
					cunCenter.deleteWhowork(user,rec.get("jobNo"),rec.get("employeeNo"));
				}
				catch(Exception e)
				{
					// Each table's delete failure is rethrown with the table name prefixed to a
					// fixed message, dropping the original exception's message.
					throw new Exception("FileWhowork"+M.stou("\u0e25\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08"));
				}
			}	
		}
		// Responsibility
		XTempList xtmpRespon = selRespon.selectByEmployeeID(param);
		// Walks every responsibility row selected for this employee and deletes each by its
		// function, branchCode and employeeID; an empty list skips the loop.
		bsuccess = xtmpRespon.first();
		while(bsuccess)
		{
				try
				{
					cunCenter.deleteResponsibility(user,xtmpRespon.get("function"),
									xtmpRespon.get("branchCode"),xtmpRespon.get("employeeID"));
				}
				catch(Exception e)
				{
					throw new Exception("FileResponsibility"+M.stou("\u0e25\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08"));
				}
			bsuccess = xtmpRespon.next();
		}
		// Permission, process numbers 00 to 08
		for(int i = 0 ; i <= 8; i++)
		{
			// The process number is the loop index turned to characters and set to length two by
			// M.setlen.
			rec = cunCenter.getPermissionRecordByProcessNo(user,param,M.setlen(M.itoc(i), 2));
			if(rec != null)
			{
				try
				{
					cunCenter.deletePermission(user,rec.get("employeeNo"),rec.get("processNo"));
				}
				catch(Exception e)
				{
					throw new Exception("FilePermission"+M.stou("\u0e25\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08"));
				}	
			}		
		}
		// Structure
		rec = cunCenter.getStructureRecordBySubordinateNo(user,param);
		// Only one structure record is removed: the one whose subordinateNo is this employee.
		if(rec != null)
		{
			try
			{
				cunCenter.deleteStructure(user,rec.get("subordinateNo"));
			}
			catch(Exception e)
			{
				throw new Exception("FileStructure"+M.stou("\u0e25\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08"));
			}
		}
		// Employee
		rec = cunCenter.getEmployeeRecordByEmployeeNo(user,param);
		// The employee row is removed after the related rows above, and earlier deletions are not
		// reversed here if a later step throws.
		if(rec != null)
		{
			try
			{
				cunCenter.deleteEmployee(user,rec.get("employeeNo"));		
			}
			catch(Exception e)
			{
				throw new Exception("FileEmployee"+M.stou("\u0e25\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08"));
			}				
		}
		// Password
		rec = cunCenter.getPasswordRecordByEmployeeNo(user,param);

		if(rec != null)
		{
			try
			{
				cunCenter.deletePasswordByEmployeeNo(user,rec.get("employeeNo"));
			}
			catch(Exception e)
			{
				throw new Exception("FilePassword"+M.stou("\u0e25\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08"));
			}	
		}	
		// A null lookup in any table is skipped, so an employee with no rows anywhere still
		// reaches this point and returns true.
		isDel = true;
		return isDel;
	}
}
