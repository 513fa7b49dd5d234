package rte.bl.underwrite.datarequest;
import layout.bean.cunderwrite.AddpremiumBean;
import layout.bean.cunderwrite.AdjustfundBean;
import layout.bean.cunderwrite.AdjustfundRecord;
import layout.bean.cunderwrite.AppbookdetailYYMMBean;
import layout.bean.cunderwrite.AppbookdetailYYMMRecord;
import layout.bean.cunderwrite.AppothertextYYMMBean;
import layout.bean.cunderwrite.AppothertextYYMMRecord;
import layout.bean.cunderwrite.BdunderwriteBean;
import layout.bean.cunderwrite.DmconsultfileBean;
import layout.bean.cunderwrite.DmconsultfileRecord;
import layout.bean.cunderwrite.DmhistoryBean;
import layout.bean.cunderwrite.DmhistoryRecord;
import layout.bean.cunderwrite.DmunderwriteBean;
import layout.bean.cunderwrite.EndorsedBean;
import layout.bean.cunderwrite.EndorsedRecord;
import layout.bean.cunderwrite.EndorsedappBean;
import layout.bean.cunderwrite.EndorsedbenefitBean;
import layout.bean.cunderwrite.EndorsedkbBean;
import layout.bean.cunderwrite.EndorsednameBean;
import layout.bean.cunderwrite.EndorsedotherBean;
import layout.bean.cunderwrite.EndorsedotherRecord;
import layout.bean.cunderwrite.Laser_printqueueBean;
import layout.bean.cunderwrite.ModifycardBean;
import layout.bean.cunderwrite.OldpolicyBean;
import layout.bean.cunderwrite.PayerYYMMBean;
import layout.bean.cunderwrite.PayerYYMMRecord;
import layout.bean.cunderwrite.PendingpolicyBean;
import layout.bean.cunderwrite.PendingpolicyRecord;
import layout.bean.cunderwrite.PremmissingBean;
import layout.bean.cunderwrite.PremmissingRecord;
import layout.bean.cunderwrite.PrintindBean;
import layout.bean.cunderwrite.PrintordextraBean;
import layout.bean.cunderwrite.PrintordextraTBean;
import layout.bean.cunderwrite.PrintordextraTRecord;
import layout.bean.cunderwrite.PrintordriderBean;
import layout.bean.cunderwrite.PrintordriderTBean;
import layout.bean.cunderwrite.Region_tmpbookBean;
import layout.bean.cunderwrite.XrefuseBean;
import layout.bean.cunderwrite.YellowindexBean;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.AddpremiumDAO;
import rte.bl.dataaccess.cunderwrite.AdjustfundDAO;
import rte.bl.dataaccess.cunderwrite.AppbookdetailYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AppothertextYYMMDAO;
import rte.bl.dataaccess.cunderwrite.BdunderwriteDAO;
import rte.bl.dataaccess.cunderwrite.DmconsultfileDAO;
import rte.bl.dataaccess.cunderwrite.DmhistoryDAO;
import rte.bl.dataaccess.cunderwrite.DmunderwriteDAO;
import rte.bl.dataaccess.cunderwrite.EndorsedDAO;
import rte.bl.dataaccess.cunderwrite.EndorsedappDAO;
import rte.bl.dataaccess.cunderwrite.EndorsedbenefitDAO;
import rte.bl.dataaccess.cunderwrite.EndorsedkbDAO;
import rte.bl.dataaccess.cunderwrite.EndorsednameDAO;
import rte.bl.dataaccess.cunderwrite.EndorsedotherDAO;
import rte.bl.dataaccess.cunderwrite.Laser_printqueueDAO;
import rte.bl.dataaccess.cunderwrite.ModifycardDAO;
import rte.bl.dataaccess.cunderwrite.OldpolicyDAO;
import rte.bl.dataaccess.cunderwrite.OldpreunderwrtDAO;
import rte.bl.dataaccess.cunderwrite.PendingpolicyDAO;
import rte.bl.dataaccess.cunderwrite.PremmissingDAO;
import rte.bl.dataaccess.cunderwrite.PrintindDAO;
import rte.bl.dataaccess.cunderwrite.PrintordTDAO;
import rte.bl.dataaccess.cunderwrite.PrintordextraDAO;
import rte.bl.dataaccess.cunderwrite.PrintordextraTDAO;
import rte.bl.dataaccess.cunderwrite.PrintordriderDAO;
import rte.bl.dataaccess.cunderwrite.PrintordriderTDAO;
import rte.bl.dataaccess.cunderwrite.Region_forwardappDAO;
import rte.bl.dataaccess.cunderwrite.Region_tmpbookDAO;
import rte.bl.dataaccess.cunderwrite.XrefuseDAO;
import rte.bl.dataaccess.cunderwrite.YellowindexDAO;

