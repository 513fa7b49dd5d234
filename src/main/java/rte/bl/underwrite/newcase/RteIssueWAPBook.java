/*
 * Issues a new-case book for a temporary policy whose application status is T. It checks the
 * application and works out the owning underwriting section. It takes the book subject from the
 * code file or a default, creates the book with SaveBook.insertBook, and takes a book reference
 * from the nbbookref counter. It then writes one newcasebook header and one newcasebookdetail
 * line, records the move to head office with NBPending.branchToHQ, and returns the book reference.
 * main runs the same path with the command-line arguments as parameters.
 */
package rte.bl.underwrite.newcase;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.branch.SaveBook;
import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;
import utility.underwrite.NBPending;
import utility.underwrite.Structure;

public class RteIssueWAPBook extends Mrte {
	
	public static void main(String[] args) throws Exception {
		(new RteIssueWAPBook()).result(args);
	}

	public boolean paramOK(Object obj) {
		return (CheckParam.checkStringArray(obj, 0));
	}

	public Object result(Object obj) throws Exception {
		String[] param = (String[])obj;
		String branch = param[0];
		String tempPolicyNo = param[1];
		String policyNo = param[2];
		String signerName = param[3];
		String signerPosition = param[4];
		String sysDate = DateInfo.sysDate();
		
		Mrecord nbapp = CFile.opens("cbranch", "nbapplication");
		if (!nbapp.equal(tempPolicyNo)) exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a4\u00d3\u00a2\u00cd"));
		if (nbapp.get("applicationStatus").compareTo("T") != 0)
			exit(M.stou("\u00e4\u00c1\u00e8\u00e3\u00aa\u00e8\u00a4\u00d3\u00a2\u00cd\u00a2\u00cd\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4 \u00ca\u00b9\u00ad."));
		// The underwriting branch is chosen from the sales ID as of today and then turned into a
		// section code, which becomes the book owner.
		String caseOwnerBranch = Structure.underwriteBySalesID(sysDate, 
				nbapp.get("caseOwnerBranch"), nbapp.get("salesID"));
		
		String owner = MiscFnc.toSectionCode(caseOwnerBranch);
		
		String bookType = "H";
		String subject1 = M.stou("\u00b9\u00d3\u00ca\u00e8\u00a7\u00a2\u00cd\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00e0\u00a4\u00ca\u00c3\u00cd\u00e0\u00ba\u00d5\u00e9\u00c2");
		String subject2 = "";
		Mrecord codeRec = CFile.opens("cbranch", "code");
		// The code record keyed by the owner section plus 004 overrides both subjects; without it
		// the built-in subject1 and an empty subject2 are kept.
		if (codeRec.equal(owner + "004")) {
			subject1 = codeRec.get("subject1").trim();
			subject2 = codeRec.get("subject2").trim();
		}
		
		Mrecord ref = CFile.opens("cbranch", "nbbookref");
		Mrecord book = CFile.opens("cbranch", "newcasebook");
		Mrecord detail = CFile.opens("cbranch", "newcasebookdetail");
		CFile.opens("cbranch", "nbns101");
		M.setlen("1", 8);
		String bookNo = "";
		bookNo = SaveBook.insertBook(branch, owner, policyNo, 
				bookType, "W", subject1, subject2, "", 
				"R");

		// The counter row stays locked from read to update, so every caller gets a distinct
		// reference. The first row holds the next free value; with no row, reference 1 is used and
		// a row holding 2 is inserted.
		ref.lock();
		String bookRef = "";
		if (ref.first()) {
			String currRef = ref.get("nextReference");
			bookRef = currRef;
			currRef = M.inc(currRef);
			ref.set("nextReference", currRef);
			ref.update();
		} else {
			bookRef = M.setlen("1", 8);
			String nextRef = M.setlen("2", 8);
			ref.set("nextReference", nextRef);
			ref.insert();
		}
		ref.release();
		
		book.set("yyyy", sysDate.substring(0,4));
		book.set("fromSection", branch);
		book.set("bookType", bookType);
		book.set("bookNo", bookNo);
		book.set("bookReference", bookRef);
		book.set("toUnderwrite", "N");
		book.set("signerName", signerName);
		book.set("signerPosition", signerPosition);
		book.insert();
		
		// The detail record is filled with set(' ') before its key fields are set, so fields not
		// set here take that filler.
		detail.set(' ');
		detail.set("bookReference", bookRef);
		detail.set("tempPolicyNo", tempPolicyNo);
		detail.set("remark", "");
		detail.insert();
		
		NBPending.branchToHQ(tempPolicyNo, branch, owner, bookNo);
		
		return bookRef;
	}

}
