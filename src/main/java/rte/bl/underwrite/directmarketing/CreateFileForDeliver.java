/*
 * Produces a delivery-tracking report of direct-marketing applications and their dmdeliver
 * records, either for one policy or for every application effective in a given month. makeReport
 * builds a temp keyed on policyNo, applicationNo, type and seq, then calls either
 * startCreateFileByPolicyNo once or startCreateFile three times. Both paths share the dmapp and
 * deliver fields and add four deliver records, types 0 to 3, for any application that has none.
 * Both then fill one temp row per deliver record, with phone text from getPhone. The temp is
 * copied out and status 0, 1 or 9 is recorded.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class CreateFileForDeliver implements UnwRpt {
    /**
     * These cursors over the monthly application and delivery files are reopened by each
     * startCreate call. getPhone reads dmapp's current applicationNo, so it must run while dmapp
     * is positioned on the application being reported.
     */
    Mrecord dmapp, deliver;
    TempMasicFile temp;

    /**
     * Expects sys to hold server, output file name, policy number, four-character yymm and policy
     * type at indexes 0 to 4. Any exception inside the try, including a missing policy or an
     * application with status N, ends in status 9 and is not rethrown.
     */
    @Override
    public void makeReport(String[] sys) {
        System.out.println ("CreateFileForDeliver");
        String appserv = sys[0];
        System.out.println ("appsserv : " + appserv);
        String filename = sys[1];
        System.out.println ("filename : " + filename);
        String policyNo = sys[2];
        System.out.println ("policyNo : " + policyNo);
        String yymm = sys[3];
        System.out.println ("yymm : " + yymm);
        String policyType = sys [4];
        System.out.println ("policyNo : " + policyNo);
        try {
            System.out.println ("open");
            String[] fieldName = {"policyNo","applicationNo","effectiveDate","planCode","channelCode","firstName","lastName","sendDate","receiveDate","type","seq","sendBy","rdNo","gift","successDate","receiveBook","numberError"
                                 ,"cancelPolicy","comment","adrType","phoneNo"};
            // Widths match fieldName by position, so adding or removing a field means editing both
            // arrays at the same index.
            int[]    lenField = { 8,            6,             8,              4,          3,               30,          30,        8,          8,             1,     1,    1,      60,    30,     8,              8,            30
                                 ,30,             30,            1, 100};
            // Each deliver record of an application becomes its own row, told apart by type and
            // seq.
            String[] key = {"policyNo","applicationNo","type","seq"};
            this.temp = new TempMasicFile ("rptcunw",fieldName, lenField);
            System.out.println ("new temp");
            this.temp.keyField (false, false, key);
            System.out.println ("addkey");
            this.temp.buildTemp();
            System.out.println ("build");
            // When M.itis(policyNo, '0') is false, the report covers that single policy. Otherwise
            // it scans the monthly files around yymm.
            if(!M.itis (policyNo, '0')) {
                System.out.println ("in if policy");
                this.startCreateFileByPolicyNo (policyNo);
            }
            else {
                System.out.println ("in else");
                // The fourth argument stays yymm on all three calls, so the next-month and
                // previous-month files add only applications whose effective month is yymm.
                // Prefixing "25" hands DateInfo a six-digit value, e.g. "6701" goes in as
                // "256701", and substring(2) cuts the result back to four characters.
                this.startCreateFile (policyNo, yymm, policyType, yymm);
                this.startCreateFile (policyNo, DateInfo.nextMonth ("25" + yymm).substring (2), policyType, yymm);
                this.startCreateFile (policyNo, DateInfo.previousMonth ("25" + yymm).substring (2), policyType, yymm);
            }
            System.out.println ("Temp size : " + this.temp.fileSize());
            // An empty temp records status 1 and writes no file. Otherwise the rows are copied to
            // filename and status 0 is recorded.
            if (this.temp.fileSize() == 0) {
                RteRpt.insertReportStatus (appserv, filename, 1);
                return;
            } else {
                RteRpt.recToTemp (this.temp, filename);
                RteRpt.insertReportStatus (appserv, filename, 0);
            }
            System.out.println (" - END -");
        } catch (Exception e) {
            System.out.println ("Error : " + e.getMessage());
            RteRpt.insertReportStatus (appserv, filename, 9);
            System.out.println ("insert status ");
        }
    }

    /**
     * Reports every deliver record of the application belonging to policyNo, with no policy-type
     * or month filter. The monthly files are chosen from the first four characters of dmmaster's
     * referenceNo. A policy missing from dmmaster, or an application with status N, aborts with an
     * exception. A policy with no application in that month's file adds nothing.
     */
    private void startCreateFileByPolicyNo (String policyNo) throws Exception {
        System.out.println ("Search by Policy");
        Mrecord dmmaster = CFile.opens ("dmmaster@cunderwrite");
        if(!dmmaster.equal (policyNo))
            throw new Exception (M.stou ("ไม่พบกรมธรรม์ใน แฟ้ม dmmaster@cunderwrite " + policyNo));
        String yymm = dmmaster.get ("referenceNo").substring (0, 4);
        this.dmapp = CFile.opens ("dmapplication"+yymm+"@cunderwrite");
        this.deliver = CFile.opens ("dmdeliver"+ yymm +"@cunderwrite");
        Mrecord dmaddr = CFile.opens ("dmaddress"+yymm+"@cunderwrite");
        // Called before the equal(policyNo) lookup below, which searches the application file by
        // policy number. The month scan in startCreateFile walks the file with first() and never
        // calls it.
        this.dmapp.start(1);
        String cancel = "";
        // A payStatus of "#" sets the cancel text that is written into each deliver record and
        // shown in the report. Any other value leaves it empty.
        if(dmmaster.get ("payStatus").compareTo ("#") == 0)
            cancel = M.stou ("ยกเลิก Free Look");
        System.out.println ("payStatus : " + dmmaster.get ("payStatus") + "   cancel : " + cancel);
        if(!this.dmapp.equal (policyNo))
            ;
        else {
            System.out.println ("dmapp equal");
            if (this.dmapp.get ("status").charAt (0) == 'N')
                throw new Exception (M.stou ("status in dmapp = N"));
            boolean st;
            // equalGreat stops at the first deliver record at or after the application number. The
            // equals test confirms that record belongs to this application rather than the next
            // one.
            boolean check = deliver.equalGreat (this.dmapp.get ("applicationNo")) && deliver.get ("applicationNo").equals (this.dmapp.get ("applicationNo")) ;
            System.out.println ("Check : " + check);
            if(!check) {
                // When the application has no deliver records, four records are inserted, types 0
                // to 3, each with seqNo 1. Every one starts from set('0') and gets the same
                // explicit field values, so the application still shows at least four rows.
                this.deliver.set ('0');
                this.deliver.set ("applicationNo", this.dmapp.get ("applicationNo"));
                this.deliver.set ("type", "0");
                this.deliver.set ("seqNo", "1");
                this.deliver.set ("sendBy", "");
                this.deliver.set ("rdNo", "");
                this.deliver.set ("gift", "");
                this.deliver.set ("numberError", "");
                this.deliver.set ("cancelPolicy", cancel);
                this.deliver.set ("comment", "");
                this.deliver.set ("posDocument", "000000000000");
                this.deliver.set ("msgFlag", "N");
                this.deliver.insert ();

                this.deliver.set ('0');
                this.deliver.set ("applicationNo", this.dmapp.get ("applicationNo"));
                this.deliver.set ("type", "1");
                this.deliver.set ("seqNo", "1");
                this.deliver.set ("sendBy", "");
                this.deliver.set ("rdNo", "");
                this.deliver.set ("gift", "");
                this.deliver.set ("numberError", "");
                this.deliver.set ("cancelPolicy", cancel);
                this.deliver.set ("comment", "");
                this.deliver.set ("posDocument", "000000000000");
                this.deliver.set ("msgFlag", "N");
                this.deliver.insert ();

                this.deliver.set ('0');
                this.deliver.set ("applicationNo", this.dmapp.get ("applicationNo"));
                this.deliver.set ("type", "2");
                this.deliver.set ("seqNo", "1");
                this.deliver.set ("sendBy", "");
                this.deliver.set ("rdNo", "");
                this.deliver.set ("gift", "");
                this.deliver.set ("numberError", "");
                this.deliver.set ("cancelPolicy", cancel);
                this.deliver.set ("comment", "");
                this.deliver.set ("posDocument", "000000000000");
                this.deliver.set ("msgFlag", "N");
                this.deliver.insert ();

                this.deliver.set ('0');
                this.deliver.set ("applicationNo", this.dmapp.get ("applicationNo"));
                this.deliver.set ("type", "3");
                this.deliver.set ("seqNo", "1");
                this.deliver.set ("sendBy", "");
                this.deliver.set ("rdNo", "");
                this.deliver.set ("gift", "");
                this.deliver.set ("numberError", "");
                this.deliver.set ("cancelPolicy", cancel);
                this.deliver.set ("comment", "");
                this.deliver.set ("posDocument", "000000000000");
                this.deliver.set ("msgFlag", "N");
                this.deliver.insert ();
            }
            // Repositions after any inserts so the loop sees both existing and newly added
            // records, stopping at the first record of another application.
            st = deliver.equalGreat (this.dmapp.get ("applicationNo"));
            System.out.println ("st " + st);
            while (st && deliver.get ("applicationNo").equals (this.dmapp.get ("applicationNo"))) {
                System.out.println (" ADD to Temp "+ this.deliver.get ("applicationNo") + " " + this.deliver.get ("type") + " " + this.deliver.get ("seqNo"));
                if(cancel.trim ().length () > 0)
                    ;
                // cancelPolicy is rewritten on every record here, so an empty cancel text replaces
                // any earlier value. The month scan writes it only when it is non-empty.
                this.deliver.set ("cancelPolicy", cancel);
                this.deliver.update ();

                this.temp.set ("policyNo", this.dmapp.get ("policyNo"));
                this.temp.set ("applicationNo", this.dmapp.get ("applicationNo"));
                this.temp.set ("effectiveDate", this.dmapp.get ("effectiveDate"));
                this.temp.set ("planCode", this.dmapp.get ("planCode").trim ());
                this.temp.set ("channelCode", this.dmapp.get ("channelCode"));
                this.temp.set ("firstName", this.dmapp.get ("firstName").trim ());
                this.temp.set ("lastName", this.dmapp.get ("lastName").trim ());
                this.temp.set ("sendDate", this.deliver.get ("sendDate"));
                this.temp.set ("receiveDate", this.deliver.get ("receiveDate"));
                this.temp.set ("type", this.deliver.get ("type"));
                this.temp.set ("seq", this.deliver.get ("seqNo"));
                this.temp.set ("sendBy", this.deliver.get ("sendBy").trim ());
                this.temp.set ("rdNo", this.deliver.get ("rdNo").trim ());
                this.temp.set ("gift", this.deliver.get ("gift").trim ());
                this.temp.set ("successDate", this.deliver.get ("successDate"));
                this.temp.set ("receiveBook", this.deliver.get ("receiveBook"));
                this.temp.set ("numberError", this.deliver.get ("numberError").trim ());
                this.temp.set ("cancelPolicy", this.deliver.get ("cancelPolicy").trim ());
                this.temp.set ("comment", this.deliver.get ("comment").trim ());
                // adrType defaults to 2. It becomes 1 only when the address record keyed by
                // application number plus "1" exists and its tumbon passes the Bangkok or
                // parcel-boundary check.
                this.temp.set ("adrType", "2");
                // yymm here comes from referenceNo, so phones are read from the same monthly set
                // as the application.
                this.temp.set ("phoneNo", this.getPhone (yymm, this.dmapp.get("applicationNo")));
                if(dmaddr.equal (this.dmapp.get ("applicationNo") + "1")) {
                    if(AddressFnc.itisBangkok(dmaddr.get ("tumbon")) || AddressFnc.itisBoundaryForParcel(dmaddr.get ("tumbon")))
                        this.temp.set ("adrType", "1");
                }
                this.temp.insert ();
                st = deliver.next();
            }
            System.out.println (" Temp Size : " + this.temp.fileSize());
        }
    }

    /**
     * Adds rows from the application file of month yymm, keeping only applications whose effective
     * month equals month and whose plan suits policyType. A month with no application file is
     * skipped, so makeReport can ask for neighbouring months without checking them first.
     * Applications with status N, or whose policyNo is missing from dmmaster, are passed over.
     */
    private void startCreateFile (String policyNo, String yymm, String policyType, String month) throws Exception {
        System.out.println ("yymm : " + yymm + "   month : " + month);
        if(!CFile.isFileExist ("dmapplication" + yymm + "@cunderwrite"))
            return;
        this.dmapp = CFile.opens ("dmapplication" + yymm + "@cunderwrite");
        this.deliver = CFile.opens ("dmdeliver" + yymm + "@cunderwrite");
        Mrecord dmmaster = CFile.opens ("dmmaster@cunderwrite");
        Mrecord dmaddr = CFile.opens ("dmaddress"+yymm+"@cunderwrite");
        System.out.println("startCreatefile");
        boolean st, b, check;
        String cancel;
        st = this.dmapp.first();
        while (st) {
            if(this.dmapp.get ("status").charAt (0) == 'N'
                    || !dmmaster.equal (this.dmapp.get ("policyNo")))
                ;
            else {
                cancel = "";
                if(dmmaster.get ("payStatus").compareTo ("#") == 0)
                    cancel = M.stou ("ยกเลิก Free Look");
                check = deliver.equalGreat (this.dmapp.get ("applicationNo")) && deliver.get ("applicationNo").equals (this.dmapp.get ("applicationNo")) ;
                System.out.println ("check : "+check);
                // Same insert rule as the single-policy path. These records are added before the
                // plan and month filters, so an application left out of the report still gains
                // four deliver records.
                if(!check) {
                    this.deliver.set ('0');
                    this.deliver.set ("applicationNo", this.dmapp.get ("applicationNo"));
                    this.deliver.set ("type", "0");
                    this.deliver.set ("seqNo", "1");
                    this.deliver.set ("sendBy", "");
                    this.deliver.set ("rdNo", "");
                    this.deliver.set ("gift", "");
                    this.deliver.set ("numberError", "");
                    this.deliver.set ("cancelPolicy", cancel);
                    this.deliver.set ("comment", "");
                    this.deliver.set ("posDocument", "000000000000");
                    this.deliver.set ("msgFlag", "N");
                    this.deliver.insert ();

                    this.deliver.set ('0');
                    this.deliver.set ("applicationNo", this.dmapp.get ("applicationNo"));
                    this.deliver.set ("type", "1");
                    this.deliver.set ("seqNo", "1");
                    this.deliver.set ("sendBy", "");
                    this.deliver.set ("rdNo", "");
                    this.deliver.set ("gift", "");
                    this.deliver.set ("numberError", "");
                    this.deliver.set ("cancelPolicy", cancel);
                    this.deliver.set ("comment", "");
                    this.deliver.set ("posDocument", "000000000000");
                    this.deliver.set ("msgFlag", "N");
                    this.deliver.insert ();

                    this.deliver.set ('0');
                    this.deliver.set ("applicationNo", this.dmapp.get ("applicationNo"));
                    this.deliver.set ("type", "2");
                    this.deliver.set ("seqNo", "1");
                    this.deliver.set ("sendBy", "");
                    this.deliver.set ("rdNo", "");
                    this.deliver.set ("gift", "");
                    this.deliver.set ("numberError", "");
                    this.deliver.set ("cancelPolicy", cancel);
                    this.deliver.set ("comment", "");
                    this.deliver.set ("posDocument", "000000000000");
                    this.deliver.set ("msgFlag", "N");
                    this.deliver.insert ();

                    this.deliver.set ('0');
                    this.deliver.set ("applicationNo", this.dmapp.get ("applicationNo"));
                    this.deliver.set ("type", "3");
                    this.deliver.set ("seqNo", "1");
                    this.deliver.set ("sendBy", "");
                    this.deliver.set ("rdNo", "");
                    this.deliver.set ("gift", "");
                    this.deliver.set ("numberError", "");
                    this.deliver.set ("cancelPolicy", cancel);
                    this.deliver.set ("comment", "");
                    this.deliver.set ("posDocument", "000000000000");
                    this.deliver.set ("msgFlag", "N");
                    this.deliver.insert ();
                }
                b = deliver.equalGreat (this.dmapp.get("applicationNo"));
                while (b && deliver.get ("applicationNo").equals (this.dmapp.get ("applicationNo"))) {
                    System.out.println ("policyType : " + policyType + "   application : " + deliver.get ("applicationNo"));

                    // Only the first character of policyType counts: I, O and P select
                    // DMUtility.dmIndPlan, dmTaxPlan and dmPAPlan, and any other character adds no
                    // rows. An empty policyType throws StringIndexOutOfBoundsException, which
                    // makeReport turns into status 9.
                    if((policyType.charAt (0) == 'I' && DMUtility.dmIndPlan (this.dmapp.get("planCode")))
                            || (policyType.charAt (0) == 'O' && DMUtility.dmTaxPlan (this.dmapp.get("planCode")))
                            || (policyType.charAt (0) == 'P' && DMUtility.dmPAPlan (this.dmapp.get("planCode")))) {

                        // Here cancelPolicy is rewritten only when there is cancel text, so an
                        // earlier value survives when payStatus is not "#".
                        if(cancel.trim ().length () > 0) {
                            this.deliver.set ("cancelPolicy", cancel);
                            this.deliver.update ();
                        }

                        System.out.println ("appNo : " + this.dmapp.get ("applicationNo") + " effDate : "+ this.dmapp.get ("effectiveDate").substring(2, 6) + " month :" + month);

                        // Characters 2 to 5 of effectiveDate are compared with month. For example,
                        // "25670115" gives "6701", so with month "6701" the row is kept even when
                        // it came from a neighbouring month's file.
                        if(this.dmapp.get ("effectiveDate").substring(2, 6).compareTo (month) != 0)
                            ;
                        else {
                            this.temp.set ("policyNo", this.dmapp.get ("policyNo"));
                            this.temp.set ("applicationNo", this.dmapp.get ("applicationNo"));
                            this.temp.set ("effectiveDate", this.dmapp.get ("effectiveDate"));
                            this.temp.set ("planCode", this.dmapp.get ("planCode").trim ());
                            this.temp.set ("channelCode", this.dmapp.get ("channelCode"));
                            this.temp.set ("firstName", this.dmapp.get ("firstName").trim ());
                            this.temp.set ("lastName", this.dmapp.get ("lastName").trim ());
                            this.temp.set ("sendDate", this.deliver.get ("sendDate"));
                            this.temp.set ("receiveDate", this.deliver.get ("receiveDate"));
                            this.temp.set ("type", this.deliver.get ("type"));
                            this.temp.set ("seq", this.deliver.get ("seqNo"));
                            this.temp.set ("sendBy", this.deliver.get ("sendBy").trim ());
                            this.temp.set ("rdNo", this.deliver.get ("rdNo").trim ());
                            this.temp.set ("gift", this.deliver.get ("gift").trim ());
                            this.temp.set ("successDate", this.deliver.get ("successDate"));
                            this.temp.set ("receiveBook", this.deliver.get ("receiveBook"));
                            this.temp.set ("numberError", this.deliver.get ("numberError").trim ());
                            this.temp.set ("cancelPolicy", this.deliver.get ("cancelPolicy").trim ());
                            this.temp.set ("comment", this.deliver.get ("comment").trim ());
                            this.temp.set ("adrType", "2");
                            this.temp.set ("phoneNo", this.getPhone (yymm, this.dmapp.get("applicationNo")));
                            if(dmaddr.equal (this.dmapp.get ("applicationNo") + "1")) {
                                if(AddressFnc.itisBangkok(dmaddr.get ("tumbon")) || AddressFnc.itisBoundaryForParcel(dmaddr.get ("tumbon")))
                                    this.temp.set ("adrType", "1");
                            }
                            this.temp.insert ();
                        }
                    }
                    b = deliver.next();
                }
            }
            st = this.dmapp.next();
        }
    }

    /**
     * Builds comma-separated phone text for one application from the dmphone file of month yymm,
     * in the order mobile, home, office. Where several records share a type, the last one read
     * wins. Home and office numbers get an M.stou text and the extension appended when an
     * extension is present.
     */
    String getPhone (String yymm, String appNo) {
        boolean sst;
        String mobilePhone, offPhone, homePhone;
        mobilePhone = offPhone = homePhone = "";
        Mrecord phoneFile;
        try {
            phoneFile = CFile.opens ("dmphone" + yymm + "@cunderwrite");
            // equalGreat lands on the first phone record at or after appNo. The cmps test rejects
            // it when it already belongs to a later application, which gives an empty result.
            sst = phoneFile.equalGreat (appNo) && M.cmps (appNo, phoneFile.get ("applicationNo")) == 0;
            while (sst) {
                // The loop's end test compares against this.dmapp's applicationNo, and both
                // callers pass that same value as appNo.
                if(M.cmps (this.dmapp.get("applicationNo"), phoneFile.get ("applicationNo")) != 0)
                    sst = false;
                else {
                    if(phoneFile.get ("type").charAt (0) == 'H') {
                        homePhone = phoneFile.get ("phoneNo") + " ";
                        if(phoneFile.get("extension").trim ().length () > 0)
                            homePhone = homePhone + M.stou ("ต่อ") + phoneFile.get("extension");
                    }
                    else if(phoneFile.get ("type").charAt (0) == 'O') {
                        offPhone = phoneFile.get ("phoneNo") + " ";
                        if(phoneFile.get("extension").trim ().length () > 0)
                            offPhone = offPhone + M.stou ("ต่อ") + phoneFile.get("extension");
                    }
                    else if(phoneFile.get ("type").charAt (0) == 'M')
                        mobilePhone = phoneFile.get ("phoneNo") + " ";
                    sst = phoneFile.next();
                }
            }
        } catch (Exception e) {
            // On any exception, such as a missing dmphone file, the three parts are joined as they
            // stand, so empty ones show as bare commas, e.g. ",," when nothing was read.
            return mobilePhone + "," + homePhone + "," + offPhone;
        }
        // Empty parts are dropped from here on. For example, mobile "0812345678 " and office
        // "021234567 " with no home number give "0812345678 ,021234567 ", each part keeping the
        // trailing space added when it was read.
        String phone = mobilePhone;
        if(homePhone.trim ().length () > 0) {
            if(phone.trim ().length () > 0)
                phone += "," + homePhone;
            else
                phone = homePhone;
        }
        if(offPhone.trim ().length () > 0) {
            if(phone.trim ().length () > 0)
                phone += "," + offPhone;
            else
                phone = offPhone;
        }
        return phone;

    }
}
