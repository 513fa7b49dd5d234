/*
 * Builds a listing of DM policies that pass a chain of checks. The policy number must start with
 * '9', and in the ordinary master the status must be 'I' and the mode '1'. The contact address and
 * name must resolve, the pay date or the due date must fall in a fixed window, and the address
 * must be inside the parcel boundary or Bangkok. Each survivor whose current-period receipt
 * premium reaches an age-dependent threshold is stored in one temp file keyed on month and
 * premium. Each month's rows are then copied into their own temp file and printed from the last
 * key back to the first.
 */
import insure.Insure;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;

class Project4054 {
    public static void main(String[] arg) {
        boolean f = true, f2 = true;

        Mrecord dmMaster  = Masic.opens("dmmaster@cunderwrite");
        Mrecord ordMast   = Masic.opens("ordmast@mstpolicy");
        Mrecord address   = Masic.opens("address@mstperson");
        Mrecord telephone = Masic.opens("telephone@mstperson");
        Mrecord name      = Masic.opens("name@mstperson");
        Mrecord receipt   = Masic.opens("orctrl@receipt");
        // Index 1 is selected before the receipt scan below, which seeks with great(policyNo) and
        // stops once policyNo differs, so that scan depends on this index ordering by policy
        // number.
        receipt.start(1);

        int cont = 0;

        String fields[] = {"month", "premium", "policyNo", "name", "address", "phone", "email"};
        int flens[] = {2, 9, 8, 60, 300, 60, 40};
        TempFile temp = new TempFile(fields, flens);
        temp.setNoOfKey(1);
        // The single key of month plus premium groups the rows by month and orders them by premium
        // within each month; the per-month copy loop at the end relies on this grouping.
        String sKeys[] = {"month", "premium"};
        temp.setKey(0, sKeys);

        for (f = dmMaster.first(); f; f = dmMaster.next()) {
            // Each check skips to the next master record, and the records positioned by equal() in
            // ordMast, address and name are read later in the same pass, so these lookups must
            // stay ahead of their use.
            if (dmMaster.get("policyNo").charAt(0) != '9')
                continue;
            if (!ordMast.equal(dmMaster.get("policyNo")))
                continue;
            if (ordMast.get("policyStatus1").charAt(0) != 'I')
                continue;
            if (ordMast.get("mode").charAt(0) != '1')
                continue;
            if (!address.equal(ordMast.get("contactAddressID")))
                continue;
            if (!name.equal(ordMast.get("nameID")))
                continue;

            // The policy age from the effective date to the system date decides which premium
            // threshold applies below.
            String policyAge = Insure.calPolicyAge(ordMast.get("effectiveDate"),
                    DateInfo.sysDate());
            // Both bounds are inclusive string comparisons, and a policy passes if either its pay
            // date or its due date lies in its own window.
            boolean isb1 = M.cmps(ordMast.get("payDate"), "25550101") >= 0,  // check payDate for boundary
                    ise1 = M.cmps(ordMast.get("payDate"), "25550803") <= 0;
            boolean ispb = isb1 && ise1;

            boolean isb2 = M.cmps(ordMast.get("dueDate"), "25550804") >= 0,  // check dueDate for boundary
                    ise2 = M.cmps(ordMast.get("dueDate"), "25550930") <= 0;
            boolean isdb = isb2 && ise2;

            if (ispb || isdb) { // Only policy in these boundaries
                boolean pb = AddressFnc.itisBoundaryForParcel(address.get("tumbon")),
                        bb = AddressFnc.itisBangkok(address.get("tumbon"));
                if (pb || bb) {
                    cont++;
                    // prePremium stays "0" when no receipt matches the current pay period, so such
                    // a policy falls below both thresholds and is dropped.
                    String prePremium = "0";
                    // premium of the receipt for the current pay period
                    for (f2 = receipt.great(dmMaster.get("policyNo")); f2
                            && dmMaster.get("policyNo").compareTo(receipt.get("policyNo")) == 0; f2 = receipt.next()) {
                        // Every receipt of the policy is scanned, so when several share the
                        // current pay period the last one read supplies the premium.
                        if (receipt.get("payPeriod").compareTo(ordMast.get("payPeriod")) == 0) {
                            prePremium = receipt.get("premium");
                        }
                    }
                    // A policy aged 3 or more needs at least "18000", and a younger one needs
                    // "20000"; for example, age 2 with "19000" is left out.
                    if ((M.ctoi(policyAge) >= 3 && M.cmps(prePremium, "18000") >= 0)
                            || (M.ctoi(policyAge) < 3 && M.cmps(prePremium, "20000") >= 0)) {
                        String phone = "";
                        temp.newRecord();
                        // Filling with spaces makes any field not set below print as blanks.
                        temp.initRecord(' ');
                        // Characters 4 and 5 of the effective date become the two-character month
                        // key used by the monthly pass.
                        temp.set("month", dmMaster.get("effectiveDate").substring(4, 6));
                        temp.set("premium", prePremium);
                        temp.set("policyNo", dmMaster.get("policyNo"));
                        temp.set("name", Prename.getAbb(name.get("preName")) + name.get("firstName").trim() + " " + name.get("lastName"));
                        String[] addstr = AddressFnc.format2LineAddress(false, address.get("address"), address.get("tumbon"));
                        temp.set("address", addstr[0].trim() + " " + addstr[1].trim());
                        // The telephone records for the contact address are read in order until
                        // addressID changes, and each number is trimmed and followed by ':', so
                        // two numbers give "n1:n2:".
                        for (f2 = telephone.great(ordMast.get("contactAddressID")); f2; f2 = telephone.next()) {
                            if (telephone.get("addressID").compareTo(ordMast.get("contactAddressID")) == 0) {
                                phone += telephone.get("phoneNo").trim() + ":";
                            } else
                                break;
                        }

                        // The email file name takes the first four characters of referenceNo, and
                        // the application number is the remainder; email stays blank when no
                        // record is found or the found record belongs to another application.
                        Mrecord dmemail = Masic.opens("dmemail" + dmMaster.get("referenceNo").substring(0, 4) + "@cunderwrite");
                        if (dmemail.great(dmMaster.get("referenceNo").substring(4))) {
                            if (dmemail.get("applicationNo").compareTo(dmMaster.get("referenceNo").substring(4)) == 0) {
                                String email = dmemail.get("email").trim();
                                temp.set("email", email);
                            } else {
                                temp.set("email", "");
                            }
                        } else {
                            temp.set("email", "");
                        }
                        temp.set("phone", phone);
                        temp.add();
                    }
                } // check Areas - Parcel and Bangkok
            } // check payDate and dueDate for boundaries
        } // for all main masters
        // The count printed is the number of records that passed every check and were added to
        // temp.
        System.out.println("Count - " + temp.fileSize());
        // Starts at month "01" and stops after "12".
        for (int i = 1; i <= 12; i++) { // for each months
            String fields2[] = {"month", "premium", "policyNo", "name", "address", "phone", "email"};
            int flens2[] = {2, 9, 8, 60, 300, 60, 40};
            // A new temp file with the same layout and key is built for each month, so every month
            // is printed on its own.
            TempFile temp2 = new TempFile(fields2, flens2);
            temp2.setNoOfKey(1);
            String sKeys2[] = {"month", "premium"};
            temp2.setKey(0, sKeys2);

            // The month number is set to the two-character width of the month field so it can be
            // matched against that key.
            String month2 = M.setlen(M.itoc(i), 2);
            // great() lands on the first key at or after month2, and the loop ends at the first
            // record of another month.
            f2 = temp.great(month2);
            while (f2) {
                if (temp.get("month").compareTo(month2) != 0)
                    break;
                temp2.newRecord();
                temp2.insertRecord(temp.tempRecord());
                f2 = temp.next();
            }
            // Walking from last() with previous() reverses the key order, so within a month the
            // highest premium prints first.
            f2 = temp2.last();
            while (f2) {
                // Phone and email are joined with no separator because the phone list already ends
                // with ':'.
                System.out.println(temp2.get("month") + ":" + temp2.get("policyNo") + ":" + temp2.get("premium") + ":" + temp2.get("name") + ":" + temp2.get("address") + ":" + temp2.get("phone").trim() + temp2.get("email").trim());
                f2 = temp2.previous();
            }
        }

        dmMaster.close();
    }
}
