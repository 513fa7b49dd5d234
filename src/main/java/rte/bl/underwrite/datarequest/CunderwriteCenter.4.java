package rte.bl.underwrite.datarequest;

import layout.bean.cunderwrite.AppinfoYYMMBean;
import layout.bean.cunderwrite.AppinfoYYMMRecord;
import layout.bean.cunderwrite.AppnoBean;
import layout.bean.cunderwrite.AppnoRecord;
import layout.bean.cunderwrite.DailyYYYYMMBean;
import layout.bean.cunderwrite.DailyYYYYMMRecord;
import layout.bean.cunderwrite.DiseaseBean;
import layout.bean.cunderwrite.DiseaseappBean;
import layout.bean.cunderwrite.DmaccpremiumBean;
import layout.bean.cunderwrite.DmaccpremiumRecord;
import layout.bean.cunderwrite.DmapplicationYYMMBean;
import layout.bean.cunderwrite.DmapplicationYYMMRecord;
import layout.bean.cunderwrite.DmmasterBean;
import layout.bean.cunderwrite.DmmasterRecord;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.EmployeeRecord;
import layout.bean.cunderwrite.ExtraYYMMBean;
import layout.bean.cunderwrite.ExtraYYMMRecord;
import layout.bean.cunderwrite.HkbnYYMMBean;
import layout.bean.cunderwrite.HkbnYYMMRecord;
import layout.bean.cunderwrite.InvemployeeBean;
import layout.bean.cunderwrite.InvemployeeRecord;
import layout.bean.cunderwrite.InvsupervisorBean;
import layout.bean.cunderwrite.InvsupervisorRecord;
import layout.bean.cunderwrite.InvworkemployeeBean;
import layout.bean.cunderwrite.InvworkemployeeRecord;
import layout.bean.cunderwrite.NofreelookBean;
import layout.bean.cunderwrite.NofreelookRecord;
import layout.bean.cunderwrite.Nprv_masterBean;
import layout.bean.cunderwrite.Nprv_masterRecord;
import layout.bean.cunderwrite.Nprv_transBean;
import layout.bean.cunderwrite.Nprv_transRecord;
import layout.bean.cunderwrite.PortbookBean;
import layout.bean.cunderwrite.PortbookRecord;
import layout.bean.cunderwrite.ReinsoicBean;
import layout.bean.cunderwrite.ReinsoicRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.AppinfoYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AppnoDAO;
import rte.bl.dataaccess.cunderwrite.DailyYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DiseaseDAO;
import rte.bl.dataaccess.cunderwrite.DiseaseappDAO;
import rte.bl.dataaccess.cunderwrite.DmaccpremiumDAO;
import rte.bl.dataaccess.cunderwrite.DmapplicationYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmmasterDAO;
import rte.bl.dataaccess.cunderwrite.EmployeeDAO;
import rte.bl.dataaccess.cunderwrite.ExtraYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HkbnYYMMDAO;
import rte.bl.dataaccess.cunderwrite.InvemployeeDAO;
import rte.bl.dataaccess.cunderwrite.InvsupervisorDAO;
import rte.bl.dataaccess.cunderwrite.InvworkemployeeDAO;
import rte.bl.dataaccess.cunderwrite.NofreelookDAO;
import rte.bl.dataaccess.cunderwrite.Nprv_masterDAO;
import rte.bl.dataaccess.cunderwrite.Nprv_transDAO;
import rte.bl.dataaccess.cunderwrite.PortbookDAO;
import rte.bl.dataaccess.cunderwrite.ReinsoicDAO;
import rte.bl.dataaccess.cunderwrite.UnwjobprocessDAO;

/**
 * Data access methods for the underwriting tables: lookups, inserts, updates and
 * deletes keyed by policy, application, employee and sales identifiers.
 */
public class CunderwriteCenter {

