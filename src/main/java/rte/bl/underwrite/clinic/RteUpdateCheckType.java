/*
 * Sets the check type on a clinic_sick record and, for ADVICE checks or when a disease is given,
 * appends a placeholder clinic_sickdetail row with the next sequence number; the sick record is
 * written only after that row is inserted. It takes two strings (sickCode, chkType) or four
 * (adding disease and checker), and a missing record, failed insert or failed update throws rather
 * than returning false.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteUpdateCheckType extends Mrte {
	public boolean paramOK(Object parameter) {
		return CheckParam.checkStringArray(parameter, 2) || CheckParam.checkStringArray(parameter, 4);
	}

	public Object result(Object parameter) throws Exception {
		String[]	para = (String[])parameter;
		String	sickCode=para[0];
		String	chkType=para[1];
		String disease = "";
		if (para.length > 2) {
			disease = para[2];
		}
		String sequenceNo = "00";
		
		Mrecord sick = CFile.opens("clinic_sick@cunderwrite");
		Mrecord sickDetail = CFile.opens("clinic_sickdetail@cunderwrite");
		
		if (sick.equal(sickCode)) {
			System.out.println("checkType="+chkType);
			sick.set("checkType", chkType);
			// A two-string call with chkType "ADVICE" has no para[2] or para[3], so disease and
			// checker are set only from the four-string form.
			if (chkType.equals("ADVICE") || disease.trim().length() > 0) {
				if (para.length > 3) {
					sick.set("disease", para[2]);
					sick.set("checker", para[3]);
				}
		    // The scan keeps the sequenceNo of the last detail row carrying this sickCode, or "00"
		    // if there is none, and the new row gets M.inc of that value.
		    boolean ok = sickDetail.great(sickCode);
		    while (ok && sickDetail.get("sickCode").equals(sickCode)) {
	  			sequenceNo = sickDetail.get("sequenceNo");
	  			ok = sickDetail.next();
		    } 
		    System.out.println("sequenceNo="+sequenceNo);
		    sickDetail.set('0');
		    sickDetail.set("sickCode", sickCode);
		    sickDetail.set("sequenceNo", M.inc(sequenceNo));
		    sickDetail.set("medicalCode", "");
		    sickDetail.set("amount", "0.00");
		    sickDetail.set("detail", "");
		    sickDetail.set("reserve", "N");
		    
		    if (!sickDetail.insert())
			    throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8  !!!"));
			}
			// Reached only after the detail insert, so a failed insert above leaves the sick
			// record unwritten.
			if (!sick.update())
				throw new Exception("RteUpdateCheckType : update "+M.stou("\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
			return new Boolean(true);
		}
		else
			throw new Exception("RteUpdateCheckType : not equal "+M.stou("\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
	}
	
  /**
   * Returns year+month+running from the first clinic_sickrun record, read before running is
   * advanced and stored back.
   */
  String sickCode() throws Exception {
  	Mrecord sickRun = CFile.opens("clinic_sickrun@cunderwrite");
  	sickRun.first();
    String sickCode = "" + sickRun.get("year") + sickRun.get("month") + sickRun.get("running");
  	sickRun.set("running", M.inc(sickRun.get("running")));
  	sickRun.update();
  	return sickCode;
  } 
}
