/*
 * Adds an inform-other job to an existing postunderwrt row. It may move that row to the waiting
 * status, then writes unwjobprocess, bookpool, ubook, informother and one informdetail row per
 * usable detail line, all sharing one book number. execute expects an Object array whose first
 * element is a String array of job fields and whose second is the detail-line array, and maps the
 * vector or any exception to a Result with code 0 or -1. All six tables are checked for existence
 * before any write, and each failed write is rethrown with its table name. The returned vector
 * holds record bytes in write order: ubook, informother, then each informdetail row.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.InformdetailBean;
import layout.bean.cunderwrite.InformdetailRecord;
import layout.bean.cunderwrite.InformotherBean;
import layout.bean.cunderwrite.InformotherRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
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
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtJob;

/**
* <pre>
* InsertInformOtherJob.java
* <b>What's it Feature : </b> - Insert Inform Other Job
* </pre>
*/
public class InsertInformOtherJob implements TaskUsr {

    /**
     * Set by each execute call and used in every CunderwriteCenter call; a direct call to
     * insertInformOtherJob sees the last stored value, or null before any.
     */
    UserInfo user;

    public Result execute(UserInfo user, Object param) {
        this.user = user;
        Result result = null;
        
		try{
			if (!CheckParam.checkObjectArray(param,2)) {
				return new Result("Invalid Parameter", -1);
			}
			Object [] obj = (Object[])param;
			// Both elements are cast to String arrays; another element type throws
			// ClassCastException, which the catch below returns as code -1.
			String [] values = (String[])obj[0];
			String [] det = (String[])obj[1];
			// values positions 0 to 13 map in order to employeeID through enclose2; det is passed
			// through as given.
			Vector results =insertInformOtherJob(values[0],values[1],values[2],values[3],values[4],values[5],values[6],values[7],values[8],values[9],values[10],values[11],values[12],values[13],det);
			result = new Result(results,0);
		}catch (Exception e){
			result = new Result(e.getMessage(),-1);
		}
		return result;
    }
    
