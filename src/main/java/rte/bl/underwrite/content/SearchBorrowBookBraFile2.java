/*
 * Builds a borrowed-document report. searchData scans the document file and keeps records whose
 * status starts with N. For each one it fills a temp row with document, borrower and employee
 * fields, adds branch, effective date and region code from either a dated appln file or a remote
 * GetMasterField call, and adds a policy number from getPolicyNo. makeReport must run startSearch
 * first, because temp is created there; it then copies the rows to report rname2 and records
 * status 1 when rows exist or 2 when none. docFile, empFile and pbkFile stay open for all lookups,
 * while getPolicyNo and the appln lookup open and close their own files for each document.
 */
package rte.bl.underwrite.content;

import manit.M;
import manit.Mrecord;
import manit.rte.RemoteTask;
import manit.rte.Result;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.ClientApp;

public class SearchBorrowBookBraFile2 implements UnwRpt {
    /**
     * docFile, empFile and pbkFile are opened once in the constructor and shared by every method;
     * hpolFile is reassigned for each document that takes the appln path in searchData.
     */
    Mrecord docFile, empFile, pbkFile, hpolFile;
    TempMasicFile temp, tp;
    /**
     * Column names of the temp report row; tlen gives each column's width at the same index, so
     * both arrays must keep the same length and order, e.g. documentNo is 15 wide and policyNo 9.
     */
    String[] tfield = { "documentType", "documentNo", "borrowNo", "preName",
            "firstName", "lastName", "borrowDate", "employeeID",
            "empfirstName", "emplastName", "remark", "branch",
            "effectiveDate", "regionCode", "jobNo", "returnStatus", "section",
            "policyNo", "extendedNo" };
    int[] tlen = { 1, 15, 8, 20, 30, 30, 8, 7, 30, 30, 50, 3, 8, 3, 2, 1, 4, 9,
            4 };
    String[] tfd = { "documentType", "order", "documentNo", "policyName" };
    int[] tln = { 1, 4, 15, 80 };

    /**
     * portbook is set to key 0 here and kept there, so every later pbkFile.equal call looks up a
     * branch code by that key.
     */
    public SearchBorrowBookBraFile2() throws Exception {
        docFile = CFile.opens("document@cunderwrite");
        empFile = CFile.opens("employee@cunderwrite");
        pbkFile = CFile.opens("portbook@cunderwrite");
        pbkFile.start(0);
    }

    /**
     * parm[0] and parm[1] name the report for insertReportStatus and recToTemp, and parm[2] is
     * passed to startSearch, so all three entries must be present.
     */
    public void makeReport(String[] parm) throws Exception {
        String rname1 = parm[0];
        String rname2 = parm[1];
        System.out.println("Hello arg");
        System.out.println(parm[2]);
        System.out.println("args");
        startSearch(parm[2]);

        System.out.println("End startSearch process! ");
        if (temp.fileSize() != 0) {
            RteRpt.recToTemp(temp, rname2);
            System.out.println("write record --> complete");
            RteRpt.insertReportStatus(rname1, rname2, 1);
        } else {
            RteRpt.insertReportStatus(rname1, rname2, 2);
        }
        System.out.println("write status report --> complete");
        temp.close();
    }

    private void startSearch(String docNo) throws Exception {
        System.out.println("before bulid Temp");
        // A fresh temp file is built on each call, keyed on documentNo, documentType and
        // borrowDate; searchData writes into it with temp.set and temp.insert, so this must run
        // before searchData.
        temp = new TempMasicFile("rptcunw", tfield, tlen);
        temp.keyField(false, false, new String[] { "documentNo", "documentType",
                "borrowDate" });

        temp.buildTemp();
        System.out.println(" can build Temp in startSearch");
        searchData();
        System.out.println(" temp size = " + temp.fileSize());

    }

