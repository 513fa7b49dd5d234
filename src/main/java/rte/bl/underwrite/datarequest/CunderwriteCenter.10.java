package rte.bl.underwrite.datarequest;
import layout.bean.cunderwrite.AppbookYYMMBean;
import layout.bean.cunderwrite.AppbookYYMMRecord;
import layout.bean.cunderwrite.AppbookdetailYYMMBean;
import layout.bean.cunderwrite.AppbookdetailYYMMRecord;
import layout.bean.cunderwrite.AppinformhealthYYMMBean;
import layout.bean.cunderwrite.AppinformhealthYYMMRecord;
import layout.bean.cunderwrite.AppothertextYYMMBean;
import layout.bean.cunderwrite.AppothertextYYMMRecord;
import layout.bean.cunderwrite.AppxdetailYYMMBean;
import layout.bean.cunderwrite.AppxdetailYYMMRecord;
import layout.bean.cunderwrite.CancelnewpolicyBean;
import layout.bean.cunderwrite.CancelnewpolicyRecord;
import layout.bean.cunderwrite.CancelrefuseBean;
import layout.bean.cunderwrite.ConfuseIDYYMMBean;
import layout.bean.cunderwrite.ConfuseIDYYMMRecord;
import layout.bean.cunderwrite.DistributorBean;
import layout.bean.cunderwrite.DistributorRecord;
import layout.bean.cunderwrite.DmcounterservicedailyBean;
import layout.bean.cunderwrite.DmcreditcardBean;
import layout.bean.cunderwrite.DmcreditcardRecord;
import layout.bean.cunderwrite.DmlistnameYYYYBean;
import layout.bean.cunderwrite.FamilypolicyYYMMBean;
import layout.bean.cunderwrite.FamilypolicyYYMMRecord;
import layout.bean.cunderwrite.FreelookBean;
import layout.bean.cunderwrite.FreelookRecord;
import layout.bean.cunderwrite.HisYYMMBean;
import layout.bean.cunderwrite.LastdecisionBean;
import layout.bean.cunderwrite.LastdecisionRecord;
import layout.bean.cunderwrite.MatchappBean;
import layout.bean.cunderwrite.MatchappRecord;
import layout.bean.cunderwrite.OrganizeYYMMBean;
import layout.bean.cunderwrite.OrganizeYYMMRecord;
import layout.bean.cunderwrite.RefuseBean;
import layout.bean.cunderwrite.RefuseRecord;
import layout.bean.cunderwrite.RekpfileBean;
import layout.bean.cunderwrite.RekpfileRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.AppbookYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AppbookdetailYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AppinformhealthYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AppothertextYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AppxdetailYYMMDAO;
import rte.bl.dataaccess.cunderwrite.CancelnewpolicyDAO;
import rte.bl.dataaccess.cunderwrite.CancelrefuseDAO;
import rte.bl.dataaccess.cunderwrite.ConfuseIDYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DistributorDAO;
import rte.bl.dataaccess.cunderwrite.DmcounterservicedailyDAO;
import rte.bl.dataaccess.cunderwrite.DmcreditcardDAO;
import rte.bl.dataaccess.cunderwrite.DmlistnameYYYYDAO;
import rte.bl.dataaccess.cunderwrite.FamilypolicyYYMMDAO;
import rte.bl.dataaccess.cunderwrite.FreelookDAO;
import rte.bl.dataaccess.cunderwrite.HisYYMMDAO;
import rte.bl.dataaccess.cunderwrite.LastdecisionDAO;
import rte.bl.dataaccess.cunderwrite.MatchappDAO;
import rte.bl.dataaccess.cunderwrite.OrganizeYYMMDAO;
import rte.bl.dataaccess.cunderwrite.RefuseDAO;
import rte.bl.dataaccess.cunderwrite.RekpfileDAO;
import rte.bl.underwrite.datarequest.internal.SelectAppbookYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectAppbookdetailYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectAppinformhealthYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectAppothertextYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectAppxdetailYYMMCunderwrite;

import utility.cfile.XTempList;

/**
 * This class routes underwrite reads and writes to table DAOs. Each call builds fresh DAOs for the
 * given user, and for period tables yymm chooses which table is used.
 */
public class CunderwriteCenter {

