package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.DMUtility;

public class ProcessCounterService extends Mrte {
    Mrecord dmcs, csseq;
    String tfield[] = { "channelCode", "sysDate", "payCode", "policyNo", "referenceNo1", "referenceNo2", "firstName",
            "lastName", "amountTL", "amountCS", "planCode", "checkStatus", "payDate", "payStatus", "mobilePhone",
            "saveFlage", "remark", "smsStatus", "checkSave", "index" };
    int tlen[] = { 3, 8, 17, 8, 8, 8, 30, 30, 9, 9, 4, 1, 8, 1, 10, 1, 100, 1, 1, 4 };

    public boolean paramOK(Object object) {
        return CheckParam.checkObjectArray(object, 4);
    }

    public Object result(Object object) throws Exception {
        Object objAry[] = (Object[]) object;
        String option = (String) objAry[0];
        String userId = (String) objAry[1];
        String userCode = (String) objAry[3];

        // Both files are reopened on every call; several methods below reopen dmcs again before
        // using it.
        dmcs = CFile.opens("dmcounterservice@cunderwrite");
        csseq = CFile.opens("paycodeseq@cunderwrite");

        System.out.println("option : " + option);
        // Only the first character of option is tested; anything from 1 to 8 is dispatched and any
        // other value returns 2.
        if (option.charAt(0) == '1') { // processPayment
            return processPayment((Vector<?>) objAry[2], userCode);
        } else if (option.charAt(0) == '2') { // getDetailPayment
            return getDetailPayment((Vector<?>) objAry[2]);
        } else if (option.charAt(0) == '3') {
            return getDetailByPayDate((String) objAry[2], userCode);
        } else if (option.charAt(0) == '4') { // updateSaveText
            return updateSaveText((Vector<?>) objAry[2]);
        } else if (option.charAt(0) == '5') { // getDetailBySysDate
            return getDetailBySysDate((String) objAry[2], userCode);
        } else if (option.charAt(0) == '6') { // processRePayment
            return processRePayment((Vector<?>) objAry[2]);
        } else if (option.charAt(0) == '7') { // updateRemark
            String payCode = (String) objAry[2];
            // The user code is passed as the remark text.
            return new Boolean(updateRemark(payCode, userCode));
        } else if (option.charAt(0) == '8') { // insert dmAllow
            String str[] = (String[]) objAry[2];
            // userCode is passed in the type position and userId in the user position.
            insertDMAllow(str[0], str[1], userCode, userId, str[2], str[3]);
            return "";
        } else {
            return new Integer(2);
        }

    }

    void insertDMAllow(String referenceNo1, String referenceNo2, String type, String userId, String comment,
            String channelCode) throws Exception {
        int rc = 0;

        Mrecord dmRsu = CFile.opens("dmallownewcase@cunderwrite");

        // The key is referenceNo1 and referenceNo2, each padded to 8, followed by type; an
        // existing row makes the method throw instead of inserting.
        if (dmRsu.equal(TextUtility.fillString(referenceNo1, 8, false)
                + TextUtility.fillString(referenceNo2, 8, false) + type)) {
            throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00ab\u00d3\u00e9"));
        }

        dmRsu.set("referenceNo1", referenceNo1);
        dmRsu.set("referenceNo2", referenceNo2);
        dmRsu.set("channelCode", channelCode);
        dmRsu.set("type", type);
        dmRsu.set("comment", comment);
        dmRsu.set("userID", userId);

        if (dmRsu.insert() == false)
            throw new Exception("not insert error : " + dmRsu.lastError());

    }

    boolean updateRemark(String payCode, String remark) throws Exception {

        int rc = 0;
        System.out.println("updateRemark " + payCode + " " + remark);
        dmcs.start(1);
        if (dmcs.equal(payCode)) {
            dmcs.set("remark", remark);
            return dmcs.update();
        } else {
            throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 payCode "));
        }

    }

