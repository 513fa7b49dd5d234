/*
 * Records an approve-return-all underwriting decision for one policy in the cunderwrite tables,
 * from a task call whose packed arguments execute unpacks. In correction mode it only rewrites the
 * pending conclude and concludeconfirm rows from the caller's byte images and appends postcomment
 * notes. Otherwise it first checks that every table it may touch exists, then updates the
 * postunderwrt job status, appends an unwjobprocess step and writes the conclude data. Without a
 * conclusion it also logs a consult and comments for a superior. With a conclusion it draws book
 * and letter numbers, moves the conclude rows into their post tables and writes bookpool, yearly
 * ubook, letterpool and, when a return is due, pch21 rows; every failure becomes an exception that
 * execute turns into a -1 Result.
 */
package rte.bl.underwrite.postunderwrite;

import insure.PlanType;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.CanconsultBean;
import layout.bean.cunderwrite.CanconsultRecord;
import layout.bean.cunderwrite.ConcludeBean;
import layout.bean.cunderwrite.ConcludeRecord;
import layout.bean.cunderwrite.ConcludeconfirmBean;
import layout.bean.cunderwrite.ConcludeconfirmRecord;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.LetterpoolBean;
import layout.bean.cunderwrite.Pch21Bean;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostconcludeBean;
import layout.bean.cunderwrite.PostconcludeRecord;
import layout.bean.cunderwrite.PostconcludeconfirmBean;
import layout.bean.cunderwrite.PostconcludeconfirmRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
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
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

/**
 * Task entry point whose execute unpacks the argument array and runs insertApproveReturnAllJob, so
 * callers see only an OK/0 or error/-1 Result.
 */
public class InsertApproveReturnAllJob implements TaskUsr {
	/**
	 * Caller identity, set at the start of each execute and passed to every CunderwriteCenter call
	 * in insertApproveReturnAllJob, so that method relies on execute having stored it first.
	 */
	UserInfo user;
	/**
	 * Expects seven array slots: four flags, the conclude and concludeconfirm byte images,
	 * eighteen strings in parameter order, then the remark, ncode and add arrays. Any exception
	 * thrown while unpacking or writing, including a wrong cast or a short array, is caught and
	 * returned as a Result with its message and -1.
	 */
	public Result execute(UserInfo user, Object param){
		this.user = user;
		Result result = null;
		try{
			// Rejects the call before any cast when CheckParam.checkObjectArray does not accept
			// the parameter for seven elements.
			if(!CheckParam.checkObjectArray(param, 7))
				return new Result("Invalid Parameter", -1);
			Object[] args = (Object[])param;
			// flags[0..3] map to isCorrection, isConclude, haveOldPolicy and haveIC, so the array
			// needs at least four entries.
			boolean[] flags= (boolean[])args[0];
			byte[] bcon = (byte[])args[1];	
			byte[] bconc = (byte[])args[2];	
			// strs[0] to strs[17] map in order onto employeeID through rpNo; fewer than eighteen
			// entries throws before any database work starts.
			String[] strs = (String[])args[3];
			// remark needs two entries in the conclude path, [0] for postconclude and [1] for
			// pch21; ncode[0] and add[0..1] are read there too.
			String[] remark = (String[])args[4];
			String[] ncode = (String[])args[5];
			String[] add = (String[])args[6];
			// --remark1 = postconclude remark
			// --remark2 = pch21 remark
			insertApproveReturnAllJob(flags[0],flags[1],flags[2],flags[3], 
									  bcon,bconc,
									  strs[0],strs[1],strs[2],strs[3],
									  strs[4],strs[5],strs[6],strs[7],
									  strs[8],strs[9],strs[10],strs[11],
									  strs[12],strs[13],strs[14],strs[15],
									  strs[16],strs[17],
									  remark,ncode,add);
			// Reached only when every step finished without throwing.
			result = new Result("OK",0);
		}catch(Exception e){
			result = new Result(e.getMessage(), -1);
		}
		return result;
	}
	
