/*
 * Records underwriting post-comment lines for a policy. execute unpacks an Object[] holding a
 * String[] header and a Vector of detail lines. insertPostCommentFile then reads the policy's
 * existing comments to find where the numbering stops, and inserts one postcomment row per detail
 * line with consecutive sequence numbers. Any exception becomes a Result with code -1 and the
 * exception message.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostcommentRecord;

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

public class InsertPostCommentFile implements TaskUsr
{
	/**
	 * Caller identity passed to every insert. execute sets it, so a direct call to
	 * insertPostCommentFile uses whatever value was set before.
	 */
	UserInfo user;

	public Result execute(UserInfo user, Object param)
	{
		this.user = user;
		Result result = null;
		try
		{
			if (!CheckParam.checkObjectArray(param, 2))
			{
				return new Result("Invalid Parameter", -1);
			}
			Object[] args = (Object[]) param;
			// args[0] must hold at least five strings in the order policy number, receive date,
			// job ID, process ID and employee ID; args[1] holds the detail lines, each of which
			// must be a String.
			String[] values = (String[]) args[0];
			Vector details = (Vector) args[1];
			insertPostCommentFile(values[0], values[1], values[2], values[3], values[4], details);
			// An empty detail vector inserts nothing but still reports OK.
			result = new Result("OK", 0);
		}
		catch (Exception e)
		{
			result = new Result(e.getMessage(), -1);
		}
		return result;
	}

	public void insertPostCommentFile(String policyNo, String receiveDate, String jobID, 
			String processID, String employeeID, Vector vdetail) throws Exception
	{		
		if (!DBFactory.isExist("postcomment", "cunderwrite"))
		{
			throw new Exception("Open Fail Postcomment");
		}		
		CunderwriteCenter cunwCenter = new CunderwriteCenter();
		SelectPostcommentCunderwrite selPostCom = new SelectPostcommentCunderwrite();
		
		XTempList xtPostCom = selPostCom.selectByPolicyNo(policyNo);
		String sysdate = DateInfo.sysDate();
		String seqno = "0000";
		String rdate = sysdate;
		// The loop walks to the last selected row whose policyNo matches, so rdate and seqno end
		// as the latest stored date and sequence; with no rows they keep today and "0000".
		if (xtPostCom.first())
		{
			do
			{
				rdate = xtPostCom.get("recordDate");
				seqno = xtPostCom.get("sequenceNo");
			} 
			while (xtPostCom.next() && xtPostCom.get("policyNo").equals(policyNo));
		}
			
			// Same day continues the sequence (for example "0003" becomes the next value via
			// M.inc), as does a policy's first comment; a different day restarts at "0001".
			seqno = (rdate.equals(sysdate))? M.inc(seqno): "0001";
			
			// The row template is filled from the cursor's current row, and the header fields
			// below then overwrite it; only sequenceNo and detail change between inserted lines.
			Record postComRec = xtPostCom.getRecord(PostcommentRecord.getRecord(PostcommentBean.newInstance()));
			PostcommentBean postComBean = PostcommentRecord.getPostcommentBean(postComRec);
		
			postComBean.setPolicyNo(policyNo);
			postComBean.setRecordDate(sysdate);
			postComBean.setReceiveDate(receiveDate);
			postComBean.setJobNo(jobID);
			postComBean.setProcessID(processID);
			postComBean.setWriteBy(employeeID);
			
			// Each line takes the next number: starting from s, three lines get s, M.inc(s) and
			// M.inc(M.inc(s)). A failing insert stops the loop after the earlier lines have been
			// inserted.
			for (int i=0; i<vdetail.size(); i++)
			{
				postComBean.setSequenceNo(seqno);
				postComBean.setDetail((String)vdetail.elementAt(i));
				try
				{
					cunwCenter.insertPostcomment(user, postComBean);
				}
				catch (Exception e)
				{
					throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage());
				}
				System.out.println(seqno);
				seqno = M.inc(seqno);
			}
	}
}