    /**
     * Looks up by policyNo alone, so it sets key number 1. The delete and update below pass the
     * full five-field key and set no key number. The search covers only the period passed in
     * yyyymm.
     */
    public Record getDailyYYYYMMRecordByPolicyNo(UserInfo userInfo, String yyyymm, String policyNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("policyNo", policyNo);
        // Keep this call with the single policyNo field. No other method for this table uses
        // policyNo without the other four key fields.
        primaryKey.setKeyNumber(1);

        DAOInterface dao = new DailyYYYYMMDAO(userInfo, yyyymm);
        DailyYYYYMMBean bean = (DailyYYYYMMBean) dao.equal(primaryKey);

        if (bean == null)
            return null;

        return DailyYYYYMMRecord.getRecord(bean);

    }

    /**
     * All five key fields are needed. Passing only policyNo, as the lookup does, would not match
     * this key.
     */
    public void deleteDailyYYYYMM(UserInfo userInfo, String yyyymm, String regionCode,
                                  String policyType, String policyDate, String branch, String policyNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("regionCode", regionCode);
        primaryKey.addKey("policyType", policyType);
        primaryKey.addKey("policyDate", policyDate);
        primaryKey.addKey("branch", branch);
        primaryKey.addKey("policyNo", policyNo);

        DAOInterface dao = new DailyYYYYMMDAO(userInfo, yyyymm);
        dao.delete(primaryKey);

    }

    /**
     * The key comes from oldBean, so the existing row is located by its stored values even when
     * newBean changes regionCode, policyType, policyDate, branch or policyNo.
     */
    public void updateDailyYYYYMM(UserInfo userInfo, String yyyymm, DailyYYYYMMBean oldBean, DailyYYYYMMBean newBean) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        // Field order matches deleteDailyYYYYMM; keep the two in step.
        primaryKey.addKey("regionCode", oldBean.getRegionCode());
        primaryKey.addKey("policyType", oldBean.getPolicyType());
        primaryKey.addKey("policyDate", oldBean.getPolicyDate());
        primaryKey.addKey("branch", oldBean.getBranch());
        primaryKey.addKey("policyNo", oldBean.getPolicyNo());

