package rte.bl.underwrite.datarequest;

import layout.bean.cunderwrite.DmbillinterestBean;
import layout.bean.cunderwrite.DmbillinterestRecord;
import layout.bean.cunderwrite.DmbilloverBean;
import layout.bean.cunderwrite.DmbillpaymentBean;
import layout.bean.cunderwrite.DmbillpaymentRecord;
import layout.bean.cunderwrite.DmbillpaymentdetailBean;
import layout.bean.cunderwrite.DmbillpaymentdetailRecord;
import layout.bean.cunderwrite.DmdirectdebitBean;
import layout.bean.cunderwrite.DmdirectdebitRecord;
import layout.bean.cunderwrite.DmedcBean;
import layout.bean.cunderwrite.DmedcRecord;
import layout.bean.cunderwrite.DmedcdetailBean;
import layout.bean.cunderwrite.DmedcdetailRecord;
import layout.bean.cunderwrite.DmrecuringBean;
import layout.bean.cunderwrite.DmrecuringRecord;
import layout.bean.cunderwrite.DmrecuringindBean;
import layout.bean.cunderwrite.DmrecuringindRecord;
import layout.bean.cunderwrite.DmrecuringnewcaseBean;
import layout.bean.cunderwrite.DmrecuringnewcaseRecord;
import layout.bean.cunderwrite.DmrpinterestBean;
import layout.bean.cunderwrite.DmrpinterestRecord;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.LastconsultBean;
import layout.bean.cunderwrite.LeaveYYYYBean;
import layout.bean.cunderwrite.LeaveYYYYRecord;
import layout.bean.cunderwrite.LetterpoolBean;
import layout.bean.cunderwrite.LetterpoolRecord;
import layout.bean.cunderwrite.MatchappBean;
import layout.bean.cunderwrite.NewcasejobBean;
import layout.bean.cunderwrite.NewcasejobRecord;
import layout.bean.cunderwrite.PercentqueueBean;
import layout.bean.cunderwrite.PercentqueueRecord;
import layout.bean.cunderwrite.PermissionBean;
import layout.bean.cunderwrite.PermissionRecord;
import layout.bean.cunderwrite.StructureBean;
import layout.bean.cunderwrite.StructureRecord;
import layout.bean.cunderwrite.TemprppaymentBean;
import layout.bean.cunderwrite.TemprppaymentRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmbillinterestDAO;
import rte.bl.dataaccess.cunderwrite.DmbilloverDAO;
import rte.bl.dataaccess.cunderwrite.DmbillpaymentDAO;
import rte.bl.dataaccess.cunderwrite.DmbillpaymentdetailDAO;
import rte.bl.dataaccess.cunderwrite.DmdirectdebitDAO;
import rte.bl.dataaccess.cunderwrite.DmedcDAO;
import rte.bl.dataaccess.cunderwrite.DmedcdetailDAO;
import rte.bl.dataaccess.cunderwrite.DmrecuringDAO;
import rte.bl.dataaccess.cunderwrite.DmrecuringindDAO;
import rte.bl.dataaccess.cunderwrite.DmrecuringnewcaseDAO;
import rte.bl.dataaccess.cunderwrite.DmrpinterestDAO;
import rte.bl.dataaccess.cunderwrite.JobYYMMDAO;
import rte.bl.dataaccess.cunderwrite.LastconsultDAO;
import rte.bl.dataaccess.cunderwrite.LeaveYYYYDAO;
import rte.bl.dataaccess.cunderwrite.LetterpoolDAO;
import rte.bl.dataaccess.cunderwrite.MatchappDAO;
import rte.bl.dataaccess.cunderwrite.NewcasejobDAO;
import rte.bl.dataaccess.cunderwrite.PercentqueueDAO;
import rte.bl.dataaccess.cunderwrite.PermissionDAO;
import rte.bl.dataaccess.cunderwrite.StructureDAO;
import rte.bl.dataaccess.cunderwrite.TemprppaymentDAO;

/**
 * Holds no fields and builds a fresh DAO on every call, so one instance can serve any number of
 * callers; each operation runs under the UserInfo passed in.
 */
