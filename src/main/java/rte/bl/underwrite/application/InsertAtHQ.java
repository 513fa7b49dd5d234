/*
 * Creates a new underwriting application at head office from an ArrayList of input data. It writes
 * the application row and its child rows into tables keyed by a yymm period and the new
 * application number. result builds an AppSet from the list. getAppNo then chooses a product
 * group, plan key and pay source and obtains yymm and the number, which the later writes carry.
 * After the application and payment rows, existing address, foreign-address and email rows for the
 * number are deleted; the remaining record groups are then written in a fixed order through one
 * CunderwriteCenter, and yymm and the number are returned.
 */
package rte.bl.underwrite.application;

import insure.PlanType;
import insure.RiderType;

import java.util.ArrayList;

import layout.bean.amlo.FatcaBean;
import layout.bean.amlo.FatcaRecord;
import layout.bean.cunderwrite.AdrYYMMBean;
import layout.bean.cunderwrite.AdrYYMMRecord;
import layout.bean.cunderwrite.AppinfoYYMMBean;
import layout.bean.cunderwrite.AppinfoYYMMRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.BnfYYMMBean;
import layout.bean.cunderwrite.BnfYYMMRecord;
import layout.bean.cunderwrite.EmailYYMMBean;
import layout.bean.cunderwrite.EmailYYMMRecord;
import layout.bean.cunderwrite.ExtraYYMMRecord;
import layout.bean.cunderwrite.ExtracldetailYYYYBean;
import layout.bean.cunderwrite.ExtracldetailYYYYRecord;
import layout.bean.cunderwrite.FamilypolicyYYMMBean;
import layout.bean.cunderwrite.FamilypolicyYYMMRecord;
import layout.bean.cunderwrite.ForeignadrYYMMBean;
import layout.bean.cunderwrite.ForeignadrYYMMRecord;
import layout.bean.cunderwrite.HdpdYYMMBean;
import layout.bean.cunderwrite.HdpdYYMMRecord;
import layout.bean.cunderwrite.HealthansYYMMBean;
import layout.bean.cunderwrite.HivYYMMBean;
import layout.bean.cunderwrite.HivYYMMRecord;
import layout.bean.cunderwrite.HivpositiveBean;
import layout.bean.cunderwrite.HivpositiveRecord;
import layout.bean.cunderwrite.HkbnYYMMBean;
import layout.bean.cunderwrite.HkbnYYMMRecord;
import layout.bean.cunderwrite.HpayYYMMBean;
import layout.bean.cunderwrite.HpayYYMMRecord;
import layout.bean.cunderwrite.HridYYMMBean;
import layout.bean.cunderwrite.HridYYMMRecord;
import layout.bean.cunderwrite.ImpYYMMBean;
import layout.bean.cunderwrite.ImpYYMMRecord;
import layout.bean.cunderwrite.MotherYYMMBean;
import layout.bean.cunderwrite.MotherYYMMRecord;
import layout.bean.cunderwrite.NameYYMMBean;
import layout.bean.cunderwrite.NameYYMMRecord;
import layout.bean.cunderwrite.OrganizeYYMMBean;
import layout.bean.cunderwrite.OrganizeYYMMRecord;
import layout.bean.cunderwrite.PayerYYMMBean;
import layout.bean.cunderwrite.PayerYYMMRecord;
import layout.bean.cunderwrite.PersonYYMMBean;
import layout.bean.cunderwrite.PersonYYMMRecord;
import layout.bean.cunderwrite.PhoneYYMMBean;
import layout.bean.cunderwrite.PhoneYYMMRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.RteException;
import rte.bl.dataaccess.cunderwrite.EmailYYMMDAO;
import rte.bl.underwrite.datarequest.ComplianceData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectAdrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectEmailYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectForeignadrYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.CitizenID;
import utility.support.DateInfo;
import utility.underwrite.AppSet;
import utility.underwrite.ClientApp;
import utility.underwrite.UNW;

/**
 * Inserts a new application and its related records.
 */

public class InsertAtHQ extends MrteUsr {

	/**
	 * Parsed input for the current call, built at the start of result. getAppNo reads its app
	 * record, so it must be set before getAppNo runs.
	 */
	AppSet appSet;

	// these properties will be generated at runtime.
	private String yymm;
	/**
	 * Application number from getAppNo. It is the key of nearly every row written, and its first
	 * three characters select some defaults and make up the FATCA reference.
	 */
	private String appno;
	/**
	 * Created anew on each call to result and used for every insert, update and delete except the
	 * FATCA insert.
	 */
	private CunderwriteCenter cunderwriteCenter;

	/**
	 * Accepts any ArrayList without checking its elements. result casts without a further check,
	 * so it relies on this test having been made.
	 */
	public boolean paramOK(Object param) {
		return param instanceof ArrayList;
	}

