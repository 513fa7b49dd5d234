/*
 * Declares record handles, a send date and a temp file for an SMS sender. However, the
 * constructor, addToForSend and main each throw an Error at once, so none of these fields is ever
 * set.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

import utility.cfile.TempFile;

class SMSSpec{
	Mrecord fseq;
    Mrecord fsend;
    Mrecord fsms;
    Mrecord fperson;
    Mrecord ordmast;
    Mrecord dmmaster;
    Mrecord indmast;
    
    String sendDate;
    TempFile temp;

	SMSSpec() {
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	void addToForSend(String phoneNo, String name, String message) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public static void main(String[] args) {
		throw new Error("Unresolved compilation problem: \n");
	}
}
