/*
 * Writes a hold-benefit job for an existing postunderwrt row by inserting one row each into
 * unwjobprocess, bookpool, the ubook table named from the sysdate prefix, and holdbenefit, all
 * sharing one book number from BookNumber. execute unpacks the string array, runs
 * insertHoldBenefitJob, and turns its vector or any exception into a Result with code 0 or -1. All
 * five tables are checked for existence before anything is written. Then the postunderwrt row is
 * read and the inserts run in a fixed order, each failure rethrown with its table name. The
 * returned vector holds the ubook and holdbenefit record bytes, in that order.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.HoldbenefitBean;
import layout.bean.cunderwrite.HoldbenefitRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UbookYYYYRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

/**
* <pre>
* InsertHoldBenefitJob.java
* <b>What's it Feature : </b> - Insert HoldBenefit Job
* </pre>
*/
public class InsertHoldBenefitJob implements TaskUsr {

    /**
     * Set by each execute call and passed to every CunderwriteCenter call; a direct call to
     * insertHoldBenefitJob uses whatever the last execute stored, or null before any.
     */
    UserInfo user;

    public Result execute(UserInfo user, Object param) {
        this.user = user;
        Result result = null;
        
		try{
			// Must pass before the cast below; a failing check returns code -1 without touching
			// any table.
			if (!CheckParam.checkStringArray(param,12)) {
				return new Result("Invalid Parameter", -1);
			}
			String [] values = (String[])param;
			// Array positions 0 to 11 map in order to employeeID through remark, so callers must
			// keep that order.
			Vector results =insertHoldBenefitJob(values[0],values[1],values[2],values[3],values[4],values[5],values[6],values[7],values[8],values[9],values[10],values[11]);
			result = new Result(results,0);
		}catch (Exception e){
			// Any exception from the insert steps, including the Open Fail and Insert Fail
			// messages, ends here as code -1 with its message as the result data.
			result = new Result(e.getMessage(),-1);
		}
		return result;
    }
    
