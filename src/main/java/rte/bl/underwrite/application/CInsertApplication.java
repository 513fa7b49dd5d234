/*
 * Copies one branch application, found by its temp policy number, into the month-partitioned
 * underwrite tables and then marks the branch side as taken over. insertApplication is the single
 * path. It validates the branch status, picks or reuses a yymm and application number, records the
 * payment from the submit files, and builds the main application row in memory. It then clears and
 * refills each child table (guardian, dependents, family policies, riders, addresses, phones,
 * beneficiaries, payers, persons, organizations, impairments, previous names). Last it writes the
 * application row. The private helpers all read the yymm field and the centers that
 * insertApplication sets first, so they only work inside that call.
 */
package rte.bl.underwrite.application;

import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;
import insure.TLPlan;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import layout.bean.cbranch.bpc.DsubmitBean;
import layout.bean.cbranch.bpc.DsubmitRecord;
import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbapplicationRecord;
import layout.bean.cbranch.underwrite.NbguardianBean;
import layout.bean.cbranch.underwrite.NbinsuredBean;
import layout.bean.cbranch.underwrite.NbinsuredRecord;
import layout.bean.cbranch.underwrite.NbpersonBean;
import layout.bean.cbranch.underwrite.NbpersonRecord;
import layout.bean.cunderwrite.AdrYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.BnfYYMMBean;
import layout.bean.cunderwrite.ExtraYYMMBean;
import layout.bean.cunderwrite.FamilypolicyYYMMBean;
import layout.bean.cunderwrite.HdpdYYMMBean;
import layout.bean.cunderwrite.HkbnYYMMBean;
import layout.bean.cunderwrite.HpayYYMMBean;
import layout.bean.cunderwrite.HridYYMMBean;
import layout.bean.cunderwrite.ImpYYMMBean;
import layout.bean.cunderwrite.NameYYMMBean;
import layout.bean.cunderwrite.OrganizeYYMMBean;
import layout.bean.cunderwrite.PayerYYMMBean;
import layout.bean.cunderwrite.PersonYYMMBean;
import layout.bean.cunderwrite.PersonYYMMRecord;
import layout.bean.cunderwrite.PhoneYYMMBean;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CimbCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectAdrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectBnfYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectFamilypolicyYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHdpdYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectImpYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNameYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNbaddressCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbbeneficiaryCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbdependentCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbfamilypolicyCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbimpairmentCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNborganizationCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbpayerCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbpersonCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbpreviousnameCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbriderCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbtelephoneCbranch;
import rte.bl.underwrite.datarequest.internal.SelectOrganizeYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPayerYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPersonYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPhoneYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRefuseCunderwrite;
import rte.bl.underwrite.urte.GetSaleStruct;

import utility.branch.PayBy;
import utility.branch.SMFunction;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.service.EmployeeInfo;
import utility.support.BankInfo;
import utility.support.Branch;
import utility.support.CitizenID;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.AppFnc;
import utility.underwrite.ClientApp;
import utility.underwrite.DateFnc;
import utility.underwrite.Reform;

/**
 * <b>Description: Application Branch --> Application Underwrite</b>
 * <p>
 * Copies a branch application (by temp policy number) into the underwrite tables.</p>
 * 
 * @see rte.MrteUsr
 */
