/*
 * Maintains the monthly reinsurance tables for unit-linked policies through a single entry point:
 * result reads an integer option from a parameter array and dispatches to one of nine routines.
 * All of them work through the reinsData field, which result replaces with a new ReinsuranceData
 * on every call. The routines delete, reset or rebuild rows for a yyyymm month across the
 * alteration, monthly transaction, payment, master and process tables, replace name or remark
 * rows, or export rows as record bytes or semicolon-separated text. Most loops select rows into an
 * XTempList, key it, then walk it with first/next and act on each row. The submit and reset
 * routines finish by clearing flags on the month's process row.
 */
package rte.bl.underwrite.ulipreinsurance;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.reinsurance.Ulip_alterBean;
import layout.bean.reinsurance.Ulip_alterRecord;
import layout.bean.reinsurance.Ulip_mastBean;
import layout.bean.reinsurance.Ulip_mastRecord;
import layout.bean.reinsurance.Ulip_nameBean;
import layout.bean.reinsurance.Ulip_nameRecord;
import layout.bean.reinsurance.Ulip_processBean;
import layout.bean.reinsurance.Ulip_processRecord;
import layout.bean.reinsurance.Ulip_remarkBean;
import layout.bean.reinsurance.Ulip_transYYYYMMBean;
import layout.bean.reinsurance.Ulip_transYYYYMMRecord;
import layout.bean.unitlink.UnitlinkBean;
import layout.ulip.FundValue;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.ulip.ULIP_Fund;
import utility.underwrite.UlipReins;

public class RteMaintenance extends MrteUsr {
    /**
     * Assigned only inside result, so calling a routine directly on a fresh instance, without
     * going through result, leaves this field null.
     */
    ReinsuranceData reinsData;

    /**
     * Command-line runner: a[0] goes through M.ctoi to become the option, and a[1] and a[2] are
     * passed as strings, so at least three arguments are needed, and only options whose parameters
     * are cast to String match these types.
     */
    public static void main(String a[]) {
        RteMaintenance rte = new RteMaintenance();
        Object pm[] = { M.ctoi(a[0]), a[1], a[2] };
        Result r = rte.execute(UserInfo.getInstance(), pm);
        System.out.println("--- END status = " + r.status());
    }

    /**
     * Accepts any Object[] with at least two elements; it checks neither element types nor the
     * third element that options 2, 3, 4 and 8 read.
     */
    public boolean paramOK(Object v) {
        boolean ret = false;
        if (v instanceof Object[]) {
            Object pm[] = (Object[]) v;
            if (pm.length > 1)
                ret = true;
        }
        return ret;
    }

    @Override
    public Object result(Object v) throws Exception {
        Object pm[] = (Object[]) v;
        int option = ((Integer) pm[0]).intValue();
        System.out.println("========>> RteMaintenance : START");
        System.out.println("------ option = " + option);

        // An option outside 0 to 8 matches no case, so the caller gets this Boolean false back.
        Object r = false;
        reinsData = new ReinsuranceData();
        switch (option) {
        case 0:
            r = deleteAll((String) pm[1]);
            break;
        case 1:
            r = updateName((ArrayList<Ulip_nameBean>) pm[1]);
            break;
        case 2:
            r = updateAlter((String) pm[1], (ArrayList<Ulip_alterBean>) pm[2]);
            break;
        case 3:
            r = updateTerminate((String) pm[1], (ArrayList<Ulip_alterBean>) pm[2]);
            break;
        case 4:
            r = searchForFile((String) pm[1], (String) pm[2]);
            break;
        case 5:
            r = deleteSubmit((String) pm[1]);
            break;
        case 6:
            r = resetTrans((String) pm[1]);
            break;
        case 7:
            r = searchFund((String) pm[1]);
            break;
        case 8:
            r = saveRemark((String) pm[1], (ArrayList<Ulip_remarkBean>)pm[2]);
            break;
        }
        return r;
    }

