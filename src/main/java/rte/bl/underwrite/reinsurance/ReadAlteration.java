/*
 * Runs one reinsurance alteration batch for the work period given as wykm. The constructor opens
 * the shared files and stops if work-year output already exists or the process lock is set. It
 * then moves aged pending LP items into the AA transactions and walks AA policy by policy,
 * gathering each policy's records, plus one matching name change, into a keyed temporary list. For
 * every cession of that policy the list is replayed onto a fresh alteration record, and the
 * handlers write alteration, termination, claim, rextended and pending records through the open
 * handles. A second pass applies name changes for policies that have no AA records, and a summary
 * or error message is written at the end.
 */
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
import insure.PlanType;
import manit.MasicOutputStream;
import insure.Insure;
import manit.rte.Result;
import utility.cfile.LogFile;
import utility.rteutility.PublicRte;

/**
* <p>Title: ReadAlteration.java</p>
* <p>Description: A module to read Reinsure Alteration(Auto)</p>
*/

class ReadAlteration {
    /**
     * Work-period key; it is appended to the work-year file names, and pendingOk reads its first
     * four characters as a year and the next two as a month.
     */
    private String workYear;
    /**
     * AA transactions for the work year; the main loop reads them in key order, and pendingToAlt
     * inserts into them before that loop starts.
     */
    private Mrecord aa;
    private Mrecord rn;
    private Mrecord nm;
    private Mrecord nb;
    /**
     * Reinsurance master; initAlter and findCession position it on a cession, and every handler
     * then reads that current record, so its position is state shared by the whole replay.
     * rcToAlter, the claim handlers and uxUnderwriter also change its pStatus, flagEnd or
     * effectiveDate in the buffer.
     */
    private Mrecord reins;
    private Mrecord rename;
    /**
     * Claim file for the work year; deClaim and claimAccident fill and insert its buffer directly.
     */
    private Mrecord clm;
    /**
     * Termination file; getTMbuffer only fills its buffer and the constructor performs the insert,
     * so the last fill before an insert is what gets written.
     */
    private Mrecord tm;
    /**
     * Alteration output; moveAltrec copies altRec into this buffer just before each insert.
     */
    private Mrecord alt;
    /**
     * Extended and paid-up entries keyed by cession plus code; writePU upserts them, and the
     * amount lookups also receive this handle.
     */
    private Mrecord ex;
    private Mrecord pu;
    /**
     * Pending LP items carried between runs; pendingToAlt drains them and writePendings adds to
     * them.
     */
    private Mrecord pding;
    /**
     * Reinsurance history; rcToAlter walks it backwards to find the last in-force state of a
     * cession.
     */
    private Mrecord his;
    private Mrecord pay;
    /**
     * Policy master from mstpolicy; pendingOk reads policyStatus1 from it.
     */
    private Mrecord om;
    /**
     * Process control file keyed by work period; its altMain flag serves as the run lock.
     */
    private Mrecord pc;

    /**
     * Does the whole run inside the constructor. userID is passed through M.ctoi for every insert,
     * update and delete.
     */
    public ReadAlteration(String wykm, String userID) {
        workYear = wykm;
        // indicator receives pendingOk's result (0 to 3) for LP records.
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
        // Six-character counters, written in the final message in this order: AA records read,
        // alterations, terminations, claims.
        String countTR = "000000", countAlter = "000000", countClaim = "000000",
                countTerminate = "000000";
        String prename = " ", firstname = " ", lastname = " ";
        // Any exception, including the AppException guards below, abandons the rest of the run,
        // and the catch writes only its message.
        try {
            //open file
            reins = CFile.opens("reinsure@cunderwrite");
            // Work-year files are named by appending workYear. For example, a work period W opens
            // aatransW@cunderwrite, while reinsure, rename, rextended and the other shared files
            // carry no period.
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

            // Rerun guard: if the work-year renewal, alteration, claim or termination file already
            // holds a record, the run stops before anything is written.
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

            // When a process record exists for this period, an altMain value of '1' means an
            // alteration run already happened. Otherwise altMain is set to '1' and saved before
            // any output, so a later run stops here. With no process record the run proceeds
            // unlocked.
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
            // pendingToAlt has already put eligible pending items into AA, so first() also sees
            // them. policx is the policy being gathered, and status tells whether AA has a current
            // record.
            policx = aa.get("policyNo");
            // altTrans is a fresh keyed list of the current policy's transactions. buildAltTrans
            // gives it the key policyNo, cardCode and sequence, so replay follows card-code order
            // rather than the order the records were read.
            TempFile altTrans = buildAltTrans();

            // With an empty AA file the grouping loop is skipped, and only the name-change pass
            // below runs.
            if (status) {
            // runs once more after the last AA record to process the final policy
            while (true) {
                System.out.println(new StringBuilder().append("Start Alteration ==>").
                                   append(aa.get("cardCode")).append(" ").
                                   append(aa.get("policyNo")).
                                   append(" ").append(aa.get("dummy")).
                                   toString());

                // Only real AA records are counted; the closing pass after the last record has
                // status false and adds nothing.
                if (status) {
                   countTR = M.inc(countTR);
                }
                // A record of the same policy joins the group. LP records are filtered by
                // pendingOk: 1 drops the record, 2 parks it in pendings for a later run, and 3
                // adds it to the list; 0 (policy not in ordmast) matches no case and is dropped as
                // well. Every other card code is added unchanged.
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
                    // A new policy, or the closing pass, ends the group for policx. The first
                    // nmtrans record positioned after policx plus "2CN " is added to the list if
                    // it belongs to the same policy. Its dummy is dummy90's 88-character layout
                    // plus a trailing '0', so cnToAlter can read it like any other name-change
                    // record.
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

                    // Nothing is written for a policy whose list is empty, for example when each
                    // of its AA records was an LP item that pendingOk dropped or parked.
                    if (altTrans.fileSize() > 0) {
                        // findCession returns cession keys in slots 0 to 4 and a marker in slot 5:
                        // XX or MG plus a two-digit count. The loop stops at the first empty slot.
                        // Slot 5 is passed to the amount handlers so they can apply the MG rules.
                        String[] cession = this.findCession(policx);
                        int i = 0;
                        while (cession[i] != "") {
                            /* Init New RC In AATransaction List*/
                            terminateOk = false;
                            // Per-cession flags, reset for each cession. terminateOk means nothing
                            // more is written for the cession, altOK means altRec holds changes
                            // not yet inserted, and tmOK means the tm buffer was filled and must
                            // be inserted.
                            altOK = false;
                            tmOK = false;
                            clmOK = false;
                            // initAlter positions reins on this cession and seeds altRec from it.
                            // The handlers below read that reins record, so this call must come
                            // first. It throws when the cession is missing, which ends the run.
                            Rtemp altRec = this.initAlter(cession[i]);
                            // cc0 holds the card code that opened the current batch of changes; it
                            // drives the mid-list flush further down.
                            altTrans.first();
                            cc0 = altTrans.get("cardCode");
                            // Replays the listed transactions onto altRec one by one. Each pass
                            // either advances with next(), leaves when the list is exhausted, or
                            // breaks early after a termination, a claim that ends the cession, or
                            // an unchanged name.
                            while (true) {
                                // RI, RC, UX and CX codes give the termination test an extra flag
                                // character fc from the dummy. RI and RC take position 27 when the
                                // dummy is 28 long, UX takes position 8 when it is 9 long, and
                                // both default to '1'. CX always takes position 58; other codes
                                // pass a blank.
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

                                    // isTerminatedByFlag decides, from the reins status and
                                    // flagEnd, the card code, fc and the plan, whether this
                                    // transaction is ignored for the cession.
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
                                // An ignored transaction is skipped rather than failing the run:
                                // replay moves on, and leaves when there is no next record. If the
                                // last transaction was ignored, terminateOk stays true and nothing
                                // is written for the cession.
                                if (terminateOk) {
                                    if (altTrans.next());
                                    else
                                        break;
                                } else if (M.match(3,
                                                   altTrans.get("cardCode"), 0,
                                                   "2CN", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "2HN", 0)) {
                                    // checkName is true only when the transaction's name differs
                                    // from altRec's name. The name is then applied. An unchanged
                                    // name sets terminateOk and stops replay, so no record is
                                    // written for this cession, even for changes already applied.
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
                                    // Birth-date change; cbToAlter dates the alteration from the
                                    // reins effective date, not the transaction date.
                                    cbToAlter(altTrans, altRec);
                                    altOK = true;
                                } else if (M.match(3, altTrans.get("cardCode"),
                                                   0, "2CO", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "2HO", 0)) {
                                    // Occupation change; only the single occupation character and
                                    // the derived amounts change.
                                    coToAlter(altTrans, altRec);
                                    altOK = true;
                                } else if (M.match(3, altTrans.get("cardCode"),
                                                   0, "0CP", 0) ||
                                           M.match(3, altTrans.get("cardCode"),
                                                   0, "0HP", 0)) {
                                    // Plan change; cpToAlter replaces the plan code from the dummy
                                    // and recomputes retention and reinsured amounts for the new
                                    // plan.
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
                                    // Sum changes go to caToAlter for accident and term (A, C, T)
                                    // and to clToAlter for life (L), each with the cession marker.
                                    // These handlers do not set reserve, so altOK is set unless an
                                    // earlier UX or CX transaction in the list left reserve at X.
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
                                    // Extra-premium change. emToAlter copies the rating fields,
                                    // then writePU records the change in rextended under the
                                    // two-letter code; RE and IE are stored as SP entries.
                                    emToAlter(altTrans, altRec);
                                    writePU(altRec, userID,
                                            altTrans.get("cardCode").
                                            substring(1, 3));
                                    altOK = true;
                                } else if (M.match(3, altTrans.get("cardCode"),
                                                   0, "3PU", 0)) {
                                    // Paid-up: the dates from the dummy are set before writePU so
                                    // the rextended entry carries them, and puToAlter then
                                    // recomputes the record. For plan D03 the result becomes a
                                    // termination instead of an alteration.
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
                                    // Extended term follows the same pattern. etToAlter returns
                                    // early for D03 after clearing the amounts, and D03 again
                                    // produces a termination.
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
                                    // 5CC, 5SD and 5NA end the cession at the dummy's date: a
                                    // termination is prepared and replay stops, so later listed
                                    // transactions are not applied. reserve is set only after the
                                    // tm buffer is filled, so S or N reaches only an alteration
                                    // record for changes made earlier.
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
                                    // Claim codes. CX goes to cxClaim, DE and CI to deClaim, DM to
                                    // dmClaim and TD to tdClaim. DE and CI never set altOK, and CX
                                    // sets it only when its flag at position 58 is neither 3 nor
                                    // 8. DE, CI, DM and TD add to the claim counter when the
                                    // handler reports success.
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
                                    // After a successful claim that left reins pStatus at T, a
                                    // termination is prepared and replay stops. The flag at dummy
                                    // position 58 becomes the termination's reserve for CX, DE, DM
                                    // and TD codes; getTMbuffer gives CI a blank.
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
                                    // uxUnderwriter sets reserve X for flags 1 and 4, which end
                                    // the cession; a termination is then prepared in place of an
                                    // alteration. Replay continues either way.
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
                                    // 5LP: the dummy's date and the status at position 8 go onto
                                    // altRec, a termination is prepared and replay stops.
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
                                // When the batch began with a card code starting with '0' (the
                                // 0CB, 0HB, 0CP and 0HP codes) and the next code starts otherwise,
                                // the changes so far are written as their own alteration record.
                                // cc0 changes only at this flush, so no further mid-list flush
                                // happens once the leading digit is not '0'.
                                if (altTrans.next()) {
                                    if (cc0.charAt(0) == '0' &&
                                        altTrans.get("cardCode").charAt(0) !=
                                        '0') {
                                        // belowMinRate works on a copy. When all three amounts it
                                        // returns are zero, the record is still written but its
                                        // remark says Terminate.
                                        Record x = ReinsFunction.belowMinRate(altRec.copy(),
                                                reins.get("planCode"),
                                                reins.get("commencementDate"));
                                        if (M.itis(x.get("narLife"),
                                                   '0') &&
                                            M.itis(x.get("narTerm"), '0') &&
                                            M.itis(x.get("narAcc"), '0')) {
                                            altRec.set("remark", "Terminate");
                                        }
                                        // initAlter starts the sequence at 00 and it is bumped
                                        // before every insert, so one cession's alteration records
                                        // in this run are numbered 01, 02 and so on in write
                                        // order.
                                        altRec.set("sequence",
                                                   M.inc(altRec.get("sequence")));
                                        // moveAltrec converts the premium and rate fields with
                                        // M.endot while copying, so altRec keeps the undotted form
                                        // used by the handlers.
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
                                        // After the flush only remark, altCode and altOK are
                                        // reset; the sums and amounts carry into the next record,
                                        // because altRec is the same object.
                                        cc0 = altTrans.get("cardCode");
                                        altRec.set("remark", " ");
                                        altRec.set("altCode", " ");
                                        altOK = false;
                                    }
                                } else
                                    break;
                            }
                            // The next cession is taken up even after an early stop, because i
                            // advances here unconditionally.
                            i++;
                            // A cession stopped by terminateOk writes nothing more. Otherwise any
                            // pending changes become one alteration record. If belowMinRate leaves
                            // all three amounts at zero, the remark gets Terminate, appended after
                            // a blank when a remark already exists, and a termination is prepared
                            // unless one already was.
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
                                    // The termination's altCode comes from the card code altTrans
                                    // currently holds.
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
                                // The insert error includes alt.lastError() here, unlike the
                                // mid-list insert above.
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
                            // A prepared termination is inserted only when the cession was not
                            // stopped by terminateOk; the tm buffer holds whatever the last
                            // getTMbuffer call put there.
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

                    // Opens the next group: a new empty list is built, and the record that ended
                    // the previous group, already counted, is filtered the same way before policx
                    // moves to it. The closing pass skips this block.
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
                        // policx now names the new group, so the next record of the same policy
                        // joins it.
                        policx = aa.get("policyNo");
                    }
                }
                // status false means the closing pass has just flushed the last policy, so the
                // loop ends. Otherwise the next AA record is read, and a failed read triggers one
                // more pass to close the final group.
                if (status) {
                    status = aa.next();
                } else {
                    break;
                }
            }
            }

            // Second pass over every name change. A policy has AA records when the first AA key
            // after its policy number plus four blanks belongs to the same policy; only policies
            // without one are handled here.
            nm.first();
            do { /* name changes of policies without AA transactions */
                if (!aa.great(new StringBuilder().append(nm.get(
                        "policyNo")).
                                  append("    ").toString())
                    || !M.match(8, nm.get("policyNo"), 0,
                                aa.get("policyNo"), 0)) {
                    // altTrans serves only as a field buffer here; nothing is added to the list,
                    // and checkName and cnToAlter read back the values set below.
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
                    // The cession lookup restores reins to key 0 afterwards, so initAlter's lookup
                    // by cession works.
                    String[] cession = this.findCession(nm.get(
                            "policyNo"));
                    int i = 0;
                    while (cession[i] != "") {
                        Rtemp altRec = this.initAlter(cession[i]);
                        // A flag-terminated cession is skipped, and i still advances. An unchanged
                        // name breaks the loop, which also skips this policy's remaining cessions.
                        if (this.isTerminatedByFlag(reins.get("pStatus"),
                                                    reins.get("flagEnd"),
                                                    altTrans.get("cardCode"), " ",
                                                    reins.get("planCode"))) {
                        } else {
                            if (this.checkName(altTrans, altRec.get("name"))) {
                                // tmOK is reset for each cession, so only a below-minimum result
                                // from this name change prepares a termination.
                                tmOK = false;
                                this.cnToAlter(altTrans, altRec);
                                // Each name change writes one alteration with sequence 01, since
                                // initAlter started it at 00.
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

                                // The termination is inserted after the alteration, unlike the
                                // first pass, where the alteration insert also comes first but
                                // under separate flags.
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
            // Success text is followed by the four counters, one per line: read, alterations,
            // terminations, claims.
            writeMsg(new StringBuilder().append(ReinsMsg.ProcessSucceed).append(
                    "\n").
                     append(countTR).append("\n").
                     append(countAlter).append("\n").append(countTerminate).
                     append("\n")
                     .append(countClaim)
                     .append("\n")
                     .toString());

            // Files are closed here at the end of the successful path.
            closeAllFiles();
        } catch (Exception oe) {
            // Only the message is reported. An altMain flag set earlier in the process record
            // stays set, so a failed run still blocks a rerun for the same period.
            writeMsg(oe.getMessage() != null ? oe.getMessage() : oe.toString());
        }
    }

// Reads reinsurance alterations and applies them to the alteration record.

	public void writeMsg (String msg)
	{
		// Writes the message to processtemp@unwcreinstmpfile in one write. A failure is only
		// printed to standard output, so a run can end with no message file.
		try
		{
			MasicOutputStream out = new MasicOutputStream("processtemp@unwcreinstmpfile");
			out.write(msg.getBytes());
			out.close();
		}
		catch (Exception e)
		{
	  	System.out.println("masic..."+e.getMessage());
		}
	}

	// 0: policy not found, 1: not lapsed, 2: lapsed for at most 3 months, 3: lapsed longer
	public int pendingOk (String policyNo, String effectiveDate)
	{
		// Counts how many months the lapse date lies before the work period. For a work period in
		// year Y+1 month 03 and an effective date in year Y month 11, the period becomes year Y+1
		// month 15 and then year Y month 15. That gives 0 years and 15 minus 11, so 4 months,
		// which exceeds 3 and returns 3.
		String
		months = "000",
		monthLP = "000",
		periodLP = "000000";
		int indicator = 0;
		// indicator stays 0 when the policy is not in ordmast.
		if (om.equal(policyNo))
		{
			// Any policyStatus1 other than L or O returns 1.
			if (om.get("policyStatus1").charAt(0) != 'L' && om.get("policyStatus1").charAt(0) != 'O')
				indicator = 1;
			else
			{
				// Later work year: adding 12 to the month and then one year less lets the month
				// difference be taken without a borrow; the year difference times 12 is then
				// added.
				if (M.cmps(workYear.substring(0,4),effectiveDate.substring(0,4)) > 0)
				{
					periodLP = workYear;
					periodLP = M.addnum("000012",periodLP, 0);
					periodLP = M.subnum(periodLP,"000100");
					monthLP = M.subnum(periodLP.substring(4,6),effectiveDate.substring(4,6),0);
					months = M.subnum(periodLP.substring(0,4),effectiveDate.substring(0,4),0);
					months = M.multiply(months,"12",0);
					months = M.addnum(months,monthLP, 0);
				}
				else if (M.cmps(workYear.substring(0,4),effectiveDate.substring(0,4)) == 0)
					if (M.cmps(workYear.substring(4,6),effectiveDate.substring(4,6)) >= 0)
						months = M.subnum(workYear.substring(4,6),effectiveDate.substring(4,6), 0);
				// months is fixed at three digits for the string compare. Three or fewer months
				// gives 2, more gives 3. An effective date later than the work period leaves
				// months at 000, which gives 2.
				months = M.setlen(months,3);
				if (M.cmps(months,"003") <= 0)
					indicator = 2;
				else
					indicator = 3;
			}
		}
  	return indicator;
	}

	public String dummy90 (String effectiveDate, String preName, String firstName, String lastName)
	{
		// Builds the layout that cnToAlter and checkName read: the effective date in positions 0
		// to 7, the prename from 8 (20 wide), the first name from 28 (30 wide) and the last name
		// from 58 (30 wide), inside 88 blanks.
		String s = M.clears(' ', 88);
		s = M.strmove(effectiveDate.length(), effectiveDate, 0, s, 0);
		s = M.strmove(preName.length(), preName, 0, s, 8);
		s = M.strmove(firstName.length(), firstName, 0, s, 28);
		s = M.strmove(lastName.length(), lastName, 0, s, 58);
		return s;
	}

	// copies an aa record into altTrans
	public TempFile addAARecord (Record aaTrans, TempFile altTrans)
	{
		// The list key is policyNo, cardCode and sequence, so these fields place the copied record
		// within the list order.
		altTrans.set("policyNo", aaTrans.get("policyNo"));
		altTrans.set("cardCode", aaTrans.get("cardCode"));
		altTrans.set("sequence", aaTrans.get("sequence"));
		altTrans.set("transDate", aaTrans.get("transDate"));
		altTrans.set("dummy", aaTrans.get("dummy"));
		// add() appends the buffer as a new entry; the same TempFile is returned, so callers can
		// reassign it without effect.
		altTrans.add();
		return altTrans;
	}

	public void pendingToAlt (String userID) throws AppException
	{
		int indicator;
		// Runs before the AA walk, so the LP items it inserts are grouped with that policy's other
		// AA records in the same run.
		pding.first();
		do
		{
			// Only LP pendings are examined; any other card code is left in pendings untouched.
			if (M.match(2,pding.get("cardCode"),1,"LP", 0))
			{
				indicator = pendingOk(pding.get("policyNo"),pding.get("effectiveDate"));
				if (indicator == 3)
				{
					// Indicator 3 (more than three months) inserts the item into AA as sequence 1,
					// unless that exact key already exists.
					if (!aa.equal(pding.get("policyNo")+pding.get("cardCode")+"1"))
					{
						aa.set("policyNo", pding.get("policyNo"));
						aa.set("cardCode", pding.get("cardCode"));
						aa.set("sequence", "1");
						aa.set("transDate", pding.get("transDate"));
						// Rebuilds the AA dummy as the effective date followed by the status, the
						// same positions (0 to 7 and 8) that writePendings took them from.
						aa.set("dummy", pding.get("effectiveDate")+pding.get("status")+" ");
						if (!aa.insert(M.ctoi(userID)))
							throw new AppException(ReinsMsg.InsertError+":Read Pending to aaTrans "+aa.get("policyNo")+" "+aa.get("cardCode"));
					}
				}
				// Every LP pending except indicator 2 is deleted, including ones whose policy is
				// missing from ordmast (0) or no longer L or O (1). Only those still within three
				// months stay for the next run.
				if (indicator != 2)
					if (!pding.delete(M.ctoi(userID)))
						throw new AppException(ReinsMsg.DeleteError+": pendings "+pding.get("policyNo")+" "+pding.get("cardCode"));
			}
		} while (pding.next());

	}

	public boolean isTerminatedByFlag(String pStatus, String flagEnd, String altCode, String flagChoice, String planCode){
		// RC codes are never ignored. RI codes are ignored when pStatus is I, and every other code
		// when flagEnd is T.
		if (M.match(2,altCode,1,"RC", 0))
			return false;
		else{
			boolean terminateOK = false;
			if (M.match(2,altCode,1,"RI", 0)) {
				terminateOK = pStatus.charAt(0) == 'I';
			} else{
				terminateOK = flagEnd.charAt(0) == 'T';
			}

			System.out.println("TerminateOk ====>"+terminateOK+" "+altCode+" A"+flagChoice+"A"+" "+planCode+" "+pStatus+" "+flagEnd);
			// Failing the status test, plan rules apply. DC and CI are ignored on plans other than
			// D03, and so are CX with flag 8 and UX with flag 4. On D03, UX with any flag but 1 or
			// 4, RI with flags 2, 3 or 5, and DA, DL, IA, IL and DT changes are ignored. For
			// example, a 2DA on D03 with flagEnd N is ignored, while on another plan it is
			// applied.
			if (!terminateOK){
	        terminateOK = ((M.match(2,altCode,1,"DC", 0)) || (M.match(2,altCode,1,"CI",0))) && planCode.trim().compareTo("D03") != 0
				|| ((M.match(2,altCode,1,"CX", 0)) && (flagChoice.charAt(0) == '8') && planCode.trim().compareTo("D03") != 0)
				|| ((M.match(2,altCode,1,"UX", 0)) && (flagChoice.charAt(0) == '4') && planCode.trim().compareTo("D03") != 0)
				|| ((M.match(2,altCode,1,"UX", 0)) && (flagChoice.charAt(0) != '4') && (flagChoice.charAt(0) != '1') && planCode.trim().compareTo("D03") == 0)
				|| ((M.match(2,altCode,1,"RI", 0) || (M.match(2,altCode,1,"RC", 0))) && ((flagChoice.charAt(0) == '2') || (flagChoice.charAt(0) == '3') || (flagChoice.charAt(0) == '5')) && planCode.trim().compareTo("D03") == 0)
				|| ((M.match(2,altCode,1,"DA", 0) || M.match(2,altCode,1,"DL",0) || M.match(2,altCode,1,"IA", 0) || M.match(2,altCode,1,"IL",0) || M.match(2,altCode,1,"DT",0)) && planCode.trim().compareTo("D03") == 0);

		  	System.out.println("TerminateOk1 ====>"+terminateOK);

			}
		  return terminateOK;
		}
	}

	/**
	 * Rebuilds the name from the dummy's three trimmed name slots with uniteName and compares it
	 * exactly with the stored name; true means the name differs.
	 */
	public boolean checkName(TempFile altTrans, String name){
		String trName = ReinsFunction.uniteName(altTrans.get("dummy").substring(8,28).trim(), altTrans.get("dummy").substring(28,58).trim(), altTrans.get("dummy").substring(58,88).trim());
		if (name.compareTo(trName) != 0)
			return true;
		else return false;
	}

	public void closeAllFiles()
	{
		try
		{
			// A failure while closing one file skips the closes after it, and the exception is
			// swallowed.
			aa.close();
			rn.close();
			nm.close();
			reins.close();
			rename.close();
			clm.close();
			tm.close();
			alt.close();
			ex.close();
			pu.close();
			nb.close();
			pding.close();
			his.close();
			pay.close();
			om.close();
			pc.close();
		}
		catch (Exception e){}
	}

	public void getTMbuffer(Rtemp altRec, String flagClaim, String altCode) {
		// Only fills the tm buffer; the constructor inserts it later, so another call before that
		// insert replaces these values.
		tm.set("companyCode", altRec.get("companyCode"));
		tm.set("cession", altRec.get("cession"));
		tm.set("reType", altRec.get("reType"));
		tm.set("accountCode", altRec.get("accountCode"));
		tm.set("policyNo", altRec.get("policyNo"));
		tm.set("effectiveDate", altRec.get("effectiveDate"));
		tm.set("name", altRec.get("name"));
		tm.set("altCode", altCode);
		tm.set("remark", altRec.get("remark").trim());
		// The claim flag is kept as reserve only for CX, DE, DM and TD codes; all other codes get
		// a blank.
		if (M.match(2,altCode,0,"CX", 0) || M.match(2,altCode,0,"DE", 0) || M.match(2,altCode,0,"DM", 0) || M.match(2,altCode,0,"TD", 0))
			tm.set("reserve", flagClaim);
		else
			tm.set("reserve"," ");
	}

	/*
	* "cn": change name
	* "cb": change birth date
	* "co": change occupation
	*/

	public void cnToAlter(TempFile altTrans, Rtemp altRec) throws Exception {
		// The date and the three name slots use the dummy90 layout, so names from nmtrans and from
		// AA are read the same way.
		altRec.set("effectiveDate", altTrans.get("dummy").substring(0,8));
		altRec.set("name",ReinsFunction.uniteName(altTrans.get("dummy").substring(8,28),altTrans.get("dummy").substring(28,58),altTrans.get("dummy").substring(58,88)));
		// Attained age and the NAR year are derived from the new effective date relative to the
		// commencement date. The NAR sum is always taken at year 01 on the full life sum.
		altRec.set("attainedAge", ReinsFunction.findAge(altRec.get("effectiveDate"),altRec.get("commencementDate"), reins.get("effectiveDate"), altRec.get("insuredAge")));
		String
			amtNar = ReinsFunction.findNAR(altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),"01", altRec.get("sumLife"), "N");
		altRec.set("narSumLife", M.setlen(amtNar,10));
		String narYear = ReinsFunction.findNarYear(altRec.get("effectiveDate"),altRec.get("commencementDate"),reins.get("effectiveDate"));
		// GIO plans take the reinsured life and its retention from findGIOReLife: re[0] is the
		// amount and characters 2 to 9 of re[1] are the retention. Other plans except D03 re-run
		// findPayAmtRisk on the current reinsured life. D03 runs it on the sum assured and copies
		// the result to term and accident.
		if (PlanType.isReGIOPlan(altRec.get("planCode"))){
			String[] re = ReinsFunction.findGIOReLife(pu,ex,pay,altRec.get("cession"),reins.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear, altRec.get("sumLife"),reins.get("pStatus"),workYear, altRec.get("companyCode"),reins.get("effectiveDate"));
			altRec.set("psRetLife", re[1].substring(2,10));
			altRec.set("reLife",re[0]);
			altRec.set("narLife",re[0]);
			altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("narAcc"),altRec.get("insuredAge"),altRec.get("attainedAge"),reins.get("payYear")));
			altRec.set("narTerm", ReinsFunction.narTermOK(altRec.get("narTerm"),narYear,altRec.get("planCode"),reins.get("payYear")));

		}
		else if (altRec.get("planCode").compareTo("D03") != 0){
			altRec.set("narLife", ReinsFunction.findPayAmtRisk(pu,ex,pay,altRec.get("cession"),reins.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear, altRec.get("reLife"),reins.get("pStatus"),workYear, altRec.get("companyCode"),reins.get("effectiveDate")));
			altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("narAcc"),altRec.get("insuredAge"),altRec.get("attainedAge"),reins.get("payYear")));
			altRec.set("narTerm", ReinsFunction.narTermOK(altRec.get("narTerm"),narYear,altRec.get("planCode"),reins.get("payYear")));

		}else{
			altRec.set("narLife", ReinsFunction.findPayAmtRisk(pu,ex,pay,altRec.get("cession"),reins.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear, altRec.get("sumLife"),reins.get("pStatus"),workYear, altRec.get("companyCode"),reins.get("effectiveDate")));
			altRec.set("narAcc", altRec.get("narLife"));
			altRec.set("narTerm", altRec.get("narLife"));
		}
		// check NAR amounts against the minimum rate
		Record x = ReinsFunction.belowMinRate(altRec.copy(),reins.get("planCode"),reins.get("commencementDate"));
		// When belowMinRate leaves nothing above the minimum, all six premiums are zeroed.
		// Otherwise getAltPremium prices the amounts it returned; it returns the same altRec it is
		// given.
		if (M.itis(x.get("narLife"),'0') && M.itis(x.get("narTerm"),'0') && M.itis(x.get("narAcc"),'0'))
			initPremium(altRec);
		else{
			altRec = getAltPremium(altRec,x.get("narLife"),x.get("narTerm"),x.get("narAcc"),narYear,altTrans.get("cardCode").substring(1,3));
    }
		// altCode accumulates every applied two-letter code; for example, a record already holding
		// CB that now gets CN reads CBCN.
		altRec.set("altCode", altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1,3));
	}

