/*
 * Totals medicine usage from checkup detail lines whose check date lies in a range, as one row per
 * medicine with price, total amount and unit. Lines are combined in a TempFile keyed on medicine.
 * The first line for a medicine creates a zero-filled record, and later lines add to its num. Rows
 * are then read back in TempFile key order.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class RteStockReport extends Mrte {

    Mrecord medicineRecord;

    public RteStockReport() {
    }

    @Override
    public boolean paramOK(Object param) {
        return CheckParam.checkObjectArray(param, 2);
    }

    @Override
    public Object result(Object param) throws Exception {
        // param is read as a String array of start date and end date, which are compared as
        // strings with the date held inside checkCode.
        String[] s = (String[]) param;
        String start = s[0];
        String end = s[1];

        Vector rows = new Vector();

        medicineRecord = CFile.opens("clinic_medicine@cunderwrite");
        // The checkup file is opened, but its record is not used.
        CFile.opens("clinic_checkup@cunderwrite");
        Mrecord checkdetail = CFile.opens("clinic_checkupdetail@cunderwrite");

        System.out.println("start =" + start + "     end =" + end);
        // Field widths follow the order of the names, so medicine is 60 wide and unit is 30 wide;
        // date and expDate are never set here.
        TempFile temp = new TempFile(new String[]{
                    "medicine", "price", "date", "expDate", "num", "unit"},
                new int[]{60, 8, 8, 8, 7, 30});
        temp.setNoOfKey(1);
        temp.setKey(0, new String[]{"medicine"});
        for (boolean f = checkdetail.first(); f; f = checkdetail.next()) {
            // Characters 12 to 19 of checkCode are taken as the check date, and the range test
            // includes both ends.
            System.out.println("check date " + checkdetail.get("checkCode").substring(12, 20));
            if (M.cmps(checkdetail.get("checkCode").substring(12, 20), start) >= 0 && M.cmps(checkdetail.get("checkCode").substring(12, 20), end) <= 0) {
                // equal both tests for an existing record and positions temp on it for the update
                // below.
                boolean add = temp.equal(checkdetail.get("medical"));
                System.out.println(add);

                if (!add) {
                    temp.newRecord();
                    // initRecord('0') zero-fills the record, so num starts at zero before the
                    // first addnum.
                    temp.initRecord('0');
                    temp.set("medicine", checkdetail.get("medical"));
                    temp.set("unit", getUnit(checkdetail.get("medical")));
                }

                temp.set("num", M.addnum(temp.get("num"), checkdetail.get("amount")));
                // price is overwritten on each line, so the report shows the price of the last
                // line read, passed through M.undot.
                temp.set("price", M.undot(checkdetail.get("price")));
                if (!add) {
                    temp.add();
                } else {
                    temp.update();
                }
            }
        }

        for (boolean f = temp.first(); f; f = temp.next()) {
            System.out.println(temp.get("medicine") + "  " + temp.get("price") + "  " + temp.get("num"));
            rows.addElement(new String[]{
                        temp.get("medicine"),
                        temp.get("price"),
                        temp.get("num"),
                        temp.get("unit")});
        }
        return rows;
    }

    
    /**
     * Reads medicine records from the first key after the name, using great, and returns the unit2
     * of the last record whose medicine equals the name; it returns "" when none does.
     */
    String getUnit(String medicine) {
        String unit = "";
        for (boolean f = medicineRecord.great(medicine); f && M.cmps(medicine, medicineRecord.get("medicine")) == 0; f = medicineRecord.next()) {
            unit = medicineRecord.get("unit2");
        }
        return unit;
    }
}
