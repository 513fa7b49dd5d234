package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.mstpolicy.FirstissueBean;
import layout.bean.mstpolicy.FirstissueRecord;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.underwrite.NewTransactionClient;

/**
 * Returns "1" if a first-issue record already exists, "2" if none exists and nothing is found to
 * import, "3" after importing one.
 */
public class RteCheckFirstIssue extends MrteUsr{

public RteCheckFirstIssue(){

}

public boolean paramOK(Object param){
	return CheckParam.checkStringArray(param,2);
}

public Object result(Object param) throws Exception {
	String[] data = (String[])param;
	
	String policyNo = data[0];
	String typeOfPolicy = data[1];
	
	Vector vOrd = new Vector();
	
	PolicyData pd = new PolicyData();
	FirstissueBean rec = pd.getFirstissueByPolicyNo(user,policyNo);
	
	Record mfem = FirstissueRecord.getRecord(rec);
	
	if ( mfem != null ){
		return("1"); //rec exist
	}else{		//rec not exist
		
		// A type starting with 'O' searches the ord data, anything else the ind data; an empty
		// type throws.
		if (typeOfPolicy.charAt(0)=='O'){
			vOrd = NewTransactionClient.searchOrdByPolicy("abc",policyNo);
			System.out.println("searchOrd");
		}else{
			vOrd = NewTransactionClient.searchIndByPolicy("abc",policyNo);
			System.out.println("searchInd");
		}
		
		// Only an empty result is caught here; a found transaction holds the yymm at element 0
		// and the application record at element 1.
		if (vOrd.size()==0)
			return("2"); //not found in ord table

		//found in ord table
		Record ordrec = (Record)vOrd.elementAt(1);
			
		System.out.println("policyNo="+ordrec.get("policyNo")+"  "+ordrec.get("policyDate")
								+"  "+ordrec.get("payDate"));
							
		rec.setPolicyNo( ordrec.get("policyNo") );
	 	rec.setPolicyDate( ordrec.get("policyDate") );
	 	rec.setFirstPayDate( ordrec.get("payDate") );

	 	// Writes into the bean returned by the lookup, so this relies on it being non-null even
	 	// when the record was absent.
	 	pd.insertFirstissue( user,rec );

		return("3"); //import complete
		
	}
}

}
