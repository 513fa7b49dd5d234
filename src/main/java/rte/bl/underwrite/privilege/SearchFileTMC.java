/*
 * Builds a colon-separated text export of new-business applications for privilege salespeople, and
 * the constructor does all the work. For each sales record whose status does not start with 'C' or
 * 'N', it takes a date from that salesperson's type 01 or 06 transactions. It then adds one
 * temp-file record, keyed by policyNo, per matching application, holding insured, policy date,
 * addresses, rider sums and premiums, earlier history and a sales-structure string. showFileoutput
 * finally writes every temp record as one line of fileTMC.txt.
 */
package rte.bl.underwrite.privilege;

import insure.PlanType;
import insure.RiderType;

import java.io.FileOutputStream;

import layout.underwrite.Ihistory;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.checker.PsHistory;
import rte.bl.underwrite.newcase.RteSaleStruct;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class SearchFileTMC {

	FileOutputStream output = null;
	TempFile temp;
	/**
	 * fieldNames and fieldLengths are paired by index, so both must keep the same size and order;
	 * showFileoutput also writes fields in this order. policyOld and sumDue are never set here and
	 * keep what initRecord('0') leaves.
	 */
	String[] fieldNames = { "policyNo", "insuredName", "age", "planCode",
			"policyDate", "medical", "addr1", "addr2", "sum", "premium",
			"sumRp", "premiumRp", "riderSp", "premiumSp", "riderVp",
			"premiumVp", "totalPremium", "sumOld", "rpOld", "spOld", "vpOld",
			"policyOld", "sumDue", "status", "dateTMC", "struct" };
	int[] fieldLengths = { 9, 100, 2, 4, 8, 1, 100, 100, 9, 9, 9, 9, 4, 9, 4,
			9, 9, 12, 9, 9, 9, 8, 9, 1, 8, 800 };
	String[] keyNames = { "policyNo" };

	SearchFileTMC() throws Exception {
		temp = new TempFile(fieldNames, fieldLengths);
		temp.setNoOfKey(1);
		temp.setKey(0, keyNames);
		Mrecord sales = CFile.opens(("privilege_sales@cunderwrite"));
		Mrecord application = CFile.opens(("nbapplication@cbranch"));
		Mrecord salesTrans = CFile.opens(("privilege_salestrans@cunderwrite"));
		Mrecord address = CFile.opens(("nbaddress@cbranch"));
		Mrecord rider = CFile.opens(("nbrider@cbranch"));
		Mrecord refuse = CFile.opens("refuse@cunderwrite");
		Mrecord insured = CFile.opens("nbinsured@cbranch");
		application.start(2);
		refuse.start(1);
		PsHistory history = new PsHistory();
		int count = 0;
		System.out.println("START " + DateInfo.sysTime(4));
		for (boolean eqsales = sales.first(); eqsales; eqsales = sales.next()) {
			if (sales.get("status").charAt(0) != 'C'
					&& sales.get("status").charAt(0) != 'N') {
				// The date stays 00000000 when no transaction qualifies; when several qualify, the
				// last one read wins because each match overwrites it.
				String date = "00000000";
				boolean eqSC = salesTrans.great(sales.get("salesID"));
				while (eqSC
						&& M.cmps(salesTrans.get("salesID"),
								sales.get("salesID")) == 0) {
					if (M.cmps(salesTrans.get("transTypeID"), "01") == 0
							|| M.cmps(salesTrans.get("transTypeID"), "06") == 0) {
						date = salesTrans.get("transDate");
					}
					eqSC = salesTrans.next();
				}
				count++;
				System.out.println("salesID=" + sales.get("salesID"));
				// Applications are read from a key made of the salesID followed by fixed text, and
				// kept while their salesID still matches.
				boolean eqApp = application.great(sales.get("salesID") + "N"
						+ "255307");
				while (eqApp
						&& M.cmps(application.get("salesID"),
								sales.get("salesID")) == 0) {
					temp.newRecord();
					temp.initRecord('0');
					temp.set("dateTMC", date);

					// The policy number falls back from policyNo to applicationNo to tempPolicyNo,
					// moving on each time M.itis reports true for the value with '0'.
					if (M.itis(application.get("policyNo"), '0')) {
						if (M.itis(application.get("applicationNo"), '0')) {
							temp.set("policyNo", application.get("tempPolicyNo"));
						} else {
							temp.set("policyNo",
									application.get("applicationNo"));
						}
					} else {
						temp.set("policyNo", application.get("policyNo"));
					}
					// If no insured record matches tempPolicyNo, insuredName, age and planCode are
					// all left unset.
					if (insured.equal(application.get("tempPolicyNo"))) {
						temp.set("insuredName", Prename.getFull(insured
								.get("preName"))
								+ insured.get("firstName")
								+ " "
								+ insured.get("lastName"));
						temp.set("age", insured.get("age"));
						temp.set("planCode", application.get("planCode"));
					}

					// Applications whose status starts with R take the cancel date from the refuse
					// record for their applicationNo, and get no policyDate when that record is
					// absent.
					if (application.get("applicationStatus").charAt(0) == 'R') {
						if (refuse.equal(application.get("applicationNo"))) {
							temp.set("policyDate", refuse.get("cancelDate"));
						}
					} else {
						temp.set("policyDate", application.get("policyDate"));
					}
					temp.set("medical", application.get("medical"));
					temp.set("status", sales.get("status"));
					// addr1 and addr2 both come from the I1 address first, and an I2 address then
					// replaces addr2, so addr2 falls back to I1; nothing is set when I1 is
					// missing, even if I2 exists.
					boolean eqReq = address.equal(application
							.get("tempPolicyNo") + "I1");

					if (eqReq) {
						temp.set("addr1",
								getProvince(address.get("tumbon")));
						temp.set("addr2",
								getProvince(address.get("tumbon")));
						boolean eqReq2 = address.equal(application
								.get("tempPolicyNo") + "I2");

						if (eqReq2) {
							temp.set("addr2", getProvince(address
									.get("tumbon")));
						}
					}

					// Each rider row of the application is checked against every condition on its
					// own, so one row can fill several fields, and a later row overwrites values
					// an earlier one set.
					boolean eqRin = rider.great(application.get("tempPolicyNo"));
					while (eqRin
							&& M.cmps(rider.get("tempPolicyNo"),
									application.get("tempPolicyNo")) == 0) {
						if (M.cmps(rider.get("contract"), M.stou("\u00aa\u00c7")) == 0) {
							temp.set("sum", rider.get("sum"));
							temp.set("premium", rider.get("premium"));
						}
						if (RiderType.isRp(rider.get("contract"))) {
							temp.set("sumRp", rider.get("sum"));
							temp.set("premiumRp", rider.get("premium"));

						}
						if (RiderType.isVip(rider.get("contract"))) {
							temp.set("riderVp", rider.get("contract"));
							temp.set("premiumVp", rider.get("premium"));
						}
						if (M.cmps(rider.get("contract").substring(0, 1), M
								.stou("\u00be")) == 0) {
							temp.set("riderSp", rider.get("contract"));
							temp.set("premiumSp", rider.get("premium"));
						}
						eqRin = rider.next();
					}
					temp.set("totalPremium", application.get("totalPremium"));

					// History is looked up only for plans that are not single-premium; spOld
					// combines rdSp and rdSplus through M.addnum.
					if (!PlanType.isSinglePremiumPlan(application
							.get("planCode"))) {

						Ihistory iHistory = history.searchHistory(application,
								insured);
						temp.set("sumOld", iHistory.get("smInsured"));
						temp.set("rpOld", iHistory.get("rdRp"));
						temp.set("spOld", M.addnum(iHistory.get("rdSp"),
								iHistory.get("rdSplus")));
						temp.set("vpOld", iHistory.get("rdVip"));
					}

					// Each structure row adds columns 2 to 5: column 2 then ':', column 3 expanded
					// by Prename.getFull with no separator, column 4 then a space, column 5, and a
					// closing ':'. For example, a row A, p, B, C gives "A:" + getFull(p) + "B C:".
					// Column 3 of the returned array is overwritten in place.
					String struct = "";
					String[][] str = (String[][]) new RteSaleStruct()
							.result(new String[] { sales.get("salesID"), application.get("yymm") });
					for (int i = 0; i < str.length; i++) {
						for (int j = 2; j < 6; j++) {
							System.out.print(str[i][j] + " ");
							String txt = "";
							if (j == 3) {
								str[i][3] = Prename.getFull(str[i][3]);
								txt = "";
							} else if (j == 2) {
								txt = ":";
							} else if (j == 4) {
								txt = " ";
							}
							struct = struct + str[i][j] + txt;
						}
						struct = struct + ":";
						System.out.println("");
					}
					temp.set("struct", struct);

					temp.add();
					eqApp = application.next();
				}
			}
		}
		showFileoutput();
		System.out.println("END " + DateInfo.sysTime(4));
	}

	/**
	 * Returns element 2 of the array AddressFnc gives for the tumbon value passed in.
	 */
	String getProvince(String agentNo) {
		String[] str = AddressFnc.getAmphurAndProvinceName(agentNo);
		return str[2];
	}

	/**
	 * Each line is every field followed by ':', converted with M.utos and ended by bytes 13 and
	 * 10, a CR LF pair.
	 */
	void showFileoutput() throws Exception {

		System.out.println("----- showFileoutput -----");

		output = new FileOutputStream("fileTMC.txt");
		for (boolean eq = temp.first(); eq; eq = temp.next()) {
			String line = "";
			for (int i = 0; i < fieldNames.length; i++) {
				line += temp.get(fieldNames[i]) + ":";
			}
			output.write(M.utos(line));
			output.write(13);
			output.write(10);
		}
	}

	/**
	 * Constructing the object runs the whole export, and any exception is reported only by
	 * printing its message.
	 */
	public static void main(String[] arg) {
		try {
			new SearchFileTMC();
		} catch (Exception ex) {
			System.out.println("Error = " + ex.getMessage());
		}
	}
}// class
