/*
 * Reads or rewrites the telephone and email contacts of a direct-marketing policy. The first
 * parameter selects the operation: "0" searches by policy number and "1" saves a data vector. The
 * search needs both an ordinary or industrial master and a direct-marketing master row, plus a
 * branch of 801, 802 or 803. It returns the phone bytes, the email bytes and a name/mobile/address
 * string array. The save replaces every phone and email for the contact address and then updates
 * the mobile number on the direct-marketing master.
 */
package rte.bl.underwrite.directmarketing;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.DmmasterBean;
import layout.bean.cunderwrite.DmmasterRecord;
import layout.bean.mstperson.EmailBean;
import layout.bean.mstperson.EmailRecord;
import layout.bean.mstperson.TelephoneBean;
import layout.bean.mstperson.TelephoneRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmmasterCunderwrite;

import utility.cfile.XTempList;

public class SearchMobileAndEmail extends MrteUsr {
	/**
	 * Created anew in each result call. saveData uses it to update the master, so saving must go
	 * through result.
	 */
	CunderwriteCenter unw;

	public boolean paramOK(Object param) {
		return true;
	}

	public Object result(Object param) throws Exception {
		System.out.println("SearchMobileAndEmail");
		Object[] params = (Object[]) param;
		unw = new CunderwriteCenter();
		String op = (String) params[0];
		if(op.compareTo("0")==0){
			String policyNo = (String) params[1];
			return searchData(policyNo);
		}else if(op.compareTo("1")==0){
			Vector vData = (Vector) params[1];
			return new Boolean(saveData(vData));
		}
		// Any operation code other than "0" or "1" yields an empty string.
		return "";
	}
	/**
	 * Runs a search directly for a sample policy number, with no user set.
	 */
	public static void main(String[] args)throws Exception {
		new SearchMobileAndEmail().result(new Object[]{"0","92006217"});
	}
	private Vector searchData(String policyNo) throws Exception {
		System.out.println("searchTelephoneMaster " + policyNo);
		Record ms = null;
		Vector vData = new Vector();
		Vector vTele = new Vector();
		Vector vEmail = new Vector();
		PolicyData policyData = new PolicyData();
		Record ord = policyData.getOrdmastRecordByPolicyNo(user, policyNo);
		Record ind = policyData.getIndmastRecordByPolicyNo(user, policyNo);
		// When both masters exist, the ordinary one is used and the industrial one is ignored.
		if (ord != null) {
			ms = ord.copy();
		} else if (ind != null) {
			ms = ind.copy();
		}
		XTempList xtl_dm = new SelectDmmasterCunderwrite().selectByPolicyNo(policyNo);
		if (ms != null && xtl_dm.first()) {
			// Only these three branch codes are accepted. Any other branch raises an exception
			// instead of returning data.
			if (ms.get("branch").compareTo("801") == 0 || ms.get("branch").compareTo("802") == 0
					|| ms.get("branch").compareTo("803") == 0) {

				XTempList tele = policyData.selectTelephoneByAddressID(ms.get("contactAddressID"));
				for (boolean st = tele.first(); st; st = tele.next()) {
					// Phone types O and H are rewritten to T and stored before being copied. An
					// empty phone type also matches, because indexOf of an empty string is 0.
					if("OH".indexOf(tele.get("phoneType"))>=0)
					{
						tele.set("phoneType","T");tele.update();
					}
					vTele.add(getTelephoneRecord(tele).copy().getBytes());
				}
				XTempList email = policyData.selectEmailMstpersonByAddressID(ms.get("contactAddressID"));
				for (boolean st = email.first(); st; st = email.next()) {
					vEmail.add(getEmailRecord(email).copy().getBytes());
				}
				vData.add(vTele);
				vData.add(vEmail);
				// The string array carries prename, first name, last name, mobile phone and
				// contact address ID, in that order.
				if (xtl_dm.first()) {
					vData.add(new String[] { xtl_dm.get("preName"), xtl_dm.get("firstName"),
							xtl_dm.get("lastName"), xtl_dm.get("mobilePhone"), ms.get("contactAddressID") });
				}
				return vData;
			} else {
				throw new Exception(M.stou("ไม่ใช่กรมธรรม์ของการตลาดตรง"));
			}
		} else {
			throw new Exception(M.stou("ไม่พบข้อมูล"));
		}

	}

