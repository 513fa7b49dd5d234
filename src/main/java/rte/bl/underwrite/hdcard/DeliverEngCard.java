/*
 * Remote task that only appends a step row to hdcard_engprocess, holding the sequence number,
 * process ID 06, the cunderwrite system date and the employee name; no other file is read or
 * changed. Its parameter order is sequence number then employee name, the reverse of DeliverCard.
 */
package rte.bl.underwrite.hdcard;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class DeliverEngCard extends Mrte {
	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o,2);
	}
	public Object result(Object o) throws Exception {
		String[] param = (String[])o;
		String sequenceNo = param[0];
		String employeeName = param[1];
		deliverEngCard(sequenceNo, employeeName);
		return null;
	}
	
	public void deliverEngCard(String sequenceNo, String employeeName ) throws Exception {
		String date = DateInfo.sysDate("cunderwrite");
		Mrecord process = CFile.opens("cunderwrite", "hdcard_engprocess");
		process.set(' ');
		process.set("sequenceNo", sequenceNo);
		process.set("processID", "06");
		process.set("processDate", date);
		process.set("employeeName", employeeName);
		process.insert();
		
	}
}
