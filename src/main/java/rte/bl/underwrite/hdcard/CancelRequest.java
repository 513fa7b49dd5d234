/*
 * Remote task that cancels a card replacement request. It marks the hdcard_replace row with status
 * C and adds an hdcard_process row for the cancel step. It also lowers noOfTime on the policy's
 * hdcard_card2543 row when one exists. An unknown sequence number raises an RteException before
 * anything is changed.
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
import utility.underwrite.hdcard.RemoteText;

public class CancelRequest extends Mrte {
	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 2);
	}
	public Object result(Object o) throws Exception {
		String[] param = (String[])o;
		String sequenceNo = param[0];
		String employeeName = param[1];
		cancelRequest(sequenceNo, employeeName);
		return null;
	}
	
	public void cancelRequest(String sequenceNo, String employeeName) throws Exception {
		Mrecord replace = CFile.opens("cunderwrite","hdcard_replace");
		if(!replace.equal(sequenceNo)) {
			throw new RteException(RemoteText.NOT_FOUND_REQUEST, 9);
		}
		// DailyRequest and GetAllFreeCard skip status C, so a cancelled request drops out of both
		// lists.
		replace.set("status", "C");
		CFile.update(replace);
		
		Mrecord process = CFile.opens("cunderwrite", "hdcard_process");
		Mrecord card2543 = CFile.opens("cunderwrite", "hdcard_card2543");
		// Resets the record buffer before the fields below are filled, so nothing is left over
		// from an earlier record.
		process.set(' ');
		process.set("sequenceNo", sequenceNo);
		process.set("processID", HdCardText.PC_CANCEL);
		process.set("processDate", DateInfo.sysDate());
		process.set("employeeName", employeeName);
		// The counter is lowered only for a policy that has a card2543 row; other policies just
		// get the process row.
		if(card2543.equal(replace.get("policyNo"))) {
			card2543.set("noOfTime", M.dec(card2543.get("noOfTime")));
			CFile.update(card2543);
		}
		CFile.insert(process);
	}
}
