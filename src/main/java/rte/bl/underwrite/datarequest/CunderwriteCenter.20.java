package rte.bl.underwrite.datarequest;
import layout.bean.cunderwrite.CancelrpBean;
import layout.bean.cunderwrite.CanconsultBean;
import layout.bean.cunderwrite.CasenoBean;
import layout.bean.cunderwrite.CreceiptBean;
import layout.bean.cunderwrite.DmallownewcaseBean;
import layout.bean.cunderwrite.DmallownewcaseRecord;
import layout.bean.cunderwrite.DmcounterservicecancelpayBean;
import layout.bean.cunderwrite.DmdocumentBean;
import layout.bean.cunderwrite.DmdocumentRecord;
import layout.bean.cunderwrite.DmnewcasespecialBean;
import layout.bean.cunderwrite.DmnewcasespecialRecord;
import layout.bean.cunderwrite.DmpayinBean;
import layout.bean.cunderwrite.Hdcard_processBean;
import layout.bean.cunderwrite.Hdcard_processRecord;
import layout.bean.cunderwrite.Hdcard_replaceBean;
import layout.bean.cunderwrite.Hdcard_replaceRecord;
import layout.bean.cunderwrite.InformdetailBean;
import layout.bean.cunderwrite.InformotherBean;
import layout.bean.cunderwrite.LoginnameBean;
import layout.bean.cunderwrite.LoginnameRecord;
import layout.bean.cunderwrite.Pch21Bean;
import layout.bean.cunderwrite.PolqueueTBean;
import layout.bean.cunderwrite.PostcasenoBean;
import layout.bean.cunderwrite.PostdebtBean;
import layout.bean.cunderwrite.PosthealthBean;
import layout.bean.cunderwrite.PrintindBean;
import layout.bean.cunderwrite.PrintindRecord;
import layout.bean.cunderwrite.PrintordBean;
import layout.bean.cunderwrite.PrintordRecord;
import layout.bean.cunderwrite.PrintordTBean;
import layout.bean.cunderwrite.PrintordTRecord;
import layout.bean.cunderwrite.ReceiptusageBean;
import layout.bean.cunderwrite.ReceiptusageRecord;
import layout.bean.cunderwrite.RejectcaseBean;
import layout.bean.cunderwrite.WhodoneBean;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.CancelrpDAO;
import rte.bl.dataaccess.cunderwrite.CanconsultDAO;
import rte.bl.dataaccess.cunderwrite.CasenoDAO;
import rte.bl.dataaccess.cunderwrite.CreceiptDAO;
import rte.bl.dataaccess.cunderwrite.DmallownewcaseDAO;
import rte.bl.dataaccess.cunderwrite.DmcounterservicecancelpayDAO;
import rte.bl.dataaccess.cunderwrite.DmdocumentDAO;
import rte.bl.dataaccess.cunderwrite.DmnewcasespecialDAO;
import rte.bl.dataaccess.cunderwrite.DmpayinDAO;
import rte.bl.dataaccess.cunderwrite.Hdcard_processDAO;
import rte.bl.dataaccess.cunderwrite.Hdcard_replaceDAO;
import rte.bl.dataaccess.cunderwrite.InformdetailDAO;
import rte.bl.dataaccess.cunderwrite.InformotherDAO;
import rte.bl.dataaccess.cunderwrite.JobYYMMDAO;
import rte.bl.dataaccess.cunderwrite.LoginnameDAO;
import rte.bl.dataaccess.cunderwrite.Pch21DAO;
import rte.bl.dataaccess.cunderwrite.PolqueueTDAO;
import rte.bl.dataaccess.cunderwrite.PostcasenoDAO;
import rte.bl.dataaccess.cunderwrite.PostdebtDAO;
import rte.bl.dataaccess.cunderwrite.PosthealthDAO;
import rte.bl.dataaccess.cunderwrite.PrintindDAO;
import rte.bl.dataaccess.cunderwrite.PrintordDAO;
import rte.bl.dataaccess.cunderwrite.PrintordTDAO;
import rte.bl.dataaccess.cunderwrite.ReceiptusageDAO;
import rte.bl.dataaccess.cunderwrite.Region_hivlabDAO;
import rte.bl.dataaccess.cunderwrite.RejectcaseDAO;
import rte.bl.dataaccess.cunderwrite.WhodoneDAO;