	// change book from period table to period table
	public void moveBookFrom7777(UserInfo user, String yymm, String applicationNo) throws Exception {
		// Every book under applicationNo moves from period "7777" to period yymm, with its detail,
		// other-text, rider-detail and health rows. The yymm value must differ from "7777".
		// Otherwise both DAOs point at one table, and each row is inserted where it was read, then
		// deleted by that same key. If no book matches, nothing is moved.
		String from = "7777", to = yymm;
		DAOInterface daoAppFrom = new AppbookYYMMDAO(user, from);
		DAOInterface daoAppTo = new AppbookYYMMDAO(user, to);
		XTempList tmpApp = new SelectAppbookYYMMCunderwrite().selectByApplicationNo(from, applicationNo);
		for (boolean ok = tmpApp.first(); ok; ok = tmpApp.next()) {
			// AppbookYYMM
			Record appRec = tmpApp.getRecord(AppbookYYMMRecord.getRecord(AppbookYYMMBean.newInstance()));
			// Insert comes before delete. If the insert throws, the row is still in "7777" and not
			// lost. If a later step throws, earlier rows stay in both periods, since no
			// transaction is opened here.
			daoAppTo.insert(AppbookYYMMRecord.getAppbookYYMMBean(appRec));
			PrimaryKey appK = new PrimaryKey();
			appK.addKey("bookNo", appRec.get("bookNo"));
			daoAppFrom.delete(appK);
			// The child tables below are keyed by bookNo, so this value links them to the book
			// just moved.
			String bookNo = tmpApp.get("bookNo");
			// AppbookdetailYYMM
			AppbookdetailYYMMDAO yymmdao = new AppbookdetailYYMMDAO(user, from);
			AppbookdetailYYMMDAO yymmdao1 = new AppbookdetailYYMMDAO(user, to);
			// Children are read from the source period after their parent has been deleted there.
			// Deleting the parent does not remove them.
			XTempList tmp = new SelectAppbookdetailYYMMCunderwrite().selectByBookNo(from, bookNo);
			for (boolean b = tmp.first(); b; b = tmp.next()) {
				Record rec = tmp.getRecord(AppbookdetailYYMMRecord.getRecord(AppbookdetailYYMMBean.newInstance()));
				yymmdao1.insert(AppbookdetailYYMMRecord.getAppbookdetailYYMMBean(rec));
				// The delete key must hold every key field of the detail table: bookNo,
				// messageType and sequence. Leaving one out would not match a single row.
				PrimaryKey k = new PrimaryKey();
				k.addKey("bookNo", tmp.get("bookNo"));
				k.addKey("messageType", tmp.get("messageType"));
				k.addKey("sequence", tmp.get("sequence"));
				yymmdao.delete(k);
			}
			// appothertext
			AppothertextYYMMDAO yymmdao2 = new AppothertextYYMMDAO(user, from);
			AppothertextYYMMDAO yymmdao3 = new AppothertextYYMMDAO(user, to);
			tmp = new SelectAppothertextYYMMCunderwrite().selectByBookNo(from, bookNo);
			for (boolean b = tmp.first(); b; b = tmp.next()) {
				Record rec = tmp.getRecord(AppothertextYYMMRecord.getRecord(AppothertextYYMMBean.newInstance()));
				yymmdao3.insert(AppothertextYYMMRecord.getAppothertextYYMMBean(rec));
				PrimaryKey k = new PrimaryKey();
				k.addKey("bookNo", tmp.get("bookNo"));
				k.addKey("messageType", tmp.get("messageType"));
				k.addKey("sequence", tmp.get("sequence"));
				yymmdao2.delete(k);
			}
			// appxdetail
			AppxdetailYYMMDAO yymmdao4 = new AppxdetailYYMMDAO(user, from);
			AppxdetailYYMMDAO yymmdao5 = new AppxdetailYYMMDAO(user, to);
			tmp = new SelectAppxdetailYYMMCunderwrite().selectByBookNo(from, bookNo);
			for (boolean b = tmp.first(); b; b = tmp.next()) {
				Record rec = tmp.getRecord(AppxdetailYYMMRecord.getRecord(AppxdetailYYMMBean.newInstance()));
				yymmdao5.insert(AppxdetailYYMMRecord.getAppxdetailYYMMBean(rec));
				// Rider details are keyed by bookNo and riderType only, with no sequence.
				PrimaryKey k = new PrimaryKey();
				k.addKey("bookNo", tmp.get("bookNo"));
				k.addKey("riderType", tmp.get("riderType"));
				yymmdao4.delete(k);
			}
			// appinformhealth
			DAOInterface daoFrom = new AppinformhealthYYMMDAO(user, from);
			DAOInterface daoTo = new AppinformhealthYYMMDAO(user, to);
			tmp = new SelectAppinformhealthYYMMCunderwrite().selectByBookNo(from, bookNo);
			for (boolean b = tmp.first(); b; b = tmp.next()) {
				Record rec = tmp.getRecord(AppinformhealthYYMMRecord.getRecord(AppinformhealthYYMMBean.newInstance()));
				daoTo.insert(AppinformhealthYYMMRecord.getAppinformhealthYYMMBean(rec));
				// Health rows are keyed by bookNo, sequence and medSequence.
				PrimaryKey k = new PrimaryKey();
				k.addKey("bookNo", tmp.get("bookNo"));
				k.addKey("sequence", tmp.get("sequence"));
				k.addKey("medSequence", tmp.get("medSequence"));
				daoFrom.delete(k);
			}
		}
	}

