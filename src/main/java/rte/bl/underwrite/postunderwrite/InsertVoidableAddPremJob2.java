/*
 * Records the outcome of a voidable additional-premium case for one policy across the cunderwrite
 * tables, driven by flags and encoded records unpacked in execute. In the correction path it
 * rewrites the conclude record and its addprem rows and appends a correction note to postcomment.
 * Otherwise it checks that every target table exists, then updates postunderwrt and adds a
 * job-process step, plus a consult row when not concluding. It then rewrites conclude and
 * concludeaddprem and, under a condition, appends a run of postcomment lines. When concluding, it
 * moves the conclude data into postconclude tables and writes the book, letter, case, pch21 and
 * reinsurance (aatrans) records.
 */
package rte.bl.underwrite.postunderwrite;

import insure.Insure;
import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;
import insure.TLPlan;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.AatransYYYYMMBean;
import layout.bean.cunderwrite.AatransYYYYMMRecord;
import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.CanconsultBean;
import layout.bean.cunderwrite.CanconsultRecord;
import layout.bean.cunderwrite.ConcludeBean;
import layout.bean.cunderwrite.ConcludeRecord;
import layout.bean.cunderwrite.ConcludeaddpremBean;
import layout.bean.cunderwrite.ConcludeaddpremRecord;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.LetterpoolBean;
import layout.bean.cunderwrite.Pch21Bean;
import layout.bean.cunderwrite.PostcasenoBean;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostconcludeBean;
import layout.bean.cunderwrite.PostconcludeRecord;
import layout.bean.cunderwrite.PostconcludeaddpremBean;
import layout.bean.cunderwrite.PostconcludeaddpremRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.ReinsureBean;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.mstpolicy.OrdmastBean;
import layout.underwrite.Raatransyyyymm;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectAatransYYYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectConcludeaddpremCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostconcludeaddpremCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

