/*
 * Maintains the dmrecuringnewcase file. The first character of the first input string picks one
 * operation: approve, load, search, update pay status, check a record, check a file hash or issue
 * the next sequence. result opens the file afresh on each call, and each helper positions that
 * shared handle by key and then reads or writes the current record. The return type depends on the
 * operation: a String sequence for 'G', a Vector of raw records for 'S', and a Boolean for the
 * rest.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.underwrite.Rdmrecuringnewcase;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SaveRecuringNewCase extends Mrte {

    Mrecord newcase;
    /**
     * Today's date, fixed when the object is created, is used by getSequence to find today's
     * entries.
     */
    String sysDate = DateInfo.sysDate();

    public boolean paramOK(Object param) {
        return true;
    }

    public Object result(Object input) throws Exception {
        newcase = CFile.opens("dmrecuringnewcase@cunderwrite");

        boolean save = false;
        byte[] rd = null;
        String seq = null;
        Vector vData = new Vector();
        String[] para = (String[]) input;
        // para[0] must be non-empty; the other elements each operation reads are listed at its
        // case.
        switch (para[0].charAt(0)) {
            case 'A':
                save = allowYellowCard(para[1]);
                break;
            case 'I':
                save = saveFile(para);
                break;
            case 'S':
                vData = searchData(para);
                break;
            case 'U':
                save = updateFile(para);
                break;
            case 'C':
                save = checkRecord(para[1], para[2], para[3], para[4]);
                break;
            case 'F':
                save = checkFile(para[1]);
                break;
            case 'G':
                seq = getSequence(para[1]);
                break;
            default:
                break;
        }
        // 'O' is in the Boolean list but has no case, so it returns false. Any other unknown code
        // falls through to the empty vector.
        if (para[0].charAt(0) != 'I' && para[0].charAt(0) != 'U' && para[0].charAt(0) != 'O' && para[0].charAt(0) != 'C' && para[0].charAt(0) != 'F' && para[0].charAt(0) != 'A') {
            if (para[0].charAt(0) == 'G') {
                return seq;
            }
            return vData;
        } else {
            return new Boolean(save);
        }

    }

    /**
     * Sets checkStatus to "A" on the record with this full key. Returns false when the key is
     * absent or the update fails.
     */
    boolean allowYellowCard(String key) throws Exception {
        boolean b = false;
        System.out.println("allowYellowCard key : " + key);
        if (newcase.equal(key)) {
            newcase.set("checkStatus", "A");
            b = newcase.update();
        }
        return b;
    }

    boolean checkFile(String nameMD5) throws Exception {
        System.out.println("CheckFile");
        System.out.println("nameMD5 : " + nameMD5);
        boolean check = false;
        // The switch to index 3 stays in effect on this handle for the rest of the call.
        newcase.start(3);//index 3 = nameMD5
        // compare nameMD5
        if (newcase.equal(nameMD5)) {
            check = true;
        }
        return check;

    }

    /**
     * para[2] names a file read with the Rdmrecuringnewcase layout. Only its rows with payStatus
     * "P" are applied, and each must match an existing record by channel, date, seq and
     * transaction number. A missing key or failed update throws, and updates already made stay in
     * place.
     */
    boolean updateFile(String[] para) throws Exception {
        System.out.println("update File");
        String fileName = para[2];
        Rdmrecuringnewcase layout = new Rdmrecuringnewcase();
        Mrecord temp = Masic.opent(fileName, layout.layout());
        System.out.println("temp size : " + temp.fileSize());
        boolean st = temp.first();
        while (st) {
            if (temp.get("payStatus").compareTo("P") == 0) {
                String key = temp.get("channelCode") + temp.get("sysDate") + temp.get("seq") + temp.get("tranNum");
                if (!newcase.equal(key)) {
                    throw new Exception(M.stou("ไม่พบข้อมูลในแฟ้ม dmrecuringnewcase@cunderwrite"));
                }
                newcase.set("payStatus", temp.get("payStatus"));
                newcase.set("payDate", temp.get("payDate"));
                if (!newcase.update()) {
                    throw new Exception(M.stou("update ข้อมูลไม่สำเร็จ key : " + key));
                }

            }
            st = temp.next();
        }
        return true;
    }

    /**
     * para[1] must hold at least 13 characters: a 3-character channel code, an 8-character date
     * and a 2-character seq. The scan runs to the end of the file and keeps a byte copy of every
     * record whose three fields match.
     */
    Vector searchData(String[] para) throws Exception {
        System.out.println("search Data ");
        Vector vData = new Vector();
        String channelCode = para[1].substring(0, 3);
        System.out.println("channelCode : " + channelCode);
        String sysDate = para[1].substring(3, 11);
        System.out.println("sysDate : " + sysDate);
        String seq = para[1].substring(11, 13);
        System.out.println("seq : " + seq);
        boolean st = newcase.equalGreat(channelCode + sysDate + seq);
        while (st) {
            if (newcase.get("channelCode").equals(channelCode) && newcase.get("sysDate").equals(sysDate) && newcase.get("seq").equals(seq)) {
                vData.add(newcase.copy().getBytes());
            }
            st = newcase.next();
        }

        return vData;
    }

    /**
     * para[1] is the bank code and para[2] the input file name. Every row of the file is inserted,
     * and the first failed insert throws, leaving the earlier rows inserted.
     */
    boolean saveFile(String[] para) throws Exception {
        System.out.println("SaveFiel Recuring newcase ");
        String bankCode = para[1];
        String fileName = para[2];
        System.out.println("bankCode : " + bankCode + "   fielName : " + fileName);

        // layout file
        String[] tfield = {"referenceNo1", "referenceNo2", "planCode", "firstName", "lastName",
            "idNo", "creditNo", "holder_firstName", "holder_lastName", "expiryDate",
            "amount", "mode", "sex", "birthDate", "channelCode", "planType",
            "sum", "mobilePhone", "spouse", "periodOfPayment", "class", "paymentType", "checkStatus",
            "tranNum", "seq", "sysDate", "policyNo", "payStatus", "payDate", "nameMD5"};
        // Field widths run parallel to tfield, with thirty entries each and 284 characters per
        // record, so adding or removing a field means changing both arrays at the same index.
        int[] tlen = {8, 8, 4, 30, 30, 13, 16, 30, 30, 4, 9, 1, 1, 8, 3, 1, 9, 10, 1, 2, 1, 1, 1, 4, 2, 8, 8, 1, 8, 32};
        Layout layout = new Layout();
        for (int i = 0; i < tfield.length; i++) {
            layout.field(tfield[i], 'T', tlen[i]);
        }
        Mrecord temp = Masic.opent(fileName, layout);
        int count = 0;
        boolean st = temp.first();
        while (st) {

            newcase.set("channelCode", temp.get("channelCode"));
            newcase.set("sysDate", temp.get("sysDate"));
            newcase.set("seq", temp.get("seq"));
            newcase.set("tranNum", temp.get("tranNum"));
            newcase.set("policyNo", temp.get("policyNo"));
            newcase.set("referenceNo1", temp.get("referenceNo1"));
            newcase.set("referenceNo2", temp.get("referenceNo2"));
            newcase.set("firstName", temp.get("firstName"));
            newcase.set("lastName", temp.get("lastName"));
            newcase.set("creditNo", temp.get("creditNo"));
            // Only a subset of the layout's fields is copied. Fee and VAT are fixed at "0.00", and
            // the amount is set to nine characters.
            newcase.set("amount", M.setlen(temp.get("amount"), 9));
            newcase.set("planCode", temp.get("planCode"));
            newcase.set("feeAmount", "0.00");
            newcase.set("vatAmount", "0.00");
            newcase.set("bankCode", bankCode);
            newcase.set("checkStatus", temp.get("checkStatus"));
            newcase.set("payDate", temp.get("payDate"));
            newcase.set("payStatus", temp.get("payStatus"));
            newcase.set("nameMD5", temp.get("nameMD5"));
            if (!newcase.insert()) {
                throw new Exception(M.stou("เพิ่มข้อมูลลงแฟ้ม dmrecuringnewcase@cunderwrite ไม่สำเร็จ"));
            }

            st = temp.next();

        } // end while
        return true;
    }

    boolean checkRecord(String channelCode, String yyyymm, String reference1, String reference2) throws Exception {
        System.out.println("checkRecord");
        System.out.println("channelCode : " + channelCode + " yyyymm : " + yyyymm + " reference1" + reference1 + " reference2 : " + reference2);
        boolean check = false;
        // Starts from the first key of the month yyyymm, so every day of that month is scanned.
        boolean st = newcase.equalGreat(channelCode + yyyymm);
        System.out.println("st : " + st);
        // Scanning stops at the first record of another channel or another month.
        while (st && channelCode.equals(newcase.get("channelCode")) && newcase.get("sysDate").substring(0, 6).compareTo(yyyymm) == 0) {
            // Matching references with a payStatus other than "P" do not end the scan, so a later
            // paid duplicate in the same month is still found.
            if (reference1.equals(newcase.get("referenceNo1")) && reference2.equals(newcase.get("referenceNo2"))) {
                System.out.println("oldfile");
                if (newcase.get("payStatus").compareTo("P") == 0) {
                    check = true;
                    break;
                }
            }
            st = newcase.next();
        }
        return check;
    }

    String getSequence(String channelCode) throws Exception {
        System.out.println("GET SEQUENCE");
        System.out.println("channelCode : " + channelCode);
        String seq = "01";
        // Finds the last key at or before channel plus today plus "99". If that record has the
        // same channel and today's date, its seq plus one is returned, so "03" gives "04";
        // otherwise numbering starts at "01".
        boolean st = newcase.equalLess(channelCode + sysDate + "99");
        System.out.println("st : " + st);
        if (st && newcase.get("channelCode").equals(channelCode)) {
            System.out.println("eq channelCode");
            if (newcase.get("sysDate").equals(sysDate)) {
                System.out.println("eq sysDate");
                seq = M.setlen(M.addnum(newcase.get("seq"), "01"), 2);
            }
        }
        return seq;
    }
}