	public void cbToAlter(TempFile altTrans, Rtemp altRec) throws Exception {
		// A birth-date change takes effect from the reins effective date. The dummy gives the new
		// birth date at 8 to 15 and the new issue age at 16 to 17, and amounts are then recomputed
		// with NAR year 01.
		altRec.set("effectiveDate",reins.get("effectiveDate"));
		altRec.set("birthDate",  altTrans.get("dummy").substring(8,16));
		altRec.set("insuredAge", altTrans.get("dummy").substring(16,18));
		altRec.set("attainedAge", ReinsFunction.findAge(altRec.get("effectiveDate"),altRec.get("commencementDate"), reins.get("effectiveDate"), altRec.get("insuredAge")));
		String narYear = ReinsFunction.findNarYear(altRec.get("effectiveDate"),altRec.get("commencementDate"),reins.get("effectiveDate"));
		String amtNar = ReinsFunction.findNAR(altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"), "01" , altRec.get("sumLife"), "N");
		altRec.set("narSumLife", M.setlen(amtNar,10));
		if (PlanType.isReGIOPlan(altRec.get("planCode"))){
			String[] re = ReinsFunction.findGIOReLife(pu,ex,pay,altRec.get("cession"),reins.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),"01", altRec.get("sumLife"),reins.get("pStatus"),workYear, altRec.get("companyCode"),reins.get("effectiveDate"));
			altRec.set("psRetLife", re[1].substring(2,10));
			altRec.set("reLife",re[0]);
			altRec.set("narLife",re[0]);
			altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("narAcc"),altRec.get("insuredAge"),altRec.get("attainedAge"),reins.get("payYear")));
			altRec.set("narTerm", ReinsFunction.narTermOK(altRec.get("narTerm"),narYear,altRec.get("planCode"),reins.get("payYear")));
		}
		else if (altRec.get("planCode").compareTo("D03") != 0){
			altRec.set("narLife", ReinsFunction.findPayAmtRisk(pu,ex,pay,altRec.get("cession"),reins.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),"01", altRec.get("reLife"),reins.get("pStatus"),workYear, altRec.get("companyCode"),reins.get("effectiveDate")));
			altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("narAcc"),altRec.get("insuredAge"),altRec.get("attainedAge"),reins.get("payYear")));
			altRec.set("narTerm", ReinsFunction.narTermOK(altRec.get("narTerm"),narYear,altRec.get("planCode"),reins.get("payYear")));
		}else{
			altRec.set("narLife", ReinsFunction.findPayAmtRisk(pu,ex,pay,altRec.get("cession"),reins.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),"01", altRec.get("sumLife"),reins.get("pStatus"),workYear, altRec.get("companyCode"),reins.get("effectiveDate")));
			altRec.set("narAcc", altRec.get("narLife"));
			altRec.set("narTerm", altRec.get("narLife"));
		}
		// check NAR amounts against the minimum rate
		Record x = ReinsFunction.belowMinRate(altRec.copy(),reins.get("planCode"),reins.get("commencementDate"));
		if (M.itis(x.get("narLife"),'0') && M.itis(x.get("narTerm"),'0') && M.itis(x.get("narAcc"),'0'))
			initPremium(altRec);
		else{
			altRec = getAltPremium(altRec,x.get("narLife"),x.get("narTerm"),x.get("narAcc"),"01",altTrans.get("cardCode").substring(1,3));
		}
		altRec.set("altCode", altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1,3));

		if (altTrans.get("dummy").length() > 18)
			altRec.set("reserve", altTrans.get("dummy").substring(18,19));
		else
			altRec.set("reserve","I");
	}

	public void coToAlter(TempFile altTrans, Rtemp altRec) throws Exception {
		// The new occupation is the single character at dummy position 8; the rest mirrors
		// cnToAlter.
		altRec.set("effectiveDate", altTrans.get("dummy").substring(0,8));
		altRec.set("occupation", altTrans.get("dummy").substring(8,9));
		altRec.set("attainedAge", ReinsFunction.findAge(altRec.get("effectiveDate"),altRec.get("commencementDate"), reins.get("effectiveDate"), altRec.get("insuredAge")));
		String
			amtNar = ReinsFunction.findNAR(altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),"01", altRec.get("sumLife"), "N");
		altRec.set("narSumLife", M.setlen(amtNar,10));
		String narYear = ReinsFunction.findNarYear(altRec.get("effectiveDate"),altRec.get("commencementDate"),reins.get("effectiveDate"));
		if (PlanType.isReGIOPlan(altRec.get("planCode"))){
			String[] re = ReinsFunction.findGIOReLife(pu,ex,pay,altRec.get("cession"),reins.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear, altRec.get("sumLife"),reins.get("pStatus"),workYear, altRec.get("companyCode"),reins.get("effectiveDate"));
			altRec.set("psRetLife", re[1].substring(2,10));
			altRec.set("reLife",re[0]);
			altRec.set("narLife",re[0]);
			altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("narAcc"),altRec.get("insuredAge"),altRec.get("attainedAge"),reins.get("payYear")));
			altRec.set("narTerm", ReinsFunction.narTermOK(altRec.get("narTerm"),narYear,altRec.get("planCode"),reins.get("payYear")));
		}
		else if (altRec.get("planCode").compareTo("D03") != 0){
			altRec.set("narLife", ReinsFunction.findPayAmtRisk(pu,ex,pay,altRec.get("cession"),reins.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear, altRec.get("reLife"),reins.get("pStatus"),workYear, altRec.get("companyCode"),reins.get("effectiveDate")));
			altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("narAcc"),altRec.get("insuredAge"),altRec.get("attainedAge"),reins.get("payYear")));
			altRec.set("narTerm", ReinsFunction.narTermOK(altRec.get("narTerm"),narYear,altRec.get("planCode"),reins.get("payYear")));
		}else{
			altRec.set("narLife", ReinsFunction.findPayAmtRisk(pu,ex,pay,altRec.get("cession"),reins.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear, altRec.get("sumLife"),reins.get("pStatus"),workYear, altRec.get("companyCode"),reins.get("effectiveDate")));
			altRec.set("narAcc", altRec.get("narLife"));
			altRec.set("narTerm", altRec.get("narLife"));
		}
		// check NAR amounts against the minimum rate
		Record x = ReinsFunction.belowMinRate(altRec.copy(),reins.get("planCode"),reins.get("commencementDate"));
		if (M.itis(x.get("narLife"),'0') && M.itis(x.get("narTerm"),'0') && M.itis(x.get("narAcc"),'0'))
			initPremium(altRec);
		else{
			altRec = getAltPremium(altRec,x.get("narLife"),x.get("narTerm"),x.get("narAcc"),narYear,altTrans.get("cardCode").substring(1,3));
		}
		altRec.set("altCode", altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1,3));
	}
