/*
 * Records an approve-rider decision for a policy's underwriting job across the cunderwrite tables.
 * execute unpacks a four-element parameter array and hands it to insertApproveRiderJob. On the
 * correction path it merges submitted conclude fields into the policy's conclude row and appends
 * day-numbered postcomment rows. Otherwise it checks that each needed table exists, sets the
 * postunderwrt status and appends an unwjobprocess step. It then either refers the case to a
 * commander, or archives the conclude row into postconclude and may write canconsult, book pool,
 * yearly book and premium-missing rows. Any exception ends the run and is returned by execute as a
 * -1 Result.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.ArrayList;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.CanconsultBean;
import layout.bean.cunderwrite.CanconsultRecord;
import layout.bean.cunderwrite.ConcludeBean;
import layout.bean.cunderwrite.ConcludeRecord;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.HeadnameBean;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostconcludeBean;
import layout.bean.cunderwrite.PostconcludeRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.PremmissingBean;
import layout.bean.cunderwrite.PremmissingRecord;
import layout.bean.cunderwrite.PremmissingriderBean;
import layout.bean.cunderwrite.PremmissingriderRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.underwrite.Rpremmissing;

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
import rte.bl.underwrite.datarequest.internal.SelectPremmissingriderCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

public class InsertApproveRiderJob implements TaskUsr {
	/**
	 * Overwritten on each execute call and passed to every CunderwriteCenter call in
	 * insertApproveRiderJob, so it always holds the user given to the latest execute.
	 */
	UserInfo user;


	/**
	 * Returns "Invalid Parameter" with -1 when CheckParam rejects param. Casts that fail, or a
	 * flags array shorter than 2 or a values array shorter than 15, throw inside the try and come
	 * back as the exception message with -1.
	 */
	public Result execute(UserInfo user , Object param) {
		this.user = user ;
		Result result = null;
		try {
			if ( ! CheckParam.checkObjectArray( param , 4) ) 
				return new Result("Invalid Parameter", -1);

			
			Object[] args = (Object[])param;
			
			boolean[] flags = (boolean[])args[0];
			byte[] bcon = (byte[])args[1];
			byte[] bpms = (byte[])args[2];
			String[] values = (String[])args[3];

			// flags[0] selects the correction path and flags[1] marks a conclusion. values are
			// passed in the declared parameter order, from employeeID through remark.
			insertApproveRiderJob( flags[0] , flags[1] , bcon , bpms ,
					values[0] , values[1] , values[2] , values[3] , values[4] , values[5] ,
					values[6] , values[7] , values[8] , values[9] , values[10], values[11] ,
					values[12] , values[13] , values[14]);

			result = new Result("OK", 0);
		} catch (Exception e) {
			result = new Result(e.getMessage(), -1);
		} 
		return result;
	}
	
	/**
	 * bcon holds raw bytes in the conclude record layout and is read as the source of submitted
	 * conclude fields. bpms holds bytes in the Rpremmissing layout and is only read on the cause
	 * '2' premium-missing step. Writes run one after another, and a failing step throws without
	 * this method undoing rows written by earlier steps.
	 */
	public void insertApproveRiderJob(boolean isCorrection , boolean isConclude ,
			byte[] bcon , byte[] bpms ,
			String employeeID , String policyNo , String receiveDate , String jobID ,
			String commanderID , String commanderName , String getOther , String getPrintType ,
			String getSendType , String premium , String premType , String lifeSum , String ownbra ,
			String section , String remark ) throws Exception {
		// Used as the record date throughout. Its first four characters serve as the year for the
		// ubook table name and the bookpool yyyy field.
		String sysdate = DateInfo.sysDate();
		System.out.println("isCorrection : "+isCorrection+"   isConclude : "+isConclude );

		
		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		
		SelectPostcommentCunderwrite selUwc = new SelectPostcommentCunderwrite();
		SelectUnwjobprocessCunderwrite selPc = new SelectUnwjobprocessCunderwrite();
		SelectPremmissingriderCunderwrite selPmsr = new SelectPremmissingriderCunderwrite();

		PostunderwrtBean postBean;
		XTempList xpc , xuwc , xpmsr;

		Record rcon , conRec , pmsrRec;
		ConcludeBean conBean , conBean_new;
		PostconcludeBean pscBean;
		PostunderwrtBean postBean_new;
		UnwjobprocessBean pcBean;
		PostcommentBean uwcBean;
		ConsultBean csBean;
		BookpoolBean bpBean;
		UbookYYYYBean ubkBean;
		
		HeadnameBean headBean;
		PremmissingriderBean pmsrBean;
		PremmissingBean pmsBean;
		Rpremmissing rpms;

		// The correction path needs only the conclude and postcomment tables, so only those two
		// are checked.
		if(isCorrection){
			if (!DBFactory.isExist("conclude","cunderwrite")) 
				throw new Exception("Open Fail Conclude");
			if (!DBFactory.isExist("postcomment","cunderwrite")) 
				throw new Exception("Open Fail Postcomment");


			UnderwrtMsg Pmsg = new UnderwrtMsg("utility.underwrite.ProcessText" ,"utility.underwrite.ProcessID");
			// When no postcomment row exists, rdate stays sysdate, so the number below becomes
			// M.inc("0000").
			String seqno = "0000" , rdate = sysdate;
			
			// A blank conclude-layout record is filled from bcon. Fields are then read from it by
			// name instead of being built up one at a time.
			rcon = ConcludeRecord.getRecord(ConcludeBean.newInstance()).copy();
			rcon.putBytes(bcon);
			
			conRec = cunderwrite.getConcludeRecordByPolicyNo(user , policyNo );
			conBean = ( conRec != null ) ? ConcludeRecord.getConcludeBean( conRec ) :
				ConcludeBean.newInstance();
						
			boolean dataOK = conRec != null ;
			
			// With no stored row, a fresh record is space-filled and keyed by policyNo, so fields
			// not copied below are spaces rather than nulls.
			if(!dataOK){
				conRec = ConcludeRecord.getRecord(ConcludeBean.newInstance()).copy();
				conRec.set(' ');
				conRec.set("policyNo" , policyNo );
			}
			
			// concludeType and concludeStatus are not copied on this path. An existing row keeps
			// its own values, and a new row has spaces.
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

					

			if (dataOK) {
				try {
					// updateConclude receives both the stored bean and the merged bean. conBean is
					// then rebuilt from conRec so it reflects what was written.
					conBean_new = ConcludeRecord.getConcludeBean(conRec );
					cunderwrite.updateConclude( user , conBean, 
							conBean_new);
					conBean = ConcludeRecord.getConcludeBean( conRec );
				} catch (Exception e) {
					throw new Exception("Update Fail Filename conclude Error No. : " + e.getMessage());
				} 	
			}else {
				try {
					conBean = ConcludeRecord.getConcludeBean(conRec);
					cunderwrite.insertConclude(user , conBean);

				} catch (Exception e) {	
					throw new Exception("Insert Fail Filename conclude Error No. : " + e.getMessage());
				}
			}
									
			// The loop keeps the recordDate and sequenceNo of the last row in the run of rows at
			// the start of the result that match policyNo. It stops at the first row for another
			// policy.
			xuwc = selUwc.selectByPolicyNo(policyNo );
			if ( xuwc.first()) {
				if ( xuwc.get("policyNo").equals(policyNo) ) {
					do {
						rdate = xuwc.get("recordDate");
						seqno = xuwc.get("sequenceNo"); 
					} while  ( xuwc.next() && xuwc.get("policyNo").equals(policyNo) );
				}
			}

			// Example: the last comment was written today with "0003", so the next number is
			// M.inc("0003"). If that comment is from an earlier day, numbering restarts at "0001".
			if (rdate.equals(sysdate)) seqno = M.inc(seqno);
			else seqno = "0001";

			uwcBean = PostcommentBean.newInstance();
			uwcBean.setPolicyNo(policyNo );
			uwcBean.setRecordDate(sysdate);
			uwcBean.setSequenceNo(seqno);
			uwcBean.setReceiveDate(receiveDate);
			uwcBean.setJobNo(jobID);
			uwcBean.setProcessID(ProcessID.CORRECTION);
			// The detail is the fixed Thai prefix followed by the text that Pmsg looks up for
			// APPROVE_RIDER.
			uwcBean.setDetail("สรุปผลเป็น"+Pmsg.getTextByID(ProcessID.APPROVE_RIDER));
			uwcBean.setWriteBy(employeeID);
							
			// uwcBean is reused for up to three rows. Each later row changes only the sequence
			// number and detail, so policy, dates, job and process ID stay the same.
			try {
				cunderwrite.insertPostcomment(user , uwcBean);
			} catch (Exception e) {
				throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage());
			}
			
			// getOther, getPrintType and getSendType must be non-null. A null getOther throws
			// here, and execute reports it as -1.
			if (getOther.trim().length() > 0) {
				seqno =M.inc(seqno);
				uwcBean.setSequenceNo(seqno);
				uwcBean.setDetail(getOther);

				try {
					cunderwrite.insertPostcomment(user , uwcBean);
				} catch (Exception e) {
					throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage());
				} 	
			}
			
			seqno =M.inc(seqno);
			uwcBean.setSequenceNo(seqno);
			uwcBean.setDetail(getPrintType+" "+getSendType);

			try {
				cunderwrite.insertPostcomment(user , uwcBean);
			} catch (Exception e) {
				throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage());
			} 	
		}else{	
			// letterNo is never reassigned, so this value is what postconclude and the cause '1'
			// ubook row receive. bookNo keeps this value unless the condition at the book-number
			// step holds.
			String seqno = "00" , bookNo = "000000" , letterNo = "00000";
			if (!DBFactory.isExist("postunderwrt","cunderwrite")) 
				throw new Exception("Open Fail Postunderwrt");
			if (!DBFactory.isExist("unwjobprocess","cunderwrite")) 
				throw new Exception("Open Fail Unwjobprocess");
			if (!DBFactory.isExist("consult","cunderwrite")) 
				throw new Exception("Open Fail Consult");
			if (!DBFactory.isExist("conclude","cunderwrite")) 
				throw new Exception("Open Fail Conclude");
			if (!DBFactory.isExist("postcomment","cunderwrite")) 
				throw new Exception("Open Fail Postcomment");
			if (!DBFactory.isExist("postconclude","cunderwrite")) 
				throw new Exception("Open Fail Postconclude");
			if (!DBFactory.isExist("canconsult","cunderwrite")) 
				throw new Exception("Open Fail Canconsult");
			// The yearly book table is named "ubook" plus the first four characters of sysdate,
			// the same year later passed to insertUbookYYYY.
			if (!DBFactory.isExist("ubook" + sysdate.substring(0,4),"cunderwrite")) 
				throw new Exception("Open Fail Ubook" + sysdate.substring(0,4));
			if (!DBFactory.isExist("bookpool","cunderwrite")) 
				throw new Exception("Open Fail Bookpool");
			if (!DBFactory.isExist("premmissing","cunderwrite")) 
				throw new Exception("Open Fail Premmissing");
			if (!DBFactory.isExist("premmissingrider","cunderwrite")) 
				throw new Exception("Open Fail Premmissingrider");
			if (!DBFactory.isExist("headname","cunderwrite")) 
				throw new Exception("Open Fail Headname");
		
			rcon = ConcludeRecord.getRecord(ConcludeBean.newInstance()).copy();
			rcon.putBytes(bcon);
			
			// A book number is drawn only when concluding with statusPeople '1' and cause '1' or
			// '2'. The same test later decides the job remark, the postconclude remark and the
			// bookpool and ubook rows. An empty statusPeople or cause field would throw at
			// charAt(0).
			if (isConclude) {
				if ( (rcon.get("statusPeople").charAt(0) == '1') &&
						(rcon.get("cause").charAt(0) == '1' || rcon.get("cause").charAt(0) == '2')) {
					bookNo = BookNumber.getBookNumber();
				}
			}

			// The postunderwrt row is looked up by employee, policy, receive date and job. Without
			// that row nothing else is written.
			postBean = cunderwrite.getPostunderwrtByJobNo(user,  employeeID ,policyNo , receiveDate , jobID );
			if ( postBean == null) {
				throw new Exception("Get Fail Postunderwrt");
			}
			
			// The round trip through a Record yields a separate bean, so updatePostunderwrt gets
			// distinct old and new values. The status is APPROVED when concluding, otherwise
			// PROPOSAL.
			postBean_new = PostunderwrtRecord.getPostunderwrtBean(
					PostunderwrtRecord.getRecord(postBean)
					);
			postBean_new.setPostStatus( isConclude ? StatusID.APPROVED : StatusID.PROPOSAL 
			);
			postBean_new.setPostStatusDate(sysdate);
			try {
				cunderwrite.updatePostunderwrt(user , postBean , postBean_new );
				// postBean is rebuilt from the updated bean. Later steps take the policy number,
				// job keys, names and policy type from it.
				postBean = PostunderwrtRecord.getPostunderwrtBean(
						PostunderwrtRecord.getRecord(postBean_new));
			} catch (Exception e) {
				throw new Exception("Update Fail Filename postunderwrt Error No. : " + e.getMessage());
			} 	

			// The policy number is passed padded with one trailing space, and the loop below
			// compares referenceNo with it by M.cmps. The loop keeps the last seqNo among rows matching
			// this job. With no rows, seqno stays "00".
			xpc = selPc.selectByJobNo(
					postBean.getPolicyNo() + " " , postBean.getReceiveDate() ,
					postBean.getJobNo());
			if (xpc.first()) {
				do {
					seqno = xpc.get("seqNo");
				} while ( xpc.next() && M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0 &&
						xpc.get("receiveDate").equals(postBean.getReceiveDate()) &&
						xpc.get("jobNo").equals(postBean.getJobNo()) );
			}


			// The new step's seqNo is M.inc of the last seqNo found, or M.inc("00") when the job
			// has no steps. sendDate gets sysdate only on a conclusion, and psReceiveDate and
			// returnDate always get the M.clears('0', 8) value.
			pcBean = UnwjobprocessBean.newInstance();
			pcBean.setReferenceNo(postBean.getPolicyNo());
			pcBean.setReceiveDate(postBean.getReceiveDate());
			pcBean.setJobNo(postBean.getJobNo());
			pcBean.setSeqNo(M.inc(seqno));
			pcBean.setProcessNo(ProcessID.APPROVE_RIDER);
			pcBean.setSendDate(isConclude ? sysdate : M.clears('0' , 8 ) );
			pcBean.setPsReceiveDate(M.clears('0' , 8 ));
			pcBean.setReturnDate(M.clears('0' , 8 ) );
			
			if ( isConclude && (rcon.get("statusPeople").charAt(0) == '1') &&
					(rcon.get("cause").charAt(0) == '1' || rcon.get("cause").charAt(0) == '2')) {
				// The remark joins the M.stou form of the Thai label with the book number drawn
				// above.
				pcBean.setRemark(M.stou("หนังสือ ") +  bookNo );
			}
			
			try {
				cunderwrite.insertUnwjobprocess(user , pcBean );
			} catch (Exception e) {
				throw new Exception("Insert Fail Filename unwjobprocess Error No. : " + e.getMessage());
			} 	

			// A proposal also writes a consult row for commanderID. It shares receiveDate, jobNo
			// and seqNo with the step just inserted, which ties the two rows together.
			if (!isConclude) {
				csBean = ConsultBean.newInstance();
				csBean.setReferenceNo(postBean.getPolicyNo());
				csBean.setConsultDate(sysdate);
				csBean.setProcessNo(ProcessID.APPROVE_RIDER);
				csBean.setPreName(postBean.getPreName());
				csBean.setFirstName(postBean.getFirstName());
				csBean.setLastName(postBean.getLastName());
				csBean.setRemark(M.clears(' ', 80));
				csBean.setCommanderID(commanderID);
				csBean.setReceiveDate(postBean.getReceiveDate());
				csBean.setJobNo(postBean.getJobNo());
				csBean.setSeqNo(pcBean.getSeqNo());

				try {
					cunderwrite.insertConsult(user , csBean );
				} catch (Exception e) {
					throw new Exception("Insert Fail Filename consult Error No. : " + e.getMessage());
				} 	
			}					

			// The same merge as the correction path, except concludeType and concludeStatus are
			// also taken from bcon.
			conBean = ConcludeBean.newInstance();
			conRec = cunderwrite.getConcludeRecordByPolicyNo(user , policyNo);
				
			boolean dataOK = conRec != null;
			
			if(dataOK)
				conBean = ConcludeRecord.getConcludeBean(conRec);
				
			if(!dataOK){
				conRec = ConcludeRecord.getRecord(ConcludeBean.newInstance()).copy();
				conRec.set(' ');
				conRec.set("policyNo" , policyNo );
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
					

			if (dataOK) {
				conBean_new = ConcludeRecord.getConcludeBean(conRec);
				try {
					cunderwrite.updateConclude(user , conBean, conBean_new);
					conBean = ConcludeRecord.getConcludeBean(conRec );
				} catch (Exception e) {
					throw new Exception("Update Fail Filename conclude Error No. : " + e.getMessage());
				} 	
			}else {
				try {
					conBean = ConcludeRecord.getConcludeBean(conRec);
					cunderwrite.insertConclude(user , conBean);

				} catch (Exception e) {	
					throw new Exception("Insert Fail Filename conclude Error No. : " + e.getMessage());
				}
			}

			// reserve is not among the fields copied from bcon, so the '*' test reads the stored
			// row's value. Comments are written for proposals, for new conclude rows, or when that
			// marker is present; otherwise a conclusion writes none.
			if (!isConclude || !dataOK || conBean.getReserve().charAt(0) == '*') {
				seqno = "0000";
				String rdate = sysdate;

				// Unlike the correction path, the first row is not checked for policyNo before its
				// date and number are taken.
				xuwc = selUwc.selectByPolicyNo(policyNo );
				if ( xuwc.first() ) { 
					do {
						rdate = xuwc.get("recordDate");
						seqno = xuwc.get("sequenceNo"); 
					} while  ( xuwc.next() && xuwc.get("policyNo").equals(policyNo) ); 
				}
				
				if (rdate.equals(sysdate)) seqno = M.inc(seqno);
				else seqno = "0001";

				uwcBean =  PostcommentBean.newInstance();
				uwcBean.setPolicyNo(postBean.getPolicyNo());
				uwcBean.setRecordDate(sysdate);
				uwcBean.setSequenceNo(seqno);
				uwcBean.setReceiveDate(postBean.getReceiveDate());
				uwcBean.setJobNo(postBean.getJobNo());
				uwcBean.setProcessID(ProcessID.APPROVE_RIDER);
				uwcBean.setWriteBy(employeeID);

				// Here the other-comment row takes the current number and the print/send row takes
				// the next one. Example: from "0001", the other row gets "0001" and print/send
				// gets M.inc("0001"); without getOther, print/send gets "0001".
				if (getOther.trim().length() > 0) {
					uwcBean.setSequenceNo(seqno);
					uwcBean.setDetail(getOther);

					try {
						cunderwrite.insertPostcomment(user , uwcBean);

					} catch (Exception e) {
						throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage());
					} 	
					seqno =M.inc(seqno);
				}

				uwcBean.setSequenceNo(seqno);
				uwcBean.setDetail(getPrintType+" "+getSendType);

				try {
					cunderwrite.insertPostcomment(user , uwcBean);
				} catch (Exception e) {
					throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage());
				} 	
				
				// A proposal adds one more row naming the commander, numbered after the print/send
				// row.
				if (!isConclude) {
					seqno =M.inc(seqno);
					uwcBean.setSequenceNo(seqno);
					uwcBean.setDetail(M.stou("เสนอผู้บังคับบัญชา (")+commanderName+")");
					try {
						cunderwrite.insertPostcomment(user , uwcBean);
					} catch (Exception e) {
						throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage());
					} 	
				}

			}

			if (isConclude) {
				// The space-filled postconclude record gets the conclusion date, letter and book
				// numbers, the job keys of the step just inserted, the policy type and lifeSum
				// passed through M.setlen to 10.
				Record pscRec = PostconcludeRecord.getRecord(PostconcludeBean.newInstance());
				pscRec.set(' ');
				pscRec.set("concludeDate" , sysdate );
				pscRec.set("letterNo" , letterNo );
				pscRec.set("bookNo" , bookNo );
				pscRec.set("receiveDate" , pcBean.getReceiveDate() );
				pscRec.set("jobNo" , pcBean.getJobNo() );
				pscRec.set("seqNo" , pcBean.getSeqNo() );
				pscRec.set("typeOfPolicy" , postBean.getTypeOfPolicy() );
				pscRec.set("sum" , M.setlen(lifeSum, 10) );
				
				// Every field of the conclude layout is copied by name into postconclude, after
				// the fixed fields above. Any same-named field is therefore overwritten by the
				// conclude value, and postconclude must accept each name.
				String[] field = conRec.layout( ).fieldName();
				for(int i=0;i<field.length;i++){
					pscRec.set(field[i] , conRec.get(field[i]) );
				}
				

				if ( (rcon.get("statusPeople").charAt(0) == '1') &&
						(rcon.get("cause").charAt(0) == '1' || rcon.get("cause").charAt(0) == '2')) {
					// Set after the field copy, so this remark replaces any remark that came from
					// the conclude row.
					pscRec.set("remark" , remark );
				}
				pscBean = PostconcludeRecord.getPostconcludeBean(pscRec);

				try {
					cunderwrite.insertPostconclude(user , pscBean); 
				} catch (Exception e) {
					throw new Exception("Insert Fail Filename postconclude Error No. : " + e.getMessage());
				} 	

				try {
					// The conclude row is deleted only after its copy into postconclude succeeded.
					// A failed insert therefore leaves the conclude row in place.
					cunderwrite.deleteConclude(user , conBean.getPolicyNo());
				} catch (Exception e) {
					throw new Exception("Delete Fail Filename conclude Error No. : " + e.getMessage());
				} 	

				// action comes from the copied conclude data. With 'Y', the policy's SALES_ADVICE
				// canconsult row gets today's recordDate, or a new row is inserted when none
				// exists.
				if (pscBean.getAction().charAt(0) == 'Y') {
					CanconsultBean canBean = cunderwrite.getCanconsult(
							user , pscBean.getPolicyNo() ,  ProcessID.SALES_ADVICE);
					if ( canBean != null) {
						CanconsultBean canBean_new = CanconsultRecord.getCanconsultBean(
								CanconsultRecord.getRecord(canBean ) );
						
						canBean_new.setRecordDate(sysdate );

						try {
							cunderwrite.updateCanconsult(user , canBean, canBean_new);
							canBean = CanconsultRecord.getCanconsultBean(
									CanconsultRecord.getRecord(canBean_new ) );
						} catch (Exception e) {
							throw new Exception("Update Fail Filename canconsult Error No. : " + e.getMessage());
						} 	
					}
					else {
						canBean = CanconsultBean.newInstance();
						canBean.setPolicyNo(pscBean.getPolicyNo());
						canBean.setProcessNo(ProcessID.SALES_ADVICE);
						canBean.setRecordDate(sysdate);

						try {
							cunderwrite.insertCanconsult(user , canBean);
						} catch (Exception e) {
							throw new Exception("Insert Fail Filename canconsult Error No. : " + e.getMessage());
						} 	
					}
				}

				if ( (rcon.get("statusPeople").charAt(0) == '1') &&
						(rcon.get("cause").charAt(0) == '1' || rcon.get("cause").charAt(0) == '2')) {
					// A book pool entry for the current year with print status "N" and a
					// zero-filled receive date records the new book number.
					bpBean = BookpoolBean.newInstance();
					bpBean.setYyyy(sysdate.substring(0,4));
					bpBean.setBookNo(bookNo);
					bpBean.setSendDocDate(sysdate);
					bpBean.setReceiveDocDate(M.clears('0', 8 ));
					bpBean.setEmployeeID(employeeID);
					bpBean.setPrintStatus("N");

					try {
						cunderwrite.insertBookpool(user , bpBean);
					} catch (Exception e) {
						throw new Exception("Insert Fail Filename bookpool Error No. : " + e.getMessage());
					} 	

					ubkBean  = UbookYYYYBean.newInstance();
					ubkBean.setBookNo(bookNo);
					// Cause '1' uses book type "19", the letter number and the branch as yymm.
					// Cause '2' uses type "31", or "32" when premType converts to 3, and splits
					// premium. Example: "1234567" gives letterNo "12345" and yymm "67"; a premium
					// shorter than five characters throws.
					if ( rcon.get("cause").charAt(0) == '1') {
						ubkBean.setBookType("19");
						ubkBean.setLetterNo(letterNo);
						ubkBean.setYymm(pscBean.getBranch());
					} else {
						if ( M.ctoi(premType) != 3 ){
							ubkBean.setBookType("31");
						} else {
							ubkBean.setBookType("32");
						}
						ubkBean.setLetterNo(premium.substring(0,5));
						ubkBean.setYymm(premium.substring(5));
					}
					ubkBean.setSection(section);
					ubkBean.setReferenceNo(postBean.getPolicyNo());
					ubkBean.setPreName(postBean.getPreName());
					ubkBean.setFirstName(postBean.getFirstName());
					ubkBean.setLastName(postBean.getLastName());
					ubkBean.setSendDate(M.clears('0', 8));
					ubkBean.setEmployeeID(employeeID);
					// For cause '1' the insured type is "M" when statusPeople starts with '2',
					// else "N". For cause '2' it is premType as given.
					if( rcon.get("cause").charAt(0) == '1'){
						if ( pscBean.getStatusPeople().charAt(0) == '2' )
							ubkBean.setInsuredType("M");
						else 
							ubkBean.setInsuredType("N");
					} else {
						ubkBean.setInsuredType(premType);
					}
					ubkBean.setReceiveDate(pcBean.getReceiveDate());
					ubkBean.setJobNo(pcBean.getJobNo());
					ubkBean.setSeqNo(pcBean.getSeqNo());
					ubkBean.setStatus("P");
					ubkBean.setBranch(ownbra);
					ubkBean.setPortBranch(pscBean.getBranch());

					try {
						cunderwrite.insertUbookYYYY( user ,sysdate.substring(0,4) , ubkBean);
					} catch (Exception e) {
						throw new Exception("Insert Fail Filename ubookYYYY Error No. : " + e.getMessage());
					} 	
					
					// For cause '2' with premType 2 or 4, the policy's premium-missing data is
					// replaced. The stored premmissing row and its rider rows are deleted, then a
					// new row built from bpms is inserted.
					if (rcon.get("cause").charAt(0) == '2' && 
							( M.ctoi(premType) == 2 || M.ctoi(premType) == 4 ) ) {
						pmsBean = cunderwrite.getPremmissingByPolicyNo(user , policyNo);
						if (pmsBean != null) {
							// Delete failures here and in the rider loop are not wrapped, so
							// execute reports the raw exception message.
							cunderwrite.deletePremmissing(user , pmsBean.getPolicyNo() );

						}
						xpmsr = selPmsr.selectByPolicyNo(policyNo );
						boolean st = xpmsr.first();
						// The walk stops at the first row whose policyNo compares unequal by
						// M.cmps, or at the end of the result.
						while (st && M.cmps(xpmsr.get("policyNo"), policyNo) == 0 ) {
							// Each row is copied into a fresh rider record only to read the policy
							// number and rider type that key the delete.
							pmsrRec = getRecord(PremmissingriderRecord.getRecord(PremmissingriderBean.newInstance() ) , xpmsr);
							pmsrBean = PremmissingriderRecord.getPremmissingriderBean(pmsrRec);
							cunderwrite.deletePremmissingrider( user , pmsrBean.getPolicyNo() , pmsrBean.getRiderType());
							st = xpmsr.next();
						}
					
						rpms = new Rpremmissing();
						rpms.defineLayout( );
						rpms.putBytes(bpms);
					
						// The clerk name is taken from the headname row for branch ownbra. When
						// none is found, the name decoded from bpms is kept.
						headBean = cunderwrite.getHeadnameByBranchCode( user ,ownbra );

						try {
							pmsBean = PremmissingRecord.getPremmissingBean(rpms);
							if (headBean != null) {
								pmsBean.setClerkName(headBean.getName());
							}
							cunderwrite.insertPremmissing(user , pmsBean );
						} catch (Exception e) {
							throw new Exception("Insert Fail Filename premmissing Error No. : " + e.getMessage());
						} 	
					}
				}
			}
		}			
	}
	

	/**
	 * Copies each default field of out's current row into rd by name and returns the same rd. rd
	 * must define every field name that out reports.
	 */
	Record getRecord(Record rd ,XTempList out) {

		ArrayList<String> field = out.getDefaultFields();

		for (String f : field) {
			rd.set(f , out.get(f));
		}
		return rd;
	}
	
	

}
