package rte.bl.underwrite.datarequest;

import layout.bean.cunderwrite.AdrYYMMBean;
import layout.bean.cunderwrite.BnfYYMMBean;
import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.BookpoolRecord;
import layout.bean.cunderwrite.BookremarkBean;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.ConsultRecord;
import layout.bean.cunderwrite.ConsultphysicianBean;
import layout.bean.cunderwrite.ConsultphysicianRecord;
import layout.bean.cunderwrite.DmaccpremiumBean;
import layout.bean.cunderwrite.HpayYYMMBean;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;
import layout.bean.cunderwrite.PersonYYMMBean;
import layout.bean.cunderwrite.PhoneYYMMBean;
import layout.bean.cunderwrite.PolicyscoringYYYYMMBean;
import layout.bean.cunderwrite.PolicyscoringYYYYMMRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.Privilege_citizenBean;
import layout.bean.cunderwrite.Privilege_citizenRecord;
import layout.bean.cunderwrite.Privilege_customerBean;
import layout.bean.cunderwrite.Privilege_customerRecord;
import layout.bean.cunderwrite.Privilege_customertransBean;
import layout.bean.cunderwrite.Privilege_nameBean;
import layout.bean.cunderwrite.Privilege_salesBean;
import layout.bean.cunderwrite.Privilege_salesRecord;
import layout.bean.cunderwrite.Privilege_subsaleBean;
import layout.bean.cunderwrite.Privilege_subsaleRecord;
import layout.bean.cunderwrite.ReturnpremiumBean;
import layout.bean.cunderwrite.ScoringBean;
import layout.bean.cunderwrite.ScoringRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UbookYYYYRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;
import layout.bean.cunderwrite.YellowinfoBean;
import layout.bean.cunderwrite.YellowinfoRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.AdrYYMMDAO;
import rte.bl.dataaccess.cunderwrite.BnfYYMMDAO;
import rte.bl.dataaccess.cunderwrite.BookpoolDAO;
import rte.bl.dataaccess.cunderwrite.BookremarkDAO;
import rte.bl.dataaccess.cunderwrite.ConsultDAO;
import rte.bl.dataaccess.cunderwrite.ConsultphysicianDAO;
import rte.bl.dataaccess.cunderwrite.DmaccpremiumDAO;
import rte.bl.dataaccess.cunderwrite.HpayYYMMDAO;
import rte.bl.dataaccess.cunderwrite.JobYYMMDAO;
import rte.bl.dataaccess.cunderwrite.PersonYYMMDAO;
import rte.bl.dataaccess.cunderwrite.PhoneYYMMDAO;
import rte.bl.dataaccess.cunderwrite.PolicyscoringYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.PostunderwrtDAO;
import rte.bl.dataaccess.cunderwrite.PreunderwrtDAO;
import rte.bl.dataaccess.cunderwrite.Privilege_citizenDAO;
import rte.bl.dataaccess.cunderwrite.Privilege_customerDAO;
import rte.bl.dataaccess.cunderwrite.Privilege_customertransDAO;
import rte.bl.dataaccess.cunderwrite.Privilege_nameDAO;
import rte.bl.dataaccess.cunderwrite.Privilege_salesDAO;
import rte.bl.dataaccess.cunderwrite.Privilege_subsaleDAO;
import rte.bl.dataaccess.cunderwrite.ReturnpremiumDAO;
import rte.bl.dataaccess.cunderwrite.ScoringDAO;
import rte.bl.dataaccess.cunderwrite.UbookYYYYDAO;
import rte.bl.dataaccess.cunderwrite.UnwjobprocessDAO;
import rte.bl.dataaccess.cunderwrite.YellowinfoDAO;

/**
 * Data-access methods for underwriting records: lookups by key, updates,
 * inserts and deletes.
 */
