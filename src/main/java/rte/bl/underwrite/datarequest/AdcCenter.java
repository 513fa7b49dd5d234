/*
 * Gives callers one entry point for reading and writing many underwriting and banking tables, one
 * small method per table and operation. Most methods build a fresh PrimaryKey from their
 * arguments, or from an old bean's fields, then construct a new DAO bound to the caller's UserInfo
 * and make a single equal, insert, update, delete or getRunning call on it. Where a table has more
 * than one lookup, setKeyNumber tells the DAO which key the added fields belong to. Some DAOs also
 * take a yymm, yyyy or type string next to the user. A few methods do more: they pad the account
 * number for bill headers, turn a found bean into a Record, or add a two-character slice of the
 * system date to a running-number key. No method catches anything, so every DAO failure reaches
 * the caller as an Exception.
 */
package rte.bl.underwrite.datarequest;

import layout.bean.adc.AdcfreelookBean;
import layout.bean.adc.AdcmasterBean;
import layout.bean.adc.ApplinkerBean;
import layout.bean.adc.ApplinkerRecord;
import layout.bean.adc.ApproveBankAppBean;
import layout.bean.adc.ApproveloanBean;
import layout.bean.adc.ApproveloanaddressBean;
import layout.bean.adc.ApproveloanidBean;
import layout.bean.adc.ApproveloanlogBean;
import layout.bean.adc.BackdateBean;
import layout.bean.adc.BanclogBean;
import layout.bean.adc.BankappdetailBean;
import layout.bean.adc.BankbranchBean;
import layout.bean.adc.BankbranchTBean;
import layout.bean.adc.BankmasterBean;
import layout.bean.adc.BankmovementBean;
import layout.bean.adc.BankregionBean;
import layout.bean.adc.BankriderBean;
import layout.bean.adc.BanktransYYYYBean;
import layout.bean.adc.BankunderwrtBean;
import layout.bean.adc.BankunderwrtRecord;
import layout.bean.adc.BillheaderBean;
import layout.bean.adc.BillheaderRecord;
import layout.bean.adc.BillidBean;
import layout.bean.adc.BillpaymentBean;
import layout.bean.adc.CcemailBean;
import layout.bean.adc.ClosebranchBean;
import layout.bean.adc.CommentclosebranchBean;
import layout.bean.adc.ContentemailBean;
import layout.bean.adc.CooptliplanBean;
import layout.bean.adc.DailysubmitYYMMBean;
import layout.bean.adc.DailysubmituserBean;
import layout.bean.adc.DeliveryBean;
import layout.bean.adc.DmaddressloadBean;
import layout.bean.adc.DmapplicationloadBean;
import layout.bean.adc.DmbeneficiaryloadBean;
import layout.bean.adc.DmpayerloadBean;
import layout.bean.adc.DmpaymentloadBean;
import layout.bean.adc.DmphoneloadBean;
import layout.bean.adc.DocumentControlBean;
import layout.bean.adc.DsamemberBean;
import layout.bean.adc.DsateamBean;
import layout.bean.adc.DsateamheadBean;
import layout.bean.adc.DsateamtargetBean;
import layout.bean.adc.EmailccBean;
import layout.bean.adc.EmailcontsBean;
import layout.bean.adc.EmailtoBean;
import layout.bean.adc.EntryTTBean;
import layout.bean.adc.FaxApproveBean;
import layout.bean.adc.FaxdayBean;
import layout.bean.adc.FinbranchBean;
import layout.bean.adc.ForrenewalBean;
import layout.bean.adc.GeneralsuspenseBean;
import layout.bean.adc.KsememberBean;
import layout.bean.adc.KsetargetBean;
import layout.bean.adc.KseteamBean;
import layout.bean.adc.LetterpoolBean;
import layout.bean.adc.LetterpoolRecord;
import layout.bean.adc.LinkemailBean;
import layout.bean.adc.LoginbayBean;
import layout.bean.adc.MapsmeBean;
import layout.bean.adc.MovesaleBean;
import layout.bean.adc.MutebillpaymentBean;
import layout.bean.adc.PaycancelBean;
import layout.bean.adc.PayinBean;
import layout.bean.adc.PayinapproveloanBean;
import layout.bean.adc.PayinidBean;
import layout.bean.adc.PaymentLinkBean;
import layout.bean.adc.PaymentfileghbloadedBean;
import layout.bean.adc.PaymentfileidBean;
import layout.bean.adc.PaymentfileloadedBean;
import layout.bean.adc.PolicydeliveryBean;
import layout.bean.adc.PolicyissueBean;
import layout.bean.adc.PostdeliveryBean;
import layout.bean.adc.PrepaidcreditBean;
import layout.bean.adc.PrintrefnoBean;
import layout.bean.adc.ProfileemailBean;
import layout.bean.adc.PunwcaseBean;
import layout.bean.adc.PunwuserBean;
import layout.bean.adc.QuotainsureBean;
import layout.bean.adc.RawfilemonthBean;
import layout.bean.adc.RawfilerecordBean;
import layout.bean.adc.RefundBean;
import layout.bean.adc.RefundChequeBean;
import layout.bean.adc.RefundCreditBean;
import layout.bean.adc.RefundmainBean;
import layout.bean.adc.RemarkpolicypackBean;
import layout.bean.adc.ReservedpolicyBean;
import layout.bean.adc.ReservedpolicyRecord;
import layout.bean.adc.SalefileidBean;
import layout.bean.adc.SalefileloadedBean;
import layout.bean.adc.SendbillingBean;
import layout.bean.adc.SendemailBean;
import layout.bean.adc.SendpolicypackBean;
import layout.bean.adc.SubjectemailBean;
import layout.bean.adc.TemprppaymentBean;
import layout.bean.adc.ToemailBean;
import layout.bean.adc.WaitmatchingBean;
import layout.bean.adc.YesaddressBean;
import layout.bean.adc.YesbeneficiaryBean;
import layout.bean.adc.YesconfirmBean;
import layout.bean.adc.YesfilelogBean;
import layout.bean.adc.YeshealthquestionBean;
import layout.bean.adc.YesidlogBean;
import layout.bean.adc.YesreserveBean;
import layout.bean.cimb.BranchBean;
import layout.bean.cimb.BranchpaymentBean;
import layout.bean.cimb.SellerpositionBean;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.adc.AdcfreelookDAO;
import rte.bl.dataaccess.adc.AdcmasterDAO;
import rte.bl.dataaccess.adc.ApplinkerDAO;
import rte.bl.dataaccess.adc.ApproveBankAppDAO;
import rte.bl.dataaccess.adc.ApproveloanDAO;
import rte.bl.dataaccess.adc.ApproveloanaddressDAO;
import rte.bl.dataaccess.adc.ApproveloanidDAO;
import rte.bl.dataaccess.adc.ApproveloanlogDAO;
import rte.bl.dataaccess.adc.BackdateDAO;
import rte.bl.dataaccess.adc.BanclogDAO;
import rte.bl.dataaccess.adc.BankappdetailDAO;
import rte.bl.dataaccess.adc.BankbranchDAO;
import rte.bl.dataaccess.adc.BankbranchTDAO;
import rte.bl.dataaccess.adc.BankmasterDAO;
import rte.bl.dataaccess.adc.BankmovementDAO;
import rte.bl.dataaccess.adc.BankregionDAO;
import rte.bl.dataaccess.adc.BankriderDAO;
import rte.bl.dataaccess.adc.BanktransYYYYDAO;
import rte.bl.dataaccess.adc.BankunderwrtDAO;
import rte.bl.dataaccess.adc.BillheaderDAO;
import rte.bl.dataaccess.adc.BillidDAO;
import rte.bl.dataaccess.adc.BillpaymentDAO;
import rte.bl.dataaccess.adc.CcemailDAO;
import rte.bl.dataaccess.adc.ClosebranchDAO;
import rte.bl.dataaccess.adc.CommentclosebranchDAO;
import rte.bl.dataaccess.adc.ContentemailDAO;
import rte.bl.dataaccess.adc.CooptliplanDAO;
import rte.bl.dataaccess.adc.DailysubmitYYMMDAO;
import rte.bl.dataaccess.adc.DailysubmituserDAO;
import rte.bl.dataaccess.adc.DeliveryDAO;
import rte.bl.dataaccess.adc.DmaddressloadDAO;
import rte.bl.dataaccess.adc.DmapplicationloadDAO;
import rte.bl.dataaccess.adc.DmbeneficiaryloadDAO;
import rte.bl.dataaccess.adc.DmpayerloadDAO;
import rte.bl.dataaccess.adc.DmpaymentloadDAO;
import rte.bl.dataaccess.adc.DmphoneloadDAO;
import rte.bl.dataaccess.adc.DocumentControlDAO;
import rte.bl.dataaccess.adc.DsamemberDAO;
import rte.bl.dataaccess.adc.DsamemberYYMMDAO;
import rte.bl.dataaccess.adc.DsateamDAO;
import rte.bl.dataaccess.adc.DsateamYYMMDAO;
import rte.bl.dataaccess.adc.DsateamheadDAO;
import rte.bl.dataaccess.adc.DsateamheadYYMMDAO;
import rte.bl.dataaccess.adc.DsateamtargetDAO;
import rte.bl.dataaccess.adc.EmailccDAO;
import rte.bl.dataaccess.adc.EmailcontsDAO;
import rte.bl.dataaccess.adc.EmailtoDAO;
import rte.bl.dataaccess.adc.EntryTTDAO;
import rte.bl.dataaccess.adc.FaxApproveDAO;
import rte.bl.dataaccess.adc.FaxdayDAO;
import rte.bl.dataaccess.adc.FinbranchDAO;
import rte.bl.dataaccess.adc.ForrenewalDAO;
import rte.bl.dataaccess.adc.GeneralsuspenseDAO;
import rte.bl.dataaccess.adc.KsegenDAO;
import rte.bl.dataaccess.adc.KsememberDAO;
import rte.bl.dataaccess.adc.KsetargetDAO;
import rte.bl.dataaccess.adc.KseteamDAO;
import rte.bl.dataaccess.adc.LetterpoolDAO;
import rte.bl.dataaccess.adc.LinkemailDAO;
import rte.bl.dataaccess.adc.LoginbayDAO;
import rte.bl.dataaccess.adc.MapsmeDAO;
import rte.bl.dataaccess.adc.MovesaleDAO;
import rte.bl.dataaccess.adc.MutebillpaymentDAO;
import rte.bl.dataaccess.adc.PaycancelDAO;
import rte.bl.dataaccess.adc.PayinDAO;
import rte.bl.dataaccess.adc.PayinapproveloanDAO;
import rte.bl.dataaccess.adc.PayinidDAO;
import rte.bl.dataaccess.adc.PaymentLinkDAO;
import rte.bl.dataaccess.adc.PaymentfileghbloadedDAO;
import rte.bl.dataaccess.adc.PaymentfileidDAO;
import rte.bl.dataaccess.adc.PaymentfileloadedDAO;
import rte.bl.dataaccess.adc.PolicydeliveryDAO;
import rte.bl.dataaccess.adc.PolicyissueDAO;
import rte.bl.dataaccess.adc.PostdeliveryDAO;
import rte.bl.dataaccess.adc.PrepaidcreditDAO;
import rte.bl.dataaccess.adc.PrintrefnoDAO;
import rte.bl.dataaccess.adc.ProfileemailDAO;
import rte.bl.dataaccess.adc.PunwanswerDAO;
import rte.bl.dataaccess.adc.PunwcaseDAO;
import rte.bl.dataaccess.adc.PunwcaseriderDAO;
import rte.bl.dataaccess.adc.PunwresultDAO;
import rte.bl.dataaccess.adc.PunwuserDAO;
import rte.bl.dataaccess.adc.QuotainsureDAO;
import rte.bl.dataaccess.adc.RawfilemonthDAO;
import rte.bl.dataaccess.adc.RawfilerecordDAO;
import rte.bl.dataaccess.adc.RefundChequeDAO;
import rte.bl.dataaccess.adc.RefundCreditDAO;
import rte.bl.dataaccess.adc.RefundDAO;
import rte.bl.dataaccess.adc.RefundmainDAO;
import rte.bl.dataaccess.adc.RemarkpolicypackDAO;
import rte.bl.dataaccess.adc.ReservedpolicyDAO;
import rte.bl.dataaccess.adc.SalefileidDAO;
import rte.bl.dataaccess.adc.SalefileloadedDAO;
import rte.bl.dataaccess.adc.SendbillingDAO;
import rte.bl.dataaccess.adc.SendemailDAO;
import rte.bl.dataaccess.adc.SendpolicypackDAO;
import rte.bl.dataaccess.adc.SubjectemailDAO;
import rte.bl.dataaccess.adc.TemprppaymentDAO;
import rte.bl.dataaccess.adc.ToemailDAO;
import rte.bl.dataaccess.adc.WaitmatchingDAO;
import rte.bl.dataaccess.adc.YesaddressDAO;
import rte.bl.dataaccess.adc.YesbeneficiaryDAO;
import rte.bl.dataaccess.adc.YesconfirmDAO;
import rte.bl.dataaccess.adc.YesfilelogDAO;
import rte.bl.dataaccess.adc.YeshealthquestionDAO;
import rte.bl.dataaccess.adc.YesidlogDAO;
import rte.bl.dataaccess.adc.YeslotgenDAO;
import rte.bl.dataaccess.adc.YesreserveDAO;
import rte.bl.dataaccess.cimb.BranchDAO;
import rte.bl.dataaccess.cimb.BranchpaymentDAO;
import rte.bl.dataaccess.cimb.SellerpositionDAO;
import rte.bl.underwrite.datarequest.internal.SelectPcldateAdc;

import utility.cfile.XTempList;
import utility.support.DateInfo;

/**
 * Declares no fields, so no state is kept between calls and one instance can serve any caller;
 * every call builds its own PrimaryKey and DAO and drops them when it returns.
 */
public class AdcCenter {
	/**
	 * Reads a bank movement by bankCode and tempPolicyNo with no key number set, which is the same
	 * pair updateBankmovement and deleteBankmovement build. The cast throws ClassCastException if
	 * equal hands back an object of another type; a null result passes through the cast unchanged.
	 */
	public BankmovementBean getBankmovementByTempPolicyNo(UserInfo user,
			String bankCode, String tempPolicyNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("tempPolicyNo", tempPolicyNo);
		return (BankmovementBean) new BankmovementDAO(user).equal(k);
	}

	/**
	 * No key is built for an insert, because the bean itself carries bankCode and tempPolicyNo;
	 * the whole bean goes to a new BankmovementDAO.
	 */
	public void insertBankmovement(UserInfo user, BankmovementBean bean)
			throws Exception {
		new BankmovementDAO(user).insert(bean);
	}

	/**
	 * Builds the key from oldBean rather than newBean, so the row is found by its current bankCode
	 * and tempPolicyNo even when newBean holds different values for them. The DAO gets both beans
	 * and the key together.
	 */
	public void updateBankmovement(UserInfo user, BankmovementBean oldBean,
			BankmovementBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("tempPolicyNo", oldBean.getTempPolicyNo());
		new BankmovementDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by the same two-field key, with no key number set, that
	 * getBankmovementByTempPolicyNo reads.
	 */
	public void deleteBankmovement(UserInfo user, String bankCode,
			String tempPolicyNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("tempPolicyNo", tempPolicyNo);
		new BankmovementDAO(user).delete(k);
	}

	/**
	 * Matches bankCode and cancelDate rather than tempPolicyNo. For that reason the key number is
	 * set to 6 here, while the tempPolicyNo lookup leaves it unset.
	 */
	public BankmovementBean getBankmovementByCancelDate(UserInfo user,
			String bankCode, String cancelDate) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("cancelDate", cancelDate);
		k.setKeyNumber(6);
		return (BankmovementBean) new BankmovementDAO(user).equal(k);
	}