	/**
	 * Runs the whole insert in one pass and returns {yymm, appno}. Each write goes out as soon as
	 * its record is built, so an exception part way through leaves the earlier rows in place. The
	 * order matters in places: the number must exist before any write, the application row is read
	 * back for paymentType and planCode, and stale address and email rows are removed before new
	 * ones are added.
	 */
	@Override
	public Object result(Object param) throws Exception {
		ArrayList al = (ArrayList) param;
		appSet = new AppSet(al);

		cunderwriteCenter = new CunderwriteCenter();
		// Must follow AppSet construction because it reads planCode, applicationNo and payDate,
		// and must precede every write because it sets yymm and appno.
		getAppNo();

		System.out.println(yymm + " " + appno + " " + appSet.app.get("isSecondPolicy"));

		Record appRec = ApplnYYMMRecord.getRecord(ApplnYYMMBean.newInstance());
		// newAppln fills the row from the input first, so the fields set after it override the
		// input values.
		appSet.app.newAppln(appRec);
		// Tests the generated number, not the input number. For a BRA or TLF number the policy
		// date becomes the system date, and the underwriter is taken from the input.
		if (appno.startsWith("BRA") || appno.startsWith("TLF")) {
			appRec.set("policyDate", DateInfo.sysDate());
			appRec.set("underwriter", appSet.app.get("underwriter"));
		}
		appRec.set("applicationNo", appno);

		// WAP and PHO numbers get status "O" and attachment "N". BRA and TLF numbers instead carry
		// uApprove from the input, and other prefixes keep what newAppln set.
		if (appno.startsWith("WAP") || appno.startsWith("PHO")) {
			appRec.set("status", "O");
			appRec.set("attachment", "N");
		} else if (appno.startsWith("BRA") || appno.startsWith("TLF")) {
			appRec.set("uApprove", appSet.app.get("uApprove"));
		}

		// The bean is derived from appRec, which is then read again below for paymentType and
		// planCode.
		cunderwriteCenter.insertApplnYYMM(user, yymm, ApplnYYMMRecord.getApplnYYMMBean(appRec));

		Record hpayRec = HpayYYMMRecord.getRecord(HpayYYMMBean.newInstance());
		hpayRec.set("applicationNo", appno);
		// paymentType is read from the application row as filled by newAppln. The value "3" copies
		// the five cheque fields; any other value copies only cashierName.
		if (appRec.get("paymentType").compareTo("3") == 0) {
			hpayRec.set("chequeNo", appSet.app.get("chequeNo"));
			hpayRec.set("bankName", appSet.app.get("bankName"));
			hpayRec.set("bankBranch", appSet.app.get("bankBranch"));
			hpayRec.set("chequeAccount", appSet.app.get("chequeAccount"));
			hpayRec.set("chequeDate", appSet.app.get("chequeDate"));
		} else
			hpayRec.set("cashierName", appSet.app.get("cashierName"));
		cunderwriteCenter.insertHpayYYMM(user, yymm, HpayYYMMRecord.getHpayYYMMBean(hpayRec));
		// cleanup ADRxxmm.dbf
		XTempList tAdr =  new SelectAdrYYMMCunderwrite().selectByApplicationNo(yymm, appno);
		// Every address row already stored under this number and yymm is deleted, keyed by address
		// type and sequence. As a result, the inserts below start from an empty set and the same
		// numbering does not collide.
		boolean more = tAdr.first();
		while (more) {
			cunderwriteCenter.deleteAdrYYMM(user, yymm, tAdr.get("applicationNo"), tAdr.get("addressType"), tAdr.get("sequence"));
			more = tAdr.next();
		}
		// cleanup FOREIGNxxmm.dbf
		XTempList tAdrF = new SelectForeignadrYYMMCunderwrite().selectByApplicationNo(yymm, appno);
		more = tAdrF.first();
		while (more) {
			cunderwriteCenter.deleteForeignadrYYMM(user, yymm, tAdrF.get("applicationNo"), tAdrF.get("addressType"), tAdrF.get("sequence"));
			more = tAdrF.next();
		}

		// save contact -> ADRxxYY_________ sequence '1'
		Record adrRec = AdrYYMMRecord.getRecord(AdrYYMMBean.newInstance());
		// The contact address is always written as type "I", sequence "1". The same record object
		// is then reused for sequences 2 to 4, with its fields overwritten each time.
		adrRec.set("applicationNo", appno);
		adrRec.set("addressType", "I");
		adrRec.set("sequence", "1");
		appSet.contact.moveToRec(adrRec);
		cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(adrRec));

		// Field names come from the contact layout and are read from the local, current and office
		// records as well. Those records are expected to carry the same field names.
		String fds[] = appSet.contact.layout().fieldName();

		// FOREIGN
		Record adrfRec = ForeignadrYYMMRecord.getRecord(ForeignadrYYMMBean.newInstance());
		// Shared by every non-Thai address below. It keeps applicationNo and addressType and gets
		// its fields, sequence and countryCode overwritten for each use.
		adrfRec.set("applicationNo", appno);
		adrfRec.set("addressType", "I");
		adrfRec.set("sequence", "1");