    public void searchData() throws Exception {
        System.out.println("Hello searchData");
        boolean flag;
        // The scan runs in key 2 order from the first record and stops at the first record whose
        // borrowNo is not 00000000, so only that leading run is read, and within it only status N
        // records become rows.
        docFile.start(2);
        flag = docFile.first();
        String hpolDate;
        while (flag && docFile.get("borrowNo").equals("00000000")) {
            System.out
                    .println("+++++++++++++documentNo before First+++++++++++++"
                            + docFile.get("documentNo"));
            System.out
                    .println("+++++++++++++documentNo before First+++++++++++++"
                            + docFile.get("status"));
            System.out
                    .println("+++++++++++++documentNo before First+++++++++++++"
                            + docFile.get("borrowNo"));

            if (docFile.get("status").charAt(0) == 'N') {
                System.out
                        .println("+++++++++++++documentNo First+++++++++++++"
                                + docFile.get("documentNo"));
                hpolDate = "";
                String employeeID = docFile.get("employeeID");
                temp.set("documentType", docFile.get("documentType"));
                temp.set("documentNo", docFile.get("documentNo"));
                temp.set("preName", Prename.getAbb(docFile.get("preName")));
                temp.set("firstName", docFile.get("firstName"));
                temp.set("lastName", docFile.get("lastName"));
                temp.set("borrowNo", docFile.get("borrowNo"));
                temp.set("borrowDate", docFile.get("borrowDate"));
                temp.set("employeeID", employeeID);
                temp.set("jobNo", docFile.get("jobNo"));
                temp.set("remark", docFile.get("remark"));

                /* หาสาขา */
                System.out.println("document no : "
                        + docFile.get("documentNo"));

                // Type 1 documents, and other documents whose referenceNo is exactly 8 characters,
                // take branch data from the remote master lookup below; every other document goes
                // through the appln file named by a year-month.
                if (docFile.get("documentType").charAt(0) != '1'
                        && docFile.get("referenceNo").length() != 8) {

                    // Hpol
                    String yymm, key = null;
                    yymm = (DateInfo.sysDate()).substring(2, 6);
                    System.out.println(yymm);
                    yymm = "5010";
                    try {
                        // A 4-character receiveDate is used directly as the year-month; otherwise
                        // the year-month comes from ClientApp.getYYMM on referenceNo. A null
                        // result is thrown as a NullPointerException so that the catch below
                        // writes the placeholders.
                        if (docFile.get("receiveDate").length() == 4) {
                            yymm = docFile.get("receiveDate");
                        } else {
                            yymm = (ClientApp.getYYMM(docFile
                                    .get("referenceNo")));
                        }
                        System.out.println(yymm + "yymm");
                        if (yymm == null) {
                            throw new NullPointerException(docFile
                                    .get("referenceNo"));
                        }
                        // The appln file is opened for each document under the chosen year-month,
                        // e.g. yymm 5010 gives appln5010@cunderwrite, and it is closed again after
                        // the lookup.
                        hpolFile = CFile.opens("appln" + yymm + "@cunderwrite");

                        // If the reference is not in the appln file, branch, effectiveDate and
                        // regionCode get the "000"/"00000000" placeholders.
                        if (hpolFile.equal(docFile.get("referenceNo"))) {

                            System.out.println("hpol "
                                    + hpolFile.get("branch"));
                            System.out.println("hpol "
                                    + hpolFile.get("effectiveDate"));
                            temp.set("branch", hpolFile.get("branch"));
                            temp.set("effectiveDate", hpolFile
                                    .get("effectiveDate"));
                            // The region code comes from portbook, keyed by the branch just read;
                            // a branch that is not in portbook gets 000.
                            if (pbkFile.equal(hpolFile.get("branch"))) {
                                temp.set("regionCode", pbkFile
                                        .get("regionCode"));
                            } else
                                temp.set("regionCode", "000");
                        } else {
                            temp.set("branch", "000");
                            temp.set("effectiveDate", "00000000");
                            temp.set("regionCode", "000");
                        }
                        hpolFile.close();
                        System.out.println(" END Hpol ");
                    } catch (NullPointerException e) {

                        // Any NullPointerException raised in the try block, a missing year-month
                        // included, lands here and gets the same placeholders as a reference that
                        // was not found.
                        System.out.println("NullPointerException");
                        temp.set("branch", "000");
                        temp.set("effectiveDate", "00000000");
                        temp.set("regionCode", "000");
                    }
                } else {
                    String str = null;

                    // Type 1 documents are looked up by their own documentNo, and the 8-character
                    // references by referenceNo.
                    str = docFile.get("documentType").charAt(0) == '1' ? docFile
                            .get("documentNo")
                            : docFile.get("referenceNo");

                    RemoteTask r = new RemoteTask("searchcunderwrite");
                    Result f = r.exec(
                            "rte.search.underwrite.master.GetMasterField",
                            new String[] { str, "branch", "effectiveDate" });

                    System.out.println((Object) f.value());
                    // On status 2 the error is printed and no branch fields are set; on status 0
                    // the returned array gives branch at index 0 and effectiveDate at index 1; any
                    // other status sets none of these fields.
                    if (f.status() == 2) {

                        System.out.println("Error---->" + f.value());
                    } else if (f.status() == 0) {
                        String[] t = new String[1];
                        t = (String[]) f.value();

                        System.out.println(t[0]);
                        System.out.println("GetMasterField");
                        System.out.println(t[1]);
                        temp.set("branch", t[0]);
                        temp.set("effectiveDate", t[1]);
                        if (pbkFile.equal(t[0])) {
                            temp.set("regionCode", pbkFile.get("regionCode"));
                        } else
                            temp.set("regionCode", "000");
                    }
                }

                // Employee details come from empFile by the document's employeeID; an unknown ID
                // fills the four employee columns with single spaces.
                if (empFile.equal(employeeID)) {
                    temp.set("empfirstName", empFile.get("firstName"));
                    temp.set("emplastName", empFile.get("lastName"));
                    temp.set("section", empFile.get("section"));
                    temp.set("extendedNo", empFile.get("extendedNo"));
                } else {
                    temp.set("empfirstName", " ");
                    temp.set("emplastName", " ");
                    temp.set("section", " ");
                    temp.set("extendedNo", " ");
                }

                System.out.println("------- before getPolicy ------");
                // getPolicyNo opens and closes five files of its own on every call, so each
                // matching document pays for those opens.
                temp.set("policyNo", getPolicyNo(
                        docFile.get("documentType"), docFile
                                .get("documentNo"), docFile.get("lastName"),
                        docFile.get("firstName")));

                System.out
                        .println("+++++++++++++documentNo+++++++++++++"
                                + docFile.get("documentNo"));
                temp.insert();

            }
            flag = docFile.next();
        }
        // Puts the shared document file back on key 0 after the scan.
        docFile.start(0);

    }

