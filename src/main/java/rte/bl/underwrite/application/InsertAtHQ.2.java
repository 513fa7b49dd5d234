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
 * Builds and stores one application, allocating a new application number and month key first. It
 * writes all child rows under that key in a fixed order and returns {yymm, appno}.
 */
public class InsertAtHQ extends MrteUsr {

	AppSet appSet;

	private String yymm;
	private String appno;
	private CunderwriteCenter cunderwriteCenter;

	/**
	 * Only an ArrayList is accepted. The element type is not checked here, so a list of the wrong
	 * shape fails later, at the cast in result or inside AppSet.
	 */
	public boolean paramOK(Object v) {
		return v instanceof ArrayList;
	}

	public Object result(Object v) throws Exception {
		ArrayList<ArrayList<byte[]>> fname = (ArrayList<ArrayList<byte[]>>) v;

		appSet = new AppSet(fname);
		
		cunderwriteCenter = new CunderwriteCenter();
		
		// Must run before anything else that uses yymm or appno, since every insert below is keyed
		// by these two fields.
		getAppNo();

		System.out.println(yymm + " " + appno + " " + appSet.app.get("isSecondPolicy"));

		Record fh = ApplnYYMMRecord.getRecord(ApplnYYMMBean.newInstance());
		// newAppln fills the record from the application data. The fields set after it overwrite
		// what it copied, so those lines must stay below this call.
		appSet.app.newAppln(fh);

		// For BRA and TLF numbers the policy date is stamped with today's system date instead of a
		// value from the input.
		if (appno.startsWith("BRA") || appno.startsWith("TLF")) {

			fh.set("policyDate", DateInfo.sysDate());
			fh.set("underwriter", appSet.app.get("underwriter"));

		}

		fh.set("applicationNo", appno);
		if (appno.startsWith("WAP") || appno.startsWith("PHO")) {
			fh.set("status", "O");
			fh.set("attachment", "N");
		} else if (appno.startsWith("BRA") || appno.startsWith("TLF")) {
			fh.set("uApprove", appSet.app.get("uApprove"));
		}

		cunderwriteCenter.insertApplnYYMM(user, yymm, ApplnYYMMRecord.getApplnYYMMBean(fh));

		Record fp = HpayYYMMRecord.getRecord(HpayYYMMBean.newInstance());
		fp.set("applicationNo", appno);
		// Payment type "3" stores the cheque details. Every other type, including a blank one,
		// stores only the cashier name.
		if (fh.get("paymentType").compareTo("3") == 0) {
			fp.set("chequeNo", appSet.app.get("chequeNo"));
			fp.set("bankName", appSet.app.get("bankName"));
			fp.set("bankBranch", appSet.app.get("bankBranch"));
			fp.set("chequeAccount", appSet.app.get("chequeAccount"));
			fp.set("chequeDate", appSet.app.get("chequeDate"));
		} else
			fp.set("cashierName", appSet.app.get("cashierName"));

		cunderwriteCenter.insertHpayYYMM(user, yymm, HpayYYMMRecord.getHpayYYMMBean(fp));

		// verify appno in Address file
		XTempList XtlAdr = new SelectAdrYYMMCunderwrite().selectByApplicationNo(yymm, appno);
		for (boolean ok = XtlAdr.first(); ok; ok = XtlAdr.next()) {
			cunderwriteCenter.deleteAdrYYMM(user, yymm, XtlAdr.get("applicationNo"), XtlAdr.get("addressType"), XtlAdr.get("sequence"));
		}
		// verify appno in Foreign Address file
		XTempList xtlFad = new SelectForeignadrYYMMCunderwrite().selectByApplicationNo(yymm, appno);
		for (boolean ok = xtlFad.first(); ok; ok = xtlFad.next()) {
			cunderwriteCenter.deleteForeignadrYYMM(user, yymm, xtlFad.get("applicationNo"), xtlFad.get("addressType"), xtlFad.get("sequence"));
		}
		// Sequence 1 holds the contact address. Local, current and office addresses reuse this
		// same record and become sequences 2, 3 and 4.
		Record fa = AdrYYMMRecord.getRecord(AdrYYMMBean.newInstance());
		fa.set("applicationNo", appno);
		fa.set("addressType", "I");
		fa.set("sequence", "1");
		appSet.contact.moveToRec(fa);

		cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(fa));

