/*
 * Looks up staff details for underwriting reports: names, manager signature paths, sections,
 * investigator accounts, sums, positions and addresses. Each static method looks up one employee
 * number through CunderwriteCenter or scans a whole table, in either the employee table or the
 * investigator-employee table depending on an inc flag. When nothing is found, each method returns
 * a fixed default such as the input number, "0000" or blanks. Every lookup uses the shared static
 * user, which the constructors overwrite. getRecord converts temp-list rows into records for bean
 * conversion.
 */
package rte.bl.underwrite.contentreport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.EmployeeRecord;
import layout.bean.cunderwrite.InvemployeeBean;
import layout.bean.cunderwrite.InvemployeeRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectEmployeeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectInvemployeeCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;

public class EmployeePosition {
	/**
	 * Shared by every static method; constructing an instance with another user changes it for all
	 * callers.
	 */
	static UserInfo user = UserInfo.getInstance();
	
	/**
	 * Delegates to the other constructor, which only resets the static user to the default
	 * instance.
	 */
	public EmployeePosition() throws Exception {
		new EmployeePosition(UserInfo.getInstance());
	}
	
	public EmployeePosition(UserInfo user) throws Exception {
		EmployeePosition.user = user;
	}
	
	/**
	 * Returns a temp file keyed on a seven-character employeeNo, holding every employee whose
	 * reserve field starts with 'P', each with flag "0".
	 */
	public TempFile allPreUnderwrt() throws Exception {
		TempFile tmp = new TempFile(new String[]{"employeeNo","flag"},
										new int[]{7,1});
		tmp.setNoOfKey(1);
		tmp.setKey(0, new String[]{"employeeNo"});
		
		XTempList list = new SelectEmployeeCunderwrite().selectAll();
		if (list.recordSize() != 0) {
			boolean have = list.first();
			while (have) {
				EmployeeBean bean = EmployeeRecord.getEmployeeBean(getRecord(EmployeeRecord.getRecord(EmployeeBean.newInstance()),list));
				if (bean.getReserve().charAt(0) == 'P') {
					tmp.set("employeeNo", bean.getEmployeeNo());
					tmp.set("flag", "0");
					tmp.add();
				}
				have = list.next();
			}
		}
		return tmp;
	}
	
	/**
	 * inc selects the investigator-employee table instead of the employee table. A found record
	 * with section 1110 yields the picture class path followed by "signature/m1110.jpg". A missing
	 * record yields "0000".
	 */
	public static String getManager(String employeeNo, boolean inc) throws Exception {		
		CunderwriteCenter center = new CunderwriteCenter();
		Record record = null;
		String val;
		if (inc) {
			 val = ((record = (Record) center.getInvemployeeRecordByEmployeeNo(user, employeeNo))!=null)
				 		? M.classPath("picture")+"signature/m"+record.get("section")+".jpg" : "0000";
		} else {
			val = (record = (Record) center.getEmployeeRecordByEmployeeNo(user, employeeNo)) != null
						? M.classPath("picture")+"signature/m"+record.get("section")+".jpg" : "0000";
		}
		
		return val;
	}

	/**
	 * Scans the chosen table in list order and returns the full name of the first row whose
	 * position starts with pos, or "" if none matches.
	 */
	public static String getManager(char pos, boolean inc) throws Exception {
		SelectInvemployeeCunderwrite inve = new SelectInvemployeeCunderwrite();
		SelectEmployeeCunderwrite empl = new SelectEmployeeCunderwrite();
		String res;
		XTempList list;
		if (inc) list = inve.selectAll();
		else list = empl.selectAll();
		
		if (list.recordSize() != 0) {
			boolean have = list.first();
			while (have) {
				if (list.get("position").charAt(0) == pos) {
					 res = list.get("preName") + list.get("firstName")+" "+list.get("lastName");
					 return res;
				}
				have = list.next();
			}
		}
		return "";
	}
	
