/*
 * Copies em and tpd from each matching mortgage certificate, found by policyNo+certNo, into every
 * mrtareinsure row. Rows where both values are "0" are left alone, and exceptions are silently
 * dropped.
 */
package rte.bl.underwrite.mrtareinsurance;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

class FillEmTpd{
	static final long serialVersionUID = 25550720001L;
	
	public FillEmTpd(){
		try{
			Mrecord reins = CFile.opens("mrtareinsure@cunderwrite");
			Mrecord cert = CFile.opens("cert@mortgage");
			
			for(boolean ok = reins.first(); ok ;ok = reins.next()){
				if(cert.equal(reins.get("policyNo")+ reins.get("certNo"))){
					if(M.cmps(cert.get("em"),"0") != 0 || M.cmps(cert.get("tpd"),"0") != 0){
						// emRate gets ".0" appended, while tpdRate is copied unchanged.
						reins.set("emRate",cert.get("em")+".0");
						reins.set("tpdRate",cert.get("tpd"));
						if(!reins.update()){
							System.out.println("Update Fail..."+cert.get("policyNo")+cert.get("certNo")+cert.get("em")+cert.get("tpd"));
						}
					}
				}
			}
		
			reins.close();
			cert.close();
		}catch(Exception e){}
	}
	
	public static void main(String[] args){
		new FillEmTpd();
	}
}
