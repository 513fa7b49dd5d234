/*
 * Records the recovery of a policy in the underwriting tables. It runs as a task: execute unpacks
 * a five-part parameter array and hands it to insertRecoverJob. In correction mode only one
 * postcomment row is appended. Otherwise it first checks that every table it writes exists. It
 * then moves the postunderwrt status, appends an unwjobprocess row (plus a consult row when not
 * concluding), upserts conclude and concludeconfirm from caller-supplied byte images, and adds
 * postcomment rows. When concluding, it also archives and deletes those two rows, issues book and
 * letter entries, and may restore the policy master status and re-stamp the refuse and freelook
 * rows.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.ConcludeBean;
import layout.bean.cunderwrite.ConcludeRecord;
import layout.bean.cunderwrite.ConcludeconfirmBean;
import layout.bean.cunderwrite.ConcludeconfirmRecord;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.FreelookBean;
import layout.bean.cunderwrite.FreelookRecord;
import layout.bean.cunderwrite.LetterpoolBean;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostconcludeBean;
import layout.bean.cunderwrite.PostconcludeRecord;
import layout.bean.cunderwrite.PostconcludeconfirmBean;
import layout.bean.cunderwrite.PostconcludeconfirmRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.RefuseBean;
import layout.bean.cunderwrite.RefuseRecord;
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
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.NewMasterClient;
import utility.underwrite.ProcessID;
import utility.underwrite.ProcessText;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

/**
 * Each execute call stores its caller's UserInfo in the user field, and every CunderwriteCenter
 * call in insertRecoverJob passes that field, so an instance carries per-call state.
 */
public class InsertRecoverJob implements TaskUsr {
	/**
	 * Default user until execute overwrites it; a direct call to insertRecoverJob that never went
	 * through execute writes under this instance-level user.
	 */
	UserInfo user = UserInfo.getInstance();

