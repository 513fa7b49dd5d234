/*
 * Gatekeeps the monthly unit-link reinsurance steps. It reads the month's process record through
 * ReinsuranceData and throws an Exception whose message names the step still to do. result
 * dispatches on the first string parameter: "search" returns the current and next month once the
 * previous month is submitted, and any other value is treated as a step name for check. check
 * enforces the order trans, alter, terminate, reins, submit, and a flag counts as done when its
 * first character is '1'.
 */
package rte.bl.underwrite.ulipreinsurance;

import layout.bean.reinsurance.Ulip_processBean;

import manit.rte.UserInfo;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.support.DateInfo;

public class RteCheckProcess extends MrteUsr
{
	/**
	 * Data-access object created once per instance and shared by search and check to fetch
	 * Ulip_processBean rows by yyyymm.
	 */
	ReinsuranceData reinsData;
	
	public RteCheckProcess()
	{
		reinsData = new ReinsuranceData();
	}
	
	///////////////////////////////////////////////////////////////////////////////////
	// RteCheckProcess
	///////////////////////////////////////////////////////////////////////////////////
	
	public boolean paramOK( Object param)
	{
		System.out.println("---- ssss");
		return CheckParam.checkStringArray( param, 2);
	}
	
	@Override
	public Object result( Object param) throws Exception
	{
		System.out.println("========>> RteCheckProcess : START ");
		
		String[] params = (String[])(String [])param;
		System.out.println("--- param = " + params[0] + " " + params[1]);
		
		String yyyymmAD = params[1];
		// Matching is case-insensitive and params[1] is the yyyymm month for both branches. Every
		// other first value, valid or not, reaches check, which rejects unknown names.
		if( params[0].toLowerCase().equals("search"))
			return search( user, yyyymmAD);
		else
			return check( user, params[0], yyyymmAD);
	}
	
	///////////////////////////////////////////////////////////////////////////////////
	// user function
	///////////////////////////////////////////////////////////////////////////////////
	
	public Object[] search( UserInfo pUser, String pYyyymmAD) throws Exception
	{
		System.out.println("--- search : user = " + (pUser==null?"null":pUser.getUserName()));
		
		// Only the first six characters of each shifted date are kept, giving yyyymm keys for the
		// process-row lookups.
		String yyyymmAD_pre = DateInfo.nextMonth(pYyyymmAD, -1).substring(0,6);
		String yyyymmAD_next = DateInfo.nextMonth(pYyyymmAD, 1).substring(0,6);
		System.out.println("--- search : yyyymmAD_pre = " + yyyymmAD_pre);
		System.out.println("--- search : yyyymmAD = " + pYyyymmAD);
		System.out.println("--- search : yyyymmAD_next = " + yyyymmAD_next);
		
		Ulip_processBean bulip_process_pre = reinsData.getUlip_processByYyyymm( pUser, yyyymmAD_pre);
		// The previous month's row must exist and be submitted before anything is returned. The
		// current and next month beans may each still be null, so callers must handle missing
		// rows.
		if( bulip_process_pre!=null && bulip_process_pre.getSubmit().charAt(0)=='1') {
			Ulip_processBean bulip_process = reinsData.getUlip_processByYyyymm( pUser, pYyyymmAD);
			Ulip_processBean bulip_process_next = reinsData.getUlip_processByYyyymm( pUser, yyyymmAD_next);
			return (new Object[]{ bulip_process, bulip_process_next});
		}
		else {
			// substring(4) and substring(0,4) render the month as MM/YYYY; for example, 202402
			// becomes 02/2024.
			throw new Exception("โปรดทำงานในเดือน " + yyyymmAD_pre.substring(4) + "/" + yyyymmAD_pre.substring(0,4) + " ให้เสร็จก่อน");
		} 
	}
	
