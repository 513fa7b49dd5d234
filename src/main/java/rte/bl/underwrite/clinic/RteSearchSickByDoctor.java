/*
 * Lists the clinic sick visits whose check date falls between two given dates, as one nine-field
 * row per visit. Each row adds the employee's name and the doctor's name. The sick file is read on
 * index 2 from the first key at or above the start date. Reading stops at the first record whose
 * checkDate compares above the end date.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchSickByDoctor extends Mrte {

    public RteSearchSickByDoctor() {
    }

    @Override
    public boolean paramOK(Object param) {
        // Expects exactly two strings, the start date and then the end date, which are compared as
        // plain strings against checkDate.
        return CheckParam.checkStringArray(param, 2);
    }

    @Override
    public Object result(Object param) throws Exception {
        String[] params = (String[]) param;
        String startDate = params[0];
        String endDate = params[1];
        Vector vector = new Vector();
        Mrecord sickRecord = CFile.opens("clinic_sick@cunderwrite");
        Mrecord employeeRecord = CFile.opens("clinic_employee@cunderwrite");
        Mrecord doctorRecord = CFile.opens("clinic_doctor@cunderwrite");
        // Index 2 must be chosen before equalGreat. The loop's stop test on checkDate assumes this
        // index orders the records by checkDate.
        sickRecord.start(2);
        for (boolean found = sickRecord.equalGreat(startDate); found && M.cmps(sickRecord.get("checkDate"), endDate) <= 0; found = sickRecord.next()) {
            String[] row = new String[9];
            row[0] = sickRecord.get("sickCode");
            row[1] = sickRecord.get("company");
            row[2] = sickRecord.get("employeeID");
            row[3] = "";            
            // The employee key is company joined to employeeID; when nothing matches, the name
            // slot stays empty.
            if (employeeRecord.equal(sickRecord.get("company") + sickRecord.get("employeeID"))) {
                row[3] = employeeRecord.get("preName").trim() + employeeRecord.get("firstName").trim() + " " + employeeRecord.get("lastName").trim();
            }
            row[4] = sickRecord.get("checkDate");
            row[5] = sickRecord.get("checkType");
            row[6] = sickRecord.get("disease");
            row[7] = sickRecord.get("checker");
            row[8] = "";            
            // The checker field is the doctor key; an unknown checker leaves the doctor name
            // empty.
            if (doctorRecord.equal(sickRecord.get("checker"))){
                row[8] = doctorRecord.get("doctorName");
            }            
            vector.addElement(row);
        }        
        return vector;
    }
}