    /**
     * Runs deleteSubmit first, so payment rows are deleted and master rows rolled back while the
     * process row still exists; only then are this month's alteration and transaction rows and the
     * process row itself removed; the value returned is deleteSubmit's.
     */
    public boolean deleteAll(String yyyymm) throws Exception {
        boolean result = (deleteSubmit(yyyymm));
        XTempList xtmpAlt = reinsData.selectUlip_alterByYyyymm(yyyymm);
        boolean pass = false;
        pass = xtmpAlt.first();
        while (pass) {
            // Each alteration row is deleted by the four key values read from that same row, so
            // rows of every card code go.
            reinsData.deleteUlip_alter(user, (String) xtmpAlt.get("yyyymm"), (String) xtmpAlt.get("policy_no"),
                    (String) xtmpAlt.get("card_code"), (String) xtmpAlt.get("event_date"));
            pass = xtmpAlt.next();
        }
        XTempList xtmpTrans = reinsData.selectUlip_transYYYYMMAll(yyyymm);
        System.out.println("---- xtmpTrans size = " + xtmpTrans.recordSize());
        pass = xtmpTrans.first();
        while (pass) {
            reinsData.deleteUlip_transYYYYMM(user, yyyymm, (String) xtmpTrans.get("policy_no"));
            pass = xtmpTrans.next();
        }
        // A month with no process row is not an error; the delete is simply skipped.
        Ulip_processBean processBean = reinsData.getUlip_processByYyyymm(user, yyyymm);
        if (processBean != null)
            reinsData.deleteUlip_process(user, processBean.getYyyymm());
        return result;
    }

