/*
 * Files consult documents in clinicconsult. Each String[] in the Vector either creates a
 * received-document record (six strings), or, for any other length, fills in sender details on
 * those records of a reference number whose sendDocDate passes the M.itis check.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SaveConsultDocument extends Mrte {
	
	public boolean paramOK(Object parameter) {
    return parameter instanceof Vector;
	}

	public Object result(Object parameter) throws Exception {
  	Vector	section = (Vector)parameter;
  	String[] para;
  	Mrecord consult = CFile.opens("clinicconsult@cunderwrite");
  	Mrecord doctor = CFile.opens("clinic_doctor@cunderwrite");
  	for (int i = 0; i < section.size(); i++) {
  		para = (String[])section.elementAt(i);
  		// para[2] needs at least two characters, as only the first two are stored; a failed insert
  		// is printed, not thrown.
  		if (para.length == 6) {
  			consult.set('0');
  			consult.set("referenceNo", para[0]);
  			consult.set("yymm", para[1]);
  			consult.set("receiveDocDate", DateInfo.sysDate());
  			consult.set("docReceiveer", para[2].substring(0, 2));
  			consult.set("sentOut", "");
  			consult.set("firstName", para[3].trim());
  			consult.set("lastName", para[4].trim());
  			consult.set("remark", "");
  			boolean ok = consult.insert();
  			System.out.println("Insert Clinicconsult OK = "+ok+" "+consult.lastError());		
  		}
  		else {
    		// para[2] and para[4] need at least two characters. Each qualifying row is deleted and
    		// a changed copy inserted in its place, with remark set to the doctor name found for
    		// doctorCode, or empty.
    		boolean ok = consult.equalGreat(para[0]+para[1]);
    		while(ok && consult.get("referenceNo").compareTo(para[0])==0) {
    			if (M.itis(consult.get("sendDocDate"),'0')) {
    	        Record copy = consult.copy();
    	        consult.delete();    	        
              	copy.set("doctorCode", para[2].substring(0, 2));
	  			copy.set("docSender", para[4].substring(0, 2));
	  			copy.set("sendDocDate", para[3]);
	  			//get doctor name
	  			String docName = "";
	  			if (doctor.equal(copy.get("doctorCode"))) {
	  				docName = doctor.get("doctorName");
	  			}
	  			copy.set("remark", docName);
				consult.putBytes(copy.getBytes());
  				boolean ok2 = consult.insert();
  				System.out.println("Insert Clinicconsult1  - "+ok2+" "+consult.lastError());
    			}
    			ok = consult.next();
    		}
  		}
  	}
  	consult.close();
    return null;
  }

}