	/**
	 * Returns true only when every check passes; each failed precondition throws instead, so a
	 * normal return means the step may run.
	 */
	public boolean check( UserInfo pUser, String pProcessName, String pYyyymmAD) throws Exception
	{
		System.out.println("--- check : " + pProcessName + " : user = " + (pUser==null?"null":pUser.getUserName()));
		
		String yyyymmAD_pre = DateInfo.nextMonth(pYyyymmAD, -1).substring(0,6);
		System.out.println("--- check : yyyymmAD_pre = " + yyyymmAD_pre);
		System.out.println("--- check : yyyymmAD = " + pYyyymmAD);
		Ulip_processBean bulip_process = reinsData.getUlip_processByYyyymm( pUser, pYyyymmAD);
		
		// The trans step is the only one allowed with no process row yet. It is refused only when
		// the row exists and trans is already done.
		if( pProcessName.toLowerCase().equals("trans")) {
			if( bulip_process!=null && bulip_process.getTrans().charAt(0)=='1')
				throw new Exception("Process นี้ทำไปแล้ว");
		} else {
			// Every other step needs the month's trans flag, which also guarantees that
			// bulip_process is non-null in the branches below.
			if( bulip_process==null || bulip_process.getTrans().charAt(0)!='1')
				throw new Exception("ควร Load ข้อมูลจาก Master Unit Link เพื่อสร้าง Transaction ประจำเดือน " + pYyyymmAD.substring(4) + "/" + pYyyymmAD.substring(0,4) + " ก่อน หรือรอ Process รันข้อมูลทุกๆสิ้นเดือน");
			if( pProcessName.toLowerCase().equals("alter")) {
				if( bulip_process.getAlter().charAt(0)=='1')
					throw new Exception("Process นี้ทำไปแล้ว");
			} else if( pProcessName.toLowerCase().equals("terminate")) {
				if( bulip_process.getAlter().charAt(0)!='1')
					throw new Exception("ควร Update ข้อมูล Alteration " + pYyyymmAD + " ก่อน");
				if( bulip_process.getTerminate().charAt(0)=='1')
					throw new Exception("Process นี้ทำไปแล้ว");
			} else if( pProcessName.toLowerCase().equals("reins")) {
				if( bulip_process.getTerminate().charAt(0)!='1')
					throw new Exception("ควร Update ข้อมูล Termination " + pYyyymmAD + " ก่อน");
				if( bulip_process.getReins().charAt(0)=='1')
					throw new Exception("Process นี้ทำไปแล้ว");
			} else if( pProcessName.toLowerCase().equals("submit")) {
				if( bulip_process.getReins().charAt(0)!='1')
					throw new Exception("ควรคำนวณมูลค่าสำหรับประกันภัยต่อ " + pYyyymmAD + " ก่อน");
				if( bulip_process.getSubmit().charAt(0)=='1')
					throw new Exception("Submit ข้อมูล " + pYyyymmAD + " ไปแล้วเมื่อ " + DateInfo.formatDate(1, bulip_process.getSubmit_date()));
			} else if( pProcessName.toLowerCase().equals("reporttrans")) {
				if( bulip_process.getReins().charAt(0)!='1')
					throw new Exception("ควรคำนวณมูลค่าสำหรับประกันภัยต่อ " + pYyyymmAD + " ก่อน");
				if( bulip_process.getTerminate().charAt(0)!='1')
					throw new Exception("ควร Update ข้อมูล Termination " + pYyyymmAD + " ก่อน");
				if( bulip_process.getAlter().charAt(0)!='1')
					throw new Exception("ควร Update ข้อมูล Alteration " + pYyyymmAD + " ก่อน");
			} else if( pProcessName.toLowerCase().equals("reportpayment")) {
				if( bulip_process.getSubmit().charAt(0)!='1')
					throw new Exception("ควร Submit ข้อมูล Termination " + pYyyymmAD + " ก่อน");
				if( bulip_process.getReins().charAt(0)!='1')
					throw new Exception("ควรคำนวณมูลค่าสำหรับประกันภัยต่อ " + pYyyymmAD + " ก่อน");
				if( bulip_process.getTerminate().charAt(0)!='1')
					throw new Exception("ควร Update ข้อมูล Termination " + pYyyymmAD + " ก่อน");
				if( bulip_process.getAlter().charAt(0)!='1')
					throw new Exception("ควร Update ข้อมูล Alteration " + pYyyymmAD + " ก่อน");
			} else
				throw new Exception("ไม่มี Process (" + pProcessName + ") นี้");
		}
		return true;
	}
	
}