	/**
	 * Always returns "B"; a found record only causes its reserve field to be printed.
	 */
	public static String preOrPost(String employeeNo) throws Exception {
		CunderwriteCenter center = new CunderwriteCenter();
		Record record = null;
		String answer = "B";
		
		if ((record = (Record) center.getEmployeeRecordByEmployeeNo(user, employeeNo))!=null) {
			EmployeeBean bean = EmployeeRecord.getEmployeeBean(record);
			System.out.print("  reserv = "+bean.getReserve() + " ");
		} 
		
		
		return answer;
	}
	
	/**
	 * Maps each of six section codes to "1" through "6"; a missing employee or any other section
	 * gives "0".
	 */
	public static String whichUnderwrt(String employeeNo) throws Exception {
		CunderwriteCenter cc = new CunderwriteCenter();
		Record r = null;
		String res = "0",section;
		
		if ((r = (Record) cc.getEmployeeRecordByEmployeeNo(user, employeeNo))!=null) {
			section = EmployeeRecord.getEmployeeBean(r).getSection();
			if (section.compareTo("1110")==0) {
				res = "1";
			} else if (section.compareTo("1120")==0) {
				res = "2";
			} else if (section.compareTo("1130")==0) {
				res = "3";
			}else if (section.compareTo("1140")==0) {
				res = "4";
			}else if (section.compareTo("1160")==0) {
				res = "5";
			}else if (section.compareTo("1180")==0) {
				res = "6";
			}
		}
		return res;
	}
	
	/**
	 * Returns the title for 'M', 'E' or 'P', converted through M.stou, and "" for any other
	 * character.
	 */
	public static String getPosition(char pos) {
		String res="";
		
		switch (pos) {
		case 'M':
			res = M.stou("ผู้จัดการ");
			break;
		case 'E':
			res = M.stou("ผู้จัดการฝ่าย");
			break;
		case 'P':
			res = M.stou("เจ้าหน้าที่");
			break;
		default:
			break;
		}
		return res;
	}
	
	/**
	 * Falls back to the employee number itself when no record is found. Otherwise returns the
	 * first name alone, or the title, first name, space and last name joined together.
	 */
	public static String getEmployeeName(String employeeNo, boolean inc, boolean onlyFirstName) throws Exception {
		String val = employeeNo;
		CunderwriteCenter center = new CunderwriteCenter();
		Record record = null;
		
		if (inc) {
			if ((record = (Record) center.getInvemployeeRecordByEmployeeNo(user, employeeNo))!=null)
				 if (onlyFirstName) val = record.get("firstName");
				 else val = record.get("preName") + record.get("firstName")+" "+record.get("lastName");
				 
		} else {
			if ((record = (Record) center.getEmployeeRecordByEmployeeNo(user, employeeNo)) != null)
				if (onlyFirstName) val = record.get("firstName");
				else val = record.get("preName") + record.get("firstName")+" "+record.get("lastName");
		}
		
		return val;
	}
	
	/**
	 * Like the three-argument form, but when only the first name is wanted and wantToTruncate is
	 * set, a space and at most six characters of the last name are appended. The cut is bounded by
	 * the trimmed length, so a last name "AB" padded with spaces adds " AB".
	 */
	public static String getEmployeeName(String employeeNo, boolean inc, boolean onlyFirstName, boolean wantToTruncate) throws Exception {
		String val = employeeNo;
		CunderwriteCenter center = new CunderwriteCenter();
		Record record = null;
		int len2;
		
		if (inc) {
			if ((record = (Record) center.getInvemployeeRecordByEmployeeNo(user, employeeNo))!=null)
				 if (onlyFirstName) {
					 val = record.get("firstName");
					 len2 = record.get("lastName").trim().length();
					 if (wantToTruncate) val += (" "+record.get("lastName").substring(0, len2 < 6 ? len2 : 6));
				 } else val = record.get("preName") + record.get("firstName")+" "+record.get("lastName");
				 
		} else {
			if ((record = (Record) center.getEmployeeRecordByEmployeeNo(user, employeeNo)) != null)
				if (onlyFirstName) {
					val = record.get("firstName");
					len2 = record.get("lastName").trim().length();
					if (wantToTruncate) val += (" "+record.get("lastName").substring(0, len2 < 6 ? len2 : 6));
				} else val = record.get("preName") + record.get("firstName")+" "+record.get("lastName");
		}
		
		return val;
	}
	
