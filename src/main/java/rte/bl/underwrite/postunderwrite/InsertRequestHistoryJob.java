/*
 * Records that an underwriter has asked a hospital for a patient's medical history, as a new step
 * in an underwriting job. execute unpacks a string array and calls insertRequestHistoryJob. It
 * turns any exception into a failure Result. That method first confirms the needed tables exist.
 * When fromType starts with 'S' it appends a process row to unwjobprocess, refreshes the
 * postunderwrt status and adds a postcomment. Otherwise it appends a row to the month's job table
 * and sets the preunderwrt row to waiting. The new process sequence number is then reused by an
 * optional consult row and the medicalhistory row, and a contacthospital row follows.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.ContacthospitalBean;
import layout.bean.cunderwrite.HospitalrequestBean;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;
import layout.bean.cunderwrite.MedicalhistoryBean;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.PreunderwrtRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtJob;

public class InsertRequestHistoryJob implements TaskUsr {

   	/**
   	 * Set by execute and passed to every CunderwriteCenter call. Calling insertRequestHistoryJob
   	 * directly, as main does, leaves it null.
   	 */
   	UserInfo user ;
	public Result execute(UserInfo user, Object param) {
	      this.user = user ;
	      Result result = null ;
	      try {
	      	// param must be a String[] of at least 22 entries. Exactly 22 means isSecret is false;
	      	// any other length reads f[22]. Both flags are true only for exactly "Y". A shorter
	      	// array or the wrong type throws here, and that becomes a -1 result.
	      	String f[] = (String[])param ;
	      	if ( f.length == 22 ) {
	      		insertRequestHistoryJob( f[0] , f[1] , f[2] , f[3] , f[4] , f[5] ,
	      		                         f[6] , f[7] , f[8] , f[9] , f[10] , f[11] ,
	      		                         f[12] , f[13] , f[14] , f[15] , f[16] , f[17] , 
	      		                         f[18] , f[19] , f[20] , f[21].equals("Y") , false ) ;
	      	} else {
	      		insertRequestHistoryJob( f[0] , f[1] , f[2] , f[3] , f[4] , f[5] ,
    		                             f[6] , f[7] , f[8] , f[9] , f[10] , f[11] ,
    		                             f[12] , f[13] , f[14] , f[15] , f[16] , f[17] , 
    		                             f[18] , f[19] , f[20] , f[21].equals("Y") , f[22].equals("Y") ) ;
	      	}
	      	result = new Result("OK",0);
	      } catch ( Exception e ) {
	         // Failure reports the exception message with code -1; success reports "OK" with code
	         // 0.
	         result = new Result( e.getMessage() , -1 );
	      }
	      return result;
	}
	
    public void insertRequestHistoryJob( String fromType , String employeeID , String referenceNo , String receiveDate , 
                                          String jobNo , String preName , String firstName , String lastName ,
                                          String hospital , String dummyLocation , String remark , String bySectionCode , 
                                          String bySectionName , String pname , String fname , String lname , String idno , 
                                          String patientStatus , String document , String other , String commanderID , 
                                          boolean justApprove , boolean isSecret ) throws Exception {

		String sysdate = DateInfo.sysDate() ;
    	// hospital holds a six-character code, one separator character, then the name; for "123456
    	// Name" the code is "123456" and the name is "Name". A value shorter than seven characters
    	// throws.
    	String hospitalCode = hospital.substring(0,6) ;
    	String hospitalName = hospital.substring(7) ;
    	String processID = ProcessID.REQUEST_MEDICAL_HISTORY ;
		CunderwriteCenter cunwCenter = new CunderwriteCenter() ;
    	// Every table check in this method runs before any write in its path, so a missing table
    	// fails the call before anything is inserted.
    	if ( !DBFactory.isExist( "medicalhistory" , "cunderwrite" ) ) throw new Exception("Open Fail MedicalHistory") ;
    	if ( !DBFactory.isExist( "contacthospital" , "cunderwrite" ) ) throw new Exception("Open Fail ContactHospital") ;
    	if ( !DBFactory.isExist( "hospitalrequest" , "cunderwrite" ) ) throw new Exception("Open Fail HospitalRequest") ;
		if ( !DBFactory.isExist( "consult" , "cunderwrite" ) ) throw new Exception("Open Fail Consult") ;
		// Stays at this starting value when the process lookup returns no rows, and it is then
		// what M.inc is given.
		String seqno = "00" ;
		XTempList xtFpc ;
		String newSeqNo ;
    	// Only a first character of 'S' takes the post-underwriting path; every other value takes
    	// the job-table path, and an empty fromType throws.
    	if ( fromType.charAt(0)=='S' ) {
			if ( !DBFactory.isExist( "postunderwrt" , "cunderwrite" ) ) throw new Exception("Open Fail Postunderwrt") ;
			if ( !DBFactory.isExist( "unwjobprocess" , "cunderwrite" ) ) throw new Exception("Open Fail Unwjobprocess") ;
			if ( !DBFactory.isExist( "postcomment" , "cunderwrite" ) ) throw new Exception("Open Fail Postcomment") ;
			//! UNWJobProcess
			SelectUnwjobprocessCunderwrite unwSel = new SelectUnwjobprocessCunderwrite() ;
			xtFpc = unwSel.selectByJobNo( referenceNo , receiveDate , jobNo );
			// The loop keeps the seqNo of the last row returned, and the new row's number is M.inc
			// of that value.
			boolean ok = xtFpc.first() ;
			while (ok) {
				seqno = xtFpc.get("seqNo") ;
				ok = xtFpc.next() ;
			}
			// The new bean starts from the list's current record. Its key fields, sequence,
			// process, remark and reserve are then overwritten.
			Record fpcRec = xtFpc.getRecord(UnwjobprocessRecord.getRecord(UnwjobprocessBean.newInstance())) ;
			UnwjobprocessBean unwBean = UnwjobprocessRecord.getUnwjobprocessBean(fpcRec) ;
			unwBean.setReferenceNo(referenceNo.trim()) ;
			unwBean.setReceiveDate(receiveDate) ;
			unwBean.setJobNo(jobNo) ;
			newSeqNo = M.inc(seqno) ;
			unwBean.setSeqNo( newSeqNo ) ;
			unwBean.setProcessNo(processID) ;
				// The send date is stamped only for a real request, not a plain approval. A secret
				// request gets a fixed marker text after the hospital name in the remark.
				if ( !justApprove ) unwBean.setSendDate(sysdate) ;
				if ( isSecret ) unwBean.setRemark(hospitalName+M.stou(" (ลับ)")) ;
				else unwBean.setRemark(hospitalName) ;
			unwBean.setReserve(" ") ;
			try {
				cunwCenter.insertUnwjobprocess(user,unwBean) ;
			} catch ( Exception e ) {
				throw new Exception( "Insert Fail Filename unwjobprocess Error No. : " + e.getMessage() ) ;
			}
			//!PostUnderwrt
			PostunderwrtBean postBean = cunwCenter.getPostunderwrtByJobNo(user,employeeID,referenceNo.trim(),receiveDate,jobNo) ;
			Record postRec = null ;
			if ( postBean != null ) {
				System.out.println("dddd") ;
				postRec = PostunderwrtRecord.getRecord(postBean) ;
				PostunderwrtBean postNewBean = PostunderwrtRecord.getPostunderwrtBean(postRec) ;
				// A concluded status is left as it is; otherwise it becomes PROPOSAL for an
				// approval or WAITING for a request. The update receives both the old and the
				// changed bean.
				if ( postBean != null && !UnderwrtJob.isConclude(postBean.getPostStatus()) ) {
					postNewBean.setPostStatus(justApprove ? StatusID.PROPOSAL : StatusID.WAITING) ;
					postNewBean.setPostStatusDate(sysdate) ;
					try {
						cunwCenter.updatePostunderwrt( user , postBean, postNewBean ) ;
					} catch ( Exception e ) {
						throw new Exception( "Update Fail Filename postunderwrt Error No. : " + e.getMessage() ) ;
					}
				}
				//!Postcomment
				seqno = "0000" ;
				String rdate = sysdate ;
				SelectPostcommentCunderwrite uwcSel = new SelectPostcommentCunderwrite() ;
				XTempList xtUwc = uwcSel.selectByPolicyNo( postRec.get("policyNo") ) ;
				boolean o = xtUwc.first() ;
				while (o) {
					rdate = xtUwc.get("recordDate") ;
					seqno = xtUwc.get("sequenceNo") ;
					o = xtUwc.next() ;
				} 
				seqno = rdate.equals(sysdate) ? M.inc(seqno) : "0001" ;
				PostcommentBean uwcBean = PostcommentBean.newInstance() ;
				uwcBean.setPolicyNo(postRec.get("policyNo")) ;
				uwcBean.setRecordDate(sysdate) ;
				uwcBean.setSequenceNo( seqno ) ;
				uwcBean.setReceiveDate(postRec.get("receiveDate")) ;
				uwcBean.setJobNo(postRec.get("jobNo")) ;
				uwcBean.setProcessID(processID) ;
				// The detail text joins the hospital name, a fixed connecting text and the
				// requesting section's name.
				uwcBean.setDetail(hospitalName+M.stou("  โดย  ")+bySectionName) ;
				uwcBean.setWriteBy(employeeID) ;
				try {
					cunwCenter.insertPostcomment(user,uwcBean) ;
				} catch ( Exception e ) {
					throw new Exception( "Insert Fail Filename postcomment Error No. : " + e.getMessage() ) ;
				}
			}
		} else {
			if ( !DBFactory.isExist( "preunderwrt" , "cunderwrite" ) ) throw new Exception("Open Fail Preunderwrt") ;
			//! JobYYMM
			// suffix of the job table name, taken from the receive date
			String datecol = "" ;
			// For receiveDate "25480719" the slice (4,8) is "0719", so datecol is "4807" and the
			// table is "job4807". For "25480000" datecol is "2548".
			if ( receiveDate.substring(4,8).equals("0000") ) datecol = receiveDate.substring(0,4) ;
			else datecol = receiveDate.substring(2,6) ;
			System.out.println(datecol) ;
			if ( !DBFactory.isExist( "job"+datecol , "cunderwrite" ) ) throw new Exception("Open Fail JobYYMM") ;
			SelectJobYYMMCunderwrite selJob = new SelectJobYYMMCunderwrite() ;
			xtFpc = selJob.selectByApplicationNo(datecol,referenceNo) ;
			JobYYMMBean jobBean ;
				System.out.println("here1") ;
			boolean ok = xtFpc.first() ;
			while (ok) {
				System.out.println("here2") ;
				// Only rows whose processNo equals one of the three UCC process IDs are considered
				// for the psReceiveDate stamp.
				if ( xtFpc.get("processNo").compareTo(ProcessID.UCC_INFORM) == 0 ||
					 xtFpc.get("processNo").compareTo(ProcessID.UCC_EXECUTE) == 0 ||
					 xtFpc.get("processNo").compareTo(ProcessID.UCC_CONTACT) == 0 ) {
					// A row whose psReceiveDate passes M.itis against '0' gets today's date
					// written into it. Rows already stamped are left alone.
					if ( M.itis(xtFpc.get("psReceiveDate"),'0') ) {
						Record rec = xtFpc.getRecord(JobYYMMRecord.getRecord(JobYYMMBean.newInstance()));
						jobBean = JobYYMMRecord.getJobYYMMBean(rec) ;
						// jobBean and jobNewBean are both built from the row tested. The update
						// below compares the old and new bean, and only the psReceiveDate changes between
						// them.
						JobYYMMBean jobNewBean = JobYYMMRecord.getJobYYMMBean(rec) ;
						jobNewBean.setPsReceiveDate( DateInfo.sysDate() ) ;
						cunwCenter.updateJobYYMM(user,datecol,jobBean,jobNewBean) ;
					}
				}
				// Taken from every row whatever its process, so the new row follows the last row
				// returned.
				seqno = xtFpc.get("seqNo") ;
				ok = xtFpc.next() ;
			}
			// Unlike the unwjobprocess path, this row is built from a fresh instance with only
			// these fields set.
			jobBean = JobYYMMBean.newInstance() ;
				jobBean.setApplicationNo( referenceNo ) ;
				newSeqNo = M.inc(seqno) ;
				jobBean.setSeqNo( newSeqNo ) ;
				jobBean.setProcessNo( processID ) ;
				jobBean.setSendDate( sysdate ) ;
			System.out.println("herer3") ;
			if ( isSecret ) jobBean.setRemark(hospitalName+M.stou(" (ลับ)")) ;
			else jobBean.setRemark(hospitalName) ;
			jobBean.setReserve(" ") ;
			try {
				cunwCenter.insertJobYYMM(user,datecol,jobBean) ;
			} catch ( Exception e ) {
				throw new Exception( "Insert Fail Filename jobYYMM Error No. : " + e.getMessage() ) ;
			}
			
			// The old bean is read before jobStatus is changed and the new bean after, so the
			// update sees only that field differ. Reordering these steps would give two equal
			// beans. No matching row means no update.
			Record preRec = cunwCenter.getPreunderwrtRecordByEmployeeIDApplication( user , employeeID , referenceNo ) ;
			if ( preRec != null ){
				PreunderwrtBean preBean = PreunderwrtRecord.getPreunderwrtBean(preRec) ;
					preRec.set("jobStatus",StatusID.WAITING) ;
				PreunderwrtBean preNewBean = PreunderwrtRecord.getPreunderwrtBean(preRec) ;
				try {
					cunwCenter.updatePreunderwrt(user,preBean,preNewBean) ;
				} catch ( Exception e ) {
					throw new Exception( "Update Fail Filename preunderwrt Error No. : " + e.getMessage() ) ;
				}				
			}
		}
		
		// The consult row and the medicalhistory row take seqNo from the process row just inserted
		// in whichever branch ran.
		if ( justApprove ) {
			ConsultBean conBean = ConsultBean.newInstance() ;
			conBean.setReferenceNo(referenceNo) ;
			conBean.setConsultDate(sysdate) ;
			conBean.setProcessNo(processID) ;
			conBean.setPreName(preName) ;
			conBean.setFirstName(firstName) ;
			conBean.setLastName(lastName) ;
			conBean.setRemark(remark) ;
			conBean.setCommanderID(commanderID) ;
			conBean.setReceiveDate(receiveDate) ;
			conBean.setJobNo(jobNo) ;
			conBean.setSeqNo(newSeqNo) ;
			try {
				cunwCenter.insertConsult(user,conBean) ;
			} catch ( Exception e ) {
				throw new Exception( "Insert Fail Filename consult Error No. : " + e.getMessage() ) ;
			}
		}
    	// The insert happens only when the center returns a bean. Its approveStatus is "N" for an
    	// approval and "Y" for a request.
    	MedicalhistoryBean medBean = cunwCenter.getMedicalhistoryByHospitalCode(user,sysdate,referenceNo,idno,hospitalCode) ;
    	if ( medBean != null ) {
	    	medBean.setRequestDate(sysdate) ;
	    	medBean.setReferenceNo(referenceNo) ;
	    	medBean.setInsuredIDNO(idno) ;
			medBean.setHospitalCode(hospitalCode) ;
			medBean.setPreName(pname) ;
			medBean.setFirstName(fname) ;
			medBean.setLastName(lname) ;
			medBean.setWhoOrder(fromType) ;
			medBean.setUnderwriter(employeeID) ;
			medBean.setPatientStatus(patientStatus);
			medBean.setApproveStatus(justApprove ? "N" : "Y");
			medBean.setReceiveDate(receiveDate) ;
			medBean.setJobNo(jobNo) ;
			medBean.setSeqNo(newSeqNo) ;
			try {
				cunwCenter.insertMedicalhistory(user,medBean) ;
			} catch ( Exception e ) {
				throw new Exception( "Insert Fail Filename medicalhistory Error No. : " + e.getMessage() ) ;
			}
		}
		ContacthospitalBean conhBean = cunwCenter.getContacthospitalByHospitalCode(user,sysdate,referenceNo,idno,hospitalCode) ;
		if ( conhBean != null ) {
			// The contacthospital row is likewise inserted only when a bean comes back. Its order
			// number, order date and result date are filled by M.clears with '0' at widths 9, 8
			// and 8.
			conhBean.setReferenceNo(sysdate) ;
			conhBean.setReferenceNo(referenceNo) ;
			conhBean.setInsuredIDNO(idno) ;
			conhBean.setHospitalCode(hospitalCode) ;
			conhBean.setDummyLocation(dummyLocation) ;
			conhBean.setRemark(remark) ;
			conhBean.setOrderNo(M.clears('0',9));
			conhBean.setOrderDate(M.clears('0',8));
			// The requested person comes from the hospital's hospitalrequest entry when one
			// exists; otherwise the returned bean's own value stays.
			HospitalrequestBean hreqBean = cunwCenter.getHospitalrequestByHospitalCode(user,hospitalCode) ;
			if ( hreqBean != null ) {
				conhBean.setRequestedPerson(hreqBean.getWhoWork());
			}
			conhBean.setRequestedSection(bySectionCode) ;
			conhBean.setDocument(document);
			conhBean.setOther(other);
			conhBean.setResultDate(M.clears('0',8));
			try {
				cunwCenter.insertContacthospital(user,conhBean) ;
			} catch ( Exception e ) {
				throw new Exception( "Insert Fail Filename contacthospital Error No. : " + e.getMessage() ) ;
			}
		}
	}
	
	/**
	 * Runs the method directly with sample values. fromType "A" takes the job-table path, and both
	 * justApprove and isSecret are true, so a consult row is attempted with no user set.
	 */
	public static void main(String args[]) {
		try {
			InsertRequestHistoryJob in = new InsertRequestHistoryJob() ;
			in.insertRequestHistoryJob( "A" , "9003572" , "32181950" , "25480719" , "26" , 
										"นาง" , "สมศรี" , "ใจดี" , "450001รพ.ร้อยเอ็ด" , "/ร้อยเอ็ด" ,
  								"รพ.ร้อยเอ็ด" , "1310" , "" , "นาง" , "สมศรี" , "ใจดี" , "1100000000001" ,
  								"1" , "101" , "" , "9000746" , true , true ) ;
		} catch ( Exception ex ) {
			ex.printStackTrace() ;
		}
	}
}
