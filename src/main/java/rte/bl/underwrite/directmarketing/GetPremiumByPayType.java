/*
 * Totals renewal receipts of direct marketing policies by payment type for each year from 2552
 * onward, and prints the totals. Each pass opens that year's orctrl and irctrl receipt files and
 * walks the policy numbers that begin with 9. It groups consecutive receipts of one policy and
 * credits their summed premium to a per-year TempFile row, under the counter picked by the
 * policy's dmmaster paymentType. After each pass every row is printed. The pass for the current
 * year uses the receipt files without a year suffix and then ends the run.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.support.DateInfo;

/**
 * DM Project
 *
 */
class GetPremiumByPayType {

	GetPremiumByPayType() {


		FileOutputStream fall = null;

		try {
			Mrecord dmmast = Masic.opens("dmmaster@cunderwrite");
			Mrecord  ordmast = Masic.opens("ordmast@mstpolicy");
			Mrecord indmast = Masic.opens("indmast@mstpolicy");

			String yymm = "5201";

			int idx = 0;
			int all = 0;

			// One row per year, keyed by year, with NB and RN count and premium pairs for cd, cash
			// and db; counts are 5 characters wide and premium totals 9.
			TempFile tmp = new TempFile(new String[]{ 
												"year"			
												,"cdNB","cdRN"
												,"cdNBPrem","cdRNPrem"
												,"cashNB","cashRN"
												,"cashNBPrem","cashRNPrem"
												,"dbNB"	,"dbRN", "dbNBPrem","dbRNPrem"
												}
												,new int[] {
			
													4             //year
													,5,5,9,9      //cd
													,5,5,9,9      //cash
													,5,5,9,9      //Dbt
												});
			tmp.setNoOfKey(1);
			tmp.setKey(0, new String[]{"year"});

			Mrecord orctrl;
			Mrecord irctrl;
			String year = "";
			year = "2552";
			// The loop ends only through the return after the blank-year pass or through an
			// exception.
			while (true){
				orctrl = Masic.opens("orctrl"+year+"@receipt" );
				irctrl = Masic.opens("irctrl"+year+"@receipt" );

				orctrl.start(1);
				irctrl.start(1);

			String policyNo = "00000000";	
			String premium = "000000000";
		
			// The or scan starts at policy 90000000 and the ir scan at 92000000; both stop at the
			// first policy number that does not begin with 9.
			boolean st = orctrl.equalGreat("90000000");
			while (st){
				if (orctrl.get("policyNo").charAt(0) != '9' ) break;
				// A receipt counts only if its policy is in dmmaster, its currentStatus starts
				// with P and its payDate differs from its effectiveDate. Other receipts neither
				// add premium nor trigger a policy change.
				if (dmmast.equal(orctrl.get("policyNo")) 
					&& orctrl.get("currentStatus").charAt(0) == 'P'
					&& orctrl.get("payDate").compareTo(orctrl.get("effectiveDate")) != 0 ){
	
					if ( M.itis( policyNo,'0' ) ){			
						policyNo = orctrl.get("policyNo");	
					}
					// When the policy number changes, the premium accumulated so far is added to
					// the counter chosen by that policy's paymentType: 1 credits cd, 2 credits cash and 3
					// credits db. Only the RN fields are incremented here; the NB fields stay
					// zero.
					if ( policyNo.compareTo( orctrl.get("policyNo") ) != 0 ) {
						// dmmast is moved back to the previous policy because the premium being
						// credited belongs to it, not to the receipt now under the cursor.
						dmmast.equal(policyNo);
						// An existing year row has the chosen count incremented and the premium
						// added; a paymentType other than 1, 2 or 3 changes no counter, but the
						// row is still updated.
						if ( tmp.equal(year) ){
							if (dmmast.get("paymentType").charAt(0) == '1'){
							 tmp.set("cdRN",M.inc(tmp.get("cdRN")));
							 tmp.set("cdRNPrem",M.addnum(tmp.get("cdRNPrem"),premium));
						}else if (dmmast.get("paymentType").charAt(0) == '2'){
							 	tmp.set("cashRN",M.inc(tmp.get("cashRN")));
							 tmp.set("cashRNPrem",M.addnum(tmp.get("cashRNPrem"),premium));
						}else if (dmmast.get("paymentType").charAt(0) == '3'){
								tmp.set("dbRN",M.inc(tmp.get("dbRN")));
							 tmp.set("dbRNPrem",M.addnum(tmp.get("dbRNPrem"),premium));
						}	
						tmp.update();
					}else{
						// The first credit of a year creates its row with the chosen RN count at
						// 00001, its premium at the accumulated total and the other counters
						// zero-filled.
						tmp.newRecord();
						tmp.set("year",year);
							if (dmmast.get("paymentType").charAt(0) == '1'){
							 tmp.set("cdRN","00001");
							 tmp.set("cdRNPrem",premium);
							 tmp.set("cdNB","00000");
							 tmp.set("cdNBPrem","000000000");
							tmp.set("cashNB","00000");
							 tmp.set("cashNBPrem","000000000");
							tmp.set("cashRN","00000");
							 tmp.set("cashRNPrem","000000000");
							tmp.set("dbNB","00000");
							 tmp.set("dbNBPrem","000000000");
							tmp.set("dbRN","00000");
							 tmp.set("dbRNPrem","000000000");
						}else if (dmmast.get("paymentType").charAt(0) == '2'){
								tmp.set("cashRN","00001");
							 tmp.set("cashRNPrem",premium);
							 tmp.set("cdNB","00000");
							 tmp.set("cdNBPrem","000000000");
							tmp.set("cdRN","00000");
							 tmp.set("cdRNPrem","000000000");
							tmp.set("dbNB","00000");
							 tmp.set("dbNBPrem","000000000");
							tmp.set("dbRN","00000");
							 tmp.set("dbRNPrem","000000000");
						}else if (dmmast.get("paymentType").charAt(0) == '3'){
								tmp.set("dbRN","00001");
							 tmp.set("dbRNPrem",premium);
							 tmp.set("cdNB","00000");
							 tmp.set("cdNBPrem","000000000");
							tmp.set("cdRN","00000");
							 tmp.set("cdRNPrem","000000000");
							tmp.set("cashNB","00000");
							 tmp.set("cashNBPrem","000000000");
							tmp.set("cashRN","00000");
							 tmp.set("cashRNPrem","000000000");
							tmp.set("dbNB","00000");
							 tmp.set("dbNBPrem","000000000");
						}		

						tmp.add();	
	
					}
					System.out.println(year+"-----"+orctrl.get("policyNo")+"  premium:===="+premium);
			
					// After crediting, the total restarts and policyNo moves to the current
					// receipt, whose own premium is added just below. Example: receipts of 100 and
					// 200 for policy A and then 50 for policy B credit 300 to A when B's receipt
					// arrives, and B starts at 50.
					premium = "00000000";	
					policyNo = orctrl.get("policyNo");	
				}	
				premium = M.addnum(orctrl.get("premium"),premium);

			}

		st = orctrl.next();

	}
	Thread.sleep(1000);
	policyNo = "00000000";	
	premium = "000000000";



	st = irctrl.equalGreat("92000000");
	while (st){
		if (irctrl.get("policyNo").charAt(0) != '9' ) break;
		if (dmmast.equal(irctrl.get("policyNo")) 
			&& irctrl.get("currentStatus").charAt(0) == 'P'
			&& irctrl.get("payDate").compareTo(irctrl.get("effectiveDate")) != 0 ){

			if ( M.itis( policyNo,'0' ) ){			
				policyNo = irctrl.get("policyNo");	
			}
			// Same policy-change crediting as in the or scan, adding to the same year row.
			if ( policyNo.compareTo( irctrl.get("policyNo") ) != 0 ) {
						dmmast.equal(policyNo);
						if ( tmp.equal(year) ){
						if (dmmast.get("paymentType").charAt(0) == '1'){
						 tmp.set("cdRN",M.inc(tmp.get("cdRN")));
						 tmp.set("cdRNPrem",M.addnum(tmp.get("cdRNPrem"),premium));
						}else if (dmmast.get("paymentType").charAt(0) == '2'){
						 	tmp.set("cashRN",M.inc(tmp.get("cashRN")));
						 tmp.set("cashRNPrem",M.addnum(tmp.get("cashRNPrem"),premium));
						}else if (dmmast.get("paymentType").charAt(0) == '3'){
							tmp.set("dbRN",M.inc(tmp.get("dbRN")));
						 tmp.set("dbRNPrem",M.addnum(tmp.get("dbRNPrem"),premium));
						}	
						tmp.update();
					}else{
						tmp.newRecord();
						tmp.set("year",year);
						if (dmmast.get("paymentType").charAt(0) == '1'){
						 tmp.set("cdRN","00001");
						 tmp.set("cdRNPrem",premium);
						 tmp.set("cdNB","00000");
						 tmp.set("cdNBPrem","000000000");
						tmp.set("cashNB","00000");
						 tmp.set("cashNBPrem","000000000");
						tmp.set("cashRN","00000");
						 tmp.set("cashRNPrem","000000000");
						tmp.set("dbNB","00000");
						 tmp.set("dbNBPrem","000000000");
						tmp.set("dbRN","00000");
						 tmp.set("dbRNPrem","000000000");
						}else if (dmmast.get("paymentType").charAt(0) == '2'){
						 	tmp.set("cashRN","00001");
						 tmp.set("cashRNPrem",premium);
						 tmp.set("cdNB","00000");
						 tmp.set("cdNBPrem","000000000");
						tmp.set("cdRN","00000");
						 tmp.set("cdRNPrem","000000000");
						tmp.set("dbNB","00000");
						 tmp.set("dbNBPrem","000000000");
						tmp.set("dbRN","00000");
						 tmp.set("dbRNPrem","000000000");
						}else if (dmmast.get("paymentType").charAt(0) == '3'){
						 	tmp.set("dbRN","00001");
						 tmp.set("dbRNPrem",premium);
						 tmp.set("cdNB","00000");
						 tmp.set("cdNBPrem","000000000");
						tmp.set("cdRN","00000");
						 tmp.set("cdRNPrem","000000000");
						tmp.set("cashNB","00000");
						 tmp.set("cashNBPrem","000000000");
						tmp.set("cashRN","00000");
						 tmp.set("cashRNPrem","000000000");
						}	
		
						tmp.add();	
	
					}





				System.out.println(year+"-----"+irctrl.get("policyNo")+"  premium:===="+premium);
	
				policyNo = irctrl.get("policyNo");	
				premium = "000000000";	
			}

			// Here the running total is also kept at 9 characters with M.setlen, the width of the
			// premium fields.
			premium = M.setlen(M.addnum(irctrl.get("premium"),premium),9);
		}	

		st = irctrl.next();

		}

				Thread.sleep(1000);
				// Only the blank-year pass reaches this branch; it prints the rows as at the end
				// of the pass below and then returns.
				if (year.trim().length() == 0){
						boolean yf = tmp.first();
						while (yf){
							System.out.println(tmp.get("year"));
							System.out.println("Credit: NB\t      RNCash:   NB            RNDirectDB:   NB        RN");
							System.out.println("       "+tmp.get("cdNB")
							+"    "+tmp.get("cdRN")
							+tmp.get("cashNB")
							+"    "+tmp.get("cashRN")
							+"      "+tmp.get("dbNB")
							+"    "+tmp.get("dbRN")
							);
							System.out.println("       "+tmp.get("cdNBPrem")
							+"    "+tmp.get("cdRNPrem")
							+"  "+tmp.get("cashNBPrem")
							+"    "+tmp.get("cashRNPrem")
							+"   "+tmp.get("dbNBPrem")
							+"    "+tmp.get("dbRNPrem")
							);
							yf = tmp.next();	
					}

					return;
				}
			
				year = M.inc(year);
				// When the incremented year equals the first four characters of today's date, year
				// becomes blank. The next pass then opens orctrl@receipt and irctrl@receipt and
				// files its totals under a blank year. Example: with today in 2554, passes run for
				// 2552 and 2553 and then the blank pass.
				if (M.cmps(year,DateInfo.sysDate().substring(0,4)) == 0 ) year = ""; 
				// Rows for every year done so far are printed after each pass, so earlier years
				// repeat in later printouts.
				boolean yf = tmp.first();
					while (yf){
						System.out.println(tmp.get("year"));
						System.out.println("Credit: NB\t      RNCash:   NB            RNDirectDB:   NB        RN");
						System.out.println("       "+tmp.get("cdNB")
						+"    "+tmp.get("cdRN")
						+tmp.get("cashNB")
						+"    "+tmp.get("cashRN")
						+"      "+tmp.get("dbNB")
						+"    "+tmp.get("dbRN")
						);
						System.out.println("       "+tmp.get("cdNBPrem")
						+"    "+tmp.get("cdRNPrem")
						+"  "+tmp.get("cashNBPrem")
						+"    "+tmp.get("cashRNPrem")
						+"   "+tmp.get("dbNBPrem")
						+"    "+tmp.get("dbRNPrem")
						);
						yf = tmp.next();	
				}
		}

		 
		
		} catch (Exception e) {
		System.out.println("--------ERROR" + e.getMessage());
		}

	}

	

	public static void main(String[] args) {
		new GetPremiumByPayType();
	}
}
