/*
 * Declares three record handles and a send date, but the constructor and main both throw an Error
 * at once, so nothing here runs.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

class SMSSpecialSend {
    Mrecord fseq;
    Mrecord fsend;
    Mrecord fsms;

    String sendDate;

    SMSSpecialSend() {
    	throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
    }

    public static void main(String[] args) {
        throw new Error("Unresolved compilation problem: \n");
    }
}
