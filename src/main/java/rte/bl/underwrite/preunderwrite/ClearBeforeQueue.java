/*
 * Deletes an application and the rows tied to it, given its application number, inYYMM period and
 * producer ID. Only when the application exists in appln does it delete the temp and
 * pre-underwriting rows and the rider, dependent and history rows. It also resets the linked
 * nbapplication row and subtracts the score from the underwriter's whowork quota before deleting
 * appln. Each outcome is printed, and an empty string is returned.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class ClearBeforeQueue extends Mrte{
	public boolean paramOK(Object param){
		//applicationNo,inYYMM,producerID
		return CheckParam.checkStringArray(param,3) ;
	}
	public Object result(Object param) throws Exception{
		return clearBeforeQueue((String[])param);
	}
	
	String clearBeforeQueue(String param[])throws Exception{
		String applicationNo = param[0];		//เอกสารที่จะเอาขึ้น Queue
		String inYYMM 		= param[1];
		String producerID    = param[2];	    //ตัวแทนที่ทำ Application ตัวนั้น
				
		String fileSuffix = "@cunderwrite";
		
		// Producer 196 switches every file except nbapplication to a different location suffix.
		if(producerID.compareTo("196")==0)	fileSuffix = "@203.0.113.105";
				
		try{
			Mrecord tmpPreUnderwrt = Masic.opens("tmppreunderwrt"+fileSuffix);
				tmpPreUnderwrt.start(1);			
			Mrecord nbApplication  = Masic.opens("nbapplication@cbranch");
			String yy = inYYMM.substring(2,4);
			Mrecord appln 		= Masic.opens("appln"+inYYMM+fileSuffix);
			Mrecord hrid 		= Masic.opens("hrid"+inYYMM+fileSuffix);
			Mrecord hdpd 		= Masic.opens("hdpd"+inYYMM+fileSuffix);
			Mrecord ohis		= Masic.opens("his"+inYYMM+fileSuffix);
			Mrecord preUnderwrt = Masic.opens("preunderwrt"+fileSuffix);
				preUnderwrt.start(1);			
			Mrecord whowork = Masic.opens("whowork"+fileSuffix);
			
			if(appln.equal(applicationNo)){				
				if(tmpPreUnderwrt.equal(applicationNo)){
					System.out.println("tmppreunderwrt: "+tmpPreUnderwrt.delete());				
				}
				
				// The nbapplication row is found by the application's tempPolicyNo. It is detached
				// by zeroing applicationNo (nine zeros) and yymm, and it is marked C only when
				// payDate is not all zeros.
				if(nbApplication.equal(appln.get("tempPolicyNo"))){
					
					if(!M.itis(nbApplication.get("payDate"),'0')){
							nbApplication.set("applicationStatus","C");				
					}                                                                  
					nbApplication.set("applicationNo",M.clears('0',9));
					nbApplication.set("yymm","0000");	
					System.out.println("ns101 : "+nbApplication.update());				
				}
								
				// After each delete the cursor is re-positioned with great(applicationNo) rather
				// than next, so each pass takes the first remaining row for this application. The
				// hdpd and his loops below follow the same pattern.
				boolean goon = hrid.great(applicationNo);
				
				while(goon&&M.cmps(applicationNo,hrid.get("applicationNo"))==0){
					System.out.println("rider: "+hrid.delete());				
					goon = hrid.great(applicationNo);				
				}
				
				goon = hdpd.great(applicationNo);
				
				while(goon&&M.cmps(applicationNo ,hdpd.get("applicationNo"))==0){
					System.out.println("dependent: "+hdpd.delete());				
					goon = hdpd.great(applicationNo);
				}
				
				goon = ohis.great(applicationNo);
				while(goon&&M.cmps(applicationNo,ohis.get("applicationNo"))==0){
					System.out.println("ohis : "+ohis.delete());				
					goon = ohis.great(applicationNo);
				}
								
				if(preUnderwrt.equal(applicationNo)){
					System.out.println("preunderwrt : "+preUnderwrt.delete());				
					
						// The whowork key is 01 followed by the underwriter. The quota drops by
						// the application's score and is kept at three characters.
						if(whowork.equal("01"+appln.get("underwriter"))){
							whowork.set("quota",M.setlen(M.subnum(whowork.get("quota"), appln.get("score")),3));
							System.out.println("UpdateScore :"+whowork.update());											
						}
					
				}
				
				// appln is deleted last because the earlier steps read its tempPolicyNo,
				// underwriter and score.
				System.out.println("hpolyymm: "+appln.delete());
				
				
				
			}
			System.out.println("Finish Process");
			tmpPreUnderwrt.close();
			nbApplication.close();
			appln.close();
			hrid.close();
			hdpd.close();
			ohis.close();
			preUnderwrt.close();
			whowork.close();		

		return "";
	}catch(Exception e){
		throw new Exception(e.getMessage());
	}
	
		
		
	}
}
