package rte.bl.underwrite.datarequest;

import layout.bean.cunderwrite.AdrYYMMBean;
import layout.bean.cunderwrite.BankaccountBean;
import layout.bean.cunderwrite.BankaccountRecord;
import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.Clinic_checkupBean;
import layout.bean.cunderwrite.ContacthospitalBean;
import layout.bean.cunderwrite.ContacthospitalRecord;
import layout.bean.cunderwrite.DoctorBean;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.ExpressqueueBean;
import layout.bean.cunderwrite.Extendforns101Bean;
import layout.bean.cunderwrite.GioseqBean;
import layout.bean.cunderwrite.HbotobrBean;
import layout.bean.cunderwrite.HbotobrRecord;
import layout.bean.cunderwrite.HospitalBean;
import layout.bean.cunderwrite.HospitalRecord;
import layout.bean.cunderwrite.Laser_docdetailBean;
import layout.bean.cunderwrite.Laser_documentBean;
import layout.bean.cunderwrite.Laser_printqueueBean;
import layout.bean.cunderwrite.Laser_printqueueRecord;
import layout.bean.cunderwrite.Movie_channelBean;
import layout.bean.cunderwrite.PasswordBean;
import layout.bean.cunderwrite.Privilege_millioncaseBean;
import layout.bean.cunderwrite.RushinfoBean;
import layout.bean.cunderwrite.RushinfoRecord;
import layout.bean.cunderwrite.SalesblacklistBean;
import layout.bean.cunderwrite.SalesblacklistRecord;
import layout.bean.cunderwrite.SaleserviceBean;
import layout.bean.cunderwrite.SaleserviceRecord;
import layout.bean.cunderwrite.SalivaBean;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.VouchernoBean;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.AdrYYMMDAO;
import rte.bl.dataaccess.cunderwrite.BankaccountDAO;
import rte.bl.dataaccess.cunderwrite.BookpoolDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_checkupDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_checkupdetailDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_clinicqueueDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_insuredDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_insurednameDAO;
import rte.bl.dataaccess.cunderwrite.ContacthospitalDAO;
import rte.bl.dataaccess.cunderwrite.DoctorDAO;
import rte.bl.dataaccess.cunderwrite.EmployeeDAO;
import rte.bl.dataaccess.cunderwrite.ExpressqueueDAO;
import rte.bl.dataaccess.cunderwrite.Extendforns101DAO;
import rte.bl.dataaccess.cunderwrite.GioseqDAO;
import rte.bl.dataaccess.cunderwrite.HbotobrDAO;
import rte.bl.dataaccess.cunderwrite.HospitalDAO;
import rte.bl.dataaccess.cunderwrite.Laser_docdetailDAO;
import rte.bl.dataaccess.cunderwrite.Laser_documentDAO;
import rte.bl.dataaccess.cunderwrite.Laser_printqueueDAO;
import rte.bl.dataaccess.cunderwrite.Movie_channelDAO;
import rte.bl.dataaccess.cunderwrite.PasswordDAO;
import rte.bl.dataaccess.cunderwrite.Privilege_millioncaseDAO;
import rte.bl.dataaccess.cunderwrite.RushinfoDAO;
import rte.bl.dataaccess.cunderwrite.SalesblacklistDAO;
import rte.bl.dataaccess.cunderwrite.SaleserviceDAO;
import rte.bl.dataaccess.cunderwrite.SalivaDAO;
import rte.bl.dataaccess.cunderwrite.UbookYYYYDAO;
import rte.bl.dataaccess.cunderwrite.VouchernoDAO;

/**
 * Data-access helper methods for underwriting records: lookups by key,
 * inserts, updates and deletes, and conversions of beans to records.
 */
public class CunderwriteCenter {

