/*
 * Loads direct-marketing applications from a set of load files into underwriting files named with
 * a four-character month suffix, building one new application with its related records per load
 * row. result opens every file through openLoadFile, and only then runs loadDataToDMTrans, which
 * walks the application load file in order. For each row not already on file for the same channel,
 * it takes a new application number and writes the application, address, premium, phone, email,
 * beneficiary, payer, payment, account, medical, spouse, rider and delivery records. The
 * record-file fields and applicationNo are shared state read by the helper methods. The caller
 * gets back a pair of lists: loaded rows and rejected duplicates.
 */
package rte.bl.underwrite.directmarketing;

import insure.PlanSpec;
import insure.RiderPlan;
import insure.RiderSpec;
import insure.TLPlan;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.Rtemp;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;
import utility.underwrite.ReformatFunction;

/**
 * One instance carries all the open files for a single load run; result is its entry point.
 */
public class XReadYesFile extends Mrte {
	/**
	 * The names ending in "load" are the source files read row by row. The dm names and errApp are
	 * the month files written to; errApp receives address errors.
	 */
	Mrecord dmApp, dmAdd, dmBenef, dmAcc, dmPayer, dmDeliver, dmPhone,
			dmSpouse, dmMed,dmNbp,dmRider,dmrnpay,dmemail, errApp, assload, addload, phoneload,
			benload, accload, payerload, spouseload, medload,emailload;
	/**
	 * Address reference files. getCode uses the ones starting with "m" to turn a name into an id.
	 * When a name is missing there, it adds the name to the matching p file (pvill, psoi or
	 * ptanon).
	 */
	Mrecord mprovince, mamphur, mtambon, mzip, mtambonzip, msoi, psoi, mtanon,
			ptanon, mvill, pvill;
	/**
	 * Number of the application being built, without the first two characters of the generated
	 * reference. Set once per loaded row; setAddressToFile reads it instead of its own appNo
	 * argument.
	 */
	String applicationNo;

	/* Implementation part */
	public boolean paramOK(Object param) {
		// result casts its parameter to String, so any other type is refused here.
		return param instanceof String;
	}

	public Object result(Object param) throws Exception {
		String policyType = (String) param;
		// Characters 2 to 5 of the system date become the suffix of every month file name opened
		// below.
		String yymm = DateInfo.sysDate().substring(2, 6);
		System.out.println("DMLoad: before openLoadFile yymm=" + yymm);
		// Every record field is null until this call, so it must come before loadDataToDMTrans.
		openLoadFile(yymm);
		System.out.println("DMLoad: after openLoadFile yymm=" + yymm);
		return loadDataToDMTrans(yymm, policyType);

	} // result

	/**
	 * Opens every source, target and address file into the shared fields. Any failure is rethrown
	 * as a plain Exception carrying only the message, which stops result before any row is loaded.
	 */
	private void openLoadFile(String yymm) throws Exception {

		try {
			assload = CFile.opens("dmapplicationload@dmapp");
			addload = CFile.opens("dmaddressload@dmapp");
			phoneload = CFile.opens("dmphoneload@dmapp");
			benload = CFile.opens("dmbeneficiaryload@dmapp");
			accload = CFile.opens("dmaccreturnload@dmapp");
			payerload = CFile.opens("dmpayerload@dmapp");
			medload = CFile.opens("dmmedicalload@dmapp");
			spouseload = CFile.opens("dmspouseload@dmapp");
			emailload = CFile.opens("dmemailload@dmapp");
			System.out.println("---------------after ---- dmspouseload---------");

			dmApp = CFile.opens("dmapplication" + yymm + "@cunderwrite");
			System.out.println("---------------1 after ---- dmspouseload---------");
			dmAdd = CFile.opens("dmaddress" + yymm + "@cunderwrite");
			System.out.println("---------------2 after ---- dmspouseload---------");

			dmBenef = CFile.opens("dmbeneficiary" + yymm + "@cunderwrite");
			System.out.println("---------------3 after ---- dmspouseload---------");
			dmPayer = CFile.opens("dmpayer" + yymm + "@cunderwrite");
			System.out.println("---------------4 after ---- dmspouseload---------");
			dmAcc = CFile.opens("dmaccreturn" + yymm + "@cunderwrite");
			System.out.println("---------------5 after ---- dmspouseload---------");
			dmDeliver = CFile.opens("dmdeliver" + yymm + "@cunderwrite");
			System.out.println("---------------6 after ---- dmspouseload---------");
			dmPhone = CFile.opens("dmphone" + yymm + "@cunderwrite");
			System.out.println("---------------7 after ---- dmspouseload---------");
			dmMed = CFile.opens("dmmedical" + yymm + "@cunderwrite");
			dmSpouse = CFile.opens("dmspouse" + yymm + "@cunderwrite");
			System.out.println("---------------8 after ---- dmspouseload---------");
			dmNbp = CFile.opens("dmnbpremium" + yymm + "@cunderwrite");
			System.out.println("---------------9 after ---- dmspouseload---------");
			dmRider = CFile.opens("dmrider" + yymm + "@cunderwrite");
			System.out.println("---------------10 after ---- dmspouseload---------");
			dmrnpay = CFile.opens("dmrnpayment" + yymm + "@cunderwrite");
			dmemail = CFile.opens("dmemail" + yymm + "@cunderwrite");
			errApp = CFile.opens("errorload" + yymm + "@cunderwrite");
			mprovince = Masic.opens("province@address");
			mamphur = Masic.opens("amphur@address");
			mtambon = Masic.opens("tambon@address");
			mzip = Masic.opens("zip@address");
			mtambonzip = Masic.opens("tambonzip@address");
			msoi = Masic.opens("soi@address");
			psoi = Masic.opens("psoi@address");
			mtanon = Masic.opens("tanon@address");
			ptanon = Masic.opens("ptanon@address");
			mvill = Masic.opens("village@address");
			pvill = Masic.opens("pvillage@address");
			// These five address files are switched to key 1 before reformAddress does its equal
			// lookups. The other address files keep the key they were opened with.
			mprovince.start(1);
			mamphur.start(1);
			mtambon.start(1);
			mtambonzip.start(1);
			msoi.start(1);
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}

	}

