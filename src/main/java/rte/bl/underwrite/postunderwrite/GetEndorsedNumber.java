/*
 * Issues the next endorsement number. It reads the endorsedrun record for the two characters at
 * positions 2 to 4 of the system date and returns year followed by the current running value. It
 * then stores a copy with the running value advanced by `M.inc`. It returns an empty string and
 * writes nothing when no record exists for that year.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.EndorsedrunBean;
import layout.bean.cunderwrite.EndorsedrunRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.support.DateInfo;

public class GetEndorsedNumber{

	public static void main(String[] args){
		try{
			String bookNo = getEndorsed(UserInfo.getInstance());
			System.out.println(bookNo);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public static String getEndorsed(UserInfo user)throws Exception{
		String endNo = "";
		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		EndorsedrunBean runBean = cunderwrite.getEndorsedrun(user,DateInfo.sysDate().substring(2,4));
		if(runBean!=null){
			Record record = EndorsedrunRecord.getRecord(runBean);
			// The new bean is built from a record of the old one, so `updateEndorsedrun` receives
			// the unchanged bean and a separate bean with only the running value changed.
			EndorsedrunBean runBean_new = EndorsedrunRecord.getEndorsedrunBean(record);
			endNo = ""+runBean.getYear()+runBean.getRunning();
			runBean_new.setRunning(M.inc(runBean.getRunning()));
			try{
				cunderwrite.updateEndorsedrun(user,runBean,runBean_new);
			}catch(Exception e){
				// When the update fails the number is not returned; the caller gets an exception
				// carrying the underlying message.
				throw new Exception("Update Fail Filename endorsedrun Error No. : "+e.getMessage());
			}
		}
		return endNo;
	}
}
