/*
 * Saves and searches print data for refunds, choosing the work by the first character of the first
 * Vector element. '0' updates the refund-main row and then saves print details, '1' only saves
 * print details, and '2' searches. The three DAO fields are shared state that result creates just
 * before calling the helpers, so the public helpers depend on those fields already being set.
 * Searches return byte arrays in the order print record, main record, then credit record when one
 * applies.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmrefundcreditBean;
import layout.bean.cunderwrite.DmrefundcreditRecord;
import layout.bean.cunderwrite.DmrefundmainBean;
import layout.bean.cunderwrite.DmrefundmainRecord;
import layout.bean.cunderwrite.DmrefundprintBean;
import layout.bean.cunderwrite.DmrefundprintRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmrefundcreditDAO;
import rte.bl.dataaccess.cunderwrite.DmrefundmainDAO;
import rte.bl.dataaccess.cunderwrite.DmrefundprintDAO;
import rte.bl.underwrite.datarequest.internal.SelectDmrefundmainCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteDMRefundPrint extends MrteUsr {

	/**
	 * Assigned by result for each call rather than at construction, so they are null until result
	 * runs. Branch '1' creates only rpDAO.
	 */
	DAOInterface rfDAO;
	DAOInterface rcDAO;
	DAOInterface rpDAO;
	
	public boolean paramOK(Object o) {
		if (o instanceof Vector)
			return true;
		else
			return false;
	}

	public Object result(Object o) throws Exception {
		Vector vdata = (Vector) o;
		Vector vfile = new Vector();
		
		String op = (String) vdata.get(0);
		// An empty op string makes charAt throw. Any first character other than '0', '1' or '2'
		// returns an empty Vector.
		if (op.charAt(0)=='0') {
			rfDAO = new DmrefundmainDAO(user);
			rcDAO = new DmrefundcreditDAO(user);
			rpDAO = new DmrefundprintDAO(user);
			
			vfile = updateDMRefundPrint(vdata);
		} else if (op.charAt(0)=='1') {
			rpDAO = new DmrefundprintDAO(user);
			
			String refundID = (String) vdata.get(1);			
			// Print field values; updateDMRefundPrintEdit reads indexes 0 to 19, so the array
			// needs at least 20 entries.
			String[] arr = (String[]) vdata.get(2);
			
			updateDMRefundPrintEdit(refundID,arr);
		} else if (op.charAt(0)=='2') {
			rfDAO = new DmrefundmainDAO(user);
			rcDAO = new DmrefundcreditDAO(user);
			rpDAO = new DmrefundprintDAO(user);
			
			vfile = searchProcess(vdata);
		}
			
		System.out.println("vfile size : > "+vfile.size());
		return vfile;
	}
	
	/**
	 * vdata.get(1) is a String array whose first character picks the key: '1' means a refund ID in
	 * arr[1], '2' a reference number split across arr[1] to arr[3], and '3' a policy number in
	 * arr[1].
	 */
	public Vector searchProcess(Vector vdata) throws Exception {
		Vector vfile = new Vector();
		
		String[] arr = (String[]) vdata.get(1);
		if (arr[0].charAt(0)=='1') {
			vfile = this.searchByRefundID(arr);
		} else if (arr[0].charAt(0)=='2') {
			vfile = this.searchByReferenceNo(arr);
		} else if (arr[0].charAt(0)=='3') {
			vfile = this.searchByPolicyNo(arr);
		}

		return vfile;
	}
	
	/**
	 * Uses one refundID key for the print, main and credit lookups. It returns an empty Vector
	 * unless both the print row and the main row exist.
	 */
	public Vector searchByRefundID(String[] arr) throws Exception {
		Vector vfile = new Vector();
		
		PrimaryKey key = new PrimaryKey();
		key.addKey("refundID",arr[1].trim());
		DmrefundprintBean rpBean = (DmrefundprintBean) rpDAO.equal(key);
		if (rpBean != null) {
			
			DmrefundmainBean rfBean = (DmrefundmainBean) rfDAO.equal(key);
			if (rfBean != null) {
				
				Record rfRec = DmrefundmainRecord.getRecord(rfBean);
				Record rpRec = DmrefundprintRecord.getRecord(rpBean);
				
				vfile.add(rpRec.getBytes());
				vfile.add(rfRec.getBytes());
				
				// The credit record is added only for paper types "01" and "02". The policy-number
				// search also accepts "13", "14" and "15".
				if (rpBean.getPaperType().equals("01") || rpBean.getPaperType().equals("02")) {
					DmrefundcreditBean rcBean = (DmrefundcreditBean) rcDAO.equal(key);
					if (rcBean != null) {
						Record rcRec = DmrefundcreditRecord.getRecord(rcBean);
						vfile.add(rcRec.getBytes());
					}
				}
			}
		}
		
		return vfile;
	}

	public Vector searchByReferenceNo(String[] arr) throws Exception {
		Vector vfile = new Vector();
		
		// Used when no main row matches, so the print lookup below then searches for this ID.
		String refundID = "00000000";
		
		SelectDmrefundmainCunderwrite selDmrefmain = new SelectDmrefundmainCunderwrite();
		// The three parts are joined with no separator; "AB", "12" and "3" give "AB123".
		XTempList xrf = selDmrefmain.selectByReferenceNo(arr[1]+arr[2]+arr[3]); 
		if (xrf != null && xrf.first()) {
			refundID = xrf.get("refundID");
		}
		
		PrimaryKey key = new PrimaryKey();
		key.addKey("refundID",refundID.trim());
		DmrefundprintBean rpBean = (DmrefundprintBean) rpDAO.equal(key);
		// The main record is not read by key. An empty bean is filled, field by field, from the
		// first row of the query, so the returned main bytes reflect that row.
		DmrefundmainBean rfBean = DmrefundmainBean.newInstance();
		
		if (rpBean != null) {

			Record rpRec = DmrefundprintRecord.getRecord(rpBean);
			Record rfRec = DmrefundmainRecord.getRecord(rfBean);
			
			for (String f: xrf.getDefaultFields()) rfRec.set(f,xrf.get(f));
			
			vfile.add(rpRec.getBytes());
			vfile.add(rfRec.getBytes());
			
			if (rpBean.getPaperType().equals("01") || rpBean.getPaperType().equals("02")) {
				DmrefundcreditBean rcBean = (DmrefundcreditBean) rcDAO.equal(key);
				if (rcBean != null) {
					Record rcRec = DmrefundcreditRecord.getRecord(rcBean);
					vfile.add(rcRec.getBytes());
				}
			}
		}
		
		return vfile;
	}
	
	/**
	 * Queries the reference number with the policy number alone. Refund-main rows written by
	 * RteDMRefundFLP hold the policy number there.
	 */
	public Vector searchByPolicyNo(String[] arr) throws Exception {
		Vector vfile = new Vector();
		
		String refundID = "00000000";
		
		SelectDmrefundmainCunderwrite selDmrefmain = new SelectDmrefundmainCunderwrite();
		XTempList xrf = selDmrefmain.selectByReferenceNo(arr[1]); 
		if (xrf != null && xrf.first()) {
			refundID = xrf.get("refundID");
		}
		
		PrimaryKey key = new PrimaryKey();
		key.addKey("refundID",refundID.trim());
		DmrefundprintBean rpBean = (DmrefundprintBean) rpDAO.equal(key);
		DmrefundmainBean rfBean = DmrefundmainBean.newInstance();
		
		if (rpBean != null) {

			Record rpRec = DmrefundprintRecord.getRecord(rpBean);
			Record rfRec = DmrefundmainRecord.getRecord(rfBean);
			
			for (String f: xrf.getDefaultFields()) rfRec.set(f,xrf.get(f));
			
			vfile.add(rpRec.getBytes());
			vfile.add(rfRec.getBytes());
			
			if (rpBean.getPaperType().equals("01") || rpBean.getPaperType().equals("02") ||
				rpBean.getPaperType().equals("13") || rpBean.getPaperType().equals("14") ||
				rpBean.getPaperType().equals("15")) {
				DmrefundcreditBean rcBean = (DmrefundcreditBean) rcDAO.equal(key);
				if (rcBean != null) {
					Record rcRec = DmrefundcreditRecord.getRecord(rcBean);
					vfile.add(rcRec.getBytes());
				}
			}
		}
		
		return vfile;
	}
	
	/**
	 * Expects [op, type, refundID, payType, refundType, arr]. It collects the credit bytes first,
	 * then updates the main row, then saves the print row.
	 */
	public Vector updateDMRefundPrint(Vector vdata) throws Exception {
		Vector vfile = new Vector();
		
		String type = (String) vdata.get(1);
		
		String refundID = (String) vdata.get(2);
		
		String payType = (String) vdata.get(3);
		String refundType = (String) vdata.get(4);
		
		String[] arr = (String[]) vdata.get(5);
		System.out.println("type : > "+type);
		
		PrimaryKey key = new PrimaryKey();
		key.addKey("refundID",refundID);
		DmrefundmainBean rfBean = (DmrefundmainBean) rfDAO.equal(key);
		
		// Type values "1", "2", "13", "14" and "15" add the credit record's bytes to the result.
		if (type.equals("1") || type.equals("2") || type.equals("13")  || type.equals("14")  || type.equals("15")) {
			DmrefundcreditBean rcBean = (DmrefundcreditBean) rcDAO.equal(key);
			if (rcBean != null) {
				Record rcRec = DmrefundcreditRecord.getRecord(rcBean);
				vfile.add(rcRec.getBytes());
			}
		}
		
		if (rfBean != null) {
			Record rec = DmrefundmainRecord.getRecord(rfBean);
			// Copies the stored bean through a Record so rfBean keeps the old values for the
			// update call.
			DmrefundmainBean nbean = DmrefundmainRecord.getDmrefundmainBean(rec);
			
			nbean.setRefundType(refundType);
			
			// The pay type goes into payType2, leaving the payType set when the refund was created
			// unchanged.
			nbean.setPayType2(payType);
			nbean.setRefundDate(DateInfo.sysDate());
			nbean.setStatus("1");
			rfDAO.update(rfBean,nbean,key);
		}
		
		// The print row is saved even when no main row was found.
		updateDMRefundPrintEdit(refundID,arr);
		
		return vfile;
	}
	
	/**
	 * Updates the print row for refundID if it exists, otherwise inserts it. Indexes 0, 2, 3, 4,
	 * 10, 14 and 15 pass through M.setlen with 2; the other values are only trimmed. Both paths
	 * stamp today's print date.
	 */
	public void updateDMRefundPrintEdit(String refundID, String[] arr) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("refundID",refundID);
		DmrefundprintBean rpBean = (DmrefundprintBean) rpDAO.equal(key);
		if (rpBean != null) {
			// The update path copies the stored bean, so columns not set here keep their values.
			Record rec = DmrefundprintRecord.getRecord(rpBean);
			DmrefundprintBean nbean = DmrefundprintRecord.getDmrefundprintBean(rec);
			
			nbean.setPaperType(M.setlen(arr[0].trim(),2));				
			nbean.setPaperNo(arr[1].trim());
			
			nbean.setDebit(M.setlen(arr[2].trim(),2));
			nbean.setResultType(M.setlen(arr[3].trim(),2));				
			nbean.setCredit(M.setlen(arr[4].trim(),2));

			nbean.setPayDate(arr[5].trim());
			nbean.setFlpDate(arr[6].trim());
				
			nbean.setCusName(arr[7].trim());
			nbean.setPlanCode(arr[8].trim());
				
			nbean.setCheckIn(arr[9].trim());
			nbean.setCheckNo(M.setlen(arr[10].trim(),2));
			
			nbean.setAccNo1(arr[11].trim());
			nbean.setAccNo2(arr[12].trim());
			nbean.setAccName(arr[13].trim());
			nbean.setBankNo(M.setlen(arr[14].trim(),2));
			nbean.setAccType(M.setlen(arr[15].trim(),2));
			nbean.setBranch(arr[16].trim());
			
			nbean.setPremium(arr[17].trim());
			nbean.setTotalPremium(arr[18].trim());
			nbean.setAttach(arr[19].trim());
			
			nbean.setPrintDate(DateInfo.sysDate());
			
			rpDAO.update(rpBean,nbean,key);
		} else {
			// The insert path starts from a new bean, so only refundID and the fields below are
			// filled.
			rpBean = DmrefundprintBean.newInstance();
			rpBean.setRefundID(refundID);

			rpBean.setPaperType(M.setlen(arr[0].trim(),2));				
			rpBean.setPaperNo(arr[1].trim());
			
			rpBean.setDebit(M.setlen(arr[2].trim(),2));
			rpBean.setResultType(M.setlen(arr[3].trim(),2));				
			rpBean.setCredit(M.setlen(arr[4].trim(),2));

			rpBean.setPayDate(arr[5].trim());
			rpBean.setFlpDate(arr[6].trim());
				
			rpBean.setCusName(arr[7].trim());
			rpBean.setPlanCode(arr[8].trim());
				
			rpBean.setCheckIn(arr[9].trim());
			rpBean.setCheckNo(M.setlen(arr[10].trim(),2));
			
			rpBean.setAccNo1(arr[11].trim());
			rpBean.setAccNo2(arr[12].trim());
			rpBean.setAccName(arr[13].trim());
			rpBean.setBankNo(M.setlen(arr[14].trim(),2));
			rpBean.setAccType(M.setlen(arr[15].trim(),2));
			rpBean.setBranch(arr[16].trim());
			
			rpBean.setPremium(arr[17].trim());
			rpBean.setTotalPremium(arr[18].trim());
			rpBean.setAttach(arr[19].trim());
			
			rpBean.setPrintDate(DateInfo.sysDate());
			
			rpDAO.insert(rpBean);				
		}
	}

}
