/*
 * Prints cheque records whose status is not 'A' and whose application is found by tempPolicyNo. It
 * skips applications where M.itis(policyNo,'0') holds and shows policy, temp number, case owner
 * branch, cheque status, policy date and application number.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListCQ {
    public static void main(String args[]) {
        Mrecord appcq = Masic.opens("appcheque@cunderwrite");
        Mrecord appsnd = Masic.opens("nbapplication@cbranch");
        for (boolean has=appcq.first();has;has=appcq.next()) {
            if (appcq.get("status").charAt(0) != 'A' && appsnd.equal(appcq.get("tempPolicyNo"))) {
                if (M.itis(appsnd.get("policyNo"),'0'))
                    continue;
                System.out.println("tmp = "+appsnd.get("policyNo")+" "+appsnd.get("tempPolicyNo")+" "+
                    appsnd.get("caseOwnerBranch")+" "+appcq.get("status")+" "+appsnd.get("policyDate")+" "+
                    appsnd.get("applicationNo"));
            }
        }
        appcq.close();
    }
}