	public AppbookYYMMBean getAppbookYYMMBybookNo(UserInfo user, String yymm, String bookNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", bookNo);
		DAOInterface dao = new AppbookYYMMDAO(user, yymm);
		return (AppbookYYMMBean) dao.equal(key);
	}

	/**
	 * Returns null when the book is not in that period. The bean variant above returns the DAO
	 * result without conversion.
	 */
	public Record getAppbookYYMMRecordBybookNo(UserInfo user, String yymm, String bookNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", bookNo);
		DAOInterface dao = new AppbookYYMMDAO(user, yymm);
		AppbookYYMMBean bean = (AppbookYYMMBean) dao.equal(key);
		return bean == null ? null : AppbookYYMMRecord.getRecord(bean);
	}

	public Record getDistributorRecordByStrID(UserInfo user, String strID) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("strID", strID);
		// strID is matched under key number 3. The salesID lookup below uses the default key
		// number.
		key.setKeyNumber(3);
		DAOInterface dao = new DistributorDAO(user);
		DistributorBean bean = (DistributorBean) dao.equal(key);
		return bean == null ? null : DistributorRecord.getRecord(bean);
	}

	public Record getDistributorRecordBySalesID(UserInfo user, String salesID) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("salesID", salesID);
		DAOInterface dao = new DistributorDAO(user);
		DistributorBean bean = (DistributorBean) dao.equal(key);
		return bean == null ? null : DistributorRecord.getRecord(bean);
	}

	public Record getLastdecisionRecordByApplicationNo(UserInfo user, String yymm, String applicationNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		// For this table yymm is a key field. In the period tables it instead chooses which table
		// the DAO opens.
		k.addKey("yymm", yymm);
		k.addKey("applicationNo", applicationNo);
		LastdecisionBean bean = (LastdecisionBean) new LastdecisionDAO(user).equal(k);
		return bean == null ? null : LastdecisionRecord.getRecord(bean);
	}

	public LastdecisionBean getLastdecisionByApplicationNo(UserInfo user, String yymm, String applicationNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("yymm", yymm);
		k.addKey("applicationNo", applicationNo);
		return (LastdecisionBean) new LastdecisionDAO(user).equal(k);
	}

	public void insertLastdecision(UserInfo user, LastdecisionBean bean) throws Exception {
		new LastdecisionDAO(user).insert(bean);
	}

	public void updateLastdecision(UserInfo user, LastdecisionBean oldBean, LastdecisionBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		// The row is found by the key fields of oldBean. So newBean may carry changed yymm or
		// applicationNo values.
		k.addKey("yymm", oldBean.getYymm());
		k.addKey("applicationNo", oldBean.getApplicationNo());
		new LastdecisionDAO(user).update(oldBean, newBean, k);
	}

	public void deleteLastdecision(UserInfo user, String yymm, String applicationNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("yymm", yymm);
		k.addKey("applicationNo", applicationNo);
		new LastdecisionDAO(user).delete(k);
	}

	public Record getMatchappRecordByApplicationNo(UserInfo user, String applicationNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		DAOInterface dao = new MatchappDAO(user);
		MatchappBean bean = (MatchappBean) dao.equal(key);
		return bean == null ? null : MatchappRecord.getRecord(bean);
	}

	public void deleteMatchapp(UserInfo user, String applicationNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		new MatchappDAO(user).delete(key);
	}

	public void updateHisYYMM(UserInfo user, String yymm, HisYYMMBean oldBean, HisYYMMBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// This key is taken from oldBean: applicationNo, infoType and sequence. yymm only selects
		// the period table.
		key.addKey("applicationNo", oldBean.getApplicationNo());
		key.addKey("infoType", oldBean.getInfoType());
		key.addKey("sequence", oldBean.getSequence());
		DAOInterface dao = new HisYYMMDAO(user, yymm);
		dao.update(oldBean, newBean, key);
	}

	/**
	 * All four fields form the key, and a blank referenceNo or person is matched as given.
	 */
	public Record getConfuseIDYYMMRecordByPerson(UserInfo user, String yymm, String applicationNo, String referenceNo, String hPerson, String person)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		key.addKey("referenceNo", referenceNo);
		key.addKey("hPerson", hPerson);
		key.addKey("person", person);
		DAOInterface dao = new ConfuseIDYYMMDAO(user, yymm);
		ConfuseIDYYMMBean bean = (ConfuseIDYYMMBean) dao.equal(key);
		return bean == null ? null : ConfuseIDYYMMRecord.getRecord(bean);
	}

	public Record getCancelnewpolicyRecordByPolicyNo(UserInfo user, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		DAOInterface dao = new CancelnewpolicyDAO(user);
		CancelnewpolicyBean bean = (CancelnewpolicyBean) dao.equal(key);
		return bean == null ? null : CancelnewpolicyRecord.getRecord(bean);
	}

	public void insertCanelnewpolicy(UserInfo user, CancelnewpolicyBean bean) throws Exception {
		new CancelnewpolicyDAO(user).insert(bean);
	}

	public OrganizeYYMMBean getOrganizeYYMMBySequence(UserInfo user, String yymm, String applicationNo, String type, String sequence)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		key.addKey("type", type);
		key.addKey("sequence", sequence);
		return (OrganizeYYMMBean) new OrganizeYYMMDAO(user, yymm).equal(key);
	}

	public Record getOrganizeYYMMRecordBySequence(UserInfo user, String yymm, String applicationNo, String type, String sequence) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		key.addKey("type", type);
		key.addKey("sequence", sequence);
		DAOInterface dao = new OrganizeYYMMDAO(user, yymm);
		OrganizeYYMMBean bean = (OrganizeYYMMBean) dao.equal(key);
		return bean == null ? null : OrganizeYYMMRecord.getRecord(bean);
	}

	public Record getFamilypolicyYYMMRecordBySequence(UserInfo user, String yymm, String applicationNo, String sequence) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		key.addKey("sequence", sequence);
		DAOInterface dao = new FamilypolicyYYMMDAO(user, yymm);
		FamilypolicyYYMMBean bean = (FamilypolicyYYMMBean) dao.equal(key);
		return bean == null ? null : FamilypolicyYYMMRecord.getRecord(bean);
	}

	public Record getFreelookRecordBypolicyNo(UserInfo user, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		DAOInterface dao = new FreelookDAO(user);
		FreelookBean bean = (FreelookBean) dao.equal(key);
		return bean == null ? null : FreelookRecord.getRecord(bean);
	}

	public void updateFreelook(UserInfo user, FreelookBean oldBean, FreelookBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// The key comes from oldBean, so a null oldBean throws before the DAO is reached.
		key.addKey("policyNo", oldBean.getPolicyNo());
		DAOInterface dao = new FreelookDAO(user);
		dao.update(oldBean, newBean, key);
	}

	public void updateRefuse(UserInfo user, RefuseBean oldBean, RefuseBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", oldBean.getReferenceNo());
		// Refuse and cancel-refuse rows are updated through key number 1 on referenceNo. The
		// lookup by refuseId uses key number 3.
		key.setKeyNumber(1);
		DAOInterface dao = new RefuseDAO(user);
		dao.update(oldBean, newBean, key);
	}

	public void updateCancelRefuse(UserInfo user, CancelrefuseBean oldBean, CancelrefuseBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", oldBean.getReferenceNo());
		key.setKeyNumber(1);
		DAOInterface dao = new CancelrefuseDAO(user);
		dao.update(oldBean, newBean, key);
	}

	public RefuseBean getRefuseByReferenceNo(UserInfo user, String referenceNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", referenceNo);
		key.setKeyNumber(1);
		return (RefuseBean) new RefuseDAO(user).equal(key);
	}

	public RefuseBean getRefuseByRefuseId(UserInfo user, String refuseId) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("refuseId", refuseId);
		key.setKeyNumber(3);
		return (RefuseBean) new RefuseDAO(user).equal(key);
	}

	public Record getRefuseRecordFirst(UserInfo user) throws Exception {
		RefuseDAO dao = new RefuseDAO(user);
		// Returns the first row in DAO order. A null from the DAO comes back as null.
		RefuseBean bean = (RefuseBean) dao.first();
		return bean == null ? null : RefuseRecord.getRecord(bean);
	}

	public Record getRefuseRecordLast(UserInfo user) throws Exception {
		RefuseDAO dao = new RefuseDAO(user);
		// Returns the last row in DAO order, with the same null handling as the first-row lookup.
		RefuseBean bean = (RefuseBean) dao.last();
		return bean == null ? null : RefuseRecord.getRecord(bean);
	}

	public RekpfileBean getRekpfileByPolicyNo(UserInfo user, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		return (RekpfileBean)new RekpfileDAO(user).equal(key);
	}

	public Record getRekpfileRecordByPolicyNo(UserInfo user, String policyNo) throws Exception {
		// This shares the bean lookup, so both forms find the same row for a given policyNo.
		RekpfileBean bean = getRekpfileByPolicyNo(user, policyNo);
		return bean == null ? null : RekpfileRecord.getRecord(bean);
	}

	public void insertRekpfile(UserInfo user,RekpfileBean bean) throws Exception{
		new RekpfileDAO(user).insert(bean);
	}

	public void updateRekpfile(UserInfo user,RekpfileBean oldBean,RekpfileBean newBean) throws Exception{
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", oldBean.getPolicyNo());
		DAOInterface dao = new RekpfileDAO(user);
		dao.update(oldBean, newBean, key);
	}

	public void deleteRekpfile(UserInfo user,String policyNo) throws Exception{
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		new RekpfileDAO(user).delete(key);
	}

	public DmcreditcardBean getDmcreditcardByPolicyNo(UserInfo user, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// The policyNo is trimmed before lookup, so padded input still matches. A null policyNo
		// throws NullPointerException here. The insert and update below do not trim.
		key.addKey("policyNo", policyNo.trim());
		return (DmcreditcardBean)new DmcreditcardDAO(user).equal(key);
	}

	public Record getDmcreditcardRecordByPolicyNo(UserInfo user, String policyNo) throws Exception {
		DmcreditcardBean bean = getDmcreditcardByPolicyNo(user, policyNo);
		return (bean != null)?DmcreditcardRecord.getRecord(bean):null;
	}

	public void insertDmcreditcard(UserInfo user,DmcreditcardBean bean) throws Exception{
		new DmcreditcardDAO(user).insert(bean);
	}

	public void updateDmcreditcard(UserInfo user,DmcreditcardBean obean,DmcreditcardBean nbean) throws Exception{
		PrimaryKey key = new PrimaryKey();
		// The update key uses obean's policyNo without trimming, so it must equal the stored value
		// exactly.
		key.addKey("policyNo", obean.getPolicyNo());
		new DmcreditcardDAO(user).update(obean, nbean, key);
	}

	public DmlistnameYYYYBean getDmlistnameYYYYByFirstNameLastName(UserInfo user,String yyyy, String firstName, String lastName) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("firstName", firstName);
		key.addKey("lastName", lastName);
		// yyyy chooses the year table. Key number 0 matches on firstName and lastName together.
		key.setKeyNumber(0);
		return (DmlistnameYYYYBean)new DmlistnameYYYYDAO(user, yyyy).equal(key);
	}

	public DmcounterservicedailyBean getDmcounterservicedailyByPaycode(UserInfo user, String payCode) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("payCode", payCode);
		// Key number 1 matches on payCode alone, and only one bean comes back.
		key.setKeyNumber(1);
		return (DmcounterservicedailyBean)new DmcounterservicedailyDAO(user).equal(key);
	}

	public void updateDmcounterservicedaily(UserInfo user, DmcounterservicedailyBean obean, DmcounterservicedailyBean nbean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// The update needs the full key of payDate, channelCode and payCode, all taken from obean.
		// This is wider than the payCode-only lookup above.
		key.addKey("payDate", obean.getPayDate());
		key.addKey("channelCode", obean.getChannelCode());
		key.addKey("payCode", obean.getPayCode());
		new DmcounterservicedailyDAO(user).update(obean, nbean, key);
	}
}
