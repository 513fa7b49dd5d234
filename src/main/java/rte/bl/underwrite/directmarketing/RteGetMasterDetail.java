/*
 * Builds one fixed-width record for a policy number and returns it in a Vector as bytes. It loads
 * the ord master through PolicyData, copies ten policy fields into the record, then adds the
 * insured's first and last name from the name master. A missing policy or name record throws an
 * exception with a message.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.NameRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.Rtemp;

public class RteGetMasterDetail extends MrteUsr
{
	private Record master;
	private Record nameMaster;
	private CunderwriteCenter cunderwriteCenter;
	private PolicyData policyData;

	//-----------------------------------------------------------------------------------------------------
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 1);
	}

	@Override
	public Object result(Object o) throws Exception
	{
		// Only element 0 is read, as the policy number.
		Object[] parameter = (Object[]) o;
		Vector<byte[]> vec = new Vector<byte[]>();
		cunderwriteCenter = new CunderwriteCenter();
		policyData = new PolicyData();

		String[] mfield = {"policyNo", "salesID", "payPeriod", "mode", "policyStatus1", "planCode", "effectiveDate", "insuredAge", "benefitRate", "branch", "firstName", "lastName"};
		// Lengths pair with mfield by position, for example policyNo 8 characters and each name
		// 30.
		int[] mlen = {8, 10, 6, 1, 1, 4, 8, 2, 3, 3, 30, 30};
		Rtemp trec = new Rtemp(mfield, mlen);

		//Start to fill-in temp record
		trec.set('0');
		//Master
		getOrdMaster((String) parameter[0]);
		// mfield.length - 2 is 10, so the loop copies every field except the two name fields,
		// which come from the name record.
		for (int i = 0; i < mfield.length - 2; i++)
			trec.set(mfield[i], master.get(mfield[i]));
		// getName returns true or throws, so its own results never lead to the blank-name branch.
		if (getName(master.get("nameID")))
		{
			trec.set("firstName", nameMaster.get("firstName"));
			trec.set("lastName", nameMaster.get("lastName"));
		}
		else
		{
			trec.set("firstName", " ");
			trec.set("lastName", " ");
		}
		vec.addElement(trec.getBytes());
		return vec;
	}

	//-----------------------------------------------------------------------------------------------------
	private void getOrdMaster(String policyNo) throws Exception
	{
		OrdmastBean ordmastBean = policyData.getOrdmastByPolicyNo(user, policyNo);

		if (ordmastBean == null)
			throw new Exception(M.stou("ไม่มีข้อมูลกรมธรรม์ที่ระบุ"));
		master = OrdmastRecord.getRecord(ordmastBean);

	}

	//-----------------------------------------------------------------------------------------------------
	private boolean getName(String nameID) throws Exception
	{
		NameBean nameBean = policyData.getNameByNameID(user, nameID);

		if (nameBean == null)
			throw new Exception(M.stou("ไม่มีข้อมูล \u0e4cNameID " + nameID));
		nameMaster = NameRecord.getRecord(nameBean);
		return true;
	}
}
