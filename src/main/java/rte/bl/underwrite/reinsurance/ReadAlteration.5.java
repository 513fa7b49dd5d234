package rte.bl.underwrite.reinsurance;

import manit.M;
import manit.Mrecord;
import manit.Record;
import utility.cfile.Rtemp;
import utility.cfile.TempFile;
import utility.support.AppException;
import utility.underwrite.ReinsFunction;

class ReadAlteration {
	private String workYear;
	private Mrecord reins;
	private Mrecord ex;
	private Mrecord pu;
	private Mrecord pay;

	public boolean dmClaim(TempFile altTrans, Rtemp altRec, String userID)
			throws Exception {
		try {
			String x;
			boolean dataOK = true;
			altRec.set("effectiveDate", altTrans.get("dummy").substring(0, 8));
			altRec.set("remark", altTrans.get("dummy").substring(48, 54));
			altRec.set("attainedAge", ReinsFunction.findAge(altRec
					.get("effectiveDate"), altRec.get("commencementDate"),
					reins.get("effectiveDate"), altRec.get("insuredAge")));

			String narYear = ReinsFunction.findNarYear(altRec.get("effectiveDate"), 
						 							   altRec.get("commencementDate"), 
						 							   reins.get("effectiveDate"));			

			x = ReinsFunction.findNAR(altRec
					.get("cession"), altRec.get("planCode"), reins
					.get("sex"), altRec.get("insuredAge"), "01", altRec
					.get("sumLife"), "N");
			altRec.set("narSumLife",M.setlen(x, 10));

			String amountRiskLife = ReinsFunction.findNAR(
					altRec.get("cession"), altRec.get("planCode"), reins
							.get("sex"), altRec.get("insuredAge"),
					narYear,
					altRec.get("reLife"), "O");
			altRec.set("narLife",M.setlen(amountRiskLife, 10));

			altRec.set("narTerm", ReinsFunction.narTermOK(altRec
					.get("narTerm"), narYear,
					altRec.get("planCode"), reins.get("payYear")));

			String amt = M.addnum(altRec.get("reLife"),
					altRec.get("reTerm"), 0);
			if (M.itis(altRec.get("reAcc"), '0')) {
				dataOK = false;
			}
			else {
				claimAccident(altTrans, altRec, userID);
				accidentEnd(altRec);

				if (M.itis(amt, '0') && M.itis(altRec.get("reAcc"), '0')) {
					reins.set("pStatus", "T");
				}
				else {
					dataOK = false;
				}
			}

			// Check for below minimum premium rate per thousand
			Record r = altRec.copy();
			Record xrr = ReinsFunction.belowMinRate(r, reins
					.get("planCode"), reins.get("commencementDate"));
			if (M.itis(xrr.get("narLife"), '0')
					&& M.itis(xrr.get("narTerm"), '0')
					&& M.itis(xrr.get("narAcc"), '0')) {
				initPremium(altRec);
			}
			else {
				altRec = getAltPremium(altRec, xrr
						.get("narLife"), xrr.get("narTerm"), xrr
						.get("narAcc"), narYear, altTrans.get(
						"cardCode").substring(1, 3));
			}

			altRec.set("altCode", altRec.get("altCode").trim()
					+ altTrans.get("cardCode").substring(1, 3));
			return (dataOK);
		}
		catch (AppException e) {
			throw e;
		}
	}

