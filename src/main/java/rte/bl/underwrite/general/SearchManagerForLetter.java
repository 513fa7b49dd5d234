/*
 * Finds one employee in the same section as a given employee number and returns that employee as a
 * 23-string array inside a Vector. result gets the section of the given employee through
 * CunderwriteCenter and lists that section's employees. It rebuilds each listed row as an
 * EmployeeBean through getRecord and stops at the first one whose section starts with a character
 * at or below 'M'. getEmpMatch then flattens that bean. The Vector holds at most one array, and it
 * is empty when the employee or a qualifying row is not found.
 */
package rte.bl.underwrite.general;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.EmployeeRecord;
import layout.bean.cunderwrite.PasswordBean;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectEmployeeCunderwrite;

import utility.cfile.XTempList;

public class SearchManagerForLetter extends MrteUsr {
	public static void main(String args[]) {
		try {
			// args[0] is the employee number. When the result is empty, vv.get(0) throws and the
			// catch prints the error message.
			Vector vv = (Vector) new SearchManagerForLetter().result(args[0]);
			System.out.println("*-*-chk v size = " + vv.size());
			String[] stt = (String[]) vv.get(0);
			for (int i = 0; i < stt.length; i++) {
				System.out.println("i = " + i + ", data = " + stt[i]);
			}
		}
		catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
		}
	}
	
	public boolean paramOK(Object param) {
		return (param instanceof String);
	}
	
	public Object result(Object param) throws Exception {
		Vector empV = new Vector();
		String employeeNo = (String)param;
		String empMaybe = "";
		
		CunderwriteCenter center = new CunderwriteCenter();
		
		//get section
		EmployeeBean empBean = center.getEmployeeByEmployeeNo(user, employeeNo);
		
		if (empBean != null) {
			String section = empBean.getSection();
			//select employees of the same section
			SelectEmployeeCunderwrite sel = new SelectEmployeeCunderwrite();
			XTempList xList = sel.selectBySection(section);
			
			//search employee
			boolean first = xList.first();
			while (first) {
				EmployeeBean eBean = EmployeeRecord.getEmployeeBean(getRecord(EmployeeRecord.getRecord(EmployeeBean.newInstance()), xList));
				char c = eBean.getSection().charAt(0);
				char a = 'M';
				// Sections starting with 'A' through 'M', or with any lower character, qualify,
				// and the loop returns on the first one. Sections starting with 'N' or later are
				// skipped.
				if (c <= a) {
					// The user name is looked up for the requested employeeNo, not for eBean. It
					// stays "" when no password row exists.
					PasswordBean pBean = center.getPasswordByEmployeeNo(user, employeeNo);
					if (pBean != null) {
						empMaybe = pBean.getUserName();
					}
					empV.add(getEmpMatch(eBean, empMaybe));
					return empV;
				}
				first = xList.next();
			} 
		}
		return empV;
	}
	/**
	 * Slot 21 holds er, the user name. Slots 0 to 20 and 22 copy bean fields in a fixed order that
	 * callers read by position.
	 */
	String[] getEmpMatch(EmployeeBean empBean, String er) {
		String str[] = new String[23];
		
		str[0] = empBean.getEmployeeNo();
		str[1] = empBean.getPreName();
		str[2] = empBean.getFirstName();
		str[3] = empBean.getLastName();
		str[4] = empBean.getSex();
		str[5] = empBean.getDateOfBirth();
		str[6] = empBean.getDateOfWork();
		str[7] = empBean.getSection();
		str[8] = empBean.getPosition();
		str[9] = empBean.getLevel();
		str[10] = empBean.getSumInControl();
		str[11] = empBean.getExtendedNo();
		str[12] = empBean.getTelephoneNo();
		str[13] = empBean.getEducation();
		str[14] = empBean.getStudyPlace();
		str[15] = empBean.getAddress1();
		str[16] = empBean.getAddress2();
		str[17] = empBean.getQuota();
		str[18] = empBean.getReserve();
		str[19] = empBean.getJclass();
		str[20] = empBean.getUnused();
		str[21] = er;
		str[22] = empBean.getGrade();
		return str;
	}
	
	/**
	 * Copies every default field of the list's current row into r by name, so r must carry the
	 * same field names. result passes in a fresh EmployeeBean record.
	 */
	Record getRecord(Record r, XTempList list)	{
		ArrayList fields = list.getDefaultFields();
		for (Iterator i = fields.iterator(); i.hasNext();) {
			String key = (String) i.next();
			r.set(key, list.get(key));
		}
		return r;
	}
}