    public Vector insertHoldBenefitJob(
    	String employeeID,
    	String policyNo,
    	String receiveDate,
    	String jobID,
    	String section,
    	String ownbra,
    	String oldBookNo,
    	String at,
    	String oldDate,
    	String oldStory,
    	String month,
    	String remark
    
    )throws Exception{
    	
    	/* initialize */
		Vector v = new Vector();
		// Read once so every row below carries the same date; its first four characters pick the
		// ubook table and fill the bookpool yyyy field.
		String sysdate = DateInfo.sysDate();
		
		/* check existing file */
		if (!DBFactory.isExist("postunderwrt", "cunderwrite")) {
			throw new Exception("Open Fail Postunderwrt");
		}
    	if(!DBFactory.isExist("unwjobprocess", "cunderwrite")) {
			throw new Exception("Open Fail Unwjobprocess");
		}
    	if(!DBFactory.isExist("holdbenefit", "cunderwrite")) {
			throw new Exception("Open Fail Holdbenefit");
		}
    	// The ubook table name is built from the sysdate prefix, so a run after that prefix
    	// changes needs the new table to exist.
    	if(!DBFactory.isExist("ubook"+sysdate.substring(0,4), "cunderwrite")) {
			throw new Exception("Open Fail Ubook"+sysdate.substring(0,4));
		}
    	if(!DBFactory.isExist("bookpool", "cunderwrite")) {
			throw new Exception("Open Fail Bookpool");
		}
		
		/* initialize */
		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		SelectUnwjobprocessCunderwrite selPc = new SelectUnwjobprocessCunderwrite(); 
		Record ubkRec,holdRec;
		UnwjobprocessBean pcBean;
		UbookYYYYBean ubkBean;
		PostunderwrtBean postBean;
		HoldbenefitBean holdBean;
		BookpoolBean bpBean;
		

		/* find PostunderwrtBean by Policy & Joblist */
		postBean = cunderwrite.getPostunderwrtByJobNo(user,employeeID, policyNo, receiveDate,jobID);
		// With no matching postunderwrt row the job stops before a book number is taken or any row
		// is written.
		if(postBean==null){
			throw new Exception("Get Fail Postunderwrt");
		}
			
		/********* get book number *********/
		String bookNo = BookNumber.getBookNumber();
		// The book number fetched above is what links the unwjobprocess remark, the bookpool row,
		// the ubook row and the holdbenefit row; it is taken only after the postunderwrt lookup
		// succeeds.
		System.out.println("bookNo="+bookNo);
		
		
		/* new insert UnwjobprocessBean; continue after the last seqNo of this job */
		String seqno = "00";
		XTempList xpc=selPc.selectByJobNo(postBean.getPolicyNo(), postBean.getReceiveDate(), postBean.getJobNo());		
		// seqno ends as the seqNo of the last row in the unbroken run, from the first row, whose
		// referenceNo, receiveDate and jobNo all equal postBean's; it stays "00" if the list is
		// empty or its first row belongs to another job. Example: rows 01, 02, 03 for this job
		// followed by another job's row leave seqno "03".
		if(xpc.first() 
			&& M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0
			&& xpc.get("receiveDate").equals(postBean.getReceiveDate())
			&& xpc.get("jobNo").equals(postBean.getJobNo())){
			do{
				seqno = xpc.get("seqNo");
			}while(xpc.next() 
					&& M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0
					&& xpc.get("receiveDate").equals(postBean.getReceiveDate())
					&& xpc.get("jobNo").equals(postBean.getJobNo()));
		}
		
		pcBean = UnwjobprocessBean.newInstance();
		pcBean.setReferenceNo(postBean.getPolicyNo());
		pcBean.setReceiveDate(postBean.getReceiveDate());
		pcBean.setJobNo(postBean.getJobNo());
		// The new seqNo is M.inc of the last one found, so it is derived from "00" when the job
		// has no process rows yet.
		pcBean.setSeqNo(M.inc(seqno));
		pcBean.setProcessNo(ProcessID.HOLD_BENEFIT);
		pcBean.setSendDate(sysdate);
		pcBean.setPsReceiveDate(M.clears('0',8));
		pcBean.setReturnDate(M.clears('0',8));
		// The remark joins a fixed prefix passed through M.stou with section, ownbra, bookNo and
		// the sysdate prefix; with section "A", ownbra "01", bookNo "123" and prefix "ABCD" it
		// ends in "A/01-123/ABCD".
		pcBean.setRemark(M.stou("\u0e17\u0e35\u0e48 ")+section+"/"+ownbra+"-"+bookNo+"/"+sysdate.substring(0,4));
		pcBean.setReserve(" ");
		
		try{
			cunderwrite.insertUnwjobprocess( user, pcBean );
		}catch(Exception e){
			// Each step wraps its failure in a message naming the table, which execute hands back
			// as the -1 result, so the caller can tell which insert failed.
			throw new Exception("Insert Fail Filename unwjobprocess Error No. : "+e.getMessage());
		}
		
		
		/* insert bookpool */
		bpBean = BookpoolBean.newInstance();
		bpBean.setYyyy(sysdate.substring(0,4));
		bpBean.setBookNo(bookNo);
		bpBean.setSendDocDate(sysdate);
		bpBean.setReceiveDocDate(M.clears('0',8));
		bpBean.setEmployeeID(employeeID);
		bpBean.setPrintStatus("N");
		
		try{
			cunderwrite.insertBookpool( user, bpBean );
		}catch(Exception e){
			throw new Exception("Insert Fail Filename bookpool Error No. : "+e.getMessage());
		}
				
		// insert Ubook
		ubkRec = UbookYYYYRecord.getRecord(UbookYYYYBean.newInstance());
		// The ubook row is filled through its Record by field name and then turned into a bean for
		// the insert; ubkRec itself is kept for the returned bytes.
		ubkRec.set("bookNo", bookNo);
		ubkRec.set("bookType", "21");
		ubkRec.set("section", section);
		ubkRec.set("referenceNo", postBean.getPolicyNo());
		ubkRec.set("preName", postBean.getPreName());
		ubkRec.set("firstName", postBean.getFirstName());
		ubkRec.set("lastName", postBean.getLastName());
		ubkRec.set("sendDate", sysdate);
		ubkRec.set("employeeID", employeeID);
		ubkRec.set("insuredType", "N");
		ubkRec.set("yymm", ownbra);
		// receiveDate, jobNo and seqNo come from pcBean so the ubook row carries the same keys as
		// the unwjobprocess row inserted above.
		ubkRec.set("receiveDate", pcBean.getReceiveDate());
		ubkRec.set("jobNo", pcBean.getJobNo());
		ubkRec.set("seqNo", pcBean.getSeqNo());
		ubkRec.set("status", "W");
		ubkRec.set("branch", ownbra);
		ubkRec.set("portBranch", ownbra);
		
		ubkBean = UbookYYYYRecord.getUbookYYYYBean(ubkRec);
		
		
		try{
			// The sysdate prefix passed here selects the same ubook table whose existence was
			// checked at the start.
			cunderwrite.insertUbookYYYY(user,sysdate.substring(0,4),ubkBean );
		}catch(Exception e){
			throw new Exception("Insert Fail Filename ubookYYYY Error No. : "+e.getMessage());
		}
		
		
		/*  insert Holdbenefit */
		holdRec = HoldbenefitRecord.getRecord(HoldbenefitBean.newInstance());
		// The holdbenefit row carries no policy or job fields; bookNo is what ties it to the other
		// rows written here.
		holdRec.set("bookNo", bookNo);
		holdRec.set("sendDate", sysdate);
		holdRec.set("oldBookNo", oldBookNo);
		holdRec.set("at", at);
		holdRec.set("oldDate", oldDate);
		holdRec.set("oldStory", oldStory);
		holdRec.set("month", month);
		holdRec.set("remark", remark);
		
		holdBean = HoldbenefitRecord.getHoldbenefitBean(holdRec);
		
		
		try{
			cunderwrite.insertHoldbenefit(user,holdBean);
		}catch (Exception e){
			throw new Exception("Insert Fail Filename holdbenefit Error No. : "+e.getMessage());
		}
		
		// Only the ubook and holdbenefit records are returned, as bytes of copies taken after both
		// inserts succeed; the unwjobprocess and bookpool rows are not in the vector.
		v.addElement(ubkRec.copy().getBytes());
		v.addElement(holdRec.copy().getBytes());
		
		return v;
	}	
}
