/*
 * Finds an application by temp RP number on nbapplication index 1, then returns the insured's
 * first name, last name and ID number from nbinsured, keyed by the application's temp policy
 * number.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class RteTestMCAReport extends Mrte{
    public boolean paramOK(Object _param){ return  (_param instanceof String);}

    Vector rows = new Vector();
    Mrecord nbapp ;
    Mrecord nbinsured;


    public Object result(Object _param) throws Exception {
        System.out.println("========== RteTestMCAReport ==========");
        String rno = (String)_param;
        nbapp   = Masic.opens("nbapplication@cbranch");
        nbapp.start(1);
        nbinsured = Masic.opens("nbinsured@cbranch");

        String idno="", fname="",lname="";
        if(nbapp.equal(rno)){
            System.out.println("TempRpNo === "+rno);
            String tem    = nbapp.get("tempPolicyNo");
            if(nbinsured.equal(tem)){
                fname = nbinsured.get("firstName");
                lname = nbinsured.get("lastName");
                idno  = nbinsured.get("idNo");
            }
            // A row is added whenever the application exists, holding empty strings if no insured
            // record matches.
            rows.addElement(new String[]{fname,lname,idno});
        }
    return rows;
    }


}
