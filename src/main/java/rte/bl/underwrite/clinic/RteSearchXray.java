/*
 * Returns one seven-slot row for a reference number. Slots 0 to 5 hold the company, the employee
 * ID, the name parts and the birth date, read from the sick and employee files. Slot 6 holds every
 * x-ray entry for that number packed into one string.
 */
package rte.bl.underwrite.clinic;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchXray extends Mrte {

    public RteSearchXray() {
    }

    @Override
    public boolean paramOK(Object param) {
        return (param instanceof String);
    }

    @Override
    public Object result(Object param) throws Exception {
        System.out.println("===== RteSearchXray =====");
        String refNo = (String) param;
        Mrecord sickRecord = CFile.opens("clinic_sick@cunderwrite");
        Mrecord employeeRecord = CFile.opens("clinic_employee@cunderwrite");
        Mrecord xrayRecord = CFile.opens("clinic_sickxrayfile@cunderwrite");
        // Index 1 lets equalGreat(refNo) position on the reference number; the loop stops at the
        // first record with another referenceNo.
        xrayRecord.start(1);
        String[] row = new String[7];
        
        // Slots 0 to 5 stay null when no sick record or no employee matches.
        if (sickRecord.equal(refNo)) {
            row[0] = sickRecord.get("company");
            row[1] = sickRecord.get("employeeID");
            if (employeeRecord.equal(sickRecord.get("company") + sickRecord.get("employeeID"))) {
                row[2] = employeeRecord.get("preName");
                row[3] = employeeRecord.get("firstName");
                row[4] = employeeRecord.get("lastName");
                row[5] = employeeRecord.get("birthDate");
            }
        }
        String xrayInfo = "";
        // Each x-ray adds five comma-separated fields ended by an apostrophe, for example
        // "X1,<date>,2,CHEST,PA'"; with no x-rays, slot 6 is "".
        for (boolean f = xrayRecord.equalGreat(refNo); f && xrayRecord.get("referenceNo").equals(refNo); f = xrayRecord.next()) {
            xrayInfo = xrayInfo
                + xrayRecord.get("xrayNo") + ","
                + xrayRecord.get("xrayDate") + ","
                + xrayRecord.get("xraySize") + ","
                + xrayRecord.get("organ") + ","
                + xrayRecord.get("xrayName") + "'";
        }
        row[6] = xrayInfo;
        return row;
    }
}