	// returns false when the appRefNo is already loaded for this channel
	private boolean applicationOK(String channelCode,String appRefNo) {
		// Returns false when an application with the same reference and the same three-character
		// channel is already in dmApp. It first tries an exact lookup on key 2. Otherwise it steps
		// through records whose first eight reference characters match, until one has the same
		// channel or the run ends. It leaves dmApp on key 2, positioned on the record it stopped
		// at.
		boolean stat;
		dmApp.start(2);
		stat = dmApp.equal(appRefNo)
				&& M.match(3, dmApp.get("channelCode"), 0, channelCode, 0);
		if (stat)
			return false;
		// Reached when the exact lookup failed or its channel differed; the current record is
		// compared on the first eight reference characters only.
		stat = M.match(8, appRefNo, 0, dmApp.get("appRefNo"), 0);
		while (stat
				&& !M.match(3, dmApp.get("channelCode"), 0, channelCode, 0)) {
			stat = dmApp.next()
					&& M.match(8, appRefNo, 0, dmApp.get("appRefNo"), 0);
		}
		// Rechecks the record the loop stopped on. The loop also ends when next fails, so stat
		// alone cannot tell a match from the end of the file.
		if (M.match(8, appRefNo, 0, dmApp.get("appRefNo"), 0)
				&& M.match(3, dmApp.get("channelCode"), 0, channelCode, 0))
			return false;
		return true;
	}