// Data-access helpers for underwriting records: each method builds a key,
// then inserts, updates, deletes, or looks up one record through its DAO.
public class CunderwriteCenter {
	/**
	 * Finds the row by the old bean's payDate and payCode, so newBean may carry changed key
	 * values. A null oldBean throws in the getters before anything is written. A new DAO is built
	 * from the caller's UserInfo on every call, as in every method here, so the class keeps no
	 * state between calls.
	 */
	public void updateDmcounterservicecancelpay( UserInfo user, DmcounterservicecancelpayBean oldBean, DmcounterservicecancelpayBean newBean) throws Exception {
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("payDate", oldBean.getPayDate());
		pk.addKey("payCode", oldBean.getPayCode());
		DAOInterface dao=new DmcounterservicecancelpayDAO(user);
		dao.update(oldBean, newBean, pk);
	}
	/**
	 * Deletes by the two-part key province and labName. Both values are used as given, with no
	 * lookup beforehand.
	 */
	public void deleteRegion_hivlab(UserInfo user,String province,String labName)
	throws Exception{
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("province",province);
		pk.addKey("labName",labName);
		Region_hivlabDAO dao = new Region_hivlabDAO(user);
		dao.delete(pk);
	}
	public void insertInformdetail(UserInfo user,InformdetailBean bean) throws Exception{
		InformdetailDAO dao=new InformdetailDAO(user);
		dao.insert(bean);
	}
	public void insertInformother(UserInfo user,InformotherBean bean) throws Exception{
		InformotherDAO dao=new InformotherDAO(user);
		dao.insert(bean);
	}
	/**
	 * Returns equal()'s result cast to PostdebtBean. The Record wrappers in this class treat a
	 * null result as no row found.
	 */
	public PostdebtBean getPostdebtByPolicyNo( UserInfo user ,String policyNo) throws Exception {
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("policyNo", policyNo);
		DAOInterface dao=new PostdebtDAO(user);
		return (PostdebtBean)dao.equal(pk);
	}

	public void insertPostdebt( UserInfo user, PostdebtBean bean )
	throws Exception
	{
		PostdebtDAO dao = new PostdebtDAO(user);
		dao.insert(bean);
	}

	public void insertPosthealth( UserInfo user, PosthealthBean bean )
	throws Exception
	{

		PosthealthDAO dao = new PosthealthDAO(user);
		dao.insert(bean);
	}

	/**
	 * Looks up by yptr alone and returns the cast result, which may be null.
	 */
	public WhodoneBean getWhodoneByYptr(UserInfo user,String yptr)
	throws Exception{
		PrimaryKey pk=new PrimaryKey();
		pk.addKey("yptr",yptr);
		DAOInterface dao=new WhodoneDAO(user);
		WhodoneBean bean=(WhodoneBean)dao.equal(pk);
		return bean;
	}

	/**
	 * 櫃台繳交收據資料加值
	 * @param user
	 * @param bean
	 * @throws Exception
	 */
	public void insertCreceipt( UserInfo user, CreceiptBean bean )
	throws Exception
	{
		CreceiptDAO dao = new CreceiptDAO(user);
		dao.insert(bean);
	}

	/**
	 * 櫃台撤回通知資料加值
	 * @param user
	 * @param bean
	 * @throws Exception
	 */
	public void insertCancelrp( UserInfo user, CancelrpBean bean )
		throws Exception
	{
		CancelrpDAO dao = new CancelrpDAO(user);
		dao.insert(bean);
	}

	/**
	 * Looks up by policyNo under key number 1, while updateReceiptusage finds rows by regionCode,
	 * policyType, useDate and receiptNo. A bean read here can still be passed to that update,
	 * because the update builds its key from the bean's own fields.
	 */
	public ReceiptusageBean getReceiptusageByPolicyNo( UserInfo user,
		String policyNo )
		throws Exception
	{
		PrimaryKey pk = new PrimaryKey();
		pk.addKey( "policyNo", policyNo );
		// The key number must stay with the field list. Without this line, policyNo would be
		// matched under the default key, which updateReceiptusage fills with four other fields.
		pk.setKeyNumber( 1 );
		DAOInterface dao = new ReceiptusageDAO( user );
		ReceiptusageBean bean = (ReceiptusageBean)dao.equal( pk );
		return bean;
	}

	public Record getReceiptusageRecordByPolicyNo( UserInfo user,
		String policyNo )
		throws Exception
	{
		ReceiptusageBean bean = getReceiptusageByPolicyNo( user, policyNo );
		// Turns a missing row into null instead of calling getRecord with null.
		return ( bean==null) ? null : ReceiptusageRecord.getRecord( bean );
	}

