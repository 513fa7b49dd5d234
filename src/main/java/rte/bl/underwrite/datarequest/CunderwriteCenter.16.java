package rte.bl.underwrite.datarequest;

import layout.bean.cunderwrite.BlacklistcommentBean;
import layout.bean.cunderwrite.BranchblacklistBean;
import layout.bean.cunderwrite.CanceldmpolicyBean;
import layout.bean.cunderwrite.CommentconsultBean;
import layout.bean.cunderwrite.CompanycodeBean;
import layout.bean.cunderwrite.CompanycodeRecord;
import layout.bean.cunderwrite.DebtBean;
import layout.bean.cunderwrite.DmoperationBean;
import layout.bean.cunderwrite.DmrenewpaYYYYBean;
import layout.bean.cunderwrite.DmrenewpaYYYYRecord;
import layout.bean.cunderwrite.DmtsrmovementBean;
import layout.bean.cunderwrite.DmtsrstructBean;
import layout.bean.cunderwrite.DmtsrstructRecord;
import layout.bean.cunderwrite.DmtsrstructYYMMBean;
import layout.bean.cunderwrite.DmtsrstructYYMMRecord;
import layout.bean.cunderwrite.DocumentBean;
import layout.bean.cunderwrite.HospitalblacklistBean;
import layout.bean.cunderwrite.LiferpngBean;
import layout.bean.cunderwrite.PayrecordYYYYMMDDBean;
import layout.bean.cunderwrite.PayrecordYYYYMMDDRecord;
import layout.bean.cunderwrite.PayrecordindYYYYMMDDBean;
import layout.bean.cunderwrite.PayrecordindYYYYMMDDRecord;
import layout.bean.cunderwrite.PfrangeBean;
import layout.bean.cunderwrite.PfrangeRecord;
import layout.bean.cunderwrite.PosttrainerBean;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.PreunderwrtRecord;
import layout.bean.cunderwrite.ProvinceblacklistBean;
import layout.bean.cunderwrite.Region_informbookBean;
import layout.bean.cunderwrite.Region_informdetailBean;
import layout.bean.cunderwrite.Region_signerBean;
import layout.bean.cunderwrite.Region_signerRecord;
import layout.bean.cunderwrite.ReplacedetailBean;
import layout.bean.cunderwrite.ReplaceriderBean;
import layout.bean.cunderwrite.RprangeBean;
import layout.bean.cunderwrite.TakafulrpBean;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.YellowinfoBean;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.BlacklistcommentDAO;
import rte.bl.dataaccess.cunderwrite.BranchblacklistDAO;
import rte.bl.dataaccess.cunderwrite.CanceldmpolicyDAO;
import rte.bl.dataaccess.cunderwrite.CommentconsultDAO;
import rte.bl.dataaccess.cunderwrite.CompanycodeDAO;
import rte.bl.dataaccess.cunderwrite.DebtDAO;
import rte.bl.dataaccess.cunderwrite.DmoperationDAO;
import rte.bl.dataaccess.cunderwrite.DmrenewpaYYYYDAO;
import rte.bl.dataaccess.cunderwrite.DmtsrmovementDAO;
import rte.bl.dataaccess.cunderwrite.DmtsrstructDAO;
import rte.bl.dataaccess.cunderwrite.DmtsrstructYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DocumentDAO;
import rte.bl.dataaccess.cunderwrite.HospitalblacklistDAO;
import rte.bl.dataaccess.cunderwrite.LiferpngDAO;
import rte.bl.dataaccess.cunderwrite.PayrecordYYYYMMDDDAO;
import rte.bl.dataaccess.cunderwrite.PayrecordindYYYYMMDDDAO;
import rte.bl.dataaccess.cunderwrite.PfrangeDAO;
import rte.bl.dataaccess.cunderwrite.PosttrainerDAO;
import rte.bl.dataaccess.cunderwrite.PreunderwrtDAO;
import rte.bl.dataaccess.cunderwrite.ProvinceblacklistDAO;
import rte.bl.dataaccess.cunderwrite.Region_informbookDAO;
import rte.bl.dataaccess.cunderwrite.Region_informdetailDAO;
import rte.bl.dataaccess.cunderwrite.Region_signerDAO;
import rte.bl.dataaccess.cunderwrite.ReplacedetailDAO;
import rte.bl.dataaccess.cunderwrite.ReplaceriderDAO;
import rte.bl.dataaccess.cunderwrite.RprangeDAO;
import rte.bl.dataaccess.cunderwrite.TakafulrpDAO;
import rte.bl.dataaccess.cunderwrite.UbookYYYYDAO;
import rte.bl.dataaccess.cunderwrite.UnwjobprocessDAO;
import rte.bl.dataaccess.cunderwrite.YellowinfoDAO;