	/*
	 * This method read data from Yes file and upload to application,
	 * beneficiary, information of insured person address , phone , payer,
	 * medical, account and rider table...etc
	 */
	// Loop data here
	Vector loadDataToDMTrans(String yymm, String policyType) throws Exception {
		// Reads every application load row and writes its records, returning a Vector of two
		// Vectors. The first holds {full reference, formatted Thai name} for each loaded row. The
		// second holds {appRefNo, message with the existing application number} for each
		// duplicate. An all-zero reference from DMUtility throws and stops the loop; rows already
		// written stay written.
		boolean status;
		int cnt=0;
		String lastRef="";
		String firstRef="";
		String tmpRef="";
		// policyType is reassigned per row, so the type given by the caller is kept here to reset
		// it for each new row.
		String batchType = policyType;
		//insert to dmapplicaiton
		status = assload.first();
		Vector vOK = new Vector();
		Vector vError = new Vector();
		while (status) {
			// The channel is characters 1 to 3 of the agent field, the same slice stored as
			// channelCode further down, so the duplicate check compares like with like.
			if (!applicationOK(assload.get("agent").substring(1,4),assload.get("appRefNo"))) {
				String[] sErr = new String[2];
				sErr[0] = assload.get("appRefNo");
				// dmApp is still positioned on the duplicate found by applicationOK, so this reads
				// that record's application number.
				sErr[1] = M.stou("\u0e19\u0e33\u0e40\u0e02\u0e49\u0e32\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e19\u0e35\u0e49\u0e41\u0e25\u0e49\u0e27 \u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e43\u0e1a\u0e04\u0e33\u0e02\u0e2d")
						+ dmApp.get("applicationNo");

				vError.addElement(sErr);
				status = assload.next();
			} else {
				// applicationOK left dmApp on key 2; key 0 is restored before the new record is
				// built and inserted.
				dmApp.start(0);
				System.out.println("----------PlanCode-------"
						+ assload.get("planCode"));

				// An individual plan is filed as "I" for its own row; other plans keep the type
				// that was passed in.
				policyType = DMUtility.dmIndPlan(assload.get("planCode")) ? "I" : batchType;

				// The number series depends on the per-row type, so an individual plan draws from
				// the "I" series even in a T or P batch.
				tmpRef = DMUtility.getDMApplicationNo(policyType);
				System.out.println("-------appNO:"+tmpRef);
				// A reference made only of '0' characters is treated as a failed number request
				// and aborts the whole load.
				if (M.itis(tmpRef, '0'))
					throw new Exception(M.stou("\u0e19\u0e33\u0e40\u0e02\u0e49\u0e32\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 Yes File \u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08 ")
							+ ":Error get ApplicationNo");

				cnt++;
				if (cnt==1){
					firstRef=tmpRef;
				}
				lastRef=tmpRef;
				// The stored application number drops the first two characters of the reference;
				// vOK keeps the full reference.
				applicationNo = tmpRef.substring(2);
				dmApp.set("applicationNo", applicationNo);
				dmApp.set("applicationDate", assload.get("applicationDate"));
				dmApp.set("policyNo", assload.get("policyNo"));
				dmApp.set("idNo", assload.get("idNo"));
				dmApp.set("idExpiryDate", assload.get("idExpiryDate"));
				dmApp.set("idIssued", assload.get("idIssued"));
				dmApp.set("idProvince", assload.get("idProvince"));
				dmApp.set("planCode", assload.get("planCode"));
				dmApp.set("planType", assload.get("planType"));
				dmApp.set("policyDate", assload.get("policyDate"));
				dmApp.set("effectiveDate", assload.get("effectiveDate"));
				dmApp.set("preName", ReformatFunction
						.getPreNameCode(assload.get("preName")));
				dmApp.set("firstName", assload.get("firstName"));
				dmApp.set("lastName", assload.get("lastName"));
				dmApp.set("engPreName", ReformatFunction.getPreNameCode(assload
						.get("engPreName").toUpperCase()));
				dmApp.set("engFirstName", assload.get("engFirstName")
						.toUpperCase());
				dmApp.set("engLastName", assload.get("engLastName")
						.toUpperCase());
				dmApp.set("bankCode", assload.get("bankCode"));
				dmApp.set("creditNo", assload.get("creditNo"));
				dmApp.set("expiryDate", assload.get("expiryDate"));
				dmApp.set("birthDate", assload.get("birthDate"));
				dmApp.set("insuredAge", assload.get("insuredAge"));
				dmApp.set("sex", assload.get("sex"));
				dmApp.set("occupationType", "");
				System.out.println("-------appNO-1:"+tmpRef);
				dmApp.set("occupationCode", DMUtility
						.getOccupationCode(assload.get("occupation")));
				dmApp.set("occupation", assload.get("occupation"));
				dmApp.set("jobPosition", assload.get("jobPosition"));
				dmApp.set("height", M.endot(assload.get("height"), 1));
				dmApp.set("weight", M.endot(assload.get("weight"), 1));
				dmApp
						.set("marriageStatus", newMarriageStatus(assload
								.get("marriageStatus")));
				dmApp.set("sysDate", DateInfo.sysDate().substring(6));
				// Amounts are held as nine-character fields, the same width as the "000000000"
				// constants used below.
				dmApp.set("lifeSum",M.setlen(assload.get("sum"),9));
				dmApp.set("mode", assload.get("mode"));
				System.out.println("-------appNO-2:"+tmpRef);

				TLPlan tlp = PlanSpec.getPlan(dmApp.get("planCode"));
				System.out.println("-------appNO-3:"+tmpRef + " PlanCode:"+dmApp.get("planCode")+" name:"+tlp.name());

				// The premium split depends on the type. With 'T', the life premium is recomputed
				// from the plan tables when they return a value; otherwise the loaded figure
				// stays. With 'P', the whole loaded premium is rider premium. Any other type,
				// including "I", goes through getIndPremium.
				if (policyType.charAt(0) == 'T') {
					dmApp.set("lifePremium", M.setlen(assload.get("premium")
							, 9));
					System.out.println("-------appNO-4:"+dmApp.get("lifePremium"));

					String lifePrem = tlp.premium(dmApp.get("sex"), dmApp
							.get("insuredAge"), dmApp.get("mode"), dmApp
							.get("lifeSum"));
					System.out.println("-------appNO-5:"+lifePrem);
					System.out.println("-------appNO-5:"+lifePrem);

					if (lifePrem != null)
						dmApp.set("lifePremium", lifePrem);

					dmApp.set("riderPremium", "000000000");
				} else if (policyType.charAt(0) == 'P') {
					dmApp.set("riderPremium", M.setlen(assload.get("premium")
							, 9));
					dmApp.set("lifePremium", "000000000");
				} else {
					String premium = getIndPremium(dmApp.get("planCode"),
							dmApp.get("planType"), assload.get("premium"));
					dmApp.set("lifePremium", M.setlen(premium
							, 9));
					dmApp.set("riderPremium", "000000000");
				}

				dmApp.set("spouse", assload.get("spouse"));
				dmApp.set("paymentType", assload.get("paymentType"));
				// Unless creditOk starts with '1' or '2', the loaded payment type is replaced with
				// "3".
				if (assload.get("creditOk").charAt(0) != '1'
						&& assload.get("creditOk").charAt(0) != '2')
					dmApp.set("paymentType", "3");
				dmApp.set("status", assload.get("status"));
				dmApp.set("approve", "");
				dmApp.set("addrDelivery", assload.get("addrDelivery"));
				dmApp.set("appRefNo", assload.get("appRefNo"));
				dmApp.set("dueDate", assload.get("period"));
				dmApp.set("mode", assload.get("mode"));
				dmApp.set("rpNo", "");
				dmApp.set("agent", assload.get("agent"));
				dmApp.set("saleName", "");
				dmApp.set("channelCode", assload.get("agent").substring(1, 4));
				dmApp.set("licenseNo", "");
				dmApp.set("printDate", "00000000");
				dmApp.set("branch", assload.get("branch"));
				dmApp.set("motorcycle", assload.get("motorcycle"));
				dmApp.set("soundApp", assload.get("soundApp"));

				// Addresses are written only when the application insert succeeds. The other
				// records below are written either way. The load-file application number is the
				// lookup key; applicationNo is the stored key.
				if (dmApp.insert()) {
					setAddressToFile(assload.get("applicationNo"), dmApp
							.get("addrDelivery"));
				}

				// The English prefix here is the raw loaded text, not the code stored in
				// engPreName. The joined name is cut to 50 characters.
				String eName = assload.get("engPreName") + " "
						+ dmApp.get("engFirstName") + " "
						+ dmApp.get("engLastName");
				if (eName.trim().length() > 50)
					eName = eName.trim().substring(0, 50);
				String premium = assload.get("premium");
				String totPremium = premium;
				// By default the total is period times premium, e.g. period 12 and premium 300
				// give 3600.
				totPremium = M.multiply(assload.get("period"),premium, 0) ;

                // For plans whose second character is B or C in mode 1, the loaded amount is
                // already the total. The per-period premium is total divided by 12 with no
                // decimals, e.g. 1200 gives 100. Mode 0 recomputes the same period-times-premium
                // product.
                if ((dmApp.get("planCode").charAt(1)=='B'||dmApp.get("planCode").charAt(1)=='C')&& dmApp.get("mode").charAt(0)=='1'){
                	totPremium=premium;
                	premium=M.divide(totPremium, "12",0);
                }
                else  if (dmApp.get("mode").charAt(0)== '0')
                	totPremium=M.multiply(assload.get("period"),premium,0);

				dmNbp.set("channelCode", dmApp.get("channelCode"));
				dmNbp.set("appRefNo", dmApp.get("appRefNo"));
				dmNbp.set("creditNo", dmApp.get("creditNo"));
				dmNbp.set("ownerName", eName.trim());
				dmNbp.set("totalPremium", M.setlen(totPremium
				, 9));
				dmNbp.set("premium", M.setlen(premium, 9));
				dmNbp.set("planCode", dmApp.get("planCode"));
				dmNbp.set("planType", dmApp.get("planType"));
				dmNbp.set("mode", dmApp.get("mode"));
				dmNbp.set("status", "P");
				dmNbp.set("appType", "O");
				dmNbp.set("applicationDate", DateInfo.sysDate());
				dmNbp.set("approveDate", "00000000");

				dmNbp.insert();
				// insert dmphone
				status = phoneload.equalGreat(assload.get("applicationNo"));
				while (status
						&& M.cmps(phoneload.get("applicationNo"), assload
								.get("applicationNo")) == 0) {
					String phoneNo = phoneload.get("phoneNo");
					//
					//Change data type phone no
					//
					if (phoneNo.indexOf('-') >= 0) {
						String[] phone = phoneNo.split("-");
						phoneNo = "";
						for (int j = 0; j < phone.length; j++) {
							phoneNo += phone[j];
						}
					}
					dmPhone.set("applicationNo", applicationNo);
					dmPhone.set("type", phoneload.get("type"));
					dmPhone.set("sequence", phoneload.get("sequence"));
					dmPhone.set("phoneNo", phoneNo);
					dmPhone.set("extension", phoneload.get("extension"));
					if (phoneNo.trim().length() > 0)
						dmPhone.insert();

					status = phoneload.next();
				}
				// insert dmemail
				status = emailload.equalGreat(assload.get("applicationNo"));
				while (status
						&& M.cmps(emailload.get("applicationNo"), assload
								.get("applicationNo")) == 0) {
					String email = emailload.get("email");
					dmemail.set("applicationNo", applicationNo);
					dmemail.set("sequence", emailload.get("sequence"));
					dmemail.set("email", emailload.get("email"));
					if (email.trim().length() > 0)
						dmemail.insert();

					status = emailload.next();
				}

				// dm beneficairy
				status = benload.great(assload.get("applicationNo"));
				String benSeq = "0";
				while (status
						&& M.match(4, benload.get("applicationNo"), 0,
								assload.get("applicationNo"), 0)) {
					// Rows with no first name are skipped without being written.
					if (benload.get("firstName").trim().length() == 0) {
						status = benload.next();
						continue;
					}
					dmBenef.set("applicationNo", applicationNo);
					dmBenef.set("sequence", benload.get("sequence"));
					dmBenef.set("preName", ReformatFunction
							.getPreNameCode(benload.get("preName")));
					dmBenef.set("firstName", benload.get("firstName"));
					dmBenef.set("lastName", benload.get("lastName"));
					dmBenef.set("personFlag", "P");
					dmBenef.set("relationshipCode", benload
							.get("relationshipCode"));
					// A blank or "00" relationship code is stored as "01".
					if (benload.get("relationshipCode").trim().length() == 0
							|| benload.get("relationshipCode").compareTo("00") == 0)
						dmBenef.set("relationshipCode", "01");
					dmBenef.set("percentShare", "0.00");
					// A failed beneficiary insert is only printed; the loop continues with the
					// next row.
					if (!dmBenef.insert())
						System.out.println("Market:-- insert Fail"
								+ benload.get("applicationNo") + " "
								+ benload.get("sequence") + "name: "
								+ benload.get("preName")
								+ benload.get("firstName") + " "
								+ benload.get("lastName"));
					status = benload.next();
				}
				System.out
						.println("DMLoad insert  beneficiary ok applicationNo:"
								+ applicationNo);
				// dmPayer
				if (payerload.equal(assload.get("applicationNo"))) {
					dmPayer.set("applicationNo", applicationNo);
					dmPayer.set("preName", ReformatFunction
							.getPreNameCode(payerload.get("preName")));
					dmPayer.set("firstName", payerload.get("firstName"));
					dmPayer.set("lastName", payerload.get("lastName"));
					dmPayer.set("ePreName", ReformatFunction
							.getPreNameCode(payerload.get("ePreName")));
					dmPayer.set("eFirstName", payerload.get("eFirstName"));
					dmPayer.set("eLastName", payerload.get("eLastName"));
					dmPayer.set("payerType", payerload.get("payerType"));
					dmPayer.set("relationship", payerload.get("relationship"));
					dmPayer.insert();
				}
				//_________dmrnpay
				dmrnpay.set("applicationNo", applicationNo);
				// Payment type "1" when the application has a credit card number, "2" when it has
				// none.
				dmrnpay.set("paymentType", (dmApp.get("creditNo").trim()
						.length() == 0) ? "2" : "1");
				dmrnpay.set("requestDate", dmApp.get("applicationDate")
						.substring(4));
				dmrnpay.set("accountNo", "");
				dmrnpay.set("bankBranch", "");
				// Both branches set the same five fields. The written record never depends on the
				// branch taken for the previous application.
				if(dmrnpay.get("paymentType").charAt(0)=='1'){
					dmrnpay.set("ownerName", dmApp.get("engFirstName").trim()+" "+ dmApp.get("engLastName").trim());
				    dmrnpay.set("creditNo", dmApp.get("creditNo"));
				    // Cards whose number starts with '4' get card type "1"; all others get "2".
				    dmrnpay.set("cardType", (dmApp.get("creditNo").charAt(0)=='4')? "1":"2");
				    dmrnpay.set("expiryDate", dmApp.get("expiryDate"));
				    dmrnpay.set("bankCode", dmApp.get("bankCode"));
				    }
				else{
					dmrnpay.set("ownerName", dmApp.get("firstName").trim()+" "+dmApp.get("lastName").trim());
				    dmrnpay.set("creditNo", "");
				    dmrnpay.set("cardType", "");
				    dmrnpay.set("expiryDate", "");
				    dmrnpay.set("bankCode", "");
					
				}
				System.out
				.println("Test dmrnpay:"+dmrnpay.get("applicationNo")+"  "+dmrnpay.get("paymentType")+"  "+dmrnpay.get("creditNo"));
				dmrnpay.insert();
				//__________dmrnpay
				System.out.println("DMLoad insert  payer ok applicationNo:"
						+ applicationNo);
				// dmAcc
				if (policyType.charAt(0) == 'T') {
					if (accload.equal(assload.get("applicationNo"))) {
						dmAcc.set("applicationNo", tmpRef.substring(2));
						dmAcc.set("accountNo", accload.get("accountNo"));
						dmAcc.set("accountName", accload.get("accountName"));
						dmAcc.set("bankCode", ReformatFunction
								.getBankCode(accload.get("bankName")));
						dmAcc.set("bankBranch", accload.get("bankBranch"));
						dmAcc.set("reserve", "");
						dmAcc.insert();
						System.out
								.println("DMLoad insert  acc ok applicationNo:"
										+ applicationNo);
					}
					// begin check medical
					status = medload.equalGreat(assload.get("applicationNo"));
					while (status
							&& M.match(4, medload.get("applicationNo"), 0,
									assload.get("applicationNo"), 0)) {
						// Only rows whose choice is a single digit are written; others are
						// skipped.
						if (medload.get("choice").trim().length() != 1
								|| !M.numeric(medload.get("choice"))) {
							status = medload.next();
							continue;
						}
						dmMed.set("applicationNo", applicationNo);
						dmMed.set("choice", medload.get("choice"));
						// medOk '1' is stored as "N" and anything else as "Y", except for choice
						// 3, where the mapping is reversed. For example, choice 2 with medOk '1'
						// gives "N", while choice 3 with medOk '1' gives "Y".
						dmMed.set("medOk",
								(medload.get("medOk").charAt(0) == '1') ? "N"
										: "Y");
						if (dmMed.get("choice").charAt(0) == '3')
							dmMed.set("medOk",
									(medload.get("medOk").charAt(0) == '1') ? "Y"
											: "N");
						dmMed.set("medical", medload.get("medical"));
						dmMed.set("remark", medload.get("remark"));

						dmMed.insert();
						status = medload.next();
					}
				}
				// dmSpouse
				if (dmApp.get("spouse").charAt(0) == 'Y')
					if (spouseload.equal(assload.get("applicationNo"))) {
						dmSpouse.set("applicationNo", applicationNo);
						dmSpouse.set("preName", ReformatFunction
								.getPreNameCode(spouseload.get("preName")));
						dmSpouse.set("firstName", spouseload.get("firstName"));
						dmSpouse.set("lastName", spouseload.get("lastName"));
						dmSpouse.set("idNo", spouseload.get("idNo"));
						dmSpouse.set("birthDate", spouseload.get("birthDate"));
						dmSpouse.set("spouseAge", spouseload.get("spouseAge"));
						dmSpouse.insert();
					}
				
				System.out.println("Before get Rider");
				// dmRider
				if (policyType.charAt(0) == 'P') {

					Vector riderpa = new Vector();
					String r2 = dmApp.get("insuredAge");
					if (dmApp.get("spouse").charAt(0) == 'Y')
						r2 = "3";
					else
						r2 = "1";
					System.out.println(" =========== before RiderType Plan:" + dmApp.get("planCode") + ":" + tlp.name());
					riderpa = tlp.riderType("S", r2, dmApp.get("mode"), dmApp.get("planType"));

					System.out.println(" =========== riderpa mode:" + dmApp.get("mode") + "planType:" + dmApp.get("planType")
							+ " rider size:" + riderpa.size());
					for (int i = 0; i < riderpa.size(); i++) {
						System.out.println(" =========== in loop for RiderType");
						Record rc = (Record) riderpa.elementAt(i);
						
						System.out.print("riderType:"+rc.get("riderType"));
						System.out.println("   riderName:"+rc.get("riderName")+"riderPremium:"+rc.get("premium"));
						// Riders whose sum is all '0' characters are not written.
						if (M.itis(rc.get("sum"), '0'))
							continue;
						dmRider.set("applicationNo", tmpRef.substring(2));
						dmRider.set("riderType", rc.get("riderType"));
						dmRider.set("riderSum", rc.get("sum"));
						dmRider.set("riderPremium", M.setlen(rc.get("premium")
								, 9));
						dmRider.set("riderStatus", "N");
						dmRider.set("reserve", "");
						dmRider.insert();
					} // for
				} else {
					// For the other types, one rider row is written for each rider type code
					// listed by the plan. Their premiums are summed into the application's rider
					// premium.
					if (tlp.riderType() != null) {
						String[] rdType = tlp.riderType();
						RiderPlan rdp;
						String allRiderPrem = "000000000";
						for (int i = 0; i < rdType.length; i++) {
							rdp = RiderSpec.riderType(rdType[i]);
							String riderPremium = "0";
							String riderSum = "0";
							// Two rider codes on plans whose second character is G get a premium
							// from the rider tables, each at a fixed sum (000000004 and
							// 000002000). A third code takes the life sum with zero premium on any
							// plan. All other codes are written with zero sum and premium.
							if (dmApp.get("planCode").charAt(1) == 'G'
									&& M.match(2, rdType[i], 0, M.stou("สร"), 0)) {
								riderPremium = rdp.riderPrem(dmApp
										.get("insuredAge"), "10", dmApp
										.get("mode"), "1", "000000004", DateInfo
										.sysDate());
								riderSum = "000000004";
							} else if (dmApp.get("planCode").charAt(1) == 'G'
									&& M.match(2, rdType[i], 0, M.stou("รพ"), 0)) {
								riderPremium = rdp
										.riderPrem(dmApp.get("insuredAge"),
												"10", dmApp.get("mode"), "1",
												"000002000", DateInfo.sysDate());
								riderSum = "000002000";
							} else if (M.match(2, rdType[i], 0, M.stou("ทพ"), 0)) {
								riderPremium = "0";
								riderSum = dmApp.get("lifeSum");
							}
							dmRider.set("applicationNo", tmpRef.substring(2));
							dmRider.set("riderType", rdType[i]);
							dmRider.set("riderSum", M.setlen(riderSum, 9));
							dmRider.set("riderPremium", M.setlen(riderPremium
									, 9));
							dmRider.set("riderStatus", "N");
							dmRider.set("reserve", "");
							dmRider.insert();
							// The running total starts at "000000000" and adds each rider premium,
							// zeros included.
							allRiderPrem = M.addnum(allRiderPrem,
									riderPremium);
						}
						// update rewrites the application from the current buffer. This replaces
						// the zero rider premium set earlier with the rider total.
						dmApp.set("riderPremium", M.setlen(allRiderPrem, 9));
						dmApp.update();

					}
				}
				// dmDeliver
				dmDeliver.set('0');
				dmDeliver.set("applicationNo", applicationNo);
				dmDeliver.set("gift", "");
				dmDeliver.insert();

				String[] name = new String[2];
				name[0] = tmpRef;
				name[1] = DMUtility.preNameFormat(assload.get("preName"))
						+ assload.get("firstName") + "  "
						+ assload.get("lastName");
				vOK.addElement(name);
				// The row is loaded; the loop moves on. Duplicates also advance, in the branch
				// above.
				status = assload.next();

			} // else if data not duplicate
		}
		Vector vResult = new Vector();
		vResult.addElement(vOK);
		vResult.addElement(vError);
		return vResult;

	}

