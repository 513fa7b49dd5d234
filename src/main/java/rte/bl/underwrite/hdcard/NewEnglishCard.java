/*
 * Registers a new English card. It takes the next number from hdcard_engsequence, stores the
 * names, address lines and letter number in hdcard_englishcard, and logs process 01 with the
 * system date in hdcard_engprocess. The sequence number used is returned so the same card can be
 * referred to later.
 */
package rte.bl.underwrite.hdcard;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class NewEnglishCard extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 7);
	}

	public Object result(Object param) throws Exception {
		String[] strarray = (String[]) param;		
		return newEnglishCard(strarray[0], strarray[1], strarray[2], strarray[3], 
				strarray[4], strarray[5], strarray[6]);
	}

	public String newEnglishCard 
	(String policyNo, String thaiName, String englishName, String addressLine1, 
			String addressLine2, String letterNo, String employeeName) throws Exception {
		// Used when hdcard_engsequence has no record. The table is then not updated, so each such
		// call gets 000001.
		String sequenceNo = "000001"; // first
		
		Mrecord engsequence = CFile.opens("cunderwrite", "hdcard_engsequence");
		// The lock covers the read, the M.inc step and the update, so concurrent callers each take
		// a different stored value.
		engsequence.lock();
		if (engsequence.first()) {
			sequenceNo = engsequence.get("nextSequence");
			engsequence.set("nextSequence", M.inc(sequenceNo));
			engsequence.update();
		}
		engsequence.release();

		Mrecord englishcard = CFile.opens("cunderwrite", "hdcard_englishcard");
		Mrecord engprocess  = CFile.opens("cunderwrite", "hdcard_engprocess");

		// Fields are cleared with set(' ') before the new values go in.
		englishcard.set(' ');
		englishcard.set("sequenceNo", sequenceNo);
		englishcard.set("policyNo",   policyNo);
		englishcard.set("thaiName",   thaiName);
		englishcard.set("englishName", englishName);
		englishcard.set("addressLine1", addressLine1);
		englishcard.set("addressLine2", addressLine2);
		englishcard.set("letterNo", letterNo);
		englishcard.insert();

		engprocess.set(' ');
		String budat = DateInfo.sysDate();
		engprocess.set("sequenceNo", sequenceNo);
		engprocess.set("processID",  "01");
		engprocess.set("processDate", budat);
		engprocess.set("employeeName", employeeName);
		engprocess.insert();
		
		return sequenceNo;
	}
}