	/**
	 * All four key fields come from old_bean, so the row is found by its stored values even when
	 * new_bean changes any of them.
	 */
	public void updateReceiptusage( UserInfo user, ReceiptusageBean old_bean,
		ReceiptusageBean new_bean )
		throws Exception
	{
		PrimaryKey pk = new PrimaryKey();
		pk.addKey( "regionCode", old_bean.getRegionCode() );
		pk.addKey( "policyType", old_bean.getPolicyType() );
		pk.addKey( "useDate", old_bean.getUseDate() );
		pk.addKey( "receiptNo", old_bean.getReceiptNo() );
		ReceiptusageDAO dao = new ReceiptusageDAO( user );
		dao.update( old_bean, new_bean, pk );
	}

	/**
	 * 以保單號碼取得保單資訊
	 *
	 * @param user
	 * @param policyNo
	 * @return generic Record
	 * @throws Exception
	 */
	public Record getPrintindRecordByPolicyNo( UserInfo user, String policyNo )
		throws Exception
	{
		// Same lookup as getPrintindByPolicyNo, converted to a generic Record. A missing row stays
		// null.
		PrimaryKey pk = new PrimaryKey();
		pk.addKey( "policyNo", policyNo );
		DAOInterface dao = new PrintindDAO( user );
		PrintindBean bean = (PrintindBean)dao.equal( pk );
		return (bean==null) ? null : PrintindRecord.getRecord( bean );
	}

	/**
	 * 以保單號碼取得保單資訊
	 *
	 * @param user
	 * @param policyNo
	 * @return PrintindBean
	 * @throws Exception
	 */
	public PrintindBean getPrintindByPolicyNo( UserInfo user, String policyNo )
		throws Exception
	{
		PrimaryKey pk = new PrimaryKey();
		pk.addKey( "policyNo", policyNo );
		DAOInterface dao = new PrintindDAO( user );
		return (PrintindBean)dao.equal( pk );
	}

	/**
	 * 以投件號碼(policyFlag)和單號(receiptNo)取得保單資訊
	 *
	 * @param user
	 * @param policyFlag
	 * @param receiptNo
	 * @return PrintordBean
	 * @throws Exception
	 */
	public PrintordBean getPrintordByPolicyFlagReceiptNo( UserInfo user, String policyFlag,
		String receiptNo )
		throws Exception
	{
		// The default key for this DAO is policyFlag together with receiptNo, with no key number
		// set.
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyFlag",policyFlag);
		k.addKey("receiptNo",receiptNo);
		return (PrintordBean)new PrintordDAO( user ).equal( k );
	}

	/**
	 * 以投件號碼(policyFlag)和單號(receiptNo)取得保單資訊
	 *
	 * @param user
	 * @param policyFlag
	 * @param receiptNo
	 * @return generic Record
	 * @throws Exception
	 */
	public Record getPrintordRecordByPolicyFlagReceiptNo( UserInfo user, String policyFlag,
		String receiptNo )
		throws Exception
	{
		PrintordBean bean = getPrintordByPolicyFlagReceiptNo( user, policyFlag, receiptNo );
		return (bean==null)?null:PrintordRecord.getRecord( bean );
	}

	/**
	 * 以保單號碼取得EB核心資訊
	 *
	 * @param user
	 * @param policyNo
	 * @return PrintordBean
	 * @throws Exception
	 */
	public PrintordBean getPrintordBypolicyNo( UserInfo user, String policyNo )
		throws Exception
	{
		// policyNo is a second way into the same DAO as the policyFlag/receiptNo lookup, chosen by
		// key number 1. getPrintordBypolicyNo and deletePrintordByPolicyNo must keep using the
		// same field with the same key number.
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo",policyNo);
		k.setKeyNumber(1);
		return (PrintordBean)new PrintordDAO( user ).equal( k );
	}
	/**
	 * 以保單號碼取得EB核心資訊
	 *
	 * @param user
	 * @param policyNo
	 * @return generic Record
	 * @throws Exception
	 */
	public Record getPrintordRecordBypolicyNo( UserInfo user, String policyNo )
		throws Exception
	{
		PrintordBean bean = getPrintordBypolicyNo( user, policyNo );
		return (bean==null)?null:PrintordRecord.getRecord( bean );
	}

