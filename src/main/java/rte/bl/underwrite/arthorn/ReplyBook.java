/*
 * Records the reply to a branch book. If carebook has no entry, the book is registered first; then
 * its receive and reply dates are set and inform becomes N. The reply date is also written as
 * receiptDate and returnDate in the cbranch book file for the year of sendDate.
 */
package rte.bl.underwrite.arthorn;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class ReplyBook implements Task {
	public Result execute(Object inputdata) {
    	try {
			String[] objIn = (String[]) inputdata;
			replyBook(objIn[0],objIn[1],objIn[2],objIn[3],
						objIn[4],objIn[5],objIn[6]);
			return new Result(null, 0);
    	
		} catch (ClassCastException e) {
			return new Result(e.getMessage(),-2);
		} catch (Exception e) {
    		return new Result(e.getMessage(),-3);
    	
    	}
	}
	
	void replyBook(String branch,String ymt,String bookNo,String yyyy,
					String sendDate,String receiveDate,String replyDate) throws Exception {
		
		// check carebook
		Mrecord book = CFile.opens("cunderwrite","carebook");
		// registerSubmit uses its own record, so the book is looked up again below before it is
		// updated.
		if (!book.equal(branch+ymt))
			new RegisterSubmit().registerSubmit(branch,ymt,bookNo,yyyy,sendDate);
		
		if (book.equal(branch+ymt)) {
			book.set("receiveDate",receiveDate);
			book.set("replyDate",replyDate);
			book.set("inform","N");
			book.update();
		}
		
		// check cbranch book for receipt
		Mrecord book2 = CFile.opens("cbranch","book"+sendDate.substring(0,4));
		// The key is "0", branch, "H " and bookNo, in the yearly file chosen by the first four
		// characters of sendDate; a book with no entry is skipped.
		if (book2.equal("0"+branch+"H "+bookNo)) {
			book2.set("receiptDate",replyDate);
			book2.set("returnDate",replyDate);
			book2.update();
		}
	}
}
