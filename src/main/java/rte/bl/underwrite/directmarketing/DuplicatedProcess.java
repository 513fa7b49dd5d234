/*
 * Screens one direct-marketing applicant row against a fixed series of checks and files it in
 * either the accepted-name file or the duplicate file. The row's first failing check writes it to
 * the duplicate file, with the reason text in remark, and returns that reason. A row that passes
 * every check goes to the accepted file. The checks run in this order: no last name, a last name
 * starting in the 'A'–'z' range, no phone (only when checkPhone is false), remote blacklist and
 * committee lookup, first phone already on file, existing customer, employee or sales staff, an
 * earlier entry under the same name, and finally the same name already accepted. Lookups switch
 * the two files' keys with start(n) and put them back to 0 afterwards. Each duplicate write also
 * adds a row to an in-memory temp file.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.RemoteTask;
import manit.rte.Result;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class DuplicatedProcess {
	/**
	 * nmok holds accepted rows and nmdup holds rejected rows with their reasons, both opened once
	 * in the constructor and shared by every call.
	 */
	Mrecord nmok, nmdup, nmload;
	boolean finish = false;
	Vector forDup = new Vector();
	String firstName, lastName;
	boolean checkPhone;
	
	/**
	 * Temp row layout: a 1-character status, a 12-character date and a 5-character index.
	 */
	String[] tfield = { "status", "date", "index" };
	int[] tlen = { 1, 12, 5 };
	TempFile temp;
	String today;

	/**
	 * Turns off remote mode, opens the three name files and rethrows any open failure to the
	 * caller.
	 */
	DuplicatedProcess(boolean checkPhone) throws Exception {
		PublicRte.setRemote(false);
		this.checkPhone = checkPhone;
		try {
			nmok = CFile.opens("dmnameok@dmapp");
			nmdup = CFile.opens("dmnamedup@dmapp");
			nmload = CFile.opens("dmnameload@dmapp");
		} catch (Exception e) {
			throw e;
		}
		today = DateInfo.sysDate();		
		temp = new TempFile(tfield, tlen);
		temp.setNoOfKey(1);
		// Key 0 of the temp file is status followed by index, so a row is found by "d" plus its
		// 5-character index.
		temp.setKey(0, new String[] { "status", "index" });
	}

	/**
	 * str must hold at least 11 fields in this order: index, prefix, first name, last name,
	 * address, three phones, sex, birth date and amount. The returned text passes through M.stou.
	 */
	public String checkOneItem(String[] str) throws Exception {		
		M.setlen(str[0], 5);
		String preName = str[1].trim();
		String firstName = str[2].trim();
		String lastName = str[3].trim();
		String address = str[4].trim();
		String phoneNumber = str[5].trim();
		String phone2 = str[6].trim();
		String phone3 = str[7].trim();
		String sex = str[8].trim();
		String brith = str[9].trim();
		String finance = str[10].trim();
		
		if (lastName.length() > 0) {
			// Any first character from 'A' to 'z' counts here, which also takes in the six
			// punctuation characters between 'Z' and 'a'.
			if (lastName.charAt(0) >= 'A' && lastName.charAt(0) <= 'z') {
				insertInDupData("ภาษาอังกฤษ", str);
				return M.stou("ภาษาอังกฤษ");
			} else {
				// The phone check runs only when checkPhone is false; the row is rejected when all
				// three phone fields together trim to empty.
				if (!checkPhone) {
					String ph = (new StringBuilder()).append(phoneNumber)
							.append(phone2).append(phone3).toString().trim();
					if (ph.length() == 0) {
						insertInDupData("ไม่มีหมายเลขโทรศัพท์", str);
						return M.stou("ไม่มีหมายเลขโทรศัพท์");
					}
				}

				// The remote task returns "B" or "C" for the two screened lists; a non-zero status
				// is only logged and screening goes on.
				RemoteTask tk = new RemoteTask("blcunderwrite");
				Result re = tk.exec("rte.bl.underwrite.directmarketing.ManageFileDup",
						new String[]{ "G", firstName.trim(), lastName.trim() });
								
				if (re.status() != 0) {
					System.out.println((new StringBuilder()).append("---ERROR----").append(re.status()).toString());
				} else {
					String type = (String)re.value();
					if (type.equals("B")) {
						insertInDupData("Black List", str);
						return M.stou("Black List");
					}
					if (type.equals("C")) {
						insertInDupData("DM Sub-Committee", str);
						return M.stou("DM Sub-Committee");
					}
				}									

				String phoneIndex = null;

				// Only the first phone field is looked up, on key 3 of the accepted file and then
				// of the duplicate file.
				if (phoneNumber.trim().length() > 0) {
					nmok.start(3);
					if (nmok.equal(phoneNumber))
						phoneIndex = nmok.get("index");
					else {
						nmdup.start(3);
						if (nmdup.equal(phoneNumber))
							phoneIndex = nmdup.get("index");
						nmdup.start(0);
					}
					// Both files go back to key 0 because insertInDupData looks up the row index
					// with whichever key is currently selected.
					nmok.start(0);
					if (phoneIndex != null) {
						insertInDupData((new StringBuilder()).append("เบอร์ซ้ำ ").append(phoneIndex).toString(), "*", str, "");
						return M.stou((new StringBuilder("เบอร์ซ้ำ "))
								.append(phoneIndex).toString());
					}
				}

				// A zero status from the remote name lookup means an existing customer with this
				// name, and the row is rejected.
				try {
					PublicRte.setRemote(false);
					Result nmst = PublicRte.getResult("blcunderwrite",
							"rte.bl.underwrite.directmarketing.RteGetDupNameData",
							new String[] { firstName.trim(), lastName.trim() });
					
					if (nmst.status() == 0) {
						insertInDupData("รายชื่อลูกค้า",
								str);
						return M.stou("รายชื่อลูกค้า");
					}
				} catch (Exception e) {
					throw e;
				}

				String[] arrfile2 = { lastName, firstName };
				String[] arrfile5 = { firstName, lastName };
				Vector vfile2 = new Vector();
				Result result;

				// Status 1 with the value "emp" marks an employee; status 0 passes the name, first
				// name first, on to the sales check; statuses -1 and 2 skip both checks.
				RemoteTask task = new RemoteTask("blcunderwrite");
				result = task.exec("rte.bl.underwrite.directmarketing.GetDataDuplicate",
						new Object[]{ arrfile2, vfile2 });				
				
				System.out.println((new StringBuilder()).append("------emp ")
						.append(result.status()).toString());
				if (result.status() == -1 || result.status() == 2) {
				} else {
					if (result.status() == 1) {
						if (((String) result.value()).trim().equals("emp")) {
							insertInDupData("รายชื่อพนักงาน", str);
							return M.stou("รายชื่อพนักงาน");
						}
					} else if (result.status() == 0) {
						RemoteTask ta = new RemoteTask("blsales");
						Result res = ta.exec("rte.bl.sales.IsSales", arrfile5);
						
						System.out.println((new StringBuilder()).append("-------sales ").append(res.status()).toString());
						if (res.status() == 0) {
							// The sales task returns a Boolean; true rejects the row as sales
							// staff.
							boolean ch_sale = ((Boolean) res.value()).booleanValue();
							if (ch_sale) {								
								insertInDupData("รายชื่อฝ่ายขาย", str);
								return M.stou("รายชื่อฝ่ายขาย");
							}
						}
					}
				}

				// Builds the key as the first name padded to 30 columns followed by the last name,
				// e.g. "Somchai" (7 chars), then 23 spaces, then "Jaidee", searched between six
				// months ago and today.
				String sixMonth = DateInfo.nextMonth(DateInfo.sysDate(), -6);
				int fName = firstName.length();
				int lName = lastName.length();
				String nameKey = firstName.trim()
						+ M.clears(' ', 30 - fName) + lastName.trim();

				String[] arrfile = { nameKey.trim(), sixMonth, today };
				Vector vfile = new Vector();

				RemoteTask tasks = new RemoteTask("blcunderwrite");
				Result results = 
						tasks.exec("rte.bl.underwrite.directmarketing.GetDataDuplicate",
								new Object[]{ arrfile, vfile });				

				if (results.status() == -1 || results.status() == 2) {
				} else {
					
					if (results.status() == 1) {// 6 เดือน
						String dates = (String) results.value();
						// Characters from index 9 on hold a date, reformatted through
						// DateInfo.formatDate; the first non-blank character, '#' or '@', selects
						// which of the two old-name outcomes is stored, along with that mark and
						// date.
						if (!dates.substring(9).equals(""))
							dates = DateInfo.formatDate(1, dates.substring(9));
						if (((String) results.value()).trim().substring(0, 1)
								.equals("#")) {
							insertInDupData("ชื่อเก่าหลัง 6 เดือน", "#", str, dates);
							return M.stou("ชื่อเก่าหลัง 6 เดือน");
						} else if (((String) results.value()).trim()
								.substring(0, 1).equals("@")) {
							insertInDupData("ชื่อเก่าใน 6 เดือน", "@", str, dates);
							return M.stou("ชื่อเก่าใน 6 เดือน");
						}
					}
					else if (results.status() == 0) {
					}
				}
				
				// The row is rejected when the same name already sits in the accepted file;
				// otherwise it is stored there.
				boolean insertOK = insertInNameOk(str);
				if (!insertOK)
					return M.stou("รายชื่อซ้ำ");
				else
					return M.stou("เรียบร้อยแล้ว");				
			}
		
		} else {
			insertInDupData("ไม่มีนามสกุล", str);
			return M.stou("ไม่มีนามสกุล");
		}
	}

	boolean getFinish() {
		return finish;
	}

	/**
	 * Short form for reasons with no mark; the date is "00/00/0000".
	 */
	void insertInDupData(String status, String[] str) throws Exception {
		insertInDupData(status, "", str, "00/00/0000");
	}
	String dateDup = "";
	void insertInDupData(String status, String mark, String[] str, String date)
			throws Exception {
		// Looks up the row index on the currently selected key; when it is already in the
		// duplicate file, nothing is written.
		if (nmdup.equal(str[0])){
			
			return;
		}

		// For a '#' row, the last-name key is scanned, and if the same first name is already a
		// duplicate, the remark becomes the duplicate text and the mark is cleared.
		if (mark.compareTo("#") == 0) {
			nmdup.start(2);
			boolean ok = nmdup.equal(str[3].trim());
			while (ok
					&& M.cmps(nmdup.get("lastName").trim(), str[3].trim()) == 0) {
				if (M.cmps(nmdup.get("firstName").trim(), str[2].trim()) == 0) {
					status = M.stou("รายชื่อซ้ำ");
					mark = " ";
					break;
				}
				ok = nmdup.next();
			}
			nmdup.start(0);
		}		

		nmdup.start(0);
		nmdup.set("index", M.setlen(str[0], 5));
		nmdup.set("preName", str[1].trim());
		nmdup.set("firstName", str[2].trim());
		nmdup.set("lastName", str[3].trim());
		nmdup.set("address", str[4].trim());
		nmdup.set("phoneNumber1", str[5].trim());
		nmdup.set("phoneNumber2", str[6].trim());
		nmdup.set("phoneNumber3", str[7].trim());
		nmdup.set("sex", str[8].trim());
		// A birth date made up only of spaces is stored as eight '0' characters.
		if (M.itis(str[9], ' '))
			nmdup.set("birthDate", M.clears('0', 8));
		else
			nmdup.set("birthDate", str[9].trim());
		// A non-numeric amount is stored as "0".
		if(M.numeric(str[10]))
			nmdup.set("financialAmount", str[10].trim());
		else
			nmdup.set("financialAmount", "0");
		nmdup.set("remark", M.stou(status));
		nmdup.set("status", mark.trim());
		
		dateDup = date;
		dateDup = date;
		
		// Each duplicate write also adds a temp row with status "d", the padded index and the
		// date; the prints after it show that row, its lookup by key 0 and the temp file size.
		temp.newRecord();
		temp.set("status", "d");
		temp.set("index", M.setlen(str[0], 5));
		temp.set("date", dateDup);
		temp.add();					
		System.out.println("-----TempFile detail-----------------------------" + temp.get("status") + " " + temp.get("index") + " " + temp.get("date"));		
		System.out.println("------------Equal-----------------" + temp.equal("d" + temp.get("index")));		
		System.out.println("----TempFile Size---------------------" + temp.fileSize());
		
		// A failed insert is only logged and the method still returns normally.
		if (!nmdup.insert())
			System.out.println((new StringBuilder()).append("can not insert in namedup:").append(nmdup.get("firstName")).append(" ").toString());
	}

	/**
	 * Returns false, after recording the row as a duplicate, when the accepted file already has
	 * this first and last name; otherwise it inserts the row and returns true.
	 */
	boolean insertInNameOk(String[] str) {
		String firstName = str[2], lastName = str[3];
		nmok.start(2);
		boolean ok = nmok.equal(lastName);
		// Walks every accepted row with the same untrimmed last name on key 2 and compares first
		// names exactly.
		while (ok && M.cmps(nmok.get("lastName"), lastName) == 0) {
			if (M.cmps(nmok.get("firstName"), firstName) == 0) {
				try {
					insertInDupData("รายชื่อ ซ้ำ ", "", str, "");
				} catch (Exception e) {
					System.out.println("Err=" + e.getMessage());
				}
				return false;
			}
			ok = nmok.next();
		}
		nmok.start(0);
		nmok.set("index", M.setlen(str[0], 5));
		nmok.set("preName", str[1]);
		nmok.set("firstName", str[2]);
		nmok.set("lastName", str[3]);
		nmok.set("address", str[4]);
		nmok.set("phoneNumber1", str[5]);
		nmok.set("phoneNumber2", str[6]);
		nmok.set("phoneNumber3", str[7]);
		nmok.set("sex", str[8]);
		if (M.itis(str[9], ' '))
			nmok.set("birthDate", M.clears('0', 8));
		else
			nmok.set("birthDate", str[9].trim());
		
		if(M.numeric(str[10]))
			nmok.set("financialAmount", str[10].trim());
		else
			nmok.set("financialAmount", "0");
		nmok.set("status", " ");
		nmok.set("remark", " ");
		// true is returned even when the insert fails; the failure is only printed.
		if (!nmok.insert())
			System.out.println((new StringBuilder()).append("can not insert in nameok:").append(nmok.get("firstName")).append(" ").append(nmok.get("lastName")).toString());
		return true;
	}
}
