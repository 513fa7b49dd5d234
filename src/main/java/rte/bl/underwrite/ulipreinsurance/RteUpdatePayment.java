/*
 * Builds the month's reinsurance payment rows in ulip_payment for one yyyymm. It reads that
 * month's ulip_trans rows and each policy's ulip_alter rows, then writes the adjusted trans row
 * back and refreshes ulip_mast. For each trans row, result may insert a base payment row, then
 * handles each alteration by its card code. Depending on the code, it inserts new ("N"), reversing
 * ("C") or claim ("P") rows, and several codes walk the policy's existing payment history to do
 * so. checkProcess must pass before any write, and updateProcess marks the month's process row as
 * paid only after every trans row is done. All steps share the three data-access fields, which
 * result assigns before it calls checkProcess.
 */
package rte.bl.underwrite.ulipreinsurance;

import common.datarequest.HeadtableData;

import java.util.Vector;

import layout.bean.reinsurance.Ulip_alterBean;
import layout.bean.reinsurance.Ulip_alterRecord;
import layout.bean.reinsurance.Ulip_mastBean;
import layout.bean.reinsurance.Ulip_mastRecord;
import layout.bean.reinsurance.Ulip_paymentBean;
import layout.bean.reinsurance.Ulip_paymentRecord;
import layout.bean.reinsurance.Ulip_processBean;
import layout.bean.reinsurance.Ulip_processRecord;
import layout.bean.reinsurance.Ulip_transYYYYMMBean;
import layout.bean.reinsurance.Ulip_transYYYYMMRecord;
import layout.bean.unitlink.UnitlinkBean;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.UlipReins;

/**
 * Batch task for the MrteUsr base. paramOK accepts the parameter and result does the work; main
 * drives both through the inherited execute.
 */
