import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.address.AddressFnc;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.support.StatusInfo;

class Project4291 {
    public static void main(String[] arg) {
        Mrecord dmMaster      = Masic.opens("dmmaster@cunderwrite");
        Mrecord retMaster      = Masic.opens("ordmast@mstpolicy");
        Mrecord indMaster    = Masic.opens("indmast@mstpolicy");
        Mrecord indName = Masic.opens("name@mstperson");
        Mrecord address = Masic.opens("address@mstperson");
        Mrecord retReceipt = Masic.opens("orctrl@receipt");
        Mrecord indReceipt = Masic.opens("irctrl@receipt");

        // Declare Tempfile
        String fields[] = {"area", "zipCode", "policyNo", "effectiveDate", "name", "premium", "year", "mode", "address"};
        int flens[] = {1, 5, 8, 10, 80, 9, 7, 1, 300};
        TempFile temp = new TempFile(fields, flens);
        temp.setNoOfKey(1);
        String sKeys[] = {"area", "zipCode", "policyNo"};
        temp.setKey(0, sKeys);

        // collect the distinct name IDs of DM policies with status I or J
        Vector nameIDs = new Vector();
        boolean f;
        // great("9") starts at the first policy number at or after "9", and the loop ends as soon
        // as the first character is no longer '9'.
        for (f = dmMaster.great("9"); f && dmMaster.get("policyNo").charAt(0) == '9'; f = dmMaster.next()) {
            Mrecord master;
            if (PlanType.isDMINDPlan(dmMaster.get("planCode")))
                master = indMaster;
            else
                master = retMaster;
            if (!master.equal(dmMaster.get("policyNo")))
                continue;
            if ("IJ".indexOf(master.get("policyStatus1")) < 0)
                continue;
            // Vector.contains drops repeats and keeps the nameIDs in first-seen order.
            if (!nameIDs.contains(master.get("nameID")))
                nameIDs.add(master.get("nameID"));
        }
        System.out.println(nameIDs.size());
        // Both masters switch to index 1 so equal(nameID) below seeks by name, and each scan stops
        // once nameID changes.
        retMaster.start(1);
        indMaster.start(1);
        for (int i = 0; i < nameIDs.size(); i++) {
            Record rec = null;
            // premium stays "0" when the chosen policy has no matching receipt.
            String premium = "0";
            String nameID = (String) nameIDs.elementAt(i);
            // first policy starting with '9' for this name, ordinary before individual
            f = retMaster.equal(nameID);
            // Policies not starting with '9' are skipped; the first '9' policy is copied and the
            // loop ends.
            while (f && retMaster.get("nameID").compareTo(nameID) == 0) {
                if (retMaster.get("policyNo").charAt(0) != '9') {
                    f = retMaster.next();
                    continue;
                }
                rec = retMaster.copy();
                if (retReceipt.equal(rec.get("rpNo")))
                    premium = retReceipt.get("premium");
                break;
            }
            f = indMaster.equal(nameID);
            // The rec == null test means the individual master is only searched when no ordinary
            // policy was found for the name.
            while (f && rec == null && indMaster.get("nameID").compareTo(nameID) == 0) {
                if (indMaster.get("policyNo").charAt(0) != '9') {
                    f = indMaster.next();
                    continue;
                }
                rec = indMaster.copy();
                if (indReceipt.equal(rec.get("rpNo")))
                    premium = indReceipt.get("premium");
                break;
            }
            // A row is added only when both the name and the contact address of the chosen policy
            // are found.
            if (rec != null && indName.equal(rec.get("nameID")) && address.equal(rec.get("contactAddressID"))) {
                String[] addresstr = AddressFnc.format2LineAddress(address.get("address"), address.get("tumbon"), address.get("zipCode"));
                // The area is "M" inside the parcel boundary and "P" otherwise; Bangkok is not
                // checked here.
                String area = AddressFnc.itisBoundaryForParcel(address.get("tumbon")) ? "M" : "P";
                temp.newRecord();
                temp.set("area", area);
                temp.set("zipCode", address.get("zipCode"));
                temp.set("policyNo", rec.get("policyNo"));
                temp.set("effectiveDate", DateInfo.formatDate(1, rec.get("effectiveDate")));
                temp.set("name", M.stou("\u00a4\u00d8\u00b3") + indName.get("firstName").trim() + " " + indName.get("lastName").trim());
                temp.set("premium", M.clears('0', 9));
                temp.set("premium", premium);
                // A six-character payPeriod such as "123456" gives year "56/34" and mode "0"; any
                // other length, such as "1234", gives "12/34" and the policy's own mode.
                if (rec.get("payPeriod").trim().length() == 6) {
                    temp.set("year", rec.get("payPeriod").substring(4) + "/" + rec.get("payPeriod").substring(2, 4));
                    temp.set("mode", "0");
                } else {
                    temp.set("year", rec.get("payPeriod").substring(0, 2) + "/" + rec.get("payPeriod").substring(2));
                    temp.set("mode", rec.get("mode"));
                }
                temp.set("address", addresstr[0].trim() + " " + addresstr[1].trim());
                temp.add();
            }
        }
        for (f = temp.first(); f; f = temp.next()) {
            // Premium is formatted with M.edits and mode with StatusInfo.modeStatus when printing,
            // so the stored values stay raw.
            System.out.println(temp.get("policyNo") + ":" + temp.get("effectiveDate") + ":" + temp.get("name")
                    + ":" + M.edits(temp.get("premium")) + ":" + temp.get("year")
                    + ":" + StatusInfo.modeStatus(temp.get("mode")) + ":" + temp.get("address"));
        }
        dmMaster.close();
    }
}
