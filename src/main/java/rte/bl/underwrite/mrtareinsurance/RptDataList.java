/*
 * Turns the first String[] row of a vector into one reinsurance report line: the constructor
 * copies chosen columns into fields, then runs setPrev, setPres, setBasicPrem and setExtraPrem in
 * that order, and getArray returns the fields as a 26-slot array. Each step fills more fields from
 * the row and from fields set earlier. setPres reads lifePrevRe and accPrevRe when the vector
 * holds more than one element, and setExtraPrem reads lifeBasicPrem, so the call order matters.
 * roundUp is a static helper on numeric strings that no method here calls.
 */
package rte.bl.underwrite.mrtareinsurance;

import java.math.BigDecimal;
import java.util.Vector;

import manit.M;

import utility.underwrite.MrtaReinsFunction;

public class RptDataList {

	static final long serialVersionUID = 25550720001L;
	
	/**
	 * The whole input vector is kept because setPres and setExtraPrem re-read element 0, and
	 * setPres uses the vector's size to pick between its two branches.
	 */
	private Vector vData;
	private String policy;
	private String cert;
	private String period;  
	private String sex; 
	private String age; 
	private String birthDate;
	private String commDate;
	private String oLifeSum;
	private String oAccSum;
	private String lifeNAR;
	private String accNAR; 
	private String lifePrevRe; 
	private String lifePresRe; 
	private String accPrevRe; 
	private String accPresRe;
	private String lifeNarPrevReins;
	private String lifeNarPresReins; 
	private String accNarPrevReins; 
	private String accNarPresReins; 
	private String lifeBasicPrem;
	private String extraLifePrem;
	private String accBasicPrem;
	private String extraAccPrem; 
	private String tpdBasicPrem; 
	private String extraTPDPrem;
	private String emRate;
	private String tpdRate;
	

	public RptDataList(Vector vData) {
		
		try {
			this.vData = vData;
			// Column positions are fixed and index 21 is read, so the row must hold at least 22
			// entries. A shorter array, an empty vector or an element that is not a String[]
			// throws inside the try; the exception is only printed, and every field not yet
			// assigned stays null.
			String sData[] = (String[])vData.elementAt(0);
			this.policy = sData[0];
			this.cert = sData[1];
			this.period = sData[13];
			this.sex = sData[10];
			this.age = sData[11];
			this.birthDate = sData[9];
			this.commDate = sData[2];
			this.oLifeSum = sData[4];
			this.oAccSum = sData[5];
			this.lifeNAR = sData[21];
			this.accNAR = sData[5];
			this.emRate = sData[6];
			this.tpdRate = sData[7];
		
			// An exception from any of these steps jumps straight to the catch, so the later steps
			// do not run and their fields stay null.
			setPrev();
			System.out.println("setPrev Complete");
			setPres(); 
			System.out.println("setPres Complete");
			setBasicPrem();	
			System.out.println("setBasic Complete");
			setExtraPrem();
			System.out.println("setExtra Complete");
			
		}
		catch( Exception e ) {
			System.out.println("error :" + e.getMessage());
		}
	}

	/**
	 * The output order differs from the input row's order, and age is not part of it. Fields that
	 * were never assigned come out as null.
	 */
	public String[] getArray(){

		String[] sData = new String[26];

		sData[0] = policy;
		sData[1] = cert;
		sData[2] = period;
		sData[3] = sex;
		sData[4] = birthDate;
		sData[5] = commDate;
		sData[6] = oLifeSum;
		sData[7] = oAccSum;
		sData[8] = lifeNAR;
		sData[9] = accNAR;
		sData[10] = lifePrevRe;
		sData[11] = lifePresRe;
		sData[12] = accPrevRe;
		sData[13] = accPresRe;
		sData[14] = lifeNarPrevReins;
		sData[15] = lifeNarPresReins;
		sData[16] = accNarPrevReins;
		sData[17] = accNarPresReins;
		sData[18] = lifeBasicPrem;
		sData[19] = extraLifePrem;
		sData[20] = accBasicPrem;
		sData[21] = extraAccPrem;
		sData[22] = tpdBasicPrem;
		sData[23] = extraTPDPrem;
		sData[24] = emRate;
		sData[25] = tpdRate;
		return sData;
	}
	
