/*
 * Collects the distinct policy numbers in backupstatus, then resolves each policy's owner through
 * ordmast, name and person. It scans laundertrans entries for one fixed date and picks rows whose
 * idNo equals the person's referenceID. For each picked row, ":" plus the policy is appended to
 * referenceNo, and the row is rewritten by delete and insert.
 */
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

class ListBackup {
    public static void main(String args[]) {
        Mrecord bstatus = Masic.opens("backupstatus@amlo");
        Vector v = new Vector();
        for (boolean has=bstatus.first();has;has=bstatus.next()) {
            // The contains() check keeps each policy once, in first-seen order.
            if (!v.contains(bstatus.get("policyNo")))
                v.add(bstatus.get("policyNo"));
        }
        Mrecord name = Masic.opens("name@mstperson");
        Mrecord person = Masic.opens("person@mstperson");
        Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
        Mrecord lndtrans = Masic.opens("laundertrans@amlo");
        for (int i=0;i<v.size();i++) {
            String pol = (String)v.elementAt(i);
            System.out.println("pol - "+pol);
            // The chain short-circuits, so a policy whose master, name or person record is missing
            // is skipped before the transaction scan.
            if (!ordmast.equal(pol) || !name.equal(ordmast.get("nameID")) || 
                !person.equal(name.get("personID")))
                continue;
            // equal() positions at the first entry for the date, and the loop ends once
            // transactionDate differs.
            for (boolean has=lndtrans.equal("25560528");has&&
                lndtrans.get("transactionDate").
                compareTo("25560528") == 0;
                has=lndtrans.next()) {
                if (person.get("referenceID").compareTo(lndtrans.get("idNo")) == 0 &&
                    lndtrans.get("referenceNo").split(":").length != 2) { 
                    System.out.println(lndtrans.get("idNo")+" "+lndtrans.get("firstName")+" "+
                        lndtrans.get("lastName")+" "+lndtrans.get("referenceNo"));
                    lndtrans.set("referenceNo",lndtrans.get("referenceNo").trim()+":"+pol);
                    // The copy is taken after set(), so the inserted record carries the extended
                    // referenceNo.
                    Record r = lndtrans.copy();
                    lndtrans.delete();
                    lndtrans.insert(r);
                    System.out.println("new = "+lndtrans.get("idNo")+" "+lndtrans.get("firstName")+" "+
                        lndtrans.get("lastName")+" "+lndtrans.get("referenceNo"));
                }
            }
        }
        bstatus.close();
    }
}
