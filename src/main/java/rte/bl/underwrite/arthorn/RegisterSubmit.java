/*
 * Registers that a branch's book for period ymt was sent, in carebook under the key branch plus
 * ymt. An existing entry is replaced unless it already has a receive date. In that case an
 * exception naming its book number is thrown, and execute returns -3. The new entry is zero-filled
 * and carries inform X.
 */
package rte.bl.underwrite.arthorn;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.underwrite.Arthorn;

public class RegisterSubmit implements Task {
	public Result execute(Object inputdata) {
    	try {
			String[] objIn = (String[]) inputdata;
			registerSubmit(objIn[0],objIn[1],objIn[2],objIn[3],objIn[4]);
			return new Result(null, 0);
    	
		} catch (ClassCastException e) {
			return new Result(e.getMessage(),-2);
		} catch (Exception e) {
    		return new Result(e.getMessage(),-3);
    	
    	}
	}
	void registerSubmit(String branch,String ymt,String bookNo,String yyyy,String sendDate) throws Exception {
		// Both calls are made for their check of ymt; the dates they return are not used.
		Arthorn.startDate(ymt);	// check ymt
		Arthorn.lastDate(ymt);
	
		Mrecord book = CFile.opens("cunderwrite","carebook");
		if (book.equal(branch+ymt)) {
			// A receive date that is not all zeros marks a book that was already received.
			if (!M.itis(book.get("receiveDate"),'0')) {
				throw new Exception(M.stou("\u00ca\u00d3\u00b9\u00d1\u00a1\u00a7\u00d2\u00b9\u00e3\u00cb\u00ad\u00e8\u00b5\u00cd\u00ba\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ")+book.get("bookNo")+M.stou(" \u00e1\u00c5\u00e9\u00c7"));
			}
			book.delete();
		}
		// Zero-filling leaves receiveDate as zeros, which the check above reads as not yet
		// received.
		book.set('0');
		book.set("branch",branch);
		book.set("ymt",ymt);
		book.set("bookNo",bookNo);
		book.set("yyyy",yyyy);
		book.set("sendDate",sendDate);
		book.set("inform","X");
		book.insert();
	}
}