	/**
	 * Uses refundID as the only key field, the same field updateRefundmain and deleteRefundmain
	 * use. Any other column can therefore change without affecting how the row is found.
	 */
	public RefundmainBean getRefundmainByRefundID(UserInfo user,
			String refundID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("refundID", refundID);
		return (RefundmainBean) new RefundmainDAO(user).equal(k);
	}

	/**
	 * Finds a refund header by letterYYYY and letterNo under key number 6. Both strings go into
	 * the key as they are passed, with no padding or trimming.
	 */
	public RefundmainBean getRefundmainByLetterNo(UserInfo user,
			String letterYYYY, String letterNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("letterYYYY", letterYYYY);
		k.addKey("letterNo", letterNo);
		k.setKeyNumber(6);
		return (RefundmainBean) new RefundmainDAO(user).equal(k);
	}

	/**
	 * Finds a refund header by refundType and refundReference under key number 1. The three
	 * refund-header lookups differ only in their fields and key number; all of them return the
	 * same RefundmainBean type.
	 */
	public RefundmainBean getRefundmainByRefundReference(UserInfo user,
			String refundType, String refundReference) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("refundType", refundType);
		k.addKey("refundReference", refundReference);
		k.setKeyNumber(1);
		return (RefundmainBean) new RefundmainDAO(user).equal(k);
	}

	public void insertRefundmain(UserInfo user, RefundmainBean bean)
			throws Exception {
		new RefundmainDAO(user).insert(bean);
	}

	/**
	 * Only oldBean's refundID forms the key, so newBean may change letter or reference fields and
	 * still update the same row.
	 */
	public void updateRefundmain(UserInfo user, RefundmainBean oldBean,
			RefundmainBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("refundID", oldBean.getRefundID());
		new RefundmainDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by refundID alone, matching the key getRefundmainByRefundID reads.
	 */
	public void deleteRefundmain(UserInfo user, String refundID)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("refundID", refundID);
		new RefundmainDAO(user).delete(k);
	}

	/**
	 * Returns whatever PayinidDAO.getRunning produces for a key that holds only bankCode. Any
	 * numbering rule, and any change to a stored counter, belongs to that DAO, not to this class.
	 */
	public PayinidBean getRunningPayinid(UserInfo user, String bankCode)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		return (new PayinidDAO(user)).getRunning(k);
	}

	/**
	 * Reads a pay-in by the bankCode and transID pair that updatePayin and deletePayin also build.
	 */
	public PayinBean getPayinByTransID(UserInfo user, String bankCode,
			String transID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("transID", transID);
		return (PayinBean) new PayinDAO(user).equal(k);
	}

	public void insertPayin(UserInfo user, PayinBean bean) throws Exception {
		new PayinDAO(user).insert(bean);
	}

	/**
	 * The key is taken from oldBean's bankCode and transID, so newBean can carry changed values
	 * for them without losing the row being updated.
	 */
	public void updatePayin(UserInfo user, PayinBean oldBean, PayinBean newBean)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("transID", oldBean.getTransID());
		new PayinDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes a pay-in by bankCode and transID under the default key.
	 */
	public void deletePayin(UserInfo user, String bankCode, String transID)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("transID", transID);
		new PayinDAO(user).delete(k);
	}

	/**
	 * Works like getRunningPayinid, but also passes amt to BillidDAO.getRunning next to the
	 * bankCode key. amt is an argument to the DAO call and is not added to the key.
	 */
	public BillidBean getRunningBillid(UserInfo user, String bankCode, int amt)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		return (new BillidDAO(user)).getRunning(k, amt);
	}

	/**
	 * Bill payment lookup by bankCode and transID under the default key, the pair that
	 * updateBillpayment and deleteBillpayment also use.
	 */
	public BillpaymentBean getBillpaymentByTransID(UserInfo user,
			String bankCode, String transID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("transID", transID);
		return (BillpaymentBean) new BillpaymentDAO(user).equal(k);
	}

	/**
	 * Reads a bill payment by tempPolicyNo alone under key number 3. No bankCode is given, so the
	 * DAO decides which row comes back if several banks share a tempPolicyNo.
	 */
	public BillpaymentBean getBillpaymentByTempPolicyNo(UserInfo user,
			String tempPolicyNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		k.setKeyNumber(3);
		return (BillpaymentBean) new BillpaymentDAO(user).equal(k);
	}

	public void insertBillpayment(UserInfo user, BillpaymentBean bean)
			throws Exception {
		new BillpaymentDAO(user).insert(bean);
	}

	/**
	 * The bankCode and transID of oldBean address the row, and newBean supplies the values
	 * written.
	 */
	public void updateBillpayment(UserInfo user, BillpaymentBean oldBean,
			BillpaymentBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("transID", oldBean.getTransID());
		new BillpaymentDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by bankCode and transID, the same pair getBillpaymentByTransID reads.
	 */
	public void deleteBillpayment(UserInfo user, String bankCode, String transID)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("transID", transID);
		new BillpaymentDAO(user).delete(k);
	}

	/**
	 * Prepaid credit lookup keyed by bankCode and transID under the default key, the same pair
	 * that updatePrepaidcredit and deletePrepaidcredit build.
	 */
	public PrepaidcreditBean getPrepaidcreditByTransID(UserInfo user,
			String bankCode, String transID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("transID", transID);
		return (PrepaidcreditBean) new PrepaidcreditDAO(user).equal(k);
	}

	public void insertPrepaidcredit(UserInfo user, PrepaidcreditBean bean)
			throws Exception {
		new PrepaidcreditDAO(user).insert(bean);
	}

	/**
	 * Finds the row through oldBean's bankCode and transID, then writes newBean through the DAO.
	 */
	public void updatePrepaidcredit(UserInfo user, PrepaidcreditBean oldBean,
			PrepaidcreditBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("transID", oldBean.getTransID());
		new PrepaidcreditDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes a prepaid credit row by bankCode and transID.
	 */
	public void deletePrepaidcredit(UserInfo user, String bankCode,
			String transID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("transID", transID);
		new PrepaidcreditDAO(user).delete(k);
	}

	/**
	 * Finds a branch by bankCode and bankBranchName under key number 1. The name is matched
	 * exactly as passed, with no padding or case change.
	 */
	public BankbranchBean getBankbranchByBankBranchName(UserInfo user,
			String bankCode, String bankBranchName) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("bankBranchName", bankBranchName);
		k.setKeyNumber(1);
		return (BankbranchBean) new BankbranchDAO(user).equal(k);
	}

	/**
	 * Reads a branch by bankCode and bankBranchCode with no key number, the pair that
	 * updateBankbranch and deleteBankbranch address rows by.
	 */
	public BankbranchBean getBankbranchByBranchCode(UserInfo user,
			String bankCode, String bankBranchCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("bankBranchCode", bankBranchCode);
		return (BankbranchBean) new BankbranchDAO(user).equal(k);
	}

	/**
	 * Uses the same key fields as getBankbranchByBranchCode but reads through BankbranchTDAO into
	 * a BankbranchTBean. The two branch tables are told apart by the DAO class, not by the key.
	 */
	public BankbranchTBean getBankbranchtByBranchCode(UserInfo user,
			String bankCode, String bankBranchCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("bankBranchCode", bankBranchCode);
		return (BankbranchTBean) new BankbranchTDAO(user).equal(k);
	}

	/**
	 * Updates through BankbranchTDAO, with the key taken from oldBean's bankCode and
	 * bankBranchCode.
	 */
	public void updateBankbrancht(UserInfo user, BankbranchTBean oldBean,
			BankbranchTBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("bankBranchCode", oldBean.getBankBranchCode());
		new BankbranchTDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Updates through BankbranchDAO with the same two key fields as updateBankbrancht, read from
	 * oldBean.
	 */
	public void updateBankbranch(UserInfo user, BankbranchBean oldBean,
			BankbranchBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("bankBranchCode", oldBean.getBankBranchCode());
		new BankbranchDAO(user).update(oldBean, newBean, k);
	}

	public void insertBankbranch(UserInfo user, BankbranchBean bean)
			throws Exception {
		new BankbranchDAO(user).insert(bean);
	}

	public void insertBankbrancht(UserInfo user, BankbranchTBean bean)
			throws Exception {
		new BankbranchTDAO(user).insert(bean);
	}

	/**
	 * Removes the row from the BankbranchDAO table only; the matching BankbranchT row, if any,
	 * needs a separate deleteBankbrancht call.
	 */
	public void deleteBankbranch(UserInfo user, String bankCode,
			String bankBranchCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("bankBranchCode", bankBranchCode);
		new BankbranchDAO(user).delete(k);
	}

	//DELETE BANKRIDER
	public void deleteBankrider(UserInfo user, String policyRef,
			String riderType) throws Exception {
		// The key pairs policyRef with riderType, the same two fields getBankriderByPolicyRef
		// reads, so a single rider type is removed per call.
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyRef", policyRef);
		k.addKey("riderType", riderType);
		new BankriderDAO(user).delete(k);
	}

	/**
	 * Deletes by bankCode and bankBranchCode from the BankbranchTDAO table.
	 */
	public void deleteBankbrancht(UserInfo user, String bankCode,
			String bankBranchCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("bankBranchCode", bankBranchCode);
		new BankbranchTDAO(user).delete(k);
	}

	/**
	 * Reads a region by bankCode and regionCode under the default key.
	 */
	public BankregionBean getBankregionByRegionCode(UserInfo user,
			String bankCode, String regionCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("regionCode", regionCode);
		return (BankregionBean) new BankregionDAO(user).equal(k);
	}

	public void insertBankregion(UserInfo user, BankregionBean bean)
			throws Exception {
		new BankregionDAO(user).insert(bean);
	}

	/**
	 * Builds the update key from four oldBean fields: bankCode, regionCode, regionName and rmID.
	 * The stored row must therefore still hold the old name and rmID for the DAO to locate it. The
	 * get and delete methods for this table use only the first two fields.
	 */
	public void updateBankregion(UserInfo user, BankregionBean oldBean,
			BankregionBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("regionCode", oldBean.getRegionCode());
		k.addKey("regionName", oldBean.getRegionName());
		k.addKey("rmID", oldBean.getRmID());
		new BankregionDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by bankCode and regionCode only, without the name or rmID that the update key also
	 * holds.
	 */
	public void deleteBankregion(UserInfo user, String bankCode,
			String regionCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("regionCode", regionCode);
		new BankregionDAO(user).delete(k);
	}

	/**
	 * Reads a policy pack by planCode and policyNo, the pair updateSendpolicypackByPolicyNo also
	 * builds.
	 */
	public SendpolicypackBean getSendpolicypackByPolicyNo(UserInfo user,
			String planCode, String policyNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("planCode", planCode);
		k.addKey("policyNo", policyNo);
		return (SendpolicypackBean) new SendpolicypackDAO(user).equal(k);
	}

	public void insertSendpolicypack(UserInfo user, SendpolicypackBean bean)
			throws Exception {
		new SendpolicypackDAO(user).insert(bean);
	}

	/**
	 * Addresses the row through oldBean's planCode and policyNo, then writes newBean.
	 */
	public void updateSendpolicypackByPolicyNo(UserInfo user,
			SendpolicypackBean oldBean, SendpolicypackBean newBean)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("planCode", oldBean.getPlanCode());
		k.addKey("policyNo", oldBean.getPolicyNo());
		new SendpolicypackDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * All three of planCode, policyNo and holdDate must be given; this file offers no lookup by
	 * policy alone for remarks.
	 */
	public RemarkpolicypackBean getRemarkpolicypackByDate(UserInfo user,
			String planCode, String policyNo, String holdDate) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("planCode", planCode);
		k.addKey("policyNo", policyNo);
		k.addKey("holdDate", holdDate);
		return (RemarkpolicypackBean) new RemarkpolicypackDAO(user).equal(k);
	}

	public void insertRemarkpolicypackByDate(UserInfo user,
			RemarkpolicypackBean bean) throws Exception {
		new RemarkpolicypackDAO(user).insert(bean);
	}

	/**
	 * Uses oldBean's holdDate in the key, so newBean can move a remark to another hold date and
	 * still replace the stored row.
	 */
	public void updateRemarkpolicypackByDate(UserInfo user,
			RemarkpolicypackBean oldBean, RemarkpolicypackBean newBean)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("planCode", oldBean.getPlanCode());
		k.addKey("policyNo", oldBean.getPolicyNo());
		k.addKey("holdDate", oldBean.getHoldDate());
		new RemarkpolicypackDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Needs all four of policyNo, insertType, rcNo and sendDate. No narrower lookup for this table
	 * exists in this class.
	 */
	public PolicydeliveryBean getPolicydeliveryByPolicyNo(UserInfo user,
			String policyNo, String insertType, String rcNo, String sendDate)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("insertType", insertType);
		k.addKey("rcNo", rcNo);
		k.addKey("sendDate", sendDate);
		return (PolicydeliveryBean) new PolicydeliveryDAO(user).equal(k);
	}

	public void insertPolicydelivery(UserInfo user, PolicydeliveryBean bean)
			throws Exception {
		new PolicydeliveryDAO(user).insert(bean);
	}

	/**
	 * Builds the four-field key from oldBean, so a changed sendDate or rcNo in newBean still finds
	 * the row being replaced.
	 */
	public void updatePolicydelivery(UserInfo user, PolicydeliveryBean oldBean,
			PolicydeliveryBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", oldBean.getPolicyNo());
		k.addKey("insertType", oldBean.getInsertType());
		k.addKey("rcNo", oldBean.getRcNo());
		k.addKey("sendDate", oldBean.getSendDate());
		new PolicydeliveryDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by the same four fields getPolicydeliveryByPolicyNo reads.
	 */
	public void deletePolicydelivery(UserInfo user, String policyNo,
			String insertType, String rcNo, String sendDate) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("insertType", insertType);
		k.addKey("rcNo", rcNo);
		k.addKey("sendDate", sendDate);
		new PolicydeliveryDAO(user).delete(k);
	}

	/**
	 * Delivery rows are addressed by oldBean's yymm and applicationNo under the default key;
	 * getDeliveryByApplicationNo builds that same pair.
	 */
	public void updateDelivery(UserInfo user, DeliveryBean oldBean,
			DeliveryBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("yymm", oldBean.getYymm());
		k.addKey("applicationNo", oldBean.getApplicationNo());
		new DeliveryDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes a delivery row by yymm and applicationNo.
	 */
	public void deleteDelivery(UserInfo user, String yymm, String applicationNo)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("yymm", yymm);
		k.addKey("applicationNo", applicationNo);
		new DeliveryDAO(user).delete(k);
	}

	/**
	 * Reads a closed-branch row by bankCode and branchCodeClose with no key number; update and
	 * delete use this pair as well.
	 */
	public ClosebranchBean getClosebranchByBranchCodeClose(UserInfo user,
			String bankCode, String branchCodeClose) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("branchCodeClose", branchCodeClose);
		return (ClosebranchBean) new ClosebranchDAO(user).equal(k);
	}

	/**
	 * Finds a closed-branch row by branchCodeTran rather than branchCodeClose, which is why key
	 * number 2 is set.
	 */
	public ClosebranchBean getClosebranchByBranchCodeTran(UserInfo user,
			String bankCode, String branchCodeTran) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("branchCodeTran", branchCodeTran);
		k.setKeyNumber(2);
		return (ClosebranchBean) new ClosebranchDAO(user).equal(k);
	}

	/**
	 * Uses oldBean's bankCode and branchCodeClose as the key, so branchCodeTran can change in
	 * newBean.
	 */
	public void updateClosebranch(UserInfo user, ClosebranchBean oldBean,
			ClosebranchBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("branchCodeClose", oldBean.getBranchCodeClose());
		new ClosebranchDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by bankCode and branchCodeClose under the default key.
	 */
	public void deleteClosebranch(UserInfo user, String bankCode,
			String branchCodeClose) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("branchCodeClose", branchCodeClose);
		new ClosebranchDAO(user).delete(k);
	}

	/**
	 * Reserved policy lookup by tempPolicyNo alone under the default key, the same key update and
	 * delete use.
	 */
	public ReservedpolicyBean getReservedpolicyByTempPolicyNo(UserInfo user,
			String tempPolicyNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		return (ReservedpolicyBean) new ReservedpolicyDAO(user).equal(k);
	}

	/**
	 * Finds a reserved policy by policyNo under key number 1, for callers that hold the policy
	 * number instead of the temporary one.
	 */
	public ReservedpolicyBean getReservedpolicyByPolicyNo(UserInfo user,
			String policyNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.setKeyNumber(1);
		return (ReservedpolicyBean) new ReservedpolicyDAO(user).equal(k);
	}

	/**
	 * Runs the same policyNo lookup as getReservedpolicyByPolicyNo, then wraps the bean with
	 * ReservedpolicyRecord.getRecord. When the lookup yields null, null is returned and getRecord
	 * is not called.
	 */
	public Record getReservedpolicyRecordByPolicyNo(UserInfo user,
			String policyNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.setKeyNumber(1);
		ReservedpolicyBean bean = (ReservedpolicyBean) new ReservedpolicyDAO(
				user).equal(k);
		return bean == null ? (Record) null : ReservedpolicyRecord
				.getRecord(bean);
	}

	public void insertReservedpolicy(UserInfo user, ReservedpolicyBean bean)
			throws Exception {
		new ReservedpolicyDAO(user).insert(bean);
	}

	public void insertClosebranch(UserInfo user, ClosebranchBean bean)
			throws Exception {
		new ClosebranchDAO(user).insert(bean);
	}

	/**
	 * Only oldBean's tempPolicyNo forms the key, so newBean may change policyNo.
	 */
	public void updateReservedpolicy(UserInfo user,
			ReservedpolicyBean oldBean, ReservedpolicyBean newBean)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo", oldBean.getTempPolicyNo());
		new ReservedpolicyDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by tempPolicyNo under the default key.
	 */
	public void deleteReservedpolicy(UserInfo user, String tempPolicyNo)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		new ReservedpolicyDAO(user).delete(k);
	}

	/**
	 * Reads a team by bankCode and teamCode through DsateamDAO; the YYMM variants build the same
	 * key against a DsateamYYMMDAO.
	 */
	public DsateamBean getDsateamByTeamCode(UserInfo user, String bankCode,
			String teamCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("teamCode", teamCode);
		return (DsateamBean) new DsateamDAO(user).equal(k);
	}

	public void insertDsateam(UserInfo user, DsateamBean bean) throws Exception {
		new DsateamDAO(user).insert(bean);
	}

	/**
	 * Addresses the team by oldBean's bankCode and teamCode.
	 */
	public void updateDsateam(UserInfo user, DsateamBean oldBean,
			DsateamBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("teamCode", oldBean.getTeamCode());
		new DsateamDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes from the DsateamDAO table by bankCode and teamCode; a month-specific row needs
	 * deleteDsateamYYMM.
	 */
	public void deleteDsateam(UserInfo user, String yymm, String bankCode,
			String teamCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("teamCode", teamCode);
		new DsateamDAO(user).delete(k);
	}

	/**
	 * Uses the same key as getDsateamByTeamCode, but builds the DAO with yymm as well as user, so
	 * the month string is passed to the DAO rather than added to the key.
	 */
	public DsateamBean getDsateamYYMMByTeamCode(UserInfo user, String yymm,
			String bankCode, String teamCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("teamCode", teamCode);
		return (DsateamBean) new DsateamYYMMDAO(user, yymm).equal(k);
	}

	/**
	 * Deletes by bankCode and teamCode through a DsateamYYMMDAO built for the given yymm.
	 */
	public void deleteDsateamYYMM(UserInfo user, String yymm, String bankCode,
			String teamCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("teamCode", teamCode);
		new DsateamYYMMDAO(user, yymm).delete(k);
	}

	/**
	 * Reads a member by bankCode and teamCode under the default key. If several members share a
	 * team, which one comes back is left to the DAO's equal.
	 */
	public DsamemberBean getDsamemberByTeamCode(UserInfo user, String bankCode,
			String teamCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("teamCode", teamCode);
		return (DsamemberBean) new DsamemberDAO(user).equal(k);
	}

	/**
	 * Finds a member by bankCode and employeeID under key number 1; deleteDsamember builds this
	 * same key.
	 */
	public DsamemberBean getDsamemberByEmployeeID(UserInfo user,
			String bankCode, String employeeID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("employeeID", employeeID);
		k.setKeyNumber(1);
		return (DsamemberBean) new DsamemberDAO(user).equal(k);
	}

	public void insertDsamember(UserInfo user, DsamemberBean bean)
			throws Exception {
		new DsamemberDAO(user).insert(bean);
	}

	/**
	 * Deletes by bankCode and employeeID under key number 1, the key getDsamemberByEmployeeID
	 * reads, not the default bankCode and teamCode key.
	 */
	public void deleteDsamember(UserInfo user, String bankCode,
			String employeeID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("employeeID", employeeID);
		k.setKeyNumber(1);
		new DsamemberDAO(user).delete(k);
	}

	/**
	 * Reads a member by team through a DsamemberYYMMDAO built with yymm; the key matches
	 * getDsamemberByTeamCode.
	 */
	public DsamemberBean getDsamemberYYMMByTeamCode(UserInfo user,
			String yymm, String bankCode, String teamCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("teamCode", teamCode);
		return (DsamemberBean) new DsamemberYYMMDAO(user, yymm).equal(k);
	}

	/**
	 * Looks up by employee under key number 1 through the yymm-specific DAO.
	 */
	public DsamemberBean getDsamemberYYMMByEmployeeID(UserInfo user,
			String yymm, String bankCode, String employeeID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("employeeID", employeeID);
		k.setKeyNumber(1);
		return (DsamemberBean) new DsamemberYYMMDAO(user, yymm).equal(k);
	}

	/**
	 * Inserts through a DsamemberYYMMDAO built with yymm; the bean is passed whole.
	 */
	public void insertDsamemberYYMM(UserInfo user, String yymm,
			DsamemberBean bean) throws Exception {
		new DsamemberYYMMDAO(user, yymm).insert(bean);
	}

	/**
	 * Deletes by bankCode and employeeID under key number 1 from the yymm-specific DAO, mirroring
	 * deleteDsamember.
	 */
	public void deleteDsamemberYYMM(UserInfo user, String yymm,
			String bankCode, String employeeID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("employeeID", employeeID);
		k.setKeyNumber(1);
		new DsamemberYYMMDAO(user, yymm).delete(k);
	}

	/**
	 * Reads a team head by bankCode and teamHeadNo under the default key; the parameter is
	 * teamHeadNo even though the method name says TeamCode.
	 */
	public DsateamheadBean getDsateamheadByTeamCode(UserInfo user,
			String bankCode, String teamHeadNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("teamHeadNo", teamHeadNo);
		return (DsateamheadBean) new DsateamheadDAO(user).equal(k);
	}

	public void insertDsateamhead(UserInfo user, DsateamheadBean bean)
			throws Exception {
		new DsateamheadDAO(user).insert(bean);
	}

	/**
	 * Addresses the team-head row by oldBean's bankCode and teamHeadNo.
	 */
	public void updateDsateamhead(UserInfo user, DsateamheadBean oldBean,
			DsateamheadBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("teamHeadNo", oldBean.getTeamHeadNo());
		new DsateamheadDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes a team head by bankCode and teamHeadNo.
	 */
	public void deleteDsateamhead(UserInfo user, String bankCode,
			String teamHeadNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("teamHeadNo", teamHeadNo);
		new DsateamheadDAO(user).delete(k);
	}

	/**
	 * Same key as getDsateamheadByTeamCode, read through a DsateamheadYYMMDAO built with yymm.
	 */
	public DsateamheadBean getDsateamheadYYMMByTeamCode(UserInfo user,
			String yymm, String bankCode, String teamHeadNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("teamHeadNo", teamHeadNo);
		return (DsateamheadBean) new DsateamheadYYMMDAO(user, yymm).equal(k);
	}

	/**
	 * Inserts through the yymm-specific team-head DAO.
	 */
	public void insertDsateamheadYYMM(UserInfo user, String yymm,
			DsateamheadBean bean) throws Exception {
		new DsateamheadYYMMDAO(user, yymm).insert(bean);
	}

	/**
	 * Updates through the yymm-specific DAO with the key from oldBean.
	 */
	public void updateDsateamheadYYMM(UserInfo user, String yymm,
			DsateamheadBean oldBean, DsateamheadBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("teamHeadNo", oldBean.getTeamHeadNo());
		new DsateamheadYYMMDAO(user, yymm).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by bankCode and teamHeadNo from the DAO built for yymm.
	 */
	public void deleteDsateamheadYYMM(UserInfo user, String yymm,
			String bankCode, String teamHeadNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("teamHeadNo", teamHeadNo);
		new DsateamheadYYMMDAO(user, yymm).delete(k);
	}

	/**
	 * Finds a target by bankCode and month under key number 1, without teamCode. Which team's row
	 * comes back when several match is left to the DAO's equal.
	 */
	public DsateamtargetBean getDsateamtargetByBankCode(UserInfo user,
			String bankCode, String month) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("month", month);
		k.setKeyNumber(1);
		return (DsateamtargetBean) new DsateamtargetDAO(user).equal(k);
	}

	/**
	 * Reads a target by bankCode, teamCode and month under the default key, the three fields that
	 * update and delete also build.
	 */
	public DsateamtargetBean getDsateamtargetByMonth(UserInfo user,
			String bankCode, String teamCode, String month) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("teamCode", teamCode);
		k.addKey("month", month);
		return (DsateamtargetBean) new DsateamtargetDAO(user).equal(k);
	}

	public void insertDsateamtarget(UserInfo user, DsateamtargetBean bean)
			throws Exception {
		new DsateamtargetDAO(user).insert(bean);
	}

	/**
	 * Deletes one team's target for one month by all three key fields.
	 */
	public void deleteDsateamtarget(UserInfo user, String bankCode,
			String teamCode, String month) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("teamCode", teamCode);
		k.addKey("month", month);
		new DsateamtargetDAO(user).delete(k);
	}

	/**
	 * Builds the three-field key from oldBean so the stored row is found by its current month.
	 */
	public void updateDsateamtarget(UserInfo user, DsateamtargetBean oldBean,
			DsateamtargetBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("teamCode", oldBean.getTeamCode());
		k.addKey("month", oldBean.getMonth());
		new DsateamtargetDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Inserts a team through the DsateamYYMMDAO built for yymm.
	 */
	public void insertDsateamYYMM(UserInfo user, String yymm, DsateamBean bean)
			throws Exception {
		new DsateamYYMMDAO(user, yymm).insert(bean);
	}

	/**
	 * Builds EntryTTDAO with the type string as well as user, so the type is passed to the DAO,
	 * not added to the key of tlbranch and tempPolicyNo.
	 */
	public EntryTTBean getEntryByTempPolicy(UserInfo user, String type,
			String tlbranch, String tempPolicyNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("tlbranch", tlbranch);
		k.addKey("tempPolicyNo", tempPolicyNo);
		return (EntryTTBean) new EntryTTDAO(user, type).equal(k);
	}

	/**
	 * The update key is oldBean's tlbranch and tempPolicyNo, and it goes to a DAO built with the
	 * same type argument.
	 */
	public void updateEntry(UserInfo user, String type, EntryTTBean oldBean,
			EntryTTBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("tlbranch", oldBean.getTlbranch());
		k.addKey("tempPolicyNo", oldBean.getTempPolicyNo());
		new EntryTTDAO(user, type).update(oldBean, newBean, k);
	}

	/**
	 * Inserts through an EntryTTDAO built for type; the bean is passed whole.
	 */
	public void insertEntry(UserInfo user, String type, EntryTTBean bean)
			throws Exception {
		new EntryTTDAO(user, type).insert(bean);
	}

	/**
	 * Looks up a delivery by policyNo alone under key number 6. The DAO is held as DAOInterface,
	 * so equal is reached through that interface rather than the concrete class.
	 */
	public DeliveryBean getDeliveryByPolicyNo(UserInfo user, String policyNo)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.setKeyNumber(6);
		DAOInterface dao = new DeliveryDAO(user);
		return (DeliveryBean) dao.equal(key);
	}

	/**
	 * Uses the default yymm and applicationNo key that updateDelivery and deleteDelivery build.
	 */
	public DeliveryBean getDeliveryByApplicationNo(UserInfo user, String yymm,
			String applicationNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("yymm", yymm);
		key.addKey("applicationNo", applicationNo);
		DAOInterface dao = new DeliveryDAO(user);
		return (DeliveryBean) dao.equal(key);
	}

	/**
	 * Reads an approved loan by bankCode and loanID under the default key, the key
	 * updateApproveloan uses.
	 */
	public ApproveloanBean getApproveloanByLoanID(UserInfo user,
			String bankCode, String loanID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("loanID", loanID);
		return (ApproveloanBean) new ApproveloanDAO(user).equal(k);
	}

	/**
	 * Matches bankCode and tempPolicyNo under key number 5.
	 */
	public ApproveloanBean getApproveloanByTempPolicyNo(UserInfo user,
			String bankCode, String tempPolicyNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("tempPolicyNo", tempPolicyNo);
		k.setKeyNumber(5);
		return (ApproveloanBean) new ApproveloanDAO(user).equal(k);
	}

	/**
	 * Matches bankCode and certNo under key number 8.
	 */
	public ApproveloanBean getApproveloanByCertNo(UserInfo user,
			String bankCode, String certNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("certNo", certNo);
		k.setKeyNumber(8);
		return (ApproveloanBean) new ApproveloanDAO(user).equal(k);
	}

	/**
	 * Matches bankCode and loanContractNo under key number 6.
	 */
	public ApproveloanBean getApproveloanByLoanContractNo(UserInfo user,
			String bankCode, String loanContractNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("loanContractNo", loanContractNo);
		k.setKeyNumber(6);
		return (ApproveloanBean) new ApproveloanDAO(user).equal(k);
	}

	/**
	 * Matches bankCode and a first name under key number 2. The firstname parameter is stored
	 * under the key name firstName, and the value is matched as passed.
	 */
	public ApproveloanBean getApproveloanByFirstName(UserInfo user,
			String bankCode, String firstname) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("firstName", firstname);
		k.setKeyNumber(2);
		return (ApproveloanBean) new ApproveloanDAO(user).equal(k);
	}

	/**
	 * Only oldBean's bankCode and loanID form the key; the other lookup fields such as certNo or
	 * tempPolicyNo can change in newBean.
	 */
	public void updateApproveloan(UserInfo user, ApproveloanBean oldBean,
			ApproveloanBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("loanID", oldBean.getLoanID());
		new ApproveloanDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Reads the loan address by bankCode and loanID under the default key; getLoanIDByLoanID
	 * builds exactly this key.
	 */
	public ApproveloanaddressBean getApproveloanaddressByLoanID(UserInfo user,
			String bankCode, String loanID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("loanID", loanID);
		return (ApproveloanaddressBean) new ApproveloanaddressDAO(user)
				.equal(k);
	}

	/**
	 * Reads one loaded application row by lotID and applicationNo under the default key.
	 */
	public DmapplicationloadBean getDmapplicationloadByApplicationNo(
			UserInfo user, String lotID, String applicationNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("lotID", lotID);
		k.addKey("applicationNo", applicationNo);
		return (DmapplicationloadBean) new DmapplicationloadDAO(user)
				.equal(k);
	}

	/**
	 * Finds a loaded application by tempPolicyNo alone under key number 4, without a lotID.
	 */
	public DmapplicationloadBean getDmapplicationloadByTempPolicyNo(
			UserInfo user, String tempPolicyNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		k.setKeyNumber(4);
		return (DmapplicationloadBean) new DmapplicationloadDAO(user)
				.equal(k);
	}

	/**
	 * Addresses the row by oldBean's lotID and applicationNo.
	 */
	public void updateDmapplicationload(UserInfo user,
			DmapplicationloadBean oldBean, DmapplicationloadBean newBean)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("lotID", oldBean.getLotID());
		k.addKey("applicationNo", oldBean.getApplicationNo());
		new DmapplicationloadDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Payment load lookup by lotID and applicationNo under the default key.
	 */
	public DmpaymentloadBean getDmpaymentloadByApplicationNo(UserInfo user,
			String lotID, String applicationNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("lotID", lotID);
		k.addKey("applicationNo", applicationNo);
		return (DmpaymentloadBean) new DmpaymentloadDAO(user).equal(k);
	}

	/**
	 * Address load lookup needs lotID, applicationNo and addressType, so each address type of an
	 * application is read separately.
	 */
	public DmaddressloadBean getDmaddressloadByAddressType(UserInfo user,
			String lotID, String applicationNo, String addressType)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("lotID", lotID);
		k.addKey("applicationNo", applicationNo);
		k.addKey("addressType", addressType);
		return (DmaddressloadBean) new DmaddressloadDAO(user).equal(k);
	}

	/**
	 * Beneficiary load lookup needs lotID, applicationNo and sequence; sequence is a string and is
	 * matched as passed.
	 */
	public DmbeneficiaryloadBean getDmbeneficiaryloadBySequence(UserInfo user,
			String lotID, String applicationNo, String sequence)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("lotID", lotID);
		k.addKey("applicationNo", applicationNo);
		k.addKey("sequence", sequence);
		return (DmbeneficiaryloadBean) new DmbeneficiaryloadDAO(user)
				.equal(k);
	}

	/**
	 * Payer load lookup by lotID and applicationNo.
	 */
	public DmpayerloadBean getDmpayerloadByApplicationNo(UserInfo user,
			String lotID, String applicationNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("lotID", lotID);
		k.addKey("applicationNo", applicationNo);
		return (DmpayerloadBean) new DmpayerloadDAO(user).equal(k);
	}

	/**
	 * Reads the file log row for one lotID under the default key.
	 */
	public YesfilelogBean getYesfilelogByLotID(UserInfo user, String lotID)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("lotID", lotID);
		return (YesfilelogBean) new YesfilelogDAO(user).equal(k);
	}

	/**
	 * The one static method here, so it can be called without an AdcCenter instance. It matches
	 * bankCode and the detail field under key number 1; the method name says FileName, but the
	 * value goes in as detail.
	 */
	public static YesidlogBean getYesidlogByFileName(UserInfo user,
			String bankCode, String detail) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("detail", detail);
		k.setKeyNumber(1);
		return (YesidlogBean) new YesidlogDAO(user).equal(k);
	}

	/**
	 * Reads a payment link by bankCode, transType and newTransID under the default key; update and
	 * delete use these same three fields.
	 */
	public PaymentLinkBean getPaymentlinkByNewTransID(UserInfo user,
			String bankCode, String transType, String newTransID)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("transType", transType);
		k.addKey("newTransID", newTransID);
		return (PaymentLinkBean) new PaymentLinkDAO(user).equal(k);
	}

	/**
	 * Matches bankCode and oldTransID under key number 1, without transType.
	 */
	public PaymentLinkBean getPaymentlinkByOldTransID(UserInfo user,
			String bankCode, String oldTransID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("oldTransID", oldTransID);
		k.setKeyNumber(1);
		return (PaymentLinkBean) new PaymentLinkDAO(user).equal(k);
	}

	public void insertPaymentlink(UserInfo user, PaymentLinkBean bean)
			throws Exception {
		new PaymentLinkDAO(user).insert(bean);
	}

	/**
	 * The key is oldBean's bankCode, transType and newTransID, so oldTransID can change in
	 * newBean.
	 */
	public void updatePaymentlink(UserInfo user, PaymentLinkBean oldBean,
			PaymentLinkBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("transType", oldBean.getTransType());
		k.addKey("newTransID", oldBean.getNewTransID());
		new PaymentLinkDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by the default three-field key.
	 */
	public void deletePaymentlink(UserInfo user, String bankCode,
			String transType, String newTransID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("transType", transType);
		k.addKey("newTransID", newTransID);
		new PaymentLinkDAO(user).delete(k);
	}

	/**
	 * Reads a suspense entry by bankCode, transType and transID, the default three-field key that
	 * update and delete share.
	 */
	public GeneralsuspenseBean getGeneralsuspenseByTransID(UserInfo user,
			String bankCode, String transType, String transID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("transType", transType);
		k.addKey("transID", transID);
		return (GeneralsuspenseBean) new GeneralsuspenseDAO(user).equal(k);
	}

	/**
	 * Finds a suspense entry by submitNo alone under key number 4.
	 */
	public GeneralsuspenseBean getGeneralsuspenseBySubmitNo(UserInfo user,
			String submitNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("submitNo", submitNo);
		k.setKeyNumber(4);
		return (GeneralsuspenseBean) new GeneralsuspenseDAO(user).equal(k);
	}

	public void insertGeneralsuspense(UserInfo user, GeneralsuspenseBean bean)
			throws Exception {
		new GeneralsuspenseDAO(user).insert(bean);
	}

	/**
	 * Builds the key from oldBean, so submitNo and other fields outside the key may change in
	 * newBean.
	 */
	public void updateGeneralsuspense(UserInfo user,
			GeneralsuspenseBean oldBean, GeneralsuspenseBean newBean)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("transType", oldBean.getTransType());
		k.addKey("transID", oldBean.getTransID());
		new GeneralsuspenseDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes a suspense entry by its three-field key.
	 */
	public void deleteGeneralsuspense(UserInfo user, String bankCode,
			String transType, String transID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("transType", transType);
		k.addKey("transID", transID);
		new GeneralsuspenseDAO(user).delete(k);
	}

	/**
	 * Reads a cancelled payment by bankCode, transType and transID under the default key.
	 */
	public PaycancelBean getPaycancelByTransID(UserInfo user, String bankCode,
			String transType, String transID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("transType", transType);
		k.addKey("transID", transID);
		return (PaycancelBean) new PaycancelDAO(user).equal(k);
	}

	public void insertPaycancel(UserInfo user, PaycancelBean bean)
			throws Exception {
		new PaycancelDAO(user).insert(bean);
	}

	/**
	 * Addresses the row by oldBean's three key fields, then writes newBean.
	 */
	public void updatePaycancel(UserInfo user, PaycancelBean oldBean,
			PaycancelBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("transType", oldBean.getTransType());
		k.addKey("transID", oldBean.getTransID());
		new PaycancelDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by the same three fields getPaycancelByTransID reads.
	 */
	public void deletePaycancel(UserInfo user, String bankCode,
			String transType, String transID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("transType", transType);
		k.addKey("transID", transID);
		new PaycancelDAO(user).delete(k);
	}

	/**
	 * Document control rows need yyyy, bookNo and sendTo together; no narrower lookup is offered
	 * here.
	 */
	public DocumentControlBean getDocumentcontrolBySendTo(UserInfo user,
			String yyyy, String bookNo, String sendTo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("yyyy", yyyy);
		k.addKey("bookNo", bookNo);
		k.addKey("sendTo", sendTo);
		return (DocumentControlBean) new DocumentControlDAO(user).equal(k);
	}

	public void insertDocumentcontrol(UserInfo user, DocumentControlBean bean)
			throws Exception {
		new DocumentControlDAO(user).insert(bean);
	}

	/**
	 * Builds the three-field key from oldBean.
	 */
	public void updateDocumentcontrol(UserInfo user,
			DocumentControlBean oldBean, DocumentControlBean newBean)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("yyyy", oldBean.getYyyy());
		k.addKey("bookNo", oldBean.getBookNo());
		k.addKey("sendTo", oldBean.getSendTo());
		new DocumentControlDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes one yyyy, bookNo and sendTo row.
	 */
	public void deleteDocumentcontrol(UserInfo user, String yyyy,
			String bookNo, String sendTo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("yyyy", yyyy);
		k.addKey("bookNo", bookNo);
		k.addKey("sendTo", sendTo);
		new DocumentControlDAO(user).delete(k);
	}

	/**
	 * Reads application detail by tempPolicyNo alone under the default key.
	 */
	public BankappdetailBean getBankappdetailByTempPolicyNo(UserInfo user,
			String tempPolicyNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		return (BankappdetailBean) new BankappdetailDAO(user).equal(k);
	}

	public void insertBankappdetail(UserInfo user, BankappdetailBean bean)
			throws Exception {
		new BankappdetailDAO(user).insert(bean);
	}

	/**
	 * The long parameter names are just the old and new beans; only the old bean's tempPolicyNo
	 * goes into the key.
	 */
	public void updateBankappdetail(UserInfo user,
			BankappdetailBean oldBeanBankappdetailBean,
			BankappdetailBean newBeanBankappdetailBean) throws Exception {
		PrimaryKey key = new PrimaryKey();

		key.addKey("tempPolicyNo", oldBeanBankappdetailBean.getTempPolicyNo());
		new BankappdetailDAO(user).update(oldBeanBankappdetailBean,
				newBeanBankappdetailBean, key);
	}

	public void insertApplinker(UserInfo user, ApplinkerBean bean)
			throws Exception {
		new ApplinkerDAO(user).insert(bean);
	}

	/**
	 * Reads a fax approval by tempPolicyNo alone under the default key.
	 */
	public FaxApproveBean getFaxapproveByTempPolicyNo(UserInfo user,
			String tempPolicyNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		return (FaxApproveBean) new FaxApproveDAO(user).equal(k);
	}

	public void insertFaxapprove(UserInfo user, FaxApproveBean bean)
			throws Exception {
		new FaxApproveDAO(user).insert(bean);
	}

	/**
	 * Uses oldBean's tempPolicyNo as the only key field.
	 */
	public void updateFaxapprove(UserInfo user, FaxApproveBean oldBean,
			FaxApproveBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo", oldBean.getTempPolicyNo());
		new FaxApproveDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by tempPolicyNo.
	 */
	public void deleteFaxapprove(UserInfo user, String tempPolicyNo)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		new FaxApproveDAO(user).delete(k);
	}

	public void insertBanclog(UserInfo user, BanclogBean bean) throws Exception {
		new BanclogDAO(user).insert(bean);
	}

	/**
	 * Inserts an approved loan; getApproveloanByLoanID and updateApproveloan later address it by
	 * its bankCode and loanID.
	 */
	public void insertApproveloan(UserInfo user, ApproveloanBean bean)
			throws Exception {
		new ApproveloanDAO(user).insert(bean);

	}

	/**
	 * Inserts the address companion for a loan; it is read back by bankCode and loanID.
	 */
	public void insertApproveloanaddress(UserInfo user,
			ApproveloanaddressBean approveBean) throws Exception {
		new ApproveloanaddressDAO(user).insert(approveBean);

	}

	/**
	 * Reads a mapping by smeCode under the default key, the key update and delete use.
	 */
	public MapsmeBean getMapsmeBySmeCode(UserInfo user, String smeCode)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("smeCode", smeCode);
		return (MapsmeBean) new MapsmeDAO(user).equal(k);
	}

	/**
	 * Reads by mapsmeCode under key number 1, the reverse of getMapsmeBySmeCode.
	 */
	public MapsmeBean getMapsmeByMapSmeCode(UserInfo user, String mapsmeCode)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("mapsmeCode", mapsmeCode);
		k.setKeyNumber(1);
		return (MapsmeBean) new MapsmeDAO(user).equal(k);
	}

	public void insertMapsme(UserInfo user, MapsmeBean bean) throws Exception {
		new MapsmeDAO(user).insert(bean);
	}

	/**
	 * Only oldBean's smeCode forms the key, so mapsmeCode can change in newBean.
	 */
	public void updateMapsme(UserInfo user, MapsmeBean oldBean, MapsmeBean newBean)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("smeCode", oldBean.getSmeCode());
		new MapsmeDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by smeCode.
	 */
	public void deleteMapsme(UserInfo user, String smeCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("smeCode", smeCode);
		new MapsmeDAO(user).delete(k);
	}

	// finbranch

	public FinbranchBean getFinbranchByBranchCode(UserInfo user, String codeFI,
			String branchCode) throws Exception {
		// Reads a finance branch by codeFI and branchCode under the default key.
		PrimaryKey k = new PrimaryKey();
		k.addKey("codeFI", codeFI);
		k.addKey("branchCode", branchCode);
		return (FinbranchBean) new FinbranchDAO(user).equal(k);
	}

	public void insertFinbranchByBranchCode(UserInfo user, FinbranchBean bean)
			throws Exception {
		new FinbranchDAO(user).insert(bean);
	}

	/**
	 * Builds the key from oldBean's codeFI and branchCode.
	 */
	public void updateFinbranchByBranchCode(UserInfo user,
			FinbranchBean oldBean, FinbranchBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("codeFI", oldBean.getCodeFI());
		k.addKey("branchCode", oldBean.getBranchCode());
		new FinbranchDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by codeFI and branchCode.
	 */
	public void deleteFinbranchByBranchCode(UserInfo user, String codeFI,
			String branchCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("codeFI", codeFI);
		k.addKey("branchCode", branchCode);
		new FinbranchDAO(user).delete(k);
	}

	public void insertYesfilelog(UserInfo user, YesfilelogBean yesfilelogbean)
			throws Exception {
		new YesfilelogDAO(user).insert(yesfilelogbean);
	}

	/**
	 * Finds an underwriting row by applicationNo alone under key number 1. Update and
	 * deleteBankunderwrt also need employeeID.
	 */
	public BankunderwrtBean getBankunderwrtByApplicationNo(UserInfo user,
			String applicationNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("applicationNo", applicationNo);
		k.setKeyNumber(1);
		return (BankunderwrtBean) new BankunderwrtDAO(user).equal(k);
	}

	public void insertBankunderwrt(UserInfo user, BankunderwrtBean bean)
			throws Exception {
		new BankunderwrtDAO(user).insert(bean);
	}

	/**
	 * Deletes by applicationNo under key number 1, so no employeeID is required, unlike
	 * deleteBankunderwrt.
	 */
	public void deleteBankunderwrtByapplicationNo(UserInfo user,
			String applicationNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("applicationNo", applicationNo);
		k.setKeyNumber(1);
		new BankunderwrtDAO(user).delete(k);
	}

	/**
	 * The update key is oldBean's employeeID and applicationNo under the default key, so moving a
	 * case to another employee in newBean still finds the old row.
	 */
	public void updateBankunderwrt(UserInfo user, BankunderwrtBean oldBean,
			BankunderwrtBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("employeeID", oldBean.getEmployeeID());
		k.addKey("applicationNo", oldBean.getApplicationNo());
		new BankunderwrtDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes the single row addressed by employeeID and applicationNo.
	 */
	public void deleteBankunderwrt(UserInfo user, String employeeID,
			String applicationNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("employeeID", employeeID);
		k.addKey("applicationNo", applicationNo);
		new BankunderwrtDAO(user).delete(k);
	}

	/**
	 * Inserts into the application load table; getDmapplicationloadByApplicationNo later reads it
	 * by lotID and applicationNo.
	 */
	public void insertDmapplicationload(UserInfo user,
			DmapplicationloadBean bean) throws Exception {
		new DmapplicationloadDAO(user).insert(bean);
	}

	public void insertDmaddressload(UserInfo user, DmaddressloadBean bean)
			throws Exception {
		new DmaddressloadDAO(user).insert(bean);
	}

	/**
	 * No phone-load lookup is offered in this class; phone rows are only inserted through here.
	 */
	public void insertDmphoneload(UserInfo user, DmphoneloadBean bean)
			throws Exception {
		new DmphoneloadDAO(user).insert(bean);
	}

	public void insertDmbeneficiaryload(UserInfo user,
			DmbeneficiaryloadBean bean) throws Exception {
		new DmbeneficiaryloadDAO(user).insert(bean);
	}

	public void insertDmpayerload(UserInfo user, DmpayerloadBean bean)
			throws Exception {
		new DmpayerloadDAO(user).insert(bean);
	}

	public void insertDmpaymentload(UserInfo user, DmpaymentloadBean bean)
			throws Exception {
		new DmpaymentloadDAO(user).insert(bean);
	}

	/**
	 * Inserts a log row that getApproveloanlog reads by bankCode and lotID.
	 */
	public void insertApproveloanlog(UserInfo user, ApproveloanlogBean bean)
			throws Exception {
		new ApproveloanlogDAO(user).insert(bean);
	}

	/**
	 * Reads an applinker row by tempPolicyNoHP under the default key; the DAO is held as
	 * DAOInterface.
	 */
	public ApplinkerBean getApplinkerByTempPolicyNoHP(UserInfo user,
			String tempPolicyNoHP) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNoHP", tempPolicyNoHP);
		DAOInterface dao = new ApplinkerDAO(user);
		return (ApplinkerBean) dao.equal(key);
	}

	/**
	 * Reads by tempPolicyNoCP under key number 1, the other side of the same link row.
	 */
	public ApplinkerBean getApplinkerByTempPolicyNoCP(UserInfo user,
			String tempPolicyNoCP) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNoCP", tempPolicyNoCP);
		key.setKeyNumber(1);
		DAOInterface dao = new ApplinkerDAO(user);
		return (ApplinkerBean) dao.equal(key);
	}

	/**
	 * Reads a temporary payment by bankCode and tempRpNo.
	 */
	public TemprppaymentBean getTemprppaymentByTempRpNo(UserInfo user,
			String bankCode, String tempRpNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("tempRpNo", tempRpNo);
		return (TemprppaymentBean) new TemprppaymentDAO(user).equal(k);
	}

	/**
	 * Right-pads accountNo with spaces to the field width before it goes into the key. For
	 * example, with a field width of 10 and "12345", diff is 5 and five spaces are appended,
	 * giving a ten-character value. A longer input is left as is, not cut. A null accountNo throws
	 * NullPointerException at length().
	 */
	public BillheaderBean getBillheaderBySeqNo(UserInfo user, String bankCode,
			String accountNo, String loadDate, String seqNo) throws Exception {
		int accInputLength = accountNo.length();
		// A blank bean is wrapped as a record only so its layout can report the defined width of
		// accountNo.
		BillheaderRecord rec = BillheaderRecord.getRecord(BillheaderBean
				.newInstance());
		int accLength = rec.layout().length("accountNo");
		int diff = accLength - accInputLength;
		// Pads only when diff is positive; when the input already fills the width, or runs past
		// it, the key uses it unchanged.
		if (diff > 0) {
			String fill = M.clears(' ', diff);
			accountNo = accountNo + fill;
		}

		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("accountNo", accountNo);
		k.addKey("loadDate", loadDate);
		k.addKey("seqNo", seqNo);
		return (BillheaderBean) new BillheaderDAO(user).equal(k);
	}

	public void insertBillheader(UserInfo user, BillheaderBean bean)
			throws Exception {
		new BillheaderDAO(user).insert(bean);
	}

	/**
	 * Pads oldBean's accountNo the same way getBillheaderBySeqNo does, so an update addresses the
	 * row with the same key value a lookup would build.
	 */
	public void updateBillheader(UserInfo user, BillheaderBean oldBean,
			BillheaderBean newBean) throws Exception {
		// The padded copy stays local; oldBean itself keeps its unpadded accountNo when it goes to
		// the DAO.
		String accountNo = oldBean.getAccountNo();
		int accInputLength = accountNo.length();
		BillheaderRecord rec = BillheaderRecord.getRecord(BillheaderBean
				.newInstance());
		int accLength = rec.layout().length("accountNo");
		int diff = accLength - accInputLength;
		if (diff > 0) {
			String fill = M.clears(' ', diff);
			accountNo = accountNo + fill;
		}

		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("accountNo", accountNo);
		k.addKey("loadDate", oldBean.getLoadDate());
		k.addKey("seqNo", oldBean.getSeqNo());
		new BillheaderDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Applies the same padding as the get and update methods before deleting, so all three build
	 * matching keys from the same raw account number.
	 */
	public void deleteBillheader(UserInfo user, String bankCode, String accountNo,
			String loadDate, String seqNo) throws Exception {
		int accInputLength = accountNo.length();
		BillheaderRecord rec = BillheaderRecord.getRecord(BillheaderBean
				.newInstance());
		int accLength = rec.layout().length("accountNo");
		int diff = accLength - accInputLength;
		if (diff > 0) {
			String fill = M.clears(' ', diff);
			accountNo = accountNo + fill;
		}

		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("accountNo", accountNo);
		k.addKey("loadDate", loadDate);
		k.addKey("seqNo", seqNo);
		new BillheaderDAO(user).delete(k);
	}

	/**
	 * Reads a muted bill payment by bankCode and transID under the default key.
	 */
	public MutebillpaymentBean getMutebillpayment(UserInfo user,
			String bankCode, String transID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("transID", transID);
		return (MutebillpaymentBean) new MutebillpaymentDAO(user).equal(k);
	}

	public void insertMutebillpayment(UserInfo user,
			MutebillpaymentBean bean) throws Exception {
		new MutebillpaymentDAO(user).insert(bean);
	}

	/**
	 * Addresses the row by oldBean's bankCode and transID.
	 */
	public void updateMutebillpayment(UserInfo user,
			MutebillpaymentBean oldBean, MutebillpaymentBean newBean)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("transID", oldBean.getTransID());
		new MutebillpaymentDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by bankCode and transID.
	 */
	public void deleteMutebillpayment(UserInfo user, String bankCode,
			String transID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("transID", transID);
		new MutebillpaymentDAO(user).delete(k);
	}

	/**
	 * Deletes the loan address row by bankCode and loanID; the ApproveloanDAO row is not touched
	 * here.
	 */
	public void deleteApproveloanaddress(UserInfo user, String bankCode,
			String loanID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("loanID", loanID);
		new ApproveloanaddressDAO(user).delete(k);
	}

	/**
	 * Deletes through ApproveloanDAO with bankCode and lotID under key number 4. How many rows go
	 * for one lot depends on that DAO's delete.
	 */
	public void deleteApproveloanByLotID(UserInfo user, String bankCode,
			String lotID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("lotID", lotID);
		k.setKeyNumber(4);
		new ApproveloanDAO(user).delete(k);
	}

	/**
	 * Uses the same bankCode and lotID key under key number 4 as deleteApproveloanByLotID, but
	 * returns one ApproveloanBean from equal.
	 */
	public ApproveloanBean getLotIDByLotID(UserInfo user, String bankCode,
			String lotID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("lotID", lotID);
		k.setKeyNumber(4);
		return (ApproveloanBean) new ApproveloanDAO(user).equal(k);
	}

	/**
	 * Builds exactly the same key and DAO call as getApproveloanaddressByLoanID, so both return
	 * the same result for the same inputs.
	 */
	public ApproveloanaddressBean getLoanIDByLoanID(UserInfo user,
			String bankCode, String loanID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("loanID", loanID);
		return (ApproveloanaddressBean) new ApproveloanaddressDAO(user)
				.equal(k);
	}

	/**
	 * Delegates to ApproveloanidDAO.getRunning1, passing bankCode both in the key and as a
	 * separate argument.
	 */
	public ApproveloanidBean getRunningLoanID(UserInfo user, String bankCode)
			throws Exception {
		PrimaryKey key = new PrimaryKey();

		key.addKey("bankCode", bankCode);

		ApproveloanidDAO dao = new ApproveloanidDAO(user);
		ApproveloanidBean bean = dao.getRunning1(key, bankCode);

		return bean;
	}

	/**
	 * Reads a policy issue by policyNo alone under the default key, the key update and delete use.
	 */
	public PolicyissueBean getPolicyissueByPolicyNo(UserInfo user,
			String policyNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		return (PolicyissueBean) new PolicyissueDAO(user).equal(k);
	}

	/**
	 * Matches bankCode, issueReason and reasonDate under key number 1.
	 */
	public PolicyissueBean getPolicyissueByissueReason(UserInfo user,
			String bankCode, String issueReason, String reasonDate)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("issueReason", issueReason);
		k.addKey("reasonDate", reasonDate);
		k.setKeyNumber(1);
		return (PolicyissueBean) new PolicyissueDAO(user).equal(k);
	}

	public void insertPolicyissue(UserInfo user, PolicyissueBean bean)
			throws Exception {
		new PolicyissueDAO(user).insert(bean);
	}

	/**
	 * Only oldBean's policyNo is the key, so the reason fields may change in newBean.
	 */
	public void updatePolicyissue(UserInfo user, PolicyissueBean oldBean,
			PolicyissueBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", oldBean.getPolicyNo());
		new PolicyissueDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by policyNo.
	 */
	public void deletePolicyissue(UserInfo user, String policyNo)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		new PolicyissueDAO(user).delete(k);
	}

	/**
	 * Reads a load log by bankCode and lotID under the default key.
	 */
	public ApproveloanlogBean getApproveloanlog(UserInfo user, String bankCode,
			String lotID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("lotID", lotID);
		return (ApproveloanlogBean) new ApproveloanlogDAO(user).equal(k);
	}

	/**
	 * Raw file records are keyed by month, bankCode and loanContractNo, in that order, and update
	 * and delete build the same key.
	 */
	public RawfilerecordBean getRawfilerecordByLoanContractNo(UserInfo user,
			String month, String bankCode, String loanContractNo)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("month", month);
		k.addKey("bankCode", bankCode);
		k.addKey("loanContractNo", loanContractNo);
		return (RawfilerecordBean) new RawfilerecordDAO(user).equal(k);
	}

	public void insertRawfilerecord(UserInfo user, RawfilerecordBean bean)
			throws Exception {
		new RawfilerecordDAO(user).insert(bean);
	}

	/**
	 * Builds the three-field key from oldBean.
	 */
	public void updateRawfilerecord(UserInfo user, RawfilerecordBean oldBean,
			RawfilerecordBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("month", oldBean.getMonth());
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("loanContractNo", oldBean.getLoanContractNo());
		new RawfilerecordDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes one month, bank and contract row.
	 */
	public void deleteRawfilerecord(UserInfo user, String month,
			String bankCode, String loanContractNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("month", month);
		k.addKey("bankCode", bankCode);
		k.addKey("loanContractNo", loanContractNo);
		new RawfilerecordDAO(user).delete(k);
	}

	/**
	 * Reads the per-month summary by month and bankCode.
	 */
	public RawfilemonthBean getRawfilemonthByBankCode(UserInfo user,
			String month, String bankCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("month", month);
		k.addKey("bankCode", bankCode);
		return (RawfilemonthBean) new RawfilemonthDAO(user).equal(k);
	}

	public void insertRawfilemonth(UserInfo user, RawfilemonthBean bean)
			throws Exception {
		new RawfilemonthDAO(user).insert(bean);
	}

	/**
	 * Addresses the row by oldBean's month and bankCode.
	 */
	public void updateRawfilemonth(UserInfo user, RawfilemonthBean oldBean,
			RawfilemonthBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("month", oldBean.getMonth());
		k.addKey("bankCode", oldBean.getBankCode());
		new RawfilemonthDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by month and bankCode; rows read through getRawfilerecordByLoanContractNo are not
	 * removed here.
	 */
	public void deleteRawfilemonth(UserInfo user, String month,
			String bankCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("month", month);
		k.addKey("bankCode", bankCode);
		new RawfilemonthDAO(user).delete(k);
	}

	/**
	 * Reads by branchTL, bankCode and transID under the default key; update and delete use these
	 * three fields.
	 */
	public PayinapproveloanBean getPayinapproveloanByTransID(UserInfo user,
			String branchTL, String bankCode, String transID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("branchTL", branchTL);
		k.addKey("bankCode", bankCode);
		k.addKey("transID", transID);
		return (PayinapproveloanBean) new PayinapproveloanDAO(user).equal(k);
	}

	/**
	 * Matches branchTL, bankCode and loanID under key number 1 instead of transID.
	 */
	public PayinapproveloanBean getPayinapproveloanByLoanID(UserInfo user,
			String branchTL, String bankCode, String loanID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("branchTL", branchTL);
		k.addKey("bankCode", bankCode);
		k.addKey("loanID", loanID);
		k.setKeyNumber(1);
		return (PayinapproveloanBean) new PayinapproveloanDAO(user).equal(k);
	}

	public void insertPayinapproveloan(UserInfo user,
			PayinapproveloanBean bean) throws Exception {
		new PayinapproveloanDAO(user).insert(bean);
	}

	/**
	 * Builds the key from oldBean's branchTL, bankCode and transID, so loanID may change in
	 * newBean.
	 */
	public void updatePayinapproveloan(UserInfo user,
			PayinapproveloanBean oldBean, PayinapproveloanBean newBean)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("branchTL", oldBean.getBranchTL());
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("transID", oldBean.getTransID());
		new PayinapproveloanDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by the default three-field key.
	 */
	public void deletePayinapproveloan(UserInfo user, String branchTL,
			String bankCode, String transID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("branchTL", branchTL);
		k.addKey("bankCode", bankCode);
		k.addKey("transID", transID);
		new PayinapproveloanDAO(user).delete(k);
	}

	// WAITMATCHING

	public WaitmatchingBean getWaitmatchingByTempPolicyNo(UserInfo user,
			String tempPolicyNo) throws Exception {
		// Reads by tempPolicyNo under the default key.
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		return (WaitmatchingBean) new WaitmatchingDAO(user).equal(k);
	}

	/**
	 * Matches bankCode, transType and transID under key number 1. Unlike most updates here, update
	 * and delete for this table also set key number 1.
	 */
	public WaitmatchingBean getWaitmatchingByTransID(UserInfo user,
			String bankCode, String transType, String transID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("transType", transType);
		k.addKey("transID", transID);
		k.setKeyNumber(1);
		return (WaitmatchingBean) new WaitmatchingDAO(user).equal(k);
	}

	public void insertWaitmatching(UserInfo user, WaitmatchingBean bean)
			throws Exception {
		new WaitmatchingDAO(user).insert(bean);
	}

	/**
	 * The update key is the three transaction fields under key number 1, not tempPolicyNo, so
	 * newBean may change tempPolicyNo.
	 */
	public void updateWaitmatching(UserInfo user, WaitmatchingBean oldBean,
			WaitmatchingBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("transType", oldBean.getTransType());
		k.addKey("transID", oldBean.getTransID());
		k.setKeyNumber(1);
		new WaitmatchingDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by the transaction fields under key number 1.
	 */
	public void deleteWaitmatching(UserInfo user, String bankCode,
			String transType, String transID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("transType", transType);
		k.addKey("transID", transID);
		k.setKeyNumber(1);
		new WaitmatchingDAO(user).delete(k);
	}

	// DailysubmituserBean

	public DailysubmituserBean getDailysubmituserByUsername(UserInfo user,
			String username) throws Exception {
		// Reads a user row by username.
		PrimaryKey k = new PrimaryKey();
		k.addKey("username", username);
		return (DailysubmituserBean) new DailysubmituserDAO(user).equal(k);
	}

	public void insertDailysubmituser(UserInfo user,
			DailysubmituserBean bean) throws Exception {
		new DailysubmituserDAO(user).insert(bean);
	}

	/**
	 * Addresses the row by oldBean's username.
	 */
	public void updateDailysubmituser(UserInfo user,
			DailysubmituserBean oldBean, DailysubmituserBean newBean)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("username", oldBean.getUsername());
		new DailysubmituserDAO(user).update(oldBean, newBean, k);
	}

	// DailysubmitYYMMBean

	public DailysubmitYYMMBean getDailysubmitYYMM(UserInfo user, String yymm,
			String dateEdit, String timeEdit, String username) throws Exception {
		// Builds DailysubmitYYMMDAO with yymm and matches dateEdit, timeEdit and username under
		// the default key.
		PrimaryKey k = new PrimaryKey();
		k.addKey("dateEdit", dateEdit);
		k.addKey("timeEdit", timeEdit);
		k.addKey("username", username);
		return (DailysubmitYYMMBean) new DailysubmitYYMMDAO(user, yymm)
				.equal(k);
	}

	/**
	 * Inserts through the DAO built for yymm.
	 */
	public void insertDailysubmitYYMM(UserInfo user, String yymm,
			DailysubmitYYMMBean bean) throws Exception {
		new DailysubmitYYMMDAO(user, yymm).insert(bean);
	}

	/**
	 * Deletes with the same three fields as getDailysubmitYYMM but under key number 2, so the
	 * fields are read under a different key number than the lookup uses.
	 */
	public void deleteDailysubmitYYMM(UserInfo user, String yymm,
			String dateEdit, String timeEdit, String username) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("dateEdit", dateEdit);
		k.addKey("timeEdit", timeEdit);
		k.addKey("username", username);
		k.setKeyNumber(2);
		new DailysubmitYYMMDAO(user, yymm).delete(k);
	}

	// FAXDAY

	public FaxdayBean getFaxdayByMonth(UserInfo user, String month)
			throws Exception {
		// Matches month alone under the default key, with no bank.
		PrimaryKey k = new PrimaryKey();
		k.addKey("month", month);
		return (FaxdayBean) new FaxdayDAO(user).equal(k);
	}
	/**
	 * An overload that adds bankCode and sets key number 1; update and delete use this same key.
	 */
	public FaxdayBean getFaxdayByMonth(UserInfo user, String bankCode, String month)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("month", month);
		k.setKeyNumber(1);
		return (FaxdayBean) new FaxdayDAO(user).equal(k);
	}

	public void insertFaxday(UserInfo user, FaxdayBean bean) throws Exception {
		new FaxdayDAO(user).insert(bean);
	}

	/**
	 * Builds the key from oldBean's bankCode and month under key number 1.
	 */
	public void updateFaxday(UserInfo user, FaxdayBean oldBean,
			FaxdayBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", oldBean.getBankCode());
		k.addKey("month", oldBean.getMonth());
		k.setKeyNumber(1);
		new FaxdayDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by bankCode and month under key number 1.
	 */
	public void deleteFaxday(UserInfo user, String bankCode, String month) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("month", month);
		k.setKeyNumber(1);
		new FaxdayDAO(user).delete(k);
	}

	// PUNWCASE

	public PunwcaseBean getPunwcaseByCaseNo(UserInfo user, String caseNo)
			throws Exception {
		// Reads a case by caseNo under the default key.
		PrimaryKey k = new PrimaryKey();
		k.addKey("caseNo", caseNo);

		PunwcaseDAO dao = new PunwcaseDAO(user);
		return (PunwcaseBean) dao.equal(k);

	}

	/**
	 * Addresses the case by oldBean's caseNo.
	 */
	public void updatePunwcase(UserInfo user, PunwcaseBean oldBean,
			PunwcaseBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("caseNo", oldBean.getCaseNo());

		new PunwcaseDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Reads a user row by username.
	 */
	public PunwuserBean getPunwuserByUsername(UserInfo user, String username)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("username", username);

		PunwuserDAO dao = new PunwuserDAO(user);
		return (PunwuserBean) dao.equal(k);

	}

	// PUNWCASE
	public void deletePunwcase(UserInfo user, String caseNo) throws Exception {
		// Deletes the case row only; riders, answers and results are removed through their own
		// delete methods.
		PrimaryKey k = new PrimaryKey();
		k.addKey("caseNo", caseNo);
		PunwcaseDAO dao = new PunwcaseDAO(user);
		dao.delete(k);
	}

	// PUNWCASERIDER

	public void deletePunwcaserider(UserInfo user, String caseNo)
			throws Exception {
		// Uses caseNo alone as the key, so how many rider rows go is up to PunwcaseriderDAO's
		// delete.
		PrimaryKey k = new PrimaryKey();
		k.addKey("caseNo", caseNo);
		PunwcaseriderDAO dao = new PunwcaseriderDAO(user);
		dao.delete(k);
	}

	// PUNWANSWER

	public void deletePunwanswer(UserInfo user, String caseNo) throws Exception {
		// Deletes answers by caseNo alone through PunwanswerDAO.
		PrimaryKey k = new PrimaryKey();
		k.addKey("caseNo", caseNo);
		PunwanswerDAO dao = new PunwanswerDAO(user);
		dao.delete(k);
	}

	// PUNWRESULT

	public void deletePunwresult(UserInfo user, String caseNo, String seqNo)
			throws Exception {
		// Deletes a result by caseNo and seqNo together.
		PrimaryKey k = new PrimaryKey();
		k.addKey("caseNo", caseNo);
		k.addKey("seqNo", seqNo);
		PunwresultDAO dao = new PunwresultDAO(user);
		dao.delete(k);
	}

	// PRINTREFNO

	public PrintrefnoBean getPrintrefnoByRefNo(UserInfo user, String tlbranch,
			String refNo) throws Exception {
		// Reads by tlbranch and refNo under the default key.
		PrimaryKey k = new PrimaryKey();
		k.addKey("tlbranch", tlbranch);
		k.addKey("refNo", refNo);
		return (PrintrefnoBean) new PrintrefnoDAO(user).equal(k);
	}

	public void insertPrintrefno(UserInfo user, PrintrefnoBean bean)
			throws Exception {
		new PrintrefnoDAO(user).insert(bean);
	}

	/**
	 * Matches tempPolicyNo under key number 1; deleteApproveBankApp uses this same key.
	 */
	public ApproveBankAppBean getApproveBankAppByTempPolicyNo(UserInfo user,
			String tempPolicyNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		k.setKeyNumber(1);
		ApproveBankAppDAO dao = new ApproveBankAppDAO(user);
		return (ApproveBankAppBean) dao.equal(k);
	}

	/**
	 * Deletes by tempPolicyNo under key number 1.
	 */
	public void deleteApproveBankApp(UserInfo user, String tempPolicyNo)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		k.setKeyNumber(1);
		ApproveBankAppDAO dao = new ApproveBankAppDAO(user);
		dao.delete(k);
	}

	// FORRENEWAL

	public ForrenewalBean getForrenewalByPolicyNo(UserInfo user,
			String policyNo) throws Exception {
		// Reads a renewal row by policyNo.
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);

		return (ForrenewalBean) new ForrenewalDAO(user).equal(k);
	}

	public void insertForrenewal(UserInfo user, ForrenewalBean bean)
			throws Exception {
		new ForrenewalDAO(user).insert(bean);
	}

	/**
	 * Addresses the row by oldBean's policyNo.
	 */
	public void updateForrenewal(UserInfo user, ForrenewalBean oldBean,
			ForrenewalBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", oldBean.getPolicyNo());
		new ForrenewalDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by policyNo.
	 */
	public void deleteForrenewal(UserInfo user, String policyNo)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		ForrenewalDAO dao = new ForrenewalDAO(user);
		dao.delete(k);
	}

	public void insertAdcmaster(UserInfo user, AdcmasterBean adcmasterBean)
			throws Exception {
		new AdcmasterDAO(user).insert(adcmasterBean);
	}

	public void insertBankrider(UserInfo user, BankriderBean bean)
			throws Exception {
		new BankriderDAO(user).insert(bean);
	}

	// BANKMASTER
	public void insertBankmaster(UserInfo user, BankmasterBean bean)
			throws Exception {
		new BankmasterDAO(user).insert(bean);
	}

	// BACKDATE
	public BackdateBean getBackdateByBackDate(UserInfo user, String backDate)
			throws Exception {
		// Reads a backdate row by its backDate value.
		PrimaryKey k = new PrimaryKey();
		k.addKey("backDate", backDate);
		BackdateDAO dao = new BackdateDAO(user);
		return (BackdateBean) dao.equal(k);
	}

	/**
	 * Deletes by backDate.
	 */
	public void deleteBackdate(UserInfo user, String backDate) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("backDate", backDate);
		new BackdateDAO(user).delete(k);
	}

	/**
	 * Addresses the row by oldBean's backDate, so newBean may move it to another date.
	 */
	public void updateBackdate(UserInfo user, BackdateBean oldBean,
			BackdateBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("backDate", oldBean.getBackDate());
		new BackdateDAO(user).update(oldBean, newBean, k);
	}

	public void insertBackdate(UserInfo user, BackdateBean bean)
			throws Exception {
		new BackdateDAO(user).insert(bean);
	}

	// KSEMEMBER
	public void deleteKsemember(UserInfo user, String employeeID)
			throws Exception {
		// Deletes a member by employeeID under the default key.
		PrimaryKey k = new PrimaryKey();
		k.addKey("employeeID", employeeID);
		new KsememberDAO(user).delete(k);
	}

	// KSETEAM
	public void updateKseteam(UserInfo user, KseteamBean oldbean,
			KseteamBean newbean) throws Exception {
		// Only oldBean's teamCode forms the key, so teamManagerID may change in newBean.
		PrimaryKey k = new PrimaryKey();
		k.addKey("teamCode", oldbean.getTeamCode());
		new KseteamDAO(user).update(oldbean, newbean, k);
	}

	/**
	 * Matches teamManagerID under key number 1.
	 */
	public KseteamBean getKseteamByTeamManagerID(UserInfo user,
			String teamManagerID) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("teamManagerID", teamManagerID);
		k.setKeyNumber(1);
		return (KseteamBean) new KseteamDAO(user).equal(k);
	}

	/**
	 * Reads a team by teamCode under the default key.
	 */
	public KseteamBean getKseteamByTeamCode(UserInfo user, String teamCode)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("teamCode", teamCode);
		return (KseteamBean) new KseteamDAO(user).equal(k);
	}

	// KSEGEN
	public String genKseTeam(UserInfo user) throws Exception {
		// Returns the string produced by KsegenDAO.getRunning, which takes no key, so numbering is
		// not split per bank or team here.
		return (new KsegenDAO(user)).getRunning();
	}

	public void insertKseteam(UserInfo user, KseteamBean bean)
			throws Exception {
		new KseteamDAO(user).insert(bean);
	}

	// KSEMEMBER
	public KsememberBean getKsememberByEmployeeID(UserInfo user,
			String employeeID) throws Exception {
		// Reads a member by employeeID.
		PrimaryKey k = new PrimaryKey();
		k.addKey("employeeID", employeeID);
		return (KsememberBean) new KsememberDAO(user).equal(k);
	}

	public void insertKsemember(UserInfo user, KsememberBean bean)
			throws Exception {
		new KsememberDAO(user).insert(bean);
	}

	// KSETARGET
	public void deleteKsetarget(UserInfo user, String employeeID, String month)
			throws Exception {
		// Deletes a target by employeeID and month.
		PrimaryKey k = new PrimaryKey();
		k.addKey("employeeID", employeeID);
		k.addKey("month", month);
		new KsetargetDAO(user).delete(k);
	}

	public void insertKsetarget(UserInfo user, KsetargetBean bean)
			throws Exception {
		new KsetargetDAO(user).insert(bean);
	}

	// ENTRY

	public EntryTTBean getEntryByRefno(UserInfo user, String type,
			String tlbranch, String refno) throws Exception {
		// Matches tlbranch and refNo under key number 2 through an EntryTTDAO built with type. The
		// refno parameter is stored under the key name refNo.
		PrimaryKey k = new PrimaryKey();
		k.addKey("tlbranch", tlbranch);
		k.addKey("refNo", refno);
		k.setKeyNumber(2);
		return (EntryTTBean) new EntryTTDAO(user, type).equal(k);

	}

	/**
	 * Reads a comment by bankCode, branchCodeClose and seq.
	 */
	public CommentclosebranchBean getCommentclosebranchByBankCode(
			UserInfo user, String bankCode, String branchCodeClose, String seq)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bankCode", bankCode);
		key.addKey("branchCodeClose", branchCodeClose);
		key.addKey("seq", seq);
		CommentclosebranchDAO dao = new CommentclosebranchDAO(user);
		return (CommentclosebranchBean) dao.equal(key);
	}

	/**
	 * Builds the three-field key from oldbean.
	 */
	public void updateCommentclosebranch(UserInfo user,
			CommentclosebranchBean oldbean, CommentclosebranchBean newbean)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bankCode", oldbean.getBankCode());
		key.addKey("branchCodeClose", oldbean.getBranchCodeClose());
		key.addKey("seq", oldbean.getSeq());
		new CommentclosebranchDAO(user).update(oldbean, newbean, key);
	}

	public void insertCommentclosebranch(UserInfo user,
			CommentclosebranchBean bean) throws Exception {
		new CommentclosebranchDAO(user).insert(bean);
	}

	/**
	 * Deletes one comment by its three fields.
	 */
	public void deleteCommentclosebranch(UserInfo user, String bankCode,
			String branchCodeClose, String seq) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("branchCodeClose", branchCodeClose);
		k.addKey("seq", seq);
		new CommentclosebranchDAO(user).delete(k);
	}

	// ADCFREELOOK

	public AdcfreelookBean getAdcfreelookByPolicyNo(UserInfo user,
			String policyNo) throws Exception {
		// Reads by policyNo; the DAO is built before the key, which has no effect on the result.
		AdcfreelookDAO dao = new AdcfreelookDAO(user);
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		return (AdcfreelookBean) dao.equal(key);
	}

	/**
	 * All four of tempPolicyNo, sendDate, sendTime and round must be given.
	 */
	public SendbillingBean getSendbillingByRound(UserInfo user,
			String tempPolicyNo, String sendDate, String sendTime, String round)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		k.addKey("sendDate", sendDate);
		k.addKey("sendTime", sendTime);
		k.addKey("round", round);
		return (SendbillingBean) new SendbillingDAO(user).equal(k);
	}

	public void insertSendbilling(UserInfo user, SendbillingBean bean)
			throws Exception {
		new SendbillingDAO(user).insert(bean);
	}

	/**
	 * Builds the four-field key from oldBean.
	 */
	public void updateSendbilling(UserInfo user, SendbillingBean oldBean,
			SendbillingBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo", oldBean.getTempPolicyNo());
		k.addKey("sendDate", oldBean.getSendDate());
		k.addKey("sendTime", oldBean.getSendTime());
		k.addKey("round", oldBean.getRound());
		new SendbillingDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by the four fields that getSendbillingByRound reads.
	 */
	public void deleteSendbilling(UserInfo user, String tempPolicyNo,
			String sendDate, String sendTime, String round) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		k.addKey("sendDate", sendDate);
		k.addKey("sendTime", sendTime);
		k.addKey("round", round);
		new SendbillingDAO(user).delete(k);
	}

	public void insertMovesale(UserInfo user, MovesaleBean bean)
			throws Exception {
		new MovesaleDAO(user).insert(bean);
	}

	/**
	 * Addresses the row by oldBean's policyRef, moveDate and seqNo.
	 */
	public void updateMovesale(UserInfo user, MovesaleBean oldBean,
			MovesaleBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyRef", oldBean.getPolicyRef());
		k.addKey("moveDate", oldBean.getMoveDate());
		k.addKey("seqNo", oldBean.getSeqNo());
		new MovesaleDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes one move by policyRef, moveDate and seqNo.
	 */
	public void deleteMovesale(UserInfo user, String policyRef,
			String moveDate, String seqNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyRef", policyRef);
		k.addKey("moveDate", moveDate);
		k.addKey("seqNo", seqNo);
		new MovesaleDAO(user).delete(k);
	}

	// SENDEMAIL

	public SendemailBean getSendemailBySubject(UserInfo user, String sysMode,
			String bankCode, String subject) throws Exception {
		// Reads an email setup row by sysMode, bankCode and subject.
		SendemailDAO dao = new SendemailDAO(user);
		PrimaryKey k = new PrimaryKey();
		k.addKey("sysMode", sysMode);
		k.addKey("bankCode", bankCode);
		k.addKey("subject", subject);
		return (SendemailBean) dao.equal(k);
	}

	public void insertSendemail(UserInfo user, SendemailBean bean)
			throws Exception {
		new SendemailDAO(user).insert(bean);
	}

	/**
	 * Deletes only the subject row; to, cc and content rows have their own delete methods that
	 * also take seq.
	 */
	public void deleteSendemail(UserInfo user, String sysMode, String bankCode,
			String subject) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("sysMode", sysMode);
		k.addKey("bankCode", bankCode);
		k.addKey("subject", subject);
		new SendemailDAO(user).delete(k);
	}

	// EMAILTO

	public void insertEmailto(UserInfo user, EmailtoBean bean) throws Exception {
		new EmailtoDAO(user).insert(bean);
	}

	/**
	 * Deletes one recipient by sysMode, bankCode, subject and seq.
	 */
	public void deleteEmailto(UserInfo user, String sysMode, String bankCode,
			String subject, String seq) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("sysMode", sysMode);
		k.addKey("bankCode", bankCode);
		k.addKey("subject", subject);
		k.addKey("seq", seq);
		new EmailtoDAO(user).delete(k);
	}

	// EMAILCC

	public void insertEmailcc(UserInfo user, EmailccBean bean) throws Exception {
		new EmailccDAO(user).insert(bean);
	}

	/**
	 * Uses the same four-field key as deleteEmailto, against the cc table.
	 */
	public void deletetEmailcc(UserInfo user, String sysMode, String bankCode,
			String subject, String seq) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("sysMode", sysMode);
		k.addKey("bankCode", bankCode);
		k.addKey("subject", subject);
		k.addKey("seq", seq);
		new EmailccDAO(user).delete(k);
	}

	// EMAILCONTS

	public void insertEmailconts(UserInfo user, EmailcontsBean bean)
			throws Exception {
		new EmailcontsDAO(user).insert(bean);
	}

	/**
	 * Uses the same four-field key against the contents table.
	 */
	public void deletetEmailconts(UserInfo user, String sysMode,
			String bankCode, String subject, String seq) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("sysMode", sysMode);
		k.addKey("bankCode", bankCode);
		k.addKey("subject", subject);
		k.addKey("seq", seq);
		new EmailcontsDAO(user).delete(k);
	}

	// POSTDELIVERY

	public void insertPostdelivery(UserInfo user, PostdeliveryBean bean)
			throws Exception {
		new PostdeliveryDAO(user).insert(bean);
	}

	/**
	 * The update key holds six oldBean fields, status among them, so a status change in newBean
	 * still finds the row by its old status.
	 */
	public void updatePostdelivery(UserInfo user, PostdeliveryBean oldBean,
			PostdeliveryBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("postType", oldBean.getPostType());
		k.addKey("referenceDate", oldBean.getReferenceDate());
		k.addKey("referenceNo", oldBean.getReferenceNo());
		k.addKey("destination", oldBean.getDestination());
		k.addKey("sendDate", oldBean.getSendDate());
		k.addKey("status", oldBean.getStatus());
		new PostdeliveryDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * All six fields, status included, must match for the row to be deleted.
	 */
	public void deletePostdelivery(UserInfo user, String postType,
			String referenceDate, String referenceNo, String destination,
			String sendDate, String status) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("postType", postType);
		k.addKey("referenceDate", referenceDate);
		k.addKey("referenceNo", referenceNo);
		k.addKey("destination", destination);
		k.addKey("sendDate", sendDate);
		k.addKey("status", status);
		new PostdeliveryDAO(user).delete(k);
	}

	// REFUND

	public RefundBean getRefundByRefundDate(UserInfo user, String bankCode,
			String refundDate) throws Exception {
		// Matches bankCode and refundDate under key number 5.
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("refundDate", refundDate);
		k.setKeyNumber(5);
		return (RefundBean) new RefundDAO(user).equal(k);
	}

	/**
	 * Matches bankCode, refundType, referenceNo and sequence under the default key.
	 */
	public RefundBean getRefundBySequence(UserInfo user, String bankCode,
			String refundType, String referenceNo, String sequence)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("bankCode", bankCode);
		k.addKey("refundType", refundType);
		k.addKey("referenceNo", referenceNo);
		k.addKey("sequence", sequence);
		return (RefundBean) new RefundDAO(user).equal(k);
	}

	// LOGINBAY

	public LoginbayBean getLoginbayByEmployeeID(UserInfo user, String employeeID)
			throws Exception {
		// Reads by employeeID alone.
		PrimaryKey k = new PrimaryKey();
		k.addKey("employeeID", employeeID);
		return (LoginbayBean) new LoginbayDAO(user).equal(k);
	}

	public void insertLoginbay(UserInfo user, LoginbayBean bean)
			throws Exception {
		new LoginbayDAO(user).insert(bean);
	}

	/**
	 * The update key holds oldBean's employeeID and password, so the row is found by the old
	 * password even when newBean changes it.
	 */
	public void updateLoginbay(UserInfo user, LoginbayBean oldBean,
			LoginbayBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("employeeID", oldBean.getEmployeeID());
		k.addKey("password", oldBean.getPassword());
		new LoginbayDAO(user).update(oldBean, newBean, k);
	}

	/**
	 * Deletes by employeeID alone, without the password used in the update key.
	 */
	public void deleteLoginbay(UserInfo user, String employeeID)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("employeeID", employeeID);
		new LoginbayDAO(user).delete(k);
	}

	/**
	 * Reads by policyRef under the default key, the key updateBankmaster uses.
	 */
	public BankmasterBean getBankmasterByPolicyRef(UserInfo user,
			String policyRef) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyRef", policyRef);
		return (BankmasterBean) new BankmasterDAO(user).equal(k);
	}

	/**
	 * Matches policyNo under key number 2.
	 */
	public BankmasterBean getBankmasterByPolicyNo(UserInfo user, String policyNo)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.setKeyNumber(2);
		return (BankmasterBean) new BankmasterDAO(user).equal(k);
	}

	/**
	 * Only oldBean's policyRef forms the key, so policyNo may change in newBean.
	 */
	public void updateBankmaster(UserInfo user, BankmasterBean oldBean,
			BankmasterBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyRef", oldBean.getPolicyRef());
		new BankmasterDAO(user).update(oldBean, newBean, k);
	}

	public void insertYesidlog(UserInfo user, YesidlogBean bean)
			throws Exception {
		new YesidlogDAO(user).insert(bean);
	}

	/**
	 * Reads a confirmation by tempPolicyNo.
	 */
	public YesconfirmBean getYesconfirmByTempPolicyNo(UserInfo user,
			String tempPolicyNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		return (YesconfirmBean) new YesconfirmDAO(user).equal(k);
	}

	/**
	 * Reads a reserve row by tempPolicyNo and seqNo.
	 */
	public YesreserveBean getYesreserveBySeqNo(UserInfo user,
			String tempPolicyNo, String seqNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		k.addKey("seqNo", seqNo);
		return (YesreserveBean) new YesreserveDAO(user).equal(k);
	}

	public void insertYesconfirm(UserInfo user, YesconfirmBean bean)
			throws Exception {
		new YesconfirmDAO(user).insert(bean);
	}

	public void insertYesAddress(UserInfo user,
			YesaddressBean bean) throws Exception {
		new YesaddressDAO(user).insert(bean);
	}

	public void insertYesBeneficiary(UserInfo user,
			YesbeneficiaryBean bean) throws Exception {
		new YesbeneficiaryDAO(user).insert(bean);
	}

	public void insertYesReserve(UserInfo user, YesreserveBean bean)
			throws Exception {
		new YesreserveDAO(user).insert(bean);
	}

	public void insertYesHealthQuestion(UserInfo user,
			YeshealthquestionBean bean) throws Exception {
		new YeshealthquestionDAO(user).insert(bean);
	}

	/**
	 * Reads by policyRef and riderType, the same key deleteBankrider builds.
	 */
	public BankriderBean getBankriderByPolicyRef(UserInfo user,
			String policyRef, String riderType) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyRef", policyRef);
		k.addKey("riderType", riderType);
		return (BankriderBean) new BankriderDAO(user).equal(k);

	}

	/**
	 * Inserts through a BanktransYYYYDAO built with the given yyyy string.
	 */
	public void insertBanktransYYYY(UserInfo user, String yyyy,
			BanktransYYYYBean bean) throws Exception {
		new BanktransYYYYDAO(user, yyyy).insert(bean);
	}

	/**
	 * Reads an address by tempPolicyNo alone.
	 */
	public YesaddressBean getYesaddressByTempPolicyNo(
			UserInfo user, String tempPolicyNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		return (YesaddressBean) new YesaddressDAO(user).equal(k);
	}

	// REFUNDCHEQUE
	public RefundChequeBean getRefundCheque(UserInfo user,
			String refundID, String sequence) throws Exception {
		// Reads a cheque line by refundID and sequence.
		PrimaryKey k = new PrimaryKey();
		k.addKey("refundID", refundID);
		k.addKey("sequence", sequence);
		return (RefundChequeBean) new RefundChequeDAO(user).equal(k);
	}

	/**
	 * Deletes one cheque line by refundID and sequence.
	 */
	public void deleteRefundCheque(UserInfo user, String refundID,
			String sequence) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("refundID", refundID);
		k.addKey("sequence", sequence);
		new RefundChequeDAO(user).delete(k);
	}

	// LETTERPOOL
	public LetterpoolBean getLetterpoolByLetterNo(UserInfo user,
			String yyyy, String letterNo) throws Exception {
		// Reads a letter by yyyy and letterNo.
		PrimaryKey k = new PrimaryKey();
		k.addKey("yyyy", yyyy);
		k.addKey("letterNo", letterNo);
		return (LetterpoolBean) new LetterpoolDAO(user).equal(k);
	}

	/**
	 * Reuses getLetterpoolByLetterNo, then wraps the bean with LetterpoolRecord.getRecord; null
	 * from the lookup is returned without calling getRecord.
	 */
	public Record getLetterpoolRecordByLetterNo(UserInfo user, String yyyy, String letterNo) throws Exception {
		LetterpoolBean bean = getLetterpoolByLetterNo(user, yyyy, letterNo);
		return bean == null ? null : LetterpoolRecord.getRecord(bean);
	}

	/**
	 * Addresses the letter by oldBean's yyyy and letterNo.
	 */
	public void updateLetterpool(UserInfo user, LetterpoolBean oldBean,
			LetterpoolBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("yyyy", oldBean.getYyyy());
		key.addKey("letterNo", oldBean.getLetterNo());
		new LetterpoolDAO(user).update(oldBean, newBean, key);
	}

	/**
	 * Reuses getApplinkerByTempPolicyNoHP, so it reads by the default key, then wraps the bean
	 * with ApplinkerRecord.getRecord; a null bean gives null.
	 */
	public Record getApplinkerRecordByTempPolicyNoHP(UserInfo user, String tempPolicyNoHP) throws Exception {
		ApplinkerBean bean = getApplinkerByTempPolicyNoHP(user,
				tempPolicyNoHP);
		return bean == null ? null : ApplinkerRecord.getRecord(bean);
	}

	/**
	 * Builds a key from bankCode plus a two-character yy taken from the system date, then passes
	 * bankCode again to YeslotgenDAO.getRunning.
	 */
	public String genYeslot(UserInfo user, String bankCode) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bankCode", bankCode);
		// substring(2, 4) takes the characters at positions 2 and 3. For a value starting "abcd"
		// it yields "cd". A value shorter than four characters throws
		// StringIndexOutOfBoundsException.
		key.addKey("yy", DateInfo.sysDate().substring(2, 4));
		return (new YeslotgenDAO(user)).getRunning(key, bankCode);
	}


	public void insertDelivery(UserInfo user, DeliveryBean bean)
			throws Exception {
		new DeliveryDAO(user).insert(bean);
	}

	// COOPTLIPLAN
	public CooptliplanBean getCooptliplanByCoopCode(UserInfo user, String planCode, String coopCode) throws Exception {
		// Reads by planCode and coopCode.
		PrimaryKey k = new PrimaryKey();
		k.addKey("planCode", planCode);
		k.addKey("coopCode", coopCode);
		return (CooptliplanBean) new CooptliplanDAO(user).equal(k);
	}

	public void insertCooptliplan(UserInfo user, CooptliplanBean bean) throws Exception {
		new CooptliplanDAO(user).insert(bean);
	}

	/**
	 * Builds the key from oldbean's planCode and coopCode.
	 */
	public void updateCooptliplan(UserInfo user, CooptliplanBean oldbean, CooptliplanBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("planCode", oldbean.getPlanCode());
		k.addKey("coopCode", oldbean.getCoopCode());
		new CooptliplanDAO(user).update(oldbean, newBean, k);
	}

	/**
	 * Deletes by planCode and coopCode.
	 */
	public void deleteCooptliplan(UserInfo user, String planCode, String coopCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("planCode", planCode);
		k.addKey("coopCode", coopCode);
		new CooptliplanDAO(user).delete(k);
	}

	// BRANCHPAYMENT
	public BranchpaymentBean getBranchPaymentByBranchCode(UserInfo user, String branchCode) throws Exception {
		// Reads by branchCode under the default key.
		PrimaryKey k = new PrimaryKey();
		k.addKey("branchCode", branchCode);
		return (BranchpaymentBean) new BranchpaymentDAO(user).equal(k);

	}

	/**
	 * Matches paymentCode under key number 1.
	 */
	public BranchpaymentBean getBranchPaymentByPaymentCode(UserInfo user, String paymentCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("paymentCode", paymentCode);
		k.setKeyNumber(1);
		return (BranchpaymentBean) new BranchpaymentDAO(user).equal(k);

	}

	/**
	 * Reads a branch by branchCode through BranchDAO.
	 */
	public BranchBean getBranchByBranchCode(UserInfo user, String branchCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("branchCode", branchCode);
		return (BranchBean) new BranchDAO(user).equal(k);

	}

	// SELLERPOSITION
	public SellerpositionBean getSellerpositionBySellerPositionCode(UserInfo user, String sellerPositionCode) throws Exception {
		// Reads by sellerPositionCode.
		PrimaryKey k = new PrimaryKey();
		k.addKey("sellerPositionCode", sellerPositionCode);
		return (SellerpositionBean) new SellerpositionDAO(user).equal(k);

	}

	// BANKUNDERWRT
	public Record getBankunderwrtRecordByEmployeeID(UserInfo user,
			String employeeID, String applicationNo) throws Exception {
		// Reads by employeeID and applicationNo under the default key, then wraps the bean with
		// BankunderwrtRecord.getRecord; a null bean gives null.
		PrimaryKey k = new PrimaryKey();
		k.addKey("employeeID", employeeID);
		k.addKey("applicationNo", applicationNo);
		BankunderwrtBean bean = (BankunderwrtBean) new BankunderwrtDAO(user)
				.equal(k);
		return bean == null ? null : BankunderwrtRecord.getRecord(bean);
	}
	
	//PAYMENTFILEIDBEAN
	public PaymentfileidBean getPaymentfileidById(UserInfo user, String id) throws Exception {
		// Reads by id.
		PrimaryKey k = new PrimaryKey();
		k.addKey("id", id);
		return (PaymentfileidBean) new PaymentfileidDAO(user).equal(k);
	}
	/**
	 * Delegates number generation to PaymentfileidDAO.getRunning with branchTL and bankCode passed
	 * directly, with no PrimaryKey built.
	 */
	public String getRunningPaymentfileid(UserInfo user, String branchTL, String bankCode) throws Exception {
		return (new PaymentfileidDAO(user)).getRunning(branchTL, bankCode);
	}
	
	//PAYMENTFILELOADEDBEAN
	public PaymentfileloadedBean getPaymentfileloadedBySeqNo(UserInfo user, String loadID, String seqNo) throws Exception {
		// Reads one loaded line by loadID and seqNo.
		PrimaryKey k = new PrimaryKey();
		k.addKey("loadID", loadID);
		k.addKey("seqNo", seqNo);
		return (PaymentfileloadedBean) new PaymentfileloadedDAO(user).equal(k);
	}
	public void insertPaymentfileloaded(UserInfo user, PaymentfileloadedBean bean) throws Exception {
		new PaymentfileloadedDAO(user).insert(bean);
	}
	/**
	 * Builds the key from oldBean's loadID and seqNo.
	 */
	public void updatePaymentfileloaded(UserInfo user, PaymentfileloadedBean oldBean, PaymentfileloadedBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("loadID", oldBean.getLoadID());
		k.addKey("seqNo", oldBean.getSeqNo());
		new PaymentfileloadedDAO(user).update(oldBean, newBean, k);
	}
	/**
	 * Takes a bean rather than key strings and builds the key from its loadID and seqNo.
	 */
	public void deletePaymentfileloaded(UserInfo user, PaymentfileloadedBean bean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("loadID", bean.getLoadID());
		k.addKey("seqNo", bean.getSeqNo());
		new PaymentfileloadedDAO(user).delete(k);
	}
	
	//PAYMENTFILEGHBLOADEDBEAN
	public PaymentfileghbloadedBean getPaymentfileghbloadedBySeqNo(UserInfo user, String loadID, String seqNo) throws Exception {
		// Reads one loaded line by loadID and seqNo.
		PrimaryKey k = new PrimaryKey();
		k.addKey("loadID", loadID);
		k.addKey("seqNo", seqNo);
		return (PaymentfileghbloadedBean) new PaymentfileghbloadedDAO(user).equal(k);
	}
	public void insertPaymentfileghbloaded(UserInfo user, PaymentfileghbloadedBean bean) throws Exception {
		new PaymentfileghbloadedDAO(user).insert(bean);
	}
	/**
	 * Builds the key from oldBean's loadID and seqNo.
	 */
	public void updatePaymentfileghbloaded(UserInfo user, PaymentfileghbloadedBean oldBean, PaymentfileghbloadedBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("loadID", oldBean.getLoadID());
		k.addKey("seqNo", oldBean.getSeqNo());
		new PaymentfileghbloadedDAO(user).update(oldBean, newBean, k);
	}
	/**
	 * Takes a bean and deletes by its loadID and seqNo.
	 */
	public void deletePaymentfileghbloaded(UserInfo user, PaymentfileghbloadedBean bean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("loadID", bean.getLoadID());
		k.addKey("seqNo", bean.getSeqNo());
		new PaymentfileghbloadedDAO(user).delete(k);
	}
	
	//SELECT PCL DATE
	public XTempList selectPcldateAll() throws Exception {
		// Takes no UserInfo and returns the XTempList produced by a new SelectPcldateAdc's
		// selectAll.
		return new SelectPcldateAdc().selectAll();
	}
	//Insert APPROVE BANK APP
	public void insertApproveBankApp(UserInfo user, ApproveBankAppBean aprBean) throws Exception {
		new ApproveBankAppDAO(user).insert(aprBean);
	}
	
	//QUOTAINSURE
	public QuotainsureBean getQuotainsureByPlanCode(UserInfo user , String tempPolicyNo , String planCode) throws Exception {
		// Reads by tempPolicyNo and planCode.
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		k.addKey("planCode", planCode);
		
		return (QuotainsureBean) new QuotainsureDAO(user).equal(k);
	}
	/**
	 * Builds the key from quoBeanO's tempPolicyNo and planCode, and quoBeanN supplies the new
	 * values.
	 */
	public void  updateQuotainsure(UserInfo user , QuotainsureBean quoBeanO, QuotainsureBean quoBeanN) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo", quoBeanO.getTempPolicyNo());
		k.addKey("planCode", quoBeanO.getPlanCode());
		
		new QuotainsureDAO(user).update(quoBeanO, quoBeanN, k);
	}
	
	//SALEFILEID
	public SalefileidBean getSalefileidById(UserInfo user, String id) throws Exception {
		// Reads by id.
		PrimaryKey k = new PrimaryKey();
		k.addKey("id", id);
		return (SalefileidBean) new SalefileidDAO(user).equal(k);
	}
	/**
	 * Passes tlbranch and bankCode straight to SalefileidDAO.getRunning, with no key built.
	 */
	public String getRunningSalefileid(UserInfo user, String tlbranch, String bankCode) throws Exception {
		return (new SalefileidDAO(user)).getRunning(tlbranch, bankCode);
	}
	
	//SALEFILELOADED
	public SalefileloadedBean getSalefileidBySeqNo(UserInfo user, String loadID, String seqNo) throws Exception {
		// Despite the name, this reads the SalefileloadedDAO table by loadID and seqNo.
		PrimaryKey k = new PrimaryKey();
		k.addKey("loadID", loadID);
		k.addKey("seqNo", seqNo);
		return (SalefileloadedBean) new SalefileloadedDAO(user).equal(k);
	}
	public void insertSalefileloaded(UserInfo user , SalefileloadedBean loadBean) throws Exception{
		new SalefileloadedDAO(user).insert(loadBean);
	}
	public void insertSalefileid(UserInfo user , SalefileidBean idBean) throws Exception {
		new SalefileidDAO(user).insert(idBean);
	}
	/**
	 * Builds the key from saleBeanO's loadID and seqNo.
	 */
	public void updateSalefileloaded(UserInfo user , SalefileloadedBean saleBeanO,SalefileloadedBean saleBeanN)throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("loadID", saleBeanO.getLoadID());
		k.addKey("seqNo", saleBeanO.getSeqNo());
		
		new SalefileloadedDAO(user).update(saleBeanO, saleBeanN, k);
	}
	/**
	 * Matches tempPolicyNo under key number 1.
	 */
	public SalefileloadedBean getSalefileloadedByTempPolicyNo(UserInfo user , String tempPolicyNo) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		k.setKeyNumber(1);
		return (SalefileloadedBean) new SalefileloadedDAO(user).equal(k);
	}
	/**
	 * The update key is aprBean's approveDate and tempPolicyNo with no key number set, while the
	 * get and delete methods for this table use tempPolicyNo under key number 1.
	 */
	public void  updateApproveBankApp(UserInfo user , ApproveBankAppBean aprBean, ApproveBankAppBean aprBeanN) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("approveDate", aprBean.getApproveDate());
		k.addKey("tempPolicyNo", aprBean.getTempPolicyNo());
		new ApproveBankAppDAO(user).update(aprBean, aprBeanN, k);
	}
	/**
	 * Reads a profile by email.
	 */
	public ProfileemailBean getProfileemailByEmail(UserInfo user , String email) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("email", email);
		return (ProfileemailBean) new ProfileemailDAO(user).equal(k);
	}
	public void insertProfileemail(UserInfo user , ProfileemailBean pfBean) throws Exception {
		new ProfileemailDAO(user).insert(pfBean);
	}
	/**
	 * Only pfBeanO's email forms the key.
	 */
	public void updateProfileemail(UserInfo user , ProfileemailBean pfBeanO,ProfileemailBean pfBeanN) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("email", pfBeanO.getEmail());

		new ProfileemailDAO(user).update(pfBeanO, pfBeanN , k);
		
	}
	/**
	 * Deletes by email.
	 */
	public void deleteProfileemail(UserInfo user , String email) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("email", email);
		new ProfileemailDAO(user).delete(k);
		
	}
	/**
	 * Passes a key of subject under key number 2 to SubjectemailDAO.getRunning and returns the
	 * string it produces.
	 */
	public String getRunningSubjectemail(UserInfo user, String subject) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("subject", subject);
        k.setKeyNumber(2);
        
        return (new SubjectemailDAO(user)).getRunning(k);
    }
	/**
	 * Reads a subject by id and group.
	 */
	public SubjectemailBean getSubjectemailByGroup(UserInfo user , String id , String group) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("id", id);
		k.addKey("group", group);
		return (SubjectemailBean) new SubjectemailDAO(user).equal(k);
	}
	public void insertSubjectemail(UserInfo user , SubjectemailBean subBean) throws Exception{
		new SubjectemailDAO(user).insert(subBean);
	}
	/**
	 * Reads a recipient by id, group and to.
	 */
	public ToemailBean getToemailByTo(UserInfo user, String id, String group , String to) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("id", id);
		k.addKey("group", group);
		k.addKey("to", to);
		return (ToemailBean) new ToemailDAO(user).equal(k);
	}
	public void insertToemail(UserInfo user, ToemailBean toBean) throws Exception {
		new ToemailDAO(user).insert(toBean);
	}
	/**
	 * Reads a cc entry by id, group and cc.
	 */
	public CcemailBean getCcemailByCc(UserInfo user, String id , String group , String cc) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("id", id);
		k.addKey("group", group);
		k.addKey("cc", cc);
		return (CcemailBean) new CcemailDAO(user).equal(k);
	}
	public void insertCcemail(UserInfo user, CcemailBean ccBean) throws Exception {
		new CcemailDAO(user).insert(ccBean);
	}
	/**
	 * Reads a content row by id, group and content.
	 */
	public ContentemailBean getContentemailByContent(UserInfo user, String id , String group , String content) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("id", id);
		k.addKey("group", group);
		k.addKey("content", content);
		return (ContentemailBean) new ContentemailDAO(user).equal(k);
	}
	/**
	 * Takes a bean and deletes by its id, group and content.
	 */
	public void deleteContentemail(UserInfo user, ContentemailBean conBean)  throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("id", conBean.getId());
		k.addKey("group", conBean.getGroup());
		k.addKey("content", conBean.getContent());
		new ContentemailDAO(user).delete(k);
	}
	public void insertContentemail(UserInfo user, ContentemailBean conBean) throws Exception {
		new ContentemailDAO(user).insert(conBean);
	}
	/**
	 * Builds the key from subBean's id and group, and subBeanN supplies the new values.
	 */
	public void updateSubjectemail(UserInfo user, SubjectemailBean subBean , SubjectemailBean subBeanN ) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("id", subBean.getId());
		k.addKey("group",subBean.getGroup());
		new SubjectemailDAO(user).update(subBean, subBeanN , k);
	}
	/**
	 * Deletes the subject by id and group; to, cc and content rows need their own delete calls.
	 */
	public void deleteSubjectemail(UserInfo user , String id , String group) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("id", id);
		k.addKey("group", group);
		new SubjectemailDAO(user).delete(k);
		
	}
	/**
	 * Deletes by the bean's id, group and to.
	 */
	public void deleteToemail(UserInfo user , ToemailBean toBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("id", toBean.getId());
		k.addKey("group", toBean.getGroup());
		k.addKey("to", toBean.getTo());
		new ToemailDAO(user).delete(k);
	}
	/**
	 * Deletes by the bean's id, group and cc.
	 */
	public void deleteCcemail(UserInfo user , CcemailBean ccBean) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("id", ccBean.getId());
		k.addKey("group", ccBean.getGroup());
		k.addKey("cc", ccBean.getCc());
		new CcemailDAO(user).delete(k);
	}
	/**
	 * The pgID parameter is stored under the key name id, next to subjectid.
	 */
	public LinkemailBean getLinkemailBySubjectId(UserInfo user , String pgID , String subjectid) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("id", pgID);
		k.addKey("subjectid", subjectid);
		return (LinkemailBean) new LinkemailDAO(user).equal(k);
	}
	public void insertLinkemail(UserInfo user , LinkemailBean linkBean) throws Exception{
		new LinkemailDAO(user).insert(linkBean);
	}
	/**
	 * Reads a credit line by refundID and sequence.
	 */
	public RefundCreditBean getRefundCreditByRefundID(UserInfo user, String refundID , String sequence) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("refundID", refundID);
		k.addKey("sequence", sequence);
		return (RefundCreditBean) new RefundCreditDAO(user).equal(k);
	}
}