	/**
	 * vData must hold the phone vector, the email vector, the policy number and the mobile number
	 * at indexes 0 to 3. Its third element differs from the string array that the search returns.
	 */
	private boolean saveData(Vector vData) throws Exception {
		PolicyData policyData = new PolicyData();
		Vector vTele = (Vector) vData.get(0);// Telephone
		Vector vEmail = (Vector) vData.get(1);// Email
		String policyNo = (String) vData.get(2);// policyNo
		String mobile = (String) vData.get(3);
		Record rd = TelephoneRecord.getRecord(TelephoneBean.newInstance());
		// The address ID comes from the first supplied phone record. When no phones are supplied,
		// it comes from the policy's master instead, and if neither master exists ms is null and
		// reading it throws.
		if (vTele.size() > 0) {
			rd.putBytes((byte[]) vTele.get(0));
		} else {
			Record ms = policyData.getOrdmastRecordByPolicyNo(user, policyNo);
			if (ms == null) {
				ms = policyData.getIndmastRecordByPolicyNo(user, policyNo);
			}
			rd.set("addressID", ms.get("contactAddressID"));
		}
		// All existing phones and emails for the address are deleted before the supplied ones are
		// inserted, so the save replaces the whole set. An empty vector leaves the address with
		// none.
		XTempList tele = policyData.selectTelephoneByAddressID(rd.get("addressID"));
		for (boolean st = tele.first(); st; st = tele.next()) {
			policyData.deleteTelephone(user, tele.get("addressID"), tele.get("phoneType"), tele.get("sequence"));
		}
		XTempList email = policyData.selectEmailMstpersonByAddressID(rd.get("addressID"));
		for (boolean st = email.first(); st; st = email.next()) {
			policyData.deleteEmail(user, email.get("addressID"), email.get("sequence"));
		}
		for (int i = 0; i < vTele.size(); i++) {
			rd.putBytes((byte[]) vTele.get(i));
			policyData.insertTelephone(user, TelephoneRecord.getTelephoneBean(rd));
		}
		// rd switches to the email layout, and each supplied byte array overwrites it before
		// insertion.
		rd = getEmailRecord(email);
		System.out.println("vEmail : " + vEmail.size());
		for (int i = 0; i < vEmail.size(); i++) {
			rd.putBytes((byte[]) vEmail.get(i));
			policyData.insertEmail(user, EmailRecord.getEmailBean(rd));
		}
		XTempList dmmaster = new SelectDmmasterCunderwrite().selectByPolicyNo(policyNo);
		if(dmmaster.first()){
		Record rec = getDmmasterRecord(dmmaster);
			// oldBean is built before the mobile is set, because recSet is the same object as rec
			// and would otherwise hold the new value.
			DmmasterBean oldBean = DmmasterRecord.getDmmasterBean(rec);
			Record recSet = rec;
			recSet.set("mobilePhone",mobile);
			unw.updataDmmaster(user,oldBean,DmmasterRecord.getDmmasterBean(recSet));
		}
		return true;
	}

	/**
	 * Copies each default field of the list's current row into a new telephone record.
	 */
	private Record getTelephoneRecord(XTempList xtl) throws Exception {
		ArrayList<String> field = xtl.getDefaultFields();
		Record rec = TelephoneRecord.getRecord(TelephoneBean.newInstance());
		for (String f : field) {
			rec.set(f, xtl.get(f));
		}
		return rec;
	}

	/**
	 * Copies each default field of the list's current row into a new email record.
	 */
	private Record getEmailRecord(XTempList xtl) throws Exception {
		ArrayList<String> field = xtl.getDefaultFields();
		Record rec = EmailRecord.getRecord(EmailBean.newInstance());
		for (String f : field) {
			rec.set(f, xtl.get(f));
		}
		return rec;
	}

	private Record getDmmasterRecord(XTempList xtl) throws Exception {
		ArrayList<String> field = xtl.getDefaultFields();
		Record rec = DmmasterRecord.getRecord(DmmasterBean.newInstance());
		for (String f : field) {
			rec.set(f, xtl.get(f));
		}
		return rec;
	}

}