    /**
     * Only the first element of vData is used. It creates a new unpaid row whose amount is the
     * outstanding balance.
     */
    Vector processRePayment(Vector<?> vData) throws Exception {
        System.out.println("processRePayment");
        Vector<byte[]> vret = new Vector<byte[]>();
        TempFile tmp = new TempFile(tfield, tlen);
        String newPayCode;
        dmcs.start(1);
        Record trec = tmp.tempRecord();
        trec.putBytes((byte[]) vData.elementAt(0));
        // gen payCode
        newPayCode = getPayCode(DateInfo.sysDate(), trec.get("channelCode"));
        System.out.println("newPayCode : " + newPayCode);

        dmcs.set("channelCode", trec.get("channelCode"));
        dmcs.set("sysDate", trec.get("sysDate"));
        dmcs.set("payCode", newPayCode);
        dmcs.set("policyNo", trec.get("policyNo"));
        dmcs.set("referenceNo1", trec.get("referenceNo1"));
        dmcs.set("referenceNo2", trec.get("referenceNo2"));
        dmcs.set("firstName", trec.get("firstName"));
        dmcs.set("lastName", trec.get("lastName"));
        dmcs.set("premium", trec.get("amountTL"));
        // Outstanding amount is amountTL minus amountCS, padded to 9; e.g. 001000000 - 000400000
        // gives 000600000.
        dmcs.set("amountTL", M.setlen(M.subnum(trec.get("amountTL"), trec.get("amountCS")), 9));
        dmcs.set("amountCS", "000000000"); // set zero
        dmcs.set("planCode", trec.get("planCode"));
        dmcs.set("checkStatus", trec.get("checkStatus"));
        dmcs.set("payDate", "00000000"); // set zero
        dmcs.set("payStatus", "N"); // set N no pay
        dmcs.set("mobilePhone", trec.get("mobilePhone"));
        dmcs.set("saveFlage", "N");
        dmcs.set("remark", trec.get("remark").trim());

        if (dmcs.insert()) {
            trec.set("payCode", newPayCode);
            trec.set("amountTL", dmcs.get("amountTL"));
            trec.set("amountCS", dmcs.get("amountCS"));
            trec.set("payDate", dmcs.get("payDate"));
            trec.set("payStatus", dmcs.get("payStatus"));
            trec.set("saveFlage", dmcs.get("saveFlage"));
            vret.add(trec.getBytes());
            return vret;
        } else {
            throw new Exception("not insert dmcounterservice@cunderwrite : " + dmcs.lastError());
        }

    }

    Vector processPayment(Vector<?> vData, String userCode) throws Exception {

        System.out.println("in processPayment vData.size = " + vData.size());
        Vector<byte[]> vret = new Vector<byte[]>();
        String tfield[] = { "referenceNo1", "referenceNo2", "planCode", "firstName", "lastName", "idNo", "creditNo",
                "holder_firstName", "holder_lastName", "expiryDate", "amount", "mode", "sex", "birthDate",
                "channelCode", "planType", "sum", "mobilePhone", "spouse", "periodOfPayment", "class", "paymentType",
                "checkStatus", "sysDate", "policyNo", "payStatus", "payDate", "payCode", "remark" };
        int tlen[] = { 8, 8, 4, 30, 30, 13, 16, 30, 30, 4, 9, 1, 1, 8, 3, 1, 9, 10, 1, 2, 1, 1, 1, 8, 8, 1, 8, 17,
                100 };
        TempFile tmp = new TempFile(tfield, tlen);
        String ref;
        dmcs.start(2);
        System.out.println("before for ");
        for (int i = 0; i < vData.size(); i++) {
            Record trec = tmp.tempRecord();
            trec.putBytes((byte[]) vData.elementAt(i));
            ref = DMUtility.filledFullString(trec.get("referenceNo1"), 8)
                    + DMUtility.filledFullString(trec.get("referenceNo2"), 8);

            // Key 2 is referenceNo1+referenceNo2 followed by the pay code; the all-nines suffix
            // positions on the last record for this reference pair, and the field comparisons
            // reject a neighbouring pair.
            if (dmcs.equalLess(ref + "99999999999999999") && dmcs.get("referenceNo1").equals(trec.get("referenceNo1"))
                    && dmcs.get("referenceNo2").equals(trec.get("referenceNo2"))) {
                System.out.println("dup");
                // A payDate that is blank or all zeros counts as unpaid, so the existing pay code
                // is reused instead of a new one being generated.
                if (dmcs.get("payDate").trim().length() == 0 || M.itis(dmcs.get("payDate"), '0') == true) {
                    // existing record not paid yet
                    trec.set("payCode", dmcs.get("payCode"));
                    trec.set("remark", dmcs.get("remark"));
                } else { // dmcs paid
                    trec.set("payDate", dmcs.get("payDate"));
                    trec.set("payStatus", dmcs.get("payStatus"));
                    trec.set("remark", dmcs.get("remark"));
                    // "D" marks a reference pair that has already been paid.
                    trec.set("checkStatus", "D");

                }
                System.out.println("rec status : " + trec.get("checkStatus") + "  remark : " + trec.get("remark"));
                vret.add(trec.getBytes());
            } else {
                dmcs.set("channelCode", trec.get("channelCode"));
                dmcs.set("sysDate", trec.get("sysDate"));
                // A new pay code also advances the sequence in paycodeseq, even if the insert
                // below fails.
                dmcs.set("payCode", getPayCode(trec.get("sysDate"), trec.get("channelCode")));
                dmcs.set("policyNo", trec.get("policyNo"));
                dmcs.set("referenceNo1", trec.get("referenceNo1"));
                dmcs.set("referenceNo2", trec.get("referenceNo2"));
                dmcs.set("firstName", trec.get("firstName"));
                dmcs.set("lastName", trec.get("lastName"));
                dmcs.set("amountTL", trec.get("amount"));
                dmcs.set("premium", trec.get("amount"));
                dmcs.set("amountCS", "000000000"); // set zero
                dmcs.set("planCode", trec.get("planCode"));
                dmcs.set("checkStatus", trec.get("checkStatus"));
                dmcs.set("payDate", "00000000"); // set zero
                dmcs.set("payStatus", "N"); // set N no pay
                dmcs.set("mobilePhone", trec.get("mobilePhone"));
                dmcs.set("saveFlage", "N");
                dmcs.set("remark", "");
                // The insert result is not checked; the pay code is copied back to trec from dmcs
                // regardless.
                dmcs.insert();
                trec.set("payCode", dmcs.get("payCode"));
                vret.add(trec.getBytes());
            }
        }
        return vret;

    }

