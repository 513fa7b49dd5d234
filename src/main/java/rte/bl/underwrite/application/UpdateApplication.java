/*
 * Saves an edited underwriting application back to its monthly tables and to the linked bank,
 * branch, compliance and master files. result turns the incoming ArrayList into an AppSet and runs
 * updateData once. When the bank detail names a balloon temp policy, result then repoints AppSet
 * at that second application, rebuilds its life and rider rows from recalculated mortgage
 * premiums, and runs updateData again. updateData reads the stored application row by yymm and
 * appno and rewrites it. For most child tables it deletes every row of the application and
 * reinserts rows from AppSet lists, then syncs history, funds, FATCA, branch and master data.
 * appSet, yymm and appno are shared state, so result or setData must run before updateData.
 */
package rte.bl.underwrite.application;

import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.adc.BankappdetailBean;
import layout.bean.adc.BankappdetailRecord;
import layout.bean.adc.BankmovementBean;
import layout.bean.adc.BankmovementRecord;
import layout.bean.adc.DeliveryBean;
import layout.bean.adc.DeliveryRecord;
import layout.bean.adc.MapsmeBean;
import layout.bean.amlo.FatcaBean;
import layout.bean.amlo.FatcaRecord;
import layout.bean.cbranch.underwrite.NbinsuredBean;
import layout.bean.cbranch.underwrite.NbinsuredRecord;
import layout.bean.cunderwrite.AdrYYMMBean;
import layout.bean.cunderwrite.AdrYYMMRecord;
import layout.bean.cunderwrite.AppinfoYYMMBean;
import layout.bean.cunderwrite.AppinfoYYMMRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.BanktransferBean;
import layout.bean.cunderwrite.BanktransferRecord;
import layout.bean.cunderwrite.BnfYYMMBean;
import layout.bean.cunderwrite.ConfuseIDYYMMBean;
import layout.bean.cunderwrite.EmailYYMMBean;
import layout.bean.cunderwrite.ExtraYYMMBean;
import layout.bean.cunderwrite.FamilypolicyYYMMBean;
import layout.bean.cunderwrite.ForeignadrYYMMBean;
import layout.bean.cunderwrite.ForeignadrYYMMRecord;
import layout.bean.cunderwrite.HdpdYYMMBean;
import layout.bean.cunderwrite.HisYYMMBean;
import layout.bean.cunderwrite.HivYYMMBean;
import layout.bean.cunderwrite.HivYYMMRecord;
import layout.bean.cunderwrite.HivpositiveBean;
import layout.bean.cunderwrite.HivpositiveRecord;
import layout.bean.cunderwrite.HkbnYYMMBean;
import layout.bean.cunderwrite.HpayYYMMBean;
import layout.bean.cunderwrite.HpayYYMMRecord;
import layout.bean.cunderwrite.HridYYMMBean;
import layout.bean.cunderwrite.ImpYYMMBean;
import layout.bean.cunderwrite.MotherYYMMBean;
import layout.bean.cunderwrite.NameYYMMBean;
import layout.bean.cunderwrite.NofreelookBean;
import layout.bean.cunderwrite.NofreelookRecord;
import layout.bean.cunderwrite.OrganizeYYMMBean;
import layout.bean.cunderwrite.PayerYYMMBean;
import layout.bean.cunderwrite.PersonYYMMBean;
import layout.bean.cunderwrite.PersonYYMMRecord;
import layout.bean.cunderwrite.PhoneYYMMBean;
import layout.bean.cunderwrite.PhoneYYMMRecord;
import layout.bean.cunderwrite.RenewpremiumBean;
import layout.bean.cunderwrite.RenewpremiumRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UbookYYYYRecord;
import layout.grouplife.mortgage.Rmortpolicy;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.RteException;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.ComplianceData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.datarequest.internal.SelectAdrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectApplnYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectBnfYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectConfuseidYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectEmailYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectExtraYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectFamilypolicyYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectForeignadrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHdpdYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHisYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHivYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHivpositiveCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHkbnYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectImpYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNameYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNbapplicationCbranch;
import rte.bl.underwrite.datarequest.internal.SelectOrganizeYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPayerYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPersonYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPhoneYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUbookYYYYCunderwrite;
import rte.bl.underwrite.fund.AdjustFund;
import rte.bl.underwrite.master.UpdateMasterProcess;
import rte.bl.underwrite.preunderwrite.InsertJob;
import rte.bl.underwrite.servicerequest.external.BranchService;
import rte.bl.underwrite.urte.UpdateDailyReport;
import rte.bl.underwrite.urte.UpdateForTransferFile;

import utility.adc.Quota;
import utility.cfile.XTempList;
import utility.grouplife.mortgage.MortgageService;
import utility.prename.Prename;
import utility.support.Branch;
import utility.support.CitizenID;
import utility.support.DateInfo;
import utility.underwrite.AppSet;
import utility.underwrite.BankAssure;
import utility.underwrite.ClientApp;
import utility.underwrite.ProcessID;
import utility.underwrite.UNW;

/**
 * Extends MrteUsr, which supplies the inherited user value passed to every data-center call and
 * the exit method used when the branch service reports an error.
 */
public class UpdateApplication extends MrteUsr {
    /**
     * appSet holds the edited application. result and setData replace it, and updateData reads and
     * partly rewrites it; the balloon pass depends on this because it changes app, tRider, bdet
     * and tPayment in place between the two updateData calls.
     */
    AppSet appSet;
    /**
     * yymm selects the monthly table set for every read and write. yymmHP keeps the month result
     * started with, so the balloon pass can reset yymm before its second write. appno is refreshed
     * from appSet.appno at the top of updateData.
     */
    String yymm, appno, yymmHP;

    /**
     * Command-line entry that feeds the arguments through LoadApplication.result to build the
     * ArrayList that result expects. Any exception is printed with its message and not rethrown,
     * so the process exits normally even when the update failed.
     */
    public static void main(String[] inp) {
        try {
            Object tmp = new LoadApplication().result(inp);
            new UpdateApplication().result(tmp);
        } catch (Exception ex) {
            System.out.println("Error =" + ex.getMessage());
        }
    }

    /**
     * Accepts only ArrayList input, matching the cast at the start of result; a null argument
     * fails the instanceof test.
     */
    public boolean paramOK(Object obj) {
        return (obj instanceof ArrayList);
    }

    /**
     * Data-access helpers for compliance, sales structure, underwriting, branch and ADC tables.
     * result builds new instances on every call, so a reused UpdateApplication does not carry
     * helpers over between runs, while setData keeps whatever instances already exist.
     */
    private ComplianceData complianceData = new ComplianceData();
    private SalesStructureData salesStructureData = new SalesStructureData();
    private CunderwriteCenter cunderwriteCenter = new CunderwriteCenter();
    private CbranchCenter cbranchCenter = new CbranchCenter();
    private AdcCenter adcCenter = new AdcCenter();

