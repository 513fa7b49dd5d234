/*
 * Returns the comment text attached to one processing step of an application, identified by yymm,
 * application number and sequence number. getDesc first confirms the step exists through
 * CunderwriteCenter. It then joins the detail field of every matching comment row with newlines
 * and trims the result.
 */
package rte.bl.underwrite.application;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectCommentYYMMCunderwrite;

import utility.cfile.XTempList;

public class GetComment extends MrteUsr {
	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj, 3);
	}
	
	public static void main(String[] s) throws Exception {
		new GetComment().result(new String[]{"6010","WAP057929","04"});	
	}
	
	public Object result(Object obj) throws Exception { 
		String[] ss = (String[]) obj;
		String yymm = ss[0]; 
		String app = ss[1];
		String seqNo = ss[2];
		return getDesc(yymm,app,seqNo);
		
	}
	public String getDesc(String yymm,String appNo,String seqNo) throws Exception {
		CunderwriteCenter xCenter = new CunderwriteCenter();
		Record r = xCenter.getJobYYMMRecordByApplicationNo(user,yymm,appNo,seqNo);	
		// A missing step calls exit with code 9 and a message before any comment is read.
		if(r==null) exit(M.stou("ไม่พบกระบวนการที่ระบุ"), 9);
		String comment = "";
		XTempList cr = new SelectCommentYYMMCunderwrite().selectBySeqNo(yymm,appNo,seqNo);
		for(boolean f=cr.first();f;f=cr.next()) comment+=cr.get("detail") + "\n";
		
		// Trimming drops the final newline, and with no comment rows the answer is an empty
		// string.
		return comment.trim();
					
	}
}
