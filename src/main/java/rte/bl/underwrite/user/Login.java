/*
 * Builds the profile of an underwriting user at login from the employee number. It normalises the
 * number and loads the employee record, failing only if that record is absent. It then reads eight
 * process permissions and fills an eight-slot position table by walking the director chain upward.
 * It also resolves the section manager and the direct supervisor. The login method stores
 * everything in instance fields, and addVector then copies them into vUser in a fixed order, so
 * addVector must run only after login has set them.
 */
package rte.bl.underwrite.user;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.underwrite.ProcessID;
import utility.underwrite.ProcessText;

public class Login extends MrteUsr{
	/**
	 * Profile fields that login fills and addVector reads; any lookup that finds no record leaves
	 * its field unchanged.
	 */
	String employeeID, userName, preName, firstName, lastName, position, level, underwriteClass, section, sectionManager,
		   sumInControl, supervisorID, supervisorName, manager1ID, manager1Name, manager2ID, manager2Name, whichUnderwrite, CID,
		   CNAME;
	/**
	 * Eight rows indexed by the position slots below, each holding an employee number at ID and a
	 * name at NAME.
	 */
	String str[][];

	/**
	 * Slot index in str for each position code, lowest P1 through highest M4.
	 */
	private final int P1 = 0, P2 = 1, P3 = 2, P4 = 3, M1 = 4, M2 = 5, M3 = 6, M4 = 7;
	private final int ID = 0, NAME = 1;

	/**
	 * Permission flags for process codes "01" to "08", in that order.
	 */
	boolean canApprove = false, canExtra = false, canCancel = false, canInform = false, canInvestigate = false,
			canRequestHistory = false, canConsultDoctor = false, canOverAuthorize = false;

	String extendedNo;

	public boolean paramOK(Object p){
		return CheckParam.checkStringArray(p, 2);
	}

	/**
	 * The UserInfo instance is passed to every CunderwriteCenter lookup that login makes.
	 */
	public Login(){
		user = UserInfo.getInstance();
		}

	/**
	 * arg[0] becomes the user name and arg[1] the employee number that all lookups use.
	 */
	public Object result(Object p) throws Exception{
		System.out.println("---- Login EDM Ver...");
		String arg[] = (String []) p;
			return login(arg[0], arg[1]);
	}//end result

