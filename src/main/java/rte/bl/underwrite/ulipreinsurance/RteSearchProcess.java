/*
 * Checks the ULIP reinsurance process records before a month's work starts. The month before must
 * have its payment step done and the given month must have its search step done. Otherwise result
 * throws an exception naming the month. When both checks pass, it returns the given month's
 * process bean and the next month's bean, which may be null. main runs the same check from the
 * command line through execute.
 */
package rte.bl.underwrite.ulipreinsurance;

import layout.bean.reinsurance.Ulip_processBean;

import manit.rte.Result;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.support.DateInfo;

public class RteSearchProcess extends MrteUsr {

	/**
	 * Takes the month from args[0] and prints the status returned by execute, which calls result.
	 */
	public static void main(String[] args) {
		System.out.println("--- START --- param = " + args[0]);
		Result result = (new RteSearchProcess()).execute(UserInfo.getInstance(), args[0]);
		System.out.println("--- END --- status = " + result.status());
	}

	public boolean paramOK(Object param) {
		return (param instanceof String);
	}
	
	//check the previous month's payment step and this month's search step in ulip_process
	public Object[] result(Object param) throws Exception {
		
		String yyyymm = (String)param;
		
		// The neighbouring months come from DateInfo.nextMonth with offsets -1 and +1, keeping
		// only the first six characters as yyyymm.
		String yyyymmPre = DateInfo.nextMonth(yyyymm, -1).substring(0,6);
		String yyyymmNext = DateInfo.nextMonth(yyyymm, 1).substring(0,6);
		
		System.out.println("========>> RteSearchProcess : START " + yyyymm);
		System.out.println("----- yyyymmAD_pre = " + yyyymmPre);
		System.out.println("----- yyyymmAD_next = " + yyyymmNext);

		ReinsuranceData reinsData = new ReinsuranceData();
		
		Ulip_processBean bean = null;
		
		bean = reinsData.getUlip_processByYyyymm(user, yyyymmPre);
		System.out.println("----- bean = " + (bean==null?"null":(bean.getYyyymm()+" "+bean.getSearch()+" "+bean.getTrans()+" "+bean.getAlter()+" "+bean.getTerminate()+" "+bean.getPayment()+" "+bean.getPayment_date())));
		// The previous month must exist and have payment flag '1'; otherwise the message shows
		// that month as mm/yyyy.
		if (bean==null || bean.getPayment().charAt(0)!='1') {
			throw new Exception("โปรดทำงานในเดือน " + 
				yyyymmPre.substring(4) + "/" + yyyymmPre.substring(0,4) + " ให้เสร็จก่อน");
		}
		
		bean = reinsData.getUlip_processByYyyymm(user, yyyymm);
		System.out.println("----- bean = " + (bean==null?"null":(bean.getYyyymm()+" "+bean.getSearch()+" "+bean.getTrans()+" "+bean.getAlter()+" "+bean.getTerminate()+" "+bean.getPayment()+" "+bean.getPayment_date())));
		if (bean==null || bean.getSearch().charAt(0)!='1') {
			throw new Exception("Process ที่ค้นหาข้อมูล Master ทุกสิ้นเดือน ในเดือน " + 
				yyyymm.substring(4) + "/" + yyyymm.substring(0,4) + " ยังไม่ทำงาน");
		}
		// The current month's bean is saved here because the variable is reused for the next
		// month's lookup.
		Object oBean = bean;
		
		bean = reinsData.getUlip_processByYyyymm(user, yyyymmNext);
		System.out.println("----- bean_n = " + (bean==null?"null":(bean.getYyyymm()+" "+bean.getSearch()+" "+bean.getTrans()+" "+bean.getAlter()+" "+bean.getTerminate()+" "+bean.getPayment()+" "+bean.getPayment_date())));
		
		// Index 0 is the current month's bean and index 1 is the next month's bean, which is not
		// checked and can be null.
		return new Object[] {oBean, bean};
	}
}