	public boolean tdClaim(TempFile altTrans, Rtemp altRec) throws Exception {
		String x;
		boolean dataOK = true;

		altRec.set("effectiveDate", altTrans.get("dummy").substring(0, 8));
		altRec.set("reserve", "B");
		altRec.set("remark", altTrans.get("dummy").substring(48, 54));
		altRec.set("attainedAge", ReinsFunction.findAge(altRec
				.get("effectiveDate"), altRec.get("commencementDate"),
				reins.get("effectiveDate"), altRec.get("insuredAge")));

		String narYear = ReinsFunction.findNarYear(altRec.get("effectiveDate"), 
 								                   altRec.get("commencementDate"), 
 								                   reins.get("effectiveDate"));

		x = ReinsFunction.findNAR(altRec.get("cession"), altRec
				.get("planCode"), reins.get("sex"), altRec
				.get("insuredAge"), "01", altRec.get("sumLife"), "N");
		altRec.set("narSumLife", M.setlen(x, 10));

		String amountRiskLife = ReinsFunction.findNAR(altRec
				.get("cession"), altRec.get("planCode"), reins.get("sex"),
				altRec.get("insuredAge"),
				narYear,
				altRec.get("reLife"), "O");
		altRec.set("narLife",M.setlen(amountRiskLife, 10));

		altRec.set("narAcc", ReinsFunction.narAccOK(altRec.get("narAcc"),
				altRec.get("insuredAge"), altRec.get("attainedAge"), reins
						.get("payYear")));
		altRec.set("narTerm", ReinsFunction.narTermOK(altRec
				.get("narTerm"), narYear,
						altRec.get("planCode"), reins.get("payYear")));

		accidentEnd(altRec);

		String amt = M.addnum(altRec.get("reLife"), altRec.get("reTerm"),
				0);
		if (M.itis(amt, '0') && M.itis(altRec.get("reAcc"), '0'))
			reins.set("pStatus", "T");
		else
			dataOK = false;

		// Check for below minimum premium rate per thousand
		Record r = altRec.copy();
		Record xrr = ReinsFunction.belowMinRate(r, reins
				.get("planCode"), reins.get("commencementDate"));
		if (M.itis(xrr.get("narLife"), '0')
				&& M.itis(xrr.get("narTerm"), '0')
				&& M.itis(xrr.get("narAcc"), '0')) {
			initPremium(altRec);
		}
		else
			altRec = getAltPremium(altRec, xrr.get("narLife"), xrr
					.get("narTerm"), xrr.get("narAcc"), narYear, altTrans
					.get("cardCode").substring(1, 3));

		altRec.set("altCode", altRec.get("altCode").trim()
				+ altTrans.get("cardCode").substring(1, 3));
		return (dataOK);
	}

