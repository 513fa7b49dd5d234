package rte.bl.underwrite.datarequest;

import layout.bean.cunderwrite.BookdetailYYYYBean;
import layout.bean.cunderwrite.BookdetailYYYYRecord;
import layout.bean.cunderwrite.CommentYYMMBean;
import layout.bean.cunderwrite.DmaccreturnYYMMBean;
import layout.bean.cunderwrite.DmaddressYYMMBean;
import layout.bean.cunderwrite.DmaddressYYMMRecord;
import layout.bean.cunderwrite.DmapplicationYYMMBean;
import layout.bean.cunderwrite.DmdeliverYYMMBean;
import layout.bean.cunderwrite.DmdeliverYYMMRecord;
import layout.bean.cunderwrite.DmguardianYYMMBean;
import layout.bean.cunderwrite.DmguardianYYMMRecord;
import layout.bean.cunderwrite.DmnbpaymentYYMMBean;
import layout.bean.cunderwrite.DmpayerYYMMBean;
import layout.bean.cunderwrite.DmpayerYYMMRecord;
import layout.bean.cunderwrite.DmphoneYYMMBean;
import layout.bean.cunderwrite.DmphoneYYMMRecord;
import layout.bean.cunderwrite.DmsalenameBean;
import layout.bean.cunderwrite.DmsalenameRecord;
import layout.bean.cunderwrite.DmspouseYYMMBean;
import layout.bean.cunderwrite.DmspouseYYMMRecord;
import layout.bean.cunderwrite.EmailYYMMBean;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.HeadnameBean;
import layout.bean.cunderwrite.HeadnameRecord;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.OicrprangeBean;
import layout.bean.cunderwrite.PayerYYMMBean;
import layout.bean.cunderwrite.Region_informbookBean;
import layout.bean.cunderwrite.Region_informbookRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.BookdetailYYYYDAO;
import rte.bl.dataaccess.cunderwrite.CommentYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmaccreturnYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmaddressYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmapplicationYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmbeneficiaryYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmdeliverYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmemailYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmguardianYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmmedicalYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmnbpaymentYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmpayerYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmphoneYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmriderYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmrnpaymentYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmsalenameDAO;
import rte.bl.dataaccess.cunderwrite.DmspouseYYMMDAO;
import rte.bl.dataaccess.cunderwrite.EmailYYMMDAO;
import rte.bl.dataaccess.cunderwrite.EmployeeDAO;
import rte.bl.dataaccess.cunderwrite.HeadnameDAO;
import rte.bl.dataaccess.cunderwrite.JobYYMMDAO;
import rte.bl.dataaccess.cunderwrite.OicrprangeDAO;
import rte.bl.dataaccess.cunderwrite.PayerYYMMDAO;
import rte.bl.dataaccess.cunderwrite.Region_informbookDAO;

/**
 * Stateless facade over the cunderwrite DAOs. Each method builds a new DAO from the caller's
 * UserInfo, and from the period string where the table takes one, so no DAO or connection state is
 * kept between calls. Methods named ...Record return the Record form of the bean, or null when the
 * lookup finds no row.
 */
public class CunderwriteCenter {
    
    public DmaddressYYMMBean getDmaddressYYMMByAddressType(UserInfo userinfo, String yymm, String applicationNo, String addressType)
        throws Exception {
        
        DmaddressYYMMBean bean = null;
        // The yymm value is given to the DAO constructor rather than added to the key. Reads,
        // inserts, updates and deletes for one row must therefore all pass the same yymm.
        DmaddressYYMMDAO dao = new DmaddressYYMMDAO(userinfo, yymm);
        PrimaryKey key = new PrimaryKey();
        key.addKey("applicationNo", applicationNo);
        key.addKey("addressType", addressType);
        bean = (DmaddressYYMMBean) dao.equal(key);
        return bean;
    }
    
