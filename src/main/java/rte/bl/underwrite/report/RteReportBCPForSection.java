/*
 * Builds a report of applications forwarded in books whose send date falls within a given range.
 * It walks the region forwarding books from the start date, and for each book it walks the
 * forwarded applications that share its region, year and book number. Each application that passes
 * the filter becomes one string array holding branch, book, insured, plan, sum insured, premium,
 * sales agent and underwriter details. The sales cursors are fields, so result must open them
 * before getSales reads them. The arrays are returned in a Vector in scan order.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;

public class RteReportBCPForSection extends Mrte {
	/**
	 * Cursors on the sales name and person files, opened in result and read by getSales.
	 */
	Mrecord sname, sperson;

	@Override
	public boolean paramOK(Object param) {
		// Accepts only a two-element string array: the from date and the to date.
		return CheckParam.checkStringArray(param, 2);
	}

	@Override
	public Object result(Object param) throws Exception {
		String[] fparam = (String[]) param;
		String fromDate = fparam[0]; // 20021001
		String toDate = fparam[1]; // 20021030
		String[] rec;

		Vector vec = new Vector();

		Mrecord forwardbook = CFile.opens("region_forwardbook@cunderwrite");
		Mrecord forwardapp = CFile.opens("region_forwardapp@cunderwrite");
		CFile.opens("newcasebook@cbranch");
		CFile.opens("newcasebookdetail@cbranch");
		Mrecord application = CFile.opens("nbapplication@cbranch");
		Mrecord insured = CFile.opens("nbinsured@cbranch");
		Mrecord rider = CFile.opens("nbrider@cbranch");
		Mrecord employee = CFile.opens("employee@cunderwrite");
		Mrecord preunderwrt = CFile.opens("preunderwrt@cunderwrite");
		sname = CFile.opens("name@sales");
		sperson = CFile.opens("person@sales");

		preunderwrt.start(1);
		forwardbook.start(1);

		boolean again = false;
		Mrecord appln;
		sname.start(1);
		again = forwardbook.equalGreat(fromDate);
		// Send dates are compared as strings, so the upper bound is inclusive and holds only while
		// both sides use the same fixed-width year-first form; for example, 20021030 against
		// 20021030 keeps that book.
		while (again && M.cmps(forwardbook.get("sendDate"), toDate) <= 0) {
			System.out.println("===== bookNo ===== "
					+ forwardbook.get("bookNo"));
			boolean _again = forwardapp.great(forwardbook.get("regionCode")
					+ forwardbook.get("yyyy") + forwardbook.get("bookNo"));
			// The cursor is positioned from the concatenated region, year and book key, and the
			// three equality checks end the inner loop once it reaches another book.
			while (_again
					&& forwardapp.get("regionCode").equals(
							forwardbook.get("regionCode"))
					&& forwardapp.get("yyyy")
							.equals(forwardbook.get("yyyy"))
					&& forwardapp.get("bookNo")
							.equals(forwardbook.get("bookNo"))) {

				System.out.println(forwardapp.get("tempPolicyNo"));
				// An application is kept only if it is found, has status "C" and has no
				// preunderwrt record; because of short-circuiting, preunderwrt is looked up only
				// for found applications with that status.
				if (application.equal(forwardapp.get("tempPolicyNo"))
						&& application.get("applicationStatus").equals("C")
						&& !preunderwrt.equal(application.get("applicationNo"))) {
					String policyNo = "";
					String branchCode = "";
					String sendDate = "";
					String planCodeMain = "";
					String insuredName = "";
					String originSalesId = "";
					String salesName = "";
					// These defaults stay in the record when no rider or underwriter is found.
					String summInsuredMain = "000000000";
					String tempRpNo = "";
					String premiumAmountMain = "";
					String salesPhoneNumber = "";
					String underwriteName = "";
					String underwriterId = "";
					String section = "0000";

					policyNo = "00000000";
					branchCode = application.get("recorderBranch");
					sendDate = forwardbook.get("sendDate");
					planCodeMain = application.get("planCode");
					insuredName = "";
					if (insured.equal(application.get("tempPolicyNo"))) {
						insuredName = Prename.getAbb(insured.get("preName"))
								+ insured.get("firstName") + " "
								+ insured.get("lastName");
					}
					originSalesId = application.get("originSalesID");
					tempRpNo = application.get("tempRpNo");
					premiumAmountMain = application.get("totalPremium");
					salesPhoneNumber = "";
					underwriteName = "";
					underwriterId = "";
					// Underwriter assignments live in a per-period file whose name is built from
					// the application's yymm, so a file is opened for each kept application.
					appln=CFile.opens("appln"+application.get("yymm")+"@cunderwrite");
					if (appln.equal(application.get("applicationNo"))) {
						underwriterId = appln.get("underwriter");
						if (employee.equal(underwriterId)) {
							underwriteName = employee.get("firstName") + " "
									+ employee.get("lastName");
							// section keeps "0000" unless the underwriter is found in employee.
							section=employee.get("section");
						}
					}

					// หาชื่อพนักงานประกันชีวิต
					String salesInfo[] = getSales(originSalesId);
					salesName = salesInfo[0];
					salesPhoneNumber = salesInfo[1];

					// sum insured from the first matching rider
					if (rider.equal(application.get("tempPolicyNo") + M.stou("\u00aa\u00c7  "))) {
						summInsuredMain = rider.get("sum");
					} else if (rider.equal(application.get("tempPolicyNo") + M.stou("DD "))) {
						summInsuredMain = rider.get("sum");
					}

					// In this layout, the policyNo placeholder fills two columns, index 14 is
					// always empty, and the underwriter id is appended last.
					rec = new String[] { branchCode, forwardbook.get("bookNo"), sendDate, policyNo, policyNo, application.get("tempPolicyNo"), insuredName, planCodeMain, summInsuredMain, tempRpNo, premiumAmountMain, salesName, salesPhoneNumber, underwriteName, "", section,appln.get("underwriter") };

					vec.addElement(rec);
				}
				_again = forwardapp.next();
			}
			again = forwardbook.next();
		}
		return vec;
	}

	/**
	 * Returns the name and mobile phone for a sales id; each one stays empty when its lookup
	 * fails.
	 */
	String[] getSales(String originalSalesId) {
		String[] ret = { "", "" };
		if (sname.equal(originalSalesId)) {
			ret[0] = Prename.getAbb(sname.get("preName"))
					+ sname.get("firstName") + " " + sname.get("lastName");
		}
		if (sperson.equal(originalSalesId)) {
			ret[1] = sperson.get("mobilePhone");
		}

		return ret;
	}

	/**
	 * Runs the report from two command-line dates and discards the returned Vector, so only the
	 * console trace is seen; errors print their message.
	 */
	public static void main(String[] args) {
		try {
			String[] params = new String[2];
			params[0] = args[0];
			params[1] = args[1];
			new RteReportBCPForSection().result(params);
		} catch (Exception e) {
			System.out.println("Error " + e.getMessage());
		}
	}
}