	public boolean uxUnderwriter(TempFile altTrans, Rtemp altRec)
			throws Exception {
		String x;
		String narYear = "01";
		String polType = "N";
		boolean dataOK = true;

		altRec.set("reserve", " ");
		altRec.set("effectiveDate", altTrans.get("dummy").substring(0, 8));
		if (altTrans.get("dummy").length() == 9)
			altRec.set("remark", altTrans.get("dummy").substring(8, 9));
		else
			altRec.set("remark", "1");
		altRec.set("attainedAge", ReinsFunction.findAge(altRec
				.get("effectiveDate"), altRec.get("commencementDate"),
				reins.get("effectiveDate"), altRec.get("insuredAge")));

		switch (altRec.get("remark").charAt(0)) {
		case '2':
			altRec.set("attainedAge", ReinsFunction.findAge(altRec
					.get("effectiveDate"), altRec.get("commencementDate"),
					reins.get("effectiveDate"), altRec.get("insuredAge")));

			if (M.itis(altRec.get("reAcc"), '0')) {
				dataOK = false;
			}
			else {
				accidentEnd(altRec);
				String amt = M.addnum(altRec.get("reLife"),
						altRec.get("reTerm"), 0);
				if (M.itis(amt, '0'))
					reins.set("pStatus", "T");

				narYear = ReinsFunction.findNarYear(altRec
						.get("effectiveDate"), altRec.get("commencementDate"),
						reins.get("effectiveDate"));

				if (!M.itis(altRec.get("sumLife"), '0')) {
					x = ReinsFunction.findNAR(altRec.get("cession"),
							altRec.get("planCode"), reins.get("sex"),
							altRec.get("insuredAge"), "01", altRec
									.get("sumLife"), "N");
					altRec.set("narSumLife", M.setlen(x,10));
				}

				if (!M.itis(altRec.get("reLife"), '0')) {
					x = ReinsFunction.findPayAmtRisk(pu, ex, pay, altRec
							.get("cession"), reins.get("planCode"), reins
							.get("sex"), altRec.get("insuredAge"),
							narYear, altRec.get("reLife"), reins
									.get("pStatus"), workYear, altRec
									.get("companyCode"), reins
									.get("effectiveDate"));
					altRec.set("narLife", x);
				}

				if (!M.itis(altRec.get("reTerm"), '0'))
					altRec.set("narTerm", ReinsFunction.narTermOK(altRec
							.get("narTerm"), narYear, altRec.get("planCode"),
							reins.get("payYear")));

				// Check for below minimum premium rate per thousand
				Record r = altRec.copy();
				Record xrr = ReinsFunction.belowMinRate(r, reins
						.get("planCode"), reins.get("commencementDate"));
				if (M.itis(xrr.get("narLife"), '0')
						&& M.itis(xrr.get("narTerm"), '0')
						&& M.itis(xrr.get("narAcc"), '0')) {
					initPremium(altRec);
				}
				else {
					altRec = getAltPremium(altRec, xrr.get("narLife"),
							xrr.get("narTerm"), xrr.get("narAcc"), narYear,
							altTrans.get("cardCode").substring(1, 3));
				}
			}
			break;
		case '1':
			altRec.set("effectiveDate", reins.get("effectiveDate"));
			altRec.set("attainedAge", ReinsFunction.findAge(altRec
					.get("effectiveDate"), altRec.get("commencementDate"),
					reins.get("effectiveDate"), altRec.get("insuredAge")));
			reins.set("pStatus", "T");
			altRec.set("reserve", "X");
			break;
		case '3':
			altRec.set("attainedAge", ReinsFunction.findAge(altRec
					.get("effectiveDate"), altRec.get("commencementDate"),
					reins.get("effectiveDate"), altRec.get("insuredAge")));
			if (M.itis(altRec.get("reTerm"), '0')) {
				dataOK = false;
			}
			else {
				termEnd(altRec);
				String amt = M.addnum(altRec.get("reLife"),
						altRec.get("reAcc"), 0);
				if (M.itis(amt, '0'))
					reins.set("pStatus", "T");

				narYear = ReinsFunction.findNarYear(altRec
						.get("effectiveDate"), altRec.get("commencementDate"),
						reins.get("effectiveDate"));

				if (!M.itis(altRec.get("sumLife"), '0')) {
					x = ReinsFunction.findNAR(altRec.get("cession"),
							altRec.get("planCode"), reins.get("sex"),
							altRec.get("insuredAge"), "01", altRec
									.get("sumLife"), "N");
					altRec.set("narSumLife", M.setlen(x,10));
				}
				if (!M.itis(altRec.get("reLife"), '0')) {
					x = ReinsFunction.findPayAmtRisk(pu, ex, pay, altRec
							.get("cession"), reins.get("planCode"), reins
							.get("sex"), altRec.get("insuredAge"),
							narYear, altRec.get("reLife"), reins
									.get("pStatus"), workYear, altRec
									.get("companyCode"), reins
									.get("effectiveDate"));
					altRec.set("narLife", x);
				}
				if (!M.itis(altRec.get("reAcc"), '0'))
					altRec.set("narAcc", ReinsFunction.narAccOK(altRec
							.get("narAcc"), altRec.get("insuredAge"), altRec
							.get("attainedAge"), reins.get("payYear")));

				// Check for below minimum premium rate per thousand
				Record r = altRec.copy();
				Record xrr = ReinsFunction.belowMinRate(r, reins
						.get("planCode"), reins.get("commencementDate"));
				if (M.itis(xrr.get("narLife"), '0')
						&& M.itis(xrr.get("narTerm"), '0')
						&& M.itis(xrr.get("narAcc"), '0')) {
					initPremium(altRec);
				}
				else {
					altRec = getAltPremium(altRec, xrr.get("narLife"),
							xrr.get("narTerm"), xrr.get("narAcc"), narYear,
							altTrans.get("cardCode").substring(1, 3));
				}
			}

			break;
		case '4':
			altRec.set("effectiveDate", reins.get("effectiveDate"));
			altRec.set("attainedAge", ReinsFunction.findAge(altRec
					.get("effectiveDate"), altRec.get("commencementDate"),
					reins.get("effectiveDate"), altRec.get("insuredAge")));
			reins.set("pStatus", "T");
			altRec.set("reserve", "X");
			break;

		case '5':
			// plan D03 ends at the reinsurance effective date
			if (reins.get("planCode").trim().compareTo("D03") == 0) {
				altRec.set("effectiveDate", reins.get("effectiveDate"));
				altRec.set("attainedAge", ReinsFunction.findAge(altRec
						.get("effectiveDate"), altRec.get("commencementDate"),
						reins.get("effectiveDate"), altRec.get("insuredAge")));
				reins.set("pStatus", "T");
			}
			else {
				accidentEnd(altRec);
				termEnd(altRec);

				narYear = ReinsFunction.findNarYear(altRec
						.get("effectiveDate"), altRec.get("commencementDate"),
						reins.get("effectiveDate"));

				if (!M.itis(altRec.get("sumLife"), '0')) {
					x = ReinsFunction.findNAR(altRec.get("cession"),
							altRec.get("planCode"), reins.get("sex"),
							altRec.get("insuredAge"), "01", altRec
									.get("sumLife"), "N");
					altRec.set("narSumLife", M.setlen(x,10));
				}
				if (!M.itis(altRec.get("reLife"), '0')) {
					x = ReinsFunction.findPayAmtRisk(pu, ex, pay, altRec
							.get("cession"), reins.get("planCode"), reins
							.get("sex"), altRec.get("insuredAge"),
							narYear, altRec.get("reLife"), reins
							.get("pStatus"), workYear, altRec
							.get("companyCode"), reins.get("effectiveDate"));
					altRec.set("narLife", x);
				}

				// Check for below minimum premium rate per thousand
				Record r = altRec.copy();
				Record xrr = ReinsFunction.belowMinRate(r, reins
						.get("planCode"), reins.get("commencementDate"));
				if (M.itis(xrr.get("narLife"), '0')
						&& M.itis(xrr.get("narTerm"), '0')
						&& M.itis(xrr.get("narAcc"), '0')) {
					initPremium(altRec);
				}
				else {
					altRec = getAltPremium(altRec, xrr.get("narLife"),
							xrr.get("narTerm"), xrr.get("narAcc"), narYear,
							altTrans.get("cardCode").substring(1, 3));
				}
			}
			break;

		default:
			dataOK = false;
		}
		altRec.set("altCode", altRec.get("altCode").trim()
				+ altTrans.get("cardCode").substring(1, 3));
		return dataOK;
	}