    /**
     * Wraps the bean lookup and converts only when a row was found. A missing row gives null
     * rather than an empty Record.
     */
    public Record getDmaddressYYMMRecordByAddressType(UserInfo userInfo, String yymm, String applicationNo, String addressType)
        throws Exception {
        
        DmaddressYYMMBean bean = getDmaddressYYMMByAddressType(userInfo, yymm, applicationNo, addressType);
        if (bean == null) {
            return null;
        } else {
            return DmaddressYYMMRecord.getRecord(bean);
        }
    }
    
    /**
     * The DAO is built from the user only. This table has no period argument, unlike the YYMM
     * tables.
     */
    public DmsalenameBean getDmsalenameByagent(UserInfo userinfo, String agent) throws Exception {
        DmsalenameDAO dao = new DmsalenameDAO(userinfo);
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("agent", agent);
        DmsalenameBean bean = (DmsalenameBean) dao.equal(pk);
        return bean;
    }
    
    /**
     * The parameter named page is passed straight through as the agent value, so callers must
     * supply an agent code here.
     */
    public Record getDmsalenameRecordByAgent(UserInfo userInfo, String page)
        throws Exception {
        DmsalenameBean bean = getDmsalenameByagent(userInfo, page);
        if (bean != null) {
            return DmsalenameRecord.getRecord(bean);
        } else {
            return null;
        }
    }
    
    public DmsalenameBean getDmsalenameByIdNo(UserInfo userinfo, String idNo) throws Exception {
        DmsalenameDAO dao = new DmsalenameDAO(userinfo);
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("idNo", idNo);
        // Unlike the other Dmsalename methods, which key on "agent", this lookup keys on "idNo",
        // so the key number is set explicitly before the lookup. Keep the field name and key
        // number together if either changes.
        pk.setKeyNumber(4);
        DmsalenameBean bean = (DmsalenameBean) dao.equal(pk);
        return bean;
    }
    
    public Record getDmsalenameRecordByIdNo(UserInfo userInfo, String idNo)
        throws Exception {
        DmsalenameBean bean = getDmsalenameByIdNo(userInfo, idNo);
        if (bean == null) {
            return null;
        } else {
            return DmsalenameRecord.getRecord(bean);
        }
    }
    
    public void insertDmsalename(UserInfo userinfo, DmsalenameBean bean) throws Exception {
        DAOInterface dao = new DmsalenameDAO(userinfo);
        dao.insert(bean);
    }
    
    /**
     * The row is located by the agent taken from oldBean, not newBean. A newBean with a different
     * agent is written over the row that oldBean identifies, and oldBean must carry the agent the
     * row currently has.
     */
    public void updateDmsalename(UserInfo userinfo, DmsalenameBean oldBean,
                                 DmsalenameBean newBean) throws Exception {
                                    
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("agent", oldBean.getAgent());
        DAOInterface dao = new DmsalenameDAO(userinfo);
        dao.update(oldBean, newBean, pk);
    }
    
    /**
     * Deletes the sales-name row for the given agent. The key field matches the one used by
     * getDmsalenameByagent and updateDmsalename.
     */
    public void deleteDmsalename(UserInfo userinfo, String agent)throws Exception {
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("agent", agent);
        DAOInterface dao = new DmsalenameDAO(userinfo);
        dao.delete(pk);                                       
    }
    
