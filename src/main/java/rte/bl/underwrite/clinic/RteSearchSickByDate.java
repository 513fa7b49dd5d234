/*
 * Lists sick visits from sDate through eDate. Each becomes a 9-element row with code, company,
 * employee id, name, date, type, disease, checker and doctor name. Names come from the employee
 * service for most 'T' companies and from the clinic employee file otherwise.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.service.EmployeeInfo;

public class RteSearchSickByDate extends Mrte {

	/* (non-Javadoc)
	 * @see rte.Mrte#paramOK(java.lang.Object)
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 2);
	}

	/* (non-Javadoc)
	 * @see rte.Mrte#result(java.lang.Object)
	 */
	public Object result(Object param) throws Exception {
		String[] dates = (String[]) param;
		String sDate = dates[0];
		String eDate = dates[1];
		String[] fields;
		Vector rows = new Vector();
		Mrecord sick = CFile.opens("clinic_sick@cunderwrite");
		Mrecord sickDetail = CFile.opens("clinic_sickdetail@cunderwrite");
		Mrecord employee = CFile.opens("clinic_employee@cunderwrite");
		Mrecord doctor = CFile.opens("clinic_doctor@cunderwrite");
		sick.start(2);
		String[] emp;
		boolean found = sick.equalGreat(sDate);
		while (found && M.cmps(sick.get("checkDate"), eDate)<=0) {
			fields = new String[9];
			fields[0] = sick.get("sickCode");
			fields[1] = sick.get("company");
			fields[2] = sick.get("employeeID");
			fields[3] = "";
			// Companies starting with 'T' use the service lookup, except those whose second
			// character is '4' or '5'. For example "T1" uses EmployeeInfo, while "T5" uses the
			// local file keyed by company plus employee id.
			if (sick.get("company").charAt(0) == 'T' 
					&& sick.get("company").charAt(1) != '5'
					&& sick.get("company").charAt(1) != '4') {
				emp = EmployeeInfo.searchEmployeeInfo(sick.get("employeeID"), false);
				fields[3] = emp[5] + emp[6] + " " + emp[7];
			} else { 
				if (employee.equal(sick.get("company")+sick.get("employeeID")))
					fields[3] = employee.get("preName").trim()
								+ employee.get("firstName").trim() + " " 
								+ employee.get("lastName").trim() ;
			}
			fields[4] = sick.get("checkDate");
			fields[5] = sick.get("checkType");
			fields[6] = sick.get("disease");
			fields[7] = sick.get("checker");
			if (doctor.equal(sick.get("checker")))
				fields[7] = doctor.get("doctorName");
			if (sickDetail.great(sick.get("sickCode"))
					&& sickDetail.get("sickCode").trim().equals(sick.get("sickCode").trim())) {
				// Slot 7 can be set three times: first to the checker code, then to the doctor
				// name when found, then to the 17th colon-separated part of a matching detail. The
				// last step needs a non-blank detail with at least 17 parts.
				String[] parts = sickDetail.get("detail").split(":");
				if (sickDetail.get("detail").trim().length() > 0 && parts.length > 16)
					fields[7] = parts[16];
			}
			fields[8] = "";
			if (doctor.equal(sick.get("checker")))
				fields[8] = doctor.get("doctorName");
			rows.addElement(fields);
			found = sick.next();
		}
		return rows;
	}

}
