/*
 * Lists the medicines dispensed on sick visits between two check dates, as one row per detail line
 * with medicine name, amount, unit and price. It walks each in-range visit of the sick file (index
 * 2), then that visit's detail lines, and skips lines whose medicalCode has no name record. Unit
 * and price come from the price list, or from the supplies file when the price list has no entry
 * for the code.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchUseMed extends Mrte {

    public RteSearchUseMed() {
    }

    @Override
    public boolean paramOK(Object param) {
        // Expects two strings, the start date and the end date.
        return CheckParam.checkStringArray(param, 2);
    }

    @Override
    public Object result(Object param) throws Exception {
        String[] params = (String[]) param;
        String startDate = params[0];
        String endDate = params[1];
        Vector vector = new Vector();
        Mrecord sickRecord = CFile.opens("clinic_sick@cunderwrite");
        Mrecord detailRecord = CFile.opens("clinic_sickdetail@cunderwrite");
        Mrecord nameRecord = CFile.opens("clinic_medicalname@cunderwrite");
        Mrecord priceRecord = CFile.opens("clinic_medprice@cunderwrite");
        Mrecord suppliesRecord = CFile.opens("clinic_medicalsupplies@cunderwrite");

        sickRecord.start(2);
        // Index 3 must be chosen before the fallback loop positions suppliesRecord with
        // great(medicalCode).
        suppliesRecord.start(3);
        for (boolean sickFound = sickRecord.equalGreat(startDate); sickFound && M.cmps(sickRecord.get("checkDate"), endDate) <= 0; sickFound = sickRecord.next()) {
            // Detail lines are read from the first key after sickCode, using great, and kept while
            // sickCode matches.
            for (boolean detailFound = detailRecord.great(sickRecord.get("sickCode")); detailFound && sickRecord.get("sickCode").equals(detailRecord.get("sickCode")); detailFound = detailRecord.next()) {
                if (!nameRecord.equal(detailRecord.get("medicalCode")))
                    continue;
                String[] row = new String[4];
                row[0] = nameRecord.get("medicalName");
                row[1] = detailRecord.get("amount");
                String price = "0.00", unit = "";
                boolean priceFound = false;
                // When several price entries share a code, the last one read wins. With no entry,
                // price stays "0.00" and unit stays "".
                for (boolean found = priceRecord.great(detailRecord.get("medicalCode")); found && priceRecord.get("medicalCode").equals(detailRecord.get("medicalCode")); found = priceRecord.next()) {
                    price = priceRecord.get("price");
                    unit = priceRecord.get("unit");
                    priceFound = true;
                }

                // no entry in the price list, fall back to the supplies record
                if (!priceFound) {
                    // Here too the last matching supplies record wins, and its unit2 becomes the
                    // unit. With no match, price stays "0.00" and the unit stays empty.
                    for (boolean found = suppliesRecord.great(detailRecord.get("medicalCode")); found && suppliesRecord.get("medicalCode").equals(detailRecord.get("medicalCode")); found = suppliesRecord.next()) {
                        price = suppliesRecord.get("price");
                        unit = suppliesRecord.get("unit2");
                    }

                }
                row[2] = unit;
                row[3] = price;
                vector.addElement(row);
            }

        }

        return vector;
    }
}