    // builds a 17-digit pay code plus a 2-digit check value
    String getPayCode(String sysDate, String channelCode) {
        int i;
        String ptc, seqNo;
        seqNo = getSeq(sysDate, channelCode);

        // Channel 905 maps to 1, 919 to 2, any other channel to 3.
        if (channelCode.compareTo("905") == 0)
            ptc = "1";
        else if (channelCode.compareTo("919") == 0)
            ptc = "2";
        else
            ptc = "3";

        // sysDate is read as eight characters, digits 3-4 and 5-8 are taken by position, so it
        // must be at least 8 long. seqNo must be at least 3 characters.
        String ii[] = { "1", "0", // ตำแหน่งที่ 1-2
                "7", "0", // ตำแหน่งที่ 3-4
                "3", sysDate.substring(4, 5), // ตำแหน่งที่ 5-6
                sysDate.substring(5, 6), sysDate.substring(6, 7), // ตำแหน่งที่ 7-8
                sysDate.substring(7, 8), sysDate.substring(2, 3), // ตำแหน่งที่ 9-10
                sysDate.substring(3, 4), seqNo.substring(0, 1), // ตำแหน่งที่ 11-12
                seqNo.substring(1, 2), // ตำแหน่งที่ 13
                seqNo.substring(2), // ตำแหน่งที่ 14
                ptc, // ตำแหน่งที่ 15
                "", // ตำแหน่งที่ 16
                "" // ตำแหน่งที่ 17
        };
        // Weights repeat 7,5,3 across the fifteen filled positions; the last two positions are
        // empty strings and get no weight.
        String jj[] = { M.multiply(ii[0], "7", 0), M.multiply(ii[1], "5", 0), M.multiply(ii[2], "3", 0),
                M.multiply(ii[3], "7", 0), M.multiply(ii[4], "5", 0), M.multiply(ii[5], "3", 0),
                M.multiply(ii[6], "7", 0), M.multiply(ii[7], "5", 0), M.multiply(ii[8], "3", 0),
                M.multiply(ii[9], "7", 0), M.multiply(ii[10], "5", 0), M.multiply(ii[11], "3", 0),
                M.multiply(ii[12], "7", 0), M.multiply(ii[13], "5", 0), M.multiply(ii[14], "3", 0) };

        String ss = "";
        for (i = 0; i < jj.length; i++)
            ss = M.addnum(ss, jj[i]);
        // Check value is (digit sum mod 10) * 7 + 11, so it lies between 11 and 74 and always
        // fills the two characters; e.g. weighted sum 123 gives 3*7+11 = 32.
        String check = M.addnum(M.multiply(M.itoc(M.ctoi(ss) % 10), "7", 0), "11", 0);

        ss = "";
        for (i = 0; i < ii.length; i++)
            ss += ii[i];

        return ss + M.setlen(check, 2);
    }

