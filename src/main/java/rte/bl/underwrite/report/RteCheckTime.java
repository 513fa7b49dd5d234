/*
 * Gathers an employee's applications for one month from two cunderwrite files and groups them by
 * plan type. value[0] is the yyyymm suffix of the file names and value[1] is the employee id. Each
 * file is positioned on the employee id and walked while employeeID matches. Each row goes into
 * data[0] for industrial plans, data[1] for PA plans and data[2] for all others. The result is a
 * two-element array: the employee's full name, or null when no employee record matches, and the
 * three vectors.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.UNW;

/* รวบรวมใบสมัครของพนักงาน (mispre_stat, mispre_newunpaid) แยกตามประเภทแบบประกัน พร้อมชื่อพนักงาน */
public class RteCheckTime extends Mrte {

	public boolean paramOK(Object value) {
		return CheckParam.checkStringArray(value,0);
	}
	
	public Object result(Object value) throws Exception {
		String[] applicationNo = (String[])value;
		String yyyymm = applicationNo[0];
		String employeeId = applicationNo[1];
		int i = 0;
		boolean find;
		Vector[]  data = new Vector[3];
		Object[] c = new Object[2];
		
		for (i = 0;i < data.length; i++){
			 data[i] = new Vector();
		};
		
		Mrecord record = CFile.opens("cunderwrite","mispre_stat"+yyyymm);		
		record.start(4);
		find = record.equal(employeeId);
		while (find && (record.get("employeeID").compareTo(employeeId)==0)) {
			
			// Rows from mispre_stat hold four strings: applicationNo, medical, serviceTime1 and
			// serviceTime2.
			data[(PlanType.isIndustrialPlan(record.get("planCode"))? 0 : 
				  (PlanType.isPAPlan(record.get("planCode"))? 1 : 2 ))].add(
			new String[]{record.get("applicationNo"),record.get("medical"),
						record.get("serviceTime1"),record.get("serviceTime2")});
			find = record.next();
			
		}	 

		record = CFile.opens("cunderwrite","mispre_newunpaid"+yyyymm);
		record.start(2);
		find = record.equal(employeeId);
		while (find && (record.get("employeeID").compareTo(employeeId)==0)) {
			
			// Rows from mispre_newunpaid hold five strings, with "0" in both service-time slots
			// and score appended, so a reader can tell the two sources apart by array length.
			data[(PlanType.isIndustrialPlan(record.get("planCode"))? 0 : 
			  (PlanType.isPAPlan(record.get("planCode"))? 1 : 2 ))].add(
			new String[]{record.get("applicationNo"),record.get("medical"),
						"0","0",record.get("score")});
			find = record.next();
			
		}

		
      	record = CFile.opens("cunderwrite","employee");
      	c[0] = null;
      	c[1] = data;
		if ( record.equal(employeeId) ) 
			c[0] = UNW.getFullName(record);
		
		
		return c;

	}

}