    /**
     * Undoes processing for a month without deleting transactions: every alteration row of the
     * month is dropped, alteration and termination alike; each transaction row gets its status
     * recomputed and its amounts zeroed; then the alter, terminate and reins flags on the process
     * row are set to "0", leaving the submit flag untouched.
     */
    public boolean resetTrans(String yyyymm) throws Exception {
        PolicyData policyData = new PolicyData();
        String monthBE = DateInfo.toBE(yyyymm).substring(0, 6);
        XTempList xtmpAlt = reinsData.selectUlip_alterByYyyymm(yyyymm);
        xtmpAlt.addKey(new String[] { "yyyymm", "policy_no", "card_code", "event_date" });
        xtmpAlt.start(0);
        boolean pass = false;
        System.out.println("---- xtmpAlt size = " + xtmpAlt.recordSize());
        pass = xtmpAlt.first();
        while (pass) {
            reinsData.deleteUlip_alter(user, (String) xtmpAlt.get("yyyymm"), (String) xtmpAlt.get("policy_no"),
                    (String) xtmpAlt.get("card_code"), (String) xtmpAlt.get("event_date"));
            pass = xtmpAlt.next();
        }
        XTempList xtmpTrans = reinsData.selectUlip_transYYYYMMAll(yyyymm);
        xtmpTrans.addKey(new String[] { "policy_no" });
        xtmpTrans.start(0);
        System.out.println("---- xtmpTrans size = " + xtmpTrans.recordSize());
        boolean passTrans = false;
        passTrans = xtmpTrans.first();
        while (passTrans) {
            // transBean is built from rec before the set calls below and is passed as the old
            // image to updateUlip_transYYYYMM, with the modified rec as the new image.
            Record rec = xtmpTrans.getRecord(Ulip_transYYYYMMRecord.getRecord(Ulip_transYYYYMMBean.newInstance()));
            Ulip_transYYYYMMBean transBean = Ulip_transYYYYMMRecord.getUlip_transYYYYMMBean(rec);
            // Defaults used when the policy has no unitlink row or when neither of its status
            // dates qualifies below.
            String policy_status = "I";
            String policy_status_date = "00000000";
            UnitlinkBean unitlinkBean = policyData.getUnitlinkByPolicyNo(user, xtmpTrans.get("policy_no"));
            if (unitlinkBean != null) {
                // The current status wins if its date has exactly 8 characters and M.cmps of
                // monthBE against the date's first six characters is zero or more; otherwise the
                // old status is used under the same test, provided it is not blank; otherwise the
                // defaults stay.
                if (unitlinkBean.getPolicyStatusDate1().length() == 8
                        && M.cmps(monthBE, unitlinkBean.getPolicyStatusDate1().substring(0, 6)) >= 0) {
                    policy_status = unitlinkBean.getPolicyStatus1();
                    policy_status_date = unitlinkBean.getPolicyStatusDate1();
                } else if (unitlinkBean.getOldPolicyStatusDate1().length() == 8
                        && M.cmps(monthBE, unitlinkBean.getOldPolicyStatusDate1().substring(0, 6)) >= 0
                        && unitlinkBean.getOldPolicyStatus1().trim().length() != 0) {
                    policy_status = unitlinkBean.getOldPolicyStatus1();
                    policy_status_date = unitlinkBean.getOldPolicyStatusDate1();
                }
            }
            rec.set("policy_status", policy_status);
            rec.set("policy_status_date", policy_status_date);
            // Only plan code "UA01" gets "R" here; every other plan gets "N".
            rec.set("reinsure_status", rec.get("plan_code").equals("UA01") ? "R" : "N");
            // Every amount field is reset to the string "0.00" so the month's later processing can
            // fill them in again.
            rec.set("account_value_amt", "0.00");
            rec.set("withdraw_amt", "0.00");
            rec.set("death_benefit_amt", "0.00");
            rec.set("nar_amt", "0.00");
            rec.set("prev_retention_amt", "0.00");
            rec.set("retention_amt", "0.00");
            rec.set("reinsure_amt", "0.00");
            rec.set("reinsure_premium", "0.00");
            rec.set("reinsure_extra_premium", "0.00");
            rec.set("reinsure_commission", "0.00");

            reinsData.updateUlip_transYYYYMM(user, yyyymm, transBean,
                    Ulip_transYYYYMMRecord.getUlip_transYYYYMMBean(rec));

            passTrans = xtmpTrans.next();
        }

        // The new process bean comes from a Record round trip of the old one, so fields not set
        // below keep their values in the update.
        Ulip_processBean processBean = reinsData.getUlip_processByYyyymm(user, yyyymm);
        if (processBean != null) {
            Record processRec = Ulip_processRecord.getRecord(processBean);
            Ulip_processBean newProcessBean = Ulip_processRecord.getUlip_processBean(processRec);
            newProcessBean.setAlter("0");
            newProcessBean.setTerminate("0");
            newProcessBean.setReins("0");
            reinsData.updateUlip_process(user, processBean, newProcessBean);
        }
        return true;
    }

