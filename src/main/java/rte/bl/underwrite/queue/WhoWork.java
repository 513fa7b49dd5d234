/*
 * Chooses which underwriter receives the next piece of work and keeps the stored records behind
 * those choices. Most methods read or write rows through the shared CunderwriteCenter and select
 * helpers held in fields, always passing the same UserInfo. When a lookup fails, most of them
 * print a message and return a default such as "0000000" instead of throwing. Rotation relies on
 * last-person rows: a method reads the stored last employee for a job, position and level, takes
 * the next entry from a TempFile pool, and writes it back. The pools come from getAllEmployeeCanDo
 * and getAllPreEmployeeCanDo, so those must run on the same instance before byDivisionEmployee,
 * byDivideLevelEmployee or getNextPerson. Quota counters in whowork rows and permission rows "08",
 * "09" and "10" decide which pool entries are skipped or how they are ranked.
 */
package rte.bl.underwrite.queue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import layout.bean.cunderwrite.BankpersonBean;
import layout.bean.cunderwrite.BankpersonRecord;
import layout.bean.cunderwrite.ControldistributeBean;
import layout.bean.cunderwrite.ControldistributeRecord;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.EmployeeRecord;
import layout.bean.cunderwrite.LastpersonBean;
import layout.bean.cunderwrite.LastpersonRecord;
import layout.bean.cunderwrite.PedigreeBean;
import layout.bean.cunderwrite.PermissionBean;
import layout.bean.cunderwrite.PermissionRecord;
import layout.bean.cunderwrite.PortbookBean;
import layout.bean.cunderwrite.ResponsibilityBean;
import layout.bean.cunderwrite.ResponsibilityRecord;
import layout.bean.cunderwrite.WhoworkBean;
import layout.bean.cunderwrite.WhoworkRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectBankpersonCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectControldistributeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectEmployeeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPermissionCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostconcludecauseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectResponsibilityCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectWhoworkCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

/**
 * Instances carry state between calls, because the pool fields are filled by one method and read
 * by others. Use one instance for a whole distribution run rather than sharing one across
 * unrelated jobs.
 */
public class WhoWork {
	/**
	 * Uses the process-wide UserInfo. The print lines only log; every data helper is already
	 * created by the field initializers before this body runs.
	 */
	public WhoWork() throws Exception {
		try {
			user = UserInfo.getInstance();
			System.out.println("start opne file...................in whowork");
			System.out.println("open whowork success");
			System.out.println("open  lastperson   success");
			System.out.println("open responsibility  success");
			System.out.println("open whowork success");
			System.out.println("open partbook  success");
			System.out.println("open permission  success");
			System.out.println("open leave  success");
			System.out.println("open structure  success");
			System.out.println("open  controldistribute  success");
			System.out.println("open   pedigree  success");
			System.out.println("open postconclude  success");

		} catch (Exception e) {
			// Passes any failure on unchanged, so a caller sees the same exception it would have
			// seen without the try.
			throw e;
		}

	}

