/*
 * Scans the pay test file from a fixed pay month and prints the pay date of every record whose
 * test code holds B001 at positions 3 to 6. It stops once the year-month of the pay date passes
 * the upper bound. All of the work runs in the constructor.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class Test6222 {
    Mrecord fchk;
    Mrecord test;
    Mrecord hname;
    
    public Test6222() throws Exception {
        
        Mrecord fpay = Masic.opens("paytest@cbranch");
        Mrecord fsp = Masic.opens("sptest@cbranch");
        hname = Masic.opens("hospitalname@commontable");
        test = Masic.opens("testpcs0550@commontable");
        fchk = Masic.opens("forcheckup@cbranch");
                
        fpay.start(2);
        String pdate1 = "255409";
        String pdate2 = "255609";
        
        // Starts at the first key after pdate1 on index 2; the loop ends at the first record whose
        // six-character payDate prefix compares above pdate2.
        boolean b = fpay.great(pdate1);
        while(b&&M.cmps((fpay.get("payDate")).substring(0,6),pdate2)<=0){
            if(fpay.get("test").trim().length()>=7){
                M.setlen(fpay.get("test").substring(0,3),3);
                String str2  = fpay.get("test").substring(3,7);
               if(str2.equals("B001")){
                    System.out.println(str2+" "+fpay.get("payDate")); 
               }
            }
            b = fpay.next();
        }
        System.out.println("===================================");
    }
    
    public static void main(String args[]){
        try{
            Test6222 t = new Test6222();
        }catch(Exception e){
            System.out.println("error : "+e.getMessage());
        }
    }
}
