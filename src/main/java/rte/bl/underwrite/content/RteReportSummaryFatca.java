/*
 * makeReport reads the report id, tranCode, FATCA status and a reference date, then lets
 * startSearch fill a temp file keyed on policyNo. startSearch walks fatca records with that
 * status. For each one it counts the U4 job steps in job<yymm> and keeps the last send date. When
 * the rules in the class comment are met, it joins the application, the underwriter's employee
 * record and their department into one row. The rows are copied out through RteRpt and status 1 is
 * recorded whether or not any row was written.
 */
package rte.bl.underwrite.content;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 * Lists FATCA applications sent to U4 at least twice without a receive date,
 * where the last send is 90 days or more before the given date.
 */
public class RteReportSummaryFatca implements UnwRpt {
	Mrecord fat,job,apn,emp,dep;   
	TempMasicFile temp;
	String[] field = {"underwrting","policyNo","insureName","receiveDate","lastDate","empID","section","sectionName"};
	int[] len = {100,8,100,8,8,7,4,100};

	public void makeReport(String[] ss) throws Exception {
	     String reportId=ss[0];
	   String tranCode=ss[1];
	   String status = ss[2] ;
	   String sysDate=ss[3];

	   startSearch(status,sysDate);
	   System.out.println("End startSearch process! ");
	   RteRpt.recToTemp(temp,tranCode); 
	   RteRpt.insertReportStatus(reportId,tranCode,1);
	   System.out.println("write status report --> complete");
	}

	public void startSearch(String status,String sysDate) throws Exception  {
		  temp= new TempMasicFile("rptcunw",field,len);
	      temp.keyField(true,true,new String[] {"policyNo"});
		  temp.buildTemp();
		 
		 
		 fat	 = CFile.opens("fatca@amlo");
		 fat.start(3);
		 emp	 = CFile.opens("employee@cunderwrite"); 
		 dep     = CFile.opens("depart@cunderwrite");
		 
		 // Index 3 is chosen so that equal(status) lands on the first record with that status; the
		 // loop ends as soon as the status changes.
		 for (boolean ok = fat.equal(status); ok&& status.equals(fat.get("status"));ok= fat.next()){
			 // Rows with a blank application number or a yymm that is not four characters are
			 // skipped before any job file is opened, as are rows failing the '0' checks on both
			 // fields.
			 if (fat.get("applicationNo").trim().length()!=0 && fat.get("yymm").trim().length()==4 && !M.itis(fat.get("applicationNo"),'0') && !M.itis(fat.get("yymm"),'0')){
			 	job = CFile.opens("job"+fat.get("yymm")+"@cunderwrite");
			 	String receDate = "00000000";
			 	int sendCount = 0;
			 	// receDate ends as the sendDate of the last matching U4 step in key order, and
			 	// sendCount counts every such step.
			 	for (boolean TF = job.equalGreat(fat.get("applicationNo"));TF&& fat.get("applicationNo").equals(job.get("applicationNo")); TF=job.next()){
			 		if (job.get("processNo").equals("U4")&& M.itis(job.get("psReceiveDate"),'0')){
			 			receDate = job.get("sendDate");
			 			sendCount++;
			 		}
			 	}
			 	if (sendCount>=2){
			 	// take is the day count from that last send date to sysDate; for example, three
			 	// open U4 sends with the last one 95 days earlier qualify, while 89 days does not.
			 	int take = DateInfo.calDay(receDate,sysDate);
			 	if (take>=90){
			 		apn = CFile.opens("appln"+fat.get("yymm")+"@cunderwrite");
			 		if (apn.equal(fat.get("applicationNo"))){
			 			String insureName = DMUtility.preNameFormat(apn.get("preName")) +apn.get("firstName").trim()+"  "+apn.get("lastName").trim();
			 			String nameund = "-";
			 			String sectionName = "-";
			 			String section = "";
			 			// If no employee record matches, the row keeps "-" for both names and an
			 			// empty section; the department is looked up only when the employee is
			 			// found.
			 			if (emp.equal(apn.get("underwriter"))){
			 				nameund = emp.get("preName").trim()+emp.get("firstName").trim()+"  "+emp.get("lastName").trim();
			 				section = emp.get("section");
			 				if (dep.equal(section)){
			 					sectionName = dep.get("departName").trim();
			 				}
			 				
			 			}
			 			temp.set("underwrting",nameund);
			 			temp.set("policyNo",apn.get("policyNo"));
			 			temp.set("insureName",insureName);
			 			temp.set("receiveDate",receDate);
			 			// lastDate holds the day count take, not a date.
			 			temp.set("lastDate",M.itoc(take));
			 			temp.set("empID",apn.get("underwriter"));
			 			temp.set("section",section);
			 			temp.set("sectionName",sectionName);
			 			temp.insert();
			 		}
			 		
			 	}
			 	}
			 	
			 }
		 }
		 		 
	}
}
