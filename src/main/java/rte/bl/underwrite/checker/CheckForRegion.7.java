package rte.bl.underwrite.checker;

import insure.MedicalCondition;
import insure.PlanType;
import insure.RiderName;
import insure.RiderType;
import insure.UnwCondition;

import java.util.ArrayList;
import java.util.Vector;
import layout.bean.blacklist.beanset.edm.BlacklistBeanSet;
import layout.underwrite.Ihistory;

import manit.M;
import manit.Record;
import manit.rte.Result;
import rte.Mrte;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectHdpdYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;

import utility.blacklist.SearchAgencyBlacklist;
import utility.cfile.XTempList;
import utility.claim.CF;
import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.support.CitizenID;
import utility.support.DateInfo;
import utility.text.OccupationID;
import utility.text.ThaiConsonant;
import utility.underwrite.AccCondition;
import utility.underwrite.BankAssure;
import utility.underwrite.MessageText;
import utility.underwrite.Privilege;

/**
 * Underwriting checks for applications handled in a region. Soft problems are collected in
 * vMessage; hard stops go through Mrte.exit with SEND_TO_HEAD or BANK_SUPER.
 */
public class CheckForRegion extends MrteUsr 
{
	UnwCondition UC = new UnwCondition();
	ThaiConsonant TC = new ThaiConsonant();
	MessageText MT = new MessageText();
	char planType;
	/**
	 * Exit code for cases referred to head office.
	 */
	private int SEND_TO_HEAD = 101;
	/**
	 * Exit code used once the bank authorization has moved the application to another approver.
	 */
	private int BANK_SUPER = 106;
	Record apRc,fmRc;
	String yymm,appno,today,planCode;
	Record frd,fdpd,fadr;
	Vector vPrv;
	Vector vMessage = new Vector();
	boolean hivReq = false;
	boolean childPolicy = false;
	boolean normalCase = true;
	boolean haveSP80 = false;
	String medField = "smMedEx";
	String tproject = null;
	/**
	 * Numeric string that checkOldPolicy increases by the history maxCV on every call.
	 */
	String hmaxCV = "0";

	private	CunderwriteCenter	cunderwriteCenter;
	private	CbranchCenter		cbranchCenter	;

