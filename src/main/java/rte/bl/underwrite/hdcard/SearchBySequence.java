/*
 * Builds the full data item of one replacement request. HdCardRequest packs the hdcard_replace
 * record for the sequence number, all its hdcard_process rows in key order, the insured name and
 * the free cause.
 */
package rte.bl.underwrite.hdcard;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;

import rte.Mrte;
import rte.RteException;

import utility.cfile.CFile;
import utility.underwrite.hdcard.HdCardRequest;
import utility.underwrite.hdcard.RemoteText;

public class SearchBySequence extends Mrte{
    public boolean paramOK(Object param){
        return (param instanceof String);
    }

    public Object result(Object para) throws Exception{
       return search(para.toString());
    }

    /**
     * The other searches call this static method once per matching record. A sequence number
     * missing from hdcard_replace throws RteException with code 9 instead of returning a value.
     */
    public static Vector search(String seq )throws Exception{
        Mrecord repl_file = CFile.opens("cunderwrite","hdcard_replace");
        boolean found;
        if(!repl_file.equal(seq)){
            throw new RteException(RemoteText.NOT_FOUND_REQUEST,9);
        }
	Record h = repl_file.copy();
        Vector vProcess = new Vector();

        Mrecord proc_file = CFile.opens("cunderwrite","hdcard_process");
        found = proc_file.equalGreat(seq);
        while(found && proc_file.get("sequenceNo").compareTo(seq)==0){
            vProcess.addElement(proc_file.copy());
            found = proc_file.next();
        }
	String insuredName = GetInsuredName.getInsuredName(h.get("policyNo"));
	return new HdCardRequest(h,vProcess,insuredName,GetFreeCause.getFreeCause(seq)).getDataItem();
    }
}