public class CunderwriteCenter
{
	public	void	updateDmaccpremiumRecordByPolicyNo (UserInfo creator, DmaccpremiumBean obean, DmaccpremiumBean nbean) throws Exception
	{
		// The key comes from obean, so the row is found by its stored policyNo even if nbean holds
		// a different one. obean must not be null.
		PrimaryKey	key=new PrimaryKey();
		key.addKey("policyNo",obean.getPolicyNo());
		DAOInterface	dao=new DmaccpremiumDAO(creator);
		dao.update(obean,nbean,key);
	}
	public	Record		getBookpoolRecordByBookNo (UserInfo creator, String yyyy, String serialNo) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		key.addKey("yyyy", yyyy);
		// The serialNo argument fills the bookNo key field; callers pass a book number under that
		// name.
		key.addKey("bookNo", serialNo);
		DAOInterface	dao=new BookpoolDAO(creator);
		BookpoolBean	bean=(BookpoolBean)dao.equal(key);
		return	(bean==null)?null:BookpoolRecord.getRecord(bean);
		
	}
	public	void	updateBookpool (UserInfo creator,BookpoolBean old_bean,BookpoolBean new_bean) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// Key fields come from old_bean so the row is located by its stored yyyy and bookNo, not
		// by values edited in new_bean. old_bean must not be null.
		key.addKey("yyyy", old_bean.getYyyy());
		key.addKey("bookNo", old_bean.getBookNo());
		BookpoolDAO	dao=new BookpoolDAO(creator);
		dao.update(old_bean,new_bean,key);
	}

	public	void	deleteBookpool (UserInfo creator,String yyyy,String bookNo) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		key.addKey("yyyy", yyyy);
		key.addKey("bookNo", bookNo);
		BookpoolDAO	dao=new BookpoolDAO(creator);
		dao.delete(key);
	}
	
	public	void	insertBookremark (UserInfo creator,BookremarkBean bean) throws Exception
	{
		// The bean is inserted as given; no key is built here.
		BookremarkDAO	dao=new BookremarkDAO(creator);
		dao.insert(bean);
	}

	public	Record		getUbookYYYYRecordByBookNo (UserInfo creator,String yyyy, String serialNo) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// yyyy is not a key field here; it is given to the DAO constructor, and bookNo alone
		// identifies the record within that yyyy.
		key.addKey("bookNo",serialNo);
		DAOInterface	dao=new UbookYYYYDAO(creator,yyyy);
		UbookYYYYBean	bean=(UbookYYYYBean)dao.equal(key);
		return	(bean==null)?null:UbookYYYYRecord.getRecord(bean);
		
	}

	public	void	updateUbookYYYY(UserInfo creator, String yyyy, UbookYYYYBean oldObj, UbookYYYYBean newObj) throws Exception
	{
		PrimaryKey k = new PrimaryKey();
		// Only bookNo is in the key; yyyy picks the DAO, so it must match the yyyy the record was
		// read with.
		k.addKey("bookNo", oldObj.getBookNo());
		UbookYYYYDAO dao = new UbookYYYYDAO(creator, yyyy);
		dao.update(oldObj, newObj, k);
	}
	public	void	deleteUbookYYYY (UserInfo creator,String yyyy,String bookNo) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// yyyy goes to the DAO constructor, not the key, so the same bookNo under another yyyy is
		// left untouched.
		key.addKey("bookNo", bookNo);
		UbookYYYYDAO	dao=new UbookYYYYDAO(creator,yyyy);
		dao.delete(key);
	}

	
	public	Record		getJobYYMMRecordByApplicationNo(UserInfo creator,String yymm,String applicationNo,String seqNo) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// yymm is handed to the DAO constructor; applicationNo and seqNo together form the key
		// within it.
		key.addKey("applicationNo",applicationNo);
		key.addKey("seqNo",seqNo);
		DAOInterface	dao=new JobYYMMDAO(creator,yymm);
		JobYYMMBean	bean=(JobYYMMBean)dao.equal(key);
		return	(bean==null)?null:JobYYMMRecord.getRecord(bean);
	}

	
	public	void	updateJobYYMM (UserInfo creator,String yymm,JobYYMMBean old_bean,JobYYMMBean new_bean) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// Built from old_bean, with the same two fields as getJobYYMMRecordByApplicationNo, so a
		// record read there and then edited is found by its original key.
		key.addKey("applicationNo", old_bean.getApplicationNo());
		key.addKey("seqNo", old_bean.getSeqNo());
		JobYYMMDAO	dao=new JobYYMMDAO(creator,yymm);
		dao.update(old_bean,new_bean,key);
	}

	
	public	Record		getUnwjobprocessRecordBySeqNo(UserInfo creator,String referenceNo,String receiveDate,String jobNo,String seqNo) throws Exception
	{
		// All four fields are needed; updateUnwjobprocess keys on the same four.
		PrimaryKey	key=new PrimaryKey();
		key.addKey("referenceNo",referenceNo);
		key.addKey("receiveDate",receiveDate);
		key.addKey("jobNo",jobNo);
		key.addKey("seqNo",seqNo);
		DAOInterface	dao=new UnwjobprocessDAO(creator);
		UnwjobprocessBean	bean=(UnwjobprocessBean)dao.equal(key);
		return	(bean==null)?null:UnwjobprocessRecord.getRecord(bean);
	}

	
	public	void	updateUnwjobprocess (UserInfo creator,UnwjobprocessBean old_bean,UnwjobprocessBean new_bean) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// Key values come from old_bean so that changes to these fields in new_bean do not move
		// the lookup. old_bean must not be null.
		key.addKey("referenceNo", old_bean.getReferenceNo());
		key.addKey("receiveDate", old_bean.getReceiveDate());
		key.addKey("jobNo", old_bean.getJobNo());
		key.addKey("seqNo", old_bean.getSeqNo());
		DAOInterface	dao=new UnwjobprocessDAO(creator);
		dao.update(old_bean,new_bean,key);
	}
	/*
	 PreunderwrtDAO
	 */
	public PreunderwrtBean getPreunderwrtByApplication(UserInfo creator, String applicationNo) throws Exception
	{
		PrimaryKey k = new PrimaryKey();
		k.addKey("applicationNo", applicationNo);
		// Lookup by applicationNo alone selects key number 1, while updatePreunderwrt and
		// deletePreunderwrt key on employeeID plus applicationNo without setting a key number.
		k.setKeyNumber(1);
		PreunderwrtDAO dao = new PreunderwrtDAO(creator);
		// Returns the bean itself, or null when nothing matches, rather than a Record as the
		// get...Record methods do.
		return	(PreunderwrtBean) dao.equal(k);
	}
	public void insertPreunderwrt(UserInfo creator, PreunderwrtBean obj) throws Exception
	{
		PreunderwrtDAO dao = new PreunderwrtDAO(creator);
		dao.insert(obj);
	}
	public void updatePreunderwrt(UserInfo creator, PreunderwrtBean old_bean, PreunderwrtBean new_bean) throws Exception
	{
		PrimaryKey k = new PrimaryKey();
		// Taken from old_bean; both employeeID and applicationNo must be set there, since the key
		// holds both.
		k.addKey("employeeID", old_bean.getEmployeeID());
		k.addKey("applicationNo", old_bean.getApplicationNo());
		DAOInterface dao = new PreunderwrtDAO(creator);
		dao.update(old_bean, new_bean, k);
	}
	public void insertPostunderwrt(UserInfo creator, PostunderwrtBean obj) throws Exception
	{
		PostunderwrtDAO dao = new PostunderwrtDAO(creator);
		dao.insert(obj);
	}
	public void updatePostunderwrt(UserInfo creator, PostunderwrtBean old_bean, PostunderwrtBean new_bean) throws Exception
	{
		PrimaryKey k = new PrimaryKey();
		// The record is keyed on four fields, all read from old_bean; deletePostunderwrt uses the
		// same four.
		k.addKey("employeeID", old_bean.getEmployeeID());
		k.addKey("policyNo", old_bean.getPolicyNo());
		k.addKey("receiveDate", old_bean.getReceiveDate());
		k.addKey("jobNo", old_bean.getJobNo());
		DAOInterface dao = new PostunderwrtDAO(creator);
		dao.update(old_bean, new_bean, k);
	}
	
	public void deletePostunderwrt(UserInfo creator, String employeeID, String policyNo, String receiveDate, String jobNo) throws Exception
	{
		PrimaryKey k = new PrimaryKey();
		k.addKey("employeeID", employeeID);
		k.addKey("policyNo", policyNo);
		k.addKey("receiveDate", receiveDate);
		k.addKey("jobNo", jobNo);
		
		DAOInterface dao = new PostunderwrtDAO(creator);
		dao.delete(k);
	}
	public void deletePreunderwrt(UserInfo creator, PreunderwrtBean p_bean) throws Exception
	{
		PrimaryKey k = new PrimaryKey();
		// Same key as the string overload below; p_bean must not be null.
		k.addKey("employeeID", p_bean.getEmployeeID());
		k.addKey("applicationNo", p_bean.getApplicationNo());
		
		PreunderwrtDAO dao = new PreunderwrtDAO(creator);
		dao.delete(k);
	}
	public void deletePreunderwrt(UserInfo creator, String employeeID, String applicationNo) throws Exception
	{
		PrimaryKey k = new PrimaryKey();
		k.addKey("employeeID", employeeID);
		k.addKey("applicationNo", applicationNo);
		
		PreunderwrtDAO dao = new PreunderwrtDAO(creator);
		dao.delete(k);
	}
	
	/*
	 ReturnpremiumDAO
	 */
	public void updateReturnpremium(UserInfo creator, ReturnpremiumBean old_bean, ReturnpremiumBean new_bean) throws Exception
	{
		PrimaryKey k = new PrimaryKey();
		// bookNo and refuseID together form the key, read from old_bean.
		k.addKey("bookNo", old_bean.getBookNo());
		k.addKey("refuseID", old_bean.getRefuseID());
		
		DAOInterface dao = new ReturnpremiumDAO(creator);
		dao.update(old_bean, new_bean, k);
	}
	
	/*
	 YellowinfoDAO
	 */
	public YellowinfoBean	getYellowinfoByYptr (UserInfo creator, String yptr) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		key.addKey("yptr", yptr);
	
		DAOInterface	dao=new YellowinfoDAO(creator);
		YellowinfoBean
			bean=(YellowinfoBean)dao.equal(key);
		// May be null when no record has this yptr; getYellowinfoRecordByYptr wraps the same
		// lookup as a Record.
		return	bean;
	}
	/*
	 YellowinfoDAO
	 */
	public Record	getYellowinfoRecordByYptr (UserInfo creator, String yptr) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		key.addKey("yptr", yptr);
		
		DAOInterface	dao=new YellowinfoDAO(creator);
		YellowinfoBean	
				bean=(YellowinfoBean)dao.equal(key);
		// Null when no record has this yptr, otherwise the bean converted to a Record.
		return	(bean==null)?null:YellowinfoRecord.getRecord(bean);
	}
	
	//consultdao
	public	Record	getConsultRecordBySeqNo (UserInfo creator, String referenceNo, String receiveDate, String jobNo, String seqNo) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		key.addKey("referenceNo", referenceNo);
		key.addKey("receiveDate",	receiveDate);
		key.addKey("jobNo",	jobNo);
		key.addKey("seqNo",	seqNo);
		// Key number 2 is set with these four fields, and updateConsult and deleteConsult set the
		// same, so a record read here can be updated or deleted with the same key. Change all
		// three together.
		key.setKeyNumber(2);	
		DAOInterface	dao=new ConsultDAO(creator);
		ConsultBean	
			bean=(ConsultBean)dao.equal(key);
		return	(bean==null)?null:ConsultRecord.getRecord(bean);
	}
	public	void	insertConsult (UserInfo creator, ConsultBean bean) throws Exception
	{
		ConsultDAO	dao=new ConsultDAO(creator);
		dao.insert(bean);
	}
	//consultdao
		public	void	updateConsult (UserInfo creator, ConsultBean oldBean, ConsultBean newBean) throws Exception
		{
			PrimaryKey	key=new PrimaryKey();
			// Taken from oldBean with key number 2, matching getConsultRecordBySeqNo. oldBean must
			// not be null.
			key.addKey("referenceNo", oldBean.getReferenceNo());
			key.addKey("receiveDate", oldBean.getReceiveDate());
			key.addKey("jobNo", oldBean.getJobNo());
			key.addKey("seqNo", oldBean.getSeqNo());
			key.setKeyNumber(2);
			DAOInterface	dao=new ConsultDAO(creator);
			dao.update(oldBean,newBean,key);
		}
