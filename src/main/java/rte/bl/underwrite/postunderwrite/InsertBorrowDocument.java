/*
 * Records documents borrowed against an underwriting application and queues the matching job
 * steps. The result method unpacks three parameters: a string array of six or seven fields (the
 * seventh is the section), a Vector of String[] document rows, and a suffix that is appended to
 * each job-step remark. If the application has an open post-underwriting job, each document gets
 * an unwjobprocess row and a document row, and the post job goes to WAITING. Otherwise each
 * document gets a row in the monthly job table and a document row, and the pre-underwriting job
 * goes to WAITING. When a section is given, type "1" documents also get a docborrow row in
 * srvservice.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.DocumentBean;
import layout.bean.cunderwrite.DocumentRecord;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.PreunderwrtRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;
import layout.bean.srvservice.DocborrowBean;
import layout.bean.srvservice.DocborrowRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.POSData;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.service.BorrowDate;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtJob;

public class InsertBorrowDocument extends MrteUsr {
	static final long serialVersionUID = 25550720001L;
	public InsertBorrowDocument() {
	}

	public boolean paramOK (Object ob) {
		// The parameter must be an Object array of exactly three elements, checked by CheckParam.
		return CheckParam.checkObjectArray (ob,3);
	}
	
	@Override
	public Object result (Object param) throws Exception  {
		Result result = null; 
		try{
			if (!CheckParam.checkObjectArray(param,3))
				return new Result ("Invalid Parameter",-1);
			Object [] obj = (Object [])param;
			String [] str = (String [])obj[0];
			// With six strings the section is passed as an empty string.
			if(str.length == 6)
			{
				insertBorrowDocument (str[0], str[1], str[2], str[3], str[4], str[5], "", (Vector)obj[1],(String)obj[2]);
			}
			else if(str.length == 7)
			{ insertBorrowDocument (str[0], str[1], str[2], str[3], str[4], str[5], str[6], (Vector)obj[1],(String)obj[2]);
			}
			else
			{
				return new Result ("Invalid Parameter",-1);
			}
			// OK is returned only when insertBorrowDocument finishes; any exception it throws
			// becomes a Result carrying its message and code -1.
			result = new Result("OK",0);
		} catch (Exception e)  {
			result= new Result (e.getMessage(), -1);
		} 
		return result;		
	}
	
	public void insertBorrowDocument (String fromType, String employeeID, 
		String applicationNo, String uwReceiveDate, String jobNo, String remark,String section, Vector v,String rm) throws Exception {
		CunderwriteCenter unw = new CunderwriteCenter();
		System.out.println("===== insertBorrowDocument =====");
		System.out.println("frmmType : "+fromType);
		String sysdate = DateInfo.sysDate();
		// seqno is incremented before each insert, so new rows follow the last sequence number
		// read from the existing rows.
		String seqno = "00";
	
		boolean uok;
		Record fpc;
		Record fpre;
		Record fpost;
		Record fdoc;
		Record fdocb;
		
		JobYYMMBean ojobBean;
		JobYYMMBean njobBean;
		PostunderwrtBean opostBean;
		PostunderwrtBean npostBean;
		PreunderwrtBean opreBean;
		PreunderwrtBean npreBean;

		// The document table is needed by both the post and the pre path, so it is checked before
		// either runs.
		if(! DBFactory.isExist("document","cunderwrite"))
		{
			throw new Exception("Open Fail Document");
		}
		
		
		// continue the sequence after the last existing job process
		if(fromType.charAt(0) == 'S')
		{	
			if (!DBFactory.isExist("postunderwrt", "cunderwrite"))
			{
				throw new Exception("Open Fail Postunderwrt");
			}
			if (!DBFactory.isExist("unwjobprocess", "cunderwrite"))
			{
				throw new Exception("Open Fail Unwjobprocess");
			}	
			SelectUnwjobprocessCunderwrite sel_unwjob = new SelectUnwjobprocessCunderwrite();
			// The loop keeps the seqNo of the row last in the list's order. When fromType does not
			// start with 'S', the post path numbers from "00". charAt(0) throws on an empty
			// fromType.
			XTempList xfpc = sel_unwjob.selectBySeqNo(applicationNo.trim(),uwReceiveDate,jobNo);
			uok = xfpc.first();
			while(uok)
			{
				seqno = xfpc.get("seqNo");
				uok = xfpc.next();
			}
			
			
		}
		// A null record means the application has no post-underwriting job for this job number.
		fpost = unw.getPostunderwrtRecordByJobNo(user,employeeID,applicationNo.trim(),uwReceiveDate,jobNo);
		// job-process and document rows here only for an open post-underwriting job; the
		// pre-underwriting path below writes its own
		if(fpost != null && !UnderwrtJob.isConclude(fpost.get("postStatus")))
		for(int i=0;i<v.size();i++)
		{ 
			// Each element holds s[0] document number, s[1] document type, s[2] to s[4] name
			// parts, s[5] return status and, for type "1" rows with a section, s[6] policy type.
			String [] s = (String[])v.elementAt(i);
		   	seqno = M.inc(seqno);
		   	fpc = UnwjobprocessRecord.getRecord(UnwjobprocessBean.newInstance());
		   	fpc.set (' ');
		   	fpc.set ("referenceNo",applicationNo);
		   	fpc.set ("receiveDate",uwReceiveDate);
		   	fpc.set ("jobNo",jobNo);
		   	fpc.set ("seqNo",seqno);
			fpc.set ("processNo", getProcessID(s[1]));
			fpc.set ("sendDate", sysdate);
			// Zero-filled eight-character dates mark a step not yet received or returned.
			fpc.set ("psReceiveDate", M.clears('0',8));
			fpc.set ("returnDate", M.clears('0',8));
			// The step remark is the document number followed by the caller's rm suffix.
			fpc.set ("remark", s[0]+rm);
		
			UnwjobprocessBean unwBean = UnwjobprocessRecord.getUnwjobprocessBean(fpc);
			// The insert error is rethrown with the table name, so result reports which write
			// failed.
			try{unw.insertUnwjobprocess(user,unwBean);} catch (Exception ex) {
				throw new Exception("Insert Fail Filename unwjobprocess Error No. : "+ex.getMessage());
			}	
		
			// insert document
		 	fdoc = DocumentRecord.getRecord(DocumentBean.newInstance());
		 	fdoc.set (' ');
			fdoc.set ("employeeID", employeeID);
			fdoc.set ("documentNo", s[0]);
			fdoc.set ("documentType", s[1]);
			fdoc.set ("borrowDate", sysdate);
			fdoc.set ("borrowNo", M.clears('0',8));
			fdoc.set ("departCode", section);
			fdoc.set ("preName", s [2]);
			fdoc.set ("firstName", s [3]);
			fdoc.set ("lastName", s [4]);
			fdoc.set ("status", "N");
			fdoc.set ("docReceiveDate", M.clears('0',8));
			fdoc.set ("docReturnDate", M.clears('0',8));
			fdoc.set ("remark", remark);
			fdoc.set ("referenceNo", applicationNo);
			fdoc.set ("receiveDate", uwReceiveDate);
			fdoc.set ("jobNo", jobNo);
			fdoc.set ("seqNo", seqno);
			fdoc.set ("returnStatus",s[5]);
		
			DocumentBean docBean = DocumentRecord.getDocumentBean(fdoc);
			try{unw.insertDocument(user,docBean);} catch (Exception ex) {
				throw new Exception("Insert Fail Filename document Error No. : "+ex.getMessage());
			}	
		}
						
		// A missing post-underwriting job, or one that is concluded, sends the borrow to the
		// pre-underwriting path; otherwise only the post job's status changes.
		// no open post-underwriting job: record the borrow against the pre-underwriting job
		if(fpost == null || UnderwrtJob.isConclude(fpost.get("postStatus")))
		{
			if(! DBFactory.isExist("preunderwrt", "cunderwrite"))
			{
				throw new Exception("Open Fail Preunderwrt");
			}
			System.out.println("Pre ReceiveDate - " + uwReceiveDate);	
			// The table name is built from the first four characters of uwReceiveDate, so
			// "25510513" checks table "job2551".
			if(! DBFactory.isExist("job"+uwReceiveDate.substring(0,4),"cunderwrite"))
			{
				throw new Exception("Open Fail JobYYMM");
			}			
			
			// These rows override any sequence number found in the 'S' branch, because seqno is
			// reassigned to each row's seqNo.
			XTempList xfpc = unw.selectJobYYMMByApplicationNo(uwReceiveDate.substring(0,4),applicationNo);
		 	fpc = JobYYMMRecord.getRecord(JobYYMMBean.newInstance());
			
			uok = xfpc.first();
			while(uok)
	    	{
				seqno = xfpc.get("seqNo");
				System.out.println("Check Found - " + xfpc.get("psReceiveDate")+" "+xfpc.get("seqNo")+ " "+ xfpc.get("processNo"));
				// Only UCC inform or execute steps are touched, and only while their psReceiveDate
				// is still zero-filled. These are stamped with today's date.
				if(xfpc.get("processNo").compareTo(ProcessID.UCC_INFORM)==0 || xfpc.get("processNo").compareTo(ProcessID.UCC_EXECUTE)==0)
				
				{
					if(M.itis(xfpc.get("psReceiveDate"),'0'))
					{
						// the old and new beans come from the row just read
						xfpc.getRecord(fpc);
						ojobBean = JobYYMMRecord.getJobYYMMBean(fpc);
						fpc.set("psReceiveDate",DateInfo.sysDate());
						njobBean = JobYYMMRecord.getJobYYMMBean(fpc);
						unw.updateJobYYMM(user,uwReceiveDate.substring(0,4),ojobBean,njobBean);
					}										
				}
				fpc.set("remark",remark+rm);
				uok = xfpc.next();
				}
				
			// The job rows here are keyed by applicationNo in the monthly table instead of
			// referenceNo, receiveDate and jobNo. The document rows match the post path.
			for(int i=0;i<v.size();i++)
			{ 
					String [] s = (String[])v.elementAt(i);
			   	seqno = M.inc(seqno);
			   	fpc = JobYYMMRecord.getRecord(JobYYMMBean.newInstance());
			   	fpc.set (' ');
			   	fpc.set ("applicationNo",applicationNo);
			   	fpc.set ("seqNo",seqno);
				fpc.set ("processNo", getProcessID(s[1]));
				fpc.set ("sendDate", sysdate);
				fpc.set ("psReceiveDate", M.clears('0',8));
				fpc.set ("returnDate", M.clears('0',8));
				fpc.set ("remark", s[0]+rm);
			
				JobYYMMBean jobBean = JobYYMMRecord.getJobYYMMBean(fpc);
				try{unw.insertJobYYMM(user,uwReceiveDate.substring(0,4),jobBean);} catch (Exception ex) {
					throw new Exception("Insert Fail Filename jobYYMM Error No. : "+ex.getMessage());
				}	
				
				// insert document
			 	fdoc = DocumentRecord.getRecord(DocumentBean.newInstance());
			 	fdoc.set (' ');
				fdoc.set ("employeeID", employeeID);
				fdoc.set ("documentNo", s[0]);
				fdoc.set ("documentType", s[1]);
				fdoc.set ("borrowDate", sysdate);
				fdoc.set ("borrowNo", M.clears('0',8));
				fdoc.set ("departCode", section);
				fdoc.set ("preName", s [2]);
				fdoc.set ("firstName", s [3]);
				fdoc.set ("lastName", s [4]);
				fdoc.set ("status", "N");
				fdoc.set ("docReceiveDate", M.clears('0',8));
				fdoc.set ("docReturnDate", M.clears('0',8));
				fdoc.set ("remark", remark);
				fdoc.set ("referenceNo", applicationNo);
				fdoc.set ("receiveDate", uwReceiveDate);
				fdoc.set ("jobNo", jobNo);
				fdoc.set ("seqNo", seqno);
				fdoc.set ("returnStatus",s[5]);
			
				DocumentBean docBean = DocumentRecord.getDocumentBean(fdoc);
				try{unw.insertDocument(user,docBean);} catch (Exception ex) {
					throw new Exception("Insert Fail Filename document Error No. : "+ex.getMessage());
				}	
			}

			// If no pre-underwriting record matches the employee and application, no status is
			// changed and no error is raised.
			fpre = unw.getPreunderwrtRecordByEmployeeIDApplication(user,employeeID,applicationNo);
			if(fpre != null)
			{
				opreBean =	PreunderwrtRecord.getPreunderwrtBean(fpre);
				fpre.set("jobStatus",StatusID.WAITING);
				npreBean =	PreunderwrtRecord.getPreunderwrtBean(fpre);
				try{unw.updatePreunderwrt(user,opreBean,npreBean);} catch (Exception ex) {
					throw new Exception("Update Fail Filename preunderwrt Error No. : "+ex.getMessage());
				}
			}	
		}
		else
		{
			// The old bean is taken before the status fields change and the new one after, so the
			// update can match the stored row.
			opostBean =	PostunderwrtRecord.getPostunderwrtBean(fpost);
			fpost.set("postStatus",StatusID.WAITING);
			fpost.set("postStatusDate",sysdate);
			npostBean =	PostunderwrtRecord.getPostunderwrtBean(fpost);
			try{unw.updatePostunderwrt(user,opostBean,npostBean);} catch (Exception ex) {
				throw new Exception("Update Fail Filename postunderwrt Error No. : "+ex.getMessage());
			}
	
		}
		
		
	
		// The service-side borrow is recorded only when section is not all blanks.
		if(!M.itis(section,' '))
		{
			POSData pos = new POSData();
			if(! DBFactory.isExist("docborrow", "srvservice"))
			{
				throw new Exception("Open Fail Docborrow@service");
			}
		
			for(int i=0;i<v.size();i++)
			{ 
				String [] s = (String[])v.elementAt(i);
				// Only type "1" documents, which map to BORROW_OLD_POLICY, produce a docborrow
				// row.
				if(s[1].equals("1"))
				{
					fdocb = DocborrowRecord.getRecord(DocborrowBean.newInstance());
					fdocb.set ('0');
					// The borrower ID must begin with "900". An ID such as "1230455" becomes
					// "9000455", and one already starting with "900" is kept.
					if(M.match(3, employeeID, 0, "900",0))
						fdocb.set ("borrowID",employeeID);
					else
						fdocb.set ("borrowID","900"+employeeID.substring(3));
					fdocb.set ("divisionCode",section);
					fdocb.set ("policyType",s[6]);
					fdocb.set ("policyNo",s[0]);
					// The reason is "20" when the return status is "Y" and "21" otherwise.
					if(s[5].equals("Y"))
						fdocb.set ("reason","20");
					else
						fdocb.set ("reason","21");
					fdocb.set ("returnStatus",s[5]);
					fdocb.set ("statusBorrow"," ");
					// The borrow date comes from BorrowDate, not from the sysdate used for the
					// underwriting rows.
					fdocb.set ("borrowDate",BorrowDate.borrowDate());
					DocborrowBean docBean = DocborrowRecord.getDocborrowBean(fdocb);	
					try{pos.insertDocborrow(user,docBean);} catch (Exception ex) {
						throw new Exception("Insert Fail Filename docborrow Error No. : "+ex.getMessage());
					} 
				}
			}
			

		}
	}

	/**
	 * Types "1", "2" and "3" map to their borrow processes. Any other string maps to
	 * BORROW_REFUSE, and a null type throws.
	 */
	public String getProcessID (String type)	{
		if(type.equals("1"))
			return ProcessID.BORROW_OLD_POLICY;
		else if (type.equals("2")) 
			return ProcessID.BORROW_CLAIM_DOCUMENT;
		else if (type.equals("3")) 
			return ProcessID.BORROW_IC;
		return ProcessID.BORROW_REFUSE;
	}

	/**
	 * Runs insertBorrowDocument once for fromType "S" with one sample type "2" document and a null
	 * section and suffix, then prints any exception message.
	 */
	public static void main (String [] args) {
		try {
			Vector v = new Vector();
			v.add(new String[]{"0251F23796", "2", "นส.", "สมหญิง", "ใจดี", "Y"});
			for(int i=0;i<v.size();i++)
				System.out.println(v.elementAt(i));
			new InsertBorrowDocument().insertBorrowDocument ("S","9000455", "21370512", "25510513"
				,"13","0251F23796",null,v,null);
		} catch (Exception ex)  {
			System.out.println (ex.getMessage());
		}
	}
}
