/*
 * Lists unpaid premium rows for rush books sent more than ten days ago. It scans the current
 * year's book file on key 2 and skips entries whose rushBook is blank or all zeros. For each
 * remaining entry with sendDate before the cutoff, it looks up the premforunw rows of the
 * referenced policy and prints the ones whose rpNo is all zeros. The policy-type prefix for that
 * lookup comes from a remote FindTypePolicy call. Output goes only to standard output, and result
 * returns null.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class CheckRushBook extends Mrte {

    public boolean paramOK(Object data) {
        return true;
    }

    public Object result(Object data) throws Exception {
        String[] aa = (String[]) data;
        return checkRushBook();
    }

    String checkRushBook() throws Exception {
        // The cutoff date is ten days before today.
        String bdate = DateInfo.nextDay(DateInfo.sysDate(), -10);
        System.out.println("bdate = " + bdate);
        // The book file name carries the first four characters of the system date.
        Mrecord ubk = CFile.opens("ubook"+DateInfo.sysDate().substring(0, 4)+"@cunderwrite");
        Mrecord pfu = CFile.opens("premforunw@receipt");

        ubk.start(2);
        // great("000000") starts the scan near the low end of key 2.
        boolean has = ubk.great("000000");
        System.out.println("first  rustBook="+ubk.get("rushBook"));
        while (has) {
            if((ubk.get("rushBook").trim().length() == 0
             || (M.itis(ubk.get("rushBook"),'0'))) ){
                has = ubk.next();
                continue ;
            }else if(M.cmps(ubk.get("sendDate"),bdate) < 0){
                String temp = getType(ubk.get("referenceNo"));
                // The inner loop reuses has; the ubk.next() below reassigns it, so the outer scan
                // continues.
                has = pfu.great(temp+ubk.get("referenceNo"));
                while(has && M.cmps(pfu.get("policyNo"),ubk.get("referenceNo")) == 0){
                  if(M.itis(pfu.get("rpNo"),'0'))
                    System.out.println("policyNo="+pfu.get("policyNo")+"  "
                                +"bookNo="+ubk.get("bookNo")+"  "
                                +"sendDate="+ubk.get("sendDate")+"  "
                                +"rushBook="+ubk.get("rushBook"));
                  has = pfu.next();
                }
                
            }
            has = ubk.next();
        }
        return null;
    }
    String getType(String code) {
        String type = "O";
        Result r = PublicRte.getClientResult("blmaster",
                "rte.bl.master.FindTypePolicy",code);
        // Status 0 means a type was found; otherwise the default "O" is kept.
        if (r.status() == 0) { // found
            type = (String) r.value();
        }
        return type ;
    }
   public static void main(String[] aa) throws Exception{
      CheckRushBook cr = new CheckRushBook();
      cr.checkRushBook();
   }
}
