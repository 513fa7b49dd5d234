/*
 * Builds a 32-row table of policies whose effective date falls in a given year, broken down by
 * five-year age band, effective month and sex, holding both policy counts and annualised premiums.
 * setTemp seeds rows "00" to "31". startCreateFile then scans ordinary policies, resolves age
 * through the name and person records, and needs a dmmaster entry and a matching application
 * record to get the premium. Even rows hold counts per band, the odd row after each holds
 * premiums, and rows "30" and "31" accumulate the count and premium totals. A final pass fills the
 * per-month, per-sex and overall total columns.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RtePolicySumByAge implements UnwRpt{
	/**
	 * dmapp is reopened for each matching policy, because the application file name depends on the
	 * dmmaster reference number.
	 */
	Mrecord ordmast,indmast,name,person,dmmas,dmapp;
	TempMasicFile temp,tNameID;
	@Override
	public void makeReport(String[] args) throws Exception {
			String appserv = args[0];
			String filename = args[1];

			// Matched against the first four characters of each policy's effectiveDate.
			String year = args[2];

			ordmast = CFile.opens("ordmast@mstpolicy");
			indmast = CFile.opens("indmast@mstpolicy");
			name = CFile.opens("name@mstperson");
			person = CFile.opens("person@mstperson");
			dmmas = CFile.opens("dmmaster@cunderwrite");
			setTemp();
			startCreateFile(year);
			if(temp.fileSize() == 0){
				RteRpt.insertReportStatus(appserv,filename, 2);
				return;
			}
			RteRpt.recToTemp(temp,filename);
			RteRpt.insertReportStatus(appserv,filename, 1);
	}
	private void setTemp() throws Exception{
		String[] fieldName ={ "age","topic","m1","f1","s1","m2","f2","s2","m3","f3","s3","m4","f4","s4","m5","f5","s5","m6","f6","s6",
								"m7","f7","s7","m8","f8","s8","m9","f9","s9","m10","f10","s10","m11","f11","s11","m12","f12","s12",
								"mt","ft","st"};//41
		int[] lenField     ={  8, 2, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9,
								9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9,  9,  9,  9 , 9,  9, 9, 9, 9};
		String[] key={"age"};
		temp = new TempMasicFile("rptcunw",fieldName, lenField);
		temp.keyField(false, false, key);
		temp.buildTemp();
		
		// Keys are two digits wide: "0"+i gives "05" for 5 and "012" for 12, which substring(1,3)
		// trims to "12".
		for(int i =0;i<32;i++){
			String book = "0"+i;
			if (book.length() > 2) book = book.substring(1,3);
			temp.set("age",book);
			// Starts at 1 to skip the key column, so topic and all counters start at "0".
			for(int j = 1;j<fieldName.length;j++){
				temp.set(fieldName[j],"0");			
			}
			temp.insert();		
		}
	}
	
	//MAIN
	private void startCreateFile(String year) throws Exception{
		String sysDate = DateInfo.sysDate();
		
		//select where select year condition.........
		for(boolean st = ordmast.equalGreat("90")
				;st && ordmast.get("policyNo").compareTo("91000000")==-1
				;st = ordmast.next()){
		
			// String.compareTo returns the character difference, so the loop condition equals -1
			// while policyNo starts with "90"; for example, "90123456" against "91000000" gives
			// '0' minus '1'. A policy is counted only if its effective year equals year and its
			// name and person records are found.
			if(ordmast.get("effectiveDate").substring(0,4).compareTo(year)==0 && 
				name.equal(ordmast.get("nameID")) && 
				person.equal(name.get("personID"))){
				String age = Insure.getAge(person.get("birthDate"),sysDate);
				
				String rate = getRatePolicy(age); //split rate follow age.
				if(rate.compareTo("N") == 0) continue;
				
				String fill = getFill(ordmast.get("effectiveDate").substring(4,6),person.get("sex")); //effectDate
				if(fill.compareTo("N") == 0) continue;			
				
				String ratePremium = M.addnum(rate,"01"); //premium row follows the count row of the same age band
				// Pads a single-digit result so it matches the two-digit row keys; for example,
				// count row "08" gives premium row "09".
				if (ratePremium.length() < 2){
					ratePremium = "0"+ratePremium;
				}		
				
				// Policies with no dmmaster entry, or no matching application record, are neither
				// counted nor summed.
				boolean bflg =  dmmas.equal(ordmast.get("policyNo"));
				if(bflg){
					// The application file is chosen by the first four characters of referenceNo.
					dmapp = CFile.opens("dmapplication"+dmmas.get("referenceNo").substring(0,4)+"@cunderwrite");
					dmapp.start(1);
					boolean dflg =  dmapp.equal(ordmast.get("policyNo"));
					if(dflg){
						String premium = getPremium(dmapp.get("lifePremium"),dmapp.get("riderPremium"),dmapp.get("mode"));
						if(premium.compareTo("N") == 0) continue;
						
						// Adds 1 to the month-and-sex column of the band's count row, and to the
						// same column of row "30".
						if(temp.equal(rate)){
							temp.set(fill, M.addnum("1", temp.get(fill)));
							temp.update();	
							if(temp.equal("30")){
								temp.set(fill, M.addnum("1", temp.get(fill)));
								temp.update();	
							}
						}
						// The annualised premium goes to the band's premium row and to row "31";
						// when the premium row is not found, only a message is printed.
						if(temp.equal(ratePremium))
						{
							temp.set(fill, M.addnum(premium, temp.get(fill)));
							temp.update();
							if(temp.equal("31")){
								temp.set(fill, M.addnum(premium, temp.get(fill)));
								temp.update();
							}
						}else{
							System.out.println("no eq ratepremium = "+ratePremium);
						}
					}
				}//dmmas
			}
		}
		
		String[] sum = new String[39];// not use
		// For every row, s1 to s12 become the male plus female values for each month, and mt and
		// ft the twelve-month sums. st is then computed from mt and ft after they are written.
		for(boolean st = temp.first();st;st = temp.next()){
			temp.set("s1", M.addnum(temp.get("m1"), temp.get("f1")));	
			temp.set("s2", M.addnum(temp.get("m2"), temp.get("f2")));	
			temp.set("s3", M.addnum(temp.get("m3"), temp.get("f3")));	
			temp.set("s4", M.addnum(temp.get("m4"), temp.get("f4")));	
			temp.set("s5", M.addnum(temp.get("m5"), temp.get("f5")));	
			temp.set("s6", M.addnum(temp.get("m6"), temp.get("f6")));	
			temp.set("s7", M.addnum(temp.get("m7"), temp.get("f7")));	
			temp.set("s8", M.addnum(temp.get("m8"), temp.get("f8")));	
			temp.set("s9", M.addnum(temp.get("m9"), temp.get("f9")));	
			temp.set("s10", M.addnum(temp.get("m10"), temp.get("f10")));	
			temp.set("s11", M.addnum(temp.get("m11"), temp.get("f11")));	
			temp.set("s12", M.addnum(temp.get("m12"), temp.get("f12")));	
			temp.update();
			temp.set("mt", M.addnum(temp.get("m12"), 
									M.addnum(temp.get("m11"), M.addnum(temp.get("m10"), 
									M.addnum(temp.get("m9"), M.addnum(temp.get("m8"), 
									M.addnum(temp.get("m7"), M.addnum(temp.get("m6"), 
									M.addnum(temp.get("m5"), M.addnum(temp.get("m4"), 
									M.addnum(temp.get("m3"),M.addnum(temp.get("m1"), temp.get("m2"))))))))))))	);			
			temp.set("ft", M.addnum(temp.get("f12"), 
									M.addnum(temp.get("f11"), M.addnum(temp.get("f10"), 
									M.addnum(temp.get("f9"), M.addnum(temp.get("f8"), 
									M.addnum(temp.get("f7"), M.addnum(temp.get("f6"), 
									M.addnum(temp.get("f5"), M.addnum(temp.get("f4"), 
									M.addnum(temp.get("f3"),M.addnum(temp.get("f1"), temp.get("f2"))))))))))))	);	
			temp.update();
			temp.set("st", M.addnum(temp.get("mt"), temp.get("ft")));	
			temp.update();
		}
	}
	
	/**
	 * Adds life and rider premium and scales the sum by mode: 12 for "0", 2 for "2", 3 for "4",
	 * and 1 for "1" and "9". Any other mode returns "N", and the caller skips the policy. For
	 * example, life 500 and rider 100 with mode "0" give 7200.
	 */
	public String getPremium(String life,String rider,String mode){
		String sumPremium = M.addnum(life, rider);
		String sReturn = "0";
		if(mode.equals("0")){  sReturn = M.multiply(sumPremium,"12",0);
		}else if(mode.equals("1")){ sReturn = M.multiply(sumPremium,"1",0);
		}else if(mode.equals("2")){ sReturn = M.multiply(sumPremium,"2",0);
		}else if(mode.equals("4")){ sReturn = M.multiply(sumPremium,"3",0);
		}else if(mode.equals("9")){ sReturn = M.multiply(sumPremium,"1",0);
		}else {sReturn = "N";
		}
		
		return sReturn;
	}
		
	/**
	 * Maps age to the even count-row key of its five-year band under the M.cmps comparisons. Under
	 * 6 gives "00", 6 to 10 gives "02", and so on up to "28" above 70; for example, age 23
	 * compares above 20 and below 26 and gives "08".
	 */
	private String getRatePolicy(String age){
		String rate = "";
		if(M.cmps(age, "6")==-1){ rate = "00";
		}else if(M.cmps(age, "5")==1 && M.cmps(age, "11")==-1){ rate = "02";
		}else if(M.cmps(age, "10")==1 && M.cmps(age, "16")==-1){ rate = "04";
		}else if(M.cmps(age, "15")==1 && M.cmps(age, "21")==-1){rate = "06";
		}else if(M.cmps(age, "20")==1 && M.cmps(age, "26")==-1){rate = "08";
		}else if(M.cmps(age, "25")==1 && M.cmps(age, "31")==-1){rate = "10";
		}else if(M.cmps(age, "30")==1 && M.cmps(age, "36")==-1){rate = "12";
		}else if(M.cmps(age, "35")==1 && M.cmps(age, "41")==-1){rate = "14";
		}else if(M.cmps(age, "40")==1 && M.cmps(age, "46")==-1){rate = "16";
		}else if(M.cmps(age, "45")==1 && M.cmps(age, "51")==-1){rate = "18";
		}else if(M.cmps(age, "50")==1 && M.cmps(age, "56")==-1){rate = "20";
		}else if(M.cmps(age, "55")==1 && M.cmps(age, "61")==-1){rate = "22";
		}else if(M.cmps(age, "60")==1 && M.cmps(age, "66")==-1){rate = "24";
		}else if(M.cmps(age, "65")==1 && M.cmps(age, "71")==-1){rate = "26";
		}else if(M.cmps(age, "70")==1){rate = "28";
		}else { rate = "N";	}
		
		return rate;
	}
	/**
	 * Picks the column from the two-digit month and sex: "F" gives f1-f12 and "M" gives m1-m12, so
	 * month "03" with sex "M" gives "m3". Any other sex or month returns "N", which the caller
	 * skips.
	 */
	private String getFill(String month,String sex){
		String fill = "";
		if(sex.compareTo("F") == 0){
			if(M.cmps(month, "01")==0){ fill = "f1";
			}else if(M.cmps(month, "02")==0){fill = "f2";
			}else if(M.cmps(month, "03")==0){fill = "f3";
			}else if(M.cmps(month, "04")==0){fill = "f4";
			}else if(M.cmps(month, "05")==0){fill = "f5";
			}else if(M.cmps(month, "06")==0){fill = "f6";
			}else if(M.cmps(month, "07")==0){fill = "f7";
			}else if(M.cmps(month, "08")==0){fill = "f8";
			}else if(M.cmps(month, "09")==0){fill = "f9";
			}else if(M.cmps(month, "10")==0){fill = "f10";
			}else if(M.cmps(month, "11")==0){fill = "f11";
			}else if(M.cmps(month, "12")==0){fill = "f12";
			}else { fill = "N";
			}
		}else if (sex.compareTo("M") == 0){
			if(M.cmps(month, "01")==0){ fill = "m1";
			}else if(M.cmps(month, "02")==0){fill = "m2";
			}else if(M.cmps(month, "03")==0){fill = "m3";
			}else if(M.cmps(month, "04")==0){fill = "m4";
			}else if(M.cmps(month, "05")==0){fill = "m5";
			}else if(M.cmps(month, "06")==0){fill = "m6";
			}else if(M.cmps(month, "07")==0){fill = "m7";
			}else if(M.cmps(month, "08")==0){fill = "m8";
			}else if(M.cmps(month, "09")==0){fill = "m9";
			}else if(M.cmps(month, "10")==0){fill = "m10";
			}else if(M.cmps(month, "11")==0){fill = "m11";
			}else if(M.cmps(month, "12")==0){fill = "m12";
			}else { fill = "N";
			}
		}else {
			fill = "N";
		}
		return fill;
	}
	
}
