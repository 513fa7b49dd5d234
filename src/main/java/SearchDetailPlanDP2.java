/*
 * Builds a premium, age and area breakdown, split by male and female, for DP2 policies in dmmaster
 * and writes it to DetailDP2.csv. Creating the object runs startProcess, which walks dmmaster,
 * follows each row through ordmast, name, person and address, and hands premium, age and tumbon to
 * the three check methods. Those methods only increment the shared counter arrays, which
 * startProcess allocates first. The counters are then written as label:male:female lines in three
 * blocks separated by blank lines.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.address.AddressFnc;

/** 
 *     gen ข้อมูลจาก dmmaster เพื่อแยกดู เบี้ย,อายุ,area ของ plan DP2 ลงไฟล์ DetailDP2.csv
 * */
public class SearchDetailPlanDP2{
	
	SearchDetailPlanDP2(){
		startProcess();
	}
	
	/**
	 * Counters come in male/female pairs. Each check method picks the array by sex and the index
	 * by bucket, and startProcess writes element i of each pair beside label i.
	 */
	int[] premiumM,premiumF;   //	0		10000 - 19999
								//   1		20000 - 29999
								//   2		30000 - 39999
								//   3		40000 - 49999
								//   4		50000 - 59999
								//   5		60000 - 69999
								//   6		70000 - 79999
								//   7		80000 - 89999
								//   8		90000 - 99999
								//   9		100000 - 149999
								//   10		150000 - 199999
								//   11		200000 - 249999
								//   12		250000 - 299999
 								//   13		300000 ขึ้นไป
	int ageM[],ageF[]; 			//  0		0 - 10
								//	1		11 - 20
								//	2		21 - 30
								//	3		31 - 40
								//	4		41 - 50
								//	5		51 - 60
								//	6		61 - 70
								//	7		> 70
	int areaM[],areaF[]; 		//	0		AddressFnc.itisBangkok หรือ itisBoundaryForParcel
								//	1		อื่น ๆ
		
	
	public void startProcess(){
		try{
			// Labels are written by index next to premiumM/premiumF and ageM/ageF, so each label
			// array must keep the same order and length as its counters.
			String[] premiumGroup = new String[]{"10,000 - 19,999","20,000 - 29,999","30,000 - 39,999","40,000 - 49,999",
					"50,000 - 59,999","60,000 - 69,999","70,000 - 79,999","80,000 - 89,999","90,000 - 99,999","100,000 - 149,999",
					"150,000 - 199,999","200,000 - 249,999","250,000 - 299,999",">= 300,000"};
			String[] ageGroup = new String[]{"0 - 10","11 - 20","21 - 30","31 - 40","41 - 50","51 - 60","61 - 70","> 70"};
			
			// The counters are reset at the start of each call, so a second call would not add to
			// earlier totals.
			premiumM = new int[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0};
			premiumF = new int[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0};	
			ageM = new int[]{0,0,0,0,0,0,0,0};
			ageF = new int[]{0,0,0,0,0,0,0,0};
			areaM = new int[]{0,0};
			areaF = new int[]{0,0};
			
			Mrecord dmmaster = Masic.opens("dmmaster@cunderwrite");
			Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
			Mrecord name = Masic.opens("name@mstperson");
			Mrecord person = Masic.opens("person@mstperson");
			Mrecord address = Masic.opens("address@mstperson");
			
			FileOutputStream fout = new FileOutputStream("DetailDP2.csv");
			
			for(boolean res=dmmaster.first();res;res=dmmaster.next()){
				// Each lookup positions a record that the next one reads from: ordmast gives
				// nameID and contactAddressID, and name gives personID. The order of the || chain
				// therefore matters. A failed lookup, a policyNo not starting with "90" or a plan
				// other than DP2 skips the row uncounted.
				if(!dmmaster.get("policyNo").startsWith("90") || !ordmast.equal(dmmaster.get("policyNo")) || !ordmast.get("planCode").trim().equals("DP2") || !name.equal(ordmast.get("nameID"))
						|| !person.equal(name.get("personID")) || !address.equal(ordmast.get("contactAddressID"))) continue;
				
				System.out.println("planCode : "+ordmast.get("planCode")+" policyNo : "+ordmast.get("policyNo"));
				System.out.println("premium : "+ordmast.get("lifePremium")+" sex : "+person.get("sex")+" age : "+ordmast.get("insuredAge"));
				checkPremium(M.ctoi(ordmast.get("lifePremium")),person.get("sex"));
				checkAge(ordmast.get("insuredAge"),person.get("sex"));
				checkArea(address.get("tumbon"),person.get("sex"));
			}
			
			// Each line is label:male:female. For example, a premium of 45000 on a male policy
			// adds to the middle number of the "40,000 - 49,999" line.
			for(int i=0;i<premiumGroup.length;i++) fout.write(M.utos(premiumGroup[i]+":"+premiumM[i]+":"+premiumF[i]+"\n"));
			fout.write(M.utos("\n\n"));
			for(int i=0;i<ageGroup.length;i++) fout.write(M.utos(ageGroup[i]+":"+ageM[i]+":"+ageF[i]+"\n"));
			fout.write(M.utos("\n\n"));
			fout.write(M.utos(M.stou("\u00a1\u00c3\u00d8\u00a7\u00e0\u00b7\u00be\u00cf\u00e1\u00c5\u00d0\u00bb\u00c3\u00d4\u00c1\u00b3\u00b1\u00c5")+":"+areaM[0]+":"+areaF[0]+"\n"));
			fout.write(M.utos(M.stou("\u00b5\u00e8\u00d2\u00a7\u00a8\u00d1\u00a7\u00cb\u00c7\u00d1\u00b4")+":"+areaM[1]+":"+areaF[1]+"\n"));
			
			
		}catch(Exception e){System.out.println("Error : "+e.getMessage());}
	}
	
