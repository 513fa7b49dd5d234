/*
 * Records a book for a post-underwriting job and links it to the job history. The postunderwrt,
 * appln0000 and employee records are looked up first, and any miss throws before anything is
 * written. Then a new book number from BookNumber is inserted in turn into the year's ubook file,
 * bookpool, hbotobr and unwjobprocess. Each insert throws on failure, so the steps after it do not
 * run. The call returns null.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.book.BookNumber;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class RteInsertBookInform extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 4);
		// employeeID referenceNo receiveDate jobNo
	}

	public Object result(Object param) throws Exception {
		String[] data = (String []) param;
		String employeeID = data[0];
		String referenceNo = data[1];
		String receiveDate = data[2];
		String jobNo = data[3];
		
		String seqNo = "000000";
		String branch = "00000";
		
		String sysDate = DateInfo.sysDate(); // today
		
		Mrecord frm_postunderwrt = CFile.opens("postunderwrt@unwpostunderwrite");
		// The ubook file is chosen by the first four characters of today's date, so each such
		// prefix has its own file.
		Mrecord frm_ubookYYYY = CFile.opens("ubook" + sysDate.substring(0, 4) + "@unwhbo");
		Mrecord frm_appln0000 = CFile.opens("appln0000@cunderwrite");
		Mrecord frm_hbotobr = CFile.opens("hbotobr@cunderwrite");
		Mrecord frm_employee = CFile.opens("employee@cunderwrite");
		Mrecord frm_bookpool = CFile.opens("bookpool@unwhbo");
		Mrecord frm_unwjobprocess = CFile.opens("unwjobprocess@unwjobprocess");

		String bookNo = BookNumber.getBookNumber();
		BookNumber.getLetterNumber();
		
		System.out.println("bookNo = " + bookNo);
				
    // The four parameters together form the postunderwrt key in the order employeeID, referenceNo,
    // receiveDate, jobNo. referenceNo also serves as the policy part of the appln0000 key, "S"
    // plus referenceNo.
    if( ! frm_postunderwrt.equal(employeeID + referenceNo + receiveDate + jobNo)){
			throw new Exception("Get Fail Postunderwrt");
		}
		
    if( ! frm_appln0000.equal("S" + referenceNo)) {
			throw new Exception("Get Fail Appln");
		}
		
    if( ! frm_employee.equal(employeeID)){
			throw new Exception("Get Fail EmployeeID");
		}
		
    // The ubook record is initialised with '0', while the later files use ' '. Its referenceNo and
    // name fields come from the postunderwrt record, its section from the employee, and both
    // branch fields from the application.
    frm_ubookYYYY.set('0');
    frm_ubookYYYY.set("bookNo", bookNo);
    frm_ubookYYYY.set("bookType", "38");
    frm_ubookYYYY.set("section", frm_employee.get("section"));
    frm_ubookYYYY.set("referenceNo", frm_postunderwrt.get("policyNo")); // policy no
    frm_ubookYYYY.set("preName", frm_postunderwrt.get("preName"));
    frm_ubookYYYY.set("firstName", frm_postunderwrt.get("firstName"));
    frm_ubookYYYY.set("lastName", frm_postunderwrt.get("lastName"));
    frm_ubookYYYY.set("sendDate", sysDate);
    frm_ubookYYYY.set("employeeID", employeeID);
    frm_ubookYYYY.set("insuredType", "N");
    frm_ubookYYYY.set("yymm", "0000");
    frm_ubookYYYY.set("receiveDate", frm_postunderwrt.get("receiveDate"));
    frm_ubookYYYY.set("jobNo", "12");
    frm_ubookYYYY.set("seqNo", "");
    frm_ubookYYYY.set("status", "S");
    frm_ubookYYYY.set("branch", frm_appln0000.get("branch"));
    frm_ubookYYYY.set("portBranch", frm_appln0000.get("branch"));
    
		if( ! frm_ubookYYYY.insert()) {
			throw new Exception("Insert Fail Filename ubookYYYY Error No. : "	+ frm_ubookYYYY.lastError());
		}
		
		// The bookpool entry holds the same book number under the year, with printStatus N and
		// receiveDocDate set to zeros.
		frm_bookpool.set(' ');
		frm_bookpool.set("yyyy", sysDate.substring(0, 4));
		frm_bookpool.set("bookNo", bookNo);
		frm_bookpool.set("sendDocDate", sysDate);
		frm_bookpool.set("receiveDocDate", "00000000");
		frm_bookpool.set("employeeID", employeeID);
		frm_bookpool.set("printStatus", "N");
		
		if( ! frm_bookpool.insert()) {
			throw new Exception("Insert Fail Filename bookpool Error No. : " + frm_bookpool.lastError());
		}
		
		// The hbotobr entry ties the application's branch to the book number for the year.
		frm_hbotobr.set(' ');
		frm_hbotobr.set("portBranch", frm_appln0000.get("branch"));
		frm_hbotobr.set("yyyy", sysDate.substring(0, 4));
		frm_hbotobr.set("bookNo", bookNo);
		
		if( ! frm_hbotobr.insert()) {
			throw new Exception("Insert Fail Filename hbotobr Error No. : " + frm_hbotobr.lastError());
		}
		
		// insert into unwjobprocess ...
		String refofDB;
    String oldSeqNo = "00"; // get old seqNo
    // The unwjobprocess key is policyNo, a space, receiveDate and jobNo. great positions at the
    // first record at or after it, and the loop keeps the seqNo of the last record that matches
    // all three fields.
    refofDB = frm_postunderwrt.get("policyNo") + " " + frm_postunderwrt.get("receiveDate") + frm_postunderwrt.get("jobNo");
    if(frm_unwjobprocess.great(refofDB)) {
			if(M.cmps(frm_unwjobprocess.get("referenceNo"),frm_postunderwrt.get("policyNo")) == 0 &&
					frm_unwjobprocess.get("receiveDate").equals(frm_postunderwrt.get("receiveDate")) &&
					frm_unwjobprocess.get("jobNo").equals(frm_postunderwrt.get("jobNo"))){
				do {
					// keep the last seqNo of this job
					oldSeqNo = frm_unwjobprocess.get("seqNo");
				} while(frm_unwjobprocess.next() && M.cmps(frm_unwjobprocess.get("referenceNo"),frm_postunderwrt.get("policyNo")) == 0 &&
						frm_unwjobprocess.get("receiveDate").equals(frm_postunderwrt.get("receiveDate")) &&
						frm_unwjobprocess.get("jobNo").equals(frm_postunderwrt.get("jobNo")));
			}
		}

		// insert into unwjobprocess
		frm_unwjobprocess.set(' ');
		frm_unwjobprocess.set("referenceNo", frm_postunderwrt.get("policyNo"));
		frm_unwjobprocess.set("receiveDate", frm_postunderwrt.get("receiveDate"));
		frm_unwjobprocess.set("jobNo", frm_postunderwrt.get("jobNo"));
		// With no earlier record for this job, oldSeqNo stays "00" and the new seqNo is M.inc of
		// "00".
		frm_unwjobprocess.set("seqNo", M.inc(oldSeqNo));
		frm_unwjobprocess.set("processNo", ProcessID.PRINT_TO_SUBMIT);
		frm_unwjobprocess.set("sendDate", sysDate);
		frm_unwjobprocess.set("psReceiveDate", M.clears('0', 8));
		frm_unwjobprocess.set("returnDate", M.clears('0', 8));
		// The remark is a fixed converted text followed by the book number.
		frm_unwjobprocess.set("remark", M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd ") + bookNo);
		
		if( ! frm_unwjobprocess.insert()) {
			throw new Exception("Insert Fail Filename unwjobprocess Error No. : " + frm_unwjobprocess.lastError());
		}
		return null;
	}
}