    /**
     * Reverses a month's submit: removes the month's payment rows, rolls each master row back to
     * the previous month's transaction values or deletes it, then clears the submit flag and date
     * on the process row.
     */
    public boolean deleteSubmit(String yyyymm) throws Exception {
        XTempList xtmpPay = reinsData.selectUlip_paymentByPayment_yyyymm(yyyymm);
        xtmpPay.addKey(new String[] { "payment_yyyymm", "company_code", "account_code", "card_code", "payment_status",
                "start_date" });
        xtmpPay.start(0);
        System.out.println("---- xtmpPay size = " + xtmpPay.recordSize());
        for (boolean p = xtmpPay.first(); p; p = xtmpPay.next()) {
            // The delete passes policy_no from each row along with the month, card code, payment
            // status and start date.
            reinsData.deleteUlip_payment(user, xtmpPay.get("policy_no"), xtmpPay.get("payment_yyyymm"), xtmpPay.get("card_code"),
                    xtmpPay.get("payment_status"), xtmpPay.get("start_date"));
        }
        XTempList xtmpMast = reinsData.selectUlip_mastByYyyymm(yyyymm);
        for (boolean p = xtmpMast.first(); p; p = xtmpMast.next()) {
            // The previous month is whatever DateInfo.nextMonth returns for the row's own yyyymm
            // with an offset of -1, cut to six characters.
            String prevMonth = DateInfo.nextMonth(xtmpMast.get("yyyymm"), -1).substring(0, 6);
            Ulip_transYYYYMMBean transBean = reinsData.getUlip_transYYYYMMByPolicy_no(user, prevMonth, xtmpMast.get("policy_no"));
            // Without a transaction row for the previous month there is nothing to restore, so the
            // master row is removed entirely.
            if (transBean == null)
                reinsData.deleteUlip_mast(user, xtmpMast.get("policy_no"));
            else {
                // mastBean is taken from rec before the sets and serves as the old image; the new
                // image copies fifteen fields from the previous month's transaction, including
                // yyyymm set to prevMonth.
                Record rec = xtmpMast.getRecord(Ulip_mastRecord.getRecord(Ulip_mastBean.newInstance()));
                Ulip_mastBean mastBean = Ulip_mastRecord.getUlip_mastBean(rec);
                rec.set("id_no", transBean.getId_no());
                rec.set("effective_date", transBean.getEffective_date());
                rec.set("sex", transBean.getSex());
                rec.set("birth_date", transBean.getBirth_date());
                rec.set("insured_age", transBean.getInsured_age());
                rec.set("occ_type", transBean.getOcc_type());
                rec.set("plan_code", transBean.getPlan_code());
                rec.set("policy_status", transBean.getPolicy_status());
                rec.set("policy_status_date", transBean.getPolicy_status_date());
                rec.set("rpp_sum", transBean.getRpp_sum());
                rec.set("rsp_sum", transBean.getRsp_sum());
                rec.set("yyyymm", prevMonth);
                rec.set("company_code", transBean.getCompany_code());
                rec.set("account_code", transBean.getAccount_code());
                rec.set("reinsure_status", transBean.getReinsure_status());
                reinsData.updateUlip_mast(user, mastBean, Ulip_mastRecord.getUlip_mastBean(rec));
            }
        }
        // Only submit and submit_date change here; the alter, terminate and reins flags keep their
        // values.
        Ulip_processBean processBean = reinsData.getUlip_processByYyyymm(user, yyyymm);
        if (processBean != null) {
            Record processRec = Ulip_processRecord.getRecord(processBean);
            Ulip_processBean newProcessBean = Ulip_processRecord.getUlip_processBean(processRec);
            newProcessBean.setSubmit("0");
            newProcessBean.setSubmit_date("00000000");
            reinsData.updateUlip_process(user, processBean, newProcessBean);
        }
        return true;
    }

    /**
     * Replaces the month's alteration rows: existing rows whose card code passes isAlteration are
     * deleted, while termination rows stay. Each passed bean that also passes isAlteration is
     * inserted as given, but only if its policy has a transaction row this month. Beans of other
     * card codes are skipped silently. The returned text has one line per policy with no
     * transaction row; an empty string means every alteration bean was applied.
     */
    public String updateAlter(String yyyymm, ArrayList<Ulip_alterBean> arrAltBean) throws Exception {
        String msg = "";
        XTempList xtmpAlt = reinsData.selectUlip_alterByYyyymm(yyyymm);
        xtmpAlt.addKey(new String[] { "yyyymm", "policy_no", "card_code", "event_date" });
        xtmpAlt.start(0);
        System.out.println("---- xtmpAlt size = " + xtmpAlt.recordSize());
        boolean passAlt = false;
        passAlt = xtmpAlt.first();
        while (passAlt) {
            if (UlipReins.isAlteration(xtmpAlt.get("card_code"))) {
                reinsData.deleteUlip_alter(user, (String) xtmpAlt.get("yyyymm"), (String) xtmpAlt.get("policy_no"),
                        (String) xtmpAlt.get("card_code"), (String) xtmpAlt.get("event_date"));
            }
            passAlt = xtmpAlt.next();
        }

        for (Ulip_alterBean altBean : arrAltBean) {
            if (!UlipReins.isAlteration(altBean.getCard_code()))
                continue;
            // The transaction is read fresh for each bean, so two beans for the same policy each
            // update on top of the previous change.
            Ulip_transYYYYMMBean transBean = reinsData.getUlip_transYYYYMMByPolicy_no(user, yyyymm, altBean.getPolicy_no());
            if (transBean != null) {
                reinsData.insertUlip_alter(user, altBean);
                Record rec = Ulip_transYYYYMMRecord.getRecord(transBean);
                Ulip_transYYYYMMBean newTrans = Ulip_transYYYYMMRecord.getUlip_transYYYYMMBean(rec);
                // Any applied alteration marks the transaction "A"; card code "RI" also forces
                // policy status "I", dated with the event date.
                newTrans.setReinsure_status("A");
                if (altBean.getCard_code().equals("RI")) {
                    newTrans.setPolicy_status("I");
                    newTrans.setPolicy_status_date(altBean.getEvent_date());
                }
                reinsData.updateUlip_transYYYYMM(user, yyyymm, transBean, newTrans);
            } else
                msg += altBean.getPolicy_no() + " ไม่พบใน Transaction เดือนนี้ " + yyyymm + "\n";
        }
        return msg;
    }