		// save local -> ADRxxYY_________ sequence '2'
		if (appSet.local_2 != null) {
			// Country "THA" sends the address to the ADR table with sequence "2". Any other
			// country, for example "USA", sends it to the foreign-address table with sequence "2"
			// and that country code, so each address lands in exactly one table.
			if (appSet.local_2.get("countryCode").compareTo("THA") == 0) {
				for (int i = 0; i < fds.length; i++) {
					System.out.println("local field " + fds[i] + ", value = " + appSet.local_2.get(fds[i]));
					adrRec.set(fds[i], appSet.local_2.get(fds[i]));
				}
				// The sequence is set after the field copy, so a sequence field copied from the
				// source record does not survive.
				adrRec.set("sequence", "2");
				System.out.println("INSERT LOCAL appno " + adrRec.get("applicationNo") + ", type " + adrRec.get("addressType") + ", seq " + adrRec.get("sequence"));
				cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(adrRec));

			} else { // local address is foreign address
				for (int i = 0; i < fds.length; i++) {
					adrfRec.set(fds[i], appSet.local_2.get(fds[i]));
				}
				adrfRec.set("sequence", "2");
				// countryCode is set explicitly after the copy so the foreign row holds the source
				// country whether or not it is among the contact field names.
				adrfRec.set("countryCode", appSet.local_2.get("countryCode"));
				cunderwriteCenter.insertForeignadrYYMM(user, yymm, ForeignadrYYMMRecord.getForeignadrYYMMBean(adrfRec));

			}
		}

		// save current -> ADRxxYY_________ sequence '3'
		if (appSet.current != null) {
			// The current address follows the same rule with sequence "3": a Thai address goes to
			// the ADR record, and any other goes to the foreign record.
			if (appSet.current.get("countryCode").compareTo("THA") == 0) {
				for (int i = 0; i < fds.length; i++) {
					System.out.println("current field " + fds[i] + ", value = " + appSet.current.get(fds[i]));
					adrRec.set(fds[i], appSet.current.get(fds[i]));
				}
				adrRec.set("sequence", "3");
				System.out.println("INSERT CURRENT appno " + adrRec.get("applicationNo") + ", type " + adrRec.get("addressType") + ", seq " + adrRec.get("sequence"));
				cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(adrRec));
			} else { // current address is foreign address
				for (int i = 0; i < fds.length; i++) {
					adrfRec.set(fds[i], appSet.current.get(fds[i]));
				}
				adrfRec.set("sequence", "3");
				adrfRec.set("countryCode", appSet.current.get("countryCode"));
				cunderwriteCenter.insertForeignadrYYMM(user, yymm, ForeignadrYYMMRecord.getForeignadrYYMMBean(adrfRec));
			}
		}

		// save office -> ADRxxYY_________ sequence '4'
		if (appSet.office != null) {
			// The office address follows the same rule with sequence "4". The reused records still
			// hold values from earlier sequences only for fields outside the copied names.
			if (appSet.office.get("countryCode").compareTo("THA") == 0) {
				for (int i = 0; i < fds.length; i++) {
					System.out.println("office field " + fds[i] + ", value = " + appSet.office.get(fds[i]));
					adrRec.set(fds[i], appSet.office.get(fds[i]));
				}
				adrRec.set("sequence", "4");
				System.out.println("INSERT OFFICE appno " + adrRec.get("applicationNo") + ", type " + adrRec.get("addressType") + ", seq " + adrRec.get("sequence"));
				cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(adrRec));
			} else { // office address is foreign address
				for (int i = 0; i < fds.length; i++) {
					adrfRec.set(fds[i], appSet.office.get(fds[i]));
				}
				adrfRec.set("sequence", "4");
				adrfRec.set("countryCode", appSet.office.get("countryCode"));
				cunderwriteCenter.insertForeignadrYYMM(user, yymm, ForeignadrYYMMRecord.getForeignadrYYMMBean(adrfRec));
			}
		}

		System.out.println("upd 6");
		// Phone sequence restarts at "1" for each address list, so phoneSeq is unique only within
		// one address sequence.
		String phoneSeq = "1";
		// - Insert tContact
		more = appSet.tContact.first();
		while (more) {
			Record phoneAppln = appSet.tContact.tempRecord();
			Record phoneRec = PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance());
			phoneRec.set("applicationNo", appno);
			phoneRec.set("addressType", "I");
			phoneRec.set("sequence", "1");
			phoneRec.set("type", phoneAppln.get("type"));
			phoneRec.set("phoneSeq", phoneSeq);
			phoneRec.set("phoneNo", phoneAppln.get("phoneNo"));
			phoneRec.set("extension", phoneAppln.get("extension"));
			cunderwriteCenter.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(phoneRec));
			phoneSeq = M.inc(phoneSeq);
			more = appSet.tContact.next();
		}

		// - Insert tLocal
		phoneSeq = "1";
		System.out.println("upd 7");
		// Local phones are written under sequence "2" whenever the list exists, with no plan
		// condition.
		if (appSet.tLocal != null) {
			more = appSet.tLocal.first();
			while (more) {
				Record phoneAppln = appSet.tLocal.tempRecord();
				Record phoneRec = PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance());
				phoneRec.set("applicationNo", appno);
				phoneRec.set("addressType", "I");
				phoneRec.set("sequence", "2");
				phoneRec.set("type", phoneAppln.get("type"));
				phoneRec.set("phoneSeq", phoneSeq);
				phoneRec.set("phoneNo", phoneAppln.get("phoneNo"));
				phoneRec.set("extension", phoneAppln.get("extension"));
				cunderwriteCenter.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(phoneRec));
				phoneSeq = M.inc(phoneSeq);
				more = appSet.tLocal.next();
			}
		}

		System.out.println("upd 8" + " isTLProPlus " + UNW.isTLProPlusULIPByIllustation(appSet.app.get("illustID")));
		// Current and office phones (sequences "3" and "4") are written only when the illustration
		// ID passes the TLProPlus ULIP test. Otherwise those lists are ignored, even if they are
		// present.
		if (UNW.isTLProPlusULIPByIllustation(appSet.app.get("illustID"))) {
			// - Insert tCurrent
			phoneSeq = "1";
			System.out.println("chk tCurrent = " + (appSet.tCurrent != null));
			if (appSet.tCurrent != null) {
				more = appSet.tCurrent.first();
				while (more) {
					Record phoneAppln = appSet.tCurrent.tempRecord();
					Record phoneRec = PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance());
					phoneRec.set("applicationNo", appno);
					phoneRec.set("addressType", "I");
					phoneRec.set("sequence", "3");
					phoneRec.set("type", phoneAppln.get("type"));
					phoneRec.set("phoneSeq", phoneSeq);
					phoneRec.set("phoneNo", phoneAppln.get("phoneNo"));
					phoneRec.set("extension", phoneAppln.get("extension"));
					cunderwriteCenter.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(phoneRec));
					phoneSeq = M.inc(phoneSeq);
					more = appSet.tCurrent.next();
				}
			}

			phoneSeq = "1";
			System.out.println("chk tOffice = " + (appSet.tOffice != null));
			// - Insert tOffice
			if (appSet.tOffice != null) {
				more = appSet.tOffice.first();
				while (more) {
					Record phoneAppln = appSet.tOffice.tempRecord();
					Record phoneRec = PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance());
					phoneRec.set("applicationNo", appno);
					phoneRec.set("addressType", "I");
					phoneRec.set("sequence", "4");
					phoneRec.set("type", phoneAppln.get("type"));
					phoneRec.set("phoneSeq", phoneSeq);
					phoneRec.set("phoneNo", phoneAppln.get("phoneNo"));
					phoneRec.set("extension", phoneAppln.get("extension"));
					cunderwriteCenter.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(phoneRec));
					phoneSeq = M.inc(phoneSeq);
					more = appSet.tOffice.next();
				}
			}
		}

		// - Insert emails
		phoneSeq = "1";
		new  EmailYYMMDAO(user, yymm);
		// Every email row already stored for this number is deleted, keyed down to emailSeq,
		// before the four email lists are inserted. The reused phoneSeq variable numbers the
		// emails.
		XTempList emailList = new SelectEmailYYMMCunderwrite().selectByApplicationNo(yymm, appno);
		
		more = emailList.first();
		while (more) {
			cunderwriteCenter.deleteEmailYYMM(user, yymm, emailList.get("applicationNo"), emailList.get("addressType"), emailList.get("sequence"), emailList.get("emailSeq"));
			more = emailList.next();
		}
		// - Insert temContact
		more = appSet.temContact.first();
		while (more) {
			// Contact emails go under address sequence "1". temContact is dereferenced without a
			// null check.
			Record phoneAppln = appSet.temContact.tempRecord();
			Record emailRec = EmailYYMMRecord.getRecord(EmailYYMMBean.newInstance());
			emailRec.set("applicationNo", appno);
			emailRec.set("addressType", "I");
			emailRec.set("sequence", "1");
			emailRec.set("emailSeq", phoneSeq);
			emailRec.set("email", phoneAppln.get("email"));
			cunderwriteCenter.insertEmailYYMM(user, yymm, EmailYYMMRecord.getEmailYYMMBean(emailRec));
			phoneSeq = M.inc(phoneSeq);
			more = appSet.temContact.next();
		}

		phoneSeq = "1";
		// - Insert temLocal
		more = appSet.temLocal != null && appSet.temLocal.first();
		// The null test before first() short-circuits, so a missing list writes nothing instead of
		// failing. The same pattern is used for temCurrent and temOffice.
		while (more) {
			Record phoneAppln = appSet.temLocal.tempRecord();
			Record emailRec = EmailYYMMRecord.getRecord(EmailYYMMBean.newInstance());
			emailRec.set("applicationNo", appno);
			emailRec.set("addressType", "I");
			emailRec.set("sequence", "2");
			emailRec.set("emailSeq", phoneSeq);
			emailRec.set("email", phoneAppln.get("email"));
			cunderwriteCenter.insertEmailYYMM(user, yymm, EmailYYMMRecord.getEmailYYMMBean(emailRec));
			phoneSeq = M.inc(phoneSeq);
			more = appSet.temLocal.next();
		}

		phoneSeq = "1";
		// - Insert temCurrent
		more = appSet.temCurrent != null && appSet.temCurrent.first();
		while (more) {
			Record phoneAppln = appSet.temCurrent.tempRecord();
			Record emailRec = EmailYYMMRecord.getRecord(EmailYYMMBean.newInstance());
			emailRec.set("applicationNo", appno);
			emailRec.set("addressType", "I");
			emailRec.set("sequence", "3");
			emailRec.set("emailSeq", phoneSeq);
			emailRec.set("email", phoneAppln.get("email"));
			cunderwriteCenter.insertEmailYYMM(user, yymm, EmailYYMMRecord.getEmailYYMMBean(emailRec));
			phoneSeq = M.inc(phoneSeq);
			more = appSet.temCurrent.next();
		}

		phoneSeq = "1";
		// - Insert temOffice
		more = appSet.temOffice != null && appSet.temOffice.first();
		while (more) {
			Record phoneAppln = appSet.temOffice.tempRecord();
			Record emailRec = EmailYYMMRecord.getRecord(EmailYYMMBean.newInstance());
			emailRec.set("applicationNo", appno);
			emailRec.set("addressType", "I");
			emailRec.set("sequence", "4");
			emailRec.set("emailSeq", phoneSeq);
			emailRec.set("email", phoneAppln.get("email"));
			cunderwriteCenter.insertEmailYYMM(user, yymm, EmailYYMMRecord.getEmailYYMMBean(emailRec));
			phoneSeq = M.inc(phoneSeq);
			more = appSet.temOffice.next();
		}


		// PERSON
		Record personRec = PersonYYMMRecord.getRecord(PersonYYMMBean.newInstance());
		// Decided once from the layout of a blank person record, not from any input value. When
		// false, idNo and birthDate are never set on beneficiary or payer person rows.
		boolean isNewBusiness = ClientApp.isNewPerson(personRec.layout());

		// Uses the layout of the beneficiary list's temp record before the list is positioned.
		// Together with isNewBusiness, it decides whether identity fields are copied from the
		// input.
		boolean isNewBnf = ClientApp.isNewPerson(appSet.tBnf.tempRecord().layout());
		System.out.println("Person : InsertAtHQ " + isNewBusiness + " " + isNewBnf);

		// Beneficiary number shared by the BNF row and its person or organization row, so both can
		// be joined on applicationNo and sequence.
		String seq = "1";

		// BNFxxYY_________
		// PEOPLExxYY_________
		// ORGANIZExxYY_________
		more = appSet.tBnf.first();
		while (more) {
			Record bnf = appSet.tBnf.tempRecord();

			Record bnfRec = BnfYYMMRecord.getRecord(BnfYYMMBean.newInstance());
			bnfRec.set("applicationNo", appno);
			bnfRec.set("sequence", seq);
			bnfRec.set("bnfType", bnf.get("type"));
			bnfRec.set("relationshipCode", bnf.get("relationshipCode"));
			bnfRec.set("percentShare", bnf.get("percentShare"));
			cunderwriteCenter.insertBnfYYMM(user, yymm, BnfYYMMRecord.getBnfYYMMBean(bnfRec));

			// Beneficiary type "P" produces a person row of type "B". Any other type produces an
			// organization row, also of type "B", holding only the name.
			if (bnfRec.get("bnfType").compareTo("P") == 0) {
				personRec = PersonYYMMRecord.getRecord(PersonYYMMBean.newInstance());
				personRec.set("applicationNo", appno);
				personRec.set("type", "B");
				personRec.set("sequence", seq);
				personRec.set("preName", bnf.get("preName"));
				personRec.set("firstName", bnf.get("firstName"));
				personRec.set("lastName", bnf.get("lastName"));
				// With both flags true, a blank idNo such as "   " writes CitizenID.BLANK_ID and
				// birth date "00000000", and a filled idNo copies idNo, birthDate and reserve.
				// With only isNewBusiness true, the blank ID is always written.
				if (isNewBusiness) {
					if (isNewBnf) {
						if (bnf.get("idNo").trim().length() == 0) {
							personRec.set("idNo", CitizenID.BLANK_ID);
							personRec.set("birthDate", "00000000");
						} else {
							personRec.set("idNo", bnf.get("idNo"));
							personRec.set("birthDate", bnf.get("birthDate"));
							personRec.set("reserve", bnf.get("reserve"));
						}
					} else {
						personRec.set("idNo", CitizenID.BLANK_ID);
						personRec.set("birthDate", "00000000");
					}
				}
				cunderwriteCenter.insertPersonYYMM(user, yymm, PersonYYMMRecord.getPersonYYMMBean(personRec));
			} else {
				Record orgRec = OrganizeYYMMRecord.getRecord(OrganizeYYMMBean.newInstance());
				orgRec.set("applicationNo", appno);
				orgRec.set("type", "B");
				orgRec.set("sequence", seq);
				orgRec.set("organizationName", bnf.get("organizationName"));
				cunderwriteCenter.insertOrganizeYYMM(user, yymm, OrganizeYYMMRecord.getOrganizeYYMMBean(orgRec));
			}
			// Advanced once per beneficiary whether a person or an organization row was written,
			// so the numbering follows list order.
			seq = M.inc(seq);
			more = appSet.tBnf.next();
		}

		// PAYERxxYY_________
		seq = "1";

		// Computed again in the same way as before the beneficiary loop, from the beneficiary
		// list's layout and not the payer list's.
		isNewBnf = ClientApp.isNewPerson(appSet.tBnf.tempRecord().layout());
		System.out.println("Person : InsertAtHQ - 2" + isNewBusiness + " " + isNewBnf);
		more = appSet.tPayer.first();
		while (more) {
			Record payer = appSet.tPayer.tempRecord();

			Record payerRec = PayerYYMMRecord.getRecord(PayerYYMMBean.newInstance());
			payerRec.set("applicationNo", appno);
			payerRec.set("sequence", seq);
			payerRec.set("payerType", payer.get("type"));
			payerRec.set("relationshipCode", payer.get("relationshipCode"));
			payerRec.set("percentShare", payer.get("percentShare"));
			cunderwriteCenter.insertPayerYYMM(user, yymm, PayerYYMMRecord.getPayerYYMMBean(payerRec));

			// The payer sequence numbers the PAYER row, the person or organization row, the payer
			// address and the payer phones alike.
			if (payerRec.get("payerType").compareTo("P") == 0) {
				// A fresh person record is built for each payer, as for each beneficiary, so no
				// field such as reserve carries over from one person to the next.
				personRec = PersonYYMMRecord.getRecord(PersonYYMMBean.newInstance());
				personRec.set("applicationNo", appno);
				personRec.set("type", "P");
				personRec.set("sequence", seq);
				personRec.set("preName", payer.get("preName"));
				personRec.set("firstName", payer.get("firstName"));
				personRec.set("lastName", payer.get("lastName"));
				// The same identity rule as for beneficiaries applies: a blank ID with a zero
				// birth date, or the copied idNo, birthDate and reserve.
				if (isNewBusiness) {
					if (isNewBnf) {
						if (payer.get("idNo").trim().length() == 0) {
							personRec.set("idNo", CitizenID.BLANK_ID);
							personRec.set("birthDate", "00000000");
						} else {
							personRec.set("idNo", payer.get("idNo"));
							personRec.set("birthDate", payer.get("birthDate"));
							personRec.set("reserve", payer.get("reserve"));
						}
					} else {
						personRec.set("idNo", CitizenID.BLANK_ID);
						personRec.set("birthDate", "00000000");
					}
				}
				cunderwriteCenter.insertPersonYYMM(user, yymm, PersonYYMMRecord.getPersonYYMMBean(personRec));

			} else {
				Record orgRec = OrganizeYYMMRecord.getRecord(OrganizeYYMMBean.newInstance());
				orgRec.set("applicationNo", appno);
				// Payer organizations are written with type "P", apart from beneficiary
				// organizations of type "B".
				orgRec.set("type", "P");
				orgRec.set("sequence", seq);
				orgRec.set("organizationName", payer.get("organizationName"));
				cunderwriteCenter.insertOrganizeYYMM(user, yymm, OrganizeYYMMRecord.getOrganizeYYMMBean(orgRec));
			}

			// A payer address row (type "P", sequence = payer sequence) is written only when the
			// address text is not blank. Only address, tumbon and zipCode are copied.
			if (payer.get("address").trim().length() > 0) {
				Record addrRec = AdrYYMMRecord.getRecord(AdrYYMMBean.newInstance());
				addrRec.set("applicationNo", appno);
				addrRec.set("addressType", "P");
				addrRec.set("sequence", seq);
				addrRec.set("address", payer.get("address"));
				addrRec.set("tumbon", payer.get("tumbon"));
				addrRec.set("zipCode", payer.get("zipCode"));
				cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(addrRec));
			}

			String pseq = "1";
			// Phones are matched to the payer by the sequence field of tPhone. Starting from where
			// equal(seq) leaves the list, rows are written until the sequence differs, so a
			// payer's phones must be adjacent.
			boolean morePhone = appSet.tPhone.equal(seq);
			// pseq restarts at "1" for each payer, and the rows are stored under address type "P".
			while (morePhone && appSet.tPhone.get("sequence").compareTo(seq) == 0) {
				Record phone = appSet.tPhone.tempRecord();
				Record phoneRec = PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance());
				phoneRec.set("applicationNo", appno);
				phoneRec.set("addressType", "P");
				phoneRec.set("sequence", seq);
				phoneRec.set("type", phone.get("type"));
				phoneRec.set("phoneSeq", pseq);
				phoneRec.set("phoneNo", phone.get("phoneNo"));
				phoneRec.set("extension", phone.get("extension"));
				cunderwriteCenter.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(phoneRec));
				morePhone = appSet.tPhone.next();
				pseq = M.inc(pseq);
			}
			seq = M.inc(seq);
			more = appSet.tPayer.next();
		}

		// HOMEANIxxYY_________
		seq = "1";
		// Name rows are numbered by their order in tName starting at "1". Unlike the other loops,
		// seq is advanced with M.addnum and stored through M.setlen(seq, 2).
		more = appSet.tName.first();
		while (more) {
			Record ann = appSet.tName.tempRecord();
			Record annRec = NameYYMMRecord.getRecord(NameYYMMBean.newInstance());
			annRec.set("applicationNo", appno);
			annRec.set("sequence", M.setlen(seq, 2));
			annRec.set("preName", ann.get("preName"));
			annRec.set("firstName", ann.get("firstName"));
			annRec.set("lastName", ann.get("lastName"));
			cunderwriteCenter.insertNameYYMM(user, yymm, NameYYMMRecord.getnameYYMMBean(annRec));
			seq = M.addnum(seq, "1");
			more = appSet.tName.next();
		}

		// HDPDxxYY_________
		more = appSet.tDpd.first();
		// Dependant rows keep the type and sequence from the input instead of a generated number.
		// Duplicate input sequences are passed straight to the insert.
		while (more) {
			Record hdpd = appSet.tDpd.tempRecord();
			Record hdpdRec = HdpdYYMMRecord.getRecord(HdpdYYMMBean.newInstance());
			hdpdRec.set("applicationNo", appno);
			hdpdRec.set("type", hdpd.get("type"));
			hdpdRec.set("sequence", hdpd.get("sequence"));
			hdpdRec.set("preName", hdpd.get("preName"));
			hdpdRec.set("firstName", hdpd.get("firstName"));
			hdpdRec.set("lastName", hdpd.get("lastName"));
			hdpdRec.set("birthDate", hdpd.get("birthDate"));
			hdpdRec.set("age", hdpd.get("age"));
			hdpdRec.set("sex", hdpd.get("sex"));
			hdpdRec.set("idNo", hdpd.get("idNo"));
			hdpdRec.set("cardType", hdpd.get("cardType"));
			hdpdRec.set("status", hdpd.get("status"));
			cunderwriteCenter.insertHdpdYYMM(user, yymm, HdpdYYMMRecord.getHdpdYYMMBean(hdpdRec));
			more = appSet.tDpd.next();
		}

		// HRIDERxxYY_________
		// INJURYxxYY_________
		more = appSet.tRider.first();
		while (more) {
			Record rider = appSet.tRider.tempRecord();

			// Only riders for which RiderType.isLife is false get an HRID row. The extra-premium
			// check below runs for every rider, life or not.
			if (!RiderType.isLife(rider.get("riderType"))) {
				Record riderRec = HridYYMMRecord.getRecord(HridYYMMBean.newInstance());
				riderRec.set("applicationNo", appno);
				riderRec.set("riderType", rider.get("riderType"));
				riderRec.set("sum", rider.get("sum"));
				riderRec.set("premium", rider.get("premium"));
				riderRec.set("status", rider.get("status"));
				cunderwriteCenter.insertHridYYMM(user, yymm, HridYYMMRecord.getHridYYMMBean(riderRec));
			}

			// EXTRAxxYY_________
			String emRate = M.undot(rider.get("EmRate"));
			String epUnderwrt = M.undot(rider.get("EpUnderwrt"));
			// An extra-premium row is written unless both emRate and epUnderwrt, after M.undot,
			// pass the M.itis check against '0'. So a rider with either value set gets one row
			// carrying all five extra fields.
			if (M.itis(emRate, '0') && M.itis(epUnderwrt, '0')) {
				// nothing
			} else {
				Record extraRec = ExtracldetailYYYYRecord.getRecord(ExtracldetailYYYYBean.newInstance());
				extraRec.set("applicationNo", appno);
				extraRec.set("riderType", rider.get("riderType"));
				extraRec.set("EmRate", rider.get("EmRate"));
				extraRec.set("EpFromEm", rider.get("EpFromEm"));
				extraRec.set("EpUnderwrt", rider.get("EpUnderwrt"));
				extraRec.set("extraPremium", rider.get("extraPremium"));
				extraRec.set("year", rider.get("year"));
				cunderwriteCenter.insertExtraYYMM(user, yymm, ExtraYYMMRecord.getExtraYYMMBean(extraRec));
			}
			more = appSet.tRider.next();
		}

		// HRIDERxxYY_________
		// INJURYxxYY_________
		if (appRec.get("planCode").compareTo("ME") == 0 || appRec.get("planCode").compareTo("MF") == 0) {
			// Plans "ME" and "MF" always get one more rider row: RiderType.RP[0] with sum "500",
			// premium "0" and status "N". It is added regardless of what tRider held.
			Record riderRec = HridYYMMRecord.getRecord(HridYYMMBean.newInstance());
			riderRec.set("applicationNo", appno);
			riderRec.set("riderType", RiderType.RP[0]);
			riderRec.set("sum", "500");
			riderRec.set("premium", "0");
			riderRec.set("status", "N");
			cunderwriteCenter.insertHridYYMM(user, yymm, HridYYMMRecord.getHridYYMMBean(riderRec));
		}

		// HKBNxxYY_________
		if (appSet.hkbn != null) {
			// Written only when hkbn data is present; parentClass is fixed to "N" and not taken
			// from the input.
			Record hkbnRec = HkbnYYMMRecord.getRecord(HkbnYYMMBean.newInstance());
			hkbnRec.set("applicationNo", appno);
			hkbnRec.set("preName", appSet.hkbn.get("preName"));
			hkbnRec.set("firstName", appSet.hkbn.get("firstName"));
			hkbnRec.set("lastName", appSet.hkbn.get("lastName"));
			hkbnRec.set("sex", appSet.hkbn.get("sex"));
			hkbnRec.set("birthDate", appSet.hkbn.get("birthDate"));
			hkbnRec.set("age", appSet.hkbn.get("age"));
			hkbnRec.set("parentClass", "N");
			hkbnRec.set("idNo", appSet.hkbn.get("idNo"));
			hkbnRec.set("cardType", appSet.hkbn.get("cardType"));
			cunderwriteCenter.insertHkbnYYMM(user, yymm, HkbnYYMMRecord.getHkbnYYMMBean(hkbnRec));
		}

		// FAMILYPOLICYxxYY_________
		if (appSet.family != null) {
			Record familyRec = FamilypolicyYYMMRecord.getRecord(FamilypolicyYYMMBean.newInstance());
			familyRec.set("applicationNo", appno);

			familyRec.set("sequence", "1");
			familyRec.set("preName", appSet.family.get("preName"));
			familyRec.set("firstName", appSet.family.get("firstName"));
			familyRec.set("lastName", appSet.family.get("lastName"));
			familyRec.set("idNo", appSet.family.get("idNo"));
			// A single family-policy row with sequence "1" and the fixed relationship code "04".
			familyRec.set("relationshipCode", "04");
			cunderwriteCenter.insertFamilypolicyYYMM(user, yymm, FamilypolicyYYMMRecord.getFamilypolicyYYMMBean(familyRec));

		}

		// IMPxxYY_________
		more = appSet.tImp.first();
		// Each row keeps its own riderSequence and up to three message lines from the input.
		while (more) {
			Record imp = appSet.tImp.tempRecord();
			Record impRec = ImpYYMMRecord.getRecord(ImpYYMMBean.newInstance());
			impRec.set("applicationNo", appno);
			impRec.set("riderSequence", imp.get("riderSequence"));
			impRec.set("messageLine1", imp.get("messageLine1"));
			impRec.set("messageLine2", imp.get("messageLine2"));
			impRec.set("messageLine3", imp.get("messageLine3"));
			cunderwriteCenter.insertImpYYMM(user, yymm, ImpYYMMRecord.getImpYYMMBean(impRec));
			more = appSet.tImp.next();
		}

		// HIVxxYY_________
		// MOTHERxxYY_________
		more = appSet.tHiv.first();
		while (more) {
			Record hiv = appSet.tHiv.tempRecord();
			Record hivRec = HivYYMMRecord.getRecord(HivYYMMBean.newInstance());
			hivRec.set("applicationNo", appno);
			hivRec.set("relation", hiv.get("relation"));
			hivRec.set("marriageStatus", hiv.get("marriageStatus"));
			hivRec.set("checkFrom", hiv.get("checkFrom"));
			hivRec.set("result", hiv.get("result"));
			hivRec.set("collectPlace", hiv.get("collectPlace"));
			hivRec.set("collectProvince", hiv.get("collectProvince"));
			hivRec.set("collectDate", hiv.get("collectDate"));
			hivRec.set("checkPlace", hiv.get("checkPlace"));
			hivRec.set("checkProvince", hiv.get("checkProvince"));
			hivRec.set("checkDate", hiv.get("checkDate"));
			hivRec.set("occCode", hiv.get("occCode"));
			hivRec.set("localProvince", hiv.get("localProvince"));
			cunderwriteCenter.insertHivYYMM(user, yymm, HivYYMMRecord.getHivYYMMBean(hivRec));

			// Each HIV row whose relation equals UNW.HIV_MOTHER also writes a mother row from
			// appSet.mother. Two such rows would write the same mother data twice.
			if (hiv.get("relation").compareTo(UNW.HIV_MOTHER) == 0) {
				Record motherRec = MotherYYMMRecord.getRecord(MotherYYMMBean.newInstance());
				motherRec.set("applicationNo", appno);
				motherRec.set("firstName", appSet.mother.get("firstName"));
				motherRec.set("lastName", appSet.mother.get("lastName"));
				motherRec.set("idNo", appSet.mother.get("idNo"));
				motherRec.set("age", appSet.mother.get("age"));
				cunderwriteCenter.insertMotherYYMM(user, yymm, MotherYYMMRecord.getMotherYYMMBean(motherRec));
			}
			// A result of "1" adds a row outside the yymm tables that records idNo, yymm and the
			// application number. Its idNo comes from the HIV input row.
			if (hivRec.get("result").compareTo("1") == 0) {
				Record relRec = HivpositiveRecord.getRecord(HivpositiveBean.newInstance());
				relRec.set("idNo", hiv.get("idNo"));
				relRec.set("yymm", yymm);
				relRec.set("applicationNo", appno);
				cunderwriteCenter.insertHivpositive(user, HivpositiveRecord.getHivpositiveBean(relRec));
			}
			more = appSet.tHiv.next();
		}

		// Existing appinfo for the number is updated. Otherwise a new row is created, but only
		// when weight or height ranks above "0" under M.cmps.
		Record appRec1 = cunderwriteCenter.getAppinfoYYMMRecordByApplicationNo(user, yymm, appno);
		if (appRec1 != null) {
			// This bean is taken before weight and height are set. It is passed to the update as
			// the first argument, beside a bean taken after the changes.
			AppinfoYYMMBean appInfoYYmm = AppinfoYYMMRecord.getAppinfoYYMMBean(appRec1);
			appRec1.set("weight", appSet.app.get("weight"));
			appRec1.set("height", appSet.app.get("height"));

			cunderwriteCenter.updateAppinfoYYMM(user, yymm, appInfoYYmm, AppinfoYYMMRecord.getAppinfoYYMMBean(appRec1));
		} else if (M.cmps(appSet.app.get("weight"), "0") > 0 || M.cmps(appSet.app.get("height"), "0") > 0) {
			appRec1 = AppinfoYYMMRecord.getRecord(AppinfoYYMMBean.newInstance());
			appRec1.set("applicationNo", appno);
			appRec1.set("weight", appSet.app.get("weight"));
			appRec1.set("height", appSet.app.get("height"));
			// salePrivilege is filled only for ULIP plans that pass the TLProPlus illustration
			// test, and only when national1 trims to exactly three characters.
			if (PlanType.isULIP(appSet.app.get("planCode"))) {
				if (UNW.isTLProPlusULIPByIllustation(appSet.app.get("illustID"))) {
					if (appSet.app.get("national1").trim().length() == 3)
						appRec1.set("salePrivilege", appSet.app.get("national1"));
				}
			}

			cunderwriteCenter.insertAppinfoYYMM(user, yymm, AppinfoYYMMRecord.getAppinfoYYMMBean(appRec1));
		}

		// Insert MRTA for bank MRTA plans numbered under 8888
		if (yymm.compareTo("8888") == 0) {
			// getAppNo sets yymm to "8888" for input numbers starting BRA or TLF. Only then is a
			// bank MRTA plan passed to UpdateMRTA, and history is updated with false.
			if (PlanType.isBankMRTA(appSet.app.get("planCode"))) {
				new UpdateMRTA(user, yymm, appno, appSet);
			}
			new UpdateHistory().updateHistory(false, yymm, appno);
		} else {
			// Every other period updates history with true.
			new UpdateHistory().updateHistory(true, yymm, appno);
		}

		// InsertFatca information
		if (PlanType.isULIP(appSet.app.get("planCode"))) {
			// FATCA and health answers are handled only for ULIP plans. appSet.fatca is read
			// without a null check.
			ComplianceData compliance = new ComplianceData();
			Record fatcaRec = FatcaRecord.getRecord(FatcaBean.newInstance());
			System.out.println("A.fatca referenceNo  : " + appSet.fatca.get("referenceNo"));
			System.out.println("A.fatca answer       : " + appSet.fatca.get("answer"));
			System.out.println("A.fatca status       : " + appSet.fatca.get("status"));
			System.out.println("A.fatca idNo         : " + appSet.fatca.get("idNo"));
			System.out.println("A.fatca yymm         : " + appSet.fatca.get("yymm"));
			System.out.println("A.fatca applicationNo: " + appSet.fatca.get("applicationNo"));
			System.out.println("A.fatca receiveDate  : " + appSet.fatca.get("receiveDate"));
			// These substring calls throw StringIndexOutOfBoundsException if a number has fewer
			// than three characters.
			System.out.println("A.fatca : " + appSet.fatca.get("applicationNo") + "  W0" + appSet.fatca.get("applicationNo").substring(3));
			System.out.println("A.fatca : " + appno + "  W0" + appno.substring(3));

			// Written only when both answer and yymm are non-blank. The row keeps the FATCA yymm
			// from the input, not the generated one.
			if (appSet.fatca.get("answer").trim().length() != 0 && appSet.fatca.get("yymm").trim().length() != 0) {
				// The reference is "W0" plus the new number minus its first three characters. For
				// example, "WAP1234567" gives "W01234567".
				fatcaRec.set("referenceNo", ("W0" + appno.substring(3)));
				fatcaRec.set("answer", appSet.fatca.get("answer"));
				fatcaRec.set("status", appSet.fatca.get("status"));
				fatcaRec.set("idNo", appSet.fatca.get("idNo"));
				fatcaRec.set("yymm", appSet.fatca.get("yymm"));
				fatcaRec.set("applicationNo", appno);
				fatcaRec.set("receiveDate", appSet.fatca.get("receiveDate"));
				compliance.insertFatca(user, FatcaRecord.getFatcaBean(fatcaRec));
				System.out.println("Insert fatca@amlo : ");
			}

			// INSERT HEALTHANSxxYY_________
			if (UNW.isTLProPlusULIPByIllustation(appSet.app.get("illustID")) && appSet.tHAns != null) {
				// Health answers are inserted only for TLProPlus ULIP illustrations with a
				// non-null list. Disease and detail are trimmed before storage.
				more = appSet.tHAns.first();
				while (more) {
					Record healthAns = appSet.tHAns.tempRecord();
					HealthansYYMMBean bean = HealthansYYMMBean.newInstance();
					bean.setApplicationNo(appno);
					bean.setQuestionNo(healthAns.get("questionNo"));
					bean.setAnswer(healthAns.get("answer"));
					bean.setDisease(healthAns.get("disease").trim());
					bean.setDetail(healthAns.get("detail").trim());
					cunderwriteCenter.insertHealthansYYMM(user, yymm, bean);
					System.out.println("++INSERT HealthansYYMM " + "yymm " + yymm + ", appno " + ", questionNo " + bean.getQuestionNo() + ", answer " + bean.getAnswer() + ", disease " + bean.getDisease() + ", detail " + bean);
					more = appSet.tHAns.next();
				}
			}
		}
		// The caller gets the period and the number under which all rows were written.
		return new String[] { yymm, appno };
	}

	/**
	 * Derives the inputs of GetAppNo from the plan and the input number, then stores yymm and
	 * appno. For a BRA or TLF input it requests product group "XXX" with pay source 'X' and fixes
	 * yymm to "8888". Otherwise it uses group "001" with 'W' or 'N' and the period returned by
	 * GetAppNo. A null result throws RteException with code 9, before any row has been written.
	 */
	private void getAppNo() throws Exception {
		String[] ret;
		char planKey;
		char paySource;
		String productGroup;
		productGroup = "001";
		// 'O' is the default plan key. Industrial plans give 'I' and PA plans give 'P'; the
		// industrial test is checked first.
		planKey = 'O';

		if (PlanType.isIndustrialPlan(appSet.app.get("planCode"))) {
			planKey = 'I';
		} else if (PlanType.isPAPlan(appSet.app.get("planCode"))) {
			planKey = 'P';
		}

		// The input applicationNo prefix decides the pay source. For other prefixes, the M.itis
		// test of payDate against '0' picks 'W' when it holds and 'N' when it does not.
		if (appSet.app.get("applicationNo").startsWith("BRA"))
			paySource = 'X';
		else if (appSet.app.get("applicationNo").startsWith("TLF")) {
			paySource = 'X';
		} else
			paySource = (M.itis(appSet.app.get("payDate"), '0') ? 'W' : 'N');

		// Only pay source 'X' changes the product group. For example, input "TLF…" requests
		// ("XXX", planKey, 'X').
		productGroup = paySource == 'X' ? "XXX" : productGroup;

		ret = new GetAppNo().getAppNo(productGroup, planKey, paySource);

		if (ret == null)
			throw new RteException(M.stou("ไม่มีช่วงเลขที่คำขอ"), 9);

		// For pay source 'X' the returned period ret[0] is ignored and "8888" is used, which later
		// selects the MRTA and history branch in result.
		this.yymm = paySource == 'X' ? "8888" : ret[0];
		this.appno = ret[1];

	}
}
