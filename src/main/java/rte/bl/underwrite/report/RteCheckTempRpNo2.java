/*
 * Performs the same lookup as the string-input variant but reads the files directly through
 * cursors. in[0] holds the 9-character application number followed by the temporary receipt
 * number, which is trimmed. in[1] is the policy number. dsubmit is positioned on the application's
 * temporary policy number and walked while that number matches. Distinct rpNo values other than
 * tmpNo go into a keyed temp file used as a set. trpctrl is then walked the same way by policy
 * number, appending rpNo values without deduplication.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.NewTransactionClient;

public class RteCheckTempRpNo2 implements Task {
	String app,tmpNo,policyNo;
	Mrecord rec;
	TempFile temp;
	Vector tempRpNos = new Vector();
	
	public Result execute(Object obj){
		String[] in = (String[])obj;
		app = in[0].substring(0,9);
		tmpNo = in[0].substring(9).trim();
		policyNo = in[1];
		try {
			getData();
		} catch (Exception e) {
			return new Result (e.getMessage(),-1);
		}
		if (tempRpNos.size()!= 0) 
			return new Result(tempRpNos,1);
		else
			return new Result(tempRpNos,0);
	}
	void getData() throws Exception {
		System.out.println(">>> Get Data <<<");
		Mrecord dsubmit = Masic.opens("dsubmit@cbranch");
		boolean eof = false;
		// Index 1 must be selected before equal, since equal and next search and walk in the order
		// of the current index.
		dsubmit.start(1);
		TempFile tempRpNo = new TempFile(new String[]{"tempRpNo"},new int[]{12});
		tempRpNo.setNoOfKey(1);
		tempRpNo.setKey(0,new String[]{"tempRpNo"});
		
		Vector vector = NewTransactionClient.searchByApplicationNo(app);
		if  (!vector.isEmpty()){
			Record record = (Record)vector.elementAt(1);
			eof = dsubmit.equal(record.get("tempPolicyNo"));
			// next runs on past the matching key, so the loop also stops as soon as tempPolicyNo
			// differs from the application's value.
			while (eof && (record.get("tempPolicyNo").compareTo(dsubmit.get("tempPolicyNo"))==0)) {
					if (((tmpNo.compareTo(dsubmit.get("rpNo"))) != 0 && !tempRpNo.equal(dsubmit.get("rpNo")))) {
							tempRpNo.newRecord();
							tempRpNo.set("tempRpNo",dsubmit.get("rpNo"));
							tempRpNo.add();
					}
				eof = dsubmit.next();
			}
			eof = tempRpNo.first();
			while (eof) {
					tempRpNos.add(tempRpNo.get("tempRpNo"));
					eof = tempRpNo.next();
			}
			Mrecord trpctrl = CFile.opens("trpctrl@receipt");
			// Index 3 is the one searched by policyNo; the loop below stops once policyNo stops
			// matching.
			trpctrl.start(3);
			eof = trpctrl.equal(policyNo);
			while (eof && (M.cmps(trpctrl.get("policyNo"),policyNo)==0)) {
				if (M.cmps(tmpNo,trpctrl.get("rpNo")) != 0){
					tempRpNos.add(trpctrl.get("rpNo"));
					}
				eof = trpctrl.next();
			}
		} else throw new Exception(M.stou("File not found !!"));
	}
}