    /**
     * Mirrors updateAlter for card codes that pass isTermination: existing termination rows are
     * replaced, and each bean whose policy has a transaction row this month is inserted and may
     * set the transaction's reinsure status to "T". Missing policies are reported one per line in
     * the returned text.
     */
    public String updateTerminate(String yyyymm, ArrayList<Ulip_alterBean> arrTrmBean) throws Exception {
        String msg = "";
        XTempList xtmpTrm = reinsData.selectUlip_alterByYyyymm(yyyymm);
        xtmpTrm.addKey(new String[] { "yyyymm", "policy_no", "card_code", "event_date" });
        xtmpTrm.start(0);
        System.out.println("---- xtmpTrm size = " + xtmpTrm.recordSize());
        boolean passTrm = false;
        passTrm = xtmpTrm.first();
        while (passTrm) {
            if (UlipReins.isTermination(xtmpTrm.get("card_code"))) {
                reinsData.deleteUlip_alter(user, (String) xtmpTrm.get("yyyymm"), (String) xtmpTrm.get("policy_no"),
                        (String) xtmpTrm.get("card_code"), (String) xtmpTrm.get("event_date"));
            }
            passTrm = xtmpTrm.next();
        }

        for (Ulip_alterBean trmBean : arrTrmBean) {
            if (!UlipReins.isTermination(trmBean.getCard_code()))
                continue;
            Ulip_transYYYYMMBean transBean = reinsData.getUlip_transYYYYMMByPolicy_no(user, yyyymm, trmBean.getPolicy_no());
            if (transBean != null) {
                reinsData.insertUlip_alter(user, trmBean);
                Record rec = Ulip_transYYYYMMRecord.getRecord(transBean);
                Ulip_transYYYYMMBean newTrans = Ulip_transYYYYMMRecord.getUlip_transYYYYMMBean(rec);
                // charAt(0) requires a non-empty reinsure_status, otherwise it throws
                // StringIndexOutOfBoundsException.
                if (transBean.getReinsure_status().charAt(0) == 'A' && trmBean.getCard_code().equals("LP")) {
                    // case TR cardCode : LP สถานะ RI , !RI
                    XTempList tmpAlt = reinsData.selectUlip_alterByCard_code(trmBean.getPolicy_no(), "RI");
                    tmpAlt.addKey(new String[] { "policy_no", "card_code", "event_date" });
                    tmpAlt.start(0);
                    System.out.println("----- check cardCode LP : RI ==>> tmpAlt size = " + tmpAlt.recordSize());
                    // The rows are walked from last to first, and the first whose event date gives
                    // a positive M.cmps against the LP event date sets "T". If none does, the
                    // transaction keeps "A" and is not updated, even though the termination row
                    // was already inserted.
                    for (boolean p = tmpAlt.last(); p; p = tmpAlt.previous()) {
                        if (M.cmps(trmBean.getEvent_date(), (String)tmpAlt.get("event_date")) > 0) {
                            newTrans.setReinsure_status("T");
                            reinsData.updateUlip_transYYYYMM(user, yyyymm, transBean, newTrans);
                            break;
                        }
                    }
                } else { // กรณีอื่น ๆ
                    newTrans.setReinsure_status("T");
                    reinsData.updateUlip_transYYYYMM(user, yyyymm, transBean, newTrans);
                }
            } else
                msg += trmBean.getPolicy_no() + " ไม่พบใน Transaction เดือนนี้ " + yyyymm + "\n";
        }
        return msg;
    }