	/**
	 * EB核心資訊檔資料更新
	 *
	 * @param user
	 * @param old_bean
	 * @param new_bean
	 * @throws Exception
	 */
	public void updatePrintordByPolicyFlagReceiptNo( UserInfo user, PrintordBean old_bean,
		PrintordBean new_bean )
		throws Exception
	{
		// Keyed by the old bean's policyFlag and receiptNo, the same pair as
		// getPrintordByPolicyFlagReceiptNo. A bean fetched by policyNo can be updated here because
		// the key is taken from the bean, not from how it was found.
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyFlag",old_bean.getPolicyFlag());
		k.addKey("receiptNo",old_bean.getReceiptNo());
		new PrintordDAO( user ).update( old_bean, new_bean, k );
	}

	/**
	 * 插入EB核心資訊檔
	 *
	 * @param user
	 * @param bean
	 * @throws Exception
	 */
	public void insertPrintord( UserInfo user, PrintordBean bean )
		throws Exception
	{
		DAOInterface dao = new PrintordDAO( user );
		dao.insert( bean );
	}

	/**
	 * 以保單號碼刪除EB核心資訊檔
	 *
	 * @param user
	 * @param policyNo
	 * @throws Exception
	 */
	public void deletePrintordByPolicyNo( UserInfo user, String policyNo )
		throws Exception
	{
		// Deletes through key number 1 with policyNo, the same path as getPrintordBypolicyNo, so
		// the two stay in step.
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo",policyNo);
		k.setKeyNumber(1);
		new PrintordDAO( user ).delete( k );
	}

	/**
	 * 以保單號碼取得EB核心資訊暫存檔
	 *
	 * @param user
	 * @param type
	 * @param policyNo
	 * @return PrintordTBean
	 * @throws Exception
	 */
	public PrintordTBean getPrintordTBypolicyNo( UserInfo user, String type, String policyNo )
		throws Exception
	{
		// type is not part of the key. It goes to the PrintordTDAO constructor, so a lookup only
		// finds a row if it passes the same type that was used when the row was inserted.
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo",policyNo);
		k.setKeyNumber(1);

		DAOInterface dao = new PrintordTDAO( user, type );
		PrintordTBean bean = (PrintordTBean)dao.equal( k );
		return bean;
	}

	/**
	 * 以保單號碼取得EB核心資訊暫存檔
	 *
	 * @param user
	 * @param type
	 * @param policyNo
	 * @return generic Record
	 * @throws Exception
	 */
	public Record getPrintordTRecordBypolicyNo( UserInfo user, String type, String policyNo )
		throws Exception
	{
		PrintordTBean bean = getPrintordTBypolicyNo( user, type, policyNo );
		return ( bean==null)?null:PrintordTRecord.getRecord( bean );
	}

	/**
	 * 插入EB核心資訊暫存檔
	 *
	 * @param user
	 * @param type
	 * @param bean
	 * @throws Exception
	 */
	public void insertPrintordT( UserInfo user, String type, PrintordTBean bean )
		throws Exception
	{
		// The DAO is built with type exactly as in getPrintordTBypolicyNo. Inserting with one type
		// and reading with another leaves the lookup looking elsewhere.
		DAOInterface dao = new PrintordTDAO( user, type );
		dao.insert( bean );
	}

	/**
	 * 以 通路別(channelCode)、新契約申請書號碼(referenceNo1, referenceNo2)、 提供資料條碼-或受益人ID(bookNo)取得保單資訊
	 *
	 * @param user
	 * @param channelCode
	 * @param referenceNo1
	 * @param referenceNo2
	 * @param bookNo
	 * @return DmallownewcaseBean
	 * @throws Exception
	 */
	public DmallownewcaseBean getDmallownewcaseByChannelCode( UserInfo user, String channelCode,
		String referenceNo1, String referenceNo2, String bookNo )
		throws Exception
	{
		// All four fields form the key and each value is passed through unchanged.
		// updateDmallownewcase builds the same four fields from old_bean, so both must change
		// together.
		PrimaryKey k = new PrimaryKey();
		k.addKey("channelCode",channelCode);
		k.addKey("referenceNo1",referenceNo1);
		k.addKey("referenceNo2",referenceNo2);
		k.addKey("bookNo",bookNo);
		return (DmallownewcaseBean)new DmallownewcaseDAO( user ).equal( k );
	}