// Routines that apply each kind of alteration transaction to a record and recompute its
// reinsurance amounts and premium.

	

  public void cpToAlter(TempFile altTrans, Rtemp altRec) throws Exception {
    String psRet = "0";

    // psRet is reassigned below, so its initial value is never used.
    altRec.set("effectiveDate", altTrans.get("dummy").substring(0, 8));
    altRec.set("attainedAge", ReinsFunction.findAge(altRec.get("effectiveDate"), 
                           altRec.get("commencementDate"), reins.get("effectiveDate"), 
                           altRec.get("insuredAge")));
    String narYear = ReinsFunction.findNarYear(altRec.get("effectiveDate"), 
                            altRec.get("commencementDate"), reins.get("effectiveDate"));

    // The old plan's NAR is computed before planCode is replaced from dummy 8 to 9, so old and new
    // amounts use the same age, sum and NAR year.
    String oldRiskLife = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), 
                                    reins.get("sex"), altRec.get("insuredAge"), narYear,
                                    altRec.get("sumLife"), "N");
    altRec.set("planCode", altTrans.get("dummy").substring(8, 10));

    String amountRiskLife = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), 
                                                  reins.get("sex"), altRec.get("insuredAge"), 
                                                  narYear, altRec.get("sumLife"), "N");
    altRec.set("narSumLife", M.setlen(amountRiskLife, 10));

    // calculate ps retention
    String xClass;
    // xClass is N when emRate, epLife, epTerm, accTime and speRate are all zero and S otherwise;
    // it selects the treaty limit in findPsRetention.
    if (M.itis(altRec.get("emRate"),'0') && M.itis(altRec.get("epLife"),'0')
    		 && M.itis(altRec.get("epTerm"),'0') && M.itis(altRec.get("accTime"),'0') 
    		 && M.itis(altRec.get("speRate"),'0') )
      xClass = "N";
    else
      xClass = "S";
    // Retention already used: own and previous life retention plus own and previous term
    // retention.
    String retention = M.addnum(altRec.get("psRetLife"), reins.get("pvRetLife"), 0);
    retention = M.addnum(retention, altRec.get("psRetTerm"), 0);
    retention = M.addnum(retention, reins.get("pvRetTerm"), 0);
    // Retention grows only when the NAR rises; a fall scales it down in proportion.
    psRet = findPsRetention(M.setlen(oldRiskLife, 10), M.setlen(amountRiskLife, 10), reins.get("commencementDate"), 
                            xClass, altRec.get("emRate"), retention, altRec.get("psRetLife"));
    altRec.set("psRetLife", psRet);

    // calculate new nar re
    String newNar = findNewNarRe(reins.get("planCode"), oldRiskLife, amountRiskLife, 
                               altRec.get("reLife"));
    // findNewNarRe rescales the reinsured life from the old plan's NAR to the new plan's NAR.
    altRec.set("reLife", newNar);

    // calculate new nar acc
    altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("reAcc"), altRec.get("insuredAge"), 
                                   altRec.get("attainedAge"), reins.get("payYear")));

    // calculate new nar term
    altRec.set("narTerm", ReinsFunction.narTermOK(altRec.get("reTerm"), narYear, altRec.get("planCode"), 
                                     reins.get("payYear")));

    // calculate nar of main policy
    amountRiskLife = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), reins.get("sex"), 
                        altRec.get("insuredAge"), narYear, altRec.get("reLife"), "O");
    // The final life NAR is taken on the new reinsured life at the current NAR year with mode O,
    // after accident and term are refreshed from reAcc and reTerm.
    altRec.set("narLife", M.setlen(amountRiskLife, 10));

    // calculate premium
    Record x = ReinsFunction.belowMinRate(altRec.copy(), reins.get("planCode"), 
			   						 reins.get("commencementDate"));
    // A plan change is priced on the new plan code, because getAltPremium reads altRec's planCode
    // for non-D03 rates.
    if (M.itis(x.get("narLife"),'0') && M.itis(x.get("narTerm"),'0') && M.itis(x.get("narAcc"),'0'))
     	this.initPremium(altRec);
    else
     	altRec = getAltPremium(altRec, x.get("narLife"), x.get("narTerm"), x.get("narAcc"), 
  					narYear, altTrans.get("cardCode").substring(1, 3));

    altRec.set("altCode", altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1, 3));
  }

  /**
   * Accident or term sum change. The new sum is 00 plus dummy 8 to 15. psRe, the new reinsured
   * amount, follows one of three rules: an MG treaty increase capped at the MG limit, any other
   * increase, or proportional scaling when the sum does not rise.
   */
  public void caToAlter(TempFile altTrans, Rtemp altRec, String dummy) throws Exception {
    String oldPsRet = "00000000";
    String oldPsRe = "0000000000";
    String psRe = "0000000000";
    String psRet = "0";
    String amtNar = "0";
    String newSum = "0000000000";
    String oldSum = "0000000000";

    // Same xClass rule as the other handlers: N only when every rating field is zero.
    String xClass;
    if (M.itis(altRec.get("emRate"),'0') && M.itis(altRec.get("epLife"),'0')
       && M.itis(altRec.get("epTerm"),'0') && M.itis(altRec.get("accTime"),'0') 
       && M.itis(altRec.get("speRate"),'0') )
      xClass = "N";
    else
      xClass = "S";

    // The third card-code character selects the rider: A (2DA, 2IA, 2HA) and C (2DC) use the
    // accident fields, and T (2HT, 2DT) the term fields.
    switch (altTrans.get("cardCode").charAt(2)) {
      case 'A' :
      case 'C' :
	        // For accident codes, the retention used is the cession's and the previous accident
	        // retention only.
	        oldSum = altRec.get("sumAcc");
	        newSum = "00" + altTrans.get("dummy").substring(8, 16);
	        oldPsRe = altRec.get("reAcc");
	        String retention = M.addnum(altRec.get("psRetAcc"), reins.get("pvRetAcc"), 0);
                oldPsRet = altRec.get("psRetAcc");
                psRet = findPsRetention(oldSum, newSum, reins.get("commencementDate"), 
                            xClass, altRec.get("emRate"), retention, altRec.get("psRetAcc"));
                altRec.set("psRetAcc", M.setlen(psRet, 8));
                break;
      // For term codes, the retention used spans life and term, matching the life handlers.
      case 'T' :
	        oldSum = altRec.get("sumTerm");
	        newSum = "00" + altTrans.get("dummy").substring(8, 16);
	        oldPsRe = altRec.get("reTerm");
                // find pv retention
	        retention = M.addnum(altRec.get("psRetLife"), reins.get("pvRetLife"), 0);
	        retention = M.addnum(retention, altRec.get("psRetTerm"), 0);
	        retention = M.addnum(retention, reins.get("pvRetTerm"), 0);
                oldPsRet = altRec.get("psRetTerm");
                // find ps retention
                psRet = findPsRetention(oldSum, newSum, reins.get("commencementDate"), 
                         	xClass, altRec.get("emRate"), retention, altRec.get("psRetTerm"));
                altRec.set("psRetTerm", M.setlen(psRet, 8));
                break;
    }

    // find ps re
    if (altRec.get("reType").charAt(0)== 'T'
               && M.match(2, dummy, 0, "MG", 0) 
               && M.cmps(oldSum, newSum)<0 ) {
       // MG rule, for a T-type reinsurance on a policy with an MG cession when the sum rises: psRe
       // is the new sum less the retention. For example, 500 less 100 gives 400; with an MG limit
       // of 300, an MG cession is capped at 300.
       if (M.cmps(psRet,oldPsRet)>0 )
	   psRe = M.subnum(newSum, psRet);
       else
         psRe = M.subnum(newSum, reins.get("psRetAcc"));
       String mgLimit = ReinsFunction.findMGLimit(xClass, reins.get("commencementDate"),
       						altRec.get("emRate"));
       	   // Only an MG cession is capped. When the marker count is 01, the remark asks for a
       	   // Union cession to take the rest.
       	   if (M.cmps(M.setlen(psRe,10), M.setlen(mgLimit,10)) > 0
       	      	&& M.match(2, altRec.get("companyCode"), 0, "MG", 0)) {
       	    	psRe = mgLimit;
		if (M.cmps(dummy.substring(2, 4), "01")==0 )
      		    altRec.set("remark", "insert Union cession");
      	   }
       // With more than one cession, a non-MG cession takes only the excess over the MG limit; in
       // the example above that is 400 less 300, so 100.
       if (M.cmps(dummy.substring(2, 4), "01")>0 && !M.match(2, altRec.get("companyCode"), 0, "MG", 0))
       		psRe = M.subnum(psRe, mgLimit);
    }
    else if (M.cmps(oldSum, newSum)<0 ) {
	  // Plain increase. If the retention grew, psRe is the new sum less the new retention.
	  // Otherwise the excess is scaled by the old ratio of reinsured amount to uncovered sum; for
	  // example, 600 over 800 gives 0.75, so an excess of 1000 becomes 750.
	  if (M.cmps(psRet, oldPsRet)>0 )
	     psRe = M.subnum(newSum, psRet);
	  else {
	  	 psRe = M.subnum(newSum, altRec.get("psRetAcc"));
	     String oldNARSum;
	     // With no accident reinsurance, the ratio is taken from the life figures: the reinsured
	     // life over the life NAR sum less the life and term retentions.
	     if (M.itis(altRec.get("reAcc"), '0')) {
            String sumLife = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), 
    					reins.get("sex"), altRec.get("insuredAge"), "01", 
    					altRec.get("sumLife"), "N");
	    	sumLife = M.setlen(sumLife, 10);
            oldPsRe = altRec.get("reLife");
	    	oldNARSum = M.subnum(sumLife, M.addnum(reins.get("psRetLife"), 
							reins.get("psRetTerm")));
         }
         else {
            oldPsRe = altRec.get("reAcc");
            oldNARSum = M.subnum(oldSum, altRec.get("psRetAcc"));
         }
         String ratio = M.divide(oldPsRe, oldNARSum, 10);
         psRe = M.multiply(ratio, psRe, 0);
    	}
    } else {
    	  // No increase: the whole new sum is scaled by old reinsured over old sum. For example,
    	  // 400 reinsured on an old sum of 1000 with a new sum of 800 gives 320.
    	  psRe = newSum;
          String oldNARSum = oldSum;
          String ratio = M.divide(oldPsRe, oldNARSum, 10);
          psRe = M.multiply(ratio, psRe, 0);	
    }

    // calculate sum of nar sumrisk 
    altRec.set("effectiveDate", altTrans.get("dummy").substring(0, 8));
    altRec.set("attainedAge", ReinsFunction.findAge(altRec.get("effectiveDate"), 
                           altRec.get("commencementDate"), reins.get("effectiveDate")
                           , altRec.get("insuredAge")));

    String narYear = ReinsFunction.findNarYear(altRec.get("effectiveDate"), 
                      altRec.get("commencementDate"), reins.get("effectiveDate"));

    // C codes replace life, term and accident sums alike. A zero new sum clears every sum, NAR and
    // reinsured amount; A and T codes take the branch further down.
    if (altTrans.get("cardCode").charAt(2) != 'A' && altTrans.get("cardCode").charAt(2) != 'T') {
    	if (M.cmps(newSum, "0")==0) {
    		altRec.set("sumLife", newSum);
	    	altRec.set("narSumLife", newSum);	 
	    	altRec.set("narLife", newSum);	 
	    	altRec.set("sumTerm", newSum);
	    	altRec.set("narSumTerm", altRec.get("narSumLife"));	 
	    	altRec.set("narTerm", altRec.get("narLife"));	 
	    	altRec.set("sumAcc", newSum);
	    	altRec.set("narSumAcc", altRec.get("narSumTerm"));	 
	    	altRec.set("narAcc", altRec.get("narLife"));	 
	    	altRec.set("reLife", altRec.get("narSumLife"));	 
	    	altRec.set("reAcc", altRec.get("reLife"));	 
	    	altRec.set("reTerm", altRec.get("reLife"));	 
    	} else {
			    	
	    	// The life NAR is re-derived from the new sum; term and accident copy the life sum and
	    	// NAR.
	    	altRec.set("sumLife", newSum);
	    	amtNar = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"),
	    			reins.get("sex"), altRec.get("insuredAge"), "01", altRec.get("sumLife"), "N");
	    	altRec.set("narSumLife", amtNar);
		    	  	
	    	//*** CALCULATE non-leveled re ***
	    	amtNar = ReinsFunction.findPayAmtRisk(pu, ex, pay, altRec.get("cession"), 
	    	    				altRec.get("planCode"), reins.get("sex"), altRec.get("insuredAge"), 
	    	    				narYear, newSum, reins.get("pStatus"), workYear, 
	    	    				altRec.get("companyCode"), reins.get("effectiveDate"));
	    	altRec.set("narLife", amtNar);
	    	altRec.set("sumTerm", newSum);
		altRec.set("narSumTerm", altRec.get("narSumLife"));	 
	    	altRec.set("narTerm", altRec.get("narLife"));	 
	    	altRec.set("sumAcc", newSum);
	    	altRec.set("narSumAcc", altRec.get("narSumTerm"));	 
	    	altRec.set("narAcc", altRec.get("narLife"));	 
	     	    					
			    //*** calculate RE ***
	    	altRec.set("reLife", M.multiply(altRec.get("narSumLife"), "0.5", 0));
	    	altRec.set("reAcc", altRec.get("reLife"));
	    	altRec.set("reTerm", altRec.get("reLife"));
		  }  				    	
    } else {
    	// For A and T codes the life NARs are refreshed from the unchanged sum and reinsured life.
    	// The changed rider takes the new sum, and its NAR comes from psRe; the other rider is
    	// re-derived from its current NAR.
    	amtNar = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), reins.get("sex"), 
    			altRec.get("insuredAge"), "01", altRec.get("sumLife"), "N");
        altRec.set("narSumLife", M.setlen(amtNar, 10));
    	amtNar = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), reins.get("sex"), 
    			altRec.get("insuredAge"), narYear, altRec.get("reLife"), "O");
        altRec.set("narLife", M.setlen(amtNar, 10));
    	// A rider's NAR sum equals its sum, because no NAR lookup is made for accident or term.
    	if (altTrans.get("cardCode").charAt(2) == 'A') {
    		altRec.set("sumAcc", newSum);
    		altRec.set("narSumAcc", altRec.get("sumAcc"));	 
    		altRec.set("narAcc", ReinsFunction.narAccOK(psRe, altRec.get("insuredAge"), 
                               altRec.get("attainedAge"), reins.get("payYear")));
    		altRec.set("narTerm", ReinsFunction.narTermOK(altRec.get("narTerm"), narYear, altRec.get("planCode"), 
    					                     reins.get("payYear")));
    	}
    	else {
    		altRec.set("sumTerm", newSum);
    		altRec.set("narSumTerm", altRec.get("sumTerm"));	 
    		altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("narAcc"), altRec.get("insuredAge"), 
                               altRec.get("attainedAge"), reins.get("payYear")));
    		altRec.set("narTerm", ReinsFunction.narTermOK(psRe, narYear, altRec.get("planCode"), 
    					                     reins.get("payYear")));
    	}
    	// The reinsured accident and term amounts follow the refreshed NARs.
    	altRec.set("reAcc", altRec.get("narAcc"));
    	altRec.set("reTerm", altRec.get("narTerm"));
    }

    Record x = ReinsFunction.belowMinRate(altRec.copy(), reins.get("planCode"), 
			   						 reins.get("commencementDate"));
    // Pricing uses the NAR year of the new effective date set above.
    if (M.itis(x.get("narLife"),'0') && M.itis(x.get("narTerm"),'0') && M.itis(x.get("narAcc"),'0'))
     	this.initPremium(altRec);
    else
     	altRec = getAltPremium(altRec, x.get("narLife"), x.get("narTerm"), x.get("narAcc"), 
  					narYear, altTrans.get("cardCode").substring(1, 3));



	altRec.set("altCode", altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1, 3));
  }

  /**
   * Life sum change. The NAR sums before and after sumLife is replaced by dummy 8 to 15 are both
   * taken at year 01, so the retention and psRe rules compare like with like. The MG and
   * proportional rules match caToAlter but also subtract the term retention.
   */
  public void clToAlter(TempFile altTrans, Rtemp altRec, String dummy) throws Exception {

    String psRe = "0000000000";
    String psRet = "0";
    String amt = "0";
    String oldPsRet = "00000000";

    // oldSum must be computed before sumLife is overwritten on the next line but one.
    String oldSum = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), 
                                   reins.get("sex"), altRec.get("insuredAge"),
                                   "01", altRec.get("sumLife"), "N");
    oldSum = M.setlen(oldSum, 10);
    altRec.set("sumLife", altTrans.get("dummy").substring(8, 16));
    String newSum = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), 
                                   reins.get("sex"), altRec.get("insuredAge"),
                                   "01", altRec.get("sumLife"), "N");
    newSum = M.setlen(newSum, 10);

    // calculate ps retention
    String xClass;
    // xClass is N only when every rating field is zero.
    if (M.itis(altRec.get("emRate"),'0') && M.itis(altRec.get("epLife"),'0')
       && M.itis(altRec.get("epTerm"),'0') && M.itis(altRec.get("accTime"),'0') 
       && M.itis(altRec.get("speRate"),'0') )
      xClass = "N";
    else
      xClass = "S";
    String retention = M.addnum(altRec.get("psRetLife"), reins.get("pvRetLife"), 0);
    retention = M.addnum(retention, altRec.get("psRetTerm"), 0);
    retention = M.addnum(retention, reins.get("pvRetTerm"), 0);
    // oldPsRet keeps the life retention before findPsRetention, so the rules below can tell
    // whether it grew.
    oldPsRet = altRec.get("psRetLife");
    psRet = findPsRetention(oldSum, newSum, reins.get("commencementDate"), xClass, altRec.get("emRate"), 
    				retention, altRec.get("psRetLife"));
    altRec.set("psRetLife", psRet);
   
    // find ps re
    if (altRec.get("reType").charAt(0)== 'T'
               && M.match(2, dummy, 0, "MG", 0) 
               && M.cmps(oldSum, newSum)<0 ) {

       // When the retention did not grow, both the old life retention and the term retention are
       // taken off the new sum.
       if (M.cmps(psRet,oldPsRet)>0 )
	   psRe = M.subnum(newSum, psRet);
       else {
         psRe = M.subnum(newSum, oldPsRet);
	 psRe = M.subnum(psRe, altRec.get("psRetTerm"));
       }
       
       String mgLimit = ReinsFunction.findMGLimit(xClass, reins.get("commencementDate"),
       						altRec.get("emRate"));
       	   if (M.cmps(M.setlen(psRe,10), M.setlen(mgLimit,10)) > 0
       	      	&& M.match(2, altRec.get("companyCode"), 0, "MG", 0)) {
       	    	psRe = mgLimit;
		if (M.cmps(dummy.substring(2, 4), "01")==0 )
      		    altRec.set("remark", "insert Union cession");
      	   }
       // As in caToAlter, a non-MG cession on a policy with several cessions keeps only the excess
       // over the MG limit.
       if (M.cmps(dummy.substring(2, 4), "01")>0 && !M.match(2, altRec.get("companyCode"), 0, "MG", 0))
       		psRe = M.subnum(psRe, mgLimit);
    }
    else if (M.cmps(oldSum, newSum)<0 ) {
	  // Plain increase without grown retention: the excess is scaled by the old reinsured life
	  // over the old sum less the life and term retentions.
	  if (M.cmps(psRet, oldPsRet)>0 )
	     psRe = M.subnum(newSum, psRet);
	  else {
	     psRe = M.subnum(newSum, oldPsRet);
	     psRe = M.subnum(psRe, altRec.get("psRetTerm"));
    		
 	     String oldPsRe = altRec.get("reLife");
	     String oldNARSum = M.subnum(oldSum, M.addnum(oldPsRet, altRec.get("psRetTerm")));

             String ratio = M.divide(oldPsRe, oldNARSum, 10);
             psRe = M.multiply(ratio, psRe, 0);
    	  }    	
    }
    else {
    	  // No increase: the new sum is scaled by the old reinsured life over the old NAR sum.
    	  psRe = newSum;
    	  String oldPsRe = altRec.get("reLife");
	     String oldNARSum = oldSum;

             String ratio = M.divide(oldPsRe, oldNARSum, 10);
             psRe = M.multiply(ratio, psRe, 0);
    }
    	
    // calculate sum of nar sumrisk 
    altRec.set("effectiveDate", altTrans.get("dummy").substring(0, 8));
    altRec.set("attainedAge", ReinsFunction.findAge(altRec.get("effectiveDate"), 
                           altRec.get("commencementDate"), reins.get("effectiveDate")
                           , altRec.get("insuredAge")));
    // The life NAR sum becomes the new year-01 NAR computed above.
    altRec.set("narSumLife", newSum);
	
    String narYear = ReinsFunction.findNarYear(altRec.get("effectiveDate"), 
                      altRec.get("commencementDate"), reins.get("effectiveDate"));

    // GIO plans ignore psRe and take the amount and retention from findGIOReLife; here the
    // retention keeps every character of re[1] from position 2 on.
    if (PlanType.isReGIOPlan(altRec.get("planCode"))){
        String[] amtx = ReinsFunction.findGIOReLife(pu, ex, pay,
                altRec.get("cession"), altRec.get("planCode"), reins.get("sex"), altRec.get("insuredAge"), 
                narYear, altRec.get("sumLife"), reins.get("pStatus"), workYear, 
                altRec.get("companyCode"), reins.get("effectiveDate"));
		altRec.set("narLife", amtx[0]);
		altRec.set("reLife", amtx[0]);
		altRec.set("psRetLife", amtx[1].substring(2));
    } else {
       // Other plans store psRe as the reinsured life and derive the life NAR from it at the
       // current NAR year.
       altRec.set("reLife", M.setlen(psRe, 10));
       amt = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), reins.get("sex"),
       			 altRec.get("insuredAge"), narYear, altRec.get("reLife"), "O");
       altRec.set("narLife", M.setlen(amt, 10));
    }

    // calculate new nar acc
    altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("narAcc"), altRec.get("insuredAge"), 
                                   altRec.get("attainedAge"), reins.get("payYear")));

    // calculate new nar term
    altRec.set("narTerm", ReinsFunction.narTermOK(altRec.get("narTerm"), narYear, altRec.get("planCode"), 
                                     reins.get("payYear")));

    // calculate premium
    Record x = ReinsFunction.belowMinRate(altRec.copy(), reins.get("planCode"), 
			   						 reins.get("commencementDate"));
    if (M.itis(x.get("narLife"),'0') && M.itis(x.get("narTerm"),'0') && M.itis(x.get("narAcc"),'0'))
     	this.initPremium(altRec);
    else
     	altRec = getAltPremium(altRec, x.get("narLife"), x.get("narTerm"), x.get("narAcc"), 
  					narYear, altTrans.get("cardCode").substring(1, 3));


	altRec.set("altCode", altRec.get("altCode").trim() + altTrans.get("cardCode").substring(1, 3));
  }


  /**
   * Extra-premium rating change. The rating fields come from fixed dummy slots: emRate 8 to 11,
   * epLife 12 to 17, epTerm 18 to 23, their year counts 24 to 27, accTime 28 to 32 with its years
   * at 33 to 34, speRate 35 to 40 with speYear 41 to 42, and the decline flag at 43.
   */
  public void emToAlter(TempFile altTrans, Rtemp altRec) throws Exception {

    altRec.set("effectiveDate", altTrans.get("dummy").substring(0, 8));
    altRec.set("attainedAge", ReinsFunction.findAge(altRec.get("effectiveDate"), 
                           altRec.get("commencementDate"), reins.get("effectiveDate")
                           , altRec.get("insuredAge")));
    // The rating fields are stored in their undotted form, as initAlter does with M.undot.
    altRec.set("emRate", altTrans.get("dummy").substring(8, 12));
    altRec.set("epLife", altTrans.get("dummy").substring(12, 18));
    altRec.set("epTerm", altTrans.get("dummy").substring(18, 24));
    altRec.set("epYrLife", altTrans.get("dummy").substring(24, 26));
    altRec.set("epYrTerm", altTrans.get("dummy").substring(26, 28));
    altRec.set("accTime", altTrans.get("dummy").substring(28, 33));
    altRec.set("accyear", altTrans.get("dummy").substring(33, 35));
    altRec.set("speRate", altTrans.get("dummy").substring(35, 41));
    altRec.set("speYear", altTrans.get("dummy").substring(41, 43));
    altRec.set("declineAcc", altTrans.get("dummy").substring(43, 44));

    String narYear = ReinsFunction.findNarYear(altRec.get("effectiveDate"), 
                      altRec.get("commencementDate"), reins.get("effectiveDate"));

    // With no reinsured life, the life NAR is set to zero without any lookup.
    if (!M.itis(altRec.get("reLife"),'0')) {
       String amountRiskLife = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), 
                                                  reins.get("sex"), altRec.get("insuredAge"), "01",
                                                  altRec.get("sumLife"), "N");
       altRec.set("narSumLife", M.setlen(amountRiskLife, 10));
                                                  
       amountRiskLife = ReinsFunction.findNAR(altRec.get("cession"), altRec.get("planCode"), reins.get("sex"), 
                        				altRec.get("insuredAge"), narYear,
                        				altRec.get("reLife"), "O");
       altRec.set("narLife", M.setlen(amountRiskLife, 10));
    }
    else
      altRec.set("narLife", "0000000000");

    // Accident and term NARs are rebuilt from the reinsured amounts rather than the current NARs.
    altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("reAcc"), altRec.get("insuredAge"), 
                                   altRec.get("attainedAge"), reins.get("payYear")));
    altRec.set("narTerm", ReinsFunction.narTermOK(altRec.get("reTerm"), narYear, altRec.get("planCode"), 
                                     reins.get("payYear")));

    // A decline flag of Y removes accident cover entirely: sums, NAR, reinsurance and the accident
    // rating are cleared, and the remark is emptied.
    if (altRec.get("declineAcc").charAt(0) == 'Y') {
    	altRec.set("sumAcc", "0000000000");
    	altRec.set("narSumAcc", "0000000000");
    	altRec.set("narAcc", "0000000000");
    	altRec.set("reAcc", "0000000000");

    	altRec.set("accTime", "00000");
    	altRec.set("accyear", "00");
    	altRec.set("remark", "");
    }

    Record x = ReinsFunction.belowMinRate(altRec.copy(), reins.get("planCode"), 
			   						 reins.get("commencementDate"));
    if (M.itis(x.get("narLife"),'0') && M.itis(x.get("narTerm"),'0') && M.itis(x.get("narAcc"),'0'))
     	this.initPremium(altRec);
    else
     	altRec = getAltPremium(altRec, x.get("narLife"), x.get("narTerm"), x.get("narAcc"), 
  					narYear, altTrans.get("cardCode").substring(1, 3));


	altRec.set("altCode", altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1, 3));

  }

   /**
    * @desc handle the process for type of transaction (RC)
    * @logic
     	find the last history record of the same cession whose status is 'I'; if it is found, copy its sums,
		reinsured amounts, retentions and extra premium data into altRec. Then recalculate the ages and amounts
		at risk and the premium of altRec.
    **/
  
  public  void rcToAlter(TempFile altTrans,Rtemp altRec) throws Exception
  {
    System.out.println("rcToAlter====>"+reins.get("cession"));
    Record  hisRec=null;
    boolean status=his.less(reins.get("cession")+"9999999999")&&M.match(6,his.get("cession"),0,reins.get("cession"),0);
    boolean hisFound=false;
    
    for(;status;status=his.previous()&&M.match(6,his.get("cession"),0,reins.get("cession"),0))
      if(his.get("pStatus").charAt(0)=='I'){
        hisRec=his.copy(); hisFound=true;break;
      }
    String riderType="";
    // Rider type comes from dummy position 27 when the dummy is 28 long, and defaults to 1.
    if(altTrans.get("dummy").length()==28)
      riderType=altTrans.get("dummy").substring(27,28);
    else riderType="1";
    // Without a history record, the sums and rates seeded by initAlter stay as they are, and only
    // the dates and amounts below are recomputed.
    if(hisFound){
      altRec.set("sumLife",hisRec.get("sumLife"));
      altRec.set("reLife",hisRec.get("psReLife"));
      altRec.set("psRetLife",hisRec.get("psRetLife"));
      altRec.set("epLife",M.undot(hisRec.get("epLife")));
      altRec.set("epYrLife",hisRec.get("epYrLife"));
      // Life is always restored. Rider types 1 and 4 also restore term and accident, 3 restores
      // term only and 2 accident only.
      if(riderType.charAt(0)=='3'||riderType.charAt(0)=='1'||riderType.charAt(0)=='4'){
        altRec.set("sumTerm",hisRec.get("sumTerm"));
        altRec.set("narSumTerm",altRec.get("sumTerm"));
        altRec.set("reTerm",hisRec.get("psReTerm"));
        altRec.set("psRetTerm",hisRec.get("psRetTerm"));
        altRec.set("narTerm",altRec.get("reTerm"));
        altRec.set("epTerm",M.undot(hisRec.get("epTerm")));
      }
      if(riderType.charAt(0)=='2'||riderType.charAt(0)=='1'||riderType.charAt(0)=='4'){
        altRec.set("sumAcc",hisRec.get("sumAcc"));
        altRec.set("narSumAcc",altRec.get("sumAcc"));
        altRec.set("reAcc",hisRec.get("psReAcc"));
        altRec.set("psRetAcc",hisRec.get("psRetAcc"));
        altRec.set("narAcc",altRec.get("reAcc"));
        altRec.set("accTime",M.undot(hisRec.get("accTime")));
      }   
      altRec.set("emRate",M.undot(hisRec.get("emRate")));
      altRec.set("speRate",M.undot(hisRec.get("speRate")));
      altRec.set("speYear",hisRec.get("speYear"));
    }
    altRec.set("effectiveDate",altTrans.get("dummy").substring(0,8));
    // A zero commencement date in dummy 8 to 15 keeps the history record's effective date.
    if(M.itis(altTrans.get("dummy").substring(8,16),'0')&&hisFound)
      altRec.set("effectiveDate",hisRec.get("effectiveDate"));
    // The commencement date is taken from the dummy even when it is zero.
    altRec.set("commencementDate",altTrans.get("dummy").substring(8,16));
    // A zero or unchanged commencement date keeps the reins issue age. A new one is written into
    // the reins buffer's effectiveDate, which later code in this run reads, and the issue age is
    // recomputed from the birth date, with both dates shifted by the same constant.
    if(M.itis(altTrans.get("dummy").substring(8,16),'0')||(altTrans.get("dummy").substring(8,16).compareTo(reins.get("commencementDate"))==0))
      altRec.set("insuredAge",reins.get("insuredAge"));
    else{
      reins.set("effectiveDate",altRec.get("commencementDate"));
      altRec.set("insuredAge",Insure.getAge(M.addnum(altRec.get("birthDate"),"05430000"),M.addnum(reins.get("effectiveDate"),"05430000")));
    }      
    String narYear=ReinsFunction.findNarYear(altRec.get("effectiveDate"),altRec.get("commencementDate"),reins.get("effectiveDate"));
    // Attained age is the NAR year plus the issue age, less one; for example, NAR year 03 and
    // issue age 40 give 42.
    altRec.set("attainedAge",M.dec(M.addnum(narYear,altRec.get("insuredAge"))));     
    String amountRiskLife      = ReinsFunction.findNAR(altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),"01",altRec.get("sumLife"),"N");
    altRec.set("narSumLife",M.setlen(amountRiskLife,10));
    
    if(PlanType.isReGIOPlan(altRec.get("planCode"))){
      String re[]=ReinsFunction.findGIOReLife(pu,ex,pay,altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear,altRec.get("sumLife"),"I",workYear,altRec.get("companyCode"),reins.get("effectiveDate"));
      altRec.set("narLife",re[0]);
      altRec.set("reLife",re[0]);
      altRec.set("psRetLife",re[1].substring(2,10));
      altRec.set("narAcc",ReinsFunction.narAccOK(altRec.get("narAcc"),altRec.get("insuredAge"),altRec.get("attainedAge"),reins.get("payYear")));
      altRec.set("narTerm",ReinsFunction.narTermOK(altRec.get("narTerm"),narYear,altRec.get("planCode"),reins.get("payYear")));        
    }else if(altRec.get("planCode").trim().compareTo("D03")==0){
      // D03 takes the life NAR from the sum assured and uses it for term and accident as well.
      amountRiskLife=ReinsFunction.findPayAmtRisk(pu,ex,pay,altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear,altRec.get("sumLife"),"I",workYear,altRec.get("companyCode"),reins.get("effectiveDate"));
      altRec.set("narLife",M.setlen(amountRiskLife,10));
      altRec.set("narAcc",altRec.get("narLife"));
      altRec.set("narTerm",altRec.get("narLife"));            
      System.out.println("ArcToAlter====>"+reins.get("cession")+" "+amountRiskLife);            
    }
    else{
      // Other plans take the life NAR from the restored reinsured life.
      amountRiskLife=ReinsFunction.findPayAmtRisk(pu,ex,pay,altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear,altRec.get("reLife"),"I",workYear,altRec.get("companyCode"),reins.get("effectiveDate"));
      System.out.println("CrcToAlter= !GIO&&!CI===>"+reins.get("cession")+" "+amountRiskLife);            
      altRec.set("narLife",M.setlen(amountRiskLife,10));
      altRec.set("narAcc",ReinsFunction.narAccOK(altRec.get("narAcc"),altRec.get("insuredAge"),altRec.get("attainedAge"),reins.get("payYear")));
      altRec.set("narTerm",ReinsFunction.narTermOK(altRec.get("narTerm"),narYear,altRec.get("planCode"),reins.get("payYear")));             
    }
    //rates lower than a minimum rate
    Record x=ReinsFunction.belowMinRate(altRec.copy(),reins.get("planCode"),reins.get("commencementDate"));
    System.out.println("BrcToAlter====>"+reins.get("cession")+" "+x.get("narLife"));
    
    if(M.itis(x.get("narLife"),'0')&&M.itis(x.get("narTerm"),'0')&&M.itis(x.get("narAcc"),'0')){
      initPremium(altRec);
    }
    else{ 
      altRec=getAltPremium(altRec,x.get("narLife"),x.get("narTerm"),x.get("narAcc"),narYear,altTrans.get("cardCode").substring(1,3));
    }
    // altCode is extended only for entries whose sequence starts with '1'.
    if(altTrans.get("sequence").charAt(0)=='1'){
      altRec.set("altCode",altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1,3));
    }
    altRec.set("policyStatus",reins.get("pStatus"));
    reins.set("pStatus","I");
    reins.set("flagEnd","N");
  }
  
   /**
    * @desc handle the process for type of transaction (PU)
    * @logic
     	first calculates the attained age of the insured person and clears the term and accident amounts.
		The new sum assured is taken from the transaction, the retention is recalculated and the new reinsured
		life amount is found according to the plan type (non GIO, GIO or D03). Then the premium of altRec is set.
    **/
  
  public  void puToAlter(TempFile altTrans,Rtemp altRec) throws Exception
  {
    // Paid-up conversion: only life cover remains, with the new sum 00 plus dummy 16 to 23.
    System.out.println("puToAlter=======Start====>"+altRec.get("cession"));
    String psRet="0";
    altRec.set("effectiveDate",altTrans.get("dummy").substring(0,8));
    altRec.set("expireDate",altTrans.get("dummy").substring(8,16));
    altRec.set("attainedAge",ReinsFunction.findAge(altRec.get("effectiveDate"),altRec.get("commencementDate"),reins.get("effectiveDate"),altRec.get("insuredAge")));
    // Term and accident cover end at paid-up, so all their sums, reinsured amounts and NARs are
    // cleared before recomputing.
    altRec.set("sumTerm","0000000000");
    altRec.set("sumAcc","0000000000");
    altRec.set("narSumTerm","0000000000");
    altRec.set("narSumAcc","0000000000");
    altRec.set("reTerm","0000000000");
    altRec.set("reAcc","0000000000");
    altRec.set("narTerm","0000000000");
    altRec.set("narAcc","0000000000");
    String oldSum="0000000000";
    String oldNar="0000000000";
    String newSum="0000000000";
    String newNar="0000000000";
    String tSum="0000000000";
    String narYear="01";
    String amtNar="0";
    // The old NAR sum and old reinsured life come from the reins record, not from altRec, so
    // changes applied earlier in the same list are not counted as the old state.
    oldSum=ReinsFunction.findNAR(altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear,reins.get("sumLife"),"N");
    oldSum=M.setlen(oldSum,10);
    oldNar=reins.get("psReLife");
    // The new life sum is also used as its NAR sum, without a NAR lookup.
    altRec.set("sumLife","00"+altTrans.get("dummy").substring(16,24));
    newSum=altRec.get("sumLife");
    altRec.set("narSumLife",altRec.get("sumLife"));
    String xClass="";
    if( M.itis(altRec.get("emRate"),'0')&& M.itis(altRec.get("epLife"),'0')&& M.itis(altRec.get("epTerm"),'0')&&
        M.itis(altRec.get("accTime"),'0')&& M.itis(altRec.get("speRate"),'0'))
      xClass= "N";
    else xClass= "S";
    
    String retention=M.addnum(altRec.get("psRetLife"),reins.get("pvRetLife"),0);
    retention=M.addnum(retention,altRec.get("psRetTerm"),0);
    retention=M.addnum(retention,reins.get("pvRetTerm"),0);
    // Retention is recalculated on the life sums only; term and accident retentions are then
    // zeroed, because those riders have ended.
    psRet=findPsRetention(oldSum,newSum,reins.get("commencementDate"),xClass,altRec.get("emRate"),retention,altRec.get("psRetLife"));
    altRec.set("psRetLife",psRet);
    altRec.set("psRetTerm","00000000");
    altRec.set("psRetAcc","00000000");
    
    narYear=ReinsFunction.findNarYear(altRec.get("effectiveDate"),altRec.get("commencementDate"),reins.get("effectiveDate"));
    // Plans other than GIO and D03 rescale the reinsured life with findNewNarRe and price it with
    // status U. GIO takes its amounts from findGIOReLife, and D03 clears every amount.
    if(!PlanType.isReGIOPlan(reins.get("planCode"))&&reins.get("planCode").compareTo("D03")!=0){
      newNar=findNewNarRe(reins.get("planCode"),oldSum,newSum,oldNar);       
      System.out.println("puToAlter=======!CI/!GIO====>"+altRec.get("cession"));
      amtNar=ReinsFunction.findPayAmtRisk(pu,ex,pay,altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear,newNar,"U",workYear,altRec.get("companyCode"),reins.get("effectiveDate"));
      altRec.set("narLife",amtNar);
      altRec.set("narAcc",ReinsFunction.narAccOK(altRec.get("reAcc"),altRec.get("insuredAge"),altRec.get("attainedAge"),reins.get("payYear")));
      altRec.set("narTerm",ReinsFunction.narTermOK(altRec.get("reTerm"),narYear,altRec.get("planCode"),reins.get("payYear")));
      altRec.set("reLife",M.setlen(newNar,10));
    }else if(PlanType.isReGIOPlan(reins.get("planCode"))){
      System.out.println("puToAlter=======GIO====>"+altRec.get("cession"));
      // GIO keeps characters 2 to 9 of re[1] as the new life retention, replacing the value
      // findPsRetention set.
      String re[]=ReinsFunction.findGIOReLife(pu,ex,pay,altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear,newSum,"U",workYear,altRec.get("companyCode"),reins.get("effectiveDate"));
      altRec.set("narLife",re[0]);
      altRec.set("psRetLife",re[1].substring(2,10));
      altRec.set("narAcc",ReinsFunction.narAccOK(altRec.get("reAcc"),altRec.get("insuredAge"),altRec.get("attainedAge"),reins.get("payYear")));
      altRec.set("narTerm",ReinsFunction.narTermOK(altRec.get("reTerm"),narYear,altRec.get("planCode"),reins.get("payYear")));          
      altRec.set("reLife",re[0]);
    }else{ //CI plan
      // D03 keeps no reinsured amount after paid-up.
      System.out.println("puToAlter=======CI====>"+altRec.get("cession"));
      altRec.set("narLife","0");
      altRec.set("narAcc","0");
      altRec.set("narTerm","0");
      altRec.set("reLife","0");
    }
    // Year counts for the extra premiums are reset from the reins payYear and then cleared
    // wherever the amount or rate they apply to is zero.
    altRec.set("accyear",ReinsFunction.findACCyear(altRec.get("effectiveDate"),reins.get("effectiveDate"),altRec.get("insuredAge"),reins.get("payYear")));        
    altRec.set("epYrLife",reins.get("payYear"));
    altRec.set("epYrTerm",altRec.get("epYrLife"));
    // Because sumTerm was cleared above, epYrTerm ends as 00 here.
    if(M.itis(altRec.get("sumLife"),'0')||M.itis(altRec.get("emRate"),'0'))
      altRec.set("epYrLife","00");
    if(M.itis(altRec.get("sumTerm"),'0')||M.itis(altRec.get("emRate"),'0'))
      altRec.set("epYrTerm","00");
    if(M.itis(altRec.get("narAcc"),'0')||M.itis(altRec.get("accTime"),'0'))
      altRec.set("accyear","00");
    //rates lower than a minimum rate
    Record x=ReinsFunction.belowMinRate(altRec.copy(),reins.get("planCode"),reins.get("commencementDate"));
    if(M.itis(x.get("narLife"),'0')&&M.itis(x.get("narTerm"),'0')&&M.itis(x.get("narAcc"),'0')){
      initPremium(altRec);
    }else{
      altRec=getAltPremium(altRec,x.get("narLife"),x.get("narTerm"),x.get("narAcc"),narYear,altTrans.get("cardCode").substring(1,3));
    }
    altRec.set("altCode",altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1,3));
    altRec.set("reserve","U");
  }

   /**
    * @desc handle the process for type of transaction (ET)
    * @logic
     	first calculates the attained age of the insured person and clears the term and accident amounts.
		For plan D03 only the new sum assured is set and all retentions and amounts at risk are cleared.
		Otherwise the new sum assured is taken from the transaction, the retention is recalculated and the
		reinsured life amount is adjusted. Then the premium of altRec is set.
    **/
  
  public void etToAlter(TempFile altTrans,Rtemp altRec,String dummy) throws Exception
  {
    // Extended-term conversion: only life cover remains, at the new sum 00 plus dummy 16 to 23.
    String psRet="0";String oldSum="0";String oldPsRet="00000000";
    altRec.set("effectiveDate",altTrans.get("dummy").substring(0,8));
    altRec.set("expireDate",altTrans.get("dummy").substring(8,16));
    // reserve takes dummy position 24.
    altRec.set("reserve",altTrans.get("dummy").substring(24,25));
    altRec.set("sumTerm","0000000000");
    altRec.set("sumAcc","0000000000");
    altRec.set("narSumTerm","0000000000");
    altRec.set("narSumAcc","0000000000");
    altRec.set("reTerm","0000000000");
    altRec.set("reAcc","0000000000");
    altRec.set("narTerm","0000000000");
    altRec.set("narAcc","0000000000");
    altRec.set("attainedAge",ReinsFunction.findAge(altRec.get("effectiveDate"),altRec.get("commencementDate"),reins.get("effectiveDate"),altRec.get("insuredAge")));
    // D03 only sets the new sum and clears every retention and amount; premiums are not recomputed
    // on this path.
    if(altRec.get("planCode").trim().compareTo("D03")==0){
      altRec.set("sumLife","00"+altTrans.get("dummy").substring(16,24));
      altRec.set("narSumLife",altRec.get("sumLife"));
      altRec.set("psRetLife","00000000");
      altRec.set("psRetTerm","00000000");
      altRec.set("psRetAcc","00000000");
      altRec.set("narLife","00000000");
      altRec.set("narAcc","00000000");
      altRec.set("narTerm","00000000");
      altRec.set("reLife","00000000");
      altRec.set("altCode",altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1,3));
      return ;
    }
    String narYear="01";
    // GIO plans compare raw sums; other plans compare year-01 NAR sums.
    if(PlanType.isReGIOPlan(altRec.get("planCode")))
      oldSum=altRec.get("sumLife");
    else oldSum=ReinsFunction.findNAR(altRec.get("cession"),altRec.get("planCode"),reins.get("sex"),altRec.get("insuredAge"),narYear,altRec.get("sumLife"),"N");
    oldSum=M.setlen(oldSum,10);
    altRec.set("sumLife","00"+altTrans.get("dummy").substring(16,24));
    altRec.set("narSumLife",altRec.get("sumLife"));
    // oldNar must be read before reLife is overwritten two lines down.
    String oldNar=altRec.get("reLife");
    String newSum=altRec.get("sumLife");
    newSum=M.setlen(newSum,10);
    // newNar first becomes both the life NAR and the reinsured life; psRe below may then replace
    // the reinsured life.
    String newNar=findNewNarRe(reins.get("planCode"),oldSum,newSum,oldNar);
    altRec.set("narLife",newNar);
    altRec.set("reLife",altRec.get("narLife"));        
    String ratio=M.clears('0',14);
    String xClass="";
    if( M.itis(altRec.get("emRate"),'0')&& M.itis(altRec.get("epLife"),'0')&& M.itis(altRec.get("epTerm"),'0')&&
        M.itis(altRec.get("accTime"),'0')&& M.itis(altRec.get("speRate"),'0'))
      xClass= "N";
    else xClass= "S";
    // Retention used spans life and term, read before term retention is cleared just below.
    String retention=M.addnum(altRec.get("psRetLife"),reins.get("pvRetLife"),0);
    retention=M.addnum(retention,altRec.get("psRetTerm"),0);
    retention=M.addnum(retention,reins.get("pvRetTerm"),0);
    oldPsRet=altRec.get("psRetLife");
    psRet=findPsRetention(oldSum,newSum,reins.get("commencementDate"),xClass,altRec.get("emRate"),retention,altRec.get("psRetLife"));
    altRec.set("psRetLife",psRet);
    altRec.set("psRetTerm","00000000");
    altRec.set("psRetAcc","00000000");
    //adjust the reinsured life amount to the new sum assured
    String psRe="" ;
    // MG rule as in caToAlter and clToAlter. The term retention was zeroed just above, so only the
    // life retention is taken off here.
    if(altRec.get("reType").charAt(0)=='T'&&M.match(2,dummy,0,"MG",0)&&M.cmps(oldSum,newSum)<0){
      if(M.cmps(psRet,oldPsRet)>0)
        psRe=M.subnum(newSum,psRet);
      else{
        psRe=M.subnum(newSum,oldPsRet);
        psRe=M.subnum(psRe,altRec.get("psRetTerm"));            
      }
      String mgLimit=ReinsFunction.findMGLimit(xClass,reins.get("commencementDate"),altRec.get("emRate"));
      if(M.cmps(M.setlen(psRe,10),M.setlen(mgLimit,10))>0 && M.match(2,altRec.get("companyCode"),0,"MG",0)){     
        psRe=mgLimit;
        if(M.cmps(dummy.substring(2,4),"01")==0)
          altRec.set("remark","insert Union cession");
      }
      if(M.cmps(dummy.substring(2,4),"01")>0 && !M.match(2,altRec.get("companyCode"),0,"MG",0))
        psRe=M.subnum(psRe,mgLimit);
    }else if(M.cmps(oldSum,newSum)<0){
      // Plain increase: the excess over the old retention is scaled by the old reinsured life over
      // the old uncovered sum, unless the retention itself grew.
      if(M.cmps(psRet,oldPsRet)>0)
        psRe=M.subnum(newSum,psRet);
      else{
        psRe=M.subnum(newSum,oldPsRet);
        psRe=M.subnum(psRe,altRec.get("psRetTerm"));  
        //scale by the ratio of the old reinsured amount to the old amount above retention
        String oldNARSum=M.subnum(oldSum,M.addnum(oldPsRet,altRec.get("psRetTerm")));
        ratio=M.divide(oldNar,oldNARSum,10);
        psRe=M.multiply(ratio,psRe,0);
      }
    }else psRe=altRec.get("reLife");
    // The life NAR sum stays the raw new sum, not a NAR lookup.
    altRec.set("narSumLife",newSum);   
    altRec.set("reLife",M.setlen(psRe,10));
    narYear=ReinsFunction.findNarYear(altRec.get("effectiveDate"),altRec.get("commencementDate"),reins.get("effectiveDate"));
    // The life NAR equals the reinsured life, and both term and accident were cleared above.
    altRec.set("narLife",altRec.get("reLife"));
    Record x=ReinsFunction.belowMinRate(altRec.copy(),reins.get("planCode"),reins.get("commencementDate"));
    if(M.itis(x.get("narLife"),'0')&&M.itis(x.get("narTerm"),'0')&&M.itis(x.get("narAcc"),'0')){
      initPremium(altRec);
    }else{
      altRec=getAltPremium(altRec,x.get("narLife"),x.get("narTerm"),x.get("narAcc"),narYear,altTrans.get("cardCode").substring(1,3));
    }
    altRec.set("altCode",altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1,3));
  }

	/**
	 * DM claim on the accident rider. Zero reAcc returns false with nothing changed except dates,
	 * NARs and altCode. Otherwise claimAccident may write a claim and accidentEnd clears accident
	 * cover. The cession is set to pStatus T, and true is returned, only when life and term
	 * reinsurance are also zero.
	 */
	public boolean dmClaim(TempFile altTrans, Rtemp altRec, String userID)
			throws Exception {
		try {
			String x;
			boolean dataOK = true;
			altRec.set("effectiveDate", altTrans.get("dummy").substring(0, 8));
			// The remark holds the cause number from dummy 48 to 53, the same slot deClaim stores
			// as causeNo.
			altRec.set("remark", altTrans.get("dummy").substring(48, 54));
			altRec.set("attainedAge", ReinsFunction.findAge(altRec
					.get("effectiveDate"), altRec.get("commencementDate"),
					reins.get("effectiveDate"), altRec.get("insuredAge")));

			String narYear = ReinsFunction.findNarYear(altRec.get("effectiveDate"), 
						 							   altRec.get("commencementDate"), 
						 							   reins.get("effectiveDate"));			

			x = ReinsFunction.findNAR(altRec
					.get("cession"), altRec.get("planCode"), reins
					.get("sex"), altRec.get("insuredAge"), "01", altRec
					.get("sumLife"), "N");
			altRec.set("narSumLife",M.setlen(x, 10));

			String amountRiskLife = ReinsFunction.findNAR(
					altRec.get("cession"), altRec.get("planCode"), reins
							.get("sex"), altRec.get("insuredAge"),
					narYear,
					altRec.get("reLife"), "O");
			altRec.set("narLife",M.setlen(amountRiskLife, 10));

			altRec.set("narTerm", ReinsFunction.narTermOK(altRec
					.get("narTerm"), narYear,
					altRec.get("planCode"), reins.get("payYear")));

			// Life plus term reinsurance is summed before accident cover is cleared; it decides
			// whether anything remains after the claim.
			String amt = M.addnum(altRec.get("reLife"),
					altRec.get("reTerm"), 0);
			// Returning false does not skip the pricing and altCode steps below.
			if (M.itis(altRec.get("reAcc"), '0')) {
				dataOK = false;
			}
			else {
				claimAccident(altTrans, altRec, userID);
				accidentEnd(altRec);

				// reAcc was just cleared by accidentEnd, so only the life and term total decides
				// the outcome here.
				if (M.itis(amt, '0') && M.itis(altRec.get("reAcc"), '0')) {
					reins.set("pStatus", "T");
				}
				else {
					dataOK = false;
				}
			}

			// Check for below minimum premium rate per thousand
			Record r = altRec.copy();
			// Pricing uses the NARs after the claim, so an ended rider contributes no premium.
			Record xrr = ReinsFunction.belowMinRate(r, reins
					.get("planCode"), reins.get("commencementDate"));
			if (M.itis(xrr.get("narLife"), '0')
					&& M.itis(xrr.get("narTerm"), '0')
					&& M.itis(xrr.get("narAcc"), '0')) {
				initPremium(altRec);
			}
			else {
				altRec = getAltPremium(altRec, xrr
						.get("narLife"), xrr.get("narTerm"), xrr
						.get("narAcc"), narYear, altTrans.get(
						"cardCode").substring(1, 3));
			}

			altRec.set("altCode", altRec.get("altCode").trim()
					+ altTrans.get("cardCode").substring(1, 3));
			return (dataOK);
		}
		catch (AppException e) {
			throw e;
		}
	}

	/**
	 * TD claim: reserve B, and accident cover ends unconditionally. true, with pStatus T, is
	 * returned only when no life or term reinsurance remains.
	 */
	public boolean tdClaim(TempFile altTrans, Rtemp altRec) throws Exception {
		String x;
		boolean dataOK = true;

		altRec.set("effectiveDate", altTrans.get("dummy").substring(0, 8));
		// reserve B is written to the alteration when altOK is set; the constructor does set altOK
		// after a TD claim.
		altRec.set("reserve", "B");
		altRec.set("remark", altTrans.get("dummy").substring(48, 54));
		altRec.set("attainedAge", ReinsFunction.findAge(altRec
				.get("effectiveDate"), altRec.get("commencementDate"),
				reins.get("effectiveDate"), altRec.get("insuredAge")));

		String narYear = ReinsFunction.findNarYear(altRec.get("effectiveDate"), 
 								                   altRec.get("commencementDate"), 
 								                   reins.get("effectiveDate"));

		x = ReinsFunction.findNAR(altRec.get("cession"), altRec
				.get("planCode"), reins.get("sex"), altRec
				.get("insuredAge"), "01", altRec.get("sumLife"), "N");
		altRec.set("narSumLife", M.setlen(x, 10));

		String amountRiskLife = ReinsFunction.findNAR(altRec
				.get("cession"), altRec.get("planCode"), reins.get("sex"),
				altRec.get("insuredAge"),
				narYear,
				altRec.get("reLife"), "O");
		altRec.set("narLife",M.setlen(amountRiskLife, 10));

		altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("narAcc"),
				altRec.get("insuredAge"), altRec.get("attainedAge"), reins
						.get("payYear")));
		altRec.set("narTerm", ReinsFunction.narTermOK(altRec
				.get("narTerm"), narYear,
						altRec.get("planCode"), reins.get("payYear")));

		// accidentEnd clears narAcc, overwriting the value computed just above.
		accidentEnd(altRec);

		String amt = M.addnum(altRec.get("reLife"), altRec.get("reTerm"),
				0);
		// false means other cover remains, so the cession is not terminated and the constructor
		// writes an alteration instead.
		if (M.itis(amt, '0') && M.itis(altRec.get("reAcc"), '0'))
			reins.set("pStatus", "T");
		else
			dataOK = false;

		// Check for below minimum premium rate per thousand
		Record r = altRec.copy();
		Record xrr = ReinsFunction.belowMinRate(r, reins
				.get("planCode"), reins.get("commencementDate"));
		if (M.itis(xrr.get("narLife"), '0')
				&& M.itis(xrr.get("narTerm"), '0')
				&& M.itis(xrr.get("narAcc"), '0')) {
			initPremium(altRec);
		}
		else
			altRec = getAltPremium(altRec, xrr.get("narLife"), xrr
					.get("narTerm"), xrr.get("narAcc"), narYear, altTrans
					.get("cardCode").substring(1, 3));

		altRec.set("altCode", altRec.get("altCode").trim()
				+ altTrans.get("cardCode").substring(1, 3));
		return (dataOK);
	}

	/**
	 * Applies the underwriting flag from dummy position 8 (9-character dummy) or '1' by default,
	 * stored in remark. Flags 1 and 4 end the cession at the reins effective date with reserve X.
	 * Flag 2 ends accident cover, 3 term cover, and 5 both, or the whole cession on D03. Other
	 * flags return false.
	 */
	public boolean uxUnderwriter(TempFile altTrans, Rtemp altRec)
			throws Exception {
		String x;
		String narYear = "01";
		String polType = "N";
		boolean dataOK = true;

		// reserve is reset first, so an X left by an earlier transaction does not decide this one.
		altRec.set("reserve", " ");
		altRec.set("effectiveDate", altTrans.get("dummy").substring(0, 8));
		// The flag kept in remark is also the value the switch below reads.
		if (altTrans.get("dummy").length() == 9)
			altRec.set("remark", altTrans.get("dummy").substring(8, 9));
		else
			altRec.set("remark", "1");
		altRec.set("attainedAge", ReinsFunction.findAge(altRec
				.get("effectiveDate"), altRec.get("commencementDate"),
				reins.get("effectiveDate"), altRec.get("insuredAge")));

		// Attained age is recomputed in each case because some cases change the effective date
		// first.
		switch (altRec.get("remark").charAt(0)) {
		case '2':
			altRec.set("attainedAge", ReinsFunction.findAge(altRec
					.get("effectiveDate"), altRec.get("commencementDate"),
					reins.get("effectiveDate"), altRec.get("insuredAge")));

			// With no accident reinsurance there is nothing to end; false is returned but altCode
			// is still extended.
			if (M.itis(altRec.get("reAcc"), '0')) {
				dataOK = false;
			}
			else {
				accidentEnd(altRec);
				String amt = M.addnum(altRec.get("reLife"),
						altRec.get("reTerm"), 0);
				// The cession terminates only when no life or term reinsurance remains after
				// accident cover ends.
				if (M.itis(amt, '0'))
					reins.set("pStatus", "T");

				narYear = ReinsFunction.findNarYear(altRec
						.get("effectiveDate"), altRec.get("commencementDate"),
						reins.get("effectiveDate"));

				if (!M.itis(altRec.get("sumLife"), '0')) {
					x = ReinsFunction.findNAR(altRec.get("cession"),
							altRec.get("planCode"), reins.get("sex"),
							altRec.get("insuredAge"), "01", altRec
									.get("sumLife"), "N");
					altRec.set("narSumLife", M.setlen(x,10));
				}

				// The life NAR is re-derived with the reins status, which may just have become T.
				if (!M.itis(altRec.get("reLife"), '0')) {
					x = ReinsFunction.findPayAmtRisk(pu, ex, pay, altRec
							.get("cession"), reins.get("planCode"), reins
							.get("sex"), altRec.get("insuredAge"),
							narYear, altRec.get("reLife"), reins
									.get("pStatus"), workYear, altRec
									.get("companyCode"), reins
									.get("effectiveDate"));
					altRec.set("narLife", x);
				}

				if (!M.itis(altRec.get("reTerm"), '0'))
					altRec.set("narTerm", ReinsFunction.narTermOK(altRec
							.get("narTerm"), narYear, altRec.get("planCode"),
							reins.get("payYear")));

				// Check for below minimum premium rate per thousand
				Record r = altRec.copy();
				Record xrr = ReinsFunction.belowMinRate(r, reins
						.get("planCode"), reins.get("commencementDate"));
				if (M.itis(xrr.get("narLife"), '0')
						&& M.itis(xrr.get("narTerm"), '0')
						&& M.itis(xrr.get("narAcc"), '0')) {
					initPremium(altRec);
				}
				else {
					altRec = getAltPremium(altRec, xrr.get("narLife"),
							xrr.get("narTerm"), xrr.get("narAcc"), narYear,
							altTrans.get("cardCode").substring(1, 3));
				}
			}
			break;
		// Flags 1 and 4 terminate at the reins effective date; reserve X makes the constructor
		// prepare a termination.
		case '1':
			altRec.set("effectiveDate", reins.get("effectiveDate"));
			altRec.set("attainedAge", ReinsFunction.findAge(altRec
					.get("effectiveDate"), altRec.get("commencementDate"),
					reins.get("effectiveDate"), altRec.get("insuredAge")));
			reins.set("pStatus", "T");
			altRec.set("reserve", "X");
			break;
		// Flag 3 mirrors flag 2 for the term rider, and termination depends on life plus accident.
		case '3':
			altRec.set("attainedAge", ReinsFunction.findAge(altRec
					.get("effectiveDate"), altRec.get("commencementDate"),
					reins.get("effectiveDate"), altRec.get("insuredAge")));
			if (M.itis(altRec.get("reTerm"), '0')) {
				dataOK = false;
			}
			else {
				// termEnd also zeroes the term premiums, so pricing below sees no term amount.
				termEnd(altRec);
				String amt = M.addnum(altRec.get("reLife"),
						altRec.get("reAcc"), 0);
				if (M.itis(amt, '0'))
					reins.set("pStatus", "T");

				narYear = ReinsFunction.findNarYear(altRec
						.get("effectiveDate"), altRec.get("commencementDate"),
						reins.get("effectiveDate"));

				if (!M.itis(altRec.get("sumLife"), '0')) {
					x = ReinsFunction.findNAR(altRec.get("cession"),
							altRec.get("planCode"), reins.get("sex"),
							altRec.get("insuredAge"), "01", altRec
									.get("sumLife"), "N");
					altRec.set("narSumLife", M.setlen(x,10));
				}
				if (!M.itis(altRec.get("reLife"), '0')) {
					x = ReinsFunction.findPayAmtRisk(pu, ex, pay, altRec
							.get("cession"), reins.get("planCode"), reins
							.get("sex"), altRec.get("insuredAge"),
							narYear, altRec.get("reLife"), reins
									.get("pStatus"), workYear, altRec
									.get("companyCode"), reins
									.get("effectiveDate"));
					altRec.set("narLife", x);
				}
				if (!M.itis(altRec.get("reAcc"), '0'))
					altRec.set("narAcc", ReinsFunction.narAccOK(altRec
							.get("narAcc"), altRec.get("insuredAge"), altRec
							.get("attainedAge"), reins.get("payYear")));

				// Check for below minimum premium rate per thousand
				Record r = altRec.copy();
				Record xrr = ReinsFunction.belowMinRate(r, reins
						.get("planCode"), reins.get("commencementDate"));
				if (M.itis(xrr.get("narLife"), '0')
						&& M.itis(xrr.get("narTerm"), '0')
						&& M.itis(xrr.get("narAcc"), '0')) {
					initPremium(altRec);
				}
				else {
					altRec = getAltPremium(altRec, xrr.get("narLife"),
							xrr.get("narTerm"), xrr.get("narAcc"), narYear,
							altTrans.get("cardCode").substring(1, 3));
				}
			}

			break;
		case '4':
			altRec.set("effectiveDate", reins.get("effectiveDate"));
			altRec.set("attainedAge", ReinsFunction.findAge(altRec
					.get("effectiveDate"), altRec.get("commencementDate"),
					reins.get("effectiveDate"), altRec.get("insuredAge")));
			reins.set("pStatus", "T");
			altRec.set("reserve", "X");
			break;

		// Flag 5 on D03 terminates at the reins effective date. On other plans it ends both riders
		// without changing pStatus, so life cover continues.
		case '5':
			// plan D03 ends at the reinsurance effective date
			if (reins.get("planCode").trim().compareTo("D03") == 0) {
				altRec.set("effectiveDate", reins.get("effectiveDate"));
				altRec.set("attainedAge", ReinsFunction.findAge(altRec
						.get("effectiveDate"), altRec.get("commencementDate"),
						reins.get("effectiveDate"), altRec.get("insuredAge")));
				reins.set("pStatus", "T");
			}
			else {
				// Both riders are cleared before the life NAR is recomputed and priced.
				accidentEnd(altRec);
				termEnd(altRec);

				narYear = ReinsFunction.findNarYear(altRec
						.get("effectiveDate"), altRec.get("commencementDate"),
						reins.get("effectiveDate"));

				if (!M.itis(altRec.get("sumLife"), '0')) {
					x = ReinsFunction.findNAR(altRec.get("cession"),
							altRec.get("planCode"), reins.get("sex"),
							altRec.get("insuredAge"), "01", altRec
									.get("sumLife"), "N");
					altRec.set("narSumLife", M.setlen(x,10));
				}
				if (!M.itis(altRec.get("reLife"), '0')) {
					x = ReinsFunction.findPayAmtRisk(pu, ex, pay, altRec
							.get("cession"), reins.get("planCode"), reins
							.get("sex"), altRec.get("insuredAge"),
							narYear, altRec.get("reLife"), reins
							.get("pStatus"), workYear, altRec
							.get("companyCode"), reins.get("effectiveDate"));
					altRec.set("narLife", x);
				}

				// Check for below minimum premium rate per thousand
				Record r = altRec.copy();
				Record xrr = ReinsFunction.belowMinRate(r, reins
						.get("planCode"), reins.get("commencementDate"));
				if (M.itis(xrr.get("narLife"), '0')
						&& M.itis(xrr.get("narTerm"), '0')
						&& M.itis(xrr.get("narAcc"), '0')) {
					initPremium(altRec);
				}
				else {
					altRec = getAltPremium(altRec, xrr.get("narLife"),
							xrr.get("narTerm"), xrr.get("narAcc"), narYear,
							altTrans.get("cardCode").substring(1, 3));
				}
			}
			break;

		// An unknown flag changes nothing but the dates and reserve, and returns false.
		default:
			dataOK = false;
		}
		altRec.set("altCode", altRec.get("altCode").trim()
				+ altTrans.get("cardCode").substring(1, 3));
		return dataOK;
	}

	/**
	 * CX claim: reserve X is set up front, so the constructor gives no alteration credit to CA or
	 * CL changes that follow in the list. The flag at dummy position 58 selects the outcome, and
	 * unknown flags return false.
	 */
	public boolean cxClaim(TempFile altTrans, Rtemp altRec) throws Exception {
		String x;
		String narYear = "01";
		String polType = "N";
		boolean dataOK = true;
		// X here also makes the constructor's 5UX and later checks treat the record as terminated.
		altRec.set("reserve", "X");
		altRec.set("effectiveDate", altTrans.get("dummy").substring(16, 24));
		// The remark is the flag, a blank and the cause number from dummy 48 to 53.
		altRec.set("remark", altTrans.get("dummy").substring(58, 59) + " "
				+ altTrans.get("dummy").substring(48, 54));
		altRec.set("attainedAge", ReinsFunction.findAge(altRec
				.get("effectiveDate"), altRec.get("commencementDate"),
				reins.get("effectiveDate"), altRec.get("insuredAge")));
		// Flags 8, 3 and 5 terminate the cession; 5 keeps the dummy's date at 16 to 23, and 8 and
		// 3 use the reins effective date.
		switch (altTrans.get("dummy").substring(58, 59).charAt(0)) {
		case '8':
		case '3':
		case '5':
			if (altTrans.get("dummy").substring(58, 59).charAt(0) == '5')
				altRec.set("effectiveDate", altTrans.get("dummy").substring(16,
						24));
			else
				altRec.set("effectiveDate", reins.get("effectiveDate"));
			altRec.set("attainedAge", ReinsFunction.findAge(altRec
					.get("effectiveDate"), altRec.get("commencementDate"),
					reins.get("effectiveDate"), altRec.get("insuredAge")));
			reins.set("pStatus", "T");
			break;
		// Flags 6 and 7 end the term rider, as uxUnderwriter flag 3 does; 7 moves the date to the
		// reins effective date.
		case '6':
		case '7':
			if (altTrans.get("dummy").substring(58, 59).charAt(0) == '7')
				altRec.set("effectiveDate", reins.get("effectiveDate"));
			altRec.set("attainedAge", ReinsFunction.findAge(altRec
					.get("effectiveDate"), altRec.get("commencementDate"),
					reins.get("effectiveDate"), altRec.get("insuredAge")));
			// With no term reinsurance there is nothing to end, so false is returned.
			if (M.itis(altRec.get("reTerm"), '0')) {
				dataOK = false;
			}
			else {
				termEnd(altRec);
				String amt = M.addnum(altRec.get("reLife"),
						altRec.get("reAcc"), 0);
				if (M.itis(amt, '0'))
					reins.set("pStatus", "T");

				narYear = ReinsFunction.findNarYear(altRec
						.get("effectiveDate"), altRec.get("commencementDate"),
						reins.get("effectiveDate"));

				if (!M.itis(altRec.get("sumLife"), '0')) {
					x = ReinsFunction.findNAR(altRec.get("cession"),
							altRec.get("planCode"), reins.get("sex"),
							altRec.get("insuredAge"), "01", altRec
									.get("sumLife"), "N");
					altRec.set("narSumLife", M.setlen(x,10));
				}
				if (!M.itis(altRec.get("reLife"), '0')) {
					x = ReinsFunction.findPayAmtRisk(pu, ex, pay, altRec
							.get("cession"), reins.get("planCode"), reins
							.get("sex"), altRec.get("insuredAge"),
							narYear, altRec.get("reLife"), reins
							.get("pStatus"), workYear, altRec
							.get("companyCode"), reins.get("effectiveDate"));
					altRec.set("narLife", x);
				}
				if (!M.itis(altRec.get("reAcc"), '0'))
					altRec.set("narAcc", ReinsFunction.narAccOK(altRec
							.get("narAcc"), altRec.get("insuredAge"), altRec
							.get("attainedAge"), reins.get("payYear")));

				// Check for below minimum premium rate per thousand
				Record r = altRec.copy();
				Record xrr = ReinsFunction.belowMinRate(r, reins
						.get("planCode"), reins.get("commencementDate"));
				if (M.itis(xrr.get("narLife"), '0')
						&& M.itis(xrr.get("narTerm"), '0')
						&& M.itis(xrr.get("narAcc"), '0')) {
					initPremium(altRec);
				}
				else {
					altRec = getAltPremium(altRec, xrr.get("narLife"),
							xrr.get("narTerm"), xrr.get("narAcc"), narYear,
							altTrans.get("cardCode").substring(1, 3));
				}
			}
			break;
		// Flags 1, 2 and 4 end the accident rider, as uxUnderwriter flag 2 does; 4 uses the reins
		// effective date.
		case '1':
		case '2':
		case '4':
			if (altTrans.get("dummy").substring(58, 59).charAt(0) == '4')
				altRec.set("effectiveDate", reins.get("effectiveDate"));
			altRec.set("attainedAge", ReinsFunction.findAge(altRec
					.get("effectiveDate"), altRec.get("commencementDate"),
					reins.get("effectiveDate"), altRec.get("insuredAge")));
			// With no accident reinsurance there is nothing to end, so false is returned.
			if (M.itis(altRec.get("reAcc"), '0')) {
				dataOK = false;
			}
			else {
				accidentEnd(altRec);
				String amt = M.addnum(altRec.get("reLife"),
						altRec.get("reTerm"), 0);
				if (M.itis(amt, '0'))
					reins.set("pStatus", "T");

				narYear = ReinsFunction.findNarYear(altRec
						.get("effectiveDate"), altRec.get("commencementDate"),
						reins.get("effectiveDate"));

				if (!M.itis(altRec.get("sumLife"), '0')) {
					x = ReinsFunction.findNAR(altRec.get("cession"),
							altRec.get("planCode"), reins.get("sex"),
							altRec.get("insuredAge"), "01", altRec
									.get("sumLife"), "N");
					altRec.set("narSumLife", M.setlen(x,10));
				}
				if (!M.itis(altRec.get("reLife"), '0')) {
					x = ReinsFunction.findPayAmtRisk(pu, ex, pay, altRec
							.get("cession"), reins.get("planCode"), reins
							.get("sex"), altRec.get("insuredAge"),
							narYear, altRec.get("reLife"), reins
							.get("pStatus"), workYear, altRec
							.get("companyCode"), reins.get("effectiveDate"));
					altRec.set("narLife", x);
				}
				if (!M.itis(altRec.get("reTerm"), '0'))
					altRec.set("narTerm", ReinsFunction.narTermOK(altRec
							.get("narTerm"), narYear, altRec.get("planCode"),
							reins.get("payYear")));

				// Check for below minimum premium rate per thousand
				Record r = altRec.copy();
				Record xrr = ReinsFunction.belowMinRate(r, reins
						.get("planCode"), reins.get("commencementDate"));
				if (M.itis(xrr.get("narLife"), '0')
						&& M.itis(xrr.get("narTerm"), '0')
						&& M.itis(xrr.get("narAcc"), '0')) {
					initPremium(altRec);
				}
				else {
					altRec = getAltPremium(altRec, xrr.get("narLife"),
							xrr.get("narTerm"), xrr.get("narAcc"), narYear,
							altTrans.get("cardCode").substring(1, 3));
				}
			}
			break;
		default:
			dataOK = false;
		}
		
		altRec.set("altCode", altRec.get("altCode").trim()
				+ altTrans.get("cardCode").substring(1, 3));
		return dataOK;
	}
	
	/**
	 * Death or CI claim. A claim record is built only when a total in the dummy is non-zero: life
	 * at 24 to 31, term at 32 to 39, accident at 40 to 47. It is inserted only if some reinsured
	 * amount is left after the minimum-rate check. A CI with flag 1 then marks reserve C; anything
	 * else sets reins pStatus T.
	 */
	public boolean deClaim(TempFile altTrans, Rtemp altRec) throws Exception{
		String amtRisk ="0";
		boolean dataOK = true;
		try{
			altRec.set("effectiveDate",altTrans.get("dummy").substring(0,8));
			altRec.set("reserve","D");
			altRec.set("remark",altTrans.get("dummy").substring(58,59)+" "+altTrans.get("dummy").substring(48,54));
			altRec.set("attainedAge",
				ReinsFunction.findAge(altRec.get("effectiveDate"),altRec.get("commencementDate"),
				reins.get("effectiveDate"),altRec.get("insuredAge")));
			// All three totals zero skips the claim record and goes straight to the status
			// decision below.
			if(	!M.itis(altTrans.get("dummy").substring(24,32),'0') ||
				!M.itis(altTrans.get("dummy").substring(32,40),'0') ||
				!M.itis(altTrans.get("dummy").substring(40,48),'0')
			){
				clm.set("companyCode",altRec.get("companyCode"));
				clm.set("cession",altRec.get("cession"));
				clm.set("reType",altRec.get("reType"));
				clm.set("accountCode",altRec.get("accountCode"));
				clm.set("policyNo",altRec.get("policyNo"));
				clm.set("name",altRec.get("name"));
				clm.set("altCode",altTrans.get("cardCode").substring(1,3));
				// The commencement date stored on the claim is the reins effective date.
				clm.set("lastRwDate",
					ReinsFunction.findLastRenewal(reins.get("effectiveDate"),
					reins.get("lastPaid")));
				clm.set("commencementDate",reins.get("effectiveDate"));
				clm.set("eventDate",altTrans.get("dummy").substring(0,8));
				clm.set("narLife",altRec.get("reLife"));
				clm.set("narAcc",altRec.get("reAcc"));
				clm.set("narTerm",altRec.get("reTerm"));
				clm.set("totalLife","00"+altTrans.get("dummy").substring(24,32));
				clm.set("totalTerm","00"+altTrans.get("dummy").substring(32,40));
				clm.set("totalAcc","00"+altTrans.get("dummy").substring(40,48));
				System.out.println("Declaim=====>"+clm.get("totalLife")+" "+clm.get("totalTerm")+" "+clm.get("totalAcc")); 
				clm.set("causeNo",altTrans.get("dummy").substring(48,54));
				// CI claims pay the percentage in dummy 54 to 56 on each non-zero total; the other
				// codes pay 100 on each non-zero total.
				if (M.match(2,altTrans.get("cardCode"),
					1,"CI",0)){
					if(M.cmps(clm.get("totalLife"),"0")==0)
						clm.set("lifePercentPaid","000");
					else
						clm.set("lifePercentPaid",altTrans.get("dummy").substring(54,57));
					if(M.cmps(clm.get("totalTerm"),"0") == 0)
						clm.set("termPercentPaid","000");
					else
						clm.set("termPercentPaid",altTrans.get("dummy").substring(54,57));
					if(M.cmps(clm.get("totalAcc"),"0") == 0)
						clm.set("accPercentPaid","000");
					else
						clm.set("accPercentPaid",altTrans.get("dummy").substring(54,57));
				}else{
					if(M.cmps(clm.get("totalLife"),"0") != 0)
						clm.set("lifePercentPaid","100");
					else
						clm.set("lifePercentPaid","000");
					if(M.cmps(clm.get("totalTerm"),"0") != 0)
						clm.set("termPercentPaid","100");
					else
						clm.set("termPercentPaid","000");
					if(M.cmps(clm.get("totalAcc"),"0") != 0)
						clm.set("accPercentPaid","100");
					else
						clm.set("accPercentPaid","000");
				}
				clm.set("remark"," ");
				clm.set("status","P");
				clm.set("flagClaim",altTrans.get("dummy").substring(58,59));
				clm.set("deathType",altTrans.get("dummy").substring(57,58));
				clm.set("transDate",workYear);
				// yrClaim is the NAR year at the event date; it is used for the claim amounts
				// instead of the alteration's NAR year.
				String yrClaim = ReinsFunction.findNarYear(
					clm.get("eventDate"), altRec.get("commencementDate"), reins.get("effectiveDate"));
				// The reinsured life comes from findPayAmtRisk on the reinsured life for ordinary
				// plans and on the sum assured for GIO.
				if(M.itis(clm.get("totalLife"),'0')){
					clm.set("reinsLife","0000000000");
				}else{
					if (!PlanType.isReGIOPlan(reins.get("planCode"))
						&& reins.get("planCode").trim().compareTo("D03") !=0){
						amtRisk = ReinsFunction.findPayAmtRisk(
							pu,ex,pay,altRec.get("cession"),reins.get("planCode"),
							reins.get("sex"),altRec.get("insuredAge"),yrClaim,
							altRec.get("reLife"),reins.get("pStatus"),workYear,
							altRec.get("companyCode"),reins.get("effectiveDate"));
					}else if (PlanType.isReGIOPlan(reins.get("planCode"))){
						amtRisk = ReinsFunction.findPayAmtRisk(
							pu,ex,pay,altRec.get("cession"),reins.get("planCode"),
							reins.get("sex"),altRec.get("insuredAge"),yrClaim,
							altRec.get("sumLife"),reins.get("pStatus"),workYear,
							altRec.get("companyCode"),reins.get("effectiveDate"));
					}
					
					clm.set("reinsLife",M.setlen(amtRisk,10));
				}
				// D03 overrides the reinsured life with an amount computed on the sum assured,
				// even when the total life is zero.
				if(reins.get("planCode").trim().compareTo("D03") ==0){
					amtRisk = ReinsFunction.findPayAmtRisk(
						pu,ex,pay,altRec.get("cession"),reins.get("planCode"),
						reins.get("sex"),altRec.get("insuredAge"),yrClaim,
						altRec.get("sumLife"),reins.get("pStatus"),workYear,
						altRec.get("companyCode"),reins.get("effectiveDate"));
					clm.set("reinsLife",M.setlen(amtRisk,10));
					System.out.println("Declaim==First====>"+clm.get("cession")+" "+altRec.get("sumLife")+" "+amtRisk+" "+clm.get("reinsLife"));
				}
				// For CI, each rider's reinsured amount is the life amount at risk multiplied by
				// that rider's percentage paid.
				if(M.match(2,altTrans.get("cardCode"),
					1,"CI",0)){
					System.out.println("Declaim1======>"+clm.get("cession")+" "+altRec.get("sumLife")+" "+amtRisk);
					if (!M.itis(clm.get("totalLife"),'0')){
						clm.set("reinsLife",
							M.setlen(M.multiply(amtRisk,M.endot(clm.get("lifePercentPaid"),2),0),10));
					}else{
						clm.set("reinsLife","0000000000");
					}
					System.out.println("Declaim2======>"+clm.get("cession")+" "+altRec.get("sumLife")+" "+amtRisk+" "+clm.get("lifePercentPaid")+" "+clm.get("reinsLife")+" "+clm.get("totalLife"));
					if(!M.itis(clm.get("totalAcc"),'0')){
						clm.set("reinsAcc",
							M.setlen(M.multiply(amtRisk,M.endot(clm.get("accPercentPaid"),2),0),10));
					}else{
						clm.set("reinsAcc","0000000000");
					}
					System.out.println("Declaim3======>"+clm.get("cession")+" "+altRec.get("sumLife")+" "+amtRisk+" "+clm.get("accPercentPaid")+" "+clm.get("reinsAcc")+" "+clm.get("totalAcc"));
					if(!M.itis(clm.get("totalTerm"),'0')){
						clm.set("reinsTerm",
							M.setlen(M.multiply(amtRisk,M.endot(clm.get("termPercentPaid"),2),0),10));
					}else{
						clm.set("reinsTerm","0000000000");
					}
					System.out.println("Declaim4======>"+clm.get("cession")+" "+altRec.get("sumLife")+" "+amtRisk+" "+clm.get("termPercentPaid")+" "+clm.get("reinsTerm")+" "+clm.get("totalTerm"));
				}else{
					
					System.out.println("Declaim======>DE+++++"+clm.get("cession"));

					// DE takes accident and term amounts from narAccOK and narTermOK on the
					// reinsured amounts, or zero when their totals are zero.
					if(M.itis(clm.get("totalAcc"),'0')){
						clm.set("reinsAcc","0000000000");
					}else{
						clm.set("reinsAcc",
							ReinsFunction.narAccOK(
								altRec.get("reAcc"),altRec.get("insuredAge"),
								altRec.get("attainedAge"),reins.get("payYear")));
					}
					if(M.itis(clm.get("totalTerm"),'0')){
						clm.set("reinsTerm","0000000000");
					}else{
						clm.set("reinsTerm",
							ReinsFunction.narTermOK(
								altRec.get("reTerm"),yrClaim,altRec.get("planCode"),
								reins.get("payYear")));
					}
				}
				// For flags 1, 2, 7 and 8 the NARs on the record and on the claim are set to the
				// reinsured amounts, and amounts that belowMinRate puts at zero are cleared.
				switch(clm.get("flagClaim").charAt(0)){
					case '1':
					case '2':	
						System.out.println("Declaim==Switch1====>"+clm.get("cession")+" "+clm.get("reinsLife")+" "+clm.get("reinsTerm")+" "+clm.get("reinsAcc")); 

						altRec.set("narLife",clm.get("reinsLife"));
						altRec.set("narAcc" ,clm.get("reinsAcc"));
						altRec.set("narTerm", clm.get("reinsTerm"));
						clm.set("narLife",  clm.get("reinsLife"));
						clm.set("narAcc",   clm.get("reinsAcc"));
						clm.set("narTerm",  clm.get("reinsTerm"));
						System.out.println("Declaim==SwitchA====>"+clm.get("cession")+" "+clm.get("narLife")+" "+clm.get("narTerm")+" "+clm.get("narAcc")); 
						Record x =ReinsFunction.belowMinRate(
							altRec.copy(),reins.get("planCode"),
							reins.get("commencementDate"));
						System.out.println("Declaim==SwitchB====>"+clm.get("cession")+" "+x.get("narLife")+" "+x.get("narTerm")+" "+x.get("narAcc")); 
						if(M.itis(x.get("narLife"),'0')){
							clm.set("reinsLife", "0000000000");
						}
						if(M.itis(x.get("narTerm"),'0')){
							clm.set("reinsTerm", "0000000000");
						}
						if(M.itis(x.get("narAcc"),'0')){
							clm.set("reinsAcc", "0000000000");
						}
						System.out.println("Declaim==Switch2====>"+clm.get("cession")+" "+clm.get("reinsLife")+" "+clm.get("reinsTerm")+" "+clm.get("reinsAcc")); 

						break;
						
					// 7 and 8 also prorate by claimed total over sum. For example, a life total of
					// 300 on a NAR sum of 1000 gives a ratio of 0.3, lifePercentPaid 030, and the
					// reinsured life times 0.3.
					case '7':
					case '8':
						altRec.set("narLife",clm.get("reinsLife"));
						altRec.set("narAcc",clm.get("reinsAcc"));
						altRec.set("narTerm",clm.get("reinsTerm"));
						clm.set("narLife",clm.get("reinsLife"));
						clm.set("narAcc",clm.get("reinsAcc"));
						clm.set("narTerm",clm.get("reinsTerm"));
						Record y =ReinsFunction.belowMinRate(
							altRec.copy(),reins.get("planCode"),
							reins.get("commencementDate"));
						if(M.itis(y.get("narLife"),'0')){
							clm.set("reinsLife", "0000000000");
						}
						if(M.itis(y.get("narTerm"),'0')){
							clm.set("reinsTerm", "0000000000");
						}
						if(M.itis(y.get("narAcc"),'0')){
							clm.set("reinsAcc", "0000000000");
						}
						String amt = ReinsFunction.findNAR(
							altRec.get("cession"),altRec.get("planCode"),
							reins.get("sex"),altRec.get("insuredAge"),
							"01",reins.get("sumLife"),"N");
						// The life ratio uses the year-01 NAR of the reins sum.
						String ratio = M.divide(clm.get("totalLife"),amt,9);
						clm.set("lifePercentPaid",M.setlen(M.multiply(ratio,"100",0),3));
						amt = M.multiply(ratio,clm.get("reinsLife"),0);
						clm.set("reinsLife",M.setlen(amt,10));
						ratio = M.divide(clm.get("totalTerm"),reins.get("sumTerm"),9);
						clm.set("termPercentPaid",M.setlen(M.multiply(ratio,"100",0),3));
						amt = M.multiply(ratio,clm.get("reinsTerm"),0);
						clm.set("reinsTerm",M.setlen(amt,10));
						// The accident ratio uses the reins accident sum.
						ratio = M.divide(clm.get("totalAcc"),reins.get("sumAcc"),9);
						amt = M.multiply(ratio,clm.get("reinsAcc"),0);
						clm.set("reinsAcc",M.setlen(amt,10));
						clm.set("accPercentPaid",M.setlen(M.multiply(ratio,"100",0),3));
						break;
					default:
						break;
				}
				// A claim is inserted only when at least one reinsured amount is left after these
				// reductions.
				if(!M.itis(clm.get("reinsLife"),'0') ||
					!M.itis(clm.get("reinsTerm"),'0') ||
					!M.itis(clm.get("reinsAcc"),'0'))
				{
					System.out.println("Declaim==insert====>"+clm.get("cession")+" "+clm.get("narLife")+" "+clm.get("narTerm")+" "+clm.get("narAcc"));
					if(!clm.insert()){
						throw new AppException(ReinsMsg.InsertError+": "+clm.get("cession")+" "+
												clm.get("companyCode")+" "+clm.get("altCode"));
					}
				}
			}
			// Uses the flag from the claim buffer as last filled.
			if (M.match(2,altTrans.get("cardCode"),
				1,"CI",0) &&
				clm.get("flagClaim").charAt(0) == '1'){
				altRec.set("reserve","C"); 
			}else
				reins.set("pStatus", "T");
			altRec.set("altCode",altRec.get("altCode").trim()+altTrans.get("cardCode").substring(1,3));
			return dataOK;
		}catch(AppException e){
			throw e;
		}
	}

	/**
	 * The list's fields are policyNo 8, cardCode 3, sequence 1, transDate 8 and dummy 90, with one
	 * key on policyNo, cardCode and sequence.
	 */
	public TempFile buildAltTrans() {
		String[] trField =  {"policyNo","cardCode","sequence","transDate","dummy"};
		// The dummy is 90 wide, which holds the 89 characters of a name-change entry.
		int[] trLen= {8,3,1,8,90};
		String[] key0 = {"policyNo","cardCode","sequence"};
		
		TempFile altTrans = new TempFile(trField,trLen);
		altTrans.setNoOfKey(1);
		altTrans.setKey(0,key0);
		return altTrans;
	}

	/**
	 * Builds the working record with alt's field names and hard-coded widths. The widths must stay
	 * in step with alt's field order, because moveAltrec copies field by field. Throws when the
	 * cession is missing from reins.
	 */
	public Rtemp initAlter(String cession)throws AppException{
		String[] altField = alt.layout().fieldName();
		// Widths in alt's field order; the name slot is 80 wide.
		int[] altLen = {2,6,2,1,3,8,4,8,8,8,80,8,2,1,10,10,10,8,8,8,10,10,10,
			10,10,10,10,10,10,10,10,10,10,10,10,4,6,6,2,2,5,2,6,2,20,30,1,1,2,1,1};
		Rtemp altRec = new Rtemp(altField,altLen);
		if(reins.equal(cession)){
			altRec.set("companyCode",reins.get("companyCode"));
			altRec.set("cession",reins.get("cession"));
			// The sequence starts at 00 and is bumped before each alteration insert.
			altRec.set("sequence","00");
			altRec.set("reType",reins.get("reType"));
			altRec.set("accountCode",reins.get("accountCode"));
			altRec.set("policyNo",reins.get("policyNo"));
			altRec.set("planCode",reins.get("planCode"));
			altRec.set("effectiveDate","00000000");
			altRec.set("commencementDate","00000000");
			altRec.set("expireDate","00000000");
			// The name comes from rename by the reins idxName; without a match a placeholder of
			// x's is stored, so checkName then sees any real name as changed.
			if(rename.equal(reins.get("idxName")))
				altRec.set("name",ReinsFunction.uniteName(rename.get("preName"),
					rename.get("firstName"),rename.get("lastName")));
			else
				altRec.set("name","xxxxxxxxxx");
			altRec.set("birthDate",reins.get("birthDate"));
			altRec.set("insuredAge",reins.get("insuredAge"));
			altRec.set("occupation",reins.get("occupation"));
			altRec.set("sumLife",reins.get("sumLife"));
			altRec.set("sumTerm",reins.get("sumTerm"));
			altRec.set("sumAcc",reins.get("sumAcc"));
			altRec.set("psRetLife",reins.get("psRetLife"));
			altRec.set("psRetAcc",reins.get("psRetAcc"));
			altRec.set("psRetTerm",reins.get("psRetTerm"));
			// Life NARs start at zero and are recomputed by each handler. Term and accident NARs
			// start equal to the sums and reinsured amounts.
			altRec.set("narSumLife","0000000000");
			altRec.set("narSumTerm",reins.get("sumTerm"));
			altRec.set("narSumAcc",reins.get("sumAcc"));
			altRec.set("reLife",reins.get("psReLife"));
			altRec.set("reTerm",reins.get("psReTerm"));
			altRec.set("reAcc",reins.get("psReAcc"));
			altRec.set("narLife","0000000000");
			altRec.set("narTerm",reins.get("psReTerm"));
			altRec.set("narAcc",reins.get("psReAcc"));
			altRec.set("premiumLife","0000000000");
			altRec.set("premiumTerm","0000000000");
			altRec.set("premiumAcc","0000000000");
			altRec.set("extraPmLife","0000000000");
			altRec.set("extraPmTerm","0000000000");
			altRec.set("extraPmAcc","0000000000");
			// Rate fields are held undotted here; moveAltrec turns them back with M.endot.
			altRec.set("emRate",M.undot(reins.get("emRate")));
			altRec.set("epLife",M.undot(reins.get("epLife")));
			altRec.set("epTerm",M.undot(reins.get("epTerm")));
			altRec.set("epYrLife",reins.get("epYrLife"));
			altRec.set("epYrTerm",reins.get("epYrTerm"));
			altRec.set("accTime",M.undot(reins.get("accTime")));
			// accyear is 00 when there is no accident rating, and otherwise comes from minAccYear.
			if(M.itis(altRec.get("accTime"),'0'))
				altRec.set("accyear","00");
			else{
				altRec.set("accyear",
					ReinsFunction.minAccYear(
					reins.get("lastPaid"),altRec.get("insuredAge"),reins.get("payYear")));
			}
			altRec.set("speRate",M.undot(reins.get("speRate")));
			altRec.set("speYear",reins.get("speYear"));
			altRec.set("altCode"," ");
			altRec.set("remark"," ");
			altRec.set("declineAcc"," ");
			altRec.set("flagCB"," "); 
			altRec.set("attainedAge","00");
			altRec.set("reserve"," ");
			altRec.set("policyStatus"," ");
		}else{
			throw new AppException(ReinsMsg.GetEquError + ": Reinsure");
		}
		return altRec;
	}	
	
	/**
	 *	Find the risk cessions in reins that link to a policy.
	 * 	@param policyNo string of 8 bytes
	 *  @return the cessions in an array form; the last element holds "XX" or "MG"
	 * 	followed by a two-digit count.
	 */
	public String[] findCession(String policyNo){
		   	// Collects every cession of the policy. Example: two cessions, the second with company
		   	// MG, return both keys, three empty slots and MG02 in slot 5.
		   	final String nullStr = "";
			String[] cession = {nullStr,nullStr,nullStr,nullStr,nullStr,"XX"};
			int i = 0;
			// Index 1 walks reins in policy order; index 0 is restored afterwards, so initAlter's
			// later lookups go by cession.
			reins.start(1);
			if (reins.equal(policyNo)){
				i = 0;
				while(true){
					cession[i] = reins.get("cession");
					// One MG cession anywhere in the policy turns the marker to MG.
					if(M.cmps(reins.get("companyCode"),"MG")==0)
						cession[5] = "MG";
					// The walk ends at the end of the file or at the first record of another
					// policy.
					if(!reins.next() ||
						!M.match(8,policyNo,0,reins.get("policyNo"),0))
						break;
					i++;
				}
			}
			reins.start(0);
			i++;
			// The count is written as two digits after the MG or XX marker.
			cession[5] = cession[5]+M.setlen(M.itoc(i),2);
		return cession;
	}
	private Result rs;

	/**
	 * Prices altRec from the below-minimum amounts. Each rider whose amount is non-zero gets a
	 * basic and an extra premium on altRec's NAR, multiplied by a proration ratio; a zero amount
	 * zeroes that rider's premiums. Results are kept undotted to two decimals.
	 */
	public Rtemp getAltPremium(Rtemp altRec,String psReLife,String psReTerm,
	String psReAcc ,String narYear,String altCode )throws Exception
	{
		// The ratio stays 1 when all three amounts are zero, or in NAR year 01 for any code other
		// than ET or CN.
		String ratio = "1.000000";
		System.out.println("getAltPremium:daysxx1===>"+altRec.get("cession")+" "+psReLife+" "+psReTerm+" "+
		psReAcc+" "+narYear);
		if((!M.itis(psReLife,'0') || !M.itis(psReTerm,'0') ||
			!M.itis(psReAcc,'0')))
		{
			// Proration applies after the first NAR year, or in any year for ET and CN.
			if(!(M.cmps(narYear,"01")==0 && !M.match(2,altCode,0,"ET",0)
			&& !M.match(2,altCode,0,"CN",0)))   // not first year, or an ET/CN alteration
			{
				String days="000";
				// The proration normally runs from the alteration date to the period end found
				// from the reins effective date.
				String startDate = reins.get("effectiveDate");
			// For ET, an expiry date earlier than that period end becomes the start date instead.
			if(M.match(2,altCode,0,"ET",0))
			{
				String endDate =
					ReinsFunction.findEndDate(altRec.get("effectiveDate"),
					reins.get("effectiveDate"));

				if(M.cmps(altRec.get("expireDate"),endDate)<0)
					startDate = altRec.get("expireDate");
			}
				// Same day of month: proration is by whole months.
				if(M.match(2,startDate,6,altRec.get("effectiveDate"),6))
				{
					// same day of month: prorate by whole months
					String endDate =
						ReinsFunction.findEndDate(altRec.get("effectiveDate"),
						startDate);
					// A month difference below zero has 12 added; for example, effective month 09
					// and end month 03 give 6, so the ratio is 6/12, or 0.5.
					days=
						M.subnum(endDate.substring(4,6),
						altRec.get("effectiveDate").substring(4,6));
					System.out.println("getAltPremium:days2===>"+altRec.get("cession")+" "+
					endDate+" "+altRec.get("effectiveDate")+" "+days);
					if(M.cmps(endDate.substring(4,6),
						altRec.get("effectiveDate").substring(4,6))<0)
					{
						days = M.addnum(days,"12");
						System.out.println("getAltPremium:days3===>"+altRec.get("cession")+" "+
						days);
 					}
 					System.out.println("getAltPremium:days4===>"+altRec.get("cession")+" "+
					days);
					ratio = M.divide(days,"12",6);

				}
				else	// prorate by days
				{
				// Other dates are prorated by days over 365. ET counts days to its start date
				// inclusive (+1); other codes count days to the period end.
				if(M.match(2,altCode,0,"ET",0))
				{
					days = ReinsFunction.findDays(altRec.get("effectiveDate"),
						startDate);
					days = M.inc(days);
				}
				else
				{
					String endDate =
						ReinsFunction.findEndDate(altRec.get("effectiveDate"),
						startDate);
					days = ReinsFunction.findDays(altRec.get("effectiveDate"),
						endDate);
					System.out.println("getAltPremium:days5===>"+altRec.get("cession")+" "+
					altRec.get("effectiveDate")+" "+endDate +" "+days);


				}
					System.out.println("getAltPremium:days6===>"+altRec.get("cession")+" "+
					days);
					ratio = M.divide(days,"365",6);
				}

				// A zero ratio becomes 1, so a premium is never prorated to zero.
				if(M.itis(M.undot(ratio),'0')) ratio = "1.000000";

			}


		}


		String pm="0000000000";
		// The life premium is priced on altRec's narLife, not on psReLife, which only decides
		// whether to price at all.
		if(!M.itis(psReLife,'0'))
		{
			// D03 uses the reins plan and a fixed rate code; other plans use altRec's plan, which
			// a plan change may have replaced.
			if(reins.get("planCode").trim().compareTo("D03")==0)
			{
				String bpremium = ReinsFunction.findPremiumRate(
					reins.get("planCode"),reins.get("companyCode"),
					reins.get("commencementDate"),reins.get("sex"),
					altRec.get("attainedAge"),narYear,"4",reins.get("reType"));
				pm = ReinsFunction.basicPremium(bpremium,altRec.get("narLife"));
				System.out.println("getAltPremium:pmLife===>"+altRec.get("cession")+" "+
				pm +" "+bpremium +" "+altRec.get("narLife"));
			}
			else
		{
			System.out.println("getAltPremium:xpmLife start===>"+altRec.get("cession")+" "+altRec.get("companyCode")+" A"+reins.get("sex")+"A");
			String bpremium = ReinsFunction.findPremiumRate(altRec.get("planCode"),altRec.get("companyCode"),
				reins.get("commencementDate"),reins.get("sex"),
				altRec.get("attainedAge"),narYear,reins.get("reType"),true);
			pm = ReinsFunction.basicPremium(bpremium,altRec.get("narLife"));
			System.out.println("getAltPremium:xpmLife===>"+altRec.get("cession")+" "+
				pm +" "+bpremium +" "+altRec.get("narLife"));
		}
		// The basic premium is multiplied by the ratio, then undotted and fixed at 10 characters.
		String buf = M.multiply(pm,ratio,2);
		altRec.set("premiumLife", M.setlen(M.undot(buf),10));
		/* original amt for MG */
		String amtNar = altRec.get("narLife");
		// Cessions whose company is MG, UN or SR base the extra premium on the year-01 NAR of the
		// reinsured life.
		String c = ReinsFunction.getOLCompanyCode(altRec.get("cession"));
		if(M.match(2,c,0,"MG",0)||M.match(2,c,0,"UN",0) ||M.match(2,c,0,"SR",0))
		{
			amtNar = ReinsFunction.findNAR(altRec.get("cession"),
			altRec.get("planCode"),reins.get("sex"),
			altRec.get("insuredAge"),"01",altRec.get("reLife"),"O");
		}
		// RE and IE extend the special-rate years by the NAR year.
		if(M.match(2,altCode,0,"RE",0) || M.match(2,altCode,0,"IE",0))
		{
		buf = ReinsFunction.extraPremiumLife(altRec.get("cession"),
			amtNar,M.undot(pm),altRec.get("emRate"),
			altRec.get("epLife"),altRec.get("speRate"),
			altRec.get("epYrLife"),M.addnum(altRec.get("speYear"),narYear),
			narYear);
		}
		else
		{
			buf = ReinsFunction.extraPremiumLife(altRec.get("cession"),
			amtNar,M.undot(pm),altRec.get("emRate"),
			altRec.get("epLife"),altRec.get("speRate"),
			altRec.get("epYrLife"),altRec.get("speYear"),
			narYear);
		}

		// The extra premium is prorated by the same ratio as the basic premium.
		buf = M.multiply(buf,ratio,2);
		altRec.set("extraPmLife", M.setlen(M.undot(buf),10));
		}
		else
		{
			altRec.set("premiumLife","0000000000");
			altRec.set("extraPmLife","0000000000");
		}   //end if(!M.itis(psReLife

		// The term premium follows the life pattern on narTerm with its own rate code.
		if(!M.itis(psReTerm,'0'))
		{
				//D03: if commencement date >= 20180401 use the new treaty premium rate
		if(reins.get("planCode").trim().compareTo("D03")==0)
			{
				String bpremium = ReinsFunction.findPremiumRate(
					reins.get("planCode"),reins.get("companyCode"),
					reins.get("commencementDate"),reins.get("sex"),
					altRec.get("attainedAge"),narYear,"5",reins.get("reType"));
				if (M.cmps(reins.get("commencementDate"),"20180401")>=0) {
				    bpremium = ReinsFunction.getPremiumRate("1");
				}
				pm = ReinsFunction.basicPremium(bpremium,altRec.get("narTerm"));
				System.out.println("getAltPremium:pmterm===>"+altRec.get("cession")+" "+
					pm +" "+bpremium +" "+altRec.get("narTerm"));
			}
			else
			{
				String bpremium = ReinsFunction.findPremiumRate(altRec.get("planCode"),altRec.get("companyCode"),
				reins.get("commencementDate"),reins.get("sex"),
				altRec.get("attainedAge"),narYear,reins.get("reType"),true);

				pm = ReinsFunction.basicPremium(bpremium,altRec.get("narTerm"));
				System.out.println("getAltPremium:pmterm===>"+altRec.get("cession")+" "+
					pm +" "+bpremium +" "+altRec.get("narTerm"));
			}

		// Term extra premium uses epTerm and epYrTerm, and has no MG adjustment.
		String buf = M.multiply(pm,ratio,2);
		altRec.set("premiumTerm", M.setlen(M.undot(buf),10));
		buf = ReinsFunction.extraPremiumTerm(altRec.get("cession"),
			altRec.get("narTerm"),M.undot(pm),altRec.get("emRate"),
			altRec.get("epTerm"),altRec.get("speRate"),
			altRec.get("epYrTerm"),altRec.get("speYear"),
			narYear);
		buf = M.multiply(buf,ratio,2);
		altRec.set("extraPmTerm", M.setlen(M.undot(buf),10));
		}
		else
		{
			altRec.set("premiumTerm", "0000000000");
			altRec.set("extraPmTerm", "0000000000");
		}

		// The accident premium is priced on narAcc.
		if(!M.itis(psReAcc,'0'))
		{
			if(reins.get("planCode").trim().compareTo("D03")==0)
			{
				String bpremium = ReinsFunction.findPremiumRate(
					reins.get("planCode"),reins.get("companyCode"),
					reins.get("commencementDate"),reins.get("sex"),
					altRec.get("attainedAge"),narYear,"6",reins.get("reType"));
				if (M.cmps(reins.get("commencementDate"),"20180401")>=0) {
				    bpremium = ReinsFunction.getPremiumRate("2");
				}
				pm = ReinsFunction.basicPremium(bpremium,altRec.get("narAcc"));
				System.out.println("getAltPremium:pmAcc===>"+altRec.get("cession")+" "+
					pm +" "+bpremium +" "+altRec.get("narAcc"));
			}
			else
			{

				// Non-D03 accident premiums use an account code and the insured's age, sex and
				// occupation instead of a rate table lookup.
				String accountCode=ReinsFunction.getAccountCode(reins.get("planCode"), reins.get("companyCode"),reins.get("reType"),reins.get("commencementDate"));
					pm = ReinsFunction.basicPremiumAcc(altRec.get("narAcc"),
						reins.get("commencementDate"),accountCode, altRec.get("insuredAge"),reins.get("sex"),reins.get("occupation"));
			}
			String buf = M.multiply(pm,ratio,2);
			altRec.set("premiumAcc", M.setlen(M.undot(buf),10));

			// The accident extra premium depends only on the basic premium and accTime.
			buf = ReinsFunction.extraPremiumAcc(M.undot(pm),altRec.get("accTime"));
			buf = M.multiply(buf,ratio,2);
			altRec.set("extraPmAcc", M.setlen(M.undot(buf),10));
		}
		else
		{
			altRec.set("premiumAcc","0000000000");
			altRec.set("extraPmAcc", "0000000000");
		}   //end if(!M.itis(psReAcc
		return altRec;
	}//end getAltPremium

	/**
	 * GIO plans keep the new sum. A sum that falls or stays the same scales the reinsured amount
	 * proportionally: old 1000, new 800 and reinsured 500 give 400. A rise adds the whole
	 * increase: 1000 to 1500 with 500 reinsured gives 1000.
	 */
	public String findNewNarRe(String planCode,String oldSum,String newSum,
			String oldNar)
	{
		if(PlanType.isReGIOPlan(planCode)) return M.setlen(newSum,10);
		String newNar;
		// compareTo is a string comparison, so the order is numeric only when both sums have the
		// same width.
		if(oldSum.compareTo(newSum)>=0)
		{
			newNar = M.multiply(newSum,oldNar,0);
			newNar = M.divide(newNar,oldSum,0);
		}
		else
		{
			// On an increase the full rise is added to the reinsured amount.
			newNar = M.subnum(newSum,oldSum);
			newNar = M.addnum(newNar,oldNar);
		}
		return M.setlen(newNar,10);
	}

	/**
	 * Upserts the rextended entry for this cession and code. RE and IE become SP, with speYear
	 * years and an expiry that many years after the effective date. Other codes get year 01 and
	 * altRec's expiry.
	 */
	public void writePU(Rtemp altRec, String userID, String altCode)
	{
			ex.set("cession",altRec.get("cession"));
			ex.set("code",altCode);
			// The date is advanced by adding speYear in the year digits; for example, 05 moves it
			// five years on.
			if (M.match(2,altCode,0,"RE",0) ||
				M.match(2,altCode,0,"IE",0)){
				ex.set("code","SP");
				ex.set("year",altRec.get("speYear"));
				ex.set("expireDate",M.addnum(altRec.get("effectiveDate"),"00"+altRec.get("speYear")+"0000"));
			}else{
				ex.set("year","01");
				ex.set("expireDate",altRec.get("expireDate"));
			}
			ex.set("effectiveDate",altRec.get("effectiveDate"));
			ex.set("reserve"," ");
			// The buffer is copied before equal(), which may reposition it, and that copy is what
			// gets inserted or updated.
			Record exrec = ex.copy();
			// The key is the cession plus the code, so a second change of the same code for a
			// cession replaces the first.
			if(! ex.equal(ex.get("cession")+ex.get("code")))
				ex.insert(M.ctoi(userID),exrec);
			else
				ex.update(M.ctoi(userID),exrec) ;
	}

	/**
	 * Writes an accident claim for a DM transaction. It does nothing when the accident total at
	 * dummy 40 to 47 is zero.
	 */
	public void claimAccident(TempFile altTrans, Rtemp altRec,String userID)
	throws AppException
	{
		// Returns before touching the claim buffer, so no claim is written.
		if(M.itis(altTrans.get("dummy").substring(40,48),'0')) return;
		clm.set("cession",altRec.get("cession"));
		clm.set("companyCode",altRec.get("companyCode"));
		clm.set("reType",altRec.get("reType"));
		clm.set("accountCode",altRec.get("accountCode"));
		clm.set("policyNo",altRec.get("policyNo"));
		clm.set("name",altRec.get("name"));
		clm.set("commencementDate",reins.get("effectiveDate"));
		clm.set("altCode",altTrans.get("cardCode").substring(1,3));
		clm.set("lastRwDate",
			ReinsFunction.findLastRenewal(reins.get("effectiveDate"),
				reins.get("lastPaid")));

		// The NARs on the claim start from the reinsured amounts.
		clm.set("narLife",altRec.get("reLife"));
		clm.set("narTerm",altRec.get("reTerm"));
		clm.set("narAcc",altRec.get("reTerm"));
		clm.set("reinsLife","0000000000");
		clm.set("reinsTerm","0000000000");
		if(M.itis(clm.get("premiumAcc"),'0')) return;
		clm.set("reinsAcc",altRec.get("narAcc"));
		clm.set("totalLife","0000000000");
		clm.set("totalTerm","0000000000");
		clm.set("totalAcc","0000000000");
		clm.set("transDate",this.workYear);
		clm.set("eventDate",altTrans.get("dummy").substring(0,8));
		clm.set("flagClaim",altTrans.get("dummy").substring(58,59));
		clm.set("deathType",altTrans.get("dummy").substring(57,58));
		clm.set("remark"," ");
		clm.set("totalAcc","00"+altTrans.get("dummy").substring(40,48));
		clm.set("narAcc",altRec.get("reAcc"));
		clm.set("reinsAcc",altRec.get("reAcc"));
		// The reinsured accident amount is reAcc times the percentage at 54 to 56, divided by 100;
		// for example, 2000 at 050 gives 1000.
		String amt = M.multiply(clm.get("reinsAcc"),
				altTrans.get("dummy").substring(54,57),0);
		amt = M.divide(amt,"100",0);
		clm.set("reinsAcc",M.setlen(amt,10));
		clm.set("causeNo",altTrans.get("dummy").substring(48,54));
		// The percentage is stored as given, three digits.
		clm.set("percentPaid",altTrans.get("dummy").substring(54,57));
		clm.set("status","P");
		if(!clm.insert(M.ctoi(userID)))
		throw new AppException(ReinsMsg.InsertError+": "
		+clm.get("cession")+" "+clm.get("companyCode")+" "
		+clm.get("altCode"));
	}

	/**
	 * Ends the term rider by zeroing every term field; callers then test reLife and reAcc to see
	 * whether anything remains.
	 */
	public void termEnd(Rtemp altRec)
	{
		altRec.set("sumTerm", "0000000000");
		altRec.set("psRetTerm",	"00000000");
		altRec.set("narSumTerm","0000000000");
		altRec.set("reTerm",	"0000000000" );
		altRec.set("narTerm",	"0000000000");
		altRec.set("premiumTerm",	"0000000000");
		altRec.set("extraPmTerm",	"0000000000");

	}

	/**
	 * Ends the accident rider by zeroing every accident field, including its premiums, so later
	 * pricing charges nothing for it.
	 */
	public void accidentEnd(Rtemp altRec)
	{
		altRec.set("sumAcc","0000000000");
		altRec.set("psRetAcc","00000000");
		altRec.set("narSumAcc","0000000000");
		altRec.set("reAcc",	"0000000000");
		altRec.set("narAcc",	"0000000000");
		altRec.set("premiumAcc",	"0000000000");
		altRec.set("extraPmAcc",	"0000000000");
	}

	/**
	 * Parks an LP transaction for a later run. The effective date and status come from dummy 0 to
	 * 7 and 8, which pendingToAlt writes back to AA in the same positions.
	 */
	public void writePendings(Record aaTrans,String userID)
	{
		pding.set("policyNo", aaTrans.get("policyNo"));
		pding.set("cardCode", aaTrans.get("cardCode"));
		pding.set("transDate", aaTrans.get("transDate"));
		pding.set("effectiveDate", aaTrans.get("dummy").substring(0,8));
		pding.set("expiredDate", "00000000");
		pding.set("sumLife", "00000000");
		pding.set("eventDate","00000000");
		pding.set("causeNo","000000");
		pding.set("deathType"," ");
		pding.set("year","0000");
		pding.set("status", aaTrans.get("dummy").substring(8, 9));
		pding.set("reserve"," ");
        pding.insert(M.ctoi(userID));
	}

	/**
	 * Returns the new retention, eight digits wide. It grows only when the sum rises, and is
	 * scaled by new over old when the sum falls; an unchanged sum keeps the old retention.
	 */
	public String findPsRetention(String oldSum,String newSum,
			String commencementDate,String xClass,String emRate,String retention,
			String oldPsRetention)throws Exception
	{
		String psRet = oldPsRetention;
		String retentionLimit="0" ;
		// On a rise, the treaty limit is fetched through the FindTreatyRetention search for the
		// commencement date, class and emRate.
		if(M.cmps(oldSum,newSum)<0)
		{
		Object[] o ={commencementDate,xClass,emRate};
		// The first value returned is the retention limit.
		Result rs = PublicRte.getResult("searchcunderwrite",
		"rte.search.underwrite.reinsurance.FindTreatyRetention",o);
		String[] s = (String[])rs.value();

		retentionLimit = s[0];
			// If the limit exceeds the retention already used, the spare is added. For example, a
			// limit of 1000 with 600 used leaves 400; if the sum rose by only 300, just 300 is
			// added to the old retention.
			if(M.cmps(M.setlen(retentionLimit,8),M.setlen(retention,8))>0)
			{
				psRet = M.subnum(retentionLimit,retention);
				String s1 = M.subnum(newSum,oldSum);
				if(M.cmps(M.setlen(psRet,10),s1)>0)// limited to the sum increase
				psRet = s1;
				// The addition is to this cession's own old retention, not to the total used.
				psRet = M.addnum(psRet,oldPsRetention);
			}
		}
		else if(M.cmps(oldSum,newSum)>0)
		{
			// On a fall the retention scales with the sum; for example, a retention of 200 with
			// the sum going from 1000 to 500 gives 100.
			psRet = M.multiply(newSum,oldPsRetention,0);
			psRet = M.divide(psRet,oldSum,0);
		}
		// The result is always fixed at eight characters.
		return M.setlen(psRet,8);
	}

	/**
	 * Zeroes all six premium fields; used when belowMinRate leaves nothing to price.
	 */
	public void initPremium(Rtemp altRec)
	{
		altRec.set("premiumLife","0000000000");
		altRec.set("extraPmLife","0000000000");
		altRec.set("premiumTerm","0000000000");
		altRec.set("extraPmTerm","0000000000");
		altRec.set("premiumAcc","0000000000");
		altRec.set("extraPmAcc","0000000000");
	}
	/**
	 * Copies every working field into the alt buffer for insertion.
	 */
	public void moveAltrec(Record altRec)
	{
		alt.set("companyCode",altRec.get("companyCode"));
		alt.set("cession",altRec.get("cession"));
		alt.set("sequence",altRec.get("sequence"));
		alt.set("reType",altRec.get("reType"));
		alt.set("accountCode",altRec.get("accountCode"));
		alt.set("policyNo",altRec.get("policyNo"));
		alt.set("planCode",altRec.get("planCode"));
		alt.set("effectiveDate",altRec.get("effectiveDate"));
		alt.set("commencementDate",altRec.get("commencementDate"));
		alt.set("expireDate",altRec.get("expireDate"));
		alt.set("name",altRec.get("name"));
		alt.set("birthDate",altRec.get("birthDate"));
		alt.set("insuredAge",altRec.get("insuredAge"));
		alt.set("occupation",altRec.get("occupation"));
		alt.set("sumLife",altRec.get("sumLife"));
		alt.set("sumTerm",altRec.get("sumTerm"));
		alt.set("sumAcc", altRec.get("sumAcc"));
		alt.set("psRetLife",altRec.get("psRetLife"));
		alt.set("psRetAcc",altRec.get("psRetAcc"));
		alt.set("psRetTerm",altRec.get("psRetTerm"));
		alt.set("narSumLife",altRec.get("narSumLife"));
		alt.set("narSumTerm",altRec.get("narSumTerm"));
		alt.set("narSumAcc",altRec.get("narSumAcc"));
		alt.set("reLife",altRec.get("reLife"));
		alt.set("reTerm",altRec.get("reTerm"));
		alt.set("reAcc",altRec.get("reAcc"));
		alt.set("narLife",altRec.get("narLife"));
		alt.set("narTerm",altRec.get("narTerm"));
		alt.set("narAcc",altRec.get("narAcc"));
		// Premiums and extra premiums are dotted to two decimals, the inverse of the undotted form
		// used during pricing.
		alt.set("premiumLife",M.endot(altRec.get("premiumLife"),2));
		alt.set("premiumTerm",M.endot(altRec.get("premiumTerm"),2));
		alt.set("premiumAcc",M.endot(altRec.get("premiumAcc"),2));
		alt.set("extraPmLife",M.endot(altRec.get("extraPmLife"),2));
		alt.set("extraPmTerm",M.endot(altRec.get("extraPmTerm"),2));
		alt.set("extraPmAcc",M.endot(altRec.get("extraPmAcc"),2));
		// emRate gets one decimal and the other rates two, matching the M.undot calls in initAlter
		// and rcToAlter.
		alt.set("emRate",M.endot(altRec.get("emRate"),1));
		alt.set("epLife",M.endot(altRec.get("epLife"),2));
		alt.set("epTerm",M.endot(altRec.get("epTerm"),2));
		alt.set("epYrLife",altRec.get("epYrLife"));
		alt.set("epYrTerm",altRec.get("epYrTerm"));
		alt.set("accTime",M.endot(altRec.get("accTime"),2));
		alt.set("accyear",altRec.get("accyear"));
		alt.set("speRate",M.endot(altRec.get("speRate"),2));
		alt.set("speYear",altRec.get("speYear"));
		alt.set("altCode",altRec.get("altCode"));
		alt.set("remark",altRec.get("remark"));
		alt.set("declineAcc",altRec.get("declineAcc"));
		alt.set("flagCB",altRec.get("flagCB"));
		alt.set("attainedAge",altRec.get("attainedAge"));
		alt.set("policyStatus",altRec.get("policyStatus"));
		alt.set("reserve",altRec.get("reserve"));
	}

	/**
	 * args[0] is the work period and args[1] the user id; both go straight to the constructor.
	 */
	public static void main(String[] args)
	{
		try
		{
			// Standard output is sent to a log file before the run, so the progress prints land
			// there.
			LogFile.setSLogFile(false,"commontable","/tmp/alter");//log System out
		}catch(Exception e){System.out.println("Cannot create log file");}

		// The whole run happens inside the constructor; the object is not kept.
		new ReadAlteration(args[0],args[1]);
	}
}
