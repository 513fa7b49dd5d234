/*
 * Posts one month's group reinsurance data, given as a yyyymm string, into the policy, master,
 * payment, history and remark tables. result runs three passes in a fixed order: new reinsurance
 * rows, then alteration rows, then claim rows, and finally marks the month's process record as
 * paid. Each pass walks a keyed XTempList and, for each row, looks up the policy by policy number,
 * person id, person type and benefit type. The reins pass inserts or updates that policy, while
 * the alteration and claim passes act only when it already exists. Payment sequences come from
 * getSeqPay, and master rows are written through updateMast.
 */
package rte.bl.underwrite.groupreinsurance;

import layout.bean.reinsurance.Glife_historyBean;
import layout.bean.reinsurance.Glife_mastBean;
import layout.bean.reinsurance.Glife_mastRecord;
import layout.bean.reinsurance.Glife_paymentBean;
import layout.bean.reinsurance.Glife_policyBean;
import layout.bean.reinsurance.Glife_policyRecord;
import layout.bean.reinsurance.Glife_processBean;
import layout.bean.reinsurance.Glife_processRecord;
import layout.bean.reinsurance.Glife_remarkBean;

import manit.M;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.GroupLifeData;
import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteGroupEBSubmit extends MrteUsr {

/**
 * Created anew in each call to result; the pass methods read it, so they depend on result having
 * set it first.
 */
ReinsuranceData reinsData;
/**
 * Used only by getStatusGlife to find a person's status.
 */
GroupLifeData glifeData;

/**
 * Only a String argument is accepted, since result casts it to the yyyymm month key.
 */
public boolean paramOK(Object arg) {
	return (arg instanceof String);
}

public Object result(Object arg) throws Exception {
	String yyyymm = (String)arg;

	reinsData = new ReinsuranceData();
	glifeData = new GroupLifeData();

	// Reins runs before alter and claim so that the policies and masters it inserts for this month
	// can already be found by the later passes, which skip rows with no matching policy.
	fromReins(yyyymm);
	fromAlter(yyyymm);
	fromClaim(yyyymm);

	// Runs last, after every pass has finished without throwing, so the month is marked paid only
	// once all rows are written; an exception in any pass skips it.
	updateProcess(yyyymm);
	return true;
}

void fromReins(String yyyymm) throws Exception {
	// The key starts with reinsure_no; the change check below relies on rows with the same
	// reinsure_no being adjacent.
	XTempList xtmp = reinsData.selectGlife_reinsByYyyymm(yyyymm);
	xtmp.addKey(new String[]{
		"reinsure_no","policy_no","person_id","person_type","endorse_no","benefit_type"});
	xtmp.start(0);

	System.out.println("-- xtmpReins size = "+xtmp.recordSize());
	String reinsure_no_tmp = "";
	for(boolean found=xtmp.first(); found; found=xtmp.next()) {
		// On each new reinsure_no the master is created or refreshed once, with status "N";
		// because insert is true, a missing master is inserted. Example: rows R1, R1, R2 call
		// updateMast twice, once for R1 and once for R2.
		if (!reinsure_no_tmp.equals(xtmp.get("reinsure_no"))) {
			reinsure_no_tmp = xtmp.get("reinsure_no");
			updateMast(true,xtmp.get("reinsure_no"),"N");
		}

		// Policies are matched on policy number, person id, person type and benefit type, not on
		// reinsure_no.
		Glife_policyBean glifePolicy = reinsData.getGlife_policyByBenefit_type(
				user,
				xtmp.get("policy_no"),
				xtmp.get("person_id"),
				xtmp.get("person_type"),
				xtmp.get("benefit_type"));
		// A missing policy is inserted with every field from the row, including keys and dates.
		if (glifePolicy == null) {
			Glife_policyBean bean = Glife_policyBean.newInstance();
			bean.setReinsure_no(xtmp.get("reinsure_no"));
			bean.setPolicy_no(xtmp.get("policy_no"));
			bean.setPerson_id(xtmp.get("person_id"));
			bean.setPerson_type(xtmp.get("person_type"));
			bean.setPolicy_year(xtmp.get("policy_year"));
			bean.setOcc_class(xtmp.get("occ_class"));
			bean.setPa_type(xtmp.get("pa_type"));
			bean.setReinsurer_code(xtmp.get("reinsurer_code"));
			bean.setAccount_code(xtmp.get("account_code"));
			bean.setReinsure_type(xtmp.get("reinsure_type"));
			bean.setBenefit_plan(xtmp.get("benefit_plan"));
			bean.setStart_date(xtmp.get("start_date"));
			bean.setEnd_date(xtmp.get("end_date"));
			bean.setBenefit_type(xtmp.get("benefit_type"));
			bean.setPrev_retention_amt(xtmp.get("prev_retention_amt"));
			bean.setPrev_reinsure_amt(xtmp.get("prev_reinsure_amt"));
			bean.setSum_assure_amt(xtmp.get("sum_assure_amt"));
			bean.setRetention_amt(xtmp.get("retention_amt"));
			bean.setReinsure_amt(xtmp.get("reinsure_amt"));
			bean.setExtra_rate(xtmp.get("extra_rate"));
			reinsData.insertGlife_policy(user,bean);
		}
		else {
			// An existing policy keeps its reinsure_no, key fields, start and end dates and
			// benefit type; only the plan, class, codes and amounts below are overwritten. The new
			// bean is built from the existing bean's record, and both beans are handed to
			// updateGlife_policy.
			Glife_policyBean glifePolicyNew =
				Glife_policyRecord.getGlife_policyBean(
					Glife_policyRecord.getRecord(glifePolicy));
			glifePolicyNew.setPolicy_year(xtmp.get("policy_year"));
			glifePolicyNew.setOcc_class(xtmp.get("occ_class"));
			glifePolicyNew.setPa_type(xtmp.get("pa_type"));
			glifePolicyNew.setReinsurer_code(xtmp.get("reinsurer_code"));
			glifePolicyNew.setAccount_code(xtmp.get("account_code"));
			glifePolicyNew.setReinsure_type(xtmp.get("reinsure_type"));
			glifePolicyNew.setBenefit_plan(xtmp.get("benefit_plan"));
			glifePolicyNew.setPrev_retention_amt(xtmp.get("prev_retention_amt"));
			glifePolicyNew.setPrev_reinsure_amt(xtmp.get("prev_reinsure_amt"));
			glifePolicyNew.setSum_assure_amt(xtmp.get("sum_assure_amt"));
			glifePolicyNew.setRetention_amt(xtmp.get("retention_amt"));
			glifePolicyNew.setReinsure_amt(xtmp.get("reinsure_amt"));
			glifePolicyNew.setExtra_rate(xtmp.get("extra_rate"));
			reinsData.updateGlife_policy(user,glifePolicy,glifePolicyNew);
		}

		// Computed before the insert below, so it sees only payments already stored for this
		// month, card code and benefit type.
		String seqPay = getSeqPay(
			xtmp.get("yyyymm"),
			xtmp.get("policy_no"),
			xtmp.get("person_id"),
			xtmp.get("person_type"),
			xtmp.get("card_code"),
			xtmp.get("benefit_type"));

		Glife_paymentBean pbean = Glife_paymentBean.newInstance();
		pbean.setYyyymm(xtmp.get("yyyymm"));
		pbean.setReinsure_no(xtmp.get("reinsure_no"));
		pbean.setPolicy_no(xtmp.get("policy_no"));
		pbean.setPerson_id(xtmp.get("person_id"));
		pbean.setPerson_type(xtmp.get("person_type"));
		pbean.setCard_code(xtmp.get("card_code"));
		pbean.setSeq(seqPay);
		pbean.setEndorse_no(xtmp.get("endorse_no"));
		pbean.setPolicy_year(xtmp.get("policy_year"));
		pbean.setStart_date(xtmp.get("start_date"));
		pbean.setEnd_date(xtmp.get("end_date"));
		pbean.setReinsure_type(xtmp.get("reinsure_type"));
		pbean.setAccount_code(xtmp.get("account_code"));
		pbean.setReinsurer_code(xtmp.get("reinsurer_code"));
		pbean.setOcc_class(xtmp.get("occ_class"));
		pbean.setPa_type(xtmp.get("pa_type"));
		// The old plan is the fixed "000" in this pass, while fromAlter takes it from the row; no
		// old amounts are set here.
		pbean.setOld_benefit_plan("000");
		pbean.setNew_benefit_plan(xtmp.get("benefit_plan"));
		pbean.setBenefit_type(xtmp.get("benefit_type"));
		pbean.setExtra_rate(xtmp.get("extra_rate"));
		pbean.setPrev_retention_amt(xtmp.get("prev_retention_amt"));
		pbean.setPrev_reinsure_amt(xtmp.get("prev_reinsure_amt"));
		pbean.setNew_sum_assure_amt(xtmp.get("sum_assure_amt"));
		pbean.setNew_retention_amt(xtmp.get("retention_amt"));
		pbean.setNew_reinsure_amt(xtmp.get("reinsure_amt"));
		pbean.setBasic_premium1(xtmp.get("basic_premium1"));
		pbean.setExtra_premium1(xtmp.get("extra_premium1"));
		pbean.setBasic_premium2(xtmp.get("basic_premium2"));
		pbean.setExtra_premium2(xtmp.get("extra_premium2"));
		// The payment date is today's system date passed through DateInfo.toAD, not a date from
		// the row.
		pbean.setPayment_date(DateInfo.toAD(DateInfo.sysDate()));
		System.out.println("--- insert payment : "+
			pbean.getYyyymm()+" "+
			pbean.getPolicy_no()+" "+
			pbean.getPerson_id()+" "+
			pbean.getPerson_type()+" "+
			pbean.getCard_code()+" "+
			pbean.getSeq()+" "+
			pbean.getBenefit_type()+" "+
			pbean.getEndorse_no()+" "+
			pbean.getStart_date()+" "+
			pbean.getEnd_date());
		reinsData.insertGlife_payment(user,pbean);
	}
}

// create reins history and reins payment
void fromAlter(String yyyymm) throws Exception {
	// Keyed like fromReins plus seq, so the rows of one reinsure_no sit together.
	XTempList xtmp = reinsData.selectGlife_alterByYyyymm(yyyymm);
	xtmp.addKey(new String[]{
		"reinsure_no","policy_no","person_id","person_type","endorse_no","seq","benefit_type"});
	xtmp.start(0);

	System.out.println("-- xtmpAlt size = "+xtmp.recordSize());
	// reinsure_no_tmp tracks the current group and reinsure_status the status taken from its
	// latest row; the master update for a group is deferred until the group ends.
	String reinsure_no_tmp = "";
	String reinsure_status = "";
	for(boolean found=xtmp.first(); found; found=xtmp.next()) {
		// For the first or the same group only the pending status is refreshed, so the status
		// written is the one from the group's last row: "N" when M.cmps of new_reinsure_amt
		// against "0" is positive, "T" otherwise. Example: if two R1 rows give "N" then "T", R1's
		// master is written with "T" when the first R2 row arrives.
		if (reinsure_no_tmp.trim().length() == 0 ||
			reinsure_no_tmp.equals(xtmp.get("reinsure_no"))) {
			reinsure_no_tmp = xtmp.get("reinsure_no");
			reinsure_status = M.cmps(xtmp.get("new_reinsure_amt"),"0")>0?"N":"T";
		}
		else {
			// Group changed: the finished group is flushed with insert false, so a reinsure_no
			// with no master gets none here, and then the new group starts.
			updateMast(false,reinsure_no_tmp,reinsure_status);
			reinsure_no_tmp = xtmp.get("reinsure_no");
			reinsure_status = M.cmps(xtmp.get("new_reinsure_amt"),"0")>0?"N":"T";
		}

		Glife_policyBean glifePolicy = reinsData.getGlife_policyByBenefit_type(
			user,
			xtmp.get("policy_no"),
			xtmp.get("person_id"),
			xtmp.get("person_type"),
			xtmp.get("benefit_type"));
		// History and the policy update happen only for an existing policy; the payment below is
		// still inserted for every alteration row.
		if (glifePolicy != null) {
			// The master is read before this group's deferred updateMast, so the history's
			// reinsure_status is the value stored before this group's flush. A missing master is
			// replaced by Glife_mastBean.newInstance() so the getter below is not called on null.
			Glife_mastBean glifeMast = reinsData.getGlife_mastByReinsure_no(
				user,xtmp.get("reinsure_no"));
			if (glifeMast == null) glifeMast = Glife_mastBean.newInstance();

			// insert history
			Glife_historyBean glifeHist = Glife_historyBean.newInstance();
			// History captures the policy as read before this row's update, with yyyymm, seq, card
			// code and endorsement taken from the alteration row.
			glifeHist.setYyyymm(xtmp.get("yyyymm"));
			glifeHist.setReinsure_no(glifePolicy.getReinsure_no());
			glifeHist.setPerson_id(glifePolicy.getPerson_id());
			glifeHist.setPerson_type(glifePolicy.getPerson_type());
			glifeHist.setSeq(xtmp.get("seq"));
			glifeHist.setCard_code(xtmp.get("card_code"));
			glifeHist.setEndorse_no(xtmp.get("endorse_no"));
			glifeHist.setPolicy_no(glifePolicy.getPolicy_no());
			glifeHist.setPolicy_year(glifePolicy.getPolicy_year());
			glifeHist.setReinsure_type(glifePolicy.getReinsure_type());
			glifeHist.setAccount_code(glifePolicy.getAccount_code());
			glifeHist.setReinsurer_code(glifePolicy.getReinsurer_code());
			glifeHist.setOcc_class(glifePolicy.getOcc_class());
			glifeHist.setPa_type(glifePolicy.getPa_type());
			// Status comes from the group life person records via getStatusGlife, and is empty
			// when no row matches the person type.
			glifeHist.setStatus(getStatusGlife(
				xtmp.get("policy_no"),
				xtmp.get("person_id"),
				xtmp.get("person_type")));
			glifeHist.setBenefit_plan(glifePolicy.getBenefit_plan());
			glifeHist.setStart_date(glifePolicy.getStart_date());
			glifeHist.setReinsure_status(glifeMast.getReinsure_status());
			glifeHist.setBenefit_type(glifePolicy.getBenefit_type());
			glifeHist.setExtra_rate(glifePolicy.getExtra_rate());
			glifeHist.setSum_assure_amt(glifePolicy.getSum_assure_amt());
			glifeHist.setRetention_amt(glifePolicy.getRetention_amt());
			glifeHist.setReinsure_amt(glifePolicy.getReinsure_amt());
			glifeHist.setPayment_date(DateInfo.toAD(DateInfo.sysDate()));
			reinsData.insertGlife_history(user,glifeHist);

			// update policy
			Glife_policyBean glifePolicyNew =
				Glife_policyRecord.getGlife_policyBean(
					Glife_policyRecord.getRecord(glifePolicy));
			// Unlike fromReins, the benefit plan and amounts come from the new_* columns of the
			// alteration.
			glifePolicyNew.setPolicy_year(xtmp.get("policy_year"));
			glifePolicyNew.setOcc_class(xtmp.get("occ_class"));
			glifePolicyNew.setPa_type(xtmp.get("pa_type"));
			glifePolicyNew.setReinsurer_code(xtmp.get("reinsurer_code"));
			glifePolicyNew.setAccount_code(xtmp.get("account_code"));
			glifePolicyNew.setReinsure_type(xtmp.get("reinsure_type"));
			glifePolicyNew.setBenefit_plan(xtmp.get("new_benefit_plan"));
			glifePolicyNew.setPrev_retention_amt(xtmp.get("prev_retention_amt"));
			glifePolicyNew.setPrev_reinsure_amt(xtmp.get("prev_reinsure_amt"));
			glifePolicyNew.setSum_assure_amt(xtmp.get("new_sum_assure_amt"));
			glifePolicyNew.setRetention_amt(xtmp.get("new_retention_amt"));
			glifePolicyNew.setReinsure_amt(xtmp.get("new_reinsure_amt"));
			glifePolicyNew.setExtra_rate(xtmp.get("extra_rate"));
			reinsData.updateGlife_policy(user,glifePolicy,glifePolicyNew);
		}

		String seqPay = getSeqPay(
			xtmp.get("yyyymm"),
			xtmp.get("policy_no"),
			xtmp.get("person_id"),
			xtmp.get("person_type"),
			xtmp.get("card_code"),
			xtmp.get("benefit_type"));

		//insert payment
		Glife_paymentBean pbean = Glife_paymentBean.newInstance();
		pbean.setYyyymm(xtmp.get("yyyymm"));
		pbean.setReinsure_no(xtmp.get("reinsure_no"));
		pbean.setPolicy_no(xtmp.get("policy_no"));
		pbean.setPerson_id(xtmp.get("person_id"));
		pbean.setPerson_type(xtmp.get("person_type"));
		pbean.setCard_code(xtmp.get("card_code"));
		pbean.setSeq(seqPay);
		pbean.setEndorse_no(xtmp.get("endorse_no"));
		pbean.setPolicy_year(xtmp.get("policy_year"));
		pbean.setStart_date(xtmp.get("start_date"));
		pbean.setEnd_date(xtmp.get("end_date"));
		pbean.setReinsure_type(xtmp.get("reinsure_type"));
		pbean.setAccount_code(xtmp.get("account_code"));
		pbean.setReinsurer_code(xtmp.get("reinsurer_code"));
		pbean.setOcc_class(xtmp.get("occ_class"));
		pbean.setPa_type(xtmp.get("pa_type"));
		// The payment keeps both the old_* and new_* plan and amount columns of the row.
		pbean.setOld_benefit_plan(xtmp.get("old_benefit_plan"));
		pbean.setNew_benefit_plan(xtmp.get("new_benefit_plan"));
		pbean.setBenefit_type(xtmp.get("benefit_type"));
		pbean.setExtra_rate(xtmp.get("extra_rate"));
		pbean.setPrev_retention_amt(xtmp.get("prev_retention_amt"));
		pbean.setPrev_reinsure_amt(xtmp.get("prev_reinsure_amt"));
		pbean.setOld_sum_assure_amt(xtmp.get("old_sum_assure_amt"));
		pbean.setOld_retention_amt(xtmp.get("old_retention_amt"));
		pbean.setOld_reinsure_amt(xtmp.get("old_reinsure_amt"));
		pbean.setNew_sum_assure_amt(xtmp.get("new_sum_assure_amt"));
		pbean.setNew_retention_amt(xtmp.get("new_retention_amt"));
		pbean.setNew_reinsure_amt(xtmp.get("new_reinsure_amt"));
		pbean.setBasic_premium1(xtmp.get("basic_premium1"));
		pbean.setExtra_premium1(xtmp.get("extra_premium1"));
		pbean.setBasic_premium2(xtmp.get("basic_premium2"));
		pbean.setExtra_premium2(xtmp.get("extra_premium2"));
		pbean.setPayment_date(DateInfo.toAD(DateInfo.sysDate()));
		reinsData.insertGlife_payment(user,pbean);
	}
	// Flushes the last group, which the loop never reaches through the else branch; skipped when
	// there were no rows.
	if (reinsure_no_tmp.trim().length() != 0) updateMast(false,reinsure_no_tmp,reinsure_status);
}

// create history
void fromClaim(String yyyymm) throws Exception {
	// Claim rows do not touch masters or payments; each row with a matching policy gets a history
	// row and a remark.
	XTempList xtmp = reinsData.selectGlife_claimByYyyymm(yyyymm);
	xtmp.addKey(new String[]{
		"yyyymm","policy_no","person_id","person_type","seq","benefit_type"});
	xtmp.start(0);

	for(boolean found=xtmp.first(); found; found=xtmp.next()) {
		Glife_policyBean glifePolicy = reinsData.getGlife_policyByBenefit_type(
			user,
			xtmp.get("policy_no"),
			xtmp.get("person_id"),
			xtmp.get("person_type"),
			xtmp.get("benefit_type"));
		if (glifePolicy != null) {
			// The master is looked up by the row's reinsure_no, while the remark below uses the
			// policy's reinsure_no.
			Glife_mastBean glifeMast = reinsData.getGlife_mastByReinsure_no(
				user,xtmp.get("reinsure_no"));
			if (glifeMast==null) glifeMast = Glife_mastBean.newInstance();

			// insert history
			Glife_historyBean glifeHist = Glife_historyBean.newInstance();
			glifeHist.setYyyymm(xtmp.get("yyyymm"));
			glifeHist.setReinsure_no(glifePolicy.getReinsure_no());
			glifeHist.setPerson_id(glifePolicy.getPerson_id());
			glifeHist.setPerson_type(glifePolicy.getPerson_type());
			glifeHist.setSeq(xtmp.get("seq"));
			// Claim history uses the fixed card code "DE" and an empty endorsement number.
			glifeHist.setCard_code("DE");
			glifeHist.setEndorse_no("");
			glifeHist.setPolicy_no(glifePolicy.getPolicy_no());
			glifeHist.setPolicy_year(glifePolicy.getPolicy_year());
			glifeHist.setReinsure_type(glifePolicy.getReinsure_type());
			glifeHist.setAccount_code(glifePolicy.getAccount_code());
			glifeHist.setReinsurer_code(glifePolicy.getReinsurer_code());
			glifeHist.setOcc_class(glifePolicy.getOcc_class());
			glifeHist.setPa_type(glifePolicy.getPa_type());
			glifeHist.setStatus(getStatusGlife(
				xtmp.get("policy_no"),
				xtmp.get("person_id"),
				xtmp.get("person_type")));
			glifeHist.setBenefit_plan(glifePolicy.getBenefit_plan());
			glifeHist.setStart_date(glifePolicy.getStart_date());
			glifeHist.setReinsure_status(glifeMast.getReinsure_status());
			glifeHist.setBenefit_type(glifePolicy.getBenefit_type());
			glifeHist.setExtra_rate(glifePolicy.getExtra_rate());
			glifeHist.setSum_assure_amt(glifePolicy.getSum_assure_amt());
			glifeHist.setRetention_amt(glifePolicy.getRetention_amt());
			glifeHist.setReinsure_amt(glifePolicy.getReinsure_amt());
			// Unlike alteration history, claim history carries the row's total_liability as the
			// claim amount.
			glifeHist.setClaim_amt(xtmp.get("total_liability"));
			glifeHist.setPayment_date(DateInfo.toAD(DateInfo.sysDate()));
			reinsData.insertGlife_history(user,glifeHist);

			// The remark seq starts from "000" or, when the reinsure_no already has remarks, from
			// the seq of the last row of that list; the new remark uses M.inc of that value.
			String seq_r = "000";
			XTempList xtmpRmk = reinsData.selectGlife_remarkByReinsure_no(
				glifePolicy.getReinsure_no());
			if (xtmpRmk.last()) {
				seq_r = xtmpRmk.get("seq");
			}
			Glife_remarkBean r_bean = Glife_remarkBean.newInstance();
			r_bean.setReinsure_no(glifePolicy.getReinsure_no());
			r_bean.setSeq(M.inc(seq_r));
			r_bean.setRemark("Percent claim = "+xtmp.get("percent_paid"));
			reinsData.insertGlife_remark(user,r_bean);
		}
	}
}

/**
 * Writes the master for one reinsure_no from the person list. It inserts the master only when it
 * is missing and insert is true, updates it whenever it exists regardless of insert, and sets
 * reinsure_status to the given value in both cases.
 */
void updateMast(boolean insert,String reinsure_no,String reinsure_status) throws Exception {
	XTempList xtmpTran = reinsData.selectGlife_allpersonByReinsure_no(reinsure_no);
	xtmpTran.addKey(new String[]{"reinsure_no","start_date"});
	xtmpTran.start(0);
	// Moved with last() before reading, so id, name, birth date, sex and age come from the final
	// row in reinsure_no and start_date key order.
	xtmpTran.last();

	Glife_mastBean glifeMast = reinsData.getGlife_mastByReinsure_no(user,reinsure_no);
	// With insert=false and no existing master, nothing is written.
	if (glifeMast == null && insert) {
		Glife_mastBean glifeMastBean = Glife_mastBean.newInstance();
		glifeMastBean.setReinsure_no(reinsure_no);
		glifeMastBean.setId_no(xtmpTran.get("id_no"));
		glifeMastBean.setPre_name(xtmpTran.get("pre_name"));
		glifeMastBean.setFirst_name(xtmpTran.get("first_name"));
		glifeMastBean.setLast_name(xtmpTran.get("last_name"));
		glifeMastBean.setBirth_date(xtmpTran.get("birth_date"));
		glifeMastBean.setSex(xtmpTran.get("sex"));
		glifeMastBean.setAge(xtmpTran.get("age"));
		glifeMastBean.setReinsure_status(reinsure_status);
		reinsData.insertGlife_mast(user,glifeMastBean);
	}
	else if (glifeMast != null) {
		// The existing master's id, name, birth date, sex and age are overwritten from the person
		// row; the new bean is built from its record, and both beans go to updateGlife_mast.
		Glife_mastBean glifeMastBeanNew =
		Glife_mastRecord.getGlife_mastBean(
			Glife_mastRecord.getRecord(glifeMast));
		glifeMastBeanNew.setId_no(xtmpTran.get("id_no"));
		glifeMastBeanNew.setPre_name(xtmpTran.get("pre_name"));
		glifeMastBeanNew.setFirst_name(xtmpTran.get("first_name"));
		glifeMastBeanNew.setLast_name(xtmpTran.get("last_name"));
		glifeMastBeanNew.setBirth_date(xtmpTran.get("birth_date"));
		glifeMastBeanNew.setSex(xtmpTran.get("sex"));
		glifeMastBeanNew.setAge(xtmpTran.get("age"));
		glifeMastBeanNew.setReinsure_status(reinsure_status);
		reinsData.updateGlife_mast(user,glifeMast,glifeMastBeanNew);
	}
}

// bring old seq
String getSeqPay(String yyyymm,
		 String policy_no,
		 String person_id,
		 String person_type,
		 String card_code,
		 String benefit_type) throws Exception {

	// Lists payments for the month, policy, person, person type and card code; the benefit type is
	// matched in the loop.
	XTempList xtmp = reinsData.selectGlife_paymentByCard_code(
		yyyymm,
		policy_no,
		person_id,
		person_type,
		card_code);
	// Walks backwards so the last listed row with the same benefit type decides; its seq passed
	// through M.inc is returned.
	for (boolean found=xtmp.last(); found; found=xtmp.previous()) {
		if (benefit_type.equals(xtmp.get("benefit_type")))
			return M.inc(xtmp.get("seq"));
	}
	// With no earlier payment for this benefit type, the sequence starts at "01".
	return "01";
}

// bring status of the person matching the person type
String getStatusGlife(String policy_no,
		      String person_id,
		      String person_type) throws Exception {
	// Tries selectGNNNNNByPersonID first and falls back to selectNNNNNNByPersonID only when the
	// first returns no rows.
	XTempList xtmp = glifeData.selectGNNNNNByPersonID(
		policy_no,
		person_id);
	if (xtmp.recordSize()==0) {
		xtmp = glifeData.selectNNNNNNByPersonID(
			policy_no,
			person_id);
	}

	// Person types are compared trimmed; the stat of the first matching row is returned.
	for (boolean found=xtmp.first(); found; found=xtmp.next()) {
	if (xtmp.get("person_type").trim().equals(
	    person_type.trim())) return xtmp.get("stat");
	}
	return "";
}

// update payment date
void updateProcess(String yyyymm) throws Exception {

	// With no process record for the month nothing is written; otherwise the payment flag becomes
	// "1" and the payment date becomes today's, set on a new bean built from the record.
	Glife_processBean glifeProcess = reinsData.getGlife_processByYyyymm(
		user,yyyymm);
	if (glifeProcess != null) {
		Glife_processBean glifeProcessNew =
			Glife_processRecord.getGlife_processBean(
				Glife_processRecord.getRecord(glifeProcess));
		glifeProcessNew.setPayment("1");
		glifeProcessNew.setPayment_date(DateInfo.toAD(DateInfo.sysDate()));
		reinsData.updateGlife_process(user,glifeProcess,glifeProcessNew);
	}
}

}
