/*
 * Runs two lookups on a month's job file, chosen by how many strings are passed. Five strings
 * return the seqNo of a job of an application that matches process number, send date and remark,
 * or "00" when there is none. Two strings return every job of the application as six-field arrays.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class GetJobProcessNo extends Mrte {
    public boolean paramOK(Object param) {
        if (!CheckParam.checkStringArray(param, 5) && !CheckParam.checkStringArray(param, 2)) return false;
        return true;
    }

    public Object result(Object param) throws Exception {
        String param1[] = (String[]) param;
        // paramOK allows only five or two strings, so the null result is reached only when
        // validation is bypassed.
        if (param1.length == 5)
            return getJobSeqNo(param1[0], param1[1], param1[2], param1[3], param1[4]);
        else if (param1.length == 2)
            return getJobDetail(param1[0], param1[1]);
        return null;
    }

    String getJobSeqNo(String yymm, String applicationNo, String sendDate, String processNo, String remark) {
        String seqNo = "00";
        String fileName = "job" + yymm + "@cunderwrite";
        Mrecord fpc = Masic.opens(fileName);
        boolean status = fpc.great(applicationNo);
        System.out.println("proces = " + processNo + yymm + applicationNo + sendDate);
        // Returns "00" when no record follows the application number or when the first record
        // belongs to another application.
        if (!status || status && M.cmps(fpc.get("applicationNo"), applicationNo) != 0) return seqNo;
        // A later match overwrites an earlier one, so the last match in key order wins: if seqNo
        // 01 and 03 both match, "03" is returned.
        while (status) {
            if (M.cmps(fpc.get("applicationNo"), applicationNo) != 0) break;
            if (M.cmps(fpc.get("processNo"), processNo)==0 &&
                M.cmps(sendDate, fpc.get("sendDate"))==0 &&
                M.cmps(remark, fpc.get("remark"))==0) {
                seqNo = fpc.get("seqNo");
            }
            status = fpc.next();
        }
        fpc.close();
        System.out.println("return seq");
        return seqNo;
    }

    Vector getJobDetail(String yymm, String applicationNo) throws Exception {
        Vector vre = new Vector();
        String fileName = "job" + yymm + "@cunderwrite";
        Mrecord file = CFile.opens(fileName);
        // Returns an empty Vector when the first record at or above the key belongs to another
        // application.
        boolean status = file.equalGreat(applicationNo);
        while (status) {
            if (file.get("applicationNo").equals(applicationNo)) {
                // Fields in order: seqNo, processNo, sendDate, psReceiveDate, returnDate, remark.
                String code[] = { file.get("seqNo"), file.get("processNo"), file.get("sendDate"), file.get("psReceiveDate"), file.get("returnDate"), file.get("remark") };
                vre.addElement(code);
            } else {
                break;
            }
            status = file.next();
        }
        return vre;
    }
}
