/*
 * Lists the smart cases of one branch submitted within a date range whose status begins with D.
 * The parameter holds branch, fromDate and toDate, and the cast needs the array itself to be a
 * String[]. Each row holds nine strings: branch, policyNo from nbapplication, full insured name
 * from nbinsured, the sale structure from GetSaleStruct, submit date and time, conclude date and
 * time, and tempPolicyNo.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.urte.GetSaleStruct;

import utility.cfile.CFile;
import utility.prename.Prename;

public class RteSearchDailySmartCase extends Mrte{
    
    public boolean paramOK(Object param){ return CheckParam.checkObjectArray(param,3); }
    
    public Object result(Object param) throws Exception {
        
        Mrecord temp=CFile.opens("smartcase@smartcase");
        Mrecord nb1=CFile.opens("nbapplication@cbranch");
        Mrecord nb2=CFile.opens("nbinsured@cbranch");
        temp.start(2);        
        
        Vector v=new Vector();
        GetSaleStruct saleStruct=new GetSaleStruct();
        
        String[] pv=(String[])param;
        String branch=pv[0] ;
        String fromDate=pv[1];
        String toDate=pv[2];
        
        // Key 2 is positioned with branch plus fromDate, and the loop ends at the first record
        // whose branch differs or whose submitDate leaves the range.
        boolean ok=temp.equalGreat(branch+fromDate);
        System.out.println("ok = "+ok);
        while(  ok && M.cmps(temp.get("branch"),branch)==0 
             && M.cmps(temp.get("submitDate"),fromDate)>=0 
             && M.cmps(temp.get("submitDate"),toDate)<=0  ){
            
            if(temp.get("status").charAt(0)!='D'){
                ok=temp.next();
                continue;
            }
            
            // The policyNo and name columns stay empty when nbapplication or nbinsured has no
            // record for the tempPolicyNo.
            String str[]={"","","","","","","","",""};
            
            str[0]=temp.get("branch");            
            if(nb1.equal(temp.get("tempPolicyNo"))) str[1]=nb1.get("policyNo");
            
            if(nb2.equal(temp.get("tempPolicyNo")))
                str[2]=Prename.getFull(nb2.get("preName"))+nb2.get("firstName")+" "+nb2.get("lastName");
            
            // Add SaleStruct
            str[3]=saleStruct.getSaleStruct(temp.get("tempPolicyNo"));
            
            str[4]=temp.get("submitDate");
            str[5]=temp.get("submitTime");
            
            
            str[6]=temp.get("concludeDate");
            str[7]=temp.get("concludeTime");
            
            str[8]=temp.get("tempPolicyNo");
            System.out.println("policyNo="+nb1.get("policyNo")+"   tempPolicyNo="+temp.get("tempPolicyNo"));
            
            v.addElement(str);
            
            ok=temp.next();
        } // while
        
        return v;
    }
    
}