    /**
     * Runs one or two updateData passes. updateData returns null on every return path, so this
     * method returns null unless an exception escapes; the value of the second, balloon pass is
     * discarded.
     */
    @Override
    public Object result(Object obj) throws Exception {
        System.out.println("NewUpdateApplication");
        System.out.println("upd 1");
        ArrayList<?> list = (ArrayList<?>) obj;
        // AppSet is built from the raw list, and its yymm seeds both yymm and yymmHP so the
        // balloon pass can later return to the same month.
        appSet = new AppSet(list);
        complianceData = new ComplianceData();
        salesStructureData = new SalesStructureData();
        cunderwriteCenter = new CunderwriteCenter();
        cbranchCenter = new CbranchCenter();
        adcCenter = new AdcCenter();

        yymm = appSet.yymm;
        yymmHP = appSet.yymm;
        // First pass writes the application that AppSet was loaded for, using appSet.appno as the
        // key.
        Object tmp = updateData();

        System.out.println("tempPolicyNo = " + appSet.app.get("tempPolicyNo"));
        System.out.println("tempPolicyNoBalloon = " + appSet.bdet.get("tempPolicyNoBalloon"));
        // bdet , bankappdetail

        if (appSet.bdet.get("tempPolicyNoBalloon").trim().length() != 0) {
            System.out.println("updateBalloon");
            String lPlanCode = appSet.app.get("planCode");

            // lPlanCode becomes the balloon plan derived from the original plan code. It drives
            // the VAT lookup and the mortgage policy lookup, while the rider list later comes from
            // the linked application's own plan code.
            lPlanCode = PlanType.getBalloonPlan(lPlanCode).trim();
            // Looks up the branch new-business row holding the balloon temp policy number. equal
            // confirms the list is positioned on that key before its fields are read; when no
            // match is found, nothing further happens and only the first pass has been written.
            XTempList nbAppCbranchList = new SelectNbapplicationCbranch().selectByTempPolicyNo(appSet.bdet.get("tempPolicyNoBalloon"));

            if (nbAppCbranchList.equal(appSet.bdet.get("tempPolicyNoBalloon"))) {

                // Resets yymm to the month captured at entry, so the linked application is read
                // and written in the same monthly tables.
                yymm = yymmHP;

                XTempList applnYYMMRecordByApplicationNo = new SelectApplnYYMMCunderwrite().selectByApplicationNo(yymm, nbAppCbranchList.get("applicationNo"));

                String oldRpNo = "00000000";
                if (applnYYMMRecordByApplicationNo.equal(nbAppCbranchList.get("applicationNo"))) {
                    oldRpNo = applnYYMMRecordByApplicationNo.get("rpNo");
                }

                // Repoints AppSet at the linked application: plan code, temp policy, application
                // number and policy number all come from the branch row. The second updateData
                // call reads appSet.appno, so it writes to this application instead of the first
                // one.
                appSet.app.set("planCode", nbAppCbranchList.get("planCode"));
                appSet.app.set("tempPolicyNo", nbAppCbranchList.get("tempPolicyNo"));

                appSet.appno = nbAppCbranchList.get("applicationNo");
                appSet.app.set("applicationNo", appSet.appno);

                appSet.app.set("policyNo", nbAppCbranchList.get("policyNo"));

                appSet.tPayment.set("tempRpNo", nbAppCbranchList.get("tempRpNo"));

                // Saves the current LIFE rider's EmRate before the rider list is cleared, so the
                // recalculated life and TPD rows carry the same extra-mortality rate; it stays "0"
                // when no LIFE rider is found.
                String oldEmRate = "0";
                if (appSet.tRider.equal(RiderType.LIFE)) {
                    oldEmRate = appSet.tRider.get("EmRate");
                }

                String EpUnderwrt = "0";

                // Empties the rider list and starts one record initialised with '0'. Every set and
                // add below reuses that record, so each add appends the values set just before it:
                // first the life row, then one row per rider type.
                appSet.tRider.removeAllData();
                appSet.tRider.newRecord();
                appSet.tRider.initRecord('0');

                String _planCode, _makPlanCode;

                _planCode = _makPlanCode = lPlanCode;

                // Defaults used when MortgageService finds no mortgage policy for the balloon plan
                // under "EQUAL": type "A", rate "10" and fee "0.00".
                String type = "A";
                String _rate = "10";
                String _fee = "0.00";

                // When a mortgage policy exists, its type and rate replace the defaults before the
                // premium grid is computed.
                Rmortpolicy rmortpolicy = MortgageService.accessMortPolicy("EQUAL", _makPlanCode);
                if (rmortpolicy != null) {
                    type = rmortpolicy.get("type");
                    _rate = rmortpolicy.get("rate");
                }
                // _loadmedical stays "0" unless remark2 is "4", when "800" is used instead. Only
                // getAllTLT receives it; the leasing calculator does not take this argument.
                String _loadmedical = "0";
                String _aage = appSet.app.get("insureAge");
                String _sex = appSet.app.get("sex");
                String _period = appSet.app.get("period");

                // The loan sent to the calculator is loanAmount from the application combined with
                // balloonAmount from the bank detail through M.subnum. balloonAmount itself is
                // also passed separately as _value.
                String _loan = M.subnum(appSet.app.get("loanAmount"), appSet.bdet.get("balloonAmount"));
                String _value = appSet.bdet.get("balloonAmount");
                String _input = appSet.bdet.get("premiumInput");
                String _remark1 = appSet.bdet.get("remark1");
                String _remark2 = appSet.bdet.get("remark2");
                String _increase = appSet.app.get("rate");

                if (_remark2.compareTo("4") == 0)
                    _loadmedical = "800";

                // Calculate Vat
                String _vat = BankAssure.getVat(DateInfo.sysDate(), lPlanCode);

                String[][] as2 = null;
                if (BankAssure.isNISSANLeasing(appSet.app.get("planCode"))) {
                    as2 = MortgageService.getAllNissan(_planCode, type, _rate, M.addnum(oldEmRate, "0", 0), M.addnum(oldEmRate, "0", 0), _aage,
                            _sex, _period, _loan, _value, _input, _increase, "1", _vat);
                } else {
                    as2 = MortgageService.getAllTLT(_planCode, type, _rate, M.addnum(oldEmRate, "0", 0), M.addnum(oldEmRate, "0", 0), _aage, _sex,
                            _period, _loan, _value, _input, _increase, _remark1, _remark2, _vat, _loadmedical);
                }

                // Only row 1 of the result grid is read. Column 0 is the total premium and also
                // the life rider premium, column 1 the life premium, column 6 the value stored as
                // bdet smi, and column 7 the life sum. Columns 2 to 5 and 8 to 11 are rider
                // premiums and sums read in the loop below.
                String allPremium = as2[1][0];
                String TLPremium = as2[1][1];
                String premincrease = as2[1][6];

                String armSum = as2[1][7];
                String armPremium = as2[1][0];
                appSet.app.set("lifePremium", TLPremium);
                appSet.bdet.set("smi", premincrease);
                appSet.app.set("lifeSum", armSum);

                // Life row: year "1", status "N", sum and premium from the grid, EmRate built from
                // the saved rate through M.addnum with last argument 1, and both extra-premium
                // fields "0.0".
                appSet.tRider.set("riderType", RiderType.LIFE);
                appSet.tRider.set("year", "1");
                appSet.tRider.set("status", "N");
                appSet.tRider.set("sum", armSum);
                appSet.tRider.set("premium", armPremium);
                appSet.tRider.set("EmRate", M.addnum(oldEmRate, "0", 1));
                appSet.tRider.set("EpFromEm", "0.0");
                appSet.tRider.set("EpUnderwrt", "0.0");
                appSet.tRider.add();

                // Update riders
                System.out.println("updateRider planCode = " + nbAppCbranchList.get("planCode"));
                // Rider types come from PlanSpec for the linked application's plan code, not from
                // the balloon plan used for pricing.
                String[] riderType = PlanSpec.getPlan(nbAppCbranchList.get("planCode")).riderType();
                System.out.println("updateRider riderType.length = " + riderType.length);
                for (int i = 0; riderType != null && i < riderType.length; i++) {
                    System.out.println("riderType=" + riderType[i]);

                    String lSumRider = "0";
                    String lPremiumRider = "0";
                    String lEmRate = "0";

                    // Column mapping per rider: TPD takes premium column 2, sum column 8 and the
                    // saved EmRate; TD takes 4 and 10; ADD takes 3 and 9; AME takes 5 and 11. Any
                    // other rider type is added with sum, premium and EmRate all "0". For example,
                    // a TD rider gets premium as2[1][4], sum as2[1][10] and EmRate "0".
                    if (RiderType.isTPD(riderType[i])) {
                        lPremiumRider = as2[1][2];
                        lSumRider = as2[1][8];
                        lEmRate = oldEmRate;
                    } else if (RiderType.isTD(riderType[i])) {
                        lPremiumRider = as2[1][4];
                        lSumRider = as2[1][10];
                    } else if (RiderType.isADD(riderType[i])) {
                        lPremiumRider = as2[1][3];
                        lSumRider = as2[1][9];
                    } else if (RiderType.isAME(riderType[i])) {
                        lPremiumRider = as2[1][5];
                        lSumRider = as2[1][11];
                    }

                    appSet.tRider.set("riderType", riderType[i]);
                    appSet.tRider.set("year", "1");
                    appSet.tRider.set("status", "N");
                    appSet.tRider.set("sum", lSumRider);
                    appSet.tRider.set("premium", lPremiumRider);
                    appSet.tRider.set("EmRate", M.addnum(lEmRate, "0", 1));
                    appSet.tRider.set("EpFromEm", "0.0");
                    appSet.tRider.set("EpUnderwrt", "0.0");
                    appSet.tRider.add();
                }

                // totalPrem comes from grid column 0. totalPaid is copied from the linked
                // application's stored row found earlier by application number.
                appSet.app.set("totalPrem", allPremium);
                appSet.app.set("totalPaid", applnYYMMRecordByApplicationNo.get("totalPaid"));

                // Second pass, writing the repointed AppSet to the linked application; its return
                // value is not used.
                this.updateData();
            }

        }

        return tmp;
    }

    /**
     * Alternative entry for callers that already hold an AppSet. It sets appSet, yymm and appno,
     * but does not recreate the data helpers or set yymmHP, so it is meant to be followed by a
     * direct updateData call rather than result.
     */
    public void setData(AppSet appSet) {
        this.appSet = appSet;
        this.yymm = appSet.yymm;
        this.appno = appSet.appno;
    }

    /**
     * Writes the whole application in a fixed order: main row, ADC bank data, no-free-look,
     * payment, addresses, phones, emails, people, riders, other child tables, then, unless an
     * early return is taken, health, history, renewal, transfer, fund, FATCA, branch and master
     * updates. It returns null on every exit and throws RteException code 9 when the stored row is
     * missing.
     */
    public Object updateData() throws Exception {
        System.out.println("upd 1");

        appno = appSet.appno;

        int samePn = 32;
        System.out.println("upd 2 " + yymm + " " + appno);

        // The stored application row must exist. If it does not, the method aborts before any
        // write.
        Record applnYYMMRecord = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, yymm, appno);
        if (applnYYMMRecord == null) {
            throw new RteException(M.stou("ไม่พบคำขอที่ระบุในแฟ้มข้อมูล"), 9);
        }
        // applnYYMMKey snapshots the stored row before AppSet values are moved into it, and is the
        // key passed to updateApplnYYMM below.
        ApplnYYMMBean applnYYMMKey = ApplnYYMMRecord.getApplnYYMMBean(applnYYMMRecord);
        // The quota request uses the temp policy number, plan code and total premium taken from
        // AppSet.
        Quota.requestQuota(appSet.app.get("tempPolicyNo"), appSet.app.get("planCode"), appSet.app.get("totalPrem"));
        // Key to check History
        String[] key = new String[3];
        // These names are read before moveToRec overwrites the record, so the comparison after the
        // move detects a name change. key2 keeps the stored policy number, which later decides
        // whether the master and transfer updates run.
        key[0] = applnYYMMRecord.get("preName");
        key[1] = applnYYMMRecord.get("firstName");
        key[2] = applnYYMMRecord.get("lastName");
        String key2 = applnYYMMRecord.get("policyNo");

        int plxxanCode = PlanType.isIndustrialPlan(applnYYMMRecord.get("planCode")) ? 73
                : (PlanType.isPAPlan(applnYYMMRecord.get("planCode")) ? 80 : 79);

        System.out.println("upd 3 " + appSet.app.get("insureAge"));
        // For UL plans, the stored life sum and premium are compared with AppSet's new values, and
        // the stored LIFE EmRate from the extra table with the new LIFE rider EmRate. EmRate stays
        // "0.0" when no extra row exists.
        if (PlanType.isUL(applnYYMMRecord.get("planCode"))) {

            String EmRate = "0.0";
            String LifeSum = applnYYMMRecord.get("lifeSum");
            String LifePremium = applnYYMMRecord.get("lifePremium");
            String NLifeSum = appSet.app.get("lifeSum");
            String NLifePremium = appSet.app.get("lifePremium");
            String NEmRate = "0.0";

            // EmRate
            Record hx = cunderwriteCenter.getExtraYYMMRecordByRiderType(user, yymm, appno, RiderType.LIFE);
            if (hx != null) {
                EmRate = hx.get("EmRate");
            }
            if (appSet.tRider.equal(RiderType.LIFE)) {
                NEmRate = appSet.tRider.get("EmRate");
            }

            // New UL
            if ((M.cmps(NEmRate, "0") != 0) && (M.cmps(LifeSum, NLifeSum) != 0 || M.cmps(LifePremium, NLifePremium) != 0)) {

                // The job text joins the new sum, premium and EM formatted with M.edits. The
                // returned job number links the comment lines written by InsertComment to this
                // job.
                String jobno = InsertJob.insertJob(yymm, appno, ProcessID.UL_CHANGE, DateInfo.sysDate(), DateInfo.sysDate(), DateInfo.sysDate(),
                        (M.stou("เปลี่ยนเป็นทุน ") + M.edits(NLifeSum) + M.stou(" เบี้ย ") + M.edits(NLifePremium) + " EM " + M.edits(NEmRate)));

                InsertComment insertComment = new InsertComment();
                // Four comment lines: a heading, then old versus new sum, premium and EM, each
                // formatted with M.edits.
                Vector<String> vc = new Vector<>();
                vc.add(M.stou("แก้ไขคำขอ"));

                vc.add(M.stou("ทุนประกัน เดิม ") + M.edits(LifeSum) + M.stou(" เปลี่ยนเป็น ") + M.edits(NLifeSum));

                vc.add(M.stou("เบี้ยประกัน เดิม ") + M.edits(LifePremium) + M.stou(" เปลี่ยนเป็น ") + M.edits(NLifePremium));

                vc.add(M.stou("EM เดิม ") + M.edits(EmRate) + M.stou(" เปลี่ยนเป็น ") + M.edits(NEmRate));

                insertComment.insertComment(yymm, appno, jobno, vc);
            }
        }

