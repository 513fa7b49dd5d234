/*
 * Sets the remark of one job found by process, application number, send date and ps receive date,
 * taking seven strings with the month of the job file first.
 */
package rte.bl.underwrite.preunderwrite;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class UpdateJob extends Mrte{	
	
	public boolean paramOK(Object obj){
		return CheckParam.checkStringArray(obj,7); 
	}

	public Object result(Object obj)
	throws Exception{		
		String s[]=(String[])obj;
		String yymm=s[0];
		String appno=s[1];
		String process=s[2];
		String sendDate=s[3];
		String psReceive=s[4];
		String returnDate=s[5];
		String remark=s[6];
		return updateJob(yymm,appno,process,sendDate,psReceive,returnDate,remark);
	} 
	
	public boolean updateJob(String yymm,String appno,String process,String sendDate,String psReceive,String returnDate,String remark) throws Exception{
		Mrecord job=CFile.opens("job"+yymm+"@cunderwrite");
			// Index 1 is scanned from the process number and stops at another process. The first
			// full match is updated and its update result returned; false means none matched.
			job.start(1);
		boolean b=job.equalGreat(process);
		while(b && ((String)job.get("processNo")).equals(process)){
			if(((String)job.get("applicationNo")).equals(appno) && ((String)job.get("sendDate")).equals(sendDate) && ((String)job.get("psReceiveDate")).equals(psReceive)){
				job.set("remark",remark);
				return job.update();
			}
			b=job.next();
		}
		return false;
	}
}