	/**
	 * A tumbon that either AddressFnc check accepts goes to index 0, and everything else goes to
	 * index 1.
	 */
	public void checkArea(String tumbon,String sex){
		if(AddressFnc.itisBangkok(tumbon) || AddressFnc.itisBoundaryForParcel(tumbon)){
			// Only a sex starting with 'M' counts as male, and any other first character goes to
			// the female counters. An empty sex string makes charAt throw, which ends the whole
			// run in startProcess's catch.
			if(sex.charAt(0) == 'M') areaM[0]++;
			else areaF[0]++;
		}else{
			if(sex.charAt(0) == 'M') areaM[1]++;
			else areaF[1]++;
		}
	}
	
	public void checkAge(String age,String sex) throws Exception{
		// Branches are tried from the lowest threshold up, and the first M.cmps result at or below
		// zero picks the bucket. Each bound only has to be the upper end of its group.
		if(M.cmps(age,"10") <= 0){
			if(sex.charAt(0) == 'M') ageM[0]++;
			else ageF[0]++;
		}else if(M.cmps(age,"20") <= 0){
			if(sex.charAt(0) == 'M') ageM[1]++;
			else ageF[1]++;
		}else if(M.cmps(age,"30") <= 0){
			if(sex.charAt(0) == 'M') ageM[2]++;
			else ageF[2]++;
		}else if(M.cmps(age,"40") <= 0){
			if(sex.charAt(0) == 'M') ageM[3]++;
			else ageF[3]++;
		}else if(M.cmps(age,"50") <= 0){
			if(sex.charAt(0) == 'M') ageM[4]++;
			else ageF[4]++;
		}else if(M.cmps(age,"60") <= 0){
			if(sex.charAt(0) == 'M') ageM[5]++;
			else ageF[5]++;
		}else if(M.cmps(age,"70") <= 0){
			if(sex.charAt(0) == 'M') ageM[6]++;
			else ageF[6]++;
		}else if(M.cmps(age,"70") > 0){
			if(sex.charAt(0) == 'M') ageM[7]++;
			else ageF[7]++;
		}
	}
	
	public void checkPremium(int premium,String sex) throws Exception{
		// Each range is half-open, [lower, upper). A premium of 45000 fails the first three tests
		// and lands in index 3. A premium under 10000 matches no branch and is not counted
		// anywhere.
		if(premium >= 10000 && premium < 20000){
			if(sex.charAt(0) == 'M') premiumM[0]++;
			else premiumF[0]++;
		}else if(premium >= 20000 && premium < 30000){
			if(sex.charAt(0) == 'M') premiumM[1]++;
			else premiumF[1]++;
		}else if(premium >= 30000 && premium < 40000){
			if(sex.charAt(0) == 'M') premiumM[2]++;
			else premiumF[2]++;
		}else if(premium >= 40000 && premium < 50000){
			if(sex.charAt(0) == 'M') premiumM[3]++;
			else premiumF[3]++;
		}else if(premium >= 50000 && premium < 60000){
			if(sex.charAt(0) == 'M') premiumM[4]++;
			else premiumF[4]++;
		}else if(premium >= 60000 && premium < 70000){
			if(sex.charAt(0) == 'M') premiumM[5]++;
			else premiumF[5]++;
		}else if(premium >= 70000 && premium < 80000){
			if(sex.charAt(0) == 'M') premiumM[6]++;
			else premiumF[6]++;
		}else if(premium >= 80000 && premium < 90000){
			if(sex.charAt(0) == 'M') premiumM[7]++;
			else premiumF[7]++;
		}else if(premium >= 90000 && premium < 100000){
			if(sex.charAt(0) == 'M') premiumM[8]++;
			else premiumF[8]++;
		}else if(premium >= 100000 && premium < 150000){
			if(sex.charAt(0) == 'M') premiumM[9]++;
			else premiumF[9]++;
		}else if(premium >= 150000 && premium < 200000){
			if(sex.charAt(0) == 'M') premiumM[10]++;
			else premiumF[10]++;
		}else if(premium >= 200000 && premium < 250000){
			if(sex.charAt(0) == 'M') premiumM[11]++;
			else premiumF[11]++;
		}else if(premium >= 250000 && premium < 300000){
			if(sex.charAt(0) == 'M') premiumM[12]++;
			else premiumF[12]++;
		}else if(premium >= 300000){
			if(sex.charAt(0) == 'M') premiumM[13]++;
			else premiumF[13]++;
		}
	}

			
	public static void main(String[] args){
		new SearchDetailPlanDP2();
	}

}