	/**
	 * Created once per instance; each login call appends to it and returns this same Vector.
	 */
	Vector vUser = new Vector();
	public Vector login(String eid, String uid) throws Exception {

		CunderwriteCenter underwriteCenter = new CunderwriteCenter();
		userName = eid;

		int pos = uid.indexOf("-");

		// strip the dash from the employee number
		if (pos > 0){
			// Example: uid "1234-567" gives pos 4 and "1234" + "567" = "1234567"; the end index 8
			// needs uid to be at least 8 characters. A dash at index 0 is not stripped.
			employeeID = uid.substring(0, pos) + uid.substring(pos+1,8);

		}else{
			employeeID = uid;
		}

		Record employeeRecord = underwriteCenter.getEmployeeRecordByEmployeeNo(user, employeeID);

		// Only this lookup is fatal; every later lookup that returns null is tolerated.
		if (employeeRecord == null) {
			throw new Exception("Employee information not found");
		}

		Record permRec = underwriteCenter.getPermissionRecordByProcessNo(user, employeeID, "01");
		// Each flag is true only when a permission record exists and the first character of its
		// canDo field is 'Y'; a missing record gives false.
		canApprove = permRec!=null && permRec.get("canDo").charAt(0)=='Y';

		permRec = underwriteCenter.getPermissionRecordByProcessNo(user, employeeID, "02");
		canExtra = permRec!=null && permRec.get("canDo").charAt(0)=='Y';

		permRec = underwriteCenter.getPermissionRecordByProcessNo(user, employeeID, "03");
		canCancel = permRec!=null && permRec.get("canDo").charAt(0)=='Y';

		permRec = underwriteCenter.getPermissionRecordByProcessNo(user, employeeID, "04");
		canInform = permRec!=null && permRec.get("canDo").charAt(0)=='Y';

		permRec = underwriteCenter.getPermissionRecordByProcessNo(user, employeeID, "05");
		canInvestigate = permRec!=null && permRec.get("canDo").charAt(0)=='Y';

		permRec = underwriteCenter.getPermissionRecordByProcessNo(user, employeeID, "06");
		canRequestHistory = permRec!=null && permRec.get("canDo").charAt(0)=='Y';

		permRec = underwriteCenter.getPermissionRecordByProcessNo(user, employeeID, "07");
		canConsultDoctor = permRec!=null && permRec.get("canDo").charAt(0)=='Y';

		permRec = underwriteCenter.getPermissionRecordByProcessNo(user, employeeID, "08");
		canOverAuthorize = permRec!=null && permRec.get("canDo").charAt(0)=='Y';

		preName = employeeRecord.get("preName");
		firstName = employeeRecord.get("firstName");
		lastName = employeeRecord.get("lastName");
		position = employeeRecord.get("position");
		level = employeeRecord.get("level");
		section = employeeRecord.get("section");
		sumInControl = employeeRecord.get("sumInControl");
		underwriteClass = employeeRecord.get("class");
		whichUnderwrite = employeeRecord.get("reserve");
		extendedNo = employeeRecord.get("extendedNo");

		// Every slot starts with ID "000000" and an empty name, so slots that no one in the chain
		// fills keep these values.
		str = new String[8][2];

		for(int i=0; i<str.length; i++){
			str[i][ID] = "000000";
			str[i][NAME] = "";
		}

        // This local int hides the level field; the field keeps the record's level text, which
        // addVector adds.
        int level = 0;

		// A position outside P1..M4 leaves level at 0, so the user lands in the P1 slot.
		if (position.compareTo("P1") == 0){
			level = P1;
		}else if (position.compareTo("P2") == 0){
            level = P2;
		}else if (position.compareTo("P3") == 0){
			level = P3;
		}else if (position.compareTo("P4") == 0){
            level = P4;
		}else if (position.compareTo("M1") == 0){
            level = M1;
		}else if (position.compareTo("M2") == 0){
            level = M2;
		}else if (position.compareTo("M3") == 0){
            level = M3;
		}else if (position.compareTo("M4") == 0){
            level = M4;
		}

        // The user's own slot stores uid as given, dash included, not the normalised employeeID.
        str[level][0] = uid;
        str[level][1] = firstName + " " + lastName;

		// Section "1720" selects the counter-comment ID and text; every other section selects
		// OTHER.
		CID = M.cmps(section, "1720")  ==0 ? ProcessID.COUNTER_COMMENT : ProcessID.OTHER;
		CNAME = M.cmps(section, "1720")==0 ? ProcessText.COUNTER_COMMENT : ProcessText.OTHER;

		// Kept when the third character of section is not '0' to '4'; section must have at least
		// three characters.
		String sectionManagerId = "9000289";

		switch(section.charAt(2)){
			case '0' : sectionManagerId = "9000289"; break;
			case '1' : sectionManagerId = "9000575"; break;
			case '2' : sectionManagerId = "9000544"; break;
			case '3' : sectionManagerId = "9000506"; break;
			case '4' : sectionManagerId = "9000816"; break;
		}

		Record sectionManagerRecord = underwriteCenter.getEmployeeRecordByEmployeeNo(user, sectionManagerId);

		if (sectionManagerRecord != null){
			// preName and firstName are trimmed and joined with no space between them.
			sectionManager = sectionManagerRecord.get("preName").trim() + sectionManagerRecord.get("firstName").trim() + " " + sectionManagerRecord.get("lastName");
		}

		// The user's structure record names the direct supervisor in directorNo.
		Record structureRecord = underwriteCenter.getStructureRecordBySubordinateNo(user, employeeID);

		if (structureRecord != null){
            supervisorID = structureRecord.get("directorNo");
			Record supervisorRecord = underwriteCenter.getEmployeeRecordByEmployeeNo(user, supervisorID);

			if (supervisorRecord != null){
				supervisorName = supervisorRecord.get("firstName") + " " + supervisorRecord.get("lastName");
			}
		}

		boolean found = structureRecord != null;

		// walk up the director chain, filling the slot of each director's position
		while (found){
			Record directorRecord = underwriteCenter.getEmployeeRecordByEmployeeNo(user, structureRecord.get("directorNo"));

			if (directorRecord != null){

				int directorLevel = 0;

				if (directorRecord.get("position").compareTo("P1") == 0){
					directorLevel = P1;
				}else if (directorRecord.get("position").compareTo("P2") == 0){
		            directorLevel = P2;
				}else if (directorRecord.get("position").compareTo("P3") == 0){
					directorLevel = P3;
				}else if (directorRecord.get("position").compareTo("P4") == 0){
		            directorLevel = P4;
				}else if (directorRecord.get("position").compareTo("M1") == 0){
		            directorLevel = M1;
				}else if (directorRecord.get("position").compareTo("M2") == 0){
		            directorLevel = M2;
				}else if (directorRecord.get("position").compareTo("M3") == 0){
		            directorLevel = M3;
				}else if (directorRecord.get("position").compareTo("M4") == 0){
		            directorLevel = M4;
				}

				str[directorLevel][ID] = directorRecord.get("employeeNo");
				str[directorLevel][NAME] = directorRecord.get("firstName") + " " + directorRecord.get("lastName");
			}

			String directorNo = structureRecord.get("directorNo");

			structureRecord = underwriteCenter.getStructureRecordBySubordinateNo(user, directorNo);

			found = structureRecord != null;
		}

		for(int j=0; j<str.length; j++){
			System.out.println("str " + j + " " + str[j][0] + str[j][1]);
		}

		addVector();

		return vUser;
	}

	/**
	 * Element order is the result's layout: 0 employeeID through 19 CNAME, 20 str, 21 to 28 the
	 * permission flags in process order "01" to "08", and 29 extendedNo.
	 */
	private void addVector(){
		vUser.addElement(employeeID);
		vUser.addElement(userName);
		vUser.addElement(preName);
		vUser.addElement(firstName);
		vUser.addElement(lastName);
		vUser.addElement(position);
		// This adds the level field, the record's text, not the local slot index.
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
		vUser.addElement(str);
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
