/*
 * Writes a record held in a byte array to a named file, either by inserting it or by updating
 * existing records that share a reference number. result unpacks the parameters into the update
 * flag, reference number and status fields, then calls insertReinsFile, which opens the file,
 * branches on those fields and closes it. isUpdate is never reset, so once set it stays true for
 * later calls on the same instance.
 */
package rte.bl.underwrite.urte;

import layout.underwrite.Rworkreins;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class InsertReinsFile extends Mrte{ 
	public boolean paramOK(Object o) {
		return CheckParam.checkObjectArray(o,3)||
				   CheckParam.checkObjectArray(o,4);
	}
	boolean isUpdate = false;
	String referenceNo = null;
	String status="";
	
	public Object result(Object o) throws Exception {
		Object[]obj = (Object[])o;
		// Four elements switch to update mode and carry the reference number before the status.
		if(obj.length == 4) {
			isUpdate = true;
			referenceNo = (String) obj[2];
			status = (String) obj[3];
		}else{
			 status = (String) obj[2];
		}
		insertReinsFile((String)obj[0],(byte[])obj[1]);
		return null;
	}
	
	public void insertReinsFile(String filename,byte[] bytes)
				throws Exception{
		Mrecord q = Masic.opens(filename);
		if(isUpdate == false) {
			if (filename.compareTo("workreins@cunderwrite") == 0){
				Rworkreins appln = new Rworkreins();
				appln.setRecord(bytes);
				System.out.println(" WK : " + appln.get("referenceNo") + " " + appln.get("effectiveDate") + " " + appln.get("policyDate") + " Status : " + status);
				// A status starting with N copies effectiveDate into policyDate, otherwise
				// policyDate is kept; an empty status throws here.
				if (status.charAt(0) == 'N'){
						appln.set("policyDate",appln.get("effectiveDate"));
				}else{
						appln.set("policyDate",appln.get("policyDate"));
				}			
				q.insert(appln);
			}else{
			  q.putBytes(bytes);
			  q.insert();
			}
		}else{
			System.out.println("isUpdate  " + referenceNo + " " + status); 
			q.start(1);
			Rworkreins appln = new Rworkreins();
			appln.setRecord(bytes);
			// Positions on key 1 at the first record equal to referenceNo; the loop walks forward
			// while the key still matches.
			boolean go = q.equal(referenceNo);
			while(go && q.get("referenceNo").compareTo(referenceNo) == 0) {
				// X becomes N when narLife equals retLife, and because status is a field the
				// change carries over to the following records.
				if (status.charAt(0) == 'X' && M.cmps(appln.get("narLife"),appln.get("retLife")) == 0) status = "N";
				q.set("status",status);
				if (status.charAt(0) == 'N'){
						q.set("policyDate",appln.get("effectiveDate"));
				}else{
						q.set("policyDate",appln.get("policyDate"));
				}
				q.set("retLife",appln.get("retLife"));
				q.set("lifeSum",appln.get("lifeSum"));
				q.set("polYear",appln.get("polYear"));
				q.set("narLife",appln.get("narLife"));	
				// For companies other than MS, lifeSum is replaced by narLife, overriding the
				// value set above.
				if (q.get("companyCode").compareTo("MS") != 0) 	q.set("lifeSum",appln.get("narLife"));
        System.out.println("Status " );				
				q.update();
        System.out.println(" After update");								

				go = q.next();
			}
		}
		q.close();
	}
}
