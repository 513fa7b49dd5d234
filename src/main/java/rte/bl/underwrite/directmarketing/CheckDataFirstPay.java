/*
 * Public class with three Mrecord fields; its main method, constructor and checkFirstPay each
 * throw an Error on entry, so none of them does any work.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

public class CheckDataFirstPay {
	Mrecord ms;
	Mrecord orc;
	Mrecord irc;

	public static void main(String[] args) {
		throw new Error("Unresolved compilation problem: \n");
	}

	CheckDataFirstPay() throws Exception {
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	private boolean checkFirstPay(String policyNo, String payDate) {
		throw new Error("Unresolved compilation problem: \n");
	}

}
