/*
 * Records the result of a post-underwriting confirmation job for one policy in the cunderwrite
 * tables. execute unpacks a five-element parameter array into two flags, two raw record byte
 * arrays, twelve strings and address lines, calls insertConfirmResultJob, and turns any exception
 * into a Result with code -1. In correction mode only one postcomment row is appended. Otherwise
 * it updates the postunderwrt status, appends an unwjobprocess step, upserts conclude and
 * concludeconfirm from the byte arrays and writes postcomment notes. When concluding, it also
 * moves both conclude rows into their post tables, deletes the originals, and records book, ubook
 * and, when needed, letter entries.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.ConcludeBean;
import layout.bean.cunderwrite.ConcludeRecord;
import layout.bean.cunderwrite.ConcludeconfirmBean;
import layout.bean.cunderwrite.ConcludeconfirmRecord;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.LetterpoolBean;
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

public class InsertConfirmResultJob implements TaskUsr {
	/**
	 * Starts as the shared UserInfo instance, and execute replaces it with the caller's user.
	 * Every cunderwrite call in insertConfirmResultJob passes this field, so calling that method
	 * without execute uses the default instance.
	 */
	UserInfo user = UserInfo.getInstance();
	public InsertConfirmResultJob() {
	} 
	public Result execute(UserInfo user,Object param) { 
		this.user = user;
		Result result = null;
		try { 
			// A parameter that fails the five-element check returns code -1 before any table is
			// touched.
			if (!CheckParam.checkObjectArray(param,5)) 
				return new Result("Invalid Parameter",-1);
			
			// Expected layout: flags holds isCorrection then isConclude. strs holds at least
			// twelve values in the order of insertConfirmResultJob's string parameters, from
			// employeeID to remark. add holds the address lines. Shorter arrays throw inside the
			// try and come back as a -1 Result.
			Object[] args = (Object[])param;
			boolean[] flags = (boolean[])args[0];
			byte[] bcon = (byte[])args[1];
			byte[] bconc = (byte[])args[2];
			String[] strs = (String[])args[3];
			String[] add = (String[])args[4];
			
			insertConfirmResultJob(flags[0],flags[1],bcon,bconc,strs[0],strs[1],strs[2],strs[3],strs[4],strs[5],strs[6],strs[7],strs[8],strs[9],strs[10],strs[11],add);
			result = new Result("OK",0);
		} catch (Exception e) {
			// The exception message becomes the Result text, so the table-specific messages thrown
			// below reach the caller unchanged.
			result = new Result(e.getMessage(),-1); }
		return result; }
	/**
	 * bcon and bconc are raw bytes in the conclude and concludeconfirm record layouts.
	 * isCorrection takes precedence over isConclude, and add is read only when a letter is sent.
	 */
	public void insertConfirmResultJob(
			boolean isCorrection,
			boolean isConclude,
			byte[] bcon,
			byte[] bconc,
			String employeeID,
			String policyNo, 
			String receiveDate, 
			String jobID, 
			String processNo, 
			String story, 
			String commanderID, 
			String commanderName, 
			String lifeSum, 
			String ownbra, 
			String section, 
			String remark, 
			String[] add) 
	throws Exception
	{
		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		SelectPostcommentCunderwrite selUwc	= new SelectPostcommentCunderwrite();
		SelectUnwjobprocessCunderwrite selPc = new SelectUnwjobprocessCunderwrite();
		
		// sysdate is used as the record and status date for every row. Its first four characters
		// are used as the year for the ubook table name and the bookpool and letterpool rows.
		String sysdate = DateInfo.sysDate();
		
		if (isCorrection){
			// Document correction: record a single postcomment only
			if (!DBFactory.isExist("postcomment","cunderwrite"))
				throw new Exception("Open Fail Postcomment");
			UnderwrtMsg Pmsg = new UnderwrtMsg( 
					"utility.underwrite.ProcessText",
					"utility.underwrite.ProcessID"); 
			// Find the last postcomment of this policy to continue its sequence
			String seqno = "0000", rdate = sysdate; 
			// The scan keeps the date and sequence of the last contiguous row for this policy. It
			// therefore relies on the selection returning this policy's rows first and together.
			XTempList xuwc = selUwc.selectByPolicyNo(policyNo);
			if (xuwc.first() && xuwc.get("policyNo").equals(policyNo)) {
				do { rdate = xuwc.get("recordDate");
				seqno = xuwc.get("sequenceNo"); 
				} while (xuwc.next() && xuwc.get("policyNo").equals(policyNo)); 
			}
			// If the last comment was recorded today, its sequence goes through M.inc. If it is
			// from another day, numbering restarts at 0001. With no rows, rdate stays sysdate, so
			// "0000" goes through M.inc.
			seqno = rdate.equals(sysdate) ? M.inc(seqno) : "0001"; 
			PostcommentBean uwcBean = PostcommentBean.newInstance();
			uwcBean.setPolicyNo(policyNo);
			uwcBean.setRecordDate(sysdate);
			uwcBean.setSequenceNo(seqno);
			uwcBean.setReceiveDate(receiveDate);
			uwcBean.setJobNo(jobID);
			// The stored process is always CORRECTION; processNo only chooses the text in the
			// detail.
			uwcBean.setProcessID(ProcessID.CORRECTION);
			// The free-text story is appended only for the CONFIRM_OTHER process, and only when it
			// is not empty.
			if (M.cmps(processNo, ProcessID.CONFIRM_OTHER) == 0 && story.length() > 0)
				uwcBean.setDetail("สรุปผลเป็น"+Pmsg.getTextByID(processNo) + " " + story);
			else
			uwcBean.setDetail("สรุปผลเป็น"+Pmsg.getTextByID(processNo));
			uwcBean.setWriteBy(employeeID);
			try {
				cunderwrite.insertPostcomment(user,uwcBean);
			} catch (Exception e) {
				throw new Exception("Insert Fail Filename postcomment "+
				"Error No. : "+e.getMessage()); } 
		} else { 
		// These all-zero numbers stay in place whenever no book or letter number is drawn.
		String bookNo	= "000000";
		String letterNo	= "00000";
			// Every table is checked before the first write, so a missing table fails before
			// anything is changed.
			if (!DBFactory.isExist("postunderwrt","cunderwrite"))
				throw new Exception("Open Fail Postunderwrt");
			if (!DBFactory.isExist("unwjobprocess","cunderwrite"))
				throw new Exception("Open Fail Unwjobprocess");
			if (!DBFactory.isExist("consult","cunderwrite"))
				throw new Exception("Open Fail Consult");
			if (!DBFactory.isExist("conclude","cunderwrite"))
				throw new Exception("Open Fail Conclude");
			if (!DBFactory.isExist("concludeconfirm","cunderwrite"))
				throw new Exception("Open Fail Concludeconfirm");
			if (!DBFactory.isExist("postcomment","cunderwrite"))
				throw new Exception("Open Fail Postcomment");
			if (!DBFactory.isExist("postconclude","cunderwrite"))
				throw new Exception("Open Fail Postconclude");
			if (!DBFactory.isExist("postconcludeconfirm","cunderwrite"))
				throw new Exception("Open Fail Postconcludeconfirm");
			
			// The book table is per year, for example ubook plus the first four characters of
			// sysdate.
			if (!DBFactory.isExist("ubook"+sysdate.substring(0,4),"cunderwrite"))
				throw new Exception("Open Fail Ubook"+sysdate.substring(0,4));
			if (!DBFactory.isExist("bookpool","cunderwrite"))
				throw new Exception("Open Fail Bookpool");
			if (!DBFactory.isExist("letterpool","cunderwrite"))
				throw new Exception("Open Fail Letterpool");  
			
		// The incoming bconc bytes are laid over a concludeconfirm-layout record so fields such as
		// sendLetterStatus can be read by name.
		Record rconc = ConcludeconfirmRecord.getRecord(
			ConcludeconfirmBean.newInstance()).copy();
		rconc.putBytes(bconc);
		
			// A book number is drawn only when concluding. A letter number is drawn only if
			// sendLetterStatus also starts with 'Y'. An empty field there throws.
			if (isConclude) { bookNo = BookNumber.getBookNumber(); 
			if (rconc.get("sendLetterStatus").charAt(0) == 'Y')
					letterNo = BookNumber.getLetterNumber(); 
			}
			// Update Postunderwrt
			PostunderwrtBean postBean = 
			cunderwrite.getPostunderwrtByJobNo(user,employeeID,policyNo, receiveDate,jobID);
			// A missing job row stops the whole operation before any write.
			if (postBean == null)
				throw new Exception("Get Fail Postunderwrt"); 
			// A separate bean is built as the new value, while postBean stays unchanged as the old
			// value passed to the update.
			PostunderwrtBean postBean_new = 
			PostunderwrtRecord.getPostunderwrtBean(
				PostunderwrtRecord.getRecord(postBean));
			// Concluding marks the job CONFIRM_OLD_RESULT; otherwise it goes back to PROPOSAL.
			postBean_new.setPostStatus( 
			isConclude ? StatusID.CONFIRM_OLD_RESULT : StatusID.PROPOSAL);
			postBean_new.setPostStatusDate(sysdate);
			try {
				cunderwrite.updatePostunderwrt(user,postBean,postBean_new); 
				// After a successful update, postBean mirrors the new row, and the steps below
				// read from it.
				postBean = PostunderwrtRecord
				.getPostunderwrtBean(
					PostunderwrtRecord.getRecord(postBean_new));
			} catch (Exception e) {
				throw new Exception("Update Fail Filename postunderwrt "+ 
				"Error No. : "+e.getMessage()); 
			}

			// Insert Unwjobprocess
			String seqno = "00"; 
			XTempList xpc =
			selPc.selectByJobNo(postBean.getPolicyNo(),postBean.getReceiveDate(),postBean.getJobNo());
			// Finds the last step sequence for this policy, receive date and job, relying on those
			// rows being contiguous from the first. With no match, "00" goes through M.inc.
			if (xpc.first() &&
				M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0 && 
				xpc.get("receiveDate").equals(postBean.getReceiveDate()) &&
				xpc.get("jobNo").equals(postBean.getJobNo())) {
				do { seqno = xpc.get("seqNo");
				} while (xpc.next() && 
				M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0 && 
				xpc.get("receiveDate").equals(postBean.getReceiveDate()) &&
				xpc.get("jobNo").equals(postBean.getJobNo())); 
			}

			UnwjobprocessBean pcBean = UnwjobprocessBean.newInstance();
			pcBean.setReferenceNo(postBean.getPolicyNo());
			pcBean.setReceiveDate(postBean.getReceiveDate());
			pcBean.setJobNo(postBean.getJobNo());
			pcBean.setSeqNo(M.inc(seqno));
			pcBean.setProcessNo(processNo);
			// Only a concluded step gets today's send date. Otherwise this date, like the other
			// two, is eight '0' characters.
			pcBean.setSendDate(isConclude ? sysdate : M.clears('0',8));
			pcBean.setPsReceiveDate(M.clears('0',8));
			pcBean.setReturnDate(M.clears('0',8));
			// The else belongs to the inner letter test, so a step that is not concluded gets no
			// remark at all.
			if (isConclude)	
			if (rconc.get("sendLetterStatus").charAt(0) == 'Y') 
					pcBean.setRemark("หนังสือ "+bookNo+" จดหมาย "+letterNo);
				else 
					pcBean.setRemark("หนังสือ "+bookNo ); 
			try {
				cunderwrite.insertUnwjobprocess(user,pcBean); 
			} catch (Exception e) {
				throw new Exception("Insert Fail Filename unwjobprocess " +
				"Error No. : "+e.getMessage()); 
			}

			// Insert Consult
			if (!isConclude) { 
			// A consult row is written only when not concluding. It reuses the step's seqNo, which
			// ties it to the unwjobprocess row just inserted.
			ConsultBean csBean = ConsultBean.newInstance();
			csBean.setReferenceNo(postBean.getPolicyNo());
			csBean.setConsultDate(sysdate);
			csBean.setProcessNo(processNo);
			csBean.setPreName(postBean.getPreName());
			csBean.setFirstName(postBean.getFirstName());
			csBean.setLastName(postBean.getLastName());
			csBean.setRemark(M.clears(' ',80));
			csBean.setCommanderID(commanderID);
			csBean.setReceiveDate(postBean.getReceiveDate());
			csBean.setJobNo(postBean.getJobNo());
			csBean.setSeqNo(pcBean.getSeqNo());
			try {
				cunderwrite.insertConsult(user,csBean);
			} catch (Exception e) {
				throw new Exception("Insert Fail Filename consult "+ 
				"Error No. : "+e.getMessage()); 
			}
			} 

			// Same overlay technique as rconc, here for the conclude layout carried in bcon.
			Record rcon = ConcludeRecord.getRecord(ConcludeBean.newInstance()).copy();
			rcon.putBytes(bcon);

			// Update or Insert Conclude 
			ConcludeBean conBean = 
				cunderwrite.getConcludeBeanByPolicyNo(user,policyNo);
			ConcludeBean conBean_new = ConcludeBean.newInstance();
			// When no conclude row exists, a new bean is only given the policy number before the
			// fields from bcon are applied. An existing row is copied so that its other fields are
			// kept.
			boolean dataOK = conBean != null;
			if (!dataOK)
				conBean_new.setPolicyNo(policyNo);
			else
				conBean_new = ConcludeRecord.getConcludeBean(
				ConcludeRecord.getRecord(conBean));

			// Only these fields come from bcon. On an existing row, every other field, including
			// reserve, keeps its stored value.
			conBean_new.setConcludeType(rcon.get("concludeType")); 
			conBean_new.setConcludeStatus(rcon.get("concludeStatus")); 
			conBean_new.setIC(rcon.get("IC"));
			conBean_new.setCardInd(rcon.get("cardInd"));
			conBean_new.setAction(rcon.get("action"));
			conBean_new.setDebt(rcon.get("debt"));
			conBean_new.setOther(rcon.get("other"));
			conBean_new.setCause(rcon.get("cause"));
			conBean_new.setReturnStatus(rcon.get("returnStatus")); 
			conBean_new.setCauseOther(rcon.get("causeOther"));
			conBean_new.setStatusPeople(rcon.get("statusPeople")); 
			conBean_new.setTypePeople(rcon.get("typePeople"));
			conBean_new.setPreName(rcon.get("preName"));
			conBean_new.setFirstName(rcon.get("firstName"));
			conBean_new.setLastName(rcon.get("lastName"));
			conBean_new.setClaimAmount(rcon.get("claimAmount"));
			conBean_new.setReturnAmount(rcon.get("returnAmount"));
			conBean_new.setBranchType(rcon.get("branchType"));
			conBean_new.setBranch(rcon.get("branch"));
			// The else pairs with if (dataOK), because the whole try statement is its body. An
			// existing row is updated with the old bean as the key; otherwise a new row is
			// inserted. Either way, conBean then holds the written state for the copies below.
			if (dataOK)
			try {
				cunderwrite.updateConclude(user,conBean,conBean_new);
				conBean = ConcludeRecord.getConcludeBean(
					ConcludeRecord.getRecord(conBean_new));
			} catch (Exception e) {
				throw new Exception("Update Fail Filename conclude "+ 
				"Error No. : "+e.getMessage()); 
			} else { 
			try { 
				cunderwrite.insertConclude(user,conBean_new);
				conBean = ConcludeRecord.getConcludeBean(
					ConcludeRecord.getRecord(conBean_new));
			} catch (Exception e) {
				throw new Exception("Insert Fail Filename conclude "+ 
				"Error No. : "+e.getMessage()); 
			} 
			}

			// Update or Insert Concludeconfirm
			ConcludeconfirmBean concBean = 
				cunderwrite.getConcludeconfirmByPolicyNo(user,policyNo);
			// Same upsert rule as conclude: a new row gets only the policy number, and an existing
			// row is copied so that its unlisted fields survive.
			ConcludeconfirmBean concBean_new = ConcludeconfirmBean.newInstance();
			boolean conOK = concBean != null;
			if (!conOK)  
					concBean_new.setPolicyNo(policyNo); 
			else
					concBean_new = ConcludeconfirmRecord.getConcludeconfirmBean(
					ConcludeconfirmRecord.getRecord(concBean)); 
			
			concBean_new.setReconsiderType(rconc.get("reconsiderType")); 
			concBean_new.setReconsiderPreName(rconc.get("reconsiderPreName")); 
			concBean_new.setReconsiderFirstName(rconc.get("reconsiderFirstName"));
			concBean_new.setReconsiderLastName(rconc.get("reconsiderLastName"));
			concBean_new.setCauseConfirm(rconc.get("causeConfirm"));
			concBean_new.setEncloseType(rconc.get("encloseType"));
			concBean_new.setEncloseOther(rconc.get("encloseOther"));
			concBean_new.setTypeOfPCH(rconc.get("typeOfPCH"));
			concBean_new.setSendLetterStatus(rconc.get("sendLetterStatus"));
			concBean_new.setOldBookNo(rconc.get("oldBookNo"));
			concBean_new.setOldStory(rconc.get("oldStory"));
			concBean_new.setOldLetterNo(rconc.get("oldLetterNo")); 
			// As with conclude, the else pairs with if (conOK), and concBean ends up holding the
			// written state.
			if (conOK)
			try {
				cunderwrite.updateConcludeconfirm(user,concBean,concBean_new);
				concBean = ConcludeconfirmRecord.getConcludeconfirmBean(
					ConcludeconfirmRecord.getRecord(concBean_new));
			} catch (Exception e) {
				throw new Exception("Update Fail Filename concludeconfirm "+
				"Error No. : "+e.getMessage()); 
			} else { 
			try { 
				cunderwrite.insertConcludeconfirm(user,concBean_new);
				concBean = ConcludeconfirmRecord.getConcludeconfirmBean(
					ConcludeconfirmRecord.getRecord(concBean_new));
			} catch (Exception e) {
				throw new Exception("Insert Fail Filename concludeconfirm "+
				"Error No. : "+e.getMessage()); } 
			}

			// Insert Postcomment
			if (!isConclude || !dataOK || conBean.getReserve().charAt(0) == '*') {

				// Insert Postcomment for old result
				seqno = "0000"; String rdate = sysdate; 
				XTempList xuwc = selUwc.selectByPolicyNo(policyNo);
				if (xuwc.first() && xuwc.get("policyNo").equals(policyNo)) {
				do { rdate = xuwc.get("recordDate");
					seqno = xuwc.get("sequenceNo"); 
					} while (xuwc.next() && xuwc.get("policyNo").equals(policyNo)); 
				} 
				
					// Same numbering rule as the correction branch: continue today's sequence, or
					// restart at 0001 on a new day.
					seqno = rdate.equals(sysdate) ? M.inc(seqno) : "0001"; 
				PostcommentBean uwcBean = PostcommentBean.newInstance();
				uwcBean.setPolicyNo(postBean.getPolicyNo());
				uwcBean.setRecordDate(sysdate);
				uwcBean.setSequenceNo(seqno);
				uwcBean.setReceiveDate(postBean.getReceiveDate());
				uwcBean.setJobNo(postBean.getJobNo());
				uwcBean.setProcessID(processNo);
				uwcBean.setWriteBy(employeeID);
				// For CONFIRM_OTHER with a story, the story gets its own row first and the
				// sequence advances. The reference row then takes the next number.
				if (M.cmps(processNo, ProcessID.CONFIRM_OTHER) == 0 && story.length() > 0) {
					uwcBean.setSequenceNo(seqno);
					uwcBean.setDetail(story);
					try {
						cunderwrite.insertPostcomment(user,uwcBean);
					} catch (Exception e) {
						throw new Exception("Insert Fail Filename postcomment "+
						"Error No. : "+e.getMessage()); 
					}
					seqno = M.inc(seqno); 
				}
				uwcBean.setSequenceNo(seqno);
				// The reference row cites the old book number and story taken from the
				// concludeconfirm data just written.
				uwcBean.setDetail("อ้างถึง นส. "+concBean.getOldBookNo()+
					"   เรื่อง"+concBean.getOldStory());
				try {
					cunderwrite.insertPostcomment(user,uwcBean);
				} catch (Exception e) { 
					throw new Exception("Insert Fail Filename postcomment "+ 
					"Error No. : "+e.getMessage()); 
				}
				// Without a conclusion, a third row names the commander. In that case up to three
				// rows are written, each with the next sequence from M.inc.
				if (!isConclude) { 
					seqno = M.inc(seqno);
					uwcBean.setSequenceNo(seqno);
					uwcBean.setDetail("เสนอผู้บังคับบัญชา ("+commanderName+")" );
					try {
						cunderwrite.insertPostcomment(user,uwcBean);
					} catch (Exception e) {
						throw new Exception("Insert Fail Filename postcomment "+
						"Error No. : "+e.getMessage()); 
					} 
				} 
			}

			if (isConclude) { 
			// Insert Postconclude 
			Record pscRec = 
				PostconcludeRecord.getRecord(PostconcludeBean.newInstance());
			// The record is filled with spaces first, so fields not set below stay blank.
			pscRec.set(' ');
			pscRec.set("concludeDate",sysdate);
			pscRec.set("letterNo",letterNo);
			pscRec.set("bookNo",bookNo);
			pscRec.set("receiveDate",pcBean.getReceiveDate());
			pscRec.set("jobNo",pcBean.getJobNo());
			pscRec.set("seqNo",pcBean.getSeqNo());
			pscRec.set("typeOfPolicy",postBean.getTypeOfPolicy());
			pscRec.set("sum",M.setlen(lifeSum,10));
			// Every conclude field is copied by name from the written conclude row. Same-named
			// fields set above would be overwritten, which is why remark is set only after the
			// loop.
			String[] field = ConcludeRecord.getRecord(ConcludeBean.newInstance()).layout().fieldName();
			Record conRec = ConcludeRecord.getRecord(conBean); 			
			for (int i = 0; i < field.length; i++)
				pscRec.set(field[i],conRec.get(field[i]));
			pscRec.set("remark",remark);
			PostconcludeBean pscBean = 
				PostconcludeRecord.getPostconcludeBean(pscRec); 
			try {
				cunderwrite.insertPostconclude(user,pscBean);
			} catch (Exception e) {
				throw new Exception("Insert Fail Filename postconclude "+ 
				"Error No. : "+e.getMessage()); } 
			try {
				// The conclude row is deleted only after its postconclude copy is inserted, so a
				// failed insert leaves it in place.
				cunderwrite.deleteConclude(user,conBean.getPolicyNo());
			} catch (Exception e) {
				throw new Exception("Delete Fail Filename conclude "+
				"Error No. : "+e.getMessage()); } 
			
		
			// Insert PostConcludeconfirm
			Record psccRec = 
				PostconcludeconfirmRecord.getRecord(PostconcludeconfirmBean.newInstance());
			psccRec.set(' ');
			// The conclusion date and type are taken from the postconclude bean, so both history
			// rows agree.
			psccRec.set("concludeDate",pscBean.getConcludeDate());
			psccRec.set("concludeType",pscBean.getConcludeType());
			String[] fieldc = ConcludeconfirmRecord.getRecord(ConcludeconfirmBean.newInstance()).layout().fieldName();
			Record concRec = ConcludeconfirmRecord.getRecord(concBean); 			
			for (int i = 0; i < fieldc.length; i++)
				psccRec.set(fieldc[i],concRec.get(fieldc[i]));
			PostconcludeconfirmBean psccBean = 
				PostconcludeconfirmRecord.getPostconcludeconfirmBean(psccRec); 
			try {
				cunderwrite.insertPostconcludeconfirm(user,psccBean);
			} catch (Exception e) {
				throw new Exception("Insert Fail Filename postconcludeconfirm "+ 
				"Error No. : "+e.getMessage()); } 
			try {
				// The same insert-then-delete order applies to concludeconfirm.
				cunderwrite.deleteConcludeconfirm(user,concBean.getPolicyNo());
			} catch (Exception e) {
				throw new Exception("Delete Fail Filename concludeconfirm "+
				"Error No. : "+e.getMessage()); } 
			
			// The book entry is filed under the current year with print status N. Its receive date
			// stays as eight '0' characters until the document returns.
			BookpoolBean bpBean = BookpoolBean.newInstance(); 
			bpBean.setYyyy(sysdate.substring(0,4));
			bpBean.setBookNo(bookNo);
			bpBean.setSendDocDate(sysdate);
			bpBean.setReceiveDocDate(M.clears('0',8));
			bpBean.setEmployeeID(employeeID); 
			bpBean.setPrintStatus("N"); 
			
			try {
				cunderwrite.insertBookpool(user,bpBean);
			} catch (Exception e) {
			throw new Exception("Insert Fail Filename bookpool "+
				"Error No. : "+e.getMessage()); } 

			// Insert UbookYYYY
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
			// A statusPeople value starting with '2' gives insured type M; any other value gives
			// N.
			ubkBean.setInsuredType(pscBean.getStatusPeople().charAt(0) == '2' ? "M" : "N");
			ubkBean.setYymm(pscBean.getBranch());
			ubkBean.setReceiveDate(pcBean.getReceiveDate());
			ubkBean.setJobNo(pcBean.getJobNo()); 
			ubkBean.setSeqNo(pcBean.getSeqNo());
			// Enclose type '1' gives status W; any other value gives P.
			if (psccBean.getEncloseType().charAt(0) == '1')
				ubkBean.setStatus("W"); 
			else
				ubkBean.setStatus("P"); 
			ubkBean.setBranch(ownbra);
			ubkBean.setPortBranch(pscBean.getBranch());
			try {
				// The year argument selects the per-year table whose existence was checked at the
				// start.
				cunderwrite.insertUbookYYYY(user,sysdate.substring(0,4),ubkBean);
			} catch (Exception e) { 
			throw new Exception("Insert Fail Filename ubookYYYY "+  
				"Error No. : "+e.getMessage()); } 

			// Insert Letterpool
			if (rconc.get("sendLetterStatus").charAt(0) == 'Y') { 
				LetterpoolBean lpBean = LetterpoolBean.newInstance();
				lpBean.setYyyy(sysdate.substring(0,4));
				lpBean.setLetterNo(letterNo);
				lpBean.setReferenceNo(postBean.getPolicyNo());
				lpBean.setAddress1(add[0]);
				lpBean.setAddress2(add[1]);
				lpBean.setSendToInsuredDate(sysdate);
				lpBean.setReceiveDateFromInsured(M.clears('0',8));
				lpBean.setStatus("1");
	  			lpBean.setPrintStatus("N"); 
				lpBean.setLetterType("03"); 
				try { 
					cunderwrite.insertLetterpool(user,lpBean); 
				} catch (Exception e) {
					throw new Exception("Insert Fail Filename letterpool "+
					"Error No. : "+e.getMessage()); 
				} 
			}
			} // if conclude 
		} // if iscorrection 
	} 
}