// Data-access helpers for underwriting records: lookups by key, inserts, updates and deletes,
// plus a few record wrappers.
public class CunderwriteCenter {
	
	/**
	 * Looks up the one row keyed by policyNo. The Record wrapper below treats a null result as "no
	 * row", so callers of this method should check for null too.
	 */
	public PremmissingBean getPremmissingByPolicyNo(UserInfo user,
			String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		DAOInterface dao = new PremmissingDAO(user);
		PremmissingBean bean = (PremmissingBean) dao.equal(key);
		return bean;
	}

	/**
	 * Returns null when no row matches instead of wrapping an empty bean.
	 */
	public Record getPremmissingRecordByPolicyNo(UserInfo user, String policyNo)
			throws Exception {
		PremmissingBean bean = getPremmissingByPolicyNo(user, policyNo);
		return bean == null ? null : PremmissingRecord.getRecord(bean);
	}

	/**
	 * The key is built from oldBean, so the row is located by the policyNo it already holds.
	 * newBean only supplies the values passed to the update.
	 */
	public void updatePremmissing(UserInfo user, PremmissingBean oldBean,
			PremmissingBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", oldBean.getPolicyNo());
		DAOInterface dao = new PremmissingDAO(user);
		dao.update(oldBean, newBean, key);
	}

	public void insertPremmissing(UserInfo user, PremmissingBean bean)
			throws Exception {
		DAOInterface dao = new PremmissingDAO(user);
		dao.insert(bean);
	}