	/**
	 * Same as the no-argument constructor, but the UserInfo comes from the caller, and every later
	 * database call passes it on.
	 */
	public WhoWork(UserInfo user) throws Exception {
		try {
			this.user = user;
			System.out.println("start opne file...................in whowork");
			System.out.println("open whowork success");
			System.out.println("open  lastperson   success");
			System.out.println("open responsibility  success");
			System.out.println("open whowork success");
			System.out.println("open partbook  success");
			System.out.println("open permission  success");
			System.out.println("open leave  success");
			System.out.println("open structure  success");
			System.out.println("open  controldistribute  success");
			System.out.println("open   pedigree  success");
			System.out.println("open postconclude  success");

		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Returns true when the post-conclude cause query finds at least one row for this underwriter
	 * and distribution date. The query is filtered by ProcessID.REJECT_RIDER and cause "31". A
	 * query failure is logged and the method returns false.
	 */
	public boolean checkPostConcludeCuase(String underwrt, String disDate) {
		boolean found = false;

		try {
			XTempList result = selPconclude.selectByCauseNo(underwrt, disDate, ProcessID.REJECT_RIDER, "31");
			XTempList quit = selPconclude.selectByCauseNo(underwrt, disDate, ProcessID.REJECT_RIDER, "31");
			// first() returns false on an empty list, so found stays false unless some row
			// matched.
			if (result.first() || quit.first()) {
				found = true;
			}
		} catch (Exception e) {
			System.out.println("Error checkPostConcludeCuase : " + e.getMessage());
		}

		return found;

	}

	/**
	 * Records the distribution time for an underwriter and date. If a row for that exact pair
	 * exists, only its time changes. Otherwise an older row for the same underwriter, if the
	 * selector finds one, is deleted before the new row is inserted. Errors are only logged, so
	 * the caller cannot tell whether the write happened.
	 */
	public void updateTimeOfDistribute(String underwrt, String disDate, String time) {
		try {
			ControldistributeBean bean = cunderwrite.getControldistribute(user, underwrt, disDate);

			if (bean != null) {
				// prevbean is rebuilt from the bean's record and passed as the previous value next
				// to the changed bean, which is the argument order that updateControldistribute
				// takes.
				ControldistributeBean prevbean = ControldistributeRecord.getControldistributeBean(ControldistributeRecord
						.getRecord(bean));
				bean.setTime(time);
				cunderwrite.updateControldistribute(user, prevbean, bean);
			} else {
				// Looks up any row for this underwriter regardless of date. Only the first row
				// returned is deleted.
				XTempList v = selControl.selectByUnderwrt(underwrt);
				ControldistributeBean prevbean;

				if (v.first()) {
					prevbean = cunderwrite.getControldistribute(user, v.get("underwrt"), v.get("disDate"));
					cunderwrite.deleteControldistribute(user, prevbean.getUnderwrt(), prevbean.getDisDate());
				}
				// The prevbean variable is reused here to hold the brand-new row to insert, not an
				// old value.
				prevbean = ControldistributeBean.newInstance();
				prevbean.setUnderwrt(underwrt);
				prevbean.setDisDate(disDate);
				prevbean.setTime(time);

				cunderwrite.insertControldistribute(user, prevbean);
			}
		} catch (Exception e) {
			System.out.println("Error updateTimeOfDistribute : " + e.getMessage());
		}
	}

	/**
	 * Returns "1" when no row exists for the underwriter and date, or when the lookup throws.
	 * Otherwise it returns what M.inc yields for the stored time. It reads the value that
	 * updateTimeOfDistribute writes.
	 */
	public String getTimeOfDistribute(String underwrt, String disDate) {
		String time = "1";
		try {
			ControldistributeBean bean = cunderwrite.getControldistribute(user, underwrt, disDate);
			if (bean == null)
				time = "1";
			else
				time = M.inc(bean.getTime());
		} catch (Exception e) {
			System.out.println("Error getTimeOfDistribute : " + e.getMessage());
		}
		return time;
	}

	/**
	 * Reads the stored last person for a job and returns that employee number, unless permission
	 * "09" marks the employee as unavailable, in which case it returns "0000000". The first two
	 * characters of jobUnderwrt are the job code and the rest is the which-underwrt part. The call
	 * at the next line runs outside the try, so a jobUnderwrt shorter than two characters throws
	 * to the caller.
	 */
	public String getLastPerson(String jobUnderwrt, String position, String level) {
		String whi = jobUnderwrt.substring(2);
		// A four-character remainder, such as a section code like "1121", is stored under
		// which-underwrt "0". A one-character remainder such as "5" is used as it is.
		if (whi.trim().length() == 4) {
			whi = "0";
		}
		System.out.println("in getlastPerson == " + jobUnderwrt + " " + whi + " " + position + " " + level);

		String emp = "0000000";
		try {

			Record bl = cunderwrite.getLastpersonRecordByLevel(user, jobUnderwrt.substring(0, 2), whi, position,
					level);
			if (bl == null) {
				return "0000000";
			}

			// NotAvailableForQueue returns false when the permission row is missing or its lookup
			// fails, so in those cases the stored employee is returned.
			if (NotAvailableForQueue(LastpersonRecord.getLastpersonBean(bl).getEmployeeNo()))
				return "0000000";
			return LastpersonRecord.getLastpersonBean(bl).getEmployeeNo();
		} catch (Exception e) {
			System.out.println("Error getLastPerson : " + e.getMessage());
		}
		return emp;
	}

	/**
	 * Rotates through a fixed list of employees for one of six slots. The row of the first table
	 * is used when the job code is "UN", and the row of the second table otherwise. The stored
	 * last person decides the next entry, and the choice is written back. Row 0 of each table is
	 * empty, so the slot taken from the job must be 1 to 6 for a row to exist. Any value above 6
	 * returns "0000000" immediately.
	 */
	public String getLastULIPPerson(String jobUnderwrt, String position, String level) {
		String[][] ulip = null;
		String[][] unsection = { {}, { "9002340", "9004166" }, { "9003860", "9004069" }, { "9004071", "9004187" },
				{ "9004441", "9004449" },
				{ "9000954", "9003010", "9002311", "9001577", "9002359", "9005055", "9005047", "9005417" },
				{ "9004521", "9004834", "9002674" } };

		String[][] prisection = { {}, { "9002340", "9004166" }, { "9003860", "9004069" }, { "9004071", "9004187" },
				{ "9004441", "9004449" }, { "9000954", "9003010", "9002311" }, { "9003983", "9005130" } };

		if (jobUnderwrt.substring(0, 2).equals("UN"))
			ulip = unsection;
		else
			ulip = prisection;

		String whi = jobUnderwrt.substring(2);
		// The slot comes from the characters after the two-letter job code. For example, "UN3"
		// gives 3, which selects the third list.
		int inx = M.ctoi(whi);
		if (inx > 6)
			return "0000000";

		System.out.println("in getlastULIPPerson == " + jobUnderwrt + " " + whi + " " + position + " " + level);
		try {
			Record bl = cunderwrite.getLastpersonRecordByLevel(user, jobUnderwrt.substring(0, 2), whi, position, level);

			if (bl != null) {
				LastpersonBean last = LastpersonRecord.getLastpersonBean(bl);
				System.out.println("chk section[inx].length = " + ulip[inx].length);
				int i = 0;
				String empno = ulip[inx][0];
				System.out.println("FOUND lastperson = " + last.getEmployeeNo());
				// If the stored employee is in the list, the next entry is taken. For a two-entry
				// list [A, B], stored A gives i = 1, so B is chosen. Stored B gives i = 2, which
				// is not below the length, so empno keeps its start value A and the rotation
				// wraps. If the stored employee is not in the list, the first entry is chosen.
				if (Arrays.asList(ulip[inx]).contains(last.getEmployeeNo()) == true) {
					System.out.println(">>section[inx] = " + ulip[inx]);
					i = Arrays.asList(ulip[inx]).indexOf(last.getEmployeeNo()) + 1;
					System.out.println("i = " + i);
					if (i < ulip[inx].length)
						empno = ulip[inx][i];
				}
				System.out.println("setEmployeeNo = " + empno);

				// The replacement bean is built from last's record, so that updateLastperson
				// receives both the old and the new row values.
				LastpersonBean set_last = LastpersonRecord.getLastpersonBean(LastpersonRecord.getRecord(last));
				set_last.setEmployeeNo(empno);
				cunderwrite.updateLastperson(user, last, set_last);

				return empno;
			} else {
				// With no stored row yet, a new row is inserted with position "PP" and level "1"
				// whatever position and level were passed, and the first employee of the row is
				// returned.
				LastpersonBean last = LastpersonBean.newInstance();

				last.setJobNo(jobUnderwrt.substring(0, 2));
				last.setWhichUnderwrt(whi);
				last.setPosition("PP");
				last.setLevel("1");
				last.setEmployeeNo(ulip[inx][0]);

				cunderwrite.insertLastperson(user, last);
				return ulip[inx][0];
			}
		} catch (Exception e) {
			System.out.println("Error getLastULIPPerson : " + e.getMessage());
		}
		return ulip[inx][0];
	}

	/**
	 * Rotates through one of the four nonmed pools that getAllPreEmployeeCanDo fills. The stored
	 * last person for the job, position and level decides the next employee, and that choice is
	 * written back. If the pools have not been built, tempemp is null, the first use inside the
	 * try fails, and the default is returned.
	 */
	public String getNextPerson(String jobUnderwrt, String position, String level) {

		String whi = jobUnderwrt.substring(2);

		// Normalises the which-underwrt part in the same way as getLastPerson, so a four-character
		// remainder becomes "0" and falls into the gnonmed21 or gnonmed22 branch below.
		if (whi.trim().length() == 4) {
			whi = "0";
		}
		TempFile tempemp = null;

		// Which-underwrt "5" selects the pools built from section 1121, and any other value
		// selects those from section 1122. A level starting with '1' picks the class-1 pool. Both
		// whi and level must be non-empty or charAt throws.
		if (whi.charAt(0) == '5') {
			if (level.charAt(0) == '1')
				tempemp = gnonmed11;
			else
				tempemp = gnonmed12;
		} else {
			if (level.charAt(0) == '1')
				tempemp = gnonmed21;
			else
				tempemp = gnonmed22;
		}

		String emp = M.clears('0', 7);
		System.out.println("in getNextPerson == " + jobUnderwrt + " " + whi + " " + position + " " + level + " "
				+ (tempemp == null) + " " + (temployee5 == null) + " " + (temployee6 == null));
		try {
			Record bl = cunderwrite.getLastpersonRecordByLevel(user, jobUnderwrt.substring(0, 2), whi, position, level);
			LastpersonBean last;

			if (bl != null) {
				last = LastpersonRecord.getLastpersonBean(bl);
				// great() is called here only for logging, but it also moves the pool's cursor
				// before the branches below use it.
				System.out.println("GREAT - " + tempemp.great(last.getEmployeeNo()));
				System.out.println("file.fileSize = " + tempemp.fileSize());
				System.out.println("emp " + last.getEmployeeNo());
				// A pool with one entry returns its current employee at once and writes nothing
				// back.
				if (tempemp.fileSize() == 1) {
					emp = tempemp.get("employee");
					return emp;
				} else if (tempemp.great(last.getEmployeeNo())) {
					LastpersonBean set_last = LastpersonRecord.getLastpersonBean(LastpersonRecord.getRecord(last));
					set_last.setEmployeeNo(tempemp.get("employee"));
					cunderwrite.updateLastperson(user, last, set_last);
					emp = LastpersonRecord.getLastpersonBean(LastpersonRecord.getRecord(set_last)).getEmployeeNo();

				} else if (tempemp.first()) {
					LastpersonBean set_last = LastpersonRecord.getLastpersonBean(LastpersonRecord.getRecord(last));
					set_last.setEmployeeNo(tempemp.get("employee"));
					cunderwrite.updateLastperson(user, last, set_last);
					emp = LastpersonRecord.getLastpersonBean(LastpersonRecord.getRecord(set_last)).getEmployeeNo();
				}

			} else {
				System.out.println("file first - " + tempemp.first());
				if (tempemp.first()) {
					last = LastpersonBean.newInstance();

					// A new row always gets job code "GO" and position "PP", with the caller's
					// level, even though the lookup above used the caller's job code and position.
					last.setJobNo("GO");
					last.setWhichUnderwrt(whi);
					last.setPosition("PP");
					last.setLevel(level);
					last.setEmployeeNo(tempemp.get("employee"));
					cunderwrite.insertLastperson(user, last);
					emp = tempemp.get("employee");
				}
			}
		} catch (Exception e) {
			System.out.println("Error getNextPerson : " + e.getMessage());
		}
		System.out.println("return next person " + emp);
		return emp;
	}

	/**
	 * Rebuilds, on every call, a pool of employees holding permission process "30" with canDo "Y"
	 * in section 1810 or 1820. It then rotates through that pool using the stored last person, in
	 * the same way as getNextPerson. If nobody qualifies, it returns the initial M.clears value
	 * and writes nothing.
	 */
	public String getLastCFPerson(String job, String pos, String lvl) {
		System.out.println("====>>getLastCFPerson jobNo " + job + ", position " + pos + ", level " + lvl);
		// Unlike getLastPerson, the remainder after the job code is used as it is, with no
		// four-character normalisation.
		String whi = job.substring(2);
		String emp = M.clears('0', 7);

		String[] fields = { "employee" };
		int[] width = { 7 };
		// The single key on employee gives the pool employee-number order, which the great() and
		// first() rotation below depends on.
		TempFile tmpEmp = new TempFile(fields, width);
		tmpEmp.setNoOfKey(1);
		tmpEmp.setKey(0, new String[] { "employee" });

		try {
			XTempList permissions = new SelectPermissionCunderwrite().selectAll();
			boolean found = permissions.first();
			while (found) {
				PermissionBean permit = PermissionRecord.getPermissionBean(getRecord(PermissionRecord
						.getRecord(PermissionBean.newInstance()), permissions));

				// compareTo(...) == 0 is an exact string match, so a process number such as "030"
				// would not count.
				if (permit.getProcessNo().compareTo("30") == 0) {
					if (permit.getCanDo().equals("Y")) {
						EmployeeBean emp_detail = cunderwrite.getEmployeeByEmployeeNo(user, permit.getEmployeeNo());
						if (emp_detail != null) {
							if ((emp_detail.getSection().compareTo("1810") == 0)
									|| (emp_detail.getSection().compareTo("1820") == 0)) {
								tmpEmp.set("employee", permit.getEmployeeNo());
								tmpEmp.add();
							}
						}
					}
				}
				found = permissions.next();
			}
			System.out.println("----tmpEmp.fileSize  " + tmpEmp.fileSize());
			System.out.println("in getLastCFPerson == job " + job.substring(0, 2) + " whichU " + whi + " position "
					+ pos + " level " + lvl);

			Record bl = cunderwrite.getLastpersonRecordByLevel(user, job.substring(0, 2), whi, pos, lvl);
			LastpersonBean last;

			if (bl != null) {
				last = LastpersonRecord.getLastpersonBean(bl);
				System.out.println("GREAT - " + tmpEmp.great(last.getEmployeeNo()));
				System.out.println("emp " + last.getEmployeeNo());
				if (tmpEmp.fileSize() == 1) {
					emp = tmpEmp.get("employee");
					return emp;
				} else if (tmpEmp.great(last.getEmployeeNo())) {
					LastpersonBean set_last = LastpersonRecord.getLastpersonBean(LastpersonRecord.getRecord(last));
					set_last.setEmployeeNo(tmpEmp.get("employee"));
					cunderwrite.updateLastperson(user, last, set_last);
					emp = LastpersonRecord.getLastpersonBean(LastpersonRecord.getRecord(set_last)).getEmployeeNo();

				} else if (tmpEmp.first()) {
					LastpersonBean set_last = LastpersonRecord.getLastpersonBean(LastpersonRecord.getRecord(last));
					set_last.setEmployeeNo(tmpEmp.get("employee"));
					cunderwrite.updateLastperson(user, last, set_last);
					emp = LastpersonRecord.getLastpersonBean(LastpersonRecord.getRecord(set_last)).getEmployeeNo();
				}

			} else {
				System.out.println("file first - " + tmpEmp.first());
				if (tmpEmp.first()) {
					last = LastpersonBean.newInstance();

					// New rows keep the caller's job code, but the position is still fixed to
					// "PP".
					last.setJobNo(job.substring(0, 2));
					last.setWhichUnderwrt(whi);
					last.setPosition("PP");
					last.setLevel(lvl);
					last.setEmployeeNo(tmpEmp.get("employee"));
					cunderwrite.insertLastperson(user, last);
					emp = tmpEmp.get("employee");
				}
			}

		} catch (Exception e) {
			System.out.println("Error getLastCFPerson : " + e.getMessage());
		}
		return emp;
	}

	/**
	 * Looks up the structure row in which the employee is the subordinate and returns its
	 * directorNo. It returns "0000000" when there is no row, and also when the lookup throws
	 * before the assignment.
	 */
	public String getSenior(String empno) {
		String dirNo = "0000000";
		try {
			Record str = cunderwrite.getStructureRecordBySubordinateNo(user, empno);
			if (str == null)
				return dirNo;
			dirNo = str.get("directorNo");
		} catch (Exception e) {
			System.out.println("Error getSenior : " + e.getMessage());
		}

		return dirNo;
	}

	/**
	 * Stores emp as the last person for the job, position and level. It updates the existing row
	 * or inserts one using the caller's own position and level. It returns true only when the
	 * write call completed without throwing.
	 */
	public boolean updateLastPerson(String jobUnderwrt, String position, String level, String emp) {

		System.out.println("updateLastPerson -- " + jobUnderwrt + " " + position + " " + level);
		// Uses the same which-underwrt normalisation as getLastPerson, so the two methods read and
		// write the same row.
		String whi = jobUnderwrt.substring(2);
		if (whi.trim().length() == 4) {
			whi = "0";
		}
		boolean ok = false;
		try {
			LastpersonBean last;
			Record bl = cunderwrite.getLastpersonRecordByLevel(user, jobUnderwrt.substring(0, 2), whi, position, level);
			if (bl != null) {
				last = LastpersonRecord.getLastpersonBean(bl);
				LastpersonBean set_last = LastpersonRecord.getLastpersonBean(LastpersonRecord.getRecord(last));
				set_last.setEmployeeNo(emp);
				cunderwrite.updateLastperson(user, last, set_last);
				ok = true;
			} else {
				last = LastpersonBean.newInstance();

				last.setJobNo(jobUnderwrt.substring(0, 2));
				last.setWhichUnderwrt(whi);
				last.setPosition(position);
				last.setLevel(level);
				last.setEmployeeNo(emp);
				cunderwrite.insertLastperson(user, last);
				ok = true;
			}
		} catch (Exception e) {
			System.out.println("Error updateLastPerson : " + e.getMessage());
		}
		return ok;

	}

	/**
	 * Eighteen pools, three job classes for each of six sections, filled by getAllPreEmployeeCanDo
	 * and indexed by byDivideLevelEmployee.
	 */
	TempFile[] temppreemployee = new TempFile[18];
	/**
	 * Per-section pools for one job, built by getAllEmployeeCanDo(String). Pools 1 to 6 hold
	 * sections 1111, 1112, 1113, 1114, 1121 and 1122, and pool 0 holds section 1710.
	 */
	TempFile temployee0, temployee1, temployee2, temployee3, temployee4, temployee5, temployee6;

	/**
	 * Rebuilds the seven per-section pools from the whowork rows of one job, discarding whatever
	 * the previous call left. An employee is added only if canDo starts with 'Y', the employee
	 * record exists, its reserve flag does not start with 'R' or 'P', and there is no leave record
	 * for today. Employees in other sections are dropped. Always returns true, and the loops after
	 * the try only log the pools.
	 */
	public boolean getAllEmployeeCanDo(String job) {
		System.out.println("JOBNO - " + job);
		boolean forward = true;
		try {

			XTempList v = selWhowork.selectByJobNo(job);
			// An empty job gives false here, the loop is skipped, and all seven pools stay empty.
			forward = v.first();

			// one list per section
			String[] fields = { "jobNo", "employee" };
			int[] width = { 2, 7 };

			temployee0 = new TempFile(fields, width);
			temployee0.setNoOfKey(1);
			// The key is job code plus employee number, which is why byDivisionEmployee searches
			// with job + lastperson.
			temployee0.setKey(0, new String[] { "jobNo", "employee" });

			temployee1 = new TempFile(fields, width);
			temployee1.setNoOfKey(1);
			temployee1.setKey(0, new String[] { "jobNo", "employee" });

			temployee2 = new TempFile(fields, width);
			temployee2.setNoOfKey(1);
			temployee2.setKey(0, new String[] { "jobNo", "employee" });

			temployee3 = new TempFile(fields, width);
			temployee3.setNoOfKey(1);
			temployee3.setKey(0, new String[] { "jobNo", "employee" });

			temployee4 = new TempFile(fields, width);
			temployee4.setNoOfKey(1);
			temployee4.setKey(0, new String[] { "jobNo", "employee" });

			temployee5 = new TempFile(fields, width);
			temployee5.setNoOfKey(1);
			temployee5.setKey(0, new String[] { "jobNo", "employee" });

			temployee6 = new TempFile(fields, width);
			temployee6.setNoOfKey(1);
			temployee6.setKey(0, new String[] { "jobNo", "employee" });

			while (forward) {
				WhoworkBean who = WhoworkRecord.getWhoworkBean(getRecord(WhoworkRecord
						.getRecord(WhoworkBean.newInstance()), v));
				if (who.getCanDo().charAt(0) == 'Y') {
					EmployeeBean emp = cunderwrite.getEmployeeByEmployeeNo(user, who.getEmployeeNo());
					if (emp != null && emp.getReserve().charAt(0) != 'R' && emp.getReserve().charAt(0) != 'P') {
						// check leave
						if (cunderwrite.getLeaveYYYYRecordByStartDate(user, DateInfo.sysDate().substring(0, 4),
								who.getEmployeeNo(), DateInfo.sysDate()) == null) {

							if ("1111".compareTo(emp.getSection()) == 0) {
								temployee1.set("jobNo", job);
								temployee1.set("employee", who.getEmployeeNo());
								temployee1.add();
							} else if ("1112".compareTo(emp.getSection()) == 0) {
								temployee2.set("jobNo", job);
								temployee2.set("employee", who.getEmployeeNo());
								temployee2.add();
							} else if ("1113".compareTo(emp.getSection()) == 0) {
								temployee3.set("jobNo", job);
								temployee3.set("employee", who.getEmployeeNo());
								temployee3.add();
							} else if ("1114".compareTo(emp.getSection()) == 0) {
								temployee4.set("jobNo", job);
								temployee4.set("employee", who.getEmployeeNo());
								temployee4.add();
							} else if ("1121".compareTo(emp.getSection()) == 0) {
								temployee5.set("jobNo", job);
								temployee5.set("employee", who.getEmployeeNo());
								temployee5.add();
							} else if ("1122".compareTo(emp.getSection()) == 0) {
								temployee6.set("jobNo", job);
								temployee6.set("employee", who.getEmployeeNo());
								temployee6.add();
							} else if ("1710".compareTo(emp.getSection()) == 0) {
								temployee0.set("jobNo", job);
								temployee0.set("employee", who.getEmployeeNo());
								temployee0.add();
							}
						}
					}
				}

				forward = v.next();
			}
		} catch (Exception e) {
			System.out.println("Error getAllEmployeeCanDo : " + e.getMessage());
		}
		System.out.println("Check NULL - " + (temployee5 == null));
		forward = temployee1.first();
		while (forward) {
			System.out.println("1 - " + temployee1.get("jobNo") + " " + temployee1.get("employee"));
			forward = temployee1.next();
		}
		System.out.println("*********************************");

		forward = temployee2.first();
		while (forward) {
			System.out.println("2 - " + temployee2.get("jobNo") + " " + temployee2.get("employee"));
			forward = temployee2.next();
		}
		System.out.println("*********************************");

		forward = temployee3.first();
		while (forward) {
			System.out.println("3 - " + temployee3.get("jobNo") + " " + temployee3.get("employee"));
			forward = temployee3.next();
		}
		System.out.println("*********************************");

		forward = temployee4.first();
		while (forward) {
			System.out.println("4 - " + temployee4.get("jobNo") + " " + temployee4.get("employee"));
			forward = temployee4.next();
		}
		System.out.println("*********************************");

		forward = temployee5.first();
		while (forward) {
			System.out.println("5 - " + temployee5.get("jobNo") + " " + temployee5.get("employee"));
			forward = temployee5.next();
		}
		System.out.println("*********************************");

		forward = temployee6.first();
		while (forward) {
			System.out.println("6 - " + temployee6.get("jobNo") + " " + temployee6.get("employee"));
			forward = temployee6.next();
		}
		System.out.println("*********************************");

		forward = temployee0.first();
		while (forward) {
			System.out.println("1710 - " + temployee0.get("jobNo") + " " + temployee0.get("employee"));
			forward = temployee0.next();
		}

		return true;
	}

	/**
	 * Thresholds that sumIndex compares sums against, in ascending order. Each of the six unwlevel
	 * strings holds a lower and an upper three-character level; getLevel returns one of them, and
	 * level.substring(0, 3) later takes the lower one.
	 */
	int sumindex[] = new int[] { 1000000, 1500000, 2000000, 2500000, 5000000 };
	String[] unwlevel = new String[] { "P10P11", "P12P21", "P22P31", "P41P41", "P42Q11", "Q12Q22" };
	/**
	 * Employee-only pools for sections 1121 and 1122, split by job class. getAllPreEmployeeCanDo
	 * fills them and getNextPerson rotates through them.
	 */
	TempFile gnonmed11, gnonmed12, gnonmed21, gnonmed22;

	/**
	 * Returns how many thresholds are strictly below the sum, a value from 0 to 5. For example,
	 * 1,800,000 walks down from 5 past 5,000,000, 2,500,000 and 2,000,000, then stops at
	 * 1,500,000, giving 2. A sum of 1,000,000 or less gives 0, which is raised to 1 when phatyai
	 * is greater than 1.
	 */
	public int sumIndex(String sumno, String phatyai, int line) {
		int index = sumindex.length;
		while ((index > 0) && (M.ctoi(sumno) <= sumindex[index - 1]))
			index--;
		if ((M.ctoi(phatyai) > 1) && (index == 0))
			index = 1;
		return index;
	}

	/**
	 * True when the given index equals the one sumIndex computes for fulkshah and phatyai. The
	 * parameter named sumindex hides the threshold array field inside this method only.
	 */
	public boolean sameSumIndex(int sumindex, String fulkshah, String phatyai, int line) {
		if (sumindex == sumIndex(fulkshah, phatyai, line))
			return true;
		else
			return false;
	}

	/**
	 * inx must be 0 to 5, the range sumIndex returns, or the array access throws.
	 */
	public String getLevel(int inx) {
		return unwlevel[inx];
	}

	/**
	 * Rebuilds all 18 level pools and the four nonmed pools, then loads six sections into them.
	 * Each section's base offset plus an employee's job class gives its slot, so section 1113 with
	 * class 2 lands at 5 + 2 = 7. Returns false as soon as any of the 18 pools is empty, which
	 * leaves the pools after it unlogged.
	 */
	public boolean getAllPreEmployeeCanDo() {
		System.out.println("test 0= " + temppreemployee.length);
		for (int i = 0; i < temppreemployee.length; i++) {
			String[] fields = { "level", "employee", "limitquota" };
			int[] width = { 3, 7, 3 };
			temppreemployee[i] = new TempFile(fields, width);
			temppreemployee[i].setNoOfKey(1);
			// The key is the three-character level followed by the employee number, so entries
			// sort by level first. byDivideEmployee builds its search key the same way.
			temppreemployee[i].setKey(0, new String[] { "level", "employee" });
		}

		String[] fields = { "employee" };
		int[] width = { 7 };

		gnonmed11 = new TempFile(fields, width);
		gnonmed11.setNoOfKey(1);
		gnonmed11.setKey(0, new String[] { "employee" });

		gnonmed12 = new TempFile(fields, width);
		gnonmed12.setNoOfKey(1);
		gnonmed12.setKey(0, new String[] { "employee" });

		gnonmed21 = new TempFile(fields, width);
		gnonmed21.setNoOfKey(1);
		gnonmed21.setKey(0, new String[] { "employee" });

		gnonmed22 = new TempFile(fields, width);
		gnonmed22.setNoOfKey(1);
		gnonmed22.setKey(0, new String[] { "employee" });

		getAllEmployeeCanDo("1111", temppreemployee, -1);

		getAllEmployeeCanDo("1112", temppreemployee, 2);

		getAllEmployeeCanDo("1113", temppreemployee, 5);

		getAllEmployeeCanDo("1114", temppreemployee, 8);

		getAllEmployeeCanDo("1121", temppreemployee, 11);

		getAllEmployeeCanDo("1122", temppreemployee, 14);

		for (int i = 0; i < temppreemployee.length; i++) {
			if (temppreemployee[i].fileSize() == 0)
				return false;

			System.out.println("--------------------------table <->" + i + "-----------------------------------");
			boolean forward;
			forward = temppreemployee[i].first();
			while (forward) {
				System.out.println("emp no == " + temppreemployee[i].get("level") + temppreemployee[i].get("employee"));
				forward = temppreemployee[i].next();
			}
		}

		System.out.println("test = " + temppreemployee[2].fileSize());
		return true;

	}

	/**
	 * Adds eligible employees of one section to tab at index plus job class. An employee qualifies
	 * if the reserve starts with 'P' or 'B', there is no leave today, permission "09" does not
	 * block them, and the position starts with 'P' or is M1 or M2. For example, a P3 holding
	 * permission "08" is stored as "P42", and an M2 without it as "Q21". Job class must be 1 to 3
	 * so the slot stays in the section's three entries.
	 */
	public void getAllEmployeeCanDo(String section, TempFile[] tab, int index) {
		System.out.println("getAllEmployee Cando ");
		try {
			XTempList v = selEmp.selectBySection(section);
			boolean forward;

			forward = v.first();

			while (forward) {
				EmployeeBean emp = EmployeeRecord.getEmployeeBean(getRecord(EmployeeRecord
						.getRecord(EmployeeBean.newInstance()), v));
				System.out.println("emp = " + emp.getReserve() + " " + section + " " + emp.getJclass() + " "
						+ emp.getPosition());

				if ((emp.getReserve().charAt(0) == 'P') || (emp.getReserve().charAt(0) == 'B')) {
					if (cunderwrite.getLeaveYYYYRecordByStartDate(user, DateInfo.sysDate().substring(0, 4),
							emp.getEmployeeNo(), DateInfo.sysDate()) == null)
						if (!NotAvailableForQueue(emp.getEmployeeNo())) {
							int index1 = index + M.ctoi(emp.getJclass());
							System.out.println("tabindex = " + index1 + "   empNo " + emp.getEmployeeNo());
							if (emp.getPosition().charAt(0) == 'P' || emp.getPosition().compareTo("M1") == 0
									|| emp.getPosition().compareTo("M2") == 0) {
								// Only sections 1121 and 1122 also feed the nonmed pools. Class
								// '1' goes to the first pool of each pair, and every other class
								// goes to the second.
								if (section.compareTo("1121") == 0) {
									if (emp.getJclass().charAt(0) == '1') {
										gnonmed11.set("employee", emp.getEmployeeNo());
										gnonmed11.add();
									} else {
										gnonmed12.set("employee", emp.getEmployeeNo());
										gnonmed12.add();
									}
								} else if (section.compareTo("1122") == 0) {
									if (emp.getJclass().charAt(0) == '1') {
										gnonmed21.set("employee", emp.getEmployeeNo());
										gnonmed21.add();
									} else {
										gnonmed22.set("employee", emp.getEmployeeNo());
										gnonmed22.add();
									}
								}
								String suffix = "1";
								// Permission "08" raises the suffix to "2" and ranks a P3 as P4.
								// The change goes to a rebuilt bean, not to the stored employee
								// record.
								if (canOverAuthorize(emp.getEmployeeNo())) {
									suffix = "2";
									if (emp.getPosition().compareTo("P3") == 0) {
										EmployeeBean temp = EmployeeRecord.getEmployeeBean(EmployeeRecord
												.getRecord(emp));
										temp.setPosition("P4");
										emp = EmployeeRecord.getEmployeeBean(EmployeeRecord.getRecord(temp));

									}
								}
								if (canConsiderCase5M(emp.getEmployeeNo())) {
									suffix = "2";
									if (emp.getPosition().charAt(0) == 'P'
											&& Character.isDigit(emp.getPosition().charAt(0)))
										tab[index1].set("level", "Q1" + suffix); // มี automatic case
								}

								// M1 and PE rank as Q1, M2 ranks as Q2, and every other position
								// keeps its own two characters. The result is always a
								// three-character level that matches the pool key width.
								if (emp.getPosition().compareTo("M1") == 0 || emp.getPosition().compareTo("PE") == 0)
									tab[index1].set("level", "Q1" + suffix);
								else if (emp.getPosition().compareTo("M2") == 0)
									tab[index1].set("level", "Q2" + suffix);
								else
									tab[index1].set("level", emp.getPosition() + suffix);
								tab[index1].set("employee", emp.getEmployeeNo());
								tab[index1].set("limitquota", emp.getQuota());
								tab[index1].add();
							}
						}
				}
				forward = v.next();
			}
			System.out.println("getAllEmployee Cando--> ok");
		} catch (Exception e) {
			System.out.println("Error getAllEmployeeCanDo : " + e.getMessage());
		}

	}

	/**
	 * True only when a permission row for process "08" exists and its canDo starts with 'Y'. A
	 * missing row or a failed lookup gives false.
	 */
	public boolean canOverAuthorize(String empid) {
		boolean over = false;
		try {
			Record bl = cunderwrite.getPermissionRecordByProcessNo(user, empid, "08");
			if (bl == null) {
				return over;
			}
			PermissionBean permit = PermissionRecord.getPermissionBean(bl);
			System.out.println("canOver - " + permit.getCanDo());
			if (permit.getCanDo().charAt(0) == 'Y')
				over = true;
		} catch (Exception e) {
			System.out.println("Error canOverAuthorize : " + e.getMessage());
		}
		return over;
	}

	/**
	 * Same check as canOverAuthorize, but for process "09". A true result removes the employee
	 * from the queue pools and from getLastPerson's answer.
	 */
	public boolean NotAvailableForQueue(String empid) {
		boolean over = false;
		try {
			Record bl = cunderwrite.getPermissionRecordByProcessNo(user, empid, "09");
			if (bl == null) {
				return over;
			}
			PermissionBean permit = PermissionRecord.getPermissionBean(bl);
			System.out.println("canOver - " + permit.getCanDo());
			if (permit.getCanDo().charAt(0) == 'Y')
				over = true;
		} catch (Exception e) {
			System.out.println("Error NotAvailableForQueue : " + e.getMessage());
		}
		return over;
	}

	/**
	 * Same check for process "10". When true, the employee's level suffix becomes "2" in the level
	 * calculations.
	 */
	public boolean canConsiderCase5M(String empid) {
		boolean over = false;
		try {
			Record bl = cunderwrite.getPermissionRecordByProcessNo(user, empid, "10");
			if (bl == null) {
				return over;
			}
			PermissionBean permit = PermissionRecord.getPermissionBean(bl);
			System.out.println("can get 5M - " + permit.getCanDo());
			if (permit.getCanDo().charAt(0) == 'Y')
				over = true;
		} catch (Exception e) {
			System.out.println("Error NotAvailableForQueue : " + e.getMessage());
		}
		return over;
	}

	/**
	 * Picks the next employee after lastperson in a per-section pool. Pool 0 is used for fulkshah
	 * "1710", otherwise the first digit 1 to 6 picks temployee1 to temployee6. Past the end of the
	 * pool it wraps to the first entry. The choice is not stored; the caller has to record it, for
	 * example with updateLastPerson. Any other fulkshah returns "0000000".
	 */
	public String byDivisionEmployee(String job, String lastperson, String fulkshah) {
		String emp = "0000000";

		System.out.println("ByDivisionEmployee - " + lastperson + " " + fulkshah + " " + temployee0.fileSize());
		boolean found = false;

		if (fulkshah.compareTo("1710") == 0) {
			// The search key joins job and last person to match the pool key. With entries for A
			// and C under job "01", a last person of A moves to C, and C finds nothing greater, so
			// first() wraps back to A.
			found = temployee0.great(job + lastperson);
			if (found)
				;
			else
				temployee0.first();
			emp = temployee0.get("employee");
			return emp;
		}

		if (fulkshah.charAt(0) == '1') {
			found = temployee1.great(job + lastperson);
			if (found)
				;
			else
				temployee1.first();
			emp = temployee1.get("employee");
			return emp;
		}
		if (fulkshah.charAt(0) == '2') {
			found = temployee2.great(job + lastperson);
			if (found)
				;
			else
				temployee2.first();
			emp = temployee2.get("employee");
			return emp;
		}
		if (fulkshah.charAt(0) == '3') {
			found = temployee3.great(job + lastperson);
			if (found)
				;
			else
				temployee3.first();
			emp = temployee3.get("employee");
			return emp;
		}
		if (fulkshah.charAt(0) == '4') {
			found = temployee4.great(job + lastperson);
			if (found)
				;
			else
				temployee4.first();
			emp = temployee4.get("employee");
			return emp;
		}
		if (fulkshah.charAt(0) == '5') {
			found = temployee5.great(job + lastperson);
			if (found)
				;
			else
				temployee5.first();
			emp = temployee5.get("employee");
			return emp;
		}
		if (fulkshah.charAt(0) == '6') {
			found = temployee6.great(job + lastperson);
			if (found)
				;
			else
				temployee6.first();
			emp = temployee6.get("employee");
			return emp;
		}
		return emp;
	}

	/**
	 * Works out the three-character level of one employee with the same rules used when building
	 * the pools, with one extra rule: under permission "08", PE also ranks as Q1. Returns "000"
	 * when the employee is missing or a lookup throws, so it sorts below real levels in
	 * searchInPedigree's comparison.
	 */
	private String getEmployeeLevel(String employeeNo) {
		String level = "000";
		try {
			String suffix = "1";
			EmployeeBean emp = cunderwrite.getEmployeeByEmployeeNo(user, employeeNo);
			if (emp == null)
				return level;

			if (canOverAuthorize(employeeNo)) {
				suffix = "2";
				if (emp.getPosition().compareTo("P3") == 0) {
					EmployeeBean temp = EmployeeRecord.getEmployeeBean(EmployeeRecord.getRecord(emp));
					temp.setPosition("P4");
					emp = EmployeeRecord.getEmployeeBean(EmployeeRecord.getRecord(temp));
				} else if (emp.getPosition().compareTo("PE") == 0) {
					EmployeeBean temp = EmployeeRecord.getEmployeeBean(EmployeeRecord.getRecord(emp));
					temp.setPosition("Q1");
					emp = EmployeeRecord.getEmployeeBean(EmployeeRecord.getRecord(temp));
				}
			}

			if (canConsiderCase5M(emp.getEmployeeNo())) {
				suffix = "2";
				if (emp.getPosition().charAt(0) == 'P' && Character.isDigit(emp.getPosition().charAt(0))) {
					EmployeeBean temp = EmployeeRecord.getEmployeeBean(EmployeeRecord.getRecord(emp));
					temp.setLevel("Q1" + suffix);
					emp = EmployeeRecord.getEmployeeBean(EmployeeRecord.getRecord(temp));
				}
			}

			if (emp.getPosition().compareTo("M1") == 0)
				return "Q1" + suffix;
			else if (emp.getPosition().compareTo("M2") == 0)
				return "Q2" + suffix;
			return emp.getPosition() + suffix;

		} catch (Exception e) {
			System.out.println("Error getEmployeeLevel : " + e.getMessage());
		}
		return level;
	}

	/**
	 * Maps which-underwrt 1 to 6 and job class 1 to 3 to one of the 18 level pools, then picks
	 * from it. For example, which 3 and class 2 give 3 × 2 + 1 = 7, the same slot
	 * getAllPreEmployeeCanDo filled for section 1113, class 2. Values out of range throw at the
	 * array access.
	 */
	public String byDivideLevelEmployee(String whichUnderwrt, String lastperson, String limitquota, String level,
			String jclass) {
		System.out.println("By Divide : " + whichUnderwrt + " " + lastperson + " " + limitquota + " " + level + " "
				+ jclass);

		int index = 3 * (M.ctoi(whichUnderwrt) - 1) + M.ctoi(jclass) - 1;
		System.out.println("TABLE INDEX = " + index);

		System.out.println("which = " + whichUnderwrt + " " + jclass);
		System.out.println("........which <-->" + whichUnderwrt + "...............class<-->" + jclass
				+ ".............table index <**> " + index + " " + temppreemployee.length + " ");

		return byDivideEmployee(temppreemployee[index], lastperson, limitquota, level);

	}

	/**
	 * Same level rules as getEmployeeLevel, but it returns "Q21" when the employee is missing or a
	 * lookup fails. The value is used as the level part of byDivideEmployee's search key.
	 */
	private String getMyLevel(String empid) {
		String suffix1 = "1";
		System.out.println("getMyLevel = " + empid);
		System.out.println("empid -----------> " + empid + "  " + canOverAuthorize(empid));

		try {
			EmployeeBean emp = cunderwrite.getEmployeeByEmployeeNo(user, empid);
			if (emp == null)
				return "Q21";

			if (canOverAuthorize(empid)) {
				suffix1 = "2";
				if (emp.getPosition().compareTo("P3") == 0) {
					EmployeeBean temp = EmployeeRecord.getEmployeeBean(EmployeeRecord.getRecord(emp));
					temp.setPosition("P4");
					emp = EmployeeRecord.getEmployeeBean(EmployeeRecord.getRecord(temp));
				} else if (emp.getPosition().compareTo("PE") == 0) {
					EmployeeBean temp = EmployeeRecord.getEmployeeBean(EmployeeRecord.getRecord(emp));
					temp.setPosition("Q1");
					emp = EmployeeRecord.getEmployeeBean(EmployeeRecord.getRecord(temp));
				}
			}

			if (canConsiderCase5M(emp.getEmployeeNo())) {
				suffix1 = "2";
				if (emp.getPosition().charAt(0) == 'P' && Character.isDigit(emp.getPosition().charAt(0))) {
					EmployeeBean temp = EmployeeRecord.getEmployeeBean(EmployeeRecord.getRecord(emp));
					temp.setPosition("Q1" + suffix1);
					emp = EmployeeRecord.getEmployeeBean(EmployeeRecord.getRecord(temp));
				}
			}

			if (emp.getPosition().compareTo("M1") == 0)
				return "Q1" + suffix1;
			else if (emp.getPosition().compareTo("M2") == 0)
				return "Q2" + suffix1;
			return emp.getPosition() + suffix1;

		} catch (Exception e) {
			System.out.println("Error getMyLevel : " + e.getMessage());
		}

		return "Q21";

	}

	/**
	 * True only when the employee exists and the stored job class is exactly jclass. Errors give
	 * false.
	 */
	private boolean employeeClass(String empNo, String jclass) {
		try {
			EmployeeBean emp_det = cunderwrite.getEmployeeByEmployeeNo(user, empNo);
			if ((emp_det != null) && (emp_det.getJclass().compareTo(jclass) == 0))
				return true;
		} catch (Exception e) {
			System.out.println("Error employeeClass : " + e.getMessage());
		}
		return false;
	}

	/**
	 * Walks a level pool backwards from the last person's position, wrapping from the start to the
	 * end, until it finds someone at or above the required level who is still under quota. For
	 * pool keys P21A, P21B, Q11C, last person B and required level "P22P31", the walk goes B, then
	 * A, which is skipped because P21 is below P22, then wraps to C and returns "CU". If the walk
	 * comes back to its starting employee, it returns the getFullQuotaPerson pick followed by "N".
	 */
	public String byDivideEmployee(TempFile pool, String lastperson, String limitquota, String level) {

		String emp = "0000000";

		boolean found;
		String mylevel = getMyLevel(lastperson);

		// Prefixes the level so that the key has the pool's level + employee shape. If the last
		// person's level has changed since the pool was built, the exact match below fails and the
		// great() route is taken.
		lastperson = mylevel + lastperson;
		System.out.println("lastperson == " + lastperson + "size == " + pool.fileSize());
		String currentemp;

		// next to lastperson
		found = pool.equal(lastperson);

		// Without an exact match, the cursor moves to the entry just below where the key would
		// sit, or to the last entry when nothing is greater.
		if (found == false) {
			System.out.println("not equal .............................." + lastperson);

			found = pool.great(lastperson);
			if (found) {
				System.out.println("great .............................." + pool.get("employee"));
				if (!pool.previous())
					pool.last();
			} else
				pool.last();
		} else {
			found = pool.previous();
			if (found)
				;
			else {
				System.out.println("not previous .............................." + lastperson);
				pool.last();
			}
		}

		currentemp = pool.get("employee");
		System.out.println("current emp ==  " + currentemp);

		boolean fullquota = false;
		// Compares only the first three characters of level, its lower bound. checkQuota returning
		// false means the employee has reached their limit and is skipped.
		while ((pool.get("level").compareTo(level.substring(0, 3)) < 0)
				|| (!checkQuota("01", pool.get("employee"), limitquota, pool.get("limitquota")))) {
			if (!pool.previous())
				pool.last();
			// if next == lastperson so... stop
			if (currentemp.compareTo(pool.get("employee")) == 0) {
				fullquota = true;
				break;
			}
		}
		System.out.println("fullquota ===" + fullquota + " return  emp ==  " + pool.get("employee"));
		// suffix N = everyone is at full quota, U = next person found
		if (fullquota == false)
			return pool.get("employee") + "U";
		else {
			emp = getFullQuotaPerson(level, pool);
			return emp + "N";
		}
	}

	/**
	 * Among pool entries at or above the required level, returns the employee who sorts first by
	 * diffquota. diffquota is the M.subnum result for the job "01" quota and the pool's
	 * limitquota, padded to three characters. Entries with no whowork row get "000". Returns
	 * "xxxxxxx" when no entry qualifies.
	 */
	private String getFullQuotaPerson(String level, TempFile log) {

		String[] field = { "level", "employee", "diffquota" };
		int[] width = { 3, 7, 3 };
		String emp = "xxxxxxx";
		TempFile temp = new TempFile(field, width);
		temp.setNoOfKey(1);
		// Keyed on diffquota only, so first() below gives the entry with the lowest padded value.
		temp.setKey(0, new String[] { "diffquota" });
		boolean found = false;

		System.out.println("levelbound == " + level);
		try {
			found = log.first();
			WhoworkBean who;
			while (found) {
				System.out.println("temployee  == " + log.get("employee") + " " + log.get("level"));
				if (log.get("level").compareTo(level.substring(0, 3)) >= 0) {
					temp.set("level", log.get("level"));
					temp.set("employee", log.get("employee"));

					who = cunderwrite.getWhowork(user, "01", temp.get("employee")); // get quota
					if (who != null) {
						temp.set("diffquota", M.setlen((M.subnum(who.getQuota(), log.get("limitquota"))), 3));

						System.out.println("temp emp  == " + temp.get("employee") + " diff == "
								+ temp.get("diffquota"));
					} else {
						temp.set("diffquota", "000");
					}

					temp.add();
				}
				found = log.next();
			}
		} catch (Exception e) {
			System.out.println("Error getFullQuotaPerson : " + e.getMessage());
		}

		found = temp.first();
		if (found)
			emp = temp.get("employee");

		return emp;

	}

	/**
	 * True when the employee may still take work, either because there is no whowork row or
	 * because the stored quota is below log_employeeTime. For example, a quota of 5 against a
	 * limit of 10 gives true, and 10 against 10 gives false. A failed lookup keeps the start value
	 * true.
	 */
	private boolean checkQuota(String jobNo, String employeeNo, String limitTime, String log_employeeTime) {
		boolean DivideCondition = true;

		try {
			WhoworkBean who = cunderwrite.getWhowork(user, jobNo, employeeNo);
			if ((who == null) || (M.ctoi(who.getQuota()) < M.ctoi(log_employeeTime))) {
				DivideCondition = true;
			} else
				DivideCondition = false;
		} catch (Exception e) {
			System.out.println("Error checkQuota : " + e.getMessage());
		}
		return DivideCondition;
	}

	/**
	 * Adds time to the employee's quota for the job, keeping three characters. With no row yet, it
	 * inserts one with canDo "Y" and quota equal to time, which also makes the employee eligible
	 * in getAllEmployeeCanDo for that job.
	 */
	public void updateQuota(String jobNo, String employeeNo, String time) {
		WhoworkBean who;
		try {
			who = cunderwrite.getWhowork(user, jobNo, employeeNo);
			if (who != null) {
				WhoworkBean prevwho = WhoworkRecord.getWhoworkBean(WhoworkRecord.getRecord(who));

				who.setQuota(M.setlen(M.addnum(who.getQuota(), time), 3));
				cunderwrite.updateWhowork(user, prevwho, who);
			} else {
				who = WhoworkBean.newInstance();
				who.setJobNo(jobNo);
				who.setEmployeeNo(employeeNo);
				who.setCanDo("Y");
				who.setQuota(M.setlen(time, 3));
				cunderwrite.insertWhowork(user, who);
			}
		} catch (Exception e) {
			System.out.println("Error updateQuota : " + e.getMessage());
		}
	}

	/**
	 * Returns the first employee, in selector order, among the responsibility rows for job and
	 * branch whose reserve flag starts with 'S'. function is only logged. Returns "0000000" when
	 * none matches or a lookup fails.
	 */
	public String responsPerson(String job, String branch, String function) {
		String res = "0000000";

		try {
			XTempList v = selRes.selectByFunction(job, branch);
			boolean forward = v.first();

			while (forward) {
				System.out.println("Get Branch --> " + branch + " " + function);
				ResponsibilityBean respons = ResponsibilityRecord.getResponsibilityBean(getRecord(
						ResponsibilityRecord.getRecord(ResponsibilityBean.newInstance()), v));

				EmployeeBean emp = cunderwrite.getEmployeeByEmployeeNo(user, respons.getEmployeeID());
				if (emp != null && emp.getReserve().charAt(0) == 'S')
					return respons.getEmployeeID();
				forward = v.next();
			}
		} catch (Exception e) {
			System.out.println("Error responsPerson : " + e.getMessage());
		}

		return res;
	}

	/**
	 * Takes the third character of jobUnderwrt, mapping '6' to "5" and '8' to "6" and leaving any
	 * other character as it is. jobUnderwrt must have at least three characters.
	 */
	String getUNW(String jobUnderwrt) {
		String whi = "";
		if (jobUnderwrt.charAt(2) == '6')
			whi = "5";
		else if (jobUnderwrt.charAt(2) == '8')
			whi = "6";
		else
			whi = jobUnderwrt.substring(2, 3);
		return whi;
	}

	/**
	 * Has an empty body, so calling it has no effect.
	 */
	public void closeAllFiles() {
	}

	/**
	 * A one-character code from '1' to '6' selects a section, any other length selects "1710", and
	 * an unmatched single character leaves "0000". The first employee with position "M" in that
	 * section is returned.
	 */
	public String getManager(String jobUnderwrt) {
		String section = "0000";
		String emp = "0000000";
		if (jobUnderwrt.length() == 1) {
			switch (jobUnderwrt.charAt(0)) {
			case '1':
				section = "1110";
				break;
			case '2':
				section = "1120";
				break;
			case '3':
				section = "1130";
				break;
			case '4':
				section = "1140";
				break;
			case '5':
				section = "1160";
				break;
			case '6':
				section = "1180";
				break;
			}

		} else
			section = "1710";
		try {
			XTempList v = selEmp.selectBySection(section, "M");
			boolean fo = v.first();
			if (fo) {
				emp = v.get("employeeNo");
			}
		} catch (Exception e) {
			System.out.println("Error getManager : " + e.getMessage());
		}
		return emp;
	}

	/**
	 * Returns the employee stored for this last name and which-underwrt while every check passes.
	 * The checks are: the row started under 180 days ago, the employee's level is not below
	 * letlevel's lower bound, the class matches, and the employee has not quit. The employee must
	 * also not be on leave today, must have reserve P or B, and must belong to the same
	 * which-underwrt. If any check fails, the row is deleted and "0000000" is returned.
	 */
	public String searchInPedigree(String lastname, String conUnwrt, String letlevel, String jclass) {
		String emp = "0000000";
		try {
			PedigreeBean tped = cunderwrite.getPedigree(user, conUnwrt, lastname);
			boolean found = (tped != null);
			System.out.println("Searching Pedigree --> " + lastname + " " + lastname.length() + " mclass = " + jclass
					+ " ok8- " + found);

			if (found) {
				char whichUW = whichEmployeeUnderwrt(tped.getEmployeeNo());

				byte y[] = new byte[3];
				byte d[] = new byte[3];

				boolean ok0 = ((DateInfo.calDay(tped.getStartDate(), DateInfo.sysDate(), y, d)) >= 180);
				boolean ok1 = (getEmployeeLevel(tped.getEmployeeNo()).compareTo(letlevel.substring(0, 3)) < 0);
				boolean ok2 = !employeeClass(tped.getEmployeeNo(), jclass);
				boolean ok3 = quitEmployee(tped.getEmployeeNo());
				boolean ok4 = leaveEmployee(tped.getEmployeeNo());
				boolean ok5 = !isPreOrBoth(tped.getEmployeeNo());
				// whichEmployeeUnderwrt returns '0' for unknown sections, so such employees fail
				// this check against any which-underwrt from '1' to '6'.
				boolean ok6 = (whichUW != conUnwrt.charAt(0));
				System.out.println("ok - > " + ok0 + " " + ok1 + " " + ok2 + " " + ok3 + " " + ok4 + " " + ok5 + " "
						+ ok6);
				if (ok0 || ok1 || ok2 || ok3 || ok4 || ok5 || ok6) {
					System.out.println("Delete ped --> " + tped.getEmployeeNo());
					cunderwrite.deletePedigree(user, tped.getWhichUnderwrt(), tped.getLastName());
					return "0000000";
				} else
					return tped.getEmployeeNo();
			}
		} catch (Exception e) {
			System.out.println("Error searchInPedigree : " + e.getMessage());
		}
		return emp;
	}

	/**
	 * Inserts a row only when none exists for the which-underwrt and last name, so the first
	 * stored employee and start date are kept. The start date begins the 180-day window that
	 * searchInPedigree checks.
	 */
	public void insertPedigree(String lastname, String whichUnderwrt, String employeeNo) {
		try {
			PedigreeBean tmpped;
			System.out.println("before insertPedigree whichunderwrt = " + whichUnderwrt + ", lastname = " + lastname
					+ ", emp = " + employeeNo);
			if (cunderwrite.getPedigree(user, whichUnderwrt, lastname) == null) {
				tmpped = PedigreeBean.newInstance();
				tmpped.setWhichUnderwrt(whichUnderwrt);
				tmpped.setLastName(lastname);
				tmpped.setEmployeeNo(employeeNo);
				tmpped.setStartDate(DateInfo.sysDate());
				cunderwrite.insertPedigree(user, tmpped);
			}
		} catch (Exception e) {
			System.out.println("Error insertPedigree : " + e.getMessage());
		}
	}

	/**
	 * Returns the which-underwrt of the branch's portbook row, or "0" when there is no row or the
	 * lookup fails.
	 */
	public String whichUnderwrt(String branch) {
		String whichUnderwrt = "0";
		try {
			PortbookBean pbl = cunderwrite.getPortbookByBranch(user, branch);
			if (pbl == null) {
				return whichUnderwrt;
			}
			whichUnderwrt = pbl.getWhichUnderwrt();
		} catch (Exception e) {
			System.out.println("Error whichUnderwrt : " + e.getMessage());
		}

		return whichUnderwrt;
	}

	/**
	 * Counts a missing employee, a reserve flag starting with 'R', or a lookup failure as quit. In
	 * searchInPedigree, any of these makes the stored row be deleted.
	 */
	public boolean quitEmployee(String employeeNo) {

		try {
			EmployeeBean emp = cunderwrite.getEmployeeByEmployeeNo(user, employeeNo);
			if ((emp == null) || (emp.getReserve().charAt(0) == 'R'))
				return true;

		} catch (Exception e) {
			System.out.println("Error quitEmployee : " + e.getMessage());
			return true;
		}
		return false;
	}

	/**
	 * True only when a leave record exists for today in the current year. A lookup failure is
	 * treated as not on leave.
	 */
	public boolean leaveEmployee(String employeeNo) {

		try {
			if (cunderwrite.getLeaveYYYYRecordByStartDate(user, DateInfo.sysDate().substring(0, 4), employeeNo,
					DateInfo.sysDate()) == null)
				;
			else
				return true;

		} catch (Exception e) {
			System.out.println("Error leaveEmployee : " + e.getMessage());
			return false;
		}
		return false;
	}

	/**
	 * True when the whole reserve string occurs inside "PB", for example "P" or "B". "R" or "S"
	 * give false, as do a missing employee and errors.
	 */
	public boolean isPreOrBoth(String employeeNo) {
		try {
			EmployeeBean emp = cunderwrite.getEmployeeByEmployeeNo(user, employeeNo);
			if ((emp == null) || ("PB".indexOf(emp.getReserve()) < 0)) {

				return false;
			}

		} catch (Exception e) {
			System.out.println("Error isPreOrBoth : " + e.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * Narrower than isPreOrBoth: only a reserve flag starting with 'P' gives true.
	 */
	public boolean isPreUnderwrt(String employeeNo) {
		try {
			EmployeeBean emp = cunderwrite.getEmployeeByEmployeeNo(user, employeeNo);
			if ((emp == null) || (emp.getReserve().charAt(0) != 'P'))
				return false;

		} catch (Exception e) {
			System.out.println("Error isPreUnderwrt : " + e.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * Returns the employee's section, or "1720" when the employee is missing or the lookup fails.
	 */
	public String getUnderwrtSection(String empNo) {
		String section = "1720";

		try {

			EmployeeBean emp = cunderwrite.getEmployeeByEmployeeNo(user, empNo);
			if (emp == null)
				return section;
			section = emp.getSection();
		} catch (Exception e) {
			System.out.println("Error getUnderwrtSection : " + e.getMessage());
			return section;
		}
		return section;
	}

	/**
	 * Maps sections 1110, 1120, 1130, 1140, 1160 and 1180 to '1' to '6', the reverse of the switch
	 * in getOperatorWorker. Any other section, a missing employee, or an error gives '0'.
	 */
	public char whichEmployeeUnderwrt(String empno) {
		char section = '0';

		try {
			EmployeeBean emp = cunderwrite.getEmployeeByEmployeeNo(user, empno);
			if (emp == null) {
				return section;
			} else {
				String unw = emp.getSection();
				if (unw.compareTo("1110") == 0)
					section = '1';
				else if (unw.compareTo("1120") == 0)
					section = '2';
				else if (unw.compareTo("1130") == 0)
					section = '3';
				else if (unw.compareTo("1140") == 0)
					section = '4';
				else if (unw.compareTo("1160") == 0)
					section = '5';
				else if (unw.compareTo("1180") == 0)
					section = '6';
			}

		} catch (Exception e) {
			System.out.println("Error whichEmployeeUnderwrt : " + e.getMessage());
		}
		return section;
	}

	public String getOperatorWorker(String job) {
		String emp_no = "0000000";
		String section = "0000";
		// Uses the same code-to-section table as getManager, but the job must be non-empty,
		// because charAt(0) runs outside the try.
		switch (job.charAt(0)) {

		case '1':
			section = "1110";
			break;
		case '2':
			section = "1120";
			break;
		case '3':
			section = "1130";
			break;
		case '4':
			section = "1140";
			break;
		case '5':
			section = "1160";
			break;
		case '6':
			section = "1180";
			break;
		}

		try {
			// Returns the first employee with position "O" in the section. With no match, or with
			// the "0000" section, it returns "0000000".
			XTempList v = selEmp.selectBySection(section, "O");
			boolean fo = v.first();
			if (fo) {
				emp_no = v.get("employeeNo");
				return emp_no;
			}
		} catch (Exception e) {
			System.out.println("Error getOperatorWorker : " + e.getMessage());
		}
		return emp_no;
	}

	/**
	 * Builds prename + first name + space + last name. Falls back to the employee number itself
	 * when there is no record or the lookup fails.
	 */
	public String employeeName(String empNo) {
		String name = empNo;
		try {
			EmployeeBean emp = cunderwrite.getEmployeeByEmployeeNo(user, empNo);
			if (emp == null)
				return name;

			name = emp.getPreName() + emp.getFirstName() + " " + emp.getLastName();
		} catch (Exception e) {
			System.out.println("Error employeeName : " + e.getMessage());
			return name;
		}

		return name;
	}

	/**
	 * level must parse to 0 to 6. Slot 0 is an empty string.
	 */
	public String getULUnderwritor(String level) {
		String[] ulunder = { "", "9003242", "9003353", "9001326", "9002541", "9003652", "9002311" };

		String empno = ulunder[M.ctoi(level)];
		return empno;
	}

	/**
	 * Job "19" takes a fixed table entry for the level, choosing between two tables by comparing
	 * today's date with a fixed date through M.cmps. Any other job returns the first "PE" employee
	 * in the level's pre section, or a fixed number when that is blank or the lookup fails.
	 */
	public String getPreUnderwritor(String level, String jobNo) {
		String empno = "";

		if ((jobNo.compareTo("19")) == 0) {
			String[] leveltconpool = { "", "9001012", "9000761", "9002840", "9000954", "9002565", "9004054" };

			String[] leveltconpool1 = { "", "9003854", "9002565", "9002840", "9004171", "0000000", "0000000" };

			if (M.cmps(DateInfo.sysDate(), "25560205") < 0) {
				return leveltconpool[M.ctoi(level)];
			}
			return leveltconpool1[M.ctoi(level)];
		}

		String mysection = getWhichSection(level);
		try {
			XTempList v = selEmp.selectBySection(mysection, "PE");
			boolean found = v.first();
			if (found) {
				empno = v.get("employeeNo");
			}
		} catch (Exception e) {
			System.out.println("Error getPreUnderwritor : " + e.getMessage());
		}
		if (empno.trim().length() == 0)
			return "9003091";
		return empno;
	}

	private String getWhichSection(String level) {
		// Levels 1 to 6 map to the same six sections, in the same order, that
		// getAllPreEmployeeCanDo loads.
		String[] pre_sec = { "", "1111", "1112", "1113", "1114", "1121", "1122" };
		return pre_sec[M.ctoi(level)];
	}

	/**
	 * Alternates between two fixed employees for each job class, storing the last pick in a
	 * bankperson row. Class '3' always returns one fixed number. With no row positioned, it
	 * inserts one naming the first pool member and returns it. Otherwise it deletes the row and
	 * reinserts it with the other member.
	 */
	public String getBancUnderwritor(String jclass) {
		String[] bancpool = { "9003449", "9004054" };

		BankpersonBean bpb;
		if (jclass.charAt(0) == '3')
			return "9000950";

		try {
			XTempList v = selBankper.selectAll();
			boolean found = v.great(jclass);
			if (!found) {
				bpb = BankpersonBean.newInstance();
				bpb.setJclass(jclass);
				bpb.setLastperson(bancpool[0]);
				cunderwrite.insertBankperson(user, bpb);
				return bancpool[0];
			} else {
				BankpersonBean prevbpb = BankpersonRecord.getBankpersonBean(getRecord(BankpersonRecord
						.getRecord(BankpersonBean.newInstance()), v));
				cunderwrite.deleteBankperson(user, prevbpb.getJclass(), prevbpb.getLastperson());
				for (int i = 0; i < bancpool.length; i++) {
					if (bancpool[i].compareTo(v.get("lastperson")) == 0) {
						// rotate to the next person in the pool
						int index = i == 1 ? 0 : i + 1;
						bpb = BankpersonRecord.getBankpersonBean(BankpersonRecord.getRecord(prevbpb));
						bpb.setLastperson(bancpool[index]);
						cunderwrite.insertBankperson(user, bpb);
						return BankpersonRecord.getBankpersonBean(BankpersonRecord.getRecord(bpb)).getLastperson();
					}
				}
			}
		} catch (Exception e) {
			System.out.println("Error getBancUnderwritor : " + e.getMessage());
		}
		return "ZZZZZZZZ";
	}

	// copies every default field of the current list row into the record
	Record getRecord(Record record, XTempList v) {

		// Every selector loop in this class converts its current row this way before handing the
		// record to a Record-to-bean factory, such as WhoworkRecord.getWhoworkBean.
		ArrayList al = (ArrayList) v.getDefaultFields();
		Iterator it = al.iterator();
		while (it.hasNext()) {
			String field = (String) it.next();
			record.set(field, v.get(field));
		}
		return record;
	}

	/**
	 * Both constructors assign user after this initializer runs; the UserInfo constructor replaces
	 * it with the caller's value.
	 */
	UserInfo user = UserInfo.getInstance();
	/**
	 * The single data gateway that every lookup, insert, update and delete here goes through,
	 * always together with user.
	 */
	CunderwriteCenter cunderwrite = new CunderwriteCenter();
	SelectPostconcludecauseCunderwrite selPconclude = new SelectPostconcludecauseCunderwrite();
	SelectControldistributeCunderwrite selControl = new SelectControldistributeCunderwrite();
	SelectWhoworkCunderwrite selWhowork = new SelectWhoworkCunderwrite();
	/**
	 * Used to read employees by section, with or without a position filter, for pool building,
	 * managers, operators and pre-underwriters.
	 */
	SelectEmployeeCunderwrite selEmp = new SelectEmployeeCunderwrite();
	SelectResponsibilityCunderwrite selRes = new SelectResponsibilityCunderwrite();
	SelectBankpersonCunderwrite selBankper = new SelectBankpersonCunderwrite();
}
