/*
 * Lists borrowed documents that have been out for more than five working days, for one section or
 * for several sections in turn. For each employee in a section it reads that employee's documents
 * and keeps those at or past a fixed borrow-date value. Depending on type 'S' or 'R', each
 * document is dated from its borrow date or from the psReceiveDate of the first matching job or
 * process row. checkDate then counts working days up to the run date held in sdate. Hits that pass
 * a document-type filter are collected as seven-string rows in a Vector.
 */
package rte.bl.underwrite.content;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import layout.bean.cunderwrite.DocumentBean;
import layout.bean.cunderwrite.DocumentRecord;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.EmployeeRecord;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.cunderwrite.DocumentDAO;
import rte.bl.dataaccess.cunderwrite.EmployeeDAO;
import rte.bl.dataaccess.cunderwrite.UnwjobprocessDAO;
import rte.bl.underwrite.datarequest.internal.SelectDocumentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectEmployeeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class RteCheckBorrow extends MrteUsr
{

    /**
     * Run date that result sets at its start and checkDate reads, so result must set it before
     * checkDate runs.
     */
    String sdate;
    
    public boolean paramOK(Object obj)
    {
	// Three strings are expected: type, docType and sec.
	return CheckParam.checkStringArray(obj,3);
    }
    public static void main(String args[])
    {
	try {
	    System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
	    // Runs the 'R' check with docType "2" and sec "7" and prints the start and end times
	    // around it.
	    new RteCheckBorrow().result(new String[] {"R","2","7"});
	    System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
	}
	catch(Exception e) {
	    System.out.println("Error "+e.getMessage());
	}	
    }
    public Object result(Object obj) throws Exception
    {
	String s[] = (String[])obj;
	String type = s[0];
	String docType = s[1];
	String sec = s[2];
	sdate = DateInfo.sysDate();

	Vector vec = new Vector();

	DocumentDAO documentDAO =  new DocumentDAO (user);
	EmployeeDAO employeeDAO =  new EmployeeDAO (user);
	UnwjobprocessDAO unwjobprocessDAO =  new UnwjobprocessDAO (user);

	String sectionId[] = {"1110","1120","1130","1140","1160","1180","1710","ALL"};
	System.out.println("type="+type+"  docType="+docType+"   sec="+sec+"  sectionId="+sectionId[M.ctoi(sec)]+"  "+sdate);
	int loop = 1;
	// When sec starts with '7', loop becomes seven, the array length less one. Each pass then
	// replaces sec from the counter x, so the run covers several sections instead of one.
	// Otherwise a single pass uses sec as given.
	if(sec.charAt(0)=='7') loop = sectionId.length-1;

	SelectEmployeeCunderwrite selEmployee = new SelectEmployeeCunderwrite();
	SelectDocumentCunderwrite selDocument = new SelectDocumentCunderwrite();
	SelectJobYYMMCunderwrite selJob = new SelectJobYYMMCunderwrite();
	SelectUnwjobprocessCunderwrite selUnwjob = new SelectUnwjobprocessCunderwrite();

	for(int x = 0;x<loop;x++) {
	    if(loop==7) sec = M.itoc(x);
	    System.out.println("sectionId="+sectionId[M.ctoi(sec)]);
	    
	    XTempList empList = selEmployee.selectBySection(sectionId[M.ctoi(sec)]);
	    for(boolean el = empList.first();el;el=empList.next()) {

		EmployeeBean employeeBean = EmployeeRecord.getEmployeeBean(getRecord(EmployeeRecord.getRecord(EmployeeBean.newInstance()),empList.copy()));

		XTempList docList  = selDocument.selectDocumentByEmployeeID(empList.get("employeeNo"));
		for(boolean dl = docList.first();dl;dl=docList.next()) {

		    DocumentBean documentBean = DocumentRecord.getDocumentBean(getRecord(DocumentRecord.getRecord(DocumentBean.newInstance()),docList.copy()));
		    // Documents whose borrowDate compares below the fixed value 25541001 under M.cmps are
		    // skipped. fdate and tdate stay "00000000" unless a branch below sets them.
		    if(M.cmps(documentBean.getBorrowDate(),"25541001")>=0) {
		
			boolean sure = false;
			System.out.println("employeeID="+documentBean.getEmployeeID()+" "+documentBean.getDocumentNo()+" "+documentBean.getStatus()+" "+documentBean.getBorrowDate());
			String fdate ="00000000";
			String tdate ="00000000";
			// Type 'S' keeps only status "S" documents and counts from the borrow date. Type 'R'
			// keeps only status "R" documents and counts from the psReceiveDate on the job side.
			// Any other type leaves sure false, so nothing is added.
			if(type.charAt(0)=='S') {
			    if(!documentBean.getStatus().equals("S")) continue;
			    System.out.println("borrowDate="+documentBean.getBorrowDate()+" sysDate="+sdate);
			    sure = checkDate(documentBean.getBorrowDate());
			    fdate = documentBean.getBorrowDate();
			    tdate = documentBean.getDocReceiveDate();
			}
			else if(type.charAt(0)=='R') {
			    if(!documentBean.getStatus().equals("R")) continue;

			    // A trimmed reference longer than eight characters is looked up as an application
			    // in the job file for the document's receive year. Shorter references go to the
			    // process table instead.
			    if(documentBean.getReferenceNo().trim().length()>8) {

				XTempList jobList = selJob.selectByApplicationNo(documentBean.getReceiveDate().substring(0,4),documentBean.getReferenceNo());
				for(boolean al = jobList.first();al;al=jobList.next()) {
				    JobYYMMBean jobBean = JobYYMMRecord.getJobYYMMBean(getRecord(JobYYMMRecord.getRecord(JobYYMMBean.newInstance()),jobList.copy()));
				
				    String pno = jobBean.getProcessNo();
				    if(pno.equals(ProcessID.APPROVED)  ||
				       pno.equals(ProcessID.REFUSE_PRE)  ||
				       pno.equals(ProcessID.CANCEL_PRE)  ||
				       pno.equals(ProcessID.POSTPONE_PRE) ) {

					// Only the first job row that is in one of the four listed processes and whose
					// psReceiveDate fails the M.itis test against '0' decides the outcome. The
					// break ends the search there.
					if(!M.itis(jobBean.getPsReceiveDate(),'0')) {
					    System.out.println("appNo="+jobBean.getApplicationNo()+"  processNo="+jobBean.getProcessNo()+"  "+jobBean.getPsReceiveDate());
					    sure = checkDate(jobBean.getPsReceiveDate());
					    fdate = documentBean.getBorrowDate();
					    tdate = documentBean.getDocReceiveDate();
					    break;
					}
				    }
				}
			    }
			    else {
				XTempList unwList = selUnwjob.selectByReferenceNo(documentBean.getReferenceNo());
				for(boolean pl = unwList.first();pl;pl=unwList.next()) {
				    UnwjobprocessBean unwjobBean = UnwjobprocessRecord.getUnwjobprocessBean(getRecord(UnwjobprocessRecord.getRecord(UnwjobprocessBean.newInstance()),unwList.copy()));

					// The same rule as the application branch applies, but the process must also
					// pass isConcludeProcess. If no row passes both tests, sure stays false.
					if(!M.itis(unwjobBean.getPsReceiveDate(),'0')) {
					    if(isConcludeProcess(unwjobBean.getProcessNo())) {
						sure = checkDate(unwjobBean.getPsReceiveDate());
						fdate = documentBean.getBorrowDate();
						tdate = documentBean.getDocReceiveDate();
						break;
					    }
					}
				}
			    }
			}
			if(sure) {
			    //--- ยืม,รับ,หมดอายุ
			    if(docType.charAt(0)=='3') {
				if(documentBean.getDocumentType().charAt(0)=='1' || documentBean.getDocumentType().charAt(0)=='2')
				    vec.addElement(new String[] { documentBean.getPreName().trim()+documentBean.getFirstName()+" "+documentBean.getLastName(),documentBean.getDocumentNo(),fdate,tdate,employeeBean.getFirstName()+" "+employeeBean.getLastName(),employeeBean.getSection(),documentBean.getReferenceNo()});
			    }
			    else if(docType.charAt(0)==documentBean.getDocumentType().charAt(0))
				vec.addElement(new String[] { documentBean.getPreName().trim()+documentBean.getFirstName()+" "+documentBean.getLastName(),documentBean.getDocumentNo(),fdate,tdate,employeeBean.getFirstName()+" "+employeeBean.getLastName(),employeeBean.getSection(),documentBean.getReferenceNo()});
			    
			}
		    }
		}
	    }
	}

	//ยืม, ส่ง, หมดอายุ
	
	System.out.println("vector return = "+vec.size());
	return vec;
    }

    /**
     * Counts the days from date through sdate, both included, skipping any day that
     * DateInfo.isHoliday marks, and returns true when the count is above five. For example, six
     * non-holiday days in the range give true and five give false. A date after sdate gives zero
     * and false.
     */
    boolean checkDate(String date)
    {
	int count = 0;
	String tmp = date;
	while(M.cmps(tmp,sdate)<=0) {
	    if(!DateInfo.isHoliday(tmp)) count++;
	    tmp = DateInfo.nextDay(tmp,1);
	}
	System.out.println("  "+count);
	if(count>5) return true;
	return false;
    }

    /**
     * True only for the listed approve, reject, confirm, void, cancel and passed-problem process
     * IDs, which mark a process row as concluded for the 'R' check.
     */
    boolean isConcludeProcess(String pno) {
	if(pno.equals(ProcessID.VOIDABLE)  ||
	   pno.equals(ProcessID.VOID )  ||
	   pno.equals(ProcessID.DECLINE)	  ||
	   pno.equals(ProcessID.VOIDABLE_RIDER)  ||
	   pno.equals(ProcessID.VOIDABLE_ADD_PREMIUM)  ||
	   pno.equals(ProcessID.CANCEL_POLICY_PURPOSE)  ||
	   pno.equals(ProcessID.CANCEL_POLICY_FREELOOK) ||
	   pno.equals(ProcessID.APPROVE_RIDER) ||
	   pno.equals(ProcessID.APPROVE_RETURN_ALL) ||
	   pno.equals(ProcessID.APPROVE_RETURN_ADD) ||
	   pno.equals(ProcessID.APPROVE_RETURN_OTHER_BRANCH) ||
	   pno.equals(ProcessID.APPROVE_REPLACE_POLICY) ||
	   pno.equals(ProcessID.APPROVE_REIN_POLICY) ||
	   pno.equals(ProcessID.APPROVE_REPEAT) ||
	   pno.equals(ProcessID.REJECT_FREE_LOOK) ||
	   pno.equals(ProcessID.REJECT_CANCEL_POLICY) ||
	   pno.equals(ProcessID.REJECT_RIDER) ||
	   pno.equals(ProcessID.REJECT_REPLACE_POLICY) ||
	   pno.equals(ProcessID.REJECT_REIN_POLICY) ||
	   pno.equals(ProcessID.CONFIRM_ADD_PREMIUM) ||
	   pno.equals(ProcessID.CONFIRM_VOIDABLE) ||
	   pno.equals(ProcessID.CONFIRM_RETURN_PREM_HEADOFFICE) ||
	   pno.equals(ProcessID.CONFIRM_RETURN_PREM_BRANCH) ||
	   pno.equals(ProcessID.CONFIRM_OTHER) ||
	   pno.equals(ProcessID.PASSED_PROBLEM)) return true;
	else return false;
    }

    /**
     * Copies every field of ht into r under the same name and returns r itself. Each pair is also
     * printed.
     */
    Record getRecord(Record r,Record ht)  {
	String[] keys = ht.layout().fieldName();
	for(int e = 0;e < keys.length;e++) {
	    String key = keys[e];
	    System.out.println("-- key : "+key+" -->> value : "+ht.get(key));
	    // The names come from ht's layout, not from r's, so r is filled with ht's fields by name.
	    r.set(key,ht.get(key));
	}
	return r;
    }
    
}