	/**
	 * Pads the premium to nine characters. For plan "DN" only, it also converts an annual amount
	 * to a monthly one and replaces certain monthly amounts with the value it is paired with in
	 * the list below. For any other plan, only the padding applies.
	 */
	String getIndPremium(String planCode, String planType, String premium)
	{
		premium = M.setlen(premium
				, 9);
		if (planCode.compareTo("DN") == 0)
		{
			// Nine-digit strings compare in numeric order. An amount above 1000 is read as annual
			// and divided by 12, dropping any remainder.
			if (M.cmps(premium, "000001000") > 0)
				premium = M.itoc(M.ctoi(premium) / 12);
			System.out.println("getPlanType----:" + premium);
			premium = M.setlen(premium
					, 9);
			// Each test pairs a lower amount with a higher one and stores the higher. For example,
			// 3420 gives 3420 / 12 = 285, which is stored as "000000300". Amounts in neither list
			// stay as they are.
			if (M.cmps(premium, "000000285") == 0
					|| M.cmps(premium, "000000300") == 0)
				premium = "000000300";
			else if (M.cmps(premium, "000000665") == 0
					|| M.cmps(premium, "000000700") == 0)
				premium = "000000700";
			else if (M.cmps(premium, "000000380") == 0
					|| M.cmps(premium, "000000400") == 0)
				premium = "000000400";
			else if (M.cmps(premium, "000000760") == 0
					|| M.cmps(premium, "000000800") == 0)
				premium = "000000800";
			else if (M.cmps(premium, "000000475") == 0
					|| M.cmps(premium, "000000500") == 0)
				premium = "000000500";
			else if (M.cmps(premium, "000000855") == 0
					|| M.cmps(premium, "000000900") == 0)
				premium = "000000900";
			else if (M.cmps(premium, "000000570") == 0
					|| M.cmps(premium, "000000600") == 0)
				premium = "000000600";
			else if (M.cmps(premium, "000000950") == 0
					|| M.cmps(premium, "000001000") == 0)
				premium = "000001000";
		}
		return premium;
	}

