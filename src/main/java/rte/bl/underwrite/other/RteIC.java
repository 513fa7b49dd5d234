/*
 * Serves four requests for person index and detail records, chosen by the first character of
 * element 0 of a Vector parameter: search the index by name or id number, list a person's detail
 * records, delete selected details and log them, or look up a user's employee number. The delete
 * path deletes all of the person's detail records, reinserts the unselected ones renumbered from
 * suffix 01, and then calls searchProcess and showDetail to return refreshed data. Each method
 * opens the record files it needs and closes them before a normal return.
 */
package rte.bl.underwrite.other;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.service.EmployeeInfo;

public class RteIC extends Mrte {


	static final long serialVersionUID = 15550720001L;

	/**
	 * Only the type is checked; result casts the elements without further checks.
	 */
	public boolean paramOK(Object p) { // must code
		return (p instanceof Vector);
	}

	/**
	 * Any other leading character returns an empty Vector, and an empty op string throws from
	 * charAt.
	 */
	public Object result(Object p) throws Exception {
		// must code
		System.out.println("--------- class RteIC ---------");
		Vector res = new Vector();
		Vector param = (Vector) p;
		String op = (String) param.get(0);
		if (op.charAt(0) == '1') {
			res = searchProcess(param);
		} else if (op.charAt(0) == '2') {
			res = showDetail(param);
		} else if (op.charAt(0) == '3') {
			res = deleteProcess(param);
		} else if (op.charAt(0) == '4') {
			res = searchEmployeeNo(param);
		}
		return res;
	}

	/**
	 * A searchCode of "1" reads first and last name from elements 2 and 3, "2" reads the id number
	 * from element 2, and any other code returns an empty Vector; each hit is a nine-element
	 * String array starting with yptr.
	 */
	public Vector searchProcess(Vector param) throws Exception {
		System.out.println("====>> searchProcess");
		// declare temp file for keep data that will process in this method
		Vector vfile = new Vector();
		String searchCode = (String) param.get(1);
		// This always reads element 2, so on a name search it holds the first name and is not
		// used.
		String idNo = (String) param.get(2);
		String fstName = "";
		String lstName = "";
		if (searchCode.equals("1")) {
			System.out.println("search by name");
			fstName = (String) param.get(2);
			lstName = (String) param.get(3);
		}
		Mrecord idx = CFile.opens("yellowindex@cunderwrite");
		// searchCode 1: by first and last name, searchCode 2: by idNo
		// when search success : return found data
		if(searchCode.equals("1")){
			// Key 0 is scanned from the first entry at or above the converted first name, stopping
			// at the first entry whose first name differs, and last names are filtered inside the
			// loop.
			idx.start(0);
			System.out.println("firstName : "+M.stou(fstName)+", lastName : "+M.stou(lstName));
			for (boolean det = idx.equalGreat(M.stou(fstName)); det
					&& idx.get("firstName").equals(M.stou(fstName));) {
					if (idx.get("lastName").equals(M.stou(lstName))) {
						System.out.println("vfile add yptr : "
								+ idx.get("yptr") + ", fistName : "
								+ M.stou(idx.get("firstName")) + ", lastName : "
								+ M.stou(idx.get("lastName")) + ", idNo : "
								+ idx.get("idNo"));
						vfile.add(new String[] { idx.get("yptr"), idx.get("preName"),
								idx.get("firstName"), idx.get("lastName"), idx.get("birthDate"),
								idx.get("sex"), idx.get("idNo"),idx.get("forFamily"), idx.get("reserve") });
					}
					det = idx.next();
				}//for
		}else if(searchCode.equals("2")){
			// Key 3 groups entries by id number, so every entry with the trimmed id is returned,
			// not just the first.
			idx.start(3);
			for (boolean det = idx.equalGreat(idNo.trim()); det
					&& idx.get("idNo").equals(idNo.trim());) {
				vfile.add(new String[] { idx.get("yptr"), idx.get("preName"),
						idx.get("firstName"), idx.get("lastName"), idx.get("birthDate"),
						idx.get("sex"), idx.get("idNo"),idx.get("forFamily"), idx.get("reserve") });
				det = idx.next();
			}// for
		}
		
		idx.close();
		return vfile;
	}// searchProcess


