/*
 * Finds replacement card requests by the insured's name. search walks the name index from the
 * last-name prefix. For each person whose first name also starts with fName, it follows every
 * ordmast and universallife policy of that nameID to its hdcard_replace records and expands each
 * one through SearchBySequence.search. searchOld instead scans every replace record and tests its
 * split insured name.
 */
package rte.bl.underwrite.hdcard;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class SearchByName extends Mrte{

    public boolean paramOK(Object param){
        return CheckParam.checkStringArray(param,2);
    }

    public Object result(Object param) throws Exception{
        String[] sParam;
        sParam = (String[]) param;
        return search(sParam[0],sParam[1]);
    }

    /**
     * An empty fName matches every first name under the last-name prefix, since startsWith with an
     * empty string is always true. A person holding policies in both files contributes records
     * from each.
     */
    public Vector search(String fName,String lName)throws Exception{
        Mrecord repl_file = CFile.opens("cunderwrite","hdcard_replace");
        Mrecord name_file = CFile.opens("mstperson","name");
        Mrecord ord_file = CFile.opens("mstpolicy","ordmast");
        // universal
        Mrecord unv_file = CFile.opens("universal","universallife");
        boolean found1;boolean found3;
        name_file.start(3); /* lastName+firstName */
        repl_file.start(1); /* policyNo */
        ord_file.start(1);
        unv_file.start(1);
        String nameId;
        Vector vResult = new Vector();
        // Because this index begins with the last name, the loop can stop at the first entry whose
        // last name lacks the prefix.
        found3 = name_file.equalGreat(lName);
        while(found3 && name_file.get("lastName").startsWith(lName)){
            System.out.println(name_file.get("firstName")+" "+name_file.get("lastName"));
            if(name_file.get("firstName").startsWith(fName)){
                nameId = name_file.get("nameID");
                found1 = ord_file.equal(nameId);
                // Index 1 of ordmast is scanned here as if grouped by nameID, since the loop stops
                // at the first record with another nameID; the universallife loop below works the
                // same way.
                while(found1 && ord_file.get("nameID").compareTo(nameId)==0){
                    // Every replace record of each policy is taken.
                    String policyNo = ord_file.get("policyNo");
                    boolean foundR = repl_file.equal(policyNo);
                    while(foundR && repl_file.get("policyNo").compareTo(policyNo)==0){
                        vResult.addElement(SearchBySequence.search(repl_file.get("sequenceNo")));
                        foundR = repl_file.next();
                    }
                    found1 = ord_file.next();
                }
                found1 = unv_file.equal(nameId);
                while(found1 && unv_file.get("nameID").compareTo(nameId)==0){
                    String policyNo = unv_file.get("policyNo");
                    boolean foundR = repl_file.equal(policyNo);
                    while(foundR && repl_file.get("policyNo").compareTo(policyNo)==0){
                        vResult.addElement(SearchBySequence.search(repl_file.get("sequenceNo")));
                        foundR = repl_file.next();
                    }
                    found1 = unv_file.next();
                }

            }
            found3 = name_file.next();
        }
        return vResult;
    }


    /**
     * Reads the whole replace file in stored order, matching element 1 of the split name against
     * fName and element 2 against lName.
     */
    public Vector searchOld(String fName,String lName)throws Exception{

        Mrecord repl_file = CFile.opens("cunderwrite","hdcard_replace");
        boolean found;
        found = repl_file.first();
        Vector vResult = new Vector();
        while(found){
            String[] name = GetInsuredName.getSplitInsuredName(repl_file.get("policyNo"));
            if(name[1].startsWith(fName) && name[2].startsWith(lName)){
                vResult.addElement(SearchBySequence.search(repl_file.get("sequenceNo")));
            }
           found = repl_file.next();
        }

        return vResult;
    }

/**
  * Recive 2 parameter
  * first and last
  **/
}