        // Copies AppSet's application fields onto the stored record. From here applnYYMMRecord
        // holds the edited values, while applnYYMMKey still holds the values read from the table.
        appSet.app.moveToRec(applnYYMMRecord);
        boolean samePerson = true;

        // samePerson becomes false when any of prefix, first name or last name differs from the
        // values read before the move; this triggers updateEveryBookName further down.
        if (!(applnYYMMRecord.get("preName").compareTo(key[0]) == 0 && applnYYMMRecord.get("firstName").compareTo(key[1]) == 0 && applnYYMMRecord
                .get("lastName").compareTo(key[2]) == 0)) {
            samePerson = false;
        }

        ApplnYYMMBean newAppYYMM = ApplnYYMMRecord.getApplnYYMMBean(applnYYMMRecord);

        // The update receives the pre-edit bean as key and the post-edit bean as new values.
        cunderwriteCenter.updateApplnYYMM(user, yymm, applnYYMMKey, newAppYYMM);

        // UPDATE ADC , BANKMOVEMENT AND BANKAPPDETAIL
        if (Branch.isADC(appSet.app.get("branch"))) {
            String totRisk = "";

            // getRiskAssessment must return at least one element, because elementAt(0) throws on
            // an empty vector. If the first element fails M.numeric the total becomes "FRZ";
            // otherwise each later element is folded in with M.addnum.
            Vector<?> vrisk = appSet.getRiskAssessment();
            System.out.println("to get risk >> ");
            totRisk = (String) vrisk.elementAt(0);
            // AddNum
            if (!M.numeric(totRisk)) {
                totRisk = "FRZ";
            } else {
                for (int i = 1; i < vrisk.size(); i++) {
                    totRisk = M.addnum(totRisk, (String) vrisk.elementAt(i));
                }
            }

            System.out.println("In UpdateApplication ===== Temp=" + appSet.app.get("tempPolicyNo"));
            System.out.println("In UpdateApplication ===== RISK=" + totRisk);

            // The bank movement is found by the first three characters of the agent code plus the
            // temp policy number, so the agent code needs at least three characters. The fetched
            // bean is kept as the key, and an editable bean is built from its record.
            BankmovementBean bankmovementBeanFileKey = adcCenter.getBankmovementByTempPolicyNo(user, appSet.app.get("agent").substring(0, 3),
                    appSet.app.get("tempPolicyNo"));
            BankmovementBean bankmovement = null;

            if (bankmovementBeanFileKey != null) {
                bankmovement = BankmovementRecord.getBankmovementBean(BankmovementRecord.getRecord(bankmovementBeanFileKey));

                bankmovement.setSignDate(appSet.app.get("applicationDate"));
                // smeCode is first set trimmed. For agent prefix "025", a non-numeric code
                // starting with DSA or KSE is replaced by its mapped code when the map table has
                // one, and stays trimmed otherwise. Any other code is set again untrimmed.
                bankmovement.setSmeCode(appSet.app.get("smeCode").trim());
                if (appSet.app.get("agent").substring(0, 3).compareTo("025") == 0) {
                    if (!M.numeric(appSet.app.get("smeCode")) && (appSet.app.get("smeCode").startsWith("DSA") || appSet.app.get("smeCode").startsWith("KSE"))) {
                        MapsmeBean mapsme = adcCenter.getMapsmeBySmeCode(user, appSet.app.get("smeCode"));
                        if (mapsme != null) {
                            bankmovement.setSmeCode(mapsme.getSmeCode());
                        }
                    } else {
                        bankmovement.setSmeCode(appSet.app.get("smeCode"));
                    }
                }
                System.out.println("policyDate=" + appSet.app.get("policyDate"));
                System.out.println("sysDate=" + DateInfo.sysDate());

                System.out.println("mov_temp=" + bankmovement.getTempPolicyNo());
                System.out.println("app_temp=" + appSet.app.get("tempPolicyNo"));

                System.out.println("mov_amlScore1=" + bankmovement.getAmlScore());
                System.out.println("totRisk=" + totRisk);

                // The AML score and score date change only while today sorts on or before the date
                // DateInfo.nextDay gives for policyDate and 12; later edits leave the earlier
                // score in place. compareTo on the date strings orders them correctly only while
                // both keep the same fixed-width, year-first form.
                if (DateInfo.sysDate().compareTo(DateInfo.nextDay(appSet.app.get("policyDate"), 12)) <= 0) {
                    bankmovement.setScoreDate(DateInfo.sysDate());
                    bankmovement.setAmlScore(totRisk);
                }
                System.out.println("mov_amlScore2=" + bankmovement.getAmlScore());

                adcCenter.updateBankmovement(user, bankmovementBeanFileKey, bankmovement);
                // The bank application detail is looked up by the movement's temp policy number;
                // stdt records whether a row already exists.
                BankappdetailBean bankappDetailBean = adcCenter.getBankappdetailByTempPolicyNo(user, bankmovementBeanFileKey.getTempPolicyNo());
                boolean stdt = (bankappDetailBean != null ? true : false);
                System.out.println("stdt = " + (bankappDetailBean != null));
                // A detail row is written when one exists, or when any of these has content:
                // productType, appStaffType, appStaffID, an income that is non-blank and fails
                // M.itis '0', or a marriage status that is non-blank and does not start with the
                // NUL character. This keeps an empty edit from creating a new row.
                if (stdt
                        || appSet.bdet.get("productType").trim().length() != 0
                        || appSet.bdet.get("appStaffType").trim().length() != 0
                        || appSet.bdet.get("appStaffID").trim().length() != 0
                        || (appSet.bdet.get("income").trim().length() != 0 && !M.itis(appSet.bdet.get("income"), '0'))
                        || (appSet.bdet.get("marriageStatus").trim().length() != 0 && appSet.bdet.get("marriageStatus").charAt(0) != '\0')) {

                    // An existing row is turned into an editable bean. Otherwise a new bean is
                    // started and every listed field is filled from AppSet.
                    Record stdtRec = BankappdetailRecord.getRecord(bankappDetailBean);
                    BankappdetailBean stBean = null;
                    if (stdt) {
                        stBean = BankappdetailRecord.getBankappdetailBean(stdtRec);
                    } else {
                        stBean = BankappdetailBean.newInstance();
                    }
                    stBean.setTempPolicyNo(appSet.app.get("tempPolicyNo"));
                    stBean.setAppStaffType(appSet.bdet.get("appStaffType"));
                    stBean.setAppStaffID(appSet.bdet.get("appStaffID"));
                    stBean.setIncome(appSet.bdet.get("income"));
                    stBean.setMarriageStatus(appSet.bdet.get("marriageStatus"));
                    stBean.setZeroPercent(appSet.bdet.get("zeroPercent"));
                    stBean.setApplicationNo(appSet.bdet.get("uobApplicationNo"));
                    stBean.setProductType(appSet.bdet.get("productType"));
                    stBean.setLoanFirstDueDate(appSet.bdet.get("loanFirstDueDate"));
                    stBean.setNotifyDate(appSet.bdet.get("notifyDate"));
                    // The two date and amount fields go through M.setlen with length 8 or 9 before
                    // storing.
                    stBean.setDmDate(M.setlen(appSet.bdet.get("dmDate"), 8));
                    stBean.setHpa(M.setlen(appSet.bdet.get("hpa"), 9));
                    stBean.setPremiumInput(M.setlen(appSet.bdet.get("premiumInput"), 9));
                    stBean.setBalloonAmount(M.setlen(appSet.bdet.get("balloonAmount"), 9));

                    // An existing row is updated using the fetched bean as key; otherwise the new
                    // bean is inserted.
                    if (stdt) {
                        adcCenter.updateBankappdetail(user, bankappDetailBean, stBean);
                    } else {
                        adcCenter.insertBankappdetail(user, stBean);
                    }
                }
            }

            // Bank MRTA plans are handed to UpdateMRTA with user, month, application number and
            // AppSet. Its work happens in the constructor, so no reference is kept.
            if (PlanType.isBankMRTA(appSet.app.get("planCode"))) {
                new UpdateMRTA(user, yymm, appno, appSet);
            }

        }

        // This test uses the branch from the application record after moveToRec, while the block
        // above tested AppSet's branch directly.
        if (Branch.isADC(applnYYMMRecord.get("branch"))) {
            // delete No_Freelook every Adc case
            Record anf = cunderwriteCenter.getNofreelookRecordByApplicationNo(user, yymm, appno);
            // Any existing no-free-look row is removed, then a row with reason "S" is added back
            // only when noFreeLook is "S". The delivery row's viaAdr becomes "I" for "S" and "B"
            // for anything else.
            NofreelookBean anfKey = null;
            if (anf != null)
                anfKey = NofreelookRecord.getNofreelookBean(anf);
            if (anfKey != null)
                cunderwriteCenter.deleteNofreelook(user, anfKey.getYymm(), anfKey.getApplicationNo());
            if (appSet.app.get("noFreeLook").compareTo("S") == 0) {
                NofreelookBean newAnf = NofreelookBean.newInstance();
                newAnf.setYymm(yymm);
                newAnf.setApplicationNo(appno);
                newAnf.setReason("S");
                cunderwriteCenter.insertNofreelook(user, newAnf);
            }
            // Update Delivery
            DeliveryBean d = adcCenter.getDeliveryByApplicationNo(user, yymm, appno);
            if (d != null) {
                DeliveryBean newD = DeliveryRecord.getDeliveryBean(DeliveryRecord.getRecord(d));
                newD.setViaAdr(appSet.app.get("noFreeLook").compareTo("S") == 0 ? "I" : "B");

                adcCenter.updateDelivery(user, d, newD);
            }
        } else if (((M.itis(applnYYMMRecord.get("payDate"), '0')) == false)) {
            // UpdateNofreelook
            Record anf = cunderwriteCenter.getNofreelookRecordByApplicationNo(user, yymm, appno);
            if (anf != null) {
                NofreelookBean anfKey = NofreelookRecord.getNofreelookBean(anf);
                cunderwriteCenter.deleteNofreelook(user, anfKey.getYymm(), anfKey.getApplicationNo());
            }

            // For Sales only
            if (new NoFreeLook().checkSale(applnYYMMRecord.get("payDate"), applnYYMMRecord.get("branch"), applnYYMMRecord.get("agent")).equals(
                    Boolean.TRUE)) {
                if ((appSet.app.get("noFreeLook").compareTo("C") == 0)) {
                    NofreelookBean newAnf = NofreelookBean.newInstance();
                    newAnf.setYymm(yymm);
                    newAnf.setApplicationNo(appno);
                    newAnf.setReason("C");
                    cunderwriteCenter.insertNofreelook(user, newAnf);
                } else {
                    if (salesStructureData.selectPersonByCitizenID(applnYYMMRecord.get("idNo")).first()) {
                        NofreelookBean newAnf = NofreelookBean.newInstance();
                        newAnf.setYymm(yymm);
                        newAnf.setApplicationNo(appno);
                        newAnf.setReason("S");
                        cunderwriteCenter.insertNofreelook(user, newAnf);
                    }
                }
            }
        }

