/*
 * Builds a report of the other policies that share the given policy's nameID, with plan, status,
 * names, DM and master addresses, and phones. makeReport creates a temp file keyed by policyNo and
 * opens the policy and person files into the shared fields. It then walks the ordinary and the
 * individual policy files for that nameID and hands each other policy to insertTmp. insertTmp and
 * getPhone read files opened by makeReport, so they must run after it. RteRpt.insertReportStatus
 * records 2 when nothing was found, or 1 after the temp rows are copied to the named file.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

public class RteSearchHistoryAdr implements UnwRpt {

    TempMasicFile tmp;
     /**
      * These handles are opened by makeReport and read by insertTmp; dmadr is reopened for each
      * policy that has a DM master row.
      */
     Mrecord ind, ord, name, adrmst, dmmst, dmadr;

    public void makeReport(String[] args) throws Exception {
        System.out.println("------------------ RteSearchHistoryAdr --------------------");
        // args must hold the application server, the output file name and the policy number, in
        // that order.
        String appserv = args[0], filename = args[1], policyNo = args[2];
        String[] field = new String[]{
            "policyNo", "planCode",
            "channelCode", "effectiveDate",
            "policyStatus", "firstName",
            "lastName", "addressDM",
            "tumbonDM", "zipCodeDM",
            "addressMst", "tumbonMst",
            "zipCodeMst", "phoneNo"
        };

        // Widths pair with the field names by position, so policyNo gets 8, firstName 30,
        // addressDM 128 and phoneNo 100.
        int[] len = new int[]{
            8, 4, 3, 8, 1, 30, 30,
            128, 5, 5, 128, 5, 5, 100
        };
        tmp = new TempMasicFile("dmapp", field, len);
        // Keyed on policyNo so that insertTmp can use tmp.equal to skip a policy already written.
        tmp.keyField(true, true, new String[]{"policyNo"});
        tmp.buildTemp();

        ind = CFile.opens("indmast@mstpolicy");
        ord = CFile.opens("ordmast@mstpolicy");
        name = CFile.opens("name@mstperson");
        adrmst = CFile.opens("address@mstperson");
        dmmst = CFile.opens("dmmaster@cunderwrite");

        // Both policy files are walked on key 1 from the owner's nameID, so the loops below depend
        // on that key ordering rows by nameID.
        ind.start(1);
        ord.start(1);
        name.start(0);
        dmmst.start(0);

        Record mst = DMUtility.getMasterByPolicy(policyNo);
        // Each loop stops at the first row whose nameID differs and skips the policy given in
        // args.
        for (boolean o = ord.equalGreat(mst.get("nameID")); o && ord.get("nameID").equals(mst.get("nameID")); o = ord.next()) {
            if (!ord.get("policyNo").equals(policyNo)) {
                insertTmp(ord.copy());
            }
        }
        for (boolean i = ind.equalGreat(mst.get("nameID")); i && ind.get("nameID").equals(mst.get("nameID")); i = ind.next()) {
            if (!ind.get("policyNo").equals(policyNo)) {
                insertTmp(ind.copy());
            }
        }
        // When no other policy is found, status 2 is recorded and nothing is copied.
        if (tmp.fileSize() == 0) {
            RteRpt.insertReportStatus(appserv, filename, 2);
            return;
        }
        RteRpt.recToTemp(tmp, filename);

        RteRpt.insertReportStatus(appserv, filename, 1);
    }

    public void insertTmp(Record rec) throws Exception {
        String[] adrDM = new String[]{"", "", ""};
        String[] adrMst = new String[]{"", "", ""};
        String phoneNo = getPhone(rec.get("contactAddressID"));
        // The master address fields stay empty when the contact address is not found.
        if (adrmst.equal(rec.get("contactAddressID"))) {
            adrMst[0] = adrmst.get("address");
            adrMst[1] = adrmst.get("tumbon");
            adrMst[2] = adrmst.get("zipCode");
        }
        // A policy with a DM master row takes names and channel from it; otherwise names come from
        // the name file with the DM fields blank, and a policy found in neither is not added.
        if (dmmst.equal(rec.get("policyNo"))) {
            // referenceNo is split into 4 characters of yymm and the rest as the application
            // number, so 6001T02169 opens dmaddress6001 and looks up T021695.
            String yymm = dmmst.get("referenceNo").substring(0, 4);
            String appNo = dmmst.get("referenceNo").substring(4);
            dmadr = CFile.opens("dmaddress" + yymm + "@cunderwrite");
            if (dmadr.equal(appNo + "5")) {
                adrDM[0] = dmadr.get("address");
                adrDM[1] = dmadr.get("tumbon");
                adrDM[2] = dmadr.get("zipCode");
            }
            // tmp.equal keeps the first row written for a policyNo, and later ones are dropped.
            if (!tmp.equal(rec.get("policyNo"))) {
                tmp.set("policyNo", rec.get("policyNo"));
                tmp.set("planCode", rec.get("planCode"));
                tmp.set("effectiveDate", rec.get("effectiveDate"));
                tmp.set("policyStatus", rec.get("policyStatus1"));
                tmp.set("firstName", dmmst.get("firstName"));
                tmp.set("lastName", dmmst.get("lastName"));
                tmp.set("phoneNo", phoneNo);
                tmp.set("addressDM", adrDM[0]);
                tmp.set("tumbonDM", adrDM[1]);
                tmp.set("zipCodeDM", adrDM[2]);
                tmp.set("addressMst", adrMst[0]);
                tmp.set("tumbonMst", adrMst[1]);
                tmp.set("zipCodeMst", adrMst[2]);
                tmp.set("channelCode", dmmst.get("channelCode"));
                tmp.insert();
            }
        } else if (name.equal(rec.get("nameID"))) {
            if (!tmp.equal(rec.get("policyNo"))) {
                tmp.set("policyNo", rec.get("policyNo"));
                tmp.set("planCode", rec.get("planCode"));
                tmp.set("effectiveDate", rec.get("effectiveDate"));
                tmp.set("policyStatus", rec.get("policyStatus1"));
                tmp.set("firstName", name.get("firstName"));
                tmp.set("lastName", name.get("lastName"));
                tmp.set("phoneNo", phoneNo);
                tmp.set("addressDM", "");
                tmp.set("tumbonDM", "");
                tmp.set("zipCodeDM", "");
                tmp.set("addressMst", adrMst[0]);
                tmp.set("tumbonMst", adrMst[1]);
                tmp.set("zipCodeMst", adrMst[2]);
                tmp.set("channelCode", "");
                tmp.insert();
            }
        }
    }

    public String getPhone(String contactAddressID) throws Exception {
        Mrecord tel = CFile.opens("telephone@mstperson");
        String phone = "";
        // Starts at the first telephone row at or after the address ID and stops when addressID
        // changes; types starting with 'F' are skipped and the rest are comma-joined.
        for (boolean b = tel.equalGreat(contactAddressID); b && tel.get("addressID").equals(contactAddressID); b = tel.next()) {
            if (tel.get("phoneType").charAt(0) != 'F') {
                System.out.println("no F");
                if (phone.trim().length() != 0) {
                    phone += ",";
                }
                phone += tel.get("phoneNo");
            }//end if
        }//end for loop
        return phone;
    }
}//end RteSearchHistoryAdr