	/**
	 * This deletes by policyNo only, the same single key used in the Premmissing lookup.
	 */
	public void deletePremmissing(UserInfo user, String policyNo)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		DAOInterface dao = new PremmissingDAO(user);
		dao.delete(key);
	}
	
	/**
	 * type is passed to the DAO constructor and is not a key field. The row is matched on policyNo
	 * and riderType.
	 */
	public PrintordextraTBean getPrintordextraTByPolicyNoRiderType(UserInfo user, String type,
			String policyNo, String riderType) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("riderType", riderType);
		DAOInterface dao = new PrintordextraTDAO(user,type);

		return (PrintordextraTBean) dao.equal(k);
	}

	/**
	 * A null bean from the lookup passes through as null.
	 */
	public Record getPrintordextraTRecordByPolicyNoRiderType(UserInfo user, String type,
			String policyNo, String riderType) throws Exception {
		PrintordextraTBean bean = getPrintordextraTByPolicyNoRiderType(user, type, policyNo,
				riderType);
		return bean == null ? null : PrintordextraTRecord.getRecord(bean);
	}
	
	/**
	 * Despite the "less" prefix, this is an exact match through equal, not a less-than search. The
	 * row is found only when policyNo, sysDate and seqNo all match.
	 */
	public DmhistoryBean lessDmhistoryByPolicyNo(UserInfo user, String policyNo, String sysDate, String seqNo
			) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("sysDate",sysDate);
		k.addKey("seqNo",seqNo);
		DmhistoryDAO dao = new DmhistoryDAO(user);

		DmhistoryBean bean = (DmhistoryBean) dao.equal(k);
		return bean;
	}

	/**
	 * Null when the exact three-part match finds nothing.
	 */
	public Record lessDmhistoryRecordByPolicyNo(UserInfo user, String policyNo, String sysDate, String seqNo
			) throws Exception {
		DmhistoryBean bean = lessDmhistoryByPolicyNo(user, policyNo, sysDate, seqNo);
		return (bean != null) ? DmhistoryRecord.getRecord(bean) : null;
	}

	public void insertDmhistory(UserInfo user, DmhistoryBean bean) throws Exception {
		DAOInterface dao = new DmhistoryDAO(user);
		dao.insert(bean);
	}

	/**
	 * Null when the bean lookup finds nothing. Otherwise the bean is converted with
	 * PayerYYMMRecord.
	 */
	public Record getPayerYYMMRecordBySequence(UserInfo user, String yymm,
			String applicationNo, String sequence) throws Exception {
		PayerYYMMBean bean = getPayerYYMMBySequence(user, yymm, applicationNo, sequence);
		return bean != null ? PayerYYMMRecord.getRecord(bean) : null;
	}

	/* Appbookdetail */
	public AppbookdetailYYMMBean getAppbookdetailYYMMByBookNo(UserInfo user,
			String yymm, String bookNo, String messageType, String sequence)
			throws Exception {
		// yymm is not part of this key. It goes to the DAO constructor instead, and the key holds
		// only bookNo, messageType and sequence.
		PrimaryKey k = new PrimaryKey();

		k.addKey("bookNo", bookNo);
		k.addKey("messageType", messageType);
		k.addKey("sequence", sequence);

		AppbookdetailYYMMDAO dao = new AppbookdetailYYMMDAO(user, yymm);

		return (AppbookdetailYYMMBean) dao.equal(k);
	}

	/**
	 * Null when no row matches all three key parts for the given yymm.
	 */
	public Record getAppbookdetailRecordYYMMByBookNo(UserInfo user, String yymm,
			String bookNo, String messageType, String sequence) throws Exception {
		AppbookdetailYYMMBean bean = getAppbookdetailYYMMByBookNo(user, yymm,
				bookNo, messageType, sequence);
		return bean != null ? AppbookdetailYYMMRecord.getRecord(bean) : null;
	}

	public void insertModifycard(UserInfo user, ModifycardBean bean)
			throws Exception {
		ModifycardDAO dao = new ModifycardDAO(user);

		dao.insert(bean);
	}
	
	public void insertYellowindex(UserInfo user, YellowindexBean bean)
			throws Exception {
		YellowindexDAO dao = new YellowindexDAO(user);

		dao.insert(bean);
	}

	/* Appothertext */
	public AppothertextYYMMBean getAppothertextYYMMByBookNo(UserInfo user,
			String yymm, String bookNo, String messageType, String sequence)
			throws Exception {
		// As with Appbookdetail, yymm is handed to the DAO constructor and is not added to the
		// key.
		PrimaryKey k = new PrimaryKey();

		k.addKey("bookNo", bookNo);
		k.addKey("messageType", messageType);
		k.addKey("sequence", sequence);

		AppothertextYYMMDAO dao = new AppothertextYYMMDAO(user, yymm);

		return (AppothertextYYMMBean) dao.equal(k);
	}

	public Record getAppothertextYYMMRecordByBookNo(UserInfo user, String yymm,
			String bookNo, String messageType, String sequence) throws Exception {
		AppothertextYYMMBean bean = getAppothertextYYMMByBookNo(user, yymm,
				bookNo, messageType, sequence);
		return bean != null ? AppothertextYYMMRecord.getRecord(bean) : null;
	}
	/**
	 * The row is located by the yymm and applicationNo held in oldBean, not those in newBean.
	 */
	public void updateLaser_printqueue(UserInfo user,
			Laser_printqueueBean oldBean, Laser_printqueueBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();

		k.addKey("yymm", oldBean.getYymm());
		k.addKey("applicationNo", oldBean.getApplicationNo());

		DAOInterface dao = new Laser_printqueueDAO(user);
		dao.update(oldBean, newBean, k);
	}
	public void insertXrefuse(UserInfo user, XrefuseBean bean)
		throws Exception {
	XrefuseDAO dao = new XrefuseDAO(user);
	
	dao.insert(bean);
	}
	
	/**
	 * Here yymm is a key part. This differs from the YYMM lookups, which pass yymm to the DAO
	 * constructor.
	 */
	public Record getAdjustfundRecordByYymmApplicationNo(UserInfo user, String yymm, String applicationNo)
		throws Exception {
	PrimaryKey k = new PrimaryKey();
	k.addKey("yymm", yymm);
	k.addKey("applicationNo", applicationNo);
	
	DAOInterface dao = new AdjustfundDAO(user);
	AdjustfundBean bean = (AdjustfundBean) dao.equal(k);

	return bean != null ? AdjustfundRecord.getRecord(bean) : null;
	}
	
	/**
	 * The key comes from oldBean's yymm and applicationNo, so the stored row is targeted even if
	 * newBean carries other values.
	 */
	public void updateAdjustfund(UserInfo user, AdjustfundBean oldBean,
			AdjustfundBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("yymm", oldBean.getYymm());
		k.addKey("applicationNo", oldBean.getApplicationNo());

		DAOInterface dao = new AdjustfundDAO(user);
		dao.update(oldBean, newBean, k);
	}

	/**
	 * Despite the name, both policyNo and oldPolicyNo are key parts. oldPolicyNo alone does not
	 * identify the row.
	 */
	public OldpolicyBean getOldpolicyByOldPolicyNo(UserInfo user, String policyNo, String oldPolicyNo)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("oldPolicyNo", oldPolicyNo);
		DAOInterface dao = new OldpolicyDAO(user);
		OldpolicyBean bean = (OldpolicyBean) dao.equal(key);
		return bean;
	}

	/**
	 * This deletes by the same two-part key used in the Oldpolicy lookup.
	 */
	public void deleteOldpolicy(UserInfo user, String policyNo, String oldPolicyNo)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("oldPolicyNo", oldPolicyNo);
		DAOInterface dao = new OldpolicyDAO(user);
		dao.delete(key);
	}
	
	public void insertOldpolicy(UserInfo user, OldpolicyBean bean)
			throws Exception {
		DAOInterface dao = new OldpolicyDAO(user);
		dao.insert(bean);
	}
	
	/**
	 * Rows are matched by policyFlag and receiptNo. type goes to the DAO constructor, not into the
	 * key.
	 */
	public void deletePrintordT(UserInfo user,String type, String policyFlag, String receiptNo)
			throws Exception {
		PrimaryKey k = new PrimaryKey();

		k.addKey("policyFlag", policyFlag);
		k.addKey("receiptNo", receiptNo);
		DAOInterface dao = new PrintordTDAO(user,type);

		dao.delete(k);
	}

	public void insertPrintordrider(UserInfo user, PrintordriderBean bean)
			throws Exception {
		DAOInterface dao = new PrintordriderDAO(user);
		dao.insert(bean);
	}

	public void deletePrintordrider(UserInfo user, String policyNo,
			String riderType) throws Exception {
		PrimaryKey k = new PrimaryKey();

		k.addKey("policyNo", policyNo);
		k.addKey("riderType", riderType);
		DAOInterface dao = new PrintordriderDAO(user);

		dao.delete(k);
	}

	/**
	 * This is the type-qualified counterpart of deletePrintordrider. It uses the same policyNo and
	 * riderType key, with type passed to the DAO.
	 */
	public void deletePrintordriderT(UserInfo user, String type, String policyNo,
			String riderType) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("riderType", riderType);
		DAOInterface dao = new PrintordriderTDAO(user,type);
		dao.delete(k);
	}

	public void insertPrintordextra(UserInfo user, PrintordextraBean bean)
			throws Exception {
		DAOInterface dao = new PrintordextraDAO(user);
		dao.insert(bean);
	}

	public void deletePrintordextra(UserInfo user, String policyNo,
			String riderType) throws Exception {
		PrimaryKey k = new PrimaryKey();

		k.addKey("policyNo", policyNo);
		k.addKey("riderType", riderType);
		DAOInterface dao = new PrintordextraDAO(user);

		dao.delete(k);
	}

	/**
	 * This is the type-qualified counterpart of deletePrintordextra. It uses the same two-part
	 * key.
	 */
	public void deletePrintordextraT(UserInfo user, String type, String policyNo,
			String riderType) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("riderType", riderType);
		DAOInterface dao = new PrintordextraTDAO(user,type);
		dao.delete(k);
	}
	
	public void deleteOldpreunderwrt(UserInfo user, String employeeID, String applicationNo)
			throws Exception {
		// The key is employeeID with applicationNo, matching the one built from the bean in the
		// Bdunderwrite and Dmunderwrite updates.
		PrimaryKey key = new PrimaryKey();
		key.addKey("employeeID", employeeID);
		key.addKey("applicationNo", applicationNo);
		OldpreunderwrtDAO dao = new OldpreunderwrtDAO(user);
		dao.delete(key);
	}

	/* Pendingpolicy */
	public Record getPendingpolicyRecordByApplicationNo(UserInfo user,
			String applicationNo, String yymm) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		key.addKey("yymm", yymm);
		PendingpolicyDAO dao = new PendingpolicyDAO(user);
		PendingpolicyBean bean = (PendingpolicyBean) dao.equal(key);

		return bean != null ? PendingpolicyRecord.getRecord(bean) : null;
	}
	

	/**
	 * This takes the same applicationNo, yymm order as the Pendingpolicy lookup above.
	 */
	public void deletePendingpolicy(UserInfo user, String applicationNo,
			String yymm) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		key.addKey("yymm", yymm);
		PendingpolicyDAO dao = new PendingpolicyDAO(user);
		dao.delete(key);

	}
	
	/**
	 * type selects the DAO variant. The bean is inserted as given.
	 */
	public void insertPrintordriderT(UserInfo user, String type, PrintordriderTBean bean)
			throws Exception {
		DAOInterface dao = new PrintordriderTDAO(user,type);
		dao.insert(bean);
	}

	public void insertPrintordextraT(UserInfo user, String type, PrintordextraTBean bean)
			throws Exception {
		DAOInterface dao = new PrintordextraTDAO(user, type);
		dao.insert(bean);
	}
		/**
		 * riderType alone is not the key. policyNo is matched as well.
		 */
		public AddpremiumBean getAddpremiumByRiderType(UserInfo user,
				String policyNo, String riderType) throws Exception {
			PrimaryKey key = new PrimaryKey();
			key.addKey("policyNo", policyNo);
			key.addKey("riderType", riderType);
			DAOInterface dao = new AddpremiumDAO(user);
	
			AddpremiumBean bean = (AddpremiumBean) dao.equal(key);
			return bean;
		}
		
		public void insertAddpremium(UserInfo user, AddpremiumBean bean)
				throws Exception {
			DAOInterface dao = new AddpremiumDAO(user);
	
			dao.insert(bean);
		}
	
		public void deleteAddpremium(UserInfo user, String policyNo, String riderType)
				throws Exception {
			PrimaryKey key = new PrimaryKey();
	
			key.addKey("policyNo", policyNo);
			key.addKey("riderType", riderType);
			DAOInterface dao = new AddpremiumDAO(user);
	
			dao.delete(key);
		}

