/*
 * Gathers the underwriting reads and writes on receipt, branch billing and bank-payment data
 * behind one facade that has no fields. Each select method passes its key values to a query helper
 * and returns that helper's XTempList unchanged. Each get, insert, update and delete method builds
 * a new DAO from the caller's UserInfo, and for keyed calls fills a PrimaryKey with named fields,
 * sometimes with a key number. Every update method builds its key from the old bean, so callers
 * must pass the row as it was read, before any change. Every Record-returning getter converts a
 * found bean and returns null when nothing matches.
 */
package rte.bl.underwrite.datarequest;

import layout.bean.cbranch.bpc.AgchequeBean;
import layout.bean.cbranch.bpc.AgchequeRecord;
import layout.bean.cbranch.bpc.AttachchequeBean;
import layout.bean.cbranch.bpc.CdsubmitBean;
import layout.bean.cbranch.bpc.CdsubmitRecord;
import layout.bean.cbranch.bpc.ChequeBean;
import layout.bean.cbranch.bpc.CreditBean;
import layout.bean.cbranch.bpc.CreditRecord;
import layout.bean.cbranch.bpc.CreditdiffBean;
import layout.bean.cbranch.bpc.DsubmitBean;
import layout.bean.cbranch.bpc.DsubmitRecord;
import layout.bean.cbranch.bpc.DsubmitYYBean;
import layout.bean.cbranch.bpc.FavourchequeBean;
import layout.bean.cbranch.bpc.SalecheqBean;
import layout.bean.cbranch.bpc.SalecheqRecord;
import layout.bean.cbranch.bpc.SubmitremarkBean;
import layout.bean.cbranch.bpc.SubrangeBean;
import layout.bean.cbranch.bpc.SummaryvoucherBean;
import layout.bean.cbranch.bpc.SummaryvoucherRecord;
import layout.bean.cbranch.bpc.TraineesubmitBean;
import layout.bean.cbranch.salesbenefit.HoldoverrideYYYYMMBean;
import layout.bean.fnapaybank.BankpolicyBean;
import layout.bean.fnapaybank.CreditpolicyBean;
import layout.bean.fnapaybank.PaybanktypeBean;
import layout.bean.fnapaybank.ViaaccountBean;
import layout.bean.fnapaybank.ViacreditBean;
import layout.bean.receipt.ClrctrlBean;
import layout.bean.receipt.DiscountpremiumBean;
import layout.bean.receipt.Dsubmit_riderofferBean;
import layout.bean.receipt.Dsubmit_riderofferRecord;
import layout.bean.receipt.GioMarketRiderOfferYYYYMMBean;
import layout.bean.receipt.GioMarketRiderOfferYYYYMMBeanRecord;
import layout.bean.receipt.HistrpctrlBean;
import layout.bean.receipt.IrctrlBean;
import layout.bean.receipt.IrctrlRecord;
import layout.bean.receipt.IrctrlYYYYBean;
import layout.bean.receipt.IrpriderBean;
import layout.bean.receipt.IrpriderYYYYBean;
import layout.bean.receipt.Market_riderofferYYYYMMBean;
import layout.bean.receipt.Market_riderofferYYYYMMRecord;
import layout.bean.receipt.OrctrlBean;
import layout.bean.receipt.OrctrlRecord;
import layout.bean.receipt.OrctrlYYYYBean;
import layout.bean.receipt.PremforunwBean;
import layout.bean.receipt.RpriderBean;
import layout.bean.receipt.RpriderRecord;
import layout.bean.receipt.SpecialchannelBean;
import layout.bean.receipt.TlverifydmBean;
import layout.bean.receipt.TlverifydmRecord;
import layout.bean.receipt.TrpctrlBean;
import layout.bean.receipt.TrpctrlRecord;
import layout.bean.receipt.Warn_addressYYYYMMBean;
import layout.bean.receipt.Warn_nameordYYYYMMBean;
import layout.bean.receipt.Warn_warnbpolYYYYMMBean;
import layout.bean.receipt.WrctrlBean;
import layout.bean.receipt.WrctrlRecord;
import layout.bean.receipt.WrctrlYYYYBean;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cbranch.bpc.AgchequeDAO;
import rte.bl.dataaccess.cbranch.bpc.AttachchequeDAO;
import rte.bl.dataaccess.cbranch.bpc.CdsubmitDAO;
import rte.bl.dataaccess.cbranch.bpc.ChequeDAO;
import rte.bl.dataaccess.cbranch.bpc.CreditDAO;
import rte.bl.dataaccess.cbranch.bpc.CreditdiffDAO;
import rte.bl.dataaccess.cbranch.bpc.DsubmitDAO;
import rte.bl.dataaccess.cbranch.bpc.DsubmitYYDAO;
import rte.bl.dataaccess.cbranch.bpc.FavourchequeDAO;
import rte.bl.dataaccess.cbranch.bpc.SalecheqDAO;
import rte.bl.dataaccess.cbranch.bpc.SubmitremarkDAO;
import rte.bl.dataaccess.cbranch.bpc.SubrangeDAO;
import rte.bl.dataaccess.cbranch.bpc.SummaryvoucherDAO;
import rte.bl.dataaccess.cbranch.bpc.TraineesubmitDAO;
import rte.bl.dataaccess.cbranch.salesbenefit.HoldoverrideYYYYMMDAO;
import rte.bl.dataaccess.fnapaybank.BankpolicyDAO;
import rte.bl.dataaccess.fnapaybank.CreditpolicyDAO;
import rte.bl.dataaccess.fnapaybank.PaybanktypeDAO;
import rte.bl.dataaccess.fnapaybank.ViaaccountDAO;
import rte.bl.dataaccess.fnapaybank.ViacreditDAO;
import rte.bl.dataaccess.receipt.ClrctrlDAO;
import rte.bl.dataaccess.receipt.DiscountpremiumDAO;
import rte.bl.dataaccess.receipt.Dsubmit_riderofferDAO;
import rte.bl.dataaccess.receipt.GioMarketRiderofferYYYYMMDAO;
import rte.bl.dataaccess.receipt.HistrpctrlDAO;
import rte.bl.dataaccess.receipt.IrctrlDAO;
import rte.bl.dataaccess.receipt.IrctrlYYYYDAO;
import rte.bl.dataaccess.receipt.IrpriderDAO;
import rte.bl.dataaccess.receipt.IrpriderYYYYDAO;
import rte.bl.dataaccess.receipt.Market_riderofferYYYYMMDAO;
import rte.bl.dataaccess.receipt.OrctrlDAO;
import rte.bl.dataaccess.receipt.OrctrlYYYYDAO;
import rte.bl.dataaccess.receipt.PremforunwDAO;
import rte.bl.dataaccess.receipt.RpriderDAO;
import rte.bl.dataaccess.receipt.SpecialchannelDAO;
import rte.bl.dataaccess.receipt.TlverifydmDAO;
import rte.bl.dataaccess.receipt.TrpctrlDAO;
import rte.bl.dataaccess.receipt.Warn_addressYYYYMMDAO;
import rte.bl.dataaccess.receipt.Warn_nameordYYYYMMDAO;
import rte.bl.dataaccess.receipt.Warn_warnbpolYYYYMMDAO;
import rte.bl.dataaccess.receipt.WrctrlDAO;
import rte.bl.dataaccess.receipt.WrctrlYYYYDAO;
import rte.bl.underwrite.datarequest.external.SelectCdsubmitCbranch;
import rte.bl.underwrite.datarequest.external.SelectChequeCbranch;
import rte.bl.underwrite.datarequest.external.SelectCreditCbranch;
import rte.bl.underwrite.datarequest.external.SelectDiscCollection;
import rte.bl.underwrite.datarequest.external.SelectDiscountpremiumReceipt;
import rte.bl.underwrite.datarequest.external.SelectDmunlockpaymentReceipt;
import rte.bl.underwrite.datarequest.external.SelectDsubmitCbranch;
import rte.bl.underwrite.datarequest.external.SelectDsubmitYYCbranch;
import rte.bl.underwrite.datarequest.external.SelectDsubmit_riderofferReceipt;
import rte.bl.underwrite.datarequest.external.SelectFavourchequeCbranch;
import rte.bl.underwrite.datarequest.external.SelectHistrpctrlReceipt;
import rte.bl.underwrite.datarequest.external.SelectIrctrlReceipt;
import rte.bl.underwrite.datarequest.external.SelectIrctrlYYYYReceipt;
import rte.bl.underwrite.datarequest.external.SelectIrpriderReceipt;
import rte.bl.underwrite.datarequest.external.SelectIrpriderYYYYReceipt;
import rte.bl.underwrite.datarequest.external.SelectKrungsri_payTTTFnapaybank;
import rte.bl.underwrite.datarequest.external.SelectMarket_riderofferYYYYMMReceipt;
import rte.bl.underwrite.datarequest.external.SelectOrctrlReceipt;
import rte.bl.underwrite.datarequest.external.SelectOrctrlYYYYReceipt;
import rte.bl.underwrite.datarequest.external.SelectPremforunwReceipt;
import rte.bl.underwrite.datarequest.external.SelectRpriderReceipt;
import rte.bl.underwrite.datarequest.external.SelectSubmitremarkCbranch;
import rte.bl.underwrite.datarequest.external.SelectSummaryvoucherCbranch;
import rte.bl.underwrite.datarequest.external.SelectSummaryvoucherYYCbranch;
import rte.bl.underwrite.datarequest.external.SelectTlverifyReceipt;
import rte.bl.underwrite.datarequest.external.SelectTrpctrlReceipt;
import rte.bl.underwrite.datarequest.external.SelectTrprangeReceipt;
import rte.bl.underwrite.datarequest.external.SelectViacreditTFnapaybank;
import rte.bl.underwrite.datarequest.external.SelectWarn_giocancerYYYYMMReceipt;
import rte.bl.underwrite.datarequest.external.SelectWarn_riderofferYYYYMMReceipt;
import rte.bl.underwrite.datarequest.external.SelectWarn_warnppolYYYYMMReceipt;
import rte.bl.underwrite.datarequest.external.SelectWrctrlReceipt;
import rte.bl.underwrite.datarequest.external.SelectWrctrlYYYYReceipt;
import rte.bl.underwrite.datarequest.internal.SelectConsumerhistReceipt;

