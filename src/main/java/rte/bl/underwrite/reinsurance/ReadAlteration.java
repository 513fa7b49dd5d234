package rte.bl.underwrite.reinsurance;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.Rtemp;
import utility.cfile.TempFile;
import utility.support.AppException;
import utility.support.DateInfo;
import utility.support.ReinsMsg;
import utility.underwrite.ReinsFunction;

/**
* <p>Title: ReadAlteration.java</p>
* <p>Description: A module to read Reinsure Alteration(Auto)</p>
*/

class ReadAlteration {
    private String workYear;
    private Mrecord aa;
    private Mrecord rn;
    private Mrecord nm;
    private Mrecord nb;
    private Mrecord reins;
    private Mrecord rename;
    private Mrecord clm;
    private Mrecord tm;
    private Mrecord alt;
    private Mrecord ex;
    private Mrecord pu;
    private Mrecord pding;
    private Mrecord his;
    private Mrecord pay;
    private Mrecord om;
    private Mrecord pc;

    public ReadAlteration(String wykm, String userID) {
        workYear = wykm;
        int indicator = 0;
        String policx = "";
        boolean status = false;
        boolean terminateOk = false;
        boolean tmOK;
        boolean clmOK;
        boolean altOK;
        String cc0;
        String msg = "", minRisk = "", minre = "";
        String fc;
        String tmpFlagEnd = "N";
        String countTR = "000000", countAlter = "000000", countClaim = "000000",
                countTerminate = "000000";
        String prename = " ", firstname = " ", lastname = " ";
        try {
            //open file
            reins = CFile.opens("reinsure@cunderwrite");
            aa = CFile.opens(new StringBuilder().append("aatrans")
                    .append(workYear).append("@cunderwrite").toString());
            nm = CFile.opens(new StringBuilder().append("nmtrans")
                    .append(workYear).append("@cunderwrite").toString());
            rename = CFile.opens("rename@cunderwrite");
            clm = CFile.opens(new StringBuilder().append("claim")
                    .append(workYear).append("@cunderwrite").toString());
            tm = CFile.opens(new StringBuilder().append("tmtrans")
                    .append(workYear).append("@cunderwrite").toString());
            alt = CFile.opens(new StringBuilder().append("alter")
                    .append(workYear).append("@cunderwrite").toString());
            ex = CFile.opens("rextended@cunderwrite");
            pu = CFile.opens("repaidup@headtable");
            nb = CFile.opens(new StringBuilder().append("nbtrans")
                    .append(workYear).append("@cunderwrite").toString());
            rn = CFile.opens(new StringBuilder().append("rntrans")
                    .append(workYear).append("@cunderwrite").toString());
            pding = CFile.opens("pendings@cunderwrite");
            his = CFile.opens("reinshistory@cunderwrite");
            pay = CFile.opens("payment@cunderwrite");
            om = CFile.opens("ordmast@mstpolicy");
            pc = CFile.opens("process@cunderwrite");

            if (rn.first()) {
                throw new AppException(ReinsMsg.RenewalDone);
            }
            if (alt.first()) {
                throw new AppException(ReinsMsg.AlterationDone);
            }
            if (clm.first()) {
                throw new AppException(ReinsMsg.ClaimDone);
            }
            if (tm.first()) {
                throw new AppException(ReinsMsg.TerminateDone);
            }

            if (pc.equal(wykm)) {
                if (pc.get("altMain").charAt(0) == '1') {
                    throw new AppException(ReinsMsg.AlterationDone);
                }
                pc.set("altMain", "1");
                if (!pc.update(M.ctoi(userID))) {
                    throw new AppException(new StringBuilder().append(
                                                   ReinsMsg.UpdateError)
                                                   .append(
                                                           " :ReadAlteration(")
                                                   .append(DateInfo.
                                                   formatDate(6, wykm))
                                                   .append(")").toString());
                }
            }

            /* Pick all pending data to AATransaction */
            this.pendingToAlt(userID);

            /* first() AA transaction */
            status = aa.first();
            policx = aa.get("policyNo");
            TempFile altTrans = buildAltTrans();

            if (status) {
            // runs once more after the last AA record to process the final policy
            while (true) {
                System.out.println(new StringBuilder().append("Start Alteration ==>").
                                   append(aa.get("cardCode")).append(" ").
                                   append(aa.get("policyNo")).
                                   append(" ").append(aa.get("dummy")).
                                   toString());

                if (status) {
                   countTR = M.inc(countTR);
                }
                if (status && M.match(8, policx, 0, aa.get("policyNo"), 0)) { //same life
                    if (M.match(2, aa.get("cardCode"), 1, "LP", 0)) {
                        indicator = this.pendingOk(aa.get("policyNo"),
                                                   aa.get("dummy").substring(0, 8));
                        switch (indicator) {
                        case 1:
                            break;
                        case 2: /* Write a pending record */
                            writePendings(aa.copy(), userID);
                            break;
                        case 3: /* Add this record to list */
                            altTrans = addAARecord(aa.copy(), altTrans);
                            break;
                        }
                    } else {
                        altTrans = addAARecord(aa.copy(), altTrans);
                    }
                } else { /* end of same life */
                    if (nm.great(new StringBuilder().append(policx).append(
                                                 "2CN ").toString()) &&
                        M.match(8, policx, 0, nm.get("policyNo"), 0)) {
                        altTrans.set("policyNo", nm.get("policyNo"));
                        altTrans.set("cardCode", nm.get("cardCode"));
                        altTrans.set("sequence", nm.get("sequence"));
                        altTrans.set("transDate", nm.get("transDate"));
                        altTrans.set("dummy",
                                     new StringBuilder().append(this.dummy90(nm.get("effectiveDate"),
                                nm.get("preName"),
                                nm.get("firstName"),
                                nm.get("lastName"))).append("0").
                                     toString());
                        altTrans.add();
                    }

                    if (altTrans.fileSize() > 0) {
                        String[] cession = this.findCession(policx);
                        int i = 0;
                        while (cession[i] != "") {
                            /* Init New RC In AATransaction List*/
                            terminateOk = false;
                            altOK = false;
                            tmOK = false;
                            clmOK = false;
                            Rtemp altRec = this.initAlter(cession[i]);
                            altTrans.first();
                            cc0 = altTrans.get("cardCode");
                            while (true) {
                                if (M.match(2, altTrans.get("cardCode"), 1,
                                            "RI", 0) ||
                                    M.match(2, altTrans.get("cardCode"), 1,
                                            "RC", 0) ||
                                    M.match(2, altTrans.get("cardCode"), 1,
                                            "UX", 0) ||
                                    M.match(2, altTrans.get("cardCode"), 1,
                                            "CX", 0)) {

                                    fc = "";
                                    if (M.match(2, altTrans.get("cardCode"), 1,
                                                "RI", 0) ||
                                        M.match(2, altTrans.get("cardCode"), 1,
                                                "RC", 0))
                                        if (altTrans.get("dummy").length() == 28)
                                            fc = altTrans.get("dummy").
                                                 substring(27, 28);
                                        else
                                            fc = "1";
                                    else if (M.match(2,
                                            altTrans.get("cardCode"), 1, "UX",
                                            0))
                                        if (altTrans.get("dummy").length() == 9)
                                            fc = altTrans.get("dummy").
                                                 substring(8, 9);
                                        else
                                            fc = "1";
                                    else
                                        fc = altTrans.get("dummy").substring(58,
                                                59);

                                    System.out.println(new StringBuilder().append(
                                                       "Alteration sTerminatedByFlag==>")
                                            .
                                            append(altTrans.get("cardCode")).
                                            append(" ").
                                            append(reins.get("cession")).
                                            append(" ").
                                            append(altTrans.get("policyNo")).
                                            append(" ").
                                            append(altTrans.get("dummy")).
                                            toString());

                                    terminateOk =
                                            this.isTerminatedByFlag(
                                                    reins.get("pStatus"),
                                                    reins.get("flagEnd"),
                                                    altTrans.get("cardCode"), fc,
                                                    reins.get("planCode"));
                                } else
                                    terminateOk =
                                            this.isTerminatedByFlag(
                                                    reins.get("pStatus"),
                                                    reins.get("flagEnd"),
                                                    altTrans.get("cardCode"),
                                                    " ", reins.get("planCode"));
                                if (terminateOk) {
                                    if (altTrans.next());
                                    else
                                        break;
                                } else if (M.match(3,
                                                   altTrans.get("cardCode"), 0,
                                                   "2CN", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "2HN", 0)) {
                                    if (this.checkName(altTrans,
                                                       altRec.get("name"))) {
                                        this.cnToAlter(altTrans, altRec);
                                        altOK = true;
                                    } else {
                                        terminateOk = true;
                                        break;
                                    }
                                } else if (M.match(3, altTrans.get("cardCode"),
                                                   0, "0CB", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "0HB", 0)) {
                                    cbToAlter(altTrans, altRec);
                                    altOK = true;
                                } else if (M.match(3, altTrans.get("cardCode"),
                                                   0, "2CO", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "2HO", 0)) {
                                    coToAlter(altTrans, altRec);
                                    altOK = true;
                                } else if (M.match(3, altTrans.get("cardCode"),
                                                   0, "0CP", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "0HP", 0)) {
                                    cpToAlter(altTrans, altRec);
                                    altOK = true;
                                } else if (M.match(3, altTrans.get("cardCode"),
                                                   0, "2DA", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "2IA", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "2HA", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "2HT", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "2DT", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "2DC", 0)) {
                                    caToAlter(altTrans, altRec, cession[5]);
                                    if (altRec.get("reserve").charAt(0) != 'X') {
                                        altOK = true;
                                    }
                                } else if (M.match(3, altTrans.get("cardCode"),
                                                   0, "2DL", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "2IL", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "2HL", 0)) {
                                    clToAlter(altTrans, altRec, cession[5]);
                                    if (altRec.get("reserve").charAt(0) != 'X') {
                                        altOK = true;
                                    }
                                } else if (M.match(3, altTrans.get("cardCode"),
                                                   0, "2IE", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "2RE", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "2HE", 0)) {
                                    emToAlter(altTrans, altRec);
                                    writePU(altRec, userID,
                                            altTrans.get("cardCode").
                                            substring(1, 3));
                                    altOK = true;
                                } else if (M.match(3, altTrans.get("cardCode"),
                                                   0, "3PU", 0)) {
                                    altRec.set("effectiveDate",
                                               altTrans.get("dummy").
                                               substring(0,
                                                       8));
                                    altRec.set("expireDate",
                                               altTrans.get("dummy").
                                               substring(8,
                                                       16));
                                    writePU(altRec, userID, "PU");
                                    puToAlter(altTrans, altRec);
                                    if (altRec.get("planCode").trim().compareTo(
                                            "D03") == 0) {
                                        tmOK = true;
                                        getTMbuffer(altRec, " ",
                                                    altTrans.get("cardCode").
                                                    substring(1,
                                                            3));
                                    } else {
                                        altOK = true;
                                    }
                                } else if (M.match(3, altTrans.get("cardCode"),
                                                   0, "4ET", 0)) {
                                    etToAlter(altTrans, altRec, cession[5]);
                                    writePU(altRec, userID, "ET");
                                    if (altRec.get("planCode").trim().compareTo(
                                            "D03") == 0) {
                                        tmOK = true;
                                        getTMbuffer(altRec, " ",
                                                    altTrans.get("cardCode").
                                                    substring(1, 3));
                                    } else {
                                        altOK = true;
                                    }
                                } else if (M.match(3, altTrans.get("cardCode"),
                                                   0, "1RC", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "1RI", 0)) {
                                    rcToAlter(altTrans, altRec);
                                    altOK = true;
                                } else if (M.match(3, altTrans.get("cardCode"),
                                                   0, "5CC", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "5SD", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "5NA", 0)) {
                                    altRec.set("effectiveDate",
                                               altTrans.get("dummy").
                                               substring(0,
                                                       8));
                                    getTMbuffer(altRec, " ",
                                                altTrans.get("cardCode").
                                                substring(1, 3));
                                    if (M.match(3, altTrans.get("cardCode"), 0,
                                                "5SD", 0)) {
                                        altRec.set("reserve", "S");
                                    } else {
                                        if (M.match(3,
                                                    altTrans.get("cardCode"), 0,
                                                    "5NA", 0)) {
                                            altRec.set("reserve", "N");
                                        }
                                    }
                                    tmOK = true;
                                    break;
                                } else if (M.match(3, altTrans.get("cardCode"),
                                                   0, "5CX", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "5DE", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "5DM", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "5CI", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "5TD", 0)) {
                                    boolean dataOK = false;
                                    if (M.match(2, altTrans.get("cardCode"), 1,
                                                "CX", 0)) {
                                        dataOK = this.cxClaim(altTrans, altRec);
                                        fc = altTrans.get("dummy").substring(58,
                                                59);
                                        if (dataOK && fc.charAt(0) != '3' &&
                                            fc.charAt(0) != '8') {
                                            altOK = true;
                                        }
                                    } else if (M.match(2,
                                            altTrans.get("cardCode"), 1, "DE",
                                            0) ||
                                               M.match(2,
                                            altTrans.get("cardCode"), 1, "CI",
                                            0)) {
                                        dataOK = this.deClaim(altTrans, altRec);
                                        if (dataOK) {
                                            countClaim = M.inc(countClaim);
                                        }
                                    } else if (M.match(2,
                                            altTrans.get("cardCode"), 1, "DM",
                                            0)) {
                                        dataOK = this.dmClaim(altTrans, altRec,
                                                userID);
                                        altOK = true;
                                        if (dataOK) {
                                            countClaim = M.inc(countClaim);
                                        }
                                    } else if (M.match(2,
                                            altTrans.get("cardCode"), 1, "TD",
                                            0)) {
                                        dataOK = this.tdClaim(altTrans, altRec);
                                        altOK = true;
                                        if (dataOK) {
                                            countClaim = M.inc(countClaim);
                                        }
                                    } else
                                        break;
                                    if (dataOK) {
                                        if (reins.get("pStatus").charAt(0) ==
                                            'T') {
                                            getTMbuffer(altRec,
                                                    altTrans.get("dummy").
                                                    substring(58, 59),
                                                    altTrans.get("cardCode").
                                                    substring(1, 3));
                                            tmOK = true;
                                            break;
                                        }
                                    }
                                } else if (M.match(3, altTrans.get("cardCode"),
                                                   0, "5UX", 0)) {
                                    uxUnderwriter(altTrans, altRec);
                                    if (altRec.get("reserve").charAt(0) != 'X') {
                                        altOK = true;
                                    } else {
                                        getTMbuffer(altRec, " ",
                                                    altTrans.get("cardCode").
                                                    substring(1, 3));
                                        tmOK = true;
                                    }
                                } else if (M.match(3, altTrans.get("cardCode"),
                                                   0, "5LP", 0)) {
                                    altRec.set("effectiveDate",
                                               altTrans.get("dummy").
                                               substring(0,
                                                       8));
                                    altRec.set("reserve",
                                               altTrans.get("dummy").
                                               substring(8,
                                                       9));
                                    getTMbuffer(altRec, " ",
                                                altTrans.get("cardCode").
                                                substring(1, 3));
                                    tmOK = true;
                                    break;
                                }
                                if (altTrans.next()) {
                                    if (cc0.charAt(0) == '0' &&
                                        altTrans.get("cardCode").charAt(0) !=
                                        '0') {
                                        Record x = ReinsFunction.belowMinRate(altRec.copy(),
                                                reins.get("planCode"),
                                                reins.get("commencementDate"));
                                        if (M.itis(x.get("narLife"),
                                                   '0') &&
                                            M.itis(x.get("narTerm"), '0') &&
                                            M.itis(x.get("narAcc"), '0')) {
                                            altRec.set("remark", "Terminate");
                                        }
                                        altRec.set("sequence",
                                                   M.inc(altRec.get("sequence")));
                                        this.moveAltrec(altRec);
                                        if (!alt.insert(M.ctoi(userID))) {
                                            throw new AppException(new StringBuilder().
                                                append(ReinsMsg.InsertError).
                                                append("..alteration ").
                                                append(altRec.get("companyCode")).
                                                append(" ").
                                                append(altRec.get("cession")).
                                                toString());
                                        }
                                        countAlter = M.inc(countAlter);
                                        cc0 = altTrans.get("cardCode");
                                        altRec.set("remark", " ");
                                        altRec.set("altCode", " ");
                                        altOK = false;
                                    }
                                } else
                                    break;
                            }
                            i++;
                            if (terminateOk);
                            else if (altOK) {
                                Record x = ReinsFunction.belowMinRate(altRec.copy(),
                                        reins.get("planCode"),
                                        reins.get("commencementDate"));
                                altRec.set("sequence",
                                           M.inc(altRec.get("sequence")));
                                if (M.itis(x.get("narLife"), '0') &&
                                    M.itis(x.get("narTerm"), '0') &&
                                    M.itis(x.get("narAcc"), '0')) {
                                    if (!tmOK) {
                                        tmOK = true;
                                        getTMbuffer(altRec, " ",
                                                    altTrans.get("cardCode").
                                                    substring(1, 3));
                                    }
                                    if (M.itis(altRec.get("remark"), ' ')) {
                                        altRec.set("remark", "Terminate");
                                    } else {
                                        altRec.set("remark",
                                                   new StringBuilder().append(
                                                           altRec.get(
                                                                   "remark")).
                                                   append(" ").append(
                                                           "Terminate").
                                                   toString());
                                    }
                                }
                                this.moveAltrec(altRec);
                                if (!alt.insert(M.ctoi(userID))) {
                                    throw new AppException(new StringBuilder().
                                        append(ReinsMsg.InsertError).
                                        append("..alteration ").
                                        append(altRec.get("companyCode")).
                                        append(" ").
                                        append(altRec.get("cession")).
                                        append(" ").append(alt.lastError()).
                                        toString());
                                }
                                countAlter = M.inc(countAlter);
                            } //altOK
                            if (!terminateOk && tmOK) {
                                if (!tm.insert(M.ctoi(userID))) {
                                    throw new AppException(new StringBuilder().
                                        append(ReinsMsg.InsertError).
                                        append("..Termination ").
                                        append(tm.get("companyCode")).
                                        append(" ").
                                        append(tm.get("cession")).
                                        toString());
                                }
                                countTerminate = M.inc(countTerminate);
                            }
                        } // end of while - go thru code of new cession
                    } /* endif of altTrans.fileSize()>0 */

                    if (status) {
                        altTrans = buildAltTrans();
                        if (M.match(2, aa.get("cardCode"), 1, "LP", 0)) {
                            indicator = this.pendingOk(aa.get("policyNo"),
                                                       aa.get("dummy").
                                                       substring(0, 8));
                            switch (indicator) {
                            case 1:
                                break;
                            case 2: /* Write a pending record */
                                writePendings(aa.copy(), userID);
                                break;
                            case 3: /* Add this record to list */
                                altTrans = this.addAARecord(aa.copy(),
                                        altTrans);
                                break;
                            }
                        } else {
                            altTrans = this.addAARecord(aa.copy(),
                                                        altTrans);
                        }
                        policx = aa.get("policyNo");
                    }
                }
                if (status) {
                    status = aa.next();
                } else {
                    break;
                }
            }
            }

            nm.first();
            do { /* name changes of policies without AA transactions */
                if (!aa.great(new StringBuilder().append(nm.get(
                        "policyNo")).
                                  append("    ").toString())
                    || !M.match(8, nm.get("policyNo"), 0,
                                aa.get("policyNo"), 0)) {
                    altTrans.set("policyNo", nm.get("policyNo"));
                    altTrans.set("cardCode", nm.get("cardCode"));
                    altTrans.set("sequence", nm.get("sequence"));
                    altTrans.set("transDate", nm.get("transDate"));
                    altTrans.set("dummy",
                                 new StringBuilder().append(this.dummy90(nm
                            .get("effectiveDate"),
                            nm.get("preName"),
                            nm.get("firstName"),
                            nm.get("lastName")))
                                 .append("0")
                                 .toString());
                    String[] cession = this.findCession(nm.get(
                            "policyNo"));
                    int i = 0;
                    while (cession[i] != "") {
                        Rtemp altRec = this.initAlter(cession[i]);
                        if (this.isTerminatedByFlag(reins.get("pStatus"),
                                                    reins.get("flagEnd"),
                                                    altTrans.get("cardCode"), " ",
                                                    reins.get("planCode"))) {
                        } else {
                            if (this.checkName(altTrans, altRec.get("name"))) {
                                tmOK = false;
                                this.cnToAlter(altTrans, altRec);
                                altRec.set("sequence",
                                           M.inc(altRec.get("sequence")));
                                Record x = ReinsFunction.belowMinRate(altRec.copy(),
                                        reins.get("planCode"),
                                        reins.get("commencementDate"));
                                if (M.itis(x.get("narLife"), '0') &&
                                    M.itis(x.get("narTerm"), '0') &&
                                    M.itis(x.get("narAcc"), '0')) {
                                    if (!tmOK) {
                                        tmOK = true;
                                        getTMbuffer(altRec, " ",
                                                    altTrans.get("cardCode").
                                                    substring(1, 3));
                                    }
                                    if (M.itis(altRec.get("remark"), ' ')) {
                                        altRec.set("remark", "Terminate");
                                    } else {
                                        altRec.set("remark",
                                                   new StringBuilder().append(
                                                           altRec.get(
                                                                   "remark")).
                                                   append(" ").append(
                                                           "Terminate").
                                                   toString());
                                    }
                                }
                                moveAltrec(altRec);
                                if (!alt.insert(M.ctoi(userID))) {
                                    throw new AppException(new StringBuilder().
                                        append(ReinsMsg.InsertError).
                                        append("..alteration ").
                                        append(alt.get("companyCode")).
                                        append(" ").
                                        append(alt.get("cession")).
                                        toString());
                                }

                                if (tmOK) {
                                    if (!tm.insert(M.ctoi(userID))) {
                                        throw new AppException(new StringBuilder().
                                                append(ReinsMsg.InsertError).
                                                append("..Termination ").
                                                append(tm.get("companyCode")).
                                                append(" ").
                                                append(tm.get("cession")).
                                                toString());
                                    }
                                    countTerminate = M.inc(countTerminate);
                                }

                                countAlter = M.inc(countAlter);
                            } else
                                break;
                        }
                        i++;
                    } // end while
                }
            }
            while (nm.next());
            writeMsg(new StringBuilder().append(ReinsMsg.ProcessSucceed).append(
                    "\n").
                     append(countTR).append("\n").
                     append(countAlter).append("\n").append(countTerminate).
                     append("\n")
                     .append(countClaim)
                     .append("\n")
                     .toString());

            closeAllFiles();
        } catch (Exception oe) {
            writeMsg(oe.getMessage());
        }
    }
}