    /**
     * Only updates name rows that already exist for the bean's id_no; it never inserts. Ids not
     * found are collected, one per line, and prefixed with a header line only when at least one is
     * missing, so an empty result means every bean was applied.
     */
    public String updateName(ArrayList<Ulip_nameBean> arrNameBean) throws Exception {
        String msg = "";
        for (Ulip_nameBean nBean : arrNameBean) {
            Ulip_nameBean oldNameBean = reinsData.getUlip_nameById_no(user, nBean.getId_no());
            if (oldNameBean != null) {
                reinsData.updateUlip_name(user, oldNameBean, nBean);
            } else
                msg += nBean.getId_no() + "\n";
        }
        if(msg.trim().length() != 0)
           msg = "ไม่พบเลขบัตรประชาชนดังนี้ ในแฟ้ม ulip_name\n" + msg;
        return msg;
    }

    /**
     * Returns each matching row as the raw bytes of its Record. Type "name" returns every name row
     * and ignores yyyymm. "alteration" and "termination" return the month's alteration rows whose
     * card code passes the matching UlipReins test. Any other type walks the rows but returns an
     * empty vector.
     */
    public Vector<byte[]> searchForFile(String yyyymm, String type) throws Exception {
        System.out.println("---- searchForFile : " + yyyymm + " " + type);
        Vector<byte[]> vdata = new Vector<byte[]>();
        if (type.equals("name")) {
            XTempList xtmpName = reinsData.selectUlip_nameAll();
            xtmpName.addKey(new String[] { "id_no" });
            xtmpName.start(0);
            System.out.println("----- xtmpName size = " + xtmpName.recordSize());
            for (boolean p = xtmpName.first(); p; p = xtmpName.next()) {
                // The record layout comes from a new bean so that getRecord fills a record of the
                // name table's shape from the current row.
                Record nameRec = xtmpName.getRecord(Ulip_nameRecord.getRecord(Ulip_nameBean.newInstance()));
                vdata.add(nameRec.getBytes());
            }
        } else {
            XTempList xtmpAlt = reinsData.selectUlip_alterByYyyymm(yyyymm);
            xtmpAlt.addKey(new String[] { "yyyymm", "policy_no", "card_code", "event_date" });
            xtmpAlt.start(0);
            System.out.println("----- xtmpAlt size = " + xtmpAlt.recordSize());
            for (boolean p = xtmpAlt.first(); p; p = xtmpAlt.next()) {
                Record rec = xtmpAlt.getRecord(Ulip_alterRecord.getRecord(Ulip_alterBean.newInstance()));
                if (type.equals("alteration")) {
                    if (UlipReins.isAlteration(xtmpAlt.get("card_code")))
                        vdata.add(rec.getBytes());
                } else if (type.equals("termination")) {
                    if (UlipReins.isTermination(xtmpAlt.get("card_code")))
                        vdata.add(rec.getBytes());
                }
            }
        }
        System.out.println("----- vdata size = " + vdata.size());
        return vdata;
    }

