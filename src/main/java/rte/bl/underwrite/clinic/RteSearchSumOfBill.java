/*
 * Computes the net amount of one supplier bill for one company and returns it as a single numeric
 * string. It sums orderNum times price over the bill's supply lines. It then applies discount and
 * VAT percentages, each taken from the first line that carries a non-zero value. Finally it
 * subtracts the value of returned items.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteSearchSumOfBill extends Mrte {

    public RteSearchSumOfBill() {
    }

    @Override
    public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param, 2);
    }

    @Override
    public Object result(Object param) throws Exception {
        String[] params = (String[]) param;
        // company is trimmed and compared with the trimmed company field, while billNo is used
        // exactly as given.
        String company = params[0].trim(), billNo = params[1];
        Vector vector = new Vector();
        Mrecord suppliesRecord = CFile.opens("clinic_medicalsupplies@cunderwrite");
        Mrecord returnRecord = CFile.opens("clinic_returnbill@cunderwrite");
        // Index 4 lets equal(billNo) position on the bill; the loop ends at the first record with
        // a different billNo.
        suppliesRecord.start(4);
        String total = "0", vat = "0", discount = "0", returned = "0";
        for (boolean found = suppliesRecord.equal(billNo); found && billNo.equals(suppliesRecord.get("billNo")); found = suppliesRecord.next()) {
            System.out.println("billNo : " + suppliesRecord.get("billNo") + "  " + (company.equals(suppliesRecord.get("company").trim())));
            if (!company.equals(suppliesRecord.get("company").trim()))
                continue;
            String orderNum = suppliesRecord.get("orderNum");
            // The return key is billNo padded to 10 characters plus medicalCode. Only one return
            // record per line is read and added as price times amount.
            if (returnRecord.equal(TextUtility.fillString(billNo, 10, false) + suppliesRecord.get("medicalCode"))) {
                returned = M.addnum(returned, M.multiply(returnRecord.get("price"), returnRecord.get("amount"), 2));
                System.out.println("AMOUNT = " + returnRecord.get("amount") + "  " + orderNum);
            }
            total = M.addnum(total, M.multiply(orderNum, suppliesRecord.get("price"), 2));
            // discount and vat keep the first non-zero value seen; later lines do not change them.
            if (M.cmps(discount, "0") == 0)
                discount = suppliesRecord.get("discount");
            if (M.cmps(vat, "0") == 0)
                vat = suppliesRecord.get("vat");
        }

        // The percentages become amounts. For example, total 1000 with discount 5 and vat 7 gives
        // 50 and 70, so the result is 1020 minus returned.
        discount = M.multiply(total, M.divide(discount, "100", 5), 2);
        vat = M.multiply(total, M.divide(vat, "100", 5), 2);

        return (M.subnum(M.addnum(M.subnum(total, discount), vat), returned));
    }
}
