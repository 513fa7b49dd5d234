package rte.bl.underwrite.book;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectBookdetailYYYYCunderwrite;

import utility.cfile.XTempList;
import utility.support.Branch;
import utility.underwrite.Book;

public class HaveLetterBook extends MrteUsr {


	public HaveLetterBook(){
		super();
	}
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param,0);
	}
	public Object result(Object param) throws Exception {
	       String[] p = (String[])param;
		   String yymm = p[0];
		   String bookNo = p[1];
		   boolean haveLetter = false;

		   CunderwriteCenter ubook = new CunderwriteCenter();
		   Record rec = ubook.getUbookYYYYRecordByBookNo(user, yymm, bookNo);
		   if(rec == null)
		   	return Boolean.FALSE;

		   if(M.itis(rec.get("letterNo"),'0') || M.itis(rec.get("letterNo"),' '))
		   	return Boolean.FALSE;

		   if(!Branch.isADC(rec.get("branch")))
			return Boolean.TRUE;

		   if(!rec.get("bookType").equals("01"))
		   	return Boolean.TRUE;

		String code = "";
           SelectBookdetailYYYYCunderwrite book = new SelectBookdetailYYYYCunderwrite();
           XTempList lst = book.selectByBookNo(yymm, bookNo);
           for(boolean f = lst.first(); f; f = lst.next()) {
			if(lst.get("messageType").equals("05")) {
				haveLetter = true;
			}
           	code = lst.get("messageCode");
           	if(code.charAt(0) != 'C' && code.charAt(0) != 'I')
           		continue;
           	if(Book.isInformSale(code) || Book.isInformBank(code))
           		continue;
           	haveLetter = true;
           }
           return new Boolean(haveLetter);
	}

	public static void main(String[] args) {
		try {
			new HaveLetterBook().result(args);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

}