public class CunderwriteCenter {

	/**
	 * Looks up one row by the pair employeeNo and processNo. A null bean from equal is returned as
	 * a null Record, so callers must test for null rather than expect an exception.
	 */
	public Record getPermissionRecordByProcessNo(UserInfo userInfo,String employeeNo,String processNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("employeeNo", employeeNo);
		k.addKey("processNo", processNo);
		DAOInterface dao= new PermissionDAO(userInfo);
		PermissionBean bean = (PermissionBean)dao.equal(k);
		return (bean==null)?null:PermissionRecord.getRecord(bean);		
	}


	/**
	 * yyyy goes to the DAO constructor, not into the key, so the same employeeNo and startDate can
	 * resolve to a different row for each year passed.
	 */
	public Record getLeaveYYYYRecordByStartDate(UserInfo userInfo,String yyyy,String employeeNo,String startDate) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("employeeNo", employeeNo);
		k.addKey("startDate", startDate);
		DAOInterface dao= new LeaveYYYYDAO(userInfo,yyyy);
		LeaveYYYYBean bean = (LeaveYYYYBean)dao.equal(k);
		return (bean==null)?null:LeaveYYYYRecord.getRecord(bean);	
		
	}
	
	public Record getNewcasejobRecordByMonth(UserInfo userInfo,String month) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("month", month);
		DAOInterface dao= new NewcasejobDAO(userInfo);
		NewcasejobBean bean = (NewcasejobBean)dao.equal(k);
		return (bean==null)?null:NewcasejobRecord.getRecord(bean);	
		
	}

	/**
	 * The key comes from oldBean, not newBean, so the row is located by its current month even if
	 * newBean carries a different month. Both beans are handed to the DAO as they are.
	 */
	public void updateNewcasejob(UserInfo userInfo,NewcasejobBean oldBean,NewcasejobBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("month", oldBean.getMonth());
		DAOInterface dao= new NewcasejobDAO(userInfo);
		dao.update(oldBean, newBean, k);	
	}
	
	
	public Record getPercentqueueRecordByBranchCode(UserInfo userInfo,String branchCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("branchCode", branchCode);
		DAOInterface dao= new PercentqueueDAO(userInfo);
		PercentqueueBean bean = (PercentqueueBean)dao.equal(k);
		return (bean==null)?null:PercentqueueRecord.getRecord(bean);	
		
	}

	/**
	 * Two-part key of policyNo plus payPeriod; null when the DAO returns no bean.
	 */
	public Record getTemprppaymentRecordByPayPeriod(UserInfo userInfo,String policyNo, String payPeriod) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("payPeriod", payPeriod);
		DAOInterface dao= new TemprppaymentDAO(userInfo);
		TemprppaymentBean bean = (TemprppaymentBean)dao.equal(k);
		return (bean==null)?null:TemprppaymentRecord.getRecord(bean);	
	}

	/**
	 * The row is found by the section and employeeID held in oldBean; values in newBean do not
	 * change which row is targeted.
	 */
	public void updateLastconsult(UserInfo user, LastconsultBean oldBean,LastconsultBean newBean) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("section", oldBean.getSection());
		k.addKey("employeeID", oldBean.getEmployeeID());
		DAOInterface dao  = new LastconsultDAO(user);
		dao.update(oldBean, newBean, k);
	}

	public Record getStructureRecordBySubordinateNo(UserInfo user, String subordinateNo) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("subordinateNo", subordinateNo);
		DAOInterface dao  = new StructureDAO(user);
		StructureBean bean = (StructureBean)dao.equal(k);
		return (bean == null)? null:StructureRecord.getRecord(bean);
	}


	public Record getDmdirectdebitRecordByPayPeriod(UserInfo user, String policyNo, String payPeriod) throws Exception {
    	PrimaryKey k = new PrimaryKey();
    	k.addKey("policyNo", policyNo);
    	k.addKey("payPeriod", payPeriod);
    	DAOInterface dao = new DmdirectdebitDAO(user);
    	DmdirectdebitBean bean = (DmdirectdebitBean) dao.equal(k);
    	return (bean == null)? null : DmdirectdebitRecord.getRecord(bean);
    }

	/**
	 * Key is policyNo plus payPeriod taken from obean; if nbean changes either field, the row is
	 * still found by the old pair.
	 */
	public void updateDmdirectdebit(UserInfo user, DmdirectdebitBean obean ,DmdirectdebitBean nbean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", obean.getPolicyNo());
		k.addKey("payPeriod", obean.getPayPeriod());
		DAOInterface dao = new DmdirectdebitDAO(user);
		dao.update(obean, nbean, k);
	}
	
	
	/**
	 * Key is policyNo plus payPeriod, although the method name names only one field.
	 */
	public Record getDmrecuringRecordByPolciyNo(UserInfo user,String policyNo,String payPeriod) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("payPeriod", payPeriod);
		DAOInterface dao = new DmrecuringDAO(user);
		DmrecuringBean bean = (DmrecuringBean)dao.equal(k);
		return (bean == null )? null : DmrecuringRecord.getRecord(bean);
	}


	public void updateDmrecuring(UserInfo user, DmrecuringBean obean,DmrecuringBean nbean) throws Exception {
		   PrimaryKey k = new PrimaryKey();
		   k.addKey("policyNo", obean.getPolicyNo());
		   k.addKey("payPeriod", obean.getPayPeriod());
		   DAOInterface dao = new DmrecuringDAO(user);
		   dao.update(obean, nbean, k);
	}

	/**
	 * No existence check before the insert; a duplicate key is left to the DAO, and any exception
	 * it throws reaches the caller.
	 */
	public void insertDmrecuring(UserInfo user, DmrecuringBean bean) throws Exception{
		DAOInterface dao = new DmrecuringDAO(user);
		dao.insert(bean);
	}


	public Record getDmrecuringindRecordByPolciyNo(UserInfo user,String policyNo,String payPeriod) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("payPeriod", payPeriod);
		DAOInterface dao = new DmrecuringindDAO(user);
		DmrecuringindBean bean = (DmrecuringindBean)dao.equal(k);
		return (bean == null )? null : DmrecuringindRecord.getRecord(bean);
	}

	public void updateDmrecuringind(UserInfo user,DmrecuringindBean obean,DmrecuringindBean nbean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", obean.getPolicyNo());
		k.addKey("payPeriod", obean.getPayPeriod());
		DAOInterface dao = new DmrecuringindDAO(user);
		dao.update(obean, nbean, k);

	}

	public void insertDmrecuringind(UserInfo user, DmrecuringindBean bean) throws Exception{
		DAOInterface dao = new DmrecuringindDAO(user);
		dao.insert(bean);
	}


	/**
	 * Four-part key: channelCode, referenceNo1, referenceNo2 and approveCode must all match. The
	 * same four fields build the key in update and delete.
	 */
	public Record getDmrecuringnewcaseRecordByChannelCode(UserInfo user,String channelCode,String referenceNo1,String referenceNo2,String approveCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("channelCode", channelCode);
		k.addKey("referenceNo1", referenceNo1);
		k.addKey("referenceNo2", referenceNo2);
		k.addKey("approveCode", approveCode);
		DAOInterface dao = new DmrecuringnewcaseDAO(user);
		DmrecuringnewcaseBean bean = (DmrecuringnewcaseBean)  dao.equal(k);
		return (bean == null) ? null : DmrecuringnewcaseRecord.getRecord(bean);	
	}

	public void insertDmrecuringnewcase(UserInfo user,DmrecuringnewcaseBean bean) throws Exception{
		DAOInterface dao =  new DmrecuringnewcaseDAO(user);
		dao.insert(bean);
	}

	/**
	 * All four key fields come from obean, so nbean may carry new key values without losing the
	 * row being updated.
	 */
	public void updateDmrecuringnewcase(UserInfo user, DmrecuringnewcaseBean obean,DmrecuringnewcaseBean nbean) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("channelCode", obean.getChannelCode());
		k.addKey("referenceNo1", obean.getReferenceNo1());
		k.addKey("referenceNo2", obean.getReferenceNo2());
		k.addKey("approveCode", obean.getApproveCode());
		DAOInterface dao = new DmrecuringnewcaseDAO(user);
		dao.update(obean, nbean, k);
	}

	/**
	 * Deletes by the full four-part key passed as separate strings, so no bean has to be fetched
	 * first.
	 */
	public void deleteDmrecuringnewcase(UserInfo user,String channelCode,String referenceNo1,String referenceNo2,String approveCode) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("channelCode", channelCode);
		k.addKey("referenceNo1", referenceNo1);
		k.addKey("referenceNo2", referenceNo2);
		k.addKey("approveCode", approveCode);
		DAOInterface dao = new DmrecuringnewcaseDAO(user);
		dao.delete(k);
	}


	/**
	 * Key order is payDate, policyNo, approveCode, the same order updateDmedc builds from the
	 * bean; keep the two in step when the key changes.
	 */
	public Record getDmedcRecordByPayDate(UserInfo user,String payDate,String policyNo,String approveCode) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("payDate", payDate);
		k.addKey("policyNo", policyNo);
		k.addKey("approveCode", approveCode);
		DAOInterface dao = new DmedcDAO(user);
		DmedcBean bean = (DmedcBean)dao.equal(k);
		return (bean == null)? null: DmedcRecord.getRecord(bean);
	}

	public void insertDmedc(UserInfo user, DmedcBean bean) throws Exception {
		DAOInterface dao = new DmedcDAO(user);
		dao.insert(bean);
	}

	public void updateDmedc(UserInfo user, DmedcBean obean,DmedcBean nbean)throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("payDate", obean.getPayDate());
        k.addKey("policyNo", obean.getPolicyNo());
        k.addKey("approveCode", obean.getApproveCode());
        DAOInterface dao = new DmedcDAO(user);
        dao.update(obean, nbean, k);
	}

	public Record getDmedcdetailRecordByPolicyNo(UserInfo user,String policyNo,String payPeriod) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("payPeriod", payPeriod);

		DAOInterface dao = new DmedcdetailDAO(user);
		DmedcdetailBean bean = (DmedcdetailBean)dao.equal(k);
		return ( bean == null)? null:DmedcdetailRecord.getRecord(bean);
	}

	public void insertDmedcdetail(UserInfo user, DmedcdetailBean bean) throws Exception {
		DAOInterface dao = new DmedcdetailDAO(user);
		dao.insert(bean);
	}

	/**
	 * Deletes by the same policyNo plus payPeriod pair that getDmedcdetailRecordByPolicyNo reads
	 * by.
	 */
	public void deleteDmedcdetail(UserInfo user,String policyNo,String payPeriod) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("payPeriod", payPeriod);
		DAOInterface dao = new DmedcdetailDAO(user);
		dao.delete(k);
	}


	 /**
	  * Three-part key of policyNo, payDate and type; updateDmrpinterest builds the same three from
	  * obean.
	  */
	 public Record getDmrpinterestRecordByPolicyNo(UserInfo user, String policyNo, String payDate,String type )throws Exception {
	        PrimaryKey k = new PrimaryKey();
	        k.addKey("policyNo", policyNo);
	        k.addKey("payDate", payDate);
	        k.addKey("type", type);
	        DAOInterface dao = new DmrpinterestDAO(user);
	        DmrpinterestBean bean = (DmrpinterestBean) dao.equal(k);
	        return (bean == null) ? null : DmrpinterestRecord.getRecord(bean);
	    }

	 public void insertDmrpinterest(UserInfo user, DmrpinterestBean bean)throws Exception {
	        DAOInterface dao = new DmrpinterestDAO(user);
	        dao.insert(bean);
	    }

	 public void updateDmrpinterest(UserInfo user, DmrpinterestBean obean, DmrpinterestBean nbean)    throws Exception {
	        PrimaryKey k = new PrimaryKey();
	        k.addKey("policyNo", obean.getPolicyNo());
	        k.addKey("payDate", obean.getPayDate());
	        k.addKey("type", obean.getType());
	        DAOInterface dao = new DmrpinterestDAO(user);
	        dao.update(obean, nbean, k);
	    }

	 /**
	  * Key is policyNo, payPeriod and payDate, the same trio used for the detail table in
	  * getDmbillpaymentdetailRecordByPolicyNo, so a payment and its detail can be read with one
	  * set of values.
	  */
	 public Record getDmbillpaymentRecordByPolicyNo(UserInfo user, String policyNo, String payPeriod, String payDate) throws Exception{
			PrimaryKey k = new PrimaryKey();
			k.addKey("policyNo", policyNo);
			k.addKey("payPeriod", payPeriod);
			k.addKey("payDate", payDate);
			DAOInterface dao = new DmbillpaymentDAO(user);
			DmbillpaymentBean bean = (DmbillpaymentBean) dao.equal(k);
			return (bean == null) ? null : DmbillpaymentRecord.getRecord(bean);
		}

	 /**
	  * Row is located by the three key fields of obean; key values changed in nbean do not
	  * redirect the update.
	  */
	 public void updateDmbillpayment(UserInfo user, DmbillpaymentBean obean, DmbillpaymentBean nbean)throws Exception  {
			PrimaryKey k = new PrimaryKey();
			k.addKey("policyNo", obean.getPolicyNo());
			k.addKey("payPeriod", obean.getPayPeriod());
			k.addKey("payDate", obean.getPayDate());
			DAOInterface dao=new DmbillpaymentDAO(user);
			dao.update(obean, nbean, k);
		}

	 public void insertDmbillpayment(UserInfo user, DmbillpaymentBean bean)throws Exception{
	        DAOInterface dao = new DmbillpaymentDAO(user);
	        dao.insert(bean);
	    }

	 /**
	  * Insert only; this class offers no lookup, update or delete for this table.
	  */
	 public void insertDmbillover(UserInfo user, DmbilloverBean bean) throws Exception{
		  	DAOInterface dao = new DmbilloverDAO(user);
	        dao.insert(bean);
	   }

	 public Record getDmbillpaymentdetailRecordByPolicyNo(UserInfo user, String policyNo, String payPeriod, String payDate) throws Exception {
			PrimaryKey k = new PrimaryKey();
			k.addKey("policyNo", policyNo);
			k.addKey("payPeriod", payPeriod);
			k.addKey("payDate", payDate);
			DAOInterface dao = new DmbillpaymentdetailDAO(user);
			DmbillpaymentdetailBean bean = (DmbillpaymentdetailBean) dao.equal(k);
			return (bean == null) ? null : DmbillpaymentdetailRecord.getRecord(bean);
		}

	 public void updateDmbillpaymentdetail(UserInfo user, DmbillpaymentdetailBean obean, DmbillpaymentdetailBean nbean) throws Exception {
			PrimaryKey k = new PrimaryKey();
			k.addKey("policyNo", obean.getPolicyNo());
			k.addKey("payPeriod", obean.getPayPeriod());
			k.addKey("payDate", obean.getPayDate());
			DAOInterface dao = new DmbillpaymentdetailDAO(user);
			dao.update(obean, nbean, k);
		}

	 public void insertDmbillpaymentdetail(UserInfo user, DmbillpaymentdetailBean bean)	throws Exception {
		 DAOInterface dao = new DmbillpaymentdetailDAO(user);
		 dao.insert(bean);
	 }

	 /**
	  * Four-part key led by paymentType; updateDmbillinterestRecordByPaymentType builds the same
	  * key from obean in the same order.
	  */
	 public Record getDmbillinterestRecordByPaymentType(UserInfo user, String paymentType, String policyNo, String payDate, String fromDate) throws Exception {
			PrimaryKey k = new PrimaryKey();
			k.addKey("paymentType", paymentType);
			k.addKey("policyNo", policyNo);
			k.addKey("payDate", payDate);
			k.addKey("fromDate", fromDate);
			DAOInterface dao = new DmbillinterestDAO(user);
			DmbillinterestBean bean = (DmbillinterestBean) dao.equal(k);
			return (bean == null) ? null : DmbillinterestRecord.getRecord(bean);
	 }
	 public void updateDmbillinterestRecordByPaymentType(UserInfo user, DmbillinterestBean obean, DmbillinterestBean nbean)throws Exception {
			PrimaryKey k = new PrimaryKey();
			k.addKey("paymentType", obean.getPaymentType());
			k.addKey("policyNo", obean.getPolicyNo());
			k.addKey("payDate", obean.getPayDate());
			k.addKey("fromDate", obean.getFromDate());
			DAOInterface dao = new DmbillinterestDAO(user);
			dao.update(obean, nbean, k);
		}

	 public void insertDmbillinterest(UserInfo user, DmbillinterestBean bean)throws Exception {
			DAOInterface dao = new DmbillinterestDAO(user);
			dao.insert(bean);
		}
	 
	 	/**
	 	 * Unlike the other getters this returns the bean itself with no Record conversion. The
	 	 * result may be null, which getLetterpoolRecordByLetterNo checks before converting.
	 	 */
	 	public LetterpoolBean getLetterpoolByLetterNo(UserInfo userInfo, String yyyy, String letterNo) throws Exception {
			PrimaryKey k = new PrimaryKey();
			k.addKey("yyyy", yyyy);
			k.addKey("letterNo", letterNo);
			return (LetterpoolBean) new LetterpoolDAO(userInfo).equal(k);
		}
		
		/**
		 * Get the Letterpool Record by year and LetterNo
		 */
		public Record getLetterpoolRecordByLetterNo(UserInfo userInfo, String yyyy,String letterNo) throws Exception {
			LetterpoolBean bean = getLetterpoolByLetterNo(userInfo, yyyy, letterNo);
			return bean != null ? LetterpoolRecord.getRecord(bean) : null;
		}

		/**
		 * Insert the LetterpoolBean
		 */
		public void insertLetterpool(UserInfo userInfo, LetterpoolBean bean) throws Exception {
			DAOInterface dao = new LetterpoolDAO(userInfo);
			dao.insert(bean);
		}
		
		/**
		 * Update the LetterpoolBean
		 */
		public void updateLetterpool(UserInfo userInfo, LetterpoolBean oldBean, LetterpoolBean newBean) throws Exception {
			// Year and letterNo come from oldBean, so the row is found by its stored key even if
			// newBean alters either.
			PrimaryKey k = new PrimaryKey();
			k.addKey("yyyy", oldBean.getYyyy());
			k.addKey("letterNo", oldBean.getLetterNo());
			new LetterpoolDAO(userInfo).update(oldBean, newBean, k);
		}
		
		/**
		 * Delete Letterpool by year and LetterNo
		 */
		public void deleteLetterpool(UserInfo userInfo,  String yyyy,String letterNo) throws Exception {
			// Deletes by year plus letterNo, the same pair used for lookup and update.
			PrimaryKey k = new PrimaryKey();
			k.addKey("yyyy", yyyy);
			k.addKey("letterNo", letterNo);
			new LetterpoolDAO(userInfo).delete(k);
		}

		/**
		 * Uses the default key on applicationNo; getMatchappByUnpaidApplicationNo reads the same
		 * DAO by unpaidApplicationNo instead.
		 */
		public MatchappBean getMatchappByApplicationNo(UserInfo userInfo, String applicationNo) throws Exception {
			PrimaryKey k = new PrimaryKey();
			k.addKey("applicationNo", applicationNo);
			return (MatchappBean) new MatchappDAO(userInfo).equal(k);

		}

		public MatchappBean getMatchappByUnpaidApplicationNo(UserInfo userInfo, String unpaidApplicationNo) throws Exception {
			PrimaryKey k = new PrimaryKey();
			k.addKey("unpaidApplicationNo", unpaidApplicationNo);
			// look up by the secondary key on unpaidApplicationNo
			k.setKeyNumber(1);
			return (MatchappBean) new MatchappDAO(userInfo).equal(k);

		}

	 /**
	  * yymm goes to the DAO constructor as yyyy does in getLeaveYYYYRecordByStartDate, so the
	  * caller must supply the period as well as the bean.
	  */
	 public void insertJobYYMM (UserInfo userInfo ,String yymm , JobYYMMBean bean)throws Exception {
	        DAOInterface dao = new JobYYMMDAO(userInfo , yymm);
	        dao.insert(bean);
	    }

}
