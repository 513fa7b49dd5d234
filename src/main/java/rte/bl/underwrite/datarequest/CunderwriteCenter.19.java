package rte.bl.underwrite.datarequest;
import layout.bean.cunderwrite.AppbookYYMMBean;
import layout.bean.cunderwrite.AppbookdetailYYMMBean;
import layout.bean.cunderwrite.AppbookdetailYYMMRecord;
import layout.bean.cunderwrite.AppclxdetailYYMMBean;
import layout.bean.cunderwrite.AppmedicalYYMMBean;
import layout.bean.cunderwrite.AppmedicalYYMMRecord;
import layout.bean.cunderwrite.AppothertextYYMMBean;
import layout.bean.cunderwrite.AppothertextYYMMRecord;
import layout.bean.cunderwrite.AppxdetailYYMMBean;
import layout.bean.cunderwrite.DmcounterserviceBean;
import layout.bean.cunderwrite.DmcounterserviceRecord;
import layout.bean.cunderwrite.DmcounterservicecancelpayBean;
import layout.bean.cunderwrite.DmcounterservicecancelpayRecord;
import layout.bean.cunderwrite.DmcounterservicedupBean;
import layout.bean.cunderwrite.DmcounterserviceerrBean;
import layout.bean.cunderwrite.DmcounterserviceerrRecord;
import layout.bean.cunderwrite.DmrefundcreditBean;
import layout.bean.cunderwrite.DmrefundmainBean;
import layout.bean.cunderwrite.DmrefundmainRecord;
import layout.bean.cunderwrite.DmtransferbanknewcaseBean;
import layout.bean.cunderwrite.DmtransferbanknewcaseRecord;
import layout.bean.cunderwrite.DoctrackBean;
import layout.bean.cunderwrite.ExtracldetailYYYYBean;
import layout.bean.cunderwrite.ExtradetailYYYYBean;
import layout.bean.cunderwrite.HoldbenefitBean;
import layout.bean.cunderwrite.InformhealthYYYYBean;
import layout.bean.cunderwrite.PhysicianperformanceBean;
import layout.bean.cunderwrite.PhysicianperformanceRecord;
import layout.bean.cunderwrite.Region_branchaddressBean;
import layout.bean.cunderwrite.Region_branchaddressRecord;
import layout.bean.cunderwrite.Region_hivlabBean;
import layout.bean.cunderwrite.Region_hivlabRecord;
import layout.bean.cunderwrite.YellowinfoBean;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.AppbookYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AppbookdetailYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AppclxdetailYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AppmedicalYYYYDAO;
import rte.bl.dataaccess.cunderwrite.AppothertextYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AppxdetailYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmcounterserviceDAO;
import rte.bl.dataaccess.cunderwrite.DmcounterservicecancelpayDAO;
import rte.bl.dataaccess.cunderwrite.DmcounterservicedupDAO;
import rte.bl.dataaccess.cunderwrite.DmcounterserviceerrDAO;
import rte.bl.dataaccess.cunderwrite.DmrefundcreditDAO;
import rte.bl.dataaccess.cunderwrite.DmrefundmainDAO;
import rte.bl.dataaccess.cunderwrite.DmtransferbanknewcaseDAO;
import rte.bl.dataaccess.cunderwrite.DoctrackDAO;
import rte.bl.dataaccess.cunderwrite.ExtracldetailYYYYDAO;
import rte.bl.dataaccess.cunderwrite.ExtradetailYYYYDAO;
import rte.bl.dataaccess.cunderwrite.HoldbenefitDAO;
import rte.bl.dataaccess.cunderwrite.InformhealthYYYYDAO;
import rte.bl.dataaccess.cunderwrite.OthertextYYYYDAO;
import rte.bl.dataaccess.cunderwrite.PhysicianperformanceDAO;
import rte.bl.dataaccess.cunderwrite.Region_branchaddressDAO;
import rte.bl.dataaccess.cunderwrite.Region_hivlabDAO;
import rte.bl.dataaccess.cunderwrite.YellowinfoDAO;

