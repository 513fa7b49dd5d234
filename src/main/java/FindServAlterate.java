/*
 * Finds the latest recorded name change for a list of policy number and date pairs, or falls back
 * to master-file name and address IDs when there is none. Each policy is first matched in ordmast,
 * indmast or whlmast. Then alname period files are walked backwards, from today's accounting date
 * to the accounting date of the policy's given date. One result array is shared by all policies,
 * so the change with the greatest inputDate wins. If no change turns up, the master record of the
 * row with the latest date supplies the IDs, with the system date as the date.
 */
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.AccDateInfo;
import utility.support.DateInfo;

/***************************************************************
 *  @discription
 *  ใช้ในการตรวจสอบรายการรับแจ้งเปลี่ยนแปลง (ALR) จากลูกค้าว่ามีการ
 *  เปลี่ยนแปลงชื่อ ที่อยู่ หรือไม่
 **************************************************************/

public class FindServAlterate {
    /**
     * Runs findServAlterate on three fixed policy and date pairs and prints each result slot; any
     * exception is printed to standard output instead of being rethrown.
     */
    public FindServAlterate() {
        Vector data = new Vector();
        try {
            data.addElement(new String[] { "25011232", "25390304" });
            data.addElement(new String[] { "32553890", "25491225" });
            data.addElement(new String[] { "34686200", "25531125" });

            String[] s = findServAlterate(data);
            for (int i = 0; i < s.length; i++) {
                System.out.println("i = " + i + " " + s[i]);
            }
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
    }

    /*******************************************************************
     *  @disctiption
     *  รับเลขกรมธรรม์กับวันที่มีผลเข้ามาเพื่อค้นหาชื่อที่อยู่แบบใหม่ (Alternate) 
     *   - ค้นหาเอาสุดท้ายที่ต้องการเท่านั้นถ้ามีหลายครั้ง
     *     ( รายการล่าสุด )
     *  input 
     *        Vector data  ประกอบด้วย [ 0] เลขกรมธรรม์
     *                                 [ 1] วันที่มีผล
     *        
     *  return
     *        String[3] - [0] input date
     *                    [1] new name
     *                    [2] new Address
     *******************************************************************/
    public String[] findServAlterate(Vector data) throws Exception {
        String[] s = new String[3]; // 0 = input date  1 = name ID  2 = address ID
        String fileName;
        Mrecord mstAlter, mstOrd, mstInd, mstWhl, alName;
        String sysdate, acDate, lastDate, accDate;
        String genPolicyNo, policyNo;
        String logicName, typeID, addressID, nameID;
        String temp, lastEffDate, inputDate;
        String effDate, personID;
        String alAskDate;
        Object data_1, data_2, data_3, data_4, data_5;

        temp = M.clears('0', 8);
        alAskDate = "";
        genPolicyNo = "";
        typeID = "";
        sysdate = "";
        fileName = "";
        logicName = "";
        effDate = "";
        // acDate is computed once and is where every policy's backward period walk starts.
        sysdate = DateInfo.sysDate();
        acDate = AccDateInfo.checkAccDate(sysdate);
        lastDate = "";
        inputDate = "";
        nameID = "";
        addressID = "";
        personID = "";
        lastEffDate = M.clears('0', 8);
        data_1 = null;
        data_2 = null;
        data_3 = null;
        data_4 = null;
        data_5 = null;
        // s[0] starts as the M.clears('0', 8) fill, so the first real inputDate compared with
        // M.cmps replaces it; s[1] stays null until a change or master record is found, and that
        // null later selects the fallback branch.
        s[0] = M.clears('0', 8);
        s[1] = null;
        s[2] = null;

        // These four files stay open for the whole call; the masters are probed again later to
        // fetch contact address IDs.
        mstOrd = CFile.opens("ordmast" + "@mstpolicy");
        mstInd = CFile.opens("indmast" + "@mstpolicy");
        mstWhl = CFile.opens("whlmast" + "@mstpolicy");
        mstAlter = CFile.opens("alhistchange" + "@srvservice");
        // outer loop
        for (int i = 0; i < data.size(); i++) {
            String[] ordinaryMast = (String[]) data.elementAt(i);
            policyNo = ordinaryMast[0];
            String space_1 = " ";
            // The order ordmast, indmast, whlmast decides the one-letter prefix; a policy found in
            // none of them is skipped and leaves the result untouched.
            if (mstOrd.equal(policyNo)) {
                space_1 = "O";
            } else if (mstInd.equal(policyNo)) {
                space_1 = "I";
            } else if (mstWhl.equal(policyNo)) {
                space_1 = "W";
            } else {
                continue;
            }

            // The history lookup uses the prefix plus the policy number; the period scan runs when
            // equalGreat fails or when the record it lands on carries this policy number.
            if (!mstAlter
                    .equalGreat(
                            space_1
                                    + policyNo)
                    || mstAlter.get("policyNo").equals(policyNo)) {

                // lastDate is the oldest period scanned for this policy, while accDate restarts at
                // today's accounting date for each policy.
                lastDate = AccDateInfo.checkAccDate(ordinaryMast[1]);
                // check last date ACC
                accDate = acDate;
                // Periods are visited newest first while accDate is not before lastDate under
                // M.cmps; every path through the body steps accDate back one period, so the loop
                // ends once it passes lastDate.
                while (M.cmps(accDate, lastDate) >= 0) {
                    fileName =
                            "alname"
                                    + accDate
                                    + "@srvservice";
                    if (!CFile.isFileExist(fileName)) {
                        // The two-character prefix is stripped before previousAccDate and "25" is
                        // put back, so accDate keeps the form used in file names and in the
                        // lastDate comparison; the continue keeps a missing period file from being
                        // opened.
                        accDate =
                                "25"
                                        + AccDateInfo.previousAccDate(
                                                accDate
                                                        .substring(2)); // accdate
                        continue;
                    }
                    alName = CFile.opens(fileName);
                    // A hit must land on this policy number and have an inputDate later than the
                    // best so far across all policies, so with several changes the latest one
                    // wins, whatever period file holds it.
                    if (alName.equalGreat(
                            policyNo)
                            && alName.get("policyNo").equals(
                                    policyNo)
                            && M.cmps(alName.get("inputDate"),
                                    s[0])
                                    > 0) {
                        s[0] = alName.get("inputDate");
                        s[1] = alName.get("newNameID");

                        // The address comes from the current master record, not from the change
                        // record; the same O, I, W order picks the master.
                        if (mstOrd.equal(policyNo)) {
                            s[2] = mstOrd.get("contactAddressID");
                        } else if (mstInd.equal(policyNo)) {
                            s[2] = mstInd.get("contactAddressID");
                        } else if (mstWhl.equal(policyNo)) {
                            s[2] = mstWhl.get("contactAddressID");
                        }
                    }
                    // ปีบัญชีก่อนหน้า
                    accDate =
                            "25"
                                    + AccDateInfo.previousAccDate(
                                            accDate
                                                    .substring(2));
                }
            }
        }
        // In the fallback, the row with the greatest date wins, and ties go to the later row
        // because of >=; for three rows with rising dates each one passes in turn, and the last
        // row's master record ends up in s.
        if (s[1] == null) {
            // ถ้าไม่มีการเปลี่ยนแปลงชื่อที่อยู่ของ policy ที่ต้องการ
            for (int i = 0; i < data.size(); i++) {
                String[] b = (String[]) data.elementAt(i);
                policyNo = b[0];
                // While M.itis reports lastEffDate as still all '0', it is seeded with the first
                // row's date so that this row passes the comparison below.
                if (M.itis(lastEffDate, '0'))
                lastEffDate = b[1];

                if (M.cmps(b[1], lastEffDate) >= 0) {
                    s[0] = sysdate;
                    if (mstOrd.equal(policyNo)) {
                        s[1] = mstOrd.get("nameID"); // name
                        s[2] = mstOrd.get("contactAddressID"); // address
                    } else if (mstInd.equal(policyNo)) {
                        s[1] = mstInd.get("nameID");
                        s[2] = mstInd.get("contactAddressID");
                    } else if (mstWhl.equal(policyNo)) {
                        s[1] = mstWhl.get("nameID");
                        s[2] = mstWhl.get("contactAddressID");
                    }
                    lastEffDate = b[1];
                }

            }
        }
        // If no policy is in any master, s[1] and s[2] come back null.
        return s;
    }

    public static void main(String[] args) {
        new FindServAlterate();
    }
}
