/*
 * Rejects one pending post-underwriting job. execute unpacks eight string parameters and passes
 * them to rejectCaseJob, which checks that four cunderwrite tables exist and loads the job's
 * postunderwrt row. If dup starts with 'Y', it deletes the job's existing unwjobprocess rows;
 * otherwise it appends a REJECT_CASE process row after the job's last sequence number. It then
 * replaces any same-day rejectcase row for the job and, when dup is not 'Y', appends two
 * postcomment rows. The postunderwrt row is deleted last, so a failure at any earlier step leaves
 * the pending job in place, and any exception reaches the caller only as a Result with code -1.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.ArrayList;

import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.RejectcaseBean;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class RejectCaseJob implements TaskUsr {

	/**
	 * Session stored by execute and passed to every CunderwriteCenter call, so rejectCaseJob needs
	 * execute, or another setter of this field, to run first.
	 */
	UserInfo  user;
	
	public Result execute(UserInfo info, Object objParam) 
	{
		Result resultObj = null;
	    this.user  = info;
	    
	    try
		{
	    	// The parameter must be a String array of this length; its order is empId, polNo,
	    	// recvDate, jobNo, dup, detail, sendTo, cause.
	    	int NUM_ELEMENT= 8;
	        if (!CheckParam.checkStringArray(objParam, NUM_ELEMENT))
	            return new Result("Invalid Parameter", -1);
	        
	     	String[] tmp = (String[]) objParam;
	   	    
	     	this.rejectCaseJob(tmp[0],tmp[1],tmp[2],tmp[3],tmp[4],tmp[5],tmp[6],tmp[7]);
			
	   	    resultObj = new Result("OK", 0);
        }
		catch (Exception ex)
		{
			// Messages from rejectCaseJob, including its wrapped insert and delete errors, are
			// passed back unchanged with code -1.
			resultObj = new Result(ex.getMessage(), -1);
		}
		
		return resultObj;
	}

	public void rejectCaseJob(String empId,String polNo,String recvDate,String jobNo,String dup,String detail,String sendTo,String cause) throws Exception 
	{
		// One system date is reused as the process send date, the reject date and the comment
		// record date, so every row written by one call carries the same date.
		String				sysDate			= DateInfo.sysDate();
		
		// Each of the four tables is checked before anything is read or written; a missing one
		// stops the job with a message naming it.
		if (!DBFactory.isExist("postunderwrt", "cunderwrite"))
			throw new Exception("Open Fail Postunderwrt");

		if (!DBFactory.isExist("unwjobprocess", "cunderwrite"))
			throw new Exception("Open Fail Unwjobprocess");
		
		if (!DBFactory.isExist("postcomment", "cunderwrite"))
			throw new Exception("Open Fail Postcomment");
		
		if (!DBFactory.isExist("rejectcase", "cunderwrite"))
			throw new Exception("Open Fail Rejectcase");
		
		// Starting sequence value, kept when the job has no unwjobprocess rows and then passed
		// through M.inc.
		String				seqno			= "00"; 
		String				rdate			= sysDate;
		
		CunderwriteCenter	cunderwrite		= new CunderwriteCenter();
		
		SelectUnwjobprocessCunderwrite	selUnwjob		= new SelectUnwjobprocessCunderwrite();
		SelectPostcommentCunderwrite	selPostcomment	= new SelectPostcommentCunderwrite();
		
		// The job is looked up by all five key parts; a null result aborts before any row is
		// changed.
		PostunderwrtBean	postBean		= cunderwrite.getPostunderwrtByJobNo(user,empId,polNo,recvDate,jobNo);
		
		
		
		if (postBean == null) 
			throw new Exception("Get Fail Postunderwrt");
			
		RejectcaseBean		rjBean			= null;
		PostcommentBean		uwcBean			= null;
		
		UnwjobprocessBean	pcBean			= null;
		UnwjobprocessBean	unwBean			= null;
		
		// Only dup's first character is tested; an empty dup throws
		// StringIndexOutOfBoundsException, which execute reports as a failure.
		if (dup.charAt(0) == 'Y') 
		{
			// remove the job's existing process entries
			XTempList unwjobList = selUnwjob.selectByJobNo(postBean.getPolicyNo(), postBean.getReceiveDate(),postBean.getJobNo());
			// Walks the job's rows once; the key check stops it at a row of another job.
			for (boolean ok = unwjobList.first(); ok; ok = unwjobList.next()) 
			{
				if (M.cmps(unwjobList.get("referenceNo"),postBean.getPolicyNo()) != 0 || !unwjobList.get("receiveDate").equals(postBean.getReceiveDate()) || !unwjobList.get("jobNo").equals(postBean.getJobNo()))
	        		   break;
				
				// Copies the list's current row field by field into a fresh unwjobprocess record
				// so its key can be read through the bean.
				Record pcRecord = this.getRecord(UnwjobprocessRecord.getRecord(UnwjobprocessBean.newInstance()), unwjobList);
				pcBean = UnwjobprocessRecord.getUnwjobprocessBean(pcRecord);
				// The row is re-read by its full key and deleted only if it is still there; a
				// failed delete aborts the whole rejection.
				unwBean = cunderwrite.getUnwjobprocessBySeqNo(user, pcBean.getReferenceNo(), pcBean.getReceiveDate(), pcBean.getJobNo(), pcBean.getSeqNo());
	            if (unwBean != null) {
	              try {
	            	    cunderwrite.deleteUnwjobprocess(user, unwBean.getReferenceNo(), unwBean.getReceiveDate(), unwBean.getJobNo(), unwBean.getSeqNo());
	              }
	              catch (Exception e) {
	                throw new Exception("Delete Fail Filename unwjobprocess Error No. : " + e.getMessage());
	              }
	            }
			}
		}
		else 
		{
			seqno = "00";
			XTempList unwjobList = selUnwjob.selectByJobNo(postBean.getPolicyNo(), postBean.getReceiveDate(),postBean.getJobNo());
			// The trailing break makes this loop run at most once; it acts as an if that exits
			// early when the first row belongs to another job.
			while (unwjobList.first()) 
			{
				if (M.cmps(unwjobList.get("referenceNo"),postBean.getPolicyNo()) != 0 || !unwjobList.get("receiveDate").equals(postBean.getReceiveDate()) || !unwjobList.get("jobNo").equals(postBean.getJobNo()))
					break;
				
				// Advances through consecutive rows of the same job, so seqno ends as the seqNo of
				// the last matching row in list order.
				do 
				{
					seqno = unwjobList.get("seqNo");
				} while (unwjobList.next() 
						&& M.cmps(unwjobList.get("referenceNo"),postBean.getPolicyNo()) == 0 
						&& unwjobList.get("receiveDate").equals(postBean.getReceiveDate()) 
						&& unwjobList.get("jobNo").equals(postBean.getJobNo()));
				break;
			}
			
			seqno = M.inc(seqno);

			pcBean = UnwjobprocessBean.newInstance();
			pcBean.setReferenceNo(postBean.getPolicyNo());
			pcBean.setReceiveDate(postBean.getReceiveDate());
			pcBean.setJobNo(postBean.getJobNo());
			pcBean.setSeqNo(seqno);
			pcBean.setProcessNo(ProcessID.REJECT_CASE);
			pcBean.setSendDate(sysDate);
			// Dates not yet reached are stored as eight '0' characters.
			pcBean.setPsReceiveDate(M.clears('0',8));
			pcBean.setReturnDate(M.clears('0',8));
			pcBean.setRemark(detail);
			pcBean.setReserve(" ");
			
			try {
				cunderwrite.insertUnwjobprocess(user, pcBean);
			}
			catch (Exception e) {
				throw new Exception("Insert Fail Filename unwjobprocess Error No. : " + e.getMessage());
			}
		}
		
		// An existing rejectcase for this employee, job and today's date is deleted so the insert
		// below replaces it.
		rjBean = cunderwrite.getRejectcase(user, postBean.getEmployeeID(), sysDate, postBean.getPolicyNo(), postBean.getReceiveDate(), postBean.getJobNo());
		
		if (rjBean != null) 
		{
			cunderwrite.deleteRejectcase(user, rjBean.getEmployeeID(), rjBean.getRejectDate(), rjBean.getPolicyNo(), rjBean.getReceiveDate(), rjBean.getJobNo());
		}
		
		rjBean = RejectcaseBean.newInstance();
		rjBean.setEmployeeID(postBean.getEmployeeID());
		rjBean.setRejectDate(sysDate);
		rjBean.setPolicyNo(postBean.getPolicyNo());
		rjBean.setReceiveDate(postBean.getReceiveDate());
		rjBean.setJobNo(postBean.getJobNo());
		rjBean.setPreName(postBean.getPreName());
		rjBean.setFirstName(postBean.getFirstName());
		rjBean.setLastName(postBean.getLastName());
		rjBean.setRejectTo(sendTo);
		rjBean.setCause(cause);
        
		try 
		{
			cunderwrite.insertRejectcase(user, rjBean);
		}
		catch (Exception e) 
		{
			throw new Exception("Insert Fail Filename rejectcase Error No. : " + e.getMessage());
		}
		
		if (dup.charAt(0) != 'Y') 
		{
			seqno = "0000";
			rdate = sysDate;
			XTempList postcommentList = selPostcomment.selectByPolicyNo(postBean.getPolicyNo());
			// Same single-pass pattern as the process rows: rdate and seqno end as the recordDate
			// and sequenceNo of the last comment row for the policy.
			while (postcommentList.first()) 
			{
				if (!postcommentList.get("policyNo").equals(postBean.getPolicyNo()))
					break;
				
				do 
				{
					rdate = postcommentList.get("recordDate");
					seqno = postcommentList.get("sequenceNo");
				} while (postcommentList.next() && postcommentList.get("policyNo").equals(postBean.getPolicyNo()));
				break;
			}
			
			// Comment numbers restart per record date: if the last comment was made today, the
			// next number follows it; otherwise numbering starts at "0001". For example, a last
			// comment dated yesterday with "0007" gives "0001". With no comments, rdate stays
			// sysDate and "0000" is incremented.
			seqno = rdate.equals(sysDate) ? M.inc(seqno) : "0001";
			uwcBean = PostcommentBean.newInstance();
			uwcBean.setPolicyNo(postBean.getPolicyNo());
			uwcBean.setRecordDate(sysDate);
			uwcBean.setSequenceNo(seqno);
			uwcBean.setReceiveDate(postBean.getReceiveDate());
			uwcBean.setJobNo(postBean.getJobNo());
			uwcBean.setProcessID(ProcessID.REJECT_CASE);
			uwcBean.setDetail(detail);
			uwcBean.setWriteBy(postBean.getEmployeeID());
			
			try {
				cunderwrite.insertPostcomment(user, uwcBean);
			} 
			catch (Exception e) 
			{
				throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage());
			}
			
			// The second comment reuses the same bean, with the next sequence number and the cause
			// behind a fixed label.
			seqno = M.inc(seqno);
			uwcBean.setSequenceNo(seqno);
			uwcBean.setDetail("สาเหตุ " + cause);
			
			try 
			{
				cunderwrite.insertPostcomment(user, uwcBean);
			} 
			catch (Exception e) 
			{
				throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage());
			}
		}
		
		try
		{
			// Runs in both branches; if it fails, the process, rejectcase and comment rows already
			// written stay in place.
			cunderwrite.deletePostunderwrt(user, postBean.getEmployeeID(), postBean.getPolicyNo(), postBean.getReceiveDate(), postBean.getJobNo());
		} 
		catch (Exception e) 
		{
			throw new Exception("Delete Fail Filename postunderwrt Error No. : " + e.getMessage());
		}
	}

	/**
	 * Copies every default field of the list's current row into record by field name, so record's
	 * layout must contain those names.
	 */
	Record getRecord(Record record, XTempList out) 
	{
	    ArrayList<String> field = out.getDefaultFields(); 
	    for (String f : field)
	      record.set(f, out.get(f));
	    return record;
	}
  
}