	/**
	 * Shortcut that always reads the employee table, never the investigator table.
	 */
	public static String getUnderwrt(String employeeNo, boolean onlyFirstName) throws Exception {
		return getEmployeeName(employeeNo,false,onlyFirstName);
	}
	
	
	/**
	 * Finds the record's section code in UnderwrtSection.sectionId and returns the sectionName at
	 * the same index. Returns "" when the record or the code is not found.
	 */
	public static String employeeSection(String employeeNo, boolean inc) throws Exception {
		CunderwriteCenter center = new CunderwriteCenter();
		Record record = null;
		String val = "";
		
		if (inc) {
			if ((record = (Record) center.getInvemployeeRecordByEmployeeNo(user, employeeNo))!=null) {
				val = record.get("section");
				
				/*--ต้องจบหลังจากได้ค่ามาแล้ว--*/
				int length = UnderwrtSection.sectionId.length;
				for(int i=0 ; i < length ; i++){
					if (val.compareTo(UnderwrtSection.sectionId[i])==0) {
						return UnderwrtSection.sectionName[i];	
					}
				}
			}
		} else {
			if ((record = (Record) center.getEmployeeRecordByEmployeeNo(user, employeeNo)) != null) {
				val = record.get("section");
				
				int length = UnderwrtSection.sectionId.length;
				for(int i=0 ; i < length ; i++){
					if (val.compareTo(UnderwrtSection.sectionId[i])==0) {
						return UnderwrtSection.sectionName[i];	
					}
				}
			}
		}
		
		return "";
	}
	
	public static String investigatorAccount(String employeeNo) throws Exception {
		CunderwriteCenter center = new CunderwriteCenter();
		Record record = null;
		InvemployeeBean bean;
		
		if ((record = (Record) center.getInvemployeeRecordByEmployeeNo(user, employeeNo))!=null) {
			bean = InvemployeeRecord.getInvemployeeBean(record);
			// Only the first ten characters of the account number are used and formatted; a
			// missing investigator gives ten unformatted zeros.
			return accountFormat(bean.getAccountNo().substring(0,10));
		}
		
		return "0000000000";
	}
	
	/**
	 * Any lookup failure is printed and mapped to the same zero default used when no record
	 * exists, so callers never see an exception.
	 */
	public static String investigatorSum(String employeeNo) { 
		try {
			CunderwriteCenter center = new CunderwriteCenter();
			Record record = center.getInvemployeeRecordByEmployeeNo(user, employeeNo);
			if (record == null) return "000000000";
			return InvemployeeRecord.getInvemployeeBean(record).getSumInControl();
		} catch (Exception e) {
			System.out.println("Error investigatorSum : "+e.getMessage());
			return "000000000";
		}
	}
	
	public static String investigatorPosition(String employeeNo) throws Exception {
		CunderwriteCenter center = new CunderwriteCenter();
		Record record = center.getInvemployeeRecordByEmployeeNo(user, employeeNo);
		// Two spaces stand in for the position when the investigator is not found.
		return (record != null) ? InvemployeeRecord.getInvemployeeBean(record).getPosition()
							    : "  ";
				
	}
	
	/**
	 * Returns two address lines, each defaulting to a single space when the investigator is not
	 * found.
	 */
	public static String[] investigatorAddress(String employeeNo) throws Exception {
		String[] aa = new String[2];
		aa[0] = " ";
		aa[1] = " ";
		CunderwriteCenter center = new CunderwriteCenter(); 
		Record record ;
		InvemployeeBean bean;
		
		if ((record = (Record) center.getInvemployeeRecordByEmployeeNo(user, employeeNo))!=null) {
			bean = InvemployeeRecord.getInvemployeeBean(record);
			aa[0] = bean.getAddress1();
			aa[1] = bean.getAddress2();
		}
		
		return aa;
	}
	
	/**
	 * Splits a ten-character number into 3-1-5-1 groups, so "1234567890" becomes "123-4-56789-0".
	 */
	private static String accountFormat(String accountNo) {
		return (accountNo.substring(0,3)+"-"+accountNo.substring(3,4)+"-"+accountNo.substring(4,9)+"-"+accountNo.substring(9));
	}
	
