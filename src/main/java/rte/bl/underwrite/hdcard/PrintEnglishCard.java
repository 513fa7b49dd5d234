/*
 * Records that an English card was printed. It inserts hdcard_engprocess entries 02, 03 and 04 for
 * the sequence number, each with the cunderwrite system date and the employee name, and adds 06
 * when the card has a letter number. result returns null.
 */
package rte.bl.underwrite.hdcard;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class PrintEnglishCard extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 2);
	}

	public Object result(Object param) throws Exception {
		String[] paramarray = (String[]) param;
		printEnglishCard(paramarray[0], paramarray[1]);
		return null;
	}

	public void printEnglishCard(String sequenceNo, String employeeName) throws Exception {
		String sysDate = DateInfo.sysDate("cunderwrite");
		Mrecord engprocess  = CFile.opens("cunderwrite", "hdcard_engprocess");

		engprocess.set(' ');
		engprocess.set("sequenceNo", sequenceNo);
		engprocess.set("processID",  "02");
		engprocess.set("processDate", sysDate);
		engprocess.set("employeeName", employeeName);
		CFile.insert(engprocess);

		// Later inserts reuse the record without clearing it, because only processID differs
		// between the entries.
		engprocess.set(' ');
		engprocess.set("sequenceNo", sequenceNo);
		engprocess.set("processID",  "03");
		engprocess.set("processDate", sysDate);
		engprocess.set("employeeName", employeeName);
		CFile.insert(engprocess);

		engprocess.set("sequenceNo", sequenceNo);
		engprocess.set("processID",  "04");
		engprocess.set("processDate", sysDate);
		engprocess.set("employeeName", employeeName);
		CFile.insert(engprocess);
		
		Mrecord englishcard = CFile.opens("cunderwrite", "hdcard_englishcard");

		// a letter number other than zeros gets an extra process entry
		if (englishcard.equal(sequenceNo) && !M.itis(englishcard.get("letterNo"), '0')) {
			engprocess.set("sequenceNo", sequenceNo);
			engprocess.set("processID",  "06");
			engprocess.set("processDate", sysDate);
			engprocess.set("employeeName", employeeName);
			CFile.insert(engprocess);
		}		
	}
}