    /**
     * Per sysDate and outsource, the first call stores "002" and returns "001"; later calls
     * increment and return the stored value, padded to 3 characters.
     */
    String getSeq(String sysDate, String outsource) {
        // check increase sequence code (Seq No)
        // if dup
        if (csseq.equal(sysDate + outsource)) {
            // The increment is written back before returning, so two calls on the same key never
            // hand out the same number.
            csseq.set("seqNo", M.setlen(M.inc(csseq.get("seqNo")), 3));
            csseq.update();
            return csseq.get("seqNo");
        } else {
            csseq.set("sysDate", sysDate);
            csseq.set("outsource", outsource);
            csseq.set("seqNo", "002");
            csseq.insert();
            return "001";
        }
    }

    Vector getDetailPayment(Vector<?> vData) throws Exception {
        System.out.println("getDetailPayment");
        Vector<byte[]> vret = new Vector<byte[]>();
        TempFile tmp = new TempFile(tfield, tlen);
        dmcs = CFile.opens("dmcounterservice@cunderwrite");
        dmcs.start(1);
        Mrecord shortmsg = CFile.opens("shortmsg@cusms");
        shortmsg.start(3);
        System.out.println("getDetailPayment size:" + vData.size());
        for (int i = 0; i < vData.size(); i++) {
            String s[] = (String[]) vData.elementAt(i);
            String payDate = s[0];
            String amountCS = s[1];
            String payCode = s[2];
            String index = s[3];
            System.out.println("payCode : " + payCode + " payDate : " + payDate + " amountCS : " + amountCS);
            Record trec = tmp.tempRecord();
            // Pay codes with no match in dmcs are skipped, so the result can be shorter than vData
            // and the index field is what links each result to its input.
            if (dmcs.equal(payCode)) {
                // check pay
                if (M.itis(dmcs.get("payDate"), '0') || dmcs.get("payDate").compareTo(payDate) == 0) { // check
                                                                                                       // payDate
                    if (dmcs.get("payStatus").compareTo("N") == 0) { // check
                        // payStatus
                        trec.set("checkSave", "P");
                        // If amountTL is more than the amount paid, the row is marked "L" (paid
                        // less). Otherwise every row for the same reference pair is set to "P".
                        if (M.cmps(dmcs.get("amountTL"), amountCS) > 0) {
                            dmcs.set("payStatus", "L"); // dmcs pay less
                        } else {
                            // dmcs.get("amountTL") <= amountCS
                            dmcs.set("payStatus", "P");
                            updateStatusAllRecord(dmcs.get("referenceNo1"), dmcs.get("referenceNo2"));
                        }
                        dmcs.set("payDate", payDate);
                        dmcs.set("amountCS", amountCS);
                        dmcs.update();
                    } else { // payment already recorded
                        trec.set("checkSave", "C");
                    }
                } else { // dmcs paid
                    trec.set("checkSave", "C");
                }
                // init manit.Record by dmcs
                for (int j = 0; j < tfield.length - 3; j++)
                    trec.set(tfield[j], dmcs.get(tfield[j]));
                trec.set("index", index);
                // get sms status
                if (shortmsg.equal(dmcs.get("payCode").substring(5))) {
                    trec.set("smsStatus", M.itis(shortmsg.get("smsId"), '0') ? "N" : "S");
                } else {
                    trec.set("smsStatus", "O");
                }
                vret.add(trec.getBytes()); // return to client
            }

        }
        return vret;
    }

    void updateStatusAllRecord(String ref1, String ref2) throws Exception {

        ref1 = TextUtility.fillString(ref1, 8, false);
        ref2 = TextUtility.fillString(ref2, 8, false);

        Mrecord dmcs_b = CFile.opens("dmcounterservice@cunderwrite");
        dmcs_b.start(2);
        // It walks key 2 from the first row of the padded reference pair and stops at the first
        // row whose references differ after trimming.
        boolean rc = dmcs_b.equalGreat(ref1 + ref2);
        while (rc && dmcs_b.get("referenceNo1").trim().equals(ref1.trim())
                && dmcs_b.get("referenceNo2").trim().equals(ref2.trim())) {
            dmcs_b.set("payStatus", "P");
            dmcs_b.update();
            rc = dmcs_b.next();
        }
    }

