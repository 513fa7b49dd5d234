/*
 * Answers Boolean true only when a policy passes each check in turn. An ord, ind or whl master
 * record must exist, dated no earlier than the fixed cut, and a first-issue record must exist. A
 * 'B' structure must be found above the agent, and the remote NoFreeLook routine must return true
 * for the first pay date, the branch and that structure's code. Any failed step returns false at
 * once.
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

import manit.M;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.datarequest.external.SelectStructSales;

import utility.cfile.XTempList;
import utility.rteutility.PublicRte;

public class RteCheckInform2 extends MrteUsr{

public RteCheckInform2(){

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
	OrdmastBean ordBean = null;
	IndmastBean indBean = null;
	WhlmastBean whlBean = null;
	
	// Unlike RteCheckInform, the "ul" and "ulip" types are not handled here, so they end as false.
	if (type.compareTo("ord")==0){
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
	
	// The first-issue record supplies firstPayDate, the first input to the free-look check.
	Record firstRec = pd.getFirstissueRecordByPolicyNo(user,policyNo);
	
	if ( firstRec == null ){
		return new Boolean(false);
	}
	
	String tmp = findLcode( mastRec.get("salesID"),'B' );
	if ( tmp.length() == 0 ){
		return new Boolean(false);
	}
	// Characters 1 to 8 are kept, so the found strid must be at least nine characters long; for
	// example, "B12345678" gives "12345678".
	tmp = tmp.substring(1,9);
	//Check no freelook case
	System.out.println("payDate = "+firstRec.get("firstPayDate")+"  branch = "+mastRec.get("branch")+"  bcode = "+tmp);
	String[] input = new String[3];
	input[0] = firstRec.get("firstPayDate");
	input[1] = mastRec.get("branch");
	input[2] = tmp;
	
	// The check runs as a separate rte in blcunderwrite. It takes firstPayDate, branch and the
	// eight-character code, in that order.
	Result rs = PublicRte.getResult("blcunderwrite",
							"rte.bl.underwrite.application.NoFreeLook",
							input);
																
	// Any nonzero status gives false without reading the value. Otherwise the value must be a
	// Boolean, or the cast below throws.
	if ( rs.status() != 0 ){
		return new Boolean(false);
	}
	
	Object value = rs.value();
	boolean chk2 = ((Boolean)value).booleanValue();
	
	System.out.println("RteCheckInform2 boolean = "+chk2);
	
	if (chk2){
		return new Boolean(true);
	}

	return new Boolean(false);
}


/**
 * Same climb as RteCheckInform.findLcode with the wanted leading character passed in, but with no
 * match it returns "", for which the caller answers false.
 */
public String findLcode(String salesID,char strType) throws Exception{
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

			// strType replaces the fixed 'L' of RteCheckInform, so the same walk can stop at
			// another structure level; this caller passes 'B'.
			if ( mfem.get("strid").charAt(0) == strType ){
				return(sID);
			}

			sID = mfem.get("parentStrid");


		//select up stream
	    
		tmp = sel.selectByStrID(sID);
		boolean chk = tmp.first();
		// The rows come from one lookup made on the parent, and sID takes the parentStrid of each
		// non-matching row as the loop passes it.
		while (chk){
			if ( tmp.get("strid").charAt(0) == strType ){
				return(sID);
			}
			
			sID = tmp.get("parentStrid");
			chk = tmp.next();
		}
		
	}else{
			return("");
		}

	return("");
	
}

}
