package rte.bl.underwrite.report;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

/**
*report FLP but order by month
**/

public class RteReportFLPByMonth extends Mrte{
	public boolean paramOK(Object param){
		return true;
	}
	public Object result(Object param) throws Exception{
		Vector data = new Vector();
		DateInfo.sysDate();
		Mrecord frf = CFile.opens("freelook@cunderwrite");
		Mrecord pstund = CFile.opens("postunderwrt@cunderwrite");
		pstund.start(2);
		frf.start(2);
		for(boolean flag = frf.great("25550708");flag ;flag = frf.next()){
			if(frf.get("status").charAt(0)=='N'&&(!frf.get("branchCode").equals("804"))&&(!frf.get("branchCode").equals("805"))){
				String premium = "0";
				String receiveDate = "00000000";
				// Unlike RteReportFLP, a policy with a job 17 record is kept and marked "1" with
				// its receiveDate; otherwise "0" and "00000000".
				if(pstund.great(frf.get("policyNo"))&&
						pstund.get("policyNo").equals(frf.get("policyNo"))&&
						pstund.get("jobNo").equals("17")){
					premium = "1";
					receiveDate = pstund.get("receiveDate");
				}
				// policyNo is written twice, as the second and last columns.
				data.addElement(new String[]{
					frf.get("receivedBy"),
					frf.get("policyNo"),
					frf.get("freelookDate"),
					premium,receiveDate,frf.get("policyNo")
					});
			}
		}
		return data;
	}
}
