/*
 * Records a supervisor's approval of an underwriting comment across four cunderwrite tables.
 * execute unpacks three flags, ten strings and the detail lines, runs approveCommentJob1, and
 * returns "OK" with 0, or the exception message with -1. The method updates conclude, then
 * consult, then in one case unwjobprocess, and lastly appends postcomment rows numbered after the
 * policy's last comment. Each bean it reads is turned into a record and back into a new bean, so
 * every update call gets both the old bean and the changed one.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.ConcludeBean;
import layout.bean.cunderwrite.ConcludeRecord;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.ConsultRecord;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostcommentRecord;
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

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

public class ApproveCommentJob1 implements TaskUsr
{
	UserInfo user;
	
   public Result execute( UserInfo user, Object par ) {
   	this.user=user;
      Result result = null;
      try {
      		if( !CheckParam.checkObjectArray( par, 3 ) )
      		return new Result("Invalid Parameter",-1);
      		Object obj[] = (Object[])par;
      		boolean [] deptFarm=(boolean[])obj[0];
      		String[] information = (String[])obj[1];
      		String[] detail = (String[])obj[2];
      		// deptFarm[0..2] become Correct, contacted and warnRange, and information[0..9] map in
      		// order to policyNo through superName.
      		approveCommentJob1( deptFarm[0],deptFarm[1],deptFarm[2],
            information[0],information[1],information[2],
            information[3],information[4],information[5],information[6],information[7],information[8],information[9], detail );
         
         result = new Result("OK",0);
      }
      catch( Exception e ) {
         result = new Result(e.getMessage(),-1);
      }
      return result;	
   }

   public void approveCommentJob1( boolean Correct, boolean contacted, boolean warnRange,
                              String policyNo, String receiveDate, String jobID, String seqNo, String processID, String employeeID, 
                              String processNoCorrection, String getPostStatus_Approve, String superID, String superName, String[] detail ) throws Exception
	{
   	    String sysdate = DateInfo.sysDate();
   	    
   		// All four tables are checked before anything is written, so a missing one aborts the job
   		// with no change made.
   		if( !DBFactory.isExist("unwjobprocess","cunderwrite") )
   			throw new Exception("Open Fail Unwjobprocess");
        if( !DBFactory.isExist("consult","cunderwrite") )
        	throw new Exception("Open Fail Consult");
        if( !DBFactory.isExist("conclude","cunderwrite") )
        	throw new Exception("Open Fail Conclude");
        if( !DBFactory.isExist("postcomment","cunderwrite") )
        	throw new Exception("Open Fail Postcomment");
        
        UnderwrtMsg Pmsg = new UnderwrtMsg("utility.underwrite.ProcessText", "utility.underwrite.ProcessID");
        
        CunderwriteCenter cunwCenter = new CunderwriteCenter();
        
        ConcludeBean	concBean =cunwCenter.getConcludeBeanByPolicyNo(user,policyNo);
        Record			concRec = ConcludeRecord.getRecord(concBean);
		// concNewBean is a separate copy built from the record, which lets concBean stay as the
		// old state passed to updateConclude.
		ConcludeBean	concNewBean = ConcludeRecord.getConcludeBean(concRec);     
        
		// With Correct the conclude type is replaced by processNoCorrection when it differs and
		// reserve becomes "*"; otherwise only an approved-conclude status sets reserve; with no
		// conclude bean this step is skipped.
		if( Correct )
		{
			if(concNewBean!=null){
			    if( M.cmps( concRec.get("concludeType"), processNoCorrection )!=0) concNewBean.setConcludeType(processNoCorrection);
			    concNewBean.setReserve( "*" );
			    try{
			    cunwCenter.updateConclude(user,concBean,concNewBean);
			    }catch(Exception e)
				{		
					throw new Exception("Update Fail Filename conclude Error No. : "+e.getMessage());
				}
			}
		}
		else if( M.cmps( getPostStatus_Approve, StatusID.APPROVED_CONCLUDE )==0 )
		{
			if(concNewBean!=null){
			    concNewBean.setReserve( "*" );
			    try{
			    cunwCenter.updateConclude(user,concBean,concNewBean);
			    }catch(Exception e)
				{		
					throw new Exception("Update Fail Filename conclude Error No. : "+e.getMessage());
				}
			}
		}        
        
		// Unlike the unwjobprocess lookup below, the consult lookup extends policyNo with
		// M.clears(' ', 9 - length), so the two lookups do not use the same key text.
		ConsultBean	consBean = cunwCenter.getConsultBeanBySeqNo(user,(policyNo+M.clears(' ',9-policyNo.length())),receiveDate,jobID,seqNo);
        Record		consRec = ConsultRecord.getRecord(consBean);
		ConsultBean consNewBean = ConsultRecord.getConsultBean(consRec);
		
		// commanderID is written on every call, while reserve "Y" and the remark are written only
		// when Correct is set.
		if(Correct) consNewBean.setReserve("Y");
		consNewBean.setCommanderID(superID);
		if( Correct )
		{
			// The remark starts with "M " and fixed text, then the process text for
			// processNoCorrection and the id itself in parentheses.
			if( M.cmps( consRec.get("processNo"), processNoCorrection )!=0 )
		        consNewBean.setRemark( M.stou("M \u0e2a\u0e23\u0e38\u0e1b\u0e1c\u0e25\u0e40\u0e1b\u0e47\u0e19")+Pmsg.getTextByID(processNoCorrection)+"("+processNoCorrection+")" );
		}
		
		try{
		cunwCenter.updateConsult(user,consBean,consNewBean);
		}catch(Exception e)
		{		
			throw new Exception("pdate Fail Filename consult Error No. : "+e.getMessage());
		}
		
		if( !warnRange )
		{
			if(Correct)
			{
				// consRec holds the values read before the consult update, so the comparison is
				// against the stored processNo; this update happens only when warnRange is false
				// and Correct is set.
				if( M.cmps( consRec.get("processNo"), processNoCorrection )!=0 )
			    {
			    	UnwjobprocessBean	unwBean = cunwCenter.getUnwjobprocessBySeqNo(user,policyNo,receiveDate,jobID,seqNo);
			        Record				unwRec = UnwjobprocessRecord.getRecord(unwBean);
					UnwjobprocessBean 	unwNewBean = UnwjobprocessRecord.getUnwjobprocessBean(unwRec);
			        // This remark uses the same fixed text without the "M " prefix and without the
			        // id in parentheses.
			        unwNewBean.setRemark( M.stou("\u0e2a\u0e23\u0e38\u0e1b\u0e1c\u0e25\u0e40\u0e1b\u0e47\u0e19")+Pmsg.getTextByID(processNoCorrection) );
			        try{
			        	cunwCenter.updateUnwjobprocess(user,unwBean,unwNewBean);
			        }catch(Exception e)
					{		
						throw new Exception("Update Fail Filename unwjobprocess Error No. : "+e.getMessage());
					}
			    }
			}
		}
        
		// When the policy has no comments, rdate stays today's date and seqno stays "0000", so
		// numbering continues from "0000".
		String seqno="0000", rdate=sysdate;
		SelectPostcommentCunderwrite selUwc = new SelectPostcommentCunderwrite();
		XTempList xtUwc = selUwc.selectByPolicyNo(policyNo);
		// walk to the last comment of this policy to continue its sequence
		if(xtUwc.first())
		{    
			// The loop leaves rdate and seqno holding the last comment listed for this policy.
			do{
				rdate = xtUwc.get("recordDate");
				seqno = xtUwc.get("sequenceNo");
			}while(xtUwc.next()&&xtUwc.get("policyNo").equals(policyNo));
		}
		// The sequence continues only when that last comment was recorded today; a comment from an
		// earlier day restarts numbering at "0001".
		seqno = rdate.equals( sysdate ) ? M.inc(seqno): "0001";

		// The new bean is built from the list with a fresh Postcomment template; the shared fields
		// set next stay the same for every row inserted, and only sequence number and detail
		// change.
		Record			uwcRec = xtUwc.getRecord(PostcommentRecord.getRecord(PostcommentBean.newInstance()));
		PostcommentRecord.getPostcommentBean(uwcRec);
		PostcommentBean	uwcNewBean = PostcommentRecord.getPostcommentBean(uwcRec);

		uwcNewBean.setPolicyNo(policyNo);
		uwcNewBean.setRecordDate(sysdate);
		uwcNewBean.setReceiveDate(receiveDate);
		uwcNewBean.setJobNo(jobID);
		uwcNewBean.setProcessID(processID);
		uwcNewBean.setWriteBy(employeeID);

		for( int i=0; i<detail.length;i++ )
		{
		    // Detail lines that M.itis finds to be all spaces are skipped and use no sequence
		    // number.
		    if( M.itis( detail[i], ' ' ) ) continue;
		    uwcNewBean.setSequenceNo(seqno);
		    uwcNewBean.setDetail(detail[i]);
        try{
		    cunwCenter.insertPostcomment(user,uwcNewBean);
        }catch(Exception e)
		{		
			throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
		}
		    // The same bean is inserted once per non-blank line, and seqno moves on with M.inc
		    // after each insert.
		    seqno=M.inc(seqno);
		}
		// A closing row with fixed text followed by superName in parentheses takes the next
		// sequence number, so two non-blank lines give three inserted rows.
		uwcNewBean.setSequenceNo(seqno);
		uwcNewBean.setDetail( M.stou("\u0e40\u0e2a\u0e19\u0e2d\u0e1c\u0e39\u0e49\u0e1a\u0e31\u0e07\u0e04\u0e31\u0e1a\u0e1a\u0e31\u0e0d\u0e0a\u0e32 (")+superName+")" );
		try{
		    cunwCenter.insertPostcomment(user,uwcNewBean);
			return;
		}catch(Exception e)
		{		
			throw new Exception("Insert Fail Filename postcomment Error No. : "+e.getMessage());
		}
    }
}
