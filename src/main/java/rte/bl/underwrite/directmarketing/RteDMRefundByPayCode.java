/*
 * Handles refunds of direct-marketing counter-service payments looked up by payment date, channel
 * code and payment code. The request Vector's first element picks one of three actions: search,
 * insert or update remark. Search reads the daily counter-service row, then its refund-run rows
 * and their refund-main rows. Insert zeroes and approves that daily row, then writes one
 * refund-main row and one refund-run row. Update changes only the remark of an existing
 * refund-main row.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmcounterservicedailyBean;
import layout.bean.cunderwrite.DmcounterservicedailyRecord;
import layout.bean.cunderwrite.DmrefundmainBean;
import layout.bean.cunderwrite.DmrefundmainRecord;
import layout.bean.cunderwrite.DmrefundrunBean;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmcounterservicedailyDAO;
import rte.bl.dataaccess.cunderwrite.DmrefundmainDAO;
import rte.bl.dataaccess.cunderwrite.DmrefundrunDAO;
import rte.bl.underwrite.datarequest.internal.SelectDmcounterserviceCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrefundmainCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrefundrunCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteDMRefundByPayCode extends MrteUsr
{
	
	public boolean paramOK(Object o)
	{
		if (o instanceof java.util.Vector)
			return true;
		return false;
	}
/**
  * <pre>
  * @param	o have the format as follow
  * 		o[0]-mode ("1" search, "2" insert, "3" update remark)
  *		search : [1]-Payment date, [2]-Channel code, [3]-Payment code
  *		insert : [1]-Payment date, [2]-Channel code, [3]-Payment code,
  *		         [4]-Balance, [5]-User ID, [6]-Customer name, [7]-Case, [8]-Remark
  *		update : [1]-Reference no, [2]-Remark
  * @return search : balance, then Reference no, Remark, Refund date for each refund,
  *		then "1" when the payment code is found in counter service;
  *		insert / update : empty
  * </pre>
  */
	@Override
	public Object result(Object o) throws Exception
	{
		// The cast assumes paramOK has already accepted o as a Vector; element 0 must be a String
		// mode code.
		java.util.Vector vfile = (java.util.Vector)o;
		java.util.Vector vdata = new java.util.Vector();
		String type = (String)vfile.get(0);
		if (M.cmps(type, "1")==0)
		{
			vdata = searchProcess(vfile);
		}else if (M.cmps(type, "2")==0)
		{
			vdata = insertProcess(vfile);
		}else if (M.cmps(type, "3")==0)
		{
			vdata = updateProcess(vfile);
		}
		// Any mode other than "1", "2" or "3" falls through and returns the empty Vector without
		// touching data.
		return vdata;
	}
	private Vector updateProcess(Vector vfile) throws Exception
	{
		Vector vdata = new Vector();	
		String referenceNo   = (String)vfile.get(1);
		String remark   = (String)vfile.get(2);
		SelectDmrefundmainCunderwrite selDmrefmain = new SelectDmrefundmainCunderwrite();
		// Only the first matching row's refundID is used; if no refund matches the reference
		// number, the method returns an empty Vector and changes nothing.
		XTempList rfTmp = selDmrefmain.selectByReferenceNo(referenceNo);
		if(rfTmp!=null && rfTmp.first()){
			PrimaryKey key = new PrimaryKey();
			key.addKey("refundID",rfTmp.get("refundID"));
			DAOInterface rfDAO = new DmrefundmainDAO(user);
			DmrefundmainBean obean = (DmrefundmainBean)rfDAO.equal(key);
			// Round-tripping the loaded bean through a Record yields a separate new bean, so the
			// DAO receives distinct old and new beans for update.
			Record rc = DmrefundmainRecord.getRecord(obean);
			DmrefundmainBean nbean = DmrefundmainRecord.getDmrefundmainBean(rc);
			// remark must not be null, since trim is called on it.
			nbean.setRemark(remark.trim());
			rfDAO.update(obean,nbean,key);
		}
		return vdata;
	}

	private Vector searchProcess(Vector vfile) throws Exception
	{
		String payDate = (String)vfile.get(1);
		String channelCode = (String)vfile.get(2);
		String payCode = (String)vfile.get(3);
			
		Vector vdata = new Vector();
		DAOInterface cd = new DmcounterservicedailyDAO(user);
			
		PrimaryKey cdK = new PrimaryKey();
		cdK.addKey("payDate",payDate);
		cdK.addKey("channelCode",channelCode);
		cdK.addKey("payCode",payCode);
			
		// A missing daily row ends the search with an exception, so a returned Vector always
		// starts with the balance.
		DmcounterservicedailyBean cdBean = (DmcounterservicedailyBean)cd.equal(cdK);
		if(cdBean!=null){
			vdata.add(cdBean.getBalance());
			SelectDmrefundmainCunderwrite selDmrefmain = new SelectDmrefundmainCunderwrite();
			SelectDmrefundrunCunderwrite selDmrefrun = new SelectDmrefundrunCunderwrite();
			// Each refund-run row for this date and payment code adds a group of three values
			// (reference number, remark, refund date), but only when the joined reference number
			// also has a refund-main row; for example "X"+"00000002" gives "X00000002".
			XTempList rrTmp = selDmrefrun.selectByReferenceNo_ConditonPayCode(payDate,payCode);
			for(boolean w=rrTmp.first();w;w=rrTmp.next()){
				String refNo = rrTmp.get("referenceNo1")+rrTmp.get("referenceNo2");
				XTempList rfTmp = selDmrefmain.selectByReferenceNo(refNo);
				if(rfTmp!=null && rfTmp.first()){
					vdata.add(refNo);
					vdata.add(rfTmp.get("remark"));
					vdata.add(rfTmp.get("refundDate"));
				}
			}

			SelectDmcounterserviceCunderwrite selDmcs = new SelectDmcounterserviceCunderwrite();
			// The trailing "1" is the only element after the groups of three; it appears when the
			// payment code exists in the counter-service table.
			XTempList csTmp = selDmcs.selectByPayCode(payCode);
			if(csTmp!=null && csTmp.first()){
				vdata.add("1");			
			}
		}else{
			throw new Exception(M.stou("ไม่พบข้อมูลที่ค้นหา"));	
		}
		return vdata;
	}
	private Vector insertProcess(Vector vfile) throws Exception
	{
		String payDate = (String)vfile.get(1);
		String channelCode = (String)vfile.get(2);
		String payCode = (String)vfile.get(3);
		String balance = (String)vfile.get(4);
		String userID = (String)vfile.get(5);
		String cusName = (String)vfile.get(6);
		String caseStatus = (String)vfile.get(7);
		String remark = (String)vfile.get(8);
		String refNo2 = "00000001";
		String refundID = "00000001";	

		Vector vdata = new Vector();
		SelectDmrefundmainCunderwrite selDmrefmain = new SelectDmrefundmainCunderwrite();
		// The last row is taken as the highest refund ID; when the table is empty the default
		// "00000001" stays and is still passed through M.inc below.
		XTempList rfTmp = selDmrefmain.selectAllByRefundID();
		if(rfTmp!=null&&rfTmp.last()){
			refundID = rfTmp.get("refundID");
		}

		SelectDmcounterserviceCunderwrite selDmcs = new SelectDmcounterserviceCunderwrite();
		XTempList csTmp = selDmcs.selectByPayCode(payCode);
		// A payment code already in the counter-service table blocks the refund with an exception,
		// before any row is written.
		if(csTmp!=null && csTmp.first()){
			throw new Exception(M.stou("ไม่สามารถดำเนินการคืนเบี้ยได้"));
		}

		DAOInterface cd = new DmcounterservicedailyDAO(user);
		PrimaryKey cdK = new PrimaryKey();
		cdK.addKey("payDate",payDate);
		cdK.addKey("channelCode",channelCode);
		cdK.addKey("payCode",payCode);
		DmcounterservicedailyBean ob = (DmcounterservicedailyBean)cd.equal(cdK);
		Record rc = DmcounterservicedailyRecord.getRecord(ob);
		DmcounterservicedailyBean nb = DmcounterservicedailyRecord.getDmcounterservicedailyBean(rc);
		
		// The daily row is zeroed, stamped with today's approval date and set to status "Y" before
		// the refund rows are inserted.
		nb.setBalance("000000000");
			
		nb.setApproveDate(DateInfo.sysDate());
		nb.setStatus("Y");
		cd.update(ob,nb,cdK);

		SelectDmrefundrunCunderwrite selDmrefrun = new SelectDmrefundrunCunderwrite();
		// The run number restarts at "00000001" for each payment date; otherwise it is M.inc of
		// the last referenceNo2 found for that date.
		XTempList rrTmp = selDmrefrun.selectByReferenceNo(payDate);
		if(rrTmp!=null && rrTmp.last()){
			refNo2 = M.inc(rrTmp.get("referenceNo2"));
		}
		DAOInterface rfDAO = new DmrefundmainDAO(user);
		DmrefundmainBean rfBean = DmrefundmainBean.newInstance();
		rfBean.setRefundID(M.inc(refundID));
		rfBean.setRefundType("P");
		// The refund's reference number is the payment code followed by the run number.
		rfBean.setReferenceNo(payCode+refNo2);
		rfBean.setPolicyNo("");
		rfBean.setChannelCode(channelCode);
		// cusName and remark must not be null, since both are trimmed.
		rfBean.setCusName(cusName.trim());
		rfBean.setRefundDate(DateInfo.sysDate());
		// balance is passed through M.ctoi and stored back as its String form.
		rfBean.setRefundAmount(String.valueOf(M.ctoi(balance)));
		rfBean.setPayType("2");
		rfBean.setPayType2("");
		rfBean.setCase(caseStatus);
		rfBean.setUserID(userID);
		rfBean.setStatus("0");
		rfBean.setRemark(remark.trim());
		rfDAO.insert(rfBean);

		DAOInterface rrDAO = new DmrefundrunDAO(user);
		DmrefundrunBean rrBean = DmrefundrunBean.newInstance();
		// The run row records the payment date and run number that the next insert for the same
		// date reads back.
		rrBean.setReferenceNo1(payDate);
		rrBean.setReferenceNo2(refNo2);
		rrBean.setPayCode(payCode);
		rrDAO.insert(rrBean);

		
		return vdata;
	}

}