	/**
	 * Expects param to pass CheckParam.checkObjectArray with a count of 5. args[0] is a boolean[]
	 * of at least two flags (correction, conclude). args[1] and args[2] are the conclude and
	 * concludeconfirm byte images. args[3] is a String[] of at least ten values in parameter
	 * order, and args[4] holds the address lines. Any exception, including a bad cast or short
	 * array, becomes a Result with the exception message and status -1; success returns "OK" with
	 * 0.
	 */
	public Result execute(UserInfo user, Object param) {
		this.user = user;
		Result result = null;
		try {
			if(!CheckParam.checkObjectArray(param, 5))
				return new Result("Invalid Parameter", -1);
			Object[] args = (Object[])param;
			boolean[] flags = (boolean[])args[0];
			insertRecoverJob(flags[0], flags[1], (byte[])args[1], (byte[])args[2],
					((String[])args[3])[0], ((String[])args[3])[1], ((String[])args[3])[2], 
					((String[])args[3])[3], ((String[])args[3])[4], ((String[])args[3])[5], 
					((String[])args[3])[6], ((String[])args[3])[7], ((String[])args[3])[8], 
					((String[])args[3])[9], ((String[])args[4]));
			result = new Result("OK", 0);
		} catch(Exception e) {result = new Result(e.getMessage(), -1);}
		return result;
	}

/**
 * Builds every row from sysdate and the passed values, in the fixed order below. Each write is
 * wrapped so that a failure is rethrown with the table name and the original message, and the
 * steps after it never run. In the non-correction path, add needs at least two elements when
 * isConclude is true, because letterpool takes add[0] and add[1].
 */
public void insertRecoverJob(boolean isCorrection,boolean isConclude,byte[] bcon,byte[] bconc,String employeeID,
			String policyNo,String receiveDate,String jobID,String commanderID,String commanderName,String lifeSum,
			String ownbra,String section,String remark,String[] add)throws Exception{
		// Used for every date field written here; its first four characters serve as the year,
		// both in the ubook table name and in the bookpool and letterpool yyyy fields.
		String sysdate = DateInfo.sysDate();
		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		SelectPostcommentCunderwrite selPost = new SelectPostcommentCunderwrite();
		SelectUnwjobprocessCunderwrite selUnw = new SelectUnwjobprocessCunderwrite();
		if(isCorrection){
			if(!DBFactory.isExist("postcomment","cunderwrite")){
				throw new Exception("Open Fail Postcomment");
			}
			UnderwrtMsg Pmsg = new UnderwrtMsg("utility.underwrite.ProcessText",
					"utility.underwrite.ProcessID");
			String seqno = "0000";
			String rdate = sysdate;
			// Walks the policy's rows from the first one while policyNo still matches, keeping the
			// recordDate and sequenceNo of the last match. With no rows, rdate stays sysdate and
			// seqno stays "0000", so the new row gets M.inc("0000").
			XTempList xtPost = selPost.selectByPolicyNo(policyNo);
				if(xtPost.first() && xtPost.get("policyNo").equals(policyNo)){
					do{
						rdate = xtPost.get("recordDate");
						seqno = xtPost.get("sequenceNo");
					}while(xtPost.next() && xtPost.get("policyNo").equals(policyNo));
				}
			// The sequence continues only within today. If the last row for the policy is dated
			// today with "0003", the new row gets M.inc("0003"); if it is dated any earlier day,
			// numbering restarts at "0001".
			seqno = rdate.equals(sysdate)?M.inc(seqno):"0001";
			
			PostcommentBean postComBean = PostcommentBean.newInstance();
							postComBean.setPolicyNo(policyNo);
							postComBean.setRecordDate(sysdate);
							postComBean.setSequenceNo(seqno);
							postComBean.setReceiveDate(receiveDate);
							postComBean.setJobNo(jobID);
							postComBean.setProcessID(ProcessID.CORRECTION);
							// The detail is a fixed Thai prefix followed by the process text that
							// Pmsg returns for RECOVERED_POLICY, while the row itself is filed
							// under ProcessID.CORRECTION.
							postComBean.setDetail(M.stou("สรุปผลเป็น")+Pmsg.getTextByID(ProcessID.RECOVERED_POLICY)); 
							postComBean.setWriteBy(employeeID);
			try{
				cunderwrite.insertPostcomment(user, postComBean);
			}catch(Exception e){
				throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
			}
		
		}else{
			// Placeholder values; they are replaced only when isConclude is true, and they reach a
			// stored row only on the conclude path (the unwjobprocess remark, postconclude,
			// bookpool, ubookYYYY, letterpool).
			String bookNo="000000";
			String letterNo="00000";
			// All table checks run before any write, so a missing table stops the job before
			// anything is changed. The check includes the year-named ubook table derived from
			// sysdate.
			if(!DBFactory.isExist("postunderwrt","cunderwrite"))
				throw new Exception("Open Fail Postunderwrt");
			if(!DBFactory.isExist("unwjobprocess","cunderwrite"))
				throw new Exception("Open Fail Unwjobprocess");
			if(!DBFactory.isExist("consult","cunderwrite"))
				throw new Exception("Open Fail Consult");
			if(!DBFactory.isExist("conclude","cunderwrite"))
				throw new Exception("Open Fail Conclude");
			if(!DBFactory.isExist("concludeconfirm","cunderwrite"))
				throw new Exception("Open Fail Concludeconfirm");
			if(!DBFactory.isExist("postcomment","cunderwrite"))
				throw new Exception("Open Fail Postcomment");
			if(!DBFactory.isExist("postconclude","cunderwrite"))
				throw new Exception("Open Fail Postconclude");
			if(!DBFactory.isExist("postconcludeconfirm","cunderwrite"))
				throw new Exception("Open Fail Postconcludeconfirm");
			if(!DBFactory.isExist("ubook"+sysdate.substring(0, 4),"cunderwrite"))
				throw new Exception("Open Fail Ubook"+sysdate.substring(0, 4));
			if(!DBFactory.isExist("bookpool","cunderwrite"))
				throw new Exception("Open Fail Bookpool");
			if(!DBFactory.isExist("letterpool","cunderwrite"))
				throw new Exception("Open Fail Letterpool");
			// Book and letter numbers are drawn from BookNumber only when concluding.
			if(isConclude){
				bookNo = BookNumber.getBookNumber();
				letterNo = BookNumber.getLetterNumber();
			}
			// This fetch is kept as the old image for updatePostunderwrt, and its policy number,
			// dates, names and type feed the rows below.
			PostunderwrtBean postBean = cunderwrite.getPostunderwrtByJobNo(user, employeeID, policyNo, receiveDate, jobID);
			if(postBean == null){
				throw new Exception("Get Fail Postunderwrt");
			}
			//Update postunderwrt
			PostunderwrtBean postBean_new = cunderwrite.getPostunderwrtByJobNo(user, employeeID, policyNo, receiveDate, jobID);
							 // Concluding marks the job RECOVERED_POLICY; otherwise it goes back
							 // to PROPOSAL.
							 postBean_new.setPostStatus(isConclude?StatusID.RECOVERED_POLICY:StatusID.PROPOSAL);
							 postBean_new.setPostStatusDate(sysdate);
			try{
				cunderwrite.updatePostunderwrt(user, postBean, postBean_new);
			}catch(Exception e){
				throw new Exception("Update Fail Filename postunderwrt Error No. : "+e.getMessage());
			}
			
			//Insert unwjobprocess และ consult
			String seqno = "00";
			// Same last-row scan as for postcomment, matching on referenceNo (compared with
			// M.cmps), receiveDate and jobNo. The result keeps the last seqNo, or "00" when none
			// matches, and the new row takes M.inc of it. The sequence is not reset by date.
			XTempList xtUnwJob = selUnw.selectByJobNo(postBean.getPolicyNo(),postBean.getReceiveDate(),postBean.getJobNo());
			if(xtUnwJob.first() && M.cmps(xtUnwJob.get("referenceNo"),postBean.getPolicyNo()) == 0 && 
					xtUnwJob.get("receiveDate").equals(postBean.getReceiveDate()) &&
								xtUnwJob.get("jobNo").equals(postBean.getJobNo())){
				do{
					seqno = xtUnwJob.get("seqNo");
				}while(xtUnwJob.next() && M.cmps(xtUnwJob.get("referenceNo"),postBean.getPolicyNo()) == 0 && 
						xtUnwJob.get("receiveDate").equals(postBean.getReceiveDate()) &&
							xtUnwJob.get("jobNo").equals(postBean.getJobNo()));			
			}
			
			UnwjobprocessBean unwBean = UnwjobprocessBean.newInstance();
			unwBean.setReferenceNo(postBean.getPolicyNo());
			unwBean.setReceiveDate(postBean.getReceiveDate());
			unwBean.setJobNo(postBean.getJobNo());
			unwBean.setSeqNo(M.inc(seqno));
			unwBean.setProcessNo(ProcessID.RECOVERED_POLICY);
			// When concluding, the send date is today; otherwise it is an 8-character zero field,
			// the same filler used for psReceiveDate and returnDate.
			unwBean.setSendDate(isConclude?sysdate:M.clears('0',8));
			unwBean.setPsReceiveDate(M.clears('0',8));
			unwBean.setReturnDate(M.clears('0',8));
			// Only concluding rows carry a remark, made of fixed Thai labels followed by the drawn
			// bookNo and letterNo.
			if(isConclude)
				unwBean.setRemark(M.stou("หนังสือ ")+bookNo+M.stou(" จดหมาย ")+letterNo);
			
			try{
				cunderwrite.insertUnwjobprocess(user, unwBean);
			}catch(Exception e){
				throw new Exception("Insert Fail Filename unwjobprocess Error No. : "+e.getMessage());
			}
			
			// A consult row addressed to commanderID is written only when not concluding. It
			// reuses the unwjobprocess seqNo so the two rows share the same reference, receive
			// date, job and sequence.
			if(!isConclude){
				ConsultBean consBean = ConsultBean.newInstance();
				consBean.setReferenceNo(postBean.getPolicyNo());
				consBean.setConsultDate(sysdate);
				consBean.setProcessNo(ProcessID.RECOVERED_POLICY);
				consBean.setPreName(postBean.getPreName());
				consBean.setFirstName(postBean.getFirstName());
				consBean.setLastName(postBean.getLastName());
				consBean.setRemark(M.clears(' ',80));
				consBean.setCommanderID(commanderID);
				consBean.setReceiveDate(postBean.getReceiveDate());
				consBean.setJobNo(postBean.getJobNo());
				consBean.setSeqNo(unwBean.getSeqNo());
				
				try{
					cunderwrite.insertConsult(user, consBean);
				}catch(Exception e){
					throw new Exception("Insert Fail Filename consult Error No. : "+e.getMessage());
				}
			}
		
			//Insert conclude&concludeconfirm
			Record rcon = ConcludeRecord.getRecord(ConcludeBean.newInstance()).copy();
			rcon.putBytes(bcon);
			Record concludeRec = ConcludeRecord.getRecord(ConcludeBean.newInstance());
			ConcludeBean conBean = ConcludeBean.newInstance();
				
				conBean = cunderwrite.getConcludeBeanByPolicyNo(user, policyNo);
				// dataOK records whether a conclude row already exists for the policy. It chooses
				// update or insert here, and it is tested again for the postcomment decision.
				boolean dataOK = !(conBean==null);
				if(dataOK)
					concludeRec = ConcludeRecord.getRecord(conBean);
				
				// A new row starts from a record blanked with spaces, keyed by policyNo.
				if(!dataOK){
					concludeRec.set(' ');
					concludeRec.set("policyNo", policyNo);
				}
				
				// Only the fields listed here come from the caller's image. Any other field keeps
				// its stored value, or a space for a new row.
				concludeRec.set("concludeType",rcon.get("concludeType"));
				concludeRec.set("concludeStatus", rcon.get("concludeStatus"));
				concludeRec.set("IC", rcon.get("IC"));
				concludeRec.set("cardInd", rcon.get("cardInd"));
				concludeRec.set("action", rcon.get("action"));
				concludeRec.set("debt",  rcon.get("debt"));
				concludeRec.set("other", rcon.get("other"));
				concludeRec.set("cause",  rcon.get("cause"));
				concludeRec.set("returnStatus", rcon.get("returnStatus"));
				concludeRec.set("causeOther", rcon.get("causeOther"));
				concludeRec.set("statusPeople", rcon.get("statusPeople"));
					concludeRec.set("typePeople", rcon.get("typePeople"));
				concludeRec.set("preName", rcon.get("preName"));
				concludeRec.set("firstName", rcon.get("firstName"));
				concludeRec.set("lastName", rcon.get("lastName"));
				concludeRec.set("claimAmount", rcon.get("claimAmount"));
				concludeRec.set("returnAmount", rcon.get("returnAmount"));
				concludeRec.set("branchType", rcon.get("branchType"));
				concludeRec.set("branch", rcon.get("branch"));
				// The update passes the stored bean as the old image. On insert, conBean is
				// reassigned to the inserted bean, so conBean is non-null on both paths for the
				// later getReturnAmount and deleteConclude calls.
				if(dataOK){
					try{
						ConcludeBean conBean_new = ConcludeRecord.getConcludeBean(concludeRec);
						cunderwrite.updateConclude(user, conBean, conBean_new);
					}catch(Exception e){
						throw new Exception("Update Fail Filename conclude Error No. : "+e.getMessage());
					}
				}else{
					try{
						conBean = ConcludeRecord.getConcludeBean(concludeRec);
						cunderwrite.insertConclude(user, conBean);
					}catch(Exception e){
						throw new Exception("Insert Fail Filename conclude Error No. : "+e.getMessage());
					}
				}
			// Same upsert pattern for concludeconfirm, driven by the caller's bconc bytes; conOK
			// plays the role that dataOK plays for conclude.
			Record rconc = ConcludeconfirmRecord.getRecord(ConcludeconfirmBean.newInstance()).copy();
			rconc.putBytes(bconc);
			Record concludeCRec = ConcludeconfirmRecord.getRecord(ConcludeconfirmBean.newInstance());
			ConcludeconfirmBean concludeCBean = ConcludeconfirmBean.newInstance();
			concludeCBean = cunderwrite.getConcludeconfirmByPolicyNo(user, policyNo);
			boolean conOK = !(concludeCBean==null); 
			
			if(!conOK){
				concludeCRec.set(' ');
				concludeCRec.set("policyNo", policyNo);
			} else
				concludeCRec = ConcludeconfirmRecord.getRecord(concludeCBean);
			concludeCRec.set("reconsiderType",rconc.get("reconsiderType"));
			concludeCRec.set("reconsiderPreName", rconc.get("reconsiderPreName"));
			concludeCRec.set("reconsiderFirstName", rconc.get("reconsiderFirstName"));
			concludeCRec.set("reconsiderLastName", rconc.get("reconsiderLastName"));
			concludeCRec.set("causeConfirm",  rconc.get("causeConfirm"));
			concludeCRec.set("encloseType", rconc.get("encloseType"));
			concludeCRec.set("encloseOther", rconc.get("encloseOther"));
			concludeCRec.set("typeOfPCH", rconc.get("typeOfPCH"));
			concludeCRec.set("sendLetterStatus",  rconc.get("sendLetterStatus"));
			concludeCRec.set("oldBookNo", rconc.get("oldBookNo"));
			concludeCRec.set("oldStory", rconc.get("oldStory"));
			concludeCRec.set("oldLetterNo", rconc.get("oldLetterNo"));
			if(conOK){
				try{
					ConcludeconfirmBean concludeCBean_new = ConcludeconfirmRecord.getConcludeconfirmBean(concludeCRec);
					cunderwrite.updateConcludeconfirm(user, concludeCBean, concludeCBean_new);
				}catch(Exception e){
					throw new Exception("Update Fail Filename concludeconfirm Error No. : "+e.getMessage());
				}
			}else{
				try{
					// The reassignment leaves concludeCBean non-null on both paths; getOldBookNo,
					// getOldStory and getPolicyNo read it later.
					concludeCBean = ConcludeconfirmRecord.getConcludeconfirmBean(concludeCRec);
					cunderwrite.insertConcludeconfirm(user, concludeCBean);
				}catch(Exception e){
					throw new Exception("Insert Fail Filename concludeconfirm Error No. : "+e.getMessage());
				}
			}
			
		
			//Insert postcomment
			boolean temp = isConclude && dataOK && (conBean.getReserve().charAt(0) != '*');
			if(!temp){
					seqno = "0000";
					String rdate = sysdate;
					// Same date-scoped sequence rule as the correction path: a continuation of
					// today's last number, otherwise "0001".
					XTempList xtpostC = selPost.selectByPolicyNo(policyNo);
					if(xtpostC.first() && xtpostC.get("policyNo").equals(policyNo)){
						do{
							rdate = xtpostC.get("recordDate");
							seqno = xtpostC.get("sequenceNo");
						}while(xtpostC.next() && xtpostC.get("policyNo").equals(policyNo));
					}
					seqno = rdate.equals(sysdate)?M.inc(seqno):"0001";
					
					// One bean is inserted repeatedly. Between inserts only sequenceNo (advanced
					// by M.inc) and detail change, so the rows share policy, record date, job and
					// processID.
					PostcommentBean postCBean = PostcommentBean.newInstance();

					postCBean.setPolicyNo(postBean.getPolicyNo());
					postCBean.setRecordDate(sysdate);					
					postCBean.setSequenceNo(seqno);
					postCBean.setReceiveDate(postBean.getReceiveDate());
					postCBean.setJobNo(postBean.getJobNo());
					postCBean.setProcessID(ProcessID.RECOVERED_POLICY);
					postCBean.setDetail(M.stou("อ้างถึง นส.ที่")+concludeCBean.getOldBookNo()+M.stou("  เรื่อง ")+concludeCBean.getOldStory());
					postCBean.setWriteBy(employeeID);
					try{
						cunderwrite.insertPostcomment(user, postCBean);
					}catch(Exception e){
						throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
					}
					seqno = M.inc(seqno);
					postCBean.setSequenceNo(seqno);
					// The second row carries the return amount formatted by M.edits, between fixed
					// Thai labels.
					postCBean.setDetail(M.stou("เบี้ยรวม ")+M.edits(conBean.getReturnAmount())+M.stou(" บาท"));
					try{
						cunderwrite.insertPostcomment(user, postCBean);
					}catch(Exception e){
						throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
					}
					// A third row, naming commanderName, is added only when not concluding, which
					// matches the consult row written for the commander earlier.
					if(!isConclude){
						seqno = M.inc(seqno);
						postCBean.setSequenceNo(seqno);
						postCBean.setDetail(M.stou("เสนอผู้บังคับบัญชา (")+commanderName+")");
						try{
							cunderwrite.insertPostcomment(user, postCBean);
						}catch(Exception e){
							throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
						}
					}
			}
				
			if(isConclude){
					//Insert postconclude
					Record postConRec = PostconcludeRecord.getRecord(PostconcludeBean.newInstance());
					postConRec.set("concludeDate", sysdate);
					postConRec.set("letterNo", letterNo);
					postConRec.set("bookNo", bookNo);
					postConRec.set("receiveDate", unwBean.getReceiveDate());
					postConRec.set("jobNo",  unwBean.getJobNo());
					postConRec.set("seqNo", unwBean.getSeqNo());
					postConRec.set("typeOfPolicy", postBean.getTypeOfPolicy());
					// lifeSum goes through M.setlen with a length of 10 before storage.
					postConRec.set("sum", M.setlen(lifeSum, 10));
					String[] field = concludeRec.layout().fieldName();
					for(int i=0;i<field.length;i++){
						postConRec.set(field[i], concludeRec.get(field[i]));
					}
					postConRec.set("remark", remark);
					try{
						cunderwrite.insertPostconclude(user, PostconcludeRecord.getPostconcludeBean(postConRec));
					}catch(Exception e){
						throw new Exception("Insert Fail Filename postconclude Error No. : "+e.getMessage());
					}
						try{
							// The live conclude row is deleted only after its postconclude copy
							// was inserted. A failed insert therefore leaves the conclude row in
							// place.
							cunderwrite.deleteConclude(user, conBean.getPolicyNo());
						}catch(Exception e){
							throw new Exception("Delete Fail Filename conclude Error No. : "+e.getMessage());
						}
						
					//Insert postconcludeconfirm
					Record postConCRecord = PostconcludeconfirmRecord.getRecord(PostconcludeconfirmBean.newInstance());
					postConCRecord.set("concludeDate", postConRec.get("concludeDate"));
					postConCRecord.set("concludeType", postConRec.get("concludeType"));
					String[] fieldc = concludeCRec.layout().fieldName();
					for(int i=0;i<fieldc.length;i++){
						postConCRecord.set(fieldc[i], concludeCRec.get(fieldc[i]));
					}
					try{
						cunderwrite.insertPostconcludeconfirm(user, PostconcludeconfirmRecord.getPostconcludeconfirmBean(postConCRecord));
					}catch(Exception e){
						throw new Exception("Insert Fail Filename postconcludeconfirm Error No. : "+e.getMessage());
					}
					try{
						// As with conclude, the live concludeconfirm row is removed only after its
						// archive copy is stored.
						cunderwrite.deleteConcludeconfirm(user, concludeCBean.getPolicyNo());
					}catch(Exception e){
						throw new Exception("Delete Fail Filename concludeconfirm Error No. : "+e.getMessage());
					}
					
					//Insert bookpool
					BookpoolBean bookpoolBean = BookpoolBean.newInstance();
					bookpoolBean.setYyyy(sysdate.substring(0,4));
					bookpoolBean.setBookNo(bookNo);
					bookpoolBean.setSendDocDate(sysdate);
					bookpoolBean.setReceiveDocDate(M.clears('0',8));
					bookpoolBean.setEmployeeID(employeeID);
					bookpoolBean.setPrintStatus("N");
					try{
					cunderwrite.insertBookpool(user, bookpoolBean);
					}catch(Exception e){
						throw new Exception("Insert Fail Filename bookpool Error No. : "+e.getMessage());
					}
					
					
					//Insert ubook
					UbookYYYYBean ubookBean = UbookYYYYBean.newInstance();
					ubookBean.setBookNo(bookNo);
					ubookBean.setBookType("20");
					ubookBean.setLetterNo(letterNo);
					ubookBean.setSection(section);
					ubookBean.setReferenceNo(postBean.getPolicyNo());
					ubookBean.setPreName(postBean.getPreName());
					ubookBean.setFirstName(postBean.getFirstName());
					ubookBean.setLastName(postBean.getLastName());
					ubookBean.setSendDate(sysdate);
					ubookBean.setEmployeeID(employeeID);
					// insuredType is "M" when the archived statusPeople field starts with '2'; any
					// other value gives "N".
					ubookBean.setInsuredType(postConRec.get("statusPeople").charAt(0) == '2'?"M":"N");
					// Both yymm and portBranch are filled from the branch value read from the
					// postconcludeconfirm record.
					ubookBean.setYymm(postConCRecord.get("branch"));
					ubookBean.setReceiveDate(unwBean.getReceiveDate());
					ubookBean.setJobNo(unwBean.getJobNo());
					ubookBean.setSeqNo(unwBean.getSeqNo());
					ubookBean.setStatus("W");
					ubookBean.setBranch(ownbra);
					ubookBean.setPortBranch(postConCRecord.get("branch"));
					try{
						cunderwrite.insertUbookYYYY(user, sysdate.substring(0, 4), ubookBean);
					}catch(Exception e){
						throw new Exception("Insert Fail Filename ubookYYYY Error No. : "+e.getMessage());
					}
					
				//	Insert letterpool
					LetterpoolBean lpBean = LetterpoolBean.newInstance();
					lpBean.setYyyy(sysdate.substring(0, 4));
					lpBean.setLetterNo(letterNo);
					lpBean.setReferenceNo(postBean.getPolicyNo());
					lpBean.setAddress1(add[0]);
					lpBean.setAddress2(add[1]);
					lpBean.setSendToInsuredDate(sysdate);
					lpBean.setReceiveDateFromInsured(M.clears('0',8));
					lpBean.setStatus("1");
					lpBean.setPrintStatus("N");
					lpBean.setLetterType("03");
					
					
					try{
						cunderwrite.insertLetterpool(user, lpBean);
					}catch(Exception e){
						throw new Exception("Insert Fail Filename letterpool Error No. : "+e.getMessage());
					}
					
					//Update ข้อมูลหลัก
					String mstName = "";
					Record mst = null;
					// The master table name comes from the first character of the policy type: 'I'
					// selects indmast@mstpolicy and 'O' selects ordmast@mstpolicy. Any other type
					// leaves mstName empty, and the empty name is still passed to the update call
					// below.
					switch(postBean.getTypeOfPolicy().charAt(0)){
					case 'I': mstName = "indmast@mstpolicy";
							break;
					case 'O': mstName = "ordmast@mstpolicy";
							break;
					default:
							break;
					}//end switch
					// The master update runs only when this search returns status 0; the first
					// element of the returned Vector is the raw master record that NewMasterClient
					// parses.
					Result rs = PublicRte.getResult("searchmaster", 
							"rte.search.master.SearchMasterByPolicyNo", 
			    			new String[]{postBean.getTypeOfPolicy(),postBean.getPolicyNo()});
					if(rs.status()==0){
						Vector v = (Vector)rs.value();
						NewMasterClient nmc = new NewMasterClient();
						Record mrd = nmc.getMasterRecord(postBean.getTypeOfPolicy(), (byte[])v.elementAt(0));
						// The master is changed only when its first policy status character is 'X'
						// or '#'. Any other status skips the master update, the remark and the
						// refuse and freelook handling.
						if("X#".indexOf(mrd.get("policyStatus1").charAt(0)) >= 0){
							String searchrte = "rte.search.master.log.ProcessMasterAndLog";
							Vector d = new Vector();
							// The update restores policyStatus1 from oldPolicyStatus1, empties
							// policyStatus2 and oldPolicyStatus1, and zero-fills both status
							// dates.
							d.add(new String[]{"policyStatus1",mrd.get("oldPolicyStatus1")});
							d.add(new String[]{"policyStatus2",""});
							d.add(new String[]{"policyStatusDate1",M.clears('0',8)});
							d.add(new String[]{"oldPolicyStatus1",""});
							d.add(new String[]{"oldPolicyStatusDate1",M.clears('0',8)});
						
							rs = PublicRte.getResult("searchmaster", searchrte, new Object[]{mstName,
									new String[]{postBean.getTypeOfPolicy(),postBean.getPolicyNo(),postBean.getPolicyNo(),"C"},
									"U",d,employeeID,"A"});
							// A failed master update is only printed, so the job still goes on to
							// the remark and the refuse steps.
							if(rs.status() != 0)
								System.out.println("Update Master Status fail -- "+(String)rs.value());
							
							//Insert master remark for the recovered policy
							Vector msg = new Vector();
							msg.add(ProcessText.RECOVERED_POLICY + M.stou("จาก ")+concludeCRec.get("oldStory")+" "+concludeCRec.get("oldBookNo"));
							// The remark is built from the recovered-policy text plus the archived
							// oldStory and oldBookNo; its Result is not checked.
							PublicRte.getResult("blmaster", "rte.bl.master.RemarkFromTransaction",new Object[]{postBean.getPolicyNo(),"02",msg});
							
							//Update RefuseSave
							RefuseBean refBean = cunderwrite.getRefuseByReferenceNo(user, postBean.getPolicyNo());
							if(refBean != null){
								// The replacement refuse row is the stored row with cancelDate set.
								Record crd = RefuseRecord.getRecord(refBean).copy();
								try{
									cunderwrite.deleteRefuse(user, refBean.getRefuseId());
								}catch(Exception e){
									throw new Exception("Insert Fail Filename refuse Error No. : "+e.getMessage());
								}
								// The copied row differs from the deleted one only in cancelDate,
								// set from a fresh DateInfo.sysDate() call.
								crd.set("cancelDate", DateInfo.sysDate());
								RefuseBean refuseBean = RefuseRecord.getRefuseBean(crd);
								cunderwrite.insertRefuse(user, refuseBean);
								
								//Update case Freelook
								FreelookBean frlBean = cunderwrite.getFreelookByPolicyNo(user, postBean.getPolicyNo());
								// For a refuse row in status '#', a freelook in status 'A' is moved to "R".
								if(crd.get("status").charAt(0) == '#' && (frlBean != null)){
									if(frlBean.getStatus().charAt(0) == 'A'){
										// The new bean is built from the record of frlBean, and
										// frlBean itself is passed as the old image for
										// updateFreelook.
										FreelookBean frlBean_new = FreelookRecord.getFreelookBean(FreelookRecord.getRecord(frlBean));
										  frlBean_new.setStatus("R");
										cunderwrite.updateFreelook(user, frlBean, frlBean_new);
									}
								}//end if-status
							}//end if-refuse
						}
					}
					
			}
			
	}
	}

}