    /**
     * Builds semicolon-separated lines of a policy's investment order details, each with the fund
     * unit price appended as its fifteenth column.
     */
    public Vector<String> searchFund(String policyNo) throws Exception {
        PolicyData pData = new PolicyData();
        String head = "policyNo;orderDate;orderNo;transactionType;orderStatus;depositFundID;depositUnit;depositUnitPrice;"
                + "depositPriceDate;withdrawFundID;withdrawUnit;withdrawUnitPrice;withdrawAmount;withdrawPriceDate;ULIP_Fund.getFundValue";
        Vector<String> vdata = new Vector<String>();

        XTempList xtmpOrder = pData.selectInvestment_orderByPolicyNo(policyNo);
        xtmpOrder.addKey(new String[] { "policyNo", "orderDate" });
        xtmpOrder.start(1);

        System.out.println("-- xtmpOrder size = " + xtmpOrder.recordSize());
        // The header is added whenever any order exists, so a policy whose orders or details are
        // all skipped below returns just the header line.
        if (xtmpOrder.recordSize() != 0)
            vdata.add(0, head);

        for (boolean p = xtmpOrder.first(); p; p = xtmpOrder.next()) {
            // Orders with status "C" contribute no lines, and neither do detail rows whose trimmed
            // premiumType is "TP".
            if (xtmpOrder.get("orderStatus").equals("C"))
                continue;
            XTempList xtmpDetail = pData.selectInvestment_order_detailByOrderNo((String) xtmpOrder.get("orderNo"));
            xtmpDetail.start(0);

            System.out.println("-- xtmpDetail size = " + xtmpDetail.recordSize());
            for (boolean d = xtmpDetail.first(); d; d = xtmpDetail.next()) {
                if (((String) xtmpDetail.get("premiumType")).trim().equals("TP"))
                    continue;
                // The unit price is looked up by the detail's withdraw fund id and withdraw price
                // date, even for lines that only show deposit fields.
                FundValue fundValue = ULIP_Fund.getFundValue((String) xtmpDetail.get("withdrawFundID"),
                        (String) xtmpDetail.get("withdrawPriceDate"));
                // The field order must stay in step with head, which names the same fifteen
                // columns in the same order.
                String data = policyNo
                        + ";"
                        + xtmpOrder.get("orderDate")
                        + ";"
                        + xtmpOrder.get("orderNo")
                        + ";"
                        + xtmpOrder.get("transactionType")
                        + ";"
                        + xtmpOrder.get("orderStatus")
                        + ";"
                        + xtmpDetail.get("depositFundID")
                        + ";"
                        + xtmpDetail.get("depositUnit")
                        + ";"
                        + xtmpDetail.get("depositUnitPrice")
                        + ";"
                        + xtmpDetail.get("depositPriceDate")
                        + ";"
                        + xtmpDetail.get("withdrawFundID")
                        + ";"
                        + xtmpDetail.get("withdrawUnit")
                        + ";"
                        + xtmpDetail.get("withdrawUnitPrice")
                        + ";"
                        + xtmpDetail.get("withdrawAmount")
                        + ";"
                        + xtmpDetail.get("withdrawPriceDate")
                        + ";"
                        + fundValue.getUnitPrice();

                vdata.add(data);
            }
        }
        return vdata;
    }
    
    /**
     * Replaces a policy's remarks: every existing remark row for policy_no is deleted first, then
     * each bean is inserted as given, so an empty list leaves the policy with no remarks. The
     * beans' own policy numbers are not compared with policy_no. The method is reached through
     * option 8 of result and returns true unless a call throws.
     */
    boolean saveRemark(String policy_no, ArrayList<Ulip_remarkBean> arrRemarkBean) throws Exception {
        XTempList xtmpRemark = reinsData.selectUlip_remarkByPolicy_no(policy_no);
        xtmpRemark.addKey(new String[] { "policy_no", "seq" });
        xtmpRemark.start(0);
        for (boolean p = xtmpRemark.first(); p; p = xtmpRemark.next()) {
            reinsData.deleteUlip_remark(user, (String)xtmpRemark.get("policy_no"), (String)xtmpRemark.get("seq"));
        }
        for(Ulip_remarkBean remarkBean : arrRemarkBean){
            reinsData.insertUlip_remark(user, remarkBean);
        }
        return true;        
    }
}