        // A changed insured name is also written to the ubook rows for this application.
        if (!samePerson) {
            this.updateEveryBookName(appno, applnYYMMRecord.get("preName"), applnYYMMRecord.get("firstName"), applnYYMMRecord.get("lastName"));
        }

        // The payment-history row is rewritten whenever it exists. Cheque fields are overwritten
        // from AppSet only when the edited paymentType is "3"; for other types the row is written
        // back with its stored values.
        Record hpayRecord = cunderwriteCenter.getHpayYYMMRecordByApplicationNo(user, yymm, appno);
        HpayYYMMBean hpayYYMMKey = null;
        if (hpayRecord != null) {
            hpayYYMMKey = HpayYYMMRecord.getHpayYYMMBean(hpayRecord);
            if (applnYYMMRecord.get("paymentType").compareTo("3") == 0) {
                // update cheque details
                hpayRecord.set("chequeNo", appSet.app.get("chequeNo"));
                hpayRecord.set("bankName", appSet.app.get("bankName"));
                hpayRecord.set("bankBranch", appSet.app.get("bankBranch"));
                hpayRecord.set("chequeAccount", appSet.app.get("chequeAccount"));
                hpayRecord.set("chequeDate", appSet.app.get("chequeDate"));
            }
            cunderwriteCenter.updateHpayYYMM(user, yymm, hpayYYMMKey, HpayYYMMRecord.getHpayYYMMBean(hpayRecord));
        }

        // tADR
        String adrSeq = "1"; // Address Seq
        System.out.println("upd 5");
        // Addresses use delete-then-reinsert: every local and foreign address row of the
        // application is removed first. The repeated selects only report the remaining counts in
        // the log.
        XTempList listfa = new SelectAdrYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("before listfa " + listfa.recordSize());
        boolean findfa = listfa.first();
        while (findfa) {
            cunderwriteCenter.deleteAdrYYMM(user, yymm, listfa.get("applicationNo"), listfa.get("addressType"), listfa.get("sequence"));

            findfa = listfa.next();
        }

        listfa = new SelectAdrYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("after fa " + listfa.recordSize());
        XTempList fadrFile = new SelectForeignadrYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("before fadrFile " + fadrFile.recordSize());
        findfa = fadrFile.first();
        while (findfa) {
            cunderwriteCenter.deleteForeignadrYYMM(user, yymm, fadrFile.get("applicationNo"), fadrFile.get("addressType"), fadrFile.get("sequence"));

            findfa = fadrFile.next();
        }