    public Vector insertInformOtherJob(
    	String employeeID,
    	String policyNo,
    	String receiveDate,
    	String jobID,
    	String section,
    	String ownbra,
    	String story,
    	String oldBookNo,
    	String at,
    	String oldDate,
    	String oldStory,
    	String remark,
    	String enclose1,
    	String enclose2,
    	String [] det
    )throws Exception{
    	
    	/* initialize */
		Vector v = new Vector();
		// Read once so the status date, send dates and ubook table name all agree; its first four
		// characters name the ubook table and fill bookpool yyyy.
		String sysdate = DateInfo.sysDate();
		
		/* check existing file */
		if (!DBFactory.isExist("postunderwrt", "cunderwrite")) {
			throw new Exception("Open Fail Postunderwrt");
		}
    	if(!DBFactory.isExist("unwjobprocess", "cunderwrite")) {
			throw new Exception("Open Fail Unwjobprocess");
		}
    	if(!DBFactory.isExist("informother", "cunderwrite")) {
			throw new Exception("Open Fail Informother");
		}
    	if(!DBFactory.isExist("informdetail", "cunderwrite")) {
			throw new Exception("Open Fail Informdetail");
		}
    	if(!DBFactory.isExist("ubook"+sysdate.substring(0,4), "cunderwrite")) {
			throw new Exception("Open Fail Ubook"+sysdate.substring(0,4));
		}
    	if(!DBFactory.isExist("bookpool", "cunderwrite")) {
			throw new Exception("Open Fail Bookpool");
		}
		
		/* initialize */
		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		SelectUnwjobprocessCunderwrite selPc = new SelectUnwjobprocessCunderwrite(); 
		Record ubkRec,othRec,detRec;
		UnwjobprocessBean pcBean;
		UbookYYYYBean ubkBean;
		PostunderwrtBean postBean;
		InformotherBean othBean;
		InformdetailBean detBean;
		BookpoolBean bpBean;
		

		/* find PostunderwrtBean by Policy & Joblist */
		postBean = cunderwrite.getPostunderwrtByJobNo(user,employeeID, policyNo, receiveDate,jobID);
		// With no matching postunderwrt row the job stops before the status change or any insert.
		if(postBean==null){
			throw new Exception("Get Fail Postunderwrt");
		}
		
		
		/* update Postunderwrt */
		if(!UnderwrtJob.isConclude(postBean.getPostStatus())){
			
			// postunderwrt old
			Record postRec = PostunderwrtRecord.getRecord(postBean);
			
			// postunderwrt new
			PostunderwrtBean postBean_new = PostunderwrtRecord.getPostunderwrtBean(postRec);
			// Only postBean_new is changed; postBean, built from the stored row, goes to
			// updatePostunderwrt as the old row and still supplies the keys and names used below.
			// A status that UnderwrtJob.isConclude accepts is left as it is.
			postBean_new.setPostStatus(StatusID.WAITING);
			postBean_new.setPostStatusDate(sysdate);
			
			try{
				// This update is the first write and comes before the book number is taken, so a
				// failure here stops the job with nothing else written.
				cunderwrite.updatePostunderwrt(user,postBean,postBean_new);
			}catch(Exception e){
				throw new Exception("Update Fail Filename postunderwrt Error No. : "+e.getMessage());
			}
		}
		
		/********* get book number *********/
		String bookNo = BookNumber.getBookNumber();
		System.out.println("bookNo="+bookNo);
		
		
		/* new insert UnwjobprocessBean; continue after the last seqNo of this job */
		String seqno = "00";
		XTempList xpc=selPc.selectByJobNo(postBean.getPolicyNo(), postBean.getReceiveDate(), postBean.getJobNo());		
		// seqno ends as the seqNo of the last consecutive matching row from the start of the list,
		// or stays "00" when the list is empty or its first row belongs to another job; the new
		// row gets M.inc of it.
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
		pcBean.setSeqNo(M.inc(seqno));
		pcBean.setProcessNo(ProcessID.INFORM_OTHER);
		pcBean.setSendDate(sysdate);
		pcBean.setPsReceiveDate(M.clears('0',8));
		pcBean.setReturnDate(M.clears('0',8));
		// The remark has the same layout as in the hold-benefit job, ending in
		// section/ownbra-bookNo/prefix, e.g. "A/01-123/ABCD".
		pcBean.setRemark(M.stou("\u0e17\u0e35\u0e48 ")+section+"/"+ownbra+"-"+bookNo+"/"+sysdate.substring(0,4));
		pcBean.setReserve(" ");
		
		try{
			cunderwrite.insertUnwjobprocess( user, pcBean );
		}catch(Exception e){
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
		ubkBean=UbookYYYYBean.newInstance();
		ubkBean.setBookNo(bookNo);
		// The ubook bean is filled directly through setters and turned into a Record only after a
		// successful insert, for the returned bytes.
		ubkBean.setBookType("23");
		ubkBean.setSection(section);
		ubkBean.setReferenceNo(postBean.getPolicyNo());
		ubkBean.setPreName(postBean.getPreName());
		ubkBean.setFirstName(postBean.getFirstName());
		ubkBean.setLastName(postBean.getLastName());
		ubkBean.setSendDate(sysdate);
		ubkBean.setEmployeeID(employeeID);
		ubkBean.setInsuredType("N");
		ubkBean.setYymm(ownbra);
		ubkBean.setReceiveDate(pcBean.getReceiveDate());
		ubkBean.setJobNo(pcBean.getJobNo());
		ubkBean.setSeqNo(pcBean.getSeqNo());
		// The status depends only on the enclosures: both empty give "W", and any non-empty one
		// gives "P"; for example enclose1 "" with enclose2 "X" gives "P". A null enclosure throws
		// here and execute returns -1.
		if(enclose1.length()==0&&enclose2.length()==0){
			ubkBean.setStatus("W");
		}else{
			ubkBean.setStatus("P");
		}
		ubkBean.setBranch(ownbra);
		ubkBean.setPortBranch(ownbra);
		
		try{
			cunderwrite.insertUbookYYYY(user,sysdate.substring(0,4),ubkBean );
		}catch(Exception e){
			throw new Exception("Insert Fail Filename ubookYYYY Error No. : "+e.getMessage());
		}
		// The record is built after the insert succeeds, so a failed insert adds nothing to the
		// vector.
		ubkRec = UbookYYYYRecord.getRecord(ubkBean);
		v.addElement(ubkRec.copy().getBytes());
		
		// insert Informother
		othBean=InformotherBean.newInstance();
		// The informother row stores policyNo as well as bookNo, with the old-book fields and
		// enclosures as received.
		othBean.setPolicyNo(postBean.getPolicyNo());
		othBean.setBookNo(bookNo);
		othBean.setSendDate(sysdate);
		othBean.setStory(story);
		othBean.setOldBookNo(oldBookNo);
		othBean.setAt(at);
		othBean.setOldDate(oldDate);
		othBean.setOldStory(oldStory);
		othBean.setRemark(remark);
		othBean.setEnclose1(enclose1);
		othBean.setEnclose2(enclose2);
		
		try{
			cunderwrite.insertInformother( user, othBean );
		}catch(Exception e){
			throw new Exception("Insert Fail Filename informother Error No. : "+e.getMessage());
		}
		othRec = InformotherRecord.getRecord(othBean);
		v.addElement(othRec.copy().getBytes());
		
		// insert Informdetail, one row per non-blank detail line
		detBean = InformdetailBean.newInstance();
		detBean.setPolicyNo(postBean.getPolicyNo());
		detBean.setBookNo(bookNo);
		detBean.setSendDate(sysdate);
		// detBean is never inserted; its seqno holds the last detail number used, starting at "0".
		detBean.setSeqno("0");
		// An empty det writes no detail rows; a null det throws at det.length after every other
		// row has been written.
		for(int i=0;i<det.length;i++){
			// Entries for which M.itis(det[i], ' ') holds are skipped without using a number. The
			// first inserted row gets M.inc("0"), and each later one gets M.inc of the previous,
			// whatever entries lie between.
			if(!M.itis(det[i],' ')){
				InformdetailBean detBean_new = InformdetailBean.newInstance();
				detBean_new.setPolicyNo(postBean.getPolicyNo());
				detBean_new.setBookNo(bookNo);
				detBean_new.setSendDate(sysdate);
				detBean_new.setSeqno(M.inc(detBean.getSeqno()));
				detBean_new.setDetail(det[i]);
		
				try{
					cunderwrite.insertInformdetail( user, detBean_new );
				}catch(Exception e){
					throw new Exception("Insert Fail Filename informdetail Error No. : "+e.getMessage());
				}
				// The counter advances only after the insert succeeds; a failing insert throws,
				// and later lines are not tried.
				detBean.setSeqno(detBean_new.getSeqno());
				detRec = InformdetailRecord.getRecord(detBean_new);
				// Detail records follow the ubook and informother records in the vector, in the
				// order of det.
				v.addElement(detRec.copy().getBytes());
			}
		}
		
		return v;
	}	
}
