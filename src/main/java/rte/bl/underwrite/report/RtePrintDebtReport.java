/*
 * Copies debt records whose sendDate falls in a range into a report temp file and records the
 * report status. makeReport picks the debt file from s[4], startSearch fills temp, and the status
 * is 2 for an empty result or 1 after the rows go to RteRpt; the debt file is closed on both
 * paths.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.underwrite.MiscFnc;

/**
 *
 * <P> RtePrintDebtReport is for printDebtReport
 *
 */
public class RtePrintDebtReport implements UnwRpt
{
	Mrecord debt;
	TempMasicFile temp;
	
	/**
	 * Expects s[0] the app server, s[1] the file name, s[2] and s[3] the sendDate range, and s[4]
	 * the file choice.
	 */
	public void makeReport(String[] s) throws Exception { 
		System.out.println(s[4]);
		// Only the exact value "debt" selects debt@unwunderwrt; anything else reads
		// postdebt@unwpost.
		if (s[4].compareTo("debt") == 0){
			debt = CFile.opens("debt@unwunderwrt");	
		} else {
			debt = CFile.opens("postdebt@unwpost");
		}
		
		System.out.println("args length = "+s.length);
		String appServer = s[0];
		String filename = s[1];
		
		startSearch(s[2],s[3],s[4]);
		
		if (temp.fileSize() == 0){
			RteRpt.insertReportStatus(appServer,filename,2);
			debt.close();
			return;
		}
		System.out.println("size -->"+temp.fileSize());
		RteRpt.recToTemp(temp,filename);
		System.out.println("write record -------complete--------");	
		RteRpt.insertReportStatus(appServer,filename,1);
		System.out.println("write report status --------complete---------");	
		debt.close();
	}

	private void startSearch(String from, String to,String type) throws Exception{ 
		// temp takes the debt file's own layout, so each copied record fits it as is.
		temp = new TempMasicFile("rptcunw",debt.layout());
		System.out.println("build temp file -----------");	
		temp.keyField(false,false, new String[]{"sendDate","policyNo"});
		temp.buildTemp(); 
		
		debt.start(1);
		System.out.println("start search to temp");
		int i = M.ctoi(to);
		// Walks index 1 from the first key at or above from and stops at the first sendDate above
		// to, compared as integers.
		for (boolean found = debt.equalGreat(from) ; found && M.ctoi(debt.get("sendDate")) <= i ; found = debt.next()){
			Mrecord emp = CFile.opens("employee@cunderwrite");
			// The employee's converted section is stored in the unuse field before the copy; if
			// the employee is missing, unuse keeps its stored value.
			if (emp.equal(debt.get("employeeID"))) debt.set("unuse",MiscFnc.toUnderwrite(emp.get("section"))); 
			Mrecord temprec = debt.copy();
			temp.insert(temprec);	
		}
	}
}
