/*
 * Records one UCC step for an application in the month files named by inYymm. It finds the next
 * seqNo among the application's job rows and inserts a job row whose process number depends on
 * type. It then inserts a ucctran row linking the underwriter and ucc to that seqNo, and one
 * comment row per line of text. The three files share applicationNo and seqNo.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class RteSaveUCCTransaction extends Mrte {
	public boolean paramOK(Object obj) {
		return CheckParam.checkObjectArray(obj, 7);
	}

	public Object result(Object obj) throws Exception {
		System.out.println("CALL RteSaveUCCTransection");
		Object[] list = (Object[]) obj;
		String applicationNo = (String) list[0];
		String inYymm = (String) list[1];
		String type = (String) list[2];
		String underwriter = (String) list[3];
		String ucc = (String) list[4];
		String remark = (String) list[5];
		Vector comment = (Vector) list[6];

		System.out.println(applicationNo + " " + inYymm + " " + type
				+ " " + comment.size()); 

		Mrecord file = CFile.opens("job" + inYymm + "@cunderwrite");
		Mrecord file2 = CFile.opens("comment" + inYymm + "@cunderwrite");
		Mrecord ucctran = CFile.opens("ucctran@cunderwrite");

		String seqNo = "01";
		String processNo = ProcessID.UCC_INFORM;

		// Only the first character of type is read: '2' selects execute, '3' selects contact, and
		// anything else keeps inform. An empty type throws StringIndexOutOfBoundsException.
		if (type.charAt(0) == '2')
			processNo = ProcessID.UCC_EXECUTE;
		else if (type.charAt(0) == '3')
			processNo = ProcessID.UCC_CONTACT;

		boolean found = false;

		// seqNo ends one step past the seqNo of the last job row for this application in key
		// order, or stays "01" when none exists.
		for (found = file.great(applicationNo); found
				&& file.get("applicationNo").equals(applicationNo); found = file
				.next())
			seqNo = M.inc(file.get("seqNo"));
		System.out.println("seqNo : " + seqNo);
		file.set(' ');
		file.set("applicationNo", applicationNo);
		file.set("seqNo", seqNo);
		file.set("processNo", processNo);
		file.set("sendDate", DateInfo.sysDate());
		file.set("psReceiveDate", "00000000");
		file.set("returnDate", "00000000");
		file.set("remark", remark);
		// None of the inserts' results are checked; the method returns true once every insert has
		// been called.
		file.insert();

		ucctran.set(' ');
		ucctran.set("underwriter", underwriter);
		ucctran.set("applicationNo", applicationNo);
		ucctran.set("inYYMM", inYymm);
		ucctran.set("seqNo", seqNo);
		ucctran.set("ucc", ucc);
		ucctran.insert();

		for (int i = 0; i < comment.size(); i++) {
			// Each Vector element must be a String; lineNo counts from 1 in Vector order and is
			// passed through M.setlen with length 3.
			String str = (String) comment.elementAt(i);
			file2.set(' ');
			file2.set("applicationNo", applicationNo);
			file2.set("seqNo", seqNo);
			file2.set("lineNo", M.setlen(M.itoc(i + 1), 3));
			file2.set("detail", str);
			file2.insert();
		}
		return new Boolean(true);
	}
}
