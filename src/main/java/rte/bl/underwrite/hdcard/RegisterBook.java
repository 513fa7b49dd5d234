/*
 * Records a book being sent as one hdcard_booksign row holding the sending branch, book number,
 * destination branch, send date, and signer's name and position. The numbered prints show how far
 * the steps got before the insert.
 */
package rte.bl.underwrite.hdcard;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RegisterBook extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 6);
	}

	public Object result(Object param) throws Exception {
		String[] paramarray = (String[]) param;
		registerBook(paramarray[0], paramarray[1], paramarray[2], paramarray[3], paramarray[4], paramarray[5]);
		return null;
	}

	/**
	 * Parameters arrive as branch, toBranch, sendDate, bookNo, signName, signPosition, which is
	 * not the order the fields are set.
	 */
	public void registerBook 
		(String branch, String toBranch, String sendDate, String bookNo, String signName, String signPosition) throws Exception {
		
		System.out.println("1");
		
		Mrecord booksign  = CFile.opens("cunderwrite", "hdcard_booksign");

		System.out.println("2");

		booksign.set(' ');
		System.out.println("3");
		booksign.set("branch",     branch);
		System.out.println("4");
		booksign.set("bookNo",     bookNo); 
		System.out.println("5");
		booksign.set("toBranch",   toBranch);
		System.out.println("6");
		booksign.set("sendDate",   sendDate);
		System.out.println("7");
		booksign.set("signName",   signName);
		System.out.println("8");
		booksign.set("signPosition", signPosition);

		System.out.println("9");
		CFile.insert(booksign);

	}
}