// Data-access helpers that look up, insert, update and delete underwriting records through DAO
// objects, keyed by primary-key values.
public class CunderwriteCenter {

	/**
	 * Looks up one other-text row in the table for period yymm. Returns null when the DAO returns
	 * no bean.
	 */
	public manit.Record getAppothertextYYMMRecord(manit.rte.UserInfo user,String yymm, String bookNO,String messageType,String sequence) throws Exception {
		  PrimaryKey key = new PrimaryKey();
		  key.addKey("bookNo", bookNO);
		  key.addKey("messageType", messageType);
		  key.addKey("sequence", sequence);
		  AppothertextYYMMBean bean = (AppothertextYYMMBean)new AppothertextYYMMDAO(user,yymm).equal(key);
		  return	bean == null ? null : AppothertextYYMMRecord.getRecord(bean);
	
	}
	/**
	 * Replaces one other-text row of the yymm table. The key has the same three parts as
	 * getAppothertextYYMMRecord: bookNo, messageType and sequence.
	 */
	public void updateAppothertextYYMMRecord(manit.rte.UserInfo user,String yymm, AppothertextYYMMBean oldBean,AppothertextYYMMBean newBean) throws Exception {
				PrimaryKey key = new PrimaryKey();
				key.addKey("bookNo", oldBean.getBookNo());
				key.addKey("messageType", oldBean.getMessage());
				// The key is read from oldBean, so the row is found by its stored values even if
				// newBean changes key fields. The messageType part comes from getMessage(); keep
				// both in step with the key used by the get and delete methods.
				key.addKey("sequence", oldBean.getSequence());
				new AppothertextYYMMDAO(user,yymm).update(oldBean, newBean, key);
	}

	/**
	 * Keyed by bookNo alone, taken from oldBean.
	 */
	public void updateAppbookYYMM(manit.rte.UserInfo user,String yymm,AppbookYYMMBean oldBean,AppbookYYMMBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", oldBean.getBookNo());
		new AppbookYYMMDAO(user,yymm).update(oldBean, newBean, key);
	}
	
	public void insertInformhealthYYYY(manit.rte.UserInfo user,String yyyy,InformhealthYYYYBean vbean) throws Exception {
				new InformhealthYYYYDAO(user,yyyy).insert(vbean);
	}

	/**
	 * Returns null, not an empty Record, when the DAO gives back no bean, so callers must check
	 * before reading fields.
	 */
	public manit.Record getAppmedicalYYMMRecord(manit.rte.UserInfo user,String yymm, String applicationNo,String yyyy, String bookNO) throws Exception {
		  PrimaryKey key = new PrimaryKey();
		  key.addKey("applicationNo", applicationNo);
		  key.addKey("yyyy", yyyy);
		  key.addKey("bookNo", bookNO);
		  // The DAO is built with yymm, while yyyy is also a key column. One value picks the table
		  // and the other is matched inside it, so callers pass both.
		  AppmedicalYYMMBean bean = (AppmedicalYYMMBean)new AppmedicalYYYYDAO(user,yymm).equal(key);
		  return	bean == null ? null : AppmedicalYYMMRecord.getRecord(bean);

	}
	public void insertAppmedicalYYMMRecord(manit.rte.UserInfo user,String yymm,AppmedicalYYMMBean bean) throws Exception {
		new AppmedicalYYYYDAO(user,yymm).insert(bean);
	}
	/**
	 * The three-part key comes from oldBean, so a change to applicationNo, yyyy or bookNo in
	 * newBean is written onto the row found by its old values.
	 */
	public void updateAppmedicalYYMMRecord(manit.rte.UserInfo user,String yymm,AppmedicalYYMMBean oldBean ,AppmedicalYYMMBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", oldBean.getApplicationNo());
		key.addKey("yyyy", oldBean.getYyyy());
		key.addKey("bookNo", oldBean.getBookNo());
		new AppmedicalYYYYDAO(user,yymm).update(oldBean, newBean, key);
	}
	/**
	 * The key order matches getAppmedicalYYMMRecord and updateAppmedicalYYMMRecord. If one of them
	 * changes, the others must change with it.
	 */
	public void deleteAppmedicalYYMMRecord(manit.rte.UserInfo user,String yymm,String applicationNo ,String yyyy, String bookNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		key.addKey("yyyy", yyyy);
		key.addKey("bookNo", bookNo);
		new AppmedicalYYYYDAO(user,yymm).delete(key);
	}


