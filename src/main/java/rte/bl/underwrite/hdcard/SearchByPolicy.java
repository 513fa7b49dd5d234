/*
 * Returns the expanded data item of every hdcard_replace record for one policy number. It reads
 * index 1 from the first exact match and stops at the first record of another policy, so an
 * unknown policy yields an empty vector.
 */
package rte.bl.underwrite.hdcard;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class SearchByPolicy extends Mrte{
    public boolean paramOK(Object param){
        return (param instanceof String);
    }

    public Object result(Object param) throws Exception{
       return search(param.toString());
    }

    public static Vector search(String pol)throws Exception{
        Mrecord repl_file = CFile.opens("cunderwrite","hdcard_replace");
        repl_file.start(1); /* policyNo */
        Vector vResult = new Vector();
        boolean found;
        found = repl_file.equal(pol);
        while(found && repl_file.get("policyNo").compareTo(pol)==0){
            vResult.addElement(SearchBySequence.search(repl_file.get("sequenceNo")));
            found = repl_file.next();
        }//while

        return vResult;
    }


}