        fadrFile = new SelectForeignadrYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("after fadrFile " + fadrFile.recordSize());
        // The insured's main address goes in as type "I", sequence "1", from the contact list. ra
        // is reused for local sequences 2 to 4, so it keeps applicationNo and addressType while
        // sequence and the contact-layout fields change.
        Record ra = AdrYYMMRecord.getRecord(AdrYYMMBean.newInstance());
        ra.set("applicationNo", appno);
        ra.set("addressType", "I");
        ra.set("sequence", "1");
        appSet.contact.moveToRec(ra);
        cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(ra));

        // The contact layout's field names form the copy list for the other addresses, so local_2,
        // current and office are read with the same field names.
        String[] gotRecord = appSet.contact.layout().fieldName();

        Record rfa = ForeignadrYYMMRecord.getRecord(ForeignadrYYMMBean.newInstance());
        rfa.set("applicationNo", appno);
        rfa.set("addressType", "I");
        rfa.set("sequence", "1");
        // Sequence numbers are fixed per source: local_2 is 2, current is 3 and office is 4. A
        // null source is skipped, so the numbers can have gaps; with only office present, the rows
        // are sequences 1 and 4. A countryCode of "THA" goes to the local address table and any
        // other code to the foreign table, along with that code.
        if (appSet.local_2 != null) {
            if (appSet.local_2.get("countryCode").compareTo("THA") == 0) {
                for (int i = 0; i < gotRecord.length; i++)
                    ra.set(gotRecord[i], appSet.local_2.get(gotRecord[i]));
                ra.set("sequence", "2");
                cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(ra));
            } else {
                for (int i = 0; i < gotRecord.length; i++)
                    rfa.set(gotRecord[i], appSet.local_2.get(gotRecord[i]));
                rfa.set("sequence", "2");
                rfa.set("countryCode", appSet.local_2.get("countryCode"));
                cunderwriteCenter.insertForeignadrYYMM(user, yymm, ForeignadrYYMMRecord.getForeignadrYYMMBean(rfa));
            }
        }
        if (appSet.current != null) {
            if (appSet.current.get("countryCode").compareTo("THA") == 0) {
                for (int i = 0; i < gotRecord.length; i++)
                    ra.set(gotRecord[i], appSet.current.get(gotRecord[i]));
                ra.set("sequence", "3");
                cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(ra));
            } else {
                for (int i = 0; i < gotRecord.length; i++)
                    rfa.set(gotRecord[i], appSet.current.get(gotRecord[i]));
                rfa.set("sequence", "3");
                rfa.set("countryCode", appSet.current.get("countryCode"));
                cunderwriteCenter.insertForeignadrYYMM(user, yymm, ForeignadrYYMMRecord.getForeignadrYYMMBean(rfa));
            }
        }

        if (appSet.office != null) {
            if (appSet.office.get("countryCode").compareTo("THA") == 0) {
                for (int i = 0; i < gotRecord.length; i++)
                    ra.set(gotRecord[i], appSet.office.get(gotRecord[i]));
                ra.set("sequence", "4");
                cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(ra));
            } else {
                for (int i = 0; i < gotRecord.length; i++)
                    rfa.set(gotRecord[i], appSet.office.get(gotRecord[i]));
                rfa.set("sequence", "4");
                rfa.set("countryCode", appSet.office.get("countryCode"));
                cunderwriteCenter.insertForeignadrYYMM(user, yymm, ForeignadrYYMMRecord.getForeignadrYYMMBean(rfa));
            }
        }
        // adr end ----------------------

        // tContact
        System.out.println("upd 6");
        // Phones follow the same delete-then-reinsert pattern. The rows go under address sequence
        // 1 for tContact, 2 for tLocal, 3 for tCurrent and 4 for tOffice, and phoneSeq restarts at
        // "1" for each list, advancing through M.inc.
        XTempList listpn = new SelectPhoneYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("before listpn " + listpn.recordSize());
        boolean findpn = listpn.first();
        while (findpn) {
            cunderwriteCenter.deletePhoneYYMM(user, yymm, listpn.get("applicationNo"), listpn.get("addressType"), listpn.get("sequence"), listpn
                    .get("type"), listpn.get("phoneSeq"));

            findpn = listpn.next();
        }
        listpn = new SelectPhoneYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("after fadrFile " + listpn.recordSize());

        String pnSeq = "1"; // Phone Sequence
        Record rpn = PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance());
        // tContact is walked without a null check, unlike the other three phone lists, so AppSet
        // must always supply it.
        boolean find = appSet.tContact.first();
        while (find) {
            Record rs = appSet.tContact.tempRecord();
            rpn.set(' ');
            rpn.set("applicationNo", appno);
            rpn.set("addressType", "I");
            rpn.set("sequence", "1");
            rpn.set("type", rs.get("type"));
            rpn.set("phoneSeq", pnSeq);
            rpn.set("phoneNo", rs.get("phoneNo"));
            rpn.set("extension", rs.get("extension"));
            cunderwriteCenter.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(rpn));

            find = appSet.tContact.next();
            pnSeq = M.inc(pnSeq);
        }

        pnSeq = "1"; // Phone Sequence
        System.out.println("upd 7");
        find = appSet.tLocal != null && appSet.tLocal.first();
        while (find) {
            Record rs = appSet.tLocal.tempRecord();
            rpn.set(' ');
            rpn.set("applicationNo", appno);
            rpn.set("addressType", "I");
            rpn.set("sequence", "2");
            rpn.set("type", rs.get("type"));
            rpn.set("phoneSeq", pnSeq);
            rpn.set("phoneNo", rs.get("phoneNo"));
            rpn.set("extension", rs.get("extension"));
            cunderwriteCenter.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(rpn));

            find = appSet.tLocal.next();
            pnSeq = M.inc(pnSeq);
        }
        pnSeq = "1"; // Phone Sequence
        find = appSet.tCurrent != null && appSet.tCurrent.first();
        while (find) {
            Record rs = appSet.tCurrent.tempRecord();
            rpn.set(' ');
            rpn.set("applicationNo", appno);
            rpn.set("addressType", "I");
            rpn.set("sequence", "3");
            rpn.set("type", rs.get("type"));
            rpn.set("phoneSeq", pnSeq);
            rpn.set("phoneNo", rs.get("phoneNo"));
            rpn.set("extension", rs.get("extension"));
            cunderwriteCenter.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(rpn));

            find = appSet.tCurrent.next();
            pnSeq = M.inc(pnSeq);
        }

        pnSeq = "1"; // Phone Sequence
        find = appSet.tOffice != null && appSet.tOffice.first();
        while (find) {
            Record rs = appSet.tOffice.tempRecord();
            rpn.set(' ');
            rpn.set("applicationNo", appno);
            rpn.set("addressType", "I");
            rpn.set("sequence", "4");
            rpn.set("type", rs.get("type"));
            rpn.set("phoneSeq", pnSeq);
            rpn.set("phoneNo", rs.get("phoneNo"));
            rpn.set("extension", rs.get("extension"));
            cunderwriteCenter.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(rpn));

            find = appSet.tOffice.next();
            pnSeq = M.inc(pnSeq);
        }
        // end tContact

        // tContact
        String emSeq = "1"; // Email Sequence
        // Emails mirror the phone layout: all stored rows are removed, then temContact, temLocal,
        // temCurrent and temOffice become sequences 1 to 4, each with emailSeq restarting at "1".
        // temContact has no null check.
        XTempList listfa2 = new SelectEmailYYMMCunderwrite().selectByApplicationNo(yymm, appno);

        findpn = listfa2.first();
        while (findpn) {
            cunderwriteCenter.deleteEmailYYMM(user, yymm, listfa2.get("applicationNo"), listfa2.get("addressType"), listfa2.get("sequence"), listfa2
                    .get("emailSeq"));

            findpn = listfa2.next();
        }

        find = appSet.temContact.first();
        while (find) {
            Record rs = appSet.temContact.tempRecord();
            EmailYYMMBean ted = EmailYYMMBean.newInstance();
            ted.setApplicationNo(appno);
            ted.setAddressType("I");
            ted.setSequence("1");
            ted.setEmailSeq(emSeq);
            ted.setEmail(rs.get("email"));

            cunderwriteCenter.insertEmailYYMM(user, yymm, ted);

            find = appSet.temContact.next();
            emSeq = M.inc(emSeq);
        }

        emSeq = "1"; // Email Sequence
        find = appSet.temLocal != null && appSet.temLocal.first();
        while (find) {
            Record rs = appSet.temLocal.tempRecord();
            EmailYYMMBean ted = EmailYYMMBean.newInstance();
            ted.setApplicationNo(appno);
            ted.setAddressType("I");
            ted.setSequence("2");
            ted.setEmailSeq(emSeq);
            ted.setEmail(rs.get("email"));

            cunderwriteCenter.insertEmailYYMM(user, yymm, ted);

            find = appSet.temLocal.next();
            emSeq = M.inc(emSeq);
        }
        emSeq = "1"; // Email Sequence
        find = appSet.temCurrent != null && appSet.temCurrent.first();
        while (find) {
            Record rs = appSet.temCurrent.tempRecord();
            EmailYYMMBean ted = EmailYYMMBean.newInstance();
            ted.setApplicationNo(appno);
            ted.setAddressType("I");
            ted.setSequence("3");
            ted.setEmailSeq(emSeq);
            ted.setEmail(rs.get("email"));

            cunderwriteCenter.insertEmailYYMM(user, yymm, ted);

            find = appSet.temCurrent.next();
            emSeq = M.inc(emSeq);
        }

        emSeq = "1"; // Email Sequence
        find = appSet.temOffice != null && appSet.temOffice.first();
        while (find) {
            Record rs = appSet.temOffice.tempRecord();
            EmailYYMMBean ted = EmailYYMMBean.newInstance();
            ted.setApplicationNo(appno);
            ted.setAddressType("I");
            ted.setSequence("4");
            ted.setEmailSeq(emSeq);
            ted.setEmail(rs.get("email"));

            cunderwriteCenter.insertEmailYYMM(user, yymm, ted);

            find = appSet.temOffice.next();
            emSeq = M.inc(emSeq);
        }
        // end tContact

        // tPAYER

        System.out.println("upd 8");
        // Read Flag IdNo Master for Insert or Update
        boolean flag = true;

        // Create for PYIDNO
        PersonYYMMBean tpy = PersonYYMMBean.newInstance();
        PersonYYMMBean tpf;

        // flag comes from the layout of an empty person record, flagBF from the beneficiary list's
        // layout and flagPY from the payer list's layout. When flag holds, idNo and birthDate are
        // copied only if the list's own flag also holds and idNo is non-blank; otherwise
        // CitizenID.BLANK_ID and "00000000" are used. When flag is false, both stay at the new
        // bean's defaults.
        flag = ClientApp.isNewPerson(PersonYYMMRecord.getRecord(tpy).layout());
        boolean flagBF = ClientApp.isNewPerson(appSet.tBnf.tempRecord().layout());
        boolean flagPY = ClientApp.isNewPerson(appSet.tPayer.tempRecord().layout());
        System.out.println("Person : UpdateApplication : " + flag + " " + flagBF + " " + flagPY);

        // Delete all BNF
        String seq = "1";
        // Beneficiaries, and every person and organisation row of the application, are deleted
        // before either list is rebuilt. Because this removes payer person rows too, the payer
        // section must run after this point to restore them.
        XTempList htbf = new SelectBnfYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("-- bf size = " + htbf.recordSize());
        find = htbf.first();
        while (find) {
            cunderwriteCenter.deleteBnfYYMM(user, yymm, htbf.get("applicationNo"), htbf.get("sequence"));

            find = htbf.next();
        }

        // Delete All PERSON
        htbf = new SelectPersonYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("-- ps size = " + htbf.recordSize());
        find = htbf.first();
        while (find) {
            cunderwriteCenter.deletePersonYYMM(user, yymm, htbf.get("applicationNo"), htbf.get("type"), htbf.get("sequence"));

            find = htbf.next();
        }

        // Delete All OraginazeName
        htbf = new SelectOrganizeYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("-- og size = " + htbf.recordSize());
        find = htbf.first();
        while (find) {
            cunderwriteCenter.deleteOrganizeYYMM(user, yymm, htbf.get("applicationNo"), htbf.get("type"), htbf.get("sequence"));

            find = htbf.next();
        }

        // bf
        find = appSet.tBnf.first();
        while (find) {
            Record rs = appSet.tBnf.tempRecord();
            BnfYYMMBean tb = BnfYYMMBean.newInstance();
            tb.setApplicationNo(appno);
            tb.setSequence(seq);
            tb.setBnfType(rs.get("type"));
            tb.setRelationshipCode(rs.get("relationshipCode"));

            tb.setPercentShare(rs.get("percentShare"));
            cunderwriteCenter.insertBnfYYMM(user, yymm, tb);

            if (tb.getBnfType().compareTo("P") == 0) {
                tpf = PersonYYMMBean.newInstance();
                tpf.setApplicationNo(appno);
                tpf.setType("B");
                tpf.setSequence(seq);
                tpf.setPreName(rs.get("preName"));
                tpf.setFirstName(rs.get("firstName"));
                tpf.setLastName(rs.get("lastName"));
                if (flag) {
                    if (flagBF) {
                        if (rs.get("idNo").trim().length() == 0) {
                            tpf.setIdNo(CitizenID.BLANK_ID);
                            tpf.setBirthDate("00000000");
                        } else {
                            tpf.setIdNo(rs.get("idNo"));
                            tpf.setBirthDate(rs.get("birthDate"));
                            tpf.setReserve(rs.get("reserve"));
                        }
                    } else {
                        tpf.setIdNo(CitizenID.BLANK_ID);
                        tpf.setBirthDate("00000000");
                    }
                }

                cunderwriteCenter.insertPersonYYMM(user, yymm, tpf);

            } else {
                OrganizeYYMMBean too = OrganizeYYMMBean.newInstance();
                too.setApplicationNo(appno);
                too.setType("B");
                too.setSequence(seq);
                too.setOrganizationName(rs.get("organizationName"));
                cunderwriteCenter.insertOrganizeYYMM(user, yymm, too);
            }

            seq = M.inc(seq);
            find = appSet.tBnf.next();
        }

        System.out.println("upd 9");
        // py
        seq = "1";
        // Payers are deleted and rebuilt. Each payer also gets a person or organisation row typed
        // "P", an address typed "P" when its address is non-blank, and its phones, all keyed by
        // the payer's seq.
        XTempList htpt = new SelectPayerYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("-- py size = " + htpt.recordSize());
        find = htpt.first();
        while (find) {
            cunderwriteCenter.deletePayerYYMM(user, yymm, htpt.get("applicationNo"), htpt.get("sequence"));

            find = htpt.next();
        }

        find = appSet.tPayer.first();
        while (find) {
            Record rs = appSet.tPayer.tempRecord();
            PayerYYMMBean ty = PayerYYMMBean.newInstance();
            ty.setApplicationNo(appno);
            ty.setSequence(seq);
            ty.setPayerType(rs.get("type"));
            ty.setRelationshipCode(rs.get("relationshipCode"));

            ty.setPercentShare(rs.get("percentShare"));
            cunderwriteCenter.insertPayerYYMM(user, yymm, ty);

            // Create for PYIDNO
            // ถ้าพบว่าเป็นข้อมูลใหม่ของ application นั้นๆ ให้ insert เลยจ้า
            if (ty.getPayerType().compareTo("P") == 0) {
                tpf = PersonYYMMBean.newInstance();
                tpf.setApplicationNo(appno);
                tpf.setType("P");
                tpf.setSequence(seq);
                tpf.setPreName(rs.get("preName"));
                tpf.setFirstName(rs.get("firstName"));
                tpf.setLastName(rs.get("lastName"));
                if (flag) {
                    if (flagPY) {
                        if (rs.get("idNo").trim().length() == 0) {
                            tpf.setIdNo(CitizenID.BLANK_ID);
                            tpf.setBirthDate("00000000");
                        } else {
                            tpf.setIdNo(rs.get("idNo"));
                            tpf.setBirthDate(rs.get("birthDate"));
                            tpf.setReserve(rs.get("reserve"));
                        }
                    } else {
                        tpf.setIdNo(CitizenID.BLANK_ID);
                        tpf.setBirthDate("00000000");
                    }
                }

                cunderwriteCenter.insertPersonYYMM(user, yymm, tpf);

            } else {
                OrganizeYYMMBean too = OrganizeYYMMBean.newInstance();
                too.setApplicationNo(appno);
                too.setType("P");
                too.setSequence(seq);
                too.setOrganizationName(rs.get("organizationName"));
                cunderwriteCenter.insertOrganizeYYMM(user, yymm, too);
            }

            if (rs.get("address").trim().length() > 0) {
                AdrYYMMBean tadr = AdrYYMMBean.newInstance();
                tadr.setApplicationNo(appno);
                tadr.setAddressType("P");
                tadr.setSequence(seq);
                tadr.setAddress(rs.get("address"));
                tadr.setTumbon(rs.get("tumbon"));
                tadr.setZipCode(rs.get("zipCode"));

                cunderwriteCenter.insertAdrYYMM(user, yymm, tadr);
            }

            String phSeq = "1";
            // tPhone is positioned with equal(seq) and read while its sequence still matches, so
            // it must be ordered by sequence. For payer seq "2", the loop starts at the first
            // phone with sequence 2 and inserts phoneSeq "1", "2" and so on until it reaches
            // another sequence or the end.
            boolean pfound = appSet.tPhone.equal(seq);
            while (pfound && appSet.tPhone.get("sequence").compareTo(seq) == 0) {
                Record rst = appSet.tPhone.tempRecord();
                PhoneYYMMBean tph = PhoneYYMMBean.newInstance();
                tph.setApplicationNo(appno);
                tph.setAddressType("P");
                tph.setSequence(seq);
                tph.setType(rst.get("type"));
                tph.setPhoneSeq(phSeq);
                tph.setPhoneNo(rst.get("phoneNo"));
                tph.setExtension(rst.get("extension"));
                cunderwriteCenter.insertPhoneYYMM(user, yymm, tph);

                pfound = appSet.tPhone.next();
                phSeq = M.inc(phSeq);
            }

            seq = M.inc(seq);
            find = appSet.tPayer.next();
        }

        seq = "1";

        System.out.println("upd 10");
        // hn
        XTempList htn = new SelectNameYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("-- hn size = " + htn.recordSize());
        find = htn.first();
        while (find) {
            cunderwriteCenter.deleteNameYYMM(user, yymm, htn.get("applicationNo"), htn.get("sequence"));

            find = htn.next();
        }

        // Name-history rows start their sequence at "01", unlike the "1" used by the other tables.
        seq = "01";
        find = appSet.tName.first();
        while (find) {
            Record rs = appSet.tName.tempRecord();
            NameYYMMBean tn = NameYYMMBean.newInstance();
            tn.setApplicationNo(appno);
            tn.setSequence(seq);
            tn.setPreName(rs.get("preName"));
            tn.setFirstName(rs.get("firstName"));
            tn.setLastName(rs.get("lastName"));

            cunderwriteCenter.insertNameYYMM(user, yymm, tn);

            find = appSet.tName.next();
            seq = M.inc(seq);
        }

        // hd

        System.out.println("upd 11");
        XTempList htd = new SelectHdpdYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("-- hd size = " + htd.recordSize());
        find = htd.first();
        while (find) {
            cunderwriteCenter.deleteHdpdYYMM(user, yymm, htd.get("applicationNo"), htd.get("type"), htd.get("sequence"));

            find = htd.next();
        }
        // Dependant rows keep the type and sequence stored in tDpd instead of taking a generated
        // sequence.
        find = appSet.tDpd.first();
        while (find) {
            Record rs = appSet.tDpd.tempRecord();
            HdpdYYMMBean hd = HdpdYYMMBean.newInstance();
            hd.setApplicationNo(appno);
            hd.setType(rs.get("type"));
            hd.setSequence(rs.get("sequence"));
            hd.setPreName(rs.get("preName"));
            hd.setFirstName(rs.get("firstName"));
            hd.setLastName(rs.get("lastName"));
            hd.setBirthDate(rs.get("birthDate"));
            hd.setAge(rs.get("age"));
            hd.setSex(rs.get("sex"));
            hd.setIdNo(rs.get("idNo"));
            hd.setCardType(rs.get("cardType"));
            hd.setStatus(rs.get("status"));
            cunderwriteCenter.insertHdpdYYMM(user, yymm, hd);

            find = appSet.tDpd.next();
        }

        // hr
        System.out.println("upd 12");
        // Rider and extra-premium rows are removed before tRider is replayed into both tables.
        XTempList htr = new SelectHridYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("-- hr size = " + htr.recordSize());
        find = htr.first();
        while (find) {
            cunderwriteCenter.deleteHridYYMM(user, yymm, htr.get("applicationNo"), htr.get("riderType"));

            find = htr.next();
        }

        // hx
        XTempList htx = new SelectExtraYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("-- hx size = " + htx.recordSize());
        find = htx.first();
        while (find) {
            cunderwriteCenter.deleteExtraYYMM(user, yymm, htx.get("applicationNo"), htx.get("riderType"));

            find = htx.next();
        }
        find = appSet.tRider.first();
        while (find) {
            Record rs = appSet.tRider.tempRecord();
            HridYYMMBean hr = null;
            // A rider row is written only when RiderType.isLife is false for the rider type. An
            // extra row is written for any rider, life included, unless both EmRate and
            // EpUnderwrt, after M.undot, pass M.itis '0'.
            if (!RiderType.isLife(rs.get("riderType"))) {
                hr = HridYYMMBean.newInstance();
                hr.setApplicationNo(appno);
                hr.setRiderType(rs.get("riderType"));
                hr.setSum(rs.get("sum"));
                hr.setPremium(rs.get("premium"));
                hr.setStatus(rs.get("status"));
                cunderwriteCenter.insertHridYYMM(user, yymm, hr);
            }
            String EmRate = M.undot((rs.get("EmRate")));
            String EpUnderwrt = M.undot(rs.get("EpUnderwrt"));
            if (M.itis(EmRate, '0') && M.itis(EpUnderwrt, '0')) {
            } else {
                ExtraYYMMBean hxa = ExtraYYMMBean.newInstance();
                hxa.setApplicationNo(appno);
                hxa.setRiderType(rs.get("riderType"));
                hxa.setEmRate(rs.get("EmRate"));
                hxa.setEpFromEm(rs.get("EpFromEm"));
                hxa.setEpUnderwrt(rs.get("EpUnderwrt"));
                hxa.setExtraPremium(rs.get("extraPremium"));
                hxa.setYear(rs.get("year"));
                cunderwriteCenter.insertExtraYYMM(user, yymm, hxa);
            }
            find = appSet.tRider.next();

        }

        System.out.println("upd 13");
        // hk
        XTempList htk = new SelectHkbnYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("-- hk size = " + htk.recordSize());
        if (htk.first()) {
            cunderwriteCenter.deleteHkbnYYMM(user, yymm, htk.get("applicationNo"));
        }
        if (appSet.hkbn != null) {
            HkbnYYMMBean hk = HkbnYYMMBean.newInstance();
            hk.setApplicationNo(appno);
            hk.setPreName(appSet.hkbn.get("preName"));
            hk.setFirstName(appSet.hkbn.get("firstName"));
            hk.setLastName(appSet.hkbn.get("lastName"));
            hk.setSex(appSet.hkbn.get("sex"));
            hk.setBirthDate(appSet.hkbn.get("birthDate"));
            hk.setAge(appSet.hkbn.get("age"));
            hk.setParentClass("N");
            hk.setIdNo(appSet.hkbn.get("idNo"));
            hk.setCardType(appSet.hkbn.get("cardType"));
            cunderwriteCenter.insertHkbnYYMM(user, yymm, hk);
        }

        // The family-policy row is handled only at sequence "1", and relationshipCode "04" is
        // always used for it.
        XTempList htf = new SelectFamilypolicyYYMMCunderwrite().selectByKey0(yymm, appno, "1");
        System.out.println("-- hf size = " + htf.recordSize());
        if (htf.first()) {
            cunderwriteCenter.deleteFamilypolicyYYM(user, yymm, htf.get("applicationNo"), htf.get("sequence"));
        }

        if (appSet.family != null) {
            FamilypolicyYYMMBean hf = FamilypolicyYYMMBean.newInstance();
            hf.setApplicationNo(appno);
            hf.setSequence("1");
            hf.setPreName(appSet.family.get("preName"));
            hf.setFirstName(appSet.family.get("firstName"));
            hf.setLastName(appSet.family.get("lastName"));
            hf.setIdNo(appSet.family.get("idNo"));
            hf.setRelationshipCode("04");
            cunderwriteCenter.insertFamilypolicyYYMM(user, yymm, hf);
        }

        System.out.println("upd 14");
        // hi
        XTempList hti = new SelectImpYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("-- im size = " + hti.recordSize());
        find = hti.first();
        while (find) {
            cunderwriteCenter.deleteImpYYMM(user, yymm, hti.get("applicationNo"), hti.get("riderSequence"));

            find = hti.next();
        }
        find = appSet.tImp.first();
        while (find) {
            Record rs = appSet.tImp.tempRecord();
            ImpYYMMBean hi = ImpYYMMBean.newInstance();
            hi.setApplicationNo(appno);
            hi.setRiderSequence(rs.get("riderSequence"));
            hi.setMessageLine1(rs.get("messageLine1"));
            hi.setMessageLine2(rs.get("messageLine2"));
            hi.setMessageLine3(rs.get("messageLine3"));
            cunderwriteCenter.insertImpYYMM(user, yymm, hi);
            find = appSet.tImp.next();
        }

        // When M.itis(yymm, '0') holds, the method returns here. Body measurements, mother, HIV,
        // history, renewal, transfer, fund, FATCA, branch and master updates are all skipped.
        if (M.itis(yymm, '0')) {
            return null;
        }

        // An existing body-measurement row is always updated. A new one is inserted only when
        // M.cmps finds weight or height greater than "0".
        AppinfoYYMMBean appinfoYYMMKey = cunderwriteCenter.getAppinfoYYMMByApplicationNo(user, yymm, appno);
        if (appinfoYYMMKey != null) {
            AppinfoYYMMBean newAi = AppinfoYYMMRecord.getAppinfoYYMMBean(AppinfoYYMMRecord.getRecord(appinfoYYMMKey));
            newAi.setWeight(appSet.app.get("weight"));
            newAi.setHeight(appSet.app.get("height"));
            cunderwriteCenter.updateAppinfoYYMM(user, yymm, appinfoYYMMKey, newAi);
        } else if (M.cmps(appSet.app.get("weight"), "0") > 0 || M.cmps(appSet.app.get("height"), "0") > 0) {
            AppinfoYYMMBean newAi = AppinfoYYMMBean.newInstance();
            newAi.setApplicationNo(appno);
            newAi.setWeight(appSet.app.get("weight"));
            newAi.setHeight(appSet.app.get("height"));
            cunderwriteCenter.insertAppinfoYYMM(user, yymm, newAi);
        }

        System.out.println("upd 15");
        // The mother row is removed here and re-added only by an HIV entry whose relation is
        // UNW.HIV_MOTHER; appSet.mother must be set in that case.
        MotherYYMMBean motherKey = cunderwriteCenter.getMotherYYMMByApplicationNo(user, yymm, appno);
        if (motherKey != null) {
            cunderwriteCenter.deleteMotherYYMM(user, yymm, motherKey.getApplicationNo());
        }

        // HIV-positive and HIV rows are rebuilt from tHiv. A result of "1" adds an HIV-positive
        // row whose idNo comes from the insured for relation "1", from the mother for "2", and
        // from hkbn for any other relation.
        XTempList hivp = new SelectHivpositiveCunderwrite().selectBykey1(yymm, appno);
        System.out.println("-- hivp size = " + hivp.recordSize());
        find = hivp.first();
        while (find) {
            cunderwriteCenter.deleteHivpositive(user, yymm, hivp.get("applicationNo"));

            find = hivp.next();
        }
        // Check for 'HIV'
        XTempList hiv = new SelectHivYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("-- hiv size = " + hiv.recordSize());
        find = hiv.first();
        while (find) {
            cunderwriteCenter.deleteHivYYMM(user, yymm, hiv.get("applicationNo"), hiv.get("relation"));

            find = hiv.next();
        }
        // insert new data
        find = appSet.tHiv.first();
        while (find) {
            Record rs = appSet.tHiv.tempRecord();
            Record hv = HivYYMMRecord.getRecord(HivYYMMBean.newInstance());
            hv.set(' ');
            hv.set("applicationNo", appno);
            hv.set("relation", rs.get("relation"));
            hv.set("marriageStatus", rs.get("marriageStatus"));
            hv.set("checkFrom", rs.get("checkFrom"));
            hv.set("result", rs.get("result"));
            hv.set("collectPlace", rs.get("collectPlace"));
            hv.set("collectProvince", rs.get("collectProvince"));
            hv.set("collectDate", rs.get("collectDate"));
            hv.set("checkPlace", rs.get("checkPlace"));
            hv.set("checkProvince", rs.get("checkProvince"));
            hv.set("checkDate", rs.get("checkDate"));
            hv.set("occCode", rs.get("occCode"));
            hv.set("localProvince", rs.get("localProvince"));
            cunderwriteCenter.insertHivYYMM(user, yymm, HivYYMMRecord.getHivYYMMBean(hv));

            System.out.println("upd 15.1 ");
            if (rs.get("relation").compareTo(UNW.HIV_MOTHER) == 0) {
                MotherYYMMBean motherYYMMBean = MotherYYMMBean.newInstance();
                motherYYMMBean.setApplicationNo(appno);
                motherYYMMBean.setFirstName(appSet.mother.get("firstName"));
                motherYYMMBean.setLastName(appSet.mother.get("lastName"));
                motherYYMMBean.setIdNo(appSet.mother.get("idNo"));
                motherYYMMBean.setAge(appSet.mother.get("age"));
                cunderwriteCenter.insertMotherYYMM(user, yymm, motherYYMMBean);
            }
            // Check insert hivpositive
            System.out.println("upd 15.2 ");
            if (hv.get("result").compareTo("1") == 0) {
                Record hpos = HivpositiveRecord.getRecord(HivpositiveBean.newInstance());
                if (hv.get("relation").compareTo("1") == 0) {
                    hpos.set("idNo", appSet.app.get("idNo"));
                } else if (hv.get("relation").compareTo("2") == 0) {
                    hpos.set("idNo", appSet.mother.get("idNo"));
                } else {
                    hpos.set("idNo", appSet.hkbn.get("idNo"));
                }
                System.out.println("upd 15.3 ");
                hpos.set("yymm", yymm);
                hpos.set("applicationNo", appno);
                cunderwriteCenter.insertHivpositive(user, HivpositiveRecord.getHivpositiveBean(hpos));
            }

            find = appSet.tHiv.next();
        }

        System.out.println("upd 16");

        System.out.println("upd 17 " + appSet.checkOut.size());
        // ck holds each checkOut entry as text and is null when checkOut is empty; the later loop
        // checks for null before using it.
        String[] ck = appSet.checkOut.isEmpty() ? null : new String[appSet.checkOut.size()];

        for (int i = 0; i < appSet.checkOut.size(); i++) {
            ck[i] = appSet.checkOut.elementAt(i).toString();
            System.out.println("checkout " + i + " :" + ck[i]);
        }

        // Thirty-six sequence counters, one per info-type letter, each starting at "001" and
        // advanced separately as history rows are added.
        String[] seq1 = new String[36];

        for (int i = 0; i < seq1.length; i++) {
            seq1[i] = "001";
        }

        // All history and confuse-ID rows of the application are deleted before the checkout list
        // rebuilds them.
        XTempList ht = new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("-- ht size = " + ht.recordSize());
        find = ht.first();
        while (find) {
            cunderwriteCenter.deleteHisYYMM(user, yymm, ht.get("applicationNo"), ht.get("infoType"), ht.get("sequence"));

            find = ht.next();
        }

        System.out.println("test1 " + new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, appno).recordSize());

        XTempList hc = new SelectConfuseidYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("-- hc size = " + hc.recordSize());
        find = hc.first();
        while (find) {
            cunderwriteCenter.deleteConfuseidYYMM(user, yymm, hc.get("applicationNo"), hc.get("referenceNo"), hc.get("hPerson"), hc.get("person"));

            find = hc.next();
        }

        // Each checkout string is read by position: character 0 set to "Y" adds a confuse-ID row,
        // character 1 is appended to the index, character 2 is the info type, and the rest is the
        // index body. For "YNC12345", infoType is "C", the index is "12345N", the sequence comes
        // from counter 2, and the confuse row uses UNW.getConfuseIndex('C', "12345").
        for (int i = 0; ck != null && i < ck.length; i++) {
            // the info type letter selects the sequence counter
            int idx = ck[i].charAt(2) - 0x41;

            HisYYMMBean newHis = HisYYMMBean.newInstance();
            newHis.setApplicationNo(appno);
            newHis.setInfoType(ck[i].substring(2, 3));
            newHis.setSequence(seq1[idx]);

            System.out.println("ck[" + i + "] === :" + ck[i]);

            newHis.setIndex(ck[i].substring(3) + ck[i].substring(1, 2));

            System.out.println("before insert his ===");
            System.out.println("appNo === :" + newHis.getApplicationNo());
            System.out.println("infoType === :" + newHis.getInfoType());
            System.out.println("sequence === :" + newHis.getSequence());
            System.out.println("index === :" + newHis.getIndex());
            cunderwriteCenter.insertHisYYMM(user, yymm, newHis);
            System.out.println("after insert his ===> OK");

            // A failed confuse-ID insert is logged and swallowed, so the history row stays written
            // and the counter still advances for the next entry.
            try {
                if (ck[i].substring(0, 1).compareTo("Y") == 0) {
                    ConfuseIDYYMMBean newCon = ConfuseIDYYMMBean.newInstance();
                    newCon.setApplicationNo(appno);
                    String[] index = UNW.getConfuseIndex(ck[i].charAt(2), ck[i].substring(3).trim());
                    newCon.setPerson(index[0]);
                    newCon.setHPerson(index[1]);
                    newCon.setReferenceNo(index[2]);
                    cunderwriteCenter.insertConfuseiDYYMM(user, yymm, newCon);
                }

            } catch (Exception exer) {
                System.out.println(ck[i] + " Insert Confuse Error = " + exer.getMessage());
            }

            seq1[idx] = M.inc(seq1[idx]);
        } // For

        System.out.println("test2 " + new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, appno).recordSize());
        XTempList htTemp = new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, appno);

        System.out.println("ht.size() : " + htTemp.recordSize());
        find = htTemp.first();
        while (find) {
            System.out.println("A========History:" + htTemp.get("index"));

            find = htTemp.next();
        }

        // For Renew Premium
        if (DBFactory.isExist("renewpremium", "cunderwrite")) {
            RenewpremiumBean alRenewbean = cunderwriteCenter.getRenewpremiumByTempPolicyNo(user, applnYYMMRecord.get("tempPolicyNo"));
            if (alRenewbean != null) {
                cunderwriteCenter.deleteRenewpremium(user, alRenewbean.getTempPolicyNo());
            }

            if (appSet.brenew != null) {
                Record alrenew = RenewpremiumRecord.getRecord(RenewpremiumBean.newInstance());
                alrenew.set(' ');
                appSet.brenew.setToRec(alrenew);

                RenewpremiumBean btrenew = RenewpremiumRecord.getRenewpremiumBean(alrenew); // Create bean 1st
                btrenew.setTempPolicyNo(applnYYMMRecord.get("tempPolicyNo"));
                cunderwriteCenter.insertRenewpremium(user, btrenew);
            }
        }

        System.out.println("test3 " + new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, appno).recordSize());
        // For Bank Transfer
        if (DBFactory.isExist("banktransfer", "cunderwrite")) {
            BanktransferBean alBanktransferBean = cunderwriteCenter.getBanktransferByTempPolicyNo(user, applnYYMMRecord.get("tempPolicyNo"));
            if (alBanktransferBean != null) {
                cunderwriteCenter.deleteBanktransfer(user, alBanktransferBean.getTempPolicyNo());
            }
            if (appSet.bnftrans != null) {
                Record alBanktransfer = BanktransferRecord.getRecord(BanktransferBean.newInstance());
                alBanktransfer.set(' ');
                appSet.bnftrans.setToRec(alBanktransfer);

                BanktransferBean btBanktransfer = BanktransferRecord.getBanktransferBean(alBanktransfer); // Create bean 1st
                btBanktransfer.setTempPolicyNo(applnYYMMRecord.get("tempPolicyNo"));
                cunderwriteCenter.insertBanktransfer(user, btBanktransfer);
            }
        }

        System.out.println("test4 " + new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, appno).recordSize());

        // Fund data is adjusted after the history rows and before the plan-kind and approval
        // checks.
        AdjustFund.updateFund(yymm, appno);

        // planKind is "I" for industrial plans, "P" for PA plans and "O" otherwise, and is passed
        // to the transfer-file update.
        String planKind = PlanType.isIndustrialPlan(appSet.app.get("planCode")) ? "I" : (PlanType.isPAPlan(appSet.app.get("planCode")) ? "P" : "O");

        System.out.println("upd 18");
        // Auto approve for BRA
        if (appSet.app.get("applicationNo").startsWith("BRA")) {
            if (appSet.app.get("uApprove").compareTo("N") == 0) { // reject
                XTempList htDel = new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, appno);
                System.out.println("-- htDel size = " + htDel.recordSize());
                find = htDel.first();
                while (find) {
                    cunderwriteCenter.deleteHisYYMM(user, yymm, htDel.get("applicationNo"), htDel.get("infoType"), htDel.get("sequence"));

                    find = htDel.next();
                }
                return null;
            }
        }
        // Auto approve for TLF
        System.out.println("test5 " + new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, appno).recordSize());

        if (appSet.app.get("applicationNo").startsWith("TLF")) {
            if (appSet.app.get("uApprove").compareTo("N") == 0) { // reject
                XTempList htDel = new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, appno);
                System.out.println("-- htDel size = " + htDel.recordSize());
                find = htDel.first();
                while (find) {
                    cunderwriteCenter.deleteHisYYMM(user, yymm, htDel.get("applicationNo"), htDel.get("infoType"), htDel.get("sequence"));

                    find = htDel.next();
                }
                return null;
            }
        }

        System.out.println("test6 " + new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, appno).recordSize());

        // For FATCA
        if (appSet.fatca != null && appSet.fatca.equal(appSet.app.get("tempPolicyNo"))) {

            System.out.println("insert Fatca:====" + appSet.fatca.get("answer"));

            FatcaBean fatca = complianceData.getFatcaByReferenceNo(user, appSet.fatca.get("referenceNo"));

            boolean isExistingFatca = (fatca != null ? true : false);
            Record fatcaRegis = isExistingFatca ? FatcaRecord.getRecord(fatca) : FatcaRecord.getRecord(FatcaBean.newInstance());
            FatcaBean fatcaBean = FatcaRecord.getFatcaBean(fatcaRegis);
            fatcaBean.setAnswer(appSet.fatca.get("answer"));
            fatcaBean.setStatus(appSet.fatca.get("status"));
            fatcaBean.setIdNo(appSet.fatca.get("idNo"));
            fatcaBean.setYymm(appSet.fatca.get("yymm"));
            fatcaBean.setApplicationNo(appSet.fatca.get("applicationNo"));
            fatcaBean.setReceiveDate(appSet.fatca.get("receiveDate"));
            if (isExistingFatca) {
                complianceData.updateFatca(user, fatca, fatcaBean);
            } else {
                fatcaBean.setReferenceNo(appSet.fatca.get("referenceNo"));
                fatcaBean.setReceiveDate(DateInfo.sysDate());
                complianceData.insertFatca(user, fatcaBean);
            }

        } else {
            // Without a matching FATCA entry, a ULIP plan reads appSet.fatca directly. A non-ULIP
            // plan has any FATCA row filed under the temp policy number deleted.
            FatcaBean fatca = complianceData.getFatcaByReferenceNo(user, appSet.app.get("tempPolicyNo"));

            // FATCA
            // ถ้าเป็นหน่วยลงทุนต้องแน่ใจว่าจะต้องมีข้อมูล appSet.fatca contains เสมอถ้าเป็นหน่วยลงทุน
            if (PlanType.isULIP(appSet.app.get("planCode"))) {
                System.out.println("A.fatca : " + appSet.fatca.get("referenceNo"));
                System.out.println("A.fatca : " + appSet.fatca.get("answer"));
                System.out.println("A.fatca : " + appSet.fatca.get("status"));
                System.out.println("A.fatca : " + appSet.fatca.get("idNo"));
                System.out.println("A.fatca : " + appSet.fatca.get("yymm"));
                System.out.println("A.fatca : " + appSet.fatca.get("applicationNo"));
                System.out.println("A.fatca : " + appSet.fatca.get("receiveDate"));
                // Nothing is written when either the application number or month passes M.itis
                // '0'. Otherwise the row found by application and month gets the new answer,
                // status and idNo, with the same bean serving as key and new value.
                if (M.itis(appSet.fatca.get("applicationNo"), '0') || M.itis(appSet.fatca.get("yymm"), '0')) {

                } else {
                    // update Application Primary Key
                    XTempList tmpfatca = complianceData.selectFatcaByApplicationYYMM(appSet.fatca.get("applicationNo"), appSet.fatca.get("yymm"));
                    if (tmpfatca.first()) {
                        Record fatcaReg = complianceData.getFatcaRecordByReferenceNo(user, tmpfatca.get("referenceNo"));
                        if (fatcaReg != null) {
                            FatcaBean udFatcaKey = FatcaRecord.getFatcaBean(fatcaReg);
                            FatcaBean udFatcaBean = FatcaRecord.getFatcaBean(fatcaReg);
                            udFatcaBean.setAnswer(appSet.fatca.get("answer"));
                            udFatcaBean.setStatus(appSet.fatca.get("status"));
                            udFatcaBean.setIdNo(appSet.fatca.get("idNo"));

                            complianceData.updateFatca(user, udFatcaKey, udFatcaBean);
                        }

                    } else {
                        System.out.println("A.fatca : " + appSet.fatca.get("applicationNo") + "  " + "W0"
                                + appSet.fatca.get("applicationNo").substring(3));
                        FatcaBean efatca = FatcaBean.newInstance();
                        // A new reference is "W0" plus the application number from its fourth
                        // character, so "ABC1234567" becomes "W01234567". An insert failure only
                        // sets isPass to false, which is then logged.
                        efatca.setReferenceNo("W0" + appSet.fatca.get("applicationNo").substring(3));
                        efatca.setAnswer(appSet.fatca.get("answer"));
                        efatca.setStatus(appSet.fatca.get("status"));
                        efatca.setIdNo(appSet.fatca.get("idNo"));
                        efatca.setYymm(appSet.fatca.get("yymm"));
                        efatca.setApplicationNo(appSet.fatca.get("applicationNo"));
                        efatca.setReceiveDate(appSet.fatca.get("receiveDate"));

                        boolean isPass = true;
                        try {
                            complianceData.insertFatca(user, efatca);
                        } catch (Exception fate) {
                            isPass = false;
                        }

                        System.out.println("Insert fatca@amlo status : " + isPass);

                    }

                }
            } else if (fatca != null) {
                complianceData.deleteFatca(user, fatca.getReferenceNo());

            }

        }

        System.out.println("test7 " + new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, appno).recordSize());
        // For NBInsured
        NbinsuredBean nbinsuredBean = cbranchCenter.getNbinsuredByTempPolicyNo(user, applnYYMMRecord.get("tempPolicyNo"));
        if (nbinsuredBean != null) {
            Record tempInsure = NbinsuredRecord.getRecord(nbinsuredBean);
            NbinsuredBean btInsure = NbinsuredRecord.getNbinsuredBean(tempInsure); // Create bean 1st
            btInsure.setNational1(appSet.app.get("national1").trim());
            btInsure.setNational2(appSet.app.get("national2").trim());
            cbranchCenter.updateNbinsured(user, nbinsuredBean, btInsure);
        }

        System.out.println("test8 " + new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, appno).recordSize());
        // Update History
        new UpdateHistory().updateHistory(appno.startsWith("BRA") || appno.startsWith("TLF"), yymm, appno);

        // End Update History

        System.out.println("Update Branch");

        System.out.println("test9 " + new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, appno).recordSize());

        // Branch sync runs only for a non-blank temp policy number. A non-empty reply is split on
        // "|": the first part is the message and the second the integer code passed to exit, so
        // "text|5" calls exit("text", 5). parseInt throws when the second part is missing or not
        // numeric.
        if (applnYYMMRecord.get("tempPolicyNo").trim().length() > 0) {
            String[] branch = { "cbranch", applnYYMMRecord.get("tempPolicyNo"), yymm, appno };
            String msg = new BranchService().updateToBranch(branch);
            if (!msg.equals("")) {
                String[] err = msg.split("\\|");
                this.exit(err[0], Integer.parseInt(err[1]));
            }
        }
        // End Update Branch

        // update master
        System.out.println("Update master " + key2);

        System.out.println("test10 " + new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, appno).recordSize());

        // Transfer, report and master updates run only when the stored policy number fails M.itis
        // '0'. nextD is policyDate advanced through M.nextdate with 12, and with 5 more for metro
        // branches whose policyDate is below the fixed constant.
        if (M.itis(key2, '0') == false) {
            String nextD = M.nextdate(applnYYMMRecord.get("policyDate"), 12);

            if (M.cmps(applnYYMMRecord.get("policyDate"), "25530524") < 0 && Branch.isMetroBranch(applnYYMMRecord.get("branch")))
                nextD = M.nextdate(nextD, 5);

            // When nextD sorts before today, only a month of "0000" still gets the transfer-file
            // update, and the method returns without the daily report or master update.
            if (M.cmps(nextD, DateInfo.sysDate()) < 0) {
                if (yymm.compareTo("0000") == 0) {
                    UpdateForTransferFile trf = new UpdateForTransferFile();
                    trf.updateForTransferFile(appno, yymm, planKind);
                }
                return null;
            }

            System.out.println("Update next12 - " + nextD + " " + applnYYMMRecord.get("status"));

            new UpdateForTransferFile().updateForTransferFile(appno, yymm, planKind);

            new UpdateDailyReport().updateDailyReport(yymm, appno);

            // If master is accept update master file
            if (applnYYMMRecord.get("status").compareTo("M") == 0) {

                UpdateMasterProcess master = new UpdateMasterProcess();

                master.updateToBothMaster(appno, yymm);

                if (PlanType.isBankMRTA(appSet.app.get("planCode"))) {
                    rte.bl.underwrite.servicerequest.external.MortgageService bm = new rte.bl.underwrite.servicerequest.external.MortgageService();
                    // Update MRTA to Cert
                    bm.updateToCert(appno, yymm);
                }

            }
        }

        System.out.println("test11 " + new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, appno).recordSize());

        XTempList htFinal = new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        find = htFinal.first();
        while (find) {
            System.out.println("N========History:" + htFinal.get("index"));

            find = htFinal.next();
        }

        System.out.println("test12 " + new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, appno).recordSize());

        return null;
    }

    // Updates the name in the ubook of the current and the previous year
    public void updateEveryBookName(String appNo, String preName, String firstName, String lastName) throws Exception {
        String sysY = DateInfo.sysDate().substring(0, 4);
        UbookYYYYBean bookKey = null;
        SelectUbookYYYYCunderwrite bookQuery = new SelectUbookYYYYCunderwrite();
        for (int i = 1; i <= 2; i++) {
            XTempList bookRec = bookQuery.selectByReferenceNo(sysY, appNo);
            if (bookRec.first()) {
                Record bookReg = this.getubookYYYY(bookRec);
                bookKey = UbookYYYYRecord.getUbookYYYYBean(bookReg);
                bookReg.set("preName", Prename.getAbb(preName));
                bookReg.set("firstName", firstName);
                bookReg.set("lastName", lastName);
                cunderwriteCenter.updateUbookYYYY(user, sysY, bookKey, UbookYYYYRecord.getUbookYYYYBean(bookReg));
            }
            sysY = M.dec(sysY);
        }
    }

    private Record getAdrYYMMRecord(XTempList xtl) throws Exception {
        ArrayList<String> defaultFields = xtl.getDefaultFields();
        AdrYYMMBean defaultInstance = AdrYYMMBean.newInstance();
        Record r = AdrYYMMRecord.getRecord(defaultInstance);
        for (String field : defaultFields) {
            r.set(field, xtl.get(field));
        }
        return r;
    }

    /**
     * Builds a ubook record from a new bean and copies each of the list's default fields from its
     * current row; fields outside that list keep the new bean's values.
     */
    private Record getubookYYYY(XTempList xtl) throws Exception {
        ArrayList<String> defaultFields = xtl.getDefaultFields();
        UbookYYYYBean defaultInstance = UbookYYYYBean.newInstance();
        Record r = UbookYYYYRecord.getRecord(defaultInstance);
        for (String field : defaultFields) {
            r.set(field, xtl.get(field));
        }
        return r;
    }
}