	/**
	 * 以 通路別(channelCode)、新契約申請書號碼(referenceNo1, referenceNo2)、 提供資料條碼-或受益人ID(bookNo)取得保單資訊
	 *
	 * @param user
	 * @param channelCode
	 * @param referenceNo1
	 * @param referenceNo2
	 * @param bookNo
	 * @return generic Record
	 * @throws Exception
	 */
	public Record getDmallownewcaseRecordByChannelCode( UserInfo user, String channelCode,
		String referenceNo1, String referenceNo2, String bookNo )
		throws Exception
	{
		DmallownewcaseBean bean = getDmallownewcaseByChannelCode( user, channelCode, referenceNo1,
			referenceNo2, bookNo );
		return ( bean==null)?null:DmallownewcaseRecord.getRecord( bean );
	}

	/**
	 * 新增保單資訊
	 *
	 * @param user
	 * @param bean
	 * @throws Exception
	 */
	public void insertDmallownewcase( UserInfo user, DmallownewcaseBean bean )
		throws Exception
	{
		DmallownewcaseDAO dao = new DmallownewcaseDAO( user );
		dao.insert( bean );
	}

	/**
	 * 更新保單資訊
	 *
	 * @param user
	 * @param old_bean
	 * @param new_bean
	 * @throws Exception
	 */
	public void updateDmallownewcase( UserInfo user, DmallownewcaseBean old_bean,
		DmallownewcaseBean new_bean )
		throws Exception
	{
		// Same four fields as the lookup, taken from old_bean so that changes to them in new_bean
		// do not move the search.
		PrimaryKey k = new PrimaryKey();
		k.addKey("channelCode",old_bean.getChannelCode());
		k.addKey("referenceNo1",old_bean.getReferenceNo1());
		k.addKey("referenceNo2",old_bean.getReferenceNo2());
		k.addKey("bookNo",old_bean.getBookNo());
		new DmallownewcaseDAO( user ).update( old_bean, new_bean, k );
	}

	/**
	* 取得作業狀況資訊
	*
	* @param user            UserInfo
	* @param paymentType     paymentType
	* @param payDate         payDate
	* @param policyNo         policyNo
	* @return DmdocumentBean
	*/
	public DmdocumentBean getDmdocumentByPaymentType( UserInfo user, String paymentType,
		String payDate, String policyNo )
		throws Exception
	{
		// Three-part key. payDate is a String passed as given, so it only matches a row if its
		// text equals the value stored by insertDmdocument.
		PrimaryKey k = new PrimaryKey();
		k.addKey("paymentType",paymentType);
		k.addKey("payDate",payDate);
		k.addKey("policyNo",policyNo);
		return (DmdocumentBean)new DmdocumentDAO( user ).equal( k );
	}

	/**
	* 取得作業狀況資訊
	*
	* @param user            UserInfo
	* @param paymentType     paymentType
	* @param payDate         payDate
	* @param policyNo         policyNo
	* @return DmdocumentRecord Record
	*/
	public Record getDmdocumentRecordByPaymentType( UserInfo user, String paymentType,
	                                                String payDate, String policyNo )
		throws Exception
	{
		DmdocumentBean bean = getDmdocumentByPaymentType( user, paymentType, payDate, policyNo );
		return (bean==null)?null:DmdocumentRecord.getRecord( bean );
	}

	/**
	 * 新增作業狀況資訊
	 *
	 * @param user
	 *            UserInfo
	 * @param bean
	 * @throws Exception
	 */
	public void insertDmdocument( UserInfo user, DmdocumentBean bean )
		throws Exception
	{
		DmdocumentDAO dao = new DmdocumentDAO( user );
		dao.insert( bean );
	}

	/**
	 * <pre>
	 * 以 流水號 取得無卡保戶基本資料檔
	 * </pre>
	 *
	 * @param user
	 *            UserInfo
	 * @param sequenceNo
	 * @return Hdcard_replaceBean
	 * @throws Exception
	 */
	public Hdcard_replaceBean getHdcard_replaceBySequenceNo( UserInfo user, String sequenceNo )
		throws Exception
	{
		// Looks up by sequenceNo alone, while getHdcard_processBySequenceNoProcessID needs
		// processID as well.
		PrimaryKey k = new PrimaryKey();
		k.addKey("sequenceNo",sequenceNo);
		return (Hdcard_replaceBean)new Hdcard_replaceDAO( user ).equal( k );
	}

	/**
	 * <pre>
	 * 以 流水號 取得無卡保戶基本資料檔
	 * </pre>
	 *
	 * @param user
	 *            UserInfo
	 * @param sequenceNo
	 * @return generic Record
	 * @throws Exception
	 */
	public Record getHdcard_replaceRecordBySequenceNo( UserInfo user, String sequenceNo )
		throws Exception
	{
		Hdcard_replaceBean bean = getHdcard_replaceBySequenceNo( user, sequenceNo );
		return ( bean==null)?null:Hdcard_replaceRecord.getRecord( bean );
	}

