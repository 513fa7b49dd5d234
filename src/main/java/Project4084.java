/*
 * Two constructors handle the two halves of a listing job. The no-arg constructor writes
 * listing.txt with a header and numbered rows for DM plans with dividend flag '1' that are in the
 * ordinary master and not in any excluded status, and that have a name and an address. A policy is
 * listed only when it has no bank record or an all-'0' bank code, and no permanent transfer. main
 * runs the int constructor, which reads listing.txt, takes the second colon field of each line as
 * the proposal number and searches its pay conditions. It then counts those with payFlag '2' and
 * sums their amounts, appending both to the line in listing_cond.txt.
 */
import insure.PlanSpec;
import insure.PlanType;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import service.service.SearchMaster;

import utility.address.AddressFnc;
import utility.support.DateInfo;

class Project4084 {
    public static void main(String[] arg) {
        try {
            new Project4084(1);
        } catch (Exception e) {System.out.println("Error - " + e.getMessage());}
    }

    Project4084(int func) throws Exception {
        FileInputStream input = null;
        FileOutputStream output = null;
        input = new FileInputStream("listing.txt");
        output = new FileOutputStream("listing_cond.txt");
        // The whole input is read in one call into a buffer sized from available(), then split
        // into lines.
        byte[] buf = new byte[input.available()];
        input.read(buf);
        String[] line2 = new String(buf).split("\n");
        for (int i = 0; i < line2.length; i++) {
            // Index 1 is the second colon-separated field; in rows written by the other
            // constructor this is the policy number.
            String proposalNo = line2[i].split(":")[1];
            // searchPaycond takes no argument and is called straight after this search, so the
            // pay-condition lookup depends on this call running first.
            SearchMaster.searchServiceMaster("O", proposalNo);
            Vector vec = SearchMaster.searchPaycond();
            // Lines whose search returns no pay conditions are not written to the output.
            if (vec.isEmpty() == false) {
                String no = "00";
                String totalAmont = "0";
                for (int i2 = 0; i2 < vec.size(); i2++) {
                    Record rec = (Record) vec.elementAt(i2);
                    if (rec.get("payFlag").charAt(0) == '2') {
                        // no counts from "00" and totalAmont sums amount, both only for conditions
                        // with payFlag '2'.
                        no = M.inc(no);
                        totalAmont = M.addnum(totalAmont, rec.get("amount"));
                    }
                }
                // Rows from the listing end with ':', so the count follows directly; otherwise a
                // separator is added first, giving for example "...:email:02:1500".
                if (line2[i].charAt(line2[i].length() - 1) == ':') {
                    output.write((line2[i] + no + ":" + totalAmont + "\n").getBytes());
                } else {
                    output.write((line2[i] + ":" + no + ":" + totalAmont + "\n").getBytes());
                }
            }
        }
    }

    Project4084() throws Exception {
        FileOutputStream output = null;
        output = new FileOutputStream("listing.txt");
        Mrecord dmMaster      = Masic.opens("dmmaster@cunderwrite");
        Mrecord accountBank = Masic.opens("dmaccpremium@cunderwrite");
        Mrecord transfer = Masic.opens("bttransferperm@srvservice");
        Mrecord ordMast = Masic.opens("ordmast@mstpolicy");
        Mrecord name = Masic.opens("name@mstperson");
        Mrecord address = Masic.opens("address@mstperson");
        int cont = 0;

        boolean f = dmMaster.first();
        for (; f; f = dmMaster.next()) {
            if (!PlanType.isDMPlan(dmMaster.get("planCode")))
                continue;
            if (PlanSpec.getPlan(dmMaster.get("planCode")).dividend().charAt(0) != '1')
                continue;
            if (!ordMast.equal(dmMaster.get("policyNo")))
                continue;
            // Any status whose first character is one of D, #, *, S, X, N or L is excluded.
            if ("D#*SXNL".indexOf(ordMast.get("policyStatus1").charAt(0)) >= 0)
                continue;
            if (!name.equal(ordMast.get("nameID")))
                continue;
            if (!address.equal(ordMast.get("contactAddressID")))
                continue;
                
            // no bank account on file, or bank code empty, and no permanent transfer
            boolean isMet = false;
            // A policy qualifies here when it has no bank-account record or its bank code is all
            // '0'.
            if (!accountBank.equal(dmMaster.get("policyNo")))
                isMet = true;
            else {
                    if (M.itis(accountBank.get("bankCode"), '0'))
                        isMet = true;
            }
            if (isMet) {
                    // The transfer file is searched with "0" prefixed to the policy number, and a
                    // hit counts only when the record found has the same policyNo.
                    if (transfer.great("0" + dmMaster.get("policyNo")) && transfer.get("policyNo").compareTo(dmMaster.get("policyNo")) == 0)
                        isMet = false;
            }
            if (isMet) {
                String[] addresstr = AddressFnc.format2LineAddress(address.get("address"), address.get("tumbon"), address.get("zipCode"));
                cont++;
                String email = "";
                Mrecord dmemail = Masic.opens("dmemail" + dmMaster.get("referenceNo").substring(0, 4) + "@cunderwrite");
                if (dmemail.great(dmMaster.get("referenceNo").substring(4))) {
                    if (dmemail.get("applicationNo").compareTo(dmMaster.get("referenceNo").substring(4)) == 0) {
                        email = dmemail.get("email");
                    }
                }
                dmemail.close();
                // The header is written once, just before the first qualifying row.
                if (cont == 1)
                output.write(("No.:PolicyNo:Status:EffectiveDate:PlanCode:Name:PhoneNo:Address:Email"
                                                        + "\n").getBytes());
                // Each row ends with ':', which lets the int constructor append its count without
                // adding a separator.
                output.write((M.itoc(cont) + ":" +  ordMast.get("policyNo")
                    + ":" + ordMast.get("policyStatus1")
                    + ":" + DateInfo.formatDate(1, ordMast.get("effectiveDate"))
                    + ":" + ordMast.get("planCode")
                    + ":" +  name.get("firstName")
                    + " " + name.get("lastName")
                    + ":" + dmMaster.get("mobilePhone")
                    + ":" + addresstr[0].trim() + " " +addresstr[1].trim()
                    + ":" + email
                    + ":" + "\n").getBytes());
            }
        }
        System.out.println("Count - " + cont);
        dmMaster.close();
    }
}