public class InsertVoidableAddPremJob2
	implements TaskUsr
{
	/**
	 * Set by execute and read by every cunderwrite and polData call, so a caller that invokes
	 * insertVoidableAddPremJob2 directly must have set it first or those calls receive null.
	 */
	UserInfo user;
	/**
	 * Unpacks the seven-element parameter array and passes it on; any exception thrown while
	 * unpacking or writing, including a bad cast or a short array, becomes a Result carrying the
	 * exception message and code -1, and success gives "OK" with 0.
	 */
	public Result execute(UserInfo user, Object param)
	{
		this.user = user;
		Result result = null;
		try
		{
			// Rejects the call before any cast or database access when param is not a
			// seven-element object array.
			if (!CheckParam.checkObjectArray(param, 7))
				return new Result("Invalid Parameter", -1);
			
			Object[] args = (Object[])param;
			boolean[] flags = (boolean[])args[0];
			byte[] bytes = (byte[])args[1];
			Vector vConcludeAddPrem = (Vector)args[2];
			String[] values = (String[])args[3];
			String[] remark = (String[])args[4];
			String[] counter = (String[])args[5];
			String[] add = (String[])args[6];
			
			// flags needs four entries and values twenty-five (indices 0 to 24), mapped in order
			// onto the String parameters from employeeID through story; a shorter array throws
			// here, after nothing has been written.
			insertVoidableAddPremJob2(flags[0], flags[1], flags[2], flags[3], bytes, vConcludeAddPrem,
				values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7],
				values[8],values[9],values[10],values[11],values[12],values[13],values[14],values[15],
				values[16],values[17],values[18],values[19],values[20],values[21],values[22],values[23],
				values[24],
				remark,counter,add);
			
			result = new Result("OK", 0);
		}
		catch (Exception e) { result = new Result(e.getMessage(), -1); }
		return result;
	}

	/**
	 * Writes are issued one by one through CunderwriteCenter and each failure is rethrown as an
	 * Exception naming the table, so an exception part-way leaves the earlier writes of this call
	 * in place. remark needs two entries, counter three and add two, but only the concluding path
	 * reads them.
	 */
	public void insertVoidableAddPremJob2(boolean isCorrection, boolean isConclude,
		boolean haveOldPolicy, boolean haveIC, byte[] bcon, Vector vConcludeAddPrem,
		String employeeID, String policyNo, String receiveDate, String jobID,
		String commanderID, String commanderName, String getRiderString,
		String getAddPremAmount, String getCause, String getOther, String getPlace,
		String premium, String claim, String loanAmount, String loanInterest, String condpay,
		String lifeSum, String effDate, String plan, String ownbra, String section,
		String planName, String payPeriod, String rpNo, String story,
		String[] remark,
		String[] counter,
		String[] add
	)
		throws Exception
	{
		
		System.out.println("======== insertVoidableAddPremJob2 ========");
		// create time stamp date and time
		String sysdate = DateInfo.sysDate();		
		// The year part is the first four characters of sysdate passed through M.subnum with
		// "543"; it is used only in the aatrans table name, the aatrans month key and its
		// transDate.
		String year = M.subnum(sysdate.substring(0,4), "543");

		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		PolicyData polData = new PolicyData();
		
		SelectConcludeaddpremCunderwrite	selCona = new SelectConcludeaddpremCunderwrite();
		SelectPostcommentCunderwrite		selUwc = new SelectPostcommentCunderwrite();
		SelectUnwjobprocessCunderwrite		selPc = new SelectUnwjobprocessCunderwrite();
		SelectAatransYYYYMMCunderwrite		selAatran = new SelectAatransYYYYMMCunderwrite();
		SelectPostconcludeaddpremCunderwrite selPsca = new SelectPostconcludeaddpremCunderwrite();
		
		// The correction path checks only conclude, concludeaddprem and postcomment, and never
		// touches postunderwrt, unwjobprocess or the postconclude tables.
		if (isCorrection)
		{
			System.out.println("======== isCorrection true");

			if (!DBFactory.isExist("conclude", "cunderwrite"))
				throw new Exception("Open Fail Conclude");
			if (!DBFactory.isExist("concludeaddprem", "cunderwrite"))
				throw new Exception("Open Fail Concludeaddprem");			
			if (!DBFactory.isExist("postcomment", "cunderwrite"))
				throw new Exception("Open Fail Postcomment");
			// preprocess
			UnderwrtMsg Pmsg = new UnderwrtMsg("utility.underwrite.ProcessText",
				"utility.underwrite.ProcessID");
			// prepare conclude bean and vector of conclude add prem bean(s)
			Record rcon = ConcludeRecord.getRecord(ConcludeBean.newInstance()).copy();
			// rcon is a scratch record that only decodes the caller's conclude bytes; fields are
			// then copied from it by name into the stored record, so bcon must match the
			// ConcludeRecord layout.
			rcon.putBytes(bcon);
			// set default conclude value if no record in db else use data from db
			ConcludeBean conBean = ConcludeBean.newInstance();
			// A null result means no conclude row exists for the policy; dataOK then selects
			// insert instead of update below, and a fresh record filled with spaces and keyed by
			// policyNo takes the place of the stored one.
			Record conRec = cunderwrite.getConcludeRecordByPolicyNo(user, policyNo);
			boolean dataOK = conRec!=null;
			if (dataOK)
			{
				conBean = ConcludeRecord.getConcludeBean(conRec);
			}
			if (!dataOK)
			{
				conRec = ConcludeRecord.getRecord(ConcludeBean.newInstance()).copy();
				conRec.set(' ');
				conRec.set("policyNo", policyNo);
			}
			// Only these fields come from the caller in this path; concludeType, concludeStatus
			// and every other field keep their stored values, or spaces for a new record.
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
			// conBean still holds the values read before the changes, so updateConclude receives
			// the old and the new bean as a pair.
			if (dataOK)
			{
				try
				{
					ConcludeBean conBean_new = ConcludeRecord.getConcludeBean(conRec);
					cunderwrite.updateConclude(user, conBean, conBean_new);
				}
				catch (Exception e) { throw new Exception("Update Fail Filename conclude Error No. : "	+ e.getMessage()); }
			}
			else
			{
				try
				{
					conBean = ConcludeRecord.getConcludeBean(conRec);
					cunderwrite.insertConclude(user, conBean);
				}
				catch (Exception e) { throw new Exception("Insert Fail Filename conclude Error No. : " + e.getMessage()); }
			}
			//---------------------------------------------------------------------------//
			XTempList xcona = selCona.selectByPolicyNo(policyNo);
			boolean st = xcona.first();
			Record conaRec = ConcludeaddpremRecord.getRecord(ConcludeaddpremBean.newInstance());
			// Deletes every existing addprem row of the policy, walking the selected list while
			// policyNo matches; conaRec is left holding the last row read, or a blank record when
			// there was none.
			while ( st && M.cmps(policyNo, xcona.get("policyNo"))==0 )
			{
        conaRec = getRecord(ConcludeaddpremRecord.getRecord(ConcludeaddpremBean.newInstance()), xcona);
				ConcludeaddpremBean conaBean = ConcludeaddpremRecord.getConcludeaddpremBean(conaRec);
				try { cunderwrite.deleteConcludeaddprem(user, conaBean.getPolicyNo(), conaBean.getRiderType()); }
				catch (Exception e) { throw new Exception("Delete Fail Filename concludeaddprem Error No. : " + e.getMessage()); }
				st = xcona.next();
			}
			// rcona starts as a copy of that last row and is refilled from each byte array in
			// turn, so every vConcludeAddPrem element must match the ConcludeaddpremRecord layout;
			// an empty vector leaves the policy with no addprem rows.
			Record rcona = conaRec.copy();
			for (int i=0; i<vConcludeAddPrem.size(); i++)
			{
				rcona.putBytes((byte[])vConcludeAddPrem.elementAt(i));
				ConcludeaddpremBean rconaBean =	ConcludeaddpremRecord.getConcludeaddpremBean(rcona);
				try { cunderwrite.insertConcludeaddprem(user, rconaBean); }
				catch (Exception e) { throw new Exception("Insert Fail Filename concludeaddprem Error No. : " + e.getMessage()); }
			}
			//---------------------------------------------------------------------------//
			String seqno = "0000";
			String rdate = sysdate;
			
			XTempList xuwc = selUwc.selectByPolicyNo(policyNo);
			// Walks the matching postcomment rows to the last one, taking its recordDate and
			// sequenceNo; this relies on the rows for one policy coming back together with the
			// latest last.
			if (xuwc.first() && xuwc.get("policyNo").equals(policyNo))
			{
				// find the last record date and sequence of this policy
				while (true)
				{
					rdate = xuwc.get("recordDate");
					seqno = xuwc.get("sequenceNo");
					if (!xuwc.next()) break;
					if (!xuwc.get("policyNo").equals(policyNo)) break;
				}
			}
			// Numbering continues only when the last comment was recorded today; for example a
			// last row dated earlier than sysdate restarts at "0001" whatever its sequence, and
			// with no rows rdate stays sysdate so M.inc is applied to "0000".
			seqno = rdate.equals(sysdate)? M.inc(seqno) : "0001";
			PostcommentBean uwcBean = PostcommentBean.newInstance();
			uwcBean.setPolicyNo(policyNo);
			uwcBean.setRecordDate(sysdate);
			uwcBean.setSequenceNo(seqno);
			uwcBean.setReceiveDate(receiveDate);
			uwcBean.setJobNo(jobID);
			// The row is filed under the correction process ID, while its detail text embeds the
			// message looked up for VOIDABLE_ADD_PREMIUM through Pmsg.
			uwcBean.setProcessID(ProcessID.CORRECTION);
			uwcBean.setDetail("สรุปผลเป็น" + Pmsg.getTextByID(ProcessID.VOIDABLE_ADD_PREMIUM));
			uwcBean.setWriteBy(employeeID);
			try { cunderwrite.insertPostcomment(user, uwcBean); }
			catch (Exception e) { throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage()); }
			
			//-----------
			String[] riders = getRiderString.split(":");
			// In this path each non-blank rider line is inserted with the next sequence number.
			for ( int j=0; j<riders.length; j++)
			{
				if ( riders[j].trim().length()==0 ) continue;
				System.out.println("Insert PostComment");
				seqno = M.inc(seqno);
				uwcBean.setSequenceNo(seqno);
				uwcBean.setDetail(riders[j]);
				try { cunderwrite.insertPostcomment(user, uwcBean); }
				catch (Exception e) { throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage()); }
			}
			
			// The same bean is reused for every following row, so only the sequence number and
			// detail change and all rows share the policy, date, job and process ID set above.
			seqno = M.inc(seqno);
			uwcBean.setSequenceNo(seqno);
			uwcBean.setDetail("เบี้ยเพิ่มรวม " + M.edits(getAddPremAmount) + " บาท");
			try { cunderwrite.insertPostcomment(user, uwcBean); }
			catch (Exception e) { throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage()); }
			//-------add cause------
			seqno = M.inc(seqno);
			uwcBean.setSequenceNo(seqno);
			uwcBean.setDetail("สาเหตุ " +	getCause);
			try {	cunderwrite.insertPostcomment(user, uwcBean); }
			catch (Exception e) { throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage()); }
			//-------add other------
			if ( getOther.trim().length()>0)
			{
				// This optional row is written only when getOther has non-blank text, so the
				// sequence advances only when it is used.
				seqno = M.inc(seqno);
				uwcBean.setSequenceNo(seqno);
				uwcBean.setDetail(getOther);
				try 	 {cunderwrite.insertPostcomment(user, uwcBean); }
				catch (Exception e) { throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage()); }
			} // if ( getOther.trim().length()>0)
			
		} // 	if (isCorrection)
		else
		{ // if (!isCorrection)
			System.out.println("======== isCorrection false");
			String bookNo = "000000";
			String letterNo = "00000";

			// All tables are checked before the first write, so a missing table fails the call
			// with nothing changed.
			if (!DBFactory.isExist("postunderwrt", "cunderwrite"))
				throw new Exception("Open Fail Postunderwrt");
			if (!DBFactory.isExist("unwjobprocess", "cunderwrite"))
				throw new Exception("Open Fail Unwjobprocess");
			if (!DBFactory.isExist("consult", "cunderwrite"))
				throw new Exception("Open Fail Consult");
			if (!DBFactory.isExist("conclude", "cunderwrite"))
				throw new Exception("Open Fail Conclude");
			if (!DBFactory.isExist("concludeaddprem", "cunderwrite"))
				throw new Exception("Open Fail Concludeaddprem");			
			if (!DBFactory.isExist("postcomment", "cunderwrite"))
				throw new Exception("Open Fail Postcomment");
			if (!DBFactory.isExist("postconclude", "cunderwrite"))
				throw new Exception("Open Fail Postconclude");
			if (!DBFactory.isExist("postconcludeaddprem", "cunderwrite"))
				throw new Exception("Open Fail Postconcludeaddprem");			
			if (!DBFactory.isExist("postcaseno", "cunderwrite"))
				throw new Exception("Open Fail Postcaseno");
			if (!DBFactory.isExist("canconsult", "cunderwrite"))
				throw new Exception("Open Fail Canconsult");
			if (!DBFactory.isExist("pch21", "cunderwrite"))
				throw new Exception("Open Fail Pch21");
			// The ubook table name carries the first four characters of sysdate, while the aatrans
			// table name below carries the converted year plus the two month characters at
			// positions 4 and 5.
			if (!DBFactory.isExist("ubook" + sysdate.substring(0, 4), "cunderwrite"))
				throw new Exception("Open Fail Ubook" + sysdate.substring(0, 4));
			if (!DBFactory.isExist("bookpool", "cunderwrite"))
				throw new Exception("Open Fail Bookpool");
			if (!DBFactory.isExist("letterpool", "cunderwrite"))
				throw new Exception("Open Fail Letterpool");
			if (!DBFactory.isExist("reinsure", "cunderwrite"))
				throw new Exception("Open Fail Reinsure");
			if (!DBFactory.isExist("aatrans" + year + sysdate.substring(4,6), "cunderwrite"))
				throw new Exception("Open Fail aatran" + year + sysdate.substring(4,6));
			
			//---------------------------------------------------------------------------//
			if (isConclude)
			{
				// Book and letter numbers are drawn only when concluding; otherwise they stay the
				// zero strings set above, which none of the later writes read.
				bookNo = BookNumber.getBookNumber();
				letterNo = BookNumber.getLetterNumber();
				System.out.println("bookNo="+bookNo);
				System.out.println("letterNo="+letterNo);
			}
			//---------------------------------------------------------------------------//
			//Update Postunderwrt
			PostunderwrtBean postBean = cunderwrite.getPostunderwrtByJobNo(user, employeeID,	policyNo,	receiveDate, jobID);
			if (postBean==null)
				throw new Exception("Get Fail Postunderwrt");
			PostunderwrtBean postBean_new = PostunderwrtRecord.getPostunderwrtBean( PostunderwrtRecord.getRecord(postBean) );
			// Concluding moves the case to WAITING; otherwise it goes to PROPOSAL for a
			// commander's decision, which pairs with the consult row written below.
			postBean_new.setPostStatus(isConclude?StatusID.WAITING:StatusID.PROPOSAL);
			postBean_new.setPostStatusDate(sysdate);
			try
			{
				cunderwrite.updatePostunderwrt(user, postBean, postBean_new);
				// postBean is replaced with a copy of the updated values so later reads of its
				// name, job and policy fields see what was stored.
				postBean = PostunderwrtRecord.getPostunderwrtBean(PostunderwrtRecord.getRecord(postBean_new));
			}
			catch (Exception e)
			{
				throw new Exception("Update Fail Filename postunderwrt Error No. : " + e.getMessage());
			}
			//---------------------------------------------------------------------------//
			// Insert UnwJobProcess
			String seqno = "00";
			// Finds the last seqNo among the job-process rows of this policy, receive date and
			// job, relying on them being returned together with the highest last; with none, "00"
			// is the starting value.
			XTempList xpc = selPc.selectByJobNo(postBean.getPolicyNo(), postBean.getReceiveDate(), postBean.getJobNo());
			if ( xpc.first() &&
				M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) == 0 &&
				xpc.get("receiveDate").equals(postBean.getReceiveDate()) &&
				xpc.get("jobNo").equals(postBean.getJobNo()) )
			{
				while (true)
				{
					seqno = xpc.get("seqNo");
					if (!xpc.next()) break;
					if (M.cmps(xpc.get("referenceNo"),postBean.getPolicyNo()) != 0) break;
					if (!xpc.get("receiveDate").equals(postBean.getReceiveDate())) break;
					if (!xpc.get("jobNo").equals(postBean.getJobNo())) break;
				}
			}
			UnwjobprocessBean pcBean = UnwjobprocessBean.newInstance();
			pcBean.setReferenceNo(postBean.getPolicyNo());
			pcBean.setReceiveDate(postBean.getReceiveDate());
			pcBean.setJobNo(postBean.getJobNo());
			pcBean.setSeqNo(M.inc(seqno));
			pcBean.setProcessNo(ProcessID.VOIDABLE_ADD_PREMIUM);
			// When not concluding no send date is known yet, so it is stored as eight '0'
			// characters, the same empty-date form used for the two return dates.
			pcBean.setSendDate(isConclude?sysdate:M.clears('0',8));
			pcBean.setPsReceiveDate(M.clears('0',8));
			pcBean.setReturnDate(M.clears('0',8));
			if (isConclude)
				pcBean.setRemark("หนังสือ " + bookNo + " จดหมาย " + letterNo );
			try { cunderwrite.insertUnwjobprocess(user, pcBean); }
			catch (Exception e) { throw new Exception("Insert Fail Filename unwjobprocess Error No. : " + e.getMessage()); }
			//---------------------------------------------------------------------------//
			// Insert Consult
			if (!isConclude)
			{
				// The consult row reuses the job-process sequence number, which ties the consult
				// to the step just inserted.
				ConsultBean csBean = ConsultBean.newInstance();
				csBean.setReferenceNo(postBean.getPolicyNo());
				csBean.setConsultDate(sysdate);
				csBean.setProcessNo(ProcessID.VOIDABLE_ADD_PREMIUM);
				csBean.setPreName(postBean.getPreName());
				csBean.setFirstName(postBean.getFirstName());
				csBean.setLastName(postBean.getLastName());
				csBean.setRemark(M.clears(' ',80));
				csBean.setCommanderID(commanderID);
				csBean.setReceiveDate(postBean.getReceiveDate());
				csBean.setJobNo(postBean.getJobNo());
				csBean.setSeqNo(pcBean.getSeqNo());

				try	{	cunderwrite.insertConsult(user, csBean);	}
				catch (Exception e) { throw new Exception("Insert Fail Filename consult Error No. : " + e.getMessage()); }
			}
			//---------------------------------------------------------------------------//
			// Insert Conclude from field Conclude Type
			Record rcon = ConcludeRecord.getRecord(ConcludeBean.newInstance()).copy();
			// Same merge as the correction path, except that concludeType and concludeStatus are
			// also taken from the caller's bytes.
			rcon.putBytes(bcon);
			ConcludeBean conBean = ConcludeBean.newInstance();
			Record conRec = cunderwrite.getConcludeRecordByPolicyNo(user, policyNo);
			boolean dataOK = conRec!=null;
			if (dataOK)
			{
				conBean = ConcludeRecord.getConcludeBean(conRec);
			}
			if (!dataOK)
			{
				conRec = ConcludeRecord.getRecord(ConcludeBean.newInstance()).copy();
				conRec.set(' ');
				conRec.set("policyNo", policyNo);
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
			if (dataOK)
			{
				try
				{
					ConcludeBean conBean_new = ConcludeRecord.getConcludeBean(conRec);
					cunderwrite.updateConclude(user, conBean, conBean_new);
				}
				catch (Exception e) { throw new Exception("Update Fail Filename conclude Error No. : "	+ e.getMessage()); }
			}
			else
			{
				try
				{
					conBean = ConcludeRecord.getConcludeBean(conRec);
					cunderwrite.insertConclude(user, conBean);
				}
				catch (Exception e) { throw new Exception("Insert Fail Filename conclude Error No. : " + e.getMessage()); }
			}
			//---------------------------------------------------------------------------//
			XTempList xcona = selCona.selectByPolicyNo(policyNo);
			boolean st = xcona.first();
			while ( st && M.cmps(policyNo, xcona.get("policyNo"))==0 )
			{
        Record conaRec = getRecord(ConcludeaddpremRecord.getRecord(ConcludeaddpremBean.newInstance()), xcona);
				ConcludeaddpremBean conaBean = ConcludeaddpremRecord.getConcludeaddpremBean(conaRec);
				try { cunderwrite.deleteConcludeaddprem(user, conaBean.getPolicyNo(), conaBean.getRiderType()); }
				catch (Exception e) { throw new Exception("Delete Fail Filename concludeaddprem Error No. : " + e.getMessage()); }
				st = xcona.next();
			}
			// Unlike the correction path, the scratch record here starts blank each call rather
			// than from the last deleted row.
			Record rcona = ConcludeaddpremRecord.getRecord(ConcludeaddpremBean.newInstance()).copy();
			for (int i=0; i<vConcludeAddPrem.size(); i++)
			{
				rcona.putBytes((byte[])vConcludeAddPrem.elementAt(i));
				try { cunderwrite.insertConcludeaddprem(user, ConcludeaddpremRecord.getConcludeaddpremBean(rcona)); }
				catch (Exception e) { throw new Exception("Insert Fail Filename concludeaddprem Error No. : " + e.getMessage()); }
			}
			//---------------------------------------------------------------------------//
			// Insert Postcomment
			if (!isConclude || !dataOK || conBean.getReserve().charAt(0)=='*' )
			{
			// This comment block is written when not concluding, when no conclude row existed
			// before, or when the stored conclude's reserve started with '*'; conBean is the bean
			// read before the update, and an empty reserve would throw at charAt(0).
			seqno = "0000";
			String rdate = sysdate;
			
			XTempList xuwc = selUwc.selectByPolicyNo(policyNo);
			if (xuwc.first() && xuwc.get("policyNo").equals(policyNo))
			{
				// find the last record date and sequence of this policy
				while (true)
				{
					rdate = xuwc.get("recordDate");
					seqno = xuwc.get("sequenceNo");
					if (!xuwc.next()) break;
					if (!xuwc.get("policyNo").equals(policyNo)) break;
				}
			}
			// Same rule as the correction path: continue today's numbering or restart at "0001"
			// when the last comment is from another day.
			seqno = rdate.equals(sysdate)? M.inc(seqno) : "0001";
			PostcommentBean uwcBean = PostcommentBean.newInstance();
			uwcBean.setPolicyNo(postBean.getPolicyNo());
			uwcBean.setRecordDate(sysdate);
			uwcBean.setReceiveDate(postBean.getReceiveDate());
			uwcBean.setJobNo(postBean.getJobNo());
			uwcBean.setProcessID(ProcessID.VOIDABLE_ADD_PREMIUM);
			uwcBean.setWriteBy(employeeID);

			String[] riders = getRiderString.split(":");
			for ( int j=0; j<riders.length; j++)
			{
				if ( riders[j].trim().length()==0 ) continue;
				System.out.println("Insert PostComment");
				// No heading row precedes the riders here, so the entry at index 0 takes the
				// computed number as it is and later entries increment first; a blank first entry
				// therefore leaves that number unused.
				if ( j!=0 ) seqno = M.inc(seqno);
				uwcBean.setSequenceNo(seqno);
				uwcBean.setDetail(riders[j]);
				try { cunderwrite.insertPostcomment(user, uwcBean); }
				catch (Exception e) { throw new Exception( "Insert Fail Filename postcomment Error No.: " + e.getMessage()); }
			}
			
			seqno = M.inc(seqno);
			uwcBean.setSequenceNo(seqno);
			uwcBean.setDetail("เบี้ยเพิ่มรวม " + M.edits(getAddPremAmount) + " บาท");
			try { cunderwrite.insertPostcomment(user, uwcBean); }
			catch (Exception e) { throw new Exception("Insert Fail Filename postcomment Error No.: " + e.getMessage()); }
			//------Add cause------
			seqno = M.inc(seqno);
			uwcBean.setSequenceNo(seqno);
			uwcBean.setDetail("สาเหตุ " +	getCause);
			try {	cunderwrite.insertPostcomment(user, uwcBean); }
			catch (Exception e) { throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage()); }
			//------add other-----
			if ( getOther.trim().length()>0)
			{
				seqno = M.inc(seqno);
				uwcBean.setSequenceNo(seqno);
				uwcBean.setDetail(getOther);
				try { cunderwrite.insertPostcomment(user, uwcBean); }
				catch ( Exception e ) { throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage()); }
			}
			//
			String totalPrem = M.addnum(premium,claim,0);
			seqno = M.inc(seqno);
			uwcBean.setSequenceNo(seqno);
			uwcBean.setDetail("เบี้ยประกันรวมทั้งสิ้น " + M.edits(totalPrem) + " บาท");
			try { cunderwrite.insertPostcomment(user, uwcBean); }
			catch (Exception e) { throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage()); }
			//
			String realClaim = M.addnum(claim,loanInterest,0);
			realClaim = M.subnum(realClaim,loanAmount,0);
			realClaim = M.subnum(realClaim,condpay,0);
			
			// One line states, in order, whether an old policy exists, whether an IC exists and
			// the claim outcome, driven by haveOldPolicy, haveIC and realClaim.
			String message = (haveOldPolicy?"มี กธ.เดิม":"ไม่มี กธ. เดิม") + " , " + // OldPolicy
											(haveIC?"มี IC":"ไม่มี IC") + " , "; // IC
			if (M.ctoi(realClaim)>0)
				message += "มี Claim " + M.edits(realClaim) + " บาท" ;
			else
				message +="ไม่มี Claim";
			seqno = M.inc(seqno);
			uwcBean.setSequenceNo(seqno);
			uwcBean.setDetail(message);
			try { cunderwrite.insertPostcomment(user, uwcBean); }
			catch (Exception e) { throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage()); }
			
			// The loan line appears when either the loan amount or the loan interest is not made
			// only of '0' characters.
			if (!M.itis(loanAmount, '0') || !M.itis(loanInterest, '0'))
			{
				seqno = M.inc(seqno);
				message = "มีเงินกู้ (เงินต้นคงค้าง " + M.edits(loanAmount) + " บาท"
				        + " ดอกเบี้ยเงินกู้ " + M.edits(loanInterest) + M.stou(" บาท)");
				uwcBean.setSequenceNo(seqno);
				uwcBean.setDetail(message);
				try { cunderwrite.insertPostcomment(user, uwcBean); }
				catch (Exception e) { throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage()); }
			}
			
			// The conditional-payment line appears only when condpay is not all '0' characters.
			if (!M.itis(condpay, '0'))
			{
				seqno = M.inc(seqno);
				message = "มีเงินคืนตามเงื่อนไข กธ. " + M.edits(condpay) + " บาท";
				uwcBean.setSequenceNo(seqno);
				uwcBean.setDetail(message);
				try { cunderwrite.insertPostcomment(user, uwcBean); }
				catch (Exception e) { throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage()); }
			}
			
			// place
			seqno = M.inc(seqno);
			uwcBean.setSequenceNo(seqno);
			// A premium of zero or less under M.ctoi gives the form without an amount; otherwise
			// the row carries the edited premium, and both forms end with getPlace.
			if (M.ctoi(premium)<=0)
				uwcBean.setDetail("ไม่มีเบี้ยประกันที่ต้องจ่ายคืน สถานที่พิมพ์ ปช.21 " + getPlace );
			else
				uwcBean.setDetail("จ่ายคืน " + M.edits(premium) + " บาท สถานที่จ่ายคืน " + getPlace );
			try { cunderwrite.insertPostcomment(user, uwcBean); }
			catch (Exception e) { throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage()); }
			// commander
			if (!isConclude)
			{
				// The commander's name is added only when the case goes to a commander, matching
				// the PROPOSAL status and the consult row.
				seqno = M.inc(seqno);
				uwcBean.setSequenceNo(seqno);
				uwcBean.setDetail(M.stou("เสนอผู้บังคับบัญชา (") + commanderName + ")");
				try { cunderwrite.insertPostcomment(user, uwcBean); }
				catch (Exception e) { throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage()); }
			}
			}
			//---------------------------------------------------------------------------//
			// Insert Postconclude
			if (isConclude)
			{
				// The postconclude row starts blank and takes its date, book and letter numbers
				// from this call and its job keys from the job-process step just inserted.
				Record pscRec = PostconcludeRecord.getRecord(PostconcludeBean.newInstance());
				pscRec.set(' ');
				pscRec.set("concludeDate", sysdate);
				pscRec.set("letterNo", letterNo);
				pscRec.set("bookNo", bookNo);
				pscRec.set("receiveDate", pcBean.getReceiveDate());
				pscRec.set("jobNo", pcBean.getJobNo());
				pscRec.set("seqNo", pcBean.getSeqNo());
				pscRec.set("typeOfPolicy", postBean.getTypeOfPolicy());
				pscRec.set("sum", M.setlen(lifeSum,10));
				// Copies every conclude field by name from the merged conRec; it runs after the
				// fixed sets, so where a conclude field shares a name with one of them, the
				// conclude value is what is stored.
				String[] field = ConcludeRecord.getRecord(ConcludeBean.newInstance()).layout().fieldName();
				for (int j=0; j<field.length; j++) pscRec.set(field[j], conRec.get(field[j]));
				// remark
				pscRec.set("remark", remark[0]);
				// remark[0] is set after the field copy, so it always wins over any conclude value
				// of the same name.
				try { cunderwrite.insertPostconclude(user, PostconcludeRecord.getPostconcludeBean(pscRec)); }
				catch (Exception e) { throw new Exception( "Insert Fail Filename postconclude Error No. : " + e.getMessage()); }
				// delete
				try { cunderwrite.deleteConclude(user, conBean.getPolicyNo()); }
				catch (Exception e) { throw new Exception( "Delete Fail Filename conclude Error No. : " + e.getMessage()); }
				// The addprem rows inserted earlier in this call are selected again and each is
				// copied into postconcludeaddprem under the new conclude date and type, then
				// deleted from concludeaddprem.
				String[] fielda = ConcludeaddpremRecord.getRecord(ConcludeaddpremBean.newInstance()).layout().fieldName();
				xcona = selCona.selectByPolicyNo(policyNo);
				st = xcona.first();
				while ( st && M.cmps(policyNo, xcona.get("policyNo"))==0 )
				{
          Record conaRec = getRecord(ConcludeaddpremRecord.getRecord(ConcludeaddpremBean.newInstance()), xcona);
					// insert
					Record pscaRec = PostconcludeaddpremRecord.getRecord(PostconcludeaddpremBean.newInstance());
					pscaRec.set(' ');
					// The conclude date and type come from pscRec as built above, so every moved
					// row carries the same values.
					PostconcludeBean pscBean = PostconcludeRecord.getPostconcludeBean(pscRec);
					pscaRec.set("concludeDate", pscBean.getConcludeDate());
					pscaRec.set("concludeType", pscBean.getConcludeType());
					for (int j=0; j<fielda.length; j++) pscaRec.set(fielda[j], conaRec.get(fielda[j]));
					
					try { cunderwrite.insertPostconcludeaddprem(user,	PostconcludeaddpremRecord.getPostconcludeaddpremBean(pscaRec)); }
					catch (Exception e) { throw new Exception("Insert Fail Filename postconcludeaddprem Error No. : " + e.getMessage()); }
					try
					{
						ConcludeaddpremBean conaBean = ConcludeaddpremRecord.getConcludeaddpremBean(conaRec);
						cunderwrite.deleteConcludeaddprem(user, conaBean.getPolicyNo(), conaBean.getRiderType());
					}
					catch (Exception e) { throw new Exception("Delete Fail Filename concludeaddprem Error No. : " + e.getMessage()); }
					st = xcona.next();
				}
				//
				PostconcludeBean pscBean = PostconcludeRecord.getPostconcludeBean(pscRec);
				// The case-number row is keyed by the postconclude policy, date and type;
				// counter[0] to counter[2] are fitted by M.setlen to lengths 9, 3 and 9.
				PostcasenoBean pcaseBean = PostcasenoBean.newInstance();
				pcaseBean.setPolicyNo(pscBean.getPolicyNo());
				pcaseBean.setConcludeDate(pscBean.getConcludeDate());
				pcaseBean.setConcludeType(pscBean.getConcludeType());
				pcaseBean.setCaseNo(M.setlen(counter[0], 9));
				pcaseBean.setCaseDate(M.setlen(counter[1], 3));
				pcaseBean.setPlaintiff(M.setlen(counter[2], 9));
				try { cunderwrite.insertPostcaseno(user, pcaseBean); }
				catch (Exception e) { throw new Exception("Insert Fail Filename postcaseno Error No. : " + e.getMessage()); }
				// canconsult
				if (pscBean.getAction().charAt(0)=='Y')
				{
					// When the conclude action starts with 'Y', the SALES_ADVICE canconsult row of
					// the policy gets today's record date, or a new row is created when none
					// exists.
					CanconsultBean canBean = cunderwrite.getCanconsult(user, pscBean.getPolicyNo(), ProcessID.SALES_ADVICE);
					if (canBean!=null) // update
					{
						CanconsultBean canBean_new = CanconsultRecord.getCanconsultBean(CanconsultRecord.getRecord(canBean)); 
						canBean_new.setRecordDate(sysdate);
						try { cunderwrite.updateCanconsult(user, canBean, canBean_new); }
						catch (Exception e) { throw new Exception("Update Fail Filename canconsult Error No. : " + e.getMessage()); }
					}
					else
					{
						canBean = CanconsultBean.newInstance(); // create new
						canBean.setPolicyNo(pscBean.getPolicyNo());
						canBean.setProcessNo(ProcessID.SALES_ADVICE);
						canBean.setRecordDate(sysdate);
						try { cunderwrite.insertCanconsult(user, canBean); }
						catch (Exception e) { throw new Exception("Insert Fail Filename canconsult Error No. : " + e.getMessage()); }
					} // else
				} // if (pscBean.getAction().charAt(0)=='Y')
				// bookpool
				BookpoolBean bpBean = BookpoolBean.newInstance();
				// The book pool row is keyed by the four-character year prefix of sysdate and the
				// book number drawn above, with receive date empty and print status "N".
				bpBean.setYyyy(sysdate.substring(0,4));
				bpBean.setBookNo(bookNo);
				bpBean.setSendDocDate(sysdate);
				bpBean.setReceiveDocDate(M.clears('0',8));
				bpBean.setEmployeeID(employeeID);
				bpBean.setPrintStatus("N");
				try { cunderwrite.insertBookpool(user, bpBean); }
				catch (Exception e) { throw new Exception("Insert Fail Filename bookpool Error No. : " + e.getMessage()); }
				// ubookYYYY
				UbookYYYYBean ubkBean = UbookYYYYBean.newInstance();
				ubkBean.setBookNo(bookNo);
				// bookType "20" and letterType "03" below are fixed codes written as they stand.
				ubkBean.setBookType("20");
				ubkBean.setLetterNo(letterNo);
				ubkBean.setSection(section);
				ubkBean.setReferenceNo(postBean.getPolicyNo());
				ubkBean.setPreName(postBean.getPreName());
				ubkBean.setFirstName(postBean.getFirstName());
				ubkBean.setLastName(postBean.getLastName());
				ubkBean.setSendDate(sysdate);
				ubkBean.setEmployeeID(employeeID);
				// Insured type is "M" only when the conclude statusPeople starts with '2',
				// otherwise "N"; an empty statusPeople would throw at charAt(0).
				ubkBean.setInsuredType(pscBean.getStatusPeople().charAt(0)=='2'?"M":"N");
				ubkBean.setYymm(pscBean.getBranch());
				ubkBean.setReceiveDate(pcBean.getReceiveDate());
				ubkBean.setJobNo(pcBean.getJobNo());
				ubkBean.setSeqNo(pcBean.getSeqNo());
				ubkBean.setStatus("W");
				ubkBean.setBranch(ownbra);
				ubkBean.setPortBranch(pscBean.getBranch());
				try { cunderwrite.insertUbookYYYY(user, sysdate.substring(0,4), ubkBean); }
				catch (Exception e) { throw new Exception("Insert Fail Filename ubookYYYY Error No. : " + e.getMessage()); }
				// letterpool
				LetterpoolBean lpBean = LetterpoolBean.newInstance();
				// The letter pool row uses the letter number drawn above and the two address lines
				// add[0] and add[1].
				lpBean.setYyyy(sysdate.substring(0,4));
				lpBean.setLetterNo(letterNo);
				lpBean.setReferenceNo(postBean.getPolicyNo());
				lpBean.setAddress1(add[0]);
				lpBean.setAddress2(add[1]); // address2
				lpBean.setSendToInsuredDate(sysdate);
				lpBean.setReceiveDateFromInsured(M.clears('0',8));
				lpBean.setStatus("1");
				lpBean.setPrintStatus("N");
				lpBean.setLetterType("03");
				try { cunderwrite.insertLetterpool(user, lpBean); }
				catch (Exception e) { throw new Exception("Insert Fail Filename letterpool Error No. : " + e.getMessage()); }

				if (pscBean.getReturnStatus().charAt(0)=='Y')
				{
					// A pch21 row is written only when the conclude returnStatus starts with 'Y'.
					Pch21Bean pchBean = Pch21Bean.newInstance(); // pch21
					pchBean.setPolicyNo(postBean.getPolicyNo());
					pchBean.setBookNo(bookNo);
					pchBean.setBranch(ownbra);
					pchBean.setSendDate(sysdate);
					pchBean.setInsuredName(postBean.getPreName()+postBean.getFirstName()+" "+
					                                    postBean.getLastName());
					pchBean.setPlanName(planName);
					if ( postBean.getTypeOfPolicy().charAt(0)=='I')
					{
						// For type 'I', effDate "12345678" gives firstPeriod "56/1234", and
						// payPeriod "123456" gives lastPeriod "56/1234"; both strings must be at
						// least six characters long, or substring throws.
						pchBean.setFirstPeriod(effDate.substring(4,6) + "/" + effDate.substring(0,4));
						pchBean.setLastPeriod(payPeriod.substring(4) + "/" + payPeriod.substring(0,4));
					} else
					{
						// For other types the first period is fixed at "01/01", and payPeriod
						// "1234" gives lastPeriod "12/34".
						pchBean.setFirstPeriod("01/01");
						pchBean.setLastPeriod(payPeriod.substring(0,2) + "/" + payPeriod.substring(2));
					}
					// The amount combines the conclude return and claim amounts through M.addnum
					// with 2 as its last argument.
					pchBean.setAmount(M.addnum(pscBean.getReturnAmount(), pscBean.getClaimAmount(), 2));
					pchBean.setTempRpNo(rpNo);
					pchBean.setCause(story);
					pchBean.setRemark(remark[1]);
					pchBean.setNumOfPrint("00");
					if(PlanType.isIslamPlan(plan)) pchBean.setReserve("Y");
					try { cunderwrite.insertPch21(user, pchBean); }
					catch (Exception e) { throw new Exception("Insert Fail Filename pch21 Error No. : " + e.getMessage()); }
				} // if (pscBean.getReturnStatus().charAt(0)=='Y')
				//
				ReinsureBean reinBean = cunderwrite.getReinsureByPolicyNo(user,	policyNo);
				// The aatrans record is produced only when a reinsure row exists for the policy.
				if (reinBean!=null)
				{
					// Card code "2RE" selects both the aatrans record layout and the rows searched
					// for the last sequence.
					String cardCode = "2RE";
					Raatransyyyymm aa = new Raatransyyyymm();
					Record aarec = aa.getRecord(cardCode);
					String moyy = year + sysdate.substring(4,6);
					// The aatrans sequence starts from "0" and continues after the last row found
					// for this policy and card in the month table, relying on those rows coming
					// back together with the last one highest.
					seqno = "0";
					
					XTempList xaatran = selAatran.selectByPolicyNoCardCode(moyy, policyNo, cardCode);
					if (xaatran.first() &&
						xaatran.get("policyNo").equals(policyNo) &&
						xaatran.get("cardCode").equals(cardCode) )
					{
						while (true)
						{
							seqno = xaatran.get("sequence");
							if (!xaatran.next()) break;
							if (!xaatran.get("policyNo").equals(policyNo)) break;
							if (!xaatran.get("cardCode").equals(cardCode)) break;
						}
					}
					seqno = M.inc(seqno);

					// The first four characters of effDate get the same "543" M.subnum treatment
					// as year, and the rest is appended unchanged.
					String eff = M.subnum(effDate.substring(0,4),"543")+effDate.substring(4);
                	
					OrdmastBean ordBean = polData.getOrdmastByPolicyNo(user,policyNo);
                	// Without an ordmast row the method returns here with no aatrans insert, while
                	// every earlier write of this call stays in place and execute reports success.
                	if (ordBean==null) return;
                	// ageNow applies M.inc to insuredAge combined by M.addnum with the first two
                	// characters of payPeriod; it is read only for the Acc1/Acc2 accident year
                	// below.
                	String ageNow = M.inc(M.addnum(ordBean.getInsuredAge(), ordBean.getPayPeriod().substring(0,2)));
                	
					// The record is blank-filled before its keys are set, so fields not set below
					// are stored as spaces.
					aarec.set(' ');
					aarec.set("policyNo", policyNo);
					aarec.set("cardCode", cardCode);
					aarec.set("sequence", seqno);
					aarec.set("transDate", year + sysdate.substring(4));
					aarec.set("effectiveDate", eff);
       
					// Walks the postconcludeaddprem rows of the policy, including those just moved
					// from concludeaddprem, and folds them all into the single aarec.
					XTempList xpsca = selPsca.selectByPolicyNo(policyNo);
					st = xpsca.first();
					while ( st && M.cmps(policyNo, xpsca.get("policyNo"))==0 )	{
            
            Record pscaRec = getRecord(PostconcludeaddpremRecord.getRecord(PostconcludeaddpremBean.newInstance()), xpsca);
						PostconcludeaddpremBean pscaBean = PostconcludeaddpremRecord.getPostconcludeaddpremBean(pscaRec);			
						XTempList xext = polData.
						    selectExtrapremiumByExtraType(pscaBean.getPolicyNo(), pscaBean.getRiderType());
						// Only the first extrapremium row is checked, and only when its emRate
						// compares greater than the concluded em; rows failing the test leave
						// aarec unchanged.
						if ( xext.first() &&
							pscaBean.getPolicyNo().compareTo(xext.get("policyNo"))==0 &&
							xext.get("riderType").compareTo(pscaBean.getRiderType())==0 &&
							M.cmps(xext.get("emRate"), pscaBean.getEm())>0 )
						{
							if (RiderType.isLife(pscaBean.getRiderType()))			// Life
							{
								// This test matches the one above, so life rider fields are set
								// whenever the stored rate is greater than the concluded rate.
								if ( M.cmps(xext.get("emRate"), pscaBean.getEm())>0)
								{
									aarec.set("emRate",		pscaBean.getEm());
									aarec.set("epLife",		pscaBean.getEp_p());
									aarec.set("epYrLife",		pscaBean.getYears());
								}
							} else if (RiderType.isJp(pscaBean.getRiderType()))	// Jp
							{
								// For the Jp rider the concluded em goes to epTerm and ep_p to
								// epYrTerm; a later qualifying row of the same type overwrites
								// these fields.
								aarec.set("epTerm",		pscaBean.getEm());
								aarec.set("epYrTerm",		pscaBean.getEp_p());
							} else if (RiderType.isAcc1(pscaBean.getRiderType()) ||
							           RiderType.isAcc2(pscaBean.getRiderType()))				// Acc1 & Acc2
							{
								// Accident riders take accTime from em and accYear from
								// Insure.minAccYear, using the plan's endowment year at the
								// ordmast insured age.
								TLPlan tl = PlanSpec.getPlan(ordBean.getPlanCode());
								aarec.set("accTime",	pscaBean.getEm());
								aarec.set("accYear",		Insure.minAccYear(ordBean.getPayPeriod(), ageNow, tl.endowmentYear(ordBean.getInsuredAge())));
							}
							// These three fields are reset for every qualifying row, whatever its
							// rider type, including types that match none of the branches above.
							aarec.set("declineAcc",			"N");
							aarec.set("speRate",		M.clears('0',6));
							aarec.set("speYear",		M.clears('0',2));
						} // if ( xext.first() &&
						// Every matching row is visited before the single insert below, so aarec
						// ends up holding the fields of all qualifying riders.
						st = xpsca.next();
					}
					// One aatrans record is inserted per concluded case, into the month table
					// named by the converted year and the month characters of sysdate.
					try
					{
						// rec to bean
						AatransYYYYMMBean aatranBean = AatransYYYYMMRecord.getAatransYYYYMMBean(aarec);
						// bean do insert
						cunderwrite.insertAatransYYYYMM(user, year + sysdate.substring(4,6), aatranBean);
					}
					catch (Exception e) { throw new Exception("Insert Fail Filename aatrans Error No. : " + e.getMessage()); }
				}
			} // if (isConclude)
		} // !if (isCorrection)
	}
  /**
   * Copies each default field of the list's current row into rd by name and returns the same rd,
   * so the caller must pass a record whose layout has those field names.
   */
  Record getRecord(Record rd, XTempList out){
    ArrayList<String> field = out.getDefaultFields();
    for(String f: field){
      rd.set(f, out.get(f)); 
    }
    return rd;
  }
}