	/*
	 * maps the loaded marriage status code to the stored code
	 */
	String newMarriageStatus(String mStatus) {
		// Swaps the load-file codes into the stored ones: 1 stays 1, 2 becomes 3, 3 becomes 4, 4
		// becomes 2, and any other code is kept. An empty status throws
		// StringIndexOutOfBoundsException at charAt.
		switch (mStatus.charAt(0)) {
		case '1':
			return mStatus;
		case '2':
			return "3";
		case '3':
			return "4";
		case '4':
			return "2";
		default:
			return mStatus;
		}
	}

	/**
	 * Writes one address record for each load address row of appNo that has a zip code of exactly
	 * five characters; rows with other zips are skipped without an error. The record is stored
	 * under the shared applicationNo. Any message from reformAddress is written to the error file.
	 */
	void setAddressToFile(String appNo, String contact) {

		String addType, errMsg;
		// One buffer, shaped like dmAdd, is reused for every row; each insert gets its own copy.
		Record newRec = dmAdd.copy();
		boolean st = addload.equalGreat(appNo);
		st = st && M.cmps(addload.get("applicationNo"), appNo) == 0;

		while (st) {
			if (addload.get("zipCode").trim().length() == 5) {
				Vector address = reformAddress(addload);
				System.out.println("-----------msg:"+ (String)address.elementAt(0));
				System.out.println("-----------Addr:"+ (String)address.elementAt(1));
				System.out.println("-----------tumbon:"+ (String)address.elementAt(2));
				System.out.println("-----------zipCode:"+ (String)address.elementAt(3));
				errMsg = (String) address.elementAt(0);
				// Load address type '1' is stored as "2", '2' as "3", and any other as "1".
				addType = "1";
				if (addload.get("addressType").charAt(0) == '1')
					addType = "2";
				else if (addload.get("addressType").charAt(0) == '2')
					addType = "3";

				newRec.set("applicationNo", applicationNo);
				newRec.set("addressType", addType);
				newRec.set("address", (String) address.elementAt(1));
				newRec.set("tumbon", (String) address.elementAt(2));
				newRec.set("zipCode", (String) address.elementAt(3));

				dmAdd.insert(newRec.copy());

				// When the delivery choice is H with a type-1 row, or O with a type-2 row, the
				// same address is written again as type "1".
				if ((contact.charAt(0) == 'H'
						&& addload.get("addressType").charAt(0) == '1')
						|| (contact.charAt(0) == 'O'&& addload.get("addressType").charAt(0) == '2')) {
					newRec.set("addressType", "1");
					dmAdd.insert(newRec.copy());
				}

				// Messages are split into rows of at most 60 characters, with at most two rows.
				// For example, a 130-character message gives characters 0 to 59 and then 60 to
				// 119; the rest is dropped.
				if (errMsg.trim().length() > 0) {
					errApp.set("applicationNo", applicationNo);
					errApp.set("errorCode", "01");
					String eData = errMsg;
					if (errMsg.trim().length() > 60) {
						errApp.set("errorData", errMsg.substring(0, 60));
						errApp.insert();
						eData = eData.substring(60);
						if (eData.trim().length() > 60)
							eData = eData.substring(0, 60);
					}
					errApp.set("errorData", eData);
					errApp.insert();
				}
			}
			st = addload.next();
			st = st
					&& M.cmps(addload.get("applicationNo"), appNo) == 0;
		}
	}