import utility.cfile.XTempList;

/**
 * Holds no state, so one instance can serve any number of calls. Every DAO and query helper is
 * created inside the method that uses it and is not kept after the call returns.
 */
public class BillingCollectionData {

    /**
     * select TrpctrlBeans
     *
     * @param fieldName
     * @param value
     * @param type
     * @return XTempList of TrpctrlBeans
     * @throws Exception
     */
    public XTempList selectTrpctrl(String fieldName, String value, int type) throws Exception {
        // Passes fieldName, value and type to SelectTrpctrlReceipt unchanged; which column
        // fieldName may name and what each type code means are decided by that helper.
        return new SelectTrpctrlReceipt().select(fieldName, value, type);
    }

    /**
     * Each call builds a new SelectTrpctrlReceipt, so nothing from an earlier query is carried
     * over.
     */
    public XTempList selectTrpctrlByRpNo(String rpNo) throws Exception {
        return new SelectTrpctrlReceipt().selectByRpNo(rpNo);
    }

    /**
     * Returns the helper's XTempList as is; a policy with no rows gives whatever empty result
     * SelectTrpctrlReceipt produces.
     */
    public XTempList selectTrpctrlByPolicyNo(String policyNo) throws Exception {
        return new SelectTrpctrlReceipt().selectByPolicyNo(policyNo);
    }

    /**
     * Both bounds go to the helper unchanged; whether the bounds are inclusive, and what a
     * reversed range returns, is decided in SelectTrpctrlReceipt.
     */
    public XTempList selectTrpctrlBetweenRpNo(String fromRpNo, String toRpno) throws Exception {
        return new SelectTrpctrlReceipt().selectBetweenRpNo(fromRpNo, toRpno);
    }

    /**
     * get TrpctrlBeans by RpNo
     *
     * @param rpNo
     * @return TrpctrlBeans
     */
    public TrpctrlBean getTrpctrlByRpNo(UserInfo userInfo, String rpNo) throws Exception {
        // Keys on rpNo alone and sets no key number, while updateTrpctrl and deleteTrpctrl reach
        // the same data with four fields and key number 4.
        PrimaryKey key = new PrimaryKey();
        key.addKey("rpNo", rpNo);
        DAOInterface dao = new TrpctrlDAO(userInfo);
        // The cast result is returned as is, so callers get null when equal finds nothing;
        // getTrpctrlRecordByRpNo relies on that null.
        TrpctrlBean bean = (TrpctrlBean) dao.equal(key);
        return bean;
    }

    /**
     * Reads the history counterpart of the Trpctrl data, which insertHistrpctrl and
     * deleteHistrpctrl write through HistrpctrlDAO.
     */
    public XTempList selectHisTrpctrlByPolicyNo(String policyNo) throws Exception {
        return new SelectHistrpctrlReceipt().selectByPolicyNo(policyNo);
    }

    /**
     * Single-field lookup on policyNo; returns null when equal finds no row, with no conversion to
     * a Record.
     */
    public SpecialchannelBean getSpecialchannelByPolicyNo(UserInfo userInfo, String policyNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        SpecialchannelDAO dao = new SpecialchannelDAO(userInfo);
        SpecialchannelBean bean = (SpecialchannelBean) dao.equal(key);
        return bean;
    }

    /**
     * Uses the same one-field policyNo key as getSpecialchannelByPolicyNo and does no lookup
     * first, so what happens when no row matches is up to SpecialchannelDAO.
     */
    public void deleteSpecialchannel(UserInfo userInfo, String policyNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        SpecialchannelDAO dao = new SpecialchannelDAO(userInfo);
        dao.delete(key);
    }

    /**
     * The bean is inserted exactly as given; the caller fills its key fields, because nothing here
     * checks for an existing policyNo.
     */
    public void insertSpecialchannel(UserInfo userInfo, SpecialchannelBean bean) throws Exception {
        DAOInterface dao = new SpecialchannelDAO(userInfo);
        dao.insert(bean);
    }

    /**
     * insert TrpctrlBeans
     *
     * @param bean TrpctrlBeans
     * @throws Exception
     */
    public void insertTrpctrl(UserInfo userInfo, TrpctrlBean bean) throws Exception {
        (new TrpctrlDAO(userInfo)).insert(bean);
    }

    /**
     * Every key field comes from obean, so the row is found by its stored values even when nbean
     * changes them. For example, if nbean has a new currentStatus and statusDate, the key still
     * holds obean's old status and date and finds the stored row.
     */
    public void updateTrpctrl(UserInfo userInfo, TrpctrlBean obean, TrpctrlBean nbean) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("currentStatus", obean.getCurrentStatus());
        key.addKey("statusDate", obean.getStatusDate());
        key.addKey("branch", obean.getBranch());
        key.addKey("rpNo", obean.getRpNo());
        // Key number 4 goes with these four fields, and deleteTrpctrl and deleteHistrpctrl set the
        // same number with the same field order.
        key.setKeyNumber(4);