	/**
	 * Element 1 is the starting yptr; each result row has eleven fields, with nextYptr at index 9
	 * and relationship at index 10.
	 */
	public Vector showDetail(Vector param) throws Exception {
		System.out.println("====>> showDetail");
		Vector vfile = new Vector();
		String yptr = (String) param.get(1);
		Mrecord idx = CFile.opens("yellowinfo@cunderwrite");
		int j = 0;

		idx.start(0);
		// follow the nextYptr chain until a negative link marks the end
		for (boolean det = idx.equalGreat(yptr); det && (j != 0 || idx.get("yptr").equals(yptr));) {
			System.out.println("vfile add yptr : " + idx.get("yptr") + ", companyCode : "
					+ idx.get("companyCode") + ", nextYptr : " + idx.get("nextYptr"));
			vfile.add(new String[] { idx.get("yptr"), idx.get("companyCode"),
					idx.get("healthCode"), idx.get("resultCode"), idx.get("reasonCode"),
					idx.get("whiteCardDate"), idx.get("recordDate"), idx.get("claimNo"),
					idx.get("claimAuto"), idx.get("nextYptr"),idx.get("relationship") });

				j++;
			// An empty nextYptr would throw here, because substring(0, 1) needs at least one
			// character.
			if (idx.get("nextYptr").substring(0, 1).equals("-")) {
				break;
			}
			det = idx.next();
		}// for
		System.out.println("vfile size : " + vfile.size());
		System.out.println("====end====");
		idx.close();
		return vfile;
	}// showDetail