	/**
	 * Chooses between two independent paths on isCorrection. Either one writes row by row through
	 * CunderwriteCenter and stops at the first failure with a message naming the table and
	 * operation. No undo of the earlier writes appears here, so a failure partway leaves the rows
	 * already written in place.
	 */
	public void insertApproveReturnAllJob(boolean isCorrection,
										  boolean isConclude,
										  boolean haveOldPolicy,
										  boolean haveIC,
										  byte[] bcon,
										  byte[] bconc,
										  String employeeID,
										  String policyNo,
										  String receiveDate,
										  String jobID,
										  String commanderID,
										  String commanderName,
			                              String getOther,
										  String getPlace,
										  String premium,
										  String claim,
										  String lifeSum,
										  String effDate,
										  String plan,
										  String ownbra,
										  String section,		
										  String planName,
										  String payPeriod,
										  String rpNo,
										  String[] remark,
										  String[] ncode,
										  String[] add) 
	throws Exception {	
		// Today's date, used for every record, status and send date written below; its first four
		// characters serve as the year for the ubook table name and the bookpool and letterpool
		// keys.
		String sysdate = DateInfo.sysDate();
		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		// Reads job-process rows by job key to find the last step number of the job.
		SelectUnwjobprocessCunderwrite selPc = new SelectUnwjobprocessCunderwrite();
		// Reads postcomment rows by policy to find the last comment sequence.
		SelectPostcommentCunderwrite selUwc = new SelectPostcommentCunderwrite();
		PostunderwrtBean postBean;
		Record postRec;
		PostunderwrtBean postBean_new;
					
		// Correction only touches conclude, concludeconfirm and postcomment, so only those three
		// tables are checked.
		if(isCorrection){		// -- แก้ไข
			if(!DBFactory.isExist("conclude", "cunderwrite"))
				throw new Exception("Open Fail Conclude");
			if(!DBFactory.isExist("concludeconfirm", "cunderwrite"))
				throw new Exception("Open Fail Concludeconfirm");			
			if(!DBFactory.isExist("postcomment", "cunderwrite"))
				throw new Exception("Open Fail Postcomment");	
			// Maps process IDs to display text for the comment detail written below.
			UnderwrtMsg Pmsg = new UnderwrtMsg("utility.underwrite.ProcessText","utility.underwrite.ProcessID");
			
			// --conclude	
			Record rcon = ConcludeRecord.getRecord(ConcludeBean.newInstance());
			rcon.putBytes(bcon);
			Record conRec = ConcludeRecord.getRecord(ConcludeBean.newInstance());
			ConcludeBean conBean = ConcludeBean.newInstance();
				
			// -- Get 
			conRec = cunderwrite.getConcludeRecordByPolicyNo(user, policyNo);		
			boolean dataOK = (conRec!=null);
			if(dataOK){
				conBean = ConcludeRecord.getConcludeBean(conRec);
			}
			// With no stored row, a fresh record is blank-filled with set(' ') before the key is
			// put, so fields not copied below stay blank.
			if(!dataOK){
				conRec = ConcludeRecord.getRecord(ConcludeBean.newInstance());
				conRec.set(' ');
				conRec.set("policyNo",policyNo);
			}

			// Unlike the non-correction path, concludeType and concludeStatus are not copied here,
			// so an existing row keeps its own values and a new row keeps them blank.
			conRec.set("IC", rcon.get("IC"));
			conRec.set("cardInd", rcon.get("cardInd"));
			conRec.set("action", rcon.get("action"));
			conRec.set("debt", rcon.get("debt"));
			conRec.set("other", rcon.get("other"));
			conRec.set("cause", rcon.get("cause"));
			conRec.set("returnStatus", rcon.get("returnStatus"));
			conRec.set("causeOther", rcon.get("causeOther"));
			conRec.set("statusPeople", rcon.get("statusPeople"));
			conRec.set("typePeople", rcon.get("typePeople"));
			conRec.set("preName", rcon.get("preName"));
			conRec.set("firstName", rcon.get("firstName"));
			conRec.set("lastName", rcon.get("lastName"));
			conRec.set("claimAmount", rcon.get("claimAmount"));
			conRec.set("returnAmount", rcon.get("returnAmount"));
			conRec.set("branchType", rcon.get("branchType"));
			conRec.set("branch", rcon.get("branch"));

			// The update receives the bean read before the copy and one built after it, so the
			// stored row goes from old to new values.
			if(dataOK) {
				ConcludeBean conBean_new = ConcludeRecord.getConcludeBean(conRec);
				try{
					cunderwrite.updateConclude(user, conBean, conBean_new);			
					conBean = ConcludeRecord.getConcludeBean(conRec);
				}catch(Exception e){
					throw new Exception("Update Fail Filename conclude Error No. : "+e.getMessage());
				}
			} else {
				try{
					conBean = ConcludeRecord.getConcludeBean(conRec);
					cunderwrite.insertConclude(user, conBean);
				}catch(Exception e){
					throw new Exception("Insert Fail Filename conclude Error No. : "+e.getMessage());
				}
			}
			
			// --concludeconfirm
			Record rconc = ConcludeconfirmRecord.getRecord(ConcludeconfirmBean.newInstance());
			rconc.putBytes(bconc);
			Record concRec = ConcludeconfirmRecord.getRecord(ConcludeconfirmBean.newInstance());
			ConcludeconfirmBean concBean = cunderwrite.getConcludeconfirmByPolicyNo(user, policyNo);		
			
			// -- Get 
			boolean conOK = (concBean!=null);
			if(conOK){
				concRec = ConcludeconfirmRecord.getRecord(concBean);
			}
			// With no stored row, concRec stays the fresh record built above, blank-filled and
			// keyed by policyNo.
			if(!conOK){
				concRec.set(' ');
				concRec.set("policyNo",policyNo);
			}
			concRec.set("reconsiderType",rconc.get("reconsiderType"));
			concRec.set("reconsiderPreName",rconc.get("reconsiderPreName"));
			concRec.set("reconsiderFirstName",rconc.get("reconsiderFirstName"));
			concRec.set("reconsiderLastName",rconc.get("reconsiderLastName"));
			concRec.set("causeConfirm",rconc.get("causeConfirm"));
			concRec.set("encloseType",rconc.get("encloseType"));
			concRec.set("encloseOther",rconc.get("encloseOther"));
			concRec.set("typeOfPCH",rconc.get("typeOfPCH"));
			concRec.set("sendLetterStatus",rconc.get("sendLetterStatus"));
			concRec.set("oldBookNo",rconc.get("oldBookNo"));
			concRec.set("oldStory",rconc.get("oldStory"));
			concRec.set("oldLetterNo",rconc.get("oldLetterNo"));
			
			if(conOK) {
				try{
					ConcludeconfirmBean concBean_new = ConcludeconfirmRecord.getConcludeconfirmBean(concRec);
					cunderwrite.updateConcludeconfirm(user, concBean, concBean_new);			
				}catch(Exception e){
					throw new Exception("Update Fail Filename concludeconfirm Error No. : "+e.getMessage());
				}
			} else {
				try{
					// concBean is reassigned so it is non-null after both branches.
					concBean = ConcludeconfirmRecord.getConcludeconfirmBean(concRec);
					cunderwrite.insertConcludeconfirm(user, concBean);
				}catch(Exception e){
					throw new Exception("Insert Fail Filename concludeconfirm Error No. : "+e.getMessage());
				}
			}
			// -- update postcomment
			String seqno = "0000",rdate = sysdate;
			PostcommentBean uwcBean;

			// The loop keeps the recordDate and sequenceNo of the last row in list order, and
			// stops at the first row whose policyNo differs.
			XTempList xuwc = selUwc.selectByPolicyNo(policyNo);	
			if(xuwc.first()) {
				if(xuwc.get("policyNo").equals(policyNo)){
					do{
						rdate = (String)xuwc.get("recordDate");
						seqno = (String)xuwc.get("sequenceNo");
					}while(xuwc.next()&&xuwc.get("policyNo").equals(policyNo));
				}
			}
			// Continues the numbering only within the same day. For example, a last row recorded
			// today with 0003 gives M.inc of 0003; a last row from an earlier day restarts at
			// 0001.
			seqno = (rdate.equals(sysdate))?M.inc(seqno):"0001";
			uwcBean = PostcommentBean.newInstance();
			uwcBean.setPolicyNo(policyNo);
			uwcBean.setRecordDate(sysdate);
			uwcBean.setSequenceNo(seqno);
			uwcBean.setReceiveDate(receiveDate);
			uwcBean.setJobNo(jobID);
			// The comment is filed under the CORRECTION process, while its text names the
			// approve-return-all result through Pmsg.
			uwcBean.setProcessID(ProcessID.CORRECTION);
			uwcBean.setDetail("สรุปผลเป็น"+Pmsg.getTextByID(ProcessID.APPROVE_RETURN_ALL));
			uwcBean.setWriteBy(employeeID);
			try{
				cunderwrite.insertPostcomment(user, uwcBean);
			}catch(Exception e){
				throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
			}	
			// A non-blank getOther adds a second comment with the next sequence, reusing the same
			// bean with only sequence and detail changed; getOther must not be null, since trim is
			// called on it.
			if(getOther.trim().length()>0){
				seqno = M.inc(seqno);
				uwcBean.setSequenceNo(seqno);
				uwcBean.setDetail(getOther);
				try{
					cunderwrite.insertPostcomment(user, uwcBean);
				}catch(Exception e){
					throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
				}
			}
		} else {
			// --not correction
			//-- noConclude or Conclude
			String bookNo = "000000", letterNo = "00000";
			// All tables are checked before the first write, so a missing table fails the call
			// before anything changes. The ubook table name carries the current year.
			if(!DBFactory.isExist("postunderwrt", "cunderwrite"))
				throw new Exception("Open Fail Postunderwrt");
			if(!DBFactory.isExist("unwjobprocess", "cunderwrite"))
				throw new Exception("Open Fail Unwjobprocess");
			if(!DBFactory.isExist("consult", "cunderwrite"))
				throw new Exception("Open Fail Consult");
			if(!DBFactory.isExist("conclude", "cunderwrite"))
				throw new Exception("Open Fail Conclude");
			if(!DBFactory.isExist("concludeconfirm", "cunderwrite"))
				throw new Exception("Open Fail Concludeconfirm");			
			if(!DBFactory.isExist("postcomment", "cunderwrite"))
				throw new Exception("Open Fail Postcomment");			
			if(!DBFactory.isExist("postconclude", "cunderwrite"))
				throw new Exception("Open Fail Postconclude");
			if(!DBFactory.isExist("postconcludeconfirm", "cunderwrite"))
				throw new Exception("Open Fail Postconcludeconfirm");
			if(!DBFactory.isExist("canconsult", "cunderwrite"))
				throw new Exception("Open Fail Canconsult");
			if(!DBFactory.isExist("pch21", "cunderwrite"))
				throw new Exception("Open Fail Pch21");
			if(!DBFactory.isExist("ubook"+sysdate.substring(0,4), "cunderwrite"))
				throw new Exception("Open Fail Ubook"+sysdate.substring(0,4));
			if(!DBFactory.isExist("bookpool", "cunderwrite"))
				throw new Exception("Open Fail Bookpool");
			if(!DBFactory.isExist("letterpool", "cunderwrite"))
				throw new Exception("Open Fail Letterpool");
			
			if(isConclude){
				// Book and letter numbers are drawn only when concluding, before any record is
				// written.
				bookNo = BookNumber.getBookNumber();
				letterNo = BookNumber.getLetterNumber();
				System.out.println("bookNo="+bookNo);
				System.out.println("letterNo="+letterNo);
			}
			// -- get postunderwrt
			postBean = cunderwrite.getPostunderwrtByJobNo(user, employeeID, policyNo, receiveDate, jobID);
			if(postBean==null)
				throw new Exception("Get Fail Postunderwrt");
			postRec = PostunderwrtRecord.getRecord(postBean);
			
			// -- update postunderwrt
			postBean_new = PostunderwrtRecord.getPostunderwrtBean(postRec);
			// Concluding marks the job APPROVED; otherwise it becomes PROPOSAL, waiting on the
			// commander named later.
			postBean_new.setPostStatus(isConclude?StatusID.APPROVED:StatusID.PROPOSAL);
			postBean_new.setPostStatusDate(sysdate);
			try{
				cunderwrite.updatePostunderwrt(user, postBean, postBean_new);
				// postBean is rebuilt from the updated bean, and later steps read the policy
				// number, dates, names and policy type from it.
				postBean = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord.getRecord(postBean_new));
			}catch(Exception e){
				throw new Exception("Update Fail Filename postunderwrt Error No. : "+e.getMessage());
			}
			
			// -- select unwjobprocess
			String seqno = "00";
			XTempList xpc = selPc.selectByJobNo(postBean.getPolicyNo(), postBean.getReceiveDate(), postBean.getJobNo());
			if(xpc.first()) {
				// The policy number is matched with M.cmps, while receive date and job number use
				// equals; a row must match all three to count.
				if(M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0&&xpc.get("receiveDate").equals(postBean.getReceiveDate())&&xpc.get("jobNo").equals(postBean.getJobNo())){
					do{
						seqno = (String)xpc.get("seqNo");
					}while(xpc.next()&&M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0&&xpc.get("receiveDate").equals(postBean.getReceiveDate())&&xpc.get("jobNo").equals(postBean.getJobNo()));
				}
			}
			// -- insert unwjobprocess
			UnwjobprocessBean pcBean;
			pcBean = UnwjobprocessBean.newInstance();
			pcBean.setReferenceNo(postBean.getPolicyNo());
			pcBean.setReceiveDate(postBean.getReceiveDate());
			pcBean.setJobNo(postBean.getJobNo());
			pcBean.setSeqNo(M.inc(seqno));
			pcBean.setProcessNo(ProcessID.APPROVE_RETURN_ALL);
			// The send date is today only when concluding. The three date fields otherwise hold
			// eight zeros from M.clears.
			pcBean.setSendDate(isConclude?sysdate:M.clears('0', 8));
			pcBean.setPsReceiveDate(M.clears('0', 8));
			pcBean.setReturnDate(M.clears('0', 8));
			if(isConclude){
				// The remark records the drawn book and letter numbers after fixed Thai labels.
				pcBean.setRemark("หนังสือ "+bookNo+" จดหมาย "+letterNo);
			}
			try{
				cunderwrite.insertUnwjobprocess(user, pcBean);
			}catch(Exception e){
				throw new Exception("Insert Fail Filename unwjobprocess Error No. : "+e.getMessage());
			}
		
			// Without a conclusion the job goes to the commander, and the consult row is linked to
			// the new step by the same receive date, job number and seqNo.
			if(!isConclude){
				// --insert consult
				ConsultBean csBean = ConsultBean.newInstance();
				csBean.setReferenceNo(postBean.getPolicyNo());
				csBean.setConsultDate(sysdate);
				csBean.setProcessNo(ProcessID.APPROVE_RETURN_ALL);
				csBean.setPreName(postBean.getPreName());
				csBean.setFirstName(postBean.getFirstName());
				csBean.setLastName(postBean.getLastName());
				// Remark is filled with 80 spaces.
				csBean.setRemark(M.clears(' ', 80));
				csBean.setCommanderID(commanderID);
				csBean.setReceiveDate(postBean.getReceiveDate());
				csBean.setJobNo(postBean.getJobNo());
				csBean.setSeqNo(pcBean.getSeqNo());
				try{
					cunderwrite.insertConsult(user, csBean);
				}catch(Exception e){
					throw new Exception("Insert Fail Filename consult Error No. : "+e.getMessage());
				}
			}
			// --conclude	
			Record rcon = ConcludeRecord.getRecord(ConcludeBean.newInstance());
			rcon.putBytes(bcon);
			Record conRec = ConcludeRecord.getRecord(ConcludeBean.newInstance());
			ConcludeBean conBean = ConcludeBean.newInstance();
		
			// -- Get 
			conRec = cunderwrite.getConcludeRecordByPolicyNo(user, policyNo);		
			boolean dataOK = (conRec!=null);
			if(dataOK){
				conBean = ConcludeRecord.getConcludeBean(conRec);
			}
				
			// --update conclude
			if(!dataOK) {
				conRec = ConcludeRecord.getRecord(ConcludeBean.newInstance());
				conRec.set(' ');
				conRec.set("policyNo",policyNo);
			}
			conRec.set("concludeType", rcon.get("concludeType"));
			conRec.set("concludeStatus", rcon.get("concludeStatus"));
			conRec.set("IC", rcon.get("IC"));
			conRec.set("cardInd", rcon.get("cardInd"));
			conRec.set("action", rcon.get("action"));
			conRec.set("debt", rcon.get("debt"));
			conRec.set("other", rcon.get("other"));
			conRec.set("cause", rcon.get("cause"));
			conRec.set("returnStatus", rcon.get("returnStatus"));
			conRec.set("causeOther", rcon.get("causeOther"));
			conRec.set("statusPeople", rcon.get("statusPeople"));
			conRec.set("typePeople", rcon.get("typePeople"));
			conRec.set("preName", rcon.get("preName"));
			conRec.set("firstName", rcon.get("firstName"));
			conRec.set("lastName", rcon.get("lastName"));
			conRec.set("claimAmount", rcon.get("claimAmount"));
			conRec.set("returnAmount", rcon.get("returnAmount"));
			conRec.set("branchType", rcon.get("branchType"));
			conRec.set("branch", rcon.get("branch"));

			if(dataOK) {
				try{
					ConcludeBean conBean_new = ConcludeRecord.getConcludeBean(conRec);
					cunderwrite.updateConclude(user, conBean, conBean_new);			
				}catch(Exception e){
					throw new Exception("Update Fail Filename conclude Error No. : "+e.getMessage());
				}
			} else {
				try{
					// conBean is reassigned after the insert branch, so it always holds the
					// written conclude values for the checks and deletes below.
					conBean = ConcludeRecord.getConcludeBean(conRec);
					cunderwrite.insertConclude(user, conBean);
				}catch(Exception e){
					throw new Exception("Insert Fail Filename conclude Error No. : "+e.getMessage());
				}
			}
			
			//--concludeconfirm
			Record rconc = ConcludeconfirmRecord.getRecord(ConcludeconfirmBean.newInstance());
			rconc.putBytes(bconc);
			Record concRec = ConcludeconfirmRecord.getRecord(ConcludeconfirmBean.newInstance());
			ConcludeconfirmBean concBean = cunderwrite.getConcludeconfirmByPolicyNo(user, policyNo);		
			
			// -- Get 
			boolean conOK = (concBean!=null);
			if(conOK){
				concRec = ConcludeconfirmRecord.getRecord(concBean);
			}
				
			// -- update concludeconfirm
			if(!conOK){
				concRec.set(' ');
				concRec.set("policyNo",policyNo);
			}
			concRec.set("reconsiderType",rconc.get("reconsiderType"));
			concRec.set("reconsiderPreName",rconc.get("reconsiderPreName"));
			concRec.set("reconsiderFirstName",rconc.get("reconsiderFirstName"));
			concRec.set("reconsiderLastName",rconc.get("reconsiderLastName"));
			concRec.set("causeConfirm",rconc.get("causeConfirm"));
			concRec.set("encloseType",rconc.get("encloseType"));
			concRec.set("encloseOther",rconc.get("encloseOther"));
			concRec.set("typeOfPCH",rconc.get("typeOfPCH"));
			concRec.set("sendLetterStatus",rconc.get("sendLetterStatus"));
			concRec.set("oldBookNo",rconc.get("oldBookNo"));
			concRec.set("oldStory",rconc.get("oldStory"));
			concRec.set("oldLetterNo",rconc.get("oldLetterNo"));
			
			if(conOK) {
				try{
					ConcludeconfirmBean concBean_new = ConcludeconfirmRecord.getConcludeconfirmBean(concRec);
					cunderwrite.updateConcludeconfirm(user, concBean, concBean_new);			
				}catch(Exception e){
					throw new Exception("Update Fail Filename concludeconfirm Error No. : "+e.getMessage());
				}
			} else {
				try{
					// concBean is reassigned so deleteConcludeconfirm below has a bean in both
					// cases.
					concBean = ConcludeconfirmRecord.getConcludeconfirmBean(concRec);
					cunderwrite.insertConcludeconfirm(user, concBean);
				}catch(Exception e){
					throw new Exception("Insert Fail Filename concludeconfirm Error No. : "+e.getMessage());
				}
			}
				
			// -- update postcomment
			if(!isConclude||!dataOK|| (conBean.getReserve().charAt(0)=='*')){	
				// Sequence is derived as in correction: continue from today's last comment for the
				// policy, or restart at 0001 on a new day.
				String seqno2 = "0000",rdate=sysdate;				
				XTempList xuwc = selUwc.selectByPolicyNo(policyNo);	
				if(xuwc.first()) {
					if(xuwc.get("policyNo").equals(policyNo)){
						do{
							rdate = (String)xuwc.get("recordDate");
							seqno2 = (String)xuwc.get("sequenceNo");
						}while(xuwc.next()&&xuwc.get("policyNo").equals(policyNo));
					}
				}
				seqno2 = (rdate.equals(sysdate))?M.inc(seqno2):"0001";
				PostcommentBean uwcBean = PostcommentBean.newInstance();
				uwcBean.setPolicyNo(postBean.getPolicyNo());
				uwcBean.setRecordDate(sysdate);
				uwcBean.setSequenceNo(seqno2);
				uwcBean.setReceiveDate(postBean.getReceiveDate());
				uwcBean.setJobNo(postBean.getJobNo());
				uwcBean.setProcessID(ProcessID.APPROVE_RETURN_ALL);
				uwcBean.setWriteBy(employeeID);
				// The optional getOther comment takes the current number, and the number is
				// advanced only after it is written, so the next comment never reuses it.
				if(getOther.trim().length()>0){
					uwcBean.setSequenceNo(seqno2);
					uwcBean.setDetail(getOther);
					try{
						cunderwrite.insertPostcomment(user, uwcBean);
					}catch(Exception e){
						throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
					}
					seqno2 = M.inc(seqno2);
				}
				
				// Three parts joined by " , ": old-policy text, IC text, and claim text. With
				// haveOldPolicy true, haveIC false and claim "0", the result is the first
				// old-policy text, the second IC text and the no-claim text. A claim above zero by
				// M.ctoi shows the amount through M.edits.
				String message	 =(haveOldPolicy?"มี กธ.เดิม":"ไม่มี กธ. เดิม")+" , "
								 +(haveIC?"มี IC":"ไม่มี IC")+" , "
								 +((M.ctoi(claim)>0)?"มี Claim "+M.edits(claim)+" บาท":"ไม่มี Claim");
				uwcBean.setSequenceNo(seqno2);
				uwcBean.setDetail(message);
				try{
					cunderwrite.insertPostcomment(user, uwcBean);
				}catch(Exception e){
					throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
				}
				
				seqno2 = M.inc(seqno2);			
				uwcBean.setSequenceNo(seqno2);
				// A premium of zero or less by M.ctoi picks the no-refund text with getPlace as
				// the print place; otherwise the refund amount formatted by M.edits is shown with
				// getPlace as the payment place.
				if(M.ctoi(premium)<=0){
					uwcBean.setDetail("ไม่มีเบี้ยประกันที่ต้องจ่ายคืน สถานที่พิมพ์ ปช.21 "+getPlace);
				}else{
					uwcBean.setDetail("จ่ายคืน "+M.edits(premium)+" บาท สถานที่จ่ายคืน "+getPlace);
				}
				try{
					cunderwrite.insertPostcomment(user, uwcBean);
				}catch(Exception e){
					throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
				}
				
				// Only a proposal adds a last comment naming the commander; M.stou converts the
				// fixed prefix before the name is appended.
				if(!isConclude){
					seqno2 = M.inc(seqno2);			
					uwcBean.setSequenceNo(seqno2);
					uwcBean.setDetail(M.stou("เสนอผู้บังคับบัญชา (")+commanderName+")");
					try{
						cunderwrite.insertPostcomment(user, uwcBean);
					}catch(Exception e){
						throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
					}	
				}
			}
			
			if(isConclude){
				// -- insert postconclude 
				Record pscRec = PostconcludeRecord.getRecord(PostconcludeBean.newInstance());
				pscRec.set(' ');
				pscRec.set("concludeDate", sysdate);
				pscRec.set("letterNo",letterNo);
				pscRec.set("bookNo", bookNo);
				pscRec.set("receiveDate", pcBean.getReceiveDate());
				pscRec.set("jobNo", pcBean.getJobNo());
				pscRec.set("seqNo", pcBean.getSeqNo());
				pscRec.set("typeOfPolicy", postBean.getTypeOfPolicy());
				// lifeSum is sized to ten characters with M.setlen before storage.
				pscRec.set("sum",M.setlen(lifeSum, 10));
				// Every conclude field is copied by name after the sets above, so a same-named
				// conclude value overrides them. remark is set after the copy, so remark[0] is the
				// final value.
				String fieldc[]= conRec.layout().fieldName();
				for(int i=0;i<fieldc.length;i++)
					pscRec.set(fieldc[i],conRec.get(fieldc[i]));
				pscRec.set("remark",remark[0]);
				try{
					cunderwrite.insertPostconclude(user, PostconcludeRecord.getPostconcludeBean(pscRec));
				}catch(Exception e){
					throw new Exception("Insert Fail Filename postconclude Error No. : "+e.getMessage());
				}
				
				// -- delete conclude
				try{
					// The conclude row is deleted only after the postconclude insert has
					// succeeded.
					cunderwrite.deleteConclude(user, conBean.getPolicyNo());
				}catch(Exception e){
					throw new Exception("Delete Fail Filename conclude Error No. : "+e.getMessage());
				}
				
				// -- insert postconcludeconfirm
				Record psccRec = PostconcludeconfirmRecord.getRecord(PostconcludeconfirmBean.newInstance());
				psccRec.set(' ');
				psccRec.set("concludeDate", pscRec.get("concludeDate"));
				// concludeType comes from pscRec, which got it from the conclude copy, so both
				// post tables carry the same type and date.
				psccRec.set("concludeType", pscRec.get("concludeType"));
				String fieldcc[]= concRec.layout().fieldName();
				for(int i=0;i<fieldcc.length;i++)
					psccRec.set(fieldcc[i],concRec.get(fieldcc[i]));
				try{
					cunderwrite.insertPostconcludeconfirm(user, PostconcludeconfirmRecord.getPostconcludeconfirmBean(psccRec));
				}catch(Exception e){
					throw new Exception("Insert Fail Filename postconcludeconfirm Error No. : "+e.getMessage());
				}
				
				// -- delete concludeconfirm
				try{
					// The delete again follows the successful postconcludeconfirm insert.
					cunderwrite.deleteConcludeconfirm(user, concBean.getPolicyNo());
				}catch(Exception e){
					throw new Exception("Delete Fail Filename concludeconfirm Error No. : "+e.getMessage());
				}
				
				// -- canconsult 
				PostconcludeBean pscBean = PostconcludeRecord.getPostconcludeBean(pscRec);
				// For the SALES_ADVICE process, an existing canconsult row only has its recordDate
				// moved to today; otherwise a new row is inserted.
				if(pscBean.getAction().charAt(0)=='Y') {		// Sales Advice
					CanconsultBean canBean = cunderwrite.getCanconsult(user, pscBean.getPolicyNo(), ProcessID.SALES_ADVICE);
					if(canBean!=null) {
						Record canRec = CanconsultRecord.getRecord(canBean);
						CanconsultBean canBean_new = CanconsultRecord.getCanconsultBean(canRec);
						canBean_new.setRecordDate(sysdate);
						try{
							cunderwrite.updateCanconsult(user, canBean, canBean_new);
						}catch(Exception e){
							throw new Exception("Update Fail Filename canconsult Error No. : "+e.getMessage());
						}
					} else {
						canBean = CanconsultBean.newInstance();
						canBean.setPolicyNo(pscBean.getPolicyNo());
						canBean.setProcessNo(ProcessID.SALES_ADVICE);
						canBean.setRecordDate(sysdate);
						try{
							cunderwrite.insertCanconsult(user, canBean);
						}catch(Exception e){
							throw new Exception("Insert Fail Filename canconsult Error No. : "+e.getMessage());
						}
					}
				} 
				
				// -- insert bookpool
				BookpoolBean bpBean = BookpoolBean.newInstance();
				// The bookpool key is year plus book number. The receive date is zero-filled and
				// printing is pending with "N".
				bpBean.setYyyy(sysdate.substring(0,4));
				bpBean.setBookNo(bookNo);
				bpBean.setSendDocDate(sysdate);
				bpBean.setReceiveDocDate(M.clears('0', 8));
				bpBean.setEmployeeID(employeeID);
				bpBean.setPrintStatus("N");
				try{
					cunderwrite.insertBookpool(user, bpBean);
				}catch(Exception e){
					throw new Exception("Insert Fail Filename bookpool Error No. : "+e.getMessage());
				}
				
				//-- insert ubookYYYY
				UbookYYYYBean ubkBean = UbookYYYYBean.newInstance();
				ubkBean.setBookNo(bookNo);
				ubkBean.setBookType("20");
				ubkBean.setLetterNo(letterNo);
				ubkBean.setSection(section);
				ubkBean.setReferenceNo(postBean.getPolicyNo());
				ubkBean.setPreName(postBean.getPreName());
				ubkBean.setFirstName(postBean.getFirstName());
				ubkBean.setLastName(postBean.getLastName());
				ubkBean.setSendDate(sysdate);
				ubkBean.setEmployeeID(employeeID);
				// The first character of statusPeople must exist, or charAt throws and the call
				// fails.
				ubkBean.setInsuredType((pscBean.getStatusPeople().charAt(0)=='2')?"M":"N");  // --not 2 = N , else 2 = M
				ubkBean.setYymm(pscBean.getBranch());
				ubkBean.setReceiveDate(pcBean.getReceiveDate());
				ubkBean.setJobNo(pcBean.getJobNo());
				ubkBean.setSeqNo(pcBean.getSeqNo());
				ubkBean.setStatus("W");
				ubkBean.setBranch(ownbra);
				ubkBean.setPortBranch(pscBean.getBranch());
				try{
					// The year decides which ubook table receives the row, the same table checked
					// at the start.
					cunderwrite.insertUbookYYYY(user, sysdate.substring(0, 4), ubkBean);
				}catch(Exception e){
					throw new Exception("Insert Fail Filename ubookYYYY Error No. : "+e.getMessage());
				}
				
				// -- insert letterpool
				LetterpoolBean lpBean = LetterpoolBean.newInstance();
				lpBean.setYyyy(sysdate.substring(0, 4));
				lpBean.setLetterNo(letterNo);
				lpBean.setReferenceNo(postBean.getPolicyNo());
				// Both address lines come from the caller's add array.
				lpBean.setAddress1(add[0]);
				lpBean.setAddress2(add[1]);
				lpBean.setSendToInsuredDate(sysdate);
				lpBean.setReceiveDateFromInsured(M.clears('0', 8));
				lpBean.setStatus("1");
				lpBean.setPrintStatus("N");
				lpBean.setLetterType("03");
				try{
					cunderwrite.insertLetterpool(user, lpBean);
				}catch(Exception e){
					throw new Exception("Insert Fail Filename letterpool Error No. : "+e.getMessage());
				}
				
				// -- insert pch21
				if(pscBean.getReturnStatus().charAt(0)=='Y'){
					Pch21Bean pchBean = Pch21Bean.newInstance();
					pchBean.setPolicyNo(postBean.getPolicyNo());
					pchBean.setBookNo(bookNo);
					pchBean.setBranch(ownbra);
					pchBean.setRefuseID(ncode[0]);
					pchBean.setSendDate(sysdate);
					pchBean.setInsuredName(postBean.getPreName()+postBean.getFirstName()+" "+postBean.getLastName());
					pchBean.setPlanName(planName);
					// For type 'I', an effDate of the form YYYYMM... gives MM/YYYY and a payPeriod
					// YYYYMM gives MM/YYYY. Other types start at 01/01 and split payPeriod after
					// two characters, so AABB gives AA/BB. A string too short for these substrings
					// throws.
					if(postBean.getTypeOfPolicy().charAt(0)=='I'){
						pchBean.setFirstPeriod(effDate.substring(4, 6)+"/"+effDate.substring(0, 4));
						pchBean.setLastPeriod(payPeriod.substring(4)+"/"+payPeriod.substring(0, 4));
					}else{
						pchBean.setFirstPeriod("01/01");
						pchBean.setLastPeriod(payPeriod.substring(0, 2)+"/"+payPeriod.substring(2));
					}
					PostconcludeconfirmBean psccBean = PostconcludeconfirmRecord.getPostconcludeconfirmBean(psccRec);
					// Amount is the sum of the return and claim amounts computed by M.addnum with
					// 2 as its last argument.
					pchBean.setAmount(M.addnum(pscBean.getReturnAmount(),pscBean.getClaimAmount(),2));
					pchBean.setTempRpNo(rpNo);
					// The cause is the oldStory just copied into the postconcludeconfirm record
					// from the caller's confirm image.
					pchBean.setCause(psccBean.getOldStory());
					pchBean.setRemark(remark[1]);
					pchBean.setNumOfPrint("00");
					// For other plans the reserve keeps its newInstance value.
					if(PlanType.isIslamPlan(plan))					// --Islamic
						pchBean.setReserve("Y");	
					
					try{
						cunderwrite.insertPch21(user, pchBean);
					}catch(Exception e){
						throw new Exception("Insert Fail Filename pch21 Error No. : "+e.getMessage());
					}
				}	
			} // if isConclude		
		} // if isCorrection	
	}
	
}
