/*
 * Answers Boolean true when the policy's master record, chosen by product type, is dated no
 * earlier than the fixed cut, and the 'L' structure above its salesID carries one of five listed
 * codes. result loads the record through PolicyData and applies the date cut. It then calls
 * findLcode, which walks the sales structure from the agent's node toward its parents.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.IndmastRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;
import layout.bean.mstpolicy.WhlmastBean;
import layout.bean.mstpolicy.WhlmastRecord;
import layout.bean.sales.StructBean;
import layout.bean.sales.StructRecord;
import layout.bean.unitlink.UnitlinkBean;
import layout.bean.unitlink.UnitlinkRecord;
import layout.bean.universal.UniversallifeBean;
import layout.bean.universal.UniversallifeRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.datarequest.external.SelectStructSales;

import utility.cfile.XTempList;

public class RteCheckInform extends MrteUsr{

public RteCheckInform(){

}

public boolean paramOK(Object param){
	return CheckParam.checkStringArray(param,2);
}

public Object result(Object param) throws Exception {
	System.out.println("RteCheckInform");
	
	String[] data = (String[]) param;
	String policyNo = data[0];
	String type = data[1];
	Record mastRec = null;
	
	PolicyData pd = new PolicyData();
	UniversallifeBean uniBean = null;
	UnitlinkBean unitBean = null;
	OrdmastBean ordBean = null;
	IndmastBean indBean = null;
	WhlmastBean whlBean = null;
	
	// Only "ul", "ulip", "ord", "ind" and "whl" load a record; any other type leaves mastRec null,
	// so the answer is false.
	if (type.compareTo("ul")==0){
		uniBean = pd.getUniversallifeByPolicyNo(user,policyNo);
		mastRec = UniversallifeRecord.getRecord(uniBean);
	}else if (type.compareTo("ulip")==0){
		unitBean = pd.getUnitlinkByPolicyNo(user,policyNo);
		mastRec = UnitlinkRecord.getRecord(unitBean);
	}else if (type.compareTo("ord")==0){
		ordBean = pd.getOrdmastByPolicyNo(user,policyNo);
		mastRec = OrdmastRecord.getRecord(ordBean);
	}else if (type.compareTo("ind")==0){
		indBean = pd.getIndmastByPolicyNo(user,policyNo);
		mastRec = IndmastRecord.getRecord(indBean);
	}else if (type.compareTo("whl")==0){
		whlBean = pd.getWhlmastByPolicyNo(user,policyNo);
		mastRec = WhlmastRecord.getRecord(whlBean);
	}

	if (mastRec==null){
		return new Boolean(false);
	} else if (M.cmps(mastRec.get("effectiveDate"),"25520821") < 0){
		return new Boolean(false);
	}
	
	String tmp = findLcode(mastRec.get("salesID"));
	// Keeps characters 1 to 3 of the strid, so "L504..." gives "504". An empty result from
	// findLcode would make substring throw.
	tmp = tmp.substring(1,4);
	
	System.out.println("Lcode = "+tmp);

	if (M.cmps(tmp,"504") == 0 || M.cmps(tmp,"512") == 0 ||
		M.cmps(tmp,"524") == 0 || M.cmps(tmp,"536") == 0 || M.cmps(tmp,"547") == 0){
			return new Boolean(true);
	}
	
	return new Boolean(false);
}

/**
 * Returns "" when no structure row exists for salesID, and the agent's own strid when that starts
 * with 'L'. Otherwise it walks the rows of a single selectByStrID lookup made on the parent.
 */
public String findLcode(String salesID) throws Exception{
	System.out.println("saleID");
	
	String sID = "";
  
  	//open layout
		SalesStructureData salesData = new SalesStructureData();
		StructBean rec = salesData.getStructBeanBySalesID(user, salesID);
		Record mfem = StructRecord.getRecord(rec);

		SelectStructSales sel = new SelectStructSales();
		XTempList tmp;
		if ( mfem != null ){
			sID = mfem.get("strid");

			if ( mfem.get("strid").charAt(0) == 'L' ){
				return(sID);
			}

			sID = mfem.get("parentStrid");


		//select up stream
	    
		tmp = sel.selectByStrID(sID);
		boolean chk = tmp.first();
		// Each row either ends the walk by returning the current sID, or moves sID to that row's
		// parentStrid. When the rows run out, the last sID is returned even if it does not start
		// with 'L'.
		while (chk){
			if ( tmp.get("strid").charAt(0) == 'L' ){
				return(sID);
			}
			
			sID = tmp.get("parentStrid");
			chk = tmp.next();
		}
		
	}else{
			return("");
		}

	return(sID);
	
}

}