//		delete consultdao
		public	void	deleteConsult (UserInfo creator, String referenceNo, String receiveDate, String jobNo, String seqNo) throws Exception
		{
			PrimaryKey	key=new PrimaryKey();
			// Same fields and key number as the lookup and update, so only the record they address
			// is deleted.
			key.addKey("referenceNo", referenceNo);
			key.addKey("receiveDate", receiveDate);
			key.addKey("jobNo", jobNo);
			key.addKey("seqNo", seqNo);
			key.setKeyNumber(2);
			ConsultDAO	dao=new ConsultDAO(creator);
			dao.delete(key);
		}
	//ConsultphysicianDAO
	public	Record	getConsultphysicianRecordBySeqNo (UserInfo creator, String referenceNo, String receiveDate, String jobNo, String seqNo) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		key.addKey("referenceNo", referenceNo);
		key.addKey("receiveDate",	receiveDate);
		key.addKey("jobNo",	jobNo);
		key.addKey("seqNo",	seqNo);
		// Key number 2 goes with these four fields, as in updateConsultphysician; keep the two in
		// step.
		key.setKeyNumber(2);	
		DAOInterface	dao=new ConsultphysicianDAO(creator);
		ConsultphysicianBean	
			bean=(ConsultphysicianBean)dao.equal(key);
		return	(bean==null)?null:ConsultphysicianRecord.getRecord(bean);
	}
	public	void	updateConsultphysician (UserInfo creator, ConsultphysicianBean oldBean, ConsultphysicianBean newBean) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// Read from oldBean, so the row is found by its stored values even if newBean changes
		// them.
		key.addKey("referenceNo", oldBean.getReferenceNo());
		key.addKey("receiveDate", oldBean.getReceiveDate());
		key.addKey("jobNo", oldBean.getJobNo());
		key.addKey("seqNo", oldBean.getSeqNo());
		key.setKeyNumber(2);
		DAOInterface	dao=new ConsultphysicianDAO(creator);
		dao.update(oldBean,newBean,key);
	}
	
	/*
	 HpayYYMMDAO
	 */
	public	void	insertHpayYYMM (UserInfo creator, String yymm, HpayYYMMBean bean) throws Exception
	{
		// yymm is given to the DAO constructor, so the bean is written under that yymm.
		DAOInterface	dao=new HpayYYMMDAO(creator, yymm);
		dao.insert(bean);
	}

	/*
	 AdrYYMMDAO
	 */
	public	void	insertAdrYYMM (UserInfo creator, String yymm, AdrYYMMBean bean) throws Exception
	{
		// yymm picks the DAO the bean is inserted through; the bean itself is passed unchanged.
		DAOInterface	dao=new AdrYYMMDAO(creator, yymm);
		dao.insert(bean);
	}
	/*
	 PhoneYYMMDAO
	 */
	public	void	insertPhoneYYMM (UserInfo creator, String yymm, PhoneYYMMBean bean) throws Exception
	{
		// yymm goes to the DAO constructor, not into the bean.
		DAOInterface	dao=new PhoneYYMMDAO(creator, yymm);
		dao.insert(bean);
	}
	/*
	 BnfYYMMDAO
	 */
	public	void	insertBnfYYMM (UserInfo creator, String yymm, BnfYYMMBean bean) throws Exception
	{
		// yymm goes to the DAO constructor, not into the bean.
		DAOInterface	dao=new BnfYYMMDAO(creator, yymm);
		dao.insert(bean);
	}
	/*
	 PersonYYMMDAO
	 */
	public	void	insertPersonYYMM (UserInfo creator, String yymm, PersonYYMMBean bean) throws Exception
	{
		// yymm goes to the DAO constructor, not into the bean.
		DAOInterface	dao=new PersonYYMMDAO(creator, yymm);
		dao.insert(bean);
	}
	/*
	 Privilege_customerDAO
	 */
	public	Record	getPrivilege_customerRecordByCustomerID (UserInfo creator, String customerID) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// Exact match on customerID; returns null when no record has it.
		key.addKey("customerID", customerID);
		DAOInterface	dao=new Privilege_customerDAO(creator);
		Privilege_customerBean	bean=(Privilege_customerBean)dao.equal(key);
		return	(bean==null)?null:Privilege_customerRecord.getRecord(bean);
	}
	/*
	 Privilege_customerDAO
	 */
	public	Record	lessPrivilege_customerRecordByCustomerID(UserInfo creator, String customerID) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		key.addKey("customerID", customerID);
		Privilege_customerDAO dao = new Privilege_customerDAO(creator);
		
		// Reads through less instead of equal, so the record returned need not carry the given
		// customerID. Returns null when the DAO finds nothing.
		Privilege_customerBean	bean=(Privilege_customerBean)dao.less(key);
		return	(bean==null)?null:Privilege_customerRecord.getRecord(bean);
	}
	public	void	updatePrivilege_customer (UserInfo creator, Privilege_customerBean oldBean, Privilege_customerBean newBean) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// Located by oldBean's customerID; oldBean must not be null.
		key.addKey("customerID", oldBean.getCustomerID());
		DAOInterface	dao=new Privilege_customerDAO(creator);
		dao.update(oldBean,newBean,key);
	}
	
	/*
	 Privilege_customerDAO
	 */
	public	void	insertPrivilege_customer (UserInfo creator, Privilege_customerBean bean) throws Exception
	{
		DAOInterface	dao=new Privilege_customerDAO(creator);
		dao.insert(bean);
	}
	/*
	 Privilege_citizenDAO
	 */
	public	Record	getPrivilege_citizenRecordByIdNo (UserInfo creator, String idNo) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// Exact match on idNo; returns null when nothing matches.
		key.addKey("idNo", idNo);
		DAOInterface	dao=new Privilege_citizenDAO(creator);
		Privilege_citizenBean	bean=(Privilege_citizenBean)dao.equal(key);
		return	(bean==null)?null:Privilege_citizenRecord.getRecord(bean);
	}
	
	/*
	 Privilege_citizenDAO
	 */
	public	void	insertPrivilege_citizen (UserInfo creator, Privilege_citizenBean bean) throws Exception
	{
		DAOInterface	dao=new Privilege_citizenDAO(creator);
		dao.insert(bean);
	}
	
	/*
	 Privilege_nameDAO
	 */
	public	void	insertPrivilege_name (UserInfo creator, Privilege_nameBean bean) throws Exception
	{
		DAOInterface	dao=new Privilege_nameDAO(creator);
		dao.insert(bean);
	}
	
	/*
	 Privilege_customertransDAO
	 */
	public	void	insertPrivilege_customertrans (UserInfo creator, Privilege_customertransBean bean) throws Exception
	{
		DAOInterface	dao=new Privilege_customertransDAO(creator);
		dao.insert(bean);
	}
	/*
	 Privilege_subsaleDAO
	 */
	public	Record	getPrivilege_subsaleRecordBySalesID (UserInfo creator, String salesID) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// Exact match on salesID; returns null when nothing matches.
		key.addKey("salesID", salesID);
		DAOInterface	dao=new Privilege_subsaleDAO(creator);
		Privilege_subsaleBean	bean=(Privilege_subsaleBean)dao.equal(key);
		return	(bean==null)?null:Privilege_subsaleRecord.getRecord(bean);
	}
	
	
	/*
	 ScoringDAO
	 */
	public	Record	getScoringRecordByData (UserInfo creator, String type, String data) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// type and data together form the key; both are needed for a match.
		key.addKey("type", type);
		key.addKey("data", data);
		DAOInterface	dao=new ScoringDAO(creator);
		ScoringBean	bean=(ScoringBean)dao.equal(key);
		return	(bean==null)?null:ScoringRecord.getRecord(bean);
	}
	/*
	 PolicyscoringYYYYMMDAO
	 */
	public	Record	getPolicyscoringYYYYMMRecordByPolicyNo (UserInfo creator, String yyyymm,String policyNo) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// yyyymm selects the DAO and policyNo is the only key field, so the same policyNo under
		// another yyyymm is not seen.
		key.addKey("policyNo", policyNo);
		DAOInterface	dao=new PolicyscoringYYYYMMDAO(creator,yyyymm);
		PolicyscoringYYYYMMBean	bean=(PolicyscoringYYYYMMBean)dao.equal(key);
		return	(bean==null)?null:PolicyscoringYYYYMMRecord.getRecord(bean);
	}
	public	void	updatePolicyscoringYYYYMM (UserInfo creator, String yyyymm, PolicyscoringYYYYMMBean oldBean, PolicyscoringYYYYMMBean newBean) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// yyyymm must be the one the record was read with, since it picks the DAO and is not part
		// of the key.
		key.addKey("policyNo", oldBean.getPolicyNo());
		DAOInterface	dao=new PolicyscoringYYYYMMDAO(creator,yyyymm);
		dao.update(oldBean,newBean,key);
	}

	/*
	 Privilege_salesDAO
	 */
	public	Record	getPrivilege_salesRecordBySalesID (UserInfo creator, String salesID) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// Exact match on salesID; returns null when nothing matches.
		key.addKey("salesID", salesID);
		DAOInterface	dao=new Privilege_salesDAO(creator);
		Privilege_salesBean	bean=(Privilege_salesBean)dao.equal(key);
		return	(bean==null)?null:Privilege_salesRecord.getRecord(bean);
	}
	/*
	 Privilege_salesDAO
	 */
	public	void	updatePrivilege_sales (UserInfo creator, Privilege_salesBean oldBean, Privilege_salesBean newBean) throws Exception
	{
		PrimaryKey key = new PrimaryKey();
		// Located by oldBean's salesID, so a salesID changed in newBean does not redirect the
		// update.
		key.addKey("salesID", oldBean.getSalesID());
		DAOInterface dao = new Privilege_salesDAO(creator);
		dao.update(oldBean, newBean, key);
	}
}
