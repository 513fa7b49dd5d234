/*
 * Handles unit-link policy work: registering new cases, reading master data, recording pending
 * investment orders, posting new-case payments and fetching customer accounts. Remote calls go to
 * the blunitlink service through PublicRte, while the order and account methods build local
 * helpers from rte.bl.unitlink.data and call them directly. Failure handling differs by method:
 * some throw, and others return an empty list or null.
 */
package rte.bl.underwrite.servicerequest.external;

import java.util.ArrayList;
import java.util.Vector;

import layout.unitlink.master.UnitLink;
import layout.unitlink.master.UnitLinkMaster;
import layout.unitlink.newcase.Runitlink_register;

import manit.rte.Result;

import rte.bl.unitlink.data.InvestmentOrderData;
import rte.bl.unitlink.data.RteCustomerAccount;

import utility.rteutility.PublicRte;

public class UnitlinkService {

	public ArrayList<Runitlink_register> newCaseRegiste(Vector vParam) throws Exception {
		ArrayList<Runitlink_register> arl;
		Result result = PublicRte.getResult("blunitlink", "rte.bl.unitlink.newcase.RteNewCaseRegister", vParam);
		// A failed registration is not raised as an error here; the caller gets an empty list and
		// must check its size.
		if (result.status() == 0) {
			arl = (ArrayList<Runitlink_register>) result.value();
			System.out.println("newCaseRegiste arryalist size rturn : " + arl.size());
			return arl;
		}

		return new ArrayList<Runitlink_register>();
	}

	public UnitLinkMaster getUnitLinkMaster(String policyNo) throws Exception {
		Result result = PublicRte.getClientResult("blunitlink", "rte.bl.unitlink.master.RteGetMasterData",
				policyNo);

		if (result.status() != 0) {
			throw new Exception("error : RteGetMasterData "+result.value().toString());
		}
		UnitLinkMaster mst = (UnitLinkMaster)result.value();

		return mst;
	}
	
	public UnitLink getetUnitLink(String policyNo) throws Exception {
		Result result = PublicRte.getClientResult("blunitlink", "rte.bl.unitlink.master.RteGetMasterData",
				policyNo);
		// Reads the same master data as getUnitLinkMaster but returns null instead of throwing,
		// then keeps only the embedded UnitLink.
		if (result.status() != 0) {
			return null;
		}
		System.out.println("rte.bl.unitlink.master.RteGetMasterData OK");
		UnitLinkMaster mst = (UnitLinkMaster)result.value();
		UnitLink ul = mst.getUnitLink();
		
		return ul;
	}
	
	public void investmentOrderData(String orderNo, String policyNo, String jobNo) throws Exception{
		InvestmentOrderData iod =new InvestmentOrderData();
		iod.insertOrderPending(orderNo, policyNo, jobNo);
	}
	
	public void setNewCasePayment(Vector<String> vParam) throws Exception{
		Result res=PublicRte.getResult("blunitlink", "rte.bl.unitlink.newcase.RteNewCasePayment",vParam);
		if (res.status() != 0) {
			throw new Exception((String) res.value());
		}
	}
	
	public ArrayList<Object> getCustomerAccountByPolicyNo(String policyNo) throws Exception{
		RteCustomerAccount acc = new RteCustomerAccount(); 
		// The second argument is always the fixed code "01".
		return acc.getAccountByPolicyNo(policyNo,"01");
	}
}
