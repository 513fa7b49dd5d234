/*
 * Looks up an employee by ID and returns a Vector describing that user. The Vector holds name and
 * job fields, eight permission flags, a section manager, a supervisor and a table of the people up
 * the director chain, arranged by position. result takes a two-string array and passes the user
 * name and employee ID to login. login reads the structure, permission and employee tables into
 * the instance fields, and addVector then copies those fields into vUser in a fixed order.
 */
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.ProcessID;
import utility.underwrite.ProcessText;


public class TestLogin extends Mrte {
	String employeeID;
	String userName;
	String preName;
	String firstName;
	String lastName;
	String position;
	String level;
	String underwriteClass;
	String section;
	String sectionManager;
	String sumInControl;
	String supervisorID;
	String supervisorName;
	String manager1ID;
	String manager1Name;
	String manager2ID;
	String manager2Name;
	String whichUnderwrite;
	String CID,CNAME;
	/**
	 * Eight rows, one per position code P1 to P4 then M1 to M4, each holding an employee number in
	 * column ID and a name in column NAME.
	 */
	String[][] struc;
	/**
	 * Row indexes of struc for each position code.
	 */
	private final int P1 = 0;
	private final int P2 = 1;
	private final int P3 = 2;
	private final int P4 = 3;
	private final int M1 = 4;
	private final int M2 = 5;
	private final int M3 = 6;
	private final int M4 = 7;
	/**
	 * Column indexes within a struc row.
	 */
	private final int ID = 0;
	private final int NAME = 1;
	boolean canApprove = false;
	boolean canExtra = false;
	boolean canCancel = false;
	boolean canInform = false;
	boolean canInvestigate = false;
	boolean canRequestHistory = false;
	boolean canConsultDoctor = false;
	boolean canOverAuthorize = false;
	String extendedNo;
	
