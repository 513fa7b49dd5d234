/*
 * Lists the open replacement requests of one branch. It walks hdcard_replace in branch order from
 * the first record at or after the branch code and stops at the first record of another branch.
 * Each record whose status starts with neither 'C' nor 'D' is expanded through
 * SearchBySequence.search.
 */
package rte.bl.underwrite.hdcard;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class SearchBacklog extends Mrte{
    public boolean paramOK(Object param){
        return (param instanceof String);
    }

    public Object result(Object param)throws Exception{
	return search(param.toString());
    }

    public Vector search(String brn)throws Exception{
        Vector vResult = new Vector();
        Mrecord hrp = CFile.opens("cunderwrite","hdcard_replace");
        hrp.start(2);
        boolean r = hrp.equalGreat(brn);
        while(r && hrp.get("branch").compareTo(brn)==0){
            String PC_END_PROCESS = "CD";
            if(hrp.get("status").charAt(0) != PC_END_PROCESS.charAt(0) &&
                hrp.get("status").charAt(0) != PC_END_PROCESS.charAt(1)){
                vResult.addElement(SearchBySequence.search(hrp.get("sequenceNo")));
            }//if
            r = hrp.next();
        }//while
        return vResult;
    }

}
