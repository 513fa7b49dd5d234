/*
 * Builds a per-employee report for one period from three tables whose names end with that period.
 * startSearch first copies the employee's own mispre_stat rows into a temp file keyed by
 * applicationNo. It then adds the employee's mispre_newunpaid rows with plan code WAP and the
 * mispre_consult rows where the employee is commander. makeReport passes temp to RteRpt with
 * status 1, or status 2 when it is empty.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class RteMisPre implements UnwRpt {
	TempMasicFile temp;

	public void makeReport(String[] args) throws Exception {
		System.out.println("== Rte MISPre ==");
		System.out.println("args length = " + args.length);

		String appserv = args[0];
		String filename = args[1];

		System.out.println("appserv  = " + appserv);
		System.out.println("filename = " + filename);

		// args[2] is the period suffix of the table names and args[3] the employee number.
		startSearch(args[2], args[3]);

		//=======Check data in TempFile====

		if (temp.fileSize() == 0) {
			RteRpt.insertReportStatus(appserv, filename, 2);
			return;
		}
		System.out.println("size -->" + temp.fileSize() + " fileName:" + filename);
		RteRpt.recToTemp(temp, filename);
		System.out.println("write record -------complete--------");

		RteRpt.insertReportStatus(appserv, filename, 1);
		System.out.println("write report status --------complete---------");
	}

	private void startSearch(String sysdate, String employeeNo) throws Exception {

		Mrecord fileResult = null;

		String[] field =
			{ "applicationNo","planCode", "medical", "serviceTime1", "serviceTime2", "score" };
		// Widths: application number 9, plan code 4, medical flag 1, each service time 3 and score
		// 2.
		int[] lengthfield = { 9, 4, 1, 3, 3, 2 };

		fileResult = CFile.opens("mispre_stat" + sysdate + "@cunderwrite");
		Mrecord employee = CFile.opens("employee@cunderwrite");

		// The loop reads forward from the first match on key 4 and stops when employeeID changes,
		// so it relies on that key grouping rows by employee.
		fileResult.start(4);
		temp = new TempMasicFile("rptcunw", field, lengthfield);
		System.out.println("build temp file -----------");
		temp.keyField(true, true, new String[]{"applicationNo"});//insert key
		temp.buildTemp();
		boolean hasRecord = fileResult.equal(employeeNo);
		while (hasRecord && fileResult.get("employeeID").equals(employeeNo)) {
			// From period 255501 on, by string comparison, a row with aps "Y" gets 2 added to its
			// score: 5 becomes 7. The change is made on the read buffer and copied into temp;
			// mispre_stat itself is not updated.
			if (M.cmps(sysdate,"255501") >= 0
				&& fileResult.get("aps").compareTo("Y") == 0) {
				fileResult.set("score", M.addnum(fileResult.get("score"), "2"));
			}
			temp.set("applicationNo", fileResult.get("applicationNo"));
			temp.set("planCode", fileResult.get("planCode"));
			temp.set("medical", fileResult.get("medical"));
			temp.set("serviceTime1", fileResult.get("serviceTime1"));
			temp.set("serviceTime2", fileResult.get("serviceTime2"));
			temp.set("score", fileResult.get("score"));
			temp.insert();

			hasRecord = fileResult.next();
		}

		//write unpaid
		Mrecord mispreNewunpaid = CFile.opens("cunderwrite","mispre_newunpaid" + sysdate);
		// Key 2 is read the same way, so it must also group unpaid rows by employee.
		mispreNewunpaid.start(2);	

		hasRecord = mispreNewunpaid.equal(employeeNo);
		while (hasRecord && mispreNewunpaid.get("employeeID").compareTo(employeeNo) == 0) {
			   //GET RECORD
			temp.set("applicationNo", mispreNewunpaid.get("applicationNo"));
			temp.set("planCode", "WAP"); 
			temp.set("medical", mispreNewunpaid.get("medical"));
			temp.set("serviceTime1", mispreNewunpaid.get("serviceTime1"));
			temp.set("serviceTime2", mispreNewunpaid.get("serviceTime2"));
			temp.set("score", mispreNewunpaid.get("score"));
			temp.insert();
		
			hasRecord = mispreNewunpaid.next();
		}

		Mrecord employeeCommunicaiton =
			CFile.opens("cunderwrite","mispre_consult" + sysdate);		

		// Stat and unpaid tables are switched to keys that can look up an applicationNo inside the
		// consultation loop, which itself walks key 1 by commanderID.
		fileResult.start(3);
		employeeCommunicaiton.start(1);	
		mispreNewunpaid.start(1);
		hasRecord = employeeCommunicaiton.equal(employeeNo);
		while (hasRecord
			& employeeCommunicaiton.get("commanderID").compareTo(employeeNo) == 0) {

			// Rows of file type S are added only if a stat record exists for the application and
			// take its medical flag, service times and score. All other rows get medical N and
			// zero service times.
			if(employeeCommunicaiton.get("fileType").compareTo("S") == 0){
				if(fileResult.equal(employeeCommunicaiton.get("applicationNo"))){
					//GET RECORD
					temp.set("applicationNo", employeeCommunicaiton.get("applicationNo"));
					temp.set("planCode", "");
					temp.set("medical", fileResult.get("medical"));
					temp.set("serviceTime1", fileResult.get("serviceTime1"));
					temp.set("serviceTime2", fileResult.get("serviceTime2"));
					temp.set("score", fileResult.get("score"));
					temp.insert();
		
				}
			}else{	
				//GET RECORD
				temp.set("applicationNo", employeeCommunicaiton.get("applicationNo"));
				temp.set("planCode", "");
				temp.set("medical", "N");
				temp.set("serviceTime1", "0");
				temp.set("serviceTime2", "0");
				// Reads the score from the unpaid record matching the applicationNo; none gives 00.
				temp.set("score", mispreNewunpaid.equal(employeeCommunicaiton.get("applicationNo")) ? mispreNewunpaid.get("score") : "00");
				temp.insert();
			}
			hasRecord = employeeCommunicaiton.next();
		}
	}
}
