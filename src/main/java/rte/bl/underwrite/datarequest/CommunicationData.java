/*
 * Wraps the short-message files behind a class that keeps no state: select methods return an
 * XTempList from a Select class, and data-access methods build a PrimaryKey or take a bean and
 * call a fresh DAO each time. Sequence records are keyed by transaction date plus sequence number,
 * read with equal and updated by the old bean's key, and a running sequence number comes from
 * SeqnoDAO.getRunning.
 */
package rte.bl.underwrite.datarequest;

import layout.bean.cusms.ForsendBean;
import layout.bean.cusms.SeqnoBean;
import layout.bean.cusms.ShortmsgBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cusms.ForsendDAO;
import rte.bl.dataaccess.cusms.SeqnoDAO;
import rte.bl.dataaccess.cusms.ShortmsgDAO;
import rte.bl.underwrite.datarequest.external.SelectSeqnoCusms;
import rte.bl.underwrite.datarequest.external.SelectShortmsgCusms;
import rte.bl.underwrite.datarequest.external.SelectSmshistoryYYYYCusms;

import utility.cfile.XTempList;

public class CommunicationData {
	
	// SELECT
	public XTempList selectSeqnoBetweenTransDate(String fromTransDate, String toTransDate) throws Exception {
		SelectSeqnoCusms select = new SelectSeqnoCusms();
		XTempList out = select.selectBetweenTransDate(fromTransDate, toTransDate);
		return out;
	}

	public XTempList selectShortmsgByTransDate(String transDate) throws Exception {
		SelectShortmsgCusms select = new SelectShortmsgCusms();
		XTempList out = select.selectByTransDate(transDate);
		return out;
	}

	public XTempList selectShortmsgByReferenceNo(String referenceNo) throws Exception {
		SelectShortmsgCusms select = new SelectShortmsgCusms();
		XTempList out = select.selectByReferenceNo(referenceNo);
		return out;
	}

	public XTempList selectShortmsgByReceiver(String receiver) throws Exception {
		SelectShortmsgCusms select = new SelectShortmsgCusms();
		XTempList out = select.selectByReceiver(receiver);
		return out;
	}
	
	/**
	 * Unlike selectShortmsgByReceiver, this also forwards smshistoryYYYY ahead of the receiver to
	 * its selector.
	 */
	public XTempList selectSmshistoryYYYYByReceiver(String smshistoryYYYY, String receiver) throws Exception {
		SelectSmshistoryYYYYCusms select = new SelectSmshistoryYYYYCusms();
		XTempList out = select.selectByReceiver(smshistoryYYYY, receiver);
		return out;
	}

	// DataAccess
	public SeqnoBean getSeqnoBySeqNo(UserInfo userInfo, String transDate, String seqNo) throws Exception {
		// The transDate and seqNo pair is the key; the bean comes back as equal returns it, cast
		// to SeqnoBean.
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("transDate",transDate);
		primaryKey.addKey("seqNo",seqNo);
		DAOInterface seqnoDAO = new SeqnoDAO(userInfo);
		SeqnoBean in = (SeqnoBean)seqnoDAO.equal(primaryKey);
		return in;
	}

	public void updateSeqno(UserInfo userInfo, SeqnoBean oldBean, SeqnoBean newBean) throws Exception {
		PrimaryKey primaryKey = new PrimaryKey();
		// The key comes from oldBean's transDate and seqNo, so the record is found as it stood
		// before the change.
		primaryKey.addKey("transDate",oldBean.getTransDate());
		primaryKey.addKey("seqNo",oldBean.getSeqNo());
		DAOInterface seqnoDAO = new SeqnoDAO(userInfo);
		seqnoDAO.update(oldBean, newBean, primaryKey);
	}

	public void insertShortmsg(UserInfo userInfo, ShortmsgBean bean) throws Exception {
		DAOInterface shortmsgDAO = new ShortmsgDAO(userInfo);
		shortmsgDAO.insert(bean);
	}

	public void insertForsend(UserInfo userInfo, ForsendBean bean) throws Exception {
		DAOInterface forsendDAO = new ForsendDAO(userInfo);
		forsendDAO.insert(bean);
	}

	public String getRunningSeqno(UserInfo userInfo) throws Exception {
		// Returns only the seqNo of the bean getRunning gives; a null bean there would raise a
		// NullPointerException here.
		return (new SeqnoDAO(userInfo)).getRunning().getSeqNo();
	}
}
