/*
 * Runs each UOB payment record through BAACSubmit as a new case and stores it in uobpayment along
 * with the outcome. Vector element 0 goes to BAACSubmit with "799" and "035", and every later
 * element holds one payment record's raw bytes.
 */
package rte.bl.underwrite.channel;

import java.util.Vector;

import layout.underwrite.Rbaacpayment;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class InsertUOBPayment extends Mrte {

	public boolean paramOK(Object obj) {
		return obj instanceof Vector;
	}

	public Object result(Object obj) throws Exception {
		return new Boolean(insertUOBPayment((Vector) obj));
	}
	
	public boolean insertUOBPayment(Vector vv) throws Exception {
	    System.out.println("open file for BAAC");
		BAACSubmit baacSubmit = new BAACSubmit((String) vv.elementAt(0), "799", "035"); 
		System.out.println("open file for BAAC 1");
	    Mrecord r = CFile.opens("uobpayment@unwbaac");
	    System.out.println("open file for BAAC 2");
	    System.out.println("v= " + vv.size());
	    String ret = "";
		for (int i = 1; i < vv.size(); i++) {
		    Rbaacpayment payment = new Rbaacpayment();
			payment.setRecord((byte[])vv.elementAt(i));
			System.out.println("payin =" + payment.get("payinNo"));
		    ret = baacSubmit.insertNewCase(payment.get("payinNo"),payment.get("payDate"), payment.get("bankBranch"),
		    		payment.get("custFirstName"),payment.get("custLastName"), payment.get("amount"));
		    // The text returned by insertNewCase is kept in the error field, so each input record
		    // is saved whatever its outcome.
		    payment.set("error", ret);
			r.insert(payment);
		}
		return false;
	}

}
