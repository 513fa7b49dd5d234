/*
 * Collects claim history for one policy into in-memory vectors, one claim type at a time (weekly,
 * sr, dismem, health, pa). Each public search clears the vectors for its type and takes the
 * matching claim records from Claim. For each record it opens the month-named file set derived
 * from the receive date, then pulls the related accident, detail and reject rows by the composite
 * key policyNo + accidentDate + receiveDate. The acmFile, rejFile and eclmFile fields and the
 * vAcm, vEclm and vRej vectors are shared by every type, so a search of one type empties what an
 * earlier search of another type left there. Results are read back afterwards through the getters,
 * which hand out the live vectors.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

public class GetClaimData {

    /*
     * get record
     */
    private Record rEclm, rAcm, rRwk, rDis, rRsp, rRpa, rRsr;

    /*
     * get record file
     */
    private Mrecord eclmFile, acmFile, rwkFile, ewkFile, disFile, rdsFile, rspFile, espFile, vspFile, rpaFile, rbbFile, rejFile, voiFile, rsrFile;

    /*
     * search vector
     */
    private Vector vRmo = new Vector();

    /*
     * get to vector
     */
    private Vector vEclm = new Vector();
    /**
     * Holds one accident record per distinct policyNo + accidentDate + receiveDate key within a
     * search; getOacmToVector scans it before adding so the same key is never added twice.
     */
    private Vector vAcm = new Vector();
    private Vector vRwk = new Vector();
    private Vector vEwk = new Vector();
    private Vector vDis = new Vector();
    private Vector vRds = new Vector();
    private Vector vRsp = new Vector();
    private Vector vEsp = new Vector();
    private Vector vVsp = new Vector();
    /**
     * Bone rows for the pa search; getBonePaToVector also scans this vector to decide whether a
     * key has already been loaded.
     */
    private Vector vRpa = new Vector();
    private Vector vRbb = new Vector();
    private Vector vHis = new Vector();
    /**
     * Holds at most one reject row per claim record, looked up with the claim type's process
     * number appended to the key.
     */
    private Vector vRej = new Vector();
    private Vector vRsr = new Vector();

    /*
     * constructor
     */
    public GetClaimData() {
    }

    /*
     * get record by policy no
     */
    public boolean searchWeeklyByPolicyNo(String aPolicyNo, String aDateRange1, String aDateRange2) {
        // Clearing first means the vectors describe only this call; vectors handed out earlier by
        // the getters are the same objects and are emptied too.
        clearWeeklyVector();
        System.out.println("GetWeeklyByPolicyNo");
        vRmo = Claim.searchOweeklyByPolicyNo(aPolicyNo, "999999999", aDateRange1, aDateRange2);
        boolean isOpenFile = false;
        String tYYMM = "";
        for (int i = 0; i < vRmo.size(); i++) {
            rRwk = (Record) vRmo.elementAt(i);
            // substring(2, 6) takes characters 2 to 5 of receiveDate, e.g. "abcdefgh" gives
            // "cdef", which names the month file set; the set is reopened only when this value
            // differs from the previous record's, so records grouped by that value open each set
            // once.
            if (tYYMM.compareTo(rRwk.get("receiveDate").substring(2, 6)) != 0) {
                tYYMM = rRwk.get("receiveDate").substring(2, 6);
                // isOpenFile prevents a close before the first open; the previous month's files
                // must be closed here because the next open reassigns the same fields.
                if (isOpenFile) {
                    closeWeeklyFile();
                }
                openWeeklyFile(tYYMM);
                isOpenFile = true;
            }
            // The accident row is loaded first and deduplicated, so vAcm gets one entry per key
            // even when several claim records share it.
            getOacmToVector(rRwk.get("policyNo"), rRwk.get("accidentDate"), rRwk.get("receiveDate"));
            vEclm.addElement(getEclmRecord());
            vRwk.addElement(rRwk.copy());
            getEweeklyToVector(rRwk.get("policyNo"), rRwk.get("accidentDate"), rRwk.get("receiveDate"));
            // "01" is the weekly process number in the reject key; dismem uses "02", health "03",
            // pa "04" and sr "05".
            getRejectToVector(rRwk.get("policyNo"), rRwk.get("accidentDate"), rRwk.get("receiveDate"), "01");
        }
        // With an empty result no month set was opened by the loop; closeFile skips null fields.
        closeWeeklyFile();
        // True when Claim returned at least one record, whether or not any related rows were found
        // in the month files.
        return vRmo.size() != 0;
    }

    /**
     * Same month-switching flow as searchWeeklyByPolicyNo, but sr has no detail rows: only the
     * accident row, the claim record and its reject row (process "05") are collected.
     */
    public boolean searchSrByPolicyNo(String aPolicyNo, String aDateRange1, String aDateRange2) {
        clearSrVector();
        vRmo = Claim.searchSrByPolicyNo(aPolicyNo, M.clears('9', 8), aDateRange1, aDateRange2);
        boolean isOpenFile = false;
        String tYYMM = "";
        for (int i = 0; i < vRmo.size(); i++) {
            rRsr = (Record) vRmo.elementAt(i);
            if (tYYMM.compareTo(rRsr.get("receiveDate").substring(2, 6)) != 0) {
                tYYMM = rRsr.get("receiveDate").substring(2, 6);
                if (isOpenFile) {
                    closeSrFile();
                }
                openSrFile(tYYMM);
                isOpenFile = true;
            }
            getOacmToVector(rRsr.get("policyNo"), rRsr.get("accidentDate"), rRsr.get("receiveDate"));
            vRsr.addElement(rRsr.copy());
            getRejectToVector(rRsr.get("policyNo"), rRsr.get("accidentDate"), rRsr.get("receiveDate"), "05");
        }
        closeSrFile();
        return vRmo.size() != 0;
    }

    /*
     * get dismem by policy no
     */
    public boolean searchDismemByPolicyNo(String aPolicyNo, String aDateRange1, String aDateRange2) {
        // Besides the accident and reject rows (process "02"), the dismem search collects detail
        // rows through getRdismemToVector.
        clearDismemVector();
        vRmo = Claim.searchOdismemByPolicyNo(aPolicyNo, M.clears('9', 8), aDateRange1, aDateRange2);
        boolean isOpenFile = false;
        String tYYMM = "";
        for (int i = 0; i < vRmo.size(); i++) {
            rDis = (Record) vRmo.elementAt(i);
            if (tYYMM.compareTo(rDis.get("receiveDate").substring(2, 6)) != 0) {
                tYYMM = rDis.get("receiveDate").substring(2, 6);
                if (isOpenFile) {
                    closeDismemFile();
                }
                openDismemFile(tYYMM);
                isOpenFile = true;
            }
            getOacmToVector(rDis.get("policyNo"), rDis.get("accidentDate"), rDis.get("receiveDate"));
            vDis.addElement(rDis.copy());
            getRdismemToVector(rDis.get("policyNo"), rDis.get("accidentDate"), rDis.get("receiveDate"));
            getRejectToVector(rDis.get("policyNo"), rDis.get("accidentDate"), rDis.get("receiveDate"), "02");
        }
        closeDismemFile();
        return vRmo.size() != 0;
    }

    /*
     * get health by policy no
     */
    public boolean searchHealthByPolicyNo(String aPolicyNo, String aDateRange1, String aDateRange2) {
        // Health collects two kinds of detail: every oesp row for the key and a single ovsp row
        // when one matches exactly; the reject process is "03".
        clearHealthVector();
        vRmo = Claim.searchHealthByPolicyNo(aPolicyNo, M.clears('9', 8), aDateRange1, aDateRange2);
        boolean isOpenFile = false;
        String tYYMM = "";
        for (int i = 0; i < vRmo.size(); i++) {
            rRsp = (Record) vRmo.elementAt(i);
            if (tYYMM.compareTo(rRsp.get("receiveDate").substring(2, 6)) != 0) {
                tYYMM = rRsp.get("receiveDate").substring(2, 6);
                if (isOpenFile) {
                    closeHealthFile();
                }
                openHealthFile(tYYMM);
                isOpenFile = true;
            }
            getOacmToVector(rRsp.get("policyNo"), rRsp.get("accidentDate"), rRsp.get("receiveDate"));
            vRsp.addElement(rRsp.copy());
            getEhealthToVector(rRsp.get("policyNo"), rRsp.get("accidentDate"), rRsp.get("receiveDate"));
            getViphealthToVector(rRsp.get("policyNo"), rRsp.get("accidentDate"), rRsp.get("receiveDate"));
            getRejectToVector(rRsp.get("policyNo"), rRsp.get("accidentDate"), rRsp.get("receiveDate"), "03");
        }
        closeHealthFile();
        return vRmo.size() != 0;
    }

    /*
     * get pa by policy no
     */
    public boolean searchPaByPolicyNo(String aPolicyNo, String aDateRange1, String aDateRange2) {
        // PA detail rows come from getBonePaToVector, which skips keys already loaded into vRbb;
        // the reject process is "04".
        clearPaVector();
        vRmo = Claim.searchPaByPolicyNo(aPolicyNo, M.clears('9', 8), aDateRange1, aDateRange2);
        boolean isOpenFile = false;
        String tYYMM = "";
        for (int i = 0; i < vRmo.size(); i++) {
            rRpa = (Record) vRmo.elementAt(i);
            if (tYYMM.compareTo(rRpa.get("receiveDate").substring(2, 6)) != 0) {
                tYYMM = rRpa.get("receiveDate").substring(2, 6);
                if (isOpenFile) {
                    closePaFile();
                }
                openPaFile(tYYMM);
                isOpenFile = true;
            }
            getOacmToVector(rRpa.get("policyNo"), rRpa.get("accidentDate"), rRpa.get("receiveDate"));
            vRpa.addElement(rRpa.copy());
            getBonePaToVector(rRpa.get("policyNo"), rRpa.get("accidentDate"), rRpa.get("receiveDate"));
            getRejectToVector(rRpa.get("policyNo"), rRpa.get("accidentDate"), rRpa.get("receiveDate"), "04");
        }
        closePaFile();
        return vRmo.size() != 0;
    }

    /**
     * / private methods /* get acm record; when not found, set the key fields only
     */
    private boolean getOacmyymmFile(String aPolicyNo, String aAccidentDate, String aReceiveDate) {
        boolean found = true;
        // When no row matches the exact key, only the three key fields are set on the file buffer
        // before copying, so rAcm still carries the key; getOacmToVector ignores the returned flag
        // and adds rAcm either way.
        if (!acmFile.equal(aPolicyNo + aAccidentDate + aReceiveDate)) {
            acmFile.set("policyNo", aPolicyNo);
            acmFile.set("accidentDate", aAccidentDate);
            acmFile.set("receiveDate", aReceiveDate);
            found = false;
        }
        rAcm = acmFile.copy();
        return found;
    }

    /**
     * / sr vector /
     */
    public Vector getSrVector() {
        return vRsr;
    }

    /*
     * put oacm record to vector & check duplicate
     */
    private void getOacmToVector(String aPolicyNo, String aAccidentDate, String aReceiveDate) {
        Record tAcmRecord = null;
        boolean tIsDuplicate = false;
        // Linear scan of vAcm, so the cost grows with the number of keys already collected in this
        // search.
        for (int i = 0; i < vAcm.size(); i++) {
            tAcmRecord = (Record) vAcm.elementAt(i);
            if (aPolicyNo.compareTo(tAcmRecord.get("policyNo")) == 0 && aAccidentDate.compareTo(tAcmRecord.get("accidentDate")) == 0
                    && aReceiveDate.compareTo(tAcmRecord.get("receiveDate")) == 0) {
                tIsDuplicate = true;
                break;
            }
        }
        if (!tIsDuplicate) {
            getOacmyymmFile(aPolicyNo, aAccidentDate, aReceiveDate);
            // getOacmRecord returns rAcm, which getOacmyymmFile has just filled.
            vAcm.addElement(getOacmRecord());
        }
    }

    /*
     * put eweekly record to vector
     */
    private void getEweeklyToVector(String aPolicyNo, String aAccidentDate, String aReceiveDate) {
        // great is called with the concatenated key, and the loop continues only while all three
        // key fields still equal the arguments, so it collects the rows for this key and stops at
        // the first row of another key or when next reports no more rows.
        boolean tState = ewkFile.great(aPolicyNo + aAccidentDate + aReceiveDate);
        while (tState && aPolicyNo.compareTo(ewkFile.get("policyNo")) == 0 && aAccidentDate.compareTo(ewkFile.get("accidentDate")) == 0
                && aReceiveDate.compareTo(ewkFile.get("receiveDate")) == 0) {
            vEwk.addElement(ewkFile.copy());
            tState = ewkFile.next();
        }
    }

    /*
     * put rdismem record to vector
     */
    private void getRdismemToVector(String aPolicyNo, String aAccidentDate, String aReceiveDate) {
        boolean tState = rdsFile.great(aPolicyNo + aAccidentDate + aReceiveDate);
        while (tState && aPolicyNo.compareTo(rdsFile.get("policyNo")) == 0 && aAccidentDate.compareTo(rdsFile.get("accidentDate")) == 0
                && aReceiveDate.compareTo(rdsFile.get("receiveDate")) == 0) {
            // Rows for which M.itis finds riderPay to be '0' are not added, but the scan still
            // moves on to the next row.
            if (!M.itis(rdsFile.get("riderPay"), '0'))
                vRds.addElement(rdsFile.copy());
            tState = rdsFile.next();
        }
    }

    /*
     * put ehealth record to vector
     */
    private void getEhealthToVector(String aPolicyNo, String aAccidentDate, String aReceiveDate) {
        // Collects every oesp row for the key with the same great/next walk as getEweeklyToVector.
        boolean tState = espFile.great(aPolicyNo + aAccidentDate + aReceiveDate);
        while (tState && aPolicyNo.compareTo(espFile.get("policyNo")) == 0 && aAccidentDate.compareTo(espFile.get("accidentDate")) == 0
                && aReceiveDate.compareTo(espFile.get("receiveDate")) == 0) {
            vEsp.addElement(espFile.copy());
            tState = espFile.next();
        }
    }

    /*
     * putvipealth record to vector
     */
    private void getViphealthToVector(String aPolicyNo, String aAccidentDate, String aReceiveDate) {
        // Exact match only, so at most one ovsp row is added per call.
        if (vspFile.equal(aPolicyNo + aAccidentDate + aReceiveDate))
            vVsp.addElement(vspFile.copy());
    }

    /*
     * put bone record to vector
     */
    private void getBonePaToVector(String aPolicyNo, String aAccidentDate, String aReceiveDate) {
        Record tBoneRecord = null;
        boolean tIsDuplicate = false;
        // If vRbb already has a row with this key, the file scan is skipped; a key with no orbb
        // rows leaves nothing in vRbb and is scanned again on later calls.
        for (int i = 0; i < vRbb.size(); i++) {
            tBoneRecord = (Record) vRbb.elementAt(i);
            if (aPolicyNo.compareTo(tBoneRecord.get("policyNo")) == 0 && aAccidentDate.compareTo(tBoneRecord.get("accidentDate")) == 0
                    && aReceiveDate.compareTo(tBoneRecord.get("receiveDate")) == 0) {
                tIsDuplicate = true;
                break;
            }
        }
        if (!tIsDuplicate) {
            boolean tState = rbbFile.great(aPolicyNo + aAccidentDate + aReceiveDate);
            while (tState && aPolicyNo.compareTo(rbbFile.get("policyNo")) == 0 && aAccidentDate.compareTo(rbbFile.get("accidentDate")) == 0
                    && aReceiveDate.compareTo(rbbFile.get("receiveDate")) == 0) {
                vRbb.addElement(rbbFile.copy());
                tState = rbbFile.next();
            }
        }
    }

    /*
     * putreject record to vector
     */
    private void getRejectToVector(String aPolicyNo, String aAccidentDate, String aReceiveDate, String aProcessNo) {
        // Appending the process number lets each claim type find only its own reject row; exact
        // match adds at most one row per call.
        if (rejFile.equal(aPolicyNo + aAccidentDate + aReceiveDate + aProcessNo))
            vRej.addElement(rejFile.copy());
    }

    /**
     * / open & close set file with yy_mm /
     */

    /*
     * open weekly set file with first yy_mm
     */
    public void openWeeklyFile(String aYYMM) {
        // File names are a prefix, the four-character month string and "@cclaim"; each open
        // reassigns the field, so the previous set must be closed first, as the search loops do.
        rwkFile = Masic.opens("orwk" + aYYMM + "@cclaim");
        ewkFile = Masic.opens("oewk" + aYYMM + "@cclaim");
        acmFile = Masic.opens("oacm" + aYYMM + "@cclaim");
        rejFile = Masic.opens("rejordo" + aYYMM + "@cclaim");
        eclmFile = Masic.opens("eclm" + aYYMM + "@cclaim");
    }

    /*
     * open dismem set file with first yy_mm
     */
    public void openDismemFile(String aYYMM) {
        disFile = Masic.opens("odis" + aYYMM + "@cclaim");
        rdsFile = Masic.opens("ords" + aYYMM + "@cclaim");
        acmFile = Masic.opens("oacm" + aYYMM + "@cclaim");
        rejFile = Masic.opens("rejordo" + aYYMM + "@cclaim");
        eclmFile = Masic.opens("eclm" + aYYMM + "@cclaim");
    }

    /*
     * open health set file with first yy_mm
     */
    public void openHealthFile(String aYYMM) {
        rspFile = Masic.opens("orsp" + aYYMM + "@cclaim");
        espFile = Masic.opens("oesp" + aYYMM + "@cclaim");
        vspFile = Masic.opens("ovsp" + aYYMM + "@cclaim");
        acmFile = Masic.opens("oacm" + aYYMM + "@cclaim");
        rejFile = Masic.opens("rejordo" + aYYMM + "@cclaim");
        eclmFile = Masic.opens("eclm" + aYYMM + "@cclaim");
    }

    /*
     * open sr set file with first yy_mm
     */
    public void openSrFile(String aYYMM) {
        rsrFile = Masic.opens("orsr" + aYYMM + "@cclaim");
        acmFile = Masic.opens("oacm" + aYYMM + "@cclaim");
        rejFile = Masic.opens("rejordo" + aYYMM + "@cclaim");
        eclmFile = Masic.opens("eclm" + aYYMM + "@cclaim");
    }

    /*
     * open pa set file with first yy_mm
     */
    public void openPaFile(String aYYMM) {
        rpaFile = Masic.opens("orpa" + aYYMM + "@cclaim");
        rbbFile = Masic.opens("orbb" + aYYMM + "@cclaim");
        acmFile = Masic.opens("oacm" + aYYMM + "@cclaim");
        rejFile = Masic.opens("rejordo" + aYYMM + "@cclaim");
        eclmFile = Masic.opens("eclm" + aYYMM + "@cclaim");
    }

    /*
     * close weekly set file
     */
    void closeWeeklyFile() {
        // Each field takes the null returned by closeFile, so a field closed here is null
        // afterwards and closing it again does nothing.
        rwkFile = closeFile(rwkFile);
        ewkFile = closeFile(ewkFile);
        acmFile = closeFile(acmFile);
        rejFile = closeFile(rejFile);
        eclmFile = closeFile(eclmFile);
    }

    /*
     * close sr set file
     */
    void closeSrFile() {
        rsrFile = closeFile(rsrFile);
        acmFile = closeFile(acmFile);
        rejFile = closeFile(rejFile);
        eclmFile = closeFile(eclmFile);
    }

    /*
     * close dismem set file
     */
    void closeDismemFile() {
        disFile = closeFile(disFile);
        rdsFile = closeFile(rdsFile);
        acmFile = closeFile(acmFile);
        rejFile = closeFile(rejFile);
        eclmFile = closeFile(eclmFile);
    }

    /*
     * close health set file
     */
    void closeHealthFile() {
        rspFile = closeFile(rspFile);
        espFile = closeFile(espFile);
        vspFile = closeFile(vspFile);
        acmFile = closeFile(acmFile);
        rejFile = closeFile(rejFile);
        eclmFile = closeFile(eclmFile);
    }

    /*
     * close pa set file
     */
    void closePaFile() {
        rpaFile = closeFile(rpaFile);
        rbbFile = closeFile(rbbFile);
        acmFile = closeFile(acmFile);
        rejFile = closeFile(rejFile);
        eclmFile = closeFile(eclmFile);
    }

    /*
     * close one file when open
     */
    private Mrecord closeFile(Mrecord aFile) {
        // Null means not opened or already closed; returning null lets callers clear their field
        // in the same statement.
        if (aFile != null)
            aFile.close();
        return null;
    }

    /*
     * close all set file
     */
    void clearAll() {
    }

    /*
     * clear weekly vector
     */
    public void clearWeeklyVector() {
        // removeAllElements empties the existing Vector objects instead of replacing them, so
        // references obtained from the getters see the change.
        vEclm.removeAllElements();
        vAcm.removeAllElements();
        vRwk.removeAllElements();
        vEwk.removeAllElements();
        vRej.removeAllElements();
    }

    /*
     * clear dismem vector
     */
    public void clearDismemVector() {
        vEclm.removeAllElements();
        vAcm.removeAllElements();
        vDis.removeAllElements();
        vRds.removeAllElements();
        vRej.removeAllElements();
        vHis.removeAllElements();
    }

    /*
     * clear health vector
     */
    public void clearHealthVector() {
        vEclm.removeAllElements();
        vAcm.removeAllElements();
        vRsp.removeAllElements();
        vEsp.removeAllElements();
        vVsp.removeAllElements();
        vRej.removeAllElements();
    }

    /*
     * clear sr vector
     */
    public void clearSrVector() {
        vEclm.removeAllElements();
        vAcm.removeAllElements();
        vRsr.removeAllElements();
        vRej.removeAllElements();
        vHis.removeAllElements();
    }

    /*
     * clear pa vector
     */
    public void clearPaVector() {
        vEclm.removeAllElements();
        vAcm.removeAllElements();
        vRpa.removeAllElements();
        vRbb.removeAllElements();
        vRej.removeAllElements();
        vHis.removeAllElements();
    }

    /**
     * / eclm record /
     */
    public Record getEclmRecord() {
        return rEclm;
    }

    /**
     * / oacm / oacmyymm record /
     */
    public Record getOacmRecord() {
        return rAcm;
    }

    /**
     * / eclm vector /
     */
    public Vector getEclmVector() {
        // Returns the live vector, not a copy; the next search that clears it also empties what
        // the caller holds.
        return vEclm;
    }

    /**
     * / oacm vector / oacmyymm vector /
     */
    public Vector getOacmVector() {
        return vAcm;
    }

    /**
     * / weekly vector /
     */
    public Vector getRweeklyVector() {
        return vRwk;
    }

    public Vector getEweeklyVector() {
        return vEwk;
    }

    /**
     * / dis vector /
     */
    public Vector getDismemVector() {
        return vDis;
    }

    public Vector getRdismemVector() {
        return vRds;
    }

    /**
     * / health vector /
     */
    public Vector getHealthVector() {
        return vRsp;
    }

    public Vector getEHealthVector() {
        return vEsp;
    }

    public Vector getVipHealthVector() {
        return vVsp;
    }

    /**
     * / pa vector /
     */
    public Vector getPaVector() {
        return vRpa;
    }

    public Vector getBonePaVector() {
        return vRbb;
    }

    /**
     * / reject vector /
     */
    public Vector getRejectVector() {
        // Every clear method empties vRej, so it holds only the reject rows of the last search.
        return vRej;
    }
}