	/**
	 * result casts its input to String[] and reads two elements, user name first, then employee
	 * ID.
	 */
	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 2);
	}
	
	public static void main(String args[]) {
		try {
			new TestLogin().result(args);
		} catch (Exception e) {
			System.out.println("Exception : " + e.getMessage());
		}
	}
	
	public Object result(Object inp) throws Exception {
		String[] str = (String[])inp;
		return login(str[0], str[1]);
	}

	/**
	 * login appends to this Vector and never clears it, so each call on the same object adds
	 * another 30 entries.
	 */
	Vector vUser = new Vector();
	
	public Vector login(String userName, String employeeID) throws Exception {
		Mrecord str = CFile.opens("structure@unwtable");
		Mrecord per = CFile.opens("permission@unwtable");
		this.userName = userName;
        // drop the dash from an ID written as "xxx-xxxx"
        int indexOf = employeeID.indexOf("-");
        // Example: "123-4567" has its dash at index 3 and becomes "123" plus "4567", that is
        // "1234567". Only characters before index 8 are kept, and an input shorter than 8 throws.
        if(indexOf > 0) {
        	this.employeeID = employeeID.substring(0, indexOf) + employeeID.substring(indexOf+1, 8);
        } else {
        	this.employeeID = employeeID;
        }
		Mrecord emp = CFile.opens("employee@unwtable");

		// All three tables are closed before throwing, so a failed login leaves none open.
		if (!emp.equal(this.employeeID)) {
			emp.close();
			str.close();
			per.close();
			throw new Exception("Employee information not found");
		}
		// Permission keys are the employee ID plus a two-digit code from 01 to 08. A flag is true
		// only when that record exists and its canDo starts with Y, and && skips reading canDo
		// when the lookup fails.
		canApprove = per.equal(this.employeeID + "01") && per.get("canDo").charAt(0)=='Y';
		canExtra = per.equal(this.employeeID + "02") && per.get("canDo").charAt(0)=='Y';
		canCancel = per.equal(this.employeeID + "03") && per.get("canDo").charAt(0)=='Y';
		canInform = per.equal(this.employeeID + "04") && per.get("canDo").charAt(0)=='Y';
		canInvestigate = per.equal(this.employeeID + "05") && per.get("canDo").charAt(0)=='Y';
		canRequestHistory = per.equal(this.employeeID + "06") && per.get("canDo").charAt(0)=='Y';
		canConsultDoctor = per.equal(this.employeeID + "07") && per.get("canDo").charAt(0)=='Y';
		canOverAuthorize = per.equal(this.employeeID + "08") && per.get("canDo").charAt(0)=='Y';
		
		// The employee's own fields are read now because emp is repositioned below for the section
		// manager, the supervisor and the chain.
		preName = emp.get("preName");
		firstName = emp.get("firstName");
		lastName = emp.get("lastName");
		position = emp.get("position");
		level = emp.get("level");
		section = emp.get("section");
		sumInControl = emp.get("sumInControl");
		underwriteClass = emp.get("class");
		whichUnderwrite = emp.get("reserve");
		extendedNo = emp.get("extendedNo");
		// Every row starts as 000000 with an empty name, so levels with nobody found keep those
		// values.
		struc = new String[8][2];
		for(int i=0;i<struc.length; i++) {
			struc[i][ID]="000000"; struc[i][NAME]="";
		}
		int i = 0;
		// A position outside P1 to M4 leaves i at 0 and places the employee in the P1 row.
		if (position.compareTo("P1") == 0)
			i=0;
		else if (position.compareTo("P2") == 0)
			i=1;
		else if (position.compareTo("P3") == 0)
			i=2;
		else if (position.compareTo("P4") == 0)
			i=3;
		else if (position.compareTo("M1") == 0)
			i=4;
		else if (position.compareTo("M2") == 0)
			i=5;
		else if (position.compareTo("M3") == 0)
			i=6;
		else if (position.compareTo("M4") == 0)
			i=7;
		struc[i][ID] = this.employeeID;struc[i][NAME] = firstName + " " + lastName;
		// Section 1150 selects the counter comment ID and text; any other section gets OTHER.
		CID = M.cmps(section,"1150")==0?ProcessID.COUNTER_COMMENT:ProcessID.OTHER;
		CNAME=M.cmps(section,"1150")==0?ProcessText.COUNTER_COMMENT:ProcessText.OTHER;
		String sectionCode = "9000289";
		System.out.println("BF --- 1");
				// The third character of section picks a section manager's employee number; 6 and
				// 8 share one, and any other character keeps 9000289. Example: section 1150 has
				// '5' there and uses the default. A section shorter than three characters throws.
				switch(section.charAt(2)) {
					case '1':
						sectionCode = "9003181";
						break;
					case '2':
						sectionCode = "9001012";
						break;
					case '3':
						sectionCode = "9000506";
						break;
					case '4':
						sectionCode = "9000544";
						break;
					case '6':
						sectionCode = "9000816";
						break;
					case '8':
						sectionCode = "9000816";
						break;
				}
				System.out.println("BF --- 2");
				if(emp.equal(sectionCode)) {
					// preName and firstName are joined without a space between them. If the lookup
					// fails, sectionManager stays null.
					sectionManager = emp.get("preName").trim() + emp.get("firstName").trim() + " " + emp.get("lastName");
				}
				if(str.equal(this.employeeID)) {
					supervisorID = str.get("directorNo");
					if (emp.equal(supervisorID))
						supervisorName = emp.get("firstName") + " " + emp.get("lastName");
				}
				System.out.println("BF --- 3");
				// walk up the chain of directors, filling in each position level
				boolean found = str.equal(this.employeeID);
				// Each pass looks up the current structure record's director, stores them in the
				// row for their position, then moves to the director's own structure record. The
				// walk ends at a director without one. A later director with the same position
				// overwrites that row, including the employee's own entry.
				while(found) {
					if (emp.equal(str.get("directorNo"))) {
						i=0;
						if (emp.get("position").compareTo("P1") == 0)
							i=0;
						else if (emp.get("position").compareTo("P2") == 0)
							i=1;
						else if (emp.get("position").compareTo("P3") == 0)
							i=2;
						else if (emp.get("position").compareTo("P4") == 0)
							i=3;
						else if (emp.get("position").compareTo("M1") == 0)
							i=4;
						else if (emp.get("position").compareTo("M2") == 0)
							i=5;
						else if (emp.get("position").compareTo("M3") == 0)
							i=6;
						else if (emp.get("position").compareTo("M4") == 0)
							i=7;
						struc[i][ID] = emp.get("employeeNo");struc[i][NAME] = emp.get("firstName") + " " + emp.get("lastName");
					}
					found = str.equal(str.get("directorNo"));
				}
				System.out.println("BF --- 4");
				for(i=0;i<struc.length; i++) {
					System.out.println("str " + i +" " +struc[i][ID] + struc[i][NAME]);
				}
				// The tables are closed before addVector, which reads only fields.
				str.close();
				per.close();
				emp.close();
				addVector();
				return vUser;
		
}
	
	/**
	 * Callers read this by index. Indexes 0 to 19 are strings, struc is at 20, the eight Boolean
	 * flags are at 21 to 28 in permission code order, and extendedNo is at 29.
	 */
	private void addVector() {
		vUser.addElement(employeeID);
		vUser.addElement(userName);
		vUser.addElement(preName);
		vUser.addElement(firstName);
		vUser.addElement(lastName);
		vUser.addElement(position);
		vUser.addElement(level);
		vUser.addElement(underwriteClass);
		vUser.addElement(section);
		vUser.addElement(sectionManager);
		vUser.addElement(sumInControl);
		vUser.addElement(supervisorID);
		vUser.addElement(supervisorName);
		vUser.addElement(manager1ID);
		vUser.addElement(manager1Name);
		vUser.addElement(manager2ID);
		vUser.addElement(manager2Name);
		vUser.addElement(whichUnderwrite);
		vUser.addElement(CID);
		vUser.addElement(CNAME);
		vUser.addElement(struc);
		vUser.addElement(new Boolean(canApprove));
		vUser.addElement(new Boolean(canExtra));
		vUser.addElement(new Boolean(canCancel));
		vUser.addElement(new Boolean(canInform));
		vUser.addElement(new Boolean(canInvestigate));
		vUser.addElement(new Boolean(canRequestHistory));
		vUser.addElement(new Boolean(canConsultDoctor));
		vUser.addElement(new Boolean(canOverAuthorize));
		vUser.addElement(extendedNo);
	}
}
