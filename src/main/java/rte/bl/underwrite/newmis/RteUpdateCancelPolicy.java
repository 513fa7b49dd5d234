/*
 * Inserts one cancelpolicy record from a four-string array of policy number, application number,
 * yymm and inform ID, and stamps it with the system date.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;

public class RteUpdateCancelPolicy extends Mrte{
    
    public boolean paramOK(Object s){ return CheckParam.checkStringArray(s,4);} 
    Mrecord cancel;
    Vector rows= new Vector();
    boolean chk = false;
    public Object result(Object o) throws Exception {
        System.out.println("========== RteUpdateCancelPolicy ==========");
        String str[] = (String[])o;
        String policyNo = str[0];
        String appNo    = str[1];
        String yymm     = str[2];
        String informID = str[3];
        cancel       = Masic.opens("cancelpolicy@cumis");        
        cancel.set("policyNo",policyNo);
        cancel.set("applicationNo",appNo);        
        cancel.set("date",DateInfo.sysDate());
        cancel.set("yymm",yymm);
        cancel.set("informID",informID);
        // The insert outcome is kept in chk, while the method always returns an empty string.
        chk =cancel.insert();
        return "";
    }
}
