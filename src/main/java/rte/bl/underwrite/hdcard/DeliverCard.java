/*
 * Remote task that records the delivery of a card. It sets the hdcard_replace row for the sequence
 * number to status D. It then inserts an hdcard_process row with the deliver process ID, the
 * cunderwrite system date and the employee name. The parameters arrive as employee name first,
 * then sequence number.
 */
package rte.bl.underwrite.hdcard;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.hdcard.HdCardText;

public class DeliverCard extends Mrte {
	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 2);
	}
	public Object result(Object o) throws Exception {
		String[] param = (String[])o;
		String employeeName = param[0];
		String sequenceNo = param[1];
		deliverCard(employeeName, sequenceNo);
		return null;
	}
	
	
	public void deliverCard(String employeeName, String sequenceNo) throws Exception {
		System.out.println("Sequence ="+sequenceNo);
		Mrecord replace = CFile.opens("cunderwrite", "hdcard_replace");
		Mrecord process = CFile.opens("cunderwrite", "hdcard_process");
        // An unknown sequence number throws before any row is changed.
        if(!replace.equal(sequenceNo)) {
        	throw new RteException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"), 9);
        }
		// Status D takes the request out of GetReplaceList, which lists only status N rows.
		replace.set("status", "D");
		CFile.update(replace);
		
		
		// update process file
		process.set(' ');
		process.set("sequenceNo", sequenceNo);
		process.set("processID", HdCardText.PC_DELIVER);
		process.set("processDate", DateInfo.sysDate("cunderwrite"));
		process.set("employeeName", employeeName);
		CFile.insert(process);
	}
}
