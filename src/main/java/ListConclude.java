/*
 * Lists the employees behind certain innerconsult policies. Qualifying policies have a returnDate
 * that does not pass M.itis with '0', a consultDate that starts with a fixed six-character prefix,
 * no record in concludeforservice, and a postunderwrt record with jobNo "16". Each one goes into a
 * temporary keyed file as employee ID, policy number and first name. That file is then printed in
 * key order after its size. postunderwrt.start(2) runs before any lookup on that file, so those
 * lookups use the index it selects.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

class ListConclude {
    public static void main(String[] args) {
        Mrecord innerconsult = Masic.opens("innerconsult@cunderwrite");
        Mrecord concludeforservice = Masic.opens("concludeforservice@cunderwrite");
        Mrecord postunderwrt = Masic.opens("postunderwrt@cunderwrite");
        postunderwrt.start(2);
        Mrecord employee = Masic.opens("employee@cunderwrite");
        // Field widths are 7, 8 and 60. The single key orders entries by employeeID and then
        // policyNo, so the listing groups each employee's policies together.
        TempFile rep = new TempFile(new String[] { "employeeID", "policyNo", "name", }, new int[] { 7, 8, 60, });
        rep.setNoOfKey(1);
        rep.setKey(0, new String[] { "employeeID", "policyNo", });
        boolean res = innerconsult.first();
        while (res) {
            // Each great call positions its file from the policy number before the following get
            // reads it. The order matters: a differing concludeforservice policy means the policy
            // is absent there, while postunderwrt must match and carry jobNo "16".
            if (!M.itis(innerconsult.get("returnDate"), '0') 
                && innerconsult.get("consultDate").substring(0, 6).compareTo("255302") == 0
                && concludeforservice.great(innerconsult.get("policyNo"))
                && concludeforservice.get("policyNo").compareTo(innerconsult.get("policyNo")) != 0
                && postunderwrt.great(innerconsult.get("policyNo"))
                && postunderwrt.get("policyNo").compareTo(innerconsult.get("policyNo")) == 0
                && postunderwrt.get("jobNo").compareTo("16") == 0) {
                rep.newRecord();
                rep.set("employeeID", postunderwrt.get("employeeID"));
                rep.set("policyNo", innerconsult.get("policyNo"));        
                // A missing employee record still produces an entry, with an empty name.
                if (employee.equal(postunderwrt.get("employeeID"))) {
                    rep.set("name", employee.get("firstName"));  
                } else  {
                    rep.set("name", "");  
                }
                rep.add(); 
            }  
            res = innerconsult.next();
        }
        System.out.println("fileSize = " + rep.fileSize());
        res = rep.first();
        while (res) {
            System.out.println(rep.get("employeeID") + ":" + rep.get("policyNo"));
            res = rep.next();
        }
        innerconsult.close();
        concludeforservice.close();
    }
}