    /**
     * The addType argument is stored under the key field "addressType". All four parts are
     * required to match a single email row.
     */
    public EmailYYMMBean getEmailYYMMByEmailSeq(UserInfo userinfo, String yymm, String applicationNo, String addType, String sequence, String emailSeq)
        throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        // The key field name differs from the parameter name. The DAO sees "addressType".
        k.addKey("addressType", addType);
        k.addKey("sequence", sequence);
        k.addKey("emailSeq", emailSeq);
        EmailYYMMBean bean = null;
        EmailYYMMDAO dao = new EmailYYMMDAO(userinfo, yymm);
        bean = (EmailYYMMBean) dao.equal(k);
        return bean;
    }    
    
    /**
     * Returns the next sequence from the bean that getRunning returns. No key is involved, so
     * every caller reads from the same source.
     */
    public String getOicrprangeRunning(UserInfo userInfo) throws Exception {
    
        OicrprangeDAO dao = new OicrprangeDAO(userInfo);
        OicrprangeBean bean = (OicrprangeBean) dao.getRunning();
        return bean.getNextSequence();
    }
        
    /**
     * Employee rows have no period, and employeeNo is the whole key.
     */
    public EmployeeBean getEmployeeByEmployeeNo(UserInfo userInfo, String employeeNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("employeeNo", employeeNo);
        EmployeeDAO dao = new EmployeeDAO(userInfo);
        EmployeeBean bean = (EmployeeBean) dao.equal(k);
        return bean;
    }
    
    /**
     * Comment rows are addressed down to the line: applicationNo, then seqNo, then lineNo.
     */
    public CommentYYMMBean getCommentYYMMByApplicationNoSeqNoLineNo(UserInfo userinfo
            , String yymm, String applicationNo, String seqNo, String lineNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("applicationNo", applicationNo);
        key.addKey("seqNo", seqNo);
        key.addKey("lineNo", lineNo);
        CommentYYMMDAO dao = new CommentYYMMDAO(userinfo, yymm);
        CommentYYMMBean bean = (CommentYYMMBean) dao.equal(key);
        return bean;
    }
    
    public void insertCommentYYMM(UserInfo userinfo, String yymm, CommentYYMMBean bean) throws Exception {
        CommentYYMMDAO dao = new CommentYYMMDAO(userinfo, yymm);
        dao.insert(bean);
    }
    
    /**
     * All three key parts are needed. Omitting lineNo would not identify a single comment line.
     */
    public void deleteCommentYYMM(UserInfo userinfo, String yymm, String applicationNo, String seqNo, String lineNo) throws Exception {
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("applicationNo", applicationNo);
        pk.addKey("seqNo", seqNo);
        pk.addKey("lineNo", lineNo);
        DAOInterface dao = new CommentYYMMDAO(userinfo, yymm);
        dao.delete(pk);                                       
    }
    
    /**
     * Job rows are keyed by applicationNo and seqNo within the yymm period.
     */
    public JobYYMMBean getJobYYMMByApplicationNoSeqNo(UserInfo userinfo, String yymm, String applicationNo, String seqNo) throws Exception {
        JobYYMMDAO dao = new JobYYMMDAO(userinfo, yymm);
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("applicationNo", applicationNo);
        pk.addKey("seqNo", seqNo);
        JobYYMMBean bean = (JobYYMMBean) dao.equal(pk);
        return bean;
    }
    
    // select
    public PayerYYMMBean getPayerYYMMBySequence(UserInfo userinfo, String yymm, String applicationNo, String sequence)
        throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("sequence", sequence);
        PayerYYMMBean bean = null;
        PayerYYMMDAO dao = new PayerYYMMDAO(userinfo, yymm);
        bean = (PayerYYMMBean) dao.equal(k);
        return bean;
    }
    
    // insert
    public void insertPayerYYMM(UserInfo userinfo, String yymm, PayerYYMMBean bean) throws Exception {
        PayerYYMMDAO dao = new PayerYYMMDAO(userinfo, yymm);
        dao.insert(bean);
    }
    
    // update
    public void updatePayerYYMM(UserInfo userinfo, String yymm, PayerYYMMBean oldbean, PayerYYMMBean newbean) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", oldbean.getApplicationNo());
        k.addKey("sequence", oldbean.getSequence());
        PayerYYMMDAO dao = new PayerYYMMDAO(userinfo, yymm);
        dao.update(oldbean, newbean, k);
    }
    
    // delete
    public void deletePayerYYMM(UserInfo userinfo, String yymm, String applicationNo, String sequence) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("sequence", sequence);
        PayerYYMMDAO dao = new PayerYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    // select
    public BookdetailYYYYBean getBookdetailYYYYBySequence(UserInfo userinfo, String yyyy, String bookNo, String messageType, String sequence) 
        throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("bookNo", bookNo);
        k.addKey("messageType", messageType);
        k.addKey("sequence", sequence);
        BookdetailYYYYBean bean = null;
        BookdetailYYYYDAO dao = new BookdetailYYYYDAO(userinfo, yyyy);
        bean = (BookdetailYYYYBean) dao.equal(k);
        return bean;
    }
    
    public Record getBookdetailYYYYRecordBySequence(UserInfo userinfo, String yyyy, String bookNo, String messageType, String sequence) 
        throws Exception {
        BookdetailYYYYBean bean = getBookdetailYYYYBySequence(userinfo, yyyy, bookNo, messageType, sequence);
        if (bean == null) {
            return null;
        } else {
            return BookdetailYYYYRecord.getRecord(bean);
        }
    }
    
    // insert
    public void insertBookdetailYYYY(UserInfo userinfo, String yyyy, BookdetailYYYYBean bean) throws Exception {
        BookdetailYYYYDAO dao = new BookdetailYYYYDAO(userinfo, yyyy);
        dao.insert(bean);
    }
    
    // delete
    public void deleteBookdetailYYYY(UserInfo userinfo, String yyyy, String bookNo, String messageType, String sequence) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("bookNo", bookNo);
        k.addKey("messageType", messageType);
        k.addKey("sequence", sequence);
        BookdetailYYYYDAO dao = new BookdetailYYYYDAO(userinfo, yyyy);
        dao.delete(k);
    }
    
    /**
     * Branch codes are looked up without any period, so the same row is returned for every yymm.
     */
    public HeadnameBean getHeadnameByBranchCode(UserInfo userinfo, String branchCode) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("branchCode", branchCode);
        HeadnameBean bean = null;
        HeadnameDAO dao = new HeadnameDAO(userinfo);
        bean = (HeadnameBean) dao.equal(k);
        return bean;
    }
    
    public Record getHeadnameRecordByBranchCode(UserInfo userInfo, String branchCode) throws Exception {
        HeadnameBean bean = getHeadnameByBranchCode(userInfo, branchCode);
        if(bean == null) {
            return null;
        } else {
            return HeadnameRecord.getRecord(bean);
        }
    }
    
    /**
     * Here yyyy is a key field of the row, not a DAO constructor argument as it is for
     * BookdetailYYYY. The DAO is built from the user only, and the year is matched like any other
     * column.
     */
    public Region_informbookBean getRegion_informbookByRegionCodeYYYYBookNo(UserInfo userinfo, String regionCode, String yyyy, String bookNo)
        throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("regionCode", regionCode);
        k.addKey("yyyy", yyyy);
        k.addKey("bookNo", bookNo);
        Region_informbookBean bean = null;
        Region_informbookDAO dao = new Region_informbookDAO(userinfo);
        bean = (Region_informbookBean) dao.equal(k);
        return bean;
    }
    
    public Record getRegion_informbookRecordByRegionCodeYYYYBookNo(UserInfo userInfo, String regionCode, String yyyy, String bookNo)
        throws Exception {
        Region_informbookBean bean = getRegion_informbookByRegionCodeYYYYBookNo(userInfo, regionCode, yyyy, bookNo);
        if (bean == null) {
            return null;
        } else {
            return Region_informbookRecord.getRecord(bean);
        }
    }
    
    /**
     * The key is built from oldBean's regionCode, yyyy and bookNo, so the row is found by its
     * current values even when newBean changes them.
     */
    public void updateRegion_informbook(UserInfo userinfo, Region_informbookBean oldBean,
                                 Region_informbookBean newBean) throws Exception {
                                    
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("regionCode", oldBean.getRegionCode());
        pk.addKey("yyyy", oldBean.getYyyy());
        pk.addKey("bookNo", oldBean.getBookNo());
        DAOInterface dao = new Region_informbookDAO(userinfo);
        dao.update(oldBean, newBean, pk);
    }
    
    public DmspouseYYMMBean getDmspouseYYMMByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        // Keyed on applicationNo alone, so this returns the single row that equal finds for the
        // application.
        DmspouseYYMMBean bean = (DmspouseYYMMBean) new DmspouseYYMMDAO(userInfo, yymm).equal(k);
        return bean;
    }

    public Record getDmspouseYYMMRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {
        // The cast repeats the declared return type of the called method and has no runtime
        // effect.
        DmspouseYYMMBean bean = (DmspouseYYMMBean) getDmspouseYYMMByApplicationNo(userInfo, yymm, applicationNo);
        if (bean == null) {
            return null;
        } else {
            return DmspouseYYMMRecord.getRecord(bean);
        }
    }
    
    public DmpayerYYMMBean getDmpayerYYMMByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        DmpayerYYMMBean bean = (DmpayerYYMMBean) new DmpayerYYMMDAO(userInfo, yymm).equal(k);
        return bean;
    }

    public Record getDmpayerYYMMRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {
        DmpayerYYMMBean bean = (DmpayerYYMMBean) getDmpayerYYMMByApplicationNo(userInfo, yymm, applicationNo);
        if (bean == null) {
            return null;
        } else {
            return DmpayerYYMMRecord.getRecord(bean);
        }
    }
    
    public DmaccreturnYYMMBean getDmaccreturnYYMMByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        DmaccreturnYYMMBean bean = (DmaccreturnYYMMBean) new DmaccreturnYYMMDAO(userInfo, yymm).equal(k);
        return bean;
    }

    /**
     * Despite the name, this returns the Record form directly, and there is no bean-returning
     * variant. It returns null when no guardian row exists for the application.
     */
    public Record getDmguardianYYMMByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        DmguardianYYMMBean bean = (DmguardianYYMMBean) new DmguardianYYMMDAO(userInfo, yymm).equal(k);
        if (bean == null) {
            return null;
        } else {
            return DmguardianYYMMRecord.getRecord(bean);
        }
    }
    
    /**
     * The lookup uses channelCode and appRefNo only. No applicationNo is involved despite the
     * method name.
     */
    public DmnbpaymentYYMMBean getDmnbpaymentYYMMByApplicationNo(UserInfo userInfo, String yymm, String channelCode, String appRefNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("channelCode", channelCode);
        k.addKey("appRefNo", appRefNo);
        DmnbpaymentYYMMBean bean = (DmnbpaymentYYMMBean) new DmnbpaymentYYMMDAO(userInfo, yymm).equal(k);
        return bean;
    }
    
    /**
     * Deletes by the same two-part key used for the lookup above, so both values must match the
     * stored row.
     */
    public void deleteDmnbpaymentYYMM(UserInfo userinfo, String yymm, String channelCode, String appRefNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("channelCode", channelCode);
        k.addKey("appRefNo", appRefNo);
        DAOInterface dao = new DmnbpaymentYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    public DmapplicationYYMMBean getDmapplicationYYMMByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        DmapplicationYYMMBean bean = (DmapplicationYYMMBean) new DmapplicationYYMMDAO(userInfo, yymm).equal(k);
        return bean;
    }
    
    /**
     * The three-part key matches the one used by deleteDmphoneYYMM, so a row found here can be
     * removed with the same arguments.
     */
    public DmphoneYYMMBean getDmphoneYYMMByApplicationNo(UserInfo userInfo, String yymm, String applicationNo, String type, String sequence)
        throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("type", type);
        k.addKey("sequence", sequence);
        DmphoneYYMMBean bean = (DmphoneYYMMBean) new DmphoneYYMMDAO(userInfo, yymm).equal(k);
        return bean;
    }
    
    public Record getDmphoneYYMMRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo, String type, String sequence)
        throws Exception {
        DmphoneYYMMBean bean = getDmphoneYYMMByApplicationNo(userInfo, yymm, applicationNo, type, sequence);
        if (bean == null) {
            return null;
        } else {
            return DmphoneYYMMRecord.getRecord(bean);
        }
    }
    
    /**
     * Removes the application row by applicationNo only. Rows in the other Dm... tables for the
     * same application are not touched by this call and have their own delete methods.
     */
    public void deleteDmapplicationYYMM(UserInfo userinfo, String yymm, String applicationNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        DAOInterface dao = new DmapplicationYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    /**
     * applicationNo and addressType together identify one address row, the same pair used by the
     * address lookups above.
     */
    public void deleteDmaddressYYMM(UserInfo userinfo, String yymm, String applicationNo, String addressType) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("addressType", addressType);
        DAOInterface dao = new DmaddressYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    public void deleteDmphoneYYMM(UserInfo userinfo, String yymm, String applicationNo, String type, String sequence) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("type", type);
        k.addKey("sequence", sequence);
        DAOInterface dao = new DmphoneYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    /**
     * Beneficiary rows are keyed by applicationNo and sequence, so each one is deleted separately.
     */
    public void deleteDmbeneficiaryYYMM(UserInfo userinfo, String yymm, String applicationNo, String sequence) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("sequence", sequence);
        DAOInterface dao = new DmbeneficiaryYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    /**
     * Medical rows need applicationNo, choice and seqNo together to identify one row.
     */
    public void deleteDmmedicalYYMM(UserInfo userinfo, String yymm, String applicationNo, String choice, String seqNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("choice", choice);
        k.addKey("seqNo", seqNo);
        DAOInterface dao = new DmmedicalYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    /**
     * Rider rows are keyed by applicationNo and riderType.
     */
    public void deleteDmriderYYMM(UserInfo userinfo, String yymm, String applicationNo, String riderType) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("riderType", riderType);
        DAOInterface dao = new DmriderYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    /**
     * Unlike EmailYYMM, which also needs addressType and emailSeq, this table is keyed by
     * applicationNo and sequence only.
     */
    public void deleteDmemailYYMM(UserInfo userinfo, String yymm, String applicationNo, String sequence) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("sequence", sequence);
        DAOInterface dao = new DmemailYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    /**
     * Deletes by applicationNo only. This matches the single-field lookup in
     * getDmpayerYYMMByApplicationNo.
     */
    public void deleteDmpayerYYMM(UserInfo userinfo, String yymm, String applicationNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        DAOInterface dao = new DmpayerYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    public void deleteDmrnpaymentYYMM(UserInfo userinfo, String yymm, String applicationNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        DAOInterface dao = new DmrnpaymentYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    public void deleteDmaccreturnYYMM(UserInfo userinfo, String yymm, String applicationNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        DAOInterface dao = new DmaccreturnYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    /** insert */
    public void insertDmdeliverYYMM(UserInfo userinfo, String yymm, DmdeliverYYMMBean bean) throws Exception {
        DAOInterface dao = new DmdeliverYYMMDAO(userinfo, yymm);
        dao.insert(bean);
    }
    
    /** update */
    public void updateDmdeliverYYMM(UserInfo userinfo, String yymm, DmdeliverYYMMBean obean, DmdeliverYYMMBean nbean) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", obean.getApplicationNo());
        k.addKey("type", obean.getType());
        k.addKey("seqNo", obean.getSeqNo());
        DAOInterface dao = new DmdeliverYYMMDAO(userinfo, yymm);
        dao.update(obean, nbean, k);
    }
    
    /** delete */
    public void deleteDmdeliverYYMM(UserInfo userinfo, String yymm, String applicationNo, String type, String seqNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("type", type);
        k.addKey("seqNo", seqNo);
        DAOInterface dao = new DmdeliverYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    /**
     * Builds its own key and DAO instead of going through a bean getter. Keep the three key fields
     * in line with updateDmdeliverYYMM and deleteDmdeliverYYMM.
     */
    public Record getDmdeliverYYMMRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo, String type, String seqNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("type", type);
        k.addKey("seqNo", seqNo);
        DAOInterface dao = new DmdeliverYYMMDAO(userInfo, yymm);
        DmdeliverYYMMBean bean = (DmdeliverYYMMBean) dao.equal(k);
        if ( bean == null ) {
            return null;
        } else {
            return DmdeliverYYMMRecord.getRecord(bean);
        }
    }
    
}