	/**
	 * 以 保單號碼、處理號碼 取得 canconsult 資料
	 * @param user
	 * @param policyNo
	 * @param processNo
	 * @return CanconsultBean
	 * @throws Exception
	 */
	public CanconsultBean getCanconsult(UserInfo user, String policyNo, String processNo) throws Exception{
		// policyNo together with processNo forms the key. updateCanconsult rebuilds the same pair
		// from oldBean.
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("policyNo", policyNo);
		pk.addKey("processNo", processNo);
		DAOInterface dao = new CanconsultDAO(user);
		return (CanconsultBean)dao.equal(pk);
	}

	/**
	 * 新增 canconsult 資料
	 * @param user
	 * @param bean
	 */
	public void insertCanconsult(UserInfo user, CanconsultBean bean) throws Exception{
		CanconsultDAO dao = new CanconsultDAO(user);
		dao.insert(bean);
	}

	/**
	 * 更新 canconsult 資料
	 * @param user
	 * @param oldBean
	 * @param newBean
	 */
	public void updateCanconsult( UserInfo user, CanconsultBean oldBean, CanconsultBean newBean) throws Exception{
		// Keyed by the stored policyNo and processNo from oldBean, so newBean may change them
		// without losing the row.
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("policyNo", oldBean.getPolicyNo());
		pk.addKey("processNo", oldBean.getProcessNo());
		CanconsultDAO dao = new CanconsultDAO(user);
		dao.update(oldBean, newBean, pk);
	}

	public Hdcard_processBean getHdcard_processBySequenceNoProcessID( UserInfo user, String sequenceNo, String processID )
		throws Exception
	{
		// sequenceNo together with processID forms the key, so one sequenceNo can have several
		// process rows.
		PrimaryKey k = new PrimaryKey();
		k.addKey( "sequenceNo",sequenceNo );
		k.addKey( "processID",processID );
		return (Hdcard_processBean)new Hdcard_processDAO( user ).equal( k );
	}

	//以 流水號、處理代號 取得 hdcard_process 資料
	public Record getHdcard_processRecordBySequenceNoProcessID( UserInfo user, String sequenceNo, String processID )
		throws Exception
	{
		Hdcard_processBean bean = getHdcard_processBySequenceNoProcessID( user, sequenceNo, processID );
		return ( bean==null)?null:Hdcard_processRecord.getRecord( bean );
	}

	/**
	 * <pre>
	 * 新增 hdcard_process 資料
	 * </pre>
	 *
	 * @param user
	 *            UserInfo
	 * @param bean
	 * @throws Exception
	 */
	public void insertHdcard_process( UserInfo user, Hdcard_processBean bean )
		throws Exception
	{
		Hdcard_processDAO dao = new Hdcard_processDAO( user );
		dao.insert( bean );
	}

	/**
	 * <pre>
	 * 新增 pch21 資料
	 * </pre>
	 *
	 * @param user
	 *            UserInfo
	 * @param bean
	 * @throws Exception
	 */
	public void insertPch21( UserInfo user, Pch21Bean bean )
		throws Exception
	{
		Pch21DAO dao = new Pch21DAO( user );
		dao.insert( bean );
	}

	/**
	 * <pre>
	 * 以 區域代號、rpNo 刪除 polqueueT 資料
	 * </pre>
	 *
	 * @param user
	 *            UserInfo
	 * @param policyType
	 * @param regionCode
	 * @param rpNo
	 * @throws Exception
	 */
	public void deletePolqueueT( UserInfo user, String policyType, String regionCode, String rpNo )
		throws Exception
	{

		// policyType goes to the PolqueueTDAO constructor rather than into the key. The key itself
		// holds only regionCode and rpNo.
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("regionCode",regionCode);
		pk.addKey("rpNo",rpNo);

		DAOInterface dao = new PolqueueTDAO( user, policyType );
		dao.delete( pk );
	}
	/**
	 * <pre>
	 * 以 申請書號碼、序號 刪除 jobYYMM 資料
	 * </pre>
	 *
	 * @param user
	 *            UserInfo
	 * @param yymm
	 * @param applicationNo
	 * @param seqNo
	 * @throws Exception
	 */
	public void deleteJobYYMM( UserInfo user, String yymm, String applicationNo, String seqNo )
		throws Exception
	{
		// yymm is passed to the JobYYMMDAO constructor, not the key. Only applicationNo and seqNo
		// identify the row for that DAO.
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("applicationNo",applicationNo);
		pk.addKey("seqNo",seqNo);
		DAOInterface dao = new JobYYMMDAO( user, yymm );
		dao.delete( pk );
	}