	/**
	 * Gathers qualifying investigators into a temp file keyed on firstName, then lists each one in
	 * the file's iteration order. opt true gives "employeeNo firstName"; opt false adds the last
	 * name.
	 */
	public static Vector getAllInvPerson(boolean opt) throws Exception {
		Vector ret = new Vector();
		TempFile tmp = new TempFile(new String[]{"employeeNo","preName","firstName","lastName"},
				new int[]{7,20,30,30});
		tmp.setNoOfKey(1);
		tmp.setKey(0, new String[]{"firstName"});
		
		SelectInvemployeeCunderwrite list = new SelectInvemployeeCunderwrite();
		
		XTempList li = list.selectAll();
		boolean have = li.first();
		InvemployeeBean bean;
		while (have) {
			bean = InvemployeeRecord.getInvemployeeBean(getRecord(InvemployeeRecord.getRecord(InvemployeeBean.newInstance()),li));
			//only positions starting with P or O, except PE
			if (((bean.getPosition().charAt(0)=='P')||(bean.getPosition().charAt(0)=='O')) && ("PE".compareTo(bean.getPosition())!=0)) {
				tmp.set("employeeNo",bean.getEmployeeNo());
				tmp.set("preName",bean.getPreName());
				tmp.set("firstName",bean.getFirstName());
				tmp.set("lastName",bean.getLastName());
				tmp.add();
			}
			have = li.next();
		}
		
		have = tmp.first();
		while(have) {
			if (opt) ret.addElement(tmp.get("employeeNo")+" "+tmp.get("firstName"));
			else
			ret.addElement(tmp.get("employeeNo")+" "+tmp.get("firstName")+" "+tmp.get("lastName"));
			have = tmp.next();
		}
		return ret;
	}
	
	/**
	 * True exactly when CunderwriteCenter finds an investigator-supervisor record for the number.
	 */
	public static boolean isSupervisor(String employeeNo) throws Exception {
		CunderwriteCenter center = new CunderwriteCenter(); 
		Record ret = center.getInvsupervisorRecordByEmployeeNo(user, employeeNo);

		if (ret!= null) return true;
		return false;
	}
	
	  /**
	   * Copies the value of every default field in the list's current row into r by field name and
	   * returns the same r. Callers pass a fresh record so it can be turned into a bean.
	   */
	  static Record getRecord(Record r,XTempList list) {
		ArrayList a = (ArrayList) list.getDefaultFields();
		Iterator it = a.iterator();
		String s;
		while (it.hasNext()) {
			s = (String)it.next();
			r.set(s, list.get(s));
		}
		return r;
	}
	
	/**
	 * Test harness that calls each lookup with sample employee numbers and prints the results.
	 */
	public static void main(String[] args) {
		try {
			System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
			System.out.println("--------- Test EmployeePosition ---------");
			UserInfo _user = UserInfo.getInstance();
			new EmployeePosition(_user);
			
			System.out.println("\n\ngetManager "+ getManager("2000224", false));
			System.out.println("\n\ngetManager "+ getManager('P', false));
			System.out.println("\n\npreOrPost " + preOrPost("2000406"));
			System.out.println("\n\nwhichUnderwrt "+whichUnderwrt("9000210"));
			System.out.println("\n\ngetPosition "+ getPosition('M'));
			System.out.println("\n\ngetEmployeeName " + getEmployeeName("9000289", false, false));
			System.out.println("\n\ngetEmployeeName " + getEmployeeName("9000413", false, false, true));
			System.out.println("\n\nemployeeSection " + employeeSection("9000440", false));
			System.out.println("\n\ninvestigatorAccount "+ investigatorAccount("9000476"));
			System.out.println("\n\ninvestigatorSum " + investigatorSum("9000476"));
			System.out.println("\n\ninvestigatorPosition "+ investigatorPosition("9000476"));
			String[] aa = investigatorAddress("9000476");
			System.out.println("\n\ninvestigatorAddress "+aa.length);
			Vector v = getAllInvPerson(false);
			System.out.println("\n\n*-*-v size : "+v.size());
			
			System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
		} catch(Exception e) {System.out.println("e = "+e.getMessage()); }
	}
}
