/*
 * Folds extra premium into premium on unpaid dsubmit rows under key 2, from key 25520411 to the
 * end of the file. A candidate has payStatus N, extraPrem other than 0 and originalStatus other
 * than B. Rows with premium 0 and originalStatus not X get the extra moved into premium, statuses
 * P and X and a blank benefitType (log prefix "01"). Rows whose premium is below the extra get
 * premium raised to the sum (prefix "02"). All other candidates are printed as Manual.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class UpdateExtra {
	

	public static void main(String[] args) throws Exception {
		Mrecord dsubmit = Masic.opens("dsubmit@cbranch");
		dsubmit.start(2);
		
		int s = 0;
		int s1 = 0;
		int s2 = 0;
		int s3 = 0;
		
		FileOutputStream fon = new FileOutputStream("extradsubmit.txt");
		
		boolean bs = dsubmit.great("25520411");
		while(bs){
			if(dsubmit.get("payStatus").compareTo("N")==0){
				if(M.cmps(dsubmit.get("extraPrem"),"0") != 0){
					if(dsubmit.get("originalStatus").compareTo("B")!=0){
						// Built before any change, so the log keeps each row's original values.
						String in = dsubmit.get("tempPolicyNo")+":"+
							dsubmit.get("submitNo")+":"+
							dsubmit.get("premium")+":"+
							dsubmit.get("extraPrem")+":"+
							dsubmit.get("currentStatus")+":"+
							dsubmit.get("originalStatus");
						
						// set only ExtraPrem (premium=0)
						if(M.cmps(dsubmit.get("premium"),"0")==0){
							// Case 1 writes originalStatus X, so a row it has already converted is
							// not converted twice.
							if(dsubmit.get("originalStatus").compareTo("X")!=0){
								dsubmit.set("premium",dsubmit.get("extraPrem"));
								dsubmit.set("extraPrem","0");
								dsubmit.set("currentStatus","P");
								dsubmit.set("originalStatus","X");
								dsubmit.set("benefitType","");
								System.out.println("ExtraOnly"+dsubmit.get("submitNo")+":"+dsubmit.get("tempPolicyNo"));
								s1++;
								fon.write(("01"+in).getBytes());
								fon.write(0x0D);
								fon.write(0x0A);
								dsubmit.update();
							}
						// set premium + extra (premium < extra)
						}else if(M.cmps(dsubmit.get("premium"),dsubmit.get("extraPrem")) < 0){
							// e.g. premium 100 and extraPrem 500 give 600; extraPrem is left at
							// 500.
							String aa = M.addnum(dsubmit.get("premium"),dsubmit.get("extraPrem"));
							System.out.println("Some Add :"+dsubmit.get("submitNo")+":"+dsubmit.get("tempPolicyNo")+
								":"+dsubmit.get("premium")+":"+dsubmit.get("extraPrem")+":"+aa);
							s3++;
							fon.write(("02"+in+":"+aa).getBytes());
							fon.write(0x0D);
							fon.write(0x0A);
							dsubmit.set("premium",aa);
							dsubmit.update();
						}else{
							System.out.println("Manual "+dsubmit.get("tempPolicyNo"));
						}
						
						// s counts every candidate, including Manual rows and rows skipped for
						// status X.
						s++;
					}
				}
			}
			bs = dsubmit.next();
		}
		System.out.println("Count = "+s+" "+s1+" "+s2+" "+s3);
	}
}