    /**
     * Returns a policy number for a document, or a single space when none is found. For typeDoc 2,
     * an 8-character docNo is returned unchanged; otherwise the borrower is matched in the name
     * file by last and first name, and that nameID is looked up in ordmast, indmast and whlmast.
     * For every type, a still-blank result falls back to the claim file keyed by docNo.
     */
    public String getPolicyNo(String typeDoc, String docNo, String lastName,
            String firstName) throws Exception {
        System.out.println("------ before openfile --------");
        Mrecord ordFile = CFile.opens("ordmast@mstpolicy");
        Mrecord indFile = CFile.opens("indmast@mstpolicy");
        Mrecord whlFile = CFile.opens("whlmast@mstpolicy");
        Mrecord nameFile = CFile.opens("name@mstperson");
        Mrecord claim = CFile.opens("claim@cclaim");

        System.out.println("------ before startKey -------");
        nameFile.start(3);
        ordFile.start(1);
        indFile.start(1);
        whlFile.start(1);
        claim.start(1);

        String policyNo = " ";
        boolean flag = false;
        // The value 9 marks that no name matched; any other value is a nameID found by the loop
        // below.
        String nameIDfound = "9";

        System.out.println("---- typeDoc ------ " + typeDoc);
        if (M.cmps(typeDoc, "2") == 0) {

            System.out.println("----- docNo ------- " + docNo.length());
            // The early return closes all five opened files first, since none of them is needed.
            if (docNo.length() == 8) {
                nameFile.close();
                ordFile.close();
                indFile.close();
                whlFile.close();
                claim.close();
                return docNo;
            }

            System.out.println("------ LastName ------ " + lastName + "99");
            System.out.println("------ firstName ------ " + firstName + "99");

            // A last name that is a single dot is searched as empty.
            if (lastName.length() == 1
                    && lastName.charAt(0) == '.')
                lastName = "";

            // The name file is on key 3. The loop walks records while their trimmed lastName
            // equals the searched name and stops at the first record whose trimmed firstName also
            // matches, e.g. two entries with the same last name are checked in turn until a first
            // name fits.
            flag = nameFile.equal(lastName.trim());
            while (flag
                    && lastName.trim().compareTo(
                            nameFile.get("lastName").trim()) == 0) {
                System.out.println(" --- loop name ---- "
                        + nameFile.get("nameID"));

                if (firstName.trim().compareTo(
                        nameFile.get("firstName").trim()) == 0) {
                    nameIDfound = nameFile.get("nameID");
                    break;
                }
                flag = nameFile.next();
            }

            System.out.println("Pass search nameID : " + nameIDfound);

            if (M.cmps(nameIDfound, "9") != 0) {
                // ordmast is tried first, then indmast, then whlmast; the first file that holds
                // the nameID supplies the policy number.
                flag = ordFile.equal(nameIDfound);
                if (flag)
                    policyNo = ordFile.get("policyNo");
                else {
                    flag = indFile.equal(nameIDfound);
                    if (flag)
                        policyNo = indFile.get("policyNo");
                    else {
                        flag = whlFile.equal(nameIDfound);
                        if (flag)
                            policyNo = whlFile.get("policyNo");
                    }
                }
            }

            System.out.println("Pass search policyNo : " + policyNo);
        }
        System.out.println("------ policyNo ------ " + policyNo);
        nameFile.close();
        ordFile.close();
        indFile.close();
        whlFile.close();
        // policyNo starts as a single space, so the trim leaves it empty when no master file
        // matched or typeDoc was not 2; only then is the claim file tried, e.g. a type 1 document
        // always reaches this lookup.
        if (policyNo.trim().equals("") && claim.equal(docNo)) {
            policyNo = claim.get("policyNo");
        }
        claim.close();
        return policyNo;
    }

}