	/**
	 * Sets the present retention and the reinsured amount, first for accident and then for life.
	 * The branch depends on whether vData holds exactly one element, and the results are only
	 * printed, not returned.
	 */
	public void setPres() throws Exception {	
		String sData[] = (String[])vData.elementAt(0);
		String NAR;
		String sub;
		
		// Single element: the amount is oAccSum. When M.cmps ranks it above "3000000", accPresRe
		// is fixed at "3000000" and accNarPresReins is the M.subnum result passed through
		// M.multiply with "1" and scale 0. Otherwise accPresRe takes the whole amount and
		// accNarPresReins is "0".
		if(vData.size() == 1){
			
			NAR = this.oAccSum;
			if(M.cmps(NAR, "3000000") > 0){
				String amount = NAR;
				sub = M.subnum(amount, "3000000");
				this.accPresRe = "3000000";
				this.accNarPresReins = M.multiply(sub, "1", 0);
			}else{
				accPresRe = NAR;
				accNarPresReins = "0";
			}
				
		}else{
			// Several elements: accPresRe starts as M.subnum of "3000000" and accPrevRe, becomes
			// "0" when M.cmps ranks it below "0", then becomes amt when ranked above amt.
			// accNarPresReins is M.subnum of amt and that final accPresRe. accPrevRe must already
			// be set, or the call receives null.
			String amt = this.oAccSum;
			sub = M.subnum("3000000",this.accPrevRe);
			if(M.cmps(sub, "0") < 0){
				accPresRe = "0";
			}
			else {
				accPresRe = sub;
			}
				
			if(M.cmps(accPresRe, amt) > 0){
				accPresRe = amt;
			}
				
			accNarPresReins = M.subnum(amt, accPresRe);
			
		}
	
		if(vData.size() == 1){
			// The life side repeats the accident logic, using findNAR on columns 0, 15, 10, 13 and
			// 4 in place of oAccSum, and lifePrevRe in the several-element case.
			NAR = findNAR(sData[0],sData[15],sData[10],sData[13],sData[4]);
			if(M.cmps(NAR, "3000000") > 0){
				
				sub = M.subnum(NAR, "3000000");
				this.lifePresRe = "3000000";
				this.lifeNarPresReins = M.multiply(sub, "1", 0);
			}else{
				lifePresRe = NAR;
				lifeNarPresReins = "0";
			}
				
		}else{
			String amt = findNAR(sData[0],sData[15],sData[10],sData[13],sData[4]);
			sub = M.subnum("3000000",this.lifePrevRe);
			
			if(M.cmps(sub, "0") < 0)
				lifePresRe = "0";
			else 
				lifePresRe = sub;
			
			if(M.cmps(lifePresRe, amt) > 0)
				lifePresRe = amt;
			
			this.lifeNarPresReins = M.subnum(amt, lifePresRe);
		}
		
		/** display value **/
		System.out.println("Retention Present  (Life)="+lifePresRe);
		System.out.println("NAR Re. Present  (Life)="+lifeNarPresReins);
		System.out.println("Retention Present  (Acc)="+accPresRe);
		System.out.println("NAR Re. Present  (Acc)="+accNarPresReins);
	}
	
	public void setPrev() throws Exception {

		throw new Error("Unresolved compilation problems: \n"
				+ "	The method getRatio(String, String, String, String, String, String, String) in the type MrtaReinsFunction is not applicable for the arguments (String, String, String, String, String)\n"
				+ "	The method getRatio_PsRetLife(String, String, String, String, String, String, String) in the type MrtaReinsFunction is not applicable for the arguments (String, String, String, String, String)\n");
	}
	
	public void setBasicPrem() throws Exception {
		
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method PremiumTPD(String, String, String) in the type MrtaReinsFunction is not applicable for the arguments (String, String)\n");
	}
	
