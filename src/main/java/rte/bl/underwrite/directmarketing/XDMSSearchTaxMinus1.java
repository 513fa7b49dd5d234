/*
 * Builds a summary of direct-marketing applications for one effective month, branch and plan code,
 * and returns three count-and-total tables in a Vector. execute copies the three string parameters
 * into fields. getValue then zeroes the tables and reads three consecutive monthly application
 * lists. It keeps a record only if its effective month, plan code and master-record branch match,
 * and it is neither status C nor approval R. For each kept record, the premiums are multiplied by
 * a first-pay factor and tallied by calMode, calSex and calAge into imode, isex and iage, which
 * all methods share as instance fields.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class XDMSSearchTaxMinus1 implements TaskUsr {

	/**
	 * Result payload: execute appends imode, isex and iage in that order, so callers read the
	 * mode, sex and age tables at index 0, 1 and 2.
	 */
	Vector info = new Vector(); 
	/**
	 * Year, branch and planCode are filled from elements 0, 1 and 2 of the execute parameter.
	 */
	String Year="";
	String branch="";
	String planCode="";
	
	// each row: count, sum assured, life premium, rider premium
	int [][]imode= new int[5][4];
	/**
	 * calSex fills only rows 0 and 1.
	 */
	int [][]isex= new int[3][4];
	/**
	 * calAge fills rows 0 to 15 by age band, with row 15 holding ages 75 and over.
	 */
	int [][]iage= new int[17][4];
	
	int fpay = 1;
	
	/**
	 * Replaced by the user passed to execute, which the master-record lookups in getValue then
	 * use.
	 */
	UserInfo user = UserInfo.getInstance() ;
	PolicyData policyData = new PolicyData(); ;
	SelectDmapplicationYYMMCunderwrite selDmapp = new SelectDmapplicationYYMMCunderwrite();


	
	
	/**
	 * Returns code -1 with a message if param is not a String[] or if the search throws, otherwise
	 * code 0 with info. The array needs at least three elements; a shorter one throws at the reads
	 * below, before the try starts.
	 */
	public Result execute(UserInfo user,Object param)
	{
		this.user = user;

		
		if( param instanceof String[]) {
			String ss[] =(String[])param ;
			
			Year=ss[0];
			System.out.println(" parameter [0] = "+Year);
			
			branch=ss[1];
			System.out.println(" parameter [1] = "+branch);
			
			planCode=ss[2];
			System.out.println(" parameter [2] = "+planCode);
		}
		else
			return new Result( M.stou("Parameter must be String [] !! "), -1 );
		
		try{
		    System.out.println(" ### Start_DMSSearchTaxMinus ###");
		    System.out.println(" step ==> 1 ");
		    // If getValue throws, the catch returns -1 and the partly filled tables are never
		    // added to info.
		    getValue(Year);
		    System.out.println(" step ==> 2 ");
		    info.addElement(imode);
		    System.out.println(" step ==> 3 ");
		    info.addElement(isex);
		    System.out.println(" step ==> 4 ");
		    info.addElement(iage);
		    System.out.println("### finished insert Vector info !!!###");
		}
		catch( Exception e) {
				// The error text is a fixed prefix followed by the exception's message.
				return new Result (M.stou("เกิดข้อผิดพลาดระหว่างการค้นหา : ")+e.getMessage() , -1) ; 
		}
		return new Result( info , 0);
		
	}
	
	/**
	 * Tallies qualifying applications into the three tables. year must have at least six
	 * characters, because its first six become mEff. Its characters from index 2 onward key each
	 * monthly list, and the value is stepped with DateInfo.nextMonth by -1 before the loop and +1
	 * after each pass.
	 */
	private void getValue(String year) throws Exception{
	
		//---- Clear All Array ----
		clearIntArray(imode,0); 
		clearIntArray(isex,0);
		clearIntArray(iage,0);
		
		String mEff = year.substring(0,6);
		year = DateInfo.nextMonth(year,-1);
		
		System.out.println(" palnCode = "+planCode);
		
		// scan three monthly application files, starting with the previous month
		for(int i=0;i<3;i++ ) {
			System.out.println(" openfile DMApplication = "+ "dmapplication" + year.substring(2)+ "@cunderwrite");
			
			XTempList xtmpDmapp = selDmapp.selectAllByPolicyNo(year.substring(2,6));
			
			for (boolean ss = xtmpDmapp.first(); ss; ss = xtmpDmapp.next()) {

				String status = xtmpDmapp.get("status");
				String approve= xtmpDmapp.get("approve");
				
				System.out.println(" --------- ");
				// Only this comparison decides the month. For example, if Year begins "256703",
				// only records whose effectiveDate begins "256703" are counted, whichever of the
				// three lists holds them.
				if(xtmpDmapp.get("effectiveDate").substring(0,6).compareTo(mEff) == 0) {
				if ( M.cmps( DMSInfo.getPolicyDMType( planCode), "I" ) == 0 ) { 
					Record indmast= policyData.getIndmastRecordByPolicyNo(user, xtmpDmapp.get("policyNo"));
					if(xtmpDmapp.get("planCode").equals(planCode) && indmast!=null){
						System.out.println("policyNo = "+xtmpDmapp.get("policyNo"));
						
						// The branch compared is the master record's, not the application's;
						// cancelled status C and approval R are skipped.
						if (indmast.get("branch").equals(branch) && status.compareTo("C")!=0 && approve.compareTo("R")!=0) {
					        System.out.println(" *************************** innerLoop **************");

						    String lifepremium = xtmpDmapp.get("lifePremium");
							System.out.println(" lifePremium = "+lifepremium);
							String riderpremium = xtmpDmapp.get("riderPremium");
							System.out.println(" riderPremium = "+riderpremium);
							
							Insure.calPolicyAge(xtmpDmapp.get("effectiveDate"),xtmpDmapp.get("dueDate")) ;
							String periodNo ="00";
							// In this branch the first-pay factor is always computed with mode
							// "0", whatever mode the record has.
							String mode ="0";
							
						    // The factor scales both premiums before tallying. For example,
						    // lifePremium "1000" with fpay 3 becomes "3000", and an fpay of 0
						    // makes both premiums zero.
						    int fpay = M.ctoi(DMUtility.getFirstPay(xtmpDmapp.get("effectiveDate"),xtmpDmapp.get("dueDate"),mode));
							lifepremium  =  M.itoc(  M.ctoi(  lifepremium )  *fpay);
							riderpremium =  M.itoc(  M.ctoi(  riderpremium )  *fpay);
							
							// The mode table is keyed by the record's own mode field, not by the
							// "0" given to getFirstPay.
							calMode(xtmpDmapp.get("mode"),xtmpDmapp.get("lifeSum"),lifepremium,riderpremium);
							calSex(xtmpDmapp.get("sex"),xtmpDmapp.get("lifeSum"),lifepremium,riderpremium);
							calAge(xtmpDmapp.get("insuredAge"),xtmpDmapp.get("lifeSum"),lifepremium,riderpremium);
							
						}
								
					}
				}else {
					
					Record ordmast= policyData.getOrdmastRecordByPolicyNo(user, xtmpDmapp.get("policyNo"));
					if(xtmpDmapp.get("planCode").equals(planCode) && ordmast!=null){
						System.out.println("policyNo = "+xtmpDmapp.get("policyNo"));
						if (ordmast.get("branch").equals(branch) && status.compareTo("C")!=0 && approve.compareTo("R")!=0) {
							  System.out.println(" *************************** innerLoop **************");
							    String lifepremium = xtmpDmapp.get("lifePremium");
								System.out.println(" lifePremium = "+lifepremium);
								String riderpremium = xtmpDmapp.get("riderPremium");
								System.out.println(" riderPremium = "+riderpremium);
								String mode =xtmpDmapp.get("mode");
								
								// Plan codes DB and DC, compared after trimming, also use mode "0"
								// for the first-pay factor; all other plans use the record's mode.
								if(xtmpDmapp.get("planCode").trim().compareTo("DB")==0 || xtmpDmapp.get("planCode").trim().compareTo("DC")==0){
									mode ="0";
								}
							     // This assigns the field fpay rather than a local, so the value
							     // remains on the instance after the loop.
							     fpay = M.ctoi(DMUtility.getFirstPay(xtmpDmapp.get("effectiveDate"),xtmpDmapp.get("dueDate"),mode));
								lifepremium  =  M.itoc(  M.ctoi(  lifepremium )  *fpay);
								riderpremium =  M.itoc(  M.ctoi(  riderpremium )  *fpay);
								
								calMode(xtmpDmapp.get("mode"),xtmpDmapp.get("lifeSum"),lifepremium,riderpremium);
						
								calSex(xtmpDmapp.get("sex"),xtmpDmapp.get("lifeSum"),lifepremium,riderpremium);
					
								calAge(xtmpDmapp.get("insuredAge"),xtmpDmapp.get("lifeSum"),lifepremium,riderpremium);
							 
						}					
					}
				}	
				}
			}
			// Steps to the next month so that the three passes read consecutive monthly lists.
			year = DateInfo.nextMonth( year,1);
			}
	}
	
	/**
	 * Adds one to the count and the converted sum and premiums to the row chosen by mode; mode 4
	 * goes to row 3. Any other mode code adds nothing, so imode row 4 stays zero.
	 */
	private void calMode(String mode,String sum,String lifepremium,String riderpremium) throws Exception{
		
		
		System.out.println(" mode = "+mode+"| sum = "+sum+" | lifepremium = "+lifepremium+" | riderpremium = "+riderpremium);
		
		if(mode.compareTo("0")==0) {
			imode[0][0]++;
			imode[0][1]+=M.ctoi(sum);
			imode[0][2]+=M.ctoi(lifepremium);
			imode[0][3]+=M.ctoi(riderpremium);
			
		}
		else if(mode.compareTo("1")==0) {
			imode[1][0]++;
			imode[1][1]+=M.ctoi(sum);
			imode[1][2]+=M.ctoi(lifepremium);
			imode[1][3]+=M.ctoi(riderpremium);
		}
		else if(mode.compareTo("2")==0) {
			imode[2][0]++;
			imode[2][1]+=M.ctoi(sum);
			imode[2][2]+=M.ctoi(lifepremium);
			imode[2][3]+=M.ctoi(riderpremium);
		}
		else if(mode.compareTo("4")==0) {
			imode[3][0]++;
			imode[3][1]+=M.ctoi(sum);
			imode[3][2]+=M.ctoi(lifepremium);
			imode[3][3]+=M.ctoi(riderpremium);
		}
	}
	/**
	 * Only an exact "M" goes to row 0; every other value, including blank or lower case, goes to
	 * row 1.
	 */
	private void calSex(String sex,String sum,String lifepremium,String riderpremium) throws Exception{
		if(sex.compareTo("M")==0) {
			isex[0][0]++;
			isex[0][1]+=M.ctoi(sum);
			isex[0][2]+=M.ctoi(lifepremium);
			isex[0][3]+=M.ctoi(riderpremium);
		}
		else{
			isex[1][0]++;
			isex[1][1]+=M.ctoi(sum);
			isex[1][2]+=M.ctoi(lifepremium);
			isex[1][3]+=M.ctoi(riderpremium);
		}
	}
	/**
	 * Bands are chosen by string comparison, which follows numeric order only for two-character
	 * values; the trim and M.setlen(…, 2) bring the value to that length first. For example, "42"
	 * lies between "40" and "44" and updates row 8, while "80" is at least "75" and updates row
	 * 15. A value below "00" adds nothing.
	 */
	private void calAge(String age,String sum,String lifepremium,String riderpremium) throws Exception{
		System.out.println("Age : "+age);
		age=M.setlen(age.trim(),2);
		if(age.compareTo("00")>=0 && age.compareTo("05")<=0) {
			System.out.println("0-5");
			iage[0][0]++;
			iage[0][1]+=M.ctoi(sum);
			iage[0][2]+=M.ctoi(lifepremium);
			iage[0][3]+=M.ctoi(riderpremium);
		}
		else if(age.compareTo("06")>=0 && age.compareTo("10")<=0) {
			System.out.println("6-10");
			iage[1][0]++;
			iage[1][1]+=M.ctoi(sum);
			iage[1][2]+=M.ctoi(lifepremium);
			iage[1][3]+=M.ctoi(riderpremium);
		}
		else if(age.compareTo("11")>=0 && age.compareTo("15")<=0) {
			System.out.println("11-15");
			iage[2][0]++;
			iage[2][1]+=M.ctoi(sum);
			iage[2][2]+=M.ctoi(lifepremium);
			iage[2][3]+=M.ctoi(riderpremium);
		}
		else if(age.compareTo("16")>=0 && age.compareTo("19")<=0) {
			System.out.println("16-19");
			iage[3][0]++;
			iage[3][1]+=M.ctoi(sum);
			iage[3][2]+=M.ctoi(lifepremium);
			iage[3][3]+=M.ctoi(riderpremium);
		}
		else if(age.compareTo("20")>=0 && age.compareTo("24")<=0) {
			System.out.println("20-24");
			iage[4][0]++;
			iage[4][1]+=M.ctoi(sum);
			iage[4][2]+=M.ctoi(lifepremium);
			iage[4][3]+=M.ctoi(riderpremium);
		}
		else if(age.compareTo("25")>=0 && age.compareTo("29")<=0) {
			System.out.println("25-29");
			iage[5][0]++;
			iage[5][1]+=M.ctoi(sum);
			iage[5][2]+=M.ctoi(lifepremium);
			iage[5][3]+=M.ctoi(riderpremium);
		}
		else if(age.compareTo("30")>=0 && age.compareTo("34")<=0) {
			System.out.println("30-34");
			iage[6][0]++;
			iage[6][1]+=M.ctoi(sum);
			iage[6][2]+=M.ctoi(lifepremium);
			iage[6][3]+=M.ctoi(riderpremium);
		}
		else if(age.compareTo("35")>=0 && age.compareTo("39")<=0) {
			System.out.println("35-39");
			iage[7][0]++;
			iage[7][1]+=M.ctoi(sum);
			iage[7][2]+=M.ctoi(lifepremium);
			iage[7][3]+=M.ctoi(riderpremium);
		}
		else if(age.compareTo("40")>=0 && age.compareTo("44")<=0) {
			System.out.println("40-44");
			iage[8][0]++;
			iage[8][1]+=M.ctoi(sum);
			iage[8][2]+=M.ctoi(lifepremium);
			iage[8][3]+=M.ctoi(riderpremium);
		}
		else if(age.compareTo("45")>=0 && age.compareTo("49")<=0) {
			System.out.println("45-49");
			iage[9][0]++;
			iage[9][1]+=M.ctoi(sum);
			iage[9][2]+=M.ctoi(lifepremium);
			iage[9][3]+=M.ctoi(riderpremium);
		}
		else if(age.compareTo("50")>=0 && age.compareTo("54")<=0) {
			System.out.println("50-54");
			iage[10][0]++;
			iage[10][1]+=M.ctoi(sum);
			iage[10][2]+=M.ctoi(lifepremium);
			iage[10][3]+=M.ctoi(riderpremium);
		}
		else if(age.compareTo("55")>=0 && age.compareTo("59")<=0) {
			System.out.println("55-59");
			iage[11][0]++;
			iage[11][1]+=M.ctoi(sum);
			iage[11][2]+=M.ctoi(lifepremium);
			iage[11][3]+=M.ctoi(riderpremium);
		}
		else if(age.compareTo("60")>=0 && age.compareTo("64")<=0) {
			System.out.println("60-64");
			iage[12][0]++;
			iage[12][1]+=M.ctoi(sum);
			iage[12][2]+=M.ctoi(lifepremium);
			iage[12][3]+=M.ctoi(riderpremium);
		}
		else if(age.compareTo("65")>=0 && age.compareTo("69")<=0) {
			System.out.println("65-69");
			iage[13][0]++;
			iage[13][1]+=M.ctoi(sum);
			iage[13][2]+=M.ctoi(lifepremium);
			iage[13][3]+=M.ctoi(riderpremium);
		}
		else if(age.compareTo("70")>=0 && age.compareTo("74")<=0) {
			System.out.println("70-74");
			iage[14][0]++;
			iage[14][1]+=M.ctoi(sum);
			iage[14][2]+=M.ctoi(lifepremium);
			iage[14][3]+=M.ctoi(riderpremium);
		}
		else if(age.compareTo("75")>=0) {
			System.out.println(">75");
			iage[15][0]++;
			iage[15][1]+=M.ctoi(sum);
			iage[15][2]+=M.ctoi(lifepremium);
			iage[15][3]+=M.ctoi(riderpremium);
		}
	}
	
	/**
	 * Sets every cell to value, using the length of row 0 for all rows, so the array must be
	 * non-empty and rectangular, as the three tables are.
	 */
	private void clearIntArray(int [][]array,int value) { 
		int first=array.length;
		int second=array[0].length;
			for( int i=0;i<first;i++)
				for( int j=0;j<second;j++)
					array[i][j]=value; 
	}

	private void clearIntArray(String [][]array,String value) {  
		int first=array.length;
		int second=array[0].length;
			for( int i=0;i<first;i++)
				for( int j=0;j<second;j++)
					array[i][j]=value;
	}
}
