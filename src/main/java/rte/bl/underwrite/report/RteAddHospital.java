/*
 * Adds or updates a hivhospital record from five strings: province code, hospital name, amphur,
 * phone number and status. It scans the province's records for a trimmed name equal to the given
 * one. With no match it inserts a record with status "Y" whose sequence is M.inc of the last
 * sequence scanned, or of "0" when the province has none.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteAddHospital extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 5);
	}

    public Object result(Object param) throws Exception {
    	String[] s = (String[]) param; 
        Mrecord hivhospital = CFile.opens("hivhospital@underwrite");
        boolean f = hivhospital.great(s[0]);
        String sequence = "0";
        boolean exist = false;
        while(f && hivhospital.get("provinceCode").equals(s[0])){
        	if(hivhospital.get("hospitalName").trim().compareTo(s[1]) == 0){
        		exist = true;
        		break;
        	}else{
        		sequence = hivhospital.get("sequence");
        	}
        	f = hivhospital.next();
        }
        if(exist == false){
        	hivhospital.set("provinceCode", s[0]);
        	hivhospital.set("sequence", M.inc(sequence));
        	hivhospital.set("hospitalName", s[1]);
        	hivhospital.set("amphur", s[2]);
        	hivhospital.set("phoneNo", s[3]);
        	hivhospital.set("status", "Y");
        	hivhospital.insert();
        }else{
        	hivhospital.set("amphur", s[2]);
        	hivhospital.set("status", s[4]);
        	hivhospital.set("phoneNo", s[3]);
        	hivhospital.update();
        }
        return new Boolean(true);
    }    
}
