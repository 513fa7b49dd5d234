/*
 * Lists unpaid premium rows for books around a shifted date. bdate is fd moved by addot days. The
 * scan starts at the record less(bdate) finds on key 5 of fd's year book file and walks backwards.
 * For each book, the referenced policy's premforunw rows with an all-zero rpNo are printed.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class CheckSendDateDifPrem extends Mrte {

    public boolean paramOK(Object data) {
        // result reads two strings: the base date and the day offset.
        return CheckParam.checkStringArray(data, 2);
    }

    public Object result(Object data) throws Exception {
        String[] aa = (String[]) data;
        checkDate(aa[0],aa[1]);
        return null;
    }

    public void checkDate(String fd,String addot) throws Exception {
        // addot is parsed with M.ctoi, so "-5" puts bdate five days before fd.
        String bdate = DateInfo.nextDay(fd, M.ctoi(addot));
        System.out.println("bdate = " + bdate);
        Mrecord ubk = CFile.opens("ubook"+fd.substring(0, 4)+"@cunderwrite");
        Mrecord pfu = CFile.opens("premforunw@receipt");

        ubk.start(5);
        boolean has = ubk.less(bdate);
        while (has) {
            String temp = getType(ubk.get("referenceNo"));
            has = pfu.great(temp+ubk.get("referenceNo"));
            while(has && M.cmps(pfu.get("policyNo"),ubk.get("referenceNo")) == 0){
              if(M.itis(pfu.get("rpNo"),'0'))
                System.out.println("policyNo="+pfu.get("policyNo")+"  "
                            +"bookNo="+ubk.get("bookNo")+"  "
                            +"sendDate="+ubk.get("sendDate"));
              has = pfu.next();
            }
            // previous() walks downward, so the scan covers keys below bdate to the start of the
            // file.
            has = ubk.previous();
        }
    }
    String getType(String code) {
        String type = "O";
        Result r = PublicRte.getClientResult("blmaster",
                "rte.bl.master.FindTypePolicy",code);
        if (r.status() == 0) { // found
            type = (String) r.value();
        }
        return type ;
    }
   public static void main(String[] aa) throws Exception{
      CheckSendDateDifPrem cr = new CheckSendDateDifPrem();
      cr.checkDate(aa[0],aa[1]);
   }
}
