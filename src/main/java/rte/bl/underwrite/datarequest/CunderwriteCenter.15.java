package rte.bl.underwrite.datarequest;
import layout.bean.cunderwrite.AgentBean;
import layout.bean.cunderwrite.AgentRecord;
import layout.bean.cunderwrite.BankpersonBean;
import layout.bean.cunderwrite.ConcludeforserviceBean;
import layout.bean.cunderwrite.ConcludefreelookBean;
import layout.bean.cunderwrite.ControldistributeBean;
import layout.bean.cunderwrite.CsiforinvesYYYYMMBean;
import layout.bean.cunderwrite.DepartBean;
import layout.bean.cunderwrite.DepartRecord;
import layout.bean.cunderwrite.DmblacklistBean;
import layout.bean.cunderwrite.DmblacklistRecord;
import layout.bean.cunderwrite.DmfamilyBean;
import layout.bean.cunderwrite.DmfamilyRecord;
import layout.bean.cunderwrite.DocumentBean;
import layout.bean.cunderwrite.Hdcard_replaceBean;
import layout.bean.cunderwrite.InnerconsultBean;
import layout.bean.cunderwrite.Laser_docdetailBean;
import layout.bean.cunderwrite.MedicalhistoryBean;
import layout.bean.cunderwrite.MibdiseaseBean;
import layout.bean.cunderwrite.Oic2553Bean;
import layout.bean.cunderwrite.PedigreeBean;
import layout.bean.cunderwrite.PedigreeRecord;
import layout.bean.cunderwrite.PortbookBean;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostcommentRecord;
import layout.bean.cunderwrite.PostloancondpayBean;
import layout.bean.cunderwrite.PosttrainerBean;
import layout.bean.cunderwrite.RandomappBean;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UbookYYYYRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.WhodoneBean;
import layout.bean.cunderwrite.WhoworkBean;
import layout.bean.cunderwrite.WhoworkRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.AgentDAO;
import rte.bl.dataaccess.cunderwrite.BankpersonDAO;
import rte.bl.dataaccess.cunderwrite.ConcludeforserviceDAO;
import rte.bl.dataaccess.cunderwrite.ConcludefreelookDAO;
import rte.bl.dataaccess.cunderwrite.ControldistributeDAO;
import rte.bl.dataaccess.cunderwrite.CsiforinvesYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DepartDAO;
import rte.bl.dataaccess.cunderwrite.DmblacklistDAO;
import rte.bl.dataaccess.cunderwrite.DmfamilyDAO;
import rte.bl.dataaccess.cunderwrite.DocumentDAO;
import rte.bl.dataaccess.cunderwrite.Hdcard_replaceDAO;
import rte.bl.dataaccess.cunderwrite.InnerconsultDAO;
import rte.bl.dataaccess.cunderwrite.Laser_docdetailDAO;
import rte.bl.dataaccess.cunderwrite.MedicalhistoryDAO;
import rte.bl.dataaccess.cunderwrite.MibdiseaseDAO;
import rte.bl.dataaccess.cunderwrite.Oic2553DAO;
import rte.bl.dataaccess.cunderwrite.PedigreeDAO;
import rte.bl.dataaccess.cunderwrite.PortbookDAO;
import rte.bl.dataaccess.cunderwrite.PostcommentDAO;
import rte.bl.dataaccess.cunderwrite.PostloancondpayDAO;
import rte.bl.dataaccess.cunderwrite.PosttrainerDAO;
import rte.bl.dataaccess.cunderwrite.RandomappDAO;
import rte.bl.dataaccess.cunderwrite.UbookYYYYDAO;
import rte.bl.dataaccess.cunderwrite.UnwjobprocessDAO;
import rte.bl.dataaccess.cunderwrite.WhodoneDAO;
import rte.bl.dataaccess.cunderwrite.WhoworkDAO;
import rte.bl.underwrite.datarequest.internal.SelectConcludeforserviceCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectMedicalhistoryCunderwrite;

import utility.cfile.XTempList;

// Data-access methods that look up, insert, update and delete underwriting records.
public class CunderwriteCenter {

    public Laser_docdetailBean getLaser_docdetailBeanByDocumentID(UserInfo user, String documentID) throws Exception {
        // Each method builds its own DAO from user, so no DAO or key is kept between calls.
        Laser_docdetailDAO dao = new Laser_docdetailDAO(user);
        PrimaryKey k = new PrimaryKey();
        // PrimaryKey takes field names as strings. A misspelt name still compiles and only shows
        // up once the DAO uses the key.
        k.addKey("documentID", documentID);
        return (Laser_docdetailBean) dao.equal(k);
    }

    public Record getDmfamilyRecordByPolicyNo(UserInfo user, String policyNo) throws Exception {
        DmfamilyBean bean = getDmfamilyByPolicyNo(user, policyNo);
        // When the lookup gives no bean, null is returned, so getRecord is never called with null.
        return (bean != null) ? DmfamilyRecord.getRecord(bean) : null;
    }

    public DmfamilyBean getDmfamilyByPolicyNo(UserInfo user, String policyNo) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        return (DmfamilyBean)new DmfamilyDAO(user).equal(key);
    }

    public Record getDmfamilyRecordByReferenceNo(UserInfo user, String referenceNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("referenceNo", referenceNo);
        // Key number 2 is chosen explicitly, so this lookup uses a different key than
        // getDmfamilyByPolicyNo. The single referenceNo field must be what that key is made of;
        // changing the number without the fields would look up by another key.
        key.setKeyNumber(2);
        DAOInterface dao = new DmfamilyDAO(user);
        DmfamilyBean bean = (DmfamilyBean) dao.equal(key);
        // When no bean matches, null is returned instead of calling getRecord.
        return (bean != null) ? DmfamilyRecord.getRecord(bean) : null;
    }

    public Record getDmblacklistRecordByFirstName(UserInfo user, String firstName, String lastName) throws Exception {
        PrimaryKey key = new PrimaryKey();
        // Despite the method name, lastName is part of the key as well. Both names are matched
        // together, and no lookup by firstName alone is made here.
        key.addKey("firstName", firstName);
        key.addKey("lastName", lastName);
        DAOInterface dao = new DmblacklistDAO(user);
        DmblacklistBean bean = (DmblacklistBean) dao.equal(key);
        return (bean != null) ? DmblacklistRecord.getRecord(bean) : null;
    }

    public Oic2553Bean getOic2553ByPolicyNo(UserInfo user, String policyNo) throws Exception{
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		return (Oic2553Bean)new Oic2553DAO(user).equal(key);
	}

    public void updateHdcard_replace(UserInfo user, String sequenceNo,
            Hdcard_replaceBean oldBean, Hdcard_replaceBean newBean)
    throws Exception {
        // Unlike the other updates here, the key comes from the sequenceNo argument rather than
        // from oldBean. The caller must pass the sequenceNo of the row that oldBean describes, or
        // the update is aimed at a different row.
        PrimaryKey k = new PrimaryKey();
        k.addKey("sequenceNo", sequenceNo);
        DAOInterface dao = new Hdcard_replaceDAO(user);
        dao.update(oldBean, newBean, k);
    }

    public RandomappBean getRandomapp(UserInfo user, String section, String policyPeriod,
            String employeeID, String branch, String typeOfPolicy) throws Exception {
        // All five fields make up the key. updateRandomapp builds the same five from oldBean, so
        // the two must keep the same order and names.
        PrimaryKey key = new PrimaryKey();
        key.addKey("section", section);
        key.addKey("policyPeriod", policyPeriod);
        key.addKey("employeeID", employeeID);
        key.addKey("branch", branch);
        key.addKey("typeOfPolicy", typeOfPolicy);
        DAOInterface dao = new RandomappDAO(user);
        return (RandomappBean)dao.equal(key);
    }

    public void insertRandomapp(UserInfo user, RandomappBean bean) throws Exception {
        // The bean is inserted as given. No lookup for an existing row is made first, so handling
        // a duplicate key is left to the DAO.
        new RandomappDAO(user).insert(bean);
    }

    public void updateRandomapp(UserInfo user, RandomappBean oldBean, RandomappBean newBean)
    throws Exception {
        // The key is read from oldBean, not newBean, so the stored row is found by its current
        // values. A newBean that changes section, policyPeriod, employeeID, branch or typeOfPolicy
        // is still written to the row it came from. oldBean must not be null, or the first getter
        // throws before the DAO is reached.
        PrimaryKey key = new PrimaryKey();
        key.addKey("section", oldBean.getSection());
        key.addKey("policyPeriod", oldBean.getPolicyPeriod());
        key.addKey("employeeID", oldBean.getEmployeeID());
        key.addKey("branch", oldBean.getBranch());
        key.addKey("typeOfPolicy", oldBean.getTypeOfPolicy());
        new RandomappDAO(user).update(oldBean, newBean, key);
    }
    
    /**
     * ทำการ update ตารางInnerConsultBean
     * @param user 
     * @param oldBean InnerConsultBean ข้อมูลตาราง INNERCONSULT เก่า
     * @param newBean InnerConsultBean ข้อมูลตาราง INNERCONSULT ที่จะใส่ใหม่
     * @throws Exception
     */
    public void updateInnerconsult(UserInfo user, InnerconsultBean oldBean, 
            InnerconsultBean newBean) throws Exception{
        // The key is taken from oldBean, so a consultDate or policyNo changed in newBean still
        // updates the existing row. deleteInnerconsult uses the same two fields.
        PrimaryKey key = new PrimaryKey();
        key.addKey("consultDate", oldBean.getConsultDate());
        key.addKey("policyNo", oldBean.getPolicyNo());
        new InnerconsultDAO(user).update(oldBean, newBean, key);
    }
    
    /**
     * ทำการinsert ตารางDocument
     * @param user 
     * @param bean DocumentBean ข้อมูลตาราง Document ที่จะใส่ใหม่
     * @throws Exception
     */
    public void insertDocument(UserInfo user, DocumentBean bean) throws Exception {
        // The bean is inserted as given, with no check for an existing row.
        new DocumentDAO(user).insert(bean);
    }
    
    public DepartBean getDepartByCode(UserInfo user, String code) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("code", code);
        DAOInterface dao = new DepartDAO(user);
        return (DepartBean) dao.equal(key);
    }
    public Record getDepartRecordByCode(UserInfo user, String code) throws Exception {
        DepartBean bean = getDepartByCode(user, code);
        // When no bean matches, null is returned instead of a Record.
        return bean != null ? DepartRecord.getRecord(bean):null;
    }
    
    public AgentBean getAgentByPolicyNo(UserInfo user, String policyNo) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        DAOInterface dao = new AgentDAO(user);
        return (AgentBean) dao.equal(key);
    }
    public Record getAgentRecordByPolicyNo(UserInfo user, String policyNo) throws Exception {
        AgentBean bean = getAgentByPolicyNo(user, policyNo);
        return bean != null ? AgentRecord.getRecord(bean):null;
    }
    public PortbookBean getPortbookByRegionCode(UserInfo user, String regionCode) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("regionCode", regionCode);
        // Key number 1 is set explicitly with regionCode as its only field.
        key.setKeyNumber(1);
        DAOInterface dao = new PortbookDAO(user);
        PortbookBean bean = (PortbookBean) dao.equal(key);
        return bean;
    } 
    
    /**
     * ทำการ update ตารางAgentBean
     * @param user 
     * @param oldBean AgentBean ข้อมูลตาราง Agent เก่า
     * @param newBean AgentBean ข้อมูลตาราง Agent ที่จะใส่ใหม่
     * @throws Exception
     */
    public void updateAgent(UserInfo user, AgentBean oldBean, 
            AgentBean newBean) throws Exception{
        // The key is policyNo from oldBean, which is the same field getAgentByPolicyNo looks up
        // by. oldBean must not be null.
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", oldBean.getPolicyNo());
        new AgentDAO(user).update(oldBean, newBean, key);
    }
    
    public ControldistributeBean getControldistribute(UserInfo user, String underwrt,
            String disDate) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("underwrt", underwrt);
        key.addKey("disDate", disDate);
        DAOInterface dao = new ControldistributeDAO(user);
        return (ControldistributeBean) dao.equal(key);
    }

    public void insertControldistribute(UserInfo user, ControldistributeBean bean) throws Exception{
        new ControldistributeDAO(user).insert(bean);
    }
    
    public void updateControldistribute(UserInfo user, ControldistributeBean oldBean,
            ControldistributeBean newBean) throws Exception{
        // The key is built from oldBean, with the same underwrt and disDate pair used by
        // getControldistribute and deleteControldistribute.
        PrimaryKey key = new PrimaryKey();
        key.addKey("underwrt", oldBean.getUnderwrt());
        key.addKey("disDate", oldBean.getDisDate());
        new ControldistributeDAO(user).update(oldBean, newBean, key);
    }

    public void deleteControldistribute(UserInfo user, String underwrt, String disDate) 
    throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("underwrt", underwrt);
        key.addKey("disDate", disDate);
        // The row is deleted by the full key of underwrt and disDate. No read is made first.
        new ControldistributeDAO(user).delete(key);
    }

    public WhoworkBean getWhowork(UserInfo user, String jobNo, String employeeNo) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("jobNo", jobNo);
        key.addKey("employeeNo", employeeNo);
        DAOInterface dao = new WhoworkDAO(user);
        return (WhoworkBean) dao.equal(key);    
    }
    
    public Record getWhoworkRecord(UserInfo user, String jobNo, String employeeNo) throws Exception{
        WhoworkBean bean = getWhowork(user, jobNo, employeeNo);
        // When getWhowork finds no bean, null is returned.
        return bean != null ? WhoworkRecord.getRecord(bean) : null;
    }
    
    public void insertWhowork(UserInfo user, WhoworkBean bean) throws Exception{
        new WhoworkDAO(user).insert(bean);
    }
    
    public void updateWhowork(UserInfo user, WhoworkBean oldBean,
            WhoworkBean newBean) throws Exception{
        // The key is taken from oldBean, so a jobNo or employeeNo changed in newBean still reaches
        // the stored row.
        PrimaryKey key = new PrimaryKey();
        key.addKey("jobNo", oldBean.getJobNo());
        key.addKey("employeeNo", oldBean.getEmployeeNo());
        DAOInterface dao = new WhoworkDAO(user);
        dao.update(oldBean, newBean, key);
    }
    
    /**
     * ทำการ insert ตาราง Whodone
     * @param user 
     * @param bean WhodoneBean ข้อมูลที่จะใส่ใหม่
     * @throws Exception
     */
    public void insertWhodone(UserInfo user, WhodoneBean bean) throws Exception{
         new WhodoneDAO(user).insert(bean);
    }
    
    public PedigreeBean getPedigree(UserInfo user, String whichUnderwrt, String lastName)
    throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("whichUnderwrt", whichUnderwrt);
        key.addKey("lastName", lastName);
        DAOInterface dao = new PedigreeDAO(user);
        return (PedigreeBean) dao.equal(key);
    }
    
    public Record getPedigreeRecord(UserInfo user, String whichUnderwrt, String lastName)
    throws Exception{
        PedigreeBean pedigreeBean = getPedigree(user, whichUnderwrt, lastName); 
        // When getPedigree finds no bean, null is returned.
        return (pedigreeBean != null) ? PedigreeRecord.getRecord(pedigreeBean) : null;
    }
    
    public void insertPedigree(UserInfo user, PedigreeBean bean) throws Exception{
        new PedigreeDAO(user).insert(bean);
    }
    
    public void updatePedigree(UserInfo user, PedigreeBean oldBean, PedigreeBean newBean)
    throws Exception{
        // The key is taken from oldBean, with the same whichUnderwrt and lastName pair used by
        // getPedigree and deletePedigree.
        PrimaryKey key = new PrimaryKey();
        key.addKey("whichUnderwrt", oldBean.getWhichUnderwrt());
        key.addKey("lastName", oldBean.getLastName());
        new PedigreeDAO(user).update(oldBean, newBean, key);
    }

    public void deletePedigree(UserInfo user, String whichUnderwrt, String lastName) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("whichUnderwrt", whichUnderwrt);
        key.addKey("lastName", lastName);
        // The row is deleted by whichUnderwrt and lastName, with no prior lookup.
        new PedigreeDAO(user).delete(key);
    }
    
    /**
     * ทำการ select ตารางMedicalhistoryBean
     * WHERE REFERENCE_NO = ?
     * @param user 
     * @param referenceNo String ข้อมูลตาราง MEDICALHISTOHY
     * @return MedicalhistoryBean ข้อมูลตาราง MEDICALHISTOHY 
     * @throws Exception
     */    
    public MedicalhistoryBean 
    getMedicalhistoryBeanByReferenceNo(UserInfo user, String referenceNo)
    throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("referenceNo", referenceNo);
        // Key number 1 is set explicitly, with referenceNo as its only field.
        key.setKeyNumber(1);
        DAOInterface dao = new MedicalhistoryDAO(user);
        MedicalhistoryBean bean = (MedicalhistoryBean) dao.equal(key);
        return bean;
    }
    
    /**
     * ทำการ select ตารางMedicalhistoryBeanByRequestDate
     * WHERE REQUEST_DATE = ?
     * @param requestDate
     * @param referenceNo
     * @return XTempList ข้อมูลตาราง MEDICALHISTOHY
     * @throws Exception
     */  
    public XTempList selectMedicalhistory(String requestDate, String referenceNo) throws Exception{
        // No UserInfo is taken here. The selector is created without one, unlike the DAO-based
        // methods, and it returns an XTempList rather than a single bean.
        return new SelectMedicalhistoryCunderwrite().selectByRequestDate(requestDate, referenceNo);
    }
    
    /**
     * ทำการ insert ตารางBankperson
     * @param user 
     * @param bean BankpersonBean
     * @throws Exception
     */  
    public void insertBankperson(UserInfo user, BankpersonBean bean) throws Exception{
        new BankpersonDAO(user).insert(bean);
    }
    
    /**
     * ทำการ delete ตารางBankperson
     * ตัวแรก class, ตัวที่2 lastperson
     * @param  user
     * @param  jclass
     * @param  lastperson
     * @throws Exception
     */  
    public void deleteBankperson(UserInfo user, String jclass,
            String lastperson)
    throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        // The key field is named "class". The parameter is called jclass because class is a
        // reserved word in Java and cannot name a variable.
        key.addKey("class", jclass);
        key.addKey("lastperson", lastperson);
        // Deletes by the class and lastperson pair. insertBankperson adds rows without this key
        // being checked here.
        new BankpersonDAO(user).delete(key);
    }
    
    /**
     * ทำการ select ตารางUbookYYYYBeanByRushBook
     * @param user
     * @param yyyy
     * @param rushBook
     * @return UbookYYYYBean ข้อมูลตาราง UBOOKYYYY
     * @throws Exception
     */  
    
    public UbookYYYYBean getUbookYYYYBeanByRushBook(UserInfo user, String yyyy,
            String rushBook)
    throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("rushBook", rushBook);
        // Key number 2 is set so that rushBook alone can serve as the key for this lookup.
        // getUbookYYYYRecordByRushBook sets the same number.
        key.setKeyNumber(2);
        // yyyy goes to the DAO constructor and not into the key. The same rushBook under another
        // yyyy is therefore a separate lookup.
        UbookYYYYDAO dao =  new UbookYYYYDAO(user, yyyy);
        return (UbookYYYYBean) dao.equal(key);
    }

    public Record getUbookYYYYRecordByRushBook(UserInfo user, String yyyy,
            String rushBook)
    throws Exception{
        // This repeats the key built in getUbookYYYYBeanByRushBook instead of calling that method.
        // The two must be changed together, or the bean lookup and the Record lookup will match on
        // different keys.
        PrimaryKey key = new PrimaryKey();
        key.addKey("rushBook", rushBook);
        key.setKeyNumber(2);
        UbookYYYYDAO dao =  new UbookYYYYDAO(user, yyyy);
        UbookYYYYBean bean = (UbookYYYYBean) dao.equal(key);
        // When the lookup gives no bean, null is returned before getRecord is reached.
        return bean == null ? null : UbookYYYYRecord.getRecord(bean);
    }

    /**
     * ทำการ insert ตารางUnwjobprocessBean()
     * @param user 
     * @param bean UnwjobprocessBean ข้อมูลตาราง UNWJOBPROCESS ที่จะใส่ใหม่
     * @throws Exception
     */
    public void insertUnwjobprocess(UserInfo user, UnwjobprocessBean bean) throws Exception{
        DAOInterface dao = new UnwjobprocessDAO(user);
        dao.insert(bean);
    }
    
    public PosttrainerBean
    getPosttrainerBeanByPolicyNo(UserInfo user, String policyNo) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        PosttrainerDAO dao = new PosttrainerDAO(user);
        return (PosttrainerBean)dao.equal(key);
    }

    /**
     * ทำการ delete ตาราง INNERCONSULT
     * WHERE CONSULT_DATE = ? AND POLICY_NO = ?
     * @param user
     * @param consultDate
     * @param policyNo
     * @throws Exception
     */
    public void deleteInnerconsult(UserInfo user,
            String consultDate, String policyNo)
    throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("consultDate", consultDate);
        key.addKey("policyNo", policyNo);
        DAOInterface dao = new InnerconsultDAO(user);
        // Deletes by consultDate and policyNo, the same two fields updateInnerconsult takes from
        // oldBean.
        dao.delete(key);
    }
    
    /**
     * ทำการ SelectConcludeforservice ทำการ select ข้อมูลจากตาราง  Concludeforservice
     * SELECT  POLICY_NO  CONSULT_DATE 
     * FROM Concludeforservice WHERE POLICY_NO = ? AND CONSULT_DATE = ?
     * @param policyNo เลขที่กรมธรรม์
     * @param consultDate วันที่
     * @return XTempList ข้อมูล
     * @throws Exception
     */
    public XTempList selectConcludeforserviceCunderwriteByConsultDate( String policyNo, String consultDate
            )
    throws Exception
    {    
        // No UserInfo is taken here. The argument order is policyNo, then consultDate, which is
        // the reverse of deleteInnerconsult.
        return (new SelectConcludeforserviceCunderwrite()).selectByConsultDate(policyNo, consultDate);
    }

    public void insertConcludeforservice(UserInfo user,
            ConcludeforserviceBean bean) 
    throws Exception
    {
        ConcludeforserviceDAO dao = new ConcludeforserviceDAO(user);
        dao.insert(bean);
    }
    
    public ConcludefreelookBean getConcludefreelook(UserInfo user, String policyNo
            ) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        DAOInterface dao = new ConcludefreelookDAO(user);
        return (ConcludefreelookBean)dao.equal(key);
    }
    
    public void insertConcludefreelook(UserInfo user, ConcludefreelookBean bean) 
            throws Exception{
        new ConcludefreelookDAO(user).insert(bean);
    }

    public void updateConcludefreelook(UserInfo user, ConcludefreelookBean oldBean,
            ConcludefreelookBean newBean) throws Exception{
        // The key is policyNo from oldBean, which matches the single field used by
        // getConcludefreelook and deleteConcludefreelook.
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", oldBean.getPolicyNo());
        new ConcludefreelookDAO(user).update(oldBean, newBean, key);
    }
    
    public void deleteConcludefreelook(UserInfo user, String policyNo) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        // Deletes by policyNo alone, the single field used by the other Concludefreelook methods.
        new ConcludefreelookDAO(user).delete(key);
    }
    
    public MibdiseaseBean getMibdisease(UserInfo user, String mibCode) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("mibCode", mibCode);
        DAOInterface dao = new MibdiseaseDAO(user);
        return (MibdiseaseBean) dao.equal(key);
    }
    
    /**
     * ทำการ select ตาราง Postloancondpay
     * Where  POLICY_NO = ? และ RECEIVE_DATE = ? และ  JOB_NO = ?;
     * @param user  
     * @param policyNo  POLICY_NO
     * @param receiveDate  RECEIVE_DATE
     * @param jobNo JOB_NO
     * @return PostloancondpayBean
     * @throws Exception
     */
    public PostloancondpayBean getPostloancondpayBeanByPolicyNo(UserInfo user, String policyNo,
            String receiveDate, String jobNo)
    throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        key.addKey("receiveDate", receiveDate);
        key.addKey("jobNo", jobNo);
        PostloancondpayDAO dao = new PostloancondpayDAO(user);
        return (PostloancondpayBean) dao.equal(key);
    }
    
    /**
     * ทำการ deletePostloancondpay
     * ลบในตาราง Postloancondpay ด้วย POLICY_NO, RECEIVE_DATE,JOB_NO
     * @param user  
     * @param policyNo  POLICY_NO
     * @param receiveDate  RECEIVE_DATE
     * @param jobNo JOB_NO  
     * @throws Exception
     */
    public void deletePostloancondpay(UserInfo user, String policyNo,
            String receiveDate, String jobNo)
    throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        key.addKey("receiveDate", receiveDate);
        key.addKey("jobNo", jobNo);
        // Deletes by policyNo, receiveDate and jobNo, the same three fields
        // getPostloancondpayBeanByPolicyNo matches on.
        new PostloancondpayDAO(user).delete(key);
    }
    
    /**
     * ทำการ insert ตารางPostloancondpay
     * @param user 
     * @param bean PostloancondpayBean ข้อมูลที่จะใส่ใหม่
     * @throws Exception
     */
    public void insertPostloancondpay(UserInfo user, PostloancondpayBean bean)
    throws Exception
    {
        PostloancondpayDAO dao = new PostloancondpayDAO(user);
        dao.insert(bean);
    }

    /**
     * ทำการ selectCsiforinvesYYYYMMBeansend_date
     * where (CASE_TYPE = ?) AND (REFERENCE_NO = ?) AND (SEND_DATE = ?)
     * @param  user  
     * @param yyyymm
     * @param caseType  CASE_TYPE
     * @param referenceNo  REFERENCE_NO
     * @param sendDate  SEND_DATE
     * @return CsiforinvesYYYYMMBean 
     * @throws Exception
     */
    public CsiforinvesYYYYMMBean 
    getCsiforinvesYYYYMMBeanBySendDate(UserInfo user, String yyyymm,
            String caseType, String referenceNo,
            String sendDate)
    throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("caseType", caseType);
        key.addKey("referenceNo", referenceNo);
        key.addKey("sendDate", sendDate);
        // yyyymm is given to the DAO and not added to the key. Only caseType, referenceNo and
        // sendDate are matched within that yyyymm.
        CsiforinvesYYYYMMDAO dao = new CsiforinvesYYYYMMDAO(user, yyyymm);
        return (CsiforinvesYYYYMMBean) dao.equal(key);
    }
    
    /**updateCsiforinvesYYYYMM
     * where (CASE_TYPE = ?) AND (REFERENCE_NO = ?) AND (SEND_DATE = ?)
     * @param user 
     * @param yyyymm 
     * @param oldBean CsiforinvesYYYYMMBean 
     * @param newBean CsiforinvesYYYYMMBean 
     * @throws Exception
     */
    public void updateCsiforinvesYYYYMM(UserInfo user,
            String yyyymm,CsiforinvesYYYYMMBean oldBean,
            CsiforinvesYYYYMMBean newBean)
    throws Exception
    {
        // The key is read from oldBean, so a caseType, referenceNo or sendDate changed in newBean
        // is written to the row oldBean came from.
        PrimaryKey key = new PrimaryKey();
        key.addKey("caseType", oldBean.getCaseType());
        key.addKey("referenceNo", oldBean.getReferenceNo());
        key.addKey("sendDate", oldBean.getSendDate());
        // yyyymm must be the same one used to read oldBean, or the key from oldBean is applied
        // under a different yyyymm.
        new CsiforinvesYYYYMMDAO(user, yyyymm).update(oldBean, newBean, key);
    }
    /**
     * ทำการselect Postcomment
     * where POST_COMMENTBean.policy_no=? AND 
     * POST_COMMENTBean.record_date=? and POST_COMMENTBean.sequence_no=?
     * @param user ข้อมูลผู้ทำการ select
     * @param policyNo เลขที่กรมธรรม์
     * @param recordDate วันที่เลขระเบียน
     * @param sequenceNo เลขที่ sequenceNo
     * @return Record ข้อมูลตาราง post_comment
     * @throws Exception
     */
    public Record getPostcommentRecordBySequenceNo(UserInfo user, String policyNo,
            String recordDate, String sequenceNo) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo",policyNo);
        key.addKey("recordDate",recordDate);
        key.addKey("sequenceNo",sequenceNo);
        DAOInterface dao = new PostcommentDAO(user);
        PostcommentBean bean = (PostcommentBean)dao.equal(key);
        // When the lookup gives no bean, null is returned instead of a Record.
        return (bean == null) ? null : PostcommentRecord.getRecord(bean);
    }
     
    /**
     * ทำการ insert ข้อมูลเข้าตาราง POST_COMMENTBean
     * @param user ข้อมูลผู้ทำการ insert
     * @param bean PostcommentBean ข้อมูลตาราง POST_COMMENT
     * @throws Exception
     */
    public void insertPostcomment(UserInfo user, PostcommentBean bean)
    throws Exception{
        new PostcommentDAO(user).insert(bean);
    }
    
    /**
     * ทำการ update ข้อมูลใน ตาราง POST_COMMENTBean
     * @param user ข้อมูลผู้ทำ update
     * @param oldBean PostcommentBean ข้อมูลตาราง POST_COMMENT เก่า 
     * @param newBean PostcommentBean ข้อมูลตาราง POST_COMMENT ที่ต้องการจะ update
     * @throws Exception
     */
    public void updatePostcomment(UserInfo user, PostcommentBean oldBean,
            PostcommentBean newBean)
    throws Exception{
        // The key is read from oldBean, with the same three fields used by
        // getPostcommentRecordBySequenceNo and deletePostcomment.
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", oldBean.getPolicyNo());
        key.addKey("recordDate", oldBean.getRecordDate());
        key.addKey("sequenceNo", oldBean.getSequenceNo());
        DAOInterface dao = new PostcommentDAO(user);
        dao.update(oldBean, newBean, key);
    }
    
    /**
     * ทำการ delete ข้อมูลใน ตาราง POST_COMMENTBean
     * @param user ข้อมูลผู้ทำ delete
     * @param policyNo เลขที่กรมธรรม์
     * @param recordDate วันที่เลขระเบียน
     * @param sequenceNo เลขที่ sequenceNo
     * @throws Exception
     */
    public void deletePostcomment(UserInfo user, String policyNo, String recordDate,
    		String sequenceNo) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo",policyNo);
        key.addKey("recordDate",recordDate);
        key.addKey("sequenceNo",sequenceNo);
        DAOInterface dao = new PostcommentDAO(user);
        // Deletes by the same three fields the Postcomment lookup and update use.
        dao.delete(key);
    }
}