    /**
     * result() passes the channel code in the first argument and userCode in the second, so
     * payDate here receives userCode.
     */
    Vector getDetailByPayDate(String channelCode, String payDate) throws Exception {
        System.out.println("getDetailByPayDate");
        Vector<byte[]> vret = new Vector<byte[]>();
        TempFile tmp = new TempFile(tfield, tlen);
        dmcs = CFile.opens("dmcounterservice@cunderwrite");
        dmcs.start(3);
        boolean rc;
        Mrecord shortmsg = CFile.opens("shortmsg@cusms");
        shortmsg.start(3);
        // Key 3 is read as ordered by payDate; rows of other channels on the same date are
        // skipped, not used to stop the loop.
        rc = dmcs.equal(payDate);
        while (rc && payDate.compareTo(dmcs.get("payDate")) == 0) {
            Record trec = tmp.tempRecord();
            if (dmcs.get("channelCode").compareTo(channelCode) == 0) {
                // init manit.Record by dmcs
                for (int i = 0; i < tfield.length - 3; i++)
                    trec.set(tfield[i], dmcs.get(tfield[i]));
                // get sms status
                if (shortmsg.equal(dmcs.get("payCode").substring(5))) {
                    trec.set("smsStatus", M.itis(shortmsg.get("smsId"), '0') ? "N" : "S");
                } else {
                    trec.set("smsStatus", "O");
                }
                vret.add(trec.getBytes());
            }
            rc = dmcs.next();
        }
        return vret;
    }

    Vector getDetailBySysDate(String channelCode, String sysDate) throws Exception {
        System.out.println("getDetailBySysDate channelCode : " + channelCode + "  sysDate : " + sysDate);
        Vector<byte[]> vret = new Vector<byte[]>();
        TempFile tmp = new TempFile(tfield, tlen);
        boolean rc;
        dmcs = CFile.opens("dmcounterservice@cunderwrite");
        dmcs.start(0);
        Mrecord shortmsg = CFile.opens("shortmsg@cusms");
        shortmsg.start(3);
        // Key 0 starts with channelCode followed by sysDate; the loop ends at the first row where
        // either one changes.
        rc = dmcs.equal(channelCode + sysDate);
        while (rc && dmcs.get("channelCode").compareTo(channelCode) == 0 && dmcs.get("sysDate").compareTo(sysDate) == 0) {
            Record trec = tmp.tempRecord();
            // init manit.Record by dmcs
            for (int i = 0; i < tfield.length - 3; i++)
                trec.set(tfield[i], dmcs.get(tfield[i]));
            // get sms status
            if (shortmsg.equal(dmcs.get("payCode").substring(5))) {
                trec.set("smsStatus", M.itis(shortmsg.get("smsId"), '0') ? "N" : "S");
            } else {
                trec.set("smsStatus", "O");
            }
            vret.add(trec.getBytes());
            rc = dmcs.next();
        }
        return vret;
    }

    Vector updateSaveText(Vector<?> vData) throws Exception {
        Vector<byte[]> vret = new Vector<byte[]>();
        TempFile tmp = new TempFile(tfield, tlen);
        dmcs = CFile.opens("dmcounterservice@cunderwrite");
        dmcs.start(2);
        String key;
        for (int i = 0; i < vData.size(); i++) {
            Record trec = tmp.tempRecord();
            trec.putBytes((byte[]) vData.elementAt(i));
            // The key is the padded reference pair plus payCode, the full key-2 value, so only the
            // exact row is flagged as saved.
            key = DMUtility.filledFullString(trec.get("referenceNo1"), 8)
                    + DMUtility.filledFullString(trec.get("referenceNo2"), 8) + trec.get("payCode");
            System.out.println("key:" + key);
            if (dmcs.equal(key)) {
                dmcs.set("saveFlage", "Y");
                dmcs.update();
                vret.add(dmcs.copy().getBytes());
            }
        }
        return vret;
    }
}