	/**
	 * Needs lifeBasicPrem from setBasicPrem and emRate from the constructor. extraTPDPrem is
	 * M.multiply of "0.105" and extraLifePrem at scale 2, and extraAccPrem is always "0.00".
	 */
	public void setExtraPrem() throws Exception {
		String sData[] = (String[])vData.elementAt(0);
		
		System.out.println("po="+sData[0]+"cert="+sData[1]+"rate="+this.emRate);
		this.extraLifePrem = MrtaReinsFunction.extraPremiumLife(lifeBasicPrem,this.emRate);
		this.extraLifePrem = M.multiply(extraLifePrem,"1" ,2);
		this.extraTPDPrem = M.multiply("0.105",extraLifePrem ,2);
		this.extraAccPrem = "0.00";
		
		/** display value **/
		System.out.println("Extra Premium Basic (Life)="+extraLifePrem);
		System.out.println("Extra Premium Basic (TPD)="+extraTPDPrem);
		System.out.println("Extra Premium Basic (Acc)="+extraAccPrem);

	}
	
	
	public static String findNAR(String t, String r, String s, String n, String a) throws Exception {
		
		throw new Error("Unresolved compilation problem: \n"
				+ "	The method findNAR(String, String, String, String, String, String, String) in the type MrtaFindRate is not applicable for the arguments (String, String, String, String, String)\n");
	} 
	
	/**
	 * Works on unsigned text: when M.cmps ranks num below "0", the first character is cut off, and
	 * "-" is put back on every return value. The path taken depends on M.nfdigit(num) and on the
	 * sign of count.
	 */
	public static String roundUp(String num, int count){
		String preMinus = "";
		
		if(M.cmps(num,"0") < 0)		{
			preMinus = "-";
			num = num.substring(1);
		}
		
		int digit = M.nfdigit(num);
		if (digit == 0){
			// With digit 0 and a count of zero or more, the text comes back unchanged. A negative
			// count is made positive and sets how many trailing characters are examined.
			if(count >= 0)
				return preMinus+num;
			else{
				count = count * -1;
				
				// When num is shorter than count, 10^count goes to M.itoc; for example, count -3
				// gives 1000. For a count of 10 or more, the int cast of Math.pow saturates at
				// Integer.MAX_VALUE.
				if(num.length() < count){ //set amount
					int d = (int)Math.pow(10, count);
					return preMinus+M.itoc(d);
				}
				else if(num.length() == count)
					return preMinus+(M.itis(num, '0') ? num : M.itoc((int)Math.pow(10, count)));
				else{
					// p is the last count characters: for num "12345" and count -2, start is 3 and
					// p is "45". Unless M.itis accepts p with '0', the head "123" goes to M.addnum
					// with "1", and M.clears('0', 2) is appended.
					int start = num.length() - count;
					String p = num.substring(start,start+count);
					if(M.itis(p, '0'))
						return preMinus+num;
					else{
						String number = M.addnum(num.substring(0,start),"1")+M.clears('0',count);
						return preMinus+number;
					}
				}
			}
		}else{
			String nonDot = M.undot(num);
			System.out.println("nonDOt.length="+nonDot.length()+"digit="+digit+"count="+count);
			// start is how many characters of nonDot lie before the cut. For example, with nonDot
			// 6 characters long, digit 2 and count 1, start is 5, so only the last character is
			// examined.
			int start = nonDot.length() - digit + count;
			
			System.out.println("nonDot="+nonDot+"start="+start);
			
			 if(count <= 0){
				if(start < 0){
					// A negative start returns 10 to the power -count as a BigDecimal built from a
					// double; exact powers print as plain integers, such as "100" for count -2 and
					// "1" for count 0.
					double dNum = Math.pow(10,count*-1);
					BigDecimal n = new BigDecimal(dNum);
					return preMinus+n.toString();
				}else if(M.itis(nonDot.substring(start),'0'))
					return preMinus+num;
				else {
					System.out.println("nonDot="+nonDot+"start="+start+"digit="+digit);
					System.out.println("nonDot.substring(0,start)="+nonDot.substring(0,start)+"+"+M.clears('0',(nonDot.length()-start)));
					
					return preMinus+M.endot(M.addnum(nonDot.substring(0,start),"1")+M.clears('0',(nonDot.length()-start)),digit);
				}
			}else {
				
				// For a positive count, a start at or past the end of nonDot leaves nothing beyond
				// the cut, so num is returned as it is.
				if(start >= nonDot.length()){
					return preMinus+num;
				}else{
					System.out.println("nonDot.sunbstring(start)"+nonDot.substring(start));
					if(M.itis(nonDot.substring(start),'0'))
						return preMinus+num;
					else {
						return preMinus+M.endot(M.addnum(nonDot.substring(0,start),"1")+M.clears('0',nonDot.length()-start),digit);
					}
				}
			}
		}
	}
	
}