public class RteUpdatePayment extends MrteUsr
{
	/**
	 * Command-line entry. arg[0] must be the target month as yyyymm, and a missing argument throws
	 * ArrayIndexOutOfBoundsException before anything runs. It runs as UserInfo.getInstance() and
	 * prints the status of the returned Result.
	 */
	public static void main(String arg[])
	{
		System.out.println("--- START --- param = "+arg[0]);
		Result rst = new RteUpdatePayment().execute(UserInfo.getInstance(),arg[0]);
		System.out.println("--- END --- status = "+rst.status());
	}
	/**
	 * Accepts only a String month key. Any other type fails, and so does null, because instanceof
	 * is false for null.
	 */
	public boolean paramOK(Object param){return param instanceof String;}
	/**
	 * Returns Boolean true once every trans row and the process flag are written. Any exception
	 * propagates out, and one thrown by checkProcess stops the run before any row is written.
	 */
	public Object result(Object param) throws Exception
	{
		String yyyymm = (String)param;
		// Keeps the leading six characters of what DateInfo.nextMonth returns for one month back.
		// In this method the value is only written to the log.
		String yyyymmPre = DateInfo.nextMonth(yyyymm,-1).substring(0,6);
		System.out.println("========>> RteUpdatePayment : START "+yyyymm);
		System.out.println("-- yyyymmPre : "+yyyymmPre);

		// The three data objects are created on every call and must exist before checkProcess,
		// which reads reinsData.
		policyData = new PolicyData();
		reinsData = new ReinsuranceData();
		htData = new HeadtableData();

		// Throws unless the month's process row is ready and not yet submitted, so nothing below
		// runs for an unprepared or already paid month.
		checkProcess(yyyymm);

		// Loads all trans rows for the month, keyed by policy_no. Each temp list in this class
		// gets addKey and start(0) before it is walked.
		XTempList xtmpTrans = reinsData.selectUlip_transYYYYMMAll(yyyymm);
		xtmpTrans.addKey(new String[]{"policy_no"});
		xtmpTrans.start(0);
		System.out.println("-- xtmpTrans size = "+xtmpTrans.recordSize());
		// One pass per policy. recALP, recALT and isLumpSum are reset here, so nothing carries
		// over from one policy to the next.
		for (boolean passT=xtmpTrans.first(); passT; passT=xtmpTrans.next())
		{
			System.out.println("-- policyNo = "+xtmpTrans.get("policy_no")+" : RE = "+xtmpTrans.get("reinsure_status"));
			// recALP holds the last LP alteration and recALT the last RI alteration seen for this
			// policy. After the alteration loop they decide which policy_status is written.
			Record recALP = null;
			Record recALT = null;
			// Set by an SD history reversal, or by a CX/UX/CC event before the trans start date.
			// It only takes effect when reinsure_status starts with 'T'.
			boolean isLumpSum=false;
			// payTime comes from effective_date and end_date and picks the base row's card: a
			// value above "12" (for example "13") gives RN, while "12" itself gives NB.
			String payTime = UlipReins.getTimePay(xtmpTrans.get("effective_date"),xtmpTrans.get("end_date"));
			// Only a status starting with 'R' gets this base row. It copies the trans amounts
			// unchanged, with payment and trans month both set to the current month. An empty
			// reinsure_status would throw StringIndexOutOfBoundsException here and at every other
			// charAt(0) test.
			if (xtmpTrans.get("reinsure_status").charAt(0) == 'R')
			{
				Record recPAY = Ulip_paymentRecord.getRecord(Ulip_paymentBean.newInstance());
				recPAY.set("policy_no",xtmpTrans.get("policy_no"));
				recPAY.set("payment_yyyymm",yyyymm);
				recPAY.set("card_code",(M.cmps(payTime,"12")>0? "RN":"NB"));
				recPAY.set("payment_status","N");
				recPAY.set("start_date",xtmpTrans.get("start_date"));
				recPAY.set("end_date",xtmpTrans.get("end_date"));
				recPAY.set("trans_yyyymm",yyyymm);
				recPAY.set("company_code",xtmpTrans.get("company_code"));
				recPAY.set("account_code",xtmpTrans.get("account_code"));
				recPAY.set("account_value_amt",xtmpTrans.get("account_value_amt"));
				recPAY.set("death_benefit_amt",xtmpTrans.get("death_benefit_amt"));
				recPAY.set("nar_amt",xtmpTrans.get("nar_amt"));
				recPAY.set("retention_amt",xtmpTrans.get("retention_amt"));
				recPAY.set("reinsure_amt",xtmpTrans.get("reinsure_amt"));
				recPAY.set("reinsure_premium",xtmpTrans.get("reinsure_premium"));
				recPAY.set("reinsure_extra_premium",xtmpTrans.get("reinsure_extra_premium"));
				recPAY.set("reinsure_commission",xtmpTrans.get("reinsure_commission"));
				reinsData.insertUlip_payment(user,Ulip_paymentRecord.getUlip_paymentBean(recPAY));
			}
			// The IE/RE branch changes xtmpTrans premium fields and the SD branch reads them, so
			// the order this key gives to a policy's alterations decides what later alterations
			// see.
			XTempList xtmpAlt = reinsData.selectUlip_alterByPolicy_no(yyyymm,xtmpTrans.get("policy_no"));
			xtmpAlt.addKey(new String[]{"yyyymm","policy_no","card_code","event_date"});
			xtmpAlt.start(0);
			System.out.println("-- xtmpAlt size = "+xtmpAlt.recordSize());
			for (boolean passA=xtmpAlt.first(); passA; passA=xtmpAlt.next())
			{
				System.out.println("----- card cord : "+xtmpAlt.get("card_code"));
				// For any reinsure_status other than 'N', CN adds one "N" row that copies the
				// trans amounts under card CN. An 'R' policy therefore gets both the base row and
				// this row in the same month.
				if (xtmpAlt.get("card_code").equals("CN"))
				{
					// Status 'N' produces no payment row for any card code; only the RI and LP
					// branches still record their alteration for that status.
					if (xtmpTrans.get("reinsure_status").charAt(0) == 'N') {;}
					else
					{
						Record recPAY = Ulip_paymentRecord.getRecord(Ulip_paymentBean.newInstance());
						recPAY.set("policy_no",xtmpTrans.get("policy_no"));
						recPAY.set("payment_yyyymm",yyyymm);
						recPAY.set("card_code",xtmpAlt.get("card_code"));
						recPAY.set("payment_status","N");
						recPAY.set("start_date",xtmpTrans.get("start_date"));
						recPAY.set("end_date",xtmpTrans.get("end_date"));
						recPAY.set("trans_yyyymm",yyyymm);
						recPAY.set("company_code",xtmpTrans.get("company_code"));
						recPAY.set("account_code",xtmpTrans.get("account_code"));
						recPAY.set("account_value_amt",xtmpTrans.get("account_value_amt"));
						recPAY.set("death_benefit_amt",xtmpTrans.get("death_benefit_amt"));
						recPAY.set("nar_amt",xtmpTrans.get("nar_amt"));
						recPAY.set("retention_amt",xtmpTrans.get("retention_amt"));
						recPAY.set("reinsure_amt",xtmpTrans.get("reinsure_amt"));
						recPAY.set("reinsure_premium",xtmpTrans.get("reinsure_premium"));
						recPAY.set("reinsure_extra_premium",xtmpTrans.get("reinsure_extra_premium"));
						recPAY.set("reinsure_commission",xtmpTrans.get("reinsure_commission"));
						reinsData.insertUlip_payment(user,Ulip_paymentRecord.getUlip_paymentBean(recPAY));
					}
				}
				else if (xtmpAlt.get("card_code").equals("CB") || xtmpAlt.get("card_code").equals("CM"))
				{
					if (xtmpTrans.get("reinsure_status").charAt(0) == 'N') {;}
					else
					{
						Record recPAY = Ulip_paymentRecord.getRecord(Ulip_paymentBean.newInstance());
						recPAY.set("policy_no",xtmpTrans.get("policy_no"));
						recPAY.set("payment_yyyymm",yyyymm);
						recPAY.set("card_code",xtmpAlt.get("card_code"));
						recPAY.set("payment_status","N");
						recPAY.set("start_date",xtmpTrans.get("start_date"));
						recPAY.set("end_date",xtmpTrans.get("end_date"));
						recPAY.set("trans_yyyymm",yyyymm);
						recPAY.set("company_code",xtmpTrans.get("company_code"));
						recPAY.set("account_code",xtmpTrans.get("account_code"));
						recPAY.set("account_value_amt",xtmpTrans.get("account_value_amt"));
						recPAY.set("death_benefit_amt",xtmpTrans.get("death_benefit_amt"));
						recPAY.set("nar_amt",xtmpTrans.get("nar_amt"));
						recPAY.set("retention_amt",xtmpTrans.get("retention_amt"));
						recPAY.set("reinsure_amt",xtmpTrans.get("reinsure_amt"));
						recPAY.set("reinsure_premium",xtmpTrans.get("reinsure_premium"));
						recPAY.set("reinsure_extra_premium",xtmpTrans.get("reinsure_extra_premium"));
						recPAY.set("reinsure_commission",xtmpTrans.get("reinsure_commission"));
						reinsData.insertUlip_payment(user,Ulip_paymentRecord.getUlip_paymentBean(recPAY));

						// re-rate earlier periods whose insured age differs from the current one
						Vector passStart = new Vector();
						// Walks the policy's whole payment history from the last key back to the
						// first, so for each start date the entry highest in key order is handled
						// first.
						XTempList xtmpPay = reinsData.selectUlip_paymentByPolicy_no(xtmpAlt.get("policy_no"));
						xtmpPay.addKey(new String[]{"policy_no","payment_yyyymm","card_code","payment_status","start_date"});
						xtmpPay.start(0);
						for (boolean passP=xtmpPay.last(); passP; passP=xtmpPay.previous())
						{
							// A payment row qualifies only if its payment month is not after the
							// current month and its status is not 'C'.
							if (M.cmps(xtmpPay.get("payment_yyyymm"),yyyymm)<=0
								&& xtmpPay.get("payment_status").charAt(0)!='C'
							)
							{
								// Looks up the trans row for the month the old payment was built
								// from. If that row is missing, or its insured_age matches the
								// current one, the payment row is skipped.
								Ulip_transYYYYMMBean objTrnPay = reinsData.getUlip_transYYYYMMByPolicy_no(user,xtmpPay.get("trans_yyyymm"),xtmpPay.get("policy_no"));
								if (objTrnPay != null
									&& M.cmps(objTrnPay.getInsured_age(),xtmpTrans.get("insured_age"))!=0
									&& !passStart.contains(xtmpPay.get("start_date"))
								)
								{
									passStart.add(xtmpPay.get("start_date"));
									// The reversal keeps the old row's period, trans month and
									// amounts, but negates premium, extra premium and commission
									// to two decimals; for example, 1500.00 becomes -1500.00.
									Record recCAN = Ulip_paymentRecord.getRecord(Ulip_paymentBean.newInstance());
									recCAN.set("policy_no",xtmpTrans.get("policy_no"));
									recCAN.set("payment_yyyymm",yyyymm);
									recCAN.set("card_code",xtmpAlt.get("card_code"));
									recCAN.set("payment_status","C");
									recCAN.set("start_date",xtmpPay.get("start_date"));
									recCAN.set("end_date",xtmpPay.get("end_date"));
									recCAN.set("trans_yyyymm",xtmpPay.get("trans_yyyymm"));
									recCAN.set("company_code",xtmpPay.get("company_code"));
									recCAN.set("account_code",xtmpPay.get("account_code"));
									recCAN.set("account_value_amt",xtmpPay.get("account_value_amt"));
									recCAN.set("death_benefit_amt",xtmpPay.get("death_benefit_amt"));
									recCAN.set("nar_amt",xtmpPay.get("nar_amt"));
									recCAN.set("retention_amt",xtmpPay.get("retention_amt"));
									recCAN.set("reinsure_amt",xtmpPay.get("reinsure_amt"));
									recCAN.set("reinsure_premium",M.multiply(xtmpPay.get("reinsure_premium"),"-1",2));
									recCAN.set("reinsure_extra_premium",M.multiply(xtmpPay.get("reinsure_extra_premium"),"-1",2));
									recCAN.set("reinsure_commission",M.multiply(xtmpPay.get("reinsure_commission"),"-1",2));
									reinsData.insertUlip_payment(user,Ulip_paymentRecord.getUlip_paymentBean(recCAN));

									// Reprices the old period: the premium uses the current
									// plan_code, attain_age and sex with the old row's
									// reinsure_amt. The extra premium applies rpp_em_rate to that
									// premium, and the commission uses the effective date and the
									// old row's trans month.
									String rpPrem = UlipReins.getPremium(xtmpTrans.get("plan_code"),xtmpTrans.get("attain_age"),xtmpTrans.get("sex"),xtmpPay.get("reinsure_amt"));
									String rpEm = UlipReins.getExtraPremium(rpPrem,xtmpTrans.get("rpp_em_rate"));
									String rpC = UlipReins.getCommission(xtmpTrans.get("effective_date"),xtmpPay.get("trans_yyyymm"),rpPrem,rpEm);
									// The replacement row negates the new premium and extra
									// premium, while the commission is multiplied by "1", which
									// only rounds it to two decimals. Its trans_yyyymm is the old
									// row's payment_yyyymm.
									Record recNEW = Ulip_paymentRecord.getRecord(Ulip_paymentBean.newInstance());
									recNEW.set("policy_no",xtmpTrans.get("policy_no"));
									recNEW.set("payment_yyyymm",yyyymm);
									recNEW.set("card_code",xtmpAlt.get("card_code"));
									recNEW.set("payment_status","N");
									recNEW.set("start_date",xtmpPay.get("start_date"));
									recNEW.set("end_date",xtmpPay.get("end_date"));
									recNEW.set("trans_yyyymm",xtmpPay.get("payment_yyyymm"));
									recNEW.set("company_code",xtmpPay.get("company_code"));
									recNEW.set("account_code",xtmpPay.get("account_code"));
									recNEW.set("account_value_amt",xtmpPay.get("account_value_amt"));
									recNEW.set("death_benefit_amt",xtmpPay.get("death_benefit_amt"));
									recNEW.set("nar_amt",xtmpPay.get("nar_amt"));
									recNEW.set("retention_amt",xtmpPay.get("retention_amt"));
									recNEW.set("reinsure_amt",xtmpPay.get("reinsure_amt"));
									recNEW.set("reinsure_premium",M.multiply(rpPrem,"-1",2));
									recNEW.set("reinsure_extra_premium",M.multiply(rpEm,"-1",2));
									recNEW.set("reinsure_commission",M.multiply(rpC,"1",2));
									reinsData.insertUlip_payment(user,Ulip_paymentRecord.getUlip_paymentBean(recNEW));
								}
							}
						}
					}
				}
				else if (xtmpAlt.get("card_code").equals("RI"))
				{
					// The RI alteration is kept before the status test, so the policy_status step
					// at the end sees it even for 'N' policies.
					recALT = xtmpAlt.getRecord(Ulip_alterRecord.getRecord(Ulip_alterBean.newInstance()));
					if (xtmpTrans.get("reinsure_status").charAt(0) == 'N') {;}
					else
					{
						// For non-'N' statuses, RI adds one "N" row that copies the trans amounts,
						// the same way CN does.
						Record recPAY = Ulip_paymentRecord.getRecord(Ulip_paymentBean.newInstance());
						recPAY.set("policy_no",xtmpTrans.get("policy_no"));
						recPAY.set("payment_yyyymm",yyyymm);
						recPAY.set("card_code",xtmpAlt.get("card_code"));
						recPAY.set("payment_status","N");
						recPAY.set("start_date",xtmpTrans.get("start_date"));
						recPAY.set("end_date",xtmpTrans.get("end_date"));
						recPAY.set("trans_yyyymm",yyyymm);
						recPAY.set("company_code",xtmpTrans.get("company_code"));
						recPAY.set("account_code",xtmpTrans.get("account_code"));
						recPAY.set("account_value_amt",xtmpTrans.get("account_value_amt"));
						recPAY.set("death_benefit_amt",xtmpTrans.get("death_benefit_amt"));
						recPAY.set("nar_amt",xtmpTrans.get("nar_amt"));
						recPAY.set("retention_amt",xtmpTrans.get("retention_amt"));
						recPAY.set("reinsure_amt",xtmpTrans.get("reinsure_amt"));
						recPAY.set("reinsure_premium",xtmpTrans.get("reinsure_premium"));
						recPAY.set("reinsure_extra_premium",xtmpTrans.get("reinsure_extra_premium"));
						recPAY.set("reinsure_commission",xtmpTrans.get("reinsure_commission"));
						reinsData.insertUlip_payment(user,Ulip_paymentRecord.getUlip_paymentBean(recPAY));
					}
				}
				else if (xtmpAlt.get("card_code").equals("IE") || xtmpAlt.get("card_code").equals("RE"))
				{
					if (xtmpTrans.get("reinsure_status").charAt(0) == 'N') {;}
					else
					{
						Record recPAY = Ulip_paymentRecord.getRecord(Ulip_paymentBean.newInstance());
						recPAY.set("policy_no",xtmpTrans.get("policy_no"));
						recPAY.set("payment_yyyymm",yyyymm);
						recPAY.set("card_code",xtmpAlt.get("card_code"));
						recPAY.set("payment_status","N");
						recPAY.set("start_date",xtmpTrans.get("start_date"));
						recPAY.set("end_date",xtmpTrans.get("end_date"));
						recPAY.set("trans_yyyymm",yyyymm);
						recPAY.set("company_code",xtmpTrans.get("company_code"));
						recPAY.set("account_code",xtmpTrans.get("account_code"));
						recPAY.set("account_value_amt",xtmpTrans.get("account_value_amt"));
						recPAY.set("death_benefit_amt",xtmpTrans.get("death_benefit_amt"));
						recPAY.set("nar_amt",xtmpTrans.get("nar_amt"));
						recPAY.set("retention_amt",xtmpTrans.get("retention_amt"));
						recPAY.set("reinsure_amt",xtmpTrans.get("reinsure_amt"));
						// rpEm is computed from the trans premium before any field changes, and
						// rpC uses both values, so they must be computed before the setters below.
						String rpEm = UlipReins.getExtraPremium(xtmpTrans.get("reinsure_premium"),xtmpTrans.get("rpp_em_rate"));
						String rpC = UlipReins.getCommission(xtmpTrans.get("effective_date"),yyyymm,xtmpTrans.get("reinsure_premium"),rpEm);
						recPAY.set("reinsure_premium",xtmpTrans.get("reinsure_premium"));
						recPAY.set("reinsure_extra_premium",M.multiply(rpEm,"-1",2));
						recPAY.set("reinsure_commission",M.multiply(rpC,"1",2));
						reinsData.insertUlip_payment(user,Ulip_paymentRecord.getUlip_paymentBean(recPAY));
						// The same negated extra premium and rounded commission go into the trans
						// row and are saved with update(). Later alterations, the write-back to
						// ulip_trans and any SD proration of this policy then use these values.
						xtmpTrans.set("reinsure_extra_premium",M.multiply(rpEm,"-1",2));
						xtmpTrans.set("reinsure_commission",M.multiply(rpC,"1",2));
						xtmpTrans.update();
					}
				}
				else if (xtmpAlt.get("card_code").equals("LP"))
				{
					// The LP alteration is kept whatever the status, and LP turns the final
					// policy_status to 'L', or to 'I' if an RI alteration was also seen.
					recALP = xtmpAlt.getRecord(Ulip_alterRecord.getRecord(Ulip_alterBean.newInstance()));
					if (xtmpTrans.get("reinsure_status").charAt(0) == 'N') {;}
					else
					{
						Vector passStart = new Vector();
						XTempList xtmpPay = reinsData.selectUlip_paymentByPolicy_no(xtmpAlt.get("policy_no"));
						xtmpPay.addKey(new String[]{"policy_no","payment_yyyymm","card_code","payment_status","start_date"});
						xtmpPay.start(0);
						// Newest first, each qualifying period is reversed once per start date.
						// The reversal carries the old amounts negated, with its trans_yyyymm
						// taken from the old payment month.
						for (boolean passP=xtmpPay.last(); passP; passP=xtmpPay.previous())
						{
							// Skips reversed rows and RI rows, and keeps only periods that end
							// after the LP event date, so periods finished before the lapse stay
							// paid.
							if (M.cmps(xtmpPay.get("payment_yyyymm"),yyyymm)<=0
								&& xtmpPay.get("payment_status").charAt(0)!='C'
								&& !xtmpPay.get("card_code").equals("RI")
								&& M.cmps(xtmpAlt.get("event_date"),xtmpPay.get("end_date"))<0
							)
							{
								if (passStart.contains(xtmpPay.get("start_date"))) {;}
								else
								{
									passStart.add(xtmpPay.get("start_date"));
									Record recPAY = Ulip_paymentRecord.getRecord(Ulip_paymentBean.newInstance());
									recPAY.set("policy_no",xtmpTrans.get("policy_no"));
									recPAY.set("payment_yyyymm",yyyymm);
									recPAY.set("card_code",xtmpAlt.get("card_code"));
									recPAY.set("payment_status","C");
									recPAY.set("start_date",xtmpPay.get("start_date"));
									recPAY.set("end_date",xtmpPay.get("end_date"));
									recPAY.set("trans_yyyymm",xtmpPay.get("payment_yyyymm"));
									recPAY.set("company_code",xtmpPay.get("company_code"));
									recPAY.set("account_code",xtmpPay.get("account_code"));
									recPAY.set("account_value_amt",xtmpPay.get("account_value_amt"));
									recPAY.set("death_benefit_amt",xtmpPay.get("death_benefit_amt"));
									recPAY.set("nar_amt",xtmpPay.get("nar_amt"));
									recPAY.set("retention_amt",xtmpPay.get("retention_amt"));
									recPAY.set("reinsure_amt",xtmpPay.get("reinsure_amt"));
									recPAY.set("reinsure_premium",M.multiply(xtmpPay.get("reinsure_premium"),"-1",2));
									recPAY.set("reinsure_extra_premium",M.multiply(xtmpPay.get("reinsure_extra_premium"),"-1",2));
									recPAY.set("reinsure_commission",M.multiply(xtmpPay.get("reinsure_commission"),"-1",2));
									reinsData.insertUlip_payment(user,Ulip_paymentRecord.getUlip_paymentBean(recPAY));
								}
							}
						}
					}
				}
				else if (xtmpAlt.get("card_code").equals("SD"))
				{
					if (xtmpTrans.get("reinsure_status").charAt(0) == 'N') {;}
					else
					{
						// If the SD event falls after the current period's start and on or before
						// its end, one prorated "N" row covers start_date up to the event.
						// Otherwise the unused part of each earlier period is reversed.
						if (M.cmps(xtmpAlt.get("event_date"),xtmpTrans.get("start_date"))>0
							&& M.cmps(xtmpAlt.get("event_date"),xtmpTrans.get("end_date"))<=0
						)
						{
							// waNo is the day count DateInfo.calDay returns from start_date to the
							// event (both converted by DateInfo.toBE). waTo is taken from index 6
							// of the last day of the start month and serves as that month's
							// length. For example, waNo 10, waTo 30 and premium 900.00 give 10 ×
							// 900.00 / 30 = 300.00.
							String waNo = M.itoc(DateInfo.calDay(DateInfo.toBE(xtmpTrans.get("start_date")),DateInfo.toBE(xtmpAlt.get("event_date"))));
							String waTo = DateInfo.lastDayOfMonth(DateInfo.toBE(xtmpTrans.get("start_date"))).substring(6);
							String rpPrem = M.divide(M.multiply(waNo,xtmpTrans.get("reinsure_premium"),2),waTo,2);
							String rpEm = M.divide(M.multiply(waNo,xtmpTrans.get("reinsure_extra_premium"),2),waTo,2);
							String rpC = M.divide(M.multiply(waNo,xtmpTrans.get("reinsure_commission"),2),waTo,2);
							Record recPAY = Ulip_paymentRecord.getRecord(Ulip_paymentBean.newInstance());
							recPAY.set("policy_no",xtmpTrans.get("policy_no"));
							recPAY.set("payment_yyyymm",yyyymm);
							recPAY.set("card_code",xtmpAlt.get("card_code"));
							recPAY.set("payment_status","N");
							recPAY.set("start_date",xtmpTrans.get("start_date"));
							// The end date is the event date, not the period end, so this row
							// records only the days before the event.
							recPAY.set("end_date",xtmpAlt.get("event_date"));
							recPAY.set("trans_yyyymm",yyyymm);
							recPAY.set("company_code",xtmpTrans.get("company_code"));
							recPAY.set("account_code",xtmpTrans.get("account_code"));
							recPAY.set("account_value_amt",xtmpTrans.get("account_value_amt"));
							recPAY.set("death_benefit_amt",xtmpTrans.get("death_benefit_amt"));
							recPAY.set("nar_amt",xtmpTrans.get("nar_amt"));
							recPAY.set("retention_amt",xtmpTrans.get("retention_amt"));
							recPAY.set("reinsure_amt",xtmpTrans.get("reinsure_amt"));
							recPAY.set("reinsure_premium",rpPrem);
							recPAY.set("reinsure_extra_premium",rpEm);
							recPAY.set("reinsure_commission",rpC);
							reinsData.insertUlip_payment(user,Ulip_paymentRecord.getUlip_paymentBean(recPAY));
						}
						else
						{
							Vector passStart = new Vector();
							XTempList xtmpPay = reinsData.selectUlip_paymentByPolicy_no(xtmpAlt.get("policy_no"));
							xtmpPay.addKey(new String[]{"policy_no","payment_yyyymm","card_code","payment_status","start_date"});
							xtmpPay.start(0);
							// Newest first, each period not yet reversed that ends after the event
							// gets a reversal of its remaining days, once per start date.
							for (boolean passP=xtmpPay.last(); passP; passP=xtmpPay.previous())
							{
								if (M.cmps(xtmpPay.get("payment_yyyymm"),yyyymm)<=0
									&& xtmpPay.get("payment_status").charAt(0)!='C'
									&& M.cmps(xtmpAlt.get("event_date"),xtmpPay.get("end_date"))<0
								)
								{
									if (passStart.contains(xtmpPay.get("start_date"))) {;}
									else
									{
										passStart.add(xtmpPay.get("start_date"));
										// This prorates from the event to the old period's end. If
										// calDay returns 16 and the month has 31 days, a premium
										// of 3100.00 gives 1600.00, which is stored as -1600.00
										// with the start date moved to the event date.
										String waNo = M.itoc(DateInfo.calDay(DateInfo.toBE(xtmpAlt.get("event_date")),DateInfo.toBE(xtmpPay.get("end_date"))));
										String waTo = DateInfo.lastDayOfMonth(DateInfo.toBE(xtmpPay.get("start_date"))).substring(6);
										String rpPrem = M.divide(M.multiply(waNo,xtmpPay.get("reinsure_premium"),2),waTo,2);
										String rpEm = M.divide(M.multiply(waNo,xtmpPay.get("reinsure_extra_premium"),2),waTo,2);
										String rpC = M.divide(M.multiply(waNo,xtmpPay.get("reinsure_commission"),2),waTo,2);
										Record recPAY = Ulip_paymentRecord.getRecord(Ulip_paymentBean.newInstance());
										recPAY.set("policy_no",xtmpTrans.get("policy_no"));
										recPAY.set("payment_yyyymm",yyyymm);
										recPAY.set("card_code",xtmpAlt.get("card_code"));
										recPAY.set("payment_status","C");
										recPAY.set("start_date",xtmpAlt.get("event_date"));
										recPAY.set("end_date",xtmpPay.get("end_date"));
										recPAY.set("trans_yyyymm",xtmpPay.get("trans_yyyymm"));
										recPAY.set("company_code",xtmpPay.get("company_code"));
										recPAY.set("account_code",xtmpPay.get("account_code"));
										recPAY.set("account_value_amt",xtmpPay.get("account_value_amt"));
										recPAY.set("death_benefit_amt",xtmpPay.get("death_benefit_amt"));
										recPAY.set("nar_amt",xtmpPay.get("nar_amt"));
										recPAY.set("retention_amt",xtmpPay.get("retention_amt"));
										recPAY.set("reinsure_amt",xtmpPay.get("reinsure_amt"));
										recPAY.set("reinsure_premium",M.multiply(rpPrem,"-1",2));
										recPAY.set("reinsure_extra_premium",M.multiply(rpEm,"-1",2));
										recPAY.set("reinsure_commission",M.multiply(rpC,"-1",2));
										reinsData.insertUlip_payment(user,Ulip_paymentRecord.getUlip_paymentBean(recPAY));
										// Any such reversal marks the policy as a lump-sum case,
										// which zeroes its trans amounts below if its status
										// starts with 'T'.
										isLumpSum = true;
									}
								}
							}
						}
					}
				}
				else if (xtmpAlt.get("card_code").equals("CX") || xtmpAlt.get("card_code").equals("UX") || xtmpAlt.get("card_code").equals("CC"))
				{
					if (xtmpTrans.get("reinsure_status").charAt(0) == 'N') {;}
					else
					{
						// An event dated before the current period's start marks the policy as a
						// lump-sum case before any reversal is written.
						if (M.cmps(xtmpAlt.get("event_date"),xtmpTrans.get("start_date"))<0) isLumpSum = true;

						Vector passStart = new Vector();
						XTempList xtmpPay = reinsData.selectUlip_paymentByPolicy_no(xtmpAlt.get("policy_no"));
						xtmpPay.addKey(new String[]{"policy_no","payment_yyyymm","card_code","payment_status","start_date"});
						xtmpPay.start(0);
						// CX, UX and CC walk the history oldest first and fully reverse every
						// non-'C' period up to the current month, once per start date. There is no
						// event-date test, so every earlier period is reversed.
						for (boolean passP=xtmpPay.first(); passP; passP=xtmpPay.next())
						{
							if (M.cmps(xtmpPay.get("payment_yyyymm"),yyyymm)<=0
								&& xtmpPay.get("payment_status").charAt(0)!='C'
								&& !passStart.contains(xtmpPay.get("start_date"))
							)
							{
								passStart.add(xtmpPay.get("start_date"));
								Record recPAY = Ulip_paymentRecord.getRecord(Ulip_paymentBean.newInstance());
								recPAY.set("policy_no",xtmpTrans.get("policy_no"));
								recPAY.set("payment_yyyymm",yyyymm);
								recPAY.set("card_code",xtmpAlt.get("card_code"));
								recPAY.set("payment_status","C");
								recPAY.set("start_date",xtmpPay.get("start_date"));
								recPAY.set("end_date",xtmpPay.get("end_date"));
								recPAY.set("trans_yyyymm",xtmpPay.get("trans_yyyymm"));
								recPAY.set("company_code",xtmpPay.get("company_code"));
								recPAY.set("account_code",xtmpPay.get("account_code"));
								recPAY.set("account_value_amt",xtmpPay.get("account_value_amt"));
								recPAY.set("death_benefit_amt",xtmpPay.get("death_benefit_amt"));
								recPAY.set("nar_amt",xtmpPay.get("nar_amt"));
								recPAY.set("retention_amt",xtmpPay.get("retention_amt"));
								recPAY.set("reinsure_amt",xtmpPay.get("reinsure_amt"));
								recPAY.set("reinsure_premium",M.multiply(xtmpPay.get("reinsure_premium"),"-1",2));
								recPAY.set("reinsure_extra_premium",M.multiply(xtmpPay.get("reinsure_extra_premium"),"-1",2));
								recPAY.set("reinsure_commission",M.multiply(xtmpPay.get("reinsure_commission"),"-1",2));
								reinsData.insertUlip_payment(user,Ulip_paymentRecord.getUlip_paymentBean(recPAY));
							}
						}
					}
				}
				else if (xtmpAlt.get("card_code").equals("VX"))
				{
					if (xtmpTrans.get("reinsure_status").charAt(0) == 'N') {;}
					else
					{
						Vector passStart = new Vector();
						XTempList xtmpPay = reinsData.selectUlip_paymentByPolicy_no(xtmpAlt.get("policy_no"));
						xtmpPay.addKey(new String[]{"policy_no","payment_yyyymm","card_code","payment_status","start_date"});
						xtmpPay.start(0);
						// VX walks oldest first but reverses only periods ending after the event
						// date, once per start date, with the old amounts negated.
						for (boolean passP=xtmpPay.first(); passP; passP=xtmpPay.next())
						{
							if (M.cmps(xtmpPay.get("payment_yyyymm"),yyyymm)<=0
								&& xtmpPay.get("payment_status").charAt(0)!='C'
								&& M.cmps(xtmpAlt.get("event_date"),xtmpPay.get("end_date"))<0
							)
							{
								if (passStart.contains(xtmpPay.get("start_date"))) {;}
								else
								{
									passStart.add(xtmpPay.get("start_date"));
									Record recPAY = Ulip_paymentRecord.getRecord(Ulip_paymentBean.newInstance());
									recPAY.set("policy_no",xtmpTrans.get("policy_no"));
									recPAY.set("payment_yyyymm",yyyymm);
									recPAY.set("card_code",xtmpAlt.get("card_code"));
									recPAY.set("payment_status","C");
									recPAY.set("start_date",xtmpPay.get("start_date"));
									recPAY.set("end_date",xtmpPay.get("end_date"));
									recPAY.set("trans_yyyymm",xtmpPay.get("trans_yyyymm"));
									recPAY.set("company_code",xtmpPay.get("company_code"));
									recPAY.set("account_code",xtmpPay.get("account_code"));
									recPAY.set("account_value_amt",xtmpPay.get("account_value_amt"));
									recPAY.set("death_benefit_amt",xtmpPay.get("death_benefit_amt"));
									recPAY.set("nar_amt",xtmpPay.get("nar_amt"));
									recPAY.set("retention_amt",xtmpPay.get("retention_amt"));
									recPAY.set("reinsure_amt",xtmpPay.get("reinsure_amt"));
									recPAY.set("reinsure_premium",M.multiply(xtmpPay.get("reinsure_premium"),"-1",2));
									recPAY.set("reinsure_extra_premium",M.multiply(xtmpPay.get("reinsure_extra_premium"),"-1",2));
									recPAY.set("reinsure_commission",M.multiply(xtmpPay.get("reinsure_commission"),"-1",2));
									reinsData.insertUlip_payment(user,Ulip_paymentRecord.getUlip_paymentBean(recPAY));
								}
							}
						}
					}
				}
				else if (xtmpAlt.get("card_code").equals("DE"))
				{
					if (xtmpTrans.get("reinsure_status").charAt(0) == 'N') {;}
					else
					{
						// If the death event falls inside the current period, one "P" row carries
						// the claim. Plan UA01 takes life_paid_amt from the alteration; any other
						// plan takes the trans reinsure_amt. No premium fields are set on this
						// row.
						if (M.cmps(xtmpAlt.get("event_date"),xtmpTrans.get("start_date"))>0
							&& M.cmps(xtmpAlt.get("event_date"),xtmpTrans.get("end_date"))<=0
						)
						{
							Record recPAY = Ulip_paymentRecord.getRecord(Ulip_paymentBean.newInstance());
							recPAY.set("policy_no",xtmpTrans.get("policy_no"));
							recPAY.set("payment_yyyymm",yyyymm);
							recPAY.set("card_code",xtmpAlt.get("card_code"));
							recPAY.set("payment_status","P");
							recPAY.set("start_date",xtmpTrans.get("start_date"));
							recPAY.set("end_date",xtmpTrans.get("end_date"));
							recPAY.set("trans_yyyymm",yyyymm);
							recPAY.set("company_code",xtmpTrans.get("company_code"));
							recPAY.set("account_code",xtmpTrans.get("account_code"));
							recPAY.set("account_value_amt",xtmpTrans.get("account_value_amt"));
							recPAY.set("death_benefit_amt",xtmpTrans.get("death_benefit_amt"));
							recPAY.set("nar_amt",xtmpTrans.get("nar_amt"));
							if (xtmpTrans.get("plan_code").equals("UA01")) recPAY.set("reinsure_claim_amt",xtmpAlt.get("life_paid_amt"));
							else recPAY.set("reinsure_claim_amt",xtmpTrans.get("reinsure_amt"));
							reinsData.insertUlip_payment(user,Ulip_paymentRecord.getUlip_paymentBean(recPAY));
						}
						else
						{
							Vector passStart = new Vector();
							XTempList xtmpPay = reinsData.selectUlip_paymentByPolicy_no(xtmpAlt.get("policy_no"));
							xtmpPay.addKey(new String[]{"policy_no","payment_yyyymm","card_code","payment_status","start_date"});
							xtmpPay.start(0);
							// Oldest first: the period that contains the event gets a "P" claim
							// row, and periods starting on or after the event are reversed.
							// Periods ending before the event fall through both tests and are
							// never added to passStart, so another row with the same start date is
							// checked again.
							for (boolean passP=xtmpPay.first(); passP; passP=xtmpPay.next())
							{
								if (M.cmps(xtmpPay.get("payment_yyyymm"),yyyymm)<=0
									&& xtmpPay.get("payment_status").charAt(0)!='C'
									&& !passStart.contains(xtmpPay.get("start_date"))
								)
								{
									if (M.cmps(xtmpAlt.get("event_date"),xtmpPay.get("start_date"))>0
										&& M.cmps(xtmpAlt.get("event_date"),xtmpPay.get("end_date"))<=0
									)
									{
										passStart.add(xtmpPay.get("start_date"));
										Record recPAY = Ulip_paymentRecord.getRecord(Ulip_paymentBean.newInstance());
										recPAY.set("policy_no",xtmpTrans.get("policy_no"));
										recPAY.set("payment_yyyymm",yyyymm);
										recPAY.set("card_code",xtmpAlt.get("card_code"));
										recPAY.set("payment_status","P");
										recPAY.set("start_date",xtmpPay.get("start_date"));
										recPAY.set("end_date",xtmpPay.get("end_date"));
										recPAY.set("trans_yyyymm",xtmpPay.get("trans_yyyymm"));
										recPAY.set("company_code",xtmpPay.get("company_code"));
										recPAY.set("account_code",xtmpPay.get("account_code"));
										recPAY.set("account_value_amt",xtmpPay.get("account_value_amt"));
										recPAY.set("death_benefit_amt",xtmpPay.get("death_benefit_amt"));
										recPAY.set("nar_amt",xtmpPay.get("nar_amt"));
										if (xtmpTrans.get("plan_code").equals("UA01")) recPAY.set("reinsure_claim_amt",xtmpAlt.get("life_paid_amt"));
										else recPAY.set("reinsure_claim_amt",xtmpPay.get("reinsure_amt"));
										reinsData.insertUlip_payment(user,Ulip_paymentRecord.getUlip_paymentBean(recPAY));
									}
									else if (M.cmps(xtmpAlt.get("event_date"),xtmpPay.get("start_date"))<=0)
									{
										passStart.add(xtmpPay.get("start_date"));
										Record recPAY = Ulip_paymentRecord.getRecord(Ulip_paymentBean.newInstance());
										recPAY.set("policy_no",xtmpTrans.get("policy_no"));
										recPAY.set("payment_yyyymm",yyyymm);
										recPAY.set("card_code",xtmpAlt.get("card_code"));
										recPAY.set("payment_status","C");
										recPAY.set("start_date",xtmpPay.get("start_date"));
										recPAY.set("end_date",xtmpPay.get("end_date"));
										recPAY.set("trans_yyyymm",xtmpPay.get("trans_yyyymm"));
										recPAY.set("company_code",xtmpPay.get("company_code"));
										recPAY.set("account_code",xtmpPay.get("account_code"));
										recPAY.set("account_value_amt",xtmpPay.get("account_value_amt"));
										recPAY.set("death_benefit_amt",xtmpPay.get("death_benefit_amt"));
										recPAY.set("nar_amt",xtmpPay.get("nar_amt"));
										recPAY.set("retention_amt",xtmpPay.get("retention_amt"));
										recPAY.set("reinsure_amt",xtmpPay.get("reinsure_amt"));
										recPAY.set("reinsure_premium",M.multiply(xtmpPay.get("reinsure_premium"),"-1",2));
										recPAY.set("reinsure_extra_premium",M.multiply(xtmpPay.get("reinsure_extra_premium"),"-1",2));
										recPAY.set("reinsure_commission",M.multiply(xtmpPay.get("reinsure_commission"),"-1",2));
										reinsData.insertUlip_payment(user,Ulip_paymentRecord.getUlip_paymentBean(recPAY));
									}
								}
							}
						}
					}
				}
			}
			// Only a 'T' policy flagged as a lump-sum case has its trans amounts zeroed. It also
			// takes policy_status from the unit-link record when one exists, and the row is saved
			// right away.
			if (xtmpTrans.get("reinsure_status").charAt(0) == 'T' && isLumpSum)
			{
				UnitlinkBean clUnitlink = policyData.getUnitlinkByPolicyNo(user,xtmpTrans.get("policy_no"));
				if (clUnitlink != null)
				{
					xtmpTrans.set("policy_status",clUnitlink.getPolicyStatus1());
					xtmpTrans.set("policy_status_date",clUnitlink.getPolicyStatus1());
				}
				xtmpTrans.set("death_benefit_amt","0.00");
				xtmpTrans.set("nar_amt","0.00");
				xtmpTrans.set("previous_retention_amt","0.00");
				xtmpTrans.set("retention_amt","0.00");
				xtmpTrans.set("reinsure_amt","0.00");
				xtmpTrans.set("reinsure_premium","0.00");
				xtmpTrans.set("reinsure_extra_premium","0.00");
				xtmpTrans.set("reinsure_commission","0.00");
				xtmpTrans.update();
			}
			// An LP alteration sets the status: 'I' dated by the RI event if an RI alteration was
			// also seen, otherwise 'L' dated by the LP event. With several of either code, the
			// last one in key order wins.
			if (recALP != null)
			{
				if (recALT != null)
				{
					xtmpTrans.set("policy_status","I");
					xtmpTrans.set("policy_status_date",recALT.get("event_date"));
					xtmpTrans.update();
				}
				else
				{
					xtmpTrans.set("policy_status","L");
					xtmpTrans.set("policy_status_date",recALP.get("event_date"));
					xtmpTrans.update();
				}
			}

			// The temp row, including every change above, is written back only if the month's
			// trans record still exists. objTrans is passed as the current row and the bean built
			// from xtmpTrans as its new value.
			Ulip_transYYYYMMBean objTrans = reinsData.getUlip_transYYYYMMByPolicy_no(user,yyyymm,xtmpTrans.get("policy_no"));
			if (objTrans != null)
			{
				Record recTRN = xtmpTrans.getRecord(Ulip_transYYYYMMRecord.getRecord(Ulip_transYYYYMMBean.newInstance()));
				reinsData.updateUlip_transYYYYMM(user,yyyymm,objTrans,Ulip_transYYYYMMRecord.getUlip_transYYYYMMBean(recTRN));
				// For non-'N' statuses, ulip_mast gets a row built from the saved trans fields,
				// with yyyymm set to this month.
				if (xtmpTrans.get("reinsure_status").charAt(0) == 'N') {;}
				else
				{
					Ulip_mastBean objMast = reinsData.getUlip_mastByPolicy_no(user,recTRN.get("policy_no"));
					// A master row is inserted when none exists and updated when its
					// reinsure_status is not "T". A master already at "T" is left as it is.
					if (objMast == null || !objMast.getReinsure_status().equals("T"))
					{
						Record recMST = Ulip_mastRecord.getRecord(Ulip_mastBean.newInstance());
						recMST.set("policy_no",recTRN.get("policy_no"));
						recMST.set("id_no",recTRN.get("id_no"));
						recMST.set("effective_date",recTRN.get("effective_date"));
						recMST.set("sex",recTRN.get("sex"));
						recMST.set("birth_date",recTRN.get("birth_date"));
						recMST.set("insured_age",recTRN.get("insured_age"));
						recMST.set("occ_type",recTRN.get("occ_type"));
						recMST.set("plan_code",recTRN.get("plan_code"));
						recMST.set("policy_status",recTRN.get("policy_status"));
						recMST.set("policy_status_date",recTRN.get("policy_status_date"));
						recMST.set("rpp_sum",recTRN.get("rpp_sum"));
						recMST.set("rsp_sum",recTRN.get("rsp_sum"));
						recMST.set("yyyymm",yyyymm);
						recMST.set("company_code",recTRN.get("company_code"));
						recMST.set("account_code",recTRN.get("account_code"));
						recMST.set("reinsure_status",recTRN.get("reinsure_status"));
						if (objMast == null) reinsData.insertUlip_mast(user,Ulip_mastRecord.getUlip_mastBean(recMST));
						else reinsData.updateUlip_mast(user,objMast,Ulip_mastRecord.getUlip_mastBean(recMST));
					}
				}
			}
		}
		// Runs only after every trans row has been handled, so an exception part-way through
		// leaves the month's payment flag unset.
		updateProcess(yyyymm);
		return true;
	}
	/**
	 * Requires a process row for the month whose search flag starts with '1'; otherwise it throws.
	 * It then throws if payment is already '1', with the message showing the formatted payment
	 * date. Otherwise trans, alter and terminate must each start with '1', checked in that order,
	 * and only the first missing one is reported.
	 */
	void checkProcess( String yyyymm ) throws Exception
	{
		Ulip_processBean obj = reinsData.getUlip_processByYyyymm(user,yyyymm);
		if (obj != null && obj.getSearch().charAt(0) == '1')
		{
			if (obj.getPayment().charAt(0) == '1') throw new Exception("Submit ข้อมูล "+yyyymm+" ลงแฟ้ม ulip_ayment ไปแล้วเมื่อ "+DateInfo.formatDate(1,obj.getPayment_date()));
			else if (obj.getTrans().charAt(0) != '1') throw new Exception("ควร Update ข้อมูลในแฟ้ม ulip_trans"+yyyymm+" ก่อน");
			else if (obj.getAlter().charAt(0) != '1') throw new Exception("ควร Update ข้อมูลในแฟ้ม ulip_alter"+yyyymm+" ก่อน");
			else if (obj.getTerminate().charAt(0) != '1') throw new Exception("ควร Update ข้อมูลในแฟ้ม ulip_terminate"+yyyymm+" ก่อน");
		}
		else throw new Exception("Process รันข้อมูล Unit Link สำหรับส่งประกันภัยต่อ ทุกๆสิ้นเดือนของเดือนนี้ยังไม่มีการทำงาน");
	}
	/**
	 * Builds objUpt from obj through Ulip_processRecord, sets payment to "1" and payment_date to
	 * today via DateInfo.toAD, and updates with obj as the existing row. If no process row exists
	 * for the month, nothing is written and no error is raised.
	 */
	void updateProcess( String yyyymm ) throws Exception
	{
		Ulip_processBean obj = reinsData.getUlip_processByYyyymm(user,yyyymm);
		if (obj != null)
		{
			Ulip_processBean objUpt = Ulip_processRecord.getUlip_processBean(Ulip_processRecord.getRecord(obj));
			objUpt.setPayment("1");
			objUpt.setPayment_date(DateInfo.toAD(DateInfo.sysDate()));
			reinsData.updateUlip_process(user,obj,objUpt);
		}
	}
	/**
	 * These fields are assigned anew in each result call. checkProcess, updateProcess and the
	 * payment loop all read reinsData, so they can run only after result sets it.
	 */
	PolicyData policyData;
	ReinsuranceData reinsData;
	HeadtableData htData;
}