public class CInsertApplication
	extends MrteUsr {
	/**
	 * Month partition for every underwrite table touched. It starts as "0000", may be replaced by
	 * the branch value or by the newly issued number, and is read by every clear and insert
	 * helper, so it must be final before the first clearFile call.
	 */
	private String yymm;
	/**
	 * These three data-access objects are created fresh at the start of each insertApplication
	 * call; the helper methods use them without null checks.
	 */
	private CunderwriteCenter cunderwriteCenter;
	private CbranchCenter cbranchCenter;
	private BillingCollectionData billingCollectionData;

	/**
	 * Runs the copy locally from the command line: remote mode is switched off before result
	 * parses the arguments.
	 */
	public static void main(String[] args)
		throws Exception {
		PublicRte.setRemote(false);
		CInsertApplication upd = new CInsertApplication();
		upd.result(args);

	}

	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 0);

	}

	/**
	 * Unpacks the positional arguments: region code, temp policy number, then optional backend
	 * name (default "cbranch"), a confirm flag that is true only for exactly "Y", and an MRTA
	 * insured-year override. For example, {"001","T123","cbranch","Y"} confirms the yymm and
	 * leaves mrtaInsYear null.
	 */
	@Override
	public Object result(Object o) throws Exception {
		String[] str = (String[]) o;
		String regionCode = str[0];
		String tmp = str[1];
		String bserver = str.length > 2 ? str[2] : "cbranch";
		boolean confirmYYMM = str.length > 3 ? str[3].compareTo("Y") == 0
			: false;
		String mrtaInsYear = str.length > 4 ? str[4] : null;
		return insertApplication(regionCode, tmp, bserver, confirmYYMM,
			mrtaInsYear);
	}

	/**
	 * insert into underwrite table by condition
	 * 
	 * @param regionCode
	 *            branch's region code
	 * @param tmp
	 *            temp policy number
	 * @param bserver
	 *            back end server name
	 * @return [0] yymm, [1] application no, and [2] the underwriter
	 *         when the application already exists in underwrite
	 * @throws Exception
	 */
	public String[] insertApplication(String regionCode, String tmp,
		String bserver)
		throws Exception {
		return insertApplication(regionCode, tmp, bserver, false, null);
	}

	/**
	 * Convenience overload that passes no MRTA insured-year override; the five-argument version
	 * does all the work.
	 */
	public String[] insertApplication(String regionCode, String tmp,
		String bserver, boolean confirmYYMM)
		throws Exception {
		return insertApplication(regionCode, tmp, bserver, confirmYYMM, null);
	}

	/**
	 * Returns {yymm, appno} after CalApp has run. It returns {yymm, appno, underwriter} early,
	 * skipping CalApp, when the branch already carried an application number whose underwrite row
	 * exists. Any exception is printed and rethrown, so rows already inserted for this application
	 * stay in place. In the shown code, bserver is only written to the console.
	 */
	public String[] insertApplication(String regionCode, String tmp,
		String bserver, boolean confirmYYMM, String mrtaInsYear)
		throws Exception {
		// Nine zero characters serve as the "no number yet" value. It is overwritten by the branch
		// number for ADC or by GetAppNo when numbering runs.
		String appno = M.clears('0', 9);
		try {
			System.out.println("Call Cinsert " + tmp + " " + bserver);
			String today = DateInfo.sysDate();
			// The centers are rebuilt per call and stored in fields because clearFile and the
			// insert helpers use them.
			cbranchCenter = new CbranchCenter();
			cunderwriteCenter = new CunderwriteCenter();
			billingCollectionData = new BillingCollectionData();
			System.out.println("Cinsert TEST01 regionCode " + regionCode);
			NbapplicationBean napp = cbranchCenter.getNbapplicationByTempPolicyNo(
				user, tmp);
			NbinsuredBean nins = cbranchCenter.getNbinsuredByTempPolicyNo(
				user, tmp);
			// Both the application and the insured record are required; every later step reads
			// them without further null checks.
			if (napp == null || nins == null) {
				exit(M.stou("ไม่พบเลขกรมธรรม์ชั่วคราว 1"), 9);
			}
			// The branch's original number is kept before appno changes. At the end it decides
			// whether to return the existing underwriter instead of running CalApp.
			String wapAppNo = napp.getApplicationNo();
			yymm = "0000";
			boolean forWAP = false;
			// For region ADC, the branch already holds the yymm and number. They are reused as is
			// and none of the status checks below apply.
			if (regionCode.compareTo("ADC") == 0) {
				System.out.println("Cinsert TEST02");
				yymm = napp.getYymm();
				appno = napp.getApplicationNo();
			} else if (regionCode.compareTo("BBB") != 0 && regionCode.compareTo("TLF") != 0) {
				System.out.println("Cinsert TEST03");
				// For regions other than BBB and TLF, an application number that is not all zeros
				// and not prefixed PHO or WAP means the case was numbered before. Such a number is
				// accepted only with a BRA, TLF or WAP prefix.
				if (!M.itis(napp.getApplicationNo(), '0')
					&& !napp.getApplicationNo().startsWith("PHO")
					&& !napp.getApplicationNo().startsWith("WAP")) {
					// For a status C case, the refuse table is searched by the existing number,
					// and a matching row with status F stops the copy.
					if (napp.getApplicationStatus().compareTo("C") == 0) {
						XTempList refuseList = new SelectRefuseCunderwrite().selectByReferenceNo(napp.getApplicationNo());
						if (refuseList.equal(napp.getApplicationNo()) && refuseList.get(
							"status").compareTo("F") == 0) {
							exit(M.stou("เคสนี้ถูกยกเลิกเนื่องจากเช็คไม่ผ่าน"), 9);
						}
					}
					if (!napp.getApplicationNo().startsWith("BRA")
						&& !napp.getApplicationNo().startsWith("TLF")
						&& !napp.getApplicationNo().startsWith("WAP")) {
						exit(M.stou("มีเลขคำขอแล้ว 2") + napp.getApplicationNo());
					}
				}
				// Status T or N sets the WAP path: the new number uses 'W', the row status becomes
				// "O", and for region 001 the temp policy number is blanked. Status D passes only
				// for an ADC owner branch; any status other than T, N, D or C stops here.
				if (napp.getApplicationStatus().compareTo("T") == 0
					|| napp.getApplicationStatus().compareTo("N") == 0) {
					forWAP = true;
				} else if (napp.getApplicationStatus().compareTo("D") == 0) { // submit
					if (!Branch.isADC(napp.getCaseOwnerBranch())) {
						exit(M.stou("สาขายังป้อนข้อมูลไม่ครบ 3"), 9);
					}
				} else if (napp.getApplicationStatus().compareTo("C") != 0) {
					exit(M.stou("ยังไม่ได้รับนำส่งเบี้ยประกัน 4"), 9);
				}
			}
			System.out.println("I'm in CInsertApplication");
			// Standard numbering
			if (M.itis(yymm, '0')) {
				// New numbering runs whenever yymm still tests as zeros under M.itis. That is
				// always the case for non-ADC regions, which leave the "0000" default.
				GetAppNo gapp = new GetAppNo();
				char planType = AppFnc.whichPlanType(napp.getPlanCode());
				// The plan type passed to GetAppNo is narrowed. 'M' always becomes 'O', and 'P'
				// stays 'P' only for region 001. For example, 'P' in region "002" is sent as 'O'.
				if (planType == 'P' && regionCode.compareTo("001") != 0) {
					planType = 'O';
				} else if (planType == 'M') {
					planType = 'O';
				}
				String[] newApp = gapp.getAppNo(regionCode, planType,
					(forWAP) ? 'W' : 'N');
				yymm = newApp[0];
				appno = newApp[1];
				// Without confirmation, only regions 000 and 001 keep the issued yymm. Every other
				// region, BBB included, writes into the "9999" partition, while appno stays as
				// issued.
				if (!confirmYYMM) {
					if (regionCode.compareTo("BBB") == 0) {
						yymm = "9999";
					} else if (regionCode.compareTo("000") != 0 && regionCode.compareTo(
						"001") != 0) {
						yymm = "9999";
					}
				}
			}
			System.out.println("bf insert =  " + yymm + " " + appno);
			String submitNo;
			String cashierName;
			String realPayDate;
			String[] table;
			System.out.println("I'm in CInsertApplication1");
			// Twelve zeros remain the submit number when no matching submit row is found.
			submitNo = M.clears('0', 12);
			System.out.println("I'm in CInsertApplication1.6");
			char stype = AppFnc.whichPlanType(napp.getPlanCode());
			// Submit file names for the plan type and pay date come back as "name@..." strings;
			// only the part before the first '@' is used below.
			String[] dsfile = SMFunction.dsubFiles(stype, napp.getPayDate());
			boolean haveCheque = false;
			// When foundSubmit starts true (region TLF or yymm "7777"), the loop is skipped
			// entirely. Then no Fhpay row is written, and the pay date falls back to the branch
			// record date.
			boolean foundSubmit = regionCode.compareTo("TLF") == 0 || regionCode.compareTo(
				"TLF") == 0 || yymm.compareTo("7777") == 0;
			System.out.println("I'm in CInsertApplication1.7");
			cashierName = "";
			realPayDate = "00000000";
			// Each candidate submit file is scanned until one yields a row whose rpNo equals the
			// branch's temporary receipt number. ULIP plans never enter this loop.
			for (int i = 0; !foundSubmit && i < dsfile.length && !PlanType.isULIP(napp.getPlanCode()); i++) {
				System.out.println("i------" + i + "|" + dsfile[i]);
				table = dsfile[i].split("@");
				// A 7-character table name is read through the current-year query. A longer name
				// passes its characters from index 7 onward as the year suffix, so a 9-character
				// name yields a two-character yy.
				String yy = table[0].length() == 7 ? "" : table[0].substring(7);
				System.out.println("year >>> " + yy);
				// Files that do not exist in cbranch are skipped without error.
				if (DBFactory.isExist(table[0], "cbranch")) {
					XTempList ndsm = yy.equals("") ? billingCollectionData.selectDsubmitByTempPolicyNo(tmp)
						: billingCollectionData.selectDsubmitYYByTempPolicyNo(yy,
							tmp);
					for (boolean	ok	= ndsm.first();	ok; ok = ndsm.next()) {
						// Only the first submit row with the matching receipt number is used; the
						// break below ends the scan of that file, and foundSubmit ends the outer
						// loop.
						if (ndsm.get("rpNo").compareTo(napp.getTempRpNo()) == 0) {
							realPayDate = ndsm.get("payDate");
							foundSubmit = true;
							new EmployeeInfo();
							// The cashier name joins elements 6 and 7 of the employee lookup for
							// the submitting user ID, separated by a space.
							String[] cetc = EmployeeInfo.searchEmployeeInfo(ndsm.get(
								"userID"), PublicRte.isRemote());
							cashierName = cetc[6] + " " + cetc[7];
							submitNo = ndsm.get("submitNo");
							// A cheque payment needs its cheque row, looked up by submit branch
							// and payment ID, to produce the detailed Fhpay entry.
							haveCheque = PayBy.isCheque(ndsm.get("paymentType"));
							if (haveCheque) {
								XTempList fchq = billingCollectionData.selectChequeByPaymentID(
									ndsm.get("submitBranch"),
									ndsm.get("paymentID"));
								// The Fhpay row gets the cheque details only if the cheque row is
								// found; otherwise haveCheque is reset, so the plain cash row
								// below is written instead.
								if (fchq.first()) {
									String bankCode = fchq.get("bankCode");
									String bankName = BankInfo.getBankName(
										bankCode);
									// shorten the bank name to at most 30 characters
									String[] before = new String[] {
										M.stou("เพื่อรายย่อย"),
										M.stou("ธนาคาร"),
										M.stou("จำกัด"), M.stou("มหาชน")};
									String[] after = new String[] {
										M.stou(""),
										M.stou("ธ."),
										M.stou("จก."), M.stou("")};
									// Long bank names are first shortened by replacing the listed
									// words with their abbreviations, one word at a time, stopping
									// as soon as the name is 30 characters or fewer.
									for (int b = 0; bankName.length() > 30
										&& b < before.length;
										b++) {
										bankName.indexOf(before[b]);
										if (b >= 0) {
											bankName = bankName.replaceAll(
												before[b], after[b]);
										}
									}
									// If the abbreviations are not enough, the name is cut hard to
									// 30 characters, the bank-name width used here.
									if (bankName.length() > 30) {
										bankName = bankName.substring(0, 30);
									}
									// This Fhpay row is written under the new appno and yymm, so
									// numbering must already be settled before this loop.
									HpayYYMMBean hpay = HpayYYMMBean.newInstance();
									hpay.setApplicationNo(appno);
									hpay.setChequeNo(fchq.get("chequeNo"));
									hpay.setBankName(bankName);
									hpay.setBankBranch(fchq.get("branchName"));
									hpay.setChequeAccount(fchq.get(
										"accountNo"));
									hpay.setChequeDate(fchq.get("chequeDate"));
									hpay.setCashierName(cashierName);
									hpay.setReserve("");
									cunderwriteCenter.insertHpayYYMM(user,
										yymm, hpay);
								} else { //not found cheque
									// Clearing the flag makes the cash-style Fhpay row be written
									// and sets the payment type to "2" rather than "3".
									haveCheque = false;
								}
							}
							// Only the first matching submit row counts.
							break;
						}
					}
					System.out.println("I'm in CInsertApplication1.8 "
						+ foundSubmit + " " + haveCheque);
					// For a found submit without a cheque, a minimal Fhpay row is written with a
					// zero cheque date and the cashier name. If nothing was found, no Fhpay row is
					// written.
					if (foundSubmit && !haveCheque) {
						// insert to Fhpay_YYMM
						HpayYYMMBean hpay = HpayYYMMBean.newInstance();
						hpay.setApplicationNo(appno);
						hpay.setChequeDate("00000000");
						hpay.setCashierName(cashierName);
						hpay.setReserve("");
						cunderwriteCenter.insertHpayYYMM(user, yymm, hpay);
						System.out.println("I'm in CInsertApplication1.9");
					}
				}
			}
			System.out.println("xx 1 " + napp.getPlanCode());
			// The plan specification supplies the insured and paying years for the insured's age.
			// It is used without a null check, so an unknown plan code fails here.
			TLPlan tlp = PlanSpec.getPlan(napp.getPlanCode());
			System.out.println("xx 2 " + (tlp == null));
			// Bank MRTA plans use the caller's insured-year override when one is given; all other
			// plans take the endowment year from the plan for the insured's age.
			String iyear = (PlanType.isBankMRTA(napp.getPlanCode()) && mrtaInsYear
				!= null) ? mrtaInsYear
				: tlp.endowmentYear(nins.getAge());
			String pyear = tlp.payYear(nins.getAge());
			System.out.println("xx 3 ");
			// Single-premium plans always pay for one year, whatever the plan table says.
			if (PlanType.isSinglePremiumPlan(napp.getPlanCode())) {
				pyear = "01";
			}
			NbinsuredRecord.getRecord(nins);
			// The application row is built here but inserted near the end, after the rider loop
			// has filled in the life rider's sum and premium.
			ApplnYYMMBean uapp = ApplnYYMMBean.newInstance();
			// insure
			uapp.setApplicationNo(appno);
			uapp.setFirstName(nins.getFirstName());
			uapp.setLastName(nins.getLastName());
			uapp.setPreName(nins.getPreName());
			uapp.setPolicyNo(M.clears('0', 8));
			uapp.setPlanCode(napp.getPlanCode());
			uapp.setBranch(napp.getCaseOwnerBranch());
			// personal
			uapp.setMedical(napp.getMedical());
			uapp.setDocMedical(napp.getMedical());
			uapp.setOccupationType(napp.getOccupationType());
			System.out.println("xx 3.1 ");
			uapp.setJclass(napp.getJclass());
			uapp.setMode(napp.getMode());
			uapp.setSex(nins.getSex());
			uapp.setInsureAge(nins.getAge());
			uapp.setBirthDate(nins.getBirthDate());
			// application
			uapp.setEffectiveDate(napp.getEffectiveDate());
			// The due date is derived from the effective date, the insured years just chosen, the
			// payment mode and the first payment.
			uapp.setDueDate(DateFnc.dueDate(napp.getEffectiveDate(), iyear,
				napp.getMode(), napp.getFirstPay()));
			// policy
			System.out.println("xx 3.2 ");
			uapp.setPolicyDate(M.clears('0', 8));
			uapp.setSysDate(today);
			uapp.setTempRpNo(napp.getTempRpNo());
			uapp.setRpNo(M.clears('0', 8));
			// amount
			uapp.setInsureYear(iyear);
			uapp.setPayYear(pyear);
			uapp.setFirstPay(napp.getFirstPay());
			uapp.setTotalSum(M.clears('0', 9));
			// other
			uapp.setPaymentType((haveCheque) ? "3" : "2");
			// "O" for WAP cases (branch status T or N) and "N" otherwise.
			uapp.setStatus((forWAP) ? "O" : "N");
			uapp.setHivFlag(napp.getHivFlag());
			uapp.setKbHIVFlag("N");
			uapp.setUApprove("N");
			uapp.setSubmitNo(submitNo);
			System.out.println("xx 3.3 ");
			// The real pay date from the matched submit row is preferred. When none was found it
			// is still zeros, and the branch record date is used instead.
			uapp.setPayDate((M.itis(realPayDate, '0')) ? napp.getRecordDate()
				: realPayDate);
			uapp.setIdNo(nins.getIdNo());
			uapp.setCardType(napp.getCardType());
			// For a WAP case in region 001 the temp policy number is left blank; every other case
			// keeps the link back to the branch record.
			uapp.setTempPolicyNo((forWAP && regionCode.compareTo("001") == 0) ? ""
				: tmp);
			System.out.println("xx 3.4 " + napp.getTotalPremium());
			uapp.setAttachment((regionCode.compareTo("001") == 0) ? "N" : "");
			// A blank branch total premium is stored as "0" so the field never stays empty.
			uapp.setTotalPrem((napp.getTotalPremium().trim().length() == 0) ? "0"
				: napp.getTotalPremium());
			uapp.setTotalPaid(M.clears('0', 9));
			// ULIP plans skip the submit scan and are treated as fully paid: total paid equals
			// total premium.
			if (PlanType.isULIP(napp.getPlanCode())) {
				uapp.setTotalPaid(uapp.getTotalPrem());
			}
			uapp.setReceiveDate(M.clears('0', 8));
			System.out.println("xx 3.5 ");
			uapp.setLicenseNo(napp.getLicenseNo());
			System.out.println("xx 4 ");
			Record uappRec = ApplnYYMMRecord.getRecord(uapp);
			// The sales name is padded to the layout width of saleName and then cut to that width,
			// so a longer name is truncated and a shorter one is filled to the field size.
			int slen = uappRec.layout().length("saleName");
			String sale = TextUtility.fillString(napp.getSalesName(), slen, false);
			uapp.setSaleName(sale.substring(0, slen));
			System.out.println("bf sale " + regionCode);
			GetSaleStruct saleStruct = new GetSaleStruct();
			String[][] strsale = null;
			// Most regions resolve the sales structure from the temp policy number. BBB, TLF and
			// TLP, and receipts whose first six characters are "876580", use the branch's sales ID
			// with "0000".
			if (regionCode.compareTo("BBB") != 0 && regionCode.compareTo("TLF") != 0
				&& regionCode.compareTo("TLP") != 0
				&& !napp.getTempRpNo().substring(0, 6).equals("876580")) {

				strsale = saleStruct.getSales(tmp);
			} else {
				strsale = saleStruct.getSales("0000", napp.getSalesID());
			}
			System.out.println("af sale " + strsale[1][0]);
			// The agent code is the 8 characters at positions 1 to 8 of the first sales entry, so
			// that entry must be at least 9 characters long.
			uapp.setAgent(strsale[1][0].substring(1, 9));
			System.out.println("set sale");
			uapp.setPlanPA((napp.getPlanPA().trim().length() == 0) ? "0"
				: napp.getPlanPA());
			uapp.setUnderwriter(M.clears('0', 7));
			uapp.setScore("0");
			uapp.setOccCode(napp.getOccupationCode());
			uapp.setRetrieveForPost("N");
			uapp.setPrintedDate(M.clears('0', 8));
			uapp.setIsSecondPolicy("N");
			uapp.setLifeSum(M.clears('0', 9));
			uapp.setLifePremium(M.clears('0', 9));
			// ugrd -----------------------------------------------------------------
			System.out.println("before tmp=" + tmp + "   appno=" + appno);
			// Each child table is emptied for this application number before refilling, so running
			// the copy again replaces rows rather than duplicating them.
			clearFile("ugrd", appno);
			NbguardianBean ngrd = cbranchCenter.getNbguardianByTempPolicyNo(user,
				tmp);
			if (ngrd != null) {
				HkbnYYMMBean ugrd = HkbnYYMMBean.newInstance();
				System.out.println("applicationNo=" + appno);
				ugrd.setApplicationNo(appno);
				ugrd.setPreName(ngrd.getPreName());
				System.out.println("firstName=" + ngrd.getFirstName()
					+ "  lastName=" + ngrd.getLastName() + "  age="
					+ ngrd.getAge());
				ugrd.setFirstName(ngrd.getFirstName());
				ugrd.setLastName(ngrd.getLastName());
				ugrd.setBirthDate(ngrd.getBirthDate());
				ugrd.setIdNo(ngrd.getIdNo());
				ugrd.setSex(ngrd.getSex());
				ugrd.setAge(ngrd.getAge());
				ugrd.setParentClass(ngrd.getGuardianClass());
				// A guardian row is written only when it has both names and a non-zero age; an
				// incomplete guardian is silently dropped.
				if (ngrd.getFirstName().trim().length() > 0
					&& ngrd.getLastName().trim().length() > 0
					&& !M.itis(ngrd.getAge(), '0')) {
					System.out.println("Insert ugrd");
					cunderwriteCenter.insertHkbnYYMM(user, yymm, ugrd);
				}
			}
			System.out.println("after tmp");
			// udpd ----------------------------------------------------------------
			clearFile("udpd", appno);
			// Dependents are copied one-to-one, keeping the branch's type and sequence as the key.
			XTempList ndpd = new SelectNbdependentCbranch().selectByTempPolicyNo(tmp);
			System.out.println("CInsert YAH1");
			ndpd.printAllRecord();
			for (boolean ok = ndpd.first(); ok; ok = ndpd.next()) {
				HdpdYYMMBean udpd = HdpdYYMMBean.newInstance();
				udpd.setApplicationNo(appno);
				udpd.setType(ndpd.get("type"));
				udpd.setSequence(ndpd.get("sequence"));
				udpd.setPreName(ndpd.get("preName"));
				udpd.setFirstName(ndpd.get("firstName"));
				udpd.setLastName(ndpd.get("lastName"));
				udpd.setSex(ndpd.get("sex"));
				udpd.setIdNo(ndpd.get("idNo"));
				udpd.setBirthDate(ndpd.get("birthDate"));
				udpd.setAge(ndpd.get("age"));
				udpd.setCardType(ndpd.get("cardType"));
				udpd.setStatus(ndpd.get("status"));
				cunderwriteCenter.insertHdpdYYMM(user, yymm, udpd);
			}
			// ufam ---------------------------------------------------------------
			System.out.println("CInsert YAH2");
			// Family-policy rows are copied one-to-one with their branch sequence numbers.
			clearFile("ufam", appno);
			XTempList nfam = new SelectNbfamilypolicyCbranch().selectByTempPolicyNo(
				tmp);
			System.out.println("CInsert YAH3");
			nfam.printAllRecord();
			for (boolean ok = nfam.first(); ok; ok = nfam.next()) {
				FamilypolicyYYMMBean ufam = FamilypolicyYYMMBean.newInstance();
				ufam.setApplicationNo(appno);
				ufam.setSequence(nfam.get("sequence"));
				ufam.setPreName(nfam.get("preName"));
				ufam.setFirstName(nfam.get("firstName"));
				ufam.setLastName(nfam.get("lastName"));
				ufam.setIdNo(nfam.get("idNo"));
				ufam.setRelationshipCode(nfam.get("relationshipCode"));
				cunderwriteCenter.insertFamilypolicyYYMM(user, yymm, ufam);
			}
			// urid ----------------------------------------------------------
			// life rider goes to the application's life sum/premium
			System.out.println("CInsert YAH4");
			clearFile("urid", appno);
			XTempList nrid = new SelectNbriderCbranch().selectByTempPolicyNo(tmp);
			System.out.println("CInsert YAH5");
			nrid.printAllRecord();
			// Life riders are not written as rider rows. Their sum and premium go onto the
			// application row, so if several life riders exist, the last one wins. All other
			// riders become rider rows.
			for (boolean ok = nrid.first(); ok; ok = nrid.next()) {
				if (RiderType.isLife(nrid.get("contract"))) {
					uapp.setLifeSum(nrid.get("sum"));
					uapp.setLifePremium(nrid.get("premium"));
				} else {
					HridYYMMBean urid = HridYYMMBean.newInstance();
					urid.setApplicationNo(appno);
					urid.setRiderType(nrid.get("contract"));
					urid.setSum(nrid.get("sum"));
					urid.setPremium(nrid.get("premium"));
					urid.setStatus(nrid.get("status"));
					cunderwriteCenter.insertHridYYMM(user, yymm, urid);
				}
				// An extra-premium row is added for any rider, life or not, whose EM or EU extra
				// is above zero. The two extras are summed; for example, EM 100 and EU 50 give 150
				// for the stored rider's extra year.
				if (M.cmps(nrid.get("extraEM"), "0") > 0
					|| M.cmps(nrid.get("extraEU"), "0") > 0) {
					ExtraYYMMBean uext = ExtraYYMMBean.newInstance();
					uext.setApplicationNo(appno);
					uext.setRiderType(nrid.get("contract"));
					uext.setExtraPremium(M.addnum(nrid.get("extraEM"), nrid.get(
						"extraEU")));
					uext.setYear(nrid.get("extraYear"));
					cunderwriteCenter.insertExtraYYMM(user, yymm, uext);
				}
			}
			System.out.println("CInsert YAH6");
			System.out.println("Rider ME - " + uapp.getPlanCode());
			// Plans ME, MF, MG and MH always get the first RP rider with sum 500 and status N,
			// unless the branch rider list already holds the key tmp plus that rider code.
			if ((uapp.getPlanCode().compareTo("ME") == 0
				|| uapp.getPlanCode().compareTo("MF") == 0
				|| uapp.getPlanCode().compareTo("MG") == 0
				|| uapp.getPlanCode().compareTo("MH") == 0)
				&& !nrid.equal(tmp + RiderType.RP[0])) {
				HridYYMMBean urid = HridYYMMBean.newInstance();
				urid.setApplicationNo(appno);
				urid.setRiderType(RiderType.RP[0]); // automatic RP rider
				urid.setSum("500");
				urid.setStatus("N");
				cunderwriteCenter.insertHridYYMM(user, yymm, urid);
			}
			// uadr --------------------------------------------------
			clearFile("uadr", appno);
			System.out.println("CInsert YAH6-1");
			// Addresses and, below, telephones are copied with their branch keys. Phones keep
			// address type and sequence so they stay tied to the address they belong to.
			XTempList nadr = new SelectNbaddressCbranch().selectByTempPolicyNo(tmp);
			for (boolean ok = nadr.first(); ok; ok = nadr.next()) {
				AdrYYMMBean uadr = AdrYYMMBean.newInstance();
				uadr.setApplicationNo(appno);
				uadr.setAddressType(nadr.get("addressType"));
				uadr.setSequence(nadr.get("sequence"));
				uadr.setAddress(nadr.get("address"));
				uadr.setTumbon(nadr.get("tumbon"));
				uadr.setZipCode(nadr.get("zipCode"));
				cunderwriteCenter.insertAdrYYMM(user, yymm, uadr);
			}
			// utel
			clearFile("utel", appno);
			System.out.println("CInsert YAH6-2");
			XTempList ntel = new SelectNbtelephoneCbranch().selectByTempPolicyNo(tmp);
			for (boolean ok = ntel.first(); ok; ok = ntel.next()) {
				PhoneYYMMBean utel = PhoneYYMMBean.newInstance();
				utel.setApplicationNo(appno);
				utel.setAddressType(ntel.get("addressType"));
				utel.setSequence(ntel.get("sequence"));
				utel.setType(ntel.get("phoneType"));
				utel.setPhoneSeq(ntel.get("phoneSeq"));
				utel.setPhoneNo(ntel.get("phoneNo"));
				utel.setExtension(ntel.get("extension"));
				cunderwriteCenter.insertPhoneYYMM(user, yymm, utel);
			}
			// ubnf ----------------------------------------
			// before 25520415 use P or C on ubnf.bnfType
			// after 25520415 use nbbeneficiary , nbpayer , nborganization
			System.out.println("beneficiary == " + napp.getPayDate());
			// The pay date is compared as a string against the cutoff. Cases on or after it copy
			// beneficiaries, payers, persons and organizations table-for-table. Earlier cases
			// rebuild them from organization names.
			if (M.cmps(napp.getPayDate(), "25520415") >= 0) {
				clearFile("ubnf", appno);
				XTempList nbnf = new SelectNbbeneficiaryCbranch().selectByTempPolicyNo(
					tmp);
				for (boolean ok = nbnf.first(); ok; ok = nbnf.next()) {
					BnfYYMMBean ubnf = BnfYYMMBean.newInstance();
					ubnf.setApplicationNo(appno);
					ubnf.setSequence(nbnf.get("sequence"));
					ubnf.setBnfType(nbnf.get("personFlag"));
					ubnf.setRelationshipCode(nbnf.get("relationshipCode"));
					ubnf.setPercentShare(nbnf.get("percentShare"));
					cunderwriteCenter.insertBnfYYMM(user, yymm, ubnf);
				}
				// upay ***************************************
				clearFile("upay", appno);
				XTempList npay = new SelectNbpayerCbranch().selectByTempPolicyNo(tmp);
				for (boolean ok = npay.first(); ok; ok = npay.next()) {
					PayerYYMMBean upay = PayerYYMMBean.newInstance();
					upay.setApplicationNo(appno);
					upay.setSequence(npay.get("sequence"));
					upay.setPayerType(npay.get("personFlag"));
					upay.setRelationshipCode(npay.get("relationshipCode"));
					upay.setPercentShare(npay.get("percentShare"));
					cunderwriteCenter.insertPayerYYMM(user, yymm, upay);
				}
				// uper ***********************************
				// idNo and birthDate only when both layouts have the new person fields
				clearFile("uper", appno);
				// Both record layouts are checked for the newer person fields. The ID number and
				// birth date are copied only when both sides have them; when only the underwrite
				// side does, it gets a blank ID and zero birth date.
				Record layoutNbPerson = NbpersonRecord.getRecord(NbpersonBean.newInstance());
				boolean newBranch = ClientApp.isNewPerson(layoutNbPerson.layout());
				Record layoutPerson = PersonYYMMRecord.getRecord(PersonYYMMBean.newInstance());
				boolean newUnw = ClientApp.isNewPerson(layoutPerson.layout());
				System.out.println("Person : CInsertApplication : "
					+ newBranch + " " + newUnw);
				XTempList nper = new SelectNbpersonCbranch().selectByTempPolicyNo(tmp);
				for (boolean ok = nper.first(); ok; ok = nper.next()) {
					PersonYYMMBean uper = PersonYYMMBean.newInstance();
					uper.setApplicationNo(appno);
					uper.setType(nper.get("type"));
					uper.setSequence(nper.get("sequence"));
					uper.setPreName(nper.get("preName"));
					uper.setFirstName(nper.get("firstName"));
					uper.setLastName(nper.get("lastName"));
					if (newUnw) {
						if (newBranch) {
							uper.setIdNo(nper.get("idNo"));
							uper.setBirthDate(nper.get("birthDate"));
							uper.setReserve(nper.get("reserve"));
						} else {
							uper.setIdNo(CitizenID.BLANK_ID);
							uper.setBirthDate("00000000");
						}
					}
					cunderwriteCenter.insertPersonYYMM(user, yymm, uper);
				}
				// uorg*****************************************
				clearFile("uorg", appno);
				XTempList norg = new SelectNborganizationCbranch().selectByTempPolicyNo(
					tmp);
				for (boolean ok = norg.first(); ok; ok = norg.next()) {
					OrganizeYYMMBean uorg = OrganizeYYMMBean.newInstance();
					uorg.setApplicationNo(appno);
					uorg.setType(norg.get("type"));
					uorg.setSequence(norg.get("sequence"));
					uorg.setOrganizationName(norg.get("organizationName"));
					cunderwriteCenter.insertOrganizeYYMM(user, yymm, uorg);
				}
			} else {
				// clean file
				clearFile("ubnf", appno);
				clearFile("upay", appno);
				clearFile("uper", appno);
				clearFile("uorg", appno);
				// Beneficiary sequences are renumbered from "1" across all source rows.
				// insertBeneficiary returns the next free sequence, so one source name can expand
				// to several numbered rows.
				String bnfSeq = "1";
				System.out.println("CInsert YAH6-3");
				SelectNborganizationCbranch selectNborganizationCbranch
					= new SelectNborganizationCbranch();
				XTempList nbnf = new SelectNbbeneficiaryCbranch().selectByTempPolicyNo(
					tmp);
				for (boolean ok = nbnf.first(); ok; ok = nbnf.next()) {
					XTempList norg = selectNborganizationCbranch.selectByKey(tmp,
						"B", nbnf.get("sequence"));
					// A beneficiary is copied only if an organization row keyed by tmp, "B" and
					// its sequence exists; rows without one are dropped.
					if (norg.equal(tmp + "B" + nbnf.get("sequence"))) {
						bnfSeq = insertBeneficiary(appno, bnfSeq, nbnf.copy(),
							norg.get("organizationName"));
					}
				}
				String paySeq = "1";
				System.out.println("CInsert YAH6-4");
				XTempList npay = new SelectNbpayerCbranch().selectByTempPolicyNo(tmp);
				System.out.println("CInsert YAH6-4-1");
				for (boolean ok = npay.first(); ok; ok = npay.next()) {
					System.out.println("CInsert YAH6-4-2 ");
					XTempList norg = selectNborganizationCbranch.selectByKey(tmp,
						"P", npay.get("sequence"));
					System.out.println("CInsert YAH6-4-3");
					if (norg.equal(tmp + "P" + npay.get("sequence"))) {
						System.out.println("CInsert YAH6-4");
						// Payers follow the same pattern with type "P", but rows are written
						// through a record opened on the payer table for the current yymm. paySeq
						// carries the renumbered sequence forward.
						paySeq = insertPayer(appno, paySeq, Masic.opens("payer" + yymm + "@cunderwrite"),
							null, null, npay.copy(), norg.get("organizationName"));
						System.out.println("CInsert YAH6-5");
					}
				}
			}
			System.out.println("CInsert YAH6-5");
			// uimp --------------------------------------------------------
			clearFile("uimp", appno);
			XTempList nimp = new SelectNbimpairmentCbranch().selectByTempPolicyNo(
				tmp);
			for (boolean ok = nimp.first(); ok; ok = nimp.next()) {
				ImpYYMMBean uimp = ImpYYMMBean.newInstance();
				uimp.setApplicationNo(appno);
				uimp.setRiderSequence(nimp.get("riderSequence"));
				uimp.setMessageLine1(nimp.get("messageLine1"));
				uimp.setMessageLine2(nimp.get("messageLine2"));
				uimp.setMessageLine3(nimp.get("messageLine3"));
				cunderwriteCenter.insertImpYYMM(user, yymm, uimp);
			}
			// unam --------------------------------------------
			clearFile("unam", appno);
			// Previous names are renumbered from "01" in read order rather than keeping branch
			// sequences.
			String nameSeq = "01";
			System.out.println("CInsert YAH6-6");
			XTempList nnam = new SelectNbpreviousnameCbranch().selectByTempPolicyNo(
				tmp);
			for (boolean ok = nnam.first(); ok; ok = nnam.next()) {
				NameYYMMBean unam = NameYYMMBean.newInstance();
				unam.setApplicationNo(appno);
				unam.setSequence(nameSeq);
				unam.setPreName(nnam.get("preName"));
				unam.setFirstName(nnam.get("firstName"));
				unam.setLastName(nnam.get("lastName"));
				cunderwriteCenter.insertNameYYMM(user, yymm, unam);
				nameSeq = M.inc(nameSeq);
			}
			System.out.println("upns");
			// yymm "7777" is set from the branch as an ADC value, and the submit scan was skipped
			// for it. For that yymm the pay date is zeroed rather than left as the record date.
			if (yymm.compareTo("7777") == 0) {
				uapp.setPayDate("00000000");
			}
			// The application row goes in only after every child table, so the rider loop's life
			// sum and premium are included.
			cunderwriteCenter.insertApplnYYMM(user, yymm, uapp);
			// The branch record is updated only for region 001 or a confirmed yymm. It gets the
			// final yymm, the application number and status U; unconfirmed cases leave the branch
			// untouched.
			if (regionCode.compareTo("001") == 0 || confirmYYMM) {
				NbapplicationBean oldBean = cbranchCenter.getNbapplicationByTempPolicyNo(user, tmp);
				if (oldBean != null) {
					Record rec = NbapplicationRecord.getRecord(oldBean);
					NbapplicationBean newBean = NbapplicationRecord.getNbapplicationBean(rec);
					newBean.setYymm(yymm);
					newBean.setApplicationNo(appno);
					newBean.setApplicationStatus("U");
					cbranchCenter.updateNbapplication(user, oldBean, newBean);

					XTempList xtl_ds = billingCollectionData.selectDsubmitByTempPolicyNo(napp.getTempPolicyNo());
					for (boolean ok = xtl_ds.first();ok;ok = xtl_ds.next()) {
						// Other submit rows for the same temp policy, those with a different plan
						// code not already flagged P, are flagged P; the old bean is captured
						// before the flag changes so the update can match the stored row.
						if(xtl_ds.get("updateFlag").compareTo("P") != 0
							&& xtl_ds.get("planCode").compareTo(napp.getPlanCode()) != 0) {
							Record ds = getDsubmitRecord(xtl_ds);
							DsubmitBean oldbBean = DsubmitRecord.getDsubmitBean(ds);
							ds.set("updateFlag","P");
							billingCollectionData.updateDsubmit(user,oldbBean,DsubmitRecord.getDsubmitBean(ds));
						}
					}

					// For an ADC owner branch, the same yymm, number and status U are mirrored
					// into the CIMB copy of the application, when it exists.
					if (Branch.isADC(napp.getCaseOwnerBranch())) {	//CIMB
						CimbCenter cimbCenter = new CimbCenter();
						Record cimb = cimbCenter.getNbapplicationCimbRecordByTempPolicyNo(user, tmp);
						if (cimb != null) {
							layout.bean.cimb.NbapplicationBean cimbOldBean = layout.bean.cimb.NbapplicationRecord.getNbapplicationBean(cimb);
							Record newRecord = layout.bean.cimb.NbapplicationRecord.getRecord(cimbOldBean);
							newRecord.set("yymm", yymm);
							newRecord.set("applicationNo", appno);
							newRecord.set("applicationStatus", "U");
							layout.bean.cimb.NbapplicationBean cimbNewBean = layout.bean.cimb.NbapplicationRecord.getNbapplicationBean(newRecord);
							cimbCenter.updateNbapplication(user, cimbOldBean, cimbNewBean);
						}
					}
				}
			}
			// Submit for 001 region
			if (regionCode.compareTo("001") == 0) {
				// Region 001 cases also record a region notice with yymm, application number,
				// owner branch and temp policy number.
				InsertRegionInform rinform = new InsertRegionInform();
				String[] iarg = {
					yymm, appno, napp.getCaseOwnerBranch(), tmp};
				rinform.execute(user, iarg);
			}
			// existing application: return its underwriter as well
			if (!M.itis(wapAppNo, '0')) {
				// The existing row is looked up in the branch's own yymm partition, which may
				// differ from the yymm just used for inserts.
				Record wapp = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, napp.getYymm(), wapAppNo);
				if (wapp != null) {
					return new String[] {yymm, appno,
						wapp.get("underwriter")};
				}
			}
			// Derived values for the new application are computed only on the normal path; the
			// early return above skips this.
			CalApp calculator = new CalApp();
			calculator.calApp(yymm, appno);
			System.out.println("------ finish --------");
		} catch (Exception e) {
			// The stack trace is printed and the same exception rethrown, so callers still see the
			// failure.
			e.printStackTrace();
			throw e;
		}
		// On the normal path only yymm and appno are returned.
		return new String[] {yymm, appno};
	}

	/**
	 * Expands one beneficiary name into one or more beneficiary rows starting at bseq, returning
	 * the next unused sequence. Reform.newBeneficiary splits the name into entries of prename,
	 * first name, last name, relationship and share. Each entry that insertPerson accepts becomes
	 * a person beneficiary ("P"); a rejected entry becomes an organization ("C") carrying the
	 * whole name. A non-zero relationship code on the source record overrides the parsed one.
	 */
	private String insertBeneficiary(
		String appno,
		String bseq,
		Record hashtable,
		String bname)
		throws Exception {
		Vector<String[]> vb = Reform.newBeneficiary(bname);
		if (!vb.isEmpty()) {
			for (String[] str : vb) { // person names
				String type = "P";
				if (!insertPerson(appno, "B", bseq, str[0], str[1], str[2])) {
					type = "C";
					insertOrganization(appno, "B", bseq, bname);
				}
				BnfYYMMBean ubnf = BnfYYMMBean.newInstance();
				ubnf.setApplicationNo(appno);
				ubnf.setSequence(bseq);
				ubnf.setBnfType(type);
				ubnf.setRelationshipCode(str[3]);
				// nbbeneficiary relationshipCode overrides when set
				if (!M.itis(hashtable.get("relationshipCode"), '0')) {
					ubnf.setRelationshipCode(hashtable.get("relationshipCode"));
				}
				ubnf.setPercentShare(str[4]);
				cunderwriteCenter.insertBnfYYMM(user, yymm, ubnf);
				bseq = M.inc(bseq);
			}
		} else { // organization
			// When the name cannot be split, the whole name is stored as one organization
			// beneficiary with a zero share and the source record's relationship code.
			insertOrganization(appno, "B", bseq, bname);
			BnfYYMMBean ubnf = BnfYYMMBean.newInstance();
			ubnf.setApplicationNo(appno);
			ubnf.setSequence(bseq);
			ubnf.setBnfType("C");
			ubnf.setRelationshipCode(hashtable.get("relationshipCode"));
			ubnf.setPercentShare("000.00");
			cunderwriteCenter.insertBnfYYMM(user, yymm, ubnf);
			bseq = M.inc(bseq);
		}
		return bseq;
	}

	/**
	 * Same expansion as insertBeneficiary but for payers with type "P". Rows are written through
	 * the ubnf record passed in, which must be open on the payer table; the uper and uorg
	 * arguments are not read here.
	 */
	private String insertPayer(
		String appno,
		String bseq,
		Mrecord ubnf,
		Mrecord uper,
		Mrecord uorg,
		Record npay,
		String bname)
		throws Exception {
		Vector<String[]> vb = Reform.newBeneficiary(bname);
		if (!vb.isEmpty()) {
			for (String[] str : vb) { // person names
				String type = "P";
				if (!insertPerson(appno, "P", bseq, str[0], str[1], str[2])) {
					type = "C";
					insertOrganization(appno, "P", bseq, bname);
				}
				// The same open record is reused for each row: fields are overwritten and inserted
				// once per parsed entry.
				ubnf.set("applicationNo", appno);
				ubnf.set("sequence", bseq);
				ubnf.set("payerType", type);
				ubnf.set("relationshipCode", str[3]);
				ubnf.set("percentShare", str[4]);
				ubnf.insert();
				bseq = M.inc(bseq);
			}
		} else { // organization
			insertOrganization(appno, "P", bseq, bname);
			ubnf.set("applicationNo", appno);
			ubnf.set("sequence", bseq);
			ubnf.set("payerType", "C");
			ubnf.set("relationshipCode", npay.get("relationshipCode"));
			ubnf.set("percentShare", "000.00");
			ubnf.insert();
			bseq = M.inc(bseq);
		}
		return bseq;
	}

	/**
	 * Dispatches a short table name to its clear helper. Each case matches the name's hashCode and
	 * then confirms it with equals, so an unknown name does nothing. The second argument is the
	 * application number, and all helpers delete within the current yymm.
	 */
	private void clearFile(String file, String tmp)
		throws Exception {
		String s = file;
		switch (file.hashCode()) {
			case 3581978:
				if (!s.equals("uadr")) {
					break;
				}
				clearAdrYYMM(tmp);
				break;
			case 3583237:
				if (!s.equals("ubnf")) {
					break;
				}
				clearBnfYYMM(tmp);
				break;
			case 3585219:
				if (!s.equals("udpd")) {
					break;
				}
				clearHdpdYYMM(tmp);
				break;
			case 3586685:
				if (!s.equals("ufam")) {
					break;
				}
				clearFamilypolicyYYMM(tmp);
				break;
			case 3588164:
				if (!s.equals("ugrd")) {
					break;
				}
				clearHkbnYYMM(tmp);
				break;
			case 3589943:
				if (!s.equals("uimp")) {
					break;
				}
				clearImpYYMM(tmp);
				break;
			case 3594373:
				if (!s.equals("unam")) {
					break;
				}
				clearNameYYMM(tmp);
				break;
			case 3595855:
				if (!s.equals("uorg")) {
					break;
				}
				clearOrganizeYYMM(tmp);
				break;
			case 3596307:
				if (!s.equals("upay")) {
					break;
				}
				clearPayerYYMM(tmp);
				break;
			case 3596424:
				if (!s.equals("uper")) {
					break;
				}
				clearPersonYYMM(tmp);
				break;
			case 3598456:
				if (!s.equals("urid")) {
					break;
				}
				clearHridYYMM(tmp);
				break;
			case 3600262:
				if (!s.equals("utel")) {
					break;
				}
				clearPhoneYYMM(tmp);
				break;
		}
	}

	/**
	 * The guardian table is deleted in one call by application number; the other helpers delete
	 * row by row with each table's full key.
	 */
	private void clearHkbnYYMM(String applicationNo)
		throws Exception {
		cunderwriteCenter.deleteHkbnYYMM(user, yymm, applicationNo);
	}

	/**
	 * Reads every dependent row for the application in this yymm and deletes each by application
	 * number, type and sequence. An empty result deletes nothing.
	 */
	private void clearHdpdYYMM(String applicationNo)
		throws Exception {
		XTempList list = new SelectHdpdYYMMCunderwrite().selectByApplicationNo(
			yymm, applicationNo);
		if (list.first()) {
			for (boolean ok = list.first(); ok; ok = list.next()) {
				cunderwriteCenter.deleteHdpdYYMM(user, yymm, list.get(
					"applicationNo"), list.get("type"), list.get("sequence"));
			}
		}
	}

	private void clearFamilypolicyYYMM(String applicationNo)
		throws Exception {
		XTempList list = new SelectFamilypolicyYYMMCunderwrite().selectByApplicationNo(
			yymm, applicationNo);
		if (list.first()) {
			for (boolean ok = list.first(); ok; ok = list.next()) {
				cunderwriteCenter.deleteFamilypolicyYYM(user, yymm, list.get(
					"applicationNo"), list.get("sequence"));
			}
		}
	}

	/**
	 * Riders are keyed by rider type, so each application holds at most one rider row per type in
	 * this delete.
	 */
	private void clearHridYYMM(String applicationNo)
		throws Exception {
		XTempList list = new SelectHridYYMMCunderwrite().selectByApplicationNo(
			yymm, applicationNo);
		if (list.first()) {
			for (boolean ok = list.first(); ok; ok = list.next()) {
				cunderwriteCenter.deleteHridYYMM(user, yymm, list.get(
					"applicationNo"), list.get("riderType"));
			}
		}
	}

	private void clearAdrYYMM(String applicationNo)
		throws Exception {
		XTempList list = new SelectAdrYYMMCunderwrite().selectByApplicationNo(
			yymm, applicationNo);
		if (list.first()) {
			for (boolean ok = list.first(); ok; ok = list.next()) {
				cunderwriteCenter.deleteAdrYYMM(user, yymm, list.get(
					"applicationNo"), list.get("addressType"), list.get(
					"sequence"));
			}
		}
	}

	/**
	 * Phone rows need the full five-part key (address type, sequence, phone type, phone sequence)
	 * to delete each one.
	 */
	private void clearPhoneYYMM(String applicationNo)
		throws Exception {
		XTempList list = new SelectPhoneYYMMCunderwrite().selectByApplicationNo(
			yymm, applicationNo);
		if (list.first()) {
			for (boolean ok = list.first(); ok; ok = list.next()) {
				cunderwriteCenter.deletePhoneYYMM(user, yymm, list.get(
					"applicationNo"), list.get("addressType"), list.get(
					"sequence"), list.get("type"), list.get("phoneSeq"));
			}
		}
	}

	private void clearBnfYYMM(String applicationNo)
		throws Exception {
		XTempList list = new SelectBnfYYMMCunderwrite().selectByApplicationNo(yymm,
			applicationNo);
		if (list.first()) {
			for (boolean ok = list.first(); ok; ok = list.next()) {
				cunderwriteCenter.deleteBnfYYMM(user, yymm, list.get(
					"applicationNo"), list.get("sequence"));
			}
		}
	}

	private void clearPayerYYMM(String applicationNo)
		throws Exception {
		XTempList list = new SelectPayerYYMMCunderwrite().selectByApplicationNo(yymm,
			applicationNo);
		if (list.first()) {
			for (boolean ok = list.first(); ok; ok = list.next()) {
				cunderwriteCenter.deletePayerYYMM(user, yymm, list.get(
					"applicationNo"), list.get("sequence"));
			}
		}
	}

	private void clearPersonYYMM(String applicationNo)
		throws Exception {
		XTempList list = new SelectPersonYYMMCunderwrite().selectByApplicationNo(
			yymm, applicationNo);
		if (list.first()) {
			for (boolean ok = list.first(); ok; ok = list.next()) {
				cunderwriteCenter.deletePersonYYMM(user, yymm, list.get(
					"applicationNo"), list.get("type"), list.get("sequence"));
			}
		}
	}

	private void clearImpYYMM(String applicationNo)
		throws Exception {
		XTempList list = new SelectImpYYMMCunderwrite().selectByApplicationNo(yymm,
			applicationNo);
		if (list.first()) {
			for (boolean ok = list.first(); ok; ok = list.next()) {
				cunderwriteCenter.deleteImpYYMM(user, yymm, list.get(
					"applicationNo"), list.get("riderSequence"));
			}
		}
	}

	private void clearOrganizeYYMM(String applicationNo)
		throws Exception {
		XTempList list = new SelectOrganizeYYMMCunderwrite().selectByApplicationNo(
			yymm, applicationNo);
		if (list.first()) {
			for (boolean ok = list.first(); ok; ok = list.next()) {
				cunderwriteCenter.deleteOrganizeYYMM(user, yymm, list.get(
					"applicationNo"), list.get("type"), list.get("sequence"));
			}
		}
	}

	/**
	 * The argument is the application number, despite its name; rows are deleted by application
	 * number and sequence.
	 */
	private void clearNameYYMM(String sequence)
		throws Exception {
		XTempList list = new SelectNameYYMMCunderwrite().selectByApplicationNo(yymm,
			sequence);
		if (list.first()) {
			for (boolean ok = list.first(); ok; ok = list.next()) {
				cunderwriteCenter.deleteNameYYMM(user, yymm, list.get(
					"applicationNo"), list.get("sequence"));
			}
		}
	}

	/**
	 * Writes a person row only when the parsed name looks like a person: a prename that is not
	 * blank, not all zeros and at most 30 characters, plus first and last names of at most 30
	 * characters each. It returns false without writing anything otherwise, which callers treat as
	 * an organization.
	 */
	private boolean insertPerson(
		String appno,
		String type,
		String seq,
		String preName,
		String firstName,
		String lastName)
		throws Exception {
		if ((preName.trim().length() == 0)
			|| M.itis(preName, '0')
			|| (preName.trim().length() > 30)) {
			return false;
		} else if (firstName.trim().length() > 30) {
			return false;
		} else if (lastName.trim().length() > 30) {
			return false;
		}
		PersonYYMMBean tper = PersonYYMMBean.newInstance();
		tper.setApplicationNo(appno);
		tper.setType(type);
		tper.setSequence(seq);
		tper.setPreName(preName);
		tper.setFirstName(firstName);
		tper.setLastName(lastName);
		cunderwriteCenter.insertPersonYYMM(user, yymm, tper);
		return true;
	}

	/**
	 * Writes one organization row keyed by application number, type ("B" or "P") and sequence in
	 * the current yymm.
	 */
	private void insertOrganization(
		String appno,
		String type,
		String seq,
		String orgName)
		throws Exception {
		OrganizeYYMMBean uorg = OrganizeYYMMBean.newInstance();
		uorg.setApplicationNo(appno);
		uorg.setType(type);
		uorg.setSequence(seq);
		uorg.setOrganizationName(orgName);
		cunderwriteCenter.insertOrganizeYYMM(user, yymm, uorg);
	}

	/**
	 * Copies every default field of the current submit list row into a fresh submit record. The
	 * caller can then take an old bean from it and set updateFlag on the same record to build the
	 * new one.
	 */
	private Record getDsubmitRecord(XTempList xtl) throws Exception {
		ArrayList<String> arl = xtl.getDefaultFields();
		Record rec =  DsubmitRecord.getRecord(DsubmitBean.newInstance());
		for (String f : arl) {
			rec.set(f,xtl.get(f));
		}
		return rec;
	}
}
