/*
 * Marks each request in a delivered book as received. It finds the first hdcard_replace row for
 * the branch and book, requires that row to have status S, then sets status R and logs a receive
 * process for it and each following row with the same port branch and book number.
 */
package rte.bl.underwrite.hdcard;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.hdcard.HdCardText;

public class ReceiveBook extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 3);
	}

	public Object result(Object param) throws Exception {
		String[] paramarray = (String[]) param;
		receiveBook(paramarray[0], paramarray[1], paramarray[2]);
		return null;
	}

	public void receiveBook(String employeeName, String toBranch, String bookNo) throws Exception {
		
		Mrecord replace = CFile.opens("cunderwrite", "hdcard_replace");
		
		Mrecord process = CFile.opens("cunderwrite", "hdcard_process");
		
		replace.start(4);
		// Key 4 is looked up with branch and book number joined, so branch 123 and book 00045 give
		// 12300045. No match throws a plain Exception.
		boolean more = replace.equal(toBranch + bookNo);

		if (!more)
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3"));

		// Only the first row's status is tested, and its policy number and status are appended to
		// the message.
		if (replace.get("status").compareTo("S") != 0)
			throw new Exception(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0\u00a2\u00cd\u00a7\u00a4\u00d3\u00c3\u00e9\u00cd\u00a7\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7 ") + replace.get("policyNo") + " " + replace.get("status"));

		
		// The walk stops at the first row whose port branch or book number differs, so it relies
		// on key 4 keeping a book's rows together.
		while (more && replace.get("portBranch").compareTo(toBranch) == 0 
				&& replace.get("bookNo").compareTo(bookNo) == 0) {
			String sequenceNo = replace.get("sequenceNo");
			
			replace.set("status", "R");
			CFile.update(replace);
			
			process.set(' ');
			process.set("sequenceNo", sequenceNo);
			process.set("processID",  HdCardText.PC_RECEIVE);
			process.set("processDate",DateInfo.sysDate("cunderwrite"));
			process.set("employeeName", employeeName);
			CFile.insert(process);
				
			more = replace.next();
		}
	}
	
}
