/*
 * Lists diagnoses for one company's sick records in a date range, each as group, English name,
 * name, company and employee ID. A record with a disease field yields one row per comma-separated
 * entry whose code before ':' is found. A record without one falls back to a "WOUND" row or to its
 * x-ray diagnoses, depending on flags in checkType.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class RteSearchDxByDate extends Mrte {
	public RteSearchDxByDate() {
		super();
	}
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param,3) ;
	}
// "startDate","endDate","company"
	public Object result(Object param) throws Exception {
		String[] data=(String[]) param ;
		String startDate=data[0] ;
		String endDate=data[1] ;
		String aff=data[2] ; //Company
		
		Vector v=new Vector() ;
		
		Mrecord insure=Masic.opens("clinic_sick@cunderwrite");
		Mrecord disease=Masic.opens("clinic_disease@cunderwrite");
		Mrecord sickxray=Masic.opens("clinic_sickxrayfile@cunderwrite");
	    disease.start(1) ;
	    insure.start(2) ;
		sickxray.start(1) ;
		
		boolean w=insure.equalGreat(startDate);
        // Records of other companies are skipped rather than ending the scan, and only a checkDate
        // past endDate stops it.
        while ( w && M.cmps(insure.get("checkDate"),endDate)<=0 ) {

			if ( !aff.equals(insure.get("company")) ) {
				w=insure.next();
				continue ;
			}
			
			System.out.println(insure.get("sickCode")+"  "+insure.get("disease") );
			if ( insure.get("disease").trim().length()==0 ) {
				// The third character of checkType marks a wound and the fourth an x-ray, and the
				// wound branch wins when both are 'Y'.
				if ( insure.get("checkType").charAt(2)=='Y' ) {
					if ( disease.equal("WOUND") ) {
						String[] dis={disease.get("group"),disease.get("diseaseEng"),disease.get("diseaseName"),
								insure.get("company"),insure.get("employeeID") } ;
							v.addElement(dis) ;
					}
				}else if ( insure.get("checkType").charAt(3)=='Y' ) { //X Ray
					boolean xray=sickxray.equal(insure.get("sickCode")) ;
					while (xray && sickxray.get("referenceNo").equals(insure.get("sickCode"))) {
						if ( M.cmps(sickxray.get("xrayDate"),startDate)>=0 &&
							 M.cmps(sickxray.get("xrayDate"),endDate)<=0 ) {
							 	if ( disease.equal(sickxray.get("disease").split(":")[0])) {
									String[] dis={disease.get("group"),disease.get("diseaseEng"),disease.get("diseaseName"),
											insure.get("company"),insure.get("employeeID") } ;
										v.addElement(dis) ;
								}
						}
						xray=sickxray.next() ;
					}
				}	
			}else {
					// For example, "A:x,B:y" looks up codes "A" and "B", and an unknown code adds
					// no row.
					String[] dis=insure.get("disease").split(",") ;
					for (int i=0;i<dis.length;i++) {
						if ( disease.equal(dis[i].split(":")[0]) ) {
							String[] dx={disease.get("group"),disease.get("diseaseEng"),disease.get("diseaseName"),
										insure.get("company"),insure.get("employeeID") } ;
									v.addElement(dx) ;
						}
					}
			}
			w=insure.next() ;
		}
		return v ;
    }

}
