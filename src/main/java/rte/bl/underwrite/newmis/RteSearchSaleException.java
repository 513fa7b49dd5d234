/*
 * Resolves a salesperson from a search key and returns one row with the sales ID, person ID,
 * deposit number, title, first and last name, and a branch label. The parameter is a Vector
 * holding a mode string and a String array whose first element is the search value. Mode '1' goes
 * from dsubmit to nbapplication through the temp policy number. Mode '2' reads person under index
 * 1. Both paths then read person on index 0 and name by the sales ID they found.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.prename.Prename;
import utility.underwrite.UNW;

public class RteSearchSaleException extends Mrte{
    public boolean paramOK(Object s){ return (s instanceof Vector);}
    Mrecord dsubmit, nbapp, person, name;    
    public Object result(Object o) throws Exception{
        Vector v = (Vector)o;
        Vector vResult = new Vector();
        String keySearch = (String)v.elementAt(0);
        String zg[] = (String[])((String[])v.elementAt(1));
        System.out.println("key="+keySearch+":"+zg[0]); 
        dsubmit      = Masic.opens("dsubmit@cbranch");
        nbapp        = Masic.opens("nbapplication@cbranch");
        person       = Masic.opens("person@sales");      
        // Index 1 serves the mode '2' lookup; result switches person back to index 0 before the
        // sales ID lookup.
        person.start(1);
        name         = Masic.opens("name@sales");
        name.start(1);

        String sales="",fullname="",fname="",lname="",personID="",depositNo="";
        String code="";
        String branch = "";
        // Only the first character of the mode string is tested; any other value leaves sales and
        // branch empty.
        if (keySearch.charAt(0) == '1'){
            System.out.println("========= 1 ==========");
            // equalGreat positions at the first key at or after the submit number, so the equals
            // check that follows confirms an exact match.
            if(dsubmit.equalGreat(zg[0])){
                if(dsubmit.get("submitNo").equals(zg[0])){
                    String tempPolicyNo    = dsubmit.get("tempPolicyNo");
                    if(nbapp.equal(tempPolicyNo)){
                        sales           = nbapp.get("salesID");
                        // The branch label is the branch code, " : " and the branch name from UNW.
                        branch          = nbapp.get("caseOwnerBranch")+" : "+UNW.getBranchName(nbapp.get("caseOwnerBranch"));
                    }
                }
            }
            System.out.println("salesID : "+sales);
        }else
        if (keySearch.charAt(0) == '2'){                        
            System.out.println("========= 2 ==========");
            if(person.equal(zg[0])){
                sales = person.get("salesID");
                    branch=person.get("branchCode")+" : "+UNW.getBranchName(person.get("branchCode"));
                }
            }                        
        // The index switch must come after the mode '2' lookup, which needs index 1.
        person.start(0);
        if(person.equal(sales)){
            System.out.println("-----------------");
            personID      = person.get("personID");
            depositNo     = person.get("depositNo");
            if(name.equal(sales)){
                fullname  = Prename.getFull(name.get("preName"));
                fname     = name.get("firstName");
                lname     = name.get("lastName");
            }
        }
        System.out.println("DATA === "+sales+":"+personID+":"+depositNo+":"+fullname+":"+fname+":"+lname+":"+branch);
        // Always a single row of seven strings; any field whose record was not found stays empty.
        vResult.addElement(new String[]{sales,personID,depositNo,fullname,fname,lname,branch});
        return vResult;
   }
}
