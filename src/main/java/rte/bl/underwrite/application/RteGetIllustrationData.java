/*
 * Fetches an illustration by its ID and returns every field value as a string array, in the order
 * of the record layout's field names. It returns null when no illustration matches.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import layout.bean.universal.UlillustrationBean;
import layout.bean.universal.UlillustrationRecord;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.PolicyData;

public class RteGetIllustrationData extends MrteUsr {

	private PolicyData policyData;

	public static void main ( String[] a ) throws Exception {
		(new RteGetIllustrationData()).result("256000002950");
	}
	
	public boolean paramOK(Object o) {
		return o instanceof String;
	}

	public Object result(Object o) throws Exception {
		String illustId = (String) o;
		
		Vector vReq = new Vector();
		String []arrRes = null;
		String []fieldNames;
		
		this.policyData = new PolicyData();
		
		UlillustrationBean ulillustrationByIllustID = policyData.getUlillustrationByIllustID(user, illustId);
		if(ulillustrationByIllustID != null ){
			// The bean is wrapped as a record so fields can be read generically by name; a layout
			// with N fields yields an N-element array.
			Record record = UlillustrationRecord.getRecord(ulillustrationByIllustID).copy();
			fieldNames = record.layout().fieldName();
			
			arrRes = new String[fieldNames.length];
			for(int i = 0 ; i < fieldNames.length ; i++ ) {
				arrRes[i] = record.get(fieldNames[i]);
			}

		}

		return arrRes;
	}
}