/* Endorsed */
public Record getEndorsedByEndorseNo(UserInfo user, String policyNo,
		String endorseNo) throws Exception {
	// The row is identified by policyNo together with endorseNo.
	PrimaryKey key = new PrimaryKey();
	key.addKey("policyNo", policyNo);
	key.addKey("endorseNo", endorseNo);
	DAOInterface dao = new EndorsedDAO(user);
	EndorsedBean bean = (EndorsedBean) dao.equal(key);

	return bean == null ? null : EndorsedRecord.getRecord(bean);
}

public void insertEndorsed(UserInfo user, EndorsedBean bean)
		throws Exception {
	EndorsedDAO dao = new EndorsedDAO(user);

	dao.insert(bean);
}

/**
 * The key is taken from oldBean's policyNo and endorseNo. newBean's key fields are not used to
 * find the row.
 */
public void updateEndorsed(UserInfo user, EndorsedBean oldBean,
		EndorsedBean newBean) throws Exception {
	PrimaryKey key = new PrimaryKey();
	key.addKey("policyNo", oldBean.getPolicyNo());
	key.addKey("endorseNo", oldBean.getEndorseNo());

	DAOInterface dao = new EndorsedDAO(user);
	dao.update(oldBean, newBean, key);
}

/* Endorsedother */
public Record getEndorsedotherRecordByType(UserInfo user, String policyNo,
		String endorseNo, String type) throws Exception {
	// This uses a three-part key. type narrows the endorsement to one row.
	PrimaryKey key = new PrimaryKey();
	key.addKey("policyNo", policyNo);
	key.addKey("endorseNo", endorseNo);
	key.addKey("type", type);
	DAOInterface dao = new EndorsedotherDAO(user);
	EndorsedotherBean bean = (EndorsedotherBean) dao.equal(key);
	return bean == null ? null : EndorsedotherRecord.getRecord(bean);
}