	public void insertExtradetailYYYY(manit.rte.UserInfo user,String yyyy,ExtradetailYYYYBean vbean) throws Exception {
				new ExtradetailYYYYDAO(user,yyyy).insert(vbean);
	}
	public void insertExtracldetailYYYY(manit.rte.UserInfo user,String yyyy,ExtracldetailYYYYBean vbean) throws Exception {
				new ExtracldetailYYYYDAO(user,yyyy).insert(vbean);
	}

	/**
	 * Same three-part key as the other-text lookup, but it reads the book-detail table for yymm.
	 * Returns null on no match.
	 */
	public manit.Record getAppbookdetailRecordYYMM(UserInfo user,String yymm, String bookNO,String messageType,String sequence) throws Exception {
		  PrimaryKey key = new PrimaryKey();
		  key.addKey("bookNo", bookNO);
		  key.addKey("messageType", messageType);
		  key.addKey("sequence", sequence);
		  AppbookdetailYYMMBean bean = (AppbookdetailYYMMBean)new AppbookdetailYYMMDAO(user,yymm).equal(key);
		  return	bean == null ? null : AppbookdetailYYMMRecord.getRecord(bean);
	
	}

	
	/**
	 * Insert methods do no lookup first. Duplicate keys and other failures surface as exceptions
	 * thrown by the DAO.
	 */
	public void insertAppbookYYMM(manit.rte.UserInfo user,String yymm,AppbookYYMMBean newBean) throws Exception {
		new AppbookYYMMDAO(user,yymm).insert(newBean);
	}
	public void insertAppothertextYYMM(manit.rte.UserInfo user,String yymm,AppothertextYYMMBean newBean) throws Exception {
		new AppothertextYYMMDAO(user,yymm).insert(newBean);
	}

