/*
 * Reports every job5510 application at processNo "04" whose psReceiveDate passes M.itis with '0',
 * and for which consult has no record whose trimmed referenceNo equals the application number.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListConsult {
    public static void main(String[] args) {
         Mrecord job = Masic.opens("job5510@cunderwrite");
         Mrecord consult = Masic.opens("consult@cunderwrite");
         boolean res = job.first();
         while (res) {
             // consult is positioned from the application number, and a different referenceNo on
             // the record found counts as not found.
             if (job.get("processNo").compareTo("04") == 0
                 && M.itis(job.get("psReceiveDate"), '0')
                 && consult.great(job.get("applicationNo"))
                 && consult.get("referenceNo").trim().compareTo(job.get("applicationNo")) != 0) {
                 System.out.println("not found : " + job.get("applicationNo"));
             }
             res = job.next();
         }
         job.close();
    }
}