	/**
	 * Returns four strings in order: error message, address lines, tambon id and zip code. An
	 * empty error means the province was found, though the tambon id can still be empty when no
	 * amphur or tambon name matched.
	 */
	public Vector reformAddress(Mrecord src) {
		System.out.println("in reformatAddress");

		Vector vAddr = new Vector();
		String errMsg = "";
		String addr = "";
		String tumbon = "";
		String zipCode = src.get("zipCode");
	    System.out.println("district:" + src.get("district")+" amphur:"+src.get("amphur")+"province:"+src.get("province"));
		// A part that is blank or a single "-" counts as missing. Without all three parts, no
		// address is built.
		if (isBlank(src.get("district")) || isBlank(src.get("amphur"))|| isBlank(src.get("province"))) {
			System.out.println("not enought info");
			errMsg = "not enought info";
			vAddr.addElement(errMsg);
			vAddr.addElement(addr);
			vAddr.addElement(tumbon);
			vAddr.addElement(zipCode);
			return vAddr;
		}

		// Each non-blank part becomes a line of a one-letter tag plus its value or id. For
		// example, moo "5" becomes "M5" followed by a newline.
		addr += getCode(null, null, "N", src.get("number"));
		addr += getCode(null, null, "M", src.get("moo"));
		addr += getCode(null, null, "B", src.get("building"));
		addr += getCode(null, null, "R", src.get("room"));
		addr += getCode(null, null, "F", src.get("floor"));
		addr += getCode(null, null, "P", src.get("place"));
		addr += getCode(mvill, pvill, "V", src.get("village"));
		addr += getCode(msoi, psoi, "S", src.get("soi"));
		addr += getCode(mtanon, ptanon, "A", src.get("road"));
		addr = addr.trim();
		mprovince.first();
		mamphur.first();
		String provinceID = null;
		// An unknown province name ends the lookup. Its error message is the province, amphur,
		// district and zip joined by spaces.
		if (!mprovince.equal(src.get("province"))) {
			
			System.out.println("province not found "+ src.get("province"));
			errMsg = src.get("province") + " " + src.get("amphur") + " "
					+ src.get("district") + " " + src.get("zipCode");
			vAddr.addElement(errMsg);
			vAddr.addElement(addr);
			vAddr.addElement(tumbon);
			vAddr.addElement(zipCode);
			return vAddr;
		}
		
		System.out.println("provinceID:"+mprovince.get("id"));
		provinceID = mprovince.get("id");
		// Positions on the first amphur of the province. The loop then steps through that
		// province's amphurs until a trimmed name matches.
		boolean aok = mamphur.equal(provinceID);
		System.out.println("1 compare---:" + mamphur.get("province") + ":"
				+ provinceID + " aOK:" + aok);

		System.out.println("1.2  compare---:" + mamphur.get("province") + ":"
				+ provinceID + " aOK:" + aok);
		System.out.println(mamphur.get("id") + " " + mamphur.get("name") + " "
				+ mamphur.get("province"));
		while (aok && mamphur.get("province").compareTo(provinceID) == 0) {
			String amphurID = null;
			String am = src.get("amphur");
			if (mamphur.get("name").trim().compareTo(am.trim()) != 0) {
				System.out.println("2 compare---:" + mamphur.get("name") + ":"
						+ am + ":" + mamphur.get("id"));
				aok = mamphur.next();
				continue;
			} else {
				amphurID = mamphur.get("id");
				String tambon = src.get("district");
				boolean tok = mtambon.equal(amphurID);
				// Inside the matched amphur, tambons are scanned the same way, by amphur id and
				// then by name.
				while (tok && mtambon.get("amphur").compareTo(amphurID) == 0) {
					System.out.println("3 compare---:"
							+ mtambon.get("amphur") + ":" + amphurID);
					if (mtambon.get("name").trim().compareTo(tambon.trim()) != 0) {
						tok = mtambon.next();
						continue;
					} else {
						String tambonID = mtambon.get("id");
						tumbon = tambonID;
						// The tambon's own zip is preferred. Otherwise the load zip is cut to five
						// characters, or kept trimmed if shorter.
						if (mtambonzip.equal(tambonID))
							zipCode = mtambonzip.get("zip");
						else if (src.get("zipCode").trim().length() >= 5)
							zipCode = src.get("zipCode").trim().substring(0, 5);
						else
							zipCode = src.get("zipCode").trim();

						vAddr.addElement(errMsg);
						vAddr.addElement(addr);
						vAddr.addElement(tumbon);
						vAddr.addElement(zipCode);
						return vAddr;
					}
				}
				// Reached when the amphur matched but no tambon name did. The tambon id stays
				// empty and no error message is set.
				vAddr.addElement(errMsg);
				vAddr.addElement(addr);
				vAddr.addElement(tumbon);
				vAddr.addElement(zipCode);
				return vAddr;
			}

		}

		vAddr.addElement(errMsg);
		vAddr.addElement(addr);
		vAddr.addElement(tumbon);
		vAddr.addElement(zipCode);
		return vAddr;
	}