		// The field list comes from the contact layout. The local, current and office records are
		// read with these same names, so all four are expected to share the layout.
		String[] layout1 = appSet.contact.layout().fieldName();

		Record fadrFile = ForeignadrYYMMRecord.getRecord(ForeignadrYYMMBean.newInstance());
		fadrFile.set("applicationNo", appno);
		fadrFile.set("addressType", "I");
		fadrFile.set("sequence", "1");

		if (appSet.local != null) {
			// Only country code "THA" goes to the address file. Any other code goes to the foreign
			// address file under the same sequence number.
			if (appSet.local.get("countryCode").compareTo("THA") == 0) {
				for (int i = 0; i < layout1.length; i++) {
					System.out.println("local field " + layout1[i] + ", value = " + appSet.local.get(layout1[i]));
					// The Thai branch copies every layout field into fa, including applicationNo,
					// addressType and sequence if they are in the layout. Sequence is reset right
					// after the copy, but the other two keys come from the source record.
					fa.set(layout1[i], appSet.local.get(layout1[i]));
				}
				fa.set("sequence", "2");
				System.out.println("INSERT LOCAL appno " + fa.get("applicationNo")
						+ ", type " + fa.get("addressType") + ", seq " + fa.get("sequence"));
				cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(fa));
			} else {
				for (int i = 0; i < layout1.length; i++) {
					// fadrFile is shared by the local, current and office branches. A field
					// missing from a later source keeps the value left by an earlier one.
					fadrFile.set(layout1[i], appSet.local.get(layout1[i]));
				}
				fadrFile.set("sequence", "2");
				fadrFile.set("countryCode", appSet.local.get("countryCode"));
				cunderwriteCenter.insertForeignadrYYMM(user, yymm, ForeignadrYYMMRecord.getForeignadrYYMMBean(fadrFile));
			}
		}
		if (appSet.current != null) {
			if (appSet.current.get("countryCode").compareTo("THA") == 0) {
				for (int i = 0; i < layout1.length; i++) {
					System.out.println("current field " + layout1[i] + ", value = " + appSet.current.get(layout1[i]));
					fa.set(layout1[i], appSet.current.get(layout1[i]));
				}
				fa.set("sequence", "3");
				System.out.println("INSERT CURRENT appno " + fa.get("applicationNo")
						+ ", type " + fa.get("addressType") + ", seq " + fa.get("sequence"));
				cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(fa));
			} else {
				for (int i = 0; i < layout1.length; i++) {
					fadrFile.set(layout1[i], appSet.current.get(layout1[i]));
				}
				fadrFile.set("sequence", "3");
				fadrFile.set("countryCode", appSet.current.get("countryCode"));
				cunderwriteCenter.insertForeignadrYYMM(user, yymm, ForeignadrYYMMRecord.getForeignadrYYMMBean(fadrFile));
			}
		}
		if (appSet.office != null) {
			if (appSet.office.get("countryCode").compareTo("THA")==0) {
				for (int i = 0; i < layout1.length; i++) {
					System.out.println("office field " + layout1[i] + ", value = " + appSet.office.get(layout1[i]));
					fa.set(layout1[i], appSet.office.get(layout1[i]));
				}
				fa.set("sequence", "4");
				System.out.println("INSERT OFFICE appno " + fa.get("applicationNo")
						+ ", type " + fa.get("addressType") + ", seq " + fa.get("sequence"));
				cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(fa));
			} else {
				for (int i = 0; i < layout1.length; i++) {
					fadrFile.set(layout1[i], appSet.office.get(layout1[i]));
				}
				fadrFile.set("sequence", "4");
				fadrFile.set("countryCode", appSet.office.get("countryCode"));
				cunderwriteCenter.insertForeignadrYYMM(user, yymm, ForeignadrYYMMRecord.getForeignadrYYMMBean(fadrFile));
			}
		}

		System.out.println("upd 6");
		// Phone sequence numbers restart at "1" for each address sequence. M.inc advances the text
		// value on each row.
		String pseq = "1";
		for (boolean ok = appSet.tContact.first(); ok; ok = appSet.tContact.next()) {
			Record ar = appSet.tContact.tempRecord();
			
			Record ph = PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance());
			ph.set("applicationNo", appno);
			ph.set("addressType", "I");
			ph.set("sequence", "1");
			ph.set("type", ar.get("type"));
			ph.set("phoneSeq", pseq);
			ph.set("phoneNo", ar.get("phoneNo"));
			ph.set("extension", ar.get("extension"));
			cunderwriteCenter.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(ph));
			
			pseq = M.inc(pseq);
		}
		
		pseq = "1";
		System.out.println("upd 7");
		if (appSet.tLocal != null)
			for (boolean ok = appSet.tLocal.first(); ok; ok = appSet.tLocal.next()) {
				Record ar = appSet.tLocal.tempRecord();
				
				Record ph = PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance());
				ph.set("applicationNo", appno);
				ph.set("addressType", "I");
				ph.set("sequence", "2");
				ph.set("type", ar.get("type"));
				ph.set("phoneSeq", pseq);
				ph.set("phoneNo", ar.get("phoneNo"));
				ph.set("extension", ar.get("extension"));
				cunderwriteCenter.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(ph));
				
				pseq = M.inc(pseq);
			}
		// Unlike addresses, existing phone rows are not cleared first. Only the email rows are
		// deleted before the new ones are inserted.
		String eseq = "1";
		// verify appno in Email file
		XTempList xtlEmail = new SelectEmailYYMMCunderwrite().selectByApplicationNo(yymm, appno);
		for (boolean ok = xtlEmail.first(); ok; ok = xtlEmail.next()) {
			cunderwriteCenter.deleteEmailYYMM(user, yymm, xtlEmail.get("applicationNo"), xtlEmail.get("addressType"), xtlEmail.get("sequence"), xtlEmail.get("emailSeq"));
		}
		for (boolean ok = appSet.temContact.first(); ok; ok = appSet.temContact.next()) {
			Record ar = appSet.temContact.tempRecord();
			Record emFile = EmailYYMMRecord.getRecord(EmailYYMMBean.newInstance());
			emFile.set("applicationNo", appno);
			emFile.set("addressType", "I");
			emFile.set("sequence", "1");
			emFile.set("emailSeq", eseq);
			emFile.set("email", ar.get("email"));
			cunderwriteCenter.insertEmailYYMM(user, yymm, EmailYYMMRecord.getEmailYYMMBean(emFile));
			
			eseq = M.inc(eseq);
		}
		
		eseq = "1";
		// A null list is checked before first(), so a missing email list simply produces no rows.
		for (boolean ok = appSet.temLocal != null && appSet.temLocal.first(); ok; ok = appSet.temLocal.next()) {
			Record ar = appSet.temLocal.tempRecord();
			Record emFile = EmailYYMMRecord.getRecord(EmailYYMMBean.newInstance());
			emFile.set("applicationNo", appno);
			emFile.set("addressType", "I");
			emFile.set("sequence", "2");
			emFile.set("emailSeq", eseq);
			emFile.set("email", ar.get("email"));
			cunderwriteCenter.insertEmailYYMM(user, yymm, EmailYYMMRecord.getEmailYYMMBean(emFile));

			eseq = M.inc(eseq);
		}
		
		eseq = "1";
		for (boolean ok = appSet.temCurrent != null && appSet.temCurrent.first();
																				ok; ok = appSet.temCurrent.next()) {
			Record ar = appSet.temCurrent.tempRecord();
			Record emFile = EmailYYMMRecord.getRecord(EmailYYMMBean.newInstance());
			emFile.set("applicationNo", appno);
			emFile.set("addressType", "I");
			emFile.set("sequence", "3");
			emFile.set("emailSeq", eseq);
			emFile.set("email", ar.get("email"));
			cunderwriteCenter.insertEmailYYMM(user, yymm, EmailYYMMRecord.getEmailYYMMBean(emFile));

			eseq = M.inc(eseq);
		}
		
		eseq = "1";
		for (boolean ok = appSet.temOffice != null && appSet.temOffice.first(); ok; ok = appSet.temOffice.next()) {
			Record ar = appSet.temOffice.tempRecord();
			Record emFile = EmailYYMMRecord.getRecord(EmailYYMMBean.newInstance());
			emFile.set("applicationNo", appno);
			emFile.set("addressType", "I");
			emFile.set("sequence", "4");
			emFile.set("emailSeq", eseq);
			emFile.set("email", ar.get("email"));
			cunderwriteCenter.insertEmailYYMM(user, yymm, EmailYYMMRecord.getEmailYYMMBean(emFile));

			eseq = M.inc(eseq);
		}

		Record ps = PersonYYMMRecord.getRecord(PersonYYMMBean.newInstance());
		// The person layout decides whether idNo and birthDate are written at all. The beneficiary
		// layout decides whether the input actually carries them.
		boolean newFile = ClientApp.isNewPerson(ps.layout());
		// This calls tBnf.tempRecord() before the loop, so tBnf must not be null even when it has
		// no rows.
		boolean newBenef = ClientApp.isNewPerson(appSet.tBnf.tempRecord().layout());

		System.out.println("Person : InsertAtHQ " + newFile + " " + newBenef);
		pseq = "1";
		// The beneficiary row and its person or organization row share the sequence pseq, which
		// counts from "1" in input order.
		for (boolean ok = appSet.tBnf.first(); ok; ok = appSet.tBnf.next()) {
			Record rc = appSet.tBnf.tempRecord();
			
			Record bf = BnfYYMMRecord.getRecord(BnfYYMMBean.newInstance());
			bf.set("applicationNo", appno);
			bf.set("sequence", pseq);
			bf.set("bnfType", rc.get("type"));
			bf.set("relationshipCode", rc.get("relationshipCode"));
			bf.set("percentShare", rc.get("percentShare"));
			cunderwriteCenter.insertBnfYYMM(user, yymm, BnfYYMMRecord.getBnfYYMMBean(bf));
			
			// Type "P" rows are written as persons. Every other type, including blank, is written
			// as an organization.
			if (bf.get("bnfType")
					.compareTo("P") == 0) {
				// ps is reused for every beneficiary without being reset. Fields left unset, such
				// as reserve for a blank id, keep the previous beneficiary's value.
				ps.set("applicationNo", appno);
				ps.set("type", "B");
				ps.set("sequence", pseq);
				ps.set("preName", rc.get("preName"));
				ps.set("firstName", rc.get("firstName"));
				ps.set("lastName", rc.get("lastName"));
				if (newFile) {
					if (newBenef) {
						// A blank idNo stores CitizenID.BLANK_ID with birth date "00000000"
						// instead of leaving the fields empty.
						if (rc.get("idNo").trim().length() == 0) {
							ps.set("idNo", CitizenID.BLANK_ID);
							ps.set("birthDate", "00000000");
						} else {
							ps.set("idNo", rc.get("idNo"));
							ps.set("birthDate", rc.get("birthDate"));
							ps.set("reserve", rc.get("reserve"));
						}
					} else {
						ps.set("idNo", CitizenID.BLANK_ID);
						ps.set("birthDate", "00000000");
					}
				}
				cunderwriteCenter.insertPersonYYMM(user, yymm, PersonYYMMRecord.getPersonYYMMBean(ps));
			} else {
				Record og = OrganizeYYMMRecord.getRecord(OrganizeYYMMBean.newInstance());
				og.set("applicationNo", appno);
				og.set("type", "B");
				og.set("sequence", pseq);
				og.set("organizationName", rc.get("organizationName"));
				cunderwriteCenter.insertOrganizeYYMM(user, yymm, OrganizeYYMMRecord.getOrganizeYYMMBean(og));
			}

			pseq = M.inc(pseq);
		}
		pseq = "1";
		// This is taken from the beneficiary layout, not the payer layout. The two therefore share
		// the same new or old id handling.
		boolean newPayer = ClientApp.isNewPerson(appSet.tBnf.tempRecord().layout());
		System.out.println("Person : InsertAtHQ - 2" + newFile + " " + newPayer);
		for (boolean ok = appSet.tPayer.first(); ok; ok = appSet.tPayer.next()) {
			Record rc = appSet.tPayer.tempRecord();
			
			Record py = PayerYYMMRecord.getRecord(PayerYYMMBean.newInstance());
			py.set("applicationNo", appno);
			py.set("sequence", pseq);
			py.set("payerType", rc.get("type"));
			py.set("relationshipCode", rc.get("relationshipCode"));
			py.set("percentShare", rc.get("percentShare"));
			cunderwriteCenter.insertPayerYYMM(user, yymm, PayerYYMMRecord.getPayerYYMMBean(py));

			if (py.get("payerType")
					.compareTo("P") == 0) {
				ps = PersonYYMMRecord.getRecord(PersonYYMMBean.newInstance());
				ps.set("applicationNo", appno);
				ps.set("type", "P");
				ps.set("sequence", pseq);
				ps.set("preName", rc.get("preName"));
				ps.set("firstName", rc.get("firstName"));
				ps.set("lastName", rc.get("lastName"));
				if (newFile) {
					if (newPayer) {
						if (rc.get("idNo").trim().length() == 0) {
							ps.set("idNo", CitizenID.BLANK_ID);
							ps.set("birthDate", "00000000");
						} else {
							ps.set("idNo", rc.get("idNo"));
							ps.set("birthDate", rc.get("birthDate"));
							ps.set("reserve", rc.get("reserve"));
						}
					} else {
						ps.set("idNo", CitizenID.BLANK_ID);
						ps.set("birthDate", "00000000");
					}
				}
				cunderwriteCenter.insertPersonYYMM(user, yymm, PersonYYMMRecord.getPersonYYMMBean(ps));
			} else {
				Record og = OrganizeYYMMRecord.getRecord(OrganizeYYMMBean.newInstance());
				og.set("applicationNo", appno);
				// Payer organizations are stored with type "B", the same type that beneficiary
				// organizations use.
				og.set("type", "B");
				og.set("sequence", pseq);
				og.set("organizationName", rc.get("organizationName"));
				cunderwriteCenter.insertOrganizeYYMM(user, yymm, OrganizeYYMMRecord.getOrganizeYYMMBean(og));
			}
			// A payer address row is written only when the address text is not blank. Its sequence
			// follows the payer's sequence.
			if (rc.get("address")
					.trim()
					.length() > 0) {
				fa = AdrYYMMRecord.getRecord(AdrYYMMBean.newInstance());
				fa.set("applicationNo", appno);
				fa.set("addressType", "P");
				fa.set("sequence", pseq);
				fa.set("address", rc.get("address"));
				fa.set("tumbon", rc.get("tumbon"));
				fa.set("zipCode", rc.get("zipCode"));
				cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(fa));
			}

			String hseq = "1";

			// equal(pseq) positions tPhone at this payer's first phone. The loop then reads rows
			// while the sequence still matches, so tPhone must be ordered by sequence. The phone
			// sequence hseq restarts at "1" for each payer.
			boolean xok = appSet.tPhone.equal(pseq);
			while (xok && appSet.tPhone.get("sequence")
					.compareTo(pseq) == 0) {
				Record ar = appSet.tPhone.tempRecord();
				
				Record ph = PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance());
				ph.set("applicationNo", appno);
				ph.set("addressType", "P");
				ph.set("sequence", pseq);
				ph.set("type", ar.get("type"));
				ph.set("phoneSeq", hseq);
				ph.set("phoneNo", ar.get("phoneNo"));
				ph.set("extension", ar.get("extension"));
				cunderwriteCenter.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(ph));
				
				xok = appSet.tPhone.next();
				hseq = M.inc(hseq);
			}

			pseq = M.inc(pseq);
		}
		
		pseq = "1";
		for (boolean ok = appSet.tName.first(); ok; ok = appSet.tName.next()) {
			Record rc = appSet.tName.tempRecord();
			
			Record hn = NameYYMMRecord.getRecord(NameYYMMBean.newInstance());
			hn.set("applicationNo", appno);
			// Name sequences are padded to two characters with setlen and advanced with addnum
			// rather than inc.
			hn.set("sequence", M.setlen(pseq, 2));
			hn.set("preName", rc.get("preName"));
			hn.set("firstName", rc.get("firstName"));
			hn.set("lastName", rc.get("lastName"));
			cunderwriteCenter.insertNameYYMM(user, yymm, NameYYMMRecord.getnameYYMMBean(hn));
			
			pseq = M.addnum(pseq, "1");
		}
		for (boolean ok = appSet.tDpd.first(); ok; ok = appSet.tDpd.next()) {
			Record rc = appSet.tDpd.tempRecord();
			
			Record hd = HdpdYYMMRecord.getRecord(HdpdYYMMBean.newInstance());
			hd.set("applicationNo", appno);
			hd.set("type", rc.get("type"));
			// Dependant type and sequence are copied straight from the input, so the input must
			// not repeat a key pair.
			hd.set("sequence", rc.get("sequence"));
			hd.set("preName", rc.get("preName"));
			hd.set("firstName", rc.get("firstName"));
			hd.set("lastName", rc.get("lastName"));
			hd.set("birthDate", rc.get("birthDate"));
			hd.set("age", rc.get("age"));
			hd.set("sex", rc.get("sex"));
			hd.set("idNo", rc.get("idNo"));
			hd.set("cardType", rc.get("cardType"));
			hd.set("status", rc.get("status"));
			cunderwriteCenter.insertHdpdYYMM(user, yymm, HdpdYYMMRecord.getHdpdYYMMBean(hd));			
		}
		for (boolean ok = appSet.tRider.first(); ok; ok = appSet.tRider.next()) {
			Record rc = appSet.tRider.tempRecord();
			
			// Life riders get no rider row here, but can still get an extra-premium row below.
			if (!RiderType.isLife(rc.get("riderType"))) {
				Record hr = HridYYMMRecord.getRecord(HridYYMMBean.newInstance());
				hr.set("applicationNo", appno);
				hr.set("riderType", rc.get("riderType"));
				hr.set("sum", rc.get("sum"));
				hr.set("premium", rc.get("premium"));
				hr.set("status", rc.get("status"));				
				cunderwriteCenter.insertHridYYMM(user, yymm, HridYYMMRecord.getHridYYMMBean(hr));
			}

			String em = M.undot(rc.get("EmRate"));
			String eu = M.undot(rc.get("EpUnderwrt"));
			// The extra row is skipped only when both EmRate and EpUnderwrt, with dots removed,
			// are all '0'. For example, "0.00" becomes "000", which is skipped.
			if (M.itis(em, '0') && M.itis(eu, '0'))
				continue;

			Record hx = ExtracldetailYYYYRecord.getRecord(ExtracldetailYYYYBean.newInstance());
			hx.set("applicationNo", appno);
			hx.set("riderType", rc.get("riderType"));
			hx.set("EmRate", rc.get("EmRate"));
			hx.set("EpFromEm", rc.get("EpFromEm"));
			hx.set("EpUnderwrt", rc.get("EpUnderwrt"));
			hx.set("extraPremium", rc.get("extraPremium"));
			hx.set("year", rc.get("year"));
			// hx is built from the ExtracldetailYYYY layout but converted and inserted through the
			// ExtraYYMM record and bean.
			cunderwriteCenter.insertExtraYYMM(user, yymm, ExtraYYMMRecord.getExtraYYMMBean(hx));
		}
		// plans ME and MF always get an extra rider with sum 500 and no premium
		if (fh.get("planCode").compareTo("ME")==0 || fh.get("planCode").compareTo("MF")==0) {
			// This can add a second RP[0] rider row when the input rider list already has one.
			Record hr = HridYYMMRecord.getRecord(HridYYMMBean.newInstance());
			hr.set("applicationNo", appno);
			hr.set("riderType", RiderType.RP[0]);
			hr.set("sum", "500");
			hr.set("premium", "0");
			hr.set("status", "N");
			cunderwriteCenter.insertHridYYMM(user, yymm, HridYYMMRecord.getHridYYMMBean(hr));
		}

		if (appSet.hkbn != null) {
			Record hk = HkbnYYMMRecord.getRecord(HkbnYYMMBean.newInstance());
			hk.set("applicationNo", appno);
			hk.set("preName", appSet.hkbn.get("preName"));
			hk.set("firstName", appSet.hkbn.get("firstName"));
			hk.set("lastName", appSet.hkbn.get("lastName"));
			hk.set("sex", appSet.hkbn.get("sex"));
			hk.set("birthDate", appSet.hkbn.get("birthDate"));
			hk.set("age", appSet.hkbn.get("age"));
			hk.set("parentClass", "N");
			hk.set("idNo", appSet.hkbn.get("idNo"));
			hk.set("cardType", appSet.hkbn.get("cardType"));
			cunderwriteCenter.insertHkbnYYMM(user, yymm, HkbnYYMMRecord.getHkbnYYMMBean(hk));
		}

		if (appSet.family != null) {
			Record hf = FamilypolicyYYMMRecord.getRecord(FamilypolicyYYMMBean.newInstance());
			hf.set("applicationNo", appno);
			hf.set("sequence", "1");
			hf.set("preName", appSet.family.get("preName"));
			hf.set("firstName", appSet.family.get("firstName"));
			hf.set("lastName", appSet.family.get("lastName"));
			hf.set("idNo", appSet.family.get("idNo"));
			// Family policy rows always get sequence "1" and relationship "04", so only one is
			// stored per application.
			hf.set("relationshipCode", "04");
			cunderwriteCenter.insertFamilypolicyYYMM(user, yymm, FamilypolicyYYMMRecord.getFamilypolicyYYMMBean(hf));
		}

		for (boolean ok = appSet.tImp.first(); ok; ok = appSet.tImp.next()) {
			Record rc = appSet.tImp.tempRecord();
			
			Record im = ImpYYMMRecord.getRecord(ImpYYMMBean.newInstance());
			im.set("applicationNo", appno);
			im.set("riderSequence", rc.get("riderSequence"));
			im.set("messageLine1", rc.get("messageLine1"));
			im.set("messageLine2", rc.get("messageLine2"));
			im.set("messageLine3", rc.get("messageLine3"));
			cunderwriteCenter.insertImpYYMM(user, yymm, ImpYYMMRecord.getImpYYMMBean(im));
		}

		for (boolean ok = appSet.tHiv.first(); ok; ok = appSet.tHiv.next()) 
		{
			Record rc = appSet.tHiv.tempRecord();
			
			Record fv = HivYYMMRecord.getRecord(HivYYMMBean.newInstance());
			fv.set("applicationNo", appno);
			fv.set("relation", rc.get("relation"));
			fv.set("marriageStatus", rc.get("marriageStatus"));
			fv.set("checkFrom", rc.get("checkFrom"));
			fv.set("result", rc.get("result"));
			fv.set("collectPlace", rc.get("collectPlace"));
			fv.set("collectProvince", rc.get("collectProvince"));
			fv.set("collectDate", rc.get("collectDate"));
			fv.set("checkPlace", rc.get("checkPlace"));
			fv.set("checkProvince", rc.get("checkProvince"));
			fv.set("checkDate", rc.get("checkDate"));
			fv.set("occCode", rc.get("occCode"));
			fv.set("localProvince", rc.get("localProvince"));
			cunderwriteCenter.insertHivYYMM(user, yymm, HivYYMMRecord.getHivYYMMBean(fv));

			// appSet.mother must be set whenever a HIV row has the mother relation, or the get
			// call fails.
			if (rc.get("relation").compareTo(UNW.HIV_MOTHER) == 0) {
				Record fm = MotherYYMMRecord.getRecord(MotherYYMMBean.newInstance());
				fm.set("applicationNo", appno);
				fm.set("firstName", appSet.mother.get("firstName"));
				fm.set("lastName", appSet.mother.get("lastName"));
				fm.set("idNo", appSet.mother.get("idNo"));
				fm.set("age", appSet.mother.get("age"));
				cunderwriteCenter.insertMotherYYMM(user, yymm, MotherYYMMRecord.getMotherYYMMBean(fm));
			}

			if (fv.get("result").compareTo("1") == 0) // positive
			{
				Record hs = HivpositiveRecord.getRecord(HivpositiveBean.newInstance());
				hs.set("idNo", rc.get("idNo"));
				hs.set("yymm", yymm);
				hs.set("applicationNo", appno);
				// Positive results also go to a file keyed by idNo, with yymm and appno kept as
				// fields. It is written through a call that takes no month argument.
				cunderwriteCenter.insertHivpositive(user, HivpositiveRecord.getHivpositiveBean(hs));
			}
		}

		// Update Appinfo weight and height
		Record finfo = cunderwriteCenter.getAppinfoYYMMRecordByApplicationNo(user, yymm, appno);
		// An existing appinfo row has only its weight and height replaced. A new row is created
		// only when the weight or the height compares above "0".
		if (finfo != null) {
			AppinfoYYMMBean oldbBean = AppinfoYYMMRecord.getAppinfoYYMMBean(finfo);
			// rec is the same object as finfo. oldbBean must therefore be taken before the sets,
			// to keep the values from before the update.
			Record rec = finfo;
			rec.set("weight", appSet.app.get("weight"));
			rec.set("height", appSet.app.get("height"));
			cunderwriteCenter.updateAppinfoYYMM(user, yymm, oldbBean, AppinfoYYMMRecord.getAppinfoYYMMBean(rec));
		} else if (M.cmps(appSet.app.get("weight"), "0") > 0 || M.cmps(appSet.app.get("height"), "0") > 0) {
			finfo = AppinfoYYMMRecord.getRecord(AppinfoYYMMBean.newInstance());
			finfo.set("applicationNo", appno);
			finfo.set("weight", appSet.app.get("weight"));
			finfo.set("height", appSet.app.get("height"));
			cunderwriteCenter.insertAppinfoYYMM(user, yymm, AppinfoYYMMRecord.getAppinfoYYMMBean(finfo));
		}
		
		// Month "8888" holds only BRA and TLF applications, as set in getAppNo. Bank MRTA plans
		// get an extra update here, and the history update is called with false instead of true.
		if (yymm.compareTo("8888") == 0) {
			if (PlanType.isBankMRTA(appSet.app.get("planCode"))) {
				new UpdateMRTA(user, yymm, appno, appSet);
			}
			new UpdateHistory().updateHistory(false, yymm, appno);
		} else {
			new UpdateHistory().updateHistory(true, yymm, appno);
		}

		/*************** all ULIP policy *****************/
		if (PlanType.isULIP(appSet.app.get("planCode"))) {
			ComplianceData complianceData = new ComplianceData();
			// insert fatca data
			Record fatFile = FatcaRecord.getRecord(FatcaBean.newInstance());

			System.out.println("A.fatca referenceNo  : " + appSet.fatca.get("referenceNo"));
			System.out.println("A.fatca answer       : " + appSet.fatca.get("answer"));
			System.out.println("A.fatca status       : " + appSet.fatca.get("status"));
			System.out.println("A.fatca idNo         : " + appSet.fatca.get("idNo"));
			System.out.println("A.fatca yymm         : " + appSet.fatca.get("yymm"));
			System.out.println("A.fatca applicationNo: " + appSet.fatca.get("applicationNo"));
			System.out.println("A.fatca receiveDate  : " + appSet.fatca.get("receiveDate"));
			System.out.println("A.fatca : " + appSet.fatca.get("applicationNo") + "  " + "W0" + appSet.fatca.get("applicationNo")
					.substring(3));
			System.out.println("A.fatca : " + appno + "  " + "W0" + appno
					.substring(3));
			// FATCA data is stored only when both answer and yymm are filled in. appSet.fatca must
			// be set for every ULIP plan, because the print lines above read it first.
			if (appSet.fatca.get("answer")
					.trim()
					.length() == 0) {
				;  // answer not filled: skip
			} else 
			if (appSet.fatca.get("yymm")
					.trim()
					.length() == 0) {
				;  // yymm not filled: skip
			} else {
				// The reference number is "W0" followed by appno without its first three
				// characters. For example, "ABC123" gives "W0123". appno must be at least 3
				// characters long.
				fatFile.set("referenceNo", "W0" + appno.substring(3));
				fatFile.set("answer", appSet.fatca.get("answer"));
				fatFile.set("status", appSet.fatca.get("status"));
				fatFile.set("idNo", appSet.fatca.get("idNo"));
				fatFile.set("yymm", appSet.fatca.get("yymm"));
				fatFile.set("applicationNo", appno);
				fatFile.set("receiveDate", appSet.fatca.get("receiveDate"));
				complianceData.insertFatca(user, FatcaRecord.getFatcaBean(fatFile));
				System.out.println("Insert fatca@amlo : ");
			}
		}

		return new String[] { yymm, appno };
	}

	/**
	 * Picks the region, plan type and application type, then takes the next number from GetAppNo.
	 * Throws RteException with code 9 when GetAppNo returns null, which means no number range is
	 * available.
	 */
	private void getAppNo() throws Exception {
		String regionCode = "001";
		char planType = 'O';
		if (PlanType.isIndustrialPlan(appSet.app.get("planCode")))
			planType = 'I';
		else if (PlanType.isPAPlan(appSet.app.get("planCode")))
			planType = 'P';

		// Source numbers starting with BRA or TLF become type 'X'. Otherwise a payDate made only
		// of '0' characters gives 'W', and any other payDate gives 'N'.
		char appType = appSet.app.get("applicationNo")
				.startsWith("BRA") ? 'X' : 
					appSet.app.get("applicationNo")
					.startsWith("TLF") ? 'X' : 
				M.itis(appSet.app.get("payDate"), '0')?'W' : 'N';

		if (appType == 'X')
			regionCode = "XXX";

		GetAppNo get = new GetAppNo();
		String[] app = get.getAppNo(regionCode, planType, appType);
		if (app == null)
			throw new RteException(M.stou("ไม่มีช่วงเลขที่คำขอ"), 9);

		// Type 'X' applications always land in month key "8888", whatever month GetAppNo returns.
		// The code near the end of result branches on this value.
		yymm = appType == 'X' ? "8888" : app[0];
		appno = app[1];
	}
}
