package rte.bl.underwrite.preunderwrite;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class RteGetLetterNo extends MrteUsr {

	public boolean paramOK(Object obj){
		return CheckParam.checkStringArray(obj,2);
	}

	/**
	 * Expects two strings, the year then the book number; returns null when no book record
	 * matches.
	 */
	public Object result(Object obj) throws Exception {
		System.out.println("CALL RteGetLogin");
		String[] mParam = (String[])obj;
		String yyyy = mParam[0];
		String bookNo = mParam[1];
		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		Record r = cunderwrite.getUbookYYYYRecordByBookNo(user, yyyy, bookNo);
		if(r != null)
			return r.get("letterNo");
		return null;
	}

	/**
	 * Runs the lookup from the command line with the year and book number as its two arguments.
	 */
	public static void main(String[] args) throws Exception {
		RteGetLetterNo chk = new RteGetLetterNo();
		String pp = (String)chk.result(new String[] {args[0],args[1]});
		System.out.println("LetterNo : " + pp);
	}

}
