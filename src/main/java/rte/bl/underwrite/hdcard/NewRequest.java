/*
 * Opens a replacement card request. It allocates a sequence number from hdcard_sequence and
 * inserts an hdcard_replace row with status N and book 00000. When the receipt number is all
 * zeros, it also stores the free cause text and counts the request in hdcard_card2543. It then
 * logs the request process and returns the sequence number.
 */
package rte.bl.underwrite.hdcard;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.hdcard.HdCardText;

public class NewRequest extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 5);
	}

	public Object result(Object param) throws Exception {
		String[] strarray = (String[]) param;
		return newRequest(strarray[0], strarray[1], strarray[2], strarray[3], strarray[4]);
	}

	public String newRequest 
		(String policyNo, String receiptNo, String branch, String employeeName, String freeCause) throws Exception {
		System.out.println(policyNo == null);
		System.out.println(receiptNo == null);
		System.out.println(branch == null);
		System.out.println(employeeName == null);
		System.out.println(freeCause == null);
		
		String sequenceNo = "000001"; // first
		
		// Same locked read-and-increment as the English card sequence, falling back to 000001 when
		// the table is empty.
		Mrecord sequence = CFile.opens("cunderwrite", "hdcard_sequence");
		sequence.lock();
		if (sequence.first()) {
			sequenceNo = sequence.get("nextSequence");
			sequence.set("nextSequence", M.inc(sequenceNo));
			sequence.update();
		}
		sequence.release();

		Mrecord replace  = CFile.opens("cunderwrite", "hdcard_replace");
		
		replace.set(' ');
		replace.set("sequenceNo", sequenceNo);
		replace.set("branch",     branch);
		replace.set("receiptNo",  receiptNo);

		if (branch.compareTo("000") == 0)
			replace.set("portBranch", "000");
		else {
			Mrecord portbook = CFile.opens("cunderwrite", "portbook");
			// The branch's region code is found first, then key 1 is scanned over every portbook
			// row of that region. The last row flagged isRegionBranch Y becomes the port branch.
			// An unknown branch leaves portBranch as set(' ') left it.
			if (portbook.equal(branch)) {
				String regionCode = portbook.get("regionCode");
				portbook.start(1);
				boolean more = portbook.equal(regionCode);
				while (more && portbook.get("regionCode").compareTo(regionCode) == 0) {
					if (portbook.get("isRegionBranch").compareTo("Y") == 0)
						replace.set("portBranch", portbook.get("branch"));
					more = portbook.next();
				}
			}
		}
		
		replace.set("policyNo",   policyNo);
		replace.set("bookNo",     "00000");
		replace.set("status",     "N");
		CFile.insert(replace);

		if (M.itis(receiptNo, '0')) {
			Mrecord freecause = CFile.opens("cunderwrite", "hdcard_freecause");
			String line = "1";
			// Splits the cause into numbered rows: a leading # takes three characters, otherwise
			// up to 100 are taken. For example, "#01" plus 150 characters gives row 1 "#01", row 2
			// with 100 characters and row 3 with 50. An empty cause inserts no rows.
			while (freeCause.length() > 0) {
				int i = 0;
				
				if (freeCause.startsWith("#"))
					i = 3;
				else if (freeCause.length() > 100)
					i = 100;
				else
					i = freeCause.length();

				freecause.set("sequenceNo", sequenceNo);
				freecause.set("line", line);
				freecause.set("cause", freeCause.substring(0, i));
				CFile.insert(freecause);
				
				if (i == freeCause.length())
					break;
				
				freeCause = freeCause.substring(i);
				line = M.inc(line);
			}
			
			Mrecord card2543 = CFile.opens("cunderwrite", "hdcard_card2543");
			// The first free request for a policy starts noOfTime at 01, and later ones increment
			// it.
			if (!card2543.equal(policyNo)) {
				card2543.set(' ');
				card2543.set("policyNo",  policyNo);
				card2543.set("noOfTime", "01");
				CFile.insert(card2543);
			} else {
				card2543.set("noOfTime", M.inc(card2543.get("noOfTime")));
				CFile.update(card2543);
			}
		}

		Mrecord process = CFile.opens("cunderwrite", "hdcard_process");
		process.set(' ');
		process.set("sequenceNo",   sequenceNo);
		process.set("processID",    HdCardText.PC_REQUEST);
		process.set("processDate",  DateInfo.sysDate("cunderwrite"));
		// The name is limited to 30 characters before it is stored.
		if (employeeName.trim().length() > 30)
			process.set("employeeName", employeeName.substring(0, 30));
		else
			process.set("employeeName", employeeName);
		CFile.insert(process);
		
		return sequenceNo;
	}
}