	/**
	 * Turns one address part into a tagged line. A blank name gives an empty string. With no
	 * lookup file, the name is used as is. When the name is found, its id is used. Otherwise the
	 * name is used and, if it is not already there, added to the p file.
	 */
	private static String getCode(Mrecord file, Mrecord filep, String code,
			String name) {
		if (isBlank(name))
			return "";
		if (file == null)
			return code + name + "\n";
		if (file.equal(name))
			return code + file.get("id") + "\n";
		if (filep != null && !filep.equal(name)) {
			filep.set("name", name);
			filep.insert();
		}
		return code + name + "\n";
	}

	// return true if string is blank and false if not blank

	private static boolean isBlank(String text) {
		// Treats text that is empty or only "-" after trimming as blank.
		if (text.trim().length() == 0 || text.trim().compareTo("-") == 0)
			return true;
		return false;
	}

	/**
	 * Copies an address into a 15-field record with the widths listed, policy number "00000000".
	 * Type O takes the place and office phone with no village. Other types take the home phone and
	 * village with no place. Type P also leaves floor and room empty.
	 */
	Record moveToAddrFormat(Record adr, String type) {
		String[] field = { "policyNo", "place", "number", "moo", "village",
				"building", "floor", "room", "soi", "road", "district",
				"amphur", "province", "zipCode", "phoneNumber" };
		int[] len = { 8, 100, 12, 2, 30, 30, 3, 6, 20, 30, 20, 20, 20, 10, 15 };
		Record tmp = new Rtemp(field, len);
		tmp.set("policyNo", "00000000");
		tmp.set("village", "");
		if (type.charAt(0) == 'O') {
			tmp.set("place", adr.get("place"));
			tmp.set("phoneNumber", adr.get("officePhone"));
		} else {
			tmp.set("place", "");
			tmp.set("phoneNumber", adr.get("homePhone"));
			tmp.set("village", adr.get("village"));
		}
		if (type.charAt(0) == 'P') {
			tmp.set("floor", "");
			tmp.set("room", "");
		} else {
			tmp.set("floor", adr.get("floor"));
			tmp.set("room", adr.get("room"));
		}
		tmp.set("number", adr.get("number"));
		tmp.set("moo", adr.get("moo"));
		tmp.set("building", adr.get("building"));
		tmp.set("soi", adr.get("soi"));
		tmp.set("road", adr.get("road"));
		tmp.set("province", adr.get("province"));
		tmp.set("amphur", adr.get("amphur"));
		tmp.set("district", adr.get("district"));
		tmp.set("zipCode", adr.get("zipCode"));
		return tmp;
	}

}