	public void deleteAppbookdetailYYMM(manit.rte.UserInfo user,String yymm,String bookNo ,String messageType ,String sequence) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", bookNo);
		key.addKey("messageType", messageType);
		key.addKey("sequence",sequence);
		new AppbookdetailYYMMDAO(user,yymm).delete(key);
									
	}
	public void deleteAppothertextYYMM(manit.rte.UserInfo user,String yymm,String bookNo ,String messageType ,String sequence) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", bookNo);
		key.addKey("messageType", messageType);
		key.addKey("sequence",sequence);
		new AppothertextYYMMDAO(user,yymm).delete(key);
									
	}

	public void deleteOthertextYYMM(manit.rte.UserInfo user,String yymm,String bookNo ,String messageType ,String sequence) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", bookNo);
		key.addKey("messageType", messageType);
		key.addKey("sequence",sequence);
		// This delete goes through OthertextYYYYDAO, which is given the yymm argument, not
		// AppothertextYYMMDAO. The two methods remove rows from different tables.
		new OthertextYYYYDAO(user,yymm).delete(key);
									
	}	
	public void deleteAppxdetailYYMM(manit.rte.UserInfo user,String yymm,String bookNo ,String riderType) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", bookNo);
		key.addKey("riderType", riderType);
		new AppxdetailYYMMDAO(user,yymm).delete(key);
	}

	public void deleteExtradetailYYM(manit.rte.UserInfo user,String yymm,String bookNo ,String riderType) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", bookNo);
		key.addKey("riderType", riderType);
		// ExtradetailYYYYDAO is built with the value passed as yymm, the same argument that
		// insertExtradetailYYYY receives as yyyy.
		new ExtradetailYYYYDAO(user,yymm).delete(key);
											
	}	
	public void deleteAppclxdetailYYMM(manit.rte.UserInfo user,String yymm,String bookNo ,String optionType ,String riderType) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", bookNo);
		key.addKey("optionType", optionType);
		key.addKey("riderType",riderType);
		new AppclxdetailYYMMDAO(user,yymm).delete(key);
									
	}
	public void deleteExtracldetailYYYY(manit.rte.UserInfo user,String yymm,String bookNo ,String optionType ,String riderType) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", bookNo);
		key.addKey("optionType", optionType);
		key.addKey("riderType",riderType);
		// The key order is bookNo, optionType, riderType, the same as deleteAppclxdetailYYMM, so a
		// caller can clear both tables with one set of arguments.
		new ExtracldetailYYYYDAO(user,yymm).delete(key);
											
	}


	public void insertAppxdetailYYMM(manit.rte.UserInfo user,String yymm,AppxdetailYYMMBean bean) throws Exception {
				new AppxdetailYYMMDAO(user,yymm).insert(bean);
	}
	public void insertAppbookdetailYYMM(manit.rte.UserInfo user,String yymm,AppbookdetailYYMMBean bean) throws Exception {
				new AppbookdetailYYMMDAO(user,yymm).insert(bean);
	}
	public void insertAppclxdetailYYMM(manit.rte.UserInfo user,String yymm,AppclxdetailYYMMBean bean) throws Exception {
				new AppclxdetailYYMMDAO(user,yymm).insert(bean);
	}
	/**
	 * Unlike most methods here, this DAO takes no period argument, so it always writes to the same
	 * table.
	 */
	public void insertDoctrack(manit.rte.UserInfo user,DoctrackBean bean) throws Exception {
				new DoctrackDAO(user).insert(bean);
	}


	
	/**
	 * The yellow-info row is located by oldBean's yptr, its only key field.
	 */
	public void updateYellowinfo(manit.rte.UserInfo user,YellowinfoBean oldBean,YellowinfoBean newBean) throws Exception{
	PrimaryKey key = new PrimaryKey();
	key.addKey("yptr",oldBean.getYptr());
	YellowinfoDAO dao= new YellowinfoDAO(user);
	dao.update(oldBean,newBean,key);

	}




	public Region_branchaddressBean getRegion_branchaddressByBranch(manit.rte.UserInfo user,String branch) throws Exception{
	PrimaryKey k=new PrimaryKey();
	k.addKey("branch",branch);Region_branchaddressDAO dao=new Region_branchaddressDAO( user);
	return ( Region_branchaddressBean )dao.equal( k);}


	/**
	 * Wraps getRegion_branchaddressByBranch. A missing branch gives null instead of a Record.
	 */
	public Record getRegion_branchaddressRecordByBranch(manit.rte.UserInfo user,String branch) throws Exception{
	Region_branchaddressBean b= getRegion_branchaddressByBranch( user,branch);
	return b==null?null:Region_branchaddressRecord.getRecord(b);
	}


	/**
	 * The branch key comes from oldBean, so renaming a branch in newBean updates the row that
	 * still holds the old name.
	 */
	public void updateRegion_branchaddress(manit.rte.UserInfo user,Region_branchaddressBean oldBean,Region_branchaddressBean newBean) throws Exception{
	PrimaryKey k=new PrimaryKey();
	k.addKey("branch",oldBean.getBranch());
	DAOInterface dao=new Region_branchaddressDAO( user) ;
	dao.update(oldBean,newBean,k);
	}


	public void insertRegion_branchaddress(manit.rte.UserInfo user,Region_branchaddressBean bean) throws Exception{
	DAOInterface dao=new Region_branchaddressDAO( user) ;
	dao.insert(bean);
	}


	public Region_hivlabBean getRegion_hivlabByProvinceLabName(manit.rte.UserInfo user,String province,String labName) throws Exception{
	PrimaryKey k=new PrimaryKey();
	k.addKey("province",province);
	k.addKey("labName",labName);
	return (Region_hivlabBean)new Region_hivlabDAO( user).equal( k);
	}


	/**
	 * Wraps the province and lab-name lookup, mapping a missing bean to null.
	 */
	public Record getRegion_hivlabRecordByProvinceLabName(manit.rte.UserInfo user,String province,String labName) throws Exception{
	Region_hivlabBean b= getRegion_hivlabByProvinceLabName( user,province,labName);
	return b==null?null:Region_hivlabRecord.getRecord(b);
	}


	public void insertRegion_hivlab(manit.rte.UserInfo user,Region_hivlabBean bean) throws Exception{
	DAOInterface dao=new Region_hivlabDAO( user) ;
	dao.insert(bean);
	}


	/**
	 * Returns null when no refund-main row has this referenceNo.
	 */
	public Record getDmrefundmainRecordByReferenceNo(manit.rte.UserInfo user,String referenceNo) throws Exception{
	PrimaryKey key=new PrimaryKey();
	key.addKey("referenceNo",referenceNo);
	// The key number is set to 1 so that the lookup goes by referenceNo through that key. The
	// other lookups here leave the key number as it is.
	key.setKeyNumber(1);
	DAOInterface dao=new DmrefundmainDAO(user);
	DmrefundmainBean b=(DmrefundmainBean)dao.equal(key);
	return b==null?null:DmrefundmainRecord.getRecord(b);
	}


	public void insertDmrefundmain(manit.rte.UserInfo user,DmrefundmainBean bean) throws Exception{
	DAOInterface dao=new DmrefundmainDAO(user) ;
	dao.insert(bean);
	}


	public void insertDmrefundcredit(manit.rte.UserInfo user,DmrefundcreditBean bean) throws Exception{
	DAOInterface dao=new DmrefundcreditDAO(user) ;
	dao.insert(bean);
	}

	public void insertHoldbenefit(manit.rte.UserInfo user,HoldbenefitBean bean) throws Exception {
		HoldbenefitDAO dao=new HoldbenefitDAO(user);
		dao.insert(bean);
		
	}

	/**
	 * The DAO's result is returned without a null check.
	 * getPhysicianperformanceRecordByApplicationNo relies on this to return null for a missing
	 * row.
	 */
	public PhysicianperformanceBean getPhysicianperformanceByApplicationNo(manit.rte.UserInfo user,String ym,String applno) throws Exception {
																			   
		PrimaryKey k=new PrimaryKey();
		// The key field is "yymm", while the parameter is ym. Pass the same period value that
		// updatePhysicianperformance reads from getYymm().
		k.addKey("yymm",ym);k.addKey("applicationNo",applno);PhysicianperformanceDAO dao=new PhysicianperformanceDAO(user);
		return	(PhysicianperformanceBean) dao.equal( k);
	}


	/**
	 * Converts the bean lookup to a Record, passing null through.
	 */
	public Record getPhysicianperformanceRecordByApplicationNo(manit.rte.UserInfo user,String ym,String applno) throws Exception{
	PhysicianperformanceBean b= getPhysicianperformanceByApplicationNo( user,ym,applno);
	return b==null?null:PhysicianperformanceRecord.getRecord(b);
	}


	/**
	 * Keyed on oldBean's yymm and applicationNo, so the row is located by its stored values before
	 * newBean is applied.
	 */
	public void updatePhysicianperformance(manit.rte.UserInfo user,PhysicianperformanceBean oldBean,PhysicianperformanceBean newBean) throws Exception{
	PrimaryKey k=new PrimaryKey();
	k.addKey("yymm",oldBean.getYymm());
	k.addKey("applicationNo",oldBean.getApplicationNo());
	PhysicianperformanceDAO dao=new PhysicianperformanceDAO(user) ;
	dao.update(oldBean,newBean,k);
	}


	public void insertPhysicianperformance(manit.rte.UserInfo user,PhysicianperformanceBean bean) throws Exception{
	DAOInterface dao=new PhysicianperformanceDAO(user) ;
	dao.insert(bean);
	}


	/**
	 * All four parts of the key are needed. Passing only channelCode will not match on its own,
	 * despite the method name.
	 */
	public Record getDmtransferbanknewcaseRecordByChannelCode(manit.rte.UserInfo user,String channelCode,String referenceNo1,String referenceNo2,String refNo) throws Exception{
	PrimaryKey k=new PrimaryKey();
	k.addKey("channelCode",channelCode);
	k.addKey("referenceNo1",referenceNo1);
	k.addKey("referenceNo2",referenceNo2);
	k.addKey("refNo",refNo);
	DAOInterface dao=new DmtransferbanknewcaseDAO(user);
	DmtransferbanknewcaseBean b=(DmtransferbanknewcaseBean)dao.equal(k);
	return b==null?null:DmtransferbanknewcaseRecord.getRecord(b);
	}


	public void insertDmtransferbanknewcase(manit.rte.UserInfo user,DmtransferbanknewcaseBean bean) throws Exception{
	DAOInterface dao=new DmtransferbanknewcaseDAO( user) ;
	dao.insert(bean);
	}


	/**
	 * The key is built only from obean, so nbean may carry new reference numbers, and the row is
	 * still found by its current ones.
	 */
	public void updateDmtransferbanknewcase(manit.rte.UserInfo user,DmtransferbanknewcaseBean obean,DmtransferbanknewcaseBean nbean) throws Exception{
	PrimaryKey k=new PrimaryKey();
	k.addKey("channelCode",obean.getChannelCode());
	k.addKey("referenceNo1",obean.getReferenceNo1());
	k.addKey("referenceNo2",obean.getReferenceNo2());
	k.addKey("refNo",obean.getRefNo());
	DAOInterface dao=new DmtransferbanknewcaseDAO( user) ;
	dao.update(obean,nbean,k);
	}

	/**
	 * Deletes by the full four-part key used by the get and update methods.
	 */
	public void deleteDmtransferbanknewcase(manit.rte.UserInfo user,String channelCode,String referenceNo1,String referenceNo2,String refNo) throws Exception{
	PrimaryKey k=new PrimaryKey();
	k.addKey("channelCode",channelCode);
	k.addKey("referenceNo1",referenceNo1);
	k.addKey("referenceNo2",referenceNo2);
	k.addKey("refNo",refNo);
	DmtransferbanknewcaseDAO dao=new DmtransferbanknewcaseDAO(user) ;
	dao.delete(k);
	}

	/**
	 * The key's fourth part is payCodeSend, where the bank new-case table uses refNo. The two
	 * tables share only the first three parts.
	 */
	public Record getDmcounterserviceRecordByChannelCode(manit.rte.UserInfo user,String channelCode,String referenceNo1,String referenceNo2,String payCodeSend) throws Exception{
	PrimaryKey key=new PrimaryKey();
	key.addKey("channelCode",channelCode);
	key.addKey("referenceNo1",referenceNo1);
	key.addKey("referenceNo2",referenceNo2);
	key.addKey("payCodeSend",payCodeSend);
	DAOInterface dao=new DmcounterserviceDAO(user);
	DmcounterserviceBean b=(DmcounterserviceBean)dao.equal(key);
	return b==null?null:DmcounterserviceRecord.getRecord(b);
	}
	public void insertDmcounterservice(manit.rte.UserInfo user,DmcounterserviceBean bean) throws Exception{
	DAOInterface dao=new DmcounterserviceDAO(user) ;
	dao.insert(bean);
	}
	/**
	 * Keyed on obean's four key fields in the same order as
	 * getDmcounterserviceRecordByChannelCode.
	 */
	public void updateDmcounterservice(manit.rte.UserInfo user,DmcounterserviceBean obean,DmcounterserviceBean nbean) throws Exception{
	PrimaryKey k=new PrimaryKey();
	k.addKey("channelCode",obean.getChannelCode());
	k.addKey("referenceNo1",obean.getReferenceNo1());
	k.addKey("referenceNo2",obean.getReferenceNo2());
	k.addKey("payCodeSend",obean.getPayCodeSend());
	DAOInterface dao=new DmcounterserviceDAO(user) ;
	dao.update(obean,nbean,k);
	}
	public void insertDmcounterservicedup(manit.rte.UserInfo user,DmcounterservicedupBean bean) throws Exception{
	DAOInterface dao=new DmcounterservicedupDAO(user) ;
	dao.insert(bean);
	}

	/**
	 * Rows are keyed by payDate and payCode. Returns null when the DAO finds no such pair.
	 */
	public Record getDmcounterserviceerrRecordByPayDate(manit.rte.UserInfo user,String payDate,String payCode) throws Exception{
	PrimaryKey key=new PrimaryKey();
	key.addKey("payDate",payDate);
	key.addKey("payCode",payCode);
	DAOInterface dao=new DmcounterserviceerrDAO(user);
	DmcounterserviceerrBean b=(DmcounterserviceerrBean)dao.equal(key);
	return b==null?null:DmcounterserviceerrRecord.getRecord(b);
	}
	public void insertDmcounterserviceerr(manit.rte.UserInfo user,DmcounterserviceerrBean bean) throws Exception{
	DAOInterface dao=new DmcounterserviceerrDAO(user) ;
	dao.insert(bean);
	}
	/**
	 * Removes the error row for one payDate and payCode pair.
	 */
	public void deleteDmcounterserviceerr(manit.rte.UserInfo user,String payDate,String payCode) throws Exception{
	PrimaryKey key=new PrimaryKey();
	key.addKey("payDate",payDate);
	key.addKey("payCode",payCode);
	DAOInterface dao=new DmcounterserviceerrDAO(user) ;
	dao.delete(key);
	}
	/**
	 * payDate and payCode are taken from obean, so the row is found by its old values even if
	 * nbean changes them.
	 */
	public void updateDmcounterserviceerr(manit.rte.UserInfo user,DmcounterserviceerrBean obean,DmcounterserviceerrBean nbean) throws Exception{
	PrimaryKey key=new PrimaryKey();
	key.addKey("payDate",obean.getPayDate());
	key.addKey("payCode",obean.getPayCode());
	DAOInterface dao=new DmcounterserviceerrDAO(user) ;
	dao.update(obean,nbean,key);
	}

	/**
	 * The key has the same shape as the error table (payDate, payCode), but this method reads the
	 * cancel-pay table.
	 */
	public Record getDmcounterservicecancelpayRecordByPayDate(manit.rte.UserInfo user,String payDate,String payCode) throws Exception{
	PrimaryKey key=new PrimaryKey();
	key.addKey("payDate",payDate);
	key.addKey("payCode",payCode);
	DAOInterface dao=new DmcounterservicecancelpayDAO(user);
	DmcounterservicecancelpayBean b=(DmcounterservicecancelpayBean)dao.equal(key);
	return b==null?null:DmcounterservicecancelpayRecord.getRecord(b);
	}
	public void insertDmcounterservicecancelpay(manit.rte.UserInfo user,DmcounterservicecancelpayBean bean) throws Exception{
	DAOInterface dao=new DmcounterservicecancelpayDAO(user) ;
	dao.insert(bean);
	}
}