/**
 * Data-access helpers for underwriting records: inserts, keyed updates and deletes,
 * and lookups that return beans or record views.
 */
public class CunderwriteCenter {

	/**
	 * Every method builds a new DAO from userInfo for each call, so the class keeps no state
	 * between calls and callers can share one instance.
	 */
	public void insertCommentconsult(UserInfo userInfo, CommentconsultBean bean) throws Exception {
		CommentconsultDAO dao = new CommentconsultDAO(userInfo);
		dao.insert(bean);
	}

	public Region_signerBean getRegion_signerByRegionCodeDocType(UserInfo userInfo, String regionCode,
			String docType) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("regionCode", regionCode);
		key.addKey("docType", docType);

		Region_signerDAO dao = new Region_signerDAO(userInfo);
		return (Region_signerBean)dao.equal(key);
	}

	/**
	 * This delegates to the bean lookup and wraps a hit as a Record. A miss stays null rather than
	 * becoming an empty record.
	 */
	public Record getRegion_signerRecordByRegionCodeDocType(UserInfo userInfo, String regionCode,
			String docType) throws Exception {
		Region_signerBean bean = getRegion_signerByRegionCodeDocType(userInfo, regionCode, docType);

		return (bean != null) ? Region_signerRecord.getRecord(bean) : null;
	}

	/**
	 * reference and companyCode together form the key. Returns null when no row matches.
	 */
	public Record getCompanycodeRecord(UserInfo userInfo, String reference, String companyCode)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("reference", reference);
		key.addKey("companyCode", companyCode);

		CompanycodeDAO dao = new CompanycodeDAO(userInfo);
		CompanycodeBean bean = (CompanycodeBean) dao.equal(key);

		return (bean != null) ? CompanycodeRecord.getRecord(bean) : null;
	}

	/**
	 * The row is located by the reference and companyCode of oldBean, so newBean may carry
	 * different key values and the old row is still found.
	 */
	public void updateCompanycode(UserInfo userInfo, CompanycodeBean oldBean, CompanycodeBean newBean)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("reference", oldBean.getReference());
		key.addKey("companyCode", oldBean.getCompanyCode());

		CompanycodeDAO dao = new CompanycodeDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	public void insertCompanycode(UserInfo userInfo, CompanycodeBean bean) throws Exception {
		CompanycodeDAO dao = new CompanycodeDAO(userInfo);
		dao.insert(bean);
	}

	public void insertPosttrainer(UserInfo userInfo, PosttrainerBean bean) throws Exception {
		PosttrainerDAO dao = new PosttrainerDAO(userInfo);
		dao.insert(bean);
	}

	public void deletePosttrainer(UserInfo userInfo, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);

		PosttrainerDAO dao = new PosttrainerDAO(userInfo);
		dao.delete(key);
	}

	/**
	 * All four fields together form the key, so a delete removes only the row matching
	 * referenceNo, receiveDate, jobNo and seqNo.
	 */
	public void deleteUnwjobprocess(UserInfo userInfo, String referenceNo, String receiveDate,
			String jobNo, String seqNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", referenceNo);
		key.addKey("receiveDate", receiveDate);
		key.addKey("jobNo", jobNo);
		key.addKey("seqNo", seqNo);

		UnwjobprocessDAO dao = new UnwjobprocessDAO(userInfo);
		dao.delete(key);
	}

	/**
	 * The row to change is found by the policyNo of oldBean, and newBean supplies the values
	 * written in its place.
	 */
	public void updatePosttrainer(UserInfo userInfo, PosttrainerBean oldBean, PosttrainerBean newBean)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", oldBean.getPolicyNo());

		DAOInterface dao = new PosttrainerDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	/**
	 * The key is built from tempPolicyNo, bookNo, type and sequence, the same four fields
	 * updateRegion_informdetail uses to find a row.
	 */
	public void deleteRegion_informdetail(UserInfo userInfo, String tempPolicyNo, String bookNo,
			String type, String sequence, String lineNo) throws Exception {

		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		key.addKey("bookNo", bookNo);
		key.addKey("type", type);
		key.addKey("sequence", sequence);

		Region_informdetailDAO dao = new Region_informdetailDAO(userInfo);
		dao.delete(key);
	}

	public void insertRegion_informdetail(UserInfo userInfo, Region_informdetailBean bean)
			throws Exception {
		Region_informdetailDAO dao = new Region_informdetailDAO(userInfo);
		dao.insert(bean);
	}

	public void insertRegion_informbook(UserInfo userInfo, Region_informbookBean bean)
			throws Exception {
		Region_informbookDAO dao = new Region_informbookDAO(userInfo);
		dao.insert(bean);
	}

	/**
	 * All four key fields come from obean, so a row whose tempPolicyNo, bookNo, type or sequence
	 * changes in nbean is still located by its old values.
	 */
	public void updateRegion_informdetail(UserInfo userInfo, Region_informdetailBean obean,
			Region_informdetailBean nbean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNo", obean.getTempPolicyNo());
		key.addKey("bookNo", obean.getBookNo());
		key.addKey("type", obean.getType());
		key.addKey("sequence", obean.getSequence());

		DAOInterface dao = new Region_informdetailDAO(userInfo);
		dao.update(obean, nbean, key);
	}

	/**
	 * The yyyy string goes to the DAO constructor and picks which yearly set of rows is searched,
	 * so the same referenceNo can give different results for different years.
	 */
	public UbookYYYYBean getUbookYYYYByReferenceNo(UserInfo userInfo, String yyyy, String referenceNo)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", referenceNo);
		// Key number 1 is set so that referenceNo alone drives the match. Most other lookups in
		// this class leave the key number unset.
		key.setKeyNumber(1);

		UbookYYYYDAO dao = new UbookYYYYDAO(userInfo, yyyy);
		return (UbookYYYYBean)dao.equal(key);
	}

	public DocumentBean getDocumentByDocumentNo(UserInfo userInfo, String documentNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("documentNo", documentNo);

		DocumentDAO dao = new DocumentDAO(userInfo);
		return (DocumentBean)dao.equal(key);
	}

	public void insertProvinceblacklist(UserInfo userInfo, ProvinceblacklistBean bean)
			throws Exception {
		ProvinceblacklistDAO dao = new ProvinceblacklistDAO(userInfo);
		dao.insert(bean);
	}

	public void insertBranchblacklist(UserInfo userInfo, BranchblacklistBean bean) throws Exception {
		BranchblacklistDAO dao = new BranchblacklistDAO(userInfo);
		dao.insert(bean);
	}

	public void insertBlacklistcomment(UserInfo userInfo, BlacklistcommentBean bean) throws Exception {
		BlacklistcommentDAO dao = new BlacklistcommentDAO(userInfo);
		dao.insert(bean);
	}

	/**
	 * saleCode, sequence, applicationNo and yymm together form the key.
	 */
	public void deleteBlacklistcomment(UserInfo userInfo, String saleCode, String sequence,
			String applicationNo, String yymm) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("saleCode", saleCode);
		key.addKey("sequence", sequence);
		key.addKey("applicationNo", applicationNo);
		key.addKey("yymm", yymm);

		BlacklistcommentDAO dao = new BlacklistcommentDAO(userInfo);
		dao.delete(key);
	}

	public void insertHospitalblacklist(UserInfo userInfo, HospitalblacklistBean bean)
			throws Exception {
		HospitalblacklistDAO dao = new HospitalblacklistDAO(userInfo);
		dao.insert(bean);
	}

	public PreunderwrtBean getPreunderwrtByEmployeeIDApplication(UserInfo userInfo, String employeeID,
			String applicationNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("employeeID", employeeID);
		k.addKey("applicationNo", applicationNo);

		PreunderwrtDAO dao = new PreunderwrtDAO(userInfo);
		return (PreunderwrtBean) dao.equal(k);
	}

	public void insertDept(UserInfo userInfo, DebtBean bean) throws Exception {
		DebtDAO dao = new DebtDAO(userInfo);
		dao.insert(bean);
	}

	public void insertReplacerider(UserInfo userInfo, ReplaceriderBean bean) throws Exception {
		ReplaceriderDAO dao = new ReplaceriderDAO(userInfo);
		dao.insert(bean);
	}

	public void insertReplacedetail(UserInfo userInfo, ReplacedetailBean bean) throws Exception {
		ReplacedetailDAO dao = new ReplacedetailDAO(userInfo);
		dao.insert(bean);
	}

	public void deleteHospitalblacklist(UserInfo userInfo, String doctorName) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("doctorName", doctorName);

		HospitalblacklistDAO dao = new HospitalblacklistDAO(userInfo);
		dao.delete(key);
	}

	public void deleteProvinceblacklist(UserInfo userInfo, String provinceName) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("provinceName", provinceName);

		ProvinceblacklistDAO dao = new ProvinceblacklistDAO(userInfo);
		dao.delete(key);
	}

	public void deleteBranchblacklist(UserInfo userInfo, String branchCode) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("branchCode", branchCode);

		BranchblacklistDAO dao = new BranchblacklistDAO(userInfo);
		dao.delete(key);
	}

	/**
	 * This uses the same two-field key as getPreunderwrtByEmployeeIDApplication, so both
	 * employeeID and applicationNo are required even though the name mentions only the
	 * application.
	 */
	public Record getPreunderwrtRecordByApplicationNo(UserInfo userInfo, String employeeID,
			String applicationNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("employeeID", employeeID);
		k.addKey("applicationNo", applicationNo);

		DAOInterface dao = new PreunderwrtDAO(userInfo);
		PreunderwrtBean bean = (PreunderwrtBean) dao.equal(k);

		return (bean == null) ? null : PreunderwrtRecord.getRecord(bean);
	}

	/**
	 * policyNo and payPeriod form the key. yyyymmdd goes to the DAO, so a later
	 * updatePayrecordYYYYMMDD must pass the same date string to reach the same row. Returns null
	 * when nothing matches.
	 */
	public Record getPayrecordYYYYMMDDRecordByPolicyNo(UserInfo userInfo, String yyyymmdd,
			String policyNo, String payPeriod) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("payPeriod", payPeriod);

		DAOInterface dao = new PayrecordYYYYMMDDDAO(userInfo, yyyymmdd);
		PayrecordYYYYMMDDBean bean = (PayrecordYYYYMMDDBean)dao.equal(key);

		return (bean != null) ? PayrecordYYYYMMDDRecord.getRecord(bean) : null;
	}

	/**
	 * This uses the same key shape as getPayrecordYYYYMMDDRecordByPolicyNo but reads through
	 * PayrecordindYYYYMMDDDAO. Returns null when nothing matches.
	 */
	public Record getPayrecordindYYYYMMDDRecordByPolicyNo(UserInfo userInfo,
			String yyyymmdd, String policyNo, String payPeriod) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("payPeriod", payPeriod);

		DAOInterface dao = new PayrecordindYYYYMMDDDAO(userInfo, yyyymmdd);
		PayrecordindYYYYMMDDBean bean = (PayrecordindYYYYMMDDBean)dao.equal(key);

		return (bean != null) ? PayrecordindYYYYMMDDRecord.getRecord(bean) : null;
	}

	/**
	 * yyyymmdd selects the set the bean is written into, and a read must use the same value to
	 * find it again.
	 */
	public void insertPayrecordYYYYMMDD(UserInfo userInfo, String yyyymmdd, PayrecordYYYYMMDDBean bean)
			throws Exception {
		DAOInterface dao = new PayrecordYYYYMMDDDAO(userInfo, yyyymmdd);
		dao.insert(bean);
	}

	public void insertPayrecordindYYYYMMDD(UserInfo userInfo, String yyyymmdd,
			PayrecordindYYYYMMDDBean bean) throws Exception {
		DAOInterface dao = new PayrecordindYYYYMMDDDAO(userInfo, yyyymmdd);
		dao.insert(bean);
	}

	/**
	 * The row is located by the policyNo and payPeriod of obean, within the set chosen by
	 * yyyymmdd.
	 */
	public void updatePayrecordYYYYMMDD(UserInfo userInfo, String yyyymmdd,
			PayrecordYYYYMMDDBean obean, PayrecordYYYYMMDDBean nbean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", obean.getPolicyNo());
		key.addKey("payPeriod", obean.getPayPeriod());

		DAOInterface dao = new PayrecordYYYYMMDDDAO(userInfo, yyyymmdd);
		dao.update(obean, nbean, key);
	}

	public YellowinfoBean getYellowinfoByHealthCode(UserInfo userInfo, String healthCode)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("healthCode", healthCode);
		// As in getUbookYYYYByReferenceNo, key number 1 is chosen so that healthCode alone is
		// matched.
		k.setKeyNumber(1);

		YellowinfoDAO dao = new YellowinfoDAO(userInfo);
		return (YellowinfoBean) dao.equal(k);
	}

	/**
	 * flag is the whole key. Returns null when no row has it.
	 */
	public Record getPfrangeRecordByFlag(UserInfo userInfo, String flag) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("flag", flag);

		DAOInterface dao = new PfrangeDAO(userInfo);
		PfrangeBean bean = (PfrangeBean)dao.equal(key);

		return (bean != null) ? PfrangeRecord.getRecord(bean) : null;
	}

	/**
	 * The row is found by the flag of obean.
	 */
	public void updatePfrange(UserInfo userInfo, PfrangeBean obean, PfrangeBean nbean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("flag", obean.getFlag());

		DAOInterface dao = new PfrangeDAO(userInfo);
		dao.update(obean, nbean, key);
	}

	/**
	 * Returns null when the yyyy set holds no row for policyNo.
	 */
	public Record getDmrenewpaYYYYRecordByPolicyNo(UserInfo userInfo, String yyyy, String policyNo)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);

		DAOInterface dao = new DmrenewpaYYYYDAO(userInfo, yyyy);
		DmrenewpaYYYYBean bean = (DmrenewpaYYYYBean)dao.equal(key);

		return (bean == null) ? null : DmrenewpaYYYYRecord.getRecord(bean);
	}

	public void insertDmrenewpaYYYY(UserInfo userInfo, String yyyy, DmrenewpaYYYYBean bean) throws Exception {
		DAOInterface dao = new DmrenewpaYYYYDAO(userInfo, yyyy);
		dao.insert(bean);
	}

	/**
	 * yyyy must match the value used when the row was inserted or read. Otherwise the policyNo of
	 * oldBean is looked up in a different set.
	 */
	public void updateDmrenewpaYYYY(UserInfo userInfo, String yyyy, DmrenewpaYYYYBean oldBean,
			DmrenewpaYYYYBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", oldBean.getPolicyNo());

		DAOInterface dao = new DmrenewpaYYYYDAO(userInfo, yyyy);
		dao.update(oldBean, newBean, key);
	}

	/**
	 * The row is keyed by the policyNo of oldBean. The DAO is created before the key, but neither
	 * step depends on the other.
	 */
	public void updateCanceldmpolicy(UserInfo userInfo, CanceldmpolicyBean oldBean, CanceldmpolicyBean newBean)
			throws Exception {
		DAOInterface dao = new CanceldmpolicyDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", oldBean.getPolicyNo());

		dao.update(oldBean, newBean, k);
	}

	public void insertDmoperation(UserInfo userInfo, DmoperationBean bean) throws Exception {
		DAOInterface dao = new DmoperationDAO(userInfo);
		dao.insert(bean);
	}

	/**
	 * channelCode and opCode together form the key.
	 */
	public void deleteDmoperation(UserInfo userInfo, String channelCode, String opCode) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("channelCode", channelCode);
		key.addKey("opCode", opCode);

		DAOInterface dao = new DmoperationDAO(userInfo);
		dao.delete(key);
	}

	public void insertDmtsrmovement(UserInfo userInfo, DmtsrmovementBean bean) throws Exception {
		DAOInterface dao = new DmtsrmovementDAO(userInfo);
		dao.insert(bean);
	}

	/**
	 * idNo, statusDate and seq together form the key.
	 */
	public void deleteDmtsrmovement(UserInfo userInfo, String idNo, String statusDate, String seq)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("idNo", idNo);
		key.addKey("statusDate", statusDate);
		key.addKey("seq", seq);

		DAOInterface dao = new DmtsrmovementDAO(userInfo);
		dao.delete(key);
	}

	public DmtsrstructBean getDmtsrstructByAgentCode(UserInfo userInfo, String agentCode) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("agentCode", agentCode);

		DAOInterface dao = new DmtsrstructDAO(userInfo);
		DmtsrstructBean bean = (DmtsrstructBean)dao.equal(key);

		return bean;
	}

	/**
	 * A null bean from getDmtsrstructByAgentCode gives a null Record.
	 */
	public Record getDmtsrstructRecordByAgentCode(UserInfo userInfo, String agentCode) throws Exception {
		DmtsrstructBean bean = getDmtsrstructByAgentCode(userInfo, agentCode);

		return (bean != null) ? DmtsrstructRecord.getRecord(bean) : null;
	}

	/**
	 * The row is found by the agentCode of oldBean.
	 */
	public void updateDmtsrstruct(UserInfo userInfo, DmtsrstructBean oldBean, DmtsrstructBean newBean)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("agentCode", oldBean.getAgentCode());

		DAOInterface dao = new DmtsrstructDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	public void insertDmtsrstruct(UserInfo userInfo, DmtsrstructBean bean) throws Exception {
		DAOInterface dao = new DmtsrstructDAO(userInfo);
		dao.insert(bean);
	}

	/**
	 * yymm goes to the DAO constructor, so the same agentCode can return a different bean, or
	 * null, for each yymm.
	 */
	public DmtsrstructYYMMBean getDmtsrstructYYMMByAgentCode(UserInfo userInfo, String yymm,
			String agentCode) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("agentCode", agentCode);

		DAOInterface dao = new DmtsrstructYYMMDAO(userInfo, yymm);
		DmtsrstructYYMMBean bean = (DmtsrstructYYMMBean)dao.equal(key);

		return bean;
	}

	/**
	 * A null bean for the given yymm and agentCode gives a null Record.
	 */
	public Record getDmtsrstructYYMMRecordByAgentCode(UserInfo userInfo, String yymm, String agentCode)
			throws Exception {
		DmtsrstructYYMMBean bean = getDmtsrstructYYMMByAgentCode(userInfo, yymm, agentCode);

		return (bean != null) ? DmtsrstructYYMMRecord.getRecord(bean) : null;
	}

	/**
	 * The row is located by the agentCode of oldBean within the yymm set. That yymm must be the
	 * one used to read oldBean.
	 */
	public void updateDmtsrstructYYMM(UserInfo userInfo, String yymm, DmtsrstructYYMMBean oldBean,
			DmtsrstructYYMMBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("agentCode", oldBean.getAgentCode());

		DAOInterface dao = new DmtsrstructYYMMDAO(userInfo, yymm);
		dao.update(oldBean, newBean, key);
	}

	/**
	 * The key goes to getRunning rather than equal, and whatever bean the DAO returns for
	 * portBranch and useFlag is passed back unchanged.
	 */
	public TakafulrpBean getTakafulrpRunning(UserInfo userInfo, String portBranch, String useFlag)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("portBranch", portBranch);
		key.addKey("useFlag", useFlag);

		TakafulrpDAO dao = new TakafulrpDAO(userInfo);
		return dao.getRunning(key);
	}

	/**
	 * This mirrors getTakafulrpRunning, with LiferpngDAO and the same portBranch and useFlag key.
	 */
	public LiferpngBean getLiferpngRunning(UserInfo userInfo, String portBranch, String useFlag)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("portBranch", portBranch);
		key.addKey("useFlag", useFlag);

		LiferpngDAO dao = new LiferpngDAO(userInfo);
		return dao.getRunning(key);
	}

	public void insertLiferpng(UserInfo userInfo, LiferpngBean bean) throws Exception {
		DAOInterface dao = new LiferpngDAO(userInfo);
		dao.insert(bean);
	}

	public void insertRprange(UserInfo userInfo, RprangeBean bean) throws Exception {
		DAOInterface dao = new RprangeDAO(userInfo);
		dao.insert(bean);
	}
}