public void insertEndorsedother(UserInfo user, EndorsedotherBean bean)
		throws Exception {
	EndorsedotherDAO dao = new EndorsedotherDAO(user);
	dao.insert(bean);
}
/* Endorsedapp */
public void insertEndorsedapp(UserInfo user, EndorsedappBean bean)
		throws Exception {
	EndorsedappDAO dao = new EndorsedappDAO(user);

	dao.insert(bean);
}

/* Endorsedbenefit */
public void insertEndorsedbenefit(UserInfo user, EndorsedbenefitBean bean)
		throws Exception {
	EndorsedbenefitDAO dao = new EndorsedbenefitDAO(user);
	dao.insert(bean);
}
/* Endorsedkb */
public void insertEndorsedkb(UserInfo user, EndorsedkbBean bean)
		throws Exception {
	EndorsedkbDAO dao = new EndorsedkbDAO(user);
	dao.insert(bean);
}

/* Endorsedname */
public EndorsednameBean getEndorsedname(UserInfo user, String policyNo, String endorseNo)
		throws Exception {
	// The key is policyNo and endorseNo, the same as the Endorsed lookup.
	PrimaryKey key = new PrimaryKey();

	key.addKey("policyNo", policyNo);
	key.addKey("endorseNo", endorseNo);

	DAOInterface dao = new EndorsednameDAO(user);
	return (EndorsednameBean) dao.equal(key);
}

