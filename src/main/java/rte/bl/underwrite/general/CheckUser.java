/*
 * Decides whether a logged-in user may edit an employee's data. execute unpacks a four-string
 * parameter array, stores the caller's UserInfo in the user field, and runs canChangeData, which
 * loads the target employee record and applies department, position and self-edit rules. "true"
 * becomes Result code 0, any warning text code 1, and an exception message code -1.
 */
package rte.bl.underwrite.general;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;

//*******************************************************************************
//	FILE NAME				: CheckUser.java
//	RESPONSIBILITY	: ตรวจสอบสิทธิ์ของ ผู้ที่จะแก้ไขข้อมูล
//=================================================================

public class CheckUser implements TaskUsr
{
	/**
	 * Replaced by the caller's UserInfo in execute before canChangeData uses it for the employee
	 * lookup.
	 */
	UserInfo user = UserInfo.getInstance();

	public Result execute(UserInfo up,Object ob)
	{
		Result result = null;
		String [] param = (String[])ob;
		String lsResult = "";
		try
		{
			user = up;
			if(!(param instanceof String[]))
				throw new Exception(M.stou("พารามิเตอร์ไม่ถูกต้อง"));
			lsResult = canChangeData(param);
		}
		catch(Exception e)
		{
			return new Result(e.getMessage(),-1);
		}
		
		if(lsResult.equals("true"))
			result = new Result("true",0);
		else
			result = new Result(lsResult,1);
		
		return result;
	}
	
	//param : param[0] : employeeID 
	//			: param[1] : departCode 
	//			: param[2] : position 
	//			: param[3] : user login
	
	public String canChangeData(String [] param) throws Exception
	{
		System.out.println("--------------------------------------------");
		System.out.println("param--" + param[0]);
		System.out.println("param--" + param[1]);
		System.out.println("param--" + param[2]);
		System.out.println("param--" + param[3]);
		System.out.println("--------------------------------------------");
		Record rec;	
		CunderwriteCenter cunCenter = new CunderwriteCenter();
		rec = cunCenter.getEmployeeRecordByEmployeeNo(user,param[0]);
		System.out.println("Equal--"+ (rec!=null));
		if(rec != null)	
		{
		// Logins equal to either configured superuser property (defaults superuser1 and
		// superuser2) skip the department and position-letter checks below, but the later checks
		// still apply.
		if(!(param[3].equals(System.getProperty("checkuser.superuser1", "superuser1")) || param[3].equals(System.getProperty("checkuser.superuser2", "superuser2"))))
		{
			if(! M.match(4, param[1], 0,"1100",0))
			{
				if(! M.match(4, rec.get("section"), 0,param[1],0))
					return M.stou("Warning1 : คุณไม่ได้รับสิทธิ์แก้ไขข้อมูลนี้");
			}

			// For example, position "N2" sorts after 'M' and is refused, while "M2" or "E1"
			// passes.
			if(param[2].charAt(0)>'M') 
				return M.stou("Warning2 : คุณไม่ได้รับสิทธิ์แก้ไขข้อมูลนี้");
		}
		// When the target's position starts with M, the caller's second position character must be
		// higher: caller "M3" against target "M5" gives '3' <= '5', so the edit is refused.
		if(rec.get("position").charAt(0)=='M' && param[2].charAt(1) <= rec.get("position").charAt(1))
		{
			return M.stou("Warning3 : คุณไม่ได้รับสิทธิ์แก้ไขข้อมูลนี้");
		}
		if(param[2].charAt(0) != 'E') 
		{
			// Callers whose position does not start with E are refused when this comparison of
			// their login with the target's employeeNo succeeds.
			if(M.match(7, param[3], 0, rec.get("employeeNo"),0))
				return M.stou("Warning4 : คุณไม่ได้รับสิทธิ์แก้ไขข้อมูลนี้");
		}
			System.out.print("+++End---");
			return "true";
		}
	  // Reached only when no record was found for param[0].
	  return M.stou("ไม่พบข้อมูลพนักงาน");
	}
}
