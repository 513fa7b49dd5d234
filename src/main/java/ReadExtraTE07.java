/*
 * Counts TE07 policies in the monthly daily tables that carry an extra premium entry of one fixed
 * type. It walks months from st's month through ft's month. For each month, every daily row with
 * plan TE07 is matched to its extra premium rows by policy number, and the running counter i
 * numbers each hit.
 */
import manit.M;
import manit.Mrecord;

import utility.support.DateInfo;

public class ReadExtraTE07{
	public static void main(String[] args){
		new ReadExtraTE07();
	}
	
	ReadExtraTE07(){
		readData();
	}
	Mrecord		extra;

	String st = "25570601";
	String ft = "25571229";

	public void readData(){
		try{
			// With st 25570601 this gives 255706, and the outer loop runs while the month is not
			// past 255712, taken from ft.
			String actMonth	= st.substring(0,6);
			String actDate	= st.substring(6);
			extra			= manit.Masic.opens("extrapremium@mstpolicy");
			int i		= 1;
			while(M.cmps(actMonth,ft.substring(0,6)) <= 0){

				Mrecord daily = manit.Masic.opens("daily"+actMonth+"@cunderwrite");
				System.out.println("YYYYMM ++++ "+actMonth);
				boolean d = daily.first();

				while(d){				
					if(daily.get("planCode").compareTo("TE07") == 0){
						boolean b = extra.equalGreat(daily.get("policyNo"));
						while(b){
							// Extra premium rows for one policy sit together, so the scan stops at
							// the first row with another policy number.
							if(daily.get("policyNo").compareTo(extra.get("policyNo")) != 0) break;
							if(extra.get("extraType").trim().compareTo(M.stou("\u00aa\u00c7")) == 0){
								System.out.println("extra : "+extra.get("policyNo")+" : "+extra.get("noOfYear"));
								System.out.println("----------"+i);
								i++;
							}
							b = extra.next();
						}
					}
					d = daily.next();
				}
				actMonth	= DateInfo.nextMonth(actMonth);
			}
		}
		catch(Exception ex) {
			System.out.println("ERROR : " + ex.getMessage());
		}
	}

}