public void inserteEndorsedname(UserInfo user, EndorsednameBean bean)
		throws Exception {
	EndorsednameDAO dao = new EndorsednameDAO(user);
	dao.insert(bean);
}
	/**
	 * The key has only policyNo.
	 */
	public void deletePrintind(UserInfo user, String policyNo)
			throws Exception {
		PrimaryKey k = new PrimaryKey();

		k.addKey("policyNo", policyNo);

		DAOInterface dao = new PrintindDAO(user);
		dao.delete(k);
	}

	public void insertPrintind(UserInfo user, PrintindBean bean) throws Exception {
		PrintindDAO dao = new PrintindDAO(user);
		dao.insert(bean);
	}
	
	public void deleteRegion_forwardapp(UserInfo user,
		String regionCode, String yyyy, String bookNo, String tempPolicyNo
			) throws Exception {
	// All four fields form the key: regionCode, yyyy, bookNo and tempPolicyNo.
	PrimaryKey k = new PrimaryKey();
	k.addKey("regionCode", regionCode);
	k.addKey("yyyy", yyyy);
	k.addKey("bookNo", bookNo);
	k.addKey("tempPolicyNo", tempPolicyNo);

	DAOInterface dao = new Region_forwardappDAO(user);
	dao.delete(k);
	}
	
	/**
	 * The row is found by oldBean's employeeID and applicationNo. newBean holds the values to
	 * write.
	 */
	public void updateBdunderwrite(UserInfo user, BdunderwriteBean oldBean,
			BdunderwriteBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();

		key.addKey("employeeID", oldBean.getEmployeeID());
		key.addKey("applicationNo", oldBean.getApplicationNo());

		BdunderwriteDAO dao = new BdunderwriteDAO(user);
		dao.update(oldBean, newBean, key);
	}
	
	/**
	 * As in the Bdunderwrite update, the key comes from oldBean's employeeID and applicationNo.
	 */
	public void updateDmunderwrite(UserInfo user, DmunderwriteBean oldBean,
			DmunderwriteBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();

		key.addKey("employeeID", oldBean.getEmployeeID());
		key.addKey("applicationNo", oldBean.getApplicationNo());

		DmunderwriteDAO dao = new DmunderwriteDAO(user);
		dao.update(oldBean, newBean, key);
	}
	
	/**
	 * This looks up by applicationNo alone and returns null when nothing matches.
	 */
	public Record getDmconsultfileRecordApplicationNo(
			UserInfo user, String applicationNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		DmconsultfileDAO dao = new DmconsultfileDAO(user);
		DmconsultfileBean bean = (DmconsultfileBean)dao.equal(key);

		return (bean != null) ? DmconsultfileRecord.getRecord(bean) : null;
	}
	
	/**
	 * The key has only applicationNo, taken from oldBean.
	 */
	public void updateDmconsultfile(UserInfo user, DmconsultfileBean oldBean,
			DmconsultfileBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();

		key.addKey("applicationNo", oldBean.getApplicationNo());

		DmconsultfileDAO dao = new DmconsultfileDAO(user);
		dao.update(oldBean,newBean,key);
	}
	
	public String getRegion_tmpbookRunning(UserInfo user) throws Exception {
		Region_tmpbookDAO dao = new Region_tmpbookDAO(user);
		Region_tmpbookBean bean = (Region_tmpbookBean) dao.getRunning();
		
		// Unlike the lookups above, nothing here checks for null. If getRunning returns no bean,
		// this throws NullPointerException rather than returning a null book number.
		return bean.getNextBookNo();
	}
}