	/**
	 * 依保單號碼取caseno bean
	 * @param user
	 * @param policyNo
	 */
	public CasenoBean getCasenoByPolicyNo( UserInfo user, String policyNo) throws Exception{
		// caseno is keyed by policyNo alone, and the get, update and delete methods all use that
		// one field.
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("policyNo", policyNo);
		DAOInterface dao=new CasenoDAO(user);
		return (CasenoBean)dao.equal(pk);
	}
	/**
	 * 新增 caseno
	 * @param user
	 * @param bean
	 */
	public void insertCaseno( UserInfo user, CasenoBean bean) throws Exception{
		CasenoDAO dao=new CasenoDAO(user);
		dao.insert(bean);
	}
	/**
	 * 更新 caseno
	 * @param user
	 * @param oldBean
	 * @param newBean
	 */
	public void updateCaseno( UserInfo user, CasenoBean oldBean, CasenoBean newBean) throws Exception{
		PrimaryKey pk = new PrimaryKey();
		// The key comes from oldBean, so the row is located by its stored policyNo even if newBean
		// carries a different one.
		pk.addKey("policyNo", oldBean.getPolicyNo());
		CasenoDAO dao=new CasenoDAO(user);
		dao.update(oldBean,newBean,pk);
	}
	/**
	 * 刪除 caseno
	 * @param user
	 * @param policyNo
	 */
	public void deleteCaseno( UserInfo user, String policyNo) throws Exception{
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("policyNo", policyNo);
		CasenoDAO dao=new CasenoDAO(user);
		dao.delete(pk);
	}

	/**
	 * 新增 postcaseno
	 * @param user
	 * @param bean
	 */
	public void insertPostcaseno( UserInfo user, PostcasenoBean bean) throws Exception{
		PostcasenoDAO dao=new PostcasenoDAO(user);
		dao.insert(bean);
	}

	/**
	 * 以 區域代號、rpNo 更新資料
	 *
	 * @param user
	 *            UserInfo
	 * @param oldBean
	 * @param newBean
	 * @throws Exception
	 */
	public void updatePolqueueT( UserInfo user, PolqueueTBean oldBean, PolqueueTBean newBean)
	throws Exception{
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("regionCode",oldBean.getRegionCode());
		pk.addKey("rpNo",oldBean.getRpNo());
		CanconsultDAO dao=new CanconsultDAO(user);
		dao.update(oldBean,newBean,pk);
	}

	/**
	 * 增加收據使用檔
	 *
	 * @param user
	 * @param bean
	 * @throws Exception
	 */
	public void insertReceiptusage( UserInfo user, ReceiptusageBean bean)
		throws Exception{
		ReceiptusageDAO dao=new ReceiptusageDAO(user);
		dao.insert(bean);
	}

	/**
	 * Insert Dmpayin
	 *
	 * @param user
	 * @param bean
	 * @throws Exception
	 */
	public void insertDmpayin( UserInfo user, DmpayinBean bean)
		throws Exception{
		DmpayinDAO dao=new DmpayinDAO(user);
		dao.insert(bean);
	}

	//---- loginName----
	/**
	* 取得櫃台櫃員代號資訊
	*
	* @param user                  	登入使用者
	* @param loginName 	登入名稱
	*/
	public LoginnameBean getLoginnameByLoginName( UserInfo user,String loginName)
		throws Exception{
		PrimaryKey pk=new PrimaryKey();
		pk.addKey("loginName",loginName);
		return (LoginnameBean)new LoginnameDAO(user).equal(pk);
	}

	/**
	* 取得櫃台櫃員代號資訊
	*
	* @param user                  	登入使用者
	* @param employeeNo 	使用者員工號
	*/
	public LoginnameBean getLoginnameByEmployeeNo( UserInfo user, String employeeNo)
		throws Exception{
		// employeeNo is looked up under key number 1. Without setKeyNumber it would be matched
		// under the default key, which getLoginnameByLoginName uses with loginName.
		PrimaryKey pk=new PrimaryKey();
		pk.addKey("employeeNo", employeeNo);
		pk.setKeyNumber(1);
		return (LoginnameBean)new LoginnameDAO(user).equal(pk);
	}