    /**
     * Returns null when no row matches both policyNo and sequenceNo, instead of converting a
     * missing bean.
     */
    public Record getSaleserviceRecordByPolicyNo(UserInfo user, String policyNo, String sequenceNo) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("policyNo", policyNo);
        pkey.addKey("sequenceNo", sequenceNo);
        SaleserviceDAO dao = new SaleserviceDAO(user);
        SaleserviceBean bean = (SaleserviceBean) dao.equal(pkey);
        return bean == null ? null : SaleserviceRecord.getRecord(bean);
    }

    /**
     * Exact match on policyNo and sequenceNo through equal. Returns null when no row is found.
     */
    public SaleserviceBean lessSaleserviceByPolicyNo(UserInfo user, String policyNo, String sequenceNo) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("policyNo", policyNo);
        pkey.addKey("sequenceNo", sequenceNo);
        SaleserviceDAO dao = new SaleserviceDAO(user);
        SaleserviceBean bean = (SaleserviceBean) dao.equal(pkey);
        return bean;

    }

    /**
     * Reuses lessSaleserviceByPolicyNo so the bean and the record lookups share one key
     * definition. A missing row gives null.
     */
    public Record lessSaleserviceRecordByPolicyNo(UserInfo user, String policyNo, String sequenceNo) throws Exception {

        SaleserviceBean bean = lessSaleserviceByPolicyNo(user, policyNo, sequenceNo);
        return bean == null ? null : SaleserviceRecord.getRecord(bean);
    }

    public void insertSaleservice(UserInfo user, SaleserviceBean bean) throws Exception {
        SaleserviceDAO dao = new SaleserviceDAO(user);
        dao.insert(bean);
    }

    /**
     * The key is built from obean, not nbean, so the stored row is found by the values it held
     * before the change. Both beans go to the DAO as they are.
     */
    public void updateSaleservice(UserInfo user, SaleserviceBean obean, SaleserviceBean nbean) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("policyNo", obean.getPolicyNo());
        pkey.addKey("sequenceNo", obean.getSequenceNo());
        SaleserviceDAO dao = new SaleserviceDAO(user);
        dao.update(obean, nbean, pkey);
    }

    public void deleteSaleservice(UserInfo user, String policyNo, String sequenceNo) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("policyNo", policyNo);
        pkey.addKey("sequenceNo", sequenceNo);
        SaleserviceDAO dao = new SaleserviceDAO(user);
        dao.delete(pkey);
    }


    public void deleteClinic_checkupdetail(UserInfo user, String checkCode, String seqNo) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("checkCode", checkCode);
        pkey.addKey("seqNo", seqNo);
        Clinic_checkupdetailDAO dao = new Clinic_checkupdetailDAO(user);
        dao.delete(pkey);
    }

    /**
     * Finds the row by company and employeeID taken from oldBean. Changes to those fields in
     * newBean do not change which row is found.
     */
    public void updateClinic_checkup(UserInfo user, Clinic_checkupBean oldBean,
                                     Clinic_checkupBean newBean)
            throws Exception {

        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("company", oldBean.getCompany());
        pkey.addKey("employeeID", oldBean.getEmployeeID());

        Clinic_checkupDAO dao = new Clinic_checkupDAO(user);
        dao.update(oldBean, newBean, pkey);
    }

    public void deleteClinic_insured(UserInfo user, String referenceNo) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("referenceNo", referenceNo);
        Clinic_insuredDAO dao = new Clinic_insuredDAO(user);
        dao.delete(pkey);

    }

    public void deleteClinic_insuredname(UserInfo user, String referenceNo) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("referenceNo", referenceNo);
        Clinic_insurednameDAO dao = new Clinic_insurednameDAO(user);
        dao.delete(pkey);
    }

    /**
     * The only key field is status, so rows are chosen by their status value, not by any row
     * identifier.
     */
    public void deleteClinic_clinicqueue(UserInfo user, String status) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("status", status);
        Clinic_clinicqueueDAO dao = new Clinic_clinicqueueDAO(user);
        dao.delete(pkey);
    }


    public void insertExtendforns101(UserInfo user, Extendforns101Bean extendforns101Bean) throws Exception {
        Extendforns101DAO dao = new Extendforns101DAO(user);
        dao.insert(extendforns101Bean);
    }

    /**
     * No key number is set, so the default key on yymm and applicationNo is used.
     */
    public Record getBankaccountRecordBykey0(UserInfo user, String yymm, String applicationNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("yymm", yymm);
        key.addKey("applicationNo", applicationNo);
        DAOInterface dao = new BankaccountDAO(user);
        BankaccountBean bean = (BankaccountBean) dao.equal(key);
        return bean != null ? BankaccountRecord.getRecord(bean) : null;
    }

    public void insertBankaccount(UserInfo user, BankaccountBean bankaccountBean) throws Exception {
        BankaccountDAO dao = new BankaccountDAO(user);
        dao.insert(bankaccountBean);
    }

    /**
     * The key comes from oldBean's yymm and applicationNo, so a new value for either field in
     * newBean does not change which row is found.
     */
    public void updateBankaccount(UserInfo user, BankaccountBean oldBean, BankaccountBean newBean) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("yymm", oldBean.getYymm());
        pkey.addKey("applicationNo", oldBean.getApplicationNo());
        BankaccountDAO dao = new BankaccountDAO(user);
        dao.update(oldBean, newBean, pkey);
    }

    /**
     * The bean returned by getRunning is dereferenced without a check, so it must never be null.
     * Otherwise a NullPointerException is thrown.
     */
    public String getVouchernoRunning(UserInfo user) throws Exception {
        VouchernoDAO dao = new VouchernoDAO(user);
        VouchernoBean bean = dao.getRunning();
        return bean.getNextVoucher();
    }

    /**
     * The default key on yymm and applicationNo is the same one
     * getLaser_printqueueBeanByApplicationNo uses for its lookup.
     */
    public void deleteLaser_printqueue(UserInfo user, String yymm, String applicationNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("yymm", yymm);
        key.addKey("applicationNo", applicationNo);
        DAOInterface dao = new Laser_printqueueDAO(user);
        dao.delete(key);
    }

    public void insertPrivilege_millioncase(UserInfo user, Privilege_millioncaseBean bean) throws Exception {
        Privilege_millioncaseDAO dao = new Privilege_millioncaseDAO(user);
        dao.insert(bean);
    }

    /**
     * Returns the bean cast directly, so callers get null when no row matches doctorCode and
     * sequence.
     */
    public DoctorBean getDoctorBySequence(UserInfo user, String doctorCode, String sequence) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("doctorCode", doctorCode);
        key.addKey("sequence", sequence);
        DAOInterface dao = new DoctorDAO(user);
        return (DoctorBean) dao.equal(key);
    }

    public void insertDoctor(UserInfo user, DoctorBean bean) throws Exception {
        DoctorDAO dao = new DoctorDAO(user);
        dao.insert(bean);
    }

    /**
     * Finds the row by the doctorCode and sequence that oldBean held before the edit.
     */
    public void updateDoctor(UserInfo user, DoctorBean oldBean, DoctorBean newBean) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("doctorCode", oldBean.getDoctorCode());
        pkey.addKey("sequence", oldBean.getSequence());
        DoctorDAO dao = new DoctorDAO(user);
        dao.update(oldBean, newBean, pkey);
    }

    public void deleteDoctor(UserInfo user, String doctorCode, String sequence) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("doctorCode", doctorCode);
        pkey.addKey("sequence", sequence);
        new DoctorDAO(user).delete(pkey);
    }

    /**
     * Looks up by saleCode alone. Returns null when no row matches.
     */
    public Record getSalesblacklistRecordBySaleCode(UserInfo user, String saleCode) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("saleCode", saleCode);
        DAOInterface dao = new SalesblacklistDAO(user);
        SalesblacklistBean bean = (SalesblacklistBean) dao.equal(key);
        return bean != null ? SalesblacklistRecord.getRecord(bean) : null;
    }

    /**
     * saleCode is the whole key and is read from oldBean, so the row is found by its earlier
     * value.
     */
    public void updateSalesblacklist(UserInfo user, SalesblacklistBean oldBean, SalesblacklistBean newBean) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("saleCode", oldBean.getSaleCode());
        new SalesblacklistDAO(user).update(oldBean, newBean, pkey);
    }

    public void deleteSalesblacklist(UserInfo user, String saleCode) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("saleCode", saleCode);
        new SalesblacklistDAO(user).delete(pkey);

    }

    /**
     * yyyy is passed to the DAO constructor instead of the key, so only bookNo is matched within
     * the DAO built for that yyyy.
     */
    public UbookYYYYBean getUbookYYYYByBookNo(UserInfo user, String yyyy, String bookNo) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("bookNo", bookNo);
        UbookYYYYDAO dao = new UbookYYYYDAO(user, yyyy);
        return (UbookYYYYBean) dao.equal(pkey);
    }

    public void insertMovie_channel(UserInfo user, Movie_channelBean bean) throws Exception {
        new Movie_channelDAO(user).insert(bean);
    }

    /**
     * yymm goes to the DAO constructor and is not part of the key. The row is matched on
     * applicationNo, addressType and sequence in that DAO.
     */
    public AdrYYMMBean geAdrYYMMBySequence(UserInfo user, String yymm, String applicationNo, String addressType, String sequence) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("applicationNo", applicationNo);
        pkey.addKey("addressType", addressType);
        pkey.addKey("sequence", sequence);
        AdrYYMMDAO dao = new AdrYYMMDAO(user, yymm);
        return (AdrYYMMBean) dao.equal(pkey);
    }

    /**
     * Only employeeNo forms the key, and it is read from oldBean, not from the updated bean.
     */
    public void updateEmployee(UserInfo user, EmployeeBean oldBean, EmployeeBean bean) throws Exception {
        PrimaryKey pkey = new PrimaryKey();

        pkey.addKey("employeeNo", oldBean.getEmployeeNo());

        new EmployeeDAO(user).update(oldBean, bean, pkey);
    }

    public ExpressqueueBean getExpressqueueByApplicationNo(UserInfo user, String applicationNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("applicationNo", applicationNo);
        // Key number 1 makes the DAO search on an alternate key, with applicationNo as its only
        // field, instead of the default key.
        key.setKeyNumber(1);
        DAOInterface dao = new ExpressqueueDAO(user);
        return (ExpressqueueBean) dao.equal(key);

    }

    public void insertExpressqueue(UserInfo user, ExpressqueueBean bean) throws Exception {
        new ExpressqueueDAO(user).insert(bean);
    }

    public void deleteExpressqueue(UserInfo user, String applicationNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("applicationNo", applicationNo);
        // This uses the same key number 1 as getExpressqueueByApplicationNo, so a delete matches
        // by the same applicationNo key that the lookup uses.
        key.setKeyNumber(1);
        new ExpressqueueDAO(user).delete(key);

    }

    /**
     * All four fields, from requestDate through hospitalCode, must be given to match under the
     * default key. A missing row gives null.
     */
    public Record getContacthospitalRecordByKey0(UserInfo user, String requestDate, String referenceNo, String insuredIDNO, String hospitalCode) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("requestDate", requestDate);
        key.addKey("referenceNo", referenceNo);
        key.addKey("insuredIDNO", insuredIDNO);
        key.addKey("hospitalCode", hospitalCode);
        ContacthospitalBean bean = (ContacthospitalBean) new ContacthospitalDAO(user).equal(key);
        return bean != null ? ContacthospitalRecord.getRecord(bean) : null;
    }

    /**
     * code is the only key field. A missing row gives null.
     */
    public Record getHospitalRecordByCode(UserInfo user, String code) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("code", code);
        HospitalBean bean = (HospitalBean) new HospitalDAO(user).equal(key);
        return bean != null ? HospitalRecord.getRecord(bean) : null;

    }

    /**
     * Returns null when no row has this employeeNo.
     */
    public PasswordBean getPasswordByEmployeeNo(UserInfo user, String employeeNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("employeeNo", employeeNo);
        DAOInterface dao = new PasswordDAO(user);
        return (PasswordBean) dao.equal(key);

    }

    /**
     * yyyy goes to the DAO constructor, so it must match the yyyy later passed to
     * getUbookYYYYByBookNo or getUbookYYYYByLetterNo to find this bean.
     */
    public void insertUbookYYYY(UserInfo user, String yyyy, UbookYYYYBean bean) throws Exception {
        new UbookYYYYDAO(user, yyyy).insert(bean);
    }


    public void insertBookpool(UserInfo user, BookpoolBean bean) throws Exception {
        new BookpoolDAO(user).insert(bean);
    }

    /**
     * applicationNo, yyyy and bookNo are all key fields, and deleteRushinfo uses the same three.
     */
    public Record getRushinfoRecordByKey0(UserInfo user, String applicationNo, String yyyy, String bookNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("applicationNo", applicationNo);
        key.addKey("yyyy", yyyy);
        key.addKey("bookNo", bookNo);
        RushinfoBean bean = (RushinfoBean) new RushinfoDAO(user).equal(key);
        return bean != null ? RushinfoRecord.getRecord(bean) : null;
    }

    public void deleteRushinfo(UserInfo user, String applicationNo, String yyyy, String bookNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("applicationNo", applicationNo);
        key.addKey("yyyy", yyyy);
        key.addKey("bookNo", bookNo);
        new RushinfoDAO(user).delete(key);
    }

    /**
     * yyyy is part of the key here, unlike the UbookYYYY lookups, which pass it to the DAO
     * constructor.
     */
    public HbotobrBean getHbotobr(UserInfo user, String yyyy, String bookNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("yyyy", yyyy);
        key.addKey("bookNo", bookNo);
        DAOInterface dao = new HbotobrDAO(user);
        return (HbotobrBean) dao.equal(key);
    }

    /**
     * Converts only when getHbotobr found a row. Otherwise returns null.
     */
    public Record getHbotobrRecord(UserInfo user, String yyyy, String bookNo) throws Exception {
        HbotobrBean bean = getHbotobr(user, yyyy, bookNo);
        return bean != null ? HbotobrRecord.getRecord(bean) : null;
    }

    public void insertHbotobr(UserInfo user, HbotobrBean bean) throws Exception {
        new HbotobrDAO(user).insert(bean);
    }

    public void deleteHbotobr(UserInfo user, String yyyy, String bookNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("yyyy", yyyy);
        key.addKey("bookNo", bookNo);
        new HbotobrDAO(user).delete(key);
    }

    public GioseqBean getGioseqByPolicyNo(UserInfo user, String policyNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        // Key number 1 is searched by policyNo alone. The delete below must keep the same key
        // number to match the rows this finds.
        key.setKeyNumber(1);
        DAOInterface dao = new GioseqDAO(user);
        return (GioseqBean) dao.equal(key);
    }

    public void insertGioseq(UserInfo user, GioseqBean bean) throws Exception {
        GioseqDAO dao = new GioseqDAO(user);
        dao.insert(bean);
    }

    public void deleteGioseqByPolicyNo(UserInfo user, String policyNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        // This uses the same key number 1 as getGioseqByPolicyNo, so only policyNo is matched.
        key.setKeyNumber(1);
        new GioseqDAO(user).delete(key);
    }

    public UbookYYYYBean getUbookYYYYByLetterNo(UserInfo user, String yyyy, String letterNo) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("letterNo", letterNo);
        // Key number 3 is searched by letterNo alone. getUbookYYYYByBookNo uses the default key on
        // bookNo.
        pkey.setKeyNumber(3);
        UbookYYYYDAO dao = new UbookYYYYDAO(user, yyyy);
        return (UbookYYYYBean) dao.equal(pkey);
    }

    public void deleteLaser_document(UserInfo user, String documentID) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("documentID", documentID);
        DAOInterface dao = new Laser_docdetailDAO(user);
        dao.delete(key);
    }

    /**
     * No key number is set, so the default key is searched by documentType.
     */
    public Laser_documentBean getLaser_documentByDocumentType(UserInfo user, String documentType) throws Exception {
        Laser_documentDAO dao = new Laser_documentDAO(user);
        PrimaryKey k = new PrimaryKey();
        k.addKey("documentType", documentType);
        return (Laser_documentBean) dao.equal(k);
    }

    public Laser_documentBean getLaser_documentByDocumentID(UserInfo user, String documentID) throws Exception {
        Laser_documentDAO dao = new Laser_documentDAO(user);
        PrimaryKey k = new PrimaryKey();
        k.addKey("documentID", documentID);
        // Key number 3 is needed here because documentID alone is not the default key.
        // getLaser_documentByDocumentType searches the default key by documentType.
        k.setKeyNumber(3);

        return (Laser_documentBean) dao.equal(k);
    }

    public void insertLaser_document(UserInfo user, Laser_documentBean bean) throws Exception {
        Laser_documentDAO dao = new Laser_documentDAO(user);
        dao.insert(bean);
    }

    public void insertLaser_docdetail(UserInfo user, Laser_docdetailBean bean) throws Exception {
        Laser_docdetailDAO dao = new Laser_docdetailDAO(user);
        dao.insert(bean);
    }

    /**
     * All three fields must match. Returns null when no row is found.
     */
    public SalivaBean getSalivaByRelation(UserInfo user, String branch, String tempPolicyNo, String relation) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("branch", branch);
        key.addKey("tempPolicyNo", tempPolicyNo);
        key.addKey("relation", relation);
        DAOInterface dao = new SalivaDAO(user);
        SalivaBean bean = (SalivaBean) dao.equal(key);
        return bean;
    }

    public void insertSaliva(UserInfo user, SalivaBean bean) throws Exception {
        new SalivaDAO(user).insert(bean);
    }

    /**
     * All three key fields come from oldBean, so the row is found by its earlier branch,
     * tempPolicyNo and relation.
     */
    public void updateSaliva(UserInfo user, SalivaBean oldBean, SalivaBean newBean) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("branch", oldBean.getBranch());
        pkey.addKey("tempPolicyNo", oldBean.getTempPolicyNo());
        pkey.addKey("relation", oldBean.getRelation());
        new SalivaDAO(user).update(oldBean, newBean, pkey);
    }

    public void deleteSaliva(UserInfo user, String branch, String tempPolicyNo, String relation) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("branch", branch);
        pkey.addKey("tempPolicyNo", tempPolicyNo);
        pkey.addKey("relation", relation);
        new SalivaDAO(user).delete(pkey);
    }

    /**
     * yymm is a key field here, not a DAO constructor argument.
     */
    public Laser_printqueueBean getLaser_printqueueBeanByApplicationNo(UserInfo user, String yymm, String applicationNo) throws Exception {
        Laser_printqueueDAO dao = new Laser_printqueueDAO(user);
        PrimaryKey k = new PrimaryKey();
        k.addKey("yymm", yymm);
        k.addKey("applicationNo", applicationNo);
        return (Laser_printqueueBean) dao.equal(k);
    }

    /**
     * Converts the bean from getLaser_printqueueBeanByApplicationNo, or returns null when it is
     * absent.
     */
    public Record getLaser_printqueueRecordByApplicationNo(UserInfo user,String yymm, String applicationNo) throws Exception {
        Laser_printqueueBean bean = getLaser_printqueueBeanByApplicationNo(user,yymm,applicationNo);
        return bean == null ? null : Laser_printqueueRecord.getRecord(bean);
    }

    public void insertLaser_printqueueBean(UserInfo user, Laser_printqueueBean bean) throws Exception {
        Laser_printqueueDAO dao = new Laser_printqueueDAO(user);
        dao.insert(bean);
    }

}