	/**
	 * Element 1 is the array of selected detail yptrs, element 2 the current detail rows from
	 * showDetail, element 3 the person row (index 0 yptr, index 3 id number) and element 4 the
	 * user name; returns the refreshed search and detail results.
	 */
	public Vector deleteProcess(Vector param) throws Exception {
		int count = 0;
		System.out.println("====>> newdeleteProcess");
		// get param
		String[] str = (String[]) (String[]) param.get(1);
		Vector vfile = (Vector) param.get(2);
		String[] sData = (String[]) (String[]) param.get(3);
		String user = (String) param.get(4);
		// case 1 --> delete all data in detail of person & delete name
		// case 2 --> delete some data in detail

		System.out.println("str length : " + str.length);
		System.out.println("vfile size : " + vfile.size());
		System.out.println("sData length : " + sData.length);
		System.out.println("username : " + user);

		// yptr from user paragraph
		String sYptr = str[0].substring(0, 8);
		String paramYptr = sYptr + "01";

		System.out.println("param : " + paramYptr);
		System.out.println("sYptr : " + sYptr);

		// open file and initial data
		Mrecord idx = CFile.opens("yellowindex@cunderwrite");
		Mrecord info = CFile.opens("yellowinfo@cunderwrite");
		Mrecord infoLog = CFile.opens("logdeleteyellow@cunderwrite");
		Mrecord idxpass = CFile.opens("password@cunderwrite");
		String employeeNo = "";
		String fstName = "";
		String lstName = "";
		// open for find employeeNo
		idxpass.start(1);
		System.out.println("before equ pass");
		if (idxpass.equal(user)) {
			System.out.println("equ username");
			// select employeeNo
			employeeNo = idxpass.get("employeeNo");
			EmployeeInfo emp=new EmployeeInfo();
			String[] arr = emp.searchEmployeeInfo(employeeNo, true);
			fstName = arr[6];
			lstName = arr[7];
			System.out.println("name : "+fstName+", lastname : "+lstName);
		}// if
		// delete yellowinfo
		for (boolean det = info.equalGreat(sYptr); det && info.get("yptr").startsWith(sYptr);) {
			System.out.println("delete yptr : " + info.get("yptr") + ", companyCode : "
					+ info.get("companyCode") + ", nextYptr : " + info.get("nextYptr"));
			info.delete();
			if (info.get("nextYptr").substring(0, 1).equals("-")) {
				break;
			}
			det = info.next();
		}// for
		// delete yellowinfo success
		System.out.println("delete success!!");

		// insert log delete detail

		String newNextYptr = "01";
		String paramYptr2 = "";
		String nextYptr = "-";
		int numi = 1;

		String tempyear = "0";		
		
		System.out.println("before insert");
		// take the last delete sequence of today from the log
		boolean det = infoLog.last();
		while(det){
			if(infoLog.get("deleteDate").equals(M.sysdate())){
				tempyear = infoLog.get("sequenceDelete");
				break;
			}
			det = infoLog.previous();
		}
		
		System.out.println("log vfile size : " + vfile.size());
		// A row whose yptr is in str is written to the log and not reinserted; every other row is
		// reinserted under a new number.
		for (int j = 0; j < vfile.size(); j++) {
			boolean insertLog = true;
			String[] arr = (String[]) (String[]) vfile.get(j);
			System.out.println("arr length : " + arr.length);
			String yptr = arr[0];
			// str = sData_yptr
			System.out.println("str length" + str.length);
			for (int k = 0; k < str.length; k++) {
				System.out.println("yptr : " + yptr + ", str[j] : " + str[k]);
				if (yptr.equals(str[k])) {
					idx.start(2);
					System.out.println("param");
					// The log entry needs an index entry for the first detail record whose id
					// number is sData[3]; if none matches, insertLog stays true and the selected
					// row is reinserted.
					if (idx.equal(paramYptr)) {
						System.out.println("idNo : " + sData[3]);
						idx.start(3);
						for (boolean det2 = idx.equalGreat(sData[3]); det2
								&& idx.get("idNo").equals(sData[3]);) {
							System.out.println("yptr : " + paramYptr);
							if (idx.get("yptr").equals(paramYptr)) {
								// Each logged row takes the next sequence number, so deletions on
								// the same day keep counting up.
								tempyear = M.inc(tempyear);
								System.out.println("seq : " + tempyear);
								
								// name
								infoLog.set("firstName", idx.get("firstName"));
								infoLog.set("lastName", idx.get("lastName"));
								// id
								infoLog.set("preName", idx.get("preName"));
								infoLog.set("birthDate", idx.get("birthDate"));
								infoLog.set("sex", idx.get("sex"));
								// yptr and the detail fields come from the deleted row, while the
								// name and id fields come from the person's index entry.
								infoLog.set("yptr", arr[0]);
								infoLog.set("idNo", idx.get("idNo"));
								infoLog.set("forFamily", idx.get("forFamily"));
								infoLog.set("reserve", idx.get("reserve"));

								// detail
								infoLog.set("companyCode", arr[1]);
								infoLog.set("healthCode", arr[2]);
								infoLog.set("resultCode", arr[3]);
								infoLog.set("reasonCode", arr[4]);
								infoLog.set("whiteCardDate", arr[5]);
								infoLog.set("recordDate", arr[6]);
								infoLog.set("claimNo", arr[7]);
								infoLog.set("claimAuto", arr[8]);

								infoLog.set("nextYptr", arr[9]);
								infoLog.set("relationship", arr[10]);
								// detail delete
								infoLog.set("firstNameDelete", fstName);
								infoLog.set("lastNameDelete", lstName);
								infoLog.set("userID", employeeNo);
								infoLog.set("deleteDate", M.sysdate());
								infoLog.set("sequenceDelete", tempyear);

								// insert
								infoLog.insert();
								System.out.println("insert log : "
										+ tempyear + "date : "
										+ M.sysdate());
								insertLog = false;
							}// if delete
							det2 = idx.next();
						}// for

					}// if equal

				}// if equal

			}// for -->numParam

			// insert again
			if (insertLog) {
				// newNextYptr holds only the two-character suffix between rows, so kept rows are
				// numbered from prefix plus 01 upward with no gaps, whatever their old numbers.
				newNextYptr = sYptr + newNextYptr;
				paramYptr2 = newNextYptr;
				info.set("yptr", newNextYptr);
				info.set("companyCode", arr[1]);
				info.set("healthCode", arr[2]);
				info.set("resultCode", arr[3]);
				info.set("reasonCode", arr[4]);
				info.set("whiteCardDate", arr[5]);
				info.set("recordDate", arr[6]);
				info.set("claimNo", arr[7]);
				info.set("claimAuto", arr[8]);

				System.out.println("insert yptr : " + newNextYptr
						+ ", companyCode : " + arr[1] + ", healthCode : "
						+ arr[2] + ", resultCode : " + arr[3]
						+ ", reasonCode : " + arr[4] + ", whiteCardDate : "
						+ arr[5] + ", recordDate : " + arr[6] + ", claimNo : "
						+ arr[7] + ", claimAuto : " + arr[8]);
				System.out.println("i : " + (j + 1));

				// Only the last row of vfile gets the "-000000001" end marker, and only when that
				// row is kept.
				if (j + 1 == vfile.size()) {
					nextYptr = "-000000001";
					System.out.print(", nextYptr :" + nextYptr);
					info.set("nextYptr", nextYptr);
				} else {
					// Otherwise the link points to the next suffix, advanced with M.inc from the
					// suffix just used.
					newNextYptr = M.inc(newNextYptr.substring(8, 10));
					nextYptr = sYptr + newNextYptr;
					System.out.print(", nextYptr : " + nextYptr);
					info.set("nextYptr", nextYptr);
				}
				System.out.print(", relationship : "+arr[10]+"\n");
				info.set("relationship", arr[10]);
				info.insert();
				count++;
			}// if insertLog

		}// for -->j

		// update flag nextyptr
		System.out.println("nextYptr : " + nextYptr);
		// When the last row was logged, the last inserted record still links forward, so it is
		// read back by paramYptr2 and given the end marker.
		if (M.cmps(nextYptr, "-000000001") != 0) {
			System.out.println("eqParam : " + paramYptr2);
			if (info.equal(paramYptr2)) {
				System.out.println("update");
				info.set("nextYptr", "-000000001");
				info.update();
			}

		}

		// if count==0 --> delete index
		System.out.println("vfile size : " + vfile.size());

		// With no details kept, index entries with this id number whose yptr equals the converted
		// sData[0] are deleted.
		if (count == 0) {
			idx.start(3);
			System.out.println("yptr : " + sData[0]);
			for (boolean det2 = idx.equalGreat(sData[3]); det2
					&& idx.get("idNo").equals(sData[3]);) {
				System.out.println("data idNo : " + idx.get("idNo"));
				System.out.println("get idNo : " + sData[3]);
				if (idx.get("yptr").equals(M.stou(sData[0]))) {
					System.out.println("delete index yptr : "
							+ idx.get("yptr") + ", firstName : "
							+ idx.get("firstName") + "lastName : "
							+ idx.get("lastName") + ", idNo : "
							+ idx.get("idNo"));
					idx.delete();
				}

				det2 = idx.next();
			}

		}// if count == 0
		System.out.println("====end====");

		// show all update data
		Vector data1 = new Vector();
		data1.add("1"); // which process to go
		data1.add("2"); // for searchcode
		data1.add(sData[3]);
		System.out.println("vdata1 size : "+data1.size());

		Vector data2 = new Vector();
		data2.add("2");
		data2.add(paramYptr);
System.out.println("vdata2 size : "+data2.size());
		Vector vdata3 = new Vector();
		vdata3.add(searchProcess(data1));
		vdata3.add(showDetail(data2));
		
		idx.close();
		info.close();
		infoLog.close();
		idxpass.close();
		return vdata3;
	}

	/**
	 * Returns a one-element Vector holding the employee number, or an empty Vector when the user
	 * is not found.
	 */
	public Vector searchEmployeeNo(Vector param) throws Exception {
		Vector vfile = new Vector();
		String user = (String) param.get(1);

		Mrecord idxPass = CFile.opens("password@cunderwrite");
		idxPass.start(1);
		if (idxPass.equal(user)) {
			vfile.add(idxPass.get("employeeNo"));
		}
		idxPass.close();
		return vfile;
	}
}// class RteIC
