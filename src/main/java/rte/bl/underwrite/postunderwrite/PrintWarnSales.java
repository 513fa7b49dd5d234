/*
 * Builds or reuses the outgoing letter ("book") for one warning-sales record and returns the
 * details needed to print it. execute stores the caller's user and wraps printWarnSales in a
 * Result. printWarnSales looks up warnsales and then warnpolicy, and stops unless the policy
 * passed approval. If no warnbook link exists yet, it creates a ubook row, a bookpool row, the
 * warnbook link and a remark on the job-process row, in that order. If the link already exists, it
 * reloads the linked ubook row instead, so later calls reuse the first book.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.PortbookBean;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;
import layout.bean.cunderwrite.WarnbookBean;
import layout.bean.cunderwrite.WarnpolicyBean;
import layout.bean.cunderwrite.WarnsalesBean;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class PrintWarnSales implements TaskUsr {
	/**
	 * Set by execute and passed to every CunderwriteCenter call, so printWarnSales must only run
	 * after it has been assigned.
	 */
	UserInfo user;

	public Result execute(UserInfo user, Object param) {
		this.user = user;
		// This default (status 2) survives only if printWarnSales returns null; any exception,
		// including a bad cast of param, becomes status -1 carrying the exception message.
		Result result = new Result("Insert Fail.", 2);
		try {
			String[] par = (String[]) param;
			Object[] ret = printWarnSales(par);
			if (ret != null)
				result = new Result(ret, 0);
		} catch (Exception e) {
			result = new Result(e.getMessage(), -1);
		}
		return result;
	}

	public String[] printWarnSales(String[] par) throws Exception {
		String sysdate = DateInfo.sysDate();
		String[] ret = null;
		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		UbookYYYYBean ubkBean = null;
		// par[0] and par[1] are the warnsales lookup keys; the returned warn date and warn number
		// then key the warnpolicy and warnbook lookups.
		WarnsalesBean warnBean = cunderwrite.getWarnsalesByWarnDate(user, par[0], par[1]);
		if (warnBean == null) {
			throw new Exception("Record not found : warnsales");
		} else {
			WarnpolicyBean wpolBean = cunderwrite.getWarnpolicyByWarnDate(user, warnBean.getWarnDate(), warnBean
					.getWarnNo());
			if (wpolBean == null) {
				throw new Exception(M.stou("ไม่พบข้อมูลในแฟ้ม warnpolicy"));
			} else if (wpolBean.getConsult().charAt(0) == 'C') {
				throw new Exception(M.stou("ยังไม่ผ่านการอนุมัติ"));
			} else if (wpolBean.getConsult().charAt(0) == 'X') {
				throw new Exception(M.stou("ไม่อนุมัติ"));
			} else {
				WarnbookBean wbkBean = cunderwrite.getWarnbookByWarnNo(user, warnBean.getWarnDate(), warnBean
						.getWarnNo());
				// A missing warnbook row means no letter has been issued for this warning yet, so
				// a new book number is drawn and written to ubook, bookpool and warnbook together.
				if (wbkBean == null) { // ไม่พบ warnbook
					ubkBean = UbookYYYYBean.newInstance();
					String bookNo = BookNumber.getOutBookNumber();

					Vector vname = new Vector();
					Object[] parN = { new Integer(1), wpolBean.getPolicyNo() };
					Result result = PublicRte.getClientResult("searchmaster",
							"rte.search.master.SearchNameForPost", parN);
					if (result.status() != 0)
						throw new Exception("SearchMasterName error : " + (String) result.value());
					vname = (Vector) result.value();
					String preName, firstName, lastName;
					// The name parts are used only when the search returns exactly three elements;
					// any other size leaves all three blank rather than failing.
					if (vname.size() == 3) {
						preName = (String) vname.elementAt(0);
						firstName = (String) vname.elementAt(1);
						lastName = (String) vname.elementAt(2);
					} else {
						preName = "";
						firstName = "";
						lastName = "";
					}
					parN = new Object[] { wpolBean.getPolicyNo(), "branch" };
					result = PublicRte.getClientResult("searchcunderwrite",
							"rte.search.underwrite.master.GetMasterField", parN);
					if (result.status() != 0)
						throw new Exception("GetMasterField <branch> error : " + (String) result.value());
					String[] smast = (String[]) result.value();
					// Only the first element of the GetMasterField result is used, as the policy's
					// branch.
					String branch = smast[0];
					// Without a portbook row for the branch the section stays "1100". Otherwise it
					// is "11" + whichUnderwrt + "0", with "5" mapped to "6": for example "3" gives
					// "1130" and "5" gives "1160".
					String section = "1100"; // default
					PortbookBean rpbBean = cunderwrite.getPortbookByBranch(user, branch);
					if (rpbBean != null) {
						section = "11"
								+ (rpbBean.getWhichUnderwrt().equals("5") ? "6" : rpbBean.getWhichUnderwrt()) + "0";
					}

					ubkBean.setBookNo(bookNo);
					ubkBean.setBookType("16");
					ubkBean.setLetterNo("00000");
					ubkBean.setSection(section);
					ubkBean.setReferenceNo(wpolBean.getPolicyNo());
					ubkBean.setPreName(preName);
					ubkBean.setFirstName(firstName);
					ubkBean.setLastName(lastName);
					ubkBean.setSendDate(sysdate);
					ubkBean.setEmployeeID(warnBean.getEmployeeID());
					ubkBean.setInsuredType("N");
					ubkBean.setYymm("0000");
					ubkBean.setReceiveDate(wpolBean.getReceiveDate());
					ubkBean.setJobNo(wpolBean.getJobNo());
					ubkBean.setSeqNo(wpolBean.getSeqNo());
					ubkBean.setStatus("W");
					ubkBean.setBranch(branch);
					ubkBean.setPortBranch(branch);

					// The first four characters of sysdate pick the yearly ubook table. The same
					// value is stored as the warnbook year, which is how a later call finds this
					// row again through getUbookYYYYByBookNo.
					cunderwrite.insertUbookYYYY(user, sysdate.substring(0, 4), ubkBean);

					// insert bookpool
					BookpoolBean bkpBean = BookpoolBean.newInstance();
					bkpBean.setYyyy(sysdate.substring(0, 4));
					bkpBean.setBookNo(bookNo);
					bkpBean.setSendDocDate(sysdate);
					// Not yet received (zero date) and not yet printed ("N") when the book is
					// first pooled.
					bkpBean.setReceiveDocDate("00000000");
					bkpBean.setEmployeeID(warnBean.getEmployeeID());
					bkpBean.setPrintStatus("N");
					cunderwrite.insertBookpool(user, bkpBean);

					// insert warnbook
					wbkBean = WarnbookBean.newInstance();
					wbkBean.setWarnDate(warnBean.getWarnDate());
					wbkBean.setWarnNo(warnBean.getWarnNo());
					wbkBean.setYyyy(sysdate.substring(0, 4));
					wbkBean.setBookNo(bookNo);
					cunderwrite.insertWarnbook(user, wbkBean);

					// update Unwjobprocess
					System.out.println("unwjobprocess : ref=" + ubkBean.getReferenceNo());
					// The policy number is padded to 9 characters to match the reference key of
					// unwjobprocess. A missing job row just skips the remark update.
					UnwjobprocessBean jobBean = cunderwrite.getUnwjobprocessBySeqNo(user, TextUtility.fillString(
							ubkBean.getReferenceNo(), 9, false), ubkBean.getReceiveDate(), ubkBean.getJobNo(), ubkBean
							.getSeqNo());
					if (jobBean != null) {
						// The book number is appended to the remark only if it is not already
						// there, so a repeated run does not append it twice.
						if (jobBean.getRemark().indexOf(ubkBean.getBookNo()) < 0) {
							String remark = jobBean.getRemark().trim() + M.stou(" หนังสือ ") + ubkBean.getBookNo();
							// The update takes both the old bean and an edited copy, so the copy
							// is built from the old record rather than changing jobBean in place.
							UnwjobprocessBean jobBean_new = UnwjobprocessRecord.getUnwjobprocessBean(UnwjobprocessRecord
									.getRecord(jobBean));
							jobBean_new.setSendDate(ubkBean.getSendDate());
							jobBean_new.setRemark(remark);
							cunderwrite.updateUnwjobprocess(user, jobBean, jobBean_new);
						}
					}
					// end unwjobprocess
				} else {
					// The existing-link path reads the ubook row from the year and book number
					// stored in warnbook; a missing row is an error, not a reason to create a new
					// one.
					ubkBean = cunderwrite.getUbookYYYYByBookNo(user, wbkBean.getYyyy(), wbkBean.getBookNo());
					if (ubkBean == null) {
						throw new Exception(M.stou("ไม่พบข้อมูลในแฟ้ม ubook"));
					}
				}
			}
		}
		// Both paths reach this point with ubkBean set, so the employee always comes from the
		// book's stored employee ID.
		EmployeeBean empBean = cunderwrite.getEmployeeByEmployeeNo(user, ubkBean.getEmployeeID());
		if (empBean == null) {
			throw new Exception("Record not found : employee = " + ubkBean.getEmployeeID());
		}
		// Fixed order of the result: book number, send date, branch, employee number, section,
		// extension number.
		ret = new String[] { ubkBean.getBookNo(), ubkBean.getSendDate(), ubkBean.getBranch(), empBean.getEmployeeNo(),
				ubkBean.getSection(), empBean.getExtendedNo() };

		return ret;
	}

}