	public boolean cxClaim(TempFile altTrans, Rtemp altRec) throws Exception {
		String x;
		String narYear = "01";
		String polType = "N";
		boolean dataOK = true;
		altRec.set("reserve", "X");
		altRec.set("effectiveDate", altTrans.get("dummy").substring(16, 24));
		altRec.set("remark", altTrans.get("dummy").substring(58, 59) + " "
				+ altTrans.get("dummy").substring(48, 54));
		altRec.set("attainedAge", ReinsFunction.findAge(altRec
				.get("effectiveDate"), altRec.get("commencementDate"),
				reins.get("effectiveDate"), altRec.get("insuredAge")));
		switch (altTrans.get("dummy").substring(58, 59).charAt(0)) {
		case '8':
		case '3':
		case '5':
			if (altTrans.get("dummy").substring(58, 59).charAt(0) == '5')
				altRec.set("effectiveDate", altTrans.get("dummy").substring(16,
						24));
			else
				altRec.set("effectiveDate", reins.get("effectiveDate"));
			altRec.set("attainedAge", ReinsFunction.findAge(altRec
					.get("effectiveDate"), altRec.get("commencementDate"),
					reins.get("effectiveDate"), altRec.get("insuredAge")));
			reins.set("pStatus", "T");
			break;
		case '6':
		case '7':
			if (altTrans.get("dummy").substring(58, 59).charAt(0) == '7')
				altRec.set("effectiveDate", reins.get("effectiveDate"));
			altRec.set("attainedAge", ReinsFunction.findAge(altRec
					.get("effectiveDate"), altRec.get("commencementDate"),
					reins.get("effectiveDate"), altRec.get("insuredAge")));
			if (M.itis(altRec.get("reTerm"), '0')) {
				dataOK = false;
			}
			else {
				termEnd(altRec);
				String amt = M.addnum(altRec.get("reLife"),
						altRec.get("reAcc"), 0);
				if (M.itis(amt, '0'))
					reins.set("pStatus", "T");

				narYear = ReinsFunction.findNarYear(altRec
						.get("effectiveDate"), altRec.get("commencementDate"),
						reins.get("effectiveDate"));

				if (!M.itis(altRec.get("sumLife"), '0')) {
					x = ReinsFunction.findNAR(altRec.get("cession"),
							altRec.get("planCode"), reins.get("sex"),
							altRec.get("insuredAge"), "01", altRec
									.get("sumLife"), "N");
					altRec.set("narSumLife", M.setlen(x,10));
				}
				if (!M.itis(altRec.get("reLife"), '0')) {
					x = ReinsFunction.findPayAmtRisk(pu, ex, pay, altRec
							.get("cession"), reins.get("planCode"), reins
							.get("sex"), altRec.get("insuredAge"),
							narYear, altRec.get("reLife"), reins
							.get("pStatus"), workYear, altRec
							.get("companyCode"), reins.get("effectiveDate"));
					altRec.set("narLife", x);
				}
				if (!M.itis(altRec.get("reAcc"), '0'))
					altRec.set("narAcc", ReinsFunction.narAccOK(altRec
							.get("narAcc"), altRec.get("insuredAge"), altRec
							.get("attainedAge"), reins.get("payYear")));

				// Check for below minimum premium rate per thousand
				Record r = altRec.copy();
				Record xrr = ReinsFunction.belowMinRate(r, reins
						.get("planCode"), reins.get("commencementDate"));
				if (M.itis(xrr.get("narLife"), '0')
						&& M.itis(xrr.get("narTerm"), '0')
						&& M.itis(xrr.get("narAcc"), '0')) {
					initPremium(altRec);
				}
				else {
					altRec = getAltPremium(altRec, xrr.get("narLife"),
							xrr.get("narTerm"), xrr.get("narAcc"), narYear,
							altTrans.get("cardCode").substring(1, 3));
				}
			}
			break;
		case '1':
		case '2':
		case '4':
			if (altTrans.get("dummy").substring(58, 59).charAt(0) == '4')
				altRec.set("effectiveDate", reins.get("effectiveDate"));
			altRec.set("attainedAge", ReinsFunction.findAge(altRec
					.get("effectiveDate"), altRec.get("commencementDate"),
					reins.get("effectiveDate"), altRec.get("insuredAge")));
			if (M.itis(altRec.get("reAcc"), '0')) {
				dataOK = false;
			}
			else {
				accidentEnd(altRec);
				String amt = M.addnum(altRec.get("reLife"),
						altRec.get("reTerm"), 0);
				if (M.itis(amt, '0'))
					reins.set("pStatus", "T");

				narYear = ReinsFunction.findNarYear(altRec
						.get("effectiveDate"), altRec.get("commencementDate"),
						reins.get("effectiveDate"));

				if (!M.itis(altRec.get("sumLife"), '0')) {
					x = ReinsFunction.findNAR(altRec.get("cession"),
							altRec.get("planCode"), reins.get("sex"),
							altRec.get("insuredAge"), "01", altRec
									.get("sumLife"), "N");
					altRec.set("narSumLife", M.setlen(x,10));
				}
				if (!M.itis(altRec.get("reLife"), '0')) {
					x = ReinsFunction.findPayAmtRisk(pu, ex, pay, altRec
							.get("cession"), reins.get("planCode"), reins
							.get("sex"), altRec.get("insuredAge"),
							narYear, altRec.get("reLife"), reins
							.get("pStatus"), workYear, altRec
							.get("companyCode"), reins.get("effectiveDate"));
					altRec.set("narLife", x);
				}
				if (!M.itis(altRec.get("reTerm"), '0'))
					altRec.set("narTerm", ReinsFunction.narTermOK(altRec
							.get("narTerm"), narYear, altRec.get("planCode"),
							reins.get("payYear")));

				// Check for below minimum premium rate per thousand
				Record r = altRec.copy();
				Record xrr = ReinsFunction.belowMinRate(r, reins
						.get("planCode"), reins.get("commencementDate"));
				if (M.itis(xrr.get("narLife"), '0')
						&& M.itis(xrr.get("narTerm"), '0')
						&& M.itis(xrr.get("narAcc"), '0')) {
					initPremium(altRec);
				}
				else {
					altRec = getAltPremium(altRec, xrr.get("narLife"),
							xrr.get("narTerm"), xrr.get("narAcc"), narYear,
							altTrans.get("cardCode").substring(1, 3));
				}
			}
			break;
		default:
			dataOK = false;
		}
		
		altRec.set("altCode", altRec.get("altCode").trim()
				+ altTrans.get("cardCode").substring(1, 3));
		return dataOK;
	}
}
