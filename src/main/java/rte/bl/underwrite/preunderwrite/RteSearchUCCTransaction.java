/*
 * Lists the open UCC transactions of an underwriter, optionally for one application number only.
 * For each ucctran row it looks up the insured name and the matching job row. A transaction is
 * left out when its job row is missing or the job's psReceiveDate is not "00000000". Each kept row
 * becomes an Object array of application number, name, UCC text, send date, process number, seq
 * number, inYYMM and a vector of comment details.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectCommentYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUcctranCunderwrite;

import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.underwrite.ProcessText;

public class RteSearchUCCTransaction
	extends MrteUsr {
	public boolean paramOK(Object b) {
		return CheckParam.checkObjectArray(b, 2);
	}

	public Object result(Object b) throws Exception {
		System.out.println("CALL RteSearchUCCTransection");
		String bp[] = (String[])b;
		String employeeID = bp[0];
		String applicationNo = bp[1];

		Vector v = new Vector();
		Record r;

		CunderwriteCenter cc = new CunderwriteCenter();
		SelectUcctranCunderwrite se = new SelectUcctranCunderwrite();
		SelectCommentYYMMCunderwrite	sct = new SelectCommentYYMMCunderwrite();
		XTempList t;
		XTempList t2;
		t = se.selectByUnderwriter(employeeID);
		for (boolean i=t.first(); i; i=t.next()) {
			// A null applicationNo keeps transactions for every application.
			if (applicationNo == null || applicationNo.equals (t.get("applicationNo"))) {
				String name = "";
				String ucc = "";
				r = cc.getApplnYYMMRecordByApplicationNo (user,t.get("inYYMM") , t.get("applicationNo"));
				// The name stays "" when there is no application record, and the row is still
				// listed.
				if (r != null) {
					name = Prename.getFull (r.get("preName"))+
								 r.get("firstName")+"  "+
								 r.get("lastName");
				}

 				r = cc.getJobYYMMRecordByApplicationNo (user,t.get("inYYMM") , t.get("applicationNo"),t.get("seqNo"));
 				if (r != null) {
 					// Received jobs are skipped. When the job row is missing, the transaction
 					// is skipped as well.
 					if (r.get("psReceiveDate").equals ("00000000")) {	// not received yet
 						ucc = ProcessText.UCC_INFORM;
						// The second character of processNo picks the text: '2' gives execute, '3'
						// gives contact, otherwise inform.
						if (r.get("processNo").charAt(1)=='2') ucc = ProcessText.UCC_EXECUTE;
 						else if (r.get("processNo").charAt(1)=='3') ucc = ProcessText.UCC_CONTACT;
 					} else continue;
 				}
 				if (r == null) continue;
 				Vector comment = new Vector();
 				t2 = sct.selectBySeqNo (t.get("inYYMM") , t.get("applicationNo"),t.get("seqNo"));
 				// Comment details for the same application and seq number are collected in list
 				// order.
 				for (boolean k=t2.first(); k; k=t2.next()) comment.addElement(t2.get("detail"));
 				v.addElement (new Object[]{t.get("applicationNo"),name,ucc,r.get("sendDate"),r.get("processNo"),r.get("seqNo"),t.get("inYYMM"),comment});
 			}
		}
		return v;
	}
}