	/**
	 * Runs history searches for the payer ('P'), the rider persons ('D'), the mother ('M') and the
	 * insured ('I'), then checks the new purchase against them. The search vectors are read by
	 * position, so keep their order. The return value is a history sum chosen by plan code; "0" is
	 * returned when the checks run to the end.
	 */
	private String checkOldPolicy(Vector pChk) throws Exception
	{
		// Stays "00000000" when there is no Hkbn record, and that value is then passed to every
		// later search.
		String birthDate="00000000";
		Record pTmpRec;
		Vector vSearch;

		pTmpRec = cunderwriteCenter.getHkbnYYMMRecordByApplicationNo(user,yymm,appno);
		if (pTmpRec != null) {
			birthDate = pTmpRec.get("birthDate");
			String payDate = apRc.get("payDate");
			Record nbnew = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user,apRc.get("tempPolicyNo"));
			vSearch = new Vector();
			// With no Nbapplication record the vector stays empty, but searchHistory is still
			// called with it.
			if (nbnew!=null) {
				vSearch.add(Boolean.TRUE);
				vSearch.add(new Boolean(childPolicy));
				vSearch.add(new Character(planType));
				vSearch.add(new Character('P'));
				vSearch.add(apRc.get("planCode"));
				vSearch.add(pTmpRec.get("idNo"));
				vSearch.add(today);
				vSearch.add(birthDate);
				vSearch.add(new String[] {apRc.get("tempPolicyNo"),apRc.get("applicationNo"),apRc.get("policyNo"),nbnew.get("salesID"),payDate, tproject} );
				vSearch.add(new String[] {pTmpRec.get("firstName"),pTmpRec.get("lastName")} );
			}
			searchHistory(vSearch,'P');
		}
		// The SR rider is looked up first without a suffix, then with "1".
		frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.TIGER+TC.BOAT);
		if (frd == null) {
			frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.TIGER+TC.BOAT+"1");
		}
		if (frd != null) {
			String str = frd.get("sum");
			String payDate = apRc.get("payDate");
			XTempList lst = new SelectHdpdYYMMCunderwrite().selectByApplicationNo(yymm,appno);
			for (boolean more=lst.first();more;more=lst.next()) {
				Record nbnew = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user,apRc.get("tempPolicyNo"));
				vSearch = new Vector();
				if (nbnew!=null) {
					vSearch.add(Boolean.TRUE);
					vSearch.add(new Boolean(childPolicy));
					vSearch.add(new Character(planType));
					vSearch.add(new Character('D'));
					vSearch.add(apRc.get("planCode"));
					vSearch.add(fdpd.get("idNo"));
					vSearch.add(today);
					vSearch.add(birthDate);
					vSearch.add(new String[] {apRc.get("tempPolicyNo"),apRc.get("applicationNo"),apRc.get("policyNo"),nbnew.get("salesID"),payDate, tproject} );
					vSearch.add(new String[] {fdpd.get("firstName"),fdpd.get("lastName")} );
				}
				// For each rider person, the new SR sum plus that person's history must stay
				// within "10".
				String rdSr = searchHistory(vSearch,'D').get("rdSr");
				checkValue(str,rdSr,"10",MT.SR_RIDER_OVERFLOW+" "+fdpd.get("firstName"));
			}
		}
		// history of the mother for a child policy
		Ihistory ihstm = null;
		if (childPolicy) {
			String payDate = apRc.get("payDate");
			Vector vSearchm = new Vector();
			Record nbnew = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user,apRc.get("tempPolicyNo"));
			if (nbnew!=null) {
				vSearchm.add(Boolean.TRUE);
				vSearchm.add(new Boolean(childPolicy));
				vSearchm.add(new Character(planType));
				vSearchm.add(new Character('M'));
				vSearchm.add(apRc.get("planCode"));
				vSearchm.add(fmRc.get("idNo"));
				vSearchm.add(today);
				vSearchm.add(apRc.get("birthDate"));
				vSearchm.add( new String[] {apRc.get("tempPolicyNo"),apRc.get("applicationNo"),apRc.get("policyNo"),nbnew.get("salesID"), payDate, tproject} );
				vSearchm.add( new String[] {fmRc.get("firstName"),fmRc.get("lastName")} );
			}
			ihstm = searchHistory(vSearchm,'M');
		}

		String age = apRc.get("insureAge");
		String payDate = apRc.get("payDate");

		// bank channel: use the effective date when no pay date is given
		if (Branch.isADC(apRc.get("branch"))) {
			// The record and the local payDate are both replaced. Later code reads the date from
			// either one, and both need the fallback.
			if(M.itis(apRc.get("payDate"),'0'))
				apRc.set("payDate",apRc.get("effectiveDate"));
			if(M.itis(payDate,'0'))
				payDate = apRc.get("effectiveDate");
		}

		Vector vSearch2 = new Vector();
		Record nbnew = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user,apRc.get("tempPolicyNo"));
		if (nbnew!=null) {
			// GIO plans send FALSE as the first search flag; all other plans send TRUE.
			if (PlanType.isGIOPlan(apRc.get("planCode"))) {
				vSearch2.add(Boolean.FALSE);
			} else {
				vSearch2.add(Boolean.TRUE);
			}
			vSearch2.add(new Boolean(childPolicy));
			vSearch2.add(new Character(planType));
			vSearch2.add(new Character('I'));
			vSearch2.add(apRc.get("planCode"));
			vSearch2.add(apRc.get("idNo"));
			// GIO plans with a pay date search as of that date; all others search as of today.
			if (PlanType.isGIOPlan(apRc.get("planCode")) && !M.itis(payDate,'0'))
				vSearch2.add(payDate);
			else
				vSearch2.add(today);
			vSearch2.add(birthDate);
			vSearch2.add( new String[] {apRc.get("tempPolicyNo"),apRc.get("applicationNo"),apRc.get("policyNo"),nbnew.get("salesID"), payDate, tproject} );
			vSearch2.add( new String[] {apRc.get("firstName"),apRc.get("lastName")} );
		}
		// pChk entries go after the ten fixed entries. The loop further down copies from index 8
		// on, so it also picks up these entries.
		for (int i=0;i<pChk.size();i++) vSearch2.add(pChk.get(i));
		System.out.println(" -- 1");
		Ihistory ihst = searchHistory(vSearch2,'I');
		// The total accumulates across calls and is never reset here.
		hmaxCV = M.addnum(ihst.get("maxCV"),hmaxCV);

		// ZQ, GIO and AH01/AI01 each return their own history sum. Every other plan runs the full
		// rule set below.
		if (apRc.get("planCode").compareTo("ZQ") == 0) {
			return ihst.get("smZQ");
		}
		else if (PlanType.isGIOPlan(apRc.get("planCode"))) {
			String premium = apRc.get("lifePremium");
			if (PlanType.isGIOPensionG(apRc.get("planCode"))) {
				System.out.println("GIO PENSION G ===== "+apRc.get("planCode")+" "+apRc.get("mode")+" "+premium);
				// premium per year by payment mode
				if (apRc.get("mode").compareTo("0") == 0)
					premium = M.multiply(premium,"12",0);
				else if (apRc.get("mode").compareTo("1") == 0)
					premium = M.multiply(premium,"1",0);
				else if (apRc.get("mode").compareTo("2") == 0)
					premium = M.multiply(premium,"2",0);
				else if (apRc.get("mode").compareTo("4") == 0)
					premium = M.multiply(premium,"4",0);
				// Pension G is checked twice: once here with the yearly premium, and again just
				// below with the raw premium.
				checkGIOPremium(ihst,planCode,apRc.get("payDate"),apRc.get("lifeSum"),premium,apRc.get("branch"),apRc.get("idNo"));
			}

			checkGIOPremium(ihst,planCode,apRc.get("payDate"),apRc.get("lifeSum"),apRc.get("lifePremium"),apRc.get("branch"),apRc.get("idNo"));
			// Dates are fixed-width digit strings, so a string comparison gives their order in
			// time.
			if (M.cmps(apRc.get("payDate"),"25610101") >=0) 
				checkGIOSum(ihst,planCode,apRc.get("payDate"),apRc.get("lifePremium"),apRc.get("insureAge"));

			System.out.println("IN GIOPlan");
			System.out.println("branch : "+apRc.get("branch"));
			// Bank channel. A null answer means no authority covers the new sum plus the GIO
			// history, so the case goes to head office. Any approver other than HO_ID gets the
			// application transferred, and the case exits with BANK_SUPER.
			if(Branch.isADC(apRc.get("branch"), apRc.get("planCode"))){
				BankAuthorize BA = new BankAuthorize();
				System.out.println("******* *****O:"+ihst.get("smGIO"));
				String HO_ID = "9004734";
				String[] all = BA.getAuthorizeID(HO_ID,apRc.get("planCode"),M.addnum( apRc.get("lifeSum"),ihst.get("smGIO")));
				System.out.println("0 auth:"+all);
				System.out.println("1 auth:"+all);
				if (all == null) {
					System.out.println("555555   IN NULL");
					System.out.println("HO_SUM:"+MT.HO_SUM_OVER_AUTH);
					Mrte.exit(MT.HO_SUM_OVER_AUTH,SEND_TO_HEAD);
				}
				else if(all[0].compareTo(HO_ID)!=0){
					BA.transferTo(yymm,appno,all[0]);
					Mrte.exit(all[1],BANK_SUPER);
					System.out.println("---BANK_SUPER----");
				}
			}
			return ihst.get("smNM");
		}
		else if ((apRc.get("planCode").compareTo("AH01")==0 ) || (apRc.get("planCode").compareTo("AI01")==0 ) )
			return ihst.get("smAHI");
		else {
			System.out.println(" -- 2");
			String lifeSum = apRc.get("lifeSum");
			String lifePremium = apRc.get("lifePremium");
			System.out.println(" -- 3");
			// GNV/GNW with a total life sum over 300,000 stop when the history carries a claim
			// condition.
			if ((planCode.compareTo("GNV")==0 || planCode.compareTo("GNW")==0) &&
				M.cmps(M.addnum(ihst.get("smLife"),lifeSum),"300000")>0) {
				if (ihst.get("claimCondition").compareTo("Y")==0) {
					Mrte.exit(MT.CLAIM_HISTORY,SEND_TO_HEAD);
				}
			}
			int indProject = 0;
			// The smMed field applies to non-normal cases before the cut-off date. Otherwise it
			// applies only when CheckYC answers TRUE for an adult policy; in every other case the
			// field stays smMedEx.
			if (!normalCase && M.cmps(payDate,"25540701")<0)
				medField="smMed";
			else {
				Vector tmp = new Vector();
				Vector tmpid = new Vector();
				// Starts at index 8, which holds the sales array that follows the eight scalar
				// search entries.
				for (int i=8;i<vSearch2.size();i++) {
					tmpid.add(apRc.get("idNo"));
					tmp.add(vSearch2.get(i));
				}
				if (!childPolicy && ((Boolean)callRte("searchcunderwrite","rte.search.underwrite.checker.CheckYC",new Object[] {new Character(planType),tmpid,pChk})).equals(Boolean.TRUE)) {
					medField="smMed";
				}
			}
			if (planType == 'O') {
				System.out.println(" -- 4");
				int psales = 0;
				boolean hasPrvSum = false;
				String fproject = null;
				System.out.println("valid");
				Record zFlagsales = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user,apRc.get("tempPolicyNo"));
				if (zFlagsales != null) {
					// A non-zero status ends the check with the returned text. A non-null value is
					// the sales project code, and it sets psales to 1.
					Result rsl = PublicRte.getResult("blcunderwrite","rte.bl.underwrite.privilege.RteCheckSaleNew",new String[] {zFlagsales.get("salesID"),apRc.get("payDate")});
					if (rsl.status() != 0) {
						Mrte.exit(rsl.value().toString());
					}
					fproject = rsl.value() == null ?  null : rsl.value().toString();
					psales = fproject != null ? 1 : 0;
				}
				int iproject = fproject == null ? 0 : M.ctoi(fproject);
				// Bank rider plans always count as project 3. BAY plans other than MRTA count as
				// project 4, and this overrides the sales project.
				if (PlanType.isBankRiderPlan(apRc.get("planCode")))	{
					iproject = 3;
					fproject = "003";
				}
				String bank = BankAssure.bankCodeFromPlan(apRc.get("planCode"));
				if (bank!=null && !PlanType.isBankMRTA(apRc.get("planCode"))) {
					if (bank.compareTo(BankAssure.BAY)==0) {
						iproject = 4;
						fproject = "004";
					}
				}
				System.out.println("****** before Call UC.upsum:" + planCode +" " + apRc.get("lifeSum"));
				// Element 0 is the insured sum used for the total limits; element 1 is the medical
				// sum.
				String[] upSum = UC.upsum("I", planCode, apRc.get("lifeSum"));
				String insSum = upSum[0];
				System.out.println("********** insSum form upSum[0]=="+ insSum) ;
				String medSum = upSum[1];
				boolean riderAH = false;
				System.out.println("TOTAL INSURED : " + ihst.get("smInsured"));
				System.out.println("medSum : " + medSum);
				System.out.println("insSum : " + insSum);
				M.addnum(insSum,ihst.get("smInsured"));

				// BEV over 10,000,000 always goes to head office.
				if (planCode.compareTo("BEV")==0 && M.cmps(lifeSum, "10000000") >0) {
					Mrte.exit(MT.HO_SUM_OVER_AUTH,SEND_TO_HEAD);
				}
				System.out.println("A---ERROR SIZE:" + vMessage.size());

				// child policy bought on the mother's first-step policy
				if (planCode.compareTo("SN")==0 && childPolicy == true)
				{
					System.out.println("Check SN " +  ihstm.get("rdSp") +"  "+ihstm.get("rdSplus") + "  snHaveSp=" +ihstm.get("snHaveSp"));
					System.out.println("snHaveSPG : " + ihstm.get("rdSpg"));
					if ( M.itis(ihstm.get("snDate"),'0'))
						Mrte.exit(MT.NO_MOTHER_SN,SEND_TO_HEAD);

					if ( M.cmps(apRc.get("birthDate"), ihstm.get("snDate"))<0)
						Mrte.exit(M.stou("\u0e40\u0e01\u0e34\u0e14\u0e01\u0e48\u0e2d\u0e19 \u0e27\u0e31\u0e19\u0e17\u0e33\u0e2a\u0e31\u0e0d\u0e0d\u0e32 \u0e01\u0e18. \u0e21\u0e32\u0e23\u0e14\u0e32"),SEND_TO_HEAD);

					if ( M.cmps(DateInfo.nextYear(ihstm.get("snDate"),5), apRc.get("effectiveDate"))<0)
						Mrte.exit(M.stou("\u0e01\u0e18. \u0e01\u0e49\u0e32\u0e27\u0e41\u0e23\u0e01\u0e02\u0e2d\u0e07\u0e21\u0e32\u0e23\u0e14\u0e32\u0e17\u0e33\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e21\u0e32\u0e40\u0e01\u0e34\u0e19 5 \u0e1b\u0e35"),SEND_TO_HEAD);

					if (M.cmps(ihst.get("planSN"),"0")>0)
						Mrte.exit(M.stou("\u0e21\u0e35 \u0e01\u0e18. \u0e40\u0e14\u0e34\u0e21\u0e41\u0e1a\u0e1a\u0e01\u0e49\u0e32\u0e27\u0e41\u0e23\u0e01\u0e41\u0e25\u0e49\u0e27"),SEND_TO_HEAD);

					XTempList rideSN = new SelectHridYYMMCunderwrite().selectByApplicationNo(yymm, appno);
					for (boolean more=rideSN.first();more;more=rideSN.next()) 
					{
						// Each SN rider is checked against the mother's riders: SPJ needs the
						// mother's snHaveSp to be non-zero, and SP Gold needs the mother's SPG to
						// be at least 4,000 with a room expense of exactly 4,000.
						if ( RiderType.isSPJ(rideSN.get("riderType")) && M.cmps(ihstm.get("snHaveSp"),"0")==0 )
							Mrte.exit(M.stou("\u0e41\u0e1a\u0e1a\u0e01\u0e49\u0e32\u0e27\u0e41\u0e23\u0e01\u0e0b\u0e37\u0e49\u0e2d \u0e2a\u0e1e.\u0e40\u0e14\u0e47\u0e01 \u0e21\u0e32\u0e23\u0e14\u0e32\u0e15\u0e49\u0e2d\u0e07\u0e21\u0e35 \u0e2a\u0e1e.80"),SEND_TO_HEAD);

						if ( RiderType.isSPGold(rideSN.get("riderType")))
						{
							if ( M.cmps(ihstm.get("rdSpg"),"4000") < 0 )
								Mrte.exit(M.stou("\u0e41\u0e1a\u0e1a\u0e01\u0e49\u0e32\u0e27\u0e41\u0e23\u0e01\u0e0b\u0e37\u0e49\u0e2d \u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c \u0e21\u0e32\u0e23\u0e14\u0e32\u0e15\u0e49\u0e2d\u0e07\u0e21\u0e35 \u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c 4,000 \u0e02\u0e35\u0e49\u0e19\u0e44\u0e1b"),SEND_TO_HEAD);

							String roomExpense = UC.getRoomExpense(rideSN.get("riderType"));
							System.out.println("TYPE : " + rideSN.get("riderType") + " " + roomExpense);
							if ( M.cmps(roomExpense, "4000") !=0 )
								Mrte.exit(M.stou("\u0e41\u0e1a\u0e1a\u0e01\u0e49\u0e32\u0e27\u0e41\u0e23\u0e01 \u0e1a\u0e38\u0e15\u0e23\u0e0b\u0e37\u0e49\u0e2d\u0e44\u0e14\u0e49\u0e40\u0e09\u0e1e\u0e32\u0e30 \u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c 4,000 (G12)"),SEND_TO_HEAD);
						}
					}
				}

				System.out.println("Check SN ");
				// agency blacklist is not checked for the bank channel
				if(!Branch.isADC(apRc.get("branch"))){
					System.out.println("call SearchAgencyBlacklist " + apRc.get("agent"));
					ArrayList agentList = SearchAgencyBlacklist.searchAllAgencyBlacklist(apRc.get("agent"), apRc.get("payDate"));
					System.out.println("agentList = " + agentList.size());
					if(agentList.size() != 0){
						BlacklistBeanSet bbs = (BlacklistBeanSet)agentList.get(0);
						boolean sendHR = bbs.getBlacklist().getPolicy_id().equals("01");
						boolean rejectPolicy = bbs.getBlacklist().getPolicy_id().equals("02");
						System.out.println("policy_id = " + bbs.getBlacklist().getPolicy_id() + "  " + sendHR + "  " + rejectPolicy);
						// Whole-life, term and 20-year endowment plans: rejectPolicy goes to head
						// office. sendHR adds messages when the mode is not "1", or when the
						// premium plus the rider premiums is under 20,000.
						if(PlanType.isWholeLifePlan(planCode) || PlanType.isTermPlan(planCode) ||PlanType.isEndowmentPlan_20(planCode)){
							if(rejectPolicy){
								Mrte.exit(M.stou("\u0e2a\u0e48\u0e07\u0e1e\u0e34\u0e08\u0e32\u0e23\u0e13\u0e32\u0e2a\u0e19\u0e0d."),SEND_TO_HEAD);
							}else if(sendHR){
								if(apRc.get("mode").charAt(0) != '1'){
									vMessage.add("\u0e0a\u0e33\u0e23\u0e30\u0e23\u0e32\u0e22\u0e1b\u0e35\u0e40\u0e17\u0e48\u0e32\u0e19\u0e31\u0e49\u0e19");
								}

								String premium = apRc.get("lifePremium");
								XTempList lst = new SelectHridYYMMCunderwrite().selectByApplicationNo(yymm,appno);
								for (boolean more=lst.first();more;more=lst.next()){
									premium = M.addnum(premium,lst.get("premium"));
								}
								System.out.println("rider premium : " + premium);
								if(M.cmps(premium,"20000") < 0){
									vMessage.add("\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e15\u0e48\u0e2d\u0e1b\u0e35\u0e23\u0e27\u0e21\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21 \u0e02\u0e31\u0e49\u0e19\u0e15\u0e48\u0e33 20,000 \u0e1a\u0e32\u0e17");
								}
							}
						}
						// Called with both flags even when neither is set.
						MedicalCondition.agencyBlacklist(rejectPolicy,sendHR);
					}
				}
				String rdRP = "0";
				String rdRPG = "0";
				String rdRPall = "0";
				// RP rider. Going over the plan cap m is allowed while the new sum plus history
				// stays below the branch cap; reaching the branch cap stops the case. For bank
				// rider plans, any overflow stops the case.
				Record frRop = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.BOAT+TC.TRAY+" ");
				if (frRop != null )
				{
					// rdRP and rdRPG keep new-plus-history totals for the combined RP+RPG check
					// further down. rdRPall keeps only the new sums.
					rdRP = M.addnum(frRop.get("sum"),ihst.get("rdRp"));
					rdRPall = frRop.get("sum");
					riderAH = true;
					System.out.println("ROPO - "+lifeSum+" smLife="+ihst.get("smLife")+" smInsured="+ihst.get("smInsured")+"add - "+M.addnum(lifeSum,ihst.get("smLife")));
					String m ;
					// GW16 uses a fixed cap of 7,000 instead of the computed one.
					if (planCode.compareTo("GW16") == 0)
						m = "7000";
					else
						m=UC.maxRpSum(fproject, childPolicy, planCode,age,M.addnum(lifeSum,ihst.get("smLife")),ihst.get("smInsured"), payDate ,false);
					System.out.println("ROPO -"+frRop.get("sum")+"  rdRp="+ihst.get("rdRp")+"  rdRpG="+ihst.get("rdRpG")+" m="+m);

					// Grateful plans and WZ skip the RP caps.
					if (!PlanType.isGratefulPlan(planCode) && planCode.compareTo("WZ")!=0 ) {
						String grdP = M.addnum(ihst.get("rdRp"),ihst.get("rdRpG"));
						boolean rop = checkValue2(frRop.get("sum"),grdP,m,MT.RP_RIDER_OVERFLOW,null);
						if ( PlanType.isBankRiderPlan(planCode) && rop)
							Mrte.exit(MT.RP_RIDER_OVERFLOW,SEND_TO_HEAD);
						// over the limit: check the branch limit
						else if ( rop)
						{
							System.out.println("smLife : "+lifeSum+"   "+ihst.get("smLife"));
							String maxPB ;
							if (planCode.compareTo("GW16") == 0)
								maxPB = "7000";
							else
								maxPB = UC.maxRpSumForBranch(M.addnum(lifeSum,ihst.get("smLife")),age);
							System.out.println("MAX BRANCH : " + maxPB);
							if ( M.cmps(M.addnum(frRop.get("sum"),grdP), maxPB) >=0 )
								Mrte.exit(MT.RP_RPG_OVER_IN_BRANCH + " ("+ M.edits(maxPB)+")",SEND_TO_HEAD);
						}
					}
				}
				// The RPG rider falls back to the "HCG" key.
				Record frRopG = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.BOAT+TC.TRAY+"G");
				if (frRopG == null)
					frRopG = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"HCG");
				if (frRopG != null)
				{
					rdRPG = M.addnum(frRopG.get("sum"),ihst.get("rdRpG"));
					rdRPall = M.addnum(rdRPall,frRopG.get("sum"));

					System.out.println("ROPO G - "+lifeSum+" smLife="+ihst.get("smLife")+" smInsured="+ihst.get("smInsured")+"add - "+M.addnum(lifeSum,ihst.get("smLife")));
					String m = UC.maxRpSum(fproject, childPolicy, planCode,age,M.addnum(lifeSum,ihst.get("smLife")),ihst.get("smInsured"), payDate ,false);
					System.out.println("ROPO G -"+frRopG.get("sum")+" rdRp="+ihst.get("rdRp")+" rdRpG="+ihst.get("rdRpG")+" m="+m);

					if (!PlanType.isGratefulPlan(planCode) && planCode.compareTo("WZ")!=0) {
						String grdP = M.addnum(ihst.get("rdRp"),ihst.get("rdRpG"));
						boolean rop = checkValue2(frRopG.get("sum"),grdP,m,MT.RP_GOLD_RIDER_OVERFLOW,null);
						if ( PlanType.isBankRiderPlan(planCode) && rop)
							Mrte.exit(MT.RP_RIDER_OVERFLOW,SEND_TO_HEAD);
						// over the limit: check the branch limit
						else if ( rop)
						{
							System.out.println("smLife : "+lifeSum+"   "+ihst.get("smLife"));
							String maxPB = UC.maxRpSumForBranch(M.addnum(lifeSum,ihst.get("smLife")),age);
							System.out.println("MAX BRANCH : " + maxPB);
							if ( M.cmps(M.addnum(frRopG.get("sum"),grdP), maxPB) >=0 )
								Mrte.exit(MT.RP_RPG_OVER_IN_BRANCH + " ("+ M.edits(maxPB)+ ")",SEND_TO_HEAD);
						}
					}
				}
				Record ropAP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.BASIN+TC.TRAY+"7");
				// AP7 limits apply only to GW12 and GW15. Its sum may exceed neither the life sum
				// nor maxAp7Sum.
				if (ropAP != null && ( planCode.compareTo("GW12")==0 || planCode.compareTo("GW15")==0 )){
					System.out.println("TC.BASIN + TC.TRAY + 7 ++++AP7==="+appno+" "+ropAP.get("sum")+" ");
					String ropSum = UC.maxAp7Sum(M.ctoi(fproject), payDate, planCode, 
													age, ropAP.get("sum"),apRc.get("occCode") );
					System.out.println("maxAp7Sum++++ "+ lifeSum + " "+ropAP.get("sum")+" " +ropSum);
					if ( M.cmps(ropAP.get("sum"),lifeSum)>0 )
						vMessage.add(MT.OVER_SUM_AP7);
					if ( M.cmps(ropAP.get("sum"),ropSum)>0 )
						vMessage.add(MT.MISCONDITION_RIDER+" "+ropAP.get("riderType")+"max = "+M.edits(ropSum));
				}
				Record ropHI = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"HI");
				if (ropHI != null)
				{
					String hiMax; 
					String s3 = UC.maxHI(M.addnum(lifeSum,ihst.get("smLife")));
					s3 = M.subnum(s3,ihst.get("rdRp"));
					// s3 is the HI allowance minus the RP history. It maps to a tier: s3 of 1,000
					// or more gives 1,000; 800–999 gives 800; 600–799 gives 600; anything lower
					// gives 0. For example, s3 = 900 gives 800.
					if ((M.cmps(s3,"1000")>=0))
						hiMax="1000";
					else if((M.cmps(s3,"600")>=0)&&(M.cmps(s3,"800")<0))
						hiMax="600";
					else if((M.cmps(s3,"800")>=0))
						hiMax="800";
					else
						hiMax="0";
					String Ope = ropHI.get("sum");
					checkValue(Ope,"0",hiMax,MT.MISCONDITION_RIDER+" HI");
				}
				Record ropHC = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"HC");
				if (ropHC != null ){
					System.out.println("RIDER HC");
					// HC is first capped at 3,000 counting new plus HC history. Only when that
					// holds is the second cap of 10,000 checked, which also counts smForHC.
					String hcMax="3000";
					String maxSumHC = M.addnum(ropHC.get("sum"),ihst.get("smHC"));
					if(M.cmps(maxSumHC,hcMax)>0)
						checkValue(ropHC.get("sum"),ihst.get("smHC"),hcMax,MT.MISCONDITION_RIDER+" HC");   
					else{
						System.out.println("-- RIDER HC Check 10,000 --");  
						hcMax="10000";
						String maxSumForHC = M.addnum(maxSumHC,ihst.get("smForHC"));
						System.out.println("maxSumHC : " + maxSumHC + "   smForHC : "+ ihst.get("smForHC"));
						System.out.println("maxSumForHC : " + maxSumForHC);
						if(M.cmps(maxSumForHC,hcMax)>0){
							System.out.println("OVER 10000 " + maxSumForHC);
							checkValue(ropHC.get("sum"),ihst.get("smHC"),hcMax,MT.MISCONDITION_RIDER+" HC");    
						}
					}
				}

				Record d08 = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"D08");
				if (d08 != null ){
					System.out.println("ihst.get('rdD08') \t\t : " + ihst.get("rdD08"));
					System.out.println("ihst.get('rdD08ForTE08') : " + ihst.get("rdD08ForTE08"));
					String D08Sum = "0";
					String D08Rider = "0";
					// TE08 is counted against its own D08 history; other plans use rdD08.
					if(planCode.equals("TE08")) {
						D08Sum = M.addnum(d08.get("sum"),ihst.get("rdD08ForTE08"));
						D08Rider = ihst.get("rdD08ForTE08");
					} else {
						D08Sum = M.addnum(d08.get("sum"),ihst.get("rdD08"));
						D08Rider = ihst.get("rdD08");
					}
					System.out.println("maxD08                   : " + D08Sum+"  "+d08.get("sum") );
					if (M.cmps(D08Sum,"1000000")>0 )
						vMessage.add(MT.MISCONDITION_RIDER + " " + M.stou(" (Max=1,000,000)"));
				}

				Record d13 = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"D13");
				if (d13 != null ){
					System.out.println("ihst.get('rdD08') \t\t : " + ihst.get("rdD08"));
					System.out.println("ihst.get('rdD08ForTE08') : " + ihst.get("rdD08ForTE08"));
					String D08Sum = "0";
					String D08Rider = "0";
					// D13 counts both D08 histories together against the 1,000,000 cap.
					D08Sum = M.addnum(M.addnum(d13.get("sum"),ihst.get("rdD08")),ihst.get("rdD08ForTE08"));
					D08Rider = ihst.get("rdD08");
					System.out.println("maxD08                   : " + D08Sum+"  "+d13.get("sum") );
					if (M.cmps(D08Sum,"1000000")>0 )
						vMessage.add(MT.MISCONDITION_RIDER + " " +M.stou(" (Max=1,000,000)"));
				}
				Record fsr = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.TIGER+TC.BOAT);
				if (fsr != null ){
					riderAH = true;
					String maxSr = UC.maxSrSum(planCode,M.addnum(lifeSum,ihst.get("smLife")),ihst.get("smInsured"));
					System.out.println("MAX SR RIDER = " + maxSr+" "+ihst.get("smLife")+" "+lifeSum+" total = "+M.addnum(lifeSum,ihst.get("smLife")));
					checkValue(fsr.get("sum"),ihst.get("rdSr"),maxSr,
						MT.MISCONDITION_RIDER+" "+TC.TIGER+TC.BOAT );
				}
				Record fsr2 = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.TIGER+TC.BOAT+"1");
				if (fsr2 == null )
					fsr2 = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.TIGER+TC.BOAT+"2");
				if (fsr2 != null ){
					riderAH = true;
					String maxSr = UC.maxSrSum(planCode,M.addnum(lifeSum,ihst.get("smLife")),ihst.get("smInsured"));
					System.out.println("MAX SR RIDER 2 = " + maxSr+" "+ihst.get("smLife")+" "+lifeSum+":"+planCode+" total = "+M.addnum(lifeSum,ihst.get("smLife")));
					if (planCode.compareTo("WZ")!=0) {
						// Outside WZ, SR2 also needs a combined life sum of at least 100,000.
						if ( M.cmps(M.addnum(lifeSum,ihst.get("smLife")),"100000") < 0 )
							vMessage.add(MT.NOT_BUY_MIN_SR2);
						checkValue(fsr2.get("sum"),ihst.get("rdSr"),maxSr,
							MT.MISCONDITION_RIDER+" "+TC.TIGER+TC.BOAT +"2");
					}
				}

				Record ropVIP;
				String totalRoom = "0";
				String rdRoom = "0";
				ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"1");
				if (ropVIP == null )
					ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"2");
				if (ropVIP != null )
				{
					riderAH = true;
					String m = UC.maxVipRoomExpense(payDate, planCode, age, lifeSum, "", tproject);
					System.out.println("maxRdSum = " + m);
					// maxVipRoomExpense answering "0" forbids VIP. Answering "1" allows only rider
					// types that do not end in "2".
					if (M.cmps(m,"0")==0)
						Mrte.exit(MT.CANNOT_BUY_VIP,SEND_TO_HEAD);
					else if (M.cmps(m,"1")==0){
						if ( ropVIP.get("riderType").endsWith("2") )
							vMessage.add( MT.OVER_VIP+" "+M.stou(" (Max=\u0e27\u0e1e1)"));
					}
					String vip = UC.getRoomExpense(ropVIP.get("riderType"));
					totalRoom = M.addnum(totalRoom,vip);
					rdRoom = M.addnum(rdRoom,vip);
				}
				System.out.println("B---ERROR SIZE:" + vMessage.size() + " "+rdRoom);
				ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"3");
				if (ropVIP == null )
					ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"4");
				if (ropVIP == null )
					ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"6");
				if (ropVIP == null )
					ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"7");
				if (ropVIP == null )
					ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"8");
				// Only the first VIP type found in this order is checked. GW01 and GW16 skip the
				// room cap.
				if (ropVIP!= null) {
					System.out.println("VIP 6");
					riderAH = true;
					String m = UC.maxVipRoom(payDate, planCode, age, lifeSum);
					String v = UC.getRoomExpense(ropVIP.get("riderType"));
					System.out.println("room="+v+"  maxRdSum="+m);
					if ( M.cmps(v,m) >0 && M.cmps(planCode,"GW01")!=0 && M.cmps(planCode,"GW16")!=0){
						System.out.println("maxRdSum = " + m);
						vMessage.add( MT.VP_RIDER_OVERFLOW+" (Max = "+UC.getVipType(m)+")");
					}
					String vip = UC.getRoomExpense(ropVIP.get("riderType"));
					totalRoom = M.addnum(totalRoom,vip);
					rdRoom = M.addnum(rdRoom,vip);
				}
				System.out.println("B++++-ERROR SIZE:" + vMessage.size() + " "+rdRoom);

				ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"V01");
				if ( ropVIP == null )
					ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"V02");
				if ( ropVIP == null )
					ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"V03");
				if ( ropVIP != null) {
					System.out.println("TEST smart VIP");
					String vip21 = UC.getRoomExpense(ropVIP.get("riderType"));
					totalRoom = M.addnum(totalRoom,vip21);
					rdRoom = M.addnum(rdRoom,vip21);
				}

				ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,M.stou("\u0e2701") );
				if ( ropVIP == null )
					ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,M.stou("\u0e2702") );
				if ( ropVIP == null )
					ropVIP = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,M.stou("\u0e2703") );
				if ( ropVIP != null) {
					System.out.println("TEST Banca VIP 6 Time");
					riderAH = true;
					String m = UC.maxVipRoom(payDate, planCode, age, lifeSum);
					System.out.println("maxRdSum >> "+m);
					if ( M.cmps(m,"0")==0)
						Mrte.exit(MT.CANNOT_BUY_VIP,SEND_TO_HEAD);
					String vip22 = UC.getRoomExpense(ropVIP.get("riderType"));
					totalRoom = M.addnum(totalRoom,vip22);
					rdRoom = M.addnum(rdRoom,vip22);
				}

				boolean vipDeduct = false;
				Record ropVIPN = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"5");
				if ( ropVIPN != null) {
					riderAH = true;
					// A VIP deductible already in the history adds a message. vipDeduct also feeds
					// the SP Gold combination rule for children under 6.
					if (ihst.get("vipDeduct").compareTo("Y")==0) {
						vMessage.add(M.stou("\u0e01\u0e18./\u0e04\u0e33\u0e02\u0e2d\u0e40\u0e14\u0e34\u0e21\u0e21\u0e35\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e41\u0e19\u0e1a\u0e17\u0e49\u0e32\u0e22 \u0e27\u0e1e5 \u0e41\u0e25\u0e49\u0e27"));
					}
					vipDeduct = true;
				}
				// Sorted by application number and rider type. equalGreat jumps to the first row
				// at or after the key, so each check below must also confirm the application
				// number and prefix. Only the first matching rider per prefix is examined.
				XTempList tmpRop = new SelectHridYYMMCunderwrite().selectByApplicationNo(yymm, appno);
				tmpRop.start(0);
				tmpRop.addKey(new String[] {"applicationNo","riderType"});
				if ( tmpRop.equalGreat(appno+TC.TRAY) && tmpRop.get("applicationNo").compareTo(appno)==0) {
					if ( tmpRop.get("riderType").startsWith(TC.TRAY)) {
						riderAH = true;
						System.out.println("CHILD ="+childPolicy);
						String roomSP = UC.maxSPPlusSum(fproject, childPolicy,apRc.get("planCode"),M.addnum(lifeSum,ihst.get("smForRider")),age,payDate);
						if ( ihstm != null){
							// For a child policy, the mother's SP plus SP-plus caps the child's
							// room.
							String sp = M.addnum(ihstm.get("rdSplus"),ihstm.get("rdSp"));
							if ( M.cmps(roomSP,sp)>0 )
								roomSP=sp;
						}
						String roomEx = UC.getRoomExpense(tmpRop.get("riderType"));
						System.out.println("RDx = "+roomSP+" "+roomEx+" "+ihst.get("rdSplus"));
						if (!PlanType.isGratefulPlan(planCode)) {
							// Remaining room is the cap minus the SP-plus history, floored at 0,
							// then limited to what this rider type allows. A result of 0 means SP
							// cannot be bought at all.
							roomSP = M.subnum(roomSP,ihst.get("rdSplus"));
							if ( M.cmps(roomSP,"0")<0 ) roomSP="0";
							roomSP = UC.maxPossibleSP(tmpRop.get("riderType"),roomSP);
							if (M.cmps(roomSP,"0")==0)
								vMessage.add(MT.CANNOT_BUY_SP);
							else if (M.cmps(roomEx,roomSP)>0)
								vMessage.add( MT.SP_RIDER_OVERFLOW + " (Max = "+TC.TRAY+M.setlen(roomSP,4).substring(0,2)+")");
						}
						totalRoom = M.addnum(totalRoom,roomEx);
					}
				}

				System.out.println("C---ERROR SIZE:" + vMessage.size());

				if ( tmpRop.equalGreat(appno+"S") && tmpRop.get("applicationNo").compareTo(appno)==0 && tmpRop.get("riderType").startsWith("S")) {
					riderAH = true;
					haveSP80=true;
					System.out.println("CHILD ="+childPolicy+" || "+fproject+" || "+lifeSum +" || "+ihst.get("smForRider")) ;
					String roomSP;
					// GW16 uses a fixed cap of 15,000.
					if (apRc.get("planCode").compareTo("GW16") == 0)
						roomSP = "15000";
					else
						roomSP = UC.maxSPPlusSum(fproject, childPolicy,apRc.get("planCode"),M.addnum(lifeSum,ihst.get("smForRider")),age,payDate);
					System.out.println("UC mx - "+roomSP);
					if ( ihstm != null && M.cmps(roomSP,ihstm.get("rdSplus"))>0 )
						roomSP=ihstm.get("rdSplus");
					String roomEx = UC.getRoomExpense(tmpRop.get("riderType"));
					System.out.println("RDx = "+roomSP+" "+roomEx+" "+ihst.get("rdSplus"));
					if (!PlanType.isGratefulPlan(planCode)) {
						roomSP = M.subnum(roomSP,ihst.get("rdSplus"));
						roomSP = M.subnum(roomSP,ihst.get("rdSp"));
						if ( M.cmps(roomSP,"0")<0 ) roomSP="0";
						roomSP = UC.maxPossibleSP(tmpRop.get("riderType"),roomSP);
						System.out.println("maxRdSum = " + roomSP);
						// GW01 and GW02 never get these SP messages. Bank rider plans exit instead
						// of adding a message.
						if (M.cmps(roomSP,"0")==0) {
							if( planCode.compareTo("GW01")!=0 && planCode.compareTo("GW02")!=0) {
								if ( PlanType.isBankRiderPlan(planCode))
									Mrte.exit(MT.CANNOT_BUY_SP,SEND_TO_HEAD);
								else
									vMessage.add(MT.CANNOT_BUY_SP);
							}
						}
						else if (M.cmps(roomEx,roomSP)>0) {
							System.out.println("smForRider = "+ihst.get("smForRider"));
							if( planCode.compareTo("GW01")!=0 && planCode.compareTo("GW02")!=0) {
								if ( PlanType.isBankRiderPlan(planCode))
									Mrte.exit(MT.SOME_PROBLEM,SEND_TO_HEAD);
								else
									vMessage.add( MT.SP_RIDER_OVERFLOW + " (Max = "+"S"+M.setlen(roomSP,4).substring(0,2)+")");
							}
						}
					}
					totalRoom = M.addnum(totalRoom,roomEx);
				}

				boolean haveSPH = false;
				// SP2 rider of the bank channel
				if ( tmpRop.equalGreat(appno+"H") && tmpRop.get("applicationNo").compareTo(appno)==0 && RiderType.isSP2(tmpRop.get("riderType"))) {
					riderAH = true;
					haveSP80=true;
					System.out.println("CHILD ="+childPolicy+" || "+fproject+" || "+lifeSum +" || "+ihst.get("smForRider")) ;
					String roomSP = UC.maxSPPlusSum(fproject, childPolicy,apRc.get("planCode"),M.addnum(lifeSum,ihst.get("smForRider")),age,payDate);
					System.out.println("UC mx - "+roomSP);
					if ( ihstm != null && M.cmps(roomSP,ihstm.get("rdSplus"))>0 )
						roomSP=ihstm.get("rdSplus");
					String roomEx = UC.getRoomExpense(tmpRop.get("riderType"));
					System.out.println("RDx = "+roomSP+"  room="+roomEx+"  rdSplus="+ihst.get("rdSplus")+" "+ihst.get("rdSp"));
					if (!PlanType.isGratefulPlan(planCode)) {
						roomSP = M.subnum(roomSP,ihst.get("rdSplus"));
						roomSP = M.subnum(roomSP,ihst.get("rdSp"));
						if ( M.cmps(roomSP,"0")<0 ) roomSP="0";
						roomSP = UC.maxPossibleSP(tmpRop.get("riderType"),roomSP);
						System.out.println("maxRdSum SP2 = " + roomSP);
						if (M.cmps(roomSP,"0")==0) {
							if( planCode.compareTo("GW01")!=0 && planCode.compareTo("GW02")!=0) {
								if ( PlanType.isBankRiderPlan(planCode))
									Mrte.exit(MT.CANNOT_BUY_SP,SEND_TO_HEAD);
								else
									vMessage.add(MT.CANNOT_BUY_SP);
							}
						}
						else if (M.cmps(roomEx,roomSP)>0) {
							System.out.println("smForRider = "+ihst.get("smForRider"));
							if( planCode.compareTo("GW01")!=0 && planCode.compareTo("GW02")!=0) {
								if ( PlanType.isBankRiderPlan(planCode))
									Mrte.exit(MT.SOME_PROBLEM,SEND_TO_HEAD);
								else
									vMessage.add( MT.SP_RIDER_OVERFLOW + " (Max = "+"H"+M.setlen(roomSP,4).substring(0,2)+")");
							}
						}
					}
					totalRoom = M.addnum(totalRoom,roomEx);
					haveSPH = true;
				}

				boolean haveSPG =false;
				boolean d13tour = false;
				// travel riders may not be bought together with D01/D02 or the SR riders
				if (planCode.compareTo("WK")==0 || planCode.compareTo("WX20")==0 || planCode.compareTo("WY20")==0
					|| planCode.compareTo("WV20")==0) {
					String rdTr[] = new String[]{"D03","D11"};
					boolean chk = false;
					for ( int k=0;k<rdTr.length;k++) {
						if (tmpRop.equalGreat(appno+rdTr[k]) && tmpRop.get("applicationNo").compareTo(appno)==0 &&
							tmpRop.get("riderType").equals(rdTr[k]) ) {
								for (boolean more=tmpRop.first();more;more=tmpRop.next()) {
									if ( tmpRop.get("riderType").equals("D01") || tmpRop.get("riderType").equals("D02")
										|| tmpRop.get("riderType").equals(M.stou("\u0e2a\u0e231")) || tmpRop.get("riderType").equals(M.stou("\u0e2a\u0e232")) )
										chk = true;
								}
								if (chk ) {
									vMessage.add(MT.CANNOT_BUY_WITH_TR_SR);
									d13tour = true;
								}
						}
						if ( d13tour)
							break;
					}
				}

				System.out.println("totalRoom = "+ totalRoom);
				if ( tmpRop.equalGreat(appno+"G") && tmpRop.get("applicationNo").equals(appno) && tmpRop.get("riderType").startsWith("G")) {
					String ageMi = UC.riderPurchaseAge(0,tmpRop.get("riderType"),payDate);
					String ageMa = UC.riderPurchaseAge(1,tmpRop.get("riderType"),payDate);
					// These four types accept from age 00, and the message shows the lower bound
					// as one month.
					if ( (tmpRop.get("riderType").equals("G04") || tmpRop.get("riderType").equals("G06") || tmpRop.get("riderType").equals("G12") || tmpRop.get("riderType").equals("G13"))  ) ageMi = "00";
					boolean checkAge = UC.insuredAgeOK(planCode,age,apRc.get("birthDate"),apRc.get("effectiveDate"));
					System.out.println("checkAge = " + checkAge);
					if ( M.cmps(age,ageMi)<0 || M.cmps(age,ageMa)>0 || checkAge==false ) {
						if ( ageMi.equals("00") )
							vMessage.add( MT.UNACCEPT_INSURED_AGE+" ("+tmpRop.get("riderType")+" "+M.stou("1 \u0e40\u0e14\u0e37\u0e2d\u0e19")+"-"+M.edits(ageMa)+")");
						else 
							vMessage.add( MT.UNACCEPT_INSURED_AGE+" ("+tmpRop.get("riderType")+" "+M.edits(ageMi)+"-"+M.edits(ageMa)+")");
					}
					String roomSP;
					// When the age check fails, maxSPGold is asked with age "-1".
					if (!checkAge)	
						roomSP = UC.maxSPGold(tmpRop.get("riderType"),lifeSum,"-1");
					else 
						roomSP = UC.maxSPGold(tmpRop.get("riderType"),lifeSum,age);
					String roomEx = UC.getRoomExpense(tmpRop.get("riderType"));
					System.out.println("lifeSum="+lifeSum+"   maxSP_Gold="+roomSP+"   room expense="+roomEx);
					System.out.println("SP Gold ----- " + (ihst != null) );
					System.out.println("UC.maxSPGold " + lifeSum +" "+roomSP+"   "+M.setlen(roomSP,5));
					if (M.cmps(roomEx,roomSP)>0){
						System.out.println("MT.SP_GOLD_RIDER_OVERFLOW");
						// For codes above G10, the allowed room maps to a code: 2,000 gives G11
						// through 10,000 gives G15; any other value gives G00. Integer.parseInt
						// throws if roomSP is not a plain integer.
						if ( !tmpRop.get("riderType").equals("") && tmpRop.get("riderType").length()==3 && M.cmps(tmpRop.get("riderType").substring(1,3),"10")>0 ) {
							// rider code matching the allowed room expense
							String sp_Gold = "00" ;
							if ( Integer.parseInt(roomSP) == 2000 ){
								sp_Gold = "11";
							}else if ( Integer.parseInt(roomSP) == 4000 ){
								sp_Gold = "12";
							}else if ( Integer.parseInt(roomSP) == 6000 ){
								sp_Gold = "13";
							}else if ( Integer.parseInt(roomSP) == 8000){
								sp_Gold = "14";
							}else if ( Integer.parseInt(roomSP) == 10000 ){
								sp_Gold = "15";
							}
							vMessage.add(MT.SP_GOLD_RIDER_OVERFLOW+" ( Max = "+"G"+sp_Gold+" )");
						} else {
							vMessage.add(MT.SP_GOLD_RIDER_OVERFLOW+" ( Max = "+"G"+M.setlen(roomSP,5).substring(0,2)+" )");
						}
					}
					System.out.println("history SPG : "+ihst);
					if (ihst!=null) {
						System.out.println("history SPG :: "+ihst.get("rdSPG")+"  "+roomEx);
						// Under age 6, only one SP Gold is allowed per person. G12/G13 in that age
						// band share a 6,000 cap; otherwise the total cap is 10,000. WZ is exempt
						// from both caps.
						if ( M.cmps(ihst.get("rdSPG"),"0")>0 && M.cmps(age,"6")<0 ) 
							vMessage.add(M.stou("\u0e01\u0e18./\u0e04\u0e33\u0e02\u0e2d\u0e40\u0e14\u0e34\u0e21\u0e21\u0e35\u0e2a\u0e31\u0e0d\u0e0d\u0e32 \u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c \u0e41\u0e25\u0e49\u0e27 (\u0e2d\u0e32\u0e22\u0e38 1 \u0e40\u0e14\u0e37\u0e2d\u0e19 \u0e16\u0e36\u0e07 5 \u0e1b\u0e35 \u0e0b\u0e37\u0e49\u0e2d\u0e44\u0e14\u0e49\u0e04\u0e19\u0e25\u0e30 1 \u0e01\u0e18.)"));
						String sumSPG = M.addnum(ihst.get("rdSPG"),roomEx);
						System.out.println("sumSP : " + sumSPG);
						if(M.cmps(age,"6")<0 && (tmpRop.get("riderType").equals("G12") || tmpRop.get("riderType").equals("G13"))) {
							if ( M.cmps(sumSPG,"6000")>0 && planCode.compareTo("WZ")!=0)
								vMessage.add(MT.SUM_SP_GOLD_OVERFLOW_AGE_1M5Y);
						} else if ( M.cmps(sumSPG,"10000")>0) {
							if ( M.cmps(sumSPG,"10000")>0 && planCode.compareTo("WZ")!=0) {
								System.out.println("MT.SUM_SP_GOLD_OVERFLOW");
								vMessage.add(MT.SUM_SP_GOLD_OVERFLOW);
							}
						}
					}
					haveSPG = true;
				}
				// Under age 6, SP Gold may not be combined with SP2 or with the VIP deductible.
				if (haveSPG && haveSPH && M.cmps(age,"6")<0 ) 
					vMessage.add(M.stou("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e0b\u0e37\u0e49\u0e2d\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e2a\u0e38\u0e02\u0e20\u0e32\u0e1e(\u0e2a\u0e1e.) \u0e41\u0e25\u0e30\u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c \u0e43\u0e19\u0e09\u0e1a\u0e31\u0e1a\u0e40\u0e14\u0e35\u0e22\u0e27\u0e01\u0e31\u0e19\u0e44\u0e14\u0e49"));
				if ( haveSPG && vipDeduct && M.cmps(age,"6")<0 )
					vMessage.add(M.stou("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e0b\u0e37\u0e49\u0e2d\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e2a\u0e38\u0e02\u0e20\u0e32\u0e1e(\u0e2a\u0e1e.) \u0e41\u0e25\u0e30 \u0e27\u0e1e.\u0e41\u0e1a\u0e1a\u0e21\u0e35\u0e04\u0e27\u0e32\u0e21\u0e23\u0e31\u0e1a\u0e1c\u0e34\u0e14\u0e2a\u0e48\u0e27\u0e19\u0e41\u0e23\u0e01 \u0e43\u0e19\u0e09\u0e1a\u0e31\u0e1a\u0e40\u0e14\u0e35\u0e22\u0e27\u0e01\u0e31\u0e19\u0e44\u0e14\u0e49"));
				// child health rider
				if ( tmpRop.equalGreat(appno+"J0") && tmpRop.get("applicationNo").equals(appno) && RiderType.isSPJ(tmpRop.get("riderType"))) {
					String ageMi = UC.riderPurchaseAge(0,tmpRop.get("riderType"),payDate);
					String ageMa = UC.riderPurchaseAge(1,tmpRop.get("riderType"),payDate);
					boolean checkAge = UC.insuredAgeOK(planCode,age,apRc.get("birthDate"),apRc.get("effectiveDate"));
					System.out.println("checkAge = " + checkAge);
					if ( M.cmps(age,ageMi)<0 || M.cmps(age,ageMa)>0 || checkAge==false) {
						vMessage.add( MT.UNACCEPT_INSURED_AGE+" ("+tmpRop.get("riderType")+" "+M.stou("1 \u0e40\u0e14\u0e37\u0e2d\u0e19")+"-"+M.edits(ageMa)+")");
					}
					System.out.println("rider SPJ");
					System.out.println("rdSPJ : "+ihst.get("rdSPJ"));
					if (ihst.get("rdSPJ").equals("1")) 
						vMessage.add(M.stou("\u0e01\u0e18./\u0e04\u0e33\u0e02\u0e2d\u0e40\u0e14\u0e34\u0e21\u0e21\u0e35\u0e2a\u0e31\u0e0d\u0e0d\u0e32 \u0e2a\u0e1e.\u0e40\u0e14\u0e47\u0e01 \u0e41\u0e25\u0e49\u0e27 (\u0e0b\u0e37\u0e49\u0e2d\u0e44\u0e14\u0e49\u0e04\u0e19\u0e25\u0e30 1 \u0e01\u0e18.)"));
					if (haveSPG) 
						vMessage.add(M.stou("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e0b\u0e37\u0e49\u0e2d\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e2a\u0e38\u0e02\u0e20\u0e32\u0e1e(\u0e2a\u0e1e.\u0e40\u0e14\u0e47\u0e01) \u0e41\u0e25\u0e30\u0e2a\u0e1e.\u0e42\u0e01\u0e25\u0e14\u0e4c \u0e43\u0e19\u0e09\u0e1a\u0e31\u0e1a\u0e40\u0e14\u0e35\u0e22\u0e27\u0e01\u0e31\u0e19\u0e44\u0e14\u0e49"));
					if (M.cmps(lifeSum,"100000")<0) 
						vMessage.add("\u0e17\u0e38\u0e19\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e0b\u0e37\u0e49\u0e2d\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e2a\u0e38\u0e02\u0e20\u0e32\u0e1e(\u0e2a\u0e1e.\u0e40\u0e14\u0e47\u0e01)\u0e44\u0e14\u0e49 (\u0e02\u0e31\u0e49\u0e19\u0e15\u0e48\u0e33 100,000)");
				}

				Record ropAcc = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno, TC.BASIN+"01");
				if ( ropAcc == null )
					ropAcc = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno, TC.BASIN+"02");
				// Occupation codes 26 and 27 may not take accident riders A01/A02.
				if ( ropAcc != null && (apRc.get("occCode").compareTo("26") == 0 || apRc.get("occCode").compareTo("27") == 0))
					vMessage.add(MT.CANNOT_OCC_ACCIDENT);

				System.out.println("totalRoom : "+totalRoom+" : "+lifeSum+" : "+ihst.get("smForRider")+" : "+planCode+" "+fproject);
				System.out.println("D---ERROR SIZE:" + vMessage.size()+ " payDate - "+apRc.get("payDate"));
				// The branch room limit covers every room expense added to totalRoom above. Only
				// GW01 and GW02 are exempt.
				String r = UC.maxRoomExpenseForBranch(fproject,planCode,M.addnum(lifeSum,ihst.get("smForRider")),age,payDate);
				System.out.println("MaxRoomExpens = "+r+" TotalRoom:"+totalRoom);
				if (M.cmps(totalRoom,r)>0 && planCode.compareTo("GW01")!=0 && planCode.compareTo("GW02")!=0)
					Mrte.exit(MT.SP_VIP_OVER_IN_BRANCH + "("+ M.edits(totalRoom) +" > "+ M.edits(r)+")",SEND_TO_HEAD);

				// A child SN sum may not exceed the mother's SN sum.
				if (planCode.compareTo("SN")==0 && childPolicy == true && M.cmps(lifeSum,ihstm.get("smSN"))>0)
					Mrte.exit(MT.TOO_HIGH_SUM+"( Max = "+M.edits(ihstm.get("smSN"))+")",SEND_TO_HEAD);
				if (UC.isYouth(planCode,age) && planCode.compareTo("SN")!=0)
				{
					String ypMax = UC.maxYouth(planCode);
					if ( planCode.compareTo("WS")!=0 && planCode.compareTo("WT")!=0 )
					{
						// Youth limits for plans other than WS/WT apply only up to the cut-off
						// date, and they leave out the WST history. WS/WT are always checked
						// against the WST history.
						if (M.cmps(apRc.get("payDate"),"25570217") <= 0)
						{
							String withoutYouth = M.subnum(ihst.get("smInsured"),ihst.get("smWST"));
							String insWithoutYouth = M.subnum(insSum,ihst.get("smWST"));
							checkValue(insWithoutYouth,withoutYouth,ypMax,MT.TOTAL_SUM_OVER_INSURED);
						}
					} 
					else
					{
						checkValue(lifeSum,ihst.get("smWST"),ypMax,MT.TOTAL_SUM_OVER_INSURED);
					}
				}

				System.out.println("1---ERROR SIZE:" + vMessage.size());
				String sCancer = "0";
				if (PlanType.isCancer(planCode)) {
					String chkCancerR[] = new String[] {"C00","C01","C02","C11","C12","C04","C05","C07","C13","C14"};
					for ( int k=0;k<chkCancerR.length;k++)
					{
						Record chkCancerTmp = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,chkCancerR[k]);
						if ( chkCancerTmp!=null )
							sCancer = M.addnum(sCancer,chkCancerTmp.get("sum"));
					}
					checkValue(sCancer,ihst.get("smCancer"),"1000000",MT.TOO_HIGH_SUM_CANCER);
				}
				System.out.println("2---ERROR SIZE:" + vMessage.size());
				if (PlanType.isEasySenior(planCode)){
					String cacu = ihst.get("smEasySenior");
					checkValue(lifeSum,cacu,"300000",MT.TOTAL_SUM_OVER_INSURED);
				} else if ( planCode.startsWith("Y")){
					String sum1 = ihst.get("smWhl");
					checkValue(lifeSum,sum1,"500000",MT.TOTAL_SUM_OVER_INSURED);
				}
				if (planCode.compareTo("NE")==0){
					String sum1 = ihst.get("smNE");
					checkValue(lifeSum,sum1,"50000",MT.TOO_HIGH_SUM);
				}

				System.out.println("3---ERROR SIZE:" + vMessage.size());
				System.out.println("smGI32 = "+ihst.get("smGI32")+" MAX = "+"200000");
				if (planCode.compareTo("GI05")==0 ) {
					String sum1 = ihst.get("smGI05");
					checkValue(lifeSum,sum1,"500000",MT.TOO_HIGH_SUM);
				}
				if (planCode.compareTo("GE03")==0 ) {
					String sum1 = ihst.get("smGE03");
					checkValue(lifeSum,sum1,"500000",MT.TOO_HIGH_SUM);
				}
				if (planCode.compareTo("GE04")==0 ) {
					String sum1 = ihst.get("smGE04");
					checkValue(lifeSum,sum1,"200000",MT.TOO_HIGH_SUM);
				}
				if (planCode.compareTo("TS")==0  || planCode.compareTo("TS1")==0 ) {
					String sum1 = ihst.get("smTS");
					checkValue(lifeSum,sum1,"600000",MT.TOO_HIGH_SUM);
				}
				if(PlanType.isIslamPlan(planCode)){
					String sum1 = ihst.get("smIslam");
					String maxSum = UC.maxIslam(planCode,payDate);
					checkValue(lifeSum,sum1,maxSum,MT.TOO_HIGH_SUM);
				}
				if (PlanType.isIslam799(planCode)){
					String sumtotal1 = ihst.get("smGIOIslam");
					checkValue(lifeSum,sumtotal1,"10000000",MT.TOO_HIGH_SUM);
				}
				if (PlanType.isSoldierPlan(planCode)){
					System.out.println("CheckForRegion Soldier PLAN --- ");
					String maxSum = UC.maxSoldierSum(apRc.get("occCode"),apRc.get("preName"),lifeSum,payDate);
					String sum1 = ihst.get("smSoldier");
					checkValue(lifeSum,sum1,maxSum,MT.TOO_HIGH_SUM);
					// soldier occupation and military title must go together
					if (apRc.get("occCode").equals(OccupationID.SOLDIER)){
						// Soldier plans: the occupation and the military title must agree in both
						// directions. The second exit runs only if the first one returns.
						if (!(Prename.isSoldier(apRc.get("preName")) || Prename.isNonCommissionedOfficer(apRc.get("preName")) || Prename.isCommissionedOfficer(apRc.get("preName")))){
							Mrte.exit(MT.RELATION_SOLDIER,SEND_TO_HEAD);
							Mrte.exit(MT.DOC_SOLDIER,SEND_TO_HEAD);
						}
					}else{
						if ((Prename.isSoldier(apRc.get("preName")) || Prename.isNonCommissionedOfficer(apRc.get("preName")) || Prename.isCommissionedOfficer(apRc.get("preName")))){
							Mrte.exit(MT.RELATION_SOLDIER,SEND_TO_HEAD);
							Mrte.exit(MT.DOC_SOLDIER,SEND_TO_HEAD);
						}
					}
				}

				// A true result from the temp-receipt check sends the case to head office.
				boolean chkTR = (Boolean)CF.getPassageResult("rte.bl.claim.claim.","CheckTempReceipt",new String[] {apRc.get("idNo"),apRc.get("tempRpNo")});
				System.out.println("chkTR : "+ chkTR);
				if (chkTR)
					Mrte.exit(MT.DOC_TR,SEND_TO_HEAD);

				System.out.println("4---ERROR SIZE:" + vMessage.size()+" "+iproject);

				AccCondition acc = new AccCondition(planCode,age,payDate, M.addnum(lifeSum,ihst.get("smLife")),iproject,apRc.get("occCode"),apRc.get("lifeSum"));
				// Eight accident slots are filled from history and from this application. Slot 6
				// also stops the case when its total exceeds the rule maximum.
				for ( int kx=0;kx<8;kx++) {
					acc.setSum(kx,getHistory(kx,ihst),getNewPurchase(kx,appno));
					if (kx == 6) {
						System.out.println("A03 Condition -"+acc.getNewSum(kx)+" "+acc.getOldSum(kx)+" "+acc.getMaxByRule(kx));
						checkValue(acc.getNewSum(kx),acc.getOldSum(kx),acc.getMaxByRule(kx),MT.TOTAL_RIDER+M.stou(" \u0e2d\u0e1a\u0e38\u0e15\u0e34\u0e40\u0e2b\u0e15\u0e38 3 "));

						if (M.cmps(M.addnum(acc.getNewSum(kx),acc.getOldSum(kx)),acc.getMaxByRule(kx)) > 0)
							Mrte.exit(MT.ACC_SUM_OVER+" "+M.stou("\u0e2d\u0e38\u0e1a\u0e31\u0e15\u0e34\u0e40\u0e2b\u0e15\u0e383"),SEND_TO_HEAD);
					}
				}
				// Must run after every slot is filled, because validity and the adjusted maxima
				// depend on it. WZ skips the adjusted maxima.
				acc.checkAccCondition();
				for (int k=0;k<8;k++) {
					if ( !acc.isValidRider(k) && planCode.compareTo("WZ")!=0)
						checkValue(acc.getNewSum(k),acc.getOldSum(k),acc.getMaxAdjusted(k),MT.TOTAL_RIDER+" "+acc.getRiderName(k));
				}
				// Slot 2 is capped at 2,000,000 up to the cut-off date and at 3,000,000 after it.
				if (M.cmps(apRc.get("payDate"),"25570901")<=0){
					checkValue(acc.getNewSum(2),acc.getOldSum(2),"2000000",MT.ACC_SUM_OVER);
				} else {
					checkValue(acc.getNewSum(2),acc.getOldSum(2),"3000000",MT.ACC_SUM_OVER);
				}

				if (PlanType.isBankRiderPlan(planCode))
				{
					System.out.println("---isBankRiderPlan---");
					String accSum1 = "0"; 
					String accSum2 = "0";
					Record acc1 = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno, TC.BASIN+"01");
					if ( acc1!=null ){
						String accMaxByPlan1;
						// From the cut-off date on, the "New" limit methods also take the
						// occupation code.
						if (M.cmps(apRc.get("payDate"),"25601001") < 0 )
							accMaxByPlan1 = UC.maxAcc1Sum(iproject,payDate,planCode,apRc.get("insureAge"),apRc.get("lifeSum"));
						else
							accMaxByPlan1 = UC.maxAcc1SumNew(iproject,payDate,planCode,apRc.get("insureAge"),apRc.get("lifeSum"),apRc.get("occCode"));
						System.out.println("ACC 1 "+acc1.get("sum")+" "+accMaxByPlan1);
						if ( M.cmps(acc1.get("sum"),accMaxByPlan1)>0 )
							Mrte.exit(MT.ACC_SUM_OVER+" "+M.stou("\u0e2d01"),SEND_TO_HEAD);
						accSum1=acc1.get("sum");
					}

					Record acc2 = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno, TC.BASIN+"02");
					if ( acc2!=null ){
						String accMaxByPlan2;
						if(M.cmps(apRc.get("payDate"),"25601001")<0)
							accMaxByPlan2 = UC.maxAcc2Sum(iproject,payDate,planCode,apRc.get("insureAge"),apRc.get("lifeSum"));
						else
							accMaxByPlan2 = UC.maxAcc2SumNew(iproject,payDate,planCode,apRc.get("insureAge"),apRc.get("lifeSum"),apRc.get("occCode"));
						System.out.println("ACC 2 "+acc2.get("sum")+" "+accMaxByPlan2);
						if ( M.cmps(acc2.get("sum"),accMaxByPlan2)>0 )
							Mrte.exit(MT.ACC_SUM_OVER,SEND_TO_HEAD);
						accSum2=acc2.get("sum");
					}

					String accTotal = M.addnum(accSum1,accSum2);
					if ( M.cmps(accTotal,"0")>0 ){
						String accMaxByOcc;
						if (M.cmps(apRc.get("payDate"),"25601001")< 0 )
							accMaxByOcc  = UC.maxAccidentSum(iproject,payDate,apRc.get("planCode"),apRc.get("insureAge"),apRc.get("lifeSum"));
						else
							accMaxByOcc  = UC.maxAccidentSumNew(iproject,payDate,apRc.get("planCode"),apRc.get("insureAge"),apRc.get("lifeSum"),apRc.get("occCode"));
						System.out.println("ACC Total "+accTotal+" "+accMaxByOcc);
						if ( M.cmps(accTotal,accMaxByOcc)>0 )
							Mrte.exit(MT.ACC_SUM_OVER,SEND_TO_HEAD);
					}

					String acc00="";
					Record ap7 = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.BASIN+TC.TRAY+"7");
					if ( ap7 != null) {
						String max = UC.maxTotalNewAccidentSum(age,apRc.get("occCode"));
						if (planCode.compareTo("GW12")==0 || planCode.compareTo("GW15")==0){
							System.out.println("---AP7--- "+ap7.get("sum"));
							String total = M.addnum(acc00,M.multiply(ap7.get("sum"),"2",0));
							total = M.addnum(total,accSum1);
							total = M.addnum(total,accSum2);
							total = M.addnum(total,M.multiply(ihst.get("rdAp7"),"2",0));
							if (M.cmps(accTotal,max )>0 )
								Mrte.exit(MT.ACC_SUM_OVER,SEND_TO_HEAD);
						}
					}
					Record kj01 = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.BELL+TC.DISH+"1");
					if ( kj01!= null){
						String maxKJ1 = UC.maxKj1Sum(iproject, payDate, apRc.get("planCode"), apRc.get("insureAge"), apRc.get("lifeSum"), accSum1);
						if ( M.cmps(kj01.get("sum"),maxKJ1)>0 )
							Mrte.exit(MT.KJ_SUM_OVER,SEND_TO_HEAD);
						// KJ may be below its ACC sum only when it sits exactly at its own
						// maximum.
						if (  ((M.cmps(kj01.get("sum"),accSum1)<0) && M.cmps(kj01.get("sum"),maxKJ1)!=0))
							Mrte.exit(MT.KJ1_NOT_EQUAL_TO_ACC1,SEND_TO_HEAD);
					}
					Record kj02 = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.BELL+TC.DISH+"2");
					if ( kj02!= null){
						String maxKJ2 = UC.maxKj2Sum(iproject, payDate, apRc.get("planCode"), apRc.get("insureAge"), apRc.get("lifeSum"), accSum2);
						if ( M.cmps(kj02.get("sum"),maxKJ2)>0 )
							Mrte.exit(MT.KJ_SUM_OVER,SEND_TO_HEAD);
						if (  (M.cmps(kj02.get("sum"),accSum2)<0 && M.cmps(kj02.get("sum"),maxKJ2)!=0))
							Mrte.exit(MT.KJ2_NOT_EQUAL_TO_ACC2,SEND_TO_HEAD);
					}
				}
				// soldier riders
				Record trS12 = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.SOLDIER+TC.BOAT+"2");
				// Soldier riders are checked only when the history already holds Tr2 (or, for some
				// of them, Tr3). They are checked against the Tr2 cap and, when there is Tr3
				// history, against the combined cap.
				if ((M.cmps(ihst.get("rdTr2"),"0")>0) && (trS12!=null)){
					System.out.println("in--------------  1");
					String maxTR2 = UC.maxTotalTr2();
					checkValue(trS12.get("sum"),ihst.get("rdTr2"),maxTR2,MT.TOTAL_RIDER+" "+RiderName.abTr2);
					if ( M.cmps(ihst.get("rdTr3"),"0") >0){
						String maxTR3 = UC.maxTotalTr();
						checkValue(trS12.get("sum"),M.addnum(ihst.get("rdTr2"),ihst.get("rdTr3")),maxTR3,MT.TOTAL_RIDER+" "+RiderName.abTr);
					}
				}
				Record trS10_1 = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.SOLDIER+"11");
				if ((M.cmps(ihst.get("rdTr2"),"0")>0) && (trS10_1!=null)){
					System.out.println("in--------------  2");
					String maxTR10_1_2 = UC.maxTotalTr2();
					checkValue(trS10_1.get("sum"),ihst.get("rdTr2"),maxTR10_1_2,MT.TOTAL_RIDER+" "+RiderName.abTr2);
					if ( M.cmps(ihst.get("rdTr3"),"0") >0){
						String maxTR10_1_3 = UC.maxTotalTr();
						checkValue(trS10_1.get("sum"),M.addnum(ihst.get("rdTr2"),ihst.get("rdTr3")),maxTR10_1_3,MT.TOTAL_RIDER+" "+RiderName.abTr);
					}
				}

				Record trS10_3 = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.SOLDIER+TC.BOAT+"3");
				if ((M.cmps(ihst.get("rdTr2"),"0") >0 || M.cmps(ihst.get("rdTr3"),"0") >0 ) && (trS10_3!=null)){
					System.out.println("in--------------  3");
					String maxTR10_3 = UC.maxTotalTr();
					checkValue(trS10_3.get("sum"),M.addnum(ihst.get("rdTr2"),ihst.get("rdTr3")),maxTR10_3,MT.TOTAL_RIDER+" "+RiderName.abTr);
				}

				Record trS10_4 = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.SOLDIER+"44");
				if ((M.cmps(ihst.get("rdTr2"),"0") >0 || M.cmps(ihst.get("rdTr3"),"0") >0) && (trS10_4!=null)){
					System.out.println("in--------------  4");
					String maxTR10_4 = UC.maxTotalTr();
					checkValue(trS10_4.get("sum"),M.addnum(ihst.get("rdTr2"),ihst.get("rdTr3")),maxTR10_4,MT.TOTAL_RIDER+" "+RiderName.abTr);
				}

				// TR WCI
				Record trWCI = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"D11");
				if((M.cmps(ihst.get("rdTrWCI"),"0")>0) && (trWCI!=null)){
					System.out.println("in--------------  5 TrWCI = "+ihst.get("rdTrWCI"));
					String maxTRWCI = UC.maxTotalTrWCI(age);
					checkValue(trWCI.get("sum"),ihst.get("rdTrWCI"),maxTRWCI,MT.TOTAL_RIDER+" "+RiderName.rTRWCI);
				}
				System.out.println("rdTr2="+ihst.get("rdTr2")+"  rdTr3="+ihst.get("rdTr3"));          
				XTempList tmpTr = new SelectHridYYMMCunderwrite().selectByApplicationNo(yymm, appno);
				tmpTr.start(0);
				tmpTr.addKey(new String[] {"applicationNo","riderType"});
				// Only the first "D" rider row is examined, for both the TR and TR3 checks.
				if ( tmpTr.equalGreat(appno+"D") && tmpTr.get("applicationNo").equals(appno) && RiderType.isTr(tmpTr.get("riderType"))) {
					System.out.println("RIDER TR11 : "+ tmpTr.get("riderType")+" "+tmpTr.get("sum"));
					String total = M.addnum(ihst.get("rdTr2"),tmpTr.get("sum"));
					if ( M.cmps(total,UC.maxTotalTr2()) >0 )
						checkValue2(tmpTr.get("sum"),total,UC.maxTotalTr2(),MT.TOTAL_RIDER,null);

					total = M.addnum(tmpTr.get("sum"),M.addnum(ihst.get("rdTr2"),ihst.get("rdTr3")));
					System.out.println("total sum+tr2+tr3 : "+ total);
					if ( M.cmps(ihst.get("rdTr3"),"0") >0){
						if ( M.cmps(total,UC.maxTotalTr3()) >0 )
							checkValue2(tmpTr.get("sum"),total,UC.maxTotalTr3(),MT.TOTAL_RIDER,null);
					}
				}
				if ( tmpTr.equalGreat(appno+"D") && tmpTr.get("applicationNo").equals(appno) && RiderType.isTr3(tmpTr.get("riderType"))) {
					System.out.println("RIDER TR44 : "+ tmpTr.get("riderType") +" "+ tmpTr.get("sum"));
					String total1 = M.addnum(tmpTr.get("sum"),M.addnum(ihst.get("rdTr2"),ihst.get("rdTr3")));
					System.out.println("total sum+tr2+tr3 : "+ total1+"   maxTotalTr3="+UC.maxTotalTr3());
					if ( M.cmps(total1,UC.maxTotalTr3()) >0 )
						checkValue2(tmpTr.get("sum"),total1,UC.maxTotalTr3(),MT.TOTAL_RIDER+" "+RiderName.abTr,null);
				}
				System.out.println("7---ERROR SIZE:" + vMessage.size());
				System.out.println("");
				System.out.println("Check VIP6");
				String allVp = ihst.get("rdVip");
				System.out.println("allVp:"+allVp);
				Record vipOld = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"1");
				if (vipOld == null)
					vipOld = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"2");
				if (vipOld == null)
					vipOld = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"3");
				if (vipOld == null)
					vipOld = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,M.stou("\u0e2701"));
				if (vipOld == null)
					vipOld = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,M.stou("\u0e2702"));
				if (vipOld == null)
					this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,M.stou("\u0e2703"));

				// The first VIP type found in this order is taken as the new VIP rider.
				Record vipNew = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"1");
				if (vipNew == null)
					vipNew = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"2");
				if (vipNew == null)
					vipNew = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"3");
				if (vipNew == null)
					vipNew = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"4");
				if (vipNew == null)
					vipNew = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"6");
				if (vipNew == null)
					vipNew = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"7");
				if (vipNew == null)
					vipNew = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.RING+TC.TRAY+"8");
				if (vipNew == null)
					vipNew = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,M.stou("\u0e2701"));
				if (vipNew == null)
					vipNew = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,M.stou("\u0e2702"));
				if (vipNew == null)
					vipNew = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,M.stou("\u0e2703"));
				if (vipNew != null)
					allVp = M.addnum(allVp,UC.getRoomExpense(vipNew.get("riderType")));
				System.out.println("allVp"+allVp);
				// The VIP cap counts the history plus the new room. The message shows the cap left
				// after the history.
				if (M.cmps(ihst.get("rdVip"),"0")>0 && vipNew != null) {
					String tVip = M.addnum(ihst.get("rdVip"),rdRoom);
					String currentVP = lifeSum;
					String cRoom = tVip;
					System.out.println("A insured.get('rdVip')="+ihst.get("rdVip")+"  totalVip="+rdRoom+"  tVip="+tVip);
					System.out.println("insured.get('smForRider')="+ihst.get("smForRider")+"  "+currentVP);
					String sumForRoom = M.addnum(currentVP,ihst.get("smForRider"));
					String mRoom;
					if (planCode.compareTo("GW16") == 0)
						mRoom = "10000";
					else
						mRoom = UC.maxVipRoomExpense(payDate,planCode,age,sumForRoom,vipNew.get("riderType"),tproject);
					System.out.println("Project TT - "+iproject+" "+mRoom+" "+currentVP+" "+cRoom);
					System.out.println("           - cRoom="+cRoom+"  mRoom="+mRoom);
					if (M.cmps(cRoom,mRoom)>0) {
						System.out.println("VP_RIDER_OVERFLOW "+UC.getVipType(mRoom));
						String maxVip = M.subnum(mRoom,ihst.get("rdVip"));
						vMessage.add(MT.VP_RIDER_OVERFLOW+" (Max = "+UC.getVipType(maxVip)+")");
					}
				}
				String allSP = M.addnum(ihst.get("rdSp"),ihst.get("rdSplus"));
				System.out.println("rpSP:"+ihst.get("rdSp"));
				System.out.println("rpSplus:"+ihst.get("rdSplus"));
				System.out.println("allSP:"+allSP);
				System.out.println("TC.TRAY:"+TC.TRAY+"  "+allVp);
				// accident riders bought on this application (AP7 counts double)
				String newAdb = "";
				System.out.println("rdTr2="+ihst.get("rdTr2")+"  rdTr3="+ihst.get("rdTr3"));
				// New accident total: A01 and A02 count once, AP7 counts twice, and AP8 counts
				// once. For example, A01 100,000 plus AP7 50,000 gives 200,000.
				for (boolean more=tmpTr.first();more;more=tmpTr.next()) {
					System.out.println("-----"+tmpTr.get("riderType")+" "+tmpTr.get("sum"));
					String rt = tmpTr.get("riderType").trim();
					if (rt.compareTo(TC.BASIN+"01")!=0) {
						if (rt.compareTo(TC.BASIN+"02")==0)
							newAdb = M.addnum(newAdb,tmpTr.get("sum"));
					} else
						newAdb = M.addnum(newAdb,tmpTr.get("sum"));
					if (rt.compareTo(TC.BASIN+TC.TRAY+"7")==0)
						newAdb = M.addnum(newAdb,M.multiply(tmpTr.get("sum"),"2",0));
					if (rt.compareTo(TC.BASIN+TC.TRAY+"8")==0)
						newAdb = M.addnum(newAdb,tmpTr.get("sum"));
				}
				String maxADBSum = UC.maxTotalNewAccidentSum(age,apRc.get("occCode"));
				System.out.println("---ADB === new "+newAdb+" "+(vipNew == null ? "0" : vipNew.get("sum"))+" "+acc.getNewSum(2)+" maxADBSum "+maxADBSum);
				System.out.println("ADB old === "+ihst.get("rdAcc1")+" "+ihst.get("rdAcc2")+" "+ihst.get("rdAp"));
				// The history totals count rdAp7 twice, the same as new AP7.
				String totalADBSum = M.addnum(M.addnum(M.addnum(M.addnum(M.addnum("0",newAdb),ihst.get("rdAcc1")),ihst.get("rdAcc2")),ihst.get("rdAp")),M.multiply(ihst.get("rdAp7"),"2",0));
				String oldADBSum = M.addnum(M.addnum(M.addnum(M.addnum("",ihst.get("rdAcc1")),ihst.get("rdAcc2")),ihst.get("rdAp")),M.multiply(ihst.get("rdAp7"),"2",0));
				M.addnum(M.addnum("",vipNew == null ? "0" : vipNew.get("sum")),acc.getNewSum(2));
				// The total accident cap applies only from the cut-off date on.
				if (M.cmps(apRc.get("payDate"),"25601001") >= 0) {
					System.out.println("totalADBSum ---  "+totalADBSum+" "+maxADBSum);
					if (M.cmps(totalADBSum,maxADBSum) > 0)
						checkValue(newAdb,oldADBSum,maxADBSum,MT.TOTAL_RIDER_ADB);
				}
				// False only when the history has VIP but no SP. In that case GW01, GW02 and GW16
				// are spared the combined message below.
				boolean showVipSpOver = !(M.itis(allSP,'0') && !M.itis(ihst.get("rdVip"),'0'));
				boolean newSP = false;
				if ( tmpTr.equalGreat(appno+TC.TRAY) && tmpTr.get("applicationNo").compareTo(appno)==0) {
					if (tmpTr.get("riderType").startsWith(TC.TRAY)) {
						newSP = true;
						if (!PlanType.isGratefulPlan(planCode))
							allSP = M.addnum(allSP,UC.getRoomExpense(tmpTr.get("riderType")));
					}
				}
				if ( tmpTr.equalGreat(appno+"H") && tmpTr.get("applicationNo").compareTo(appno)==0 && RiderType.isSP2(tmpTr.get("riderType"))) {
					newSP = true;
					if (!PlanType.isGratefulPlan(planCode))
						allSP = M.addnum(allSP,UC.getRoomExpense(tmpTr.get("riderType")));
				}
				if ( tmpTr.equalGreat(appno+"S") && tmpTr.get("applicationNo").compareTo(appno)==0 && RiderType.isBankS80(tmpTr.get("riderType"),payDate)) {
					newSP = true;
					if (!PlanType.isGratefulPlan(planCode))
						allSP = M.addnum(allSP,UC.getRoomExpense(tmpTr.get("riderType")));
				}
				boolean haveRP = M.cmps(rdRP,"0")>0;
				boolean haveRPG = M.cmps(rdRPG,"0")>0;
				// Runs only when both RP and RPG exist; grateful plans skip it. It mirrors the
				// single-rider rule: over the plan cap it checks the branch cap, and stops at or
				// above it.
				if (haveRP && haveRPG && !PlanType.isGratefulPlan(planCode)) {
					String maxRdSum = UC.maxRpSum(fproject, childPolicy, planCode,age,M.addnum(lifeSum,ihst.get("smLife")),ihst.get("smInsured"), payDate ,false);
					System.out.println("Check RP+RPG >>>  allRP="+rdRP+"  allRPG="+rdRPG+"  maxRdSum="+maxRdSum);
					System.out.println("             >>>   rdRP="+ihst.get("rdRp")+"   rdRPG="+ihst.get("rdRpG")+"  maxRdSum="+maxRdSum);
					System.out.println("             >>>   lifeSum="+lifeSum+"   smLife="+ihst.get("smLife"));
					if (M.cmps(M.addnum(rdRP,rdRPG),maxRdSum)>0) {
						String grdP = M.addnum(ihst.get("rdRp"),ihst.get("rdRpG"));
						if (checkValue2(rdRPall,grdP,maxRdSum,MT.TOTAL_RP_RPG_OVER,null)) {
							String maxPB = UC.maxRpSumForBranch(M.addnum(lifeSum,ihst.get("smLife")),age);
							System.out.println("MAX BRANCH : " + maxPB);
							if (M.cmps(M.addnum(rdRP,rdRPG),maxPB)>=0)
								Mrte.exit(MT.RP_RPG_OVER_IN_BRANCH + " ("+ M.edits(maxPB)+")",SEND_TO_HEAD);
						}
					}
				}
				boolean haveVP = M.cmps(allVp,"0")>0;
				boolean haveSP = M.cmps(ihst.get("rdSp"),"0")>0;
				boolean haveSPPlus = newSP || M.cmps(ihst.get("rdSplus"),"0")>0 || M.cmps(ihst.get("rdSp"),"0")>0;
				System.out.println("haveVP="+haveVP+"  "+haveSP+" "+haveSPPlus);
				boolean checkVipSp = haveVP && (haveSP || haveSPPlus);
				System.out.println("haveVP="+haveVP+"  "+checkVipSp);
				// total room expense of VIP and SP riders
				if (!PlanType.isGratefulPlan(planCode) && checkVipSp) {
					String sumVip = UC.sumForVIP(planCode,lifeSum,age);
					String maxRoom = UC.maxRoomExpense(fproject,planCode,M.addnum(sumVip,ihst.get("smForVIP")),age,payDate);
					System.out.println("haveVP="+haveVP+"  "+checkVipSp+"========Goto Check");
					if (M.cmps(payDate,"25531001")>=0) {
						String currentVP = lifeSum;
						System.out.println("PlanCode="+planCode+"  "+checkVipSp+" currentVP:"+currentVP);
						maxRoom = UC.maxRoomExpense(fproject,planCode,M.addnum(currentVP,ihst.get("smForRider")),age,payDate);
						System.out.println("projectNo="+fproject+"  planCode="+planCode+"  "+M.addnum(currentVP,ihst.get("smForRider"))+"  age="+age);
					}
					System.out.println("Project ZZ - "+iproject+" "+maxRoom+" "+M.addnum(allVp,allSP));
					if (M.cmps(maxRoom,M.addnum(allVp,allSP))<0) {
						System.out.println("=====Add Error===="+planCode+" isBankRiderPlan:"+PlanType.isBankRiderPlan(planCode));
						if (PlanType.isBankRiderPlan(planCode))
							Mrte.exit(MT.TOTAL_VIP_SP_OVER,SEND_TO_HEAD);
						System.out.println("=====Add Error===="+planCode);
						// && binds before ||, so the message is skipped only for GW01, GW02 and
						// GW16 when showVipSpOver is false.
						if (planCode.compareTo("GW01")!=0 && planCode.compareTo("GW02")!=0
							&& planCode.compareTo("GW16")!=0 || showVipSpOver)
							vMessage.add(MT.TOTAL_VIP_SP_OVER+" ("+M.edits(M.addnum(allVp,allSP))+" > "+M.edits(maxRoom)+")");
						System.out.println("=====Have ERROR===="+vMessage.size());
					}
				} else {
					System.out.println("8---ERROR SIZE:" + vMessage.size());
				}
				if (!vMessage.contains(MT.TOTAL_VIP_SP_OVER)) {
					System.out.println("Have ---ERROR SIZE:" + vMessage.size());
					// With Gsp history, VIP plus SP plus Gsp may not exceed 6,500.
					if (M.cmps(ihst.get("rdGsp"),"0")>0) {
						String sumGsp = M.addnum(ihst.get("rdGsp"),M.addnum(allVp,allSP));
						if (M.cmps(sumGsp,"6500")>0)
							vMessage.add(MT.TOTAL_VIP_SP_OVER+"("+M.edits(sumGsp)+" > "+M.edits("6500")+")");
					}
				}
				if (PlanType.isGratefulPlan(planCode) || planCode.compareTo("TR")==0 || planCode.compareTo("TR1")==0
					|| planCode.compareTo("TR2")==0 || planCode.compareTo("TU")==0
					|| planCode.compareTo("TU1")==0 || M.cmps(ihst.get("rdGrp"),"0")>0) {
					Record rpGrp = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,TC.BOAT+TC.TRAY);
					if (rpGrp != null) {
						// The 3,000 branch cap is checked only when the 4,000 check returns false.
						if (!checkValue(rpGrp.get("sum"),M.addnum(ihst.get("rdRp"),ihst.get("rdGrp")),"4000",MT.RP_RIDER_OVERFLOW))
							checkValue(rpGrp.get("sum"),M.addnum(ihst.get("rdRp"),ihst.get("rdGrp")),"3000",
								M.stou("\u0e17\u0e38\u0e19\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19 \u0e23\u0e1e. \u0e40\u0e01\u0e34\u0e19\u0e2d\u0e33\u0e19\u0e32\u0e08\u0e2a\u0e32\u0e02\u0e32"));
					}
				}

				// The medical sum is the new medical sum plus the chosen history field. Savings
				// plans replace it with the life sum plus their own savings history.
				String others = M.addnum(medSum,ihst.get(medField));
				System.out.println("medSum:"+medSum);		
				System.out.println("medField:"+ihst.get(medField));		
				System.out.println("smMed:"+others);		

				String valuePlusSum = M.addnum(medSum,ihst.get("smValuePlus"));
				if (planCode.compareTo("EH")==0 || planCode.compareTo("EV")==0 || planCode.compareTo("BEV")==0)
					others = M.addnum(lifeSum,ihst.get("savingPlan1"));
				else if (planCode.compareTo("EI")==0 || planCode.compareTo("EU")==0)
					others = M.addnum(lifeSum,ihst.get("savingPlan2"));
				System.out.println("paydate:"+payDate);
				System.out.println("iproject:"+iproject);
				boolean medReq = MedicalCondition.checkMedical(planCode,age,"",others ,payDate,iproject);
				boolean valuePlusFound = false;
				System.out.println("9---ERROR SIZE:"+vMessage.size()+" medReq:"+medReq);
				if ( medReq )
				{
					System.out.println("Before MedicalCondition.exemptMedical");					
					// A required medical exam is waived by the plan exemption. For Value Plus, it
					// is also waived when the total is at most 500,000 and a Value Plus record
					// exists for a defined ID.
					if ( MedicalCondition.exemptMedical(planCode,age,others,payDate,iproject,riderAH) ) {
						medReq=false;
						System.out.println( "After MedicalCondition.exemptMedical medReq:"+medReq );
					} 
					else if ( UC.isValuePlus( planCode,payDate )) {
						if ( M.cmps(valuePlusSum,"500000") <=0 ) {
							Record rsv = this.cunderwriteCenter.getValueplusRecordByIdNo(user,apRc.get("idNo"));
							if ( !CitizenID.isUndefined(apRc.get("idNo")) && rsv != null) {
								valuePlusFound = true;
								medReq = false;
							}
						}
						System.out.println( "In Else UnwCondition.isValuePlus medReq:"+medReq );
					} 
				}

				MedicalCondition.getMedicalList(others ,age,"",payDate,iproject, planCode);
				boolean hadHiv = false;
				boolean event = false;
				System.out.println("medreq = "+ medReq +" "+others+" "+planCode + " "+age);
				// Before the cut-off date, a privilege offer for sales with a project can waive
				// the exam. A mature-sum or customer offer also skips the HIV check.
				if ( M.cmps(payDate,"25540701") <=0 && planType=='O' && psales != 0) {
					String prv_sum = hasPrvSum ? ihst.get("prvSum") : "0";
					String[] rst = Privilege.bestMedOffer(age,prv_sum,planCode,ihst.get("matureSum"),ihst.get(medField),medSum,vPrv,riderAH);
					if ( rst != null ) {
						medReq = false;
						event =  ((rst[0].compareTo(Privilege.PV_MATURE_SUM)==0) || (rst[0].compareTo(Privilege.PV_CUSTOMER)==0));	
					}
				}					
				if ( medReq ) {
					Mrte.exit( MT.MEDICAL_EXAMINATION_REQUIRED,SEND_TO_HEAD);
				}
				// Payer cases with a life sum plus parent sum over 1,000,000 need parent medical.
				if (this.cunderwriteCenter.getHkbnYYMMRecordByApplicationNo(user,yymm,appno) != null){
					String lifeSumPlusSmParent  = M.addnum(lifeSum,ihst.get("smParent"));
					if ( M.cmps(lifeSumPlusSmParent,"1000000")>0)		
						Mrte.exit(MT.PARENT_MEDICAL,SEND_TO_HEAD);			
				}
				if (UC.healthBookRequired(age,others,payDate,iproject))
					Mrte.exit(MT.HEALTH_BOOK_REQUIRED,SEND_TO_HEAD);

				System.out.println("had hiv= "+hadHiv+" "+others+" "+event);
				System.out.println("10--ERROR SIZE:" + vMessage.size());
				// With a sales project, HIV is checked without an address. Otherwise the first
				// address is checked, then the second one unless the first already requires HIV.
				if ( !hadHiv && !event) {
					if ( psales != 0 ){ 
						System.out.println("bfore : no hiv province");
						hivReq = MedicalCondition.checkHIV(false, planCode, age, others, apRc.get("branch"), payDate,iproject);
					} else {					    	
						fadr = this.cunderwriteCenter.getAdrYYMMRecordBySequence(user,yymm,appno,"I","1");
						if ( fadr != null
							 && ( !valuePlusFound || MedicalCondition.isHIVProvince(fadr.get("tumbon")))
							 && MedicalCondition.checkHIV(fadr.get("tumbon"),planCode,age,others,apRc.get("branch"),payDate,iproject) )
								hivReq = true;
						fadr = this.cunderwriteCenter.getAdrYYMMRecordBySequence(user,yymm,appno,"I","2");
						if ( ! hivReq && fadr != null
							 && MedicalCondition.checkHIV(fadr.get("tumbon"),planCode,age,others,apRc.get("branch"),payDate,iproject) )
								hivReq = true;
					}
				}
				// one policy per person for these plans
				if (planCode.compareTo("TP")==0 && M.cmps(ihst.get("planTP"),"0")>0)
					vMessage.add(MT.HAVE_OLD_GRATEFUL);
				if (planCode.compareTo("TP1")==0 && M.cmps(ihst.get("planTP"),"0")>0)
					vMessage.add(MT.HAVE_OLD_GRATEFUL);
				if (planCode.compareTo("TR")==0 && M.cmps(ihst.get("planTR"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_TR);
				if (planCode.compareTo("TR1")==0 && M.cmps(ihst.get("planTR"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_TR);
				if (planCode.compareTo("TR2")==0 && M.cmps(ihst.get("planTR"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_TR);
				if (planCode.compareTo("TU")==0 && M.cmps(ihst.get("planTU"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_TU);
				if (planCode.compareTo("TU1")==0 && M.cmps(ihst.get("planTU"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_TU);
				if (planCode.compareTo("TW")==0 && M.cmps(ihst.get("planTW"),"0")>0)
					vMessage.add(MT.HAVE_OLD_TW);
				if (planCode.compareTo("TW1")==0 && M.cmps(ihst.get("planTW"),"0")>0)
					vMessage.add(MT.HAVE_OLD_TW);
				if (planCode.compareTo("GT01")==0 && M.cmps(ihst.get("planGT01"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_GT01);
				if (planCode.compareTo("GW01")==0 && M.cmps(ihst.get("planGW01"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_GW01);
				if (planCode.compareTo("GW02")==0 && M.cmps(ihst.get("planGW02"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_GW01);
				if (planCode.compareTo("GW16")==0 && M.cmps(ihst.get("planGW16"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_GW16);
				if (planCode.compareTo("WZ")==0 && M.cmps(ihst.get("planWZ"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_WZ);
				if ((planCode.compareTo("GT05")==0 || planCode.compareTo("GT06")==0
					|| planCode.compareTo("GT09")==0 || planCode.compareTo("GT08")==0
					|| planCode.compareTo("GT07")==0) && (M.cmps(ihst.get("planGT05"),"0")>0
					|| M.cmps(ihst.get("planGT06"),"0")>0 || M.cmps(ihst.get("planGT07"),"0")>0
					|| M.cmps(ihst.get("planGT08"),"0")>0 || M.cmps(ihst.get("planGT09"),"0")>0))
					vMessage.add(MT.HAVE_OLD_PLAN_GT05_GT06);
				if (planCode.compareTo("PT01")==0 && M.cmps(ihst.get("planPT01"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_PT01);
				if (planCode.compareTo("PT02")==0 && M.cmps(ihst.get("planPT02"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_PT02);
				if (planCode.compareTo("PT03")==0 && M.cmps(ihst.get("planPT03"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_PT03);
				if (planCode.compareTo("PT04")==0 && M.cmps(ihst.get("planPT04"),"0")>0)
					vMessage.add(MT.HAVE_OLD_PLAN_PT04);
				System.out.println("----11 ERROR SIZE:" + vMessage.size());
				if (!PlanType.isPAPlan(planCode) && M.cmps(ihst.get("otherApp"),"0")>0)
					vMessage.add(MT.OVER_MUCH_APP);
				// Bank channel: final authorization on the insured sum plus history, handled as in
				// the GIO branch.
				if (Branch.isADC(apRc.get("branch"), apRc.get("planCode"))) {
					BankAuthorize BA = new BankAuthorize();
					String HO_ID = "9004734";
					System.out.println("totalSum="+insSum+"+"+ihst.get("smInsured"));
					String[] all = BA.getAuthorizeID(HO_ID,apRc.get("planCode"),M.addnum(insSum,ihst.get("smInsured")));
					if (all == null) {
						System.out.println("99999--------IN NULL");
						System.out.println("HO_SUM:"+MT.HO_SUM_OVER_AUTH);
						Mrte.exit(MT.HO_SUM_OVER_AUTH,SEND_TO_HEAD);
					}
					else if (all[0].compareTo(HO_ID)!=0) {
						BA.transferTo(yymm,appno,all[0]);
						Mrte.exit(all[1],BANK_SUPER);
						System.out.println("---BANK_SUPER----");
					}
				} else if (M.cmps(apRc.get("payDate"),"25570901")<=0) {
					// total sum limit by insured age
					if (M.cmps(age,"0")>=0 && M.cmps(age,"5")<=0) {
						checkValue(insSum,ihst.get("smInsured"),"600000",MT.HO_SUM_OVER_AUTH);
					} else if (M.cmps(age,"6")>=0 && M.cmps(age,"50")<=0) {
						checkValue(insSum,ihst.get("smInsured"),"2000000",MT.HO_SUM_OVER_AUTH);
					} else if (M.cmps(age,"51")>=0 && M.cmps(age,"55")<=0) {
						checkValue(insSum,ihst.get("smInsured"),"1000000",MT.HO_SUM_OVER_AUTH);
					} else if (M.cmps(age,"56")>=0 && M.cmps(age,"60")<=0) {
						checkValue(insSum,ihst.get("smInsured"),"600000",MT.HO_SUM_OVER_AUTH);
					} else if (M.cmps(age,"61")>=0 && M.cmps(age,"65")<=0) {
						System.out.println("smInsured > > > "+ihst.get("smInsured"));
						System.out.println("smWhl > > > "+ihst.get("smWhl"));
						checkValue(insSum,ihst.get("smInsured"),"300000",MT.HO_SUM_OVER_AUTH);
						if (M.ctoi(apRc.get("payYear")) >= 20)
							Mrte.exit(MT.OVER_AGE_61_65,SEND_TO_HEAD);
						if (riderAH)
							Mrte.exit(MT.OVER_AGE_61_65,SEND_TO_HEAD);
					} else if (M.cmps(apRc.get("payDate"),"25570217")<=0 && apRc.get("planCode").charAt(0) != 'Y') {
						Mrte.exit(MT.OVER_AGE_66,SEND_TO_HEAD);
					}
				} else if (M.cmps(age,"0")>=0 && M.cmps(age,"5")<=0) {
					checkValue(insSum,ihst.get("smInsured"),"1000000",MT.HO_SUM_OVER_AUTH);
				} else if (M.cmps(age,"6")>=0 && M.cmps(age,"50")<=0) {
					checkValue(insSum,ihst.get("smInsured"),"3000000",MT.HO_SUM_OVER_AUTH);
				} else if (M.cmps(age,"51")>=0 && M.cmps(age,"55")<=0) {
					checkValue(insSum,ihst.get("smInsured"),"3000000",MT.HO_SUM_OVER_AUTH);
				} else if (M.cmps(age,"56")>=0) {
					checkValue(insSum,ihst.get("smInsured"),"1000000",MT.HO_SUM_OVER_AUTH);
				}
				System.out.println("CHECK SUM > "+lifeSum+" "+ihst.get("smLife"));
			} else if (planType == 'I') {
				// MG and MH are exempt from the industrial sum and premium limits. MH instead has
				// a one-policy rule and an RP cap of 1,000, which assumes 500 for the new rider.
				if (planCode.compareTo("MG")!=0 && planCode.compareTo("MH")!=0) {
					checkValue(lifeSum,ihst.get("smInd"),"150000",MT.SUM_IND_OVER);
					checkValue(lifePremium,ihst.get("pmInd"),"1000",MT.PREMIUM_IND_OVER);
				}
				if (planCode.compareTo("ME")==0 || planCode.compareTo("MF")==0 || planCode.compareTo("DN")==0
					|| planCode.compareTo("MG")==0 || planCode.compareTo("MH")==0
					|| planCode.compareTo("GW01")==0 || planCode.compareTo("GW02")==0
					|| planCode.compareTo("GW16")==0) {
					if ((planCode.compareTo("ME")==0 || planCode.compareTo("MF")==0)
						&& (M.cmps(ihst.get("planME"),"0")>0 || M.cmps(ihst.get("planMF"),"0")>0))
						vMessage.add(MT.HAVE_ME_OR_MF);
					if (planCode.compareTo("MG")==0 && M.cmps(ihst.get("planMG"),"0")>0)
						vMessage.add(MT.HAVE_OLD_PLAN_MG);
					if (planCode.compareTo("MH")==0) {
						if (M.cmps(ihst.get("planMH"),"0")>0) {
							vMessage.add(MT.HAVE_OLD_PLAN_MH);
						} else {
							String smRpInd = M.addnum("500",ihst.get("smRpInd"));
							System.out.println("smRpInd in ihst : : : "+ihst.get("smRpInd"));
							System.out.println("smRpInd         : : : "+smRpInd);
							if (M.cmps(smRpInd,"1000")>0)
								vMessage.add(MT.CONDITION_IND_OVER+" "+"(Max = 1,000)");
						}
					}
				}
				// MC and MD stop at any other open application.
				if ((planCode.compareTo("MC")==0 || planCode.compareTo("MD")==0)
					&& M.cmps(ihst.get("otherApp"),"0")>0)
					vMessage.add(MT.OVER_MUCH_APP);
				String sumInd = M.addnum(lifeSum,ihst.get("smInd"));
				fadr = this.cunderwriteCenter.getAdrYYMMRecordBySequence(user,yymm,appno,"I","1");
				if (fadr != null
					&& MedicalCondition.checkHIV(fadr.get("tumbon"),planCode,age,sumInd,apRc.get("branch"),payDate,indProject))
					hivReq = true;
				fadr = this.cunderwriteCenter.getAdrYYMMRecordBySequence(user,yymm,appno,"I","2");
				if (!hivReq && fadr != null
					&& MedicalCondition.checkHIV(fadr.get("tumbon"),planCode,age,sumInd,apRc.get("branch"),payDate,indProject))
					hivReq = true;
			} else {
				// PA plans: one policy per person for these codes.
				if (planCode.compareTo("TN")==0 && M.cmps(ihst.get("planTN"),"0")>0) {
					vMessage.add(MT.HAVE_OLD_GRATEFUL);
				}
				if (planCode.compareTo("TN1")==0 && M.cmps(ihst.get("planTN1"),"0")>0) {
					vMessage.add(MT.HAVE_OLD_TN1);
				}
				if (planCode.compareTo("TZ")==0 && M.cmps(ihst.get("planTZ"),"0")>0) {
					vMessage.add(MT.HAVE_OLD_TZ);
				}
				if (planCode.compareTo("TX1")==0 && M.cmps(ihst.get("planTX"),"0")>0) {
					vMessage.add(MT.HAVE_OLD_TX);
				}
				if (planCode.compareTo("TX2")==0 && M.cmps(ihst.get("planTX2"),"0")>0) {
					vMessage.add(MT.HAVE_OLD_TX2);
				}
				if (planCode.compareTo("TY")==0 && M.cmps(ihst.get("planTY"),"0")>0) {
					vMessage.add(MT.HAVE_OLD_TY);
				}
				System.out.println("====GT02===:"+planCode+":old:"+ihst.get("planGT02"));
				if (planCode.compareTo("GT02")==0) {
					if (M.cmps(ihst.get("planGT02"),"0")>0) {
						vMessage.add(MT.HAVE_OLD_PLAN_GT02);
					}
					if (M.cmps(ihst.get("planTY"),"0")>0) {
						vMessage.add(MT.HAVE_OLD_TY);
					}
				}
				System.out.println("====GT03===:"+planCode+":old:"+ihst.get("planGT03"));
				if (planCode.compareTo("GT03")==0) {
					if (M.cmps(ihst.get("planGT03"),"0")>0) {
						vMessage.add(MT.HAVE_OLD_PLAN_GT03);
					}
					if (M.cmps(ihst.get("planDC2"),"0")>0) {
						vMessage.add(MT.HAVE_OLD_PLAN_DC2);
					}
				}
				String occType = apRc.get("occupationType");
				// The DD sum is capped per plan and occupation, for PA overall, and together with
				// accident history. Bank-channel PA is authorized on the DD sum alone.
				frd = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"DD");
				if (frd != null ) {
					String ddMax = UC.maxDDSamePlan(planCode,occType);
					System.out.println("ZZ - "+frd.get("sum")+" "+ihst.get("rdDDS")+" "+ddMax+" occ:"+occType);
					checkValue(frd.get("sum"),ihst.get("rdDDS"),ddMax,MT.OVER_SUM_PLAN_OCC);
					System.out.println("1**vMessage size="+vMessage.size());
					String maxPaSum = UC.maxDDSum(planCode,occType,apRc.get("payDate"));
					checkValue(frd.get("sum"),ihst.get("rdDDA"),maxPaSum,MT.OVER_SUM_PA);
					System.out.println("2**vMessage size="+vMessage.size());
					String adbSum = M.addnum(ihst.get("rdAcc1"),ihst.get("rdAcc2"));
					if ( M.cmps(adbSum,UC.maxAC())>0)
						vMessage.add(MT.OVER_SUM_ACC);
					adbSum = M.addnum(ihst.get("rdAcc1"),ihst.get("rdDDA"));
					checkValue(frd.get("sum"),adbSum,UC.maxACDD(),MT.OVER_SUM_ACC_DD);
					if (planCode.compareTo("TN1")==0||planCode.compareTo("TQ1")==0||planCode.compareTo("TL1")==0) {
						System.out.println("CHK DDwithBB sum "+frd.get("sum")+", ddBB "+ihst.get("smDDwithBB"));
						checkValue(frd.get("sum"),ihst.get("smDDwithBB"),UC.maxDDWithBB(planCode,occType),MT.OVER_SUM_DD_BB);
					}
					// bank channel authorization
					if ( Branch.isADC(apRc.get("branch"), apRc.get("planCode"))) {
						BankAuthorize BA = new BankAuthorize();
						String HO_ID = "9004734";	
						String[] all = BA.getAuthorizeID(HO_ID,apRc.get("planCode"),frd.get("sum"));
						System.out.println("PA auth:"+all);
						if (all == null) {
							System.out.println("PA IN NULL");
							System.out.println("PA HO_SUM:"+MT.HO_SUM_OVER_AUTH);
							Mrte.exit(MT.HO_SUM_OVER_AUTH,SEND_TO_HEAD);
						}
						else if(all[0].compareTo(HO_ID)!=0){
							BA.transferTo(yymm,appno,all[0]);
							Mrte.exit(all[1],BANK_SUPER);
							System.out.println("---PA --- BANK_SUPER----");
						}
					}
				}
				frd = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"BB");
				if (frd != null ) {
					checkValue(frd.get("sum"),ihst.get("rdBB"),UC.maxBBSum(planCode,occType),MT.OVER_SUM_BB);
				}
				frd = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"HB");
				if (frd != null ) {
					checkValue(frd.get("sum"),ihst.get("rdHB"),
						UC.maxHB(age,planCode,apRc.get("payDate")),MT.OVER_SUM_HB);
				}
				frd = this.cunderwriteCenter.getHridYYMMRecordByApplicationNo(user,yymm,appno,"MA");
				if (frd != null ) {
					String maMax = M.addnum(M.addnum(ihst.get("rdMA1"),ihst.get("rdMA2")),ihst.get("rdMA3"));
					// Both branches apply the same MA caps.
					if (planCode.compareTo("GT02")!=0) {
						if (!PlanType.isPARepricing(planCode)) 
							checkValue(frd.get("sum"),ihst.get("rdMA"+occType),UC.maxMASum(planCode,occType,apRc.get("payDate")),MT.OVER_SUM_MA);
						checkValue(frd.get("sum"),maMax,UC.maxAllMA(planCode,occType,apRc.get("payDate")),MT.OVER_SUM_PA_MA);
					} else if (planCode.compareTo("GT03")!=0) {
						if (!PlanType.isPARepricing(planCode)) 
							checkValue(frd.get("sum"),ihst.get("rdMA"+occType),UC.maxMASum(planCode,occType,apRc.get("payDate")),MT.OVER_SUM_MA);
						checkValue(frd.get("sum"),maMax,UC.maxAllMA(planCode,occType,apRc.get("payDate")),MT.OVER_SUM_PA_MA);
					}
					String kjMax = M.addnum(ihst.get("rdKj1"),ihst.get("rdKj2"));
					if ( M.cmps(kjMax,UC.maxKJ())>0)
						vMessage.add(MT.OVER_SUM_KJ);
					checkValue(frd.get("sum"),M.addnum(kjMax,maMax),UC.maxKJMA(),MT.OVER_SUM_KJ_MA);
				}
			}
			// Runs for every plan type that reaches the end.
			checkHIV();
			return "0";
		}
	}
}