	/**
	* 取得櫃台櫃員代號資訊
	*
	* @param user                 	登入使用者
	* @param loginName 	登入名稱
	* @return LoginnameRecord  		Data
	*/
	public Record getLoginnameRecordByLoginName( UserInfo user, String loginName)
		throws Exception{
		LoginnameBean bean = getLoginnameByLoginName( user, loginName);
		// Turns a missing login into null rather than handing null to getRecord.
		return bean != null ? LoginnameRecord.getRecord( bean):null;
	}

	/**
	* 取得櫃台櫃員代號資訊
	*
	* @param user                  	登入使用者
	* @param employeeNo 	使用者員工號
	* @return LoginnameRecord  		Data
	*/
	public Record getLoginnameRecordByEmployeeNo( UserInfo user, String employeeNo)
		throws Exception{
		LoginnameBean bean = getLoginnameByEmployeeNo( user, employeeNo);
		return bean != null ? LoginnameRecord.getRecord( bean):null;

	}

	public RejectcaseBean getRejectcase( UserInfo user, String employeeID,
		String rejectDate, String policyNo, String receiveDate, String jobNo )
		throws Exception
	{
		// Five-part key. deleteRejectcase builds the same five fields in the same order, so the
		// two must change together.
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("employeeID",employeeID);
		pk.addKey("rejectDate",rejectDate);
		pk.addKey("policyNo",policyNo);
		pk.addKey("receiveDate",receiveDate);
		pk.addKey("jobNo",jobNo);
		DAOInterface dao=new RejectcaseDAO(user);
		return (RejectcaseBean)dao.equal(pk);

	}

	public void insertRejectcase( UserInfo user, RejectcaseBean bean)
		throws Exception
	{
		RejectcaseDAO dao=new RejectcaseDAO(user);
		dao.insert(bean);
	}

	public void deleteRejectcase( UserInfo user, String employeeID,
		String rejectDate, String policyNo, String receiveDate, String jobNo )
		throws Exception
	{
		// Must list the same five fields as getRejectcase, or a row that can be read could not be
		// deleted by the same arguments.
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("employeeID",employeeID);
		pk.addKey("rejectDate",rejectDate);
		pk.addKey("policyNo",policyNo);
		pk.addKey("receiveDate",receiveDate);
		pk.addKey("jobNo",jobNo);
		RejectcaseDAO dao=new RejectcaseDAO(user);
		dao.delete(pk);
	}

	public DmnewcasespecialBean getDmnewcasespecialByNewcaseNo( UserInfo user,
		String newcaseNo, String seq)
		throws Exception{
		// newcaseNo together with seq identifies the row. deleteDmnewcasespecial uses the same
		// pair, and updateDmnewcasespecial takes both from oldBean.
		PrimaryKey pk=new PrimaryKey();
		pk.addKey("newcaseNo", newcaseNo);
		pk.addKey("seq", seq);

		DAOInterface dao=new DmnewcasespecialDAO(user);
		return (DmnewcasespecialBean)dao.equal(pk);
	}


	public Record getDmnewcasespecialRecordByNewcaseNo( UserInfo user, String newcaseNo,
		String seq)
		throws Exception
	{
		DmnewcasespecialBean bean= getDmnewcasespecialByNewcaseNo( user, newcaseNo, seq);
		return bean != null ? DmnewcasespecialRecord.getRecord( bean) : null;
	}

	public void deleteDmnewcasespecial( UserInfo user, String newcaseNo, String seq)
		throws Exception
	{
		PrimaryKey pk=new PrimaryKey();
		pk.addKey("newcaseNo", newcaseNo);
		pk.addKey("seq", seq);
		DmnewcasespecialDAO dao=new DmnewcasespecialDAO(user);
		dao.delete(pk);
	}

	public void updateDmnewcasespecial( UserInfo user,
		DmnewcasespecialBean oldBean,DmnewcasespecialBean newBean) throws Exception

	{
		// Both key fields come from oldBean, so a seq changed in newBean does not affect which row
		// is updated.
		PrimaryKey pk=new PrimaryKey();
		pk.addKey("newcaseNo", oldBean.getNewcaseNo());
		pk.addKey("seq", oldBean.getSeq());
		DmnewcasespecialDAO dao=new DmnewcasespecialDAO(user);
		dao.update(oldBean,newBean,pk);
	}

	public void insertDmnewcasespecial( UserInfo user, DmnewcasespecialBean bean)
		throws Exception
	{
		DmnewcasespecialDAO dao=new DmnewcasespecialDAO(user);
		dao.insert(bean);
	}
}
