/*
 * Builds a stock movement list of supply receipts followed by medicine issues, each as six
 * strings: date, in amount, out amount, balance, price and remark. Both files are scanned in full.
 * A record is kept only if it passes the optional date filter and the optional medicine filter.
 * Receipts come first and issues second, each in file order.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteStockMedDetail extends Mrte {

    Mrecord nameRecord;

    public RteStockMedDetail() {
    }

    @Override
    public boolean paramOK(Object param) {
        // Expects five objects: a Boolean date-filter flag, a Boolean medicine-filter flag, the
        // start date, the end date and a medicine name.
        return CheckParam.checkObjectArray(param, 5);
    }

    @Override
    public Object result(Object param) throws Exception {
        nameRecord = CFile.opens("clinic_medicalname@cunderwrite");
        Object[] os = (Object[]) param;
        boolean isUsingDate, isMed;
        String sDate, eDate, medicalCode;
        isUsingDate = (Boolean) os[0];
        isMed = (Boolean) os[1];
        sDate = (String) os[2];
        eDate = (String) os[3];
        // The name is turned into a code through nameRecord index 1; an unknown name gives "" as
        // the code for the medicine filter.
        medicalCode = getCode((String) os[4]);

        Vector list = new Vector();
        Mrecord plrecord = CFile.opens("clinic_medicalsupplies@cunderwrite");
        for (boolean d = plrecord.first(); d; d = plrecord.next()) {
            if (isUsingDate) {
                // Receipts are filtered on orderDate over an inclusive string range.
                if (M.cmps(plrecord.get("orderDate"), sDate) >= 0 && M.cmps(plrecord.get("orderDate"), eDate) <= 0) {
                    //ok
                } else {
                    continue;
                }
            }
            if (isMed) {
                if (plrecord.get("medicalCode").equals(medicalCode)) {
                    //ok
                } else {
                    continue;
                }
            }
            // In a receipt row, the in amount is receiveNum and the out amount is "0". The balance
            // is surplus plus receiveNum, so surplus 10 with receiveNum 5 gives 15.
            list.addElement(new String[]{
                        plrecord.get("inDate"),
                        plrecord.get("receiveNum"),
                        "0",
                        M.addnum(plrecord.get("surplus"),plrecord.get("receiveNum")),
                        plrecord.get("price"),
                        plrecord.get("remark")});
        }

        Mrecord bringrecord = CFile.opens("clinic_medbring@cunderwrite");
        for (boolean d = bringrecord.first(); d; d = bringrecord.next()) {
            if (isUsingDate) {
                // Issues are filtered on inDate, but their row shows outDate as the date.
                if (M.cmps(bringrecord.get("inDate"), sDate) >= 0 && M.cmps(bringrecord.get("inDate"), eDate) <= 0) {
                    //ok
                } else {
                    continue;
                }
            }
            if (isMed) {
                if (bringrecord.get("medicalCode").equals(medicalCode)) {
                    //ok
                } else {
                    continue;
                }
            }
            // In an issue row, the in amount is "0", the out amount is the issued amount, and the
            // balance is surplus as stored.
            list.addElement(new String[]{
                        bringrecord.get("outDate"),
                        "0", bringrecord.get("amount"),
                        bringrecord.get("surplus"),
                        bringrecord.get("price"),
                        bringrecord.get("remark")});
        }
        return list;
    }

    String getCode(String name) {
        nameRecord.start(1);
        if (nameRecord.equal(name)) {
            return nameRecord.get("medicalCode");
        }
        return "";
    }
}
