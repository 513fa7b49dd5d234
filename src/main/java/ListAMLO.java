/*
 * Prints backup status records that carry a fixed transactionDate. Each is joined through the
 * policy master to the owner's name, and the line shows policy, date, full name and the current
 * and old status fields.
 */
import manit.Masic;
import manit.Mrecord;

class ListAMLO {
    public static void main(String args[]) {
        Mrecord bstatus = Masic.opens("backupstatus@amlo");
        Mrecord name = Masic.opens("name@mstperson");
        Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
        for (boolean has=bstatus.first();has;has=bstatus.next()) {
            // The && chain short-circuits, so ordmast and name are read only for matching dates. A
            // record prints only when both lookups succeed.
            if (bstatus.get("transactionDate").compareTo("25560528") == 0 && ordmast.equal(bstatus.get("policyNo")) &&
                name.equal(ordmast.get("nameID"))) {
                System.out.println(bstatus.get("policyNo")+":"+bstatus.get("transactionDate")+":"+
                    name.get("firstName")+" "+name.get("lastName")+":"+bstatus.get("policyStatus1")+":"+
                    bstatus.get("policyStatus2")+":"+bstatus.get("oldPolicyStatus1")+":"+
                    bstatus.get("oldPolicyStatus2"));
            }
        }
        bstatus.close();
    }
}
