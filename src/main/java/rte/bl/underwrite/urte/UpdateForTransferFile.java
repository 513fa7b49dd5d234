/*
 * Copies an approved application's underwriting data from the monthly application files into the
 * standing files, keyed by application number and yymm. The entry point opens the appln file for
 * that month and positions it on the application; if no row is found it closes the file and
 * returns without changes. When situation starts with 'I', only impairment rows are refreshed. For
 * any other situation, extra premium, impairment and the card holder's name are refreshed in that
 * order, each worker getting appln.copy(). Each refresh first deletes the policy's existing rows
 * and then inserts one row per matching monthly row, so rerunning for a reapplied case replaces
 * rows instead of duplicating them.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class UpdateForTransferFile extends Mrte {

	/**
	 * Checks param against the three-string layout that result() unpacks.
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 3);
	}

	/**
		param[0] = applicationNo
		param[1] = yymm
		param[2] = situation 'I'=Input, otherwise Offerer
	*/
	public Object result(Object param) throws Exception {
		String[] prm = (String[]) param;
		updateForTransferFile(prm[0], prm[1], prm[2]);
		return null;
	}

	/**
	 * Command-line runner taking applicationNo, yymm and situation as arguments; any exception,
	 * including one from too few arguments, is printed instead of thrown.
	 */
	public static void main(String[] s) {
		try {
			UpdateForTransferFile rte = new UpdateForTransferFile();
			rte.updateForTransferFile(s[0], s[1], s[2]);
		} catch (Exception e) {
			System.out.println("err - " + e.getMessage());
		}
	}

	public void updateForTransferFile(String appNo, String yymm, String situation)
		throws Exception {
		System.out.println("- UpdateForTransferFile : " + appNo);
		Mrecord appln = CFile.opens("appln" + yymm + "@unwmainapplication");
		// Only the first character of situation is tested, so an empty situation throws here
		// before any file is changed.
		if (situation.charAt(0) == 'I') { // == Input ==
			System.out.println("- UpdateForTransferFile O");
			if (!appln.equal(appNo)) {
				appln.close();
				return;
			}
			System.out.println("- UpdateForTransferFile 4");
			updateImpairment(appln.copy(), yymm);
		} else { // == Offerer ==
			System.out.println("- UpdateForTransferFile I");
			if (!appln.equal(appNo)) {
				appln.close();
				return;
			}
			// All three refreshes read fields such as policyNo and applicationNo from the
			// application row found above.
			updateExtraPremium(appln.copy(), yymm);
			updateImpairment(appln.copy(), yymm);
			updateForCard(appln.copy(), yymm);
			System.out.println("- UpdateForTransferFile 13");
		}
	}

	/**
	*	Update the holder's name in the card file when it has changed
	*/
	private void updateForCard(Record appln, String yymm) {
		// Looks up the card with great() on the policy number, then requires the found row's
		// policyNo to equal the application's, so a row positioned on another policy is left
		// alone; the card is rewritten only when a trimmed application name part differs.
		Mrecord card = Masic.opens("hissmrtcard@newservice");
		card.start(1);
		if (card.great(appln.get("policyNo"))
			&& card.get("policyNo").compareTo(appln.get("policyNo")) == 0)
			if ((appln.get("firstName").trim().compareTo(card.get("firstName")) != 0
				|| appln.get("lastName").trim().compareTo(card.get("lastName"))
					!= 0
				|| appln.get("preName").trim().compareTo(card.get("preName"))
					!= 0)
				) { // มีการเปลี่ยนชื่อ
				// All three name fields are copied untrimmed, although the comparison above
				// trimmed the application values.
				card.set("preName", appln.get("preName"));
				card.set("firstName", appln.get("firstName"));
				card.set("lastName", appln.get("lastName"));
				card.update();
			}
		card.close();
	}

	/**
	*	Update extraPremium file after approved
	*/
	private void updateExtraPremium(Record appln, String yymm)
		throws Exception {
		// extrapremium holds the standing rows keyed by policyNo, while extra<yymm> holds the
		// month's rows keyed by applicationNo.
		Mrecord extra = CFile.opens("extrapremium@unwunderwrt");
		Mrecord ep4 = // + month
		CFile.opens("extra" + yymm + "@unwapplication");
		// delete all in case of reapplied
		for (boolean has = extra.great(appln.get("policyNo"));
			has && M.cmps(appln.get("policyNo"), extra.get("policyNo")) == 0;
			has = extra.next()) {
			// Removes each standing row whose policyNo equals the application's, stopping at the
			// first row with a different key.
			extra.delete();
		}
		// copy all records from EP4 which is applicationNo = application
		for (boolean has = ep4.great(appln.get("applicationNo"));
			has
				&& M.cmps(appln.get("applicationNo"), ep4.get("applicationNo")) == 0;
			has = ep4.next()) {
			// Each monthly row becomes one standing row: rider, rates, amount and year come from
			// the monthly row, with the three rates passed through M.undot. Policy, mode,
			// effective date and underwriter come from the application, status is S, and yymm
			// records the source month.
			extra.set("policyNo", appln.get("policyNo"));
			extra.set("riderType", ep4.get("riderType"));
			extra.set("mode", appln.get("mode"));
			extra.set("EmRate", M.undot(ep4.get("EmRate")));
			extra.set("EpFromEm", M.undot(ep4.get("EpFromEm")));
			extra.set("EpUnderwrt", M.undot(ep4.get("EpUnderwrt")));
			extra.set("extraPremium", ep4.get("extraPremium"));
			extra.set("FromDate", appln.get("effectiveDate"));
			extra.set("year", ep4.get("year"));
			extra.set("underwrtSeq", appln.get("underwriter"));
			extra.set("status", "S");
			extra.set("yymm", yymm);
			extra.insert();
		}
	}

	/**
	*	Update impairment file after approved
	*/
	private void updateImpairment(Record appln, String yymm) throws Exception {
		// Same delete-then-copy pattern as the extra premium refresh, but the standing impairment
		// rows are matched on referenceNo, which receives the policy number.
		Mrecord impChk = CFile.opens("impairment@unwunderwrt");
		Mrecord imp =
			CFile.opens(
				"imp" + yymm + "@unwapplication");
		// delete all in case of reapplied
		for (boolean has = impChk.great(appln.get("policyNo"));
			has && M.cmps(appln.get("policyNo"), impChk.get("referenceNo")) == 0;
			has = impChk.next()) {
			impChk.delete();
		}
		// copy all records from imp which is applicationNo = application
		for (boolean has = imp.great(appln.get("applicationNo"));
			has
				&& M.cmps(appln.get("applicationNo"), imp.get("applicationNo")) == 0;
			has = imp.next()) {
			// Fills the buffer with spaces before the fields are set, so fields not assigned below
			// are blank in the inserted row.
			impChk.set(' ');
			impChk.set("referenceNo", appln.get("policyNo"));
			impChk.set("riderSequence", imp.get("riderSequence"));
			impChk.set("effectiveDate", appln.get("effectiveDate"));
			impChk.set("messageLine1", imp.get("messageLine1"));
			impChk.set("messageLine2", imp.get("messageLine2"));
			impChk.set("messageLine3", imp.get("messageLine3"));
			// Every impairment row copied here gets status U.
			impChk.set("status", "U");
			impChk.insert();
		}
	}

	// Not implemented; does nothing.
	private void updateEmployer(Record appln, String yymm) throws Exception {
	}

	/**
	 * Collects copies of the spaddr rows for appNo whose addressType equals addrType, scanning
	 * forward until applicationNo changes; returns an empty Vector when nothing matches.
	 */
	private Vector getPhoneVector(Mrecord spaddr, String appNo, String addrType) {
		Vector v = new Vector();
		for (boolean has = spaddr.great(appNo);
			has && M.cmps(appNo, spaddr.get("applicationNo")) == 0;
			has = spaddr.next())
			if (spaddr.get("addressType").equals(addrType))
				v.add(spaddr.copy());
		return v;
	}

	// Not implemented; does nothing.
	private void updateDependent(Record appln, String yymm) throws Exception {
	}

	// Not implemented; does nothing.
	private void updateRider(Record appln, String yymm) throws Exception {
	}

	// Not implemented; does nothing.
	private void updateBeneficiary(Record appln, String yymm, String situation)
		throws Exception {
	}

	// Not implemented; does nothing.
	private void updateSpaddr(Record appln, String yymm, String situation)
		throws Exception {
	}
}