        DAOInterface dao = new DailyYYYYMMDAO(userInfo, yyyymm);
        dao.update(oldBean, newBean, primaryKey);

    }

    /**
     * No PrimaryKey is built for an insert, so the key values come from the bean itself.
     */
    public void insertDailyYYYYMM(UserInfo userInfo, String yyyymm, DailyYYYYMMBean bean) throws Exception {

        DAOInterface dao = new DailyYYYYMMDAO(userInfo, yyyymm);
        dao.insert(bean);

    }

    /**
     * Returns null when no row matches and never passes null to getRecord.
     */
    public Record getReinsoicRecordByPolicyNo(UserInfo userInfo, String policyNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("policyNo", policyNo);

        DAOInterface dao = new ReinsoicDAO(userInfo);
        ReinsoicBean bean = (ReinsoicBean) dao.equal(primaryKey);
        if (bean == null)
            return null;

        return ReinsoicRecord.getRecord(bean);

    }

    /**
     * Same key as getReinsoicRecordByPolicyNo, but the bean is returned directly, so callers must
     * handle null themselves.
     */
    public ReinsoicBean getReinsoicByPolicyNo(UserInfo userInfo, String policyNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("policyNo", policyNo);

        DAOInterface dao = new ReinsoicDAO(userInfo);
        ReinsoicBean bean = (ReinsoicBean) dao.equal(primaryKey);

        return bean;

    }

    public ReinsoicBean getReinsoicByOldPolicyNo(UserInfo userInfo, String oldPolicyNo) throws Exception {


        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("oldPolicyNo", oldPolicyNo);
        // oldPolicyNo is read through key number 1, while the policyNo lookups for this table set
        // none. The bean comes back as is, which is null when no row is found.
        primaryKey.setKeyNumber(1);

        DAOInterface dao = new ReinsoicDAO(userInfo);
        ReinsoicBean bean = (ReinsoicBean) dao.equal(primaryKey);

        return bean;


    }

    public void insertReinsoic(UserInfo userInfo, ReinsoicBean bean) throws Exception {


        ReinsoicDAO dao = new ReinsoicDAO(userInfo);
        dao.insert(bean);

    }

    /**
     * Uses the same single-field key as the policyNo lookups, with no key number.
     */
    public void deleteReinsoic(UserInfo userInfo, String policyNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("policyNo", policyNo);

        ReinsoicDAO dao = new ReinsoicDAO(userInfo);
        dao.delete(primaryKey);

    }

    /**
     * Returns the DAO result unchanged; null means no row for the branch.
     */
    public PortbookBean getPortbookByBranch(UserInfo userInfo, String branch) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("branch", branch);

        DAOInterface dao = new PortbookDAO(userInfo);
        PortbookBean bean = (PortbookBean) dao.equal(primaryKey);

        return bean;

    }

    /**
     * Needs all four fields of the key, added in the order referenceNo, receiveDate, jobNo, seqNo.
     */
    public UnwjobprocessBean getUnwjobprocessBySeqNo(UserInfo userInfo, String referenceNo, String receiveDate, String jobNo, String seqNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("referenceNo", referenceNo);
        primaryKey.addKey("receiveDate", receiveDate);
        primaryKey.addKey("jobNo", jobNo);
        primaryKey.addKey("seqNo", seqNo);

        DAOInterface dao = new UnwjobprocessDAO(userInfo);
        UnwjobprocessBean bean = (UnwjobprocessBean) dao.equal(primaryKey);

        return bean;

    }

    public Record getPortbookRecordByBranch(UserInfo userInfo, String branch) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("branch", branch);

        DAOInterface dao = new PortbookDAO(userInfo);
        PortbookBean bean = (PortbookBean) dao.equal(primaryKey);
        if (bean == null)
            return null;
        return PortbookRecord.getRecord(bean);

    }

    /**
     * Here yymm is a key field beside applicationNo. The YYMM tables below instead pass it to the
     * DAO constructor.
     */
    public Record getNofreelookRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {

        NofreelookDAO dao = new NofreelookDAO(userInfo);

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("yymm", yymm);
        primaryKey.addKey("applicationNo", applicationNo);

        NofreelookBean bean = (NofreelookBean) dao.equal(primaryKey);
        return (bean == null) ? null : NofreelookRecord.getRecord(bean);

    }

    public void deleteNofreelook(UserInfo userInfo, String yymm, String applicationNo) throws Exception {

        NofreelookDAO dao = new NofreelookDAO(userInfo);

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("yymm", yymm);
        primaryKey.addKey("applicationNo", applicationNo);

        dao.delete(primaryKey);

    }

    /**
     * The key is built from oldbBean, so the row is found by its current yymm and applicationNo
     * even if newBean carries other values.
     */
    public void updateNofreelook(UserInfo userInfo, NofreelookBean oldbBean, NofreelookBean newBean) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("yymm", oldbBean.getYymm());
        primaryKey.addKey("applicationNo", oldbBean.getApplicationNo());

        DAOInterface dao = new NofreelookDAO(userInfo);
        dao.update(oldbBean, newBean, primaryKey);

    }

    public void insertNofreelook(UserInfo userInfo, NofreelookBean bean) throws Exception {

        DAOInterface dao = new NofreelookDAO(userInfo);
        dao.insert(bean);

    }


    /**
     * The period goes to the DAO constructor and only applicationNo forms the key. The result is
     * null when no row exists.
     */
    public Record getAppinfoYYMMRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {

        AppinfoYYMMDAO appinfoYYMMDAO = new AppinfoYYMMDAO(userInfo, yymm);

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", applicationNo);

        AppinfoYYMMBean bean = (AppinfoYYMMBean) appinfoYYMMDAO.equal(primaryKey);

        return (bean == null) ? null : AppinfoYYMMRecord.getRecord(bean);
    }

    /**
     * Same lookup as the Record variant, but the bean, or null, is returned without conversion.
     */
    public AppinfoYYMMBean getAppinfoYYMMByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", applicationNo);

        return (AppinfoYYMMBean) new AppinfoYYMMDAO(userInfo, yymm).equal(primaryKey);

    }

    public void insertAppinfoYYMM(UserInfo userInfo, String yymm, AppinfoYYMMBean bean) throws Exception {

        DAOInterface dao = new AppinfoYYMMDAO(userInfo, yymm);
        dao.insert(bean);

    }

    /**
     * The key is taken from oldBean's applicationNo, so a new applicationNo in newBean does not
     * change which row is updated.
     */
    public void updateAppinfoYYMM(UserInfo userInfo, String yymm, AppinfoYYMMBean oldBean, AppinfoYYMMBean newBean) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", oldBean.getApplicationNo());

        DAOInterface dao = new AppinfoYYMMDAO(userInfo, yymm);
        dao.update(oldBean, newBean, primaryKey);

    }

    /**
     * The key is applicationNo plus riderType, so one application can have one row per rider type
     * in a period.
     */
    public ExtraYYMMBean getExtraYYMMByRiderType(UserInfo userInfo, String yymm, String applicationNo, String riderType) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", applicationNo);
        primaryKey.addKey("riderType", riderType);

        ExtraYYMMDAO dao = new ExtraYYMMDAO(userInfo, yymm);
        ExtraYYMMBean bean = (ExtraYYMMBean) dao.equal(primaryKey);
        return bean;
    }

    public Record getExtraYYMMRecordByRiderType(UserInfo userInfo, String yymm, String applicationNo, String riderType) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", applicationNo);
        primaryKey.addKey("riderType", riderType);

        ExtraYYMMDAO dao = new ExtraYYMMDAO(userInfo, yymm);
        ExtraYYMMBean bean = (ExtraYYMMBean) dao.equal(primaryKey);
        return (bean == null) ? null : ExtraYYMMRecord.getRecord(bean);

    }

    /**
     * Removes only the row whose riderType also matches; other riders of the same application
     * stay.
     */
    public void deleteExtraYYMM(UserInfo userInfo, String yymm, String applicationNo, String riderType) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", applicationNo);
        primaryKey.addKey("riderType", riderType);

        DAOInterface dao = new ExtraYYMMDAO(userInfo, yymm);
        dao.delete(primaryKey);

    }

    public void insertExtraYYMM(UserInfo userInfo, String yymm, ExtraYYMMBean bean) throws Exception {

        DAOInterface dao = new ExtraYYMMDAO(userInfo, yymm);
        dao.insert(bean);

    }

    /**
     * Returns the bean, or null, as the DAO gives it.
     */
    public HkbnYYMMBean getHkbnYYMMByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", applicationNo);

        DAOInterface dao = new HkbnYYMMDAO(userInfo, yymm);
        HkbnYYMMBean bean = (HkbnYYMMBean) dao.equal(primaryKey);

        return bean;

    }

    public Record getHkbnYYMMRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", applicationNo);

        DAOInterface dao = new HkbnYYMMDAO(userInfo, yymm);
        HkbnYYMMBean bean = (HkbnYYMMBean) dao.equal(primaryKey);

        return (bean == null) ? null : HkbnYYMMRecord.getRecord(bean);

    }

    /**
     * The key is applicationNo alone within the yymm period.
     */
    public void deleteHkbnYYMM(UserInfo userInfo, String yymm, String applicationNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", applicationNo);

        DAOInterface dao = new HkbnYYMMDAO(userInfo, yymm);
        dao.delete(primaryKey);

    }

    public void insertHkbnYYMM(UserInfo userInfo, String yymm, HkbnYYMMBean bean) throws Exception {

        DAOInterface dao = new HkbnYYMMDAO(userInfo, yymm);
        dao.insert(bean);

    }

    /**
     * The bean is inserted as given; no key is built here.
     */
    public void insertDisease(UserInfo userInfo, DiseaseBean bean) throws Exception {
        DAOInterface dao = new DiseaseDAO(userInfo);
        dao.insert(bean);
    }

    public void insertDiseaseapp(UserInfo userInfo, DiseaseappBean bean) throws Exception {
        DAOInterface dao = new DiseaseappDAO(userInfo);
        dao.insert(bean);
    }

    /**
     * The parameter salesID fills the salesID key field; null from the DAO means no row.
     */
    public Record getNprv_masterRecordBySaleID(UserInfo userInfo, String salesID) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("salesID", salesID);

        DAOInterface dao = new Nprv_masterDAO(userInfo);
        Nprv_masterBean bean = (Nprv_masterBean) dao.equal(primaryKey);
        if (bean == null)
            return null;

        return Nprv_masterRecord.getRecord(bean);

    }

    public void insertNprv_master(UserInfo userInfo, Nprv_masterBean bean) throws Exception {


        DAOInterface dao = new Nprv_masterDAO(userInfo);
        dao.insert(bean);

    }

    /**
     * The key is oldBean's salesID, so the row is found even if newBean changes salesID.
     */
    public void updateNprv_master(UserInfo userInfo, Nprv_masterBean oldBean, Nprv_masterBean newBean) throws Exception {


        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("salesID", oldBean.getSalesID());

        DAOInterface dao = new Nprv_masterDAO(userInfo);
        dao.update(oldBean, newBean, primaryKey);

    }

    /**
     * Uses less rather than equal, so this is not an exact-match read on the three fields. All
     * three are still given, in the order salesID, transDate, sequence. A null from less yields
     * null here.
     */
    public Record lessNprv_transRecordBySaleID(UserInfo userInfo, String salesID, String transDate, String sequence) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("salesID", salesID);
        primaryKey.addKey("transDate", transDate);
        primaryKey.addKey("sequence", sequence);

        Nprv_transDAO dao = new Nprv_transDAO(userInfo);
        Nprv_transBean bean = (Nprv_transBean) dao.less(primaryKey);
        if (bean == null)
            return null;

        return Nprv_transRecord.getRecord(bean);


    }

    public void insertNprv_trans(UserInfo userInfo, Nprv_transBean bean) throws Exception {
        DAOInterface dao = new Nprv_transDAO(userInfo);
        dao.insert(bean);
    }

    /**
     * empID is stored into the employeeNo key field.
     */
    public Record getEmployeeRecordByEmployeeNo(UserInfo userInfo, String empID) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("employeeNo", empID);
        DAOInterface dao = new EmployeeDAO(userInfo);
        EmployeeBean bean = (EmployeeBean) dao.equal(primaryKey);
        return (bean == null) ? null : EmployeeRecord.getRecord(bean);

    }

    /**
     * Same key field and null handling as getEmployeeRecordByEmployeeNo, against a different DAO.
     */
    public Record getInvemployeeRecordByEmployeeNo(UserInfo userInfo, String empID) throws Exception {


        PrimaryKey primarykey = new PrimaryKey();
        primarykey.addKey("employeeNo", empID);
        DAOInterface dao = new InvemployeeDAO(userInfo);
        InvemployeeBean bean = (InvemployeeBean) dao.equal(primarykey);
        return (bean == null) ? null : InvemployeeRecord.getRecord(bean);

    }

    /**
     * Same key field and null handling as getEmployeeRecordByEmployeeNo, against a different DAO.
     */
    public Record getInvsupervisorRecordByEmployeeNo(UserInfo userInfo, String empID) throws Exception {


        PrimaryKey primarykey = new PrimaryKey();
        primarykey.addKey("employeeNo", empID);
        DAOInterface dao = new InvsupervisorDAO(userInfo);
        InvsupervisorBean bean = (InvsupervisorBean) dao.equal(primarykey);
        return (bean == null) ? null : InvsupervisorRecord.getRecord(bean);

    }

    /**
     * Returns the DAO result directly, which is null when no row matches.
     */
    public InvworkemployeeBean getInvworkemployeeByOrderNo(UserInfo userInfo, String orderNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("orderNo", orderNo);

        DAOInterface dao = new InvworkemployeeDAO(userInfo);
        return (InvworkemployeeBean) dao.equal(primaryKey);

    }

    /**
     * Delegates to the bean lookup so both methods share one key definition.
     */
    public Record getInvworkemployeeRecordByOrderNo(UserInfo userInfo, String orderNo) throws Exception {

        InvworkemployeeBean bean = getInvworkemployeeByOrderNo(userInfo, orderNo);
        return (bean == null) ? null : InvworkemployeeRecord.getRecord(bean);
    }

    /**
     * The key is regionCode then policyType, the same pair getAppnoRunning uses.
     */
    public Record getAppnoRecordByPolicyType(UserInfo userInfo, String regionCode, String policyType) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("regionCode", regionCode);
        primaryKey.addKey("policyType", policyType);

        DAOInterface dao = new AppnoDAO(userInfo);
        AppnoBean bean = (AppnoBean) dao.equal(primaryKey);
        return (bean == null) ? null : AppnoRecord.getRecord(bean);
    }

    /**
     * Takes the same regionCode and policyType key as getAppnoRecordByPolicyType but reads through
     * getRunning instead of equal. The bean is returned unchecked.
     */
    public AppnoBean getAppnoRunning(UserInfo user, String regionCode, String policyType) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("regionCode", regionCode);
        primaryKey.addKey("policyType", policyType);

        AppnoDAO dao = new AppnoDAO(user);
        AppnoBean bean = dao.getRunning(primaryKey);
        return bean;

    }

    /**
     * The bean variant returns whatever equal returns, including null.
     */
    public DmmasterBean getDmmasterByPolicyNo(UserInfo userInfo, String policyNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("policyNo", policyNo);
        return (DmmasterBean) new DmmasterDAO(userInfo).equal(primaryKey);

    }

    /**
     * Converts only a non-null bean; a missing row yields null.
     */
    public Record getDmmasterRecordByPolicyNo(UserInfo userInfo, String policyNo) throws Exception {

        DmmasterBean bean = getDmmasterByPolicyNo(userInfo, policyNo);
        return (bean != null) ? DmmasterRecord.getRecord(bean) : null;

    }

    /**
     * obean supplies the policyNo key and nbean the values written.
     */
    public void updateDmmaster(UserInfo user, DmmasterBean obean, DmmasterBean nbean) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("policyNo", obean.getPolicyNo());
        new DmmasterDAO(user).update(obean, nbean, primaryKey);

    }

    public void insertDmmaster(UserInfo user, DmmasterBean bean) throws Exception {

        new DmmasterDAO(user).insert(bean);

    }

    public Record getDmapplicationYYMMRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", applicationNo);

        DAOInterface dao = new DmapplicationYYMMDAO(userInfo, yymm);
        DmapplicationYYMMBean bean = (DmapplicationYYMMBean) dao.equal(primaryKey);

        return (bean == null) ? null : DmapplicationYYMMRecord.getRecord(bean);

    }

    public Record getDmapplicationYYMMRecordByAppRefNo(UserInfo userInfo, String yymm, String appRefNo) throws Exception {


        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("appRefNo", appRefNo);
        // appRefNo is looked up through key number 2. The applicationNo lookup above sets no key
        // number, and neither does the update below.
        primaryKey.setKeyNumber(2);

        DAOInterface dao = new DmapplicationYYMMDAO(userInfo, yymm);
        DmapplicationYYMMBean bean = (DmapplicationYYMMBean) dao.equal(primaryKey);

        return (bean == null) ? null : DmapplicationYYMMRecord.getRecord(bean);

    }

    /**
     * obean supplies the applicationNo key, which is the same field the default-key lookup above
     * uses.
     */
    public void updateDmapplicationYYMM(UserInfo userInfo, String yymm, DmapplicationYYMMBean obean, DmapplicationYYMMBean nbean) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", obean.getApplicationNo());

        DAOInterface dao = new DmapplicationYYMMDAO(userInfo, yymm);
        dao.update(obean, nbean, primaryKey);

    }


    /**
     * Returns null for a missing row, so getRecord never receives null.
     */
    public Record getDmaccpremiumRecordByPolicyNo(UserInfo userInfo, String policyNo) throws Exception {


        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("policyNo", policyNo);

        DAOInterface dao = new DmaccpremiumDAO(userInfo);
        DmaccpremiumBean bean = (DmaccpremiumBean) dao.equal(primaryKey);
        return (bean == null) ? null : DmaccpremiumRecord.getRecord(bean);


    }

    /**
     * The bean must carry its own key values, since no PrimaryKey is passed to insert.
     */
    public void insertDmaccpremium(UserInfo user, DmaccpremiumBean bean) throws Exception {


        DAOInterface dao = new DmaccpremiumDAO(user);
        dao.insert(bean);

    }


}