        TrpctrlDAO dao = new TrpctrlDAO(userInfo);
        // Both beans are handed to the DAO; a null obean would already have thrown
        // NullPointerException at the first getter above.
        dao.update(obean, nbean, key);
    }

    /**
     * The caller must supply all four values as stored, including the current status and its date,
     * because the key is built from exactly these in the same order updateTrpctrl uses.
     */
    public void deleteTrpctrl(UserInfo userInfo,
            String currentStatus,
            String statusDate,
            String branch,
            String rpNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("currentStatus", currentStatus);
        key.addKey("statusDate", statusDate);
        key.addKey("branch", branch);
        key.addKey("rpNo", rpNo);
        // Same key number as updateTrpctrl, so delete and update address a Trpctrl row through the
        // same key.
        key.setKeyNumber(4);

        TrpctrlDAO dao = new TrpctrlDAO(userInfo);
        dao.delete(key);
    }

    /**
     * insert HistrpctrlBeans
     *
     * @param bean HistrpctrlBeans
     * @throws Exception
     */
    public void insertHistrpctrl(UserInfo userInfo, HistrpctrlBean bean) throws Exception {
        (new HistrpctrlDAO(userInfo)).insert(bean);
    }

    /**
     * Mirrors deleteTrpctrl field for field and with the same key number, but acts on the history
     * data through HistrpctrlDAO.
     */
    public void deleteHistrpctrl(UserInfo userInfo,
            String currentStatus,
            String statusDate,
            String branch,
            String rpNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("currentStatus", currentStatus);
        key.addKey("statusDate", statusDate);
        key.addKey("branch", branch);
        key.addKey("rpNo", rpNo);
        key.setKeyNumber(4);

        HistrpctrlDAO dao = new HistrpctrlDAO(userInfo);
        dao.delete(key);
    }

    /**
     * Looks up by policyNo, payPeriod and rpNo together under key number 1, the same key
     * deleteOrctrlByPolicyNo and updateOrctrl use.
     */
    public Record getOrctrlRecordByPolicyNo(UserInfo userInfo, String policyNo, String payPeriod, String rpNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        key.addKey("payPeriod", payPeriod);
        key.addKey("rpNo", rpNo);

        key.setKeyNumber(1);
        DAOInterface dao = new OrctrlDAO(userInfo);
        OrctrlBean bean = (OrctrlBean) dao.equal(key);
        // Returning early keeps OrctrlRecord.getRecord from being called with null; callers read a
        // null result as no matching row.
        if (bean == null) {
            return null;
        }
        return OrctrlRecord.getRecord(bean);
    }

    /**
     * Keys on rpNo alone and sets no key number, so it reaches rows differently from the
     * three-field lookup in getOrctrlRecordByPolicyNo.
     */
    public Record getOrctrlRecordByRpNo(UserInfo userInfo, String rpNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("rpNo", rpNo);

        DAOInterface dao = new OrctrlDAO(userInfo);
        OrctrlBean bean = (OrctrlBean) dao.equal(key);
        return (bean == null ? null : OrctrlRecord.getRecord(bean));
    }

    /**
     * All three values must match the stored row; the key is built in the same order and with the
     * same key number 1 as getOrctrlRecordByPolicyNo.
     */
    public void deleteOrctrlByPolicyNo(UserInfo user, String policyNo, String payPeriod, String rpNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        key.addKey("payPeriod", payPeriod);
        key.addKey("rpNo", rpNo);

        key.setKeyNumber(1);
        DAOInterface dao = new OrctrlDAO(user);
        dao.delete(key);
    }

    /**
     * The key comes from obean's policyNo, payPeriod and rpNo, so nbean may change payPeriod and
     * the row is still found by its old value.
     */
    public void updateOrctrl(UserInfo user, OrctrlBean obean, OrctrlBean nbean) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", obean.getPolicyNo());
        key.addKey("payPeriod", obean.getPayPeriod());
        key.addKey("rpNo", obean.getRpNo());

        key.setKeyNumber(1);
        DAOInterface dao = new OrctrlDAO(user);
        dao.update(obean, nbean, key);
    }

    /**
     * The DAO is built with yyyy as well as the user, so the same bean lands in whatever data
     * OrctrlYYYYDAO selects for that string.
     */
    public void insertOrctrlYYYY(UserInfo user, String yyyy, OrctrlYYYYBean bean) throws Exception {
        DAOInterface dao = new OrctrlYYYYDAO(user, yyyy);
        dao.insert(bean);
    }

    /**
     * The yyyy variant is keyed by rpNo only and sets no key number, unlike updateOrctrl, which
     * uses three fields and key number 1.
     */
    public void updateOrctrlYYYY(UserInfo user, String yyyy, OrctrlYYYYBean obean, OrctrlYYYYBean nbean) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("rpNo", obean.getRpNo());
        DAOInterface dao = new OrctrlYYYYDAO(user, yyyy);
        dao.update(obean, nbean, key);
    }

    /**
     * Uses the same rpNo-only key as updateOrctrlYYYY; the yyyy string must match the one used
     * when the row was inserted.
     */
    public void deleteOrctrlYYYY(UserInfo user, String yyyy, String rpNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("rpNo", rpNo);
        DAOInterface dao = new OrctrlYYYYDAO(user, yyyy);
        dao.delete(key);
    }

    /**
     * Plain insert through OrctrlDAO; duplicate handling is left to the DAO.
     */
    public void insertOrctrl(UserInfo user, OrctrlBean bean) throws Exception {
        DAOInterface dao = new OrctrlDAO(user);
        dao.insert(bean);
    }

    /**
     * Delegates to SelectOrctrlReceipt; unlike the get methods, no UserInfo is passed.
     */
    public XTempList selectOrctrlByPolicyNo(String policyNo) throws Exception {
        return new SelectOrctrlReceipt().selectByPolicyNo(policyNo);
    }

    /**
     * Returns a list rather than one bean, in contrast to getOrctrlRecordByRpNo, which returns one
     * Record or null.
     */
    public XTempList selectOrctrlByRpNo(String rpNo) throws Exception {
        return new SelectOrctrlReceipt().selectByRpNo(rpNo);
    }

    /**
     * Delegates to selectByRpNoPayPeriod with rpNo as its only argument; how rows are matched is
     * decided in that helper.
     */
    public XTempList selectOrctrlStartWithRpNo(String rpNo) throws Exception {
        return new SelectOrctrlReceipt().selectByRpNoPayPeriod(rpNo);
    }

    /**
     * Delegates to SelectWrctrlReceipt with rpNo as given.
     */
    public XTempList selectWrctrlByRpNo(String rpNo) throws Exception {
        return new SelectWrctrlReceipt().selectByRpNo(rpNo);
    }

    /**
     * Same helper as selectWrctrlByRpNo, keyed by policy number.
     */
    public XTempList selectWrctrlPolicyNo(String policyNo) throws Exception {
        return new SelectWrctrlReceipt().selectByPolicyNo(policyNo);
    }

    /**
     * yyyy is passed first, ahead of rpNo, to SelectWrctrlYYYYReceipt.
     */
    public XTempList selectWrctrlYYYYByRpNo(String yyyy, String rpNo) throws Exception {
        return new SelectWrctrlYYYYReceipt().selectByRpNo(yyyy, rpNo);
    }

    /**
     * Same yyyy-first ordering as selectWrctrlYYYYByRpNo.
     */
    public XTempList selectWrctrlYYYYByPolicyNo(String yyyy, String policyNo) throws Exception {
        return new SelectWrctrlYYYYReceipt().selectByPolicyNo(yyyy, policyNo);
    }

    /**
     * Narrows the Orctrl query to one policy and pay period through the shared SelectOrctrlReceipt
     * helper.
     */
    public XTempList selectOrctrlByPayPeriod(String policyNo, String payPeriod) throws Exception {
        return new SelectOrctrlReceipt().selectByPayPeriod(policyNo, payPeriod);
    }

    /**
     * rpNo-only key, matching updateIrctrlYYYY; yyyy picks the IrctrlYYYYDAO instance.
     */
    public void deleteIrctrlYYYY(UserInfo user, String yyyy, String rpNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("rpNo", rpNo);
        DAOInterface dao = new IrctrlYYYYDAO(user, yyyy);
        dao.delete(key);
    }

    /**
     * Three-field key with key number 1, the same shape as updateIrctrl and
     * getIrctrlRecordByPolicyNo.
     */
    public void deleteIrctrl(UserInfo user, String policyNo, String payPeriod, String rpNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        key.addKey("payPeriod", payPeriod);
        key.addKey("rpNo", rpNo);

        key.setKeyNumber(1);
        DAOInterface dao = new IrctrlDAO(user);
        dao.delete(key);
    }

    /**
     * A null bean from equal is returned as null before IrctrlRecord.getRecord can be called.
     */
    public Record getIrctrlRecordByPolicyNo(UserInfo user, String policyNo, String payPeriod, String rpNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        key.addKey("payPeriod", payPeriod);
        key.addKey("rpNo", rpNo);

        key.setKeyNumber(1);
        DAOInterface dao = new IrctrlDAO(user);
        IrctrlBean bean = (IrctrlBean) dao.equal(key);
        if (bean == null) {
            return null;
        }
        return IrctrlRecord.getRecord(bean);
    }

    /**
     * Keys on rpNo alone with no key number, so it reaches rows differently from
     * getIrctrlRecordByPolicyNo.
     */
    public Record getIrctrlRecordByRpNo(UserInfo user, String rpNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("rpNo", rpNo);
        DAOInterface dao = new IrctrlDAO(user);
        IrctrlBean bean = (IrctrlBean) dao.equal(key);
        return (bean == null ? null : IrctrlRecord.getRecord(bean));
    }

    /**
     * The key comes from obean's rpNo only, so nbean may change every other field while the row is
     * still located.
     */
    public void updateIrctrlYYYY(UserInfo user, String yyyy, IrctrlYYYYBean obean, IrctrlYYYYBean nbean) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("rpNo", obean.getRpNo());
        DAOInterface dao = new IrctrlYYYYDAO(user, yyyy);
        dao.update(obean, nbean, key);

    }

    /**
     * policyNo, payPeriod and rpNo are read from obean before the DAO is built, so a null obean
     * fails before any data access.
     */
    public void updateIrctrl(UserInfo user, IrctrlBean obean, IrctrlBean nbean) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", obean.getPolicyNo());
        key.addKey("payPeriod", obean.getPayPeriod());
        key.addKey("rpNo", obean.getRpNo());

        key.setKeyNumber(1);
        DAOInterface dao = new IrctrlDAO(user);
        dao.update(obean, nbean, key);
    }

    /**
     * Plain insert through IrctrlDAO; no key is built because the bean carries its own fields.
     */
    public void insertIrctrl(UserInfo user, IrctrlBean bean) throws Exception {
        DAOInterface dao = new IrctrlDAO(user);
        dao.insert(bean);
    }

    /**
     * Query-helper path for Irctrl by policy; no UserInfo is involved.
     */
    public XTempList selectIrctrlByPolicyNo(String policyNo) throws Exception {
        return new SelectIrctrlReceipt().selectByPolicyNo(policyNo);
    }

    /**
     * Narrows the Irctrl query to one policy and pay period.
     */
    public XTempList selectIrctrlByPayPeriod(String policyNo, String payPeriod) throws Exception {
        return new SelectIrctrlReceipt().selectByPayPeriod(policyNo, payPeriod);
    }

    /**
     * List form of the rpNo lookup; getIrctrlRecordByRpNo returns one Record instead.
     */
    public XTempList selectIrctrlByRpNo(String rpNo) throws Exception {
        return new SelectIrctrlReceipt().selectByRpNo(rpNo);
    }

    /**
     * rpNo alone under key number 1, whereas deleteWrctrl and updateWrctrl use the same key number
     * with three fields; callers should not assume the two keys match the same rows.
     */
    public Record getWrctrlRecordByRpNo(UserInfo user, String rpNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("rpNo", rpNo);
        key.setKeyNumber(1);
        DAOInterface dao = new WrctrlDAO(user);
        WrctrlBean bean = (WrctrlBean) dao.equal(key);
        return (bean == null ? null : WrctrlRecord.getRecord(bean));
    }

    /**
     * All three values must match the stored row; they are added in the same order as in
     * updateWrctrl.
     */
    public void deleteWrctrl(UserInfo user, String policyNo, String payPeriod, String rpNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        key.addKey("payPeriod", payPeriod);
        key.addKey("rpNo", rpNo);
        key.setKeyNumber(1);
        DAOInterface dao = new WrctrlDAO(user);
        dao.delete(key);
    }

    /**
     * The key is taken from obean, so the row is found by its stored policyNo, payPeriod and rpNo
     * even if nbean changes them.
     */
    public void updateWrctrl(UserInfo user, WrctrlBean obean, WrctrlBean nbean) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", obean.getPolicyNo());
        key.addKey("payPeriod", obean.getPayPeriod());
        key.addKey("rpNo", obean.getRpNo());
        key.setKeyNumber(1);
        DAOInterface dao = new WrctrlDAO(user);
        dao.update(obean, nbean, key);
    }

    /**
     * The yyyy variant keys on rpNo only, like the other YYYY updates in this class.
     */
    public void updateWrctrlYYYY(UserInfo user, String yyyy, WrctrlYYYYBean obean, WrctrlYYYYBean nbean) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("rpNo", obean.getRpNo());
        DAOInterface dao = new WrctrlYYYYDAO(user, yyyy);
        dao.update(obean, nbean, key);
    }

    /**
     * Returns all rider rows under rpNo; getRpriderRecord instead needs seqNo as well and returns
     * one row.
     */
    public XTempList selectRpriderByRpNo(String rpNo) throws Exception {
        return new SelectRpriderReceipt().selectByRpNo(rpNo);
    }

    /**
     * Delegates to SelectIrpriderReceipt with rpNo.
     */
    public XTempList selectIrpriderReceipt(String rpNo) throws Exception {
        return new SelectIrpriderReceipt().selectByRpNo(rpNo);
    }

    /**
     * yyyy comes first and is passed through to SelectIrpriderYYYYReceipt.
     */
    public XTempList selectIrpriderYYYYReceiptByRpNo(String yyyy, String rpNo) throws Exception {
        return new SelectIrpriderYYYYReceipt().selectByRpNo(yyyy, rpNo);
    }

    /**
     * select DsubmitBeans
     *
     * @param submitNo
     * @return XTempList of DsubmitBeans
     * @throws Exception
     */
    public XTempList selectDsubmitBySubmitNo(String submitNo) throws Exception {
        return new SelectDsubmitCbranch().selectBySubmitNo(submitNo);
    }

    /**
     * select DsubmitBeans
     *
     * @param tempPolicyNo
     * @return XTempList of DsubmitBeans
     * @throws Exception
     */
    public XTempList selectDsubmitByTempPolicyNo(String tempPolicyNo) throws Exception {
        return new SelectDsubmitCbranch().selectByTempPolicyNo(tempPolicyNo);
    }

    /**
     * Range query on temporary policy numbers; both bounds go to the helper unchanged.
     */
    public XTempList selectDsubmitBetweenTempPolicyNo(String fromTempPN, String toTempPN) throws Exception {
        return new SelectDsubmitCbranch().selectBetweenTempPolicyNo(fromTempPN, toTempPN);
    }

    /**
     * sysDate is passed as a string in whatever format SelectDsubmitCbranch compares against.
     */
    public XTempList selectDsubmitBySysDate(String sysDate) throws Exception {
        return new SelectDsubmitCbranch().selectBySysDate(sysDate);
    }

    /**
     * The YY helper takes yyyy as its first argument, unlike selectDsubmitBySubmitNo.
     */
    public XTempList selectDsubmitYYBySubmitNo(String yyyy, String submitNo) throws Exception {
        return new SelectDsubmitYYCbranch().selectBySubmitNo(yyyy, submitNo);
    }

    /**
     * yyyy picks the data for SelectDsubmitYYCbranch; tempPolicyNo is matched there.
     */
    public XTempList selectDsubmitYYByTempPolicyNo(String yyyy, String tempPolicyNo) throws Exception {
        return new SelectDsubmitYYCbranch().selectByTempPolicyNo(yyyy, tempPolicyNo);
    }

    /**
     * Same range semantics as selectDsubmitBetweenTempPolicyNo, with yyyy passed first.
     */
    public XTempList selectDsubmitYYBetweenTempPolicyNo(String yyyy,
            String fromTempPN, String toTempPN) throws Exception {
        return new SelectDsubmitYYCbranch().selectBetweenTempPolicyNo(yyyy, fromTempPN, toTempPN);
    }

    /**
     * select SummaryvoucherBeans
     *
     * @param submitNo
     * @return XTempList of SummaryvoucherBeans
     * @throws Exception
     */
    public XTempList selectSummaryvoucherBySubmitNo(String submitNo) throws Exception {
        return new SelectSummaryvoucherCbranch().selectBySubmitNo(submitNo);
    }

    /**
     * Same query as selectSummaryvoucherBySubmitNo, run through the YY helper with yyyy.
     */
    public XTempList selectSummaryvoucherYYBySubmitNo(String yyyy, String submitNo) throws Exception {
        return new SelectSummaryvoucherYYCbranch().selectBySubmitNo(yyyy, submitNo);
    }

    /**
     * rpNo plus seqNo, with no key number; deleteRprider builds the identical key.
     */
    public Record getRpriderRecord(UserInfo user, String rpNo, String seqNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("rpNo", rpNo);
        key.addKey("seqNo", seqNo);

        DAOInterface dao = new RpriderDAO(user);
        RpriderBean bean = (RpriderBean) dao.equal(key);
        // Early return keeps RpriderRecord.getRecord from seeing null.
        if (bean == null) {
            return null;
        }
        return RpriderRecord.getRecord(bean);
    }

    /**
     * Plain insert; it pairs with deleteRprider, which removes by the same rpNo and seqNo pair.
     */
    public void insertRprider(UserInfo user, RpriderBean bean) throws Exception {
        DAOInterface dao = new RpriderDAO(user);
        dao.insert(bean);
    }

    /**
     * Same two-field key as getRpriderRecord, so a row readable there can be removed here with the
     * same values.
     */
    public void deleteRprider(UserInfo user, String rpNo, String seqNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("rpNo", rpNo);
        key.addKey("seqNo", seqNo);
        DAOInterface dao = new RpriderDAO(user);
        dao.delete(key);
    }

    /**
     * The seqNo argument is stored under the key name sequenceRpno, which is the name
     * updateDsubmit and deleteDsubmit use as well.
     */
    public Record getDsubmitRecord(UserInfo user, String submitNo, String rpNo, String seqNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("submitNo", submitNo);
        key.addKey("rpNo", rpNo);
        key.addKey("sequenceRpno", seqNo);

        DAOInterface dao = new DsubmitDAO(user);
        DsubmitBean bean = (DsubmitBean) dao.equal(key);
        if (bean == null) {
            return null;
        }
        return DsubmitRecord.getRecord(bean);
    }

    /**
     * tempPolicyNo under key number 1; the bean is returned directly, so callers get null when
     * nothing matches.
     */
    public DsubmitBean getDsubmitCbranchByTempPolicyNo(UserInfo user, String tempPolicyNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("tempPolicyNo", tempPolicyNo);

        key.setKeyNumber(1);
        DsubmitDAO dao = new DsubmitDAO(user);
        return (DsubmitBean) dao.equal(key);
    }

    /**
     * Plain insert through DsubmitDAO.
     */
    public void insertDsubmit(UserInfo user, DsubmitBean bean) throws Exception {
        (new DsubmitDAO(user)).insert(bean);
    }

    /**
     * The key is submitNo, rpNo and sequenceRpno taken from obean, so nbean may change these and
     * the stored row is still found.
     */
    public void updateDsubmit(UserInfo user, DsubmitBean obean, DsubmitBean nbean) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("submitNo", obean.getSubmitNo());
        key.addKey("rpNo", obean.getRpNo());
        key.addKey("sequenceRpno", obean.getSequenceRpno());

        DAOInterface dao = new DsubmitDAO(user);
        dao.update(obean, nbean, key);
    }

    /**
     * Same three-field key as updateDsubmit, but the DAO is built with yyyy.
     */
    public void updateDsubmitYY(UserInfo user, String yyyy, DsubmitYYBean obean, DsubmitYYBean nbean) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("submitNo", obean.getSubmitNo());
        key.addKey("rpNo", obean.getRpNo());
        key.addKey("sequenceRpno", obean.getSequenceRpno());
        DAOInterface dao = new DsubmitYYDAO(user, yyyy);
        dao.update(obean, nbean, key);
    }

    /**
     * seqNo goes in as sequenceRpno, matching getDsubmitRecord, so a row that method returns can
     * be deleted with the same three values.
     */
    public void deleteDsubmit(UserInfo user, String submitNo, String rpNo, String seqNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("submitNo", submitNo);
        key.addKey("rpNo", rpNo);
        key.addKey("sequenceRpno", seqNo);
        DAOInterface dao = new DsubmitDAO(user);
        dao.delete(key);
    }

    /**
     * The three-part key submitNo, typeOfPolicy and payStatus is shared with updateSummaryvoucher
     * and deleteSummaryvoucher.
     */
    public Record getSummaryvoucherRecord(UserInfo user, String submitNo, String typeOfPolicy, String payStatus) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("submitNo", submitNo);
        key.addKey("typeOfPolicy", typeOfPolicy);
        key.addKey("payStatus", payStatus);

        DAOInterface dao = new SummaryvoucherDAO(user);
        SummaryvoucherBean bean = (SummaryvoucherBean) dao.equal(key);
        // A null bean is returned as null rather than passed to SummaryvoucherRecord.getRecord.
        if (bean == null) {
            return null;
        }
        return SummaryvoucherRecord.getRecord(bean);
    }

    public void insertSummaryvoucher(UserInfo user, SummaryvoucherBean bean) throws Exception {
        (new SummaryvoucherDAO(user)).insert(bean);
    }

    /**
     * Key fields come from oldBean, so a change of payStatus in newBean still updates the row
     * stored under the old payStatus.
     */
    public void updateSummaryvoucher(UserInfo user, SummaryvoucherBean oldBean, SummaryvoucherBean newBean) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("submitNo", oldBean.getSubmitNo());
        k.addKey("typeOfPolicy", oldBean.getTypeOfPolicy());
        k.addKey("payStatus", oldBean.getPayStatus());
        (new SummaryvoucherDAO(user)).update(oldBean, newBean, k);
    }

    /**
     * All three values must match the stored row exactly; they are added in the same order as in
     * getSummaryvoucherRecord.
     */
    public void deleteSummaryvoucher(UserInfo user, String submitNo, String typeOfPolicy, String payStatus) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("submitNo", submitNo);
        k.addKey("typeOfPolicy", typeOfPolicy);
        k.addKey("payStatus", payStatus);
        (new SummaryvoucherDAO(user)).delete(k);
    }

    /**
     * Same key shape as getDsubmitRecord, with seqNo stored as sequenceRpno.
     */
    public Record getCdsubmitRecord(UserInfo user, String submitNo, String rpNo, String seqNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("submitNo", submitNo);
        key.addKey("rpNo", rpNo);
        key.addKey("sequenceRpno", seqNo);

        DAOInterface dao = new CdsubmitDAO(user);
        CdsubmitBean bean = (CdsubmitBean) dao.equal(key);
        // Early return keeps CdsubmitRecord.getRecord from being called with null.
        if (bean == null) {
            return null;
        }
        return CdsubmitRecord.getRecord(bean);
    }

    /**
     * Plain insert; no existing-row check is made.
     */
    public void insertCdsubmit(UserInfo user, CdsubmitBean bean) throws Exception {
        DAOInterface dao = new CdsubmitDAO(user);
        dao.insert(bean);
    }

    /**
     * List counterpart of getCdsubmitRecord, scoped by submitNo alone.
     */
    public XTempList selectCdsubmitBySubmitNo(String submitNo) throws Exception {
        return new SelectCdsubmitCbranch().selectBySubmitNo(submitNo);
    }

    /**
     * Both branch and paymentID go to SelectChequeCbranch.
     */
    public XTempList selectChequeByPaymentID(String branch, String paymentID) throws Exception {
        return new SelectChequeCbranch().selectByPaymentID(branch, paymentID);
    }

    /**
     * Plain insert through ChequeDAO.
     */
    public void insertCheque(UserInfo user, ChequeBean bean) throws Exception {
        (new ChequeDAO(user)).insert(bean);
    }

    /**
     * yyyy-first call into SelectIrctrlYYYYReceipt.
     */
    public XTempList selectIrctrlYYYYByPolicyNo(String yyyy, String policyNo) throws Exception {
        return new SelectIrctrlYYYYReceipt().selectByPolicyNo(yyyy, policyNo);
    }

    /**
     * yyyy-first call into SelectOrctrlYYYYReceipt.
     */
    public XTempList selectOrctrlYYYYByPolicyNo(String yyyy, String policyNo) throws Exception {
        return new SelectOrctrlYYYYReceipt().selectByPolicyNo(yyyy, policyNo);
    }

    /**
     * Returns the yyyy data for one rpNo as a list.
     */
    public XTempList selectIrctrlYYYYByRpNo(String yyyy, String rpNo) throws Exception {
        return new SelectIrctrlYYYYReceipt().selectByRpNo(yyyy, rpNo);
    }

    /**
     * Returns the yyyy data for one rpNo as a list.
     */
    public XTempList selectOrctrlYYYYByRpNo(String yyyy, String rpNo) throws Exception {
        return new SelectOrctrlYYYYReceipt().selectByRpNo(yyyy, rpNo);
    }

    /**
     * branch and paymentID under key number 3, a different key from the six fields used by
     * getCreditRecord and updateCredit.
     */
    public CreditBean getCreditCbranchByPaymentID(UserInfo user, String branch, String paymentID) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("branch", branch);
        key.addKey("paymentID", paymentID);
        key.setKeyNumber(3);

        CreditDAO dao = new CreditDAO(user);
        // The bean is returned as is; null means no match.
        return (CreditBean) dao.equal(key);
    }

    /**
     * Despite the method name, all six values are part of the key and all must match; printCRFee
     * is only the last of them.
     */
    public CreditBean getCreditByPrintCRFee(UserInfo user, String branch, String sysDate, String paymentID, String reference, String approvedNo, String printCRFee) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("branch", branch);
        key.addKey("sysDate", sysDate);
        key.addKey("paymentID", paymentID);
        key.addKey("reference", reference);
        key.addKey("approvedNo", approvedNo);
        key.addKey("printCRFee", printCRFee);
        DAOInterface dao = new CreditDAO(user);
        // Same six-field key as getCreditRecord; this method returns the bean rather than a
        // Record.
        CreditBean bean = (CreditBean) dao.equal(key);
        return bean;
    }

    /**
     * Builds the same six-field key as getCreditByPrintCRFee and updateCredit, then converts a
     * found bean to a Record.
     */
    public Record getCreditRecord(UserInfo user, String branch, String sysDate, String paymentID, String reference, String approvedNo, String printCRFee) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("branch", branch);
        key.addKey("sysDate", sysDate);
        key.addKey("paymentID", paymentID);
        key.addKey("reference", reference);
        key.addKey("approvedNo", approvedNo);
        key.addKey("printCRFee", printCRFee);
        DAOInterface dao = new CreditDAO(user);
        CreditBean bean = (CreditBean) dao.equal(key);
        return (bean == null ? null : CreditRecord.getRecord(bean));
    }

    /**
     * payinDate goes to SelectCreditCbranch unchanged.
     */
    public XTempList selectCreditByPayinDate(String payinDate) throws Exception {
        return new SelectCreditCbranch().selectByPayinDate(payinDate);
    }

    /**
     * List counterpart of getCreditCbranchByPaymentID.
     */
    public XTempList selectCreditByPaymentID(String branch, String paymentID) throws Exception {
        return new SelectCreditCbranch().selectByPaymentID(branch, paymentID);
    }

    /**
     * Plain insert through CreditDAO.
     */
    public void insertCredit(UserInfo user, CreditBean bean) throws Exception {
        (new CreditDAO(user)).insert(bean);
    }

    /**
     * All six key fields come from oldBean, so every one of them, including printCRFee, may change
     * in newBean and the stored row is still found.
     */
    public void updateCredit(UserInfo user, CreditBean oldBean, CreditBean newBean) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("branch", oldBean.getBranch());
        key.addKey("sysDate", oldBean.getSysDate());
        key.addKey("paymentID", oldBean.getPaymentID());
        key.addKey("reference", oldBean.getReference());
        key.addKey("approvedNo", oldBean.getApprovedNo());
        key.addKey("printCRFee", oldBean.getPrintCRFee());

        DAOInterface dao = new CreditDAO(user);
        dao.update(oldBean, newBean, key);
    }

    /**
     * Plain insert through CreditdiffDAO.
     */
    public void insertCreditdiff(UserInfo user, CreditdiffBean bean) throws Exception {
        DAOInterface dao = new CreditdiffDAO(user);
        dao.insert(bean);
    }

    /**
     * Range on reference; both bounds go to the helper unchanged.
     */
    public XTempList selectFavourchequeBetweenByReference(String fromReference, String toReference) throws Exception {
        return new SelectFavourchequeCbranch().selectBetweenByReference(fromReference, toReference);
    }

    /**
     * Fixes reference and ranges over approvedDate between the two bounds.
     */
    public XTempList selectFavourchequeBetweenByApprovedDate(String reference, String fromApprovedDate, String toApprovedDate) throws Exception {
        return new SelectFavourchequeCbranch().selectBetweenByApprovedDate(
                reference, fromApprovedDate, toApprovedDate);
    }

    /**
     * reference and approvedDate from oldBean form the key, so newBean may carry a new
     * approvedDate.
     */
    public void updateFavourcheque(UserInfo user, FavourchequeBean oldBean, FavourchequeBean newBean) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("reference", oldBean.getReference());
        key.addKey("approvedDate", oldBean.getApprovedDate());

        DAOInterface dao = new FavourchequeDAO(user);
        dao.update(oldBean, newBean, key);
    }

    /**
     * Single-field lookup on citizenID; the result is null when no row matches.
     */
    public AgchequeBean getAgchequeByCitizenID(UserInfo user, String citizenID) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("citizenID", citizenID);

        AgchequeDAO dao = new AgchequeDAO(user);
        AgchequeBean bean = (AgchequeBean) dao.equal(key);
        return bean;
    }

    /**
     * Reuses getAgchequeByCitizenID and converts only a found bean, so the two methods always use
     * the same key.
     */
    public Record getAgchequeRecordByCitizenID(UserInfo user, String citizenID) throws Exception {
        AgchequeBean bean = getAgchequeByCitizenID(user, citizenID);
        return (bean == null ? null : AgchequeRecord.getRecord(bean));
    }

    /**
     * citizenID from oldBean is the key, so newBean may change it and the old row is still
     * updated.
     */
    public void updateAgcheque(UserInfo user, AgchequeBean oldBean, AgchequeBean newBean) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("citizenID", oldBean.getCitizenID());

        AgchequeDAO dao = new AgchequeDAO(user);
        dao.update(oldBean, newBean, key);
    }

    /**
     * Plain insert through AgchequeDAO.
     */
    public void insertAgcheque(UserInfo user, AgchequeBean bean) throws Exception {
        AgchequeDAO dao = new AgchequeDAO(user);
        dao.insert(bean);
    }

    /**
     * Same citizenID-only lookup pattern as getAgchequeByCitizenID, on SalecheqDAO.
     */
    public SalecheqBean getSalecheqByCitizenID(UserInfo user, String citizenID) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("citizenID", citizenID);

        SalecheqDAO dao = new SalecheqDAO(user);
        SalecheqBean bean = (SalecheqBean) dao.equal(key);
        return bean;
    }

    /**
     * Delegates to getSalecheqByCitizenID, then converts only a non-null bean.
     */
    public Record getSalecheqRecordByCitizenID(UserInfo user, String citizenID) throws Exception {
        SalecheqBean bean = getSalecheqByCitizenID(user, citizenID);
        return (bean == null ? null : SalecheqRecord.getRecord(bean));
    }

    /**
     * Keyed by oldBean's citizenID.
     */
    public void updateSalecheq(UserInfo user, SalecheqBean oldBean, SalecheqBean newBean) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("citizenID", oldBean.getCitizenID());

        SalecheqDAO dao = new SalecheqDAO(user);
        dao.update(oldBean, newBean, key);
    }

    /**
     * Passes branch and rpNo to the bank-payment query helper.
     */
    public XTempList selectKrungsri_payByRpNo(String branch, String rpNo) throws Exception {
        return new SelectKrungsri_payTTTFnapaybank().selectByRpNo(branch, rpNo);
    }

    /**
     * Four-field key added in the order flagSendTo, dueDate, policyNo, payPeriod, the same order
     * updateWarn_warnbpolYYYYMM uses; YYYYMM goes to the DAO constructor.
     */
    public Warn_warnbpolYYYYMMBean getWarn_warnnbpolYYYYMMbyFlagSendTo(UserInfo user, String YYYYMM, String flagSendTo, String dueDate, String policyNo, String payPeriod) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("flagSendTo", flagSendTo);
        key.addKey("dueDate", dueDate);
        key.addKey("policyNo", policyNo);
        key.addKey("payPeriod", payPeriod);
        Warn_warnbpolYYYYMMDAO dao = new Warn_warnbpolYYYYMMDAO(user, YYYYMM);
        Warn_warnbpolYYYYMMBean bean = (Warn_warnbpolYYYYMMBean) dao.equal(key);
        return bean;
    }

    /**
     * Delegates to SelectWarn_warnppolYYYYMMReceipt with YYYYMM and policyNo.
     */
    public XTempList selectWarn_warnnbpolYYYYMMbyPolicyNo(UserInfo user, String YYYYMM, String policyNo) throws Exception {
        return new SelectWarn_warnppolYYYYMMReceipt().selectByPolicyNo(YYYYMM, policyNo);
    }

    /**
     * Same helper, narrowed to one pay period of the policy.
     */
    public XTempList selectWarn_warnnbpolYYYYMMbyPayPeriod(UserInfo user, String YYYYMM, String policyNo, String payPeriod) throws Exception {
        return new SelectWarn_warnppolYYYYMMReceipt().selectByPayPeriod(YYYYMM, policyNo, payPeriod);
    }

    /**
     * Same helper, filtered by flagSendTo for the given YYYYMM.
     */
    public XTempList selectWarn_warnnbpolYYYYMMbyFlagSendTo(UserInfo user, String YYYYMM, String flagSendTo) throws Exception {
        return new SelectWarn_warnppolYYYYMMReceipt().selectByFlagSendTo(YYYYMM, flagSendTo);
    }

    /**
     * All four key values come from oldBean, so newBean may change flagSendTo or dueDate and the
     * row is still found.
     */
    public void updateWarn_warnbpolYYYYMM(UserInfo user, String YYYYMM, Warn_warnbpolYYYYMMBean oldBean, Warn_warnbpolYYYYMMBean newBean) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("flagSendTo", oldBean.getFlagSendTo());
        key.addKey("dueDate", oldBean.getDueDate());
        key.addKey("policyNo", oldBean.getPolicyNo());
        key.addKey("payPeriod", oldBean.getPayPeriod());
        Warn_warnbpolYYYYMMDAO dao = new Warn_warnbpolYYYYMMDAO(user, YYYYMM);
        dao.update(oldBean, newBean, key);
    }

    /**
     * policyNo-only key; yyyymm is passed to the DAO constructor.
     */
    public Warn_nameordYYYYMMBean getWarn_nameordYYYYMMByPolicyNo(UserInfo user, String yyyymm, String policyNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        Warn_nameordYYYYMMDAO dao = new Warn_nameordYYYYMMDAO(user, yyyymm);
        Warn_nameordYYYYMMBean bean = (Warn_nameordYYYYMMBean) dao.equal(key);
        return bean;
    }

    /**
     * Same pattern as getWarn_nameordYYYYMMByPolicyNo, on Warn_addressYYYYMMDAO.
     */
    public Warn_addressYYYYMMBean getWarn_addressYYYYMMByPolicyNo(UserInfo user, String yyyymm, String policyNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        Warn_addressYYYYMMDAO dao = new Warn_addressYYYYMMDAO(user, yyyymm);
        Warn_addressYYYYMMBean bean = (Warn_addressYYYYMMBean) dao.equal(key);
        return bean;
    }

    /**
     * Both branch and used go to SelectTrprangeReceipt.
     */
    public XTempList selectTrprangeByUsed(String branch, String used) throws Exception {
        SelectTrprangeReceipt select = new SelectTrprangeReceipt();
        XTempList out = select.selectByUsed(branch, used);
        return out;
    }

    /**
     * Plain insert through DiscountpremiumDAO.
     */
    public void insertDiscountpremium(UserInfo user, DiscountpremiumBean bean) throws Exception {
        DiscountpremiumDAO dao = new DiscountpremiumDAO(user);
        dao.insert(bean);
    }

    /**
     * The key is typeOfPolicy, rpNo and payPeriod, in that order; all three must match the stored
     * row.
     */
    public void deleteDiscountpremium(UserInfo user, String typeOfPolicy, String rpNo, String payPeriod) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("typeOfPolicy", typeOfPolicy);
        key.addKey("rpNo", rpNo);
        key.addKey("payPeriod", payPeriod);
        DiscountpremiumDAO dao = new DiscountpremiumDAO(user);
        dao.delete(key);
    }

    /**
     * typeOfPolicy is fixed while rpNo ranges between the two bounds.
     */
    public XTempList selectDiscountpremiumBetweenRpNo(String typeOfPolicy, String fromRpNo, String toRpNo) throws Exception {
        return new SelectDiscountpremiumReceipt().selectBetweenRpNo(typeOfPolicy, fromRpNo, toRpNo);
    }

    /**
     * List lookup on typeOfPolicy and rpNo without payPeriod, so it can return every pay period of
     * that rpNo.
     */
    public XTempList selectDiscountpremiumByRpNo(String typeOfPolicy, String rpNo) throws Exception {
        return new SelectDiscountpremiumReceipt().selectByRpNo(typeOfPolicy, rpNo);
    }

    /**
     * Plain insert through TraineesubmitDAO.
     */
    public void insertTraineesubmit(UserInfo user, TraineesubmitBean bean) throws Exception {
        TraineesubmitDAO dao = new TraineesubmitDAO(user);
        dao.insert(bean);
    }

    /**
     * submitNo and sysDate go to SelectSubmitremarkCbranch.
     */
    public XTempList selectSubmitremarkBySysDate(String submitNo, String sysDate) throws Exception {
        SelectSubmitremarkCbranch select = new SelectSubmitremarkCbranch();
        XTempList out = select.selectBySysDate(submitNo, sysDate);
        return out;
    }

    /**
     * Plain insert through SubmitremarkDAO.
     */
    public void insertSubmitremark(UserInfo user, SubmitremarkBean bean) throws Exception {
        SubmitremarkDAO dao = new SubmitremarkDAO(user);
        dao.insert(bean);
    }

    /**
     * t is passed ahead of bankCode to the helper's selectBankCode.
     */
    public XTempList selectViacreditTFnapaybankByBankCode(String t, String bankCode) throws Exception {
        return new SelectViacreditTFnapaybank().selectBankCode(t, bankCode);
    }

    /**
     * policyNo-only lookup returning the bean or null.
     */
    public CreditpolicyBean getCreditpolicyByPolicyNo(UserInfo user, String policyNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("policyNo", policyNo);
        return (CreditpolicyBean) (new CreditpolicyDAO(user)).equal(k);
    }

    /**
     * Same policyNo-only pattern, on BankpolicyDAO.
     */
    public BankpolicyBean getBankpolicyByPolicyNo(UserInfo user, String policyNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("policyNo", policyNo);
        return (BankpolicyBean) (new BankpolicyDAO(user)).equal(k);
    }

    /**
     * policyNo alone; getPaybanktypeByRtype adds rtype to the same DAO lookup for a narrower
     * match.
     */
    public PaybanktypeBean getPaybanktypeByPolicyNo(UserInfo user, String policyNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("policyNo", policyNo);
        return (PaybanktypeBean) (new PaybanktypeDAO(user)).equal(k);
    }

    /**
     * Two-field key of policyNo and rtype with no key number.
     */
    public PaybanktypeBean getPaybanktypeByRtype(UserInfo user, String policyNo, String rtype) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("policyNo", policyNo);
        k.addKey("rtype", rtype);
        return (PaybanktypeBean) (new PaybanktypeDAO(user)).equal(k);
    }

    /**
     * branch and paymentID under key number 1.
     */
    public AttachchequeBean getAttachchequeByBranchAndPaymentID(UserInfo user, String branch, String paymentID) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("branch", branch);
        k.addKey("paymentID", paymentID);
        k.setKeyNumber(1);
        return (AttachchequeBean) (new AttachchequeDAO(user)).equal(k);
    }

    /**
     * policyType comes before policyNo in the helper call.
     */
    public XTempList selectPremforunwByPolicyNo(String policyType, String policyNo) throws Exception {
        SelectPremforunwReceipt select = new SelectPremforunwReceipt();
        XTempList out = select.selectByPolicyNo(policyType, policyNo);
        return out;
    }

    /**
     * Returns every row the helper's selectAll yields, with no filter.
     */
    public XTempList selectPremforunwAll() throws Exception {
        SelectPremforunwReceipt select = new SelectPremforunwReceipt();
        XTempList out = select.selectAll();
        return out;
    }

    /**
     * currentStatus and premType go to the helper in that order.
     */
    public XTempList selectPremforunwByPremType(String currentStatus, String premType) throws Exception {
        SelectPremforunwReceipt select = new SelectPremforunwReceipt();
        XTempList out = select.selectByPremType(currentStatus, premType);
        return out;
    }

    /**
     * The key is policyType, policyNo, payPeriod and seqNo from oldBean, so all four must be the
     * stored values.
     */
    public void updatePremforunw(UserInfo user, PremforunwBean oldBean, PremforunwBean newBean) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("policyType", oldBean.getPolicyType());
        k.addKey("policyNo", oldBean.getPolicyNo());
        k.addKey("payPeriod", oldBean.getPayPeriod());
        k.addKey("seqNo", oldBean.getSeqNo());
        DAOInterface dao = new PremforunwDAO(user);
        dao.update(oldBean, newBean, k);
    }

    /**
     * Plain insert through PremforunwDAO.
     */
    public void insertPremforunw(UserInfo user, PremforunwBean bean) throws Exception {
        DAOInterface dao = new PremforunwDAO(user);
        dao.insert(bean);
    }

    /**
     * policyNo-only lookup on ViaaccountDAO.
     */
    public ViaaccountBean getViaaccountByPolicyNo(UserInfo user, String policyNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("policyNo", policyNo);
        return (ViaaccountBean) (new ViaaccountDAO(user)).equal(k);
    }

    /**
     * t is passed to the ViacreditDAO constructor, so it picks the data the policyNo lookup runs
     * against.
     */
    public ViacreditBean getViacreditTByPolicyNo(UserInfo user, String t, String policyNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("policyNo", policyNo);
        return (ViacreditBean) (new ViacreditDAO(user, t)).equal(k);
    }

    /**
     * currentStatus and sysDate go to SelectOrctrlReceipt in that order.
     */
    public XTempList selectOrctrlReceiptBySysDate(String currentStatus, String sysDate) throws Exception {
        return new SelectOrctrlReceipt().selectBySysDate(currentStatus, sysDate);
    }

    /**
     * YYYYMM comes first, then flag and policyNo.
     */
    public XTempList selectMarket_riderofferYYYYMMReceiptByFlag(String YYYYMM, String flag, String policyNo) throws Exception {
        return new SelectMarket_riderofferYYYYMMReceipt().selectByFlag(YYYYMM, flag, policyNo);
    }

    /**
     * submitDate goes to SelectTlverifyReceipt unchanged.
     */
    public XTempList selectTlverifyReceiptBySubmitDate(String submitDate) throws Exception {
        return new SelectTlverifyReceipt().selectBySubmitDate(submitDate);
    }

    /**
     * Plain insert through ClrctrlDAO.
     */
    public void insertClrctrl(UserInfo user, ClrctrlBean bean) throws Exception {
        (new ClrctrlDAO(user)).insert(bean);
    }

    /**
     * policyNo goes to SelectDmunlockpaymentReceipt.
     */
    public XTempList selectDmunlockpaymentByPolicyNo(String policyNo) throws Exception {
        return new SelectDmunlockpaymentReceipt().selectByPolicyNo(policyNo);
    }

    /**
     * policyNo, payPeriod and tranDateTime form the key; tranDateTime must match the stored value
     * exactly, as a string.
     */
    public Record getTlverifydmRecordByPolicyNo(UserInfo user, String policyNo, String payPeriod, String tranDateTime) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("policyNo", policyNo);
        k.addKey("payPeriod", payPeriod);
        k.addKey("tranDateTime", tranDateTime);
        DAOInterface dao = new TlverifydmDAO(user);
        TlverifydmBean bean = (TlverifydmBean) dao.equal(k);
        return (bean != null ? TlverifydmRecord.getRecord(bean) : null);
    }

    /**
     * Same three-field key, built from obean, so nbean may change tranDateTime and the old row is
     * still found.
     */
    public void updateTlverifydm(UserInfo user, TlverifydmBean obean, TlverifydmBean nbean) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("policyNo", obean.getPolicyNo());
        k.addKey("payPeriod", obean.getPayPeriod());
        k.addKey("tranDateTime", obean.getTranDateTime());
        DAOInterface dao = new TlverifydmDAO(user);
        dao.update(obean, nbean, k);
    }

    /**
     * sysDate goes to SelectDsubmit_riderofferReceipt.
     */
    public XTempList selectDsubmit_riderofferReceiptBySysDate(String sysDate) throws Exception {
        return new SelectDsubmit_riderofferReceipt().selectBySysDate(sysDate);
    }

    /**
     * printEndorse is passed as the filter value.
     */
    public XTempList selectDsubmit_riderofferReceiptByPrintEndorse(String printEndorse) throws Exception {
        return new SelectDsubmit_riderofferReceipt().selectByPrintEndorse(printEndorse);
    }

    /**
     * rpNo under key number 1, the same key updateDsubmit_riderofferByRpNo uses.
     */
    public Record getDsubmit_riderofferRecordByRpNo(UserInfo user, String rpNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("rpNo", rpNo);
        k.setKeyNumber(1);
        DAOInterface dao = new Dsubmit_riderofferDAO(user);
        Dsubmit_riderofferBean bean = (Dsubmit_riderofferBean) dao.equal(k);
        return (bean == null ? null : Dsubmit_riderofferRecord.getRecord(bean));
    }

    /**
     * The key uses oldBean's rpNo with key number 1, matching getDsubmit_riderofferRecordByRpNo.
     */
    public void updateDsubmit_riderofferByRpNo(UserInfo user, Dsubmit_riderofferBean oldBean, Dsubmit_riderofferBean newBean) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("rpNo", oldBean.getRpNo());
        k.setKeyNumber(1);
        DAOInterface dao = new Dsubmit_riderofferDAO(user);
        dao.update(oldBean, newBean, k);
    }

    /**
     * Returns every row the helper gives for yyyymm.
     */
    public XTempList selectWarn_riderofferYYYYMMAll(String yyyymm) throws Exception {
        return new SelectWarn_riderofferYYYYMMReceipt().selectAll(yyyymm);
    }

    /**
     * Narrows the yyyymm data to one policy and pay period.
     */
    public XTempList selectWarn_riderofferYYYYMMByPayPeriod(String yyyymm, String policyNo, String payperiod) throws Exception {
        return new SelectWarn_riderofferYYYYMMReceipt().selectByPayPeriod(yyyymm, policyNo, payperiod);
    }

    /**
     * Same parameter order as selectWarn_riderofferYYYYMMByPayPeriod, on the giocancer helper.
     */
    public XTempList selectWarn_giocancerYYYYMMReceiptByPayPeriod(String yyyymm, String policyNo, String payPeriod) throws Exception {
        return new SelectWarn_giocancerYYYYMMReceipt().selectByPayPeriod(yyyymm, policyNo, payPeriod);
    }

    /**
     * policyType and cert go to the internal SelectConsumerhistReceipt helper.
     */
    public XTempList selectConsumerhistByCert(String policyType, String cert) throws Exception {
        return new SelectConsumerhistReceipt().selectByCert(policyType, cert);
    }

    /**
     * Adds payPeriod to the certificate lookup.
     */
    public XTempList selectConsumerhistByPayPeriod(String policyType, String cert, String payPeriod) throws Exception {
        return new SelectConsumerhistReceipt().selectByPayPeriod(policyType, cert, payPeriod);
    }

    /**
     * Five-field key branch, incomeType, salesCode, seqNo and typeOfHold, all from oldBean; yyyymm
     * goes to the DAO constructor.
     */
    public void updateHoldoverrideYYYYMM(UserInfo user, String yyyymm, HoldoverrideYYYYMMBean oldBean, HoldoverrideYYYYMMBean newBean) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("branch", oldBean.getBranch());
        key.addKey("incomeType", oldBean.getIncomeType());
        key.addKey("salesCode", oldBean.getSalesCode());
        key.addKey("seqNo", oldBean.getSeqNo());
        key.addKey("typeOfHold", oldBean.getTypeOfHold());
        DAOInterface dao = new HoldoverrideYYYYMMDAO(user, yyyymm);
        dao.update(oldBean, newBean, key);
    }

    /**
     * policyNo-only key; the result is converted to a Record only when found.
     */
    public Record getMarket_riderofferYYYYMM(UserInfo user, String yyyymm, String policyNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);

        DAOInterface dao = new Market_riderofferYYYYMMDAO(user, yyyymm);
        Market_riderofferYYYYMMBean bean = (Market_riderofferYYYYMMBean) dao.equal(key);
        return (bean == null ? null : Market_riderofferYYYYMMRecord.getRecord(bean));
    }

    /**
     * Same pattern as getMarket_riderofferYYYYMM, through the Gio DAO and record converter.
     */
    public Record getGio_Market_riderofferYYYYMM(UserInfo user, String yyyymm, String policyNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);

        DAOInterface dao = new GioMarketRiderofferYYYYMMDAO(user, yyyymm);
        GioMarketRiderOfferYYYYMMBean bean = (GioMarketRiderOfferYYYYMMBean) dao.equal(key);
        return (bean == null ? null : GioMarketRiderOfferYYYYMMBeanRecord.getRecord(bean));
    }

    /**
     * Keyed by oldBean's policyNo, matching getMarket_riderofferYYYYMM.
     */
    public void updateMarket_riderofferYYYYMM(UserInfo user, String yyyymm, Market_riderofferYYYYMMBean oldBean, Market_riderofferYYYYMMBean newBean) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("policyNo", oldBean.getPolicyNo());
        DAOInterface dao = new Market_riderofferYYYYMMDAO(user, yyyymm);
        dao.update(oldBean, newBean, k);
    }

    /**
     * Keyed by oldBean's policyNo, matching getGio_Market_riderofferYYYYMM.
     */
    public void updateGio_Market_riderofferYYYYMM(UserInfo user, String yyyymm, GioMarketRiderOfferYYYYMMBean oldBean, GioMarketRiderOfferYYYYMMBean newBean) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("policyNo", oldBean.getPolicyNo());
        DAOInterface dao = new GioMarketRiderofferYYYYMMDAO(user, yyyymm);
        dao.update(oldBean, newBean, k);
    }

    /**
     * Plain insert; it pairs with deleteIrprider's rpNo and seqNo key.
     */
    public void insertIrprider(UserInfo user, IrpriderBean bean) throws Exception {
        new IrpriderDAO(user).insert(bean);
    }

    /**
     * Two-field key of rpNo and seqNo, the same shape as deleteRprider.
     */
    public void deleteIrprider(UserInfo user, String rpNo, String seqNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("rpNo", rpNo);
        key.addKey("seqNo", seqNo);
        DAOInterface dao = new IrpriderDAO(user);
        dao.delete(key);
    }

    /**
     * Declared as SubrangeDAO rather than DAOInterface because getRunning belongs to that class;
     * the key holds branch only.
     */
    public SubrangeBean getSubrangeRunning(UserInfo userInfo, String branch) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("branch", branch);
        SubrangeDAO dao = new SubrangeDAO(userInfo);
        return dao.getRunning(key);
    }

    /**
     * List lookup on the history data by rpNo.
     */
    public XTempList selectHisTrpctrlByRpNo(String rpNo) throws Exception {
        return new SelectHistrpctrlReceipt().selectByRpNo(rpNo);
    }

    /**
     * yyyy goes to the DAO constructor; rows inserted here are found by rpNo in updateIrctrlYYYY
     * and deleteIrctrlYYYY.
     */
    public void insertIrctrlYYYY(UserInfo userInfo, String yyyy, IrctrlYYYYBean bean) throws Exception {
        DAOInterface dao = new IrctrlYYYYDAO(userInfo, yyyy);
        dao.insert(bean);
    }

    /**
     * yyyy goes to the IrpriderYYYYDAO constructor along with the user.
     */
    public void insertIrpriderYYYY(UserInfo userInfo, String yyyy, IrpriderYYYYBean bean) throws Exception {
        DAOInterface dao = new IrpriderYYYYDAO(userInfo, yyyy);
        dao.insert(bean);
    }

    /**
     * rpNo goes to SelectDiscCollection.
     */
    public XTempList selectDiscByRpNo(String rpNo) throws Exception {
        return new SelectDiscCollection().selectByRpNo(rpNo);
    }

    /**
     * policyNo goes to SelectDiscCollection.
     */
    public XTempList selectDiscByPolicyNo(String policyNo) throws Exception {
        return new SelectDiscCollection().selectByPolicyNo(policyNo);
    }

    /**
     * Narrows the SelectDiscCollection query to one policy and pay period.
     */
    public XTempList selectDiscByPayPeriod(String policyNo, String payPeriod) throws Exception {
        return new SelectDiscCollection().selectByPayPeriod(policyNo, payPeriod);
    }

    /**
     * Reuses getTrpctrlByRpNo, so it shares its rpNo-only key, and converts only a non-null bean.
     */
    public Record getTrpctrlRecordByRpNo(UserInfo userInfo, String rpNo) throws Exception {
        TrpctrlBean bean = getTrpctrlByRpNo(userInfo, rpNo);
        return (bean != null ? TrpctrlRecord.getRecord(bean) : null);
    }
}
